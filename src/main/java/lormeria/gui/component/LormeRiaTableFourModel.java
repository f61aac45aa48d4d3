package lormeria.gui.component;

import lormeria.bean.QuadruplaCorrente;

import java.util.List;

/**
 * Quadruple (2PM): due coppie degli stessi geni in sample diversi, con il valore E.
 */
public class LormeRiaTableFourModel extends LormeRiaTableModel_base<QuadruplaCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableFourModel(List<QuadruplaCorrente> righe) {
		super(righe, TABLE_FOUR_COL_NAMES, PAN_LABEL_DOUBLE_PAIRS);
	}

	@Override
	protected String[] valori(QuadruplaCorrente q) {
		return new String[] { q.getGene1_sx(), q.getGene2_sx(), q.getTime1_sx(), q.getGene4_dx(), q.getGene3_dx(), q.getTime3_dx(),
				scaleNumber(q.getE()) };
	}
}
