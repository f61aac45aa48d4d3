/*
 * Turns a list of input files into Gene records and stores them in the current-elaboration table.
 * The first sheet of an Excel file is read into rows of strings, rebuilt as a Rows/Row XML
 * document and parsed again, while any other file is parsed as XML directly. Either document then
 * has its root renamed and is mapped by XStream onto a GeneDescriptor. The first gene of each file
 * is kept as the header and the rest are gathered in geniusGlobal, which is written to the
 * database once every file has been read. Call process(JEditorPane, List) first; getResult,
 * getResultWithHeader and isSuccess read what it leaves behind.
 */
package lormeria;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import lormeria.bean.Gene;
import lormeria.bean.GeneDescriptor;
import lormeria.db.impl.ElaborazioneCorrenteDBManager;
import lormeria.excel.LormeRiaWorkbookFactory;
import lormeria.exceptions.DBException;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;
import lormeria.util.XmlUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe per la gestione del file Xml che contiene le singole schede sulla base delle quali
 * ogni indigene viene elaborato
 *
 */
public class LormeRiaXmlProcessor implements LormeRiaProcessor_itf {
	
	private JEditorPane editorPanel = null;
	private List<File> fileList = null;
	/**
	 * Replaced by each file's first gene, so after several files it holds the header of the last
	 * file; it stays null until some file has been mapped.
	 */
	private Gene headerGene = null;
	/**
	 * Never cleared, so genes from repeated process calls on one instance add up, and all of them
	 * are inserted again on the next run.
	 */
	private List<Gene> geniusGlobal = new LinkedList<Gene>();
	private boolean success = false;
	/**
	 * Holds the parsed document of the file being handled and is reassigned for each file.
	 */
	Document xml;
	
	public void process(final JEditorPane editorPanel, final List<File> fileList){
		this.editorPanel = editorPanel;
		this.fileList = fileList;
		try {
			process();
		} catch (Throwable t) {
			new LormeRiaException(t);
		}
	}
	
