/*
 * Holds one row per pair of genes at a given iteration: nr_iterazione, an sx_r_gene, a dx_r_gene
 * and the deviazioneStandard computed for that pair, all as strings.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class DeviazioneCorrente implements Table_itf, Inserteable_itf, Serializable {
	
	private static final long serialVersionUID = -1945922604392767417L;
	private String 	nr_iterazione;
	private String 	sx_r_gene;
	private String 	dx_r_gene;
	private String 	deviazioneStandard;
	
	//#########################################
	// GETTER/SETTER
	//#########################################
	public final String getNr_iterazione() {
		return nr_iterazione;
	}
	public final void setNr_iterazione(String nr_iterazione) {
		this.nr_iterazione = nr_iterazione;
	}
	public final String getSx_r_gene() {
		return sx_r_gene;
	}
	public final void setSx_r_gene(String sx_r_gene) {
		this.sx_r_gene = sx_r_gene;
	}
	public final String getDx_r_gene() {
		return dx_r_gene;
	}
	public final void setDx_r_gene(String dx_r_gene) {
		this.dx_r_gene = dx_r_gene;
	}
	public final String getDeviazioneStandard() {
		return deviazioneStandard;
	}
	public final void setDeviazioneStandard(String deviazioneStandard) {
		this.deviazioneStandard = deviazioneStandard;
	}
	
	

}
