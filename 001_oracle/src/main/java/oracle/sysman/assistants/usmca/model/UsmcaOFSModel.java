/*
 * The ASM cluster file systems the storage assistant works on.
 */
package oracle.sysman.assistants.usmca.model;

/** The ASM cluster file systems the storage assistant works on. */
public class UsmcaOFSModel {
    private java.util.ArrayList m_oFSs = new java.util.ArrayList();

    /** The OFSs. */
    public java.util.ArrayList getOFSs() {
        return m_oFSs;
    }

    /** Sets the OFSs. */
    public void setOFSs(java.util.ArrayList value) {
        m_oFSs = value;
    }
}
