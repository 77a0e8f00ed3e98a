/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a redo log group, its members and size (its thread is not kept: nothing reads it). */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.List;

/** A redo log group. */
public class RedoLogGroupBean {
    private String groupId;
    private int fileSize;
    private String fileUnit = StorageEntity.KBYTES.stringValue();
    private final List<RedoFile> members = new ArrayList<>();

    /** The group number. */
    public String getGroupId() {
        return groupId;
    }

    /** Sets the group number. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** Sets the redo thread (not kept: nothing reads it). */
    public void setThread(int thread) {
    }

    /** The size of each member (in the file unit). */
    public int getFileSize() {
        return fileSize;
    }

    /** Sets the member size. */
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /** The size unit. */
    public String getFileUnit() {
        return fileUnit;
    }

    /** Sets the size unit. */
    public void setFileUnit(String fileUnit) {
        this.fileUnit = fileUnit;
    }

    /** Adds a member. */
    public void addRedoMember(RedoFile member) {
        members.add(member);
    }

    /** The members. */
    public List<RedoFile> getRedoMembers() {
        return members;
    }
}
