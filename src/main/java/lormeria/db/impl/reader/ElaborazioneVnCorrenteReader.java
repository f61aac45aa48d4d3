/*
 * Runs read-only queries over the NF_CORRENTE and VN_CORRENTE tables and returns plain Java lists
 * or a single value. getGruppi yields the distinct gruppo values, and getVn and getGeni each
 * filter NF_CORRENTE by a pair of such values. getVnList loads VN_CORRENTE rows into VnCorrente
 * beans. The methods share no fields, so they can be called in any order.
 */
package lormeria.db.impl.reader;

import lormeria.bean.VnCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads NF_CORRENTE and VN_CORRENTE through DBconnection.GetConnection(). Each query creates its
 * own Statement and closes it.
 */
public class ElaborazioneVnCorrenteReader {

	public ElaborazioneVnCorrenteReader() throws SQLException{
	}

	public List<Integer> getGruppi() throws DBException, SQLException,
			LormeRiaException {
		StringBuilder sb = new StringBuilder();
		sb.append("  select distinct(gruppo) as gruppi from NF_CORRENTE ");
		List<Integer> lista = new LinkedList<Integer>();
		
		// Closing the Statement also closes its ResultSet under JDBC rules; the connection from
		// GetConnection is not closed here.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet resultSet = stm.executeQuery(sb.toString());
			
			while (resultSet.next()) {
				// getInt maps SQL NULL to 0, so a NULL gruppo appears in the list as 0.
				lista.add(resultSet.getInt("gruppi"));
			}
		}
		return lista;
	}
	
	public String getVn(int gruppoA, int gruppoB) throws DBException, SQLException,
			LormeRiaException {
		StringBuilder sb = new StringBuilder();
		// For groups 3 and 5 the query ends with "where gruppo in (3,5)", giving one standard
		// deviation over both groups' rows together; passing the same group twice just matches
		// that one group.
		sb.append(
				new StringBuilder("  select stdev(MEDIA_GEOMETRICA) as VN from NF_CORRENTE where gruppo in (")
				.append(gruppoA)
				.append(",")
				.append(gruppoB)
				.append(") ")
				.toString()
		);
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet resultSet = stm.executeQuery(sb.toString());
			
			// il cursore va posizionato sulla prima riga prima di leggere
			return resultSet.next() ? resultSet.getString("VN") : null;
		}
	}

	public List<String> getGeni(int gruppoA, int gruppoB) throws DBException, SQLException,
			LormeRiaException {
		StringBuilder sb = new StringBuilder();
		// "order by 1 desc" sorts on the geni column, and the LinkedList keeps that descending
		// order.
		sb.append(new StringBuilder("  select distinct(geni) as geni from NF_CORRENTE where gruppo in (")
				.append(gruppoA)
				.append(",")
				.append(gruppoB)
				.append(") order by 1 desc ")
				.toString()
		);
		List<String> lista = new LinkedList<String>();
		
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet resultSet = stm.executeQuery(sb.toString());
			
			while (resultSet.next()) {
				lista.add(resultSet.getString("geni"));
			}
		}
		return lista;
	}		
	
	public List<VnCorrente> getVnList() throws DBException, SQLException, LormeRiaException {
		StringBuilder sb = new StringBuilder();
		sb.append("  select * from VN_CORRENTE ");
		List<VnCorrente> lista = new LinkedList<VnCorrente>();
		
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet resultSet = stm.executeQuery(sb.toString());
			
			while (resultSet.next()) {
				VnCorrente vn = new VnCorrente();
				// Columns are read by name, so any extra columns returned by "select *" are
				// ignored.
				vn.setVn(resultSet.getString("VN"));
				vn.setGruppoA(resultSet.getString("GRUPPOA"));
				vn.setGruppoB(resultSet.getString("GRUPPOB"));
				lista.add(vn);
			}
		}
		return lista;
	}
	
}
