/*
 * Loads the workbook through LormeRiaWorkbookFactory once and caches it in the inherited field,
 * which the base class's write then serialises.
 */
package lormeria.excel.export;

import lormeria.excel.LormeRiaWorkbookFactory;
import lormeria.excel.LormeRiaWorkbook_base;
import lormeria.exceptions.LormeRiaException;

import java.io.IOException;

import org.apache.poi.ss.usermodel.Workbook;

public class LormeRiaExcel extends LormeRiaWorkbook_base
{

	@Override
	public Workbook getWorkbook(String excelFilePath) throws LormeRiaException {
		
		// Once a workbook is cached, later calls ignore their path; an IllegalArgumentException
		// for an unsupported extension is not caught and escapes unwrapped.
		if(workbook == null){
			try {
				workbook = LormeRiaWorkbookFactory.CreateWorkbook(excelFilePath);
			} catch (IOException e) {
				// Logging already happens inside the LormeRiaException constructor.
				throw new LormeRiaException(e);
			}
		}
		return workbook;
	}
	
}
