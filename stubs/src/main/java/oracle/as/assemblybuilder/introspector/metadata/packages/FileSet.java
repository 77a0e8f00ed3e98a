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
    private boolean rawDevice;
    private boolean shared;
    private String mountOptions;
    private boolean readOnly;
    private SharedFileSystemType fileSystemType;
    private int freeSpace;
    private FreeSpaceUnit freeSpaceUnit;
    private String owner;
    private String group;

    /** A folder with its excludes. */
    public FileSet(String root, List<String> excludes) {
        this.root = root;
        this.excludes = excludes == null ? new ArrayList<String>() : excludes;
    }

    /** A folder or disk with its mount settings. */
    public FileSet(String root, List<String> excludes, boolean rawDevice, boolean shared,
            String mountOptions, boolean readOnly, SharedFileSystemType fileSystemType,
            int freeSpace, FreeSpaceUnit freeSpaceUnit, String owner, String group) {
        this(root, excludes);
        this.rawDevice = rawDevice;
        this.shared = shared;
        this.mountOptions = mountOptions;
        this.readOnly = readOnly;
        this.fileSystemType = fileSystemType;
        this.freeSpace = freeSpace;
        this.freeSpaceUnit = freeSpaceUnit;
        this.owner = owner;
        this.group = group;
    }

    /** The folder or disk. */
    public String getRoot() {
        return root;
    }

    /** The paths left out. */
    public List<String> getExcludes() {
        return excludes;
    }

    /** Whether it is a raw disk. */
    public boolean isRawDevice() {
        return rawDevice;
    }

    /** The file-system type. */
    public SharedFileSystemType getFileSystemType() {
        return fileSystemType;
    }

    /** The free space wanted. */
    public int getFreeSpace() {
        return freeSpace;
    }

    /** The unit of the free space. */
    public FreeSpaceUnit getFreeSpaceUnit() {
        return freeSpaceUnit;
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
