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
}
