/*
 * Stand-in for the cluster software's verification result (oracle.cluster.verification): the
 * value a check measured (or none) and the errors it met.
 */
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

/** The outcome of a verification check. */
public class VerificationResult
{
    private final String m_value;
    private final List<VerificationError> m_errors = new ArrayList<>();

    public VerificationResult(String value)
    {
        m_value = value;
    }

    public boolean hasResultValues()
    {
        return m_value != null;
    }

    public String getActualValue()
    {
        return m_value;
    }

    public List<VerificationError> getErrors()
    {
        return m_errors;
    }
}
