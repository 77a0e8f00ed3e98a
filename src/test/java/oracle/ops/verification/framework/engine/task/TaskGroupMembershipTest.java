/*
 * The group-membership check of the verification tasks on this node: the running user's primary
 * group passes, a group the user is not in fails the node, and a passing primary group other than
 * the one the running user runs with is warned about.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TaskGroupMembershipTest
{
    static String run(String... cmd) throws Exception
    {
        Process p = new ProcessBuilder(cmd).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    @Test
    void userInItsPrimaryGroupPasses() throws Exception
    {
        String user = System.getProperty("user.name");
        String group = run("id", "-gn");
        assertTrue(new TaskGroupMembership(user, group, true).performTask());
        assertTrue(new TaskGroupMembership(user, group).performTask());
    }

    @Test
    void groupTheUserIsNotInFailsTheNode()
    {
        TaskGroupMembership t = new TaskGroupMembership(System.getProperty("user.name"), "nosuchgroup4711");
        assertFalse(t.performTask());
        assertEquals(1, t.getResultSet().getFailedNodes().size());
    }

    @Test
    void primaryGroupOtherThanTheRunningUsersIsWarnedAbout() throws Exception
    {
        String group = run("id", "-gn", "daemon");
        String current = run("id", "-gn");
        assumeTrue(!group.isEmpty() && !group.equals(current));
        PrintStream out = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report, true));
        try
        {
            assertTrue(new TaskGroupMembership("daemon", group, true).performTask());
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(report.toString().contains("WARNING: " + System.lineSeparator() + current + ", " + group), report.toString());
    }
}
