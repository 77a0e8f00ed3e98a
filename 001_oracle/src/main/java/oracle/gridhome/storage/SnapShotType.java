/*
 * SnapShotType: Kinds of file-system snapshot. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.gridhome.storage;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Kinds of file-system snapshot. */
public enum SnapShotType
{
    RW("RW"),
    RO("RO");

    private final String m_text;

    SnapShotType(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static SnapShotType getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (SnapShotType v : values())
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
