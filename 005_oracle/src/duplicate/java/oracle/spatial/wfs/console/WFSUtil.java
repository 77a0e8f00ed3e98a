package oracle.spatial.wfs.console;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.spatial.wfs.beans.Feature;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WFSUtil {
    private final static Logger logger =
        Logger.getLogger(WFSUtil.class.getName());
    private static final String DEMO_FOLDER_PATH = "demo";

    private WFSUtil() {
        super();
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
            throw new IllegalArgumentException("Error processing features", e);
        }
        return result;
    }

    /**
     * Returns the first node's value or an empty String if there is none.
     * @param nodeList a DOM NodeList.
     * @return the node's value or an empty string.
     */
    public static String checkNullNodeList(NodeList nodeList) {
        String result = "";
        try {
            result = nodeList.item(0).getFirstChild().getNodeValue();
        } catch (Exception e) {
            logger.log(Level.FINE, "Node with no value in it. Returning default string: ", e);
        }
        return result;
    }

    /**
     * Returns an unique new folder.
     * @param pathToPrepend path where to prepend the demo folder.
     * @param folderName the inside folder.
     * @return full path of the new demo folder.
     */
    public static String createFolderForDemoFeature(String pathToPrepend,
                                                    String folderName) {
        StringBuffer path =
            new StringBuffer(pathToPrepend + File.separator + DEMO_FOLDER_PATH +
                                 File.separator + folderName);
        File folder = new File(path.toString());
        while (folder.exists()) {
            path.append("_");
            path.append((int)Math.ceil(Math.random() * 999D));
            folder = new File(path.toString());
        }
        folder.mkdir();
        return path.toString();
    }
}
