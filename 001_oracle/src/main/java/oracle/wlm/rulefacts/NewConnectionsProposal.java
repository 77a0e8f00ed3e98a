/*
 * A proposal of memory-pressure analysis to stop (RED server) or start again (GREEN server) the
 * new connections of the database services on one server. It wraps the one knob change that
 * carries it out; makeItSo applies that change through the mediator and answers whether it took
 * effect, so the analysis records only applied proposals and proposes a failed one again.
 */
package oracle.wlm.rulefacts;

import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;

/**
 * Proposal to allow or disallow new connections on a server.
 */
public class NewConnectionsProposal
{
    /** The change this proposal stands for. */
    private final NewConnectionsKnobImpl m_knob;

    public NewConnectionsProposal(NewConnectionsKnobImpl knob)
    {
        m_knob = knob;
    }

    /** @return the server whose services the proposal changes */
    public String getServer()
    {
        return m_knob.getServer();
    }

    /** @return true for a start of new connections, false for a stop */
    public boolean isAllowed()
    {
        return m_knob.isAllowed();
    }

    /**
     * Applies the knob change.
     *
     * @param mediator mediator that starts and stops the services
     * @return true when the services were started or stopped, false when the cluster refused
     */
    public boolean makeItSo(WLMMediator mediator)
    {
        try {
            m_knob.makeItSo(mediator);
            return true;
        }
        catch (WLMUncheckedIncorrectStateException ise) {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return "NewConnectionsProposal [" + m_knob + "]";
    }
}
