/*
 * Carries out one new-connections knob change of memory-pressure analysis: it turns the new
 * connections of the database services on one server off (a server under RED memory risk) or
 * back on (a server GREEN again), through the mediator's start and stop of the database services
 * on a server. It keeps the pool's new-connections sensor the change was decided on. Like
 * SPKnobImpl, a change the cluster refuses is raised as an unchecked Wlmd-2019 (cluster state
 * changed since the action was proposed).
 */
package oracle.wlm.rulefacts;

import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;

/**
 * Knob change that allows or disallows new connections to the services of a server.
 */
public class NewConnectionsKnobImpl implements KnobChgCommon
{
    /**
     * The pool's new-connections state (server to "db:service" to accepting) when the change was
     * proposed.
     */
    private final NewConnectionsKnobSensor m_sensor;

    /** The server whose services are changed. */
    private final String m_server;

    /** True to let the services take new connections again, false to stop them. */
    private final boolean m_allowed;

    /**
     * @param sensor  the pool's new-connections sensor
     * @param server  the server whose services change
     * @param allowed true to start new connections, false to stop them
     */
    public NewConnectionsKnobImpl(NewConnectionsKnobSensor sensor, String server, boolean allowed)
    {
        m_sensor = sensor;
        m_server = server;
        m_allowed = allowed;
    }

    public String getServer()
    {
        return m_server;
    }

    public boolean isAllowed()
    {
        return m_allowed;
    }

    /**
     * Starts or stops the database services on the server through the mediator; throws
     * WLMUncheckedIncorrectStateException when the mediator reports that it could not.
     */
    @Override
    public void makeItSo(WLMMediator mediator)
    {
        boolean done = m_allowed ? mediator.startDBServicesOnServer(m_server)
                                 : mediator.stopDBServicesOnServer(m_server);
        if (!done) {
            throw new WLMUncheckedIncorrectStateException("Wlmd-2019");
        }
    }

    @Override
    public String toString()
    {
        return "NewConnectionsKnobImpl [server=" + m_server + ", allowed=" + m_allowed
            + ", services=" + (m_sensor == null ? null : m_sensor.getSvcSvrMap().get(m_server)) + "]";
    }
}
