/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.log): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.log;

/** Hands out loggers named after the calling class. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    /** The logger of the calling class. */
    public static Logger getLogger() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        return new Logger(st.length > 1 ? st[1].getClassName() : "assemblybuilder");
    }
}
