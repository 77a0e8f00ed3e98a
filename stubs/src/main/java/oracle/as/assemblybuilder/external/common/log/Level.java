/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.log): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.log;

/** Log levels, mapped onto java.util.logging. */
public final class Level {
    public static final Level SEVERE = new Level(java.util.logging.Level.SEVERE);
    public static final Level WARNING = new Level(java.util.logging.Level.WARNING);
    public static final Level INFO = new Level(java.util.logging.Level.INFO);
    public static final Level FINE = new Level(java.util.logging.Level.FINE);
    public static final Level FINER = new Level(java.util.logging.Level.FINER);
    public static final Level FINEST = new Level(java.util.logging.Level.FINEST);

    private final java.util.logging.Level julLevel;

    private Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }

    /** The java.util.logging level. */
    public java.util.logging.Level toJul() {
        return julLevel;
    }
}
