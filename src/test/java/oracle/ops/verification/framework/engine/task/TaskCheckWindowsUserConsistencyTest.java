/*
 * The Windows user-consistency check: away from Windows the account lookup is refused, so the
 * check does not pass and reports why.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import org.junit.jupiter.api.Test;

class TaskCheckWindowsUserConsistencyTest
{
    @Test
    void accountLookupIsRefusedAwayFromWindows()
    {
        assumeFalse(System.getProperty("os.name").startsWith("Windows"));
        TaskCheckWindowsUserConsistency t = new TaskCheckWindowsUserConsistency(new String[] {"localhost"},
            TaskCheckWindowsUserConsistency.UserType.INSTALL_USER);
        assertFalse(t.performTask());
        assertEquals(2, t.getResultSet().getStatus());
        assertFalse(t.getResultSet().getErrorDescriptions().isEmpty());
    }
}
