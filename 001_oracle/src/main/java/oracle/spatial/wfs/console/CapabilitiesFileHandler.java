package oracle.spatial.wfs.console;

import java.io.File;
import java.io.StringWriter;
import java.sql.CallableStatement;

import javax.servlet.http.HttpServletRequest;

import oracle.spatial.util.Logger;
import oracle.spatial.wfs.io.FileHandler;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;

/**
 * CapabilitiesFileHandler - class to handles Capabilities File processing.
 * 
 */
public class CapabilitiesFileHandler {

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.CapabilitiesFileHandler");

	private static final String SUCCESS_TXT = "SUCCESS";
	private static final String FILE_TXT_TXT = "fileTxt";
	private static final String VERSION_TXT = "version";
	private static final String SAVE_CAPABILITIES_ERROR_MSG = "Couldn't save Capabilities File.";
	

	// Disabling instantiation.
	private CapabilitiesFileHandler() {

	}

	/**
	 * Retrieve Capabilities XML document on database.
	 * 
	 * @return
	 */
	public static String getCapabilitiesFile(String version) {
		try {
			CacheManager cacheManager = CacheLoader.getCacheManager();
			if (cacheManager == null) {
				logger.error("CacheManager is null");
				return null;
			}
			XMLDocument document = cacheManager.getCapabilitiesInfo(version);
			if (document != null) {
				StringWriter stringWriter = new StringWriter();
				document.print(stringWriter);
				return stringWriter.toString();
			}
		}
		catch (Exception e) {
			logger.error("Error on insertCapabilities call ");
			logger.error(e);
		}
		return null;
	}

	/**
	 * Retrieve Capabilities Template XML file.
	 * 
	 * @return
	 */
	public static String getCapabilitiesTemplateFile(String realPath, String version) {
		return FileHandler.loadFile(realPath, "WEB-INF" + File.separator + "conf" + File.separator + "capabilitiesTemplate" + version + ".xml");
	}
	
	/**
	 * Save User input on database.
	 * 
	 * @param request
	 * @return
	 */
	public static String saveCapabilitiesFile(HttpServletRequest request) {

		logger.debug("Processing Capabilities File save");
		String status = SUCCESS_TXT;
		
		boolean wasFileSavedOnDb = false;

		String fileTxt = request.getParameter(FILE_TXT_TXT);

		if (fileTxt != null) {

			String version = request.getParameter(VERSION_TXT);
			
			// Save xml file on database.
			String cacheId = WSProperties.getProperty("WFS_CACHE_ID");
			CacheManager cacheManager = CacheLoader.getCache(cacheId);
			
			if (cacheManager != null && cacheManager.getCapabilitiesUpdateTS(version) != null) {
				XMLDocument document = null;
				CallableStatement callableStatement = null;
				try {
					callableStatement = CacheLoader.getCacheConnection(cacheId)
							.prepareCall("{CALL MDSYS.SDO_WFS_PROCESS.insertCapabilitiesInfo(xmltype(?),?)}");
					callableStatement.setString(1,fileTxt);
					callableStatement.setString(2,version);
					callableStatement.execute();

					wasFileSavedOnDb = true;
				}
				catch (Exception e) {
					logger.error("Error on insertCapabilities call ");
					logger.error(e);
				}
				finally {
					Util.close(callableStatement);
				}
			}
		}


		if (!wasFileSavedOnDb) {
			status = SAVE_CAPABILITIES_ERROR_MSG;
		}

		return status;
	}

}
