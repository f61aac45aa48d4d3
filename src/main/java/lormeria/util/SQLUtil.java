/*
 * Turns a map into the value list and column list of an SQL INSERT. Both methods walk the same key
 * set, so lists built from one unmodified map line up, and the generated key value matches the
 * leading ID column when addKey is set. Without addKey each list starts with a comma; for example,
 * {A=1} gives ",'1'" and ",A".
 */
package lormeria.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SQLUtil {



	public synchronized static String mapValueToSql(Map<String, Object> mappa,
			boolean addKey, int size, int type) throws Throwable {

		String ret = "";
		if (addKey) {
			// Type 0 adds a quoted digit identifier of size characters, and type 1 adds a quoted
			// random long; any other type adds nothing.
			switch(type){
			case 0:
				ret += "'"
					+ RandomIdGenerator.GetInstance().getIdentifier(
							size) + "'";
				break;
			case 1:
				ret += "'"
					+ RandomIdGenerator.GetInstance().getLongIdentifier() + "'";
			}
		}

		Set<String> keySet = mappa.keySet();
        Iterator<String> iterator = keySet.iterator();

        while (iterator.hasNext()) {

            Object val = mappa.get(iterator.next());
            String apex = "'";
            if(val instanceof byte[]){
                // blob literal X'..', two hex digits a byte
                StringBuilder hex = new StringBuilder("X'");
                for (byte b : (byte[]) val) {
                    // %02X prints a negative byte as its unsigned value, so {1, -1} becomes
                    // X'01FF'.
                    hex.append(String.format("%02X", b));
                }
                apex = "";
                val = hex.append("'");
            }else if (val instanceof SQLNativeInstrucion){
                apex = "";
                val = ((SQLNativeInstrucion)val).getWrapperToSQL();
            }else if (val == null){
                // SQL NULL, not the text 'null'
                apex = "";
            }
            if (apex.length() > 0) {
                // quoted literal: double embedded quotes
                val = String.valueOf(val).replace("'", "''");
            }
			ret += ","+apex+val+apex;

        }
		return ret;
	}

	public synchronized static String mapKeyToSql(Map<String, Object> mappa,
			boolean addKey) throws Throwable {

		String ret = "";
		if (addKey) {
			ret = ret + "ID";
		}

		Set<String> keySet = mappa.keySet();
        Iterator<String> iterator = keySet.iterator();

        while (iterator.hasNext()) {

            String val = iterator.next();
            ret +=  ","+val;
        }


		return ret;
	}

}
