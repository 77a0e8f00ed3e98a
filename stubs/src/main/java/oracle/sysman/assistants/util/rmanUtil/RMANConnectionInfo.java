/* Stand-in for the assistants' backup tool helpers (oracle.sysman.assistants.util.rmanUtil): how the backup tool reaches the target database. */
package oracle.sysman.assistants.util.rmanUtil;

/** Backup tool connection. */
public class RMANConnectionInfo {
    private final String oracleHome;
    private final String sid;

    /** The target instance of a home. */
    public RMANConnectionInfo(String oracleHome, String sid) {
        this.oracleHome = oracleHome;
        this.sid = sid;
    }

    /** The home. */
    public String getOracleHome() {
        return oracleHome;
    }

    /** The target SID. */
    public String getSid() {
        return sid;
    }

    /** Sets whether one session serves several commands (not kept: nothing reads it). */
    public void setPersistSession(boolean persist) {
    }

    /** Sets whether control file autobackup is left off during the session (not kept: nothing reads it). */
    public void setNoCfau(boolean noCfau) {
    }
}
