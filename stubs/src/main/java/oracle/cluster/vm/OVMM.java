/*
 * Stand-in for the cluster software's OVMM (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** OVMM. */
public interface OVMM
{

}
