/*
 * Stores a DeviazioneCorrente into DEVIAZIONE_CORRENTE, or a given table. The row holds the
 * iteration number, the left and right reference genes, and the standard deviation.
 */
package lormeria.db.impl;

import lormeria.bean.DeviazioneCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteDeviazioneStandardDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteDeviazioneStandardDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteDeviazioneStandardDBManager() {
		super("DEVIAZIONE_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
     	// A bean of another type makes the cast throw ClassCastException.
     	map.put("NR_ITERAZIONE",((DeviazioneCorrente) bean).getNr_iterazione());
		map.put("SX_R_GENE",((DeviazioneCorrente) bean).getSx_r_gene());
		map.put("DX_R_GENE",((DeviazioneCorrente) bean).getDx_r_gene());
		// The bean getter is getDeviazioneStandard, while the column is DEVIAZIONE.
		map.put("DEVIAZIONE",((DeviazioneCorrente) bean).getDeviazioneStandard());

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
