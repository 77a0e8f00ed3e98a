/*
 * Stand-in for the assistants' ASM helpers (oracle.sysman.assistants.util.asm): one disk group of
 * the ASM instance as read from V$ASM_DISKGROUP.
 */
package oracle.sysman.assistants.util.asm;

/** A disk group: name, state, sizes and compatible.asm. */
public class DiskGroup {
    private final String name;
    private final String state;
    private final long totalMB;
    private final long freeMB;
    private final String asmCompatibility;

    /** A disk group as read from the instance. */
    public DiskGroup(String name, String state, long totalMB, long freeMB, String asmCompatibility) {
        this.name = name;
        this.state = state;
        this.totalMB = totalMB;
        this.freeMB = freeMB;
        this.asmCompatibility = asmCompatibility;
    }

    /** The name (upper case). */
    public String getName() {
        return name;
    }

    /** The state (MOUNTED, DISMOUNTED, ...). */
    public String getState() {
        return state;
    }

    /** Total size in MB. */
    public long getTotalMB() {
        return totalMB;
    }

    /** Free size in MB. */
    public long getFreeMB() {
        return freeMB;
    }

    /** The disk group's compatible.asm, or null when not set. */
    public String getASMCompatibility() {
        return asmCompatibility;
    }
}
