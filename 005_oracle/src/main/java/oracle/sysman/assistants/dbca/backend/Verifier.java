/*
 * Checks the host's settings for the database creation assistant's pages; the database's size is
 * that of the template's datafile backup (in MB, at least 1).
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

/** Settings checks of a host. */
public class Verifier {
    private final Host host;

    /** The checks of a host. */
    public Verifier(Host host) {
        this.host = host;
    }

    /** The size of the database being made, in MB. */
    public long getDatabaseSize() {
        String t = host.getTemplateManager().getCurrentTemplate();
        if (t == null) {
            return 0;
        }
        File jar = new File(host.getTemplateManager().getJarFileName());
        return jar.isFile() ? Math.max(1, jar.length() / (1024 * 1024)) : 0;
    }
}
