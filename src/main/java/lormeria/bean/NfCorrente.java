/*
 * Holds one mediaGeometrica value for a sample, along with geni and gruppo strings. Nothing is
 * computed here. The values arrive already formed through the setters.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class NfCorrente implements Table_itf, Inserteable_itf, Serializable {
	private static final long serialVersionUID = -1945922604392767417L;
	private String sample;
	private String mediaGeometrica;
	private String geni;
	private String gruppo;
		
	public String getSample() {
		return sample;
	}
	public void setSample(String sample) {
		this.sample = sample;
	}
	public String getMediaGeometrica() {
		return mediaGeometrica;
	}
	public void setMediaGeometrica(String mediaGeometrica) {
		this.mediaGeometrica = mediaGeometrica;
	}
	public String getGeni() {
		return geni;
	}
	public void setGeni(String geni) {
		this.geni = geni;
	}
	public String getGruppo() {
		return gruppo;
	}
	/**
	 * The parameter is named idGruppo, but it is stored in gruppo exactly as given.
	 */
	public void setGruppo(String idGruppo) {
		this.gruppo = idGruppo;
	}
	
	/**
	 * The output lists sample, mediaGeometrica and geni only. The gruppo field does not appear in
	 * it.
	 */
	public String toString(){
		return "NfCorrente [sample="+sample+", mediaGeometrica="+mediaGeometrica+", geni="+geni+"]";
	}
	
}
