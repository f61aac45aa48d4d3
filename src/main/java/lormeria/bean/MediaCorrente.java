/*
 * Holds one media value together with the sample, gene and tipo it belongs to, all as strings.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

/**
 * Unlike most of the beans in this package, this class is final and does not implement
 * Serializable.
 */
public final class MediaCorrente implements Table_itf, Inserteable_itf {
	private String media;
	private String sample;
	private String gene;
	private String tipo;
	public String getMedia() {
		return media;
	}
	public void setMedia(String media) {
		this.media = media;
	}
	public String getSample() {
		return sample;
	}
	public void setSample(String sample) {
		this.sample = sample;
	}
	public String getGene() {
		return gene;
	}
	public void setGene(String gene) {
		this.gene = gene;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	
	/**
	 * Prints all four fields, and any unset field appears as null.
	 */
	public String toString(){
		return "MediaCorrente [media="+media+", sample="+sample+", gene="+gene+", tipo="+tipo+"]";
	}
}
