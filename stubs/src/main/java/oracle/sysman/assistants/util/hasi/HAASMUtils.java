/*
 * Stand-in for the assistants' cluster helpers (oracle.sysman.assistants.util.hasi): the ASM
 * resource of a home. Remote (flex) ASM is configured when the ASM resource ora.asm of the cluster
 * stand-in's registry has ASM_MODE flex.
 */
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.asm.ASMException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;

/** ASM resource helper. */
public class HAASMUtils {
    /** The prefix of a disk group path. */
    public static final String ASM_PLUS = "+";
    private final String oracleHome;

    /** The helper of a home. */
    public HAASMUtils(String oracleHome) throws SoftwareModuleException {
        this.oracleHome = oracleHome;
    }

    /** Whether remote ASM is configured. */
    public boolean isRemoteASMEnabled() throws NotExistsException, ASMException {
        return "flex".equals(oracle.cluster.impl.crs.ResourceRegistry.get("ora.asm", "ASM_MODE"));
    }

    /** The ASM proxy instance of this node (Flex ASM only): none here. */
    public static String getLocalASMProxyInstance() {
        return null;
    }

    private static String volumeResource(String volumeDevice) {
        return "ora.acfs." + volumeDevice.replace('/', '_');
    }

    /** Whether an ACFS file system on the volume device is registered with the cluster software. */
    public static boolean isACFSExists(String volumeDevice) {
        for (String name : oracle.cluster.impl.crs.ResourceRegistry.names("filesystem")) {
            if (volumeDevice.equals(oracle.cluster.impl.crs.ResourceRegistry.get(name, "DEVICE"))) {
                return true;
            }
        }
        return false;
    }

    /** The nodes the volume is enabled on (this node while its resource is online). */
    public static java.util.List<oracle.cluster.server.Node> getRunningNodesForVolume(String volumeDevice) {
        java.util.List<oracle.cluster.server.Node> r = new java.util.ArrayList<>();
        if ("ONLINE".equals(oracle.cluster.impl.crs.ResourceRegistry.get(volumeResource(volumeDevice), "STATE"))) {
            r.add(HAUtils.getLocalNodeObject());
        }
        return r;
    }

    /** Volume device to the nodes it is enabled on, for the volumes known to the cluster software. */
    public static java.util.HashMap<String, java.util.List<oracle.cluster.server.Node>> getRunningNodesForAllVolumes() {
        java.util.HashMap<String, java.util.List<oracle.cluster.server.Node>> r = new java.util.HashMap<>();
        for (String name : oracle.cluster.impl.crs.ResourceRegistry.names("volume")) {
            String device = oracle.cluster.impl.crs.ResourceRegistry.get(name, "DEVICE");
            if (device != null) {
                r.put(device, getRunningNodesForVolume(device));
            }
        }
        return r;
    }

    private static void setVolume(String volumeDevice, String state) {
        String res = volumeResource(volumeDevice);
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(res)) {
            oracle.cluster.impl.crs.ResourceRegistry.add(res, "volume");
            oracle.cluster.impl.crs.ResourceRegistry.set(res, "DEVICE", volumeDevice);
        }
        oracle.cluster.impl.crs.ResourceRegistry.set(res, "STATE", state);
    }

    /** Enables the volume on the nodes (only this node can be reached). */
    public static void startVolume(String volumeDevice, String[] nodes) {
        setVolume(volumeDevice, "ONLINE");
    }

    /** Disables the volume on the nodes. */
    public static void stopVolume(String volumeDevice, String[] nodes) {
        setVolume(volumeDevice, "OFFLINE");
    }

    /** The nodes ASM runs on, this node left out unless asked for: this node alone runs ASM here. */
    public String[] getRunningNodes(boolean includeLocal) {
        return includeLocal ? new String[] {new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName()} : new String[0];
    }

    /** The disk groups registered with the cluster software. */
    public String[] getDiskGroupNames() throws NotExistsException {
        java.util.List<String> r = new java.util.ArrayList<>();
        for (String name : oracle.cluster.impl.crs.ResourceRegistry.names("diskgroup")) {
            r.add(name.substring(4, name.length() - 3));
        }
        return r.toArray(new String[0]);
    }
}
