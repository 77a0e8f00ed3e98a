/*
 * BuiltInRoles: Roles the repository creates at start. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.gridhome.repository;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Roles the repository creates at start. */
public enum BuiltInRoles
{
    GH_SA("GH_SA"),
    GH_CA("GH_CA"),
    GH_IMG_ADMIN("GH_IMG_ADMIN"),
    GH_IMG_PUBLISH("GH_IMG_PUBLISH"),
    GH_IMG_RESTRICT("GH_IMG_RESTRICT"),
    GH_IMG_TESTABLE("GH_IMG_TESTABLE"),
    GH_IMG_VISIBILITY("GH_IMG_VISIBILITY"),
    GH_WC_ADMIN("GH_WC_ADMIN"),
    OTHER("OTHER");

    private final String m_text;

    BuiltInRoles(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static BuiltInRoles getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (BuiltInRoles v : values())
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
