/*
 * Reads NF_CORRENTE rows (sample, media_geometrica, geni) into NfCorrente beans, ordered by sample
 * ascending and then geni descending. It also runs two EMME_CORRENTE queries with the same SQL as
 * ElaborazioneEmmeCorrenteReader: the gene with the highest emme in a given iteration, and the
 * genes of the latest iteration. The class has no fields, so the methods are independent and can
 * be called in any order.
 */
package lormeria.db.impl.reader;

import lormeria.bean.NfCorrente;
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
 * Classe usata per recuperare dati dalla tabella di sistema NF_corrente
 */
public class ElaborazioneNfCorrenteReader {

	/**
	 * Does no work; the throws clause only makes callers handle SQLException.
	 */
	public ElaborazioneNfCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista degli NF
	 * @return List<NfCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<NfCorrente> getNfList() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// Rows for the same sample are grouped together, with higher geni values first within each
		// sample.
		sb.append("  select * from NF_CORRENTE order by SAMPLE asc ,GENI desc ");
		
		List<NfCorrente> elencoNf = new LinkedList<NfCorrente>();
		NfCorrente nfc = null;
		// An empty table gives an empty list; closing the Statement also closes its ResultSet.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				nfc = new NfCorrente();
				nfc.setSample(rs.getString("sample"));
				nfc.setMediaGeometrica(rs.getString("media_geometrica"));
				nfc.setGeni(rs.getString("geni"));
				elencoNf.add(nfc);
			}
		}
		return elencoNf;
	}
	
	/**
	 * Ritorna il gene con l'emme massimo nell'iterazione indicata, stringa vuota se non trovato
	 */
	public String getGeneNameForMaxEmmeOnIteration(int iteration) throws DBException, SQLException, LormeRiaException {
		
		// Returned when the iteration has no rows.
		String ret = "";
		StringBuilder sb = new StringBuilder();
		// The int is written straight into the SQL text; for iteration 3 both the outer query and
		// the max(emme) subquery filter on nr_iterazione =3.
		sb.append(new StringBuilder("  select emme, GENE  from EMME_CORRENTE where nr_iterazione =").append(iteration).toString());
		sb.append(new StringBuilder(" and emme = (select max(emme) from EMME_CORRENTE where nr_iterazione =").append(iteration).append(" ) ").toString());
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			// Only the first row is used, so one gene is returned even if several share the
			// maximum emme.
			if( rs.next())
			{
				ret = rs.getString("GENE");
				// The emme value and the chosen gene are logged at info level as the gene to drop.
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
		// The CAST gives a numeric maximum: with iterations 9 and 10 present, the genes of
		// iteration 10 are returned.
		sb.append("  select gene from EMME_CORRENTE where NR_ITERAZIONE = ( select max(CAST(nr_iterazione as integer)) as NR_ITERAZIONE from EMME_CORRENTE ) ");
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			// Each gene row of that iteration is added in the order the database returns it.
			while(rs.next())
				list.add(rs.getString("gene"));
		}
		return list;
	}
	
	
}
