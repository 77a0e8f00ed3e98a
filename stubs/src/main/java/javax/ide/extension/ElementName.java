/*
 * Stand-in for the IDE extension API's javax.ide.extension.ElementName (JSR-198): the name of an
 * element in an extension manifest, a namespace and a local name.
 */
package javax.ide.extension;

/**
 * Qualified name of a manifest element.
 */
public final class ElementName {
    private final String _namespace;
    private final String _localName;

    public ElementName(String namespace, String localName) {
        _namespace = namespace;
        _localName = localName;
    }

    public String getNamespaceURI() {
        return _namespace;
    }

    public String getLocalName() {
        return _localName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ElementName)) {
            return false;
        }
        ElementName n = (ElementName) o;
        return String.valueOf(_namespace).equals(String.valueOf(n._namespace)) && _localName.equals(n._localName);
    }

    @Override
    public int hashCode() {
        return String.valueOf(_namespace).hashCode() * 31 + _localName.hashCode();
    }

    @Override
    public String toString() {
        return "{" + _namespace + "}" + _localName;
    }
}
