/*
 * The ASM instance of a cluster node: besides the local session it knows the cluster's nodes (from
 * the cluster attributes) and, under Flex ASM, the session on the local ASM proxy instance. Its
 * volume manager is the cluster one.
 */
package oracle.sysman.assistants.usmca.backend;

import java.io.IOException;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.sysman.assistants.usmca.model.ASMConversionModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.util.UsmcaCommandsUtil;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

/** An ASM instance on a cluster. */
public class USMInstanceRac extends USMInstance {
    /** The session on the local ASM proxy instance, once a volume exists under Flex ASM. */
    protected SQLPlusEngine m_asmProxyEngine;
    private USMVolumeManagerRac m_volumeManagerRac;

    /** The instance of the model's home. */
    public USMInstanceRac(UsmcaModel model) {
        super(model);
    }

    /** The cluster's nodes. */
    public String[] getNodeList() {
        return m_usmcaModel.getCommonAttributes().getOPSAttributes().getNodeList();
    }

    /** The cluster volume manager. */
    @Override
    public USMVolumeManager getVolumeManager() {
        if (m_volumeManagerRac == null) {
            m_volumeManagerRac = new USMVolumeManagerRac(this);
        }
        return m_volumeManagerRac;
    }

    /** The cluster software's ASM resource. */
    public static final String ASM_RESOURCE = "ora.asm";
    /** The resource of the ASM listener that Flex ASM adds. */
    public static final String ASM_LISTENER_RESOURCE = "ora.ASMNET1LSNR_ASM.lsnr";
    /** The number of nodes Flex ASM runs on unless told otherwise. */
    private static final int DEFAULT_CARDINALITY = 3;

    /**
     * Whether the number of nodes running ASM can be chosen: only when the cluster has more nodes
     * than Flex ASM runs on by default; otherwise ASM runs on all of them.
     */
    public boolean checkIfCardinalityCanBeSet() {
        return getNodeList().length > DEFAULT_CARDINALITY;
    }

    /** The password file the ASM resource names (its PWFILE attribute), or null. */
    public String getPasswordFileFromResource() {
        return ResourceRegistry.get(ASM_RESOURCE, "PWFILE");
    }

    /**
     * The checks the cluster must pass before the conversion: ASM must not run in Flex mode
     * already. Gives the message of the first failed check, or null.
     */
    public String performServerValidationsForFlexASMConversion() {
        try {
            if (new HAASMUtils(m_oracleHome).isRemoteASMEnabled()) {
                return UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "FLEX_ASM_TO_FLEX_ASM_ERROR",
                    new String[] {"Oracle Flex ASM"});
            }
        } catch (Exception e) {
            return e.getMessage();
        }
        return null;
    }

    /**
     * Converts ASM to Flex mode with the model's conversion settings: raises the disk group's ASM
     * compatibility where the password or parameter file moves into it, creates the server
     * parameter file there, copies the instance's password file (dbs/orapw<SID> of the home) there
     * with asmcmd pwcopy, registers the ASM listener on the chosen networks, records mode and
     * cardinality on the ASM resource and writes the root script that restarts the cluster
     * software. The outcome goes to the model's status.
     */
    public void convertToFlexASM() {
        ASMConversionModel conv = m_usmcaModel.getASMConversionModel();
        try {
            String dg = conv.getDiskGroup();
            if (dg != null && (conv.isCreatePasswordFile() || conv.isCreateSPFile())) {
                m_sqlEngine.executeSql("ALTER DISKGROUP " + dg + " SET ATTRIBUTE 'compatible.asm'='12.1.0.0.0'");
            }
            if (!ResourceRegistry.exists(ASM_RESOURCE)) {
                ResourceRegistry.add(ASM_RESOURCE, "asm");
            }
            if (dg != null && conv.isCreateSPFile()) {
                String spfile = "+" + dg + "/ASM/ASMPARAMETERFILE/spfile.ora";
                m_sqlEngine.executeSql("CREATE SPFILE='" + spfile + "' FROM MEMORY");
                ResourceRegistry.set(ASM_RESOURCE, "SPFILE", spfile);
            }
            if (dg != null && conv.isCreatePasswordFile()) {
                String pwfile = "+" + dg + "/orapwASM";
                new ClusterCmd().runCmd(UsmcaCommandsUtil.getAsmcmdUtility(m_oracleHome), new String[] {"pwcopy", "--asm",
                    m_oracleHome + java.io.File.separator + "dbs" + java.io.File.separator + "orapw" + m_asmSID, pwfile},
                    null, new String[] {new ClusterInfo().getLocalNodeName()});
                ResourceRegistry.set(ASM_RESOURCE, "PWFILE", pwfile);
            }
            if (!ResourceRegistry.exists(ASM_LISTENER_RESOURCE)) {
                ResourceRegistry.add(ASM_LISTENER_RESOURCE, "listener");
            }
            ResourceRegistry.set(ASM_LISTENER_RESOURCE, "ENDPOINTS", String.join(" ", conv.getAsmListenerEndPoints()));
            ResourceRegistry.set(ASM_LISTENER_RESOURCE, "SUBNET", String.join(",", conv.getAsmNetworkSubnets()));
            ResourceRegistry.set(ASM_LISTENER_RESOURCE, "INTERFACES", String.join(",", conv.getIfNames()));
            ResourceRegistry.set(ASM_RESOURCE, "CARDINALITY", conv.getCardinality());
            ResourceRegistry.set(ASM_RESOURCE, "ASM_MODE", "flex");
            String script = UsmcaCommandsUtil.getASMConversionScript(m_oracleHome, true);
            new java.io.File(script).getParentFile().mkdirs();
            new OsUtils().writeCommandIntoFile(script, new String[] {"#!/bin/sh",
                UsmcaCommandsUtil.getCrsBounceScript(m_oracleHome)});
            m_usmcaModel.setStatus(UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "FLEX_ASM_CONVERSION_SUCCESS",
                new String[] {"Oracle Flex ASM"}));
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_SUCCESS);
        } catch (SQLFatalErrorException | IOException e) {
            m_usmcaModel.setStatus(e.getMessage());
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
        } catch (ClusterException e) {
            m_usmcaModel.setStatus(UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ASM_PASSWORDFILE_RAC_ERROR",
                new String[] {e.getMessage()}));
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
        }
    }
}
