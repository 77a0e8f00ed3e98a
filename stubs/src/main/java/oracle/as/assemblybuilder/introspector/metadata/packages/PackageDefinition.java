/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.packages): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The folders packaged with an appliance: system ones (the product) and user ones (data). */
public class PackageDefinition {
    private final String version;
    private final Map<String, FileSet> systemDefinitions;
    private final Map<String, FileSet> userDefinitions;

    PackageDefinition(String version, Map<String, FileSet> system, Map<String, FileSet> user) {
        this.version = version;
        this.systemDefinitions = new LinkedHashMap<>(system);
        this.userDefinitions = new LinkedHashMap<>(user);
    }

    /** The version. */
    public String getVersion() {
        return version;
    }

    /** The system folders by id. */
    public Map<String, FileSet> getSystemDefinitions() {
        return systemDefinitions;
    }

    /** The user folders by id. */
    public Map<String, FileSet> getUserDefinitions() {
        return userDefinitions;
    }
}
