/*
 * Tests of the storage-label check run through the verification helper stand-in
 * (stubs/src/main/sh/bin/exectask).
 */
package oracle.ops.verification.framework.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import oracle.ops.verification.framework.engine.Result;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CheckASMStampCommandTest
{
    @BeforeEach
    void setUp()
    {
        // Sets cv.home before each test and clears it after, so the command finds bin/exectask
        // under stubs/src/main/sh in the working directory.
        System.setProperty("cv.home", Path.of(System.getProperty("user.dir"), "stubs", "src", "main", "sh").toString());
    }

    @AfterEach
    void tearDown()
    {
        System.clearProperty("cv.home");
    }

    @Test
    void missingLabelIsAVerificationFailure()
    {
        CheckASMStampCommand cmd = new CheckASMStampCommand("localhost", "NO_SUCH_LABEL_42");
        // The command itself runs, so execute is true, yet an unknown label gives status 3,
        // verification code 1 and the unsuccessful message.
        assertTrue(cmd.execute());
        Result r = cmd.getResult();
        assertEquals(3, r.getStatus());
        assertEquals(1, cmd.getVfyCode());
        assertTrue(r.getErrorInfo().contains("checking of asm stamp is unsuccessful"), r.getErrorInfo().toString());
    }

    @Test
    void unreachableNodeCannotBeChecked()
    {
        CheckASMStampCommand cmd = new CheckASMStampCommand("no-such-node.invalid", "DATA1", true);
        // When the node cannot be reached, execute is false, the status is 2 and the message says
        // failed rather than unsuccessful.
        assertFalse(cmd.execute());
        assertEquals(2, cmd.getResult().getStatus());
        assertTrue(cmd.getResult().getErrorInfo().contains("checking of asm stamp is failed"));
    }
}
