/*
 * Loads two catalogue record-type metadata documents, each from a file or URL, into database
 * XMLType values, then publishes each through CSWAdmin and grants a fixed user access, all over
 * one JDBC connection. main reads both documents before any publish or grant call, and those calls
 * run in a fixed order.
 */
package oracle.spatial.ws.admindemo;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.csw.CSWAdmin;
import oracle.xdb.XMLType;

/**
 * This class publishes RecordTypes to a repository. A sample
 * metadata document (.xml) containing information about a RecordType is
 * supplied and required to publish a RecordType.
 *
 */
public class CSWXMLAdminDemo
{
  /**
   * Only print reads this flag, so setting it false hides usage and success text; stack traces are
   * still printed.
   */
  static boolean debug = true;

  public static void main(String[] args) throws Exception
  {
    try
    {
      URL recordTypeMD;
      InputStream inpStr;
      XMLType xt1, xt2;

      // Three arguments are needed: the command word and two metadata paths; extra arguments are
      // ignored.
      if (args.length <  3)
      {
        print("To create type do: java oracle.spatial.ws.admindemo.CSWXMLAdminDemo createRecordType ./data/rt_metadata1.xml ./data/rt_metadata2.xml");
        return;
      }

      if (args[0].equals("createRecordType") == false)
      {
        print("To create type do: java oracle.spatial.ws.admindemo.CSWXMLAdminDemo createRecordType ./data/rt_metadata1.xml ./data/rt_metadata2.xml");
        return;
      }

      // oracle jars must be available in the CLASSPATH
      DriverManager.registerDriver(new OracleDriver());
      // you should change this statement as appropriate. i.e. you should pass
      // valid values for user, pass, host, port and SID
        OracleConnection conn = (OracleConnection)
          DriverManager.getConnection("jdbc:oracle:thin:@your_machine_name:port_num:SID", "csw_admin_usr", "csw_admin_usr");
      // The connection is closed whether reading or publishing fails; the outer catches then print
      // the trace instead of letting main throw.
      try
      {

      // publish Record1
      recordTypeMD = createURL(args[1]);
      // Both documents become XMLType before any publish, so an unreadable second file stops the
      // run with nothing published.
      inpStr = recordTypeMD.openStream();
      try
      {
        xt1 = XMLType.createXML(conn, inpStr);
      }
      finally
      {
        // Closed in finally so the stream is released even when createXML throws.
        inpStr.close();
      }

      // publish Record2
      recordTypeMD = createURL(args[2]);
      inpStr = recordTypeMD.openStream();
      try
      {
        xt2 = XMLType.createXML(conn, inpStr);
      }
      finally
      {
        inpStr.close();
      }

      // The record types are granted by literal namespace and local name, not taken from xt1 or
      // xt2; metadata access is granted once, between the two publishes.
      CSWAdmin.publishRecordType(conn, xt1);
      CSWAdmin.grantMDAccessToUser(conn, "csw_user");
      CSWAdmin.grantRecordTypeToUser(conn, "http://www.opengis.net/cat/csw", "Record", "csw_user");
      CSWAdmin.publishRecordType(conn, xt2);
      CSWAdmin.grantRecordTypeToUser(conn, "http://www.opengis.net/cat/csw", "SampleRecord", "csw_user");

      print("Record types created successfully");
      }
      finally
      {
        conn.close();
      }
    }
    catch (SQLException sqlEx)
    {
      sqlEx.printStackTrace(System.out);
    }
    catch (Exception anyEx)
    {
      anyEx.printStackTrace(System.out);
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
