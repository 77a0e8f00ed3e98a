/*
 * Manages ASM volumes on the instance: makes a volume in a disk group and reads a volume's device
 * back. Outcomes go to the model's status (type 3 on error).
 */
package oracle.sysman.assistants.usmca.backend;

import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeModel;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeOptions;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** ASM volumes. */
public class USMVolumeManager {
    protected USMInstance m_usmInstance;
    protected UsmcaModel m_usmcaModel;
    protected SQLEngine m_sqlEngine;
    private final UsmcaLogger m_logger = new UsmcaLogger(USMVolumeManager.class.getName());

    /** The volumes of an instance. */
    public USMVolumeManager(USMInstance usmInstance) {
        m_usmInstance = usmInstance;
        initialize();
    }

    /** Takes the model and session from the instance. */
    protected void initialize() {
        m_usmcaModel = m_usmInstance.m_usmcaModel;
        m_sqlEngine = m_usmInstance.m_sqlEngine;
    }

    /** Makes a volume of the given size (in the volume's unit, G by default) in its disk group. */
    public void createVolume(UsmcaVolumeOptions volume) {
        String unit = volume.getSizeUnit() == null ? "G" : volume.getSizeUnit();
        try {
            m_sqlEngine.executeSql("ALTER DISKGROUP " + volume.getDiskGroup() + " ADD VOLUME "
                + volume.getVolumeName() + " SIZE " + (long) Math.ceil(volume.getSize()) + unit);
            m_usmcaModel.setStatus(UsmcaResourceBundle.getString("VOLUME_RESOURCE_BUNDLE", "CREATE_VOLUME_SUCCESS",
                new String[] {volume.getVolumeName()}));
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_SUCCESS);
        } catch (SQLFatalErrorException | InterruptedException e) {
            m_logger.logException("createVolume", e.getMessage(), e);
            m_usmcaModel.setStatus(UsmcaResourceBundle.getString("VOLUME_RESOURCE_BUNDLE", "CREATE_VOLUME_FAILURE",
                new String[] {volume.getVolumeName()}) + "\n" + e.getMessage());
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
        }
    }

    /** Reads a volume of a disk group back (its device and state), or null when absent. */
    public UsmcaVolumeOptions fetchVolume(String volumeName, String diskGroupName) {
        try {
            String[] rows = m_sqlEngine.executeQuery(SQLEngine.doSQLSubstitution(
                "select v.VOLUME_DEVICE||'|'||v.STATE||'|'||v.SIZE_MB from v$asm_volume v, v$asm_diskgroup dg"
                + " where v.GROUP_NUMBER=dg.GROUP_NUMBER and v.VOLUME_NAME='%s' and dg.NAME='%s'",
                new String[] {volumeName.toUpperCase(), diskGroupName.toUpperCase()}));
            if (rows.length == 0) {
                return null;
            }
            String[] f = rows[0].split("\\|");
            UsmcaVolumeOptions v = new UsmcaVolumeOptions();
            v.setVolumeName(volumeName);
            v.setDiskGroup(diskGroupName);
            v.setVolumeDevice(f[0]);
            v.setState(f.length > 1 ? f[1] : null);
            return v;
        } catch (SQLFatalErrorException | InterruptedException e) {
            m_logger.logException("fetchVolume", e.getMessage(), e);
            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
            return null;
        }
    }

    /** Reads the instance's volumes into the model's volume list, which it returns. */
    public UsmcaVolumeModel fetchVolumes() throws SQLFatalErrorException, InterruptedException {
        UsmcaVolumeModel volModel = m_usmcaModel.getUsmcaVolumeModel();
        java.util.ArrayList list = new java.util.ArrayList();
        String[] rows = m_sqlEngine.executeQuery("select v.VOLUME_NAME||'|'||v.VOLUME_DEVICE||'|'||dg.NAME||'|'||"
            + "nvl(v.STATE,'USMCA_NULL')||'|'||round(nvl(v.SIZE_MB,0)) from v$asm_volume v, v$asm_diskgroup dg"
            + " where v.GROUP_NUMBER=dg.GROUP_NUMBER order by dg.NAME");
        for (String row : rows) {
            String[] f = row.split("\\|");
            UsmcaVolumeOptions v = new UsmcaVolumeOptions();
            v.setVolumeName(f[0]);
            v.setVolumeDevice(f[1]);
            v.setDiskGroup(f[2]);
            v.setState("USMCA_NULL".equals(f[3]) ? "" : f[3]);
            v.setSize(Double.parseDouble(f[4]));
            v.setSizeUnit("M");
            list.add(v);
        }
        volModel.setVolumes(list);
        return volModel;
    }

    /** Makes every volume of the model's volume list. */
    public void createVolumes() throws InterruptedException, SQLFatalErrorException {
        java.util.ArrayList vols = m_usmcaModel.getUsmcaVolumeModel().getVolumes();
        if (vols == null) {
            return;
        }
        for (Object o : new java.util.ArrayList(vols)) {
            createVolume((UsmcaVolumeOptions) o);
            if (m_usmcaModel.getStatusType() == UsmcaModel.STATUS_ERROR) {
                return;
            }
        }
    }

    /** Enables every volume on the instance. */
    public void enableVolumes() throws SQLFatalErrorException, InterruptedException {
        m_sqlEngine.executeSql("ALTER DISKGROUP ALL ENABLE VOLUME ALL");
    }

    /** Disables every volume on the instance. */
    public void disableVolumes() throws SQLFatalErrorException, InterruptedException {
        m_sqlEngine.executeSql("ALTER DISKGROUP ALL DISABLE VOLUME ALL");
    }

    /** Drops a volume from its disk group. */
    public void deleteVolume(UsmcaVolumeOptions volume) throws SQLFatalErrorException, InterruptedException {
        m_sqlEngine.executeSql("ALTER DISKGROUP " + volume.getDiskGroup() + " DROP VOLUME " + volume.getVolumeName());
    }
}
