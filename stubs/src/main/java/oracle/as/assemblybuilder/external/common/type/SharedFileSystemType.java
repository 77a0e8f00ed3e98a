/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.type): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.type;

/** Host type SharedFileSystemType. */
public enum SharedFileSystemType  {
    NFS, RAW
}
