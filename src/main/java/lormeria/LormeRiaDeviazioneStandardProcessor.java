package lormeria;

import lormeria.bean.ArrayCorrente;
import lormeria.bean.DeviazioneCorrente;
import lormeria.db.impl.ElaborazioneCorrenteDeviazioneStandardDBManager;
import lormeria.db.impl.reader.ElaborazioneArrayCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes one standard deviation of A per SX_R_GENE/DX_R_GENE pair found in the ARRAY table, tagged
 * with the iteration number.
 */
public class LormeRiaDeviazioneStandardProcessor implements LormeRiaProcessor_itf {	
	
	private boolean success = false;
	private List<DeviazioneCorrente> deviazioneRecordList = new LinkedList<DeviazioneCorrente>();
	/**
	 * Never reset, so values from earlier process calls stay in the map.
	 */
	private Map<String,String> mappaGeniGrouped = new TreeMap<String,String>();

	
	/**
	 * Every row written by one process call carries this same number. Set it with
	 * setIterarionNumber before process().
	 */
	private int iteration_number = 1; // parte da 1
	
	@Override
    public void process() throws DBException, LormeRiaException {
    
    	// Clear dell'elaboratore
    	ElaborazioneCorrenteDeviazioneStandardDBManager deviazioneDBManager = new ElaborazioneCorrenteDeviazioneStandardDBManager();
    	// Runs outside the try, so a failure here reaches the caller instead of just leaving
    	// success false.
    	deviazioneDBManager.clear();
    	
    	try {
			
			// BLOCCO STUFF
			
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			
			// Carico la tabella ARRAY interamente
			// Raggruppo in una TreeMap i valori A per coppia di geni (SX_R_GENE@DX_R_GENE),
			// i quali concorrono al calcolo della deviazione standard
			ElaborazioneArrayCorrenteReader arrayReader = new ElaborazioneArrayCorrenteReader();

			// DeviazioneCorrente ( nr_iterazione, sx_r_gene, dx_r_gene, deviazioneStandard )
			List<ArrayCorrente> arrayListCorrente = arrayReader.getArrayListCorrente();
			String key = "";

			// Raggruppo
			for (Iterator<ArrayCorrente> iterator = arrayListCorrente.iterator(); iterator.hasNext();) {
				ArrayCorrente next = iterator.next();
				// The pair key is split later at the first '@', so the sx gene must not contain
				// '@'. For example, "G1@G2" splits into "G1" and "G2".
				key = next.getSx_r_gene()+"@"+next.getDx_r_gene();
				
				if (mappaGeniGrouped.get(key)!=null) {
					String valore = mappaGeniGrouped.get(key)+"," + next.getA(); // Tutti i valori A della coppia, separati da virgola
					mappaGeniGrouped.put(key, valore);
				}
				else {
					mappaGeniGrouped.put(key, next.getA()); // Il primo elemento
				}
			}
			
			// Ora che ho il raggruppamento delle coppie, ed un elenco delle stesse, scorro le chiavi
			// Utilizzo un "counter" per continuare a pescare le chiavi dalla nuova lista
			List<String> key2 = new LinkedList<String>();
			// TreeMap keys come out sorted, so rows are written in sorted key order.
			for (Iterator<String> iterator = mappaGeniGrouped.keySet().iterator(); iterator.hasNext();) {
				key2.add(iterator.next());
				
			}
			
			for (int x=0;x<mappaGeniGrouped.size();x++) {
				
				key=key2.get(x); // SX_R_GENE+"@"+DX_R_GENE
				
				String sxGene = key.substring(0, key.indexOf("@"));
				String dxGene = key.substring(key.indexOf("@")+1, key.length());
				
				arrayReader = new ElaborazioneArrayCorrenteReader();
				
				// The blank columns only fill the bean's fields. The single aggregate row carries
				// the standard deviation in A, read below with get(0).
				arrayReader.setWhat(" '' as DX_R_GENE,'' as DX_R_SAMPLE,'' as DX_GENE_EXPR_LEVEL,'' as SX_R_GENE,'' as SX_R_SAMPLE, '' as SX_GENE_EXPR_LEVEL, stdev(A) AS A ");
				// Raddoppio gli apici per non spezzare il letterale SQL
				arrayReader.setWhereCondition(" WHERE SX_R_GENE='"+sxGene.replace("'", "''")+"' AND DX_R_GENE='"+dxGene.replace("'", "''")+"' ");

				List<ArrayCorrente> arrayListForCoupleCorrente = arrayReader.getArrayListCorrente(); 
				
				ElaborazioneCorrenteDeviazioneStandardDBManager elab = new ElaborazioneCorrenteDeviazioneStandardDBManager();

				// DeviazioneCorrente
				// nr_iterazione -
				// sx_r_gene -
				// dx_r_gene - 
				// deviazioneStandard
				DeviazioneCorrente devCorr = new DeviazioneCorrente();
				devCorr.setNr_iterazione(String.valueOf(iteration_number));
				devCorr.setSx_r_gene(sxGene);
				devCorr.setDx_r_gene(dxGene);
				devCorr.setDeviazioneStandard(arrayListForCoupleCorrente.get(0).getA());
				
				elab.buildSqlMap(devCorr);
				elab.insert();
				deviazioneRecordList.add(devCorr);
			}
			
			
			// END BLOCCO STUFF
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
    	
    }
    
    public List<DeviazioneCorrente> getVariazioneList() {
    	return deviazioneRecordList;
    }

	@Override
	public boolean isSuccess() {
		return success;
	}

	public void setIterarionNumber(int iterazioneNum) {
		iteration_number = iterazioneNum;
		
	}
	
}
