/*
 * Stand-in for the assistants' configuration data (oracle.sysman.assistants.common.cfgdata): what
 * a check runs on: the source database, the source and target homes, the cluster nodes and named
 * parameters (such as ADR, the diagnostic destination).
 */
package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The context of the checks. */
public class ConfigContext {
    private DatabaseInfo sourceDbInfo = new DatabaseInfo();
    private String sourceHome;
    private String oracleHome;
    private String targetHome;
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private CustomData customData;
    private oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType dumpType =
        new oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType();
    private oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo pdbInfo =
        new oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo();

    /** The source database. */
    public DatabaseInfo getSourceDbInfo() {
        return sourceDbInfo;
    }

    /** Sets the source database. */
    public void setSourceDbInfo(DatabaseInfo info) {
        this.sourceDbInfo = info;
    }

    /** The source home. */
    public String getSourceHome() {
        return sourceHome;
    }

    /** Sets the source home. */
    public void setSourceHome(String home) {
        this.sourceHome = home;
    }

    /** The target home. */
    public String getTargetHome() {
        return targetHome;
    }

    /** Sets the target home. */
    public void setTargetHome(String home) {
        this.targetHome = home;
    }

    /** The cluster nodes (rconfig.engine.Node). */
    public ArrayList getNodeList() {
        return nodes;
    }

    /** The named parameters. */
    public Map<String, Object> getParameters() {
        return parameters;
    }

    /** Puts the named parameters into the context's (keeping the others). */
    public void setParameters(Map<String, Object> params) {
        parameters.putAll(params);
    }

    /** Data the caller hands to the checks, or null. */
    public CustomData getCustomData() {
        return customData;
    }

    /** Sets the caller's data. */
    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }

    /** How the pluggable database to plug in is supplied. */
    public oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType getDumpType() {
        return dumpType;
    }

    /** The pluggable database to plug in. */
    public oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo getPDBInfo() {
        return pdbInfo;
    }

    /** The home the assistant runs from. */
    public String getOracleHome() {
        return oracleHome;
    }

    /** Sets the home the assistant runs from. */
    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    /** Sets the kind of database configured (not kept: nothing reads it). */
    public void setConfigType(int configType) {
    }
}
