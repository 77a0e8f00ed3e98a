/*
 * Stand-in for the cluster software's ASM failure (oracle.cluster.asm), written minimal by the
 * assistants part; the cluster part extends it.
 */
package oracle.cluster.asm;

/** An ASM operation failed. */
public class ASMException extends oracle.cluster.common.SoftwareModuleException {
    /** A failure with a message. */
    public ASMException(String message) {
        super(message);
    }

    /** A failure with a message and cause. */
    public ASMException(String message, Throwable cause) {
        super(message, cause);
    }
}
