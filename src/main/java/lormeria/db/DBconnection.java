package lormeria.db;

import lormeria.exceptions.DBException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Scanner;

/**
 * Unica connessione al data base di lavoro, un file SQLite nella directory corrente, aperta al
 * primo uso e condivisa da tutti: le tabelle mancanti sono create dallo schema nel class path.
 */
public class DBconnection {

	public static final String URL = "jdbc:sqlite:lormeria.db";
	public static final String SCHEMA = "/lormeria/db/schema.sql";

	private static Connection conn = null;

	public static synchronized Connection GetConnection() throws DBException {
		if (conn == null) {
			try {
				Connection nuova = DriverManager.getConnection(URL);
				Statement stm = nuova.createStatement();
				Scanner schema = new Scanner(DBconnection.class.getResourceAsStream(SCHEMA), "UTF-8").useDelimiter(";");
				while (schema.hasNext()) {
					String sql = schema.next().trim();
					if (sql.length() > 0) {
						stm.executeUpdate(sql);
					}
				}
				schema.close();
				stm.close();
				conn = nuova;
			} catch (Throwable t) {
				throw new DBException(t);
			}
		}
		return conn;
	}

}
