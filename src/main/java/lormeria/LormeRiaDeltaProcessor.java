/*
 * Rebuilds the delta table for one target gene: it clears the table, reads the delta records for
 * targetGene and inserts each one, keeping the list for getResults. success turns true only after
 * every insert.
 */
package lormeria;

import lormeria.bean.DeltaCorrente;
import lormeria.db.impl.ElaborazioneCorrenteDeltaDBManager;
import lormeria.db.impl.reader.ElaborazioneDeltaMediaCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.Iterator;
import java.util.List;

public class LormeRiaDeltaProcessor implements LormeRiaProcessor_itf {
	
	/**
	 * Stays null until setTarget or process(String) is called, and process() passes it to the
	 * reader as is.
	 */
	private String targetGene = null;
	private boolean success = false;
	
	List<DeltaCorrente> deltaRecords = null;
	
	@Override
	public void process() throws DBException, LormeRiaException {
		try {
			
			// BLOCCO STUFF
			
			GenLog.L.info(getClass().getSimpleName() + " START stuff");

			// Clear table
			ElaborazioneCorrenteDeltaDBManager elab = new ElaborazioneCorrenteDeltaDBManager();
			elab.clear();
			
			// Leggo i delta rispetto al gene target e li salvo sul DB
			ElaborazioneDeltaMediaCorrenteReader deltaReader = new ElaborazioneDeltaMediaCorrenteReader();
			deltaReader.setTaget(targetGene);
			deltaRecords = deltaReader.getDeltaTargetReferenceList();
			
			for (Iterator<DeltaCorrente> iterator = deltaRecords.iterator(); iterator.hasNext();) {
				DeltaCorrente deltaCorrente = iterator.next();
				// buildSqlMap, then insert, once per record on the same manager.
				elab.buildSqlMap(deltaCorrente);
				elab.insert();
			}

			// END BLOCCO STUFF
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
	}
	

	@Override
	public boolean isSuccess() {
		return success;
	}
	
	public void setTarget(String targetGene) {
		this.targetGene = targetGene;
	}
	
	/**
	 * Only stores the target; process() must be called afterwards to run the work.
	 */
	public void process(String target) {
		targetGene = target;
	}
	
	/**
	 * Null before the first process run.
	 */
	public List<DeltaCorrente> getResults() {
		return deltaRecords;
	}
}
