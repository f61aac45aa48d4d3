/*
 * Converts a DOM Document into its XML text.
 */
package lormeria.util;

import java.io.StringWriter;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XmlUtil {

	/**
	 * Scrive il documento DOM come testo XML.
	 */
	public static String serializeXml(Document document) throws TransformerException {
		StringWriter writer = new StringWriter();
		// newTransformer() with no stylesheet is the identity transform, so the tree is copied
		// unchanged into the StringWriter.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

}
