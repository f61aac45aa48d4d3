/*
 * Stores an EmmeCorrente into EMME_CORRENTE, or a given table. Each row holds an iteration number,
 * a gene and its EMME value.
 */
package lormeria.db.impl;

import lormeria.bean.EmmeCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteEmmeDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteEmmeDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteEmmeDBManager() {
		super("EMME_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
      	// The three keys replace any earlier bean's values, since the map is shared.
      	map.put("NR_ITERAZIONE",((EmmeCorrente) bean).getNr_iterazione());
		map.put("GENE",((EmmeCorrente) bean).getGene());
	    map.put("EMME",((EmmeCorrente) bean).getEmme());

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
