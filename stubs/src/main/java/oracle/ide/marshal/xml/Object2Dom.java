/*
 * Stand-in for the IDE's bean marshaller oracle.ide.marshal.xml.Object2Dom: writes an object as an
 * XML document and reads it back. Each bean property (a getter with a matching setter) becomes a
 * child element; strings, numbers, booleans and characters are text, arrays, lists and maps hold
 * item/entry children, other objects are nested beans, and a "class" attribute names the runtime
 * type where it differs. Registered converters are asked first for every value. As an ObjectStore
 * it keeps a PropertyStorage's properties (a model container's document) as XML.
 */
package oracle.ide.marshal.xml;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/**
 * Object to XML and back.
 */
public class Object2Dom implements oracle.javatools.marshal.ObjectStore {
    private static final List<ToDomConverter> CONVERTERS = new CopyOnWriteArrayList<ToDomConverter>();
    private static final String CLASS = "class";
    private static final String NULL = "null";

    private String _namespaceURI;

    public static Object2Dom newInstance() {
        return new Object2Dom();
    }

    public static void registerConverter(ToDomConverter converter) {
        CONVERTERS.add(converter);
    }

    public void setNamespaceURI(String uri) {
        _namespaceURI = uri;
    }

    /** Writes object as the root element rootTag of a document at url (a file URL). */
    public void toDocument(Object object, String rootTag, URL url) throws IOException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = _namespaceURI == null ? doc.createElement(rootTag) : doc.createElementNS(_namespaceURI, rootTag);
            doc.appendChild(root);
            root.setAttribute(CLASS, object.getClass().getName());
            writeBean(object, root);
            File file = toFile(url);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // written through the document's own serializer, which works with whichever DOM parser is found
            LSSerializer out = ((DOMImplementationLS) doc.getImplementation()).createLSSerializer();
            out.getDomConfig().setParameter("format-pretty-print", Boolean.TRUE);
            LSOutput target = ((DOMImplementationLS) doc.getImplementation()).createLSOutput();
            target.setEncoding("UTF-8");
            try (java.io.OutputStream os = new java.io.FileOutputStream(file)) {
                target.setByteStream(os);
                out.write(doc, target);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** ObjectStore: reads the properties of a PropertyStorage target from the document at url. */
    public boolean open(URL url, Object target) throws IOException {
        if (!(target instanceof oracle.javatools.data.PropertyStorage)) {
            return false;
        }
        try (InputStream in = url.openStream()) {
            ((oracle.javatools.data.PropertyStorage) target).getProperties().readXML(in);
        }
        return true;
    }

    /** ObjectStore: writes a PropertyStorage target's properties (any other target as a bean) to url. */
    public void save(URL url, Object target) throws IOException {
        if (!(target instanceof oracle.javatools.data.PropertyStorage)) {
            toDocument(target, "object", url);
            return;
        }
        File file = toFile(url);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            ((oracle.javatools.data.PropertyStorage) target).getProperties().writeXML(out);
        }
    }

    /** @return the object written to the document at url */
    public Object toObject(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
            return read(root, Object.class);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return new File(url.getPath());
        }
    }

    private void writeBean(Object bean, Element element) throws Exception {
        BeanInfo info = Introspector.getBeanInfo(bean.getClass(), Object.class);
        for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
            if (pd.getReadMethod() != null && pd.getWriteMethod() != null) {
                Element child = element.getOwnerDocument().createElement(pd.getName());
                element.appendChild(child);
                write(pd.getReadMethod().invoke(bean), pd.getPropertyType(), child);
            }
        }
    }

    private void write(Object value, Class<?> declared, Element element) throws Exception {
        if (value == null) {
            element.setAttribute(NULL, "true");
            return;
        }
        if (value.getClass() != declared && !(declared.isPrimitive())) {
            element.setAttribute(CLASS, value.getClass().getName());
        }
        for (ToDomConverter c : CONVERTERS) {
            if (c.toElement(new ObjectWrapper(value), element, value.getClass(), this)) {
                return;
            }
        }
        if (isSimple(value.getClass())) {
            element.appendChild(element.getOwnerDocument().createTextNode(String.valueOf(value)));
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                Element item = element.getOwnerDocument().createElement("item");
                element.appendChild(item);
                write(Array.get(value, i), value.getClass().getComponentType(), item);
            }
        } else if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
                Element item = element.getOwnerDocument().createElement("item");
                element.appendChild(item);
                write(o, Object.class, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Element entry = element.getOwnerDocument().createElement("entry");
                element.appendChild(entry);
                Element k = element.getOwnerDocument().createElement("key");
                Element v = element.getOwnerDocument().createElement("value");
                entry.appendChild(k);
                entry.appendChild(v);
                write(e.getKey(), Object.class, k);
                write(e.getValue(), Object.class, v);
            }
        } else if (value instanceof Enum) {
            element.appendChild(element.getOwnerDocument().createTextNode(((Enum<?>) value).name()));
        } else {
            writeBean(value, element);
        }
    }

    /** A new type, or fallback when type cannot be made (an interface, or no public no-argument constructor). */
    private static Object newOr(Class<?> type, Object fallback) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isSimple(Class<?> c) {
        return c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class
            || c == Character.class;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Object read(Element element, Class<?> declared) throws Exception {
        if ("true".equals(element.getAttribute(NULL))) {
            return null;
        }
        Class<?> type = declared;
        if (element.hasAttribute(CLASS)) {
            type = Class.forName(element.getAttribute(CLASS));
        }
        ObjectWrapper wrapper = new ObjectWrapper(null);
        for (ToDomConverter c : CONVERTERS) {
            if (c.toObject(wrapper, element, type, this)) {
                return wrapper.getObject();
            }
        }
        String text = element.getTextContent();
        if (type == String.class) {
            return text;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text.trim());
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(text.trim());
        }
        if (type == double.class || type == Double.class) {
            return Double.valueOf(text.trim());
        }
        if (type == float.class || type == Float.class) {
            return Float.valueOf(text.trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text.trim());
        }
        if (type == short.class || type == Short.class) {
            return Short.valueOf(text.trim());
        }
        if (type == char.class || type == Character.class) {
            return text.charAt(0);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, text.trim());
        }
        List<Element> children = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add((Element) n);
            }
        }
        if (type.isArray()) {
            Object array = Array.newInstance(type.getComponentType(), children.size());
            for (int i = 0; i < children.size(); i++) {
                Array.set(array, i, read(children.get(i), type.getComponentType()));
            }
            return array;
        }
        if (Collection.class.isAssignableFrom(type)) {
            Collection c = (Collection) newOr(type, new ArrayList());
            for (Element child : children) {
                c.add(read(child, Object.class));
            }
            return c;
        }
        if (Map.class.isAssignableFrom(type)) {
            Map m = (Map) newOr(type, new LinkedHashMap());
            for (Element entry : children) {
                Element k = (Element) entry.getElementsByTagName("key").item(0);
                Element v = (Element) entry.getElementsByTagName("value").item(0);
                m.put(read(k, Object.class), read(v, Object.class));
            }
            return m;
        }
        Object bean = type.getDeclaredConstructor().newInstance();
        BeanInfo info = Introspector.getBeanInfo(type, Object.class);
        for (Element child : children) {
            for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
                if (pd.getName().equals(child.getLocalName() != null ? child.getLocalName() : child.getTagName())
                    && pd.getWriteMethod() != null) {
                    pd.getWriteMethod().invoke(bean, read(child, pd.getPropertyType()));
                }
            }
        }
        return bean;
    }
}
