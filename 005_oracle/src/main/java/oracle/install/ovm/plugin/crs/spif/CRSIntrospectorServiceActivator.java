/*
 * Plugs CRS support into the service framework: start looks up the UtilFactory service, builds a
 * CRSIntrospector from it plus a fresh bindings map builder, registers it as an
 * IntrospectorPlugin, then registers a CRSBaseImageValidator as a BaseImageValidationPlugin. Both
 * registration handles are kept in fields so stop can withdraw them. stop only unregisters handles
 * that were set, which covers a start that failed before reaching the second registration.
 */
package oracle.install.ovm.plugin.crs.spif;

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
import oracle.install.ovm.plugin.crs.introspector.CRSIntrospector;
import oracle.install.ovm.plugin.crs.validator.CRSBaseImageValidator;

/**
 * Service activator for the CRS plugins. start registers the CRS introspector and the CRS base image
 * validator as services with the plugin framework.
 * 
 * stop service to stop the service execution
 * 
 */
public class CRSIntrospectorServiceActivator implements ServiceActivator {
    
    private static final Logger logger = LoggerFactory.getLogger();
    
    /** CRS Introspector Plugin Registration */
    private ServiceRegistration registration = null;
    /** CRS Base Image Validation Plugin Registration */
    private ServiceRegistration baseImageValidation = null;
    
    /**
     * This method registers CRSIntrospector with the Oracle VM plugin framework To start OVM service, method registerService(serviceName, serviceObject) needs to be invoked. In our case, serviceName is IntrospectorPlugin.class and serviceObject is CRSIntrospector object.
     * It also registers CRSBaseImageValidator as a BaseImageValidationPlugin.
     */
    @Override
    public void start(final ServiceContext context) throws Exception {
        
        // The UtilFactory has to be obtained from the framework before the introspector is built,
        // because it is passed to the CRSIntrospector constructor.
        ServiceReference utilFactoryReference = context.getServiceReference(UtilFactory.class.getName());
        UtilFactory utilFactory = (UtilFactory) context.getService(utilFactoryReference);
        
        // A new factory is made on each start and used once, to give the introspector its own
        // bindings map builder.
        BindingsMapBuilderFactory bindingsMapBuilderFactory = new BindingsMapBuilderFactoryImpl();
        /** CRS Introspector plugin */
        CRSIntrospector crsIntrospector = new CRSIntrospector(utilFactory, bindingsMapBuilderFactory.createBindingsMapBuilder());
        // Services are registered under the interface's class name, so consumers find the
        // introspector by looking up IntrospectorPlugin.class.getName().
        registration = context.registerService(IntrospectorPlugin.class.getName(), crsIntrospector);
        logger.log(Level.FINE, "Registered CRS Introspector Plugin as a service.");
        /** CRS Base Image plugin handle the base image validations */
        CRSBaseImageValidator crsBaseImageValidator = new CRSBaseImageValidator();
        // If this registration throws, the introspector stays registered while baseImageValidation
        // remains null, a case stop allows for.
        baseImageValidation = context.registerService(BaseImageValidationPlugin.class.getName(), crsBaseImageValidator);
        logger.log(Level.FINE, "Registered CRS Base Image Validation Plugin as a service.");
    }
    
    /**
     * This method unregisters the CRS plugins from the framework
     */
    @Override
    public void stop(final ServiceContext context) throws Exception {
        // Null means start never reached this registration, so there is nothing to withdraw.
        if (registration != null) {
            registration.unregister();
        }
        if (baseImageValidation != null) {
            baseImageValidation.unregister();
        }
    }
}
