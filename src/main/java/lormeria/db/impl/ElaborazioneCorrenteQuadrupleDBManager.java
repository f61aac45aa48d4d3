/*
 * Stores a QuadruplaCorrente into QUADRUPLE_CORRENTE, or a given table. The row has two left
 * entries (GENE1/2_SX) and two right entries (GENE3/4_DX), each a gene, a time and an expression
 * value. R and E columns follow. insert and clear are the base class's, made public.
 */
package lormeria.db.impl;

import lormeria.bean.QuadruplaCorrente;
import lormeria.db.LormeRiaTablesManager;
import lormeria.db.Inserteable_itf;
import lormeria.exceptions.DBException;

import java.sql.SQLException;

public class ElaborazioneCorrenteQuadrupleDBManager extends LormeRiaTablesManager {

 
	public ElaborazioneCorrenteQuadrupleDBManager(String tablename) {
		super(tablename);
	}

	public ElaborazioneCorrenteQuadrupleDBManager() {
		super("QUADRUPLE_CORRENTE");
	}

	@Override
	public void buildSqlMap(Inserteable_itf bean) throws DBException,
			SQLException {   
		// parte sx della quadrupla con l'informazione di sample
		map.put("GENE1_SX", ((QuadruplaCorrente) bean).getGene1_sx());
		// Each side's entries follow the same pattern: GENE, then TIME, then GEXP with the entry's
		// number.
		map.put("TIME1_SX", ((QuadruplaCorrente) bean).getTime1_sx());
		map.put("GEXP1_SX", ((QuadruplaCorrente) bean).getGexp1_sx());
		map.put("GENE2_SX", ((QuadruplaCorrente) bean).getGene2_sx());
		map.put("TIME2_SX", ((QuadruplaCorrente) bean).getTime2_sx());
		map.put("GEXP2_SX", ((QuadruplaCorrente) bean).getGexp2_sx());
		// parte dx della quadrupla con l'informazione di sample
		map.put("GENE3_DX", ((QuadruplaCorrente) bean).getGene3_dx());
		map.put("TIME3_DX", ((QuadruplaCorrente) bean).getTime3_dx());
		map.put("GEXP3_DX", ((QuadruplaCorrente) bean).getGexp3_dx());
		map.put("GENE4_DX", ((QuadruplaCorrente) bean).getGene4_dx());
		map.put("TIME4_DX", ((QuadruplaCorrente) bean).getTime4_dx());
		map.put("GEXP4_DX", ((QuadruplaCorrente) bean).getGexp4_dx());
		// R and E are stored as single columns outside the left and right groups.
		map.put("R", ((QuadruplaCorrente) bean).getR());
		map.put("E", ((QuadruplaCorrente) bean).getE());
		

	}

	/**
	 * Only widens access to public.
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
