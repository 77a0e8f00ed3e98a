/*
 * Stand-in for the cluster software's VM (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** VM. */
public interface VM
{

    // generated-member
    <T> T getVM();

    // generated-member
    <T> T getVMNames();

    // generated-member
    <T> T getVMIDs();

    // generated-member
    <T> T getName();
}
