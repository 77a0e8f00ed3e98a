/*
 * Tests of the cluster utilities cluutil copy and cluutil exec on this machine.
 */
package oracle.ops.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClusterUtilsTest
{
    @TempDir
    Path dir;

    /**
     * Swaps System.out for an autoflushing buffer while the runnable runs and restores it in
     * finally, so a failing assertion inside still leaves the real stream in place; returns the
     * printed text.
     */
    private String captured(Runnable r)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bos, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return bos.toString();
    }

    @Test
    void copyPushesTheFileToTheLiveNodes() throws Exception
    {
        Path src = Files.writeString(dir.resolve("src.txt"), "payload");
        Path dest = dir.resolve("out/dest.txt");
        // The parent folder out does not exist yet, so a return of 0 with a readable file shows
        // the copy creates it.
        int rc = new ClusterCopyUtil().executeCopy(new String[] {"-copy", "-sourcefile", src.toString(),
                                                   "-destfile", dest.toString(), "-nodelist", "localhost"});
        assertEquals(0, rc);
        assertEquals("payload", Files.readString(dest));
    }

    @Test
    void copyArgumentErrorsGiveUsageAndStatusOne()
    {
        // With -destfile missing, the tool prints the missing option and the usage text and
        // returns 1.
        String out = captured(() -> assertEquals(1, new ClusterCopyUtil().executeCopy(
            new String[] {"-sourcefile", "a", "-nodelist", "localhost"})));
        assertTrue(out.contains("destfile"), out);
        assertTrue(out.contains("usage: cluutil"), out);
        // Without -nodelist the message names -nodelistfile, the other way to give the nodes.
        out = captured(() -> assertEquals(1, new ClusterCopyUtil().executeCopy(
            new String[] {"-sourcefile", "a", "-destfile", "b"})));
        assertTrue(out.contains("nodelistfile"), out);
        // An unknown option is echoed back in the message.
        out = captured(() -> assertEquals(1, new ClusterCopyUtil().executeCopy(
            new String[] {"-sourcefile", "a", "-destfile", "b", "-bogus", "x"})));
        assertTrue(out.contains("-bogus"), out);
    }

    @Test
    void copyReadsTheNodeListFile() throws Exception
    {
        Path src = Files.writeString(dir.resolve("s.txt"), "x");
        Path list = Files.writeString(dir.resolve("nodes.txt"), "NODE_NAME_LIST=\"localhost\"\n");
        Path dest = dir.resolve("d.txt");
        assertEquals(0, new ClusterCopyUtil().executeCopy(new String[] {"-sourcefile", src.toString(),
                     "-destfile", dest.toString(), "-nodelistfile", list.toString()}));
        assertTrue(Files.exists(dest));
    }

    @Test
    void execKeepsRegistryKeysUnderRootcrs() throws Exception
    {
        // Points the registry calls at a properties file in the temporary folder; cleared in
        // finally so other tests do not see it.
        System.setProperty("ocr.file", dir.resolve("ocr.properties").toString());
        try {
            ClusterExecUtil u = new ClusterExecUtil();
            // The key is created, set and then read; getval prints its value instead of returning
            // it, hence captured.
            assertEquals(0, u.executeCmd(new String[] {"-ocrcreate", "-key", "ROOTCRS_STACK"}));
            assertEquals(0, u.executeCmd(new String[] {"-ocrsetval", "-key", "ROOTCRS_STACK", "-value", "SUCCESS"}));
            assertEquals("SUCCESS", captured(() -> u.executeCmd(
                new String[] {"-ocrgetval", "-key", "ROOTCRS_STACK"})).trim());
            assertEquals("TRUE", captured(() -> u.executeCmd(
                new String[] {"-keyexists", "-key", "ROOTCRS_STACK"})).trim());
            // keyexists prints TRUE or FALSE, and reading a key never created returns 1.
            assertEquals("FALSE", captured(() -> u.executeCmd(
                new String[] {"-keyexists", "-key", "OTHER"})).trim());
            assertEquals(1, u.executeCmd(new String[] {"-ocrgetval", "-key", "OTHER"}));
        } finally {
            System.clearProperty("ocr.file");
        }
    }

    @Test
    void execNodeAliveAnswersForEachNode()
    {
        // Each node answers with one line, name : ALIVE or name : NOTALIVE; the .invalid name
        // cannot resolve.
        assertEquals("localhost : ALIVE", captured(() -> new ClusterExecUtil().executeCmd(
            new String[] {"-nodealive", "-node", "localhost"})).trim());
        assertEquals("no-such-node.invalid : NOTALIVE", captured(() -> new ClusterExecUtil().executeCmd(
            new String[] {"-nodealive", "-node", "no-such-node.invalid"})).trim());
    }
}
