/*
 * Holds one vn value linked to two groups, gruppoA and gruppoB, all as strings. Each row therefore
 * relates one pair of groups.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class VnCorrente implements Table_itf, Inserteable_itf, Serializable {

	//#########################################
	// VARIABLES
	//#########################################
	private static final long serialVersionUID = -1945922604392767417L;
	/**
	 * Kept as text. Any numeric comparison of vn values needs parsing by the caller.
	 */
	private String vn;
	private String gruppoA;
	private String gruppoB;
	
	//#########################################
	// GETTER/SETTER
	//#########################################
	public String getVn() {
		return vn;
	}
	public void setVn(String vn) {
		this.vn = vn;
	}
	public String getGruppoA() {
		return gruppoA;
	}
	public void setGruppoA(String gruppoA) {
		this.gruppoA = gruppoA;
	}
	public String getGruppoB() {
		return gruppoB;
	}
	public void setGruppoB(String gruppoB) {
		this.gruppoB = gruppoB;
	}
	
	/**
	 * Prints all three fields, and unset ones appear as null. For example, a bean with only vn set
	 * to 2 prints "VnCorrente [vn=2, gruppoA=null, gruppoB=null]".
	 */
	public String toString(){
		return "VnCorrente [vn="+vn+", gruppoA="+gruppoA+", gruppoB="+gruppoB+"]";
	}
	
}
