/*
 * Stand-in for the node monitor's client factory (oracle.evc.client): opens connections to the
 * monitor's OS data.
 */
package oracle.evc.client;

/** Source of connections to the node monitor. */
public interface IPDOSFactory
{
    /** @return a connection; the timeout (ms) is accepted and not used (samples are read at once) */
    IPDOSConnection getConnection(int timeoutMs) throws IPDOSException;
}
