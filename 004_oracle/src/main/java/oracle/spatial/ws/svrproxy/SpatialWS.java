package oracle.spatial.ws.svrproxy;

import javax.xml.soap.SOAPElement;

public interface SpatialWS extends java.rmi.Remote {

  /**
    * Sends a spatial request, e.g. an XLS request, to the server
    * @param parameters the request element
    * @return Returns the response in the XML schema of the request, e.g. XLS 
    */
    public org.w3c.dom.Element makeSpatialRequest(SOAPElement parameters)
        throws java.rmi.RemoteException;

}
