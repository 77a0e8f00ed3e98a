/*
 * The memory-pressure facts for the rules: they come from the analysis module registered with the
 * instance's mediator (here one enabled without node-monitor data), the memory sample stamped with
 * the cycle's time step.
 */
package oracle.wlm.servercommon.rulesengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.event.WLMEventManager;
import oracle.wlm.dbwlm.mpa.MPAModuleNullImpl;
import oracle.wlm.dbwlm.servicemgmt.ServiceManager;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.MPADataAvailable;
import oracle.wlm.rulefacts.MemoryMetrics;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;
import oracle.wlm.util.WLMLoggerImpl;

import org.junit.jupiter.api.Test;

class MPAFactsTest
{
    /**
     * The module is created only for its side effect on the mediator. The facts then find it
     * through that same mediator.
     */
    @Test
    void factsComeFromTheRegisteredModule()
    {
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        DBWLMInstanceContextImpl ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log, log, false, false,
            new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
        // Service and event managers are null; the casts select the constructor.
        DBWLMMediator mediator = new DBWLMMediator(ctx, (ServiceManager) null, (WLMEventManager) null);
        // The third argument true makes the module enabled, which getEnabled confirms below.
        new MPAModuleNullImpl(mediator, ctx, true);
        MPAFacts facts = new MPAFacts(mediator, ctx);

        // The first static fact reports: enabled, no data available and a threshold of 0.
        MPADataAvailable mda = (MPADataAvailable) facts.getStaticFacts().get(0);
        assertTrue(mda.getEnabled());
        assertEquals(false, mda.getDataAvailable());
        assertEquals(0, mda.getFreeMemThreshold());

        // Dynamic facts for time step 4: the sample carries that time and has no node entries.
        List<Jts> dynamic = facts.getDynamicFacts(4);
        MemoryMetrics mm = (MemoryMetrics) dynamic.get(0);
        assertEquals(4, mm.getTime());
        assertTrue(mm.getNodeMetrics().isEmpty());
    }
}
