/*
 * Table cell renderer whose only override, setValue, just delegates, so it renders exactly like
 * DefaultTableCellRenderer.
 */
package lormeria.gui.component;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Eventuale personalizzazione delle righe della tabella.
 */
public class ColoredTableCellRenderer extends DefaultTableCellRenderer{

	private static final long serialVersionUID = 1L;

	public ColoredTableCellRenderer() {
		super();
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
	}
}
