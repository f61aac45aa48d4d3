/*
 * Reads the rows of ARRAY_CORRENTE that match a caller-set filter, ordered by DX_R_GENE, and maps
 * each row onto an ArrayCorrente holding a DX and an SX gene, sample and expression-level triple
 * plus the A column. The column list and WHERE clause are instance fields spliced into the SQL
 * text as given, so setWhat and setWhereCondition must be called before getArrayListCorrente to
 * affect it.
 */
package lormeria.db.impl.reader;

import lormeria.bean.ArrayCorrente;
import lormeria.db.DBconnection;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe usata per recuperare dati dalla tabella di sistema array_corrente
 */
public class ElaborazioneArrayCorrenteReader {

	/**
	 * The mapping below reads seven named columns, so any replacement list must still return all
	 * of them or getString throws SQLException.
	 */
	private String what = " * ";
	
	/**
	 * Appended right after the table name and before ORDER BY, so a replacement must bring its own
	 * WHERE keyword; the default matches every row.
	 */
	private String whereCondition = " WHERE 1=1 ";
	
	public ElaborazioneArrayCorrenteReader() throws SQLException {}

	/**
	 * Ritorna la lista degli array
	 * @return List<ArrayCorrente>
	 * @throws DBException
	 * @throws SQLException
	 */
	public List<ArrayCorrente> getArrayListCorrente() throws DBException, SQLException, LormeRiaException {
		
		StringBuilder sb = new StringBuilder();
		// With the defaults the text is "select * from ARRAY_CORRENTE WHERE 1=1 order by
		// DX_R_GENE".
		sb.append(new StringBuilder("  select ").append( what ).append( " from ARRAY_CORRENTE ").append(whereCondition).append("  order by DX_R_GENE").toString());
		
		List<ArrayCorrente> elencoArray = new LinkedList<ArrayCorrente>();
		ArrayCorrente arrayCorrente = null;
		// Closing the Statement also closes its ResultSet; an empty table yields an empty list,
		// never null.
		try (Statement stm = DBconnection.GetConnection().createStatement()) {
			ResultSet rs = stm.executeQuery(sb.toString());
			
			while(rs.next())
			{
				arrayCorrente = new ArrayCorrente();
				arrayCorrente.setDx_r_gene(rs.getString("DX_R_GENE"));
				arrayCorrente.setDx_r_sample(rs.getString("DX_R_SAMPLE"));
				arrayCorrente.setDx_gene_expr_level(rs.getString("DX_GENE_EXPR_LEVEL"));
				
				arrayCorrente.setSx_r_gene(rs.getString("SX_R_GENE"));
				arrayCorrente.setSx_r_sample(rs.getString("SX_R_SAMPLE"));
				arrayCorrente.setSx_gene_expr_level(rs.getString("SX_GENE_EXPR_LEVEL"));
				
				arrayCorrente.setA(rs.getString("A"));
				
				elencoArray.add(arrayCorrente);
			}
		}
		return elencoArray;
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
