/*
 * Stores a DeltaCorrente into DELTA_CORRENTE, or a given table, as eleven lowercase columns. These
 * are the target gene, type, sample and mean, a space field, the matching reference fields, the
 * delta and the expression level.
 */
package lormeria.db.impl;

import lormeria.bean.DeltaCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteDeltaDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteDeltaDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteDeltaDBManager() {
		super("DELTA_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
      	// Sorted key order puts gene_expr_level first, then the r_ columns, space, the t_ columns
      	// and tr_delta.
      	map.put("t_gene",((DeltaCorrente) bean).getT_gene());
		map.put("t_tipo",((DeltaCorrente) bean).getT_tipo());
		map.put("t_sample",((DeltaCorrente) bean).getT_sample());
		map.put("t_media",((DeltaCorrente) bean).getT_media());
		// The bean's space value is stored like any other column.
		map.put("space",((DeltaCorrente) bean).getSpace());
		
		map.put("r_gene",((DeltaCorrente) bean).getR_gene());
		map.put("r_tipo",((DeltaCorrente) bean).getR_tipo());
		map.put("r_sample",((DeltaCorrente) bean).getR_sample());
		map.put("r_media",((DeltaCorrente) bean).getR_media());
		// The delta and expression level close the row.
		map.put("tr_delta",((DeltaCorrente) bean).getTr_delta());		
		map.put("gene_expr_level",((DeltaCorrente) bean).getGene_expr_level());
	}

	@Override
	public boolean clear() throws DBException {
		return super.clear();
	}

	@Override
	public boolean insert() throws DBException {
		return super.insert();
	}

}
