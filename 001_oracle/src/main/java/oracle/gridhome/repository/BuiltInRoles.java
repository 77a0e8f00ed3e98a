/*
 * BuiltInRoles: Roles the repository creates at start. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case, and throws
 * EnumConstantNotPresentException, which its callers catch, for any other name.
 */
package oracle.gridhome.repository;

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
    public static BuiltInRoles getEnumMember(String text)
    {
        for (BuiltInRoles v : values())
        {
            if (v.m_text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text))
                return v;
        }
        throw new EnumConstantNotPresentException(BuiltInRoles.class, text);
    }

    public String toString()
    {
        return m_text;
    }
}
