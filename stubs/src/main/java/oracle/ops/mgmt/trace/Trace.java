/*
 * Stand-in for the cluster software's trace facility (oracle.ops.mgmt.trace): writes the trace lines
 * the code emits to a trace file or to standard error, filtered by a level. Tracing is off until a
 * caller turns it on (traceEnabled/enableDebugTracing/configure) or the system property "srvm.trace"
 * is "true".
 */
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Static trace writer used by the cluster packages. */
public final class Trace
{
    private static boolean s_enabled = Boolean.getBoolean("srvm.trace");
    private static int s_level = Integer.getInteger("srvm.trace.level", 15);
    private static PrintWriter s_out = null;
    private static boolean s_toStderr = true;

    private Trace() {}

    /** Turns tracing on or off. */
    public static synchronized void traceEnabled(boolean enabled) { s_enabled = enabled; }

    /** Sets the highest level that is written. */
    public static synchronized void setTraceLevel(int level) { s_level = level; }

    /** True when tracing is on and the level is written. */
    public static boolean isLevelEnabled(int level) { return s_enabled && level <= s_level; }

    /** True when native-layer debug tracing is asked for through "srvm.crsnative.debug". */
    public static boolean isCRSNativeDebug() { return Boolean.getBoolean("srvm.crsnative.debug"); }

    /** Turns on tracing at the highest level. */
    public static synchronized void enableDebugTracing() { s_enabled = true; s_level = 16; }

    /** Sends the trace to the named file (appending); null keeps standard error. */
    public static synchronized void enableLogging(String traceFile)
    {
        if (traceFile == null) return;
        try {
            if (s_out != null) s_out.close();
            new java.io.File(traceFile).getAbsoluteFile().getParentFile().mkdirs();
            s_out = new PrintWriter(new FileWriter(traceFile, true), true);
            s_toStderr = false;
        } catch (IOException e) {
            s_out = null;
            s_toStderr = true;
        }
    }

    /**
     * Sets where the trace goes: the file when toFile is set and a name is given, standard error
     * when toConsole is set. The remaining flags choose line decorations the stand-in always writes.
     */
    public static synchronized void configure(boolean toConsole, boolean append, boolean toFile,
                                              boolean showTime, String traceFile,
                                              boolean showThread, boolean showLevel)
    {
        if (toFile && traceFile != null) {
            enableLogging(traceFile);
        }
        s_toStderr = toConsole || s_out == null;
    }

    /** Writes a message at the default level. */
    public static void out(String msg) { write(1, msg); }

    /** Writes a formatted message at the default level. */
    public static void out(String fmt, Object... args) { write(1, format(fmt, args)); }

    /** Writes a message at the given level. */
    public static void out(int level, String msg) { write(level, msg); }

    /** Writes a formatted message at the given level. */
    public static void out(int level, String fmt, Object... args) { write(level, format(fmt, args)); }

    /** Writes a throwable with its stack. */
    public static void out(Throwable t)
    {
        if (!isLevelEnabled(1)) return;
        StringWriter sw = new StringWriter();
        if (t != null) t.printStackTrace(new PrintWriter(sw)); else sw.write("null");
        write(1, sw.toString());
    }

    /** Writes any value by its string form. */
    public static void out(Object o) { write(1, String.valueOf(o)); }

    private static String format(String fmt, Object... args)
    {
        if (args == null || args.length == 0 || fmt == null) return fmt;
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(fmt);
            for (Object a : args) sb.append(' ').append(a);
            return sb.toString();
        }
    }

    private static synchronized void write(int level, String msg)
    {
        if (!isLevelEnabled(level)) return;
        String line = "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + "] ["
                      + Thread.currentThread().getName() + "] " + msg;
        if (s_out != null) s_out.println(line);
        if (s_toStderr) System.err.println(line);
    }

    /** Closes the trace file; the trace goes to standard error again. */
    public static synchronized void disableLogging()
    {
        if (s_out != null) s_out.close();
        s_out = null;
        s_toStderr = true;
    }
}
