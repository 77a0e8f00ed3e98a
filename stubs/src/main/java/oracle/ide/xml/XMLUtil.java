/*
 * Stand-in for the IDE's oracle.ide.xml.XMLUtil: the namespace URI the IDE gives a name of its
 * own settings documents.
 */
package oracle.ide.xml;

/**
 * XML helpers of the IDE.
 */
public final class XMLUtil {
    private XMLUtil() {
    }

    /** @return the namespace URI for name, e.g. http://xmlns.oracle.com/ide/Table-attributes */
    public static String toNamespaceURI(String name) {
        return "http://xmlns.oracle.com/ide/" + name;
    }
}
