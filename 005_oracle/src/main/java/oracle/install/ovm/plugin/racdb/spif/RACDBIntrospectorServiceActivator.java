/*
 * Plugs the RAC DB support into the service framework. On start, it looks up the UtilFactory
 * service in the context and builds a RACDBIntrospector around it with a new BindingsMapBuilder.
 * It registers that introspector as an IntrospectorPlugin, then registers a
 * RACDBBaseImageValidator as a BaseImageValidationPlugin. Both ServiceRegistration handles are
 * kept in fields, and stop unregisters each registration that is present.
 */
package oracle.install.ovm.plugin.racdb.spif;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;
import oracle.as.assemblybuilder.spif.ServiceReference;
import oracle.as.assemblybuilder.spif.ServiceRegistration;
import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilderFactory;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilderFactoryImpl;
import oracle.install.ovm.plugin.racdb.introspector.RACDBIntrospector;
import oracle.install.ovm.plugin.racdb.validator.RACDBBaseImageValidator;

public class RACDBIntrospectorServiceActivator implements ServiceActivator{
    private static final Logger logger = LoggerFactory.getLogger();
    /**
     * This stays null until start has registered the introspector, and stop relies on that to
     * decide whether to unregister.
     */
    private ServiceRegistration registration = null;
    private ServiceRegistration baseImageValidations = null;

    public RACDBIntrospectorServiceActivator() {
        super();
    }
    
    public void start(ServiceContext context) throws Exception{
        // A UtilFactory must already be registered under its class name. The cast assumes the
        // service returned implements UtilFactory.
        ServiceReference utilFactoryReference = context.getServiceReference(UtilFactory.class.getName());
        UtilFactory utilFactory = (UtilFactory) context.getService(utilFactoryReference);
        // A new factory, and with it a new builder, is made on each start, so the introspector
        // does not share a builder with any other plugin.
        BindingsMapBuilderFactory bindingsMapBuilderFactory = new BindingsMapBuilderFactoryImpl();
        RACDBIntrospector racdbIntrospector = new RACDBIntrospector(utilFactory, bindingsMapBuilderFactory.createBindingsMapBuilder());
        registration = context.registerService(IntrospectorPlugin.class.getName(), racdbIntrospector);
        logger.log(Level.FINE, "Registered RAC DB Introspector Plugin as a service.");

        RACDBBaseImageValidator racdbBaseImagevalidator = new RACDBBaseImageValidator();
        baseImageValidations = context.registerService(BaseImageValidationPlugin.class.getName(), racdbBaseImagevalidator);
        logger.log(Level.FINE, "Registered RAC DB Base Image Validation Plugin as a service.");

    }

    public void stop(ServiceContext context) throws Exception{
        // The null check covers stop being called when start never ran, or failed before the
        // introspector was registered.
        if(registration != null){
            registration.unregister();  
        }
        if(baseImageValidations != null){
            baseImageValidations.unregister();
        }
    }

}
