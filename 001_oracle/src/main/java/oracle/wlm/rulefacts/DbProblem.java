/*
 * A problem found on a database while collecting metrics or managing it: the cause and the action
 * to take, as message parts, and whether the database must be checked again (resource manager
 * operations forced on the next cycle). Its subclasses say which kind of problem it is.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** A problem of a database, with its cause and the action that mends it. */
public abstract class DbProblem implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final MsgPart m_cause;
    private final MsgPart m_action;
    private final boolean m_needCheckDB;

    protected DbProblem(MsgPart cause, MsgPart action, boolean needCheckDB)
    {
        m_cause = cause;
        m_action = action;
        m_needCheckDB = needCheckDB;
    }

    /** @return the cause of the problem */
    public MsgPart getCause()
    {
        return m_cause;
    }

    /** @return the action that mends the problem */
    public MsgPart getAction()
    {
        return m_action;
    }

    /** @return true when the database must be checked again on the next cycle */
    public boolean needCheckDB()
    {
        return m_needCheckDB;
    }

    @Override
    public String toString()
    {
        // the message ids (rendering the messages needs the rules' message bundle)
        return getClass().getSimpleName() + "[cause=" + (m_cause == null ? null : m_cause.getMsgID())
            + ", action=" + (m_action == null ? null : m_action.getMsgID()) + ", needCheckDB=" + m_needCheckDB + "]";
    }
}
