/*
 * Exposes WCS over HTTP: init fixes the configuration path once, then GET requests pass their
 * parameter map and POST requests their body stream to WCSHandler. Each request wraps its
 * HttpServletResponse in ServletResponseWrapper, so the handler writes the status, content type
 * and bytes through WCSResponseInterface.
 */
package oracle.spatial.wcs.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.spatial.util.Logger;
import oracle.spatial.wcs.WCSHandler;
import oracle.spatial.wcs.process.getCapabilities.GetCapabilitiesProcessorV200;
import oracle.spatial.ws.WSProperties;

/**
 * This class is the acting WCS servlet. GET requests are handled as KVP
 * parameters, POST requests as the request body. 
 *
 */
public class WCSServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(WCSServlet.class.getName());

	/**
	 * This method determines the configuration path from WSProperties, falling back 
	 * to a servlet context resource when none is set. 
	 * 
	 * The path is then passed to GetCapabilitiesProcessorV200
	 * to be used in the generation of WCS Capabilities Documents. 
	 * 
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		ServletContext context = config.getServletContext();
		String realPath = WSProperties.getPath();
		
		// When WSProperties supplies no path, the path of a servlet context resource is used
		// instead. A MalformedURLException is logged; then, or when no such resource exists,
		// realPath stays null and is still passed on.
		if(realPath==null)
			try {
				URL url = context.getResource("/"+WSProperties.getPath());
				if(url!=null)
					realPath = url.getPath();
			} catch (MalformedURLException e) {
				logger.error(e);
			}
		
		//set config path globally
		GetCapabilitiesProcessorV200.setConfigPath(realPath);
		
		
	}
	
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// The request's parameter map is handed over as-is, so KVP parsing happens downstream.
		WCSHandler.handle(req.getParameterMap(), new ServletResponseWrapper(resp));
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// The raw body stream is passed on unread, and the XML is parsed downstream.
		WCSHandler.handle(req.getInputStream(), new ServletResponseWrapper(resp));
	}
	
	/**
	 * Forwards each call straight to the wrapped response; it holds no state of its own and is
	 * created anew for each request.
	 */
	static class ServletResponseWrapper implements WCSResponseInterface {
        HttpServletResponse response;
        public ServletResponseWrapper(HttpServletResponse response) {
              this.response = response;
        }
		@Override
		public void setStatus(int sC) {
			response.setStatus(sC);
		}
		@Override
		public void setContentType(String contentType) {
			response.setContentType(contentType);
		}
		@Override
		public OutputStream getOutputStream() throws IOException {
			return response.getOutputStream();
		}
	}
}
