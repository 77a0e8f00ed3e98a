/*
 * Command-line tool that writes a table's metadata to a new UTF-8 file. runMain parses the table,
 * connection URL and output options and refuses an existing output file. It then connects through
 * a DBUtils.ConnectionBuilder that reads the password from the console, splits and normalises the
 * table name, and copies the metadata text to the file. The text comes from fetchMetadataClob,
 * which runs the callable SQL read once from the dbmeta.sql resource, with schema, table and
 * banner as inputs and a CLOB as output. The SQL text and the usage message are cached in static
 * fields after first use.
 */
package oracle.hadoop.loader.metadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.utils.CmdLineOption;
import oracle.hadoop.loader.utils.CmdLineParser;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.utils.DBUtils;

/**
 * Export database table metadata to external file using OTD schema.
 */
public class OraLoaderMetadata
{

  /**
   * Filled on the first getMetadataSQL call and reused by all later calls in this JVM.
   */
  private static String METADATA_SQL = null;
  /**
   * Gates the stderr trace messages in runMain and the reporting of close errors.
   */
  private static boolean S_DEBUG = false;
  /**
   * Built once by printUsage and reused.
   */
  static StringBuilder usageMsg = null;

  public static final String ARG_TABLE = "-table";
  public static final String ARG_CONNECTION_URL = "-connection_url";
  public static final String ARG_USER = "-user";
  public static final String ARG_OUTPUT = "-output";

  public static final String INVALID_PATTERN  = "invalid table name";
  public static final String DBMETA_SQL       = "dbmeta.sql";
  /**
   * Returns the specified resource from this package.
   */
  public static InputStream getResource(String resourceName)
  {
    // Resolved relative to this class's package; Class.getResourceAsStream returns null when the
    // resource is absent.
    return OraLoaderMetadata.class.getResourceAsStream(resourceName);
  }

  /**
   * Prints usage to stream
   */
  public static void printUsage(PrintStream ps)
  {
    if ( usageMsg == null )
    {
      StringBuilder sb = new StringBuilder("Usage: java [-D<properties>] ");
      sb.append("oracle.hadoop.loader.metadata.OraLoaderMetadata <args>\n");
      sb.append("where properties include\n");
      sb.append("    -Doracle.net.wallet_location=path_to_wallet_dir\n");
      sb.append("    -Doracle.net.tns_admin=path_to_tnsnames.ora\n");
      sb.append("\nwhere args include\n");
      // Left-justifies the option name in 16 columns and its text in 55, so the option table lines
      // up.
      String fmtStr = "    %1$-16s %2$-55s";
      sb.append(String.format(fmtStr, "-table", "<[schema.]table> specify a table name"));
      sb.append("\n").append(String.format(fmtStr,
          "-connection_url",
          "<jdbc:oracle:driver_type:@database_specifier>"));
      sb.append("\n").append(String.format(fmtStr,
          " ",
          "specify driver type and database connection information"));
      sb.append("\n").append(String.format(fmtStr,
          "-user",
          "<database user> specify a database user"));
      sb.append("\n").append(String.format(fmtStr,
          "-output",
          "<filename>  specify a output file name"));
      sb.append("\n").append("\nExamples: Not using Oracle wallet");
      sb.append("\n").append("    1. java " +
                        "oracle.hadoop.loader.metadata.OraLoaderMetadata " +
                        "-table HR.EMPLOYEES " +
                        "-connection_url jdbc:oracle:thin:@\"(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=example.com)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=example.example.com)))\" " +
                        "-user HR " +
                        "-output employees.xml").append("\n");
      sb.append("\n").append("    2. java " +
                        "oracle.hadoop.loader.metadata.OraLoaderMetadata " +
                        "-table HR.EMPLOYEES " +
                        "-connection_url jdbc:oracle:thin:@example.com:1521/example.example.com " +
                        "-user HR " +
                        "-output employees.xml").append("\n");
      sb.append("\n").append("Example 2: Using Oracle Wallet and TNS entry syntax");
      sb.append("\n").append("    java -Doracle.net.wallet_location=mywallet_loc " +
                        "-Doracle.net.tns_admin=mytnsloc " +
                        "oracle.hadoop.loader.metadata.OraLoaderMetadata " +
                        "-table HR.EMPLOYEES " +
                        "-connection_url jdbc:oracle:thin:@example_tns_entry " +
                        "-output employees.xml");
      usageMsg = sb;
    }

    ps.println(usageMsg.toString());
  }


