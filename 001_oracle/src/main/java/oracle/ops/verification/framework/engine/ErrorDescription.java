/*
 * The description of an error a verification found, as shown in its report.
 */
package oracle.ops.verification.framework.engine;

/** An error description. */
public class ErrorDescription
{
    private final String m_text;

    /** A description with its text. */
    public ErrorDescription(String text)
    {
        m_text = text;
    }

    public String getText() { return m_text; }

    public String toString() { return m_text; }
}
