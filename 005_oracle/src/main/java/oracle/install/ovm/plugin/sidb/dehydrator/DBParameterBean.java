/*
 * Holds the settings that describe one database installation as plain mutable properties. Each
 * property is read and written through a getter and a setter, with no checks, copying or
 * conversion. Fields start as null, false or zero, except groups, which starts as a new OSGroups
 * so that getGroups returns an object before setGroups is called. Nothing here enforces which
 * properties must be set or that related ones agree.
 */
package oracle.install.ovm.plugin.sidb.dehydrator;

import oracle.install.ovm.plugin.common.util.OSGroups;

public class DBParameterBean {
    private String oracleBase;
    private String oracleHome;
    private String oracleSid;
    private String oradataLoc;
    private String flashRecoveryAreaLoc;
    private String dbUniqueName;
    private String globalDbName;
    private String listenerOraLoc;
    private String tnsnamesOraLoc;
    private String adminLoc;
    private String diagLoc;
    private String ccrDirPath;
    private String oracleHomeName;
    private String version;
    private String listenerName;
    private String sysDBAUserName;
    private String sysDBAPassword;
    /**
     * The explicit false matches the Java default, so isNoDBCA returns false until setNoDBCA(true)
     * is called.
     */
    private boolean noDBCA = false;
    private boolean shutdownDBOK;
    /**
     * This is an int with no unit or range check, so setMemsize accepts zero and negative values.
     */
    private int memsize;
    private boolean usingASM;
    /**
     * These are free-form strings kept separately from usingASM, and nothing here keeps them
     * consistent with it.
     */
    private String dataStorageType;
    private String recoveryStorageType;
    private String instanceName;
    private boolean singleHome;
    private boolean OSAuth;
    private String osBitArchitecture;
    private String osReleaseNumber;
    /**
     * This is created eagerly so that getGroups is non-null by default. setGroups replaces the
     * reference and accepts null, after which getGroups returns null.
     */
    private OSGroups groups = new OSGroups();

    public DBParameterBean() {
    }
    
    public void setOracleBase(String oracleBase) {
        this.oracleBase = oracleBase;
    }

    public String getOracleBase() {
        return oracleBase;
    }

    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
        return oracleHome;
    }

    public void setOracleSid(String oracleSid) {
        this.oracleSid = oracleSid;
    }

    public String getOracleSid() {
        return oracleSid;
    }

    /**
     * The accessors use the capitalization DBUniqueName while the field is dbUniqueName. Standard
     * JavaBeans introspection keeps a name whose first two letters are uppercase, so tools see the
     * property as DBUniqueName, not dbUniqueName.
     */
    public void setDBUniqueName(String dbUniqueName) {
        this.dbUniqueName = dbUniqueName;
    }

    public String getDBUniqueName() {
        return dbUniqueName;
    }

    public void setOradataLoc(String oradataLoc) {
        this.oradataLoc = oradataLoc;
    }

    public String getOradataLoc() {
        return oradataLoc;
    }

    public void setFlashRecoveryAreaLoc(String flashRecoveryAreaLoc) {
        this.flashRecoveryAreaLoc = flashRecoveryAreaLoc;
    }

    public String getFlashRecoveryAreaLoc() {
        return flashRecoveryAreaLoc;
    }

    public void setListenerOraLoc(String listenerOraLoc) {
        this.listenerOraLoc = listenerOraLoc;
    }

    public void setTnsnamesOraLoc(String tnsnamesOraLoc) {
        this.tnsnamesOraLoc = tnsnamesOraLoc;
    }

    public String getListenerOraLoc() {
        return listenerOraLoc;
    }

    public String getTnsnamesOraLoc() {
        return tnsnamesOraLoc;
    }

    /**
     * The reference passed in is stored, not copied, so later changes to that OSGroups object show
     * through getGroups.
     */
    public void setGroups(OSGroups groups) {
        this.groups = groups;
    }

    public OSGroups getGroups() {
        return groups;
    }

    public void setAdminLoc(String adminLoc) {
        this.adminLoc = adminLoc;
    }

    public String getAdminLoc() {
        return adminLoc;
    }

    public void setDiagLoc(String diagLoc) {
        this.diagLoc = diagLoc;
    }

    public String getDiagLoc() {
        return diagLoc;
    }

    public void setCcrDirPath(String ccrDirPath) {
        this.ccrDirPath = ccrDirPath;
    }

    public String getCcrDirPath() {
        return ccrDirPath;
    }

    public void setOracleHomeName(String oracleHomeName) {
        this.oracleHomeName = oracleHomeName;
    }

    public String getOracleHomeName() {
        return oracleHomeName;
    }

    public void setMemsize(int memsize) {
        this.memsize = memsize;
    }

    public int getMemsize() {
        return memsize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public String getListenerName() {
        return listenerName;
    }

    public void setListenerName(String listenerName) {
        this.listenerName = listenerName;
    }

    public String getSysDBAPassword() {
        return sysDBAPassword;
    }

    /**
     * The value is stored and returned exactly as given, with no transformation in either
     * direction.
     */
    public void setSysDBAPassword(String sysDBAPassword) {
        this.sysDBAPassword = sysDBAPassword;
    }

    public String getSysDBAUserName() {
        return sysDBAUserName;
    }

    public void setSysDBAUserName(String sysDBAUserName) {
        this.sysDBAUserName = sysDBAUserName;
    }

    public boolean isNoDBCA() {
        return noDBCA;
    }

    public void setNoDBCA(boolean noDBCA) {
        this.noDBCA = noDBCA;
    }

    public boolean isShutdownDBOK() {
        return shutdownDBOK;
    }

    public void setShutdownDBOK(boolean shutdownDBOK) {
        this.shutdownDBOK = shutdownDBOK;
    }

    public String getDataStorageType() {
        return dataStorageType;
    }

    public void setDataStorageType(String dataStorageType) {
        this.dataStorageType = dataStorageType;
    }

    public String getRecoveryStorageType() {
        return recoveryStorageType;
    }

    public void setRecoveryStorageType(String recoveryStorageType) {
        this.recoveryStorageType = recoveryStorageType;
    }

    public boolean isUsingASM() {
        return usingASM;
    }

    public void setUsingASM(boolean usingASM) {
        this.usingASM = usingASM;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public boolean isSingleHome() {
        return singleHome;
    }

    public void setSingleHome(boolean singleHome) {
        this.singleHome = singleHome;
    }

    public boolean isOSAuth() {
        return OSAuth;
    }

    /**
     * The parameter name auth differs from the property name; bean tools derive the name OSAuth
     * from isOSAuth and setOSAuth.
     */
    public void setOSAuth(boolean auth) {
        this.OSAuth = auth;
    }

    public String getOsBitArchitecture() {
        return osBitArchitecture;
    }

    /**
     * These are kept as strings, so no parsing or format check happens when they are set.
     */
    public void setOsBitArchitecture(String osBitArchitecture) {
        this.osBitArchitecture = osBitArchitecture;
    }

    public String getOsReleaseNumber() {
        return osReleaseNumber;
    }

    public void setOsReleaseNumber(String osReleaseNumber) {
        this.osReleaseNumber = osReleaseNumber;
    }

    /**
     * globalDbName is held separately from dbUniqueName and oracleSid, and no relationship between
     * the three is enforced.
     */
    public void setGlobalDbName(String globalDbName) {
        this.globalDbName = globalDbName;
    }

    public String getGlobalDbName() {
        return globalDbName;
    }
}
