/*
 * Registers the CRS plugin with the assembly builder introspection framework. It exposes the
 * plugin's name, descriptions and icon, declares the two job parameters a run accepts, and creates
 * the dehydrator and rehydrator that do the actual work. The factory and bindings builder given to
 * the constructor are passed straight to those objects. initialize must be called with a non-null
 * builder before getJobParameters, which depends on that builder.
 */
package oracle.install.ovm.plugin.crs.introspector;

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
import oracle.install.ovm.plugin.crs.dehydrator.CRSDehydrator;
import oracle.install.ovm.plugin.crs.rehydrator.CRSRehydrator;

public class CRSIntrospector implements IntrospectorPlugin
{
  private static final Logger          logger             = LoggerFactory.getLogger();
                         
  public static final String           PLUGIN_NAME        = "CRS";

  /**
   * These message texts are looked up once, when the class is loaded, not on each call.
   */
  public static final String           PLUGIN_LONG_NAME   = Messages.getMessage("OAB-110004");
  
  public static final String           PLUGIN_DESCRIPTION = Messages.getMessage("OAB-110005");
  
  public static final String           PLUGIN_ICON_RESOURCE = "oracle/install/ovm/plugin/common/resource/images/component_db.png";

  /**
   * Keys under which the clusterware home path and the optional sudo password are declared as job
   * parameters.
   */
  public static final String           KEY_ORACLE_HOME    = "crsHome";
  
  public static final String           KEY_SUDO_PASSWORD  = "sudoPassword";

  public static Object                 emptyArgs;
  
  private JobParameterBuilder          jobParameterBuilder;

  private boolean                      initialized        = false;

  private UtilFactory                  utilFactory;
  private BindingsMapBuilder           bindingsMapBuilder;
  
  /**
   * @param utilFactory
   * @param bindingsMapBuilder
   */
  public CRSIntrospector(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder)
  {
    this.utilFactory = utilFactory;
    this.bindingsMapBuilder = bindingsMapBuilder;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin#getName()
   */
  @Override
  public String getName()
  {
    return PLUGIN_NAME;
  }

  @Override
  public void initialize(JobParameterBuilder jobParameterBuilder)
  {
    // A null builder is rejected with IllegalArgumentException, and the plugin's state stays
    // unchanged.
    if (jobParameterBuilder == null)
    {
      throw new IllegalArgumentException(Messages.getMessage("OAB-107003"));
    }

    this.jobParameterBuilder = jobParameterBuilder;

    this.initialized = true;

    logger.log(Level.FINE, "initialized");
  }

  @Override
  public List<JobParameter> getJobParameters()
  {
    List<JobParameter> params = new ArrayList<JobParameter>();

    // The single builder is reused for both parameters. Each setter overwrites the previous
    // parameter's value before build(), so every property must be set again for the second
    // parameter. The home parameter is required and typed PATH.
    jobParameterBuilder.setName(KEY_ORACLE_HOME);
    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110006"));
    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110006"));
    jobParameterBuilder.setRequired(true);
    jobParameterBuilder.setValueType(JobParameter.ValueType.PATH);

    params.add(jobParameterBuilder.build());
    
    // The sudo password parameter is optional and typed PASSWORD.
    jobParameterBuilder.setName(KEY_SUDO_PASSWORD);
    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110007"));
    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110008"));
    jobParameterBuilder.setRequired(false);
    jobParameterBuilder.setValueType(JobParameter.ValueType.PASSWORD);
  
    params.add(jobParameterBuilder.build());

    return params;
  }

  @Override
  public Dehydrator createDehydrator()
  {
    // Each call returns a new dehydrator that shares the injected UtilFactory.
    return new CRSDehydrator(utilFactory);
  }

  @Override
  public Rehydrator createRehydrator()
  {
    // Each call returns a new rehydrator built from the same factory and bindings map builder
    // passed to the constructor.
    return new CRSRehydrator(utilFactory, bindingsMapBuilder);
  }

  @Override
  public String getDescription()
  {
    return PLUGIN_DESCRIPTION;
  }

  @Override
  public ImageIcon getIcon()
  {
    // The icon is loaded from the classpath through the plugin's own class loader each time this
    // method is called.
    return new ImageIcon(getClass().getClassLoader().getResource(PLUGIN_ICON_RESOURCE));
  }

  @Override
  public String getLongName()
  {
    return PLUGIN_LONG_NAME;
  }

}
