/*
 * Contract for obtaining a JDBC connection; a failure to get one is reported as DBException.
 */
package lormeria.db;

import lormeria.exceptions.DBException;

import java.sql.Connection;

public interface DBManager_itf {
	
	/**
	 * Implementations signal failure with DBException rather than returning null.
	 */
	public  Connection GetConnection() throws DBException;


}
