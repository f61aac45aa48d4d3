/*
 * Holds one deviazioneStandard value for a single gene at a single iteration. It uses the same
 * nr_iterazione and gene keys as EmmeCorrente, so rows of the two beans can be matched on that
 * pair.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class EmmeDeviazioneCorrente implements Table_itf, Inserteable_itf, Serializable {

	//#########################################
	// VARIABLES
	//#########################################
	private static final long serialVersionUID = -1945922604392767417L;
	private String nr_iterazione;
	private String gene;
	/**
	 * Stored as a String, so it is not parsed or range-checked when it is set.
	 */
	private String deviazioneStandard;
	
	//#########################################
	// GETTER/SETTER
	//#########################################
	public String getNr_iterazione() {
		return nr_iterazione;
	}
	public void setNr_iterazione(String nr_iterazione) {
		this.nr_iterazione = nr_iterazione;
	}
	public String getGene() {
		return gene;
	}
	public void setGene(String gene) {
		this.gene = gene;
	}
	public String getDeviazioneStandard() {
		return deviazioneStandard;
	}
	public void setDeviazioneStandard(String deviazioneStandard) {
		this.deviazioneStandard = deviazioneStandard;
	}
	

}
