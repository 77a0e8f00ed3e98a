/*
 * Rule fact: a server pool found in the cluster that the policy does not know.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** A server pool the policy does not name. */
public class UnknownServerPool implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String m_spName;

    public UnknownServerPool(String spName)
    {
        m_spName = spName;
    }

    public String getSpName() { return m_spName; }
}
