/*
 * Settings of the spatial web services, read from the web application's WEB-INF/conf/WSConfig.xml
 * by initProperties: each element with text and no child elements gives a property named by the
 * element (first one wins), featureType elements list the feature types to cache and recordType
 * elements the record types. getPath is that file's path. A system property of the same name
 * overrides a file property, and spatial.ws.config names the file when none is loaded (failing
 * that, the file read last is read again).
 */
package oracle.spatial.ws;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.spatial.util.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Web service settings.
 */
public class WSProperties
{
  private static final Logger logger = Logger.getLogger(WSProperties.class.getName());
  public static final String CONFIG_FILE = "WEB-INF/conf/WSConfig.xml";
  private static String path = null;
  private static String lastFile = null;
  private static HashMap<String, String> props = null;
  private static ArrayList<String[]> featureTypes = new ArrayList<String[]>();
  private static ArrayList<String[]> recordTypes = new ArrayList<String[]>();

  /** Reads WEB-INF/conf/WSConfig.xml under the web application root. */
  public static synchronized void initProperties(String webAppRoot)
  {
    load(new File(webAppRoot, CONFIG_FILE).getPath());
  }

  private static void load(String file)
  {
    path = file;
    lastFile = file;
    props = new HashMap<String, String>();
    featureTypes = new ArrayList<String[]>();
    recordTypes = new ArrayList<String[]>();
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      read(f.newDocumentBuilder().parse(new File(file)).getDocumentElement());
    }
    catch (Exception e)
    {
      logger.error("Cannot read " + file + ": " + e);
    }
  }

  private static void read(Element e)
  {
    boolean hasChild = false;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
      {
        hasChild = true;
        read((Element) n);
      }
    if (hasChild)
      return;
    String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
    String value = e.getTextContent().trim();
    if (name.equals("featureType"))
      // a cached feature type: <featureType ns="namespace URL">name</featureType>
      featureTypes.add(new String[] {e.getAttribute("ns"), value});
    else if (name.equals("recordType"))
      // a cached record type: <recordType ns="namespace URL">name</recordType>
      recordTypes.add(new String[] {e.getAttribute("ns"), value});
    else if (!props.containsKey(name))
      props.put(name, value);
  }

  private static void ensureLoaded()
  {
    if (props == null)
    {
      String file = System.getProperty("spatial.ws.config");
      if (file == null)
        file = lastFile;
      if (file != null)
        load(file);
    }
  }

  /** The setting, or null. */
  public static synchronized String getProperty(String name)
  {
    String sys = System.getProperty(name);
    if (sys != null)
      return sys;
    ensureLoaded();
    return props == null ? null : props.get(name);
  }

  /** The configuration file's path, or null before it is known. */
  public static synchronized String getPath()
  {
    ensureLoaded();
    return path;
  }

  public static synchronized ArrayList getCachedFeatureTypes()
  {
    ensureLoaded();
    return featureTypes;
  }

  public static synchronized ArrayList getCachedRecordTypes()
  {
    ensureLoaded();
    return recordTypes;
  }

  /** Forgets the settings; the next read loads them again. */
  public static synchronized void unload()
  {
    props = null;
    path = null;
  }

  /** Logs the bind values of a statement at finest level. */
  public static void logBindParams(Logger log, List params)
  {
    if (params == null || log.getLevel() > Logger.FINEST)
      return;
    for (int i = 0; i < params.size(); i++)
      log.finest("bind " + (i + 1) + ": " + params.get(i));
  }
}
