/*
 * Holds one emme value for one gene at one iteration, keyed by nr_iterazione plus gene, with every
 * value kept as a String. It has the same key fields as EmmeDeviazioneCorrente.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class EmmeCorrente implements Table_itf, Inserteable_itf, Serializable {

	//#########################################
	// VARIABLES
	//#########################################
	private static final long serialVersionUID = -1945922604392767417L;
	private String nr_iterazione;
	private String gene;
	/**
	 * Kept as text, so callers must parse it before doing any arithmetic with it.
	 */
	private String emme;
	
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
	public String getEmme() {
		return emme;
	}
	public void setEmme(String emme) {
		this.emme = emme;
	}	
	
	

}
