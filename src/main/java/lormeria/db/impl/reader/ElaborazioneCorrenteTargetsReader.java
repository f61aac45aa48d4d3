package lormeria.db.impl.reader;

import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare i TARGET di elaborazione
 */
public class ElaborazioneCorrenteTargetsReader {

	public ElaborazioneCorrenteTargetsReader() throws SQLException {}

	/**
	 * Ritorna la lista di geni (i target degli esperimenti selezionati)
	 * @return List<String>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<String> getGeniousList() throws DBException, SQLException {
		
		List<String> elencoTarget = new LinkedList<String>();
		// DISTINCT yields each TARGET once even when it has many rows. With no ORDER BY, the order
		// is whatever the database returns. An empty table gives an empty list.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery("SELECT DISTINCT TARGET FROM ELABORAZIONE_CORRENTE");
			
			while(rs.next())
				elencoTarget.add(rs.getString("TARGET"));
		}
		return elencoTarget;
	}
}
