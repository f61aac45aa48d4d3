/*
 * For one target gene, pairs each other gene's sample mean in MEDIA_CORRENTE with the target's
 * mean on the same sample and has the database compute the delta and expression level. Each result
 * row becomes a DeltaCorrente carrying both sides. setTaget must be called before
 * getDeltaTargetReferenceList, which otherwise throws LormeRiaException; the same target name is
 * bound to both query parameters.
 */
package lormeria.db.impl.reader;

import lormeria.bean.DeltaCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare i dati dalla vista media precedentemente creata
 */
public class ElaborazioneDeltaMediaCorrenteReader {

	// nome del gene associato al target
	private String targetName = null;
	
	public ElaborazioneDeltaMediaCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista di DELTA (TARGET - REFERENCE) servira' per fare il calcolo della gexpr
	 * @return List<DeltaCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<DeltaCorrente> getDeltaTargetReferenceList() throws DBException, SQLException, LormeRiaException {
		
		// Checked before any SQL is built, so a missing target fails without touching the
		// connection.
		if(this.targetName == null)
			throw new LormeRiaException(new StringBuilder(this.getClass().getSimpleName()).append(" Gene target nullo!!!").toString());
		
		StringBuilder sb = new StringBuilder();
		// Example: t_media 25 and r_media 22 give tr_delta 3 and gene_expr_level power(2,-3) =
		// 0.125.
		sb.append("  select *, t_media-r_media as tr_delta, power(2,-(t_media-r_media)) as gene_expr_level from (select ");
		// The space column is a literal four-space string that is only copied into the bean.
		sb.append(" b.gene as t_gene, b.tipo as t_tipo, b.sample as t_sample, b.media as t_media,   '    ' as space, ");
		sb.append(" a.gene as r_gene, a.tipo as r_tipo, a.sample as r_sample, a.media as r_media ");
		// Alias a holds the reference rows and b the target rows; joining on SAMPLE keeps only
		// samples where both exist, and if the target has several rows for one sample, each
		// reference row repeats once per target row.
		sb.append(" from MEDIA_CORRENTE a, MEDIA_CORRENTE b  where 1=1 and a.SAMPLE = b.SAMPLE and a.gene <> ?");
		sb.append(" and b.GENE = ? order by r_gene,r_sample )");
		
		List<DeltaCorrente> elencoDeltaTargetEReference = new LinkedList<DeltaCorrente> ();
		DeltaCorrente delta = null;
		try (PreparedStatement ps = DBconnection.GetConnection().prepareStatement(sb.toString())) {
			// Parameter 1 excludes the target from the reference side; parameter 2 selects it for
			// the target side.
			ps.setString(1, this.targetName);
			ps.setString(2, this.targetName);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next())
			{
				delta = new DeltaCorrente();
				
				delta.setTr_delta(rs.getString("tr_delta"));
				delta.setGene_expr_level(rs.getString("gene_expr_level"));
				delta.setR_gene(rs.getString("r_gene"));
				delta.setR_media(rs.getString("r_media"));
				delta.setR_sample(rs.getString("r_sample"));
				delta.setR_tipo(rs.getString("r_tipo"));
				delta.setSpace(rs.getString("space"));
				delta.setT_gene(rs.getString("t_gene"));
				delta.setT_media(rs.getString("t_media"));
				delta.setT_sample(rs.getString("t_sample"));
				delta.setT_tipo(rs.getString("t_tipo"));
				
				elencoDeltaTargetEReference.add(delta);
			}
		}
		return elencoDeltaTargetEReference;
	}
	
	public void setTaget(String targetGene)
	{
		this.targetName = targetGene;
	}
}
