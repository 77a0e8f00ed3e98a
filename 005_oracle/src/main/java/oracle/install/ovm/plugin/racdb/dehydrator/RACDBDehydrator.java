/*
 * Dehydrates a RAC database as a single appliance by running a CRS dehydrator and a DB dehydrator
 * against one shared package definition builder. After initialize passes the progress manager
 * factory to both, dehydrate sets appliance and package versions and lets each sub-dehydrator
 * contribute. It then sets resource requirements and builds the package definition. It finishes by
 * capturing OCM configuration from both components' CCR directories and the OUI central inventory.
 */
package oracle.install.ovm.plugin.racdb.dehydrator;

import java.io.InputStream;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.attributes.ResourceRequirement;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.metadata.packages.FileSet;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinition;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinitionBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.crs.dehydrator.CRSDehydrator;
import oracle.install.ovm.plugin.crs.dehydrator.CRSParameterBean;
import oracle.install.ovm.plugin.sidb.dehydrator.DBDehydrator;
import oracle.install.ovm.plugin.sidb.dehydrator.DBParameterBean;

public class RACDBDehydrator implements Dehydrator {

    public static final String SCRIPTS_ROOT = "scripts/plugin/db/";
    private static final int APPLIANCE_VERSION_MAJOR = 1;
    private static final int APPLIANCE_VERSION_MINOR = 0;
    private static final int APPLIANCE_VERSION_REVISION = 0;
    private static final int PACKAGEDEF_VERSION_MAJOR = 1;
    private static final int PACKAGEDEF_VERSION_MINOR = 0;
    private static final int PACKAGEDEF_VERSION_REVISION = 0;
    private Logger logger = null;
    private boolean initialized = false;
    /**
     * Created once in the constructor and handed out by getRACDBParameterBean, so callers share
     * this one instance.
     */
    private final RACDBParameterBean racdbParameter;

    private UtilFactory utilFactory;
    /**
     * Set at the start of dehydrate; createAppliance, createResource and the OCM/OUI steps all
     * depend on it being assigned first.
     */
    private Appliance appliance;
    /**
     * Shared builder that both sub-dehydrators and createPackageDefinition write into before it is
     * built.
     */
    private PackageDefinitionBuilder packageBuilder;
    private CRSDehydrator crsDehydrator;
    private DBDehydrator dbDehydrator;
    public static final Object[] emptyArgs = new Object[0];

    public RACDBDehydrator(UtilFactory utilFactory) {
        this.logger = LoggerFactory.getLogger();
        this.racdbParameter = new RACDBParameterBean();
        this.utilFactory = utilFactory;
        this.crsDehydrator = new CRSDehydrator(utilFactory, false);
        this.dbDehydrator = new DBDehydrator(utilFactory, false);
    }

    /**
     * Must be called before dehydrate; otherwise checkInitialized throws IllegalStateException.
     */
    public void initialize(ProgressManagerFactory progressManagerFactory) {
        this.crsDehydrator.initialize(progressManagerFactory);
        this.dbDehydrator.initialize(progressManagerFactory);
        this.initialized = true;
    }

    public void dehydrate(DehydrateContext context) throws Exception {

        checkInitialized();
        appliance = context.getOrCreateRootAppliance();
        appliance.setVersion(APPLIANCE_VERSION_MAJOR, APPLIANCE_VERSION_MINOR,
                             APPLIANCE_VERSION_REVISION);
        packageBuilder = appliance.getPackageDefinitionBuilder();
        packageBuilder.setVersion(PACKAGEDEF_VERSION_MAJOR,
                                  PACKAGEDEF_VERSION_MINOR,
                                  PACKAGEDEF_VERSION_REVISION);
        // CRS runs before DB, so both contribute to the same builder in that order.
        crsDehydrator.dehydrate(context, packageBuilder);
        dbDehydrator.dehydrate(context, packageBuilder);
        createAppliance();
        // The package definition is built only after both sub-dehydrators have written to the
        // builder.
        appliance.setPackageDefinition(packageBuilder.build());
        // OCM runs after the sub-dehydrators because it reads the CCR directory paths from their
        // parameter beans.
        dehydrateOcm();
        dehydrateOui();
        
    }

