/*
 * Manager for ARRAY_CORRENTE, or a given table. It stores the gene, sample and expression level of
 * both a left and a right side, plus a computed column A. A is a SQLNativeInstrucion carrying a
 * SQL expression instead of a plain value.
 */
package lormeria.db.impl;

import lormeria.bean.ArrayCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;
import lormeria.util.SQLNativeInstrucion;

import java.sql.SQLException;

public class ElaborazioneCorrenteArrayDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteArrayDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteArrayDBManager() {
		super("ARRAY_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
     	map.put("SX_R_GENE",((ArrayCorrente) bean).getSx_r_gene());
		map.put("SX_R_SAMPLE",((ArrayCorrente) bean).getSx_r_sample());
		map.put("SX_GENE_EXPR_LEVEL",((ArrayCorrente) bean).getSx_gene_expr_level());
		
		map.put("DX_R_GENE",((ArrayCorrente) bean).getDx_r_gene());
		map.put("DX_R_SAMPLE",((ArrayCorrente) bean).getDx_r_sample());
		map.put("DX_GENE_EXPR_LEVEL",((ArrayCorrente) bean).getDx_gene_expr_level());
		// The text is built from the Java string form of both expression levels. For levels 8 and
		// 2 it becomes " LOG(8/2)/LOG(2) ", the base-2 logarithm of 4, which is 2. Any base works,
		// since the same base is used in the numerator and the denominator.
		SQLNativeInstrucion trickForExecuteSql = new SQLNativeInstrucion();
		trickForExecuteSql.setWrapperToSQL(new StringBuilder()
				.append(" LOG(")
				.append(((ArrayCorrente) bean).getSx_gene_expr_level())
				.append("/")
				.append(((ArrayCorrente) bean).getDx_gene_expr_level())
				.append(")/LOG(2) ")
				.toString());
		map.put("A",trickForExecuteSql);		
			 		

	}

	/**
	 * The override only widens access from protected to public.
	 */
	@Override
	public boolean clear() throws DBException {
		return super.clear();
	}

	@Override
	public boolean insert() throws DBException {
		return super.insert();
	}

}
