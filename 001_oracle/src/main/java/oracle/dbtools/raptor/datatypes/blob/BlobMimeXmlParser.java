/*
 * Finds the file type of BLOB content. The known types are read once from blobmimetypes.xml beside
 * this class: each type element has a mime (not used here), extension and description attribute
 * and a magic attribute holding the hex bytes the content starts with (at an optional offset). The
 * stream is read only as far as the longest signature.
 */
package oracle.dbtools.raptor.datatypes.blob;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Detects the type of BLOB content by its leading bytes.
 */
public class BlobMimeXmlParser implements IBlobMimeXmlParser {
    private static final class Type {
        String extension;
        String description;
        byte[] magic;
        int offset;
    }

    private static List<Type> s_types;

    private Type _type;

    /** Reads the start of in (without closing it) and matches it against the known types. */
    public BlobMimeXmlParser(InputStream in) throws IOException {
        List<Type> types = getTypes();
        int max = 0;
        for (Type t : types) {
            max = Math.max(max, t.offset + t.magic.length);
        }
        byte[] head = new byte[max];
        int n = 0;
        if (in != null) {
            int r;
            while (n < max && (r = in.read(head, n, max - n)) > 0) {
                n += r;
            }
        }
        for (Type t : types) {
            if (matches(head, n, t)) {
                _type = t;
                break;
            }
        }
    }

    private static boolean matches(byte[] head, int len, Type t) {
        if (t.offset + t.magic.length > len) {
            return false;
        }
        for (int i = 0; i < t.magic.length; i++) {
            if (head[t.offset + i] != t.magic[i]) {
                return false;
            }
        }
        return true;
    }

    private static synchronized List<Type> getTypes() {
        if (s_types == null) {
            List<Type> types = new ArrayList<Type>();
            InputStream in = BlobMimeXmlParser.class.getResourceAsStream("blobmimetypes.xml");
            try {
                if (in != null) {
                    NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName("type");
                    for (int i = 0; i < nodes.getLength(); i++) {
                        Element e = (Element) nodes.item(i);
                        Type t = new Type();
                        t.extension = e.getAttribute("extension");
                        t.description = e.getAttribute("description");
                        String off = e.getAttribute("offset");
                        t.offset = off.length() == 0 ? 0 : Integer.parseInt(off);
                        String hex = e.getAttribute("magic");
                        t.magic = new byte[hex.length() / 2];
                        for (int j = 0; j < t.magic.length; j++) {
                            t.magic[j] = (byte) Integer.parseInt(hex.substring(2 * j, 2 * j + 2), 16);
                        }
                        types.add(t);
                    }
                }
            } catch (Exception e) {
                Logger.getLogger(BlobMimeXmlParser.class.getName()).log(Level.WARNING, e.getMessage(), e);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }
            s_types = types;
        }
        return s_types;
    }

    public boolean isMimeTypeSupported() {
        return _type != null;
    }

    public String getExtension() {
        return _type == null ? null : _type.extension;
    }

    public String getDescription() {
        return _type == null ? null : _type.description;
    }
}
