/*
 * Loads every row of COPPIA_CORRENTE and turns each into a CoppiaCorrente whose delta array holds
 * two DeltaCorrente built from the row's SX_ and DX_ column groups. There are no fields or
 * filters, so each call reruns the full query and returns a new list.
 */
package lormeria.db.impl.reader;

import lormeria.bean.CoppiaCorrente;
import lormeria.bean.DeltaCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare dati dalla tabella di sistema coppia_corrente
 */
public class ElaborazioneCoppieCorrenteReader {

	public ElaborazioneCoppieCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista delle coppie
	 * @return List<CoppiaCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<CoppiaCorrente> getCoppieListCorrente() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// No ORDER BY, so the list follows whatever order the database returns.
		sb.append("  select * from COPPIA_CORRENTE ");
		
		List<CoppiaCorrente> elencoCoppie = new LinkedList<CoppiaCorrente>();
		CoppiaCorrente cpArray = null;
		DeltaCorrente [] deltaCorrenteArray = null;
		// An empty table yields an empty list, not null.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				cpArray = new CoppiaCorrente();
				// A fresh array per row is required: reusing one would leave every CoppiaCorrente
				// pointing at the last row's values.
				deltaCorrenteArray = new DeltaCorrente[2];
				
				deltaCorrenteArray[0] = new DeltaCorrente();
				deltaCorrenteArray[1] = new DeltaCorrente();
				
				// Index 0 always takes the SX_ columns and index 1 the DX_ columns; readers of the
				// delta array rely on this position.
				deltaCorrenteArray[0].setR_gene(rs.getString("SX_R_GENE"));
				deltaCorrenteArray[0].setR_tipo(rs.getString("SX_R_TIPO"));
				deltaCorrenteArray[0].setR_media(rs.getString("SX_R_MEDIA"));
				deltaCorrenteArray[0].setR_sample(rs.getString("SX_R_SAMPLE"));
				deltaCorrenteArray[0].setTr_delta(rs.getString("SX_TR_DELTA"));
				deltaCorrenteArray[0].setGene_expr_level(rs.getString("SX_GENE_EXPR_LEVEL"));
				
				deltaCorrenteArray[1].setR_gene(rs.getString("DX_R_GENE"));
				deltaCorrenteArray[1].setR_tipo(rs.getString("DX_R_TIPO"));
				deltaCorrenteArray[1].setR_media(rs.getString("DX_R_MEDIA"));
				deltaCorrenteArray[1].setR_sample(rs.getString("DX_R_SAMPLE"));
				deltaCorrenteArray[1].setTr_delta(rs.getString("DX_TR_DELTA"));
				deltaCorrenteArray[1].setGene_expr_level(rs.getString("DX_GENE_EXPR_LEVEL"));
				
				// The array is stored only after both elements are filled.
				cpArray.setDeltaArray(deltaCorrenteArray);
				elencoCoppie.add(cpArray);
			}
		}
		return elencoCoppie;
	}
}
