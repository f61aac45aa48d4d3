/*
 * Holds one row of twelve string fields. A t_ group and an r_ group each carry gene, tipo, sample
 * and media. Between them sits space, and after them come tr_delta and gene_expr_level. No value
 * is converted or checked here. CoppiaCorrente groups these rows into arrays.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class DeltaCorrente implements Table_itf, Inserteable_itf, Serializable {
	
	private static final long serialVersionUID = -1945922604392767417L;
	/**
	 * id is a String like every other field, so callers must parse it themselves to sort or
	 * compare it as a number.
	 */
	private String 	id;
	private String 	t_gene;
	private String 	t_tipo;
	private String 	t_sample;
	private String 	t_media;
	private String 	space;
	private String 	r_gene;
	private String 	r_tipo;	
	private String 	r_sample;
	private String 	r_media;	
	private String 	tr_delta;
	private String 	gene_expr_level;
	
	

	

	//#########################################
	// GETTER/SETTER
	//#########################################
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getT_gene() {
		return t_gene;
	}
	public void setT_gene(String t_gene) {
		this.t_gene = t_gene;
	}
	public String getT_tipo() {
		return t_tipo;
	}
	public void setT_tipo(String t_tipo) {
		this.t_tipo = t_tipo;
	}
	public String getT_sample() {
		return t_sample;
	}
	public void setT_sample(String t_sample) {
		this.t_sample = t_sample;
	}
	public String getT_media() {
		return t_media;
	}
	public void setT_media(String t_media) {
		this.t_media = t_media;
	}
	public String getSpace() {
		return space;
	}
	public void setSpace(String space) {
		this.space = space;
	}
	public String getR_gene() {
		return r_gene;
	}
	public void setR_gene(String r_gene) {
		this.r_gene = r_gene;
	}
	public String getR_tipo() {
		return r_tipo;
	}
	public void setR_tipo(String r_tipo) {
		this.r_tipo = r_tipo;
	}
	public String getR_sample() {
		return r_sample;
	}
	public void setR_sample(String r_sample) {
		this.r_sample = r_sample;
	}
	public String getR_media() {
		return r_media;
	}
	public void setR_media(String r_media) {
		this.r_media = r_media;
	}
	public String getTr_delta() {
		return tr_delta;
	}
	public void setTr_delta(String tr_delta) {
		this.tr_delta = tr_delta;
	}
	public String getGene_expr_level() {
		return gene_expr_level;
	}
	public void setGene_expr_level(String gene_expr_level) {
		this.gene_expr_level = gene_expr_level;
	}
	
	
	/**
	 * Prints all twelve fields in declaration order, and string concatenation writes unset ones as
	 * null. For example, a row with only id set to 7 prints "DeltaCorrente [id=7, t_gene=null,
	 * ...]".
	 */
	public String toString(){
		return "DeltaCorrente [id="+id+", t_gene="+t_gene+", t_tipo="+t_tipo+", t_sample="+t_sample+", t_media="+t_media+", space="+space+", r_gene="+r_gene+", r_tipo="+r_tipo+", r_sample="+r_sample+", r_media="+r_media+", tr_delta="+tr_delta+", gene_expr_level="+gene_expr_level+"]";
	}
	
}
