/*
 * Reads DEVIAZIONE_CORRENTE with a caller-set column list and WHERE clause, ordered by DX_R_GENE,
 * and maps each row to a DeviazioneCorrente holding the iteration number, the two genes and the
 * deviation. setWhat and setWhereCondition change the SQL text of every later call on the same
 * instance.
 */
package lormeria.db.impl.reader;

import lormeria.bean.DeviazioneCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare dati dalla tabella di sistema deviazione_corrente
 */
public class ElaborazioneDeviazioneCorrenteReader 
{

	/**
	 * The mapping reads NR_ITERAZIONE, SX_R_GENE, DX_R_GENE and DEVIAZIONE, so a replacement list
	 * must include these four columns.
	 */
	private String what = " * ";
	
	/**
	 * Appended after the table name and before ORDER BY; a replacement must include the WHERE
	 * keyword.
	 */
	private String whereCondition = " WHERE 1=1 ";
	
	public ElaborazioneDeviazioneCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista delle deviazioni standard
	 * @return List<DeviazioneCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<DeviazioneCorrente> getDeviazioneListCorrente() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// With the defaults the text is "select * from DEVIAZIONE_CORRENTE WHERE 1=1 order by
		// DX_R_GENE".
		sb.append(new StringBuilder("  select ").append( what ).append( " from DEVIAZIONE_CORRENTE ").append(whereCondition).append("  order by DX_R_GENE").toString());
		
		List<DeviazioneCorrente> elencoDeviazioni = new LinkedList<DeviazioneCorrente>();
		DeviazioneCorrente deviazioneCorrente = null;
		// An empty result gives an empty list; closing the Statement also closes its ResultSet.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				deviazioneCorrente = new DeviazioneCorrente();
				deviazioneCorrente.setNr_iterazione(rs.getString("NR_ITERAZIONE"));
				deviazioneCorrente.setSx_r_gene(rs.getString("SX_R_GENE"));			
				deviazioneCorrente.setDx_r_gene(rs.getString("DX_R_GENE"));
				deviazioneCorrente.setDeviazioneStandard(rs.getString("DEVIAZIONE"));
				elencoDeviazioni.add(deviazioneCorrente);
			}
		}
		return elencoDeviazioni;
	}

	public void setWhereCondition(String wc)
	{
		this.whereCondition = wc;
	}
	
	public void setWhat(String what)
	{
		this.what = what;
	}
}
