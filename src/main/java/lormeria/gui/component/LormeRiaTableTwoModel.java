package lormeria.gui.component;

import lormeria.bean.DeltaCorrente;

import java.util.List;

/**
 * Medie, delta e livelli di espressione dei geni di riferimento rispetto al target.
 */
public class LormeRiaTableTwoModel extends LormeRiaTableModel_base<DeltaCorrente> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableTwoModel(List<DeltaCorrente> righe) {
		super(righe, TABLE_TWO_COL_NAMES, PAN_LABEL_MDG);
	}

	@Override
	protected String[] valori(DeltaCorrente d) {
		return new String[] { d.getR_gene(), d.getR_sample(), scaleNumber(d.getR_media()), scaleNumber(d.getTr_delta()),
				scaleNumber(d.getGene_expr_level()) };
	}
}
