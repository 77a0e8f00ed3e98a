/*
 * Servlet behind the console UI. A GET redirects to home.jsp. A POST dispatches on the "request"
 * parameter to a handler, which calls one of the console handler classes and writes the result as
 * UTF-8 text/xml through sendResponse. An unrecognized value only logs and writes no body.
 * reloadWSProperties is static because ConfigurationFileHandler also calls it after saving; it
 * clears the cache, reloads properties from the web root and unloads data sources.
 */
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
import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import oracle.jdbc.OracleConnection;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.xml.XMLUtil;

/**
 * WFS Console - controls the UI application publishing/unpublishing features.
 * 
 */

public class WFSConsole extends HttpServlet {
	private static final long serialVersionUID = -4545333819253773447L;

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.WFSConsole");

	/**
	 * Used for every response, including plain status strings such as "SUCCESS".
	 */
	private static final String CONTENT_TYPE = "text/xml; charset=UTF-8";

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Any GET, whatever its parameters, is sent to home.jsp under the context path.
		response.sendRedirect(request.getContextPath() + "/home.jsp");
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// Matched with exact, case-sensitive equals, so a missing parameter falls through to the
		// final else.
		String requestParam = request.getParameter("request");
		logger.info("Processing request of type: " + requestParam);

		if ("ListDemoRequests".equals(requestParam)) {
			processListDemoRequests(request, response);
		}
		else if ("GetConfigurationFile".equals(requestParam)) {
			processGetConfigurationFile(request, response);
		}
		else if ("GetCapabilitiesFile".equals(requestParam)) {
			processGetCapabilitiesFile(request, response);
		}
		else if ("GetDefaultCapabilitiesFile".equals(requestParam)) {
			// The "default" capabilities file is the versioned template from WEB-INF/conf.
			processGetCapabilitiesTemplateFile(request, response);
		}
		else if ("ListAvailableFeatures".equals(requestParam)) {
			processListAvailableFeatures(request, response);
		}
		else if ("ListPublishedFeatures".equals(requestParam)) {
			processListPublishedFeatures(request, response);
		}
		else if ("GetMetaDataInformation".equals(requestParam)) {
			processGetMetaData(request, response);
		}
		else if ("SaveConfigurationFile".equals(requestParam)) {
			processSaveConfigurationFile(request, response);
		}
		else if ("SaveCapabilitiesFile".equals(requestParam)) {
			processSaveCapabilitiesFile(request, response);
		}
		else if ("PublishFeature".equals(requestParam)) {
			// Handles both publishing and unpublishing; the action inside the xmlRequest XML picks
			// which.
			processPublishFeature(request, response);
		}
		else if ("RestartServer".equals(requestParam)) {
			processRestartServer(request, response);
		}
		else {
			// Only logs at debug level; the response is left without a body.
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
		// The status is either "SUCCESS" or the fixed save-error message.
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
		// Sends "SUCCESS" whenever the reload returns; an exception from the reload propagates
		// instead.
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
			// PrintWriter prints a null status as the text "null", which is what the client gets
			// when a getter fails.
			response.getWriter().print(status);
		}
		catch (IOException e) {
			// A write failure is only logged, since nothing more can be sent to the client.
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
		// The cache is cleaned before the properties are unloaded, then properties are re-read
		// from the web root, and data sources are unloaded last.
		WSProperties.unload();
		WSProperties.initProperties(servletContext.getRealPath("/"));
		DBUtil.unloadDataSources();
	}

    // Sends the published features together with their column names.
    private void processListDemoRequests(HttpServletRequest request,
                                         HttpServletResponse response) {
        // This connection is passed to every query and metadata lookup in this method.
        OracleConnection conn = DBUtil.getDBUserConnection();
        List allFeatures =
            FeatureHandler.getAvailableAndPublishedTablesAsList(conn);
        Feature feature;
        // process available features
        for (Iterator iterator = allFeatures.iterator();
             iterator.hasNext(); ) {
            feature = (Feature)iterator.next();
            // only keep published features
            if (!feature.isPublished()) {
                // Removing through the iterator avoids ConcurrentModificationException and leaves
                // only published features.
                iterator.remove();
                continue;
            }
            // retrieve its metadata
            try {
                ResultSetMetaData metaData =
                    DBUtil.getMetaData(conn, feature.getTableName());
                int columnCount = metaData.getColumnCount();
                String[] columnNames = new String[columnCount];
                for (int i = 1; i <= columnCount; i++) {
                    // JDBC columns start at 1, so column i is stored at index i - 1.
                    columnNames[i - 1] = metaData.getColumnName(i);
                }
                feature.setColumnNames(columnNames);
            } catch (SQLException e) {
                // A feature whose metadata fails stays in the list without column names.
                logger.log(Level.SEVERE, "Error processing feature's metadata!", e);
            }
        }
        // Serialized under the "available_features" root, although only published features remain.
        sendResponse(request, response,
                     XMLUtil.getXMLStringFromFeatures(allFeatures,
                                                      "available_features"));
    }

    // Returns a String containing the configuration file.
    private void processGetConfigurationFile(HttpServletRequest request,
                                             HttpServletResponse response) {
        // The web root on disk, which the file loader resolves WEB-INF/conf/WSConfig.xml against.
        String staticResourcesPath =
            request.getSession().getServletContext().getRealPath("/");
        sendResponse(request, response,
                     ConfigurationFileHandler.getConfigurationFile(staticResourcesPath));
    }

    // Returns a String containing the capabilities file.
    private void processGetCapabilitiesFile(HttpServletRequest request,
                                            HttpServletResponse response) {
        sendResponse(request, response,
                     CapabilitiesFileHandler.getCapabilitiesFile(request));
    }

    // Returns a String containing the capabilities template file.
    private void processGetCapabilitiesTemplateFile(HttpServletRequest request,
                                                    HttpServletResponse response) {
        // Returns null, printed as "null", when the version resolves outside WEB-INF/conf.
        sendResponse(request, response,
                     CapabilitiesFileHandler.getCapabilitiesTemplateFile(request));
    }

    // Sends a list with the available features.
    private void processListAvailableFeatures(HttpServletRequest request,
                                              HttpServletResponse response) {
        // The no-argument FeatureHandler methods open and close their own connection.
        sendResponse(request, response, FeatureHandler.getAvailableTables());
    }

    // Sends a list with the published features.
    private void processListPublishedFeatures(HttpServletRequest request,
                                              HttpServletResponse response) {
        sendResponse(request, response, FeatureHandler.getPublishedFeatures());
    }

    // Gets the DB tables' metadata.
    private void processGetMetaData(HttpServletRequest request,
                                    HttpServletResponse response) {
        // The no-argument overload manages its own connection.
        sendResponse(request, response, MetaDataHandler.getDatabaseTablesMetaData());
    }
}
