/*
 * Manages ASM cluster file systems: makes a file system on each volume device of the model's list
 * with the system's mkfs (type acfs). Outcomes go to the model's status (type 3 on error).
 */
package oracle.sysman.assistants.usmca.backend;

import java.io.IOException;

import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaOFSOptions;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** ASM cluster file systems. */
public class USMOFSManager {
    protected USMInstance m_usmInstance;
    private final UsmcaLogger m_logger = new UsmcaLogger(USMOFSManager.class.getName());

    /** The file systems of an instance. */
    public USMOFSManager(USMInstance usmInstance) {
        m_usmInstance = usmInstance;
    }

    /** Makes the file systems listed in the model. */
    public void createFileSystems() {
        UsmcaModel model = m_usmInstance.m_usmcaModel;
        for (Object o : model.getUsmcaOFSModel().getOFSs()) {
            UsmcaOFSOptions ofs = (UsmcaOFSOptions) o;
            try {
                Process p = new ProcessBuilder("mkfs", "-t", "acfs", ofs.getVolumeDevice())
                    .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes());
                if (p.waitFor() != 0) {
                    fail(model, ofs, out);
                    return;
                }
            } catch (IOException e) {
                fail(model, ofs, e.getMessage());
                return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail(model, ofs, e.getMessage());
                return;
            }
        }
        model.setStatusType(UsmcaModel.STATUS_SUCCESS);
    }

    private void fail(UsmcaModel model, UsmcaOFSOptions ofs, String detail) {
        m_logger.logInfo("mkfs failed on " + ofs.getVolumeDevice() + ": " + detail);
        model.setStatus(UsmcaResourceBundle.getString("OFS_RESOURCE_BUNDLE", "CREATE_OFS_FAILURE",
            new String[] {ofs.getVolumeDevice(), detail}));
        model.setStatusType(UsmcaModel.STATUS_ERROR);
    }
}
