/*
 * Stand-in for the assistants' archive helper (oracle.sysman.assistants.util): finds and extracts
 * a pluggable database's metadata XML (the archive's .xml member) from a .tar.gz archive, with
 * the JDK's gzip reader and the plain tar layout (512-byte headers).
 */
package oracle.sysman.assistants.util;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/** Tar archive helper. */
public class TarUtil {
    private interface Visitor {
        /** True to stop. */
        boolean visit(String name, long size, InputStream data) throws IOException;
    }

    private static void walk(String archive, Visitor v) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(archive)))) {
            byte[] header = new byte[512];
            while (true) {
                try {
                    in.readFully(header);
                } catch (EOFException e) {
                    return;
                }
                String name = field(header, 0, 100);
                if (name.isEmpty()) {
                    return;
                }
                String prefix = field(header, 345, 155);
                if (!prefix.isEmpty()) {
                    name = prefix + "/" + name;
                }
                long size = Long.parseLong(field(header, 124, 12).trim().isEmpty() ? "0" : field(header, 124, 12).trim(), 8);
                byte[] data = new byte[(int) size];
                in.readFully(data);
                long pad = (512 - size % 512) % 512;
                in.skipBytes((int) pad);
                if (v.visit(name, size, new java.io.ByteArrayInputStream(data))) {
                    return;
                }
            }
        }
    }

    private static String field(byte[] h, int off, int len) {
        int end = off;
        while (end < off + len && h[end] != 0) {
            end++;
        }
        return new String(h, off, end - off, StandardCharsets.US_ASCII);
    }

    /** The name of the archive's metadata XML, or null. */
    public String getPDBMetaDataFileName(String archive) throws IOException {
        String[] found = new String[1];
        walk(archive, (name, size, data) -> {
            if (name.toLowerCase().endsWith(".xml")) {
                found[0] = name;
                return true;
            }
            return false;
        });
        return found[0];
    }

    /** Extracts a member into a folder; gives the extracted file's path, or null when absent. */
    public String extractPDBMetaDataFile(String archive, String member, String folder) throws IOException {
        String[] out = new String[1];
        walk(archive, (name, size, data) -> {
            if (!name.equals(member)) {
                return false;
            }
            File f = new File(folder, new File(name).getName());
            try (OutputStream o = new FileOutputStream(f)) {
                data.transferTo(o);
            }
            out[0] = f.getPath();
            return true;
        });
        return out[0];
    }
    /** Extracts every member of the archive into a folder. */
    public void unTar(String archive, String folder) throws IOException {
        walk(archive, (name, size, data) -> {
            File out = new File(folder, name);
            if (name.endsWith("/")) {
                out.mkdirs();
                return false;
            }
            out.getParentFile().mkdirs();
            java.nio.file.Files.copy(data, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return false;
        });
    }

    /** Extracts the members named in the map (member name to full path) to their paths. */
    public void unTar(String archive, java.util.Map namePathMap) throws IOException {
        walk(archive, (name, size, data) -> {
            Object path = namePathMap.get(new File(name).getName());
            if (path != null) {
                File out = new File(String.valueOf(path));
                out.getParentFile().mkdirs();
                java.nio.file.Files.copy(data, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            return false;
        });
    }

    /**
     * Reads a pluggable database's metadata XML into the bean: each tablespace's datafiles
     * (tablespace name, file id, file path, size in blocks times block size) and temporary files.
     */
    public void loadMetaDataInfoFromXML(String xml, oracle.sysman.assistants.util.storage.PluggableDatabaseBean pdb)
            throws IOException {
        try {
            org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(xml));
            pdb.getDataFileListFromMDFile().clear();
            readFiles(doc.getElementsByTagName("file"), pdb, false);
            readFiles(doc.getElementsByTagName("tempfile"), pdb, true);
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static String text(org.w3c.dom.Element e, String tag) {
        org.w3c.dom.NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    private static void readFiles(org.w3c.dom.NodeList files,
            oracle.sysman.assistants.util.storage.PluggableDatabaseBean pdb, boolean temp) {
        for (int i = 0; i < files.getLength(); i++) {
            org.w3c.dom.Element f = (org.w3c.dom.Element) files.item(i);
            String path = text(f, "path");
            String id = text(f, "fileno");
            String ts = text(f, "tablespace");
            if (path == null) {
                continue;
            }
            String name = new File(path).getName();
            if (temp) {
                pdb.getTempfileIDNameMapFromMDFile().put(id, name);
            } else {
                pdb.getDatafileIDNameMapFromMDFile().put(id, name);
                pdb.getDatafileNamePathMapFromMDFile().put(name, path);
            }
            oracle.sysman.assistants.util.storage.StorageTablespaceBean t = pdb.getTableSpace(ts);
            if (t == null) {
                t = new oracle.sysman.assistants.util.storage.StorageTablespaceBean();
                t.setName(ts);
                t.setTemporary(temp);
                pdb.getDataFileListFromMDFile().add(t);
            }
            oracle.sysman.assistants.util.storage.StorageDatafileBean d =
                new oracle.sysman.assistants.util.storage.StorageDatafileBean();
            d.setName(name);
            d.setPath(new File(path).getParent() == null ? "" : new File(path).getParent() + File.separator);
            t.getDatafilesList().add(d);
        }
    }
}
