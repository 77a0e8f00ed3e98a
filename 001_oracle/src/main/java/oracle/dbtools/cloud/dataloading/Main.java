/*
 * Batch entry point that loads approved tenant uploads. main configures console logging, parses
 * the -c9_ops, -apex_rt, -dbservice and debug flags, and checks the ops property file.
 * processApprovedFiles then walks every approved import row. For each row it derives the tenant
 * from the service value, finds the upload on SFTP, and checks its size and timestamp against the
 * row. It then downloads the file, optionally virus-scans it, runs the Importer, records the
 * status, and uploads the packed logs back. After all rows, user-requested exports are moved and
 * the SFTP session is closed.
 */
package oracle.dbtools.cloud.dataloading;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;
import oracle.dbtools.icap.AVClient;

public class Main
  {

    private static Logger LOGGER = Logger.getLogger(Main.class.getName());

    /**
     * Set by -debugLogOnly; makes the formatter print bare messages for records without a
     * throwable.
     */
    static boolean logOnly = false;

    public static void main (String[] args) throws SQLException, IOException
    {

      String c9propsFile = null;
      String apexRTFile = null;
      String dbserviceFile = null;
      // Configured on the oracle.dbtools parent logger, so every logger below it inherits this
      // level and console handler.
      Logger logger = Logger.getLogger("oracle.dbtools");
      logger.setLevel(Level.WARNING);
      ConsoleHandler ch = new ConsoleHandler();
      logger.addHandler(ch);

      ch.setFormatter(new Formatter() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM-dd:HH:mm:ss.SSS");

        @Override
        public String format (LogRecord record)
        {
          // One Date instance is reused for every record; only its time is reset.
          date.setTime(record.getMillis());
          if (record.getThrown() == null)
          {
            if (logOnly)
              return (record.getMessage() + "\n");
            else
              return (df.format(date) + "\t" + record.getLoggerName() + "\t" + record.getLevel() + "\t\n"
                + record.getMessage() + "\n");
          }
          String throwable = null;

          // Always true here, because records without a throwable returned above; records with one
          // always get the full header and stack trace.
          if (record.getThrown() != null)
          {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            pw.println();
            record.getThrown().printStackTrace(pw);
            pw.close();
            throwable = sw.toString();
          }

          return (df.format(date) + "\t" + record.getLoggerName() + "\t" + record.getLevel() + "\t" + record.getMessage()
            + "\n" + throwable + "\n");
        }

      });

      // Flags that take a file read the next argument and skip it with i++. usage() exits the JVM,
      // so no bad argument is ever passed over.
      for (int i = 0; i < args.length; i++)
      {
        if (args[i].equals("-c9_ops"))
        {
          if (i + 1 >= args.length)
            usage();
          c9propsFile = args[i + 1];
          File f = new File(c9propsFile);
          if (!f.exists())
          {
            System.err.println("Property File DOES NOT EXIST:" + c9propsFile);
            usage();
          }
          i++;
        }
        else if (args[i].equals("-debug"))
        {
          logger.setLevel(Level.ALL);
        }
        else if (args[i].equals("-debugLogOnly"))
        {
          logger.setLevel(Level.ALL);
          logOnly = true;
        }
        else if (args[i].equals("-apex_rt"))
        {
          if (i + 1 >= args.length)
            usage();
          apexRTFile = args[i + 1];
          File f = new File(apexRTFile);
          if (!f.exists())
          {
            System.err.println("Property File DOES NOT EXIST:" + apexRTFile);
            usage();
          }
          i++;
        }
        else if (args[i].equals("-dbservice"))
        {
          if (i + 1 >= args.length)
            usage();
          dbserviceFile = args[i + 1];
          File f = new File(dbserviceFile);
          if (!f.exists())
          {
            System.err.println("Property File DOES NOT EXIST:" + dbserviceFile);
            usage();
          }
          i++;
        }
        else
        {
          System.err.println("Unsupported command:" + args[i]);
          usage();
        }
      }

      // -dbservice is optional and may reach the export move as null.
      if (apexRTFile == null || c9propsFile == null)
        usage();

      Properties props = new Properties();
      try
      {
        // The ops property file must be in XML properties form; a parse failure exits through
        // usage before any connection is made.
        props.loadFromXML(new FileInputStream(c9propsFile));
      }
      catch (Exception e)
      {
        System.err.println("Invalid Property File:" + c9propsFile);
        System.err.println(e.getLocalizedMessage());
        usage();

      }

      Main m = new Main();
      m.processApprovedFiles(c9propsFile, apexRTFile, props, dbserviceFile);
    }

    public static void usage ()
    {
      System.err.println("java -jar dataloader.jar -c9_ops <property file> -apex_rt <property file> ");
      // Exit status 1 marks bad arguments or missing files.
      System.exit(1);

    }

    public void processApprovedFiles (String propFile, String apexRTFile, Properties props, String dbserviceFile) throws IOException,
      SQLException
    {

      ConnectionInfo connInfo;
      connInfo = new ConnectionInfo(propFile, apexRTFile);

      // icap.* properties may not be set; only scan when they are
      AVClient virusScanner = null;

      // Scanning is enabled only when both icap properties are set; a non-numeric port makes
      // parseInt throw.
      if ((connInfo.getProperty("icap.server") != null) && (connInfo.getProperty("icap.port") != null))
      {
        int port = Integer.parseInt(connInfo.getProperty("icap.port"));
        virusScanner = new AVClient(connInfo.getProperty("icap.server"), port, "SCAN");
      }

      Connection conn = connInfo.getC9OpsConnection();
      PreparedStatement stmt = conn.prepareStatement(Constants.approvedWorkSQL);
      ResultSet rs = stmt.executeQuery();
      SFTPFile sftp = new SFTPFile(propFile);

      ImportFile impFile;

      while (rs.next())
      {

        BigDecimal id = rs.getBigDecimal("ID");
        String impName = rs.getString("IMPORT_NAME");
        String fileName = rs.getString("FILE_NAME");
        String schema = rs.getString("IMPORT_SCHEMA");
        String service = rs.getString("SERVICE_NAME");
        service = service.substring(service.indexOf("://") + 3);
        String fileDate = rs.getString("REQUESTED_ON");
        long fileSize = rs.getLong("FILE_SIZE_KB");

        if (service.indexOf("-") == -1 || service.indexOf(".") < service.indexOf("-"))
        {
          LOGGER.severe("INVALID SERVICE from the database:" + service);
          continue;
        }

        // From "svc-dom.rest", serviceName is "svc" and domainName is "dom", the text between the
        // first dash and the first dot.
        String serviceName = service.substring(0, service.indexOf('-'));
        String domainName = service.substring(service.indexOf('-') + 1, service.indexOf("."));
        Tenant t = new Tenant(serviceName, domainName, schema);
        // connInfo is shared across rows, so the tenant is reset for each row before any tenant
        // connection is used.
        connInfo.setTenant(t);
        LOGGER.info("--- STARTING DATA LOAD: " + t.getDomain() + ":" + t.getService() + "---");
        System.out.println("Processing:" + t + "\n\tImport:" + impName + "\n\tFile:" + fileName);
        boolean proceed = true;
        boolean verified = false;
        boolean virusDetected = false;
        String remoteName = null;

        // locate the uploaded file on the SFTP server
        if (sftp.exists(domainName + "_" + serviceName + File.separator + "upload" + File.separator + fileName))
        {
          LOGGER.info("SFTP to get service level file");
          remoteName = domainName + "_" + serviceName + File.separator + "upload" + File.separator + fileName;
        }
        else if (sftp.exists(domainName + File.separator + "upload" + File.separator + fileName))
        {
          LOGGER.info("\nSFTP..DOMAIN LEVEL CHECK SINCE SERVICE FAILED\n");
          remoteName = domainName + File.separator + "upload" + File.separator + fileName;

        }

        File workFile = null;
        // Relative to the working directory and made unique per row by the current millisecond.
        String tmpDir = "tmploadingdir/run" + System.currentTimeMillis();
        Importer importer = new Importer(connInfo, t, tmpDir);

        Connection tenantConn = null;
        try
        {
          tenantConn = connInfo.getTenantConnection().getConnection();
          // verify size and file date
          SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy:HH:mm");
          SftpATTRS attrs = sftp.getRemoteFileProps(remoteName);
          // getMTime is in seconds; multiplying by 1000L in long arithmetic avoids int overflow.
          Date sftpDate = new Date(attrs.getMTime() * 1000L);
          String sftpFileDate = df.format(sftpDate);
          long size = attrs.getSize();
          // Both values must match exactly. The pattern mirrors the query's MM-DD-YYYY:HH24:MI, so
          // a modification time in a different minute from REQUESTED_ON is refused.
          if (size == fileSize && fileDate.equals(sftpFileDate))
          {
            workFile = sftp.getRemoteFile(remoteName, tmpDir);
            verified = true;
          }
          else
          {
            LOGGER.severe("FILE HAS BEEN CHANGED FROM UPLOAD");
            LOGGER.severe("Original size:" + fileSize);
            LOGGER.severe("Actual size:" + size);
            LOGGER.severe("Original date:" + fileDate);
            LOGGER.severe("Actual date:" + sftpFileDate);
            proceed = false;
          }
        }
        catch (SQLException e)
        {
          // Tenant connection failure; the row still goes on to the status and log steps with
          // proceed false.
          System.err.println("ERROR CONNECTING TO :\n" + schema);
          System.err.println(e.getLocalizedMessage());
          proceed = false;
        }
        catch (Exception e)
        {
          // Retrieval or attribute failures stop this import, but the row still reaches the status
          // and log steps.
          System.err.println("ERROR RETREIVING FILE:\n" + t.toString() + "  file:" + fileName);
          System.err.println(e.getLocalizedMessage());
          proceed = false;
        }

        impFile = new ImportFile(workFile, id, t, fileName);

        // Set before the scan because dbStatus takes the import id from the importer's ImportFile.
        importer.setImportFile(impFile);

        // scan the retrieved file for viruses
        if (virusScanner != null && workFile != null
          && virusScanner.scanfile(workFile.getAbsolutePath()) != AVClient.STATUS.CLEAN)
        {
          // Any scan status other than CLEAN counts as a detection.
          LOGGER.severe("VIRUS Detected");
          importer.dbStatus(tenantConn, "VIRUS DETECTED");
          virusDetected = true;
          proceed = false;
        }

        // When proceed is false, an unverified file is marked FAILED VERIFICATION and a verified
        // one ERRORED unless a virus was detected; process sets its own statuses.
        if (proceed)
        {
          LOGGER.fine("Processing");
          try
          {
            importer.process();
          }
          catch (Exception e)
          {
            System.err.println("ERROR PROCESSING:\n" + t.toString() + "\n file:" + fileName);
            System.err.println(e.getLocalizedMessage());
            proceed = false;
            // The row is marked ERRORED, and the loop moves on to the next approved file.
            importer.dbStatus(tenantConn, "ERRORED");
            e.printStackTrace();
          }

        }
        else
          if (tenantConn == null)
            LOGGER.severe("NO TENANT CONNECTION TO RECORD STATUS:" + schema);
          else if (!verified)
            importer.dbStatus(tenantConn, "FAILED VERIFICATION");
          else if (!virusDetected)
            importer.dbStatus(tenantConn, "ERRORED");
        // get the logs and return zip to sftp in the download directory
        try
        {

          try
          {
            File logZip = importer.packLogFile();
            if (logZip != null)
              sftp.putRemoteFile(logZip.getAbsolutePath(), domainName + "_" + serviceName + File.separator + "download",
                "LOG_" + fileName);
          }
          finally
          {
            importer.cleanupTemp();
          }

        }
        catch (IOException e)
        {
          System.err.println("ERROR ZIPPING LOG FILES:\n" + tmpDir + "\n file:" + impName + ".zip");
          System.err.println(e.getLocalizedMessage());
          e.printStackTrace();

        }
        catch (JSchException e)
        {
          System.err.println("ERROR TRANSPORTING ZIPPING LOG FILES:\n" + tmpDir + "\n file:" + impName + ".zip");
          System.err.println(e.getLocalizedMessage());
          e.printStackTrace();

        }
        catch (SftpException e)
        {
          System.err.println("ERROR TRANSPORTING ZIPPING LOG FILES:\n" + tmpDir + "\n file:" + impName + ".zip");
          System.err.println(e.getLocalizedMessage());
          e.printStackTrace();

        }
        LOGGER.info("--- FINISHED DATA LOAD: " + t.getDomain() + ":" + t.getService() + "---");

      }

      rs.close();
      stmt.close();

      // Move exports from c9 ops to the SFTP

      try
      {
        // Runs once after all rows; a failure is reported, and the SFTP session is still closed.
        MoveUserRequestedExports.move(connInfo, sftp, dbserviceFile);
      }
      catch (Exception e)
      {
        System.err.println("ERROR MOVING USER REQUESTED EXPORTS TO THE SFTP SERVER");
        System.err.println(e.getLocalizedMessage());
        e.printStackTrace();
      }

      sftp.close();
    }

  }
