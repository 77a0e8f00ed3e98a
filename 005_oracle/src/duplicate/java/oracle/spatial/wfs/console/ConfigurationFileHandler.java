/*
 * Reads and writes WEB-INF/conf/WSConfig.xml under the web application root for the console.
 * Saving takes the text from the "fileTxt" request parameter and has WFSConsole reload the
 * properties from the servlet context only when the write succeeds and "restartNeeded" is true.
 * The caller receives "SUCCESS" or a fixed error message.
 */
package oracle.spatial.wfs.console;

import java.io.File;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import oracle.spatial.wfs.io.FileHandler;

public class ConfigurationFileHandler {

    private static Logger logger = Logger.getLogger(ConfigurationFileHandler.class.getName());
    private static final String FILE_PATH = "WEB-INF/conf/WSConfig.xml";
    private static final String SUCCESS_TXT = "SUCCESS";
    private static final String FILE_TXT_TXT = "fileTxt";
    private static final String RESTART_NEEDED_TXT = "restartNeeded";
    private static final String SAVE_CONFIGURATION_ERROR_MSG = "Couldn't save Configuration File.";
    
    private ConfigurationFileHandler() {
    }
    
    /**
     * Get the Configuration file as a String
     * @param realPath The real path of the web application root
     * @return The configuration file as a String
     */
    public static String getConfigurationFile(String realPath) {        
        String fileTxt = FileHandler.loadFile(realPath, FILE_PATH);        
        return fileTxt;
    }
    
    /**
     * Saves the Configuration String to a file
     * @param request The HTTP request
     * @return The status of the saving action
     */
    public static String saveConfigurationFile(HttpServletRequest request) {
        logger.fine("Processing Configuration File save");
        String path = SUCCESS_TXT;
        boolean success = false;        
        String fileTxt = request.getParameter(FILE_TXT_TXT);
        // parseBoolean accepts "true" in any case, and a missing parameter gives false.
        boolean restartNeeded = Boolean.parseBoolean(request.getParameter(RESTART_NEEDED_TXT));
        if (fileTxt != null) {                        
            String realPath = request.getSession().getServletContext().getRealPath("/"); 
            success = FileHandler.saveFile(realPath + File.separator + FILE_PATH, fileTxt);            
        }

        // A null fileTxt leaves success false, so no file is written and the error message is
        // returned.
        if (!success) path = SAVE_CONFIGURATION_ERROR_MSG;
        else if (success && restartNeeded) WFSConsole.reloadWSProperties(request.getSession().getServletContext());
        return path;
    }
}
