/*
 * Stores an NfCorrente into NF_CORRENTE, or a given table. Each row holds the sample, its
 * geometric mean, the genes and the group.
 */
package lormeria.db.impl;

import lormeria.bean.NfCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteNfDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteNfDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteNfDBManager() {
		super("NF_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
     	// Every call replaces all four keys, so the map only holds the latest bean.
     	map.put("SAMPLE",((NfCorrente) bean).getSample());
		map.put("MEDIA_GEOMETRICA",((NfCorrente) bean).getMediaGeometrica());
		map.put("GENI",((NfCorrente) bean).getGeni());
		map.put("GRUPPO",((NfCorrente) bean).getGruppo());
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
