/*
 * HTTP entry point for WCS. During init it resolves a configuration path and gives it to
 * GetCapabilitiesProcessorV200 before any request is served. After that, GET requests pass their
 * parameter map to WCSHandler and POST requests pass their raw body stream. ServletResponseWrapper
 * carries the response through, and it exposes only the status and the output stream.
 */
package oracle.spatial.wcs.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;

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

public class WCSServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(WCSServlet.class.getName());

	public WCSServlet() {
		super();
	}

	@Override
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
		ServletContext servletCtx = servletConfig.getServletContext();
		// The path comes from WSProperties. Only when that is null does init ask the servlet
		// context for a resource, and a MalformedURLException is logged and leaves the path null.
		String path = WSProperties.getPath();
		if (path == null) {
			try {
				java.net.URL resource = servletCtx.getResource("/" + WSProperties.getPath());
				if (resource != null) {
					path = resource.getPath();
				}
			} catch (MalformedURLException e) {
				logger.error(e);
			}
		}
		GetCapabilitiesProcessorV200.setConfigPath(path);
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// getParameterMap gives each parameter name a String[] of all its values; for example,
		// "?a=1&a=2" maps a to ["1","2"].
		WCSHandler.handle(request.getParameterMap(), new ServletResponseWrapper(response));
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		WCSHandler.handle(request.getInputStream(), new ServletResponseWrapper(response));
	}

	/**
	 * Forwards both calls directly to the wrapped HttpServletResponse, so WCSHandler depends only
	 * on WCSResponseInterface.
	 */
	static class ServletResponseWrapper implements WCSResponseInterface {
		HttpServletResponse response;

		public ServletResponseWrapper(HttpServletResponse httpResponse) {
			response = httpResponse;
		}

		public void setStatus(int sc) {
			response.setStatus(sc);
		}

		public OutputStream getOutputStream() throws IOException {
			return response.getOutputStream();
		}
	}
}
