/* Stand-in for the application server's client stub interface (oracle.webservices.OracleStub): a
   generated port stub that gives access to the transport it sends its SOAP messages through. */
package oracle.webservices;

import oracle.webservices.transport.ClientTransport;

/** Stand-in: a client port stub with a transport. */
public interface OracleStub extends javax.xml.rpc.Stub {
  /** The transport this stub posts its messages through. */
  ClientTransport getClientTransport();
}
