/*
 * Pool of user-interface strings: menu labels, button and panel captions, status and error
 * messages, and the column-header arrays for the program's tables. Classes implement this
 * interface to use the constants unqualified, as TableModel_base and LormeRiaCreditsFrame do.
 */
package lormeria.gui.resources;

/**
 * 
 * Risorse di testo presenti nel JAR.
 * 
 */
public interface LormeRiaTextLabels_itf {

	public static final String LOCAL_GOD = "Marbi";
	public static final String PRGM_TITLE = "Gene Statistics (Verdi 2.0)";
	/**
	 * Each of the three credit blocks ends with a newline, so LormeRiaCreditsFrame can concatenate
	 * them with no separators.
	 */
	public static final String CREDITS_INFO =
			"Software developers:\n" +
			"Anna Verdi - anna.verdi@mail.example\n" +
			"Marco Bianchi - marco.bianchi@mail.example\n";
	public static final String WHAT_THIS_DO =
			"Based on case study : \n" +
			"Accurate normalization of real-time quantitative RT-PCR data by geometric averaging of multiple internal control genes.\n";
	public static final String AUTHORS =
			"Study authors: \n" +
			"Jo Vandesompele, Katleen De Preter, Filip Pattyn, Bruce Poppe, Nadine Van Roy, Anne De Paepe and Frank Speleman.\n";	
	
	/**
	 * Labels for the File, Option and info menus and their items; INFO is a single question mark.
	 */
	public static final String EXIT = "Exit";
	public static final String OPEN = "Open";	
	public static final String FILE = "File";
	public static final String OPTION = "Option";
	public static final String RESET = "Reset";
	public static final String INFO = "?";
	public static final String CREDITS = "Credits";
	public static final String BTN_SELECT = "Select";
	/**
	 * Captions for the buttons that run each processing step; several have a matching SUCCESS
	 * message further down.
	 */
	public static final String BTN_PROCESS = "Process File(s)";
	public static final String BTN_MDGEXPR = "Compute Average Delta GExpr.";	
	public static final String BTN_E = "Compute 2PM";
	public static final String BTN_ARRAY = "Generate Array";
	public static final String BTN_STD_DEV = "Compute Standard Deviation";
	public static final String BTN_EMME = "Compute GS";	
	public static final String BTN_NF = "Compute NF";
	public static final String BTN_VN = "Compute NG/n+1 ";
	public static final String BTN_PRNT_XLS = "Print Excel";
	public static final String BTN_OPEN_XLS = "Open Excel";
	/**
	 * Panel labels carry one space on each side, unlike the button captions.
	 */
	public static final String PAN_LABEL_XML = " XML,XLS Input ";
	public static final String PAN_LABEL_MDG = " Average Delta GExpr. ";
	public static final String PAN_LABEL_PAIRS = " Pairs ";
	public static final String PAN_LABEL_DOUBLE_PAIRS = " 2 Pairs ";
	public static final String PAN_LABEL_ARRAY = " Array ";
	public static final String PAN_LABEL_DEV_STD = " Standard Deviation ";
	public static final String PAN_LABEL_M = " GS ";
	public static final String PAN_LABEL_NF = " NF ";
	public static final String PAN_LABEL_VN = " NG ";
	public static final String PAN_LABEL_EXCLUSION_LIST = " Exclusion List ";	
	/**
	 * The message lists XML files, but LormeRiaWorkbookFactory rejects any path not ending in xls
	 * or xlsx.
	 */
	public static final String SELECT_FILE_FROM_MENU = "Select XML or XLS file(s) from File menu.";	
	public static final String SELECT_TARGET = "Select Target Gene";
	/**
	 * Ends with ": " so the selected gene's name can be appended directly.
	 */
	public static final String MSG_SELECTED_TARGET = "Target selected: ";
	/**
	 * Confirmation messages, one per processing step that completes.
	 */
	public static final String SUCCESS_XML_FILE_PROCESSED = "File(s) successfully processed.";
	public static final String SUCCESS_MDG_GENERATED = "Average Delta Gene Expression Level successfully generated.";
	public static final String SUCCESS_E_GENERATED = "2PM successfully generated.";
	public static final String SUCCESS_ARRAY_GENERATED = "Array successfully generated.";
	public static final String SUCCESS_STD_DEV_GENERATED = "Standard Deviation successfully generated.";
	public static final String SUCCESS_EMME_GENERATED = "GS successfully generated.";	
	public static final String SUCCESS_NF_GENERATED = "NF successfully generated.";
	public static final String SUCCESS_VN_GENERATED = "NG/vn+1 successfully generated.";
	public static final String SUCCESS_XLS_GENERATED = "Excel successfully generated.";
	public static final String OPEN_OPEN_XLS = "Open Excel";
	public static final String EXITING_MESSAGE = "Comando di uscita. Passo e chiudo.";
	/**
	 * Ends with a space so the file name can be appended directly.
	 */
	public static final String ADDED_FILE_MESSAGE = "Added file: ";
	
