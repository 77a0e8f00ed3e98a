/*
 * What the storage assistant knows of the ASM instance: whether it is configured, running and of the latest version, and its SID.
 */
package oracle.sysman.assistants.usmca.model;

/** What the storage assistant knows of the ASM instance: whether it is configured, running and of the latest version, and its SID. */
public class UsmcaASMModel {
    private boolean m_present;
    private boolean m_running;
    private boolean m_latest = true;
    private boolean m_unknownState;
    private String m_aSMSID = "+ASM";

    /** The Present. */
    public boolean isPresent() {
        return m_present;
    }

    /** Sets the Present. */
    public void setPresent(boolean value) {
        m_present = value;
    }

    /** The Running. */
    public boolean isRunning() {
        return m_running;
    }

    /** Sets the Running. */
    public void setRunning(boolean value) {
        m_running = value;
    }

    /** The Latest. */
    public boolean isLatest() {
        return m_latest;
    }

    /** The UnknownState. */
    public boolean isUnknownState() {
        return m_unknownState;
    }

    /** Sets the UnknownState. */
    public void setUnknownState(boolean value) {
        m_unknownState = value;
    }

    /** The ASMSID. */
    public String getASMSID() {
        return m_aSMSID;
    }
}
