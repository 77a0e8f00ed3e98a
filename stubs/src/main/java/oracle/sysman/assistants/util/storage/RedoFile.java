/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a member of a redo log group. */
package oracle.sysman.assistants.util.storage;

/** A redo log member. */
public class RedoFile extends StorageFile {
}
