/*
 * Checks that LormeRiaExcel loads a workbook from a path, writes it back to a stream, and turns a
 * missing file into LormeRiaException.
 */
package lormeria.excel.export;

import static org.junit.Assert.assertEquals;

import lormeria.DatiDiProva;
import lormeria.exceptions.LormeRiaException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LormeRiaExcelTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void caricaUnaCartellaELaScriveSulloStream() throws Exception {
		File file = DatiDiProva.foglio(cartella.newFile("prova.xlsx"), DatiDiProva.DATI);
		LormeRiaExcel excel = new LormeRiaExcel();
		// Row 0 is the header, so row 10 is the last data row (G4 in S2), and cell 1 holds the
		// target.
		assertEquals("G4", excel.getWorkbook(file.getPath()).getSheetAt(0).getRow(10).getCell(1).getStringCellValue());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The workbook is read back from the written bytes, and Cq 28 must survive as an exact
		// number (tolerance 0).
		excel.write(out);
		Workbook riletta = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(28.0, riletta.getSheetAt(0).getRow(10).getCell(3).getNumericCellValue(), 0);
		riletta.close();
	}

	@Test(expected = LormeRiaException.class)
	public void unFileMancanteEUnaLormeRiaException() throws Exception {
		// The file is never created, so only its path exists in the temporary folder.
		new LormeRiaExcel().getWorkbook(new File(cartella.getRoot(), "manca.xls").getPath());
	}
}
