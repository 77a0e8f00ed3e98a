/*
 * Builds the base-image validators for a database appliance from a prerequisite XML resource
 * chosen by the appliance's database version and OS bit architecture. getValidators reads four
 * system properties and turns the ASM flag into a condition map. It then builds the resource path,
 * opens it through the class loader and hands the stream, factory, conditions and OS release
 * number to BaseImageValidationsHelper, which produces the list.
 */
package oracle.install.ovm.plugin.sidb.validator;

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
import oracle.install.ovm.plugin.sidb.util.DBConstants;

public class DBBaseImageValidator implements BaseImageValidationPlugin {

    /**
     * Directory prefix inside the class path; the version- and architecture-specific file name is
     * appended to it.
     */
    static final String DB_PREREQ_XML_PATH = "oracle/install/ovm/plugin/sidb/resource/";

    @Override
    public String getCreator() {
        return "SIDB";
    }
    
    @Override
    public List<Validator> getValidators(ValidationContext validationContext) {
        ValidatorFactory factory = validationContext.getValidatorFactory();
        Appliance appliance = validationContext.getAppliance();
        // All four properties read here are fetched and cast with no null check, so each must be
        // present on the appliance.
        String relNumber = ((TypedValue) appliance.getSystemProperties().get(DBConstants.PROP_OS_RELEASE_NUMBER)).getValueAsString();

        Logger logger = LoggerFactory.getLogger();
        // Condition flags keyed by name are handed to the helper along with the stream; ASM comes
        // from the appliance, while OCFS2 is always false.
        HashMap<String, Boolean> conditions = new HashMap<>();

        boolean isAsm = ((TypedValue) appliance.getSystemProperties().get(DBConstants.PROP_DB_USING_ASM)).getValueAsString().equalsIgnoreCase("true");
        conditions.put("ASM", isAsm);
        conditions.put("OCFS2", false);
        
        String version = ((TypedValue) appliance.getSystemProperties().get(DBConstants.PROP_DB_VERSION)).getValueAsString();
        // keep only the "major.minor" part of the version
        version = version.substring(0, version.indexOf('.', version.indexOf('.')+1));
        String bitArch = ((TypedValue) appliance.getSystemProperties().get(DBConstants.PROP_OS_BIT_ARCH)).getValueAsString();
        // With version 11.2 and architecture value A, the result is
        // oracle/install/ovm/plugin/sidb/resource/11.2_linux_A_prereqs.xml.
        String prereq_xml_path = DB_PREREQ_XML_PATH + version+ "_" +"linux"+ "_" +bitArch+ "_" + "prereqs.xml";
        // getResourceAsStream returns null when no such resource exists; that null is logged and
        // passed to the helper unchanged.
        InputStream stream = this.getClass().getClassLoader().getResourceAsStream(prereq_xml_path);
        logger.log(Level.FINE,"Reading prerequisite checks from file : " + prereq_xml_path + " through stream : " +stream);
        
        return BaseImageValidationsHelper.getValidators(stream, factory, conditions, relNumber);
    }
   
}
