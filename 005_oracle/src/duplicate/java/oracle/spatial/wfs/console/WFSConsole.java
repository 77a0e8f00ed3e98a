/*
 * An HTTP servlet for the administration console. A GET request is only redirected to the home
 * page. A POST request names its operation in the "request" parameter, and doPost hands it to one
 * private handler. Each handler gets a string from FeatureHandler, ConfigurationFileHandler,
 * CapabilitiesFileHandler or MetaDataHandler and writes it through sendResponse, which labels
 * every reply as UTF-8 XML. RestartServer reloads the service settings through reloadWSProperties:
 * it clears the cache, unloads WSProperties, and then reads them again from the web application's
 * root directory, in that order.
 */
package oracle.spatial.wfs.console;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.wfs.xml.XMLUtil;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;

/**
 * Servlet for WFS administration operations.
 */
public class WFSConsole extends HttpServlet {

    private static final long serialVersionUID = -4545333819253773447L;

    private static Logger logger = Logger.getLogger(WFSConsole.class.getName());

    /**
     * Every reply uses this content type, including the plain word SUCCESS that RestartServer
     * sends.
     */
    private static final String CONTENT_TYPE =
        "text/xml; charset=UTF-8";

    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) throws ServletException,
                                                           IOException {
        // A GET never runs an operation, since every console action needs POST. With the context
        // path "/wfs", for example, the browser is sent to "/wfs/home.jsp".
        response.sendRedirect(request.getContextPath() + "/home.jsp");
    }

    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws ServletException,
                                                            IOException {
        // Each comparison puts the constant first, so a missing parameter (null) matches no branch
        // and reaches the final else without an exception.
        String requestName = request.getParameter("request");
        logger.info("Processing request of type: " + requestName);
        if ("ListDemoRequests".equals(requestName)) {
            processListDemoRequests(request, response);
        } else if ("GetConfigurationFile".equals(requestName)) {
            processGetConfigurationFile(request, response);
        } else if ("GetCapabilitiesFile".equals(requestName)) {
            processGetCapabilitiesFile(request, response);
        } else if ("GetDefaultCapabilitiesFile".equals(requestName)) {
            // The request name GetDefaultCapabilitiesFile leads to the template file, not to the
            // saved capabilities file.
            processGetCapabilitiesTemplateFile(request, response);
        } else if ("ListAvailableFeatures".equals(requestName)) {
            processListAvailableFeatures(request, response);
        } else if ("ListPublishedFeatures".equals(requestName)) {
            processListPublishedFeatures(request, response);
        } else if ("SaveConfigurationFile".equals(requestName)) {
            processSaveConfigurationFile(request, response);
        } else if ("SaveCapabilitiesFile".equals(requestName)) {
            processSaveCapabilitiesFile(request, response);
        } else if ("PublishFeature".equals(requestName)) {
            processPublishFeature(request, response);
        } else if ("RestartServer".equals(requestName)) {
            processRestartServer(request, response);
        } else if ("GetMetaDataInformation".equals(requestName)) {
            processGetMetaData(request, response);
        } else {
            // An unknown or missing request name writes nothing to the response body; only the
            // xmlRequest parameter is logged, at warning level.
            logger.warning(request.getParameter("xmlRequest"));
        }
    }

    // Sends the published features together with their column names.
    private void processListDemoRequests(HttpServletRequest request,
                                         HttpServletResponse response) {
        // This one connection serves both the table listing and every metadata lookup in the loop
        // below.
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
                // Removing through the iterator prunes the list in place during the walk. Calling
                // remove on the list itself here would make the next iterator call throw
                // ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            // retrieve its metadata
            try {
                ResultSetMetaData metaData =
                    DBUtil.getMetaData(conn, feature.getTableName());
                // JDBC columns are numbered from 1, so column i goes to index i - 1; a
                // three-column table fills columnNames[0] to columnNames[2].
                int columnCount = metaData.getColumnCount();
                String[] columnNames = new String[columnCount];
                for (int i = 1; i <= columnCount; i++) {
                    columnNames[i - 1] = metaData.getColumnName(i);
                }
                feature.setColumnNames(columnNames);
            } catch (SQLException e) {
                // A table whose metadata fails stays in the list with no column names, and the
                // loop goes on to the next feature.
                logger.log(Level.SEVERE, "Error processing feature's metadata!", e);
            }
        }
        // The pruned list is sent, so only published features appear, even though the element is
        // labelled "available_features".
        sendResponse(request, response,
                     XMLUtil.getXMLStringFromFeatures(allFeatures,
                                                      "available_features"));
    }

    // Returns a String containing the configuration file.
    private void processGetConfigurationFile(HttpServletRequest request,
                                             HttpServletResponse response) {
        // getRealPath("/") gives the file-system directory of the web application root, and that
        // directory is passed to the handler as its base location.
        String staticResourcesPath =
            request.getSession().getServletContext().getRealPath("/");
        sendResponse(request, response,
                     ConfigurationFileHandler.getConfigurationFile(staticResourcesPath));
    }

    // Saves the configuration file using the data coming from the request.
    private void processSaveConfigurationFile(HttpServletRequest request,
                                              HttpServletResponse response) {
        sendResponse(request, response, ConfigurationFileHandler.saveConfigurationFile(request));
    }

    // Handles the feature sent as parameter in the request.
    private void processPublishFeature(HttpServletRequest request,
                                       HttpServletResponse response) {
        // The raw XML of the feature is passed on unparsed, and the handler's returned string
        // becomes the response body.
        String xmlRequest = request.getParameter("xmlRequest");
        sendResponse(request, response, FeatureHandler.handleFeature(xmlRequest));
    }

    // Reloads the service properties.
    private void processRestartServer(HttpServletRequest request,
                                      HttpServletResponse response) {
        // This is the same public static method that other code can call with only a
        // ServletContext.
        reloadWSProperties(request.getSession().getServletContext());
        // The literal SUCCESS is written once the reload call has returned.
        sendResponse(request, response, "SUCCESS");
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
        sendResponse(request, response,
                     CapabilitiesFileHandler.getCapabilitiesTemplateFile(request));
    }

    // Saves the capabilities file using the data coming
    // from the request.
    private void processSaveCapabilitiesFile(HttpServletRequest request,
                                             HttpServletResponse response) {
        sendResponse(request, response,
                     CapabilitiesFileHandler.saveCapabilitiesFile(request));
    }

    // Sends a list with the available features.
    private void processListAvailableFeatures(HttpServletRequest request,
                                              HttpServletResponse response) {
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
        // The no-argument variant runs on the database user's own connection.
        sendResponse(request, response, MetaDataHandler.getDatabaseTablesMetaData());
    }

    /**
     * send response to the client
     */
    private void sendResponse(HttpServletRequest request,
                              HttpServletResponse response, String content) {
        PrintWriter out = null;
        try {
            // The content type is set before getWriter is called, because the Servlet API applies
            // the charset to the writer only if it is set first.
            response.setContentType(CONTENT_TYPE);
            out = response.getWriter();
            out.println(content);
        } catch (IOException e) {
            // If writing fails, the failure is only logged, and the client receives whatever was
            // already written.
            logger.log(Level.SEVERE, "Error sending response!", e);
        } finally {
            try {
                // The writer is closed in finally so the response is completed on both paths; any
                // error while closing is logged at INFO and not rethrown.
                out.close();
            } catch (Exception e) {
                logger.log(Level.INFO, "Error closing stream", e);
            }
        }
    }

    /**
     * The steps run in a fixed order: clear the cache, drop the loaded properties, and then
     * initialise them again from the application's root path.
     */
    public static void reloadWSProperties(ServletContext ctx) {
        //clean the cache
        CacheLoader.cleanCache();
        //destroy existing WSProperties
        WSProperties.unload();
        //re-load WSProperties
        WSProperties.initProperties(ctx.getRealPath("/"));
    }
}
