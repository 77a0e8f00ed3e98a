/*
 * Rule fact: a way in which a server pool breaks its policy, with the message parts (cause and
 * action) that the status document reports.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** A policy violation of a server pool. */
public class ServerPoolViolation implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String m_spId;
    private final MsgPart m_cause;
    private final MsgPart m_action;

    public ServerPoolViolation(String spId, MsgPart cause, MsgPart action)
    {
        m_spId = spId;
        m_cause = cause;
        m_action = action;
    }

    public String getSpId() { return m_spId; }

    public MsgPart getCause() { return m_cause; }

    public MsgPart getAction() { return m_action; }
}
