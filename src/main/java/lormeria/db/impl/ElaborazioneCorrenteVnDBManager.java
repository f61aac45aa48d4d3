/*
 * Stores a VnCorrente into VN_CORRENTE, or a given table. Each row holds its VN value and the two
 * groups it relates.
 */
package lormeria.db.impl;

import lormeria.bean.VnCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteVnDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteVnDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteVnDBManager() {
		super("VN_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
     	// Casting a bean of another type throws ClassCastException.
     	map.put("VN",((VnCorrente) bean).getVn());
		map.put("GRUPPOA",((VnCorrente) bean).getGruppoA());
		map.put("GRUPPOB",((VnCorrente) bean).getGruppoB());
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
