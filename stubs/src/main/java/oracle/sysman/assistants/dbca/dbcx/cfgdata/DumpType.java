/*
 * Stand-in for the database creation assistant's plug-in source description
 * (oracle.sysman.assistants.dbca.dbcx.cfgdata): how a pluggable database to plug in is supplied:
 * TAR (an archive holding its metadata XML), MDXML (a metadata XML file) or RMAN (a metadata XML
 * with an RMAN backup).
 */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

/** The kind and files of a plug-in source. */
public class DumpType {
    private String dumptype;
    private String arcLocation;
    private String pdbTemplate;
    private String rmanBackup;

    /** The kind: TAR, MDXML or RMAN. */
    public String getDumptype() {
        return dumptype;
    }

    /** Sets the kind. */
    public void setDumptype(String dumptype) {
        this.dumptype = dumptype;
    }

    /** The archive (TAR). */
    public String getArcLocation() {
        return arcLocation;
    }

    /** Sets the archive. */
    public void setArcLocation(String arcLocation) {
        this.arcLocation = arcLocation;
    }

    /** The metadata XML (MDXML, RMAN). */
    public String getPDBTemplate() {
        return pdbTemplate;
    }

    /** Sets the metadata XML. */
    public void setPDBTemplate(String pdbTemplate) {
        this.pdbTemplate = pdbTemplate;
    }

    /** The RMAN backup file (RMAN). */
    public String getRmanBackup() {
        return rmanBackup;
    }

    /** Sets the RMAN backup file. */
    public void setRmanBackup(String rmanBackup) {
        this.rmanBackup = rmanBackup;
    }
}
