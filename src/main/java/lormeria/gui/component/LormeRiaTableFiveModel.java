/*
 * Table model with one row per ArrayCorrente: left gene and sample, right gene and sample, then A
 * passed through scaleNumber.
 */
package lormeria.gui.component;

import lormeria.bean.ArrayCorrente;

import java.util.List;

/**
 * Array dei logaritmi in base 2 dei rapporti di espressione (A).
 */
public class LormeRiaTableFiveModel extends LormeRiaTableModel_base<ArrayCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableFiveModel(List<ArrayCorrente> righe) {
		super(righe, TABLE_FIVE_COL_NAMES, PAN_LABEL_ARRAY);
	}

	@Override
	protected String[] valori(ArrayCorrente a) {
		// Entries must follow TABLE_FIVE_COL_NAMES, because the base getValueAt indexes this array
		// by column number.
		return new String[] { a.getSx_r_gene(), a.getSx_r_sample(), a.getDx_r_gene(), a.getDx_r_sample(), scaleNumber(a.getA()) };
	}
}
