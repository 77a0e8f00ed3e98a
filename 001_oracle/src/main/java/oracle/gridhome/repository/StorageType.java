/*
 * StorageType: Where a working copy's home is kept. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.gridhome.repository;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Where a working copy's home is kept. */
public enum StorageType
{
    RHP_MANAGED("RHP_MANAGED"),
    LOCAL("LOCAL"),
    NFS("NFS");

    private final String m_text;

    StorageType(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static StorageType getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (StorageType v : values())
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
