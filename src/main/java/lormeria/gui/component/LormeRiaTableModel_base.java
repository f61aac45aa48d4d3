package lormeria.gui.component;

import java.util.List;

/**
 * Modello di tabella costruito da una lista di righe: ogni riga diventa i valori delle colonne,
 * tutti stringhe, sotto i nomi di colonna e l'etichetta dati.
 */
public abstract class LormeRiaTableModel_base<T> extends TableModel_base {

	private static final long serialVersionUID = 1L;
	protected List<T> righe = null;
	private String[] colonne = null;
	private String etichetta = null;

	protected LormeRiaTableModel_base(List<T> righe, String[] colonne, String etichetta) {
		this.righe = righe;
		this.colonne = colonne;
		this.etichetta = etichetta;
	}

	/**
	 * I valori delle colonne di una riga, nell'ordine dei nomi di colonna.
	 */
	protected abstract String[] valori(T riga);

	@Override
	public int getRowCount() {
		return righe.size();
	}

	@Override
	public int getColumnCount() {
		return colonne.length;
	}

	@Override
	public String getColumnName(int col) {
		return colonne[col];
	}

	@Override
	public Object getValueAt(int row, int col) {
		return valori(righe.get(row))[col];
	}

	@Override
	public String getLabel() {
		return etichetta;
	}
}
