/*
 * The upgrade wizard's settings bean, one per flow (FlowContext.getBean): the operation chosen on
 * the operations page, the database chosen on the select-database page with its homes and kind,
 * and the upgrade options the later pages show and change.
 */
package oracle.sysman.assistants.dbma.wizard.view;

/** Settings the upgrade wizard's pages share. */
public class DBUADO {
    /** The operation of the wizard. */
    public enum Options { UPGRADEDB, MIGRATEDB }

    /** The kind of the chosen database: single instance, restart-managed, one-node or full cluster. */
    public enum DBType { SIDB, SIHA, RACONE, RACDB }

    /**
     * The bean sets no defaults: every object field starts null and every boolean false, so a page
     * reading a value before any page has set it gets null or false.
     */
    private Options option;
    /**
     * Nothing here ties dbType to option or to the homes; each is set on its own, and changing one
     * leaves the others as they were.
     */
    private DBType dbType;
    private String databaseName;
    /**
     * sid is kept apart from txtSID below: setting one never changes the other.
     */
    private String sid;
    private String sourceHome;
    private String targetHome;
    private String backupTS;
    /**
     * Starts false, so a freshly made bean reads as though no other database has been chosen; only
     * setDBChanged changes it.
     */
    private boolean dbChanged;
    private boolean archiveLogOn;
    private boolean turnOffTS;
    private boolean statistics;
    private boolean recompile;
    private boolean timezone;
    /**
     * Both parallelism values are held as text and returned exactly as set, null included; the
     * bean does no parsing or range check, so any conversion to a number happens in the code that
     * reads them.
     */
    private String parallelism;
    private String parallelismRecompile;
    private String adr;
    private String audit;
    /**
     * The script arrays are stored and returned as the same array objects, not copies, so an
     * element changed through any reference shows in the bean.
     */
    private String[] preUpgScripts;
    private String[] postUpgScripts;
    /**
     * These three booleans and the two text fields below keep the names the code gives them; each
     * starts false or null like the rest.
     */
    private boolean commonLocDataFileRBtn;
    private boolean mvDataFilesChkBox;
    private boolean mvFRAChkBox;
    private String txtSID;
    private String txtGDBName;

    public Options getOption() { return option; }
    public void setOption(Options option) { this.option = option; }
    /**
     * java.beans introspection turns getDBType into the property name DBType, not dBType, because
     * its first two letters are capitals; getSID likewise yields SID.
     */
    public DBType getDBType() { return dbType; }
    public void setDBType(DBType dbType) { this.dbType = dbType; }
    public String getDatabaseName() { return databaseName; }
    public void setDatabaseName(String databaseName) { this.databaseName = databaseName; }
    public String getSID() { return sid; }
    public void setSID(String sid) { this.sid = sid; }
    public String getSourceHome() { return sourceHome; }
    public void setSourceHome(String sourceHome) { this.sourceHome = sourceHome; }
    public String getTargetHome() { return targetHome; }
    public void setTargetHome(String targetHome) { this.targetHome = targetHome; }
    public String getBackupTS() { return backupTS; }
    public void setBackupTS(String backupTS) { this.backupTS = backupTS; }
    /** Whether another database was chosen since the checks last ran. */
    public boolean getDBChanged() { return dbChanged; }
    public void setDBChanged(boolean dbChanged) { this.dbChanged = dbChanged; }
    /**
     * The boolean accessors use the get prefix rather than is; java.beans introspection accepts
     * either for a boolean property.
     */
    public boolean getArchiveLogOn() { return archiveLogOn; }
    public void setArchiveLogOn(boolean archiveLogOn) { this.archiveLogOn = archiveLogOn; }
    public boolean getTurnOffTS() { return turnOffTS; }
    public void setTurnOffTS(boolean turnOffTS) { this.turnOffTS = turnOffTS; }
    public boolean getStatistics() { return statistics; }
    public void setStatistics(boolean statistics) { this.statistics = statistics; }
    public boolean getRecompile() { return recompile; }
    public void setRecompile(boolean recompile) { this.recompile = recompile; }
    public boolean getTimezone() { return timezone; }
    public void setTimezone(boolean timezone) { this.timezone = timezone; }
    public String getParallelism() { return parallelism; }
    public void setParallelism(String parallelism) { this.parallelism = parallelism; }
    public String getParallelismRecompile() { return parallelismRecompile; }
    public void setParallelismRecompile(String parallelismRecompile) { this.parallelismRecompile = parallelismRecompile; }
    public String getAdr() { return adr; }
    public void setAdr(String adr) { this.adr = adr; }
    public String getAudit() { return audit; }
    public void setAudit(String audit) { this.audit = audit; }
    public String[] getPreUpgScripts() { return preUpgScripts; }
    public void setPreUpgScripts(String[] preUpgScripts) { this.preUpgScripts = preUpgScripts; }
    public String[] getPostUpgScripts() { return postUpgScripts; }
    public void setPostUpgScripts(String[] postUpgScripts) { this.postUpgScripts = postUpgScripts; }
    public boolean getCommonLocDataFileRBtn() { return commonLocDataFileRBtn; }
    public void setCommonLocDataFileRBtn(boolean on) { this.commonLocDataFileRBtn = on; }
    public boolean getMvDataFilesChkBox() { return mvDataFilesChkBox; }
    public void setMvDataFilesChkBox(boolean on) { this.mvDataFilesChkBox = on; }
    public boolean getMvFRAChkBox() { return mvFRAChkBox; }
    public void setMvFRAChkBox(boolean on) { this.mvFRAChkBox = on; }
    public String getTxtSID() { return txtSID; }
    public void setTxtSID(String txtSID) { this.txtSID = txtSID; }
    public String getTxtGDBName() { return txtGDBName; }
    public void setTxtGDBName(String txtGDBName) { this.txtGDBName = txtGDBName; }
}
