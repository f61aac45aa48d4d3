/*
 * Queries EMME_CORRENTE, where each row ties a gene to an emme value for an iteration number. One
 * method returns every row with the newest iteration first, one picks the gene with the highest
 * emme in a given iteration and logs it as the gene to drop, and one returns the genes of the
 * highest iteration. The methods share no state and each opens its own Statement.
 */
package lormeria.db.impl.reader;

import lormeria.bean.EmmeCorrente;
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
 * Classe usata per recuperare dati dalla tabella di sistema emme_corrente
 */
public class ElaborazioneEmmeCorrenteReader {

	public ElaborazioneEmmeCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista degli emme
	 * @return List<EmmeCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<EmmeCorrente> getEmmeList() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// The CAST makes the sort numeric, so iteration 10 comes before 9 instead of after it as a
		// text comparison would place it.
		sb.append("  select * from EMME_CORRENTE order by CAST(nr_iterazione as integer) desc");
		
		List<EmmeCorrente> elencoEmme = new LinkedList<EmmeCorrente>();
		EmmeCorrente emme = null;
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				emme = new EmmeCorrente();
				
				emme.setNr_iterazione(rs.getString("nr_iterazione"));
				emme.setGene(rs.getString("gene"));
				emme.setEmme(rs.getString("emme"));
				
				elencoEmme.add(emme);
				
			}
		}
		return elencoEmme;
	}
	
	/**
	 * Ritorna il gene con l'emme massimo nell'iterazione indicata, stringa vuota se non trovato
	 */
	public String getGeneNameForMaxEmmeOnIteration(int iteration) throws DBException, SQLException, LormeRiaException {
		
		// Returned unchanged when the iteration has no rows.
		String ret = "";
		
		StringBuilder sb = new StringBuilder();
		// The subquery takes the maximum emme within the same iteration; for iteration 3 the text
		// reads "... where nr_iterazione =3 and emme = (select max(emme) ... where nr_iterazione
		// =3 )".
		sb.append(new StringBuilder("  select emme, GENE  from EMME_CORRENTE where nr_iterazione =").append(iteration).toString());
		sb.append(new StringBuilder(" and emme = (select max(emme) from EMME_CORRENTE where nr_iterazione =").append(iteration).append(" ) ").toString());
		
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			// Only the first row is read, so when several genes tie for the maximum, only one of
			// them is returned.
			if( rs.next()) {
				ret = rs.getString("GENE");
				GenLog.L.info( new StringBuilder(this.getClass().getSimpleName()).append(" - M piu' alto =").append(rs.getString("EMME")).toString() );
				GenLog.L.info( new StringBuilder(this.getClass().getSimpleName()).append(" - Elimino il gene =").append(rs.getString("GENE")).toString() );
			}
		}
		return ret;
	}
	
	/**
	 * Ritorna la lista dei geni dell'ultima iterazione
	 * @return List<String>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<String> getMaxGenes() throws DBException, SQLException, LormeRiaException {
		
		List<String> list = new LinkedList<String>();
		
		StringBuilder sb = new StringBuilder();
		// The cast picks the numerically largest iteration, and every gene in it is returned; an
		// empty table gives an empty list.
		sb.append("  select gene from EMME_CORRENTE where NR_ITERAZIONE = ( select max(CAST(nr_iterazione as integer)) as NR_ITERAZIONE from EMME_CORRENTE ) ");
		
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
				list.add(rs.getString("gene"));
		}
		return list;
	}
	
	
}
