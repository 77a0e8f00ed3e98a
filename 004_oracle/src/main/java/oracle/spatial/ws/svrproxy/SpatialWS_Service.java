/*
 * Service type that hands out the SOAP-over-HTTP port implementing SpatialWS.
 */
package oracle.spatial.ws.svrproxy;

public interface SpatialWS_Service extends javax.xml.rpc.Service {
  SpatialWS getSpatialWSSoapHttpPort() throws
           javax.xml.rpc.ServiceException;
}
