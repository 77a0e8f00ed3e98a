package oracle.spatial.wfs.console;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.spatial.util.Logger;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;

/**
 * WFS Console - controls the UI application publishing/unpublishing features.
 * 
 */

public class WFSConsole extends HttpServlet {
	private static final long serialVersionUID = -4545333819253773447L;

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.WFSConsole");

	private static final String CONTENT_TYPE = "text/xml; charset=UTF-8";

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.sendRedirect(request.getContextPath() + "/home.jsp");
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String requestParam = request.getParameter("request");
		logger.info("Processing request of type: " + requestParam);

		if ("SaveConfigurationFile".equals(requestParam)) {
			processSaveConfigurationFile(request, response);
		}
		else if ("SaveCapabilitiesFile".equals(requestParam)) {
			processSaveCapabilitiesFile(request, response);
		}
		else if ("PublishFeature".equals(requestParam)) {
			processPublishFeature(request, response);
		}
		else if ("RestartServer".equals(requestParam)) {
			processRestartServer(request, response);
		}
		else {
			logger.debug("xmlRequest value:" + request.getParameter("xmlRequest"));
		}
	}

	/**
	 * Process Save Configuration File request.
	 * 
	 * @param request
	 * @param response
	 */
	private void processSaveConfigurationFile(HttpServletRequest request, HttpServletResponse response) {
		String status = ConfigurationFileHandler.saveConfigurationFile(request);
		sendResponse(request, response, status);
	}

	/**
	 * Process Publish Feature request.
	 * 
	 * @param request
	 * @param response
	 */
	private void processPublishFeature(HttpServletRequest request, HttpServletResponse response) {
		String status = FeatureHandler.handleFeature(request.getParameter("xmlRequest"));
		sendResponse(request, response, status);
	}

	/**
	 * Process Restart WFS Service request.
	 * 
	 * @param request
	 * @param response
	 */
	private void processRestartServer(HttpServletRequest request, HttpServletResponse response) {
		reloadWSProperties(request.getSession().getServletContext());
		sendResponse(request, response, "SUCCESS");
	}

	/**
	 * Process Save Capabilities File request.
	 * 
	 * @param request
	 * @param response
	 */
	private void processSaveCapabilitiesFile(HttpServletRequest request, HttpServletResponse response) {
		String status = CapabilitiesFileHandler.saveCapabilitiesFile(request);
		sendResponse(request, response, status);
		
	}

	/**
	 * Send a response to client.
	 * 
	 * @param request
	 * @param response
	 * @param status
	 */
	private void sendResponse(HttpServletRequest request, HttpServletResponse response, String status) {
		try {
			response.setContentType(CONTENT_TYPE);
			response.getWriter().print(status);
		}
		catch (IOException e) {
			logger.error("Error sending response!");
			logger.error(e);
		}
	}

	/**
	 * Reload Web Service properties.
	 * 
	 * @param servletContext
	 */
	public static void reloadWSProperties(ServletContext servletContext) {
		//clean the cache first.
		CacheLoader.cleanCache();
		WSProperties.unload();
		WSProperties.initProperties(servletContext.getRealPath("/"));
		DBUtil.unloadDataSources();
	}

}
