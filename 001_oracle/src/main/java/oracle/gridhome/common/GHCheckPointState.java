/*
 * GHCheckPointState: States of a checkpoint. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.gridhome.common;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** States of a checkpoint. */
public enum GHCheckPointState
{
    CKPTSTART("CKPTSTART"),
    CKPTSUC("CKPTSUC"),
    CKPTFAIL("CKPTFAIL");

    private final String m_text;

    GHCheckPointState(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static GHCheckPointState getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (GHCheckPointState v : values())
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
