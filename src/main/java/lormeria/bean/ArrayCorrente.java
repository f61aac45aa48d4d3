/*
 * Holds one record made of an sx group and a dx group, each with an r_gene, an r_sample and a gene
 * expression level, plus one more value a. Every value is a plain String. Only getters and setters
 * are defined, so any parsing or checking of numbers is left to the code that fills or reads the
 * bean.
 */
package lormeria.bean;

import lormeria.db.Inserteable_itf;

import java.io.Serializable;

public class ArrayCorrente implements Table_itf, Inserteable_itf, Serializable {
	
	/**
	 * Java compares this UID only against serialized forms of this same class, so other beans
	 * sharing the value does not affect deserialization.
	 */
	private static final long serialVersionUID = -1945922604392767417L;
	private String 	sx_r_gene;
	private String 	sx_r_sample;
	private String 	sx_gene_expr_level;	
	private String 	dx_r_gene;
	private String 	dx_r_sample;
	private String 	dx_gene_expr_level;	
	/**
	 * No accessor relates a to the sx or dx fields; it is set and read on its own.
	 */
	private String 	a;
	
	//#########################################
	// GETTER/SETTER
	//#########################################
	public String getSx_r_gene() {
		return sx_r_gene;
	}
	public void setSx_r_gene(String sx_r_gene) {
		this.sx_r_gene = sx_r_gene;
	}
	public String getSx_r_sample() {
		return sx_r_sample;
	}
	public void setSx_r_sample(String sx_r_sample) {
		this.sx_r_sample = sx_r_sample;
	}
	public String getSx_gene_expr_level() {
		return sx_gene_expr_level;
	}
	public void setSx_gene_expr_level(String sx_gene_expr_level) {
		this.sx_gene_expr_level = sx_gene_expr_level;
	}
	public String getDx_r_gene() {
		return dx_r_gene;
	}
	public void setDx_r_gene(String dx_r_gene) {
		this.dx_r_gene = dx_r_gene;
	}
	public String getDx_r_sample() {
		return dx_r_sample;
	}
	public void setDx_r_sample(String dx_r_sample) {
		this.dx_r_sample = dx_r_sample;
	}
	public String getDx_gene_expr_level() {
		return dx_gene_expr_level;
	}
	public void setDx_gene_expr_level(String dx_gene_expr_level) {
		this.dx_gene_expr_level = dx_gene_expr_level;
	}
	public String getA() {
		return a;
	}
	public void setA(String a) {
		this.a = a;
	}
	
	
}
