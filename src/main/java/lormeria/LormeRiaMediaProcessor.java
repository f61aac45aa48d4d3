/*
 * Refills the current media table for one target gene. process clears the table, passes the target
 * to the reader, and inserts each row the reader returns.
 */
package lormeria;

import lormeria.bean.MediaCorrente;
import lormeria.db.impl.ElaborazioneCorrenteMediaDBManager;
import lormeria.db.impl.reader.ElaborazioneMediaElaborazioneCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.Iterator;
import java.util.List;

public class LormeRiaMediaProcessor  implements LormeRiaProcessor_itf{
	/**
	 * Null until setTarget or process(String) is called; it is handed to the reader as is.
	 */
	private String targetGene = null;
	private boolean success = false;//esito

	public void process() throws DBException , LormeRiaException{
		try{
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			
			ElaborazioneCorrenteMediaDBManager elab = new ElaborazioneCorrenteMediaDBManager();
			// Cleared first, so after a run the table holds only rows from that run.
			elab.clear();
			
			ElaborazioneMediaElaborazioneCorrenteReader mediaReader = new ElaborazioneMediaElaborazioneCorrenteReader();
			
			mediaReader.setTaget(targetGene);
			
			List<MediaCorrente> targetReferenceList = mediaReader.getTargetReferenceList();
			Iterator<MediaCorrente> iterator = targetReferenceList.iterator();
			while (iterator.hasNext()) {
				MediaCorrente mediaCorrente = iterator.next();
				elab.buildSqlMap(mediaCorrente);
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
	public void setTarget(String targetGene) {
		this.targetGene = targetGene;
	}
	/**
	 * Only stores the target and runs nothing; process() must be called afterwards.
	 */
	public void process(String target) {
		this.targetGene = target;
	}

}
