/*
 * Publishes a feature type from a single metadata document through WFSAdmin and grants a fixed
 * user access to it, over one Oracle JDBC connection. main checks three literal arguments,
 * converts the document path to a URL and loads it as XMLType. It then either publishes and grants
 * or drops, according to the third argument, and once the connection is opened it is closed in a
 * finally block.
 */
package oracle.spatial.ws.admindemo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.wfs.WFSAdmin;
import oracle.xdb.XMLType;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDException;

/**
 * This class publishes or drops a feature type definition from a repository.
 * A sample metadata document (.xml) containing information about a feature 
 * definition is supplied and required to publish a feature.
 * 
 */
public class WFSXMLAdminDemo
{

  /**
   * Only print reads this flag; stack traces are printed regardless.
   */
  static boolean debug = true;

  public static void main(String[] args)
  {
    try
    {
      URL featureTypeMD;
      InputStream inpStr;
      String dropOption = null;
      XMLType xt;

      // Three arguments are required before any index is read.
      if (args.length < 3)
      {
        print("To create type do: java oracle.spatial.ws.admindemo.WFSXMLAdminDemo SampleFeature ./data/ft_metadata.xml create "); 
        return;
      }

      
      // see the supplied sample data for explanation
      if ( (args[0].equals("SampleFeature") == false) ||
          (args[1].equals("./data/ft_metadata.xml") == false) ||
          (args[2].equals("create") == false) )
      {
        print("To create type do: java oracle.spatial.ws.admindemo.WFSXMLAdminDemo SampleFeature ./data/ft_metadata.xml create ");
        return;
      }

      // ./data/ft_metadata.xml has no protocol, so createURL resolves it as a local file.
      featureTypeMD = createURL(args[1]);
      dropOption = args[2];
      new XSDBuilder();

      // oracle jars must be available in the CLASSPATH.
      DriverManager.registerDriver(new OracleDriver());
      OracleConnection conn = (OracleConnection)
        DriverManager.getConnection("jdbc:oracle:thin:@your_machine_name:port_num:SID",
                                    "wfs_admin_usr", "wfs_admin_usr");
      try
      {

      // Read the metadata document through an InputStream
      inpStr = featureTypeMD.openStream();
      try
      {
        // The stream is closed in finally even if createXML throws; because the document is loaded
        // before the branch, a missing file stops the run before any publish or drop.
        xt = XMLType.createXML(conn, inpStr);
      }
      finally
      {
        inpStr.close();
      }

      if ( args[0].indexOf("SampleFeature") <= -1 )
        return;

      if (dropOption == null || dropOption.equals("drop") == false)
      {
        // All feature-type details come from the metadata document itself, unlike the positional
        // lists passed in WFSAdminDemo; the grants that follow name the type by literal namespace
        // and local name.
        WFSAdmin.publishFeatureType(conn, xt);
        WFSAdmin.grantMDAccessToUser(conn, "wfs_doc_user");
        WFSAdmin.grantFeatureTypeToUser(conn,
                                        "http://www.myserver.com/myns1",
                                        "SampleFeature",
                                        "wfs_doc_user");
        print("Feature type created successfully");
      }
      else
      {
        WFSAdmin.dropFeatureType(conn, "http://www.myserver.com/myns1", "SampleFeature");
        print("Feature type dropped successfully.");
      }
      }
      finally
      {
        conn.close();
      }
    }
    catch (SQLException ex)
    {
      // Catch clauses run from specific to general; Exception must come last, or the clauses after
      // it would not compile.
      ex.printStackTrace(System.out);
    }
    catch (XSDException xsde)
    {
      xsde.printStackTrace(System.out);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace(System.out);
    }
    catch (Exception gex)
    {
      gex.printStackTrace(System.out);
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
