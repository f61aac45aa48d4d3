/*
 * Flattens a CoppiaCorrente into a single row of COPPIA_CORRENTE, or of a given table. Element 0
 * of the bean's delta array fills the SX_ columns and element 1 fills the DX_ columns. Each side
 * gets ten fields: target and reference gene, type, sample and mean, plus the delta and the
 * expression level. insert and clear come from the base class, made public.
 */
package lormeria.db.impl;

import lormeria.bean.CoppiaCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

/**
 * Manager per l'inserimento "flat" delle coppie, includendo l'informazione di delta
 * nel record della coppia.
 */

public class ElaborazioneCorrenteCoppieDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteCoppieDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteCoppieDBManager() {
		super("COPPIA_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
      	// The delta array must hold at least two non-null elements, or these lookups throw. The
      	// keys keep their trailing blanks as written, so any code that looks them up by name must
      	// include the blanks.
      	map.put("SX_T_GENE          ",((CoppiaCorrente) bean).getDeltaArray()[0].getT_gene());
		map.put("SX_T_TIPO          ",((CoppiaCorrente) bean).getDeltaArray()[0].getT_tipo());
		map.put("SX_T_SAMPLE        ",((CoppiaCorrente) bean).getDeltaArray()[0].getT_sample());
		map.put("SX_T_MEDIA         ",((CoppiaCorrente) bean).getDeltaArray()[0].getT_media());
		map.put("SX_R_GENE          ",((CoppiaCorrente) bean).getDeltaArray()[0].getR_gene());
		map.put("SX_R_TIPO          ",((CoppiaCorrente) bean).getDeltaArray()[0].getR_tipo());
		map.put("SX_R_SAMPLE        ",((CoppiaCorrente) bean).getDeltaArray()[0].getR_sample());
		map.put("SX_R_MEDIA         ",((CoppiaCorrente) bean).getDeltaArray()[0].getR_media());
		map.put("SX_TR_DELTA        ",((CoppiaCorrente) bean).getDeltaArray()[0].getTr_delta());
		map.put("SX_GENE_EXPR_LEVEL ",((CoppiaCorrente) bean).getDeltaArray()[0].getGene_expr_level());
        // Same ten fields as the left side, read from element 1.
        map.put("DX_T_GENE          ",((CoppiaCorrente) bean).getDeltaArray()[1].getT_gene());
		map.put("DX_T_TIPO          ",((CoppiaCorrente) bean).getDeltaArray()[1].getT_tipo());
		map.put("DX_T_SAMPLE        ",((CoppiaCorrente) bean).getDeltaArray()[1].getT_sample());
		map.put("DX_T_MEDIA         ",((CoppiaCorrente) bean).getDeltaArray()[1].getT_media());
		map.put("DX_R_GENE          ",((CoppiaCorrente) bean).getDeltaArray()[1].getR_gene());
		map.put("DX_R_TIPO          ",((CoppiaCorrente) bean).getDeltaArray()[1].getR_tipo());
		map.put("DX_R_SAMPLE        ",((CoppiaCorrente) bean).getDeltaArray()[1].getR_sample());
		map.put("DX_R_MEDIA         ",((CoppiaCorrente) bean).getDeltaArray()[1].getR_media());
		map.put("DX_TR_DELTA        ",((CoppiaCorrente) bean).getDeltaArray()[1].getTr_delta());		
		map.put("DX_GENE_EXPR_LEVEL ",((CoppiaCorrente) bean).getDeltaArray()[1].getGene_expr_level());

	}

	/**
	 * Only widens access to public; the behaviour is the base class's.
	 */
	@Override
	public boolean clear() throws DBException {
		return super.clear();
	}

	/**
	 * Inserts whatever buildSqlMap last put in the map.
	 */
	@Override
	public boolean insert() throws DBException {
		return super.insert();
	}

}
