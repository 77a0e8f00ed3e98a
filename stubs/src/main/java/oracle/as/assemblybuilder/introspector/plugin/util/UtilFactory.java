/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.util): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.util;

/** The host's helper services. */
public interface UtilFactory {
    /** Runs commands. */
    RehydrateUtil getRehydrateUtil();

    /** Configuration-manager helper. */
    OcmUtil getOcmUtil();

    /** Inventory helper. */
    OuiUtil getOuiUtil();
}
