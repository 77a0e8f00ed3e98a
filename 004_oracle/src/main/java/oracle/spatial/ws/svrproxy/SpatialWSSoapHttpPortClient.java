package oracle.spatial.ws.svrproxy;

import javax.xml.soap.SOAPElement;

import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

public class SpatialWSSoapHttpPortClient {
  private SpatialWS _port;

  public SpatialWSSoapHttpPortClient() throws Exception {
    javax.xml.rpc.ServiceFactory factory =
      javax.xml.rpc.ServiceFactory.newInstance();
    _port =
        ((SpatialWS_Service) factory.loadService(SpatialWS_Service.class)).getSpatialWSSoapHttpPort();
  }

  /**Dummy main method, to make sure everything is ok
   */
  public static void main(String[] args) {
    try {
      SpatialWSSoapHttpPortClient myPort = new SpatialWSSoapHttpPortClient();
      System.out.println("calling " + myPort.getEndpoint());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
    * Sends a spatial request, e.g. an XLS request, to the server
    * @param parameters the request element
    * @return Returns the response in the XML schema of the request, e.g. XLS 
    */
    public org.w3c.dom.Element makeSpatialRequest(SOAPElement parameters)
        throws java.rmi.RemoteException {
    return _port.makeSpatialRequest(parameters);
  }


  public SpatialWS getPort() {
    return _port;
  }

  /**
   * 
    get the endpoint
   */
  public String getEndpoint() {
    return (String) ((javax.xml.rpc.Stub)
                     _port)._getProperty("javax.xml.rpc.service.endpoint.address");
  }

  /**
   * 
    set the endpoint
   */
  public void setEndpoint(String endpoint) {
    ((javax.xml.rpc.Stub)
     _port)._setProperty("javax.xml.rpc.service.endpoint.address", endpoint);
  }

  /**
   * 
    get the password
   */
  public String getPassword() {
    return (String) ((javax.xml.rpc.Stub)
                     _port)._getProperty("javax.xml.rpc.security.auth.password");
  }

  /**
   * 
    set the password
   */
  public void setPassword(String password) {
    ((javax.xml.rpc.Stub)
     _port)._setProperty("javax.xml.rpc.security.auth.password", password);
  }

  /**
   * 
    get the Username
   */
  public String getUsername() {
    return (String) ((javax.xml.rpc.Stub)
                     _port)._getProperty("javax.xml.rpc.security.auth.username");
  }

  /**
   * 
    set the Username
   */
  public void setUsername(String username) {
    ((javax.xml.rpc.Stub)
     _port)._setProperty("javax.xml.rpc.security.auth.username", username);
  }

  /**
   * set the the Maintain session
   */
  public void setMaintainSession(boolean maintainSession) {
    ((javax.xml.rpc.Stub)
     _port)._setProperty("javax.xml.rpc.session.maintain", maintainSession);
  }

  /**
   * Get setting whether or not session is maintained
   */
  public boolean getMaintainSession() {
    return ((Boolean)((javax.xml.rpc.Stub)_port)._getProperty("javax.xml.rpc.session.maintain")).booleanValue();
  }

   /**
   * 
    get the client transport
   */
  public ClientTransport getClientTransport() {
    return ((OracleStub) _port).getClientTransport();
  }

}
