/*
 * Holds one row that combines four gene readings. Readings 1 and 2 carry the _sx suffix and
 * readings 3 and 4 carry _dx. Each reading has a gene, a time and a gexp value. The row also has
 * an id and two more values, r and e. Every field is a String with a final getter and setter, and
 * there is no other behaviour apart from toString.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class QuadruplaCorrente implements Table_itf, Inserteable_itf, Serializable {
	
	private static final long serialVersionUID = -1945922604392767417L;
	private String 	id;
	/**
	 * Each numbered reading uses three fields with the same number, so gene1_sx, time1_sx and
	 * gexp1_sx belong together. Keep all three aligned when adding or moving a reading.
	 */
	private String 	gene1_sx;
	private String 	time1_sx;
	private String 	gexp1_sx;
	private String 	gene2_sx;
	private String 	time2_sx;
	private String 	gexp2_sx;
	private String 	gene3_dx;
	private String 	time3_dx;	
	private String 	gexp3_dx;
	private String 	gene4_dx;
	private String 	time4_dx;
	private String 	gexp4_dx;
	/**
	 * r and e are not tied to any single numbered reading by the code. They are set and read only
	 * through their own accessors.
	 */
	private String 	r;
	private String 	e;
	
	/**
	 * All accessors are final, so subclasses cannot override how fields are read or written.
	 */
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getGene1_sx() {
		return gene1_sx;
	}
	public final void setGene1_sx(String gene1_sx) {
		this.gene1_sx = gene1_sx;
	}
	public final String getTime1_sx() {
		return time1_sx;
	}
	public final void setTime1_sx(String time1_sx) {
		this.time1_sx = time1_sx;
	}
	public final String getGexp1_sx() {
		return gexp1_sx;
	}
	public final void setGexp1_sx(String gexp1_sx) {
		this.gexp1_sx = gexp1_sx;
	}
	public final String getGene2_sx() {
		return gene2_sx;
	}
	public final void setGene2_sx(String gene2_sx) {
		this.gene2_sx = gene2_sx;
	}
	public final String getTime2_sx() {
		return time2_sx;
	}
	public final void setTime2_sx(String time2_sx) {
		this.time2_sx = time2_sx;
	}
	public final String getGexp2_sx() {
		return gexp2_sx;
	}
	public final void setGexp2_sx(String gexp2_sx) {
		this.gexp2_sx = gexp2_sx;
	}
	public final String getGene3_dx() {
		return gene3_dx;
	}
	public final void setGene3_dx(String gene3_dx) {
		this.gene3_dx = gene3_dx;
	}
	public final String getTime3_dx() {
		return time3_dx;
	}
	public final void setTime3_dx(String time3_dx) {
		this.time3_dx = time3_dx;
	}
	public final String getGexp3_dx() {
		return gexp3_dx;
	}
	public final void setGexp3_dx(String gexp3_dx) {
		this.gexp3_dx = gexp3_dx;
	}
	public final String getGene4_dx() {
		return gene4_dx;
	}
	public final void setGene4_dx(String gene4_dx) {
		this.gene4_dx = gene4_dx;
	}
	public final String getTime4_dx() {
		return time4_dx;
	}
	public final void setTime4_dx(String time4_dx) {
		this.time4_dx = time4_dx;
	}
	public final String getGexp4_dx() {
		return gexp4_dx;
	}
	public final void setGexp4_dx(String gexp4_dx) {
		this.gexp4_dx = gexp4_dx;
	}
	public final String getR() {
		return r;
	}
	public final void setR(String r) {
		this.r = r;
	}
	public final String getE() {
		return e;
	}
	public final void setE(String e) {
		this.e = e;
	}
	
	/**
	 * Prints the id, then the twelve reading fields in order 1 to 4, then r and e. Unset fields
	 * print as null.
	 */
	public String toString(){
		return "QuadrupleCorrente [id="+id+", gene1_sx="+gene1_sx+", time1_sx="+time1_sx+", gexp1_sx="+gexp1_sx+", gene2_sx="+gene2_sx+", time2_sx="+time2_sx+", gexp2_sx="+gexp2_sx+", gene3_dx="+gene3_dx+", time3_dx="+time3_dx+", gexp3_dx="+gexp3_dx+", gene4_dx="+gene4_dx+", time4_dx="+time4_dx+", gexp4_dx="+gexp4_dx+", r="+r+", e="+e+"]";
	}
	
	

}
