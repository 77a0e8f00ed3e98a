/* Settings every install flow keeps: the Oracle home and Oracle base chosen by the user. */
package oracle.install.ivw.common.bean;

/** Base of the install settings beans. */
public class InstallSettings {
    private String oracleHome;
    private String oracleBase;

    /** The Oracle home. */
    public String getOracleHome() {
        return oracleHome;
    }

    /** Sets the Oracle home. */
    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    /** The Oracle base. */
    public String getOracleBase() {
        return oracleBase;
    }

    /** Sets the Oracle base. */
    public void setOracleBase(String oracleBase) {
        this.oracleBase = oracleBase;
    }
}
