/*
 * Stand-in for the IDE framework's oracle.javatools.data.HashStructure: a tree of named values
 * (texts, URLs, lists and nested structures) as read from a manifest or settings file. A change
 * marks the parent dirtyable (the document holding the structure) dirty; structures compare by
 * content and are written to and read from XML.
 */
package oracle.javatools.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Dirtyable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Named values, lists and nested structures.
 */
public class HashStructure {
    private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public static HashStructure newInstance() {
        return new HashStructure();
    }

    private Dirtyable _parentDirtyable;
    private HashStructure _parent;

    public void putString(String name, String value) {
        _values.put(name, value);
        changed();
    }

    public String getString(String name) {
        Object v = _values.get(name);
        return v == null ? null : v.toString();
    }

    public String getString(String name, String defaultValue) {
        String v = getString(name);
        return v == null ? defaultValue : v;
    }

    public void putURL(String name, URL url) {
        _values.put(name, url);
        changed();
    }

    /** The URL under name (a text value is read as a URL), or null. */
    public URL getURL(String name) {
        Object v = _values.get(name);
        if (v == null || v instanceof URL) {
            return (URL) v;
        }
        try {
            return new URL(v.toString());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** The nested structure under name, or null. */
    public HashStructure getHashStructure(String name) {
        Object v = _values.get(name);
        return v instanceof HashStructure ? (HashStructure) v : null;
    }

    /** The nested structure under name, made on first use. */
    public HashStructure getOrCreateHashStructure(String name) {
        HashStructure h = getHashStructure(name);
        if (h == null) {
            h = newInstance();
            h._parent = this;
            _values.put(name, h);
            changed();
        }
        return h;
    }

    /** The list structure under name, or null. */
    public ListStructure getListStructure(String name) {
        Object v = _values.get(name);
        return v instanceof ListStructure ? (ListStructure) v : null;
    }

    /** The list structure under name, made on first use. */
    public ListStructure getOrCreateListStructure(String name) {
        ListStructure l = getListStructure(name);
        if (l == null) {
            l = new ListStructure(this);
            _values.put(name, l);
            changed();
        }
        return l;
    }

    public Object remove(String name) {
        Object old = _values.remove(name);
        if (old != null) {
            changed();
        }
        return old;
    }

    public void clear() {
        if (!_values.isEmpty()) {
            _values.clear();
            changed();
        }
    }

    /** Copies every value into target (nested structures and lists as copies). */
    public void copyTo(HashStructure target) {
        target._values.clear();
        for (Map.Entry<String, Object> e : _values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof HashStructure) {
                HashStructure copy = target.getOrCreateHashStructure(e.getKey());
                ((HashStructure) v).copyTo(copy);
            } else if (v instanceof ListStructure) {
                ((ListStructure) v).copyTo(target.getOrCreateListStructure(e.getKey()));
            } else {
                target._values.put(e.getKey(), v);
            }
        }
        target.changed();
    }

    /** The dirtyable told of changes to this structure and everything below it. */
    public void setParentDirtyable(Dirtyable dirtyable) {
        _parentDirtyable = dirtyable;
    }

    /** Marks the dirtyable of the top structure dirty. */
    void changed() {
        HashStructure top = this;
        while (top._parent != null && top._parentDirtyable == null) {
            top = top._parent;
        }
        if (top._parentDirtyable != null) {
            top._parentDirtyable.markDirty(true);
        }
    }

    void setParent(HashStructure parent) {
        _parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HashStructure && _values.equals(((HashStructure) o)._values);
    }

    @Override
    public int hashCode() {
        return _values.hashCode();
    }

    @Override
    public String toString() {
        return _values.toString();
    }

    // XML form: <hash> holding <string n="..">text</string>, <url n="..">..</url>, <hash n="..">
    // and <list n=".."> elements; list items are unnamed elements of the same kinds.

    /** Writes the structure as an XML document. */
    public void writeXML(OutputStream out) throws IOException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(toElement(doc, "hash", null, this));
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(out));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Replaces the contents with those of the XML document written by writeXML. */
    public void readXML(InputStream in) throws IOException {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException(e);
        }
        _values.clear();
        fill(this, doc.getDocumentElement());
        changed();
    }

    private static Element toElement(Document doc, String tag, String name, Object v) {
        Element el = doc.createElement(tag);
        if (name != null) {
            el.setAttribute("n", name);
        }
        if (v instanceof HashStructure) {
            for (Map.Entry<String, Object> e : ((HashStructure) v)._values.entrySet()) {
                el.appendChild(toElement(doc, tagOf(e.getValue()), e.getKey(), e.getValue()));
            }
        } else if (v instanceof ListStructure) {
            for (Object item : (ListStructure) v) {
                el.appendChild(toElement(doc, tagOf(item), null, item));
            }
        } else if (v instanceof List) {
            for (Object item : (List) v) {
                el.appendChild(toElement(doc, tagOf(item), null, item));
            }
        } else if (v != null) {
            el.setTextContent(v.toString());
        }
        return el;
    }

    private static String tagOf(Object v) {
        return v instanceof HashStructure ? "hash" : v instanceof ListStructure || v instanceof List ? "list"
            : v instanceof URL ? "url" : "string";
    }

    private static void fill(HashStructure h, Element el) {
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element c = (Element) n;
                String name = c.getAttribute("n");
                if ("list".equals(c.getTagName())) {
                    fill(h.getOrCreateListStructure(name), c);
                } else if ("hash".equals(c.getTagName())) {
                    fill(h.getOrCreateHashStructure(name), c);
                } else {
                    h._values.put(name, valueOf(c));
                }
            }
        }
    }

    private static void fill(ListStructure l, Element el) {
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element c = (Element) n;
                if ("hash".equals(c.getTagName())) {
                    HashStructure item = newInstance();
                    fill(item, c);
                    l.add(item);
                } else if ("list".equals(c.getTagName())) {
                    ListStructure item = new ListStructure(null);
                    fill(item, c);
                    l.add(item);
                } else {
                    l.add(valueOf(c));
                }
            }
        }
    }

    private static Object valueOf(Element c) {
        String text = c.getTextContent();
        if ("url".equals(c.getTagName())) {
            try {
                return new URL(text);
            } catch (MalformedURLException e) {
                return text;
            }
        }
        return text;
    }

    /** Appends value to the list under name, making the list on first use. */
    @SuppressWarnings("unchecked")
    public void addToList(String name, Object value) {
        Object v = _values.get(name);
        if (!(v instanceof List)) {
            v = new ArrayList<Object>();
            _values.put(name, v);
        }
        ((List<Object>) v).add(value);
    }

    /** @return the list under name, or null */
    public List getAsList(String name) {
        Object v = _values.get(name);
        return v instanceof List ? (List) v : null;
    }
}
