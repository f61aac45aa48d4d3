/*
 * Maps one XML Row element onto four public string fields taken from the attributes Column1 to
 * Column4. GeneDescriptor gathers these rows under its LormeRia root.
 */
package lormeria.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import lormeria.db.Inserteable_itf;

/**
 * The class-level alias makes XStream read and write each instance as a Row element rather than
 * one named after the class.
 */
@XStreamAlias("Row")
public final class Gene implements gene_itf, Inserteable_itf {
	/**
	 * XStreamAsAttribute maps the field to an attribute of Row, not to a child element. The three
	 * fields below follow the same pattern.
	 */
	@XStreamAlias("Column1")
	@XStreamAsAttribute
	public String column1;
	
	@XStreamAlias("Column2")
	@XStreamAsAttribute
	public String column2;

	@XStreamAlias("Column3")
	@XStreamAsAttribute
	public String column3;

	@XStreamAlias("Column4")
	@XStreamAsAttribute
	public String column4;
	
	/**
	 * XStream calls this after unmarshalling to trim whitespace. A missing attribute leaves its
	 * field null, and it stays null.
	 */
	private Object readResolve() {
		this.column1 = this.column1 == null ? null : this.column1.trim();
		this.column2 = this.column2 == null ? null : this.column2.trim();
		this.column3 = this.column3 == null ? null : this.column3.trim();
		this.column4 = this.column4 == null ? null : this.column4.trim();
		return this;       
	}
	public String toString(){
		return "Gene [column1="+column1+", column2="+column2+", column3="+column3+", column4="+column4+"]"; 
	}
	
	
}
