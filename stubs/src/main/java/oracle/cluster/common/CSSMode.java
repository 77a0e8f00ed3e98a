/*
 * Stand-in for the cluster software's CSSMode: Modes of the cluster synchronisation service. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.cluster.common;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Modes of the cluster synchronisation service. */
public enum CSSMode
{
    cssNULL("cssNULL"),
    cssBCCLUSTERED("cssBCCLUSTERED");

    private final String m_text;

    CSSMode(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static CSSMode getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (CSSMode v : values())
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
