/*
 * The group-membership check of the verification tasks on this node: the running user's primary
 * group passes, a group the user is not in fails the node.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
