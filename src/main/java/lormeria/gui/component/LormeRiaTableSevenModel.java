/*
 * Table model with one row per EmmeCorrente: iteration number, gene, and the M value passed
 * through scaleNumber.
 */
package lormeria.gui.component;

import lormeria.bean.EmmeCorrente;

import java.util.List;

/**
 * Valori GS (M) per iterazione e gene.
 */
public class LormeRiaTableSevenModel extends LormeRiaTableModel_base<EmmeCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableSevenModel(List<EmmeCorrente> righe) {
		super(righe, TABLE_SEVEN_COL_NAMES, PAN_LABEL_M);
	}

	@Override
	protected String[] valori(EmmeCorrente e) {
		// Order matches TABLE_SEVEN_COL_NAMES, because getValueAt picks entries by column index.
		return new String[] { e.getNr_iterazione(), e.getGene(), scaleNumber(e.getEmme()) };
	}
}
