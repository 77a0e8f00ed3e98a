/*
 * Submitting verification commands through the verification helper stand-in
 * (stubs/src/main/sh/bin/exectask) with a timeout.
 */
package oracle.ops.verification.framework.global;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Path;
import java.time.Duration;

import oracle.ops.mgmt.command.Command;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GlobalHandlerTest
{
    @BeforeEach
    void setUp()
    {
        // Points cv.home at stubs/src/main/sh below the working directory, where bin/exectask
        // lives; cleared after each test.
        System.setProperty("cv.home", Path.of(System.getProperty("user.dir"), "stubs", "src", "main", "sh").toString());
    }

    @AfterEach
    void tearDown()
    {
        System.clearProperty("cv.home");
    }

    @Test
    void commandStillRunningAtTheTimeoutCouldNotRun()
    {
        VerificationCommand slow = new VerificationCommand("localhost", new String[] {"-rungencmd", "sleep 15"}, null);
        ResultSet rs = new ResultSet();
        // The command sleeps 15 seconds, so submit returning within the 8 second limit shows it
        // stops waiting at the timeout of 1; the node then gets status 2.
        assertTimeoutPreemptively(Duration.ofSeconds(8), () -> new GlobalHandler().submit(new Command[] {slow}, 1, rs));
        assertEquals(2, rs.getResult("localhost").getStatus());
    }
}
