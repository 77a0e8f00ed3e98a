/*
 * Converts the workload-management XML documents (policy set, status, what-if input, common
 * types) between their JAXB objects (oracle.wlm.schemas.*), their text and a DOM element of the
 * XML parser, and names the XSD each is validated against on the class path.
 */
package oracle.wlm.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.dom.DOMResult;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

/** Conversions of the workload-management documents. */
public class WLMSchemaHelper
{
    /** The document kinds, each with the package of its JAXB classes. */
    public enum WLMSchemaType
    {
        POLICYSET("oracle.wlm.schemas.policyset"), STATUS("oracle.wlm.schemas.status"),
        WHATIF_INPUT("oracle.wlm.schemas.whatifinput"), WLM_COMMON("oracle.wlm.schemas.wlmcommon");

        private final String m_pkg;

        WLMSchemaType(String pkg) { m_pkg = pkg; }

        /** The package of the kind's JAXB classes. */
        public String value() { return m_pkg; }
    }

    /** The class-path location of each kind's XSD. */
    public enum WLMSchemaLocation
    {
        POLICYSET("oracle/wlm/schemas/policyset/WLM_PolicySet.xsd"),
        STATUS("oracle/wlm/schemas/status/WLM_Status.xsd"),
        WHATIF_INPUT("oracle/wlm/schemas/whatifinput/WLM_WhatIfInput.xsd"),
        WLM_COMMON("oracle/wlm/schemas/wlmcommon/WLM_Common.xsd");

        private final String m_loc;

        WLMSchemaLocation(String loc) { m_loc = loc; }

        /** The XSD's class-path location. */
        public String value() { return m_loc; }
    }

    private WLMSchemaHelper() {}

    private static JAXBContext context(WLMSchemaType type) throws JAXBException
    {
        return JAXBContext.newInstance(type.value(), WLMSchemaHelper.class.getClassLoader());
    }

    /** The object of a document's text. */
    public static Object toObj(WLMSchemaType type, String text) throws JAXBException
    {
        return context(type).createUnmarshaller().unmarshal(new StringReader(text));
    }

    /** The text of a document object. */
    public static String toString(WLMSchemaType type, Object obj) throws JAXBException
    {
        Marshaller m = context(type).createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        StringWriter w = new StringWriter();
        m.marshal(obj, w);
        return w.toString();
    }

    /** The root element of a document object, in a parser DOM. */
    public static Node getXMLNode(WLMSchemaType type, Object obj) throws JAXBException
    {
        XMLDocument doc = new XMLDocument();
        context(type).createMarshaller().marshal(obj, new DOMResult(doc));
        return doc.getDocumentElement();
    }
}
