/*
 * Tests of the node commands: the staged file copy and the port check.
 */
package oracle.ops.mgmt.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.cluster.util.PortException;
import oracle.ops.mgmt.command.file.CopyCommand;
import oracle.ops.mgmt.command.node.PortAvailableCommand;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh temporary folder, so file counts start from the files it writes.
 */
class NodeCommandsTest
{
    @TempDir
    Path dir;

    @Test
    void stagedCopyReplacesTheDestination() throws Exception
    {
        Path src = Files.writeString(dir.resolve("new.txt"), "new");
        Path dest = Files.writeString(dir.resolve("dest.txt"), "old");
        CopyCommand cmd = new CopyCommand("localhost", src.toString(), "localhost", dest.toString());
        // The destination already holds old, and after a localhost-to-localhost run it holds new.
        assertTrue(cmd.run());
        assertEquals("new", Files.readString(dest));
        try (var s = Files.list(dir)) {
            // Only new.txt and dest.txt may remain, which shows any staging files are deleted
            // after the copy.
            assertEquals(2, s.count(), "temporary files are removed");
        }
    }

    @Test
    void singleCopyToAnUnreachableNodeFails() throws Exception
    {
        Path src = Files.writeString(dir.resolve("a.txt"), "a");
        // The .invalid domain is reserved and never resolves, so the target node cannot be
        // reached.
        CopyCommand cmd = new CopyCommand("localhost", src.toString(), "no-such-node.invalid", dir.resolve("b").toString());
        assertFalse(cmd.execute());
        assertFalse(cmd.getCommandResult().getStatus());
    }

    @Test
    void portInUseIsNotAvailable() throws Exception
    {
        try (ServerSocket ss = new ServerSocket(0)) {
            int port = ss.getLocalPort();
            assertFalse(new PortAvailableCommand(new String[] {"localhost"}, port, 2000).execute());
        }
        int free;
        // Closing the socket right away leaves a port just freed, which the check should then
        // report as available.
        try (ServerSocket ss = new ServerSocket(0)) {
            free = ss.getLocalPort();
        }
        assertTrue(new PortAvailableCommand(new String[] {"localhost"}, free, 2000).execute());
    }

    @Test
    void noNodeListProbesTheLocalHost() throws Exception
    {
        int free;
        try (ServerSocket ss = new ServerSocket(0)) {
            free = ss.getLocalPort();
        }
        assertTrue(new PortAvailableCommand(null, free, 2000).execute());
    }

    @Test
    void portOutOfRangeCarriesPortException()
    {
        // 70000 lies above 65535, the highest TCP port, so the check fails and its result carries
        // a PortException.
        PortAvailableCommand cmd = new PortAvailableCommand(70000);
        assertFalse(cmd.execute());
        assertTrue(cmd.getCommandResult().getException() instanceof PortException);
    }
}
