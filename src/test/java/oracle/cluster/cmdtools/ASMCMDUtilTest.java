/*
 * Tests of the asmcmd runner on the stand-in home stubs/src/main/sh: disk groups and the parameter
 * file read through the stand-in asmcmd, and the remote mode that runs without an instance name.
 */
package oracle.cluster.cmdtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import oracle.cluster.deployment.ASMDGInfo;
import oracle.cluster.impl.crs.ResourceRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs ASMCMDUtil against the scripts under stubs/src/main/sh, with the resource registry moved
 * for each test to a file in that test's own temporary directory. Each test registers ora.asm of
 * type ora.asm.type before building ASMCMDUtil, then checks the SID, disk groups, parameter-file
 * path or disk list it reports. Setting ASM_MODE to remote on that resource gives a null SID while
 * disk groups are still listed.
 */
class ASMCMDUtilTest
{
    @TempDir
    Path dir;

    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * project root.
     */
    private final String home = new File("stubs/src/main/sh").getAbsolutePath();

    @BeforeEach
    void registry()
    {
        // A new temporary directory per test means each test starts with an empty registry, and
        // ora.asm can be added again without clashing.
        System.setProperty("srvm.registry", dir.resolve("registry.properties").toString());
    }

    @AfterEach
    void noRegistry()
    {
        // Cleared so later tests in the same JVM do not read a registry file that JUnit deletes
        // with the directory.
        System.clearProperty("srvm.registry");
    }

    @Test
    void readsDiskGroupsAndParameterFile() throws Exception
    {
        ResourceRegistry.add("ora.asm", "ora.asm.type");
        ASMCMDUtil asm = new ASMCMDUtil(home);
        assertEquals("+ASM1", asm.getOracleSID());
        List<ASMDGInfo> dgs = asm.getDGInfo();
        assertEquals(1, dgs.size());
        assertEquals("DATA", dgs.get(0).getName());
        assertEquals(10240, dgs.get(0).getTotalMB());
        assertTrue(asm.getSPFileLocation().startsWith("+DATA/"));
    }

    @Test
    void listsTheDisks() throws Exception
    {
        ResourceRegistry.add("ora.asm", "ora.asm.type");
        List<String> disks = new ASMCMDUtil(home).getASMDisks();
        // The list is passed as the failure message so a wrong first entry shows the whole list.
        assertTrue(disks.size() >= 1 && disks.get(0).contains("DATA_0000"), disks.toString());
    }

    @Test
    void remoteModeRunsWithoutInstanceName() throws Exception
    {
        ResourceRegistry.add("ora.asm", "ora.asm.type");
        // With ASM_MODE remote the test expects getOracleSID to return null rather than +ASM1.
        ResourceRegistry.set("ora.asm", "ASM_MODE", "remote");
        ASMCMDUtil asm = new ASMCMDUtil(home);
        assertNull(asm.getOracleSID());
        assertEquals(1, asm.getDGInfo().size());
    }
}
