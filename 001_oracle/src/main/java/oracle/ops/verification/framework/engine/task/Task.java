/*
 * Base of the verification tasks: the nodes a task checks, the result set it fills, the message
 * bundles of its report (facility Prvf for the task's own messages, Prvg for the summaries), and
 * whether it generates fixups for what fails. A task runs with performTask, which reports as it
 * goes and returns whether every node passed.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;

import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/** A verification task. */
public abstract class Task
{
    protected static final String LSEP = System.getProperty("line.separator");
    protected static final String FILE_SEPARATOR = File.separator;
    protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /** The node this program runs on. */
    protected static String m_localNode = localNode();

    protected String[] m_nodeList;
    protected ResultSet m_resultSet = new ResultSet();
    private boolean m_fixupReqd;

    /** A task on the local node. */
    protected Task()
    {
        this(new String[] {m_localNode});
    }

    /** A task on the nodes given. */
    protected Task(String[] nodes)
    {
        m_nodeList = nodes;
    }

    private static String localNode()
    {
        try
        {
            return oracle.ops.util.Utils.getLocalNodeName();
        }
        catch (java.net.UnknownHostException e)
        {
            return "localhost";
        }
    }

    public String[] getNodeList()
    {
        return m_nodeList;
    }

    /** The results of the last run. */
    public ResultSet getResultSet()
    {
        return m_resultSet;
    }

    /** Runs the check on the nodes and reports it; true when every node passed. */
    public abstract boolean performTask();

    /** The name of the task's element in the report. */
    public String getDefaultElementName()
    {
        return getClass().getSimpleName();
    }

    /** What the task checks. */
    public String getDefaultDescription()
    {
        return getDefaultElementName();
    }

    /** The element's name as displayed. */
    public String getElementDisplayName()
    {
        return getDefaultElementName();
    }

    /** Whether fixups are to be generated for what fails. */
    public boolean isFixupReqd()
    {
        return m_fixupReqd;
    }

    /** Not kept: nothing reads it. */
    public void setFixupData(FixupData data)
    {
    }

}