  /**
   * Returns the dbmeta.sql block as a String
   */
  private static String getMetadataSQL(InputStream resourceIn)
  throws IOException
  {
    // Once the text is cached, the stream passed in is no longer read, so later calls return the
    // first text whatever stream they pass.
    if ( METADATA_SQL == null )
    {
      StringBuilder sb = new StringBuilder();
      BufferedReader d = null;

      try
      {
        /*
         * Read in the block, joining its lines
         */
        d = new BufferedReader(new InputStreamReader(resourceIn));
        String str = d.readLine();

        // Lines are joined with no separator, so the resource text must not depend on line breaks
        // between tokens; the end of one line fuses with the start of the next.
        while (str != null)
        {
          sb.append(str);
          str = d.readLine();
        }
      }
      finally
      {
        // Closing the BufferedReader also closes the wrapped InputStreamReader and resourceIn.
        if (d != null) d.close();
      }

      METADATA_SQL = sb.toString();
    }


    return METADATA_SQL;
  }

  /**
   * Returns a Reader on the metadata clob.
   */
  static Reader fetchMetadata(Connection _conn, String schema, String table)
  throws IOException, SQLException
  {
    // Buffers the CLOB's character stream; the caller owns the returned Reader and closes it.
    return new BufferedReader(
                        fetchMetadataClob(_conn, schema, table).getCharacterStream());
  }

  /**
   * Returns a Clob containing the metadata.
   */
  static Clob  fetchMetadataClob(Connection _conn, String schema, String table)
  throws IOException, SQLException
  {
    CallableStatement stmtDBMeta = null;

    final InputStream dbmetaStream = getResource(DBMETA_SQL);
    //parameter 1 schema
    //parameter 2 table
    //parameter 3 banner
    //parameter 4 db meta
    try
    {
      stmtDBMeta = _conn.prepareCall(getMetadataSQL(dbmetaStream));
      // A null schema is bound as a typed SQL NULL instead of through setString.
      if ( schema == null )
      {
        stmtDBMeta.setNull(1, java.sql.Types.VARCHAR);
      }
      else
      {
        stmtDBMeta.setString(1, schema);
      }
      stmtDBMeta.setString(2, table);
      stmtDBMeta.setString(3, Product.getXMLCommentBanner());
      // Registered before execute so the CLOB can be read from parameter 4 afterwards.
      stmtDBMeta.registerOutParameter(4, java.sql.Types.CLOB);

      stmtDBMeta.execute();

      return stmtDBMeta.getClob(4);
    }
    finally
    {
      // Close errors are printed to stderr and swallowed, so they never replace the returned Clob
      // or an exception already propagating.
      try
      {
        if ( stmtDBMeta != null )
        {
          stmtDBMeta.close();
        }
      }
      catch (Exception e)
      {
        System.err.println(
            "fetchMetadata: CallableStatement close error: " + e.getMessage());
      }
    }
  }

