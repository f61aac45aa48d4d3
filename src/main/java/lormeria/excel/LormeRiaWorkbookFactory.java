/*
 * Opens an Excel file as an Apache POI Workbook, choosing the XSSF or HSSF implementation from the
 * path's ending.
 */
package lormeria.excel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class LormeRiaWorkbookFactory {

	public static Workbook CreateWorkbook(String excelFilePath) throws FileNotFoundException, IOException{

		// The check is case-sensitive and looks for no dot, so "DATA.XLS" is rejected while
		// "dataxls" is accepted.
		if (excelFilePath.endsWith("xlsx")) {
			return new XSSFWorkbook(new FileInputStream(excelFilePath));
		} else if (excelFilePath.endsWith("xls")) {
			return new HSSFWorkbook(new FileInputStream(excelFilePath));
		} else {
			throw new IllegalArgumentException("The specified file is not Excel file");
		}
		
	}
	
}
