/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a datafile of a tablespace. */
package oracle.sysman.assistants.util.storage;

/** A datafile setting. */
public class StorageDatafileBean extends StorageFile {
    private String fileId;
    private double size;
    private String sizeUnit = StorageEntity.MBYTES.stringValue();

    /** The file name (as getName). */
    public String getFileName() {
        return getName();
    }

    /** Sets the file id. */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /** The size. */
    public double getSize() {
        return size;
    }

    /** Sets the size. */
    public void setSize(double size) {
        this.size = size;
    }

    /** The size unit. */
    public String getSizeUnit() {
        return sizeUnit;
    }

    /** Sets the size unit. */
    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }
}
