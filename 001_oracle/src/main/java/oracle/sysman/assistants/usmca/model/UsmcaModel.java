/*
 * The storage assistant's state: the home, the ASM instance's status, the disk groups, volumes and
 * file systems being worked on, the operation chosen and the outcome of the last one (its message
 * and type: 0 success, 3 error). performOperation runs the chosen operation through the backend
 * managers on the ASM instance. Disks given with a label prefix get the labels prefix1, prefix2, ...
 * The command line's volume, file system (on a volume device) and Flex ASM settings (networks
 * interface/subnet, listener port, default 1521, cardinality, default 3) fill the volume, file-system
 * and conversion models.
 */
package oracle.sysman.assistants.usmca.model;

import oracle.sysman.assistants.usmca.backend.USMDiskGroupManager;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** The storage assistant's model. */
public class UsmcaModel {
    /** Outcome type: success. */
    public static final int STATUS_SUCCESS = 0;
    /** Outcome type: error. */
    public static final int STATUS_ERROR = 3;

    private final String m_oracleHome;
    private final boolean m_isOPS;
    private final UsmcaLogger m_logger = new UsmcaLogger(UsmcaModel.class.getName());
    private final CommonAttributes m_commonAttributes = new CommonAttributes();
    private final UsmcaASMModel m_statusModel = new UsmcaASMModel();
    private final UsmcaDiskGroupModel m_diskGroupModel = new UsmcaDiskGroupModel();
    private final UsmcaVolumeModel m_volumeModel = new UsmcaVolumeModel();
    private final UsmcaOFSModel m_ofsModel = new UsmcaOFSModel();
    private String m_sysPassword;
    private short m_operationType;
    private String m_status = "";
    private int m_statusType;
    private ASMConversionModel m_asmConversionModel;
    /** Operation: make the ASM cluster file systems of the file-system list. */
    public static final short CREATE_ACFS = 17;
    /** Operation: convert the cluster's ASM to Flex mode. */
    public static final short CONVERT_TO_FLEX_ASM = 48;
    /** Operation: read the ASM instance's status again. */
    public static final short REFRESH_ASM_STATUS = 50;

    /** The model of a home, filled from the command line. */
    public UsmcaModel(String oracleHome, UsmcaCmdLineParser parser, boolean isOPS) {
        m_oracleHome = oracleHome;
        m_isOPS = isOPS;
        m_commonAttributes.setOracleHome(oracleHome);
        m_commonAttributes.setOPS(isOPS);
        if (parser != null) {
            fill(parser);
        }
    }

    private void fill(UsmcaCmdLineParser p) {
        m_sysPassword = p.getValue("-sysAsmPassword");
        if (p.getValue("-diskString") != null) {
            m_diskGroupModel.setDiskString(p.getValue("-diskString"));
            m_diskGroupModel.setDiskStringUpdate(true);
        }
        if (p.getValue("-volumeName") != null) {
            UsmcaVolumeOptions v = new UsmcaVolumeOptions();
            v.setVolumeName(p.getValue("-volumeName").toUpperCase());
            v.setDiskGroup(p.getValue("-volumeDiskGroup").toUpperCase());
            v.setSize(Double.parseDouble(p.getValue("-volumeSizeGB")));
            v.setSizeUnit("G");
            m_volumeModel.getVolumes().add(v);
        }
        if (p.getValue("-acfsVolumeDevice") != null) {
            UsmcaOFSOptions ofs = new UsmcaOFSOptions();
            ofs.setVolumeDevice(p.getValue("-acfsVolumeDevice"));
            ofs.setMountPoint(p.getValue("-acfsMountPoint"));
            m_ofsModel.getOFSs().add(ofs);
        }
        if (p.getValue("-asmNetworks") != null) {
            String[] nets = p.getValue("-asmNetworks").split(",");
            String[] ifNames = new String[nets.length];
            String[] subnets = new String[nets.length];
            for (int i = 0; i < nets.length; i++) {
                String[] f = nets[i].trim().split("/", 2);
                ifNames[i] = f[0];
                subnets[i] = f.length > 1 ? f[1] : "";
            }
            ASMConversionModel conv = new ASMConversionModel();
            conv.setIfNames(ifNames);
            conv.setAsmNetworkSubnets(subnets);
            conv.setAsmListenerEndPoints(new String[] {"TCP:" + (p.getValue("-asmListenerPort") == null ? "1521"
                : p.getValue("-asmListenerPort"))});
            conv.setCardinality(p.getValue("-asmCardinality") == null ? "3" : p.getValue("-asmCardinality"));
            if (p.getDiskGroupName() != null) {
                conv.setDiskGroup(p.getDiskGroupName().toUpperCase());
                conv.setCreatePasswordFile(true);
                conv.setCreateSPFile(true);
            }
            m_asmConversionModel = conv;
            return;
        }
        if (p.getDiskGroupName() == null) {
            return;
        }
        UsmcaDiskGroupOptions dg = new UsmcaDiskGroupOptions();
        dg.setDiskGroupName(p.getDiskGroupName().toUpperCase());
        if (p.getRedundancy() != null) {
            dg.setRedundancy(p.getRedundancy().toUpperCase());
        }
        String prefix = p.getValue("-labelPrefix");
        for (String path : p.getDisks()) {
            UsmcaDiskModel d = new UsmcaDiskModel();
            d.setDiskPath(path);
            if (prefix != null) {
                d.setLabel(prefix + (dg.getDiskList().size() + 1));
            }
            dg.getDiskList().add(d);
        }
        if (p.getValue("-au_size") != null) {
            dg.setAllocationUnitSize(Integer.parseInt(p.getValue("-au_size")));
        }
        if (p.getValue("-compatible.asm") != null) {
            dg.setASMCompatibility(p.getValue("-compatible.asm"));
            dg.setASMCompatibilityModified(true);
        }
        if (p.getValue("-compatible.rdbms") != null) {
            dg.setDBCompatibility(p.getValue("-compatible.rdbms"));
            dg.setDBCompatibilityModified(true);
        }
        if (p.getValue("-compatible.advm") != null) {
            dg.setADVMCompatibility(p.getValue("-compatible.advm"));
            dg.setADVMCompatibilityModified(true);
        }
        if (p.getValue("-labelPrefix") != null) {
            dg.setLabelPrefix(p.getValue("-labelPrefix"));
            dg.setCreateLabel(true);
        }
        m_diskGroupModel.getDiskGroups().add(dg);
        m_diskGroupModel.setDiskGroupToLabel(dg);
    }

