/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.dehydrate): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.dehydrate;

import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

/** Captures an installed product as appliance metadata. */
public interface Dehydrator {
    /** Hands in the progress manager factory. */
    void initialize(ProgressManagerFactory progressManagerFactory);

    /** Captures the product named by the context's job parameters. */
    void dehydrate(DehydrateContext context) throws Exception;
}
