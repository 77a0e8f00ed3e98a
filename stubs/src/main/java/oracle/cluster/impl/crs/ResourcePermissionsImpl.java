/*
 * Stand-in for the cluster software's resource permissions (oracle.cluster.impl.crs): the owner,
 * primary group and others' rights of a resource, written as an access-control list string
 * "owner:<user>:rwx,pgrp:<group>:r-x,other::r--".
 */
package oracle.cluster.impl.crs;

/** A resource's access-control list. */
public class ResourcePermissionsImpl
{
    private final String m_owner;
    private String m_pgroup = "";
    private String m_other = "r--";

    public ResourcePermissionsImpl(String owner)
    {
        m_owner = owner;
    }

    public String getOwner()
    {
        return m_owner;
    }

    /** Sets the group (PGROUP) or the others' entry (OTHER). */
    public void setPerm(ResourceType.ACL part, String value)
    {
        if (part == ResourceType.ACL.PGROUP)
            m_pgroup = value;
        else if (part == ResourceType.ACL.OTHER)
            m_other = value.isEmpty() ? "r--" : value;
    }

    public String getAclString()
    {
        return "owner:" + m_owner + ":rwx,pgrp:" + m_pgroup + ":r-x,other::" + m_other;
    }
}
