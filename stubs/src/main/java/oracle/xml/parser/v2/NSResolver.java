/* Stand-in for the XML parser's oracle.xml.parser.v2.NSResolver, written from its callers: maps a namespace
   prefix used in an XPath expression to its URI. */
package oracle.xml.parser.v2;

/** Stand-in: prefix-to-namespace resolver for XPath. */
public interface NSResolver {
    /** The namespace URI of a prefix, or null. */
    String resolveNamespacePrefix(String prefix);
}
