/*
 * The grid naming service of the cluster as the cluster software reports it: whether this cluster
 * runs the naming server or is a client of one, and the sub-domain it serves.
 */
package oracle.cluster.gns;

/** The grid naming service configuration of this cluster. */
public interface GNS
{
    /** True when the naming server runs on this cluster. */
    boolean isGNSConfigured() throws GNSException;

    /** True when the naming server runs on this cluster or, unless serverOnly, it is a client of one. */
    boolean isGNSConfigured(boolean serverOnly) throws GNSException;

    /** The sub-domain the naming service serves. */
    String getSubdomain() throws GNSException;
}
