/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin;



/** Tells the host which plug-in a job uses and where its product is installed. */
public interface IntrospectorPluginLocator {
    /** The plug-in or extension name. */
    String getPluginOrExtensionName();
}
