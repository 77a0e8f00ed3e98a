/* Runs the base-image and packager checks of the single-instance database and cluster plug-ins. */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import oracle.as.assemblybuilder.LocalAssemblyHost;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.packager.validation.ValidationResult;
import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationContext;
import oracle.as.assemblybuilder.templatecreator.validation.Validator;
import oracle.as.assemblybuilder.templatecreator.validation.ValidatorFactory;
import oracle.install.ovm.plugin.crs.validator.CRSBaseImageValidator;
import oracle.install.ovm.plugin.sidb.validator.DBBaseImageValidator;
import oracle.install.ovm.plugin.sidb.validator.DBPackagerValidator;

import org.junit.jupiter.api.Test;

class ValidatorsTest {
    private static Appliance appliance(boolean asm) throws Exception {
        Properties p = new Properties();
        p.setProperty("sys.OS_RELEASE_NUMBER", "5");
        p.setProperty("sys.DB_USING_ASM", Boolean.toString(asm));
        p.setProperty("sys.DB_VERSION", "11.2.0.4");
        p.setProperty("sys.OS_BIT_ARCHITECTURE", "x86_64");
        return LocalAssemblyHost.applianceFrom("SIDB", p, null);
    }

    /**
     * Shortcut that runs the single-instance database checks.
     */
    private static List<String> checks(Appliance a) {
        return checks(new DBBaseImageValidator(), a);
    }

    /**
     * Builds a context that hands the plugin the given appliance and a local validator factory,
     * then lists each validator's description in the order getValidators returns them.
     */
    private static List<String> checks(BaseImageValidationPlugin plugin, Appliance a) {
        ValidatorFactory f = new LocalAssemblyHost.LocalValidatorFactory();
        ValidationContext vc = new ValidationContext() {
            @Override
            public Appliance getAppliance() {
                return a;
            }

            @Override
            public ValidatorFactory getValidatorFactory() {
                return f;
            }
        };
        return plugin.getValidators(vc).stream().map(Validator::getDescription)
            .collect(Collectors.toList());
    }

    @Test
    void baseImageChecksComeFromTheReleaseSectionOfThePrereqFile() throws Exception {
        // Without ASM there are exactly three checks, two kernel settings and one package, and the
        // test name ties them to the release section of the prerequisite file.
        assertEquals(List.of("kernel fs.file-max 1", "kernel net.ipv4.ip_local_port_range 1 2",
            "package binutils 2.17"), checks(appliance(false)));
    }

    @Test
    void asmConditionAddsItsPackages() throws Exception {
        // With ASM the fourth check, at index 3, is the oracleasm package; its description ends in
        // a space where binutils has a version number.
        assertEquals("package oracleasm ", checks(appliance(true)).get(3));
    }

    @Test
    void clusterOnAFileSystemAddsTheOcfs2PackagesAndOnAsmTheAsmOnes() throws Exception {
        // The same Properties object is reused, and only the storage type changes between the two
        // appliances, so the one differing package comes from that setting alone.
        Properties p = new Properties();
        p.setProperty("sys.OS_RELEASE_NUMBER", "5");
        p.setProperty("sys.CRS_STORAGE_TYPE", "FS");
        p.setProperty("sys.CRS_VERSION", "11.2.0.3");
        p.setProperty("sys.OS_BIT_ARCHITECTURE", "ocfs2test");
        assertEquals(List.of("package binutils 2.17", "package ocfs2-tools "),
            checks(new CRSBaseImageValidator(), LocalAssemblyHost.applianceFrom("CRS", p, null)));
        p.setProperty("sys.CRS_STORAGE_TYPE", "ASM");
        assertEquals(List.of("package binutils 2.17", "package oracleasm "),
            checks(new CRSBaseImageValidator(), LocalAssemblyHost.applianceFrom("CRS", p, null)));
    }

    @Test
    void packagerPassesOtherTypesAndNeedsHomeForDatabases() throws Exception {
        Appliance a = appliance(false);
        // A type other than a database passes even though the appliance has no ORACLE_HOME set.
        a.setType("web");
        assertTrue(new DBPackagerValidator().isPackageable(a).isValid());
        a.setType("sidb");
        ValidationResult r = new DBPackagerValidator().isPackageable(a);
        assertFalse(r.isValid());
        // The message names the missing property and the appliance name, SIDB, which was the first
        // argument to applianceFrom.
        assertEquals("The property ORACLE_HOME of appliance SIDB is not set.", r.getMessage());
    }
}
