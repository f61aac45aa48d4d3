/*
 * Writes each table model in the given list to its own sheet of an .xls workbook, then saves it to
 * the fixed output path. On each sheet, row index 1 holds the column names and data rows follow
 * from index 2, with row 0 and column 0 left empty. For three of the table model types, the last
 * column is written as a number and every other cell as text. The workbook is written in the
 * finally block, so the file gets whatever sheets were built before any exception, and the stream
 * is then closed.
 */
package lormeria;

import lormeria.bean.DeltaCorrente;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.gui.component.LormeRiaTableFiveModel;
import lormeria.gui.component.LormeRiaTableFourModel;
import lormeria.gui.component.LormeRiaTableSixModel;
import lormeria.gui.component.TableModel_base;
import lormeria.gui.resources.LormeRiaResources_itf;
import lormeria.logging.GenLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;

public class LormeRiaExcelProcessor implements LormeRiaProcessor_itf {

	private boolean success = false;
	/**
	 * Not read or written anywhere in this class.
	 */
	List<DeltaCorrente> deltaRecords = null;
	List<TableModel_base> elencoOutTables = null;
	
	public LormeRiaExcelProcessor(List<TableModel_base> elencoOutTables) {
		this.elencoOutTables = elencoOutTables;
	}
	
	public void process() throws DBException , LormeRiaException{
		// The stream is opened before the workbook is created; if opening the path fails, workBook
		// stays null and nothing is written.
		FileOutputStream file = null;
		Workbook workBook = null;
		try{
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			file = new FileOutputStream(LormeRiaResources_itf.FILE_XLS_OUT);
			workBook = new HSSFWorkbook();
			Iterator<TableModel_base> iterator = elencoOutTables.iterator();
			while (iterator.hasNext()) {
				TableModel_base tableModelCurrent = iterator.next();
				Sheet ws = workBook.createSheet(tableModelCurrent.getLabel());
				//headers
				Row rowZero = ws.createRow(1);//row 1
				for (int i = 0; i < tableModelCurrent.getColumnCount(); i++) {
					// POI column width is in units of 1/256 of a character, so 4352 is 17
					// characters.
					ws.setColumnWidth(i+1, 4352);
					Cell cZero = rowZero.createCell(i+1);
					cZero.setCellValue(tableModelCurrent.getColumnName(i));
				}
				for (int row = 0; row < tableModelCurrent.getRowCount(); row++) {
					// Model row r goes to sheet row r + 2, so model row 0 lands just under the
					// headers.
					Row rowDati = ws.createRow(row + 2);//row two..
					// data types need separate handling
					for (int i = 0; i < tableModelCurrent.getColumnCount(); i++) {
						Cell cell = rowDati.createCell(i+1);
						if(tableModelCurrent instanceof LormeRiaTableSixModel || tableModelCurrent instanceof LormeRiaTableFiveModel || tableModelCurrent instanceof LormeRiaTableFourModel){
							// Only the last column (index getColumnCount() - 1) is parsed through
							// BigDecimal to a double, and it must hold numeric text.
							if(tableModelCurrent.getColumnCount()-1 == i){//ultima colonna numerica
								cell.setCellValue(new BigDecimal((String) tableModelCurrent.getValueAt(row, i)).doubleValue());
							}else{
								cell.setCellValue((String) tableModelCurrent.getValueAt(row, i));
							}
						}else{
							// Each value is cast to String, so a model that returns another type
							// fails here.
							cell.setCellValue((String) tableModelCurrent.getValueAt(row, i));
						}
					}						
				}				
			}

			// Makes the last sheet created the one shown when the file is opened.
			workBook.setActiveSheet(elencoOutTables.size()-1);
			// Set only after every sheet has been filled.
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		}
		catch (java.lang.Throwable t) {
			new LormeRiaException(t);//runta selvagge
		} 
		finally {
			try {
				// Writing needs both objects; if either was never created, the finally block only
				// closes the stream.
				if (workBook != null && file != null) {
					workBook.write(file);
				}
			} catch (IOException e) {
				GenLog.L.fatal(e);
			} finally {
				// Runs even when write fails, so the stream is always closed.
				IOUtils.closeQuietly(file);
			}
        }
	}
	public boolean isSuccess() {
		return success;
	}
}
