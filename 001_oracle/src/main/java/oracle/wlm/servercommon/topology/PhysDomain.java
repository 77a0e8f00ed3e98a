/*
 * Describes a physical domain as a time-stamped fact with a stable id, a type, a possibly
 * non-unique name and connection information. It also translates between user-visible names and
 * the opaque ids used for the server pools, slices and resources inside the domain. The ids nest:
 * a slice id is built from a server pool id and a slice name, and a resource id from a slice id
 * and a resource name, so getSpIdForSlice and getResSliceId walk back up that chain. The
 * display-name methods give what a user sees while the ids stay hidden.
 */
package oracle.wlm.servercommon.topology;

import java.util.Set;

import oracle.wlm.rulefacts.ServerPoolFound;

/**
 * Id formats are left to implementations. PhysDomainImpl supplies plain string encodings for all
 * of them, and InstanceConfigImpl gets its slice id from getSliceId.
 */
public interface PhysDomain
{
    /**
     * Separator between the levels of an id. PhysDomainImpl builds a domain id as /Type/name, so a
     * domain of type T named D has id /T/D, and getSpName takes the fourth /-separated field of a
     * server pool id, so /T/D/pool gives pool.
     */
    public static final String LEVEL_SEP = "/";

    /**
     * Unique identifier for the physical domain
     * 
     * @return id
     */
    String getId();

    /**
     * type of physical domain
     * 
     * @return type
     */
    String getType();

    /**
     * user provided name for physical domain - ids are guaranteed to be unique
     * but human-names are not
     * 
     * @return name
     */
    String getName();

    /**
     * connection information required for admin communications
     * 
     * @return
     */
    String getConnectionInfo();

    /**
     * return a copy with the time stamped to the given value
     * 
     * @param time
     * @return
     */
    PhysDomain getTimeStampedCopy(int time);

    /**
     * return the time stamp
     * 
     * @return
     */
    int getTime();

    /**
     * return true if the non-id fields have changed between 'this' and 'other'.
     * We assume 'other' is the new value. forall p:PhysDomain | p.hasChanged(q)
     * implies q.equals(p). Note that the time-stamp does not matter when
     * comparing
     * 
     * @param other
     * @return
     */
    boolean hasChanged(PhysDomain other);

    /**
     * Returns the unique ID of the ServerPool associated with the provided
     * ServerPoolFound object, unique within this PhysDomain, for the current
     * Profile.
     * 
     * @param sp
     * @return
     */
    String getSpPolicyId(ServerPoolFound sp);

    /**
     * converts the ServerPool name into an internal identifier
     * 
     * @param spName
     * @return unique identifier for the given server pool
     */
    String getSpId(String spName);

    /**
     * Returns a ServerPool name for a given ServerPool Id, unique within this
     * PhysDomain for the current Profile.
     * 
     * @param spId The id of the server pool whose name is returned.
     * @return The name of the ServerPool.
     */
    String getSpName(String spId);

    /**
     * return the human friendly name for the server pool for the given id.
     * this is not necessarily unique so show the likely lone one to the user
     * and keep the actual id hidden
     * 
     * @param spId
     * @return
     */
    String getSpDisplayName(String spId);

    /**
     * hide the notion of a slice-id and return an opaque value
     * 
     * @param spId
     * @param sliceName
     * @return
     */
    String getSliceId(String spId, String sliceName);

    /**
     * get the user friendly name of a slice given its id
     * 
     * @param sliceId
     * @return
     */
    String getSliceName(String sliceId);

    /**
     * return the human friendly name for the slice for the given id. This is
     * not necessarily unique so show the likely lone one to the user and keep
     * the actual id hidden
     * 
     * @param sliceId
     * @return
     */
    String getSliceDisplayName(String sliceId);

    /**
     * stop peeking into the slice-id for the 1st portion to get hold of the
     * server pool id
     * 
     * @param sliceId
     * @return the server pool id
     */
    String getSpIdForSlice(String sliceId);

    /**
     * should be set id name using getSpDisplayName
     * 
     * @param sps
     * @param reduce reduce down to the (likely few) top-level ones while
     *            ignoring the rest
     * @return the visible ones
     */
    Set<ServerPoolFound> getDisplayPools(Set<ServerPoolFound> sps, boolean reduce);


    /**
     * get the id of the resource given the slice it is 'in' and name
     * 
     * @param sliceId
     * @param resourceName
     * @return
     */
    String getResId(String sliceId, String resourceName);

    /**
     * get the user friendly name for the resource for this physical domain
     * 
     * @param resId
     * @return
     */
    String getResName(String resId);

    /**
     * return the human friendly name for the resource for the given id. This is
     * not necessarily unique so show the likely lone one to the user and keep
     * the actual id hidden
     * 
     * @param resId
     * @return
     */
    String getResDisplayName(String resId);

    /**
     * return the id of the slice that contains the given resource
     * 
     * @param resId
     * @return
     */
    String getResSliceId(String resId);

    String getInstId(String dbUniqueName, String instName);

    String getInstName(String instId);

    String getInstDisplayName(String instId);

    String getDatabaseId(String databaseUniqueName);
}
