package oracle.spatial.wfs.console;

import java.io.File;

import oracle.spatial.util.Logger;

import org.w3c.dom.NodeList;
import java.util.ArrayList;
import java.util.logging.Level;
import oracle.spatial.wfs.beans.Feature;
import org.w3c.dom.Element;

/**
 * WFSUtil - class used to provide general use functions to WFS Console
 * application.
 * 
 * 
 */
public class WFSUtil {

	private final static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.WFSUtil");
	private final static String DEMO_FOLDER_PATH = "demo";

	// Disabling instantiation.
	private WFSUtil() {

	}

	/**
	 * Retrieves NodeList's content, handling NullPointerException.
	 * 
	 * 
	 * @param nodeList
	 * @return
	 */
	public static String checkNullNodeList(NodeList nodeList) {
		String tag = "";
		try {
			tag = nodeList.item(0).getFirstChild().getNodeValue();
		}
		catch (Exception e) {
			logger.debug("Node with no value in it. Returning default string: ");
			logger.debug(e);
		}
		return tag;
	}

	/**
	 * Creates a folder for a demo feature under the demo folder.
	 * 
	 * The folder is named after the table name; if such a folder already
	 * exists, "_" and a random int are appended until the name is free:
	 * {tableName}(_{randomInt})
	 * 
	 * 
	 * @param realPath
	 * @param tableName - original table name
	 * @return path of the created folder
	 */
	public static String createFolderForDemoFeature(String realPath, String tableName) {
		
		StringBuffer demoPath = new StringBuffer(realPath + File.separator + DEMO_FOLDER_PATH);
		demoPath.append(File.separator);
		demoPath.append(tableName);

		// If folder exists yet, create another one differently.
		File file = new File(demoPath.toString());
		while (file.exists()) {
			demoPath.append("_");
			demoPath.append((int) Math.ceil(Math.random() * 999));
			file = new File(demoPath.toString());
		}
		
		//create the folder then.
		file.mkdir();

		return demoPath.toString();
	}

    /**
     * Returns a list of feature objects from the DOM element passed as parameter.
     * @param element DOM element representing a feature list sent from clients.
     * @return a list of feature objects.
     */
    public static ArrayList<Feature> getFeatureList(Element element) {
        ArrayList<Feature> result = new ArrayList<Feature>();
        try {
            // get all "feature" nodes
            NodeList features = element.getElementsByTagName("feature");
            for (int featureIndex = 0;
                 featureIndex < features.getLength(); featureIndex++) {
                // add new feature to the list
                result.add(new Feature((Element)features.item(featureIndex)));
            }
        } catch (Exception e) {
            logger.severe("Error processing features. Service down?");
            e.printStackTrace();
            throw new RuntimeException("Error processing features.", e);
        }
        return result;
    }
}
