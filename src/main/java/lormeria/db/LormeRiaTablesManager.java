/*
 * Abstract base for managers of one table each. A subclass's buildSqlMap copies a bean's fields
 * into the shared column-to-value map. insert turns that map into a single INSERT for tableName,
 * and clear deletes every row of that table. Both methods run a Statement on a connection from
 * GetConnection, which delegates to DBconnection. Any failure is logged and rethrown as
 * DBException.
 */
package lormeria.db;

import lormeria.exceptions.DBException;
import lormeria.logging.GenLog;
import lormeria.util.SQLUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;

public abstract class LormeRiaTablesManager  implements DBManager_itf{

	/**
	 * The TreeMap keeps keys sorted, so repeated iteration yields the same column order. Entries
	 * persist between inserts, and a put on an existing key replaces its value.
	 */
	protected Map<String,Object> map = new TreeMap<String,Object>();
	protected String tableName;

	public LormeRiaTablesManager() {

	}

	public LormeRiaTablesManager(String tableName) {
		this.tableName=tableName;
	}

	/**
	 * Returns true only when at least one row was deleted, so an already empty table gives false.
	 */
	protected boolean clear() throws DBException {

		boolean esito = false;
		int execute = 0;
		try (Statement stm = GetConnection().createStatement()) {
			 
			String sql = new StringBuilder()
				.append("DELETE FROM ")
				.append(tableName).toString();			 

			execute = stm.executeUpdate(sql);
 
		} catch (Throwable a) {
			GenLog.L.error(a);
			throw new DBException(a);
		}
		if (execute > 0) {
			esito = true;
		} 
		return esito;
	}

 
	/**
	 * Must be called before insert. Otherwise the map is empty or still holds the previous bean's
	 * values.
	 */
	abstract protected void buildSqlMap(Inserteable_itf bean) throws DBException, SQLException;

	protected boolean insert() throws DBException {

		boolean esito = false;
		int execute = 0;

		try (Statement stm = GetConnection().createStatement()) {
			// Both the column list and the VALUES list are produced by SQLUtil from the same map.
			String sql = new StringBuilder()
					.append("INSERT INTO ")
					.append(tableName)
					.append("( ")
					.append(SQLUtil.mapKeyToSql(this.map, true))
					.append(" ) VALUES (")
					.append(SQLUtil.mapValueToSql(this.map, true, 
							10, 0))
					.append(")").toString();
			
			execute = stm.executeUpdate(sql);

		} catch (Throwable a) {
			GenLog.L.error(a);
			throw new DBException(a);
		}
		if (execute > 0) {
			esito = true;
		} 
		return esito;

	}
	/**
	 * Lets a subclass built with the no-argument constructor set the table after construction.
	 */
	protected void setTableName(String tablename)
	{
		tableName = tablename;
	}


	/**
	 * Errors are logged at fatal level before being rethrown unchanged.
	 */
	@Override
	public Connection GetConnection() throws DBException {
		Connection conn=null;
		try {
			conn = DBconnection.GetConnection();
		} catch (DBException e) {
			GenLog.L.fatal(e);
			throw e;
		}
		return conn;
	}

}
