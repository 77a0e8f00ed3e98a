/*
 * Tests of the status document: a complete server pool status becomes a validated status XML.
 */
package oracle.wlm.schemahelpers;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.wlm.rulefacts.MsgPart;
import oracle.wlm.rulefacts.Risk;
import oracle.wlm.rulefacts.ServerPoolAssessment;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.ServerPoolStatus;
import oracle.wlm.rulefacts.ServerPoolViolation;
import oracle.wlm.rulefacts.ServerRisk;
import oracle.wlm.rulefacts.UnknownServerPool;

import org.junit.jupiter.api.Test;

/**
 * Builds server pool status objects by hand and checks the XML text of the status document made
 * from them.
 */
class StatusDocTest
{
    /** A found pool answering its name, sizes, importance and services. */
    private static ServerPoolFound pool(String name)
    {
        // Return values keyed by method name. Any method not in the map gets null from the proxy.
        Map<String, Object> v = new HashMap<String, Object>();
        v.put("getSpName", name);
        v.put("getMaxSize", -1);
        v.put("getMinSize", 1);
        v.put("getCurrSize", 2);
        v.put("getImportance", 5);
        v.put("getServices", Collections.singletonMap("sales", Boolean.TRUE));
        // hashCode and equals use identity, so the proxy can be stored in collections and
        // compared. Every other method looks up its return value by name.
        return (ServerPoolFound) Proxy.newProxyInstance(ServerPoolFound.class.getClassLoader(),
            new Class<?>[]{ServerPoolFound.class}, (p, m, a) -> m.getName().equals("hashCode")
                ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0]
                : v.get(m.getName()));
    }

    @Test
    void completeStatusBecomesValidatedDocument()
    {
        ServerPoolStatus st = new ServerPoolStatus(1);
        st.getSystemPools().add(pool("sp1"));
        ServerPoolAssessment spa = new ServerPoolAssessment(1, "sp1");
        spa.setManaged(true);
        // Violation of sp1: message below_min with the parameters sp1, 1 and 2, plus the action
        // add_server.
        spa.getViolations().add(new ServerPoolViolation("sp1", new MsgPart("below_min", "sp1", 1, 2),
            new MsgPart("add_server")));
        spa.setRisk(Risk.RED);
        spa.setRiskCause(new MsgPart("Memory_risk_level"));
        spa.setRiskAction(new MsgPart("stop_new_connections"));
        // Risk of server node1 in sp1, rated RED, with the same cause and action as the pool and a
        // value of 0d.
        spa.getServerRisks().add(new ServerRisk(1, "node1", "sp1", Risk.RED,
            new MsgPart("Memory_risk_level"), new MsgPart("stop_new_connections"), 0d));
        st.getAssessments().add(spa);
        st.getUnknownPools().add(new UnknownServerPool("Free"));
        // Marked complete; the second test shows that a status not marked complete is refused.
        st.setComplete(true);

        // The document is built and rendered in one step. Each assertion searches the XML text and
        // passes it as the failure message.
        String doc = new StatusDoc("c1", true, "LOCAL", 1, 2, null, new String[]{"pc1"}, null, st)
            .toString();
        assertTrue(doc.contains("<CurPolicy>n/a</CurPolicy>"), doc);
        assertTrue(doc.contains("<WLMCompliant>false</WLMCompliant>"), doc);
        assertTrue(doc.contains("<RescName>sales</RescName>"), doc);
        // The integer parameter 2 of below_min is written out as 2.0.
        assertTrue(doc.contains("<NumParm>2.0</NumParm>"), doc);
        assertTrue(doc.contains("<PoolRisk>") && doc.contains("<ServerRisk>"), doc);
        assertTrue(doc.contains("<UnknownSvrPool>"), doc);
    }

    @Test
    void incompleteStatusIsRefused()
    {
        // A new status that was never marked complete.
        assertThrows(IllegalArgumentException.class, () -> new StatusDoc("c1", true, "LOCAL", 1, 2,
            null, null, null, new ServerPoolStatus(1)));
    }
}
