/* Stand-in for the assistants' backup tool helpers (oracle.sysman.assistants.util.rmanUtil): how the backup tool reaches the target database. */
package oracle.sysman.assistants.util.rmanUtil;

/** Backup tool connection. */
public class RMANConnectionInfo {
    private final String oracleHome;
    private final String sid;
    private boolean persistSession;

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

    /** Whether one session serves several commands. */
    public boolean isPersistSession() {
        return persistSession;
    }

    /** Sets whether one session serves several commands. */
    public void setPersistSession(boolean persist) {
        persistSession = persist;
    }

    private boolean noCfau;

    /** Sets whether control file autobackup is left off during the session. */
    public void setNoCfau(boolean noCfau) {
        this.noCfau = noCfau;
    }
}