  static void runMain(String[] args)
  throws SQLException, IOException, SecurityException, OraLoaderException
  {
    System.out.print(Product.getBanner(""));

    // With no arguments, the usage is printed and the JVM exits with status 1 before any parsing.
    if (args.length == 0)
    {
      printUsage(System.out);
      System.exit(1);
    }

    if (S_DEBUG)
    {
      System.err.println("Build command line options");
    }

    String user = null;
    String password = null;
    final CmdLineParser parser = new CmdLineParser();
    CmdLineOption table_option = new CmdLineOption(ARG_TABLE, true, "database table name");
    CmdLineOption connection_option = new CmdLineOption(ARG_CONNECTION_URL, true, "database connection URL");
    CmdLineOption output_option = new CmdLineOption(ARG_OUTPUT, true, "output file path name");

    parser.addOption(table_option);
    parser.addOption(connection_option);
    parser.addOption(output_option);

    if (S_DEBUG)
    {
      System.err.println("Parse command line options");
    }

    try
    {
      parser.parse(args, true);
    }
    catch (OraLoaderException ex)
    {
      // A parse failure shows the usage, then the exception propagates to main.
      printUsage(System.out);
      throw ex;
    }

    String table = parser.getOptionValue(ARG_TABLE);
    String outputName = parser.getOptionValue(ARG_OUTPUT);

    if (S_DEBUG)
    {
      System.err.println("done parsing command line options");
      System.err.println("output file exists check");
    }

    File targetfile = new File(outputName);

    // An existing output file is never overwritten: the run stops with IO_ERROR before any
    // database connection is opened.
    if (targetfile.exists())
    {
      throw new OraLoaderException(
          OraLoaderException.CODE.IO_ERROR,
          OraLoaderMessage.MSG.IO_ERROR_FILE_EXISTS,
          outputName);
    }

    // The overrides supply the connection settings to DBUtils.ConnectionBuilder. The password is
    // read from the console through getConsolePassword, never taken from an argument.
    DBUtils.ConnectionBuilder connBldr = new DBUtils.ConnectionBuilder()
    {
      @Override
      protected String getUser()
      {
        return parser.getOptionValue(ARG_USER);
      }
      @Override
      protected String getPassword()
      {
        if (S_DEBUG) System.err.println("Prompt for password");

        return getConsolePassword();
      }
      @Override
      protected String getUrl()
      {
        return parser.getOptionValue(ARG_CONNECTION_URL);
      }
      @Override
      protected String getTNSEntry()
      {
        return null;
      }
      @Override
      protected String getTNSAdmin()
      {
        // Both system property lookups return an empty string, not null, when the property is
        // unset.
        return System.getProperty("oracle.net.tns_admin", "").trim();
      }
      @Override
      protected String getWalletLocation()
      {
        return System.getProperty("oracle.net.wallet_location", "").trim();
      }
    };

    String[] splitNames;
    String schema;

    Connection con = null;
    Reader metadataIn = null;
    FileInputStream fileInput = null;
    BufferedWriter outfile = null;

    try
    {
      if (S_DEBUG)
      {
        System.err.println("Get JDBC connection");
      }

      con = connBldr.getConnection();

      if (S_DEBUG)
      {
        System.err.println("Got JDBC connection");
        System.err.println("Get metadata from database");
      }

      /*
       * Split the table name into schema and table and normalize both.
       */
      try
      {
        // A name that cannot be parsed becomes an OLH_CONFIG error that carries the ParseException
        // as its cause.
        splitNames = DBUtils.splitTableName(table);
      }
      catch (ParseException ex)
      {
        throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG,
            ex, OraLoaderMessage.MSG.OLH_CONFIG_INVALID_TABLE_NAME);
      }

      // Index 0 is the schema part and index 1 the table part. Both are normalised before being
      // bound to the SQL call.
      schema = DBUtils.normalizeSQLName(splitNames[0]);
      table = DBUtils.normalizeSQLName(splitNames[1]);

      if (S_DEBUG)
      {
        System.err.println("splitTableName schema: " + splitNames[0]);
        System.err.println("splitTableName table: " + splitNames[1]);
        System.err.println("schemaName: " + schema);
        System.err.println("tableName: " + table);
      }

      // Get metadata from database
      metadataIn = fetchMetadata(con, schema, table);
      if (S_DEBUG)
      {
        System.err.println("Got metadata stream from database");
        System.err.println("Write metadata to output file: " + outputName);
      }

      // Create buffer writer to print schema to a file
      outfile = new BufferedWriter(
        new OutputStreamWriter(new FileOutputStream(targetfile),"UTF-8"));
      // Copies in chunks of up to 1024 characters until read returns -1. The file is always
      // written as UTF-8, whatever the platform charset.
      char[] buffer  = new char[1024];
      int numRead    = -1;
      while ((numRead = metadataIn.read(buffer)) != -1)
      {
        outfile.write(buffer, 0, numRead);
      }
      outfile.flush();
      if (S_DEBUG)
      {
        System.err.println("done writing metadata");
      }
    }
    finally
    {
      // Closes each non-null resource. A Throwable from a close is swallowed and printed only when
      // S_DEBUG is set.
      try
      {
        if (metadataIn != null) metadataIn.close();
      }
      catch (Throwable t)
      {
        if (S_DEBUG) System.err.println("Exception in finally block: " + t.getMessage());
      }
      try
      {
        if (con != null) con.close();
      }
      catch (Throwable t)
      {
        if (S_DEBUG) System.err.println("Exception in finally block: " + t.getMessage());
      }
      try
      {
        if (fileInput != null) fileInput.close();
      }
      catch (Throwable t)
      {
        if (S_DEBUG) System.err.println("Exception in finally block: " + t.getMessage());
      }
      try
      {
        // The text was flushed in the try, so a failed close here loses no written data.
        if (outfile != null) outfile.close();
      }
      catch (Throwable t)
      {
        if (S_DEBUG)
        {
          System.err.println("Exception in finally block: " + t.getMessage());
        }
      }
    }
  }

  /**
   * Main method
   */
  public static void main(String[] args)
  throws SQLException, IOException, SecurityException, OraLoaderException
  {
    // Every exception from runMain propagates out of main unchanged.
    runMain(args);
  }
}
