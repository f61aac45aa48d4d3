package lormeria.gui.component;

import lormeria.gui.resources.LormeRiaTextLabels_itf;
import lormeria.logging.GenLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.table.AbstractTableModel;

public abstract class TableModel_base extends AbstractTableModel 
	implements LormeRiaTextLabels_itf
{
	  
	private static final long serialVersionUID = -3418847684819501321L;

	public TableModel_base() 
	{}

	/**
	 * Works on model column indexes: 0 to 11 are read-only, 12 and up are editable.
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
	    //Note that the data/cell address is constant,
	    //no matter where the cell appears onscreen.
	    if (col < 12) {
	            return false;
	    } else {
	            return true;
	    }
	}  
	  
	/**
	 * Turns commas into dots and truncates, without rounding, to at most four decimals. For
	 * example "3,14159" becomes "3.1415", "12,5" becomes "12.5", and "7" becomes "7.0". A null
	 * argument throws at replace.
	 */
	protected String scaleDecimal(String bigDecimalAsString){

		int posAfterComma = 4;

		String res = "";

		bigDecimalAsString = bigDecimalAsString.replace(",", ".");

		if(bigDecimalAsString.indexOf(".") != -1){

			String countPosAfterDecimalSep = bigDecimalAsString.substring(
					bigDecimalAsString.indexOf(".")+1,
					 bigDecimalAsString.length());

			// When there are fewer than four decimals, all of them are kept, so the substring end
			// stays in range.
			if(countPosAfterDecimalSep.length() < posAfterComma){
				posAfterComma = countPosAfterDecimalSep.length();
			}

			res = bigDecimalAsString.substring(0,
					bigDecimalAsString.indexOf(".")+1+posAfterComma);

		}else{
			res = bigDecimalAsString+".0";
		}

		try {
			DecimalFormat.getInstance().parse(res);
		} catch (ParseException pe) {
			pe.printStackTrace();
			GenLog.L.fatal(pe);
		}

		return res;
	}

	/**
	 * scaleDecimal su un numero scritto anche in notazione esponenziale (es. "6.1E-5"), che viene
	 * prima portato in notazione piana.
	 */
	protected String scaleNumber(String number){
		return scaleDecimal(new BigDecimal(number).toPlainString());
	}

	/**
	 * Ritorna l'etichetta del modello.
	 */
	public abstract String getLabel();
}
