/* Stand-in for the assistants' backup tool helpers (oracle.sysman.assistants.util.rmanUtil): settings of a backup tool operation. */
package oracle.sysman.assistants.util.rmanUtil;

/** Backup tool settings. */
public class RMANAttributes {
    private String format;
    private String pdbName;

    /** The backup piece (file) name. */
    public String getFormat() {
        return format;
    }

    /** Sets the backup piece (file) name. */
    public void setFormat(String format) {
        this.format = format;
    }

    /** The pluggable database worked on. */
    public String getPDBName() {
        return pdbName;
    }

    /** Sets the pluggable database worked on. */
    public void setPDBName(String pdbName) {
        this.pdbName = pdbName;
    }

    /** Sets the folder the backup is in (not used here). */
    public void setBackupDestination(String destination) {
    }
}
