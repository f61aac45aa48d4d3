/*
 * Inserts one VN row through its manager, then checks how SQLUtil renders map values as SQL
 * literals.
 */
package lormeria.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lormeria.bean.VnCorrente;
import lormeria.db.impl.ElaborazioneCorrenteVnDBManager;
import lormeria.util.SQLUtil;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * La insert dei passi e i valori che SQLUtil scrive nella VALUES.
 */
public class LormeRiaTablesManagerTest {

	@Test
	public void insertRiportaLaRigaScrittaEIValoriSonoLetterali() throws Throwable {
		ElaborazioneCorrenteVnDBManager vnManager = new ElaborazioneCorrenteVnDBManager();
		// clear runs before buildSqlMap and insert, which returns true on success.
		vnManager.clear();
		VnCorrente vn = new VnCorrente();
		vn.setVn("0.5");
		vn.setGruppoA("[G1, G2]");
		vn.setGruppoB("[G1, G2, G3]");
		vnManager.buildSqlMap(vn);
		assertTrue(vnManager.insert());

		// TreeMap keeps the keys in order A then B, so the literals come out in that order.
		Map<String, Object> mappa = new TreeMap<String, Object>();
		mappa.put("A", new byte[] { 1, (byte) 0xFF });
		mappa.put("B", null);
		// The byte array becomes the hex literal X'01FF', null becomes null, and each value is
		// preceded by a comma.
		assertEquals(",X'01FF',null", SQLUtil.mapValueToSql(mappa, false, 0, 0));
	}
}
