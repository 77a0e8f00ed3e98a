/*
 * Stand-in for the cluster software's NodeRole: Roles of a cluster node. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.cluster.common;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Roles of a cluster node. */
public enum NodeRole
{
    HUB("HUB"),
    LEAF("LEAF");

    private final String m_text;

    NodeRole(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static NodeRole getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (NodeRole v : values())
        {
            if (v.m_text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text))
                return v;
        }
        throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {text});
    }

    public String toString()
    {
        return m_text;
    }
}
