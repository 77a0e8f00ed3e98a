/* Starts the three plug-in bundles on the local assembly-host stand-in. */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import oracle.as.assemblybuilder.LocalAssemblyHost;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.packager.validation.PackagerValidationPlugin;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.install.ovm.plugin.racdb.introspector.RACDBIntrospectorPluginLocator;

import org.junit.jupiter.api.Test;

/**
 * JUnit makes a new test instance for each test method, so each test gets its own host and no
 * registration carries over from one test to the next; the host's output goes to a byte stream
 * that is never read.
 */
class PluginActivationTest {
    private final LocalAssemblyHost host = new LocalAssemblyHost(new PrintStream(new ByteArrayOutputStream()));

    /**
     * Gives the simple class name of each object registered under the service name, in the order
     * getServices returns them; the tests compare whole lists, so that order matters.
     */
    private List<String> names(String service) {
        return host.getServices(service).stream().map(o -> o.getClass().getSimpleName())
            .collect(Collectors.toList());
    }

    @Test
    void singleInstanceBundleRegistersThreePluginsAndStopWithdrawsThem() throws Exception {
        // The activator is named by its class name as a string, and the returned instance is kept
        // so the same activator can be stopped later.
        ServiceActivator a = host.start("oracle.install.ovm.plugin.sidb.spif.DBIntrospectorServiceActivator");
        assertEquals(List.of("DBIntrospector"), names(IntrospectorPlugin.class.getName()));
        assertEquals(List.of("DBPackagerValidator"), names(PackagerValidationPlugin.class.getName()));
        assertEquals(List.of("DBBaseImageValidator"), names(BaseImageValidationPlugin.class.getName()));
        assertEquals("SIDB", host.plugin().getName());
        // Stopping takes the same host the activator was started on, and afterwards no
        // introspector or packager check remains registered.
        a.stop(host);
        assertTrue(host.getServices(IntrospectorPlugin.class.getName()).isEmpty());
        assertTrue(host.getServices(PackagerValidationPlugin.class.getName()).isEmpty());
    }

    @Test
    void clusterAndRacBundlesRegisterNoPackagerCheck() throws Exception {
        // Both bundles start on one host; the expected lists at 46 and 47 put CRS before RACDB,
        // the order in which they are started.
        host.start("oracle.install.ovm.plugin.crs.spif.CRSIntrospectorServiceActivator");
        host.start("oracle.install.ovm.plugin.racdb.spif.RACDBIntrospectorServiceActivator");
        assertEquals(List.of("CRSIntrospector", "RACDBIntrospector"), names(IntrospectorPlugin.class.getName()));
        assertEquals(List.of("CRSBaseImageValidator", "RACDBBaseImageValidator"),
            names(BaseImageValidationPlugin.class.getName()));
        assertTrue(host.getServices(PackagerValidationPlugin.class.getName()).isEmpty());
        // The locator reports its name directly, without going through the host.
        assertEquals("RACDB", new RACDBIntrospectorPluginLocator().getPluginOrExtensionName());
    }

    @Test
    void racBundleStopWithdrawsItsBaseImageCheck() throws Exception {
        // Starting and then stopping only the RAC bundle must leave the host with neither an
        // introspector nor a base-image check.
        ServiceActivator a = host.start("oracle.install.ovm.plugin.racdb.spif.RACDBIntrospectorServiceActivator");
        a.stop(host);
        assertTrue(host.getServices(IntrospectorPlugin.class.getName()).isEmpty());
        assertTrue(host.getServices(BaseImageValidationPlugin.class.getName()).isEmpty());
    }
}
