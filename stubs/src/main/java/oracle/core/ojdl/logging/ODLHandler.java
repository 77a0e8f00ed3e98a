/* Stand-in for the diagnostic logging framework's oracle.core.ojdl.logging.ODLHandler, written from its callers:
   writes records into log.xml in a folder, rolling to log1.xml, log2.xml ... past the file size limit and
   dropping the oldest files past the folder size limit. */
package oracle.core.ojdl.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** Stand-in: rotating file log handler. */
public class ODLHandler extends Handler {
    private final File dir;
    private long maxFileSize;
    private long maxLogSize;
    private boolean useSourceClassAndMethod;
    private Writer out;
    private long written;

    /** A handler writing into the folder, with the size limits of one file and of the whole folder. */
    public ODLHandler(String path, long maxFileSize, long maxLogSize) {
        this.dir = new File(path);
        this.maxFileSize = maxFileSize;
        this.maxLogSize = maxLogSize;
        setFormatter(new ODLFormatter());
    }

    /** The folder written into. */
    public String getPath() {
        return dir.getPath();
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public synchronized void setMaxFileSize(long size) {
        this.maxFileSize = size;
    }

    /** Whether the source class and method are worked out for each record. */
    public void setUseSourceClassAndMethod(boolean use) {
        this.useSourceClassAndMethod = use;
    }

    private File current() {
        return new File(dir, "log.xml");
    }

    private void open() throws IOException {
        dir.mkdirs();
        File f = current();
        written = f.length();
        String enc = getEncoding();
        out = new OutputStreamWriter(new FileOutputStream(f, true),
                enc == null ? Charset.defaultCharset() : Charset.forName(enc));
    }

    private void rotate() throws IOException {
        out.close();
        out = null;
        int n = 1;
        while (new File(dir, "log" + n + ".xml").exists()) {
            n++;
        }
        if (!current().renameTo(new File(dir, "log" + n + ".xml"))) {
            throw new IOException("Cannot roll " + current());
        }
        File[] old = dir.listFiles((d, name) -> name.matches("log\\d+\\.xml"));
        if (old != null && maxLogSize > 0) {
            Arrays.sort(old, Comparator.comparingLong(File::lastModified));
            long total = Arrays.stream(old).mapToLong(File::length).sum();
            for (int i = 0; i < old.length - 1 && total > maxLogSize; i++) {
                total -= old[i].length();
                old[i].delete();
            }
        }
        open();
    }

    @Override
    public synchronized void publish(LogRecord r) {
        if (!isLoggable(r)) {
            return;
        }
        if (useSourceClassAndMethod) {
            r.getSourceClassName();
        }
        try {
            if (out == null) {
                open();
            }
            String s = getFormatter().format(r);
            if (written > 0 && maxFileSize > 0 && written + s.length() > maxFileSize) {
                rotate();
            }
            out.write(s);
            out.flush();
            written += s.length();
        } catch (IOException e) {
            reportError(e.getMessage(), e, ErrorManager.WRITE_FAILURE);
        }
    }

    @Override
    public synchronized void flush() {
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException e) {
            reportError(e.getMessage(), e, ErrorManager.FLUSH_FAILURE);
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            reportError(e.getMessage(), e, ErrorManager.CLOSE_FAILURE);
        }
        out = null;
    }
}
