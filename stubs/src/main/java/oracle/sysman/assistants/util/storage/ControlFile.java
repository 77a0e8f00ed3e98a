/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a copy of the control file. */
package oracle.sysman.assistants.util.storage;

/** A control file copy. */
public class ControlFile extends StorageFile {
}
