/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.log): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.log;

/** A logger over java.util.logging. */
public class Logger {
    private final java.util.logging.Logger jul;

    Logger(String name) {
        this.jul = java.util.logging.Logger.getLogger(name);
    }

    /** Logs a message. */
    public void log(Level level, String message) {
        jul.log(level.toJul(), message);
    }

    /** Logs a message with a failure. */
    public void log(Level level, String message, Throwable thrown) {
        jul.log(level.toJul(), message, thrown);
    }

}
