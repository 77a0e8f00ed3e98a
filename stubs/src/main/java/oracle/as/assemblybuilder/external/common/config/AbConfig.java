/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.config): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.config;

import java.io.File;

/** Host settings. */
public final class AbConfig {
    private AbConfig() {
    }

    /** The host's scratch folder: the system property ab.tmpdir, else java.io.tmpdir. */
    public static File getTempDir() {
        return new File(System.getProperty("ab.tmpdir", System.getProperty("java.io.tmpdir")));
    }
}
