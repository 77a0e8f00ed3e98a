/*
 * ActionMessageImpl of package oracle.cluster.impl.crs.cops: a message of a resource action as the
 * native layer reports it.
 */
package oracle.cluster.impl.crs.cops;

import oracle.cluster.crs.ActionMessage;

/** A resource action's message: its kind and text. */
public class ActionMessageImpl implements ActionMessage
{
    private final Type m_type;
    private final String m_message;

    /** A message of the kind with the text. */
    public ActionMessageImpl(Type type, String message)
    {
        m_type = type;
        m_message = message;
    }

    public Type getType()
    {
        return m_type;
    }

    public String getMessage()
    {
        return m_message;
    }

    public String toString()
    {
        return m_type + ": " + m_message;
    }
}
