/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.packages): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.packages;

import java.util.ArrayList;
import java.util.List;

import oracle.as.assemblybuilder.external.common.type.FreeSpaceUnit;
import oracle.as.assemblybuilder.external.common.type.SharedFileSystemType;

/** A folder (or raw disk) packaged with an appliance, with what to leave out and how to mount it. */
public class FileSet {
    private final String root;
    private final List<String> excludes;
    private String owner;

    /** A folder with its excludes. */
    public FileSet(String root, List<String> excludes) {
        this.root = root;
        this.excludes = excludes == null ? new ArrayList<String>() : excludes;
    }

    /**
     * A folder or disk with its mount settings; whether it is a raw disk, the file-system type and
     * the free-space unit are not kept (nothing reads them).
     */
    public FileSet(String root, List<String> excludes, boolean rawDevice, boolean shared,
            String mountOptions, boolean readOnly, SharedFileSystemType fileSystemType,
            int freeSpace, FreeSpaceUnit freeSpaceUnit, String owner, String group) {
        this(root, excludes);
        this.owner = owner;
    }

    /** The folder or disk. */
    public String getRoot() {
        return root;
    }

    /** The paths left out. */
    public List<String> getExcludes() {
        return excludes;
    }

    /** The owner. */
    public String getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return root + (excludes.isEmpty() ? "" : " -" + excludes);
    }
}
