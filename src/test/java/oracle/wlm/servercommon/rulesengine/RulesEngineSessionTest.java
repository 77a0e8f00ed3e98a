/*
 * Tests of the rules-engine session: facts asserted into the working memory are dumped to the log
 * and cleared by reset; a missing rules file is an internal error.
 */
package oracle.wlm.servercommon.rulesengine;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.util.WLMLoggerImpl;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;

import org.junit.jupiter.api.Test;

class RulesEngineSessionTest
{
    @Test
    void assertedFactsAreDumpedAndReset()
    {
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        RulesEngineSession s = new RulesEngineSession(new DBWLMInstanceContextImpl("c1",
            new Version(), null, log, log, false, false, new TimeSourceImpl(),
            Collections.<SensorValueWriter<?>>emptySet()));
        // Plain strings are asserted as facts.
        s.assertFact("fact-a");
        s.assertFact("fact-b");
        assertTrue(s.getFactObjects().hasNext());
        s.logAllFacts();
        // reset empties the working memory, so a new iterator has nothing to return.
        s.reset();
        assertFalse(s.getFactObjects().hasNext());

        WLMUncheckedInternalErrorException e = assertThrows(WLMUncheckedInternalErrorException.class,
            () -> s.loadRules("/nonexistent/dbwlm.rl"));
        assertTrue(e.getMessage().startsWith("Wlmf-3016"), e.getMessage());
    }
}
