/*
 * Runs the data-loading batch from its start against the stand-ins: an SFTP server (Apache MINA
 * SSHD) holding the tenants' uploads, the loopback ICAP server, the database stand-in (H2 file
 * shared with the bulk loader stand-in's process) and the bulk loader command. Checks the
 * verified upload is loaded (manifest SQL through the script runner, .ldr data through the
 * loader), logged and its logs uploaded, that a second verified upload of the run is loaded too,
 * that a changed upload fails verification, that infected ones (the test string as is or in a
 * compressed zip entry) are not loaded, that requested exports are moved and expired ones
 * deleted, and that plain passwords in the property files are stored encrypted. Also the loader
 * control-file rules, and that a step that throws leaves its import ERRORED.
 */
package oracle.dbtools.cloud.dataloading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Properties;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import java.util.stream.Stream;

import oracle.dbtools.cloud.dataloading.Runners.Results;
import oracle.dbtools.cloud.dataloading.Runners.SQLLoaderRunner;
import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.dbtools.IcapServer;
import stubs.dbtools.SftpServer;
import stubs.dbtools.SqlLoader;

/**
 * Runs the whole batch against local servers and a file database, then tests the loader, importer
 * and result parts one by one.
 */
class MainTest {
  /**
   * Set as each upload's modification time and matching the requested_on value written for every
   * import row.
   */
  private static final LocalDateTime UPLOADED = LocalDateTime.of(2026, 1, 2, 3, 4);

