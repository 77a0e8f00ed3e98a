/*
 * Presents the RACDB plugin to the assembly framework by joining a CRS introspector and a
 * single-instance DB introspector. The constructor builds both from the same util factory and
 * bindings builder. initialize hands the job parameter builder to each, and getJobParameters
 * merges their parameters. Dehydrators and rehydrators are created fresh on each call with the
 * shared util factory.
 */
package oracle.install.ovm.plugin.racdb.introspector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilder;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.crs.introspector.CRSIntrospector;
import oracle.install.ovm.plugin.racdb.dehydrator.RACDBDehydrator;
import oracle.install.ovm.plugin.racdb.rehydrator.RACDBRehydrator;
import oracle.install.ovm.plugin.sidb.introspector.DBIntrospector;

public class RACDBIntrospector implements IntrospectorPlugin {
    private static final Logger logger = LoggerFactory.getLogger();
    public static final String PLUGIN_NAME = "RACDB";
    /**
     * Long name and description are looked up from message resources once, when the class loads.
     */
    public static final String PLUGIN_LONG_NAME = Messages.getMessage("OAB-110009");
    public static final String PLUGIN_DESCRIPTION =
            Messages.getMessage("OAB-110010");
    public static final String PLUGIN_ICON_RESOURCE =
            "oracle/install/ovm/plugin/common/resource/images/component_db.png";
    public static Object emptyArgs;
    /**
     * Kept so the builder given to initialize stays available after both sub-introspectors receive
     * it.
     */
    private JobParameterBuilder jobParameterBuilder;
    private boolean initialized = false;
    private UtilFactory utilFactory;
    private BindingsMapBuilder bindingsMapBuilder;
    private CRSIntrospector crsIntrospector;
    private DBIntrospector dbIntrospector;

    public RACDBIntrospector(UtilFactory utilFactory,
        BindingsMapBuilder bindingsMapBuilder) {
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
        crsIntrospector = new CRSIntrospector(utilFactory, bindingsMapBuilder);
        dbIntrospector = new DBIntrospector(utilFactory, bindingsMapBuilder, false);
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public void initialize(JobParameterBuilder jobParameterBuilder) {
        // A null builder is rejected before any state changes, so neither sub-introspector is
        // initialized.
        if (jobParameterBuilder == null) {
            throw new IllegalArgumentException(Messages.getMessage("OAB-107003"));
        }
        this.jobParameterBuilder = jobParameterBuilder;
        crsIntrospector.initialize(jobParameterBuilder);
        dbIntrospector.initialize(jobParameterBuilder);
        this.initialized = true;
        logger.log(Level.FINE, "initialized");
    }

    public List<JobParameter> getJobParameters() {
        List<JobParameter> params = new ArrayList<JobParameter>();
        List<JobParameter> crsparams = new ArrayList<JobParameter>();
        List<JobParameter> dbparams = new ArrayList<JobParameter>();
        // The empty lists allocated above are replaced by the sub-introspectors' results; all CRS
        // parameters come before all DB parameters.
        crsparams = crsIntrospector.getJobParameters();
        dbparams = dbIntrospector.getJobParameters();
        params.addAll(crsparams);
        params.addAll(dbparams);
        return params;
    }

    public Dehydrator createDehydrator() {
        // Each call returns a new dehydrator, which still needs its own initialize before
        // dehydrate.
        return new RACDBDehydrator(utilFactory);
    }

    public Rehydrator createRehydrator() {
        return new RACDBRehydrator(utilFactory, bindingsMapBuilder);
    }

    public String getDescription() {
        return PLUGIN_DESCRIPTION;
    }

    public ImageIcon getIcon() {
        // The icon is loaded through the class loader; getResource returns null if the image is
        // not on the classpath.
        return new ImageIcon(this.getClass().getClassLoader().getResource(PLUGIN_ICON_RESOURCE));
    }

    public String getLongName() {
        return PLUGIN_LONG_NAME;
    }

}
