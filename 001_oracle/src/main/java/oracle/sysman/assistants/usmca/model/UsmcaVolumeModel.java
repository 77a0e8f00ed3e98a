/*
 * The ASM volumes the storage assistant works on.
 */
package oracle.sysman.assistants.usmca.model;

/** The ASM volumes the storage assistant works on. */
public class UsmcaVolumeModel {
    private java.util.ArrayList m_volumes = new java.util.ArrayList();

    /** The Volumes. */
    public java.util.ArrayList getVolumes() {
        return m_volumes;
    }

    /** Sets the Volumes. */
    public void setVolumes(java.util.ArrayList value) {
        m_volumes = value;
    }
}
