/*
 * A daemon thread that copies an input stream to an output stream in 1024-byte chunks until end of
 * stream, then closes the output. Read or write errors are printed, close errors are ignored, and
 * the input stream is not closed here.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OutputMapper extends Thread {

    private InputStream in;
    private OutputStream out;

    public OutputMapper(InputStream is, OutputStream os, String name) {
        in = is;
        out = os;
        setName(name);
        // As a daemon, an unfinished copy never keeps the JVM from exiting.
        setDaemon(true);
    }

    public void run() {
        byte [] buf = new byte [1024];
        int numbytes;
        try {
            while ((numbytes = in.read(buf)) != -1)
                out.write(buf, 0, numbytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { out.close(); } catch (Exception e) {}
        }
    }

}
