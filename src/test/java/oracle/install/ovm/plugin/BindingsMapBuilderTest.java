/* Builds the deploy-script bindings of an appliance wired to a remote input. */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.AssemblyNavigator;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Interface;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilderFactoryImpl;

import org.junit.jupiter.api.Test;

/**
 * Checks the bindings map that the builder produces for one target appliance, using a rehydrate
 * context written in the test. The context answers host lookups by input and reports instance
 * index 1. Its navigator names the given remote input as the peer of every output. Because of
 * this, each output entry, property entry and the host name in the map can be traced to these
 * answers. A null remote means an output wired to nothing, which the builder must refuse.
 */
class BindingsMapBuilderTest {
    private static RehydrateContext context(Appliance target, ApplianceInput remote) {
        return new RehydrateContext() {
            @Override
            public Appliance getTargetAppliance() {
                return target;
            }

            @Override
            public int getTargetApplianceIndex() {
                // Paired with the a1, a2 host list below, this index makes host-name a2, the entry
                // at position 1.
                return 1;
            }

            @Override
            public List<String> getHostsForInterface(Interface i) {
                return List.of();
            }

            @Override
            public List<String> getHostsForInput(ApplianceInput input) {
                // The comparison is by identity: the remote input gets r1 and r2, and any other
                // input, such as the target's own http input, gets a1 and a2.
                return input == remote ? List.of("r1", "r2") : List.of("a1", "a2");
            }

            @Override
            public byte[] getRootPassword() {
                return new byte[0];
            }

            @Override
            public AssemblyNavigator getAssemblyNavigator() {
                // Every output resolves to the same remote input; with a null remote the output
                // has no peer.
                return output -> remote;
            }
        };
    }

    private static Appliance target() {
        Appliance a = new Appliance("app", null);
        // A user property whose name starts with @ must not reach the bindings; the test checks
        // that prop-@hidden is absent.
        a.setUserProperty("@hidden", false, "x");
        a.setUserProperty("name", false, "web");
        a.setSystemProperty("HOME", false, "/u01");
        a.createInput("http").setPort(8080);
        a.createOutput("db").setUserProperty("user", false, "scott");
        return a;
    }

    @Test
    void outputsBecomeHostPortListsAndThisInstanceIsPicked() throws Exception {
        ApplianceInput remote = new ApplianceInput("listener-1");
        remote.setPort(1521);
        remote.setUserProperty("user", false, "sys");
        Map<String, Object> b = new BindingsMapBuilderFactoryImpl().createBindingsMapBuilder()
            .build(context(target(), remote));
        // Each host of the remote input is paired with that input's port, giving r1:1521 and
        // r2:1521. The remote's user property, not the output's own, fills output-db-prop-user.
        assertEquals("[r1:1521, r2:1521]", b.get("output-db").toString());
        assertEquals("sys", b.get("output-db-prop-user"));
        // Input ports appear as strings, user properties under prop- and system properties under
        // sysprop-.
        assertEquals("8080", b.get("input-http"));
        assertEquals("web", b.get("prop-name"));
        assertEquals("/u01", b.get("sysprop-HOME"));
        assertFalse(b.containsKey("prop-@hidden"));
        assertEquals("a2", b.get("host-name"));
        assertEquals(1, b.get("index"));
    }

    @Test
    void unwiredOutputIsRefused() {
        // With nothing wired to the db output, the build throws instead of writing an entry for
        // it.
        assertThrows(IntrospectorException.class, () -> new BindingsMapBuilderFactoryImpl()
            .createBindingsMapBuilder().build(context(target(), null)));
    }
}
