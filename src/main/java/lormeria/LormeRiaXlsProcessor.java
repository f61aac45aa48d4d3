/*
 * Reads the first sheet of each .xls or .xlsx file in the list and echoes each row's text cells
 * into the editor pane as a preview, without keeping any of the data. process(JEditorPane, List)
 * stores the pane and list on the instance and then runs process(), which does the work. Any
 * throwable ends the run early, leaves success unset and is not passed on to the caller.
 */
package lormeria;

import lormeria.excel.LormeRiaWorkbookFactory;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.JEditorPane;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class LormeRiaXlsProcessor implements LormeRiaProcessor_itf {
	private JEditorPane editorPanel = null;
	private List<File> fileList = null;
	/**
	 * Set to true only when a whole run finishes without a throwable; a later failed run on the
	 * same instance does not reset it to false.
	 */
	private boolean success = false;
	
	public void process(final JEditorPane editorPanel, final List<File> fileList){
		this.editorPanel = editorPanel;
		this.fileList = fileList;
		try {
			process();
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
	}
	
	@Override
	public void process() throws DBException, LormeRiaException{
		try {

			GenLog.L.info(this.getClass().getSimpleName()+" START stuff");
			GenLog.L.info(this.getClass().getSimpleName()+" FileList size = "+fileList.size());
			for (int i = 0; i < fileList.size(); i++) {
				File filex = fileList.get(i);
				filex = filex.getCanonicalFile();
				String fileName = filex.getCanonicalPath();
				String lowerFileName = fileName.toLowerCase();
				// The path is lowercased first, so a name such as DATA.XLSX matches too; files
				// with other endings are skipped without any message in the pane.
				if(lowerFileName.endsWith("xls") || lowerFileName.endsWith("xlsx")){
					editorPanel.setText(editorPanel.getText()+"\n"+"Found EXCEL file, this file need to have 4 text columns ordered as follow:\n'[well | target | sample | cq]\n");
					try (Workbook workbook = LormeRiaWorkbookFactory.CreateWorkbook(fileName)) {
						Sheet firstSheet = workbook.getSheetAt(0);
						Iterator<Row> iterator = firstSheet.iterator();
						int count = 0;
						while (iterator.hasNext()) {
							Row nextRow = iterator.next();
							Iterator<Cell> cellIterator = nextRow.cellIterator();
							editorPanel.setText(editorPanel.getText()+"Row num:"+count+" | ");
							while (cellIterator.hasNext()) {
								Cell cell = cellIterator.next();
								// Boolean and numeric cells are left out of the preview, while
								// formula, blank and error cells throw, which stops the whole run
								// through the outer catch.
								switch (cell.getCellTypeEnum()) {
								case STRING:
									editorPanel.setText(editorPanel.getText()+""+cell.getStringCellValue()+" | ");
									break;
								case BOOLEAN:
								case NUMERIC:
									break;
								default:
									throw new LormeRiaException("Excel cell type not recognized! only text cell allowed!");
								}
							}
							editorPanel.setText(editorPanel.getText()+"\n");
							count++;
						}
					}
					editorPanel.setText(editorPanel.getText()+"\n"+"EXCEL successfully read, verify this log before proceed! ");
				}
			}
			
		    success = true;
		    
		    GenLog.L.info(this.getClass().getSimpleName()+" END stuff");
		    GenLog.L.info(this.getClass().getSimpleName()+" done");
		    
		} catch (Throwable t) {
			// The wrapper is built but not thrown, so the caller returns normally and has to check
			// isSuccess to learn whether the run finished.
			new LormeRiaException(t);
		}
	}

	@Override
	public boolean isSuccess() {
		return success;
	}
	
}
