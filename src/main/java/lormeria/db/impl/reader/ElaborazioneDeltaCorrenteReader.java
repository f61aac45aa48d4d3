package lormeria.db.impl.reader;

import lormeria.bean.DeltaCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare DELTA dalla tabella di sistema delta_corrente
 */
public class ElaborazioneDeltaCorrenteReader {

	public ElaborazioneDeltaCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista dei DELTA ordinati per gene e sample
	 * @return List<DeltaCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<DeltaCorrente> getDeltaTargetReferenceList() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// Sorted by gene, then sample, so all samples of one gene come out consecutively.
		sb.append("  select * from DELTA_CORRENTE order by r_gene, r_sample");
		
		List<DeltaCorrente> elencoDeltaTargetEReference = new LinkedList<DeltaCorrente> ();
		DeltaCorrente delta = null;
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				delta = new DeltaCorrente();
				
				// Reads the id column, which the averaged-view reader does not set.
				delta.setId(rs.getString("id"));
				delta.setTr_delta(rs.getString("tr_delta"));
				delta.setGene_expr_level(rs.getString("gene_expr_level"));
				delta.setR_gene(rs.getString("r_gene"));
				delta.setR_media(rs.getString("r_media"));
				delta.setR_sample(rs.getString("r_sample"));
				delta.setR_tipo(rs.getString("r_tipo"));
				
				elencoDeltaTargetEReference.add(delta);
			}
		}
		return elencoDeltaTargetEReference;
	}
	
	/**
	 * Ritorna la lista dei tempi di un esperimento
	 * @return List<String>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<String> getTempiLista() throws DBException, SQLException, LormeRiaException {
		
		List<String> elencoTempi = new LinkedList<String>();

		StringBuilder sb = new StringBuilder();
		// Each sample once, in database order. The alias is needed because the loop reads the
		// column as sample.
		sb.append("  SELECT distinct(R_SAMPLE) as sample FROM DELTA_CORRENTE ");
		
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
				elencoTempi.add(rs.getString("sample"));
		}
		return elencoTempi;
	}
	
	/**
	 * Ritorna il GENE_EXPR_LEVEL del gene nel sample indicato, null se non trovato
	 */
	public String getGexpr(String tempo, String gene) throws DBException, SQLException, LormeRiaException {

		StringBuilder sb = new StringBuilder();
		// Placeholders keep the sample and gene values out of the SQL text.
		sb.append("  SELECT GENE_EXPR_LEVEL FROM DELTA_CORRENTE WHERE R_SAMPLE = ? AND R_GENE = ? ");
		
		try (PreparedStatement ps = DBconnection.GetConnection().prepareStatement(sb.toString())) {
			// Parameter 1 is the sample and parameter 2 the gene, matching the placeholder order in
			// the query.
			ps.setString(1, tempo);
			ps.setString(2, gene);
			ResultSet rs = ps.executeQuery();
			
			// il cursore va posizionato sulla prima riga prima di leggere
			return rs.next() ? rs.getString("GENE_EXPR_LEVEL") : null;
		}
	}

}
