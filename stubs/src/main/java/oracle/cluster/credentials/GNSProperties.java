/*
 * Stand-in for the cluster software's naming-service credential properties
 * (oracle.cluster.credentials): the named values read from a credential file.
 */
package oracle.cluster.credentials;

/** Naming-service properties of a credential file. */
public interface GNSProperties
{
    /** Names of the properties. */
    enum GNSPropName { SUBDOMAIN }

    /** The value of a property, or null. */
    String getProperty(GNSPropName name) throws CredentialsException;
}
