/*
 * Keeps one process-wide table of LODConfig objects, keyed by upper-cased network name and filled
 * from an XML document. Loading parses a stream into a DOM with external entities and external DTD
 * loading turned off. loadConfig(Element) then picks the version 11 or 12.1 layout and rebuilds
 * the table from scratch. Lookups load the bundled default resource when the table is empty. They
 * fall back to the entry under the default key, storing a clone of it under the requested name.
 * Schema validation is a separate static step that loading never calls.
 */
package oracle.spatial.network.lod.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.spatial.network.lod.util.XMLUtility;
import oracle.spatial.util.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigManager {
	
	    private final static Logger logger = Logger.getLogger(ConfigManager.class.getName());

	    public static final String     VERSION_11 = "11";
	    public static final String     VERSION_12_1 = "12.1";

	    /**
	     * Lookups upper-case every name, so a network named $default$ in any letter case would
	     * read or overwrite this entry.
	     */
	    private static final String DEFAULT_CONFIG_NAME = "$DEFAULT$";
	    private static final String CONFIG_SCHEMA        = "LODConfigs.xsd";
	    private static final String CONFIG_SCHEMA_11     = "LODConfigs11.xsd";
	    private static final String DEFAULT_CONFIG_XML   = "LODConfigs.xml";

	    // configs keyed by upper-case network name
		private HashMap<String, LODConfig> configs = new HashMap<String, LODConfig>();

		/**
		 * Created eagerly at class initialisation; the private constructor means every caller
		 * shares this one table.
		 */
		private static ConfigManager instance = new ConfigManager();

	    public static ConfigManager getConfigManager() {
	        return instance;
	    }

	    private ConfigManager(){
	    }

        /**
	     * Load the default configs.xml.
         */
	    private void loadDefaultConfig() {
	        try{
	            // The resource name is resolved relative to this class's package. If the resource
	            // is absent, the table is left as it was, which is empty on a first lookup.
	            InputStream i = getClass().getResourceAsStream(DEFAULT_CONFIG_XML);
	            if(i == null) {
	                logger.error("ConfigManager", "loadDefaultConfig()", "Default config xml is null.");
	                return;
	            }
	            // Every LODConfigException is logged and swallowed here, so callers never see a
	            // failure; a failed load leaves the previous table in place.
	            try {
	                loadInputConfig(i);
	            } finally {
	                try {
	                    i.close();
	                } catch (IOException e) {
	                    logger.debug(e);
	                }
	            }
	        } catch (LODConfigException e) {
	        	logger.error(e);
			}
	    }

	    /**
	     * Load config from an InputStream.
	     */
	    public void loadConfig(InputStream ins) throws LODConfigException {
	        if(ins == null){
	            logger.warn("InputStream is null. Default config xml is used.", "ConfigManager", "loadConfig(null)");
	    		loadDefaultConfig();
	        } else {
	            logger.info("Load config from specified inputstream.", "ConfigManager", "loadConfig");
	        	loadInputConfig(ins);
	        }
	    }

	    private void loadInputConfig(InputStream ins) throws LODConfigException {
	        Document doc = null;
	        Element root = null;
	        try{
	            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	            factory.setIgnoringElementContentWhitespace(true);
	            factory.setNamespaceAware(true);
	            // keep external entities and DTDs from being resolved
	            factory.setExpandEntityReferences(false);
	            // A parser that does not recognise these feature names throws
	            // ParserConfigurationException. That is only logged at debug level, so parsing
	            // goes ahead without the setting.
	            try {
	                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	            } catch (ParserConfigurationException pce) {
	                logger.debug(pce);
	            }
	            DocumentBuilder builder = factory.newDocumentBuilder();
	            doc  = builder.parse(ins);
	            root = doc.getDocumentElement();
	    		loadConfig(root);
	        } catch (Exception e) {
	        	// Any failure, including a LODConfigException from loadConfig(Element), is
	        	// rethrown with only its message; the full trace goes to the debug log.
	        	logger.error(e.getMessage());
	        	logger.debug(e);
	        	throw new LODConfigException(e.getMessage());
	        }
	    }

	    /**
	     * Replaces all configs with those read from the given root element,
	     * according to its version attribute (11 if missing).
	     */
	    public synchronized void loadConfig(Element root) throws LODConfigException {
	        // The old map is kept aside while parsing. If parsing fails, it is put back.
	        HashMap<String, LODConfig> previous = configs;
	        configs = new HashMap<String, LODConfig>();
	        try {

            // getAttribute returns an empty string for a missing attribute, which is then read as
            // version 11. For example, version="12.1" goes to loadConfig121, while version="12"
            // throws.
            String version = root.getAttribute("version");
            if ( version == null || version.length() == 0 )
                version = VERSION_11;

            if (VERSION_11.equals(version))
                loadConfig11(root);
             else if (VERSION_12_1.equals(version))
                loadConfig121(root);
 	        else 
 	        	throw new LODConfigException("Version " + version + " not supported.");
	        } catch (LODConfigException e) {
	            configs = previous;
	            throw e;
	        }
	    }

	    /**
	     * Load config in version 11 format.
	     */
	    private void loadConfig11(Element root) throws LODConfigException {
	        try {
				String NAME = null;
	            LODConfig config = null;
	            // Matches descendants at any depth, and only the first match becomes the default.
	            // With no defaultLODConfig element, a fresh LODConfig is the default.
	            NodeList nodeList = root.getElementsByTagName("defaultLODConfig");
	            if(nodeList.getLength() > 0)
	                config = parseLODConfig11((Element) nodeList.item(0));
	            else
	                config = new LODConfig();
	            
	            // The default is stored before the network entries, so a networkLODConfig named
	            // $default$ would replace it.
	            configs.put(DEFAULT_CONFIG_NAME, config);
	    		
				//Now read other configs for each network
				nodeList = root.getElementsByTagName("networkLODConfig");
				if(nodeList != null){
					for(int i = 0; i < nodeList.getLength(); i++){
						Element parent = (Element)nodeList.item(i);
						// Upper-casing makes lookups case-insensitive. If two entries share a
						// name, the later one wins.
						NAME = XMLUtility.getFirstChildElementValue(parent, null, "networkName").toUpperCase();
						config = parseLODConfig11(parent);
						configs.put(NAME, config);
					}
				}
			} catch(Exception e) {
                logger.error(e);
				throw new LODConfigException(e);
			}
	    }

	    /**
	     * Load config in version 12.1 format.
	     */
	    private void loadConfig121(Element root) throws LODConfigException {
	        try {
				String nameAttribute = null;
				Element[] elements = null;
	            Element element = null;
				LODConfig config = null;
				
				// each LODConfig element directly under the root holds
				// the config of the network named by globalNetworkName
				
				elements = XMLUtility.getChildElements(root,null,"LODConfig");
				if (elements!=null){
				    for (int i = 0; i < elements.length; i++){
				        
		                element = elements[i];
                        // A missing attribute yields an empty string, so that config is stored
                        // under the empty key.
                        nameAttribute = element.getAttribute("globalNetworkName");
		                config  = new LODConfig(element, "12.1");
		                configs.put(nameAttribute.toUpperCase(), config);
				    }
				} 
				else{
				    logger.warn("Cannot find LODConfig element directly under root. Make sure the version of your configuration file is compatiblewith that of the NDM jar file.");
				}
	            
	        } catch (Exception e) {
	        	logger.error(e);
			    throw new LODConfigException(e);
	        }
	    }


	    /**
	     * Validates the given xml file with the schema against with.
	     * @param configXML Xml file to be validated.
	     * @param version Version of the xml compatiable with.
	     * @throws SAXException Indicates argument is not well-formed xml.
	     * @throws IOException Thrown by parser.
	     */
	    public static void validateConfigXml(Source configXML, String version) throws SAXException, IOException{
	        // Any version other than 12.1, including null, is checked against the version 11
	        // schema.
	        SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
	        Schema schema = null;
	        InputStream xsd = null;
	        try {
	            if(VERSION_12_1.equals(version))
	                xsd = ConfigManager.class.getResourceAsStream(CONFIG_SCHEMA);
	            else
	                xsd = ConfigManager.class.getResourceAsStream(CONFIG_SCHEMA_11);
	            schema = factory.newSchema(new StreamSource(xsd));
	        } finally {
	            if(xsd != null)
	                xsd.close();
	        }
	        Validator validator = schema.newValidator();
	        validator.validate(configXML);
	    }


	
	    /**
	     * parse version 11 LODConfig element.
	     */
	    private LODConfig parseLODConfig11(Element parent) throws LODConfigException{
	        // The "*" namespace matches the first LODConfig child in any namespace.
	        Element element = XMLUtility.getFirstChildElement(parent, "*", "LODConfig");
	        return new LODConfig(element, "11");
	    }

	    /**
	     * Gets the configuration for the network represented by the given name.
	     *
	     * @param name network name
	     * @return the config
	     */
	    public LODConfig getConfig(String name){
	        return getConfig(name, false);
	    }


	    /**
	     * @param name network name
	     * @param isLODMetadata if false, a missing config is copied from the default and stored under the name
	     * @return the config
	     */
	    private synchronized LODConfig getConfig(String name, boolean isLODMetadata) {
	        // If a load left the table empty, for example a 12.1 file with no LODConfig children,
	        // the default resource is reloaded on every lookup.
	        if(configs.size() == 0){
	            logger.debug("Configuration xml has never been loaded. Load the default.");
	            loadDefaultConfig();
	        }
	        LODConfig config = configs.get(name.toUpperCase());
	        if(config == null){
	            logger.debug("Configuration for network " + name + " does not exist.");
	            config = configs.get(DEFAULT_CONFIG_NAME);
	            if(!isLODMetadata && config != null)
                { 	             
	                try {            	
	                    logger.debug("Copy from the default configuration.");
	                    // Cloning keeps later changes to a network's copy from altering the
	                    // default. Storing the clone makes repeat lookups return the same object.
	                    // For example, getConfig("net1") with no entry stores a clone under
	                    // "NET1", and a second call returns that clone. With isLODMetadata true,
	                    // the shared default itself is returned and nothing is stored.
	                    config = (LODConfig)configs.get(DEFAULT_CONFIG_NAME).clone();
	                    setConfig(name.toUpperCase(), config);
                    } catch (Exception e) {
                        // If cloning or storing fails, config still refers to the default entry
                        // itself, and that object is returned.
                        logger.error(e);
                    }
	            }
	        }
	        return config;
	    }


		/**
		 * Synchronized together with loadConfig(Element) and getConfig, which reads and fills the
		 * table under this lock.
		 */
		public synchronized void setConfig(String name, LODConfig config){
			configs.put(name.toUpperCase(), config);
		}

}
