/*
 * The outcome of a resource action on each node it runs on: one ActionResultImpl per node, made
 * when the native layer announces the node's action (createActionResultImpl) and given the node's
 * messages as they arrive (addMessage), kept by node name. EntityOperations.requestAction fills it
 * through CRSNativeResult's callbacks and fails the request when isSuccess is false.
 */
package oracle.cluster.impl.crs.cops;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cluster.crs.ActionMessage;
import oracle.cluster.crs.ActionResult;
import oracle.cluster.crs.CRSException;
import oracle.cluster.server.Node;

/** Per-node results of a resource action. */
public class CompositeActionResultImpl
{
    /** The nodes the action was asked for, or null for every node of the resource. */
    private final Node[] m_nodes;
    private final Map<String, ActionResultImpl> m_results = new LinkedHashMap<String, ActionResultImpl>();

    /** The results of an action on the nodes given (null: every node of the resource). */
    public CompositeActionResultImpl(Node[] nodes)
    {
        m_nodes = nodes;
    }

    /**
     * True when the action succeeded on every node: each node asked for has a result, and every
     * result (ActionResultImpl.isSuccess) succeeded. With no result at all, nothing succeeded.
     */
    public synchronized boolean isSuccess()
    {
        if (m_results.isEmpty())
            return false;
        if (m_nodes != null)
        {
            for (Node node : m_nodes)
            {
                if (!m_results.containsKey(key(node)))
                    return false;
            }
        }
        for (ActionResultImpl result : m_results.values())
        {
            if (!result.isSuccess())
                return false;
        }
        return true;
    }

    /** Starts the result of the node's action (an existing one is kept). */
    public synchronized void createActionResultImpl(Node node)
    {
        if (!m_results.containsKey(key(node)))
            m_results.put(key(node), new ActionResultImpl(node));
    }

    /**
     * Adds a message to the node's result, starting it when the node has none yet.
     *
     * @throws CRSException when a second final (error or warning) message arrives for the node
     */
    public synchronized void addMessage(Node node, ActionMessage msg) throws CRSException
    {
        createActionResultImpl(node);
        m_results.get(key(node)).addMessage(msg);
    }

    /** The result of the node's action, or null when the node has none. */
    public synchronized ActionResult getActionResult(Node node)
    {
        return m_results.get(key(node));
    }

    private static String key(Node node)
    {
        return node == null ? null : node.getName();
    }
}
