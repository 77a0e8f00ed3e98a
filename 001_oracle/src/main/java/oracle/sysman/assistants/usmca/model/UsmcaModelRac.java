/* The storage assistant's model on a cluster: disk groups are also handled as cluster resources. */
package oracle.sysman.assistants.usmca.model;

import oracle.sysman.assistants.usmca.backend.USMDiskGroupManager;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;

/** The model on a cluster. */
public class UsmcaModelRac extends UsmcaModel {
    /** The model of a home, filled from the command line. */
    public UsmcaModelRac(String oracleHome, UsmcaCmdLineParser parser, boolean isOPS) {
        super(oracleHome, parser, isOPS);
    }

    /** Mounts the disk groups on every node. */
    @Override
    protected void mountDiskGroups(USMDiskGroupManager dgm)
            throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException, InterruptedException {
        ((oracle.sysman.assistants.usmca.backend.USMDiskGroupManagerRac) dgm).mountDiskGroupsRac();
    }

    /** Dismounts the disk groups on every node. */
    @Override
    protected void dismountDiskGroups(USMDiskGroupManager dgm)
            throws oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException, InterruptedException {
        ((oracle.sysman.assistants.usmca.backend.USMDiskGroupManagerRac) dgm).dismountDiskGroupsRac();
    }

    @Override
    protected USMInstance createInstance() {
        return new oracle.sysman.assistants.usmca.backend.USMInstanceRac(this);
    }

    @Override
    protected USMDiskGroupManager createDiskGroupManager(USMInstance instance) {
        return new oracle.sysman.assistants.usmca.backend.USMDiskGroupManagerRac(
            (oracle.sysman.assistants.usmca.backend.USMInstanceRac) instance);
    }

    private Object m_selectedObject;

    /** The cluster's nodes other than this one. */
    public String[] getRemoteNodeList() {
        String local = getCommonAttributes().getOPSAttributes().getLocalNodeName();
        java.util.List<String> r = new java.util.ArrayList<String>();
        for (String n : getCommonAttributes().getOPSAttributes().getNodeList()) {
            if (!n.equalsIgnoreCase(local)) {
                r.add(n);
            }
        }
        return r.toArray(new String[0]);
    }

    /** Sets the rows of the last per-node status query (not kept: nothing reads it). */
    public void setResultList(java.util.ArrayList resultList) {
    }

    /** The disk group or volume chosen on the screen. */
    public Object getSelectedObject() {
        return m_selectedObject;
    }

    /** Whether the cluster runs Flex ASM (ASM on some nodes only, reached remotely by the rest). */
    public boolean isFlexASM() {
        try {
            return new oracle.sysman.assistants.util.hasi.HAASMUtils(getOracleHome()).isRemoteASMEnabled();
        } catch (RuntimeException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
