/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): the size units of storage settings. */
package oracle.sysman.assistants.util.storage;

/** A size unit. */
public final class StorageEntity {
    /** Bytes (written without a letter). */
    public static final StorageEntity BYTES = new StorageEntity("", 0);
    /** Kilobytes. */
    public static final StorageEntity KBYTES = new StorageEntity("K", 1);
    /** Megabytes. */
    public static final StorageEntity MBYTES = new StorageEntity("M", 2);
    /** Gigabytes. */
    public static final StorageEntity GBYTES = new StorageEntity("G", 3);
    /** Terabytes. */
    public static final StorageEntity TBYTES = new StorageEntity("T", 4);

    private final String text;
    private final int value;

    private StorageEntity(String text, int value) {
        this.text = text;
        this.value = value;
    }

    /** The unit as written after a size (K, M, G, T; nothing for bytes). */
    public String stringValue() {
        return text;
    }

    /** The unit's number. */
    public int intValue() {
        return value;
    }
}
