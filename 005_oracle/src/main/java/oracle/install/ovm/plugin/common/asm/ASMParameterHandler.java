/*
 * Validates the ASM part of a deployment before use, drawing on an ASMParameterBean and on the
 * database version from a DBParameterBean. validateParameters is the only entry point. It first
 * renames the appliance's CRS disk group property when that name clashes with the data or recovery
 * disk group name. It then checks the ASM home against the database version and the singleHome
 * flag. The home check may rewrite the bean's home to its canonical path and can fail with a
 * PluginException; a home given where it is not used only produces a warning.
 */
package oracle.install.ovm.plugin.common.asm;

import java.io.File;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.common.util.ResolverHelper;
import oracle.install.ovm.plugin.sidb.dehydrator.DBParameterBean;

/** 
 * This class is responsible for the parameter 
 * handling for the asm home
 */
public class ASMParameterHandler {

    private ASMParameterBean asmParameter;
    private Logger logger;
    /**
     * Defaults to true, so the three-argument constructor behaves as a single home setup.
     */
    private boolean singleHome = true;
    private DBParameterBean dbParameter;

    /**
     * Constructor.
     * @param asmParameter
     * @param dbParameter
     * @param logger
     */
    public ASMParameterHandler(ASMParameterBean asmParameter, DBParameterBean dbParameter, Logger logger) {
        super();
        this.asmParameter = asmParameter;
        this.dbParameter = dbParameter;
        this.logger = logger;
    }

    public ASMParameterHandler(ASMParameterBean asmParameter, DBParameterBean dbParameter, Logger logger,
                               boolean singleHome) {
        super();
        this.asmParameter = asmParameter;
        this.dbParameter = dbParameter;
        this.logger = logger;
        this.singleHome = singleHome;
    }

    /**
     * ASM Home Validations
     * @throws PluginException
     */
    private void validateAsmHomeLocation() throws PluginException {
        try {
            File asmHomeFile = new File(asmParameter.getAsmHome());
            // Stores the canonical path back into the bean, so later readers and the error message
            // below see the resolved path. A null home makes the File constructor throw
            // NullPointerException, which the catch turns into the same PluginException.
            asmParameter.setAsmHome(asmHomeFile.getCanonicalPath());
            ResolverHelper.validateDir2(asmParameter.getAsmHome(), asmParameter.getAsmHome());

        } catch (Exception e) {
            throw PluginExceptionUtil.genPluginException("OAB-100132",
                                                         new Object[] { asmParameter.getAsmHome() }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs,
                                                         e);
        }
    }

    private void validateASMHome() throws PluginException {
        // With a single home, an 11.2 version requires a valid home location, and any other
        // version only logs a warning if a home was given. Without a single home, no location
        // check is made and only the warning applies.
        if (singleHome) {
            if (dbParameter.getVersion().startsWith("11.2")) {
                validateAsmHomeLocation();
            } else {
                // ASM Home used for only 11.2 versions
                if (null != asmParameter.getAsmHome() && !asmParameter.getAsmHome().isEmpty()) {
                    logger.log(Level.WARNING,
                               Messages.getMessage("OAB-100132",
                                                   asmParameter.getAsmHome()));
                }
            }
        } else {
            if (!dbParameter.getVersion().startsWith("11.2") &&
                null != asmParameter.getAsmHome() && !asmParameter.getAsmHome().isEmpty()) {
                
                logger.log(Level.WARNING, Messages.getMessage("OAB-100132", 
                                                              asmParameter.getAsmHome()));
            }
        }

    }

    private void differCRSASMDiskGroupName(Appliance appliance) {
        // check if the original CRS ASM disk group name 
        // is not equal data or recovery asm disk group name
        if (appliance.getSystemProperties().containsKey(ASMConstants.PROP_CRS_ASM_DISK_GROUP_NAME)) {
            String originalCrsASMDiskGroupName =
                ((TypedValue) appliance.getSystemProperties().get(ASMConstants.PROP_CRS_ASM_DISK_GROUP_NAME)).getValueAsString();
            // if original CRS DiskGroup name not exists we cannot differ it.
            if (!originalCrsASMDiskGroupName.isEmpty()) {
                // check the data ASM disk group name, we must assume 
                // it is not the same as our default
                String crsASMDiskGroupName = originalCrsASMDiskGroupName;
                // Suffix counter starting at 1. Each round appends it to the original name, not to
                // the last attempt. For example, OVMOCRVD clashing with data name ovmocrvd becomes
                // OVMOCRVD1, and if the recovery name is OVMOCRVD1 the next try is OVMOCRVD2.
                int crsASMDiskGroupCounter = 1;
                while (crsASMDiskGroupName.equalsIgnoreCase(asmParameter.getDataASMDiskGroupName()) ||
                       crsASMDiskGroupName.equalsIgnoreCase(asmParameter.getRecoveryASMDiskGroupName())) {
                    // set new name by adding number sign at the end of base name (starts by 1)
                    appliance.setSystemProperty(ASMConstants.PROP_CRS_ASM_DISK_GROUP_NAME, false,
                                                originalCrsASMDiskGroupName + crsASMDiskGroupCounter);
                    // refresh crsASMDiskGroupName
                    crsASMDiskGroupName =
                            ((TypedValue) appliance.getSystemProperties().get(ASMConstants.PROP_CRS_ASM_DISK_GROUP_NAME)).getValueAsString();
                    crsASMDiskGroupCounter++;
                }
            }
        }
    }

    public void validateParameters(Appliance appliance) throws PluginException {
        // Renaming runs first and never throws, so the CRS name is already adjusted even when the
        // home check below fails.
        differCRSASMDiskGroupName(appliance);
        validateASMHome();
    }
}
