/*
 * Stand-in for the cluster software's VM factory (oracle.cluster.vm): the public entry to the
 * virtual-machine resources and the VM-manager registration; it hands every call to
 * impl.vm.VMFactoryImpl.
 */
package oracle.cluster.vm;

import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.vm.VMFactoryImpl;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/** Makes and finds virtual-machine resources. */
public class VMFactory
{
    private static VMFactory s_instance;

    private final VMFactoryImpl m_impl;

    private VMFactory() throws SoftwareModuleException
    {
        m_impl = VMFactoryImpl.getInstance();
    }

    /** The single instance. */
    public static synchronized VMFactory getInstance() throws SoftwareModuleException
    {
        if (s_instance == null) s_instance = new VMFactory();
        return s_instance;
    }

    /** Registers a virtual-machine resource. */
    public VM createVM(VMArgs args) throws VMException, AlreadyExistsException
    {
        return m_impl.createVM(args);
    }

    /** The virtual-machine resource of that name. */
    public VM getVM(String name) throws VMException, NotExistsException
    {
        return m_impl.getVM(name);
    }

    /** The names of the virtual-machine resources. */
    public String[] getVMResNames() throws VMException
    {
        return VMFactoryImpl.getVMResNames();
    }

    /** For each VM of the manager given, the resources already keeping it. */
    public static Map<String, List<String>> validateVMs(String[] vms) throws VMException
    {
        return VMFactoryImpl.validateVMs(vms);
    }

    /** Makes sure the virtual-machine resource type is known to the cluster (it always is here). */
    public static void getResourceType()
    {
    }

    /** Registers the VM manager. */
    public OVMM createOVMM(OVMMArgs args) throws AlreadyExistsException, OVMMException
    {
        return m_impl.createOVMM(args);
    }
}
