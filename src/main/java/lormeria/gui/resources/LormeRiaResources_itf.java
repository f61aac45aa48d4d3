/*
 * Constants for resource paths, which start with "./" and so resolve against the working
 * directory, plus a comma-separated list of admitted file-name patterns.
 */
package lormeria.gui.resources;

/**
 * 
 * Percorsi delle risorse del programma.
 * 
 */
public interface LormeRiaResources_itf {

	public static final String EXT_DIR_NAME = "ext";
	public static final String PRGM_ICON = "./res/dna-helix-48.png";
	public static final String TAB_ICON = "./res/dna-helix-16.png";
	public static final String FILE_XLS_OUT = "./EXCEL/GeneNormalization.xls";
	public static final String FILE_NAME_EXT_ADMITTED = "*.xml,*.xls,*.xlsx";	
}
