/* Checks the file system mount point rules of the storage assistant's screens on temporary folders. */
package oracle.sysman.assistants.usmca.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JUnit gives each test its own temporary folder, which is passed as the last argument of each
 * validator. The boolean argument selects the per-node form of the non-empty message.
 */
class UsmcaUIUtilsTest {
    @TempDir
    Path dir;

    @Test
    void mountPointMustBeAnAbsolutePathAndNoFile() throws Exception {
        // A relative path is rejected before anything on disk is looked at. The validators report
        // a failure as a message string and a success as null.
        assertEquals("Mount Point for ASM Cluster File System should be an absolute path.",
            UsmcaUIUtils.validateMountPoint("rel/acfs", false, dir.toString()));
        // A regular file at the given path must produce the not-a-file message, so the check
        // depends on what already exists at that path.
        Path f = Files.createFile(dir.resolve("f"));
        assertEquals("Specified Mount Point can not be a file.", UsmcaUIUtils.validateMountPoint(f.toString(), false, dir.toString()));
        // With the flag set, a path that does not exist yet passes, so a missing folder is
        // accepted.
        assertNull(UsmcaUIUtils.validateMountPoint(dir.resolve("acfs").toString(), true, dir.toString()));
    }

    @Test
    void nonEmptyMountPointIsReportedPerNode() throws Exception {
        Path mp = Files.createDirectories(dir.resolve("mp"));
        // An existing empty folder passes. After one file is added inside it, the same call
        // returns the confirmation text instead.
        assertNull(UsmcaUIUtils.validateMountPointIsEmpty(mp.toString(), false, dir.toString()));
        Files.createFile(mp.resolve("x"));
        assertEquals("Specified Mount Point is not empty. Click Yes to proceed and utilize the specified Mount Point.",
            UsmcaUIUtils.validateMountPointIsEmpty(mp.toString(), false, dir.toString()));
        // With the flag set, the message names the nodes on which the folder is not empty. Only
        // its fixed opening is compared, and the text after the quote is left unchecked.
        String rac = UsmcaUIUtils.validateMountPointIsEmpty(mp.toString(), true, dir.toString());
        assertTrue(rac.startsWith("Specified Mount Point is not empty on nodes '"), rac);
    }
}
