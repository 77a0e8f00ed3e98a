/*
 * SOAP 1.2 over HTTP endpoint for WCS in payload mode. The container passes in only the SOAP body
 * content as a Source, and WCSHandler.handle produces the reply body, which the container wraps in
 * the envelope.
 */
package oracle.spatial.wcs.ws;

import javax.xml.transform.Source;
import javax.xml.ws.BindingType;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import oracle.spatial.wcs.WCSHandler;

@WebServiceProvider(targetNamespace = "http://www.opengis.net/wcs/wsdl", serviceName = "WCSWS", portName = "WcsSoapPort", wsdlLocation = "/WEB-INF/wsdl/wcs/wcs.wsdl")
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
@ServiceMode(value = Service.Mode.PAYLOAD)
public class WCSWSImpl implements Provider<Source> {
	
	public WCSWSImpl() {
		super();
	}

	public Source invoke(Source request) {
		return WCSHandler.handle(request);
	}
}
