/*
 * Stand-in for the node monitor's client factory (oracle.evc.client): opens connections to the
 * monitor's OS data.
 */
package oracle.evc.client;

/** Source of connections to the node monitor. */
public interface IPDOSFactory
{
    /** @return a connection whose samples wait at most the timeout (ms) */
    IPDOSConnection getConnection(int timeoutMs) throws IPDOSException;
}
