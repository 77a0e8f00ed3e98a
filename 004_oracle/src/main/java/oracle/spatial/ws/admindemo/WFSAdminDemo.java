/*
 * Builds a feature-type registration for SampleFeature and publishes it through WFSAdmin, or drops
 * it, depending on the fourth argument. main validates fixed argument values, turns the schema and
 * sample-document paths into URLs, parses the schema with XSDBuilder and loads both files as
 * XMLType over one Oracle JDBC connection. It then assembles path descriptions from Path and
 * PathElement objects grouped into PathInfo lists. Those lists, one shared GeomMetaInfo and a
 * CollectionPathInfo are passed positionally to publishFeatureType, after which a fixed user is
 * granted access. Once the connection is opened, the finally block closes it on every way out of
 * main.
 */
package oracle.spatial.ws.admindemo;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.wfs.WFSAdmin;
import oracle.spatial.ws.CollectionPathInfo;
import oracle.spatial.ws.GeomMetaInfo;
import oracle.spatial.ws.Path;
import oracle.spatial.ws.PathElement;
import oracle.spatial.ws.PathInfo;
import oracle.xdb.XMLType;
import oracle.xml.parser.schema.XSDBuilder;

/**
 * This class publishes or drops a feature type definition to/from a repository.
 * A schema for a feature definition and a sample feature definition document
 * (.xml) containing information about a feature definition is supplied and
 * required to publish a feature.
 * 
 */
public class WFSAdminDemo
{

  /**
   * Only print reads this flag; stack traces bypass it.
   */
  static boolean debug = true;

