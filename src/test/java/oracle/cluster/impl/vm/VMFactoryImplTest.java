/*
 * Virtual-machine resources through the VM factory: the VM manager is registered first; a resource
 * keeping two VMs of the manager on this node is made, started, queried, stopped and removed in
 * the cluster stand-in's registry.
 */
package oracle.cluster.impl.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.vm.OVMMArgs;
import oracle.cluster.vm.VM;
import oracle.cluster.vm.VMArgs;
import oracle.cluster.vm.VMException;
import oracle.cluster.vm.VMFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VMFactoryImplTest
{
    static java.util.Properties s_saved;

    @BeforeAll
    static void setUp() throws Exception
    {
        s_saved = (java.util.Properties) System.getProperties().clone();
        File dir = Files.createTempDirectory("vm").toFile();
        System.setProperty("srvm.registry", new File(dir, "registry.properties").getPath());
        System.setProperty("cluster.credentials", new File(dir, "credentials.properties").getPath());
        File wallet = new File(dir, "ovmm.wallet");
        Files.write(wallet.toPath(), new byte[] {1});
        VMFactory.getInstance().createOVMM(new OVMMArgs("admin", "pw", "localhost", "7002", wallet.getPath(), "wpw"));
    }

    @AfterAll
    static void tearDown()
    {
        System.setProperties(s_saved);
    }

    @Test
    void secondManagerIsRefused() throws Exception
    {
        File wallet = new File(new File(System.getProperty("cluster.credentials")).getParentFile(), "ovmm.wallet");
        assertThrows(oracle.cluster.util.AlreadyExistsException.class,
                     () -> VMFactory.getInstance().createOVMM(new OVMMArgs("other", "pw", "otherhost", "7003", wallet.getPath(), "wpw")));
        assertEquals("localhost", VMFactoryImpl.getInstance().getOVMM().getOVMMHost());
    }

    @Test
    void vmResourceLifecycle() throws Exception
    {
        String node = oracle.ops.util.Utils.getLocalNodeName();
        VMArgs args = new VMArgs("web");
        args.setVM(Arrays.asList("vm1", "vm2"));
        // a hosting node that is not a member of the cluster is refused
        args.setNodes(Arrays.asList("nosuchnode"));
        args.setVM(Arrays.asList("vm1"));
        assertThrows(VMException.class, () -> VMFactory.getInstance().createVM(args));
        assertTrue(!ResourceRegistry.exists("ora.web.vm"));
        args.setVM(Arrays.asList("vm1", "vm2"));
        args.setNodes(Arrays.asList(node));
        // each VM needs a hosting node of its own
        assertThrows(VMException.class, () -> VMFactory.getInstance().createVM(args));
        args.setVM(Arrays.asList("vm1"));
        VM vm = VMFactory.getInstance().createVM(args);
        assertTrue(ResourceRegistry.exists("ora.web.vm"));
        assertEquals(Arrays.asList("vm1"), Arrays.asList(vm.getVM()));
        // a VM of the manager belongs to one resource only
        assertThrows(VMException.class, () -> VMFactory.getInstance().createVM(args));

        vm.start();
        Map<String, String> status = vm.getStatus();
        assertEquals(node, status.get("vm1"), status.toString());
        vm.stop();
        assertTrue(vm.getStatus().isEmpty());
        vm.remove(false);
        assertThrows(RuntimeException.class, () -> VMFactory.getInstance().getVM("web"));
    }
}
