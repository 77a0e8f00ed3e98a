/*
 * DOM helpers for the network analysis configuration: child element lookup by namespace and
 * name, element text, and building configured Java objects from className elements.
 */
package oracle.spatial.network.lod.util;

import java.util.ArrayList;

import oracle.spatial.network.lod.XMLConfigurable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML helpers; a null or "*" namespace matches any namespace.
 */
public class XMLUtility
{
    private static boolean matches(Node n, String ns, String name)
    {
        if (n.getNodeType() != Node.ELEMENT_NODE)
            return false;
        String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        int colon = local.indexOf(':');
        if (colon >= 0)
            local = local.substring(colon + 1);
        if (!"*".equals(name) && !local.equals(name))
            return false;
        return ns == null || "*".equals(ns) || ns.equals(n.getNamespaceURI());
    }

    public static Element getFirstChildElement(Element parent, String ns, String name)
    {
        if (parent == null)
            return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (matches(n, ns, name))
                return (Element) n;
        return null;
    }

    /** The child elements with that name, or null when there are none. */
    public static Element[] getChildElements(Element parent, String ns, String name)
    {
        ArrayList<Element> l = new ArrayList<Element>();
        if (parent != null)
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
                if (matches(n, ns, name))
                    l.add((Element) n);
        return l.isEmpty() ? null : l.toArray(new Element[0]);
    }

    /** The trimmed text of the first such child, or null when there is none. */
    public static String getFirstChildElementValue(Element parent, String ns, String name)
    {
        Element e = getFirstChildElement(parent, ns, name);
        return e == null ? null : e.getTextContent().trim();
    }

    /**
     * Creates the object named by the element's className attribute or className child element,
     * with its no-argument constructor.
     */
    public static Object parseJavaObject(Element element)
    {
        String className = element.getAttribute("className");
        if (className == null || className.length() == 0)
            className = getFirstChildElementValue(element, null, "className");
        if (className == null)
            return null;
        try
        {
            return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Cannot create " + className + ": " + e, e);
        }
    }

    /**
     * Calls init on an XMLConfigurable object with the element's parameters child (or the
     * element itself when it has none).
     */
    public static void initializeXMLConfigurable(Object object, Element element)
    {
        if (!(object instanceof XMLConfigurable))
            return;
        Element params = getFirstChildElement(element, null, "parameters");
        ((XMLConfigurable) object).init(params != null ? params : element);
    }
}
