/*
 * Stores a MediaCorrente into MEDIA_CORRENTE, or a given table. Each row holds its mean, sample,
 * gene and type columns.
 */
package lormeria.db.impl;

import lormeria.bean.MediaCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteMediaDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteMediaDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteMediaDBManager() {
		super("MEDIA_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
      	// Keys are lowercase; in sorted order they are gene, media, sample, tipo.
      	map.put("media",((MediaCorrente) bean).getMedia());
		map.put("sample",((MediaCorrente) bean).getSample());
		map.put("gene",((MediaCorrente) bean).getGene());
		map.put("tipo",((MediaCorrente) bean).getTipo());

	}

	@Override
	public boolean clear() throws DBException {
		return super.clear();
	}

	@Override
	public boolean insert() throws DBException {
		return super.insert();
	}

}
