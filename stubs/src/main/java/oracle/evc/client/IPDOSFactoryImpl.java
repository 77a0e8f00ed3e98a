/*
 * Stand-in for the node monitor's client factory (oracle.evc.client): the monitor of this
 * one-machine cluster, whose samples are read from the machine's memory figures.
 */
package oracle.evc.client;

import java.util.logging.Logger;

/** Connections to the node monitor of this machine. */
public class IPDOSFactoryImpl implements IPDOSFactory
{
    private final Logger m_logger;

    public IPDOSFactoryImpl(Logger logger)
    {
        m_logger = logger;
    }

    @Override
    public IPDOSConnection getConnection(int timeoutMs) throws IPDOSException
    {
        return new IPDOSConnection(timeoutMs, m_logger);
    }
}
