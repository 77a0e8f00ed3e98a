/*
 * DatabaseType: Kinds of database: cluster, one-node cluster, single instance. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.cluster.database;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Kinds of database: cluster, one-node cluster, single instance. */
public enum DatabaseType
{
    RAC("RAC"),
    RACOneNode("RACOneNode"),
    SIDB("SIDB");

    private final String m_text;

    DatabaseType(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static DatabaseType getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (DatabaseType v : values())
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
