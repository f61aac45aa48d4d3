/*
 * Table model with one row per NfCorrente: the sample, its geometric mean passed through
 * scaleNumber, and the gene set it was computed over.
 */
package lormeria.gui.component;

import lormeria.bean.NfCorrente;

import java.util.List;

/**
 * Fattori di normalizzazione (medie geometriche) per sample.
 */
public class LormeRiaTableNineModel extends LormeRiaTableModel_base<NfCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableNineModel(List<NfCorrente> righe) {
		super(righe, TABLE_NINE_COL_NAMES, PAN_LABEL_NF);
	}

	@Override
	protected String[] valori(NfCorrente n) {
		// Three entries, in the order of TABLE_NINE_COL_NAMES, which the base class indexes by
		// column.
		return new String[] { n.getSample(), scaleNumber(n.getMediaGeometrica()), n.getGeni() };
	}
}
