/*
 * Holds a raw SQL fragment that SQLUtil.mapValueToSql writes unquoted and unescaped in place of a
 * literal.
 */
package lormeria.util;

public class SQLNativeInstrucion {
	
	private String wrapperToSQL = null;

	public String getWrapperToSQL() {
		return wrapperToSQL;
	}

	public void setWrapperToSQL(String wrapperToSQL) {
		this.wrapperToSQL = wrapperToSQL;
	}

}