	@Override
	public void process() throws DBException, LormeRiaException{
		try {

			GenLog.L.info(this.getClass().getSimpleName()+" START stuff");
			GenLog.L.info(this.getClass().getSimpleName()+" FileList size = "+fileList.size());
			for (int i = 0; i < fileList.size(); i++) {
				File filex = fileList.get(i);
				filex = filex.getCanonicalFile();
				String fileName = filex.getCanonicalPath();
				// The suffix test is case-sensitive, so a name ending in .XLS falls through to the
				// XML branch below.
				if(fileName.endsWith("xls") || fileName.endsWith("xlsx")){
					editorPanel.setText(editorPanel.getText()+"\n"+"Found EXCEL file, this file need to have 4 text columns ordered as follow:\n'[well | target | sample | cq]\n\n");
					ArrayList <ArrayList<String>> data = new ArrayList<ArrayList<String>>();
					try (Workbook workbook = LormeRiaWorkbookFactory.CreateWorkbook(fileName)) {
						Sheet firstSheet = workbook.getSheetAt(0);
						Iterator<Row> iterator = firstSheet.iterator();
						int count = 0;
						while (iterator.hasNext()) {
							Row nextRow = iterator.next();
							Iterator<Cell> cellIterator = nextRow.cellIterator();
							editorPanel.setText(editorPanel.getText()+"Row num:"+count+" | ");
							ArrayList <String> rowData = new ArrayList<String>();
							while (cellIterator.hasNext()) {
								Cell cell = cellIterator.next();
								// Numeric cells are switched to string type so their value can be
								// read back as text, which changes only the in-memory workbook;
								// boolean, formula, blank and error cells throw.
								switch (cell.getCellTypeEnum()) {
								case STRING:
									editorPanel.setText(editorPanel.getText()+""+cell.getStringCellValue()+" | ");
									rowData.add(cell.getStringCellValue());
									break;
								case NUMERIC:
									cell.setCellType(CellType.STRING);
									editorPanel.setText(editorPanel.getText()+""+cell.getStringCellValue()+" | ");
									rowData.add(cell.getStringCellValue());
									break;
								default:
									throw new LormeRiaException("Excel cellType not recognized! only text cell allowed!");
								}
							}
							editorPanel.setText(editorPanel.getText()+"\n");
							// Every row is kept, including the first one; cells that were never
							// created in the sheet are skipped by the iterator, so later values
							// shift into lower indexes.
							data.add(rowData);
							count++;
						}
					}
					
// ########### #################### ###############################################					
// ############ CREATE XML BEGIN
// ########### #################### ###############################################					
					
					// ############# CREATE INITIAL DOM OBJECT
					int numOfProduct = data.size();
				    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				    DocumentBuilder builder = factory.newDocumentBuilder();
				    Document document = builder.newDocument();
				
					// ############# BUILDING ELEMENT
					//root element
				    Element rootElement = 
				        		        document.createElement("Rows");
				    document.appendChild(rootElement);

				    //inner elements for each row
				    for (int rowIndex = 0; rowIndex < numOfProduct; rowIndex++) {
				        Element productElement = 
				        		document.createElement("Row");
				        rootElement.appendChild(productElement);
				        
				        String headerString;
				        int index = 0;
				        for (String s: data.get(rowIndex)) {
				        	// Names past the fourth column come from the first row's cell at the
				        	// same index. For example, a first row of [well, target, sample, cq,
				        	// note] gives every row a fifth element named note. A row with more
				        	// cells than the first row throws IndexOutOfBoundsException, and
				        	// header text that is not a valid XML name makes createElement throw.
				        	headerString = data.get(0).get(index);
				        	// the first four columns get fixed element names
				        	if (index == 0) headerString = "Column1";
				        	if (index == 1) headerString = "Column2";
				        	if (index == 2) headerString = "Column3";
				        	if (index == 3) headerString = "Column4";
				            Element headerElement = 
				            		  document.createElement(headerString);
				            productElement.
				            appendChild(headerElement);
				            
				            headerElement.
				            appendChild(document.
				            		createTextNode(s));
				            index++;
				        }
				        
				     }
				    
					// ############# SERIALIZE THE XML
				    TransformerFactory tFactory = TransformerFactory.newInstance();
				    Transformer transformer = tFactory.newTransformer();
				    // Together with the indent-amount key below, this lays the output out with two
				    // spaces per nesting level.
				    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
				    DOMSource source = new DOMSource(document);
				    // The XML is written to memory rather than to disk, and those bytes are parsed
				    // back into xml below.
				    StreamResult result = new StreamResult(new ByteArrayOutputStream());
				    transformer.transform(source, result);
				    
// ########### #################### ###############################################					
// ############ CREATE XML END
// ########### #################### ###############################################					
				    
// ########### #################### ###############################################					
// ############ XLS INPUTSTREAM
// ########### #################### ###############################################					
				    
				    ByteArrayOutputStream outputStream = (ByteArrayOutputStream) result.getOutputStream();
				    InputStream inputStreamFromXls = new ByteArrayInputStream(outputStream.toByteArray());
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					xml = db.parse(inputStreamFromXls);
					
				}else{
					// ########### #################### ###############################################					
					// ############ STREAM
					// ########### #################### ###############################################

					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					// the file comes from the user: do not resolve external entities
					dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					// XInclude is off and entity references stay as nodes instead of being
					// expanded, so the tree holds only what the file itself contains.
					dbf.setXIncludeAware(false);
					dbf.setExpandEntityReferences(false);
					DocumentBuilder db = dbf.newDocumentBuilder();
					xml = db.parse(filex);
				}

// ########### #################### ###############################################					
// ############ XSTREAM
// ########### #################### ###############################################					
								
				GenLog.L.info("Insidious rootElement name! need to remove.");
				// The root element is renamed to LormeRia in a fixed namespace, whatever it was
				// called before, for example Rows for Excel input.
				xml.renameNode(xml.getDocumentElement(), "http://lormeria.example", "LormeRia");
	
				XStream xstream = new XStream();
				// NONE resets all permissions, so it must come before the allowances below. Only
				// null, primitives, String, collections, maps and lormeria.bean classes can be
				// built, and any other type in the XML fails.
				xstream.addPermission(NoTypePermission.NONE);
				xstream.addPermission(NullPermission.NULL);
				xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
				xstream.allowTypes(new Class[] { String.class });
				xstream.allowTypeHierarchy(Collection.class);
				xstream.allowTypeHierarchy(Map.class);
				xstream.allowTypesByWildcard(new String[] { "lormeria.bean.**" });
				xstream.processAnnotations(GeneDescriptor.class);
				// The document is turned back into a string and given to XStream, which builds the
				// object tree under the permissions above; an element naming a type outside them
				// throws.
				GeneDescriptor geneDescriptor = (GeneDescriptor) xstream.fromXML(XmlUtil.serializeXml(xml));
				GenLog.L.info("Succesfully serialized!");
				List<Gene> genius = geneDescriptor.getGenius();
				// An empty gene list makes get(0) throw here, ending the run before anything
				// reaches the database.
				setHeaderGene(genius.get(0));
				genius.remove(0);
				geniusGlobal.addAll(genius);
			}

// ########### #################### ###############################################					
			//CREATE AND COMMIT WHAT IS GOING TO BE ELABORATED INTO THE DATABASE
// ########### #################### ###############################################					

	    	ElaborazioneCorrenteDBManager elab = new ElaborazioneCorrenteDBManager();
	    	
	    	// This runs only after every file has been parsed, so a failure in any file leaves the
	    	// table untouched; the table is cleared first and then filled from geniusGlobal.
	    	elab.clear();
	    	for (Gene gene : geniusGlobal) {
				// Each insert follows the buildSqlMap call for the same gene, so the two calls
				// have to stay paired in this order.
				elab.buildSqlMap(gene);
				elab.insert();
			}
		
		    // Reached only when every file has been mapped and every insert has returned.
		    success = true;
		    
		    GenLog.L.info(this.getClass().getSimpleName()+" END stuff");
		    GenLog.L.info(this.getClass().getSimpleName()+" done");

		} catch (Throwable t) {
			// The wrapper is created but not thrown, so callers learn of a failure only through
			// isSuccess.
			new LormeRiaException(t);
		}
	}

	private void setHeaderGene(Gene gene) {
		headerGene = gene;
	}

	public List<Gene> getResultWithHeader() throws LormeRiaException{
		List<Gene> listaConHeader = new LinkedList<Gene>();
		// The header comes first; when no file has been mapped it is null, and the list then
		// starts with a null entry.
		listaConHeader.add(headerGene);
		listaConHeader.addAll(geniusGlobal);
		return listaConHeader;
	}

	public List<Gene> getResult() throws LormeRiaException{
		// Returns the field itself, not a copy, so any change the caller makes alters what a later
		// run inserts.
		return geniusGlobal;
	}
	
	@Override
	public boolean isSuccess() {
		return success;
	}
	
}
