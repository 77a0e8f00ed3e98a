/*
 * The ASM instance of a cluster node: besides the local session it knows the cluster's nodes (from
 * the cluster attributes) and, under Flex ASM, the session on the local ASM proxy instance. Its
 * volume manager is the cluster one.
 */
package oracle.sysman.assistants.usmca.backend;

import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

/** An ASM instance on a cluster. */
public class USMInstanceRac extends USMInstance {
    /** The session on the local ASM proxy instance, once a volume exists under Flex ASM. */
    protected SQLPlusEngine m_asmProxyEngine;
    private USMVolumeManagerRac m_volumeManagerRac;

    /** The instance of the model's home. */
    public USMInstanceRac(UsmcaModel model) {
        super(model);
    }

    /** The cluster's nodes. */
    public String[] getNodeList() {
        return m_usmcaModel.getCommonAttributes().getOPSAttributes().getNodeList();
    }

    /** The cluster volume manager. */
    @Override
    public USMVolumeManager getVolumeManager() {
        if (m_volumeManagerRac == null) {
            m_volumeManagerRac = new USMVolumeManagerRac(this);
        }
        return m_volumeManagerRac;
    }
}
