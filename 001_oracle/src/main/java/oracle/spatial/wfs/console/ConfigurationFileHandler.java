/*
 * Reads and writes the web application's WEB-INF/conf/WSConfig.xml for the console.
 * getConfigurationFile loads the file relative to a given root path. saveConfigurationFile writes
 * the "fileTxt" request parameter over the file and, when "restartNeeded" is true, reloads the
 * service properties through WFSConsole. Results are status strings rather than exceptions.
 */
package oracle.spatial.wfs.console;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import oracle.spatial.util.Logger;
import oracle.spatial.wfs.io.FileHandler;

/**
 * ConfigurationFileHandler - class to handles Configuration File processing.
 * 
 */
public class ConfigurationFileHandler {

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.ConfigurationFileHandler");

	/**
	 * Written with "/" separators, and joined to the web root with File.separator when saving.
	 */
	private static final String FILE_PATH = "WEB-INF/conf/WSConfig.xml";
	private static final String SUCCESS_TXT = "SUCCESS";
	private static final String FILE_TXT_TXT = "fileTxt";
	private static final String RESTART_NEEDED_TXT = "restartNeeded";
	private static final String SAVE_CONFIGURATION_ERROR_MSG = "Couldn't save Configuration File.";
	private static final String SLASH = "/";

	// Disabling instantiation.
	private ConfigurationFileHandler() {

	}

	/**
	 * Retrieves Configuration File as String.
	 * 
	 * @return
	 */
	public static String getConfigurationFile(String realPath) {
		return FileHandler.loadFile(realPath, FILE_PATH);
	}

	/**
	 * Save User input into Configuration File.
	 * 
	 * @param request
	 * @return
	 */
	public static String saveConfigurationFile(HttpServletRequest request) {

		logger.debug("Processing Configuration File save");
		String status = SUCCESS_TXT;
		boolean wasFileSaved = false;

		String fileTxt = request.getParameter(FILE_TXT_TXT);
		// parseBoolean gives false for null or any text other than "true" in any case, so a
		// missing parameter means no reload.
		boolean restartNeeded = Boolean.parseBoolean(request.getParameter(RESTART_NEEDED_TXT));

		// Without "fileTxt" nothing is written and wasFileSaved stays false, so the error message
		// is returned.
		if (fileTxt != null) {
			String realPath = request.getSession().getServletContext().getRealPath(SLASH);
			wasFileSaved = FileHandler.saveFile(realPath + File.separator + FILE_PATH, fileTxt);
		}

		if (!wasFileSaved) {
			status = SAVE_CONFIGURATION_ERROR_MSG;
		}
		else if (restartNeeded) {
			// Properties are reloaded only after a successful save, so they are read from the new
			// file.
			WFSConsole.reloadWSProperties(request.getSession().getServletContext());
		}

		return status;
	}

}
