/*
 * Builds the base-image prerequisite validators for a CRS install. It reads the appliance's system
 * properties to decide whether ASM storage is in use, and passes that flag in a condition map. It
 * picks a version- and architecture-specific prerequisite XML resource from the classpath. The
 * stream, the validator factory, the conditions and the OS release number then go to
 * BaseImageValidationsHelper, which builds the validator list.
 */
package oracle.install.ovm.plugin.crs.validator;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationContext;
import oracle.as.assemblybuilder.templatecreator.validation.Validator;
import oracle.as.assemblybuilder.templatecreator.validation.ValidatorFactory;
import oracle.install.ovm.plugin.common.util.BaseImageValidationsHelper;

/**
 * Class that defines the logic needed to generate the prerequisite checks 
 * for the base image 
 */
public class CRSBaseImageValidator implements BaseImageValidationPlugin {

    static final String CRS_PREREQ_XML_PATH =
        "oracle/install/ovm/plugin/crs/resource/";

    /**
     * Constructs a new CRSBaseImageValidator object.
     */
    public CRSBaseImageValidator() {
    }

    /**
     * Identifies this plugin as the creator of the validators it supplies.
     */
    public String getCreator() {
        return "CRS";
    }


    /**
     * Returns the list of validators for base image state required by this plugin
     * @param validationContext
     */
    @SuppressWarnings("unchecked")
    public List<Validator> getValidators(ValidationContext validationContext) {
        ValidatorFactory factory = validationContext.getValidatorFactory();
        Appliance appliance = validationContext.getAppliance();
        // CRS_STORAGE_TYPE, CRS_VERSION, OS_BIT_ARCHITECTURE and this property must all be
        // present, since each is dereferenced without a null check.
        String relNumber =
            ((TypedValue)appliance.getSystemProperties().get("OS_RELEASE_NUMBER")).getValueAsString();

        Logger logger = LoggerFactory.getLogger();
        HashMap<String, Boolean> conditions = new HashMap<String, Boolean>();

        /*----------- Determine whether an Installation is on ASM or OCFS2 ---------------------*/
        boolean crsonasm = false;
        boolean dbonasm = false;
        boolean asm = false;

        crsonasm =
            ((TypedValue)appliance.getSystemProperties().get("CRS_STORAGE_TYPE")).getValueAsString().equalsIgnoreCase("ASM");

        // DB_USING_ASM is optional; when absent, dbonasm stays false and only the CRS storage type
        // decides ASM.
        if (appliance.getSystemProperties().get("DB_USING_ASM") != null)
            dbonasm =
                ((TypedValue)appliance.getSystemProperties().get("DB_USING_ASM")).getValueAsString().equalsIgnoreCase("true");

        // ASM counts as used if either CRS or the database is on it, e.g. CRS on "asm"
        // (case-insensitive) with DB_USING_ASM absent gives true.
        asm = crsonasm || dbonasm;

        conditions.put("ASM", asm);
        // Where neither CRS nor the database is on ASM, the installation is on OCFS2.
        conditions.put("OCFS2", !asm);

        //Compose the xml file name based on crs version and OS arch
        String version =
            ((TypedValue)appliance.getSystemProperties().get("CRS_VERSION")).getValueAsString();
        version =
                version.substring(0, version.indexOf('.', version.indexOf('.') + 1));
        String bitArch =
            ((TypedValue)appliance.getSystemProperties().get("OS_BIT_ARCHITECTURE")).getValueAsString();
        // With version "11.2" and architecture "64" this yields
        // "oracle/install/ovm/plugin/crs/resource/11.2_linux_64_prereqs.xml".
        String prereq_xml_path =
            CRS_PREREQ_XML_PATH + version + "_linux_" + bitArch +
            "_prereqs.xml";

        // Get the prereq xml stream through the class loader
        InputStream stream =
            this.getClass().getClassLoader().getResourceAsStream(prereq_xml_path);

        // The stream is null when no resource matches the composed path, and the log line shows
        // that.
        logger.log(Level.FINE,
                   "Reading prerequisite checks from file : " + prereq_xml_path +
                   " through stream : " + stream);

        return BaseImageValidationsHelper.getValidators(stream, factory,
                                                        conditions,
                                                        relNumber);
    }

}
