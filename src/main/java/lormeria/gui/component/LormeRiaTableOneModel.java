package lormeria.gui.component;

import lormeria.bean.Gene;

import java.util.List;

/**
 * Dati letti dai file di input: il primo gene della lista e' l'intestazione delle colonne.
 */
public class LormeRiaTableOneModel extends LormeRiaTableModel_base<Gene> {

	private static final long serialVersionUID = 1L;

	public LormeRiaTableOneModel(List<Gene> righeConHeader) {
		super(righeConHeader.subList(1, righeConHeader.size()), colonne(righeConHeader.get(0)), PAN_LABEL_XML);
	}

	@Override
	protected String[] valori(Gene gene) {
		return colonne(gene);
	}

	private static String[] colonne(Gene gene) {
		return new String[] { gene.column1, gene.column2, gene.column3, gene.column4 };
	}
}
