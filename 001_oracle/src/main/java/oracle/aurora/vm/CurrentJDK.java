/*
 * Reports a hard-coded version string through a static accessor.
 */
package oracle.aurora.vm;

public class CurrentJDK {
    static private final String ver = "1.6.0_71";

    /**
     * Returns the constant; the running JVM is never queried.
     */
    static public String version() {
       return ver;
    }
}
