package lormeria.gui.component;

import java.util.List;

/**
 * Geni esclusi, nell'ordine di esclusione: l'indice e' l'iterazione in cui il gene e' escluso.
 */
public class LormeRiaTableEightModel extends LormeRiaTableModel_base<String> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableEightModel(List<String> righe) {
		super(righe, TABLE_EIGHT_COL_NAMES, PAN_LABEL_EXCLUSION_LIST);
	}

	@Override
	protected String[] valori(String gene) {
		return new String[] { String.valueOf(righe.indexOf(gene)), gene };
	}
}
