/*
 * Tests the add-in policy checks: the warning setters hand back the previous value, and ending
 * add-in initialization fails when a caller switched a warning off without restoring it.
 */
package oracle.ide.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AddinPolicyUtilsTest {
  @Test
  void initializationEndChecksThatWarningsWereRestored() {
    AddinPolicyUtils.initializingAddins(true);
    assertTrue(AddinPolicyUtils.setWarnWhenCreatingThreads(false));
    assertThrows(IllegalStateException.class, () -> AddinPolicyUtils.initializingAddins(false));
    AddinPolicyUtils.initializingAddins(true);
    boolean old = AddinPolicyUtils.setWarnWhenCreatingThreads(false);
    AddinPolicyUtils.setWarnWhenCreatingThreads(old);
    AddinPolicyUtils.initializingAddins(false);
    assertFalse(AddinPolicyUtils.setWarnWhenCreatingThreads(false));
  }
}
