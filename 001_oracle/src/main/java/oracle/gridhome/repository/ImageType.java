/*
 * ImageType: Kinds of gold image. Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.gridhome.repository;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Kinds of gold image. */
public enum ImageType
{
    ORACLEDBSOFTWARE("ORACLEDBSOFTWARE"),
    SOFTWARE("SOFTWARE");

    private final String m_text;

    ImageType(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static ImageType getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (ImageType v : values())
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
