/*
 * Contract for loading a POI Workbook from a file path and writing it to a stream, with
 * LormeRiaException as the failure type for both.
 */
package lormeria.excel;

import lormeria.exceptions.LormeRiaException;

import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Workbook;

public interface LormeRiaWorkbook_itf {

	public Workbook getWorkbook(String excelFilePath) throws LormeRiaException;
	
	public void write(OutputStream os) throws LormeRiaException;
	
}
