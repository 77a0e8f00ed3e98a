/*
 * Stand-in for the cluster software's ASM failure (oracle.cluster.asm), which the
 * assistants catch.
 */
package oracle.cluster.asm;

/** An ASM operation failed. */
public class ASMException extends oracle.cluster.common.SoftwareModuleException {
}
