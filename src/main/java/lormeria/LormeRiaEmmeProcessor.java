package lormeria;

import lormeria.bean.EmmeCorrente;
import lormeria.bean.EmmeDeviazioneCorrente;
import lormeria.db.impl.ElaborazioneCorrenteEmmeDBManager;
import lormeria.db.impl.reader.ElaborazioneDeviazioneCorrenteForEmmeReader;
import lormeria.db.impl.reader.ElaborazioneEmmeCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Computes, for each gene, the sum of its deviation values divided by the gene count minus one,
 * and stores it for the current iteration. It then drops the gene picked by calcolaGeneDaEscludere
 * and recurses until only two genes remain.
 */
public class LormeRiaEmmeProcessor  implements LormeRiaProcessor_itf{
	private boolean success = false;
	private int iterazione = 0;
	private String geneDaEliminare = "";
	/**
	 * Comma-separated list of quoted gene names. The leading quoted blank keeps the list
	 * non-empty, so each excluded name can be appended with a leading comma.
	 */
	private String geneDaEliminareForSQL = " '' ";//blank
	private String nomeGeneCorrente = "";
	/**
	 * A field shared by every recursive call on this instance, so it has to be cleared before each
	 * recursion.
	 */
	private Set<String> set = new HashSet<String>();//senza doppioni
	private List<String> elencoGeniEliminati = new LinkedList<String>();

	public void process() throws DBException , LormeRiaException{
		try{
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			//elimino la precedente elaborazione corrente
			ElaborazioneCorrenteEmmeDBManager elab = new ElaborazioneCorrenteEmmeDBManager();
			// Only the outermost call clears stored results, so rows from earlier iterations
			// survive the recursive calls.
			if(iterazione == 0){
				elab.clear();
			}			
			//prendo tutti i gruppi dal sistema su db
			ElaborazioneDeviazioneCorrenteForEmmeReader deviazioneReader = new ElaborazioneDeviazioneCorrenteForEmmeReader();
			// The accumulated exclusion list, wrapped in parentheses, is the reader's condition.
			deviazioneReader.setWhereCondtion(" (" + geneDaEliminareForSQL + ") ");
			List<EmmeDeviazioneCorrente> emmeDevListCorrente = deviazioneReader.getDeviazioneListCorrente();

			//prima iterazione
			//prendo i geni
			Iterator<EmmeDeviazioneCorrente> devIterator = emmeDevListCorrente.iterator();
			while (devIterator.hasNext()) {
				EmmeDeviazioneCorrente devElement = devIterator.next();
				set.add(devElement.getGene());
			}
			
			//seconda iterazione m-1
			GenLog.L.info(this.getClass().getSimpleName() + " prima: " + set.size());
			GenLog.L.info(this.getClass().getSimpleName() + " tolgo: " + this.geneDaEliminare);
			GenLog.L.info(this.getClass().getSimpleName() + " dopo: " + set.size());
			List<String> valori = new LinkedList<String>();
			Map<String,List<String>> mappa = new TreeMap<String, List<String>>();
			Iterator<String> iterator = set.iterator();
			while (iterator.hasNext()) {
				nomeGeneCorrente = iterator.next();
				//per ogni valore cerco i valori corrispondenti (saranno m-1 per ogni gene corrente)
				Iterator<EmmeDeviazioneCorrente> innerIterator = emmeDevListCorrente.iterator();
				while (innerIterator.hasNext()) {
					EmmeDeviazioneCorrente emmeDeviazioneCorrente = innerIterator.next();
					String geneTemp = emmeDeviazioneCorrente.getGene();
					String devTemp = emmeDeviazioneCorrente.getDeviazioneStandard();
					//per ogni gene cerco
					if(nomeGeneCorrente.equals(geneTemp)){
						GenLog.L.info(this.getClass().getSimpleName() + " uguali=" + geneTemp + " --- " + devTemp);
						valori.add(devTemp);
					}
				}
				//devodere per m-1
				int valoriCount = valori.size();
				// Every gene in set came from emmeDevListCorrente, so valori holds at least one
				// value here.
				BigDecimal bd = new BigDecimal(valori.get(0));
				for (int i = 1; i < valoriCount ; i++) {
					BigDecimal bdd = new BigDecimal(valori.get(i));
					bd = bd.add(bdd);
				}
				// Scale is 10 with half-even rounding. For example, a sum of 3 over 4 genes gives
				// 3/3 = 1.0000000000. A single gene makes the divisor zero and throws
				// ArithmeticException.
				BigDecimal bigDivisoNrGeniMenoUno = bd.divide(new BigDecimal(set.size()-1),10, RoundingMode.HALF_EVEN);
				EmmeCorrente emmeCorrente = new EmmeCorrente();
				emmeCorrente.setGene(nomeGeneCorrente);
				emmeCorrente.setNr_iterazione(String.valueOf(iterazione));
				emmeCorrente.setEmme(bigDivisoNrGeniMenoUno.toPlainString());
				elab.buildSqlMap(emmeCorrente);
				elab.insert();
				
				mappa.put(nomeGeneCorrente, valori);
				valori.clear();
			}
			
			
			//prepare for recursion
			if(set.size() > 2){
				//c'è qualcosa su cui girare
				geneDaEliminare = calcolaGeneDaEscludere();
				// Each level excludes one more gene and increments iterazione, so recursion depth
				// is the initial gene count minus two.
				geneDaEliminareForSQL = geneDaEliminareForSQL + ",'" + geneDaEliminare.replace("'", "''") + "' ";
				elencoGeniEliminati.add(geneDaEliminare);
				iterazione++;
				// Without clearing, the set would still hold the gene just excluded.
				set.clear();
				// Only the innermost call sets success, so a failure there leaves it false; when
				// this returns, the outer frame logs its end.
				this.process();

			}else{
				//SOLO 2
				GenLog.L.info(this.getClass().getSimpleName() + " M calcolato correttamente.");
				//NORMALE
				success = true;
			}
			GenLog.L.info(this.getClass().getSimpleName() + " END stuff");
			GenLog.L.info(this.getClass().getSimpleName() + " done");
		}catch (java.lang.Throwable t) {
			new LormeRiaException(t);//runta selvagge
		}
	}
	/**
	 * Name of the gene with the highest stored value for the current iteration. A failed read
	 * throws, so process stops instead of recursing without excluding a gene.
	 */
	protected String calcolaGeneDaEscludere() throws LormeRiaException {
		String ret = "";
		try {
			ElaborazioneEmmeCorrenteReader reader = new ElaborazioneEmmeCorrenteReader();
			ret = reader.getGeneNameForMaxEmmeOnIteration(iterazione);
		}catch (java.lang.Throwable t) {
			throw new LormeRiaException(t);//runta selvagge
		}
		return ret;
	}
	public boolean isSuccess() {
		return success;
	}
	public static void main(String[] args) {
		try{
			LormeRiaEmmeProcessor lormeriaEmmeProcessor = new LormeRiaEmmeProcessor();
			lormeriaEmmeProcessor.process();
		} 
		catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * Genes in the order they were excluded, first excluded first.
	 */
	public List<String> getElencoEliminati() {
		return elencoGeniEliminati;
	}

}
