/*
 * Static helpers that run shell commands to find the machine architecture and the OS release
 * number. Each starts a process and waits for it. A nonzero exit status counts as failure, and
 * only the first line of standard output is read. IO and interrupt errors are wrapped in a
 * PluginException with the same message key used for a bad exit status.
 */
package oracle.install.ovm.plugin.common.util;

import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.genPluginException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSInfoResolver {

    /**
     * [0-9]+ stops at the first non-digit, so "... release 6.4 (...)" yields "6" rather than
     * "6.4".
     */
    public static final String REL_NUMBER = "release[\\s]+([0-9]+)";
    /**
     * 
     * @return x86 or x86_64
     * @throws PluginException
     */
    public static String resolveBitArchitecture() throws PluginException {
        // Passed as one string, which Runtime.exec splits on whitespace into the program and its
        // argument.
        String cmd = "/bin/uname -m";
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            p.waitFor();
            if (p.exitValue() != 0) {
                throw genPluginException("OAB-100145", null, new Object[] { cmd }, null, null);
            }
            InputStream is = p.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();
            // Any value other than x86_64, ignoring case and surrounding spaces, maps to x86. For
            // example, "i686" yields "x86".
            if (!line.trim().equalsIgnoreCase("x86_64")) {
                return "x86";
            } else {
                return "x86_64";
            }
        } catch (IOException e) {
            throw genPluginException("OAB-100145", null, new Object[] { cmd }, null, e);
        } catch (InterruptedException e) {
            throw genPluginException("OAB-100145", null, new Object[] { cmd }, null, e);
        } finally {
            closeStreams(p);
        }
    }
    
    /**
     * 
     * @return OS release number
     * @throws PluginException
     */
    public static String resolveOsReleaseNumber() throws PluginException {
        String releaseFile = System.getProperty("oracle.install.releaseFile", "/etc/*release");
        // Run through sh -c so the shell expands the wildcard, which Runtime.exec does not do.
        // Only the first line of the concatenated output is examined.
        String[] cmd = new String[] { "/bin/sh", "-c", "/bin/cat " + releaseFile };
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            p.waitFor();
            if (p.exitValue() != 0) {
                throw genPluginException("OAB-100146", null, new Object[] { releaseFile }, new Object[] { releaseFile }, null);
            }
            InputStream is = p.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();
            Pattern pattern = Pattern.compile(REL_NUMBER);
            Matcher matcher = pattern.matcher(line);
            // find() rather than matches(), so the release text may appear anywhere in the line.
            // No match throws the same error as a failed command.
            if (matcher.find()) {
                return matcher.group(1);
            } else {
                throw genPluginException("OAB-100146", null, new Object[] { releaseFile }, new Object[] { releaseFile }, null);
            }
        } catch (IOException e) {
            throw genPluginException("OAB-100146", null, new Object[] { releaseFile }, new Object[] { releaseFile }, e);
        } catch (InterruptedException e) {
            throw genPluginException("OAB-100146", null, new Object[] { releaseFile }, new Object[] { releaseFile }, e);
        } finally {
            closeStreams(p);
        }
    }

    /** Closes the three standard streams of a child process (none when null), ignoring close errors. */
    public static void closeStreams(Process p) {
        if (p == null) {
            return;
        }
        for (Closeable c : new Closeable[] { p.getInputStream(), p.getOutputStream(), p.getErrorStream() }) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
