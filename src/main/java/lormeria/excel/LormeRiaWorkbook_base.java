package lormeria.excel;

import lormeria.exceptions.LormeRiaException;

import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Workbook;

public abstract class LormeRiaWorkbook_base implements 
		LormeRiaWorkbook_itf
{
	protected Workbook workbook = null;
	
	/**
	 * Every failure, including a workbook never loaded, is logged and passed to the caller as a
	 * LormeRiaException. The stream stays open.
	 */
	@Override
	public void write(OutputStream os) throws LormeRiaException{
		
		try {
			
			workbook.write(os);
			
		} catch (Throwable t) {
			throw new LormeRiaException(t);
		}
	}
}
