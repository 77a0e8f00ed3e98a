/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.rehydrate): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.rehydrate;

import oracle.as.assemblybuilder.progress.ProgressManagerFactory;

/** Configures a captured product on a deployed machine. */
public interface Rehydrator {
    /** Hands in the progress manager factory. */
    void initialize(ProgressManagerFactory progressManagerFactory);

    /** Applies the captured configuration. */
    void rehydrate(RehydrateContext context) throws Exception;

    /** Whether the product answers. */
    boolean ping(RehydrateContext context) throws Exception;

    /** Starts the product. */
    void start(RehydrateContext context) throws Exception;

    /** Stops the product. */
    void stop(RehydrateContext context) throws Exception;
}
