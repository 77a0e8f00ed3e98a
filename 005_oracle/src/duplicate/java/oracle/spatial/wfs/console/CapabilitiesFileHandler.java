/*
 * Serves and stores WFS capabilities documents for the console. getCapabilitiesFile prints the
 * cached document for the requested version. getCapabilitiesTemplateFile loads a versioned
 * template from the web application's WEB-INF/conf folder after checking that the path resolves
 * inside that folder. saveCapabilitiesFile writes edited text to the database through a stored
 * procedure. All three read the version from the request's "version" parameter, and failures are
 * logged and reported as null or a fixed error string rather than thrown.
 */
package oracle.spatial.wfs.console;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import oracle.spatial.wfs.WFSUtil;
import oracle.spatial.wfs.io.FileHandler;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;

public class CapabilitiesFileHandler {

    private static Logger logger = Logger.getLogger(CapabilitiesFileHandler.class.getName());
    private static final String SUCCESS_TXT = "SUCCESS";
    private static final String FILE_TXT_TXT = "fileTxt";
    private static final String VERSION_TXT = "version";
    private static final String SAVE_CAPABILITIES_ERROR_MSG = "Couldn't save Capabilities File.";
    
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private CapabilitiesFileHandler() {
    }

    /**
     * Get the capabilities file as a String
     * @param request The HTTP Request
     * @return The WFS Capabilities file as a String
     */
    public static String getCapabilitiesFile(HttpServletRequest request) {
        // Any exception, including one raised while printing, is logged and mapped to null, so
        // callers see the same result as for a missing document.
        try {
            String version = request.getParameter(VERSION_TXT);
            CacheManager cacheMan = CacheLoader.getCacheManager();
            if (cacheMan == null) {
                logger.log(Level.SEVERE, "CacheManager is null");
                return null;
            }
            XMLDocument doc = cacheMan.getCapabilitiesInfo(version);
            // A null document gives null, which callers cannot tell apart from a failure.
            if (doc == null) return null;
            StringWriter s = new StringWriter();
            doc.print(s);
            return s.toString();
        } catch (Exception se) {
            logger.log(Level.SEVERE, "Error on insertCapabilities call ", se);
            return null;
        }
    }

    /**
     * Returns the contents of the Capabilities file template as a String
     * @param request The HTTP Request
     * @return The template as a String
     */
    public static String getCapabilitiesTemplateFile(HttpServletRequest request) {
        String version = request.getParameter(VERSION_TXT);
        String realPath = request.getSession().getServletContext().getRealPath("/");
        String confPath = "WEB-INF" + File.separator + "conf";
        // Example: version "1.1.0" gives capabilitiesTemplate1.1.0.xml, while a missing parameter
        // gives capabilitiesTemplatenull.xml through string concatenation.
        String fileName = "capabilitiesTemplate" + version + ".xml";
        // The version comes from the request and becomes part of a file name, so the resolved path
        // is checked before anything is loaded.
        if (!isInConfFolder(realPath, confPath, fileName)) {
            logger.log(Level.SEVERE, "Invalid Capabilities template version: " + version);
            return null;
        }
        return FileHandler.loadFile(realPath, 
                                    confPath + File.separator + fileName);
    }

    /**
     * Canonicalizes both the conf folder and the target, which collapses "..", separators and
     * symbolic links, then requires the target's direct parent to be exactly the conf folder.
     * Example: a version of "/../../x" resolves outside conf and gives false, and a name that
     * lands in a subfolder also fails because its parent differs. A null realPath resolves
     * relative to the working directory.
     */
    private static boolean isInConfFolder(String realPath, String confPath, String fileName) {
        try {
            File confDir = new File(new File(realPath == null ? "" : realPath), confPath).getCanonicalFile();
            File target = new File(confDir, fileName).getCanonicalFile();
            return confDir.equals(target.getParentFile());
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as lying outside the folder.
            logger.log(Level.SEVERE, "Error resolving Capabilities template path", e);
            return false;
        }
    }

    /**
     * Saves the Capabilities file to the DB
     * @param request The HTTP Request
     * @return The status of the saving action
     */
    public static String saveCapabilitiesFile(HttpServletRequest request) {
        logger.fine("Processing Capabilities File save");
        // The SUCCESS default is replaced whenever success stays false, so it is returned only
        // after execute completes.
        String path = SUCCESS_TXT;
        boolean success = false;
        String fileTxt = request.getParameter(FILE_TXT_TXT);
        if (fileTxt != null) {
            String version = request.getParameter("version");
             String cacheId = WSProperties.getProperty("WFS_CACHE_ID");
             CacheManager cm = CacheLoader.getCache(cacheId);
             // A save is attempted only when the cache named by the WFS_CACHE_ID property exists
             // and already holds an update timestamp for this version; otherwise nothing is
             // written and the error message is returned.
             if ((cm != null) && (cm.getCapabilitiesUpdateTS(version) != null)) {
                 Connection con = null;
                 CallableStatement stmt = null;
                 try {
                     con = CacheLoader.getCacheConnection(cacheId);
                     stmt =
                         con.prepareCall("{CALL MDSYS.SDO_WFS_PROCESS.insertCapabilitiesInfo(xmltype(?),?)}");

                     // The text is converted to XMLType inside the call, so malformed XML fails in
                     // execute and is caught below as an ordinary save failure.
                     stmt.setString(1, fileTxt);
                     stmt.setString(2, version);
                     stmt.execute();
                     success = true;
                 } catch (Exception se) {

                     logger.log(Level.SEVERE, "Error on insertCapabilities call ", se);
                 }
                 finally {
                     // Close failures are only logged, so they cannot turn a completed save into
                     // an error.
                     try {
                         if (stmt != null)
                             stmt.close();
                     } catch (SQLException e) {
                         logger.log(Level.SEVERE, "Error closing the Connection", e);
                     }
                     try {
                         // Passes the same call string that was prepared above, so the two
                         // literals must stay identical.
                         WFSUtil.clearPreparedCallableStatementsfromWLS(con, 
                                                                        "{CALL MDSYS.SDO_WFS_PROCESS.insertCapabilitiesInfo(xmltype(?),?)}", 
                                                                        false);

                     } catch (SQLException ex) {
                         logger.log(Level.INFO, "Exception on clearCallableStatement ", 
                                    ex);
                     }

                 }
             }
        }

        // The client receives only this fixed message; exception details go to the log.
        if (!success)
            path = SAVE_CAPABILITIES_ERROR_MSG;

        return path;
    }
}
