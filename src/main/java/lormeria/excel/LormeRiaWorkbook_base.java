package lormeria.excel;

import lormeria.logging.GenLog;

import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Workbook;

public abstract class LormeRiaWorkbook_base implements 
		LormeRiaWorkbook_itf
{
	protected Workbook workbook = null;
	
	/**
	 * Every failure is logged and swallowed, including a workbook never loaded. The caller gets no
	 * signal, and the stream stays open.
	 */
	@Override
	public void write(OutputStream os){
		
		try {
			
			workbook.write(os);
			
		} catch (Throwable t) {
			GenLog.L.error(t);
		}
	}
}