  public static void main(String[] args)
  {
    // Declared outside the try so the finally block can close it; it stays null if anything fails
    // before getConnection returns.
    OracleConnection conn = null;
    try
    {
      URL schemaurl;
      URL featureDescurl;
      XSDBuilder builder;
      String dropOption = null;

      // Four arguments are checked before any index is read, so args[3] below cannot go out of
      // range.
      if (args.length < 4)
      {
        print("To create type do: java oracle.spatial.ws.admindemo.WFSAdminDemo SampleFeature ./data/datafeatures.xsd ./data/fd_sample.xml create");
        print("To drop type do: java oracle.spatial.ws.admindemo.WFSAdminDemo SampleFeature ./data/datafeatures.xsd ./data/fd_sample.xml drop");
        return;
      }

      // see the supplied sample data for explanation
      if ( ((args[0].equals("SampleFeature") == false) ||
          (args[1].equals("./data/datafeatures.xsd") == false) ||
          (args[2].equals("./data/fd_sample.xml") == false) ||
          ((args[3].equals("create") == false) &&
          (args[3].equals("drop") == false))) )
      {
        print("To create type do: java oracle.spatial.ws.admindemo.WFSAdminDemo SampleFeature ./data/datafeatures.xsd ./data/fd_sample.xml create");
        print("To drop type do: java oracle.spatial.ws.admindemo.WFSAdminDemo SampleFeature ./data/datafeatures.xsd ./data/fd_sample.xml drop");
        return;
      }

      // Relative paths such as ./data/datafeatures.xsd have no protocol, so createURL resolves
      // them as local files.
      schemaurl = createURL(args[1]);
      featureDescurl = createURL(args[2]);
      if (args.length > 3)
        dropOption = args[3];

      builder = new XSDBuilder();

      // oracle jars must be available in the CLASSPATH.
      DriverManager.registerDriver(new OracleDriver());
      conn = (OracleConnection)
        DriverManager.getConnection("jdbc:oracle:thin:@your_machine_name:port_num:SID", "wfs_admin_usr", "wfs_admin_usr");

      // The schema is parsed here before it is loaded into the database; a parse failure throws,
      // is reported by the generic catch, and nothing is published. The same URL is opened again
      // below for the XMLType copy.
      builder.build(schemaurl);
      XMLType xt1, xt2;
      InputStream inpStr = schemaurl.openStream();
      try
      {
        // Both XMLType values are created before the create/drop decision, so a drop run also
        // needs both files to be readable.
        xt1 = XMLType.createXML(conn, inpStr);
      }
      finally
      {
        inpStr.close();
      }
      inpStr = featureDescurl.openStream();
      try
      {
        xt2 = XMLType.createXML(conn, inpStr);
      }
      finally
      {
        inpStr.close();
      }

      // Two dimensions, each spanning 500000.0 to 501000.0 (an extent of 1000.0) with tolerance
      // 1.0; index 0 is named X and index 1 Y. The same object is reused for both spatial paths
      // and every collection entry, so a change here affects them all.
      GeomMetaInfo geomMetaInfoElem = new GeomMetaInfo();

      geomMetaInfoElem.setDimName(0, "X");
      geomMetaInfoElem.setDimName(1, "Y");
      geomMetaInfoElem.setLB(0, 500000.0);
      geomMetaInfoElem.setLB(1, 500000.0);
      geomMetaInfoElem.setUB(0, 501000.0);
      geomMetaInfoElem.setUB(1, 501000.0);
      geomMetaInfoElem.setTolerance(0, 1.0);
      geomMetaInfoElem.setTolerance(1, 1.0);
      geomMetaInfoElem.setSRID(32615);
      
      if ( args[0].indexOf("SampleFeature") <= -1 )
        return;

      // Any fourth argument other than "drop" takes the publish branch; given the earlier check,
      // that means "create".
      if (dropOption == null || dropOption.equals("drop") == false)
      {
        // both geometries use the same meta info.
        ArrayList<GeomMetaInfo> geomMetaInfo = new ArrayList<GeomMetaInfo>();
        // Two entries, one for each PathInfo added to spatialPaths below; the list holds the same
        // reference twice.
        geomMetaInfo.add(geomMetaInfoElem);
        geomMetaInfo.add(geomMetaInfoElem);

        ArrayList<PathInfo> spatialPaths = new ArrayList<PathInfo>();
        PathInfo pInfo;

        // Each Path is a chain of namespace-qualified element names starting at the SampleFeature
        // root; this one is SampleFeature, then gml boundedBy.
        Path p = new Path();
        PathElement pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        PathElement pe2 = new PathElement();
        pe2.set("http://www.opengis.net/gml", "boundedBy");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        spatialPaths.add(pInfo);

        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.opengis.net/gml", "pointProperty");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        spatialPaths.add(pInfo);

        // This PathInfo gathers two paths, arraygroup1[*]/element1[*] and
        // arraygroup1[*]/element2[*], and carries type 2; it goes only into spatialCollInfo, not
        // into spatialPaths.
        p = new Path();
        PathElement pe;

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "arraygroup1[*]");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "element1[*]");
        p.add(pe);

        pInfo = new PathInfo();
        pInfo.addPath(p);
        pInfo.addPathInfoType(2);

        // Added to the same pInfo as the path above, which is why pInfo is not recreated before
        // addPath.
        p = new Path();
        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "arraygroup1[*]");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "element2[*]");
        p.add(pe);
        pInfo.addPath(p);

        // Ends with two entries: the two-path PathInfo for arraygroup1 and a one-path PathInfo for
        // arraygroup2[*]/element1[*], both paired with geomMetaInfoElem.
        CollectionPathInfo spatialCollInfo = new CollectionPathInfo();
        spatialCollInfo.addPathInfo(pInfo, geomMetaInfoElem);

        p = new Path();
        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "arraygroup2[*]");
        p.add(pe);

        pe = new PathElement();
        pe.set("http://www.myserver.com/myns1", "element1[*]");
        p.add(pe);

        pInfo = new PathInfo();
        pInfo.addPath(p);
        pInfo.addPathInfoType(2);
        spatialCollInfo.addPathInfo(pInfo, geomMetaInfoElem);

        // Holds two mandatory paths: boundedBy and string1.
        ArrayList<PathInfo> mandatoryPaths = new ArrayList<PathInfo>();

        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.opengis.net/gml", "boundedBy");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        mandatoryPaths.add(pInfo);

        
        // the string1 element MUST be present in the document
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.myserver.com/myns1", "string1");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        mandatoryPaths.add(pInfo);

        // Rebuilt because primarySpatialPath takes the String from getValue rather than a
        // PathInfo; it is the same element chain as the first spatial path.
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.opengis.net/gml", "boundedBy");
        p.add(pe2);
        String primarySpatialPath = p.getValue();

        ArrayList<PathInfo> tsPaths = new ArrayList<PathInfo>();
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.myserver.com/myns1", "dates");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        // The dates path is marked with path type "date" before it is added to tsPaths.
        pInfo.addPathType("date");
        tsPaths.add(pInfo);

        ArrayList<PathInfo> numPaths = new ArrayList<PathInfo>();
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe2 = new PathElement();
        pe2.set("http://www.myserver.com/myns1", "integers");
        p.add(pe2);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        numPaths.add(pInfo);

        // Document-id paths are passed as plain strings from getValue, unlike the other lists,
        // which hold PathInfo.
        ArrayList<String> docIdPaths = new ArrayList<String>();
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "id");
        p.add(pe1);
        docIdPaths.add(p.getValue());

        // Three indexed paths, dates, integers and string1, matched by position to the three
        // String arrays in idxPathTypes.
        ArrayList<PathInfo> idxPaths = new ArrayList<PathInfo>();
        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "dates");
        p.add(pe1);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        idxPaths.add(pInfo);

        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "integers");
        p.add(pe1);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        idxPaths.add(pInfo);

        p = new Path();
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "SampleFeature");
        p.add(pe1);
        pe1 = new PathElement();
        pe1.set("http://www.myserver.com/myns1", "string1");
        pInfo = new PathInfo();
        p.add(pe1);
        pInfo = new PathInfo();
        pInfo.addPath(p);
        idxPaths.add(pInfo);

        // A new array is made for each entry because the list stores the reference; refilling one
        // array would leave all three entries showing the last values. The order is DATE for
        // dates, NUMBER for integers and VARCHAR2 with "4000" for string1.
        ArrayList<String[]> idxPathTypes = new ArrayList<String[]>();
        String [] idxPTContent = new String[3];
        idxPTContent[0] = "DATE";
        idxPTContent[1] = "";
        idxPTContent[2] = "1";
        idxPathTypes.add(idxPTContent);        

        idxPTContent = new String[3];
        idxPTContent[0] = "NUMBER";
        idxPTContent[1] = "";
        idxPTContent[2] = "1";
        idxPathTypes.add(idxPTContent);
        
        idxPTContent = new String[3];
        idxPTContent[0] = "VARCHAR2";
        idxPTContent[1] = "4000";
        idxPTContent[2] = "1";
        idxPathTypes.add(idxPTContent);
        
        // Arguments are positional, so swapping two lists of the same type, such as mandatoryPaths
        // and tsPaths, still compiles but registers each in the other's role.
        WFSAdmin.publishFeatureType(conn, xt1, xt2,
                       docIdPaths,
                       primarySpatialPath,
                       null,
                       null,
                       "http://www.myserver.com/myns1",
                       "SampleFeature", spatialPaths,
                       mandatoryPaths, tsPaths, geomMetaInfo,
                       null, null, null, true, true, numPaths, idxPaths,
                       idxPathTypes, true, null, null, false, spatialCollInfo);

        // Metadata access is granted before the feature-type grant, and both name the user by a
        // literal.
        WFSAdmin.grantMDAccessToUser(conn, "wfs_doc_user");
        WFSAdmin.grantFeatureTypeToUser(conn,
                                        "http://www.myserver.com/myns1",
                                        "SampleFeature",
                                        "wfs_doc_user");
        print("Feature type created successfully");
      }
      else
      {
        // Removal uses only the namespace and local name; the loaded documents and path lists play
        // no part here.
        WFSAdmin.dropFeatureType(conn, "http://www.myserver.com/myns1", "SampleFeature");
        print("Feature type dropped successfully.");
      }
    }
    catch (SQLException ex)
    {
      ex.printStackTrace(System.out);
    }
    catch (Exception anyEx)
    {
      anyEx.printStackTrace(System.out);
    }
    finally
    {
      // A failing close is printed and swallowed, so main still returns normally.
      if (conn != null)
      {
        try
        {
          conn.close();
        }
        catch (SQLException closeEx)
        {
          closeEx.printStackTrace(System.out);
        }
      }
    }
  }

  static void print(String str)
  {
    if (debug == true)
      System.out.println(str);
  }

  static URL createURL(String fileName)
  {
    URL url = null;
    try
    {
      url = new URL(fileName);
    }
    catch (MalformedURLException ex)
    {
      File f = new File(fileName);
      try
      {
        String path = f.getAbsolutePath();
        String fs = System.getProperty("file.separator");
        if (fs.length() == 1)
        {
          char sep = fs.charAt(0);
          if (sep != '/')
            path = path.replace(sep, '/');
          if (path.charAt(0) != '/')
            path = '/'+path;
        }
        path = "file://" + path;
        url = new URL(path);
      }
      catch (MalformedURLException e)
      {
        print("Cannot create url for: " + fileName);
        System.exit(0);
      }
    }

    return url;
  }
}
