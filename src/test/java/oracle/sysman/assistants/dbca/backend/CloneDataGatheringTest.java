/*
 * Runs the database creation assistant's template-from-database operation in silent mode: the
 * gathering step reads the source database's files and settings from the database stand-in.
 */
package oracle.sysman.assistants.dbca.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CloneDataGatheringTest {
    @TempDir
    Path dir;

    @Test
    void templateFromDatabaseGathersItsFiles() throws Exception {
        // Seeds the source database that the operation will read. It adds one SYSTEM data file of
        // 838860800 bytes and its tablespace with 8192-byte blocks. It also adds redo group 1 of
        // 52428800 bytes, joined to its member file by group number 1.
        SQLEngine src = new SQLEngine("gathersrc");
        src.connect("SYS", "pw", "SYSDBA");
        src.executeSql("insert into cdb_data_files values ('/u01/oradata/GATHERSRC/system01.dbf', 1, 'SYSTEM',"
            + " 838860800, 'YES', 1)");
        src.executeSql("insert into cdb_tablespaces values ('SYSTEM', 'PERMANENT', 8192, 1)");
        src.executeSql("insert into \"V$LOGFILE\" values (1, '/u01/oradata/GATHERSRC/redo01.log')");
        src.executeSql("insert into \"V$LOG\" (\"GROUP#\", BYTES) values (1, 52428800)");
        // done() is called before the host starts, so the rows are in place when the gathering
        // step opens its own connection.
        src.done();

        CommandLineArguments c = new CommandLineArguments(new String[] {"-silent", "-createTemplateFromDB",
            "-sourceDB", "gathersrc", "-templateName", "gathered", "-sysPassword", "pw"});
        // process() must return true before the host is built, since the host takes the parsed
        // arguments as they stand.
        assertTrue(c.process());
        SilentHost host = new SilentHost(dir.toString(), c);
        host.initialize();
        // initialize() has to run before startOperation(). The gathered storage checked below is
        // read from the host only after the operation reports success.
        assertTrue(host.startOperation());

        CloneDatabaseBean clone = host.getDBStorageAtributes().getCloneDatabaseBean();
        assertEquals(1, clone.getDatafiles().size());
        CloneDataFileAttributes f = (CloneDataFileAttributes) clone.getDatafiles().get(0);
        assertEquals("/u01/oradata/GATHERSRC/system01.dbf", f.getName());
        // The size is in megabytes: 838860800 / 1048576 = 800, compared as a double.
        assertEquals(800.0, f.m_size);
        assertEquals(1, host.getDBStorageAtributes().getRedoLogGroups().size());
    }

    @Test
    void redoLogOfFourGigabytesKeepsItsSize() throws Exception {
        SQLEngine src = new SQLEngine("bigredo");
        src.connect("SYS", "pw", "SYSDBA");
        src.executeSql("insert into cdb_data_files values ('/u01/oradata/BIGREDO/system01.dbf', 1, 'SYSTEM',"
            + " 838860800, 'YES', 1)");
        src.executeSql("insert into cdb_tablespaces values ('SYSTEM', 'PERMANENT', 8192, 1)");
        src.executeSql("insert into \"V$LOGFILE\" values (1, '/u01/oradata/BIGREDO/redo01.log')");
        // 4294967296 bytes is 2^32, one past the largest unsigned 32-bit value. Any 32-bit
        // truncation on the way would therefore show up below as a wrong size.
        src.executeSql("insert into \"V$LOG\" (\"GROUP#\", BYTES) values (1, 4294967296)");
        src.done();

        CommandLineArguments c = new CommandLineArguments(new String[] {"-silent", "-createTemplateFromDB",
            "-sourceDB", "bigredo", "-templateName", "bigredo", "-sysPassword", "pw"});
        assertTrue(c.process());
        SilentHost host = new SilentHost(dir.toString(), c);
        host.initialize();
        assertTrue(host.startOperation());

        // The expected value is the byte count in kilobytes: 4294967296 / 1024 = 4194304.
        assertEquals(4194304, host.getDBStorageAtributes().getRedoLogGroups().get(0).getFileSize());
    }
}
