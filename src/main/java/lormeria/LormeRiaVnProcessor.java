/*
 * Rebuilds the current Vn table. After clearing it, the code reads the list of groups and, for
 * each pair of consecutive indexes, fetches the two genes and the Vn value from the reader and
 * inserts them as one row.
 */
package lormeria;

import lormeria.bean.VnCorrente;
import lormeria.db.impl.ElaborazioneCorrenteVnDBManager;
import lormeria.db.impl.reader.ElaborazioneVnCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.List;

public class LormeRiaVnProcessor  implements LormeRiaProcessor_itf{
	private boolean success = false;

	public void process() throws DBException , LormeRiaException{
		try{
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			//elimino la precedente elaborazione corrente
			ElaborazioneCorrenteVnDBManager elab = new ElaborazioneCorrenteVnDBManager();
			// Clears old rows, so the table reflects only this run.
			elab.clear();

			//legge i gruppi da db e calcola Vn per ogni coppia consecutiva
			ElaborazioneVnCorrenteReader reader = new ElaborazioneVnCorrenteReader();
			List<Integer> gruppi = reader.getGruppi();
			// The loop uses indexes, not the values in gruppi: with four groups it handles the
			// pairs (0,1), (1,2) and (2,3), and with zero or one group it inserts nothing.
			for (int v = 0; v < gruppi.size() - 1 ; v++) {
				List<String> geni = reader.getGeni(v, v + 1);
				String vnVal = reader.getVn(v, v + 1 );
				VnCorrente vn = new VnCorrente();
				vn.setVn(vnVal);
				// Needs at least two genes; the first becomes group A and the second group B.
				vn.setGruppoA(geni.get(0));
				vn.setGruppoB(geni.get(1));
				elab.buildSqlMap(vn);
				elab.insert();
			}
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		}
		catch (java.lang.Throwable t) {
			new LormeRiaException(t);//runta selvagge
		} 
	}
	public boolean isSuccess() {
		return success;
	}
	/**
	 * Runs the whole Vn step directly against the database.
	 */
	public static void main(String[] args) {
		try{
			LormeRiaVnProcessor lormeriaVnProcessor = new LormeRiaVnProcessor();
			lormeriaVnProcessor.process();
		} 
		catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