  /**
   * Builds a zip in memory; with stored true every entry is uncompressed, which needs its size and
   * CRC set before putNextEntry or ZipOutputStream throws, so the test string lies in the archive
   * as plain bytes, while false leaves the default compression.
   */
  private static byte[] zip(String[][] entries, boolean stored) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream z = new ZipOutputStream(bytes)) {
      for (String[] e : entries) {
        byte[] data = e[1].getBytes(StandardCharsets.UTF_8);
        ZipEntry ze = new ZipEntry(e[0]);
        if (stored) {
          CRC32 crc = new CRC32();
          crc.update(data);
          ze.setMethod(ZipEntry.STORED);
          ze.setSize(data.length);
          ze.setCrc(crc.getValue());
        }
        z.putNextEntry(ze);
        z.write(data);
        z.closeEntry();
      }
    }
    return bytes.toByteArray();
  }

  /**
   * The time is converted in the system default zone, so the file carries the same local time as
   * the import rows on any machine.
   */
  private static Path upload(Path dir, String name, byte[] data) throws Exception {
    Files.createDirectories(dir);
    Path p = Files.write(dir.resolve(name), data);
    Files.setLastModifiedTime(p, FileTime.from(UPLOADED.atZone(ZoneId.systemDefault()).toInstant()));
    return p;
  }

  /**
   * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException, and the
   * file is written in the XML properties format that Properties.loadFromXML reads.
   */
  private static void props(Path file, String... kv) throws Exception {
    Properties p = new Properties();
    for (int i = 0; i < kv.length; i += 2) {
      p.setProperty(kv[i], kv[i + 1]);
    }
    try (FileOutputStream out = new FileOutputStream(file.toFile())) {
      p.storeToXML(out, "test");
    }
  }

  /**
   * Runs each statement in order on one Statement and does no commit of its own.
   */
  private static void exec(Connection c, String... sql) throws Exception {
    try (Statement s = c.createStatement()) {
      for (String q : sql) {
        s.execute(q);
      }
    }
  }

  /**
   * Returns the first column of the first row as text, or null when there is none, so counts
   * compare as strings such as "3".
   */
  private static String one(Connection c, String sql) throws Exception {
    try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
      return rs.next() ? rs.getString(1) : null;
    }
  }

  @Test
  void batchLoadsVerifiedUploadsAndMovesExports(@TempDir Path root) throws Exception {
    // a file database the bulk loader stand-in's own process reaches too
    System.setProperty("oracle.stub.url", "jdbc:h2:file:" + root.resolve("db") + "/{db};AUTO_SERVER=TRUE;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE");
    // the batch unpacks each upload under tmploadingdir/ in the working folder
    Path work = Paths.get("tmploadingdir");
    // The folder is relative to the working directory, and cleanup removes it only when this test
    // created it, leaving an existing one untouched.
    boolean hadWork = Files.exists(work);
    try {
      runBatch(root);
    } finally {
      System.clearProperty("oracle.stub.url");
      if (!hadWork && Files.exists(work)) {
        try (Stream<Path> s = Files.walk(work)) {
          // Reverse order deletes each file before its parent folder; failed deletes are ignored.
          s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
      }
    }
  }

  private void runBatch(Path root) throws Exception {
    Path sftpRoot = root.resolve("sftp");
    // The tenant folder dom_svc gets upload/ for the test files and download/ for what the batch
    // hands back.
    Files.createDirectories(sftpRoot.resolve("dom_svc/download"));
    // Each manifest line names a step: setup.sql runs through the script runner and emp.ctl
    // through the loader, reading emp.ldr.
    String manifest = "SQL setup.sql\nLDR emp.ctl\n";
    String setup = "create table emp (id number, name varchar2(30));\ninsert into emp values (1, 'first');\ncommit;\n";
    String ctl = "LOAD DATA\nINFILE 'emp.ldr' \"str '\\n'\"\nAPPEND INTO TABLE emp\nFIELDS TERMINATED BY ','\n(id, name)\n";
    byte[] good = zip(new String[][] { { "deploy.sqldev", manifest }, { "setup.sql", setup }, { "emp.ctl", ctl },
                                       { "emp.ldr", "2,second\n3,third\n" } }, false);
    upload(sftpRoot.resolve("dom_svc/upload"), "good.zip", good);
    // Same bytes as good.zip, but its import row records a size one larger, which is why it ends
    // FAILED VERIFICATION.
    upload(sftpRoot.resolve("dom_svc/upload"), "changed.zip", good);
    byte[] infected = zip(new String[][] { { "deploy.sqldev", "SQL bad.sql\n" },
                                           { "bad.sql", "create table bad (x varchar2(200));\n-- " + IcapServer.EICAR + "\n" } }, true);
    upload(sftpRoot.resolve("dom_svc/upload"), "infected.zip", infected);
    // the test file in a zip compressed as zips normally are
    byte[] zipped = zip(new String[][] { { "deploy.sqldev", "SQL bad.sql\n" },
                                         { "bad.sql", "create table bad (x varchar2(200));\n-- " + IcapServer.EICAR + "\n" } }, false);
    upload(sftpRoot.resolve("dom_svc/upload"), "zipped.zip", zipped);
    // a second verified upload in the same run gets its own script runner
    byte[] second = zip(new String[][] { { "deploy.sqldev", "SQL dept.sql\n" },
                                         { "dept.sql", "create table dept (id number);\ninsert into dept values (10);\ncommit;\n" } }, false);
    upload(sftpRoot.resolve("dom_svc/upload"), "second.zip", second);
    Path exports = Files.createDirectories(root.resolve("exports"));
    Files.write(exports.resolve("exp1.dmp"), "dump".getBytes(StandardCharsets.UTF_8));
    Files.write(exports.resolve("exp1.log"), "dump log".getBytes(StandardCharsets.UTF_8));
    Files.write(exports.resolve("old.dmp"), "old dump".getBytes(StandardCharsets.UTF_8));
    Files.write(exports.resolve("old.log"), "old log".getBytes(StandardCharsets.UTF_8));
    // Installs the loader command under root/oh, the folder later given as oracle.home.
    SqlLoader.install(root.resolve("oh").toFile());

    String url = "jdbc:oracle:thin:@//localhost:1521/cloudops";
    Class.forName("oracle.jdbc.OracleDriver");
    try (Connection c = DriverManager.getConnection(url, "c9_ops", "ops")) {
      exec(c, "create schema if not exists dbcloud", "create schema if not exists apex_040200", "create schema if not exists dbservice",
           "create table cloud$_import_files (id number, import_name varchar2(100), file_name varchar2(100), import_schema varchar2(30),"
           + " service_name varchar2(200), file_size_kb number, requested_on date, status varchar2(30))",
           "create table cloud$_import_logs (file_id number, activity varchar2(30), sub_file_name varchar2(100), details clob,"
           + " import_schema varchar2(30))",
           "create table dba_directories (directory_name varchar2(30), directory_path varchar2(400))",
           "create table dbcloud.dbpod_workspaces (workspace_name varchar2(30), terminated_on date)",
           "create table dbcloud.dbpod_service_files (id number, file_name varchar2(100), service_schema varchar2(30),"
           + " status varchar2(30), file_size_kb number)",
           "create table apex_040200.wwv_flow_companies (short_name varchar2(30), host_prefix varchar2(100))",
           "create table dbservice.dbservice_service_files (id number, file_name varchar2(100), status varchar2(30),"
           + " file_size_kb number, requested_on date)",
           "insert into dbcloud.dbpod_workspaces values ('TENANT1', null)",
           "insert into dba_directories values ('C9_EXPORT_DIR', '" + exports + "')",
           "insert into dbcloud.dbpod_service_files values (7, 'exp1.dmp', 'TENANT1', 'PROCESSED', null)",
           "insert into apex_040200.wwv_flow_companies values ('TENANT1', 'svc-dom.example.com')",
           "insert into dbservice.dbservice_service_files values (7, 'exp1.dmp', 'REQUESTED', null, sysdate)",
           // an export past its retention (3 days) is deleted at the end of the run
           "insert into clouddc.instance_settings values ('db_file_retention_in_days', '3')",
           "insert into dbcloud.dbpod_service_files values (8, 'old.dmp', 'TENANT1', 'AVAILABLE', 1)",
           "insert into dbservice.dbservice_service_files values (8, 'old.dmp', 'AVAILABLE', 1, sysdate - 10)");
      try (PreparedStatement p = c.prepareStatement("insert into cloud$_import_files values (?, ?, ?, 'TENANT1',"
                                                    + " 'https://svc-dom.example.com', ?, timestamp '2026-01-02 03:04:00', 'APPROVED')")) {
        // Five APPROVED imports for TENANT1, each with its file's length as recorded size except
        // row 2.
        Object[][] rows = { { 1, "good", "good.zip", good.length }, { 2, "changed", "changed.zip", good.length + 1 },
                            { 3, "infected", "infected.zip", infected.length }, { 4, "zipped", "zipped.zip", zipped.length },
                            { 5, "second", "second.zip", second.length } };
        for (Object[] r : rows) {
          p.setObject(1, r[0]);
          p.setObject(2, r[1]);
          p.setObject(3, r[2]);
          p.setObject(4, r[3]);
          p.execute();
        }
      }
      c.commit();
    }

    // Port 0 lets the system pick free ports, read back with getPort into the property files; the
    // servers stay up for the whole Main.main run.
    try (SftpServer sftp = new SftpServer(0, sftpRoot, "loader", "secret"); IcapServer icap = new IcapServer(0)) {
      Path ops = root.resolve("opsconf.xml");
      // Passwords are given with a leading "!"; the checks at the end find the SFTP one gone from
      // this file and a value starting with "@" in its place.
      props(ops, "db.connectionType", "basic", "db.hostname", "localhost", "db.port", "1521", "db.servicename", "cloudops",
            "db.username", "c9_ops", "db.password", "!ops", "sftp.host", "127.0.0.1", "sftp.port", String.valueOf(sftp.getPort()),
            "sftp.username", "loader", "sftp.password", "!secret", "icap.server", "127.0.0.1", "icap.port",
            String.valueOf(icap.getPort()), "oracle.home", root.resolve("oh").toString());
      Path pool = root.resolve("pool.xml");
      props(pool, "db.connectionType", "basic", "db.hostname", "localhost", "db.port", "1521", "db.servicename", "cloudops",
            "db.username", "pool_user", "db.password", "!pool");
      Path dbservice = root.resolve("dbservice.xml");
      props(dbservice, "db.connectionType", "basic", "db.hostname", "localhost", "db.port", "1521", "db.servicename", "cloudops",
            "db.username", "dbservice", "db.password", "!dbs");

      // The three flags name the three property files, one for each database account the batch
      // uses.
      Main.main(new String[] { "-c9_ops", ops.toString(), "-apex_rt", pool.toString(), "-dbservice", dbservice.toString() });
    }

    try (Connection c = DriverManager.getConnection(url, "c9_ops", "ops")) {
      assertEquals("PROCESSED", one(c, "select status from cloud$_import_files where id = 1"));
      assertEquals("FAILED VERIFICATION", one(c, "select status from cloud$_import_files where id = 2"));
      assertEquals("VIRUS DETECTED", one(c, "select status from cloud$_import_files where id = 3"));
      assertEquals("VIRUS DETECTED", one(c, "select status from cloud$_import_files where id = 4"));
      // One row from setup.sql plus the two lines of emp.ldr give 3.
      assertEquals("3", one(c, "select count(*) from tenant1.emp"));
      assertEquals("1", one(c, "select count(*) from tenant1.dept"));
      assertEquals("2", one(c, "select count(*) from cloud$_import_logs where file_id = 1"));
      // The loader's log for emp.ctl is stored as the log row's details and reports both data
      // lines loaded.
      assertTrue(one(c, "select details from cloud$_import_logs where sub_file_name = 'emp.ctl'").contains("2 Rows successfully loaded"));
      // Neither infected upload ran its SQL, so table BAD was never created.
      assertEquals("0", one(c, "select count(*) from information_schema.tables where table_name = 'BAD'"));
      assertEquals("AVAILABLE", one(c, "select status from dbcloud.dbpod_service_files where id = 7"));
      assertEquals("DELETED", one(c, "select status from dbcloud.dbpod_service_files where id = 8"));
      assertEquals("DELETED", one(c, "select status from dbservice.dbservice_service_files where id = 8"));
    }
    // The good upload's log comes back in download/ under its name with a LOG_ prefix.
    assertTrue(Files.exists(sftpRoot.resolve("dom_svc/download/LOG_good.zip")));
    assertTrue(Files.exists(sftpRoot.resolve("dom_svc/download/exp1.dmp")));
    assertFalse(Files.exists(exports.resolve("old.dmp")));
    assertFalse(Files.exists(exports.resolve("old.log")));
    String stored = new String(Files.readAllBytes(root.resolve("opsconf.xml")), StandardCharsets.UTF_8);
    assertFalse(stored.contains("!secret"));
    assertTrue(stored.contains(">@"));
  }

  @Test
  void loaderRefusesChangedControlFile(@TempDir Path root) throws Exception {
    Path zip = root.resolve("u.zip");
    String ctl = "LOAD DATA\nINFILE 'emp.ldr'\nBADFILE '/tmp/elsewhere.bad'\nINTO TABLE emp\nFIELDS TERMINATED BY ','\n(id, name)\n";
    Files.write(zip, zip(new String[][] { { "emp.ctl", ctl }, { "emp.ldr", "1,a\n" } }, false));
    Path ops = root.resolve("ops.xml");
    props(ops, "oracle.home", root.resolve("oh").toString());
    File data = Files.createDirectories(root.resolve("data")).toFile();
    File log = Files.createDirectories(root.resolve("log")).toFile();
    // The same file serves as both connection property files; only oracle.home is set, pointing
    // the runner at root/oh.
    SQLLoaderRunner runner = new SQLLoaderRunner(new ConnectionInfo(ops.toString(), ops.toString()), data, log);
    try (ZipFile zf = new ZipFile(zip.toFile())) {
      java.io.IOException e = org.junit.jupiter.api.Assertions.assertThrows(java.io.IOException.class,
                                                                               () -> runner.runSQLLoader(zf, "emp.ctl"));
      // A BADFILE clause naming a path outside the runner's folders makes runSQLLoader throw
      // IOException with "rejected" in its message.
      assertTrue(e.getMessage().contains("rejected"));
    }
  }

  @Test
  void failedStepLeavesImportErrored(@TempDir Path root) throws Exception {
    Path zip = Files.write(root.resolve("u.zip"), zip(new String[][] { { "deploy.sqldev", "SQL a.sql\n" }, { "a.sql", "select 1 from dual;\n" } }, false));
    Path pool = root.resolve("pool.xml");
    props(pool, "db.connectionType", "basic", "db.hostname", "localhost", "db.port", "1521", "db.servicename", "imperr",
          "db.username", "pool_user", "db.password", "!pool");
    Class.forName("oracle.jdbc.OracleDriver");
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/imperr", "c9_ops", "ops")) {
      exec(c, "create table cloud$_import_files (id number, status varchar2(30))", "insert into cloud$_import_files values (1, 'APPROVED')",
           "create table cloud$_import_logs (file_id number, activity varchar2(30), sub_file_name varchar2(100), details clob, import_schema varchar2(30))");
      c.commit();
      // Overrides getScriptRunner to throw, so the SQL step of the manifest fails before any
      // statement runs.
      ConnectionInfo info = new ConnectionInfo(pool.toString(), pool.toString()) {
        @Override
        public ScriptRunner getScriptRunner() throws SQLException {
          throw new SQLException("session lost");
        }
      };
      Tenant t = new Tenant("svc", "dom", "TENANT1");
      info.setTenant(t);
      Importer imp = new Importer(info, t, root.resolve("tmp").toString());
      imp.setImportFile(new ImportFile(zip.toFile(), BigDecimal.ONE, t, "u.zip"));
      // process() returns normally despite the failure and leaves import 1 marked ERRORED.
      imp.process();
      assertEquals("ERRORED", one(c, "select status from cloud$_import_files where id = 1"));
    }
  }

  @Test
  void resultsDropForcePrintMarkers(@TempDir Path root) throws Exception {
    Path f = Files.write(root.resolve("x.log"), "force_print\nline\n".getBytes(StandardCharsets.UTF_8));
    Results r = new Results("a", "out\nforce_print\n");
    r.addLogFile(f.toString());
    r.addLogFile(root.resolve("missing.bad").toString());
    // The force_print line is dropped from both the output text and the log file, and the missing
    // .bad file adds no entry, so two results remain.
    assertEquals(2, r.getResults().size());
    assertEquals("out\n", r.getResults().get(0));
    assertEquals("line\n", r.getResults().get(1));
  }
}
