/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.attributes): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.attributes;

/** A resource amount an appliance needs. */
public class ResourceRequirement {
    /** Resources an appliance can require. */
    public enum ResourceEnum { MEMORY_MB, NUMBER_CPUS, CPU_MHZ }

    private final ResourceEnum resource;
    private final int amount;

    /** A need. */
    public ResourceRequirement(ResourceEnum resource, int amount) {
        this.resource = resource;
        this.amount = amount;
    }

    /** The resource. */
    public ResourceEnum getResource() {
        return resource;
    }

    /** The amount. */
    public int getAmount() {
        return amount;
    }
}
