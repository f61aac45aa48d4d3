/*
 * Computes geometric-mean rows for growing sets of genes. It starts from the gene list returned by
 * getMaxGenes and, for each eliminated gene taken from the end of the list backwards, adds that
 * gene to the set. For each sample time it multiplies the set's expression values and takes the
 * n-th root. Each result is inserted with the group number v, so group v holds the starting genes
 * plus v + 1 eliminated ones.
 */
package lormeria;

import lormeria.bean.NfCorrente;
import lormeria.db.impl.ElaborazioneCorrenteNfDBManager;
import lormeria.db.impl.reader.ElaborazioneDeltaCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneEmmeCorrenteReader;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.util.LinkedList;
import java.util.List;

public class LormeRiaNfProcessor  implements LormeRiaProcessor_itf{
	private boolean success = false;
	private int iterazione = 0;
	/**
	 * Order matters: process reads this list from its last entry backwards.
	 */
	private List<String> elencoGeniEliminati = new LinkedList<String>();

	/**
	 * Keeps the caller's list itself, which getElencoEliminati returns later.
	 */
	public LormeRiaNfProcessor(List<String> elencoGeniEliminati) {
		this.elencoGeniEliminati = elencoGeniEliminati;
	}
	
	public void process() throws DBException , LormeRiaException{
		try{
			GenLog.L.info(getClass().getSimpleName() + " START stuff");
			//elimino la precedente elaborazione corrente
			ElaborazioneCorrenteNfDBManager elab = new ElaborazioneCorrenteNfDBManager();
			elab.clear();

			//pendo la prima riga
			ElaborazioneEmmeCorrenteReader elaborazioneEmmeCorrenteReader = new ElaborazioneEmmeCorrenteReader();
			// The returned list is extended in place on every pass of the outer loop, so it must
			// accept add.
			List<String> genesTwoLastGeneList = elaborazioneEmmeCorrenteReader.getMaxGenes();
			
			for (int v = 0; v < this.elencoGeniEliminati.size(); v++) {
				//add single and count
				genesTwoLastGeneList.add(elencoGeniEliminati.get(elencoGeniEliminati.size()-(1 + v)));
				ElaborazioneDeltaCorrenteReader elaborazioneDeltaCorrenteReader = new ElaborazioneDeltaCorrenteReader();
				// A new reader is created and the sample times are read again for each group.
				List<String> tempiLista = elaborazioneDeltaCorrenteReader.getTempiLista();
				for (int i = 0; i < tempiLista.size(); i++) {
					//formata la lista temp-gene cerco l'array dei valori
					double[] dub = new double[genesTwoLastGeneList.size()];
					for (int g = 0; g < genesTwoLastGeneList.size(); g++) {
						String gexpr = elaborazioneDeltaCorrenteReader.getGexpr(tempiLista.get(i), genesTwoLastGeneList.get(g));
						// Double.parseDouble throws on null or non-numeric text.
						dub[g] = Double.parseDouble(gexpr);
					}
					//make the job
					double valoriMoltiplicati = dub[0];
					// Starts from dub[0] and multiplies in every later entry, so all n values are
					// included.
					for (int k = 1; k <= dub.length -1 ; k++) {
						valoriMoltiplicati = valoriMoltiplicati * dub[k];
					}
					
					//=((E4*F4*G4*H4)^(1/4));
					double esponente = 1.0 / dub.length;
					
					// Product of the n values raised to 1/n. For example, 2*8 = 16 with
					// exponent 0.5 gives 4.
					double mediaGeometrica = Math.pow(valoriMoltiplicati, esponente);
					NfCorrente nfc = new NfCorrente();
					nfc.setSample(tempiLista.get(i));
					nfc.setMediaGeometrica(String.valueOf(mediaGeometrica));
					// Stores the gene list in List.toString form, for example "[X, Y, Z]".
					nfc.setGeni(genesTwoLastGeneList.toString());
					nfc.setGruppo(String.valueOf(v));
					elab.buildSqlMap(nfc);
					elab.insert();
				}
			}
			success = true;
			GenLog.L.info(getClass().getSimpleName() + " END stuff");
			GenLog.L.info(getClass().getSimpleName() + " done");
		}
		catch (java.lang.Throwable t) {
			new LormeRiaException(t);//runta selvagge
		} 
	}
	/**
	 * Looks up the gene with the highest value for the iteration held in iterazione, which stays 0
	 * in this class; returns "" if the read throws.
	 */
	protected String calcolaGeneDaEscludere() {
		String ret = "";
		try {
			ElaborazioneEmmeCorrenteReader reader = new ElaborazioneEmmeCorrenteReader();
			ret = reader.getGeneNameForMaxEmmeOnIteration(iterazione);
		}catch (java.lang.Throwable t) {
			new LormeRiaException(t);//runta selvagge
		}
		return ret;
	}
	public boolean isSuccess() {
		return success;
	}
	/**
	 * Runs process with ten fixed gene names; the last one added is the first to join the set.
	 */
	public static void main(String[] args) {
		try{
			LinkedList<String> pippo = new LinkedList<String>();
			pippo.add("HPRT1");
			pippo.add("ACTB");
			pippo.add("PPIA");
			pippo.add("B2M");
			pippo.add("YWHAZ");
			pippo.add("GUSB");
			pippo.add("RPL0");
			pippo.add("UBC");
			pippo.add("GAPDH");
			pippo.add("RPL13A");
			
			LormeRiaNfProcessor lormeriaNfProcessor = new LormeRiaNfProcessor(pippo);
			lormeriaNfProcessor.process();
		} 
		catch (Throwable e) {
			e.printStackTrace();
		}
	}
	public List<String> getElencoEliminati() {
		return elencoGeniEliminati;
	}
}
