package lormeria;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * File di input per i test: righe {target, sample, cq}, precedute dall'intestazione.
 */
public class DatiDiProva {

	/**
	 * Target T a Cq 22 in ogni sample: il livello di un riferimento e' 2^(Cq-22), quindi
	 * G1 0.25 e 0.25, G2 0.5 e 1, G3 1 e 0.25, G4 2 e 64. Le A tra geni sono differenze di Cq:
	 * le deviazioni standard per coppia valgono 1, 2, 5 (G1-G2, G1-G3, G1-G4), 3, 4 (G2-G3,
	 * G2-G4) e 7 (G3-G4), divise per radice di 2.
	 */
	public static final String[][] DATI = {
		{ "T", "S1", "22" }, { "T", "S2", "22" },
		{ "G1", "S1", "20" }, { "G1", "S2", "20" },
		{ "G2", "S1", "21" }, { "G2", "S2", "22" },
		{ "G3", "S1", "22" }, { "G3", "S2", "20" },
		{ "G4", "S1", "23" }, { "G4", "S2", "28" } };

	public static File xml(File file, String[][] righe) throws IOException {
		PrintWriter out = new PrintWriter(file, "UTF-8");
		out.println("<Rows>");
		out.println("<Row Column1=\"Well\" Column2=\"Target\" Column3=\"Sample\" Column4=\"Cq\"/>");
		for (int i = 0; i < righe.length; i++) {
			// una riga di due valori resta senza Column4
			out.println("<Row Column1=\"A" + i + "\" Column2=\"" + righe[i][0] + "\" Column3=\"" + righe[i][1]
					+ (righe[i].length > 2 ? "\" Column4=\" " + righe[i][2] + " \"/>" : "\"/>"));
		}
		out.println("</Rows>");
		out.close();
		return file;
	}

	/**
	 * Foglio .xls o .xlsx secondo l'estensione; il Cq e' una cella numerica.
	 */
	public static File foglio(File file, String[][] righe) throws IOException {
		Workbook workbook = file.getName().endsWith("xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		Row header = sheet.createRow(0);
		String[] titoli = { "Well", "Target", "Sample", "Cq" };
		for (int c = 0; c < 4; c++) {
			header.createCell(c).setCellValue(titoli[c]);
		}
		for (int i = 0; i < righe.length; i++) {
			Row row = sheet.createRow(i + 1);
			row.createCell(0).setCellValue("B" + i);
			row.createCell(1).setCellValue(righe[i][0]);
			row.createCell(2).setCellValue(righe[i][1]);
			row.createCell(3).setCellValue(Double.parseDouble(righe[i][2]));
		}
		OutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		workbook.close();
		return file;
	}
}
