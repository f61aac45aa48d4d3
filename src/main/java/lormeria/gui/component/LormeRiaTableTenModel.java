/*
 * Table model with one row per VnCorrente: the NG value passed through scaleNumber, then the two
 * gene groups being compared.
 */
package lormeria.gui.component;

import lormeria.bean.VnCorrente;

import java.util.List;

/**
 * Variazione a coppie (NG) tra gruppi consecutivi.
 */
public class LormeRiaTableTenModel extends LormeRiaTableModel_base<VnCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableTenModel(List<VnCorrente> righe) {
		super(righe, TABLE_TEN_COL_NAMES, PAN_LABEL_VN);
	}

	@Override
	protected String[] valori(VnCorrente v) {
		// The number comes first here, unlike the other models, and it must follow
		// TABLE_TEN_COL_NAMES.
		return new String[] { scaleNumber(v.getVn()), v.getGruppoA(), v.getGruppoB() };
	}
}
