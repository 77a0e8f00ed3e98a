/*
 * Tests of the srvmhelper command line: option lookup and the local directory commands.
 */
package oracle.cluster.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives SRVMHelper the way its command line does: parseArguments maps the arguments to a command
 * name, and processCommandLine runs it and returns an exit code. The run helper captures standard
 * output and returns it as exit code, a colon and the trimmed text. A successful command writes
 * its result between HLP_OUT tags with exit code 0; a failing one returns 1 with a message between
 * HLP_EMSG tags. Commands cover directory sizes, directory creation and removal on the local node,
 * copying with an exclude list and merging network configuration files.
 */
class SRVMHelperTest
{
    @TempDir
    Path dir;

    private String run(String... args)
    {
        // Saved so the finally block can put it back even when the command throws.
        PrintStream old = System.out;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before bos.toString() reads it.
        System.setOut(new PrintStream(bos, true));
        try {
            SRVMHelper h = new SRVMHelper();
            // The name may be null when nothing matches; it is passed on to processCommandLine
            // unchanged.
            String m = h.parseArguments(args);
            int rc = h.processCommandLine("oracle.cluster.helper.Helper", m, args);
            return rc + ":" + bos.toString().trim();
        } finally {
            System.setOut(old);
        }
    }

    @Test
    void getDirSizeWritesTheSizeBetweenTags() throws Exception
    {
        Files.writeString(dir.resolve("a"), "12345");
        Files.createDirectories(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub/b"), "123");
        // The size is the sum of file bytes found recursively: 5 in a plus 3 in sub/b gives 8.
        assertEquals("0:<HLP_OUT>8</HLP_OUT>", run("getDirSize", dir.toString()));
    }

    @Test
    void optionLookupChecksNameAndArgumentCount()
    {
        SRVMHelper h = new SRVMHelper();
        // Command names match without regard to case, and the returned name is the command's own
        // spelling, makeDir.
        assertEquals("makeDir", h.parseArguments(new String[] {"MAKEDIR", "localhost", "/tmp/x"}));
        // makedir with only a node and no path has too few arguments, so the lookup returns null.
        assertNull(h.parseArguments(new String[] {"makedir", "localhost"}));
        assertNull(h.parseArguments(new String[] {"nosuchcommand"}));
        assertEquals("getIdPatches", h.parseArguments(new String[] {"getIdPatches", "/oh", "12.1"}));
    }

    @Test
    void directoryCommandsActOnTheLocalNode()
    {
        Path d = dir.resolve("made/deep");
        // makedir creates missing parents, so made/deep is built in one call when the node is
        // localhost.
        assertTrue(run("makedir", "localhost", d.toString()).startsWith("0:"));
        assertTrue(Files.isDirectory(d));
        assertEquals("0:<HLP_OUT>true</HLP_OUT>", run("isDirWritable", "localhost", d.toString()));
        // deleteDir removes the directory together with its contents.
        assertTrue(run("deleteDir", "localhost", dir.resolve("made").toString()).startsWith("0:"));
        assertFalse(Files.exists(dir.resolve("made")));
        // A host under the .invalid domain never resolves, so the node is reported as not
        // reachable with exit code 1.
        String r = run("makedir", "no-such-node.invalid", d.toString());
        assertTrue(r.startsWith("1:<HLP_EMSG>") && r.contains("not reachable"), r);
    }

    @Test
    void copydirLeavesOutThePathsOfTheExcludeList() throws Exception
    {
        Path src = dir.resolve("home");
        Files.createDirectories(src.resolve("bin"));
        Files.createDirectories(src.resolve("log/node1"));
        Files.writeString(src.resolve("bin/tool"), "tool");
        Files.writeString(src.resolve("bin/tool.cfg"), "cfg");
        Files.writeString(src.resolve("log/node1/trace.log"), "trace");
        // Exclude entries are paths relative to the source: log drops the whole directory,
        // bin/tool.cfg one file.
        Path excl = Files.writeString(dir.resolve("install.excl"), "log\nbin/tool.cfg\n");
        Path dest = dir.resolve("copy");
        // The literal string null fills argument positions this copy does not use.
        assertTrue(run("copydir", src.toString(), dest.toString(), "null", excl.toString(), "null", "null", "null").startsWith("0:"));
        assertTrue(Files.isRegularFile(dest.resolve("bin/tool")));
        assertFalse(Files.exists(dest.resolve("bin/tool.cfg")));
        assertFalse(Files.exists(dest.resolve("log")));
    }

    @Test
    void mergeAddsOnlyTheMissingEntries() throws Exception
    {
        Path src = Files.writeString(dir.resolve("src.ora"),
            "# source\nORCL =\n  (DESCRIPTION =\n    (ADDRESS = (PROTOCOL = TCP)(HOST = h1)(PORT = 1521))\n  )\n"
            + "SALES = (DESCRIPTION = (ADDRESS = (HOST = h2)))\n");
        Path target = Files.writeString(dir.resolve("tnsnames.ora"), "orcl = (DESCRIPTION = (ADDRESS = (HOST = old)))\n");
        // Only SALES is reported and added: the target's orcl entry matches ORCL without regard to
        // case, so its HOST = old is kept and h1 never appears.
        assertEquals("0:<HLP_OUT>SALES</HLP_OUT>", run("mergeTnsnames", src.toString(), target.toString()));
        String merged = Files.readString(target);
        assertTrue(merged.contains("HOST = old") && merged.contains("SALES = (DESCRIPTION") && !merged.contains("h1"), merged);
        // Newlines are stripped before comparing, and no entry names appear between the tags for
        // these files.
        assertEquals("0:<HLP_OUT></HLP_OUT>", run("mergeListenerOra", src.toString(), target.toString()).replace("\n", ""));
    }

    @Test
    void clusterCommandsReportTheMissingStack()
    {
        // With no cluster stack on the test machine the command fails with exit code 1 and a
        // message naming the cluster stack.
        String r = run("-getCSSMode");
        assertTrue(r.startsWith("1:") && r.contains("cluster stack"), r);
    }
}
