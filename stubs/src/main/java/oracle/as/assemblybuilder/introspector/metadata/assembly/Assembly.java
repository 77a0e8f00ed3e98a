/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.assembly): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.assembly;

import oracle.as.assemblybuilder.introspector.metadata.PropertyHolder;

/** A group of appliances deployed together. */
public class Assembly extends PropertyHolder {
    private final boolean atomic;

    /** An assembly; an atomic one is deployed as one unit. */
    public Assembly(boolean atomic) {
        this.atomic = atomic;
    }

    /** Whether it is deployed as one unit. */
    public boolean isAtomic() {
        return atomic;
    }
}
