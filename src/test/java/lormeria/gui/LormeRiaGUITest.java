/*
 * Starts the window through main and clicks each step button on the Swing thread, then checks that
 * every tab holds a filled table. It also checks that the Excel file has one sheet per table
 * model, named by its label. Then it opens Credits and closes that frame, presses Reset, and runs
 * Select on a file with a single gene. Frames are found by polling Frame.getFrames, because main
 * and the buttons open them asynchronously.
 */
package lormeria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lormeria.DatiDiProva;
import lormeria.gui.component.TableModel_base;
import lormeria.gui.resources.LormeRiaResources_itf;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * La finestra avviata come da main, passo per passo fino a Print Excel; poi Credits e Reset.
 */
public class LormeRiaGUITest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private LormeRiaGUI gui = null;

	/**
	 * Attende una finestra principale visibile diversa da quella data.
	 */
	private static Frame finestra(Class<?> tipo, Frame diversaDa) throws InterruptedException {
		// Polls up to 100 times, 100 ms apart, about 10 seconds, before giving up.
		for (int i = 0; i < 100; i++) {
			for (Frame frame : Frame.getFrames()) {
				// diversaDa excludes a known frame, so the window created by Reset can be told
				// apart from the old one.
				if (tipo.isInstance(frame) && frame.isVisible() && frame != diversaDa) {
					return frame;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("nessuna finestra " + tipo.getSimpleName());
	}

	/**
	 * Reads one row through the generic table model, one value per column.
	 */
	private static List<Object> riga(TableModel_base model, int row) {
		List<Object> valori = new LinkedList<Object>();
		for (int col = 0; col < model.getColumnCount(); col++) {
			valori.add(model.getValueAt(row, col));
		}
		return valori;
	}

	@Test
	public void ogniPassoRiempieLaSuaSchedaEPrintExcelScriveTuttiIFogli() throws Exception {
		String[][] dati = DatiDiProva.DATI;
		// Six rows go to XML and four to xlsx, so the two formats are mixed in a single run.
		final List<File> input = new LinkedList<File>(Arrays.asList(
				DatiDiProva.xml(cartella.newFile("uno.xml"), Arrays.copyOfRange(dati, 0, 6)),
				DatiDiProva.foglio(cartella.newFile("due.xlsx"), Arrays.copyOfRange(dati, 6, 10))));
		File excel = new File(LormeRiaResources_itf.FILE_XLS_OUT);
		// Removes any earlier output, so the sheets checked below come from this run.
		excel.delete();

		LormeRiaGUI.main(new String[0]);
		gui = (LormeRiaGUI) finestra(LormeRiaGUI.class, null);
		// All clicks run in one block on the event thread. Each step must leave its button hidden,
		// so each runs once and in this order.
		SwingUtilities.invokeAndWait(() -> {
			gui.fileList = input;
			for (JButton passo : new JButton[] { gui.process, gui.okgeni, gui.continua, gui.coppie, gui.array,
					gui.variazione, gui.emme, gui.nf, gui.vn, gui.excel }) {
				assertTrue(passo.getText(), passo.isVisible());
				passo.doClick();
				assertFalse(passo.getText(), passo.isVisible());
			}
		});
		assertEquals("T", gui.selectedTarget);
		assertTrue(gui.excelView.isVisible());
		JComponent[] schede = { gui.panel1, gui.panel2, gui.panel3, gui.panel4, gui.panel5, gui.panel6, gui.panel7,
				gui.panel8, gui.panel9 };
		for (int i = 0; i < schede.length; i++) {
			// Tab index 6 holds a second component in addition to the table's scroll pane.
			assertEquals(i == 6 ? 2 : 1, schede[i].getComponentCount());
			JTable table = (JTable) ((JScrollPane) schede[i].getComponent(0)).getViewport().getView();
			assertTrue(gui.tabbedPane.getTitleAt(i), table.getRowCount() > 0);
		}

		// The second model is the delta table: G1 in S1 has mean 20.0, delta 2.0 and level 0.25.
		assertEquals(Arrays.asList("G1", "S1", "20.0", "2.0", "0.25"), riga(gui.outTableList.get(1), 0));
		// The exclusion table uses indexOf as its iteration number, and G3 sits at index 1 in [G4,
		// G3].
		assertEquals(Arrays.asList("1", "G3"), riga(gui.outTableList.get(7), 1));

		HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(excel));
		assertEquals(10, workbook.getNumberOfSheets());
		for (int i = 0; i < 10; i++) {
			Sheet sheet = workbook.getSheetAt(i);
			assertEquals(gui.outTableList.get(i).getLabel(), sheet.getSheetName());
			// The cell at index equal to the column count must exist, so sheet columns sit one to
			// the right of the model columns.
			int ultima = gui.outTableList.get(i).getColumnCount();
			CellType tipo = sheet.getRow(2).getCell(ultima).getCellTypeEnum();
			// Four, Five e Six: l'ultima colonna e' numerica
			assertEquals(sheet.getSheetName(), i >= 3 && i <= 5 ? CellType.NUMERIC : CellType.STRING, tipo);
		}
		assertEquals(" 2 Pairs ", workbook.getSheetName(3));
		assertEquals(" Exclusion List ", workbook.getSheetName(7));
		workbook.close();

		// Credits opens another frame, which is found and disposed.
		SwingUtilities.invokeAndWait(() -> gui.cmdInfo.doClick());
		finestra(Frame.class, gui).dispose();
		SwingUtilities.invokeAndWait(() -> gui.cmdReset.doClick());
		// Reset must open a new window and dispose the old one.
		final LormeRiaGUI nuova = (LormeRiaGUI) finestra(LormeRiaGUI.class, gui);
		assertFalse(gui.isDisplayable());

		// un solo gene: Select lo sceglie come target
		nuova.fileList = new LinkedList<File>(Arrays.asList(DatiDiProva.xml(cartella.newFile("solo.xml"), Arrays.copyOfRange(dati, 0, 2))));
		SwingUtilities.invokeAndWait(() -> {
			nuova.process.doClick();
			nuova.okgeni.doClick();
		});
		assertEquals("T", nuova.selectedTarget);
		assertTrue(nuova.continua.isVisible());
		nuova.dispose();
	}
}
