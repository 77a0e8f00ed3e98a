/*
 * How a network file system is mounted: read-only or read-write.
 */
package oracle.gridhome.storage;

/** Mount modes of a network file system. */
public enum MountType
{
    READONLY,
    READWRITE
}
