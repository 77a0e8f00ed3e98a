/*
 * Runs one uploaded zip for a tenant. process extracts every entry into the data directory, then
 * reads the deploy manifest line by line. It sends each SQL line to the SQL runner and each LDR
 * line to the loader runner, and writes a log row for every step through LogResults. Job status
 * moves from PROCESSING to PROCESSED, with ERRORED written when a SQL step fails. Callers must
 * construct the Importer, call setImportFile, then call process, and must pack the logs before
 * cleanupTemp deletes the temp tree.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import oracle.dbtools.cloud.dataloading.Runners.Results;
import oracle.dbtools.cloud.dataloading.Runners.SQLLoaderRunner;
import oracle.dbtools.cloud.dataloading.Runners.SQLRunner;
import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;
import oracle.jdbc.OracleCallableStatement;

public class Importer
  {

    private Logger LOGGER = Logger.getLogger(Importer.class.getName());
    private File _zipFile;
    private Tenant _tenant;
    private ConnectionInfo _connInfo;
    private File _baseTempDir;
    private File _logDir;
    private File _dataDir;
    private SQLRunner _sqlRunner;
    private SQLLoaderRunner _loaderRunner;
    private ImportFile _impFile;

    /**
     * Creates the log and data subdirectories at once; both runners share them, so SQL and loader
     * output lands in the same log directory.
     */
    public Importer (ConnectionInfo connInfo, Tenant tenant, String baseTempDir)
    {

      this._connInfo = connInfo;
      this._tenant = tenant;

      _baseTempDir = new File(baseTempDir);
      _logDir = new File(_baseTempDir + File.separator + "/log");
      _logDir.mkdirs();
      _dataDir = new File(_baseTempDir + File.separator + "/data");
      _dataDir.mkdirs();
      _sqlRunner = new SQLRunner(_logDir, _connInfo);
      _loaderRunner = new SQLLoaderRunner(connInfo, _dataDir, _logDir);
    }

    public void setImportFile (ImportFile impFile)
    {
      _impFile = impFile;
      _zipFile = impFile.getFile();

    }

    /**
     * Requires setImportFile first. Status moves to PROCESSING, then to PROCESSED once every
     * manifest line has been run, or stays ERRORED if a step threw.
     */
    protected void process () throws ZipException, IOException, SQLException
    {
      if (_impFile == null)
        throw new RuntimeException("No Import File to Process");

      Results results;
      LogResults logger = new LogResults();
      String line;
      String fname;
      boolean errored = false;

      LOGGER.fine("Processing : " + _zipFile);
      // mark the job
      dbStatus(_connInfo.getTenantConnection().getConnection(), "PROCESSING");

      ZipFile zf = new ZipFile(_zipFile);
      try
      {
      ZipEntry entry = zf.getEntry("deploy.sqldev");
      if (entry == null)
      {
        System.err.println("ERROR PROCESSING:\n" + _zipFile + " INVALID ZIP FILE FORMAT no sqldev.deploy ");
        throw new RuntimeException("No sqldev.deploy found");
      }

      BufferedReader in = new BufferedReader(new InputStreamReader(zf.getInputStream(entry)));

      fname = null;
      // Every entry is extracted before the manifest runs, so scripts and loader data are all on
      // disk together; names containing .. are not extracted.
      Enumeration<? extends ZipEntry> zipFiles = zf.entries();
      while (zipFiles.hasMoreElements())
      {
        ZipEntry nextFile = zipFiles.nextElement();
        if (!nextFile.getName().contains(".."))
          Utils.mkTmpFile(zf, nextFile, _dataDir);
      }
      while ((line = in.readLine()) != null)
      {
        // A line such as "SQL setup.sql" gives two parts; blank lines and lines with extra words
        // or spaces give another count and are skipped.
        String[] parts = line.split(" ");
        /* parts we care about: */
        /*
         * 0: x where x = SQL (e.g., call sql script) or LDR (call sqlloader) 1:
         * filename
         */
        if (parts.length != 2)
          continue;

        fname = parts[1];
        results = null;
        if (!isWithinDir(_dataDir, fname))
        {
          LOGGER.severe("Skipping entry outside of data directory: " + fname);
          continue;
        }
        try
        {

          if (parts[0].equalsIgnoreCase("sql"))
          {

            File f = Utils.mkTmpFile(zf, zf.getEntry(parts[1]), _dataDir);
            results = _sqlRunner.runSQLFile(f);
          }
          else if (parts[0].equalsIgnoreCase("ldr"))
            results = _loaderRunner.runSQLLoader(zf, parts[1]);

        }
        catch (SQLException e)
        {
          // A failing step marks the job ERRORED (kept to the end), but the loop keeps going, and
          // that step's log row is written with null results.
          e.printStackTrace();
          dbStatus(_connInfo.getTenantConnection().getConnection(), "ERRORED");
          errored = true;
        }
        // Unknown verbs also reach here with null results, giving a log row with empty details.
        logger.logme(_connInfo.getTenantConnection().getConnection(), this._connInfo.getTenantConnection()
          .getProxyUserName(), this._impFile.getID(), fname, results);
      }
      }
      finally
      {
        // Closing the zip also closes the manifest stream taken from it.
        zf.close();
      }

      if (!errored)
        dbStatus(_connInfo.getTenantConnection().getConnection(), "PROCESSED");
      _connInfo.close();

    }

    private static boolean isWithinDir (File base, String name) throws IOException
    {
      // The trailing separator stops sibling prefixes from matching: with base /t/data,
      // "../data2/x" resolves to /t/data2/x, which does not start with /t/data/.
      String basePath = base.getCanonicalPath() + File.separator;
      return new File(base, name).getCanonicalPath().startsWith(basePath);
    }

    /**
     * Commits straight away so the status is visible outside this transaction; the statement is
     * closed even when execute fails.
     */
    public void dbStatus (Connection conn, String status) throws SQLException, IOException
    {
      OracleCallableStatement stmt = null;

      try
      {
        stmt = (OracleCallableStatement) conn
          .prepareCall("update c9_ops.cloud$_IMPORT_FILES set status = :STATUS where id = :ID");
        stmt.setStringAtName("STATUS", status);
        stmt.setBigDecimalAtName("ID", _impFile.getID());
        stmt.execute();
        conn.commit();
      }
      finally
      {
        if (stmt != null)
          stmt.close();
      }

    }

    public void cleanupTemp ()
    {
      // We are done with processing this one

      LOGGER.info("Cleaning up temp dir:" + _baseTempDir);
      // Removes the logs too, so packLogFile must come first.
      Utils.delete(_baseTempDir);
    }

    /**
     * @throws IOException 
     * 
     */
    public File packLogFile () throws IOException
    {
      // The zip is written inside the base temp dir and named LOG_ plus the uploaded name, so
      // cleanupTemp deletes it as well.
      return Utils.zipDirectoryRecursive(_baseTempDir + "/" + "LOG_" + _impFile.getFileName(), _logDir.getAbsolutePath());

    }
  }
