/*
 * Stand-in for the cluster software's resource types (oracle.cluster.impl.crs): the attribute names
 * of each kind of resource, and the names of per-cardinality ("per-X") attribute values
 * (<attribute>@CARDINALITYID(<id>)) and per-server values (<attribute>@SERVERNAME(<server>)).
 */
package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.List;

/** Resource kinds and their attributes. */
public class ResourceType
{
    /** Attributes of a database resource. */
    public enum Database { NAME }

    /** Attributes of a local resource. */
    public enum LocalResource { NAME }

    /** Attributes of a virtual-machine resource (type ora.vm.type). */
    public enum VirtualMachine
    {
        NAME, DESCRIPTION, STOP_TIMEOUT, CHECK_INTERVAL, SERVER_CATEGORY, SERVER_POOLS, HOSTING_MEMBERS,
        CARDINALITY, VM, OVMM_VM_NAME, OVMM_VM_ID, ENABLED;

        /** The resource type's name. */
        public String toString()
        {
            return this == NAME ? "ora.vm.type" : name();
        }
    }

    /** Parts of a resource's access-control list. */
    public enum ACL { PGROUP, OTHER }

    /** Who owns a new resource. */
    public enum ACL_CREATOR { CRS_USER, DB_USER }

    /** The name of an attribute's value for one cardinality slot. */
    public static String getPerXCardinalityName(String attr, String cardinalityID)
    {
        return attr + "@CARDINALITYID(" + cardinalityID + ")";
    }

    /** The name of an attribute's value for one server. */
    public static String getPerXName(String attr, String server)
    {
        return attr + "@SERVERNAME(" + server + ")";
    }

    /** The attributes of a type that make up a new resource's profile (those with a value). */
    public static List<ResourceAttribute> getProfile(List<ResourceAttribute> typeAttrs)
    {
        List<ResourceAttribute> l = new ArrayList<>();
        for (ResourceAttribute a : typeAttrs)
            l.add(new ResourceAttribute(a.getName(), a.getValue()));
        return l;
    }
}