	/**
	 * Each header array fixes its table's column count by its length, five headers here.
	 */
	public static final String[] TABLE_TWO_COL_NAMES = {
		"Gene",
		"Sample",
		"Average",
		"Delta",
		"Gene expression level" };
	
	public static final String[] TABLE_THREE_COL_NAMES = {
		"Gene 1",
		"Sample 1",
		"Gene 2",
		"Sample 2" };	
	
	/**
	 * Seven headers: two genes with a sample column, then two more genes with a sample column,
	 * then the 2PM value.
	 */
	public static final String[] TABLE_FOUR_COL_NAMES = {
		"Gene 1",
		"Gene 2",
		"Sample ",
		"Gene 4",
		"Gene 3",
		"Sample ",
		"2PM" };

	public static final String[] TABLE_FIVE_COL_NAMES = {
		"Gene 1",
		"Sample 1",
		"Gene 2",
		"Sample 2 ",
		"A"};

	public static final String[] TABLE_SIX_COL_NAMES = {
		"Gene 1",
		"Gene 2",
		"Standard Deviation"};

	/**
	 * Per-iteration tables: this one shows the GS value for each gene, while the next lists only
	 * the iteration and the gene.
	 */
	public static final String[] TABLE_SEVEN_COL_NAMES = {
		"Iteration",
		"Gene",
		"GS"};

	public static final String[] TABLE_EIGHT_COL_NAMES = {
		"Iteration",
		"Gene"};	
	
	public static final String[] TABLE_NINE_COL_NAMES = {
		"Sample",
		"NF",
		"Genes"};	

	/**
	 * The headers follow the same order as the VN, GRUPPOA and GRUPPOB columns that
	 * ElaborazioneVnCorrenteReader.getVnList reads.
	 */
	public static final String[] TABLE_TEN_COL_NAMES = {
		"NG",
		"Group A",
		"Group B"};	
	
	/**
	 * Short name for a line break, used when joining messages.
	 */
	public static final String N = "\n";
	
	// Messaggi di errore
	public static final String DIE = " Cazzo di comando e'? Fanculo...esco.";
	/**
	 * Lists the same three extensions as FILE_NAME_EXT_ADMITTED in LormeRiaResources_itf.
	 */
	public static final String XML_FILE_ONLY = "xml,xls,xlsx files only!";
	/**
	 * Look-and-feel messages: first the Windows look and feel failed and Metal is tried, then none
	 * at all could be loaded.
	 */
	public static final String LF_WINZ_UNSUPPORTED_TRY_METAL = "LookAndFeel windows non supportato, provo quello Metal.";
	public static final String LF_WRONG_FATAL_DAMNED_EX = "Impossibile caricare alcun LookAndFeel, qualcosa deve essere andato molto storto :o";	
	
}
