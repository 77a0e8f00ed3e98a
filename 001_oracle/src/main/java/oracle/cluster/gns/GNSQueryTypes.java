/*
 * GNSQueryTypes: What a naming-service query asks for. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.cluster.gns;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** What a naming-service query asks for. */
public enum GNSQueryTypes
{
    LISTENING_ADDRESSES("LISTENING_ADDRESSES"),
    SUBDOMAIN("SUBDOMAIN");

    private final String m_text;

    GNSQueryTypes(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static GNSQueryTypes getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (GNSQueryTypes v : values())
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
