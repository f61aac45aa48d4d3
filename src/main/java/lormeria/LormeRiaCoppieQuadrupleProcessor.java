/*
 * Turns the stored delta records into pairs and quadruples and writes both to their tables. It
 * groups the records into one list per run of equal gene, hands those lists to a
 * CoppieQuadrupleGenerator, and inserts every pair. It then clears the quadruple table and inserts
 * the quadruples that the same generator builds from its own pair list. success becomes true only
 * when all steps finish, and the getters return null until process has run.
 */
package lormeria;

import lormeria.bean.CoppiaCorrente;
import lormeria.bean.DeltaCorrente;
import lormeria.bean.QuadruplaCorrente;
import lormeria.db.impl.ElaborazioneCorrenteCoppieDBManager;
import lormeria.db.impl.ElaborazioneCorrenteQuadrupleDBManager;
import lormeria.db.impl.reader.ElaborazioneDeltaCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LormeRiaCoppieQuadrupleProcessor implements LormeRiaProcessor_itf {
	
	private boolean success = false;
	
	
	List<DeltaCorrente> deltaRecords = null;
	List<QuadruplaCorrente> quadrupleCorrente  = null;
	/**
	 * Grouped records, one inner list per gene run, and the input to the generator.
	 */
	List<List<DeltaCorrente>> deltaRecordsGlobal = new LinkedList<List<DeltaCorrente>>();
	List<DeltaCorrente[]> coppieArray = null;
	
	
	public LormeRiaCoppieQuadrupleProcessor() {
	}
	

	@Override
	public void process() throws DBException, LormeRiaException {
		
		try {
			
			// BLOCCO STUFF
			
			GenLog.L.info(getClass().getSimpleName() + " START stuff");

			// Clear table
			ElaborazioneCorrenteCoppieDBManager elab = new ElaborazioneCorrenteCoppieDBManager();
			elab.clear();

			// 1. ottengo dal DB tutti i record di DeltaCorrente
			// 2. divido il contenuto in liste di lista dinamiche, una per gene
			
			int count = 0;
			String currentGene;
			String currentGeneTemp = "";

			List<DeltaCorrente> lista = new LinkedList<DeltaCorrente>();
			ElaborazioneDeltaCorrenteReader deltaReader = new ElaborazioneDeltaCorrenteReader();
			deltaRecords = deltaReader.getDeltaTargetReferenceList();
			
			for (Iterator<DeltaCorrente> iterator = deltaRecords.iterator(); iterator.hasNext();) {
				DeltaCorrente deltaCorrente = iterator.next();
				currentGene = deltaCorrente.getR_gene();

				// Only adjacent records are grouped, so the reader's order matters: genes A,A,B,A
				// give three lists, [A,A], [B] and [A].
				if (currentGeneTemp.equals(currentGene)) {
					lista.add(deltaCorrente);
				}
				else {
					// count>0 skips the empty list created before the first record.
					if (count>0) deltaRecordsGlobal.add(lista);
					lista = new LinkedList<DeltaCorrente>(); // nuova lista					
					lista.add(deltaCorrente);


				}
				
				currentGeneTemp = currentGene; // store del contesto corrente
				count++;
			} 
			// With no delta records this still adds one empty list, so no pairs are made and
			// generaQuadruple throws, leaving success false.
			deltaRecordsGlobal.add(lista); // Aggiungo l'ultima lista perche' non viene gestita dal ciclo
			
			GenLog.L.info(getClass().getSimpleName() + " Builded lists of:" + deltaRecordsGlobal.size() + " reference genes.");
			
				// Invoco il generatore di coppie
				CoppieQuadrupleGenerator coppieQuadGenerator = new CoppieQuadrupleGenerator(deltaRecordsGlobal);
				coppieArray = coppieQuadGenerator.generaCoppie();
				
				// Per ogni coppia (delta1,delta2) salvo sul DB
				for (Iterator<DeltaCorrente[]> iterator = coppieArray.iterator(); iterator.hasNext();) {
					CoppiaCorrente coppiaSer = new CoppiaCorrente();
					// Both orders of each pair are inserted, since the generator emits (d1,d2) and
					// (d2,d1) alike.
					coppiaSer.setDeltaArray(iterator.next());
					elab.buildSqlMap(coppiaSer);
					elab.insert();
				}
				
				ElaborazioneCorrenteQuadrupleDBManager elabQuadruple = new ElaborazioneCorrenteQuadrupleDBManager();
				elabQuadruple.clear(); // clear
				
				// Il generatore di quadruple deve lavorare necessariamente a seguito della generazione delle coppie
				quadrupleCorrente = coppieQuadGenerator.generaQuadruple();
				
				for (QuadruplaCorrente quadruplaCorrente : quadrupleCorrente) {
					elabQuadruple.buildSqlMap(quadruplaCorrente);
					elabQuadruple.insert();
				}
			
			// END BLOCCO STUFF
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
		
		
	}
	
	public List<DeltaCorrente[]> getCoppie() {
		return coppieArray;
	}
	
	public List<QuadruplaCorrente> getQuadrupleCorrente() {
		return quadrupleCorrente;
	}
	@Override
	public boolean isSuccess() {
		return success;
	}
}
