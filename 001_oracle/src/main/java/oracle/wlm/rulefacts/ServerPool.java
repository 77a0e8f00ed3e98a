/*
 * Describes a server pool as a fact: its id, its SpType and the name of the ICG that hosts it.
 * toString renders these fields, and logFact wraps that text between begin and end tags for
 * logging. The class is Serializable with a fixed serialVersionUID.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

public class ServerPool implements Serializable, LoggableFact {

    private static final long serialVersionUID = 1L;
    private String m_spId;
    private SpType m_spType;
    /*
     * name of the ICG hosting this server pool
     */
    private String m_icgName;

    /**
     * Defaults to empty strings and SpType.Rac, so toString works on an unset instance.
     */
    public ServerPool()
    {
        super();
        m_spId = "";
        m_spType = SpType.Rac;
        m_icgName = "";
    }

    public ServerPool (String spId, SpType spType, String icgName)
    {
        m_spId = spId;
        m_spType = spType;
        m_icgName = icgName;
    }

    public String getSpId() {
        return m_spId;
    }

    public void setSpId(String spId) {
        m_spId = spId;
    }

    public SpType getSpType() {
        return m_spType;
    }

    public void setSpType(SpType spType) {
        m_spType = spType;
    }

    public String getIcgName() {
        return m_icgName;
    }

    public void setIcgName(String icgName) {
        m_icgName = icgName;
    }

    public String toString() {

        // Calls name() on the type, so a pool whose type was set to null throws
        // NullPointerException here.
        return "ServerPool(" + "spId:\"" + m_spId + "\", " + "spType:SpType." +
               m_spType.name() + ", " + "icgName:\"" + m_icgName + "\")";
    }



    public String logFact() {
        StringBuilder logMsg = new StringBuilder();
        String bf = LogTags.getTag("LogTags.BeginFact");
        String ef = LogTags.getTag("LogTags.EndFact");
        // The trailing newline keeps each logged fact on its own line.
        logMsg.append(bf).append(this.toString()).append(ef).append("\n");
        return logMsg.toString();
    }

}
