/*
 * Reads an XML batch description into rows of command arguments. The constructor parses the file
 * into a DOM and throws RuntimeException if reading or parsing fails. parse or simpleParse then
 * run XPath queries over that document and build one row per command: source, format and target,
 * followed by one entry per creation option. parse expects capitalized Batch/Command elements with
 * a CreationOptionList, while simpleParse expects lowercase batch/command elements with repeated
 * co children.
 */
package oracle.spatial.georaster.tools.etl.utilities;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class DescriptionFileHandler {

	private class Validator extends DefaultHandler {
		public boolean validationError = false;
		public SAXParseException saxParseException = null;

		public void error(SAXParseException exception) throws SAXException {
			validationError = true;
			saxParseException = exception;
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			validationError = true;
			saxParseException = exception;
		}

		public void warning(SAXParseException exception) throws SAXException {

		}
	}
	
	private XMLDocument descriptionFile;
	private Boolean debug = false;
	
	public DescriptionFileHandler(String[] args, String descriptionFile) throws RuntimeException {
		Boolean parsed = false;
		Exception cause = null;
		try {
			DOMParser DOMParser = new DOMParser();
			// MyResolver rejects every external entity, so a file that references one fails here
			// with SAXException.
			DOMParser.setEntityResolver(new MyResolver());
			DOMParser.setValidationMode(0);
			DOMParser.setPreserveWhitespace(false);
			// The path becomes a file URL through an absolute File, so a relative path resolves
			// against the working directory.
			DOMParser.parse(new File(descriptionFile).toURI().toURL());

			this.descriptionFile = DOMParser.getDocument();
			parsed = true;
		} catch (IOException ioException) {
			this.descriptionFile = null;
			cause = ioException;
		} catch (SAXException saxException) {
			this.descriptionFile = null;
			cause = saxException;
		}
		if (!parsed)
			throw new RuntimeException("The XML description file cannot be validated", cause);
	}
	
	public Vector<String[]> parse() throws XSLException {
		if (descriptionFile == null)
			throw new RuntimeException("The XML description file cannot be parsed.");
			
		XMLElement rootNode = (XMLElement) descriptionFile.getDocumentElement();
		String commandListPath = "/Batch/Command";
		Vector lines = new Vector();
		try {
			NodeList commandList = rootNode.selectNodes(commandListPath, rootNode);
			for (int i = 0; i < commandList.getLength(); i++) {
				// XPath positions are 1-based, so loop index 0 selects Command[1].
				String commandPath = commandListPath + "[" + String.format("%d", i + 1) + "]";
				
				NodeList optionList = null;
				
				int optionCount = 0;
				
				// get a node list of creation options 
				if (rootNode.selectNodes(commandPath +
						"/CreationOptionList", rootNode).getLength() > 0) {
					// Only the first CreationOptionList counts; its element children are the
					// options, and text or comment nodes are skipped.
					optionList = rootNode.selectNodes(
						commandPath + "/CreationOptionList", rootNode).item(0).getChildNodes();
					for (int j = 0; j < optionList.getLength(); j++) {
						if (optionList.item(j).getNodeType() == Node.ELEMENT_NODE)
							optionCount++;
					}
				}					
				
				// Example: two options, BLOCKING and COMPRESS, give a row of five, such as
				// [source, format, target, BLOCKING=TRUE, COMPRESS=NONE].
				String[] line = new String[optionCount + 3];
				
				// Each command needs Source, Format and Target elements with text; otherwise
				// item(0) is null and getNodeValue throws NullPointerException.
				line[0] = rootNode.selectNodes(commandPath +
						"/Source/text()", rootNode).item(0).getNodeValue();
				
				line[1] = rootNode.selectNodes(commandPath +
						"/Format/text()", rootNode).item(0).getNodeValue();
				
				line[2] = rootNode.selectNodes(commandPath +
						"/Target/text()", rootNode).item(0).getNodeValue();
							
				int optionIndex = 0;
				if (optionList != null) {
					for (int j = 0; j < optionList.getLength(); j++) {
						// optionIndex advances only on element nodes, so the k-th option lands at
						// index 3 + k whatever text nodes lie between them; the bound keeps writes
						// inside the array.
						if (optionIndex < optionCount && optionList.item(j).getNodeType() == Node.ELEMENT_NODE)	{
							line[3 + optionIndex] = optionList.item(j).getNodeName() 
								+ "=" + optionList.item(j).getTextContent();
							optionIndex++;
						}
					}
				}
				
				lines.add(line);
			}
		} catch (XSLException xslException) {
			throw xslException;
		}
		
		return lines;
	}
	
	public Vector<String[]> simpleParse() throws XSLException {
		if (descriptionFile == null)
			throw new RuntimeException("The XML description file cannot be parsed.");
			
		XMLElement rootNode = (XMLElement) descriptionFile.getDocumentElement();
		String commandListPath = "/batch/command";
		Vector lines = new Vector();
		try {
			NodeList commandList = rootNode.selectNodes(commandListPath, rootNode);
			for (int i = 0; i < commandList.getLength(); i++) {
				String commandPath = commandListPath + "[" + String.format("%d", i + 1) + "]";
				
				NodeList optionList = null;
				
				// get a node list of the creation options 
				optionList = rootNode.selectNodes(
					commandPath + "/co", rootNode);
				
				// Every co element under the command adds one slot after source, format and
				// target.
				String[] line = new String[optionList.getLength() + 3];
				
				line[0] = rootNode.selectNodes(commandPath +
						"/source/text()", rootNode).item(0).getNodeValue();
				
				line[1] = rootNode.selectNodes(commandPath +
						"/format/text()", rootNode).item(0).getNodeValue();
				
				line[2] = rootNode.selectNodes(commandPath +
						"/target/text()", rootNode).item(0).getNodeValue();
							
				// Slot j reads co[j - 2], so index 3 takes co[1]; a co element with no text makes
				// item(0) null, and the call fails.
				for (int j = 3; j < line.length; j++) {
					line[j] = rootNode.selectNodes(
							commandPath + 
							"/co[" + String.format("%d", j - 2)+ "]"+ "/text()", rootNode
						).item(0).getNodeValue();
				}
				
				lines.add(line);
			}
		} catch (XSLException xslException) {
			throw xslException;
		}
		
		return lines;
	}

	/**
	 * Takes args[0] as the single required argument and args[1] as the description file path, then
	 * prints each row from parse with its fields separated by two spaces. Fewer than two arguments
	 * throws ArrayIndexOutOfBoundsException before the try block.
	 */
	public static void main(String[] args) {
		String[] requiredArgs = new String[1];
		requiredArgs[0] = args[0];
		
		String descriptionFile = args[1];
		
		try {
			DescriptionFileHandler handler = new DescriptionFileHandler(requiredArgs, descriptionFile);
			
			Vector lines = handler.parse();
			for (int i = 0; i < lines.size(); i++) {
				
				for (int j = 0; j < ((String[])lines.get(i)).length; j++) {
					System.out.print(((String[])lines.get(i))[j]);
					System.out.print("  ");
				}
				System.out.println();
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
