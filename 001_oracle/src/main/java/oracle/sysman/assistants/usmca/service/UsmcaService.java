/*
 * Finds the ASM instance of the model's home and its disks: the instance counts as present and
 * running when a SYSASM session on its SID answers. Starting an instance needs the instance's
 * programs, which this machine lacks, so the model's status model stays not running.
 */
package oracle.sysman.assistants.usmca.service;

import java.util.ArrayList;

import oracle.sysman.assistants.usmca.backend.USMDiskGroupManager;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaASMModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** ASM discovery for the storage assistant. */
public final class UsmcaService {
    private static final UsmcaService INSTANCE = new UsmcaService();
    private final UsmcaLogger m_logger = new UsmcaLogger(UsmcaService.class.getName());

    private UsmcaService() {
    }

    /** The service. */
    public static UsmcaService getInstance() {
        return INSTANCE;
    }

    /** Sets the model's status model from whether the instance answers. */
    public void getASMStatus(UsmcaModel model) {
        discoverASMInstance(model);
    }

    /** Looks for the instance. */
    public void discoverASMInstance(UsmcaModel model) {
        UsmcaASMModel status = model.getStatusModel();
        USMInstance instance = new USMInstance(model);
        try {
            instance.initialize();
            status.setPresent(true);
            status.setRunning(instance.doPreliminaryChecks());
            status.setUnknownState(false);
        } catch (SQLFatalErrorException | InterruptedException e) {
            m_logger.logException("discoverASMInstance", e.getMessage(), e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            status.setPresent(false);
            status.setRunning(false);
        } finally {
            instance.close();
        }
    }

    /** Starts the instance (not possible here; the status is read again). */
    public void startupASMInstance(UsmcaModel model) {
        discoverASMInstance(model);
    }

    /** The disks of a disk group (mode as with USMDiskGroupManager.fetchDisks). */
    public ArrayList fetchDisks(UsmcaModel model, int mode, String diskGroupName)
            throws SQLFatalErrorException, InterruptedException {
        return withDiskGroups(model, dgm -> dgm.fetchDisks(mode, diskGroupName));
    }

    /** The filter-driver disks (mode as with USMDiskGroupManager.fetchAFDDisks) seen with the discovery string. */
    public ArrayList fetchAFDDisks(UsmcaModel model, int mode, String diskString)
            throws SQLFatalErrorException, InterruptedException {
        return withDiskGroups(model,
            dgm -> dgm.fetchAFDDisks(mode, diskString == null ? dgm.fetchAFDDiskString() : diskString));
    }

    /** The filter driver's discovery string of the instance. */
    public String fetchAFDDiskString(UsmcaModel model) throws SQLFatalErrorException, InterruptedException {
        return withDiskGroups(model, USMDiskGroupManager::fetchAFDDiskString);
    }

    /** What a call reads through the disk group manager of the instance. */
    private interface DiskGroupQuery<T> {
        T run(USMDiskGroupManager dgm) throws SQLFatalErrorException, InterruptedException;
    }

    /** Opens the instance and its disk group manager, runs the query and closes the instance again. */
    private <T> T withDiskGroups(UsmcaModel model, DiskGroupQuery<T> query)
            throws SQLFatalErrorException, InterruptedException {
        USMInstance instance = new USMInstance(model);
        try {
            instance.initialize();
            USMDiskGroupManager dgm = new USMDiskGroupManager(instance);
            dgm.initialize();
            return query.run(dgm);
        } finally {
            instance.close();
        }
    }

    /** The volumes of the instance (the model's volume list, read again). */
    public oracle.sysman.assistants.usmca.model.UsmcaVolumeModel fetchVolumes(UsmcaModel model)
            throws SQLFatalErrorException, InterruptedException {
        USMInstance instance = USMInstance.getInstance(model);
        return instance.getVolumeManager().fetchVolumes();
    }
}
