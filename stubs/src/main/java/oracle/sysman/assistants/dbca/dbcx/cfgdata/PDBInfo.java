/* Stand-in for the database creation assistant's pluggable-database settings (oracle.sysman.assistants.dbca.dbcx.cfgdata): the PDB's name. */
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

/** A pluggable database. */
public class PDBInfo {
    private String pdbName;

    /** The name. */
    public String getPDBName() {
        return pdbName;
    }

    /** Sets the name. */
    public void setPDBName(String pdbName) {
        this.pdbName = pdbName;
    }
}
