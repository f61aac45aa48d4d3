/*
 * Table model whose rows are two-element DeltaCorrente arrays, one per gene pair, showing gene and
 * sample for each side.
 */
package lormeria.gui.component;

import lormeria.bean.DeltaCorrente;

import java.util.List;

/**
 * Coppie di geni di riferimento nello stesso sample.
 */
public class LormeRiaTableThreeModel extends LormeRiaTableModel_base<DeltaCorrente[]> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableThreeModel(List<DeltaCorrente[]> righe) {
		super(righe, TABLE_THREE_COL_NAMES, PAN_LABEL_PAIRS);
	}

	@Override
	protected String[] valori(DeltaCorrente[] c) {
		// Each row must hold at least two elements; a shorter array fails with an index error when
		// the cell is drawn.
		return new String[] { c[0].getR_gene(), c[0].getR_sample(), c[1].getR_gene(), c[1].getR_sample() };
	}
}
