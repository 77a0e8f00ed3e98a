/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.attributes): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.attributes;

/** The resources an appliance can need. */
public class ResourceRequirement {
    /** Resources an appliance can require. */
    public enum ResourceEnum { MEMORY_MB, NUMBER_CPUS, CPU_MHZ }
}