    /**
     * Clears existing requirements first so only these stand: 1000 MHz CPU, one CPU and 4 * 1024 =
     * 4096 MB of memory.
     */
    void createAppliance() {
        appliance.clearResourceRequirements();
        appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.CPU_MHZ, 1000);
        appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.NUMBER_CPUS, 1);
        appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 4 * 1024);
        appliance.setScalabilityInfo(1, 1, 999, 999);
    }

    /**
     * Copies each system and user file set from the CRS package definition, then from the DB one,
     * into the shared builder under the same local id, root and excludes.
     */
    void createPackageDefinition() {
        final PackageDefinition crsPackageDefinition =
            crsDehydrator.getCRSPackageDefinition();
        final PackageDefinition dbPackageDefinition =
            dbDehydrator.getDBPackageDefinition();
        Map<String, FileSet> crsSystemDefinitions =
            crsPackageDefinition.getSystemDefinitions();
        Map<String, FileSet> crsUserDefinitions =
            crsPackageDefinition.getUserDefinitions();
        Map<String, FileSet> dbSystemDefinitions =
            dbPackageDefinition.getSystemDefinitions();
        Map<String, FileSet> dbUserDefinitions =
            dbPackageDefinition.getUserDefinitions();
        for (String localId : crsSystemDefinitions.keySet()) {
            FileSet fileset = crsSystemDefinitions.get(localId);
            packageBuilder.setSystemDefinition(localId, fileset.getRoot(),
                                               fileset.getExcludes());
        }
        for (String localId : crsUserDefinitions.keySet()) {
            FileSet fileset = crsUserDefinitions.get(localId);
            packageBuilder.setUserDefinition(localId, fileset.getRoot(),
                                             fileset.getExcludes());
        }

        for (String localId : dbSystemDefinitions.keySet()) {
            FileSet fileset = dbSystemDefinitions.get(localId);
            packageBuilder.setSystemDefinition(localId, fileset.getRoot(),
                                               fileset.getExcludes());
        }
        for (String localId : dbUserDefinitions.keySet()) {
            FileSet fileset = dbUserDefinitions.get(localId);
            packageBuilder.setUserDefinition(localId, fileset.getRoot(),
                                             fileset.getExcludes());
        }
    }

    private void dehydrateOcm() throws PluginException {
        try{
            CRSParameterBean crsParameter = crsDehydrator.getCRSParameterBean();
            DBParameterBean dbParameter = dbDehydrator.getDBParameterBean();
            String crsCcrDir=crsParameter.getCcrDirPath();
            String dbCcrDir=dbParameter.getCcrDirPath();
            // A null or empty CRS CCR directory means only the DB directory is passed; otherwise
            // both go, CRS first.
            if (crsCcrDir == null || crsCcrDir.length() == 0) {
            utilFactory.getOcmUtil().dehydrateOcmConfig(appliance, new String[] { dbCcrDir });
             }
             else {
            String[] ccrDirPaths = new String[] {crsCcrDir,dbCcrDir};
            utilFactory.getOcmUtil().dehydrateOcmConfig(appliance,ccrDirPaths);
             }
         } catch (IntrospectorException e) {
          // Any IntrospectorException from the OCM step is rethrown as a PluginException with code
          // OAB-100106.
          throw PluginExceptionUtil.genPluginException("OAB-100106", e);
         }
    }

    private void dehydrateOui() throws PluginException {
            try {
            utilFactory.getOuiUtil().dehydrateOuiCentralInventory(appliance);
            } catch (IntrospectorException e) {
            // OUI inventory failures become a PluginException with code OAB-100107.
            throw PluginExceptionUtil.genPluginException("OAB-100107", e);
           }
       }

    /**
     * Loads the script from the classpath under SCRIPTS_ROOT, e.g. "db-startup.sh.db" becomes
     * "scripts/plugin/db/db-startup.sh.db", and registers it on the appliance under the given
     * name.
     */
    private ContentResource createResource(String name, String resource) {
        InputStream stream =
            this.getClass().getClassLoader().getResourceAsStream(SCRIPTS_ROOT +
                                                                 resource);
        return appliance.createContentResource(name, stream);
    }

    void generateDeploymentScripts() throws PluginException {
        createResource("db-startup.sh", "db-startup.sh.db");
    }

    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(Messages.getMessage("OAB-107002"));
        }
    }

    public RACDBParameterBean getRACDBParameterBean() {
        return this.racdbParameter;
    }

}
