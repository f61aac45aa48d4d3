/*
 * Builds a gene and deviation list from DEVIAZIONE_CORRENTE for the emme computation. For rows
 * where neither gene is in the exclusion list, one half yields the SX gene with its deviation and
 * the other the DX gene with its deviation, and UNION merges them. The exclusion list is instance
 * state set through setWhereCondtion before the call, and the full SQL is logged before it runs.
 */
package lormeria.db.impl.reader;

import lormeria.bean.EmmeDeviazioneCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare dati dalla tabella di sistema deviazione_corrente per il calcolo degli emme
 */
public class ElaborazioneDeviazioneCorrenteForEmmeReader 
{

	/**
	 * Placed right after "not in" four times, so callers pass a parenthesised list such as
	 * ('G1','G2').
	 */
	private String whereCondition = "";
	
	public ElaborazioneDeviazioneCorrenteForEmmeReader() throws SQLException {}

	/**
	 * Ritorna le deviazioni standard per gene, escludendo i geni della condizione impostata
	 * @return List<EmmeDeviazioneCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<EmmeDeviazioneCorrente> getDeviazioneListCorrente() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append(" SELECT SX_R_GENE AS GENE, DEVIAZIONE FROM ( ");
		// Both genes of a row are tested, so a row is dropped if either side is excluded.
		sb.append(new StringBuilder(" SELECT SX_R_GENE, DX_R_GENE,DEVIAZIONE FROM DEVIAZIONE_CORRENTE where SX_R_GENE not in " ).append(whereCondition).append(" AND DX_R_GENE not in ").append(whereCondition).toString());
		sb.append("  ) ");
		// UNION removes duplicate (GENE, DEVIAZIONE) pairs: if G appears in two rows with
		// deviation 0.4, one row survives; with 0.4 and 0.5, both stay.
		sb.append("  UNION ");
		sb.append(" SELECT DX_R_GENE AS GENE, DEVIAZIONE FROM ( ");
		sb.append(new StringBuilder(" SELECT SX_R_GENE, DX_R_GENE,DEVIAZIONE FROM DEVIAZIONE_CORRENTE where SX_R_GENE not in "  ).append(whereCondition).append(" AND DX_R_GENE not in ").append(whereCondition).toString() );
		sb.append("  ) ");
		
		// The complete SQL text, including the exclusion list, is logged at info level on every
		// call.
		GenLog.L.info(sb.toString());
		
		List<EmmeDeviazioneCorrente> elencoDeviazioni = new LinkedList<EmmeDeviazioneCorrente>();
		EmmeDeviazioneCorrente deviazioneCorrente = null;
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				deviazioneCorrente = new EmmeDeviazioneCorrente();
				deviazioneCorrente.setGene(rs.getString("GENE"));			
				deviazioneCorrente.setDeviazioneStandard(rs.getString("DEVIAZIONE"));
				elencoDeviazioni.add(deviazioneCorrente);
			}
		}
		return elencoDeviazioni;
	}

	public void setWhereCondtion(String wc)
	{
		this.whereCondition = wc;
	}
	
}
