/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.packages): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.packages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.type.FreeSpaceUnit;
import oracle.as.assemblybuilder.external.common.type.SharedFileSystemType;

/** Builds a package definition. */
public class PackageDefinitionBuilder {
    private String version = "";
    private final Map<String, FileSet> system = new LinkedHashMap<>();
    private final Map<String, FileSet> user = new LinkedHashMap<>();

    /** Sets the version. */
    public void setVersion(int major, int minor, int revision) {
        version = major + "." + minor + "." + revision;
    }

    /** Adds a system folder. */
    public void setSystemDefinition(String id, String root, List<String> excludes) {
        system.put(id, new FileSet(root, excludes));
    }

    /** Adds a system folder or disk with mount settings. */
    public void setSystemDefinition(String id, String root, List<String> excludes,
            boolean rawDevice, boolean shared, String mountOptions, boolean readOnly,
            SharedFileSystemType type, int freeSpace, FreeSpaceUnit unit, String owner,
            String group) {
        system.put(id, new FileSet(root, excludes, rawDevice, shared, mountOptions, readOnly,
            type, freeSpace, unit, owner, group));
    }

    /** Adds a user folder. */
    public void setUserDefinition(String id, String root, List<String> excludes) {
        user.put(id, new FileSet(root, excludes));
    }

    /** The definition. */
    public PackageDefinition build() {
        return new PackageDefinition(version, system, user);
    }
}
