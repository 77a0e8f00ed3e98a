/*
 * Stand-in for the cluster software's storage-cluster credential properties
 * (oracle.cluster.credentials): the named values read from a credential file.
 */
package oracle.cluster.credentials;

/** Storage-cluster properties of a credential file. */
public interface ASMProperties
{
    /** Names of the properties. */
    enum ASMPropName { CLUSTER_GUID, ASM_CLUSTER_GUID, CLUSTER_NAMES, ASM_CLUSTER_NAME, ASM_DISCOVERY_ADDRESS }

    /** The value of a property, or null. */
    String getProperty(ASMPropName name) throws CredentialsException;
}
