/*
 * Computes the mean cq per sample and target from elaborazione_corrente and returns each group as
 * a MediaCorrente tagged 'target' for the configured gene and 'reference' for every other gene.
 * setTaget must be called before getTargetReferenceList, which otherwise throws LormeRiaException.
 */
package lormeria.db.impl.reader;

import lormeria.bean.MediaCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per calcolare le medie dalla tabella elaborazione_corrente
 */
public class ElaborazioneMediaElaborazioneCorrenteReader {

	/**
	 * Stays null until setTaget is called.
	 */
	private String targetName = null;
	
	public ElaborazioneMediaElaborazioneCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista delle medie per sample del target e dei reference
	 * @return List<MediaCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<MediaCorrente> getTargetReferenceList() throws DBException, SQLException, LormeRiaException {
		
		if(this.targetName == null)
			throw new LormeRiaException(new StringBuilder(this.getClass().getSimpleName()).append(" Gene target nullo!!!").toString());
		
		StringBuilder sb = new StringBuilder();
		// Example: target G with cq 20 and 22 in sample S1 yields media 21, sample S1, tipo
		// 'target'.
		sb.append(" select media,sample,target,tipo from (SELECT avg(cq) as media, sample,target, 'reference' as tipo FROM ");
		// GROUP BY makes each (sample, target) pair unique and the two halves split on target, so
		// the UNION drops no rows.
		sb.append(" elaborazione_corrente GROUP BY sample,target order by target desc) where target <> ? union ");
		sb.append(" select media,sample,target,tipo from (SELECT avg(cq) as media, sample,target, 'target' as tipo FROM ");
		sb.append(" elaborazione_corrente GROUP BY sample,target order by target desc) where target = ? ");
		
		List<MediaCorrente> elencoTargetEReference = new LinkedList<MediaCorrente>();
		MediaCorrente media = null;
		try (PreparedStatement ps = DBconnection.GetConnection().prepareStatement(sb.toString())) {
			// The first parameter keeps the target out of the reference half; the second selects
			// it for the target half.
			ps.setString(1, targetName);
			ps.setString(2, targetName);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next())
			{
				media = new MediaCorrente();
				
				media.setMedia(rs.getString("MEDIA"));
				media.setSample(rs.getString("SAMPLE"));
				// The TARGET column is stored as the bean's gene.
				media.setGene(rs.getString("TARGET"));
				media.setTipo(rs.getString("TIPO"));
				
				elencoTargetEReference.add(media);
			}
		}
		return elencoTargetEReference;
	}
	
	public void setTaget(String targetGene)
	{
		this.targetName = targetGene;
	}
}
