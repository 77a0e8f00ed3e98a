/*
 * Static helpers that parse XML from files, strings and streams into Oracle XMLElement roots,
 * pretty-print or serialise DOM content, run XPath queries and build new DOM documents. Every
 * parser made here turns external entities into empty input. Failures are logged through the
 * shared logger and reported as null. The exceptions are formatXMLStream, which returns the text
 * DEFAULT, and getUTF8Bytes, which throws. getFirstNode and toArrayList build on getAllNodes, and
 * addChild and addAttribute work on elements of any DOM document, such as one from
 * createNewDocument.
 */
package oracle.spatial.elocation.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** This class provides an easy to use interface to accomplish xml tasks */
public class XMLUtil {

    private XMLUtil() {
    }

    private static Logger logger =
        Logger.getLogger(XMLUtil.class.getName());

    /**
     * A new parser is created for each call, so no parser state is shared between callers. The
     * resolver answers every external entity or DTD reference with empty input, so nothing outside
     * the document is read.
     */
    public static DOMParser newParser() {
        DOMParser parser = new DOMParser();
        // do not resolve external entities of the input
        parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return parser;
    }

    /**
     * Returns null both when the file cannot be opened and when parseXMLStream fails on its
     * contents.
     */
    public static XMLElement parseXMLFile(File f) {
        XMLElement xmlEl = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            xmlEl = parseXMLStream(fis);
        } catch (FileNotFoundException fne) {
            logger.error("Error loading file" + fne.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ioe) {
                    // nothing more can be done with the stream
                }
            }
        }
        return xmlEl;
    }

    public static XMLElement parseXMLStr(String xmlStr) {
        DOMParser parser = newParser();
        XMLElement xmlEl = null;
        try {
            parser.parse(new InputSource(new StringReader(xmlStr)));
            xmlEl = (XMLElement)parser.getDocument().getDocumentElement();
        } catch (Exception e) {
            // Any exception gives null, and the whole input string is copied into the log message.
            logger.error("Error parsing xml string: "+ xmlStr);
        }
        return xmlEl;
    }

    public static XMLElement parseXMLStream(InputStream ins) {
        DOMParser parser = newParser();
        XMLElement xmlEl = null;
        try {
            parser.parse(ins);
            xmlEl = (XMLElement)parser.getDocument().getDocumentElement();
        } catch (Exception e) {
            logger.error("Error parsing input stream");
        }
        return xmlEl;
    }

    public static String formatXMLStream(InputStream ins) {
        // Returned unchanged when any step fails, so a caller cannot detect failure by checking
        // for null.
        String origStr = "DEFAULT";
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities of the input
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(ins);
            // normalize merges adjacent text nodes before the transformer re-indents the tree.
            doc.getDocumentElement().normalize();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StreamResult result = new StreamResult(new StringWriter());
            DOMSource source = new DOMSource(doc);
            transformer.transform(source, result);
            origStr = result.getWriter().toString();
        } catch (Exception e) {
            logger.error("Error formatting input stream");
        }
        return origStr;
    }

    public static String getStringFromElement(Element ele) {
        StringWriter sw = new StringWriter();
        String eleStr = null;
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Without the declaration the result is only the element's own markup, ready to embed
            // elsewhere. null is returned on failure.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(ele), new StreamResult(sw));
            eleStr = sw.toString();
        } catch (Exception e) {
            logger.error("Error parsing and obtaining string from Element node");
        }
        return eleStr;
    }

    public static String formatXMLString(String input) {
        // A null input throws NullPointerException from getUTF8Bytes instead of reaching the
        // DEFAULT fallback.
        return formatXMLStream(new ByteArrayInputStream(getUTF8Bytes(input)));
    }

    public static byte[] getUTF8Bytes(String str) {
        try {
            // UTF-8 is required on every Java platform, so the checked exception is only wrapped
            // to satisfy the compiler.
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Null when xmlEl is null, when the XPath fails or when nothing matches; otherwise the first
     * node of the result list.
     */
    public static Node getFirstNode(XMLNode xmlEl, String xpath) {
        NodeList nList = getAllNodes(xmlEl, xpath);
        Node node = null;
        if (nList != null && nList.getLength() > 0) {
            node = nList.item(0);
        }
        return node;
    }

    public static NodeList getAllNodes(XMLNode xmlEl, String xpath) {
        NodeList nList = null;
        if (xmlEl != null) {
            try {
                // An XSLException is logged and gives null rather than an empty list, so callers
                // must check for null.
                nList = xmlEl.selectNodes(xpath);
            } catch (XSLException e) {
                logger.error ("Error while getting xpath: "+xpath);
            }
        }
        return nList;
    }

    /**
     * The argument t only fixes T and is never read. The cast is unchecked, so a node of the wrong
     * type fails only when the caller reads it as T. Null or empty input gives an empty list.
     */
    public static <T> ArrayList<T> toArrayList(NodeList nl, T t) {
        ArrayList<T> alist = new ArrayList<T>();
        if (nl != null && nl.getLength() > 0) {
            for (int i = 0; i < nl.getLength(); i++) {
                alist.add((T)nl.item(i));
            }
        }
        return alist;
    }

    public static Document createNewDocument(String rootName) {
        DocumentBuilderFactory dbf = null;
        DocumentBuilder db = null;
        Document doc = null;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            db = dbf.newDocumentBuilder();
            doc = db.newDocument();
            // An invalid rootName throws DOMException, which is not caught here; only a
            // ParserConfigurationException leads to null.
            Element rDoc = doc.createElement(rootName);
            doc.appendChild(rDoc);
        } catch (ParserConfigurationException e) {
            logger.error("Error creating new XML document");
        }
        return doc;
    }

    public static Element addChild(Element parentNode, String tagname,
                                   String text) {
        // The child is created by the parent's owner document, so it can be appended without
        // importing and goes after any existing children. A null text leaves the element empty.
        Element childNode =
            parentNode.getOwnerDocument().createElement(tagname);

        if (text != null) {
            childNode.appendChild(parentNode.getOwnerDocument().createTextNode(text));
        }
        parentNode.appendChild(childNode);

        return childNode;
    }

    public static void addAttribute(Element tag, String aName,
                                    String value) {
        Attr attr = tag.getOwnerDocument().createAttribute(aName);
        attr.setValue(value);
        // Replaces any existing attribute of the same name on tag.
        tag.setAttributeNode(attr);
    }
}
