/*
 * Table model with one row per DeviazioneCorrente: the left and right gene of a pair and their
 * standard deviation, passed through scaleNumber.
 */
package lormeria.gui.component;

import lormeria.bean.DeviazioneCorrente;

import java.util.List;

/**
 * Deviazione standard di A per coppia di geni.
 */
public class LormeRiaTableSixModel extends LormeRiaTableModel_base<DeviazioneCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableSixModel(List<DeviazioneCorrente> righe) {
		super(righe, TABLE_SIX_COL_NAMES, PAN_LABEL_DEV_STD);
	}

	@Override
	protected String[] valori(DeviazioneCorrente d) {
		// Samples are not shown, since each row covers a gene pair across all samples.
		return new String[] { d.getSx_r_gene(), d.getDx_r_gene(), scaleNumber(d.getDeviazioneStandard()) };
	}
}
