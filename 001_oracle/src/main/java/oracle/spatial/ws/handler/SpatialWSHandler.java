/*
 * A request handler of the spatial web services host: it says whether it serves a request element
 * (canHandle) and answers it (makeSpatialRequest) with the metadata connection and settings the host
 * gives; its name and version identify it to the host.
 */
package oracle.spatial.ws.handler;

import java.rmi.RemoteException;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;

import org.w3c.dom.Element;

/**
 * A spatial web services request handler.
 */
public interface SpatialWSHandler
{
  Element makeSpatialRequest(Element request, ConnectionAuthenticator connectionAuthenticator,
                             OracleConnection metadataConn, Hashtable properties) throws RemoteException;

  boolean canHandle(Element serviceNode);

  String getName();

  String getVersion();
}
