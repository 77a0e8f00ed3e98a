/* Stand-in for the XML parser's oracle.xml.parser.schema.XSDBuilder, written from its callers: compiles an XML
   schema through javax.xml.validation, resolving included and imported schemas through the entity resolver. */
package oracle.xml.parser.schema;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.ls.LSInput;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Stand-in: XML schema compiler. */
public class XSDBuilder {
    private EntityResolver resolver;

    /** A builder. */
    public XSDBuilder() throws XSDException {
    }

    /** Sets the resolver of included and imported schemas. */
    public void setEntityResolver(EntityResolver resolver) {
        this.resolver = resolver;
    }

    /** Compiles the schema read from the stream; relative references resolve against the base URL. */
    public XMLSchema build(InputStream in, URL base) throws XSDException {
        StreamSource src = new StreamSource(in);
        if (base != null) {
            src.setSystemId(base.toExternalForm());
        }
        return build(src);
    }

    /** Compiles the schema at the URL. */
    public XMLSchema build(URL url) throws XSDException {
        return build(new StreamSource(url.toExternalForm()));
    }

    private XMLSchema build(StreamSource src) throws XSDException {
        SchemaFactory f = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        if (resolver != null) {
            f.setResourceResolver((type, ns, publicId, systemId, baseURI) -> resolve(publicId, systemId, baseURI));
        }
        try {
            return new XMLSchema(f.newSchema(src));
        } catch (SAXException e) {
            throw new XSDException(e.getMessage(), e);
        }
    }

    private LSInput resolve(String publicId, String systemId, String baseURI) {
        final InputSource is;
        try {
            is = resolver.resolveEntity(publicId, systemId);
        } catch (SAXException | IOException e) {
            return null;
        }
        if (is == null) {
            return null;
        }
        return new LSInput() {
            public Reader getCharacterStream() { return is.getCharacterStream(); }
            public void setCharacterStream(Reader r) { }
            public InputStream getByteStream() { return is.getByteStream(); }
            public void setByteStream(InputStream s) { }
            public String getStringData() { return null; }
            public void setStringData(String s) { }
            public String getSystemId() { return is.getSystemId() != null ? is.getSystemId() : systemId; }
            public void setSystemId(String s) { }
            public String getPublicId() { return is.getPublicId() != null ? is.getPublicId() : publicId; }
            public void setPublicId(String s) { }
            public String getBaseURI() { return baseURI; }
            public void setBaseURI(String s) { }
            public String getEncoding() { return is.getEncoding(); }
            public void setEncoding(String s) { }
            public boolean getCertifiedText() { return false; }
            public void setCertifiedText(boolean b) { }
        };
    }
}