    /** Runs the chosen operation; its outcome is in getStatus and getStatusType. */
    public void performOperation() {
        clearStatus();
        if (m_operationType == REFRESH_ASM_STATUS) {
            oracle.sysman.assistants.usmca.service.UsmcaService.getInstance().getASMStatus(this);
            return;
        }
        USMInstance instance = createInstance();
        try {
            instance.initialize();
            USMDiskGroupManager dgm = createDiskGroupManager(instance);
            dgm.initialize();
            switch (m_operationType) {
                case UsmcaCmdLineParser.CREATE_DISKGROUP:
                    dgm.createDiskGroups();
                    break;
                case UsmcaCmdLineParser.MOUNT_DISKGROUP:
                    mountDiskGroups(dgm);
                    break;
                case UsmcaCmdLineParser.DISMOUNT_DISKGROUP:
                    dismountDiskGroups(dgm);
                    break;
                case UsmcaCmdLineParser.DROP_DISKGROUP:
                    dgm.dropDiskGroups();
                    break;
                case UsmcaCmdLineParser.LABEL_DISKS:
                    dgm.createLabel();
                    break;
                case UsmcaCmdLineParser.CREATE_VOLUME:
                    instance.getVolumeManager().createVolumes();
                    break;
                case CREATE_ACFS:
                    instance.getOFSManager().createFileSystems();
                    break;
                case CONVERT_TO_FLEX_ASM:
                    ((oracle.sysman.assistants.usmca.backend.USMInstanceRac) instance).convertToFlexASM();
                    break;
                default:
                    setStatus(UsmcaResourceBundle.getString("GENERIC_RESOURCE_BUNDLE", "MALFORMED_COMMANDLINE"));
                    setStatusType(STATUS_ERROR);
            }
        } catch (SQLFatalErrorException e) {
            m_logger.logException("performOperation", e.getMessage(), e);
            setStatus(m_status + e.getMessage());
            setStatusType(STATUS_ERROR);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setStatusType(STATUS_ERROR);
        } finally {
            instance.close();
        }
    }

    /** Mounts the model's disk groups. */
    protected void mountDiskGroups(USMDiskGroupManager dgm) throws SQLFatalErrorException, InterruptedException {
        dgm.mountDiskGroups();
    }

    /** Dismounts the model's disk groups. */
    protected void dismountDiskGroups(USMDiskGroupManager dgm) throws SQLFatalErrorException, InterruptedException {
        dgm.dismountDiskGroups();
    }

    /** The ASM instance of this model's kind. */
    protected USMInstance createInstance() {
        return new USMInstance(this);
    }

    /** The disk-group manager of this model's kind. */
    protected USMDiskGroupManager createDiskGroupManager(USMInstance instance) {
        return new USMDiskGroupManager(instance);
    }

    /** The settings of the Flex ASM conversion. */
    public ASMConversionModel getASMConversionModel() {
        return m_asmConversionModel;
    }

    /** Sets the settings of the Flex ASM conversion. */
    public void setASMConversionModel(ASMConversionModel model) {
        m_asmConversionModel = model;
    }

    /** The home. */
    public String getOracleHome() {
        return m_oracleHome;
    }

    /** Whether the home is part of a cluster. */
    public boolean isRac() {
        return m_isOPS;
    }

    /** The shared settings. */
    public CommonAttributes getCommonAttributes() {
        return m_commonAttributes;
    }

    /** The SYSASM password given, or null for OS authentication. */
    public String getSysPassword() {
        return m_sysPassword;
    }

    /** The ASM instance's status. */
    public UsmcaASMModel getStatusModel() {
        return m_statusModel;
    }

    /** The disk groups. */
    public UsmcaDiskGroupModel getUsmcaDiskGroupModel() {
        return m_diskGroupModel;
    }

    /** The volumes. */
    public UsmcaVolumeModel getUsmcaVolumeModel() {
        return m_volumeModel;
    }

    /** The file systems. */
    public UsmcaOFSModel getUsmcaOFSModel() {
        return m_ofsModel;
    }

    /** Whether the ASM filter driver is loaded: the setting usmca.afd.loaded (false here). */
    public boolean isAFDDriverLoaded() {
        return Boolean.getBoolean("usmca.afd.loaded");
    }

    /** The operation chosen. */
    public short getOperationType() {
        return m_operationType;
    }

    /** Chooses the operation. */
    public void setOperationType(short operationType) {
        m_operationType = operationType;
    }

    /** The outcome message. */
    public String getStatus() {
        return m_status;
    }

    /** Sets the outcome message. */
    public void setStatus(String status) {
        m_status = status == null ? "" : status;
    }

    /** The outcome type. */
    public int getStatusType() {
        return m_statusType;
    }

    /** Sets the outcome type. */
    public void setStatusType(int statusType) {
        m_statusType = statusType;
    }

    /** Clears the outcome. */
    public void clearStatus() {
        m_status = "";
        m_statusType = STATUS_SUCCESS;
    }
}
