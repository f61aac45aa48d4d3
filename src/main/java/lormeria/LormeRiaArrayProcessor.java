/*
 * Builds the array table from the stored pairs. It empties the table, reads every pair, and
 * inserts one row per pair, skipping any pair whose mirror (the same two gene/sample halves in the
 * opposite order) was already inserted. It then reads the table back into arrayRecordList. The map
 * of accepted identifiers drives the skipping step. success is set only after the read-back, so a
 * failure in any step leaves it false.
 */
package lormeria;

import lormeria.bean.ArrayCorrente;
import lormeria.bean.CoppiaCorrente;
import lormeria.db.impl.ElaborazioneCorrenteArrayDBManager;
import lormeria.db.impl.reader.ElaborazioneArrayCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneCoppieCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LormeRiaArrayProcessor implements LormeRiaProcessor_itf {
	
	private boolean success = false;

	private List<CoppiaCorrente> coppieRecordList = new LinkedList<CoppiaCorrente>();
	private List<ArrayCorrente> arrayRecordList = new LinkedList<ArrayCorrente>();
	/**
	 * Keyed by the gene and sample of the left half followed by the gene and sample of the right
	 * half, and holding each accepted pair.
	 */
	private Map<String,CoppiaCorrente> coppieRecordMapNoInverse = new TreeMap<String,CoppiaCorrente>();
	

	@Override
	public void process() throws DBException, LormeRiaException {
	
		try {
			
			// BLOCCO STUFF
			
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			
			// Clear table
			ElaborazioneCorrenteArrayDBManager elab = new ElaborazioneCorrenteArrayDBManager();
			// Emptied first so the rows read back at the end come from this run's inserts.
			elab.clear();
			
			// 1. Leggo le coppie correnti
			// 2. Scarto le coppie il cui "REVERSE" e' gia' stato registrato
			ElaborazioneCoppieCorrenteReader coppieReader = new ElaborazioneCoppieCorrenteReader();
			coppieRecordList = coppieReader.getCoppieListCorrente();

			for (Iterator<CoppiaCorrente> iterator = coppieRecordList.iterator(); iterator.hasNext();) {
				CoppiaCorrente next = iterator.next();

				String coppiaIdentifier = next.getDeltaArray()[0].getR_gene()+next.getDeltaArray()[0].getR_sample()+next.getDeltaArray()[1].getR_gene()+next.getDeltaArray()[1].getR_sample();
				String coppiaIdentifierReverse = next.getDeltaArray()[1].getR_gene()+next.getDeltaArray()[1].getR_sample()+next.getDeltaArray()[0].getR_gene()+next.getDeltaArray()[0].getR_sample();

				// Example: (G1,t1)-(G2,t1) is stored under G1t1G2t1. When (G2,t1)-(G1,t1) arrives,
				// its reverse key G1t1G2t1 is found, so only the first order met is kept.
				if (coppieRecordMapNoInverse.get(coppiaIdentifierReverse)==null) {
					coppieRecordMapNoInverse.put(coppiaIdentifier, next);
					
					ArrayCorrente arrayCorrente = new ArrayCorrente();
					// Valorizzo i campi sx e dx della coppia e inserisco la riga nel db
					arrayCorrente.setSx_r_gene(next.getDeltaArray()[0].getR_gene());
					arrayCorrente.setSx_r_sample(next.getDeltaArray()[0].getR_sample());
					arrayCorrente.setSx_gene_expr_level(next.getDeltaArray()[0].getGene_expr_level());
					arrayCorrente.setDx_r_gene(next.getDeltaArray()[1].getR_gene());
					arrayCorrente.setDx_r_sample(next.getDeltaArray()[1].getR_sample());
					arrayCorrente.setDx_gene_expr_level(next.getDeltaArray()[1].getGene_expr_level());
					// buildSqlMap loads this row into the manager and insert writes it, so the two
					// calls must stay paired for each row.
					elab.buildSqlMap(arrayCorrente);
					elab.insert();
				}
				
			}
			
			// Rileggo le righe inserite
			ElaborazioneArrayCorrenteReader arrayReader = new ElaborazioneArrayCorrenteReader();
			// The returned list comes from the database, not from the objects built above.
			arrayRecordList = arrayReader.getArrayListCorrente();
			
			// END BLOCCO STUFF
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
	}
	
	
	public List<ArrayCorrente> getArrayList() {
		return arrayRecordList;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

}
