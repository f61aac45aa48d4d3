/*
 * Stores a Gene's four public fields into ELABORAZIONE_CORRENTE, or a given table, under the
 * column names held in the four fields below.
 */
package lormeria.db.impl;

import lormeria.bean.Gene;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteDBManager extends LormeRiaTablesManager {

	/**
	 * The TreeMap sorts these keys, so they are iterated as cq, sample, target, well.
	 */
	private String column1="well";
	private String column2="target";
	private String column3="sample";
	private String column4="cq";


	public ElaborazioneCorrenteDBManager(String tablename) throws SQLException {
		super(tablename);
	}

	public ElaborazioneCorrenteDBManager() throws SQLException {
		super("ELABORAZIONE_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {
		//campi sql del db
     	map.put(this.column1,((Gene) bean).column1);
		// Reads the bean's fields directly, with no getters; a bean of another type throws
		// ClassCastException.
		map.put(this.column2,((Gene) bean).column2);
		map.put(this.column3,((Gene) bean).column3);
		map.put(this.column4,((Gene) bean).column4);
	
			 		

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
