/*
 * Plugs the DB introspector and two DB validators into the service framework when the plugin
 * starts, and withdraws them when it stops. start fetches the shared UtilFactory service and
 * builds a DBIntrospector from it plus a fresh bindings-map builder. It then registers the
 * introspector, the packager validator and the base-image validator, each under its plugin
 * interface name. The three registration handles are kept in fields so that stop can unregister
 * exactly what start managed to register.
 */
package oracle.install.ovm.plugin.sidb.spif;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.packager.validation.PackagerValidationPlugin;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;
import oracle.as.assemblybuilder.spif.ServiceReference;
import oracle.as.assemblybuilder.spif.ServiceRegistration;
import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilderFactory;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilderFactoryImpl;
import oracle.install.ovm.plugin.sidb.introspector.DBIntrospector;
import oracle.install.ovm.plugin.sidb.validator.DBBaseImageValidator;
import oracle.install.ovm.plugin.sidb.validator.DBPackagerValidator;

public class DBIntrospectorServiceActivator implements ServiceActivator {

    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Each handle stays null until its registerService call returns, and stop's null checks rely
     * on this when start fails partway through.
     */
    private ServiceRegistration registration = null;
    private ServiceRegistration baseImageValidation = null;
    private ServiceRegistration packageValidation = null;

    public void start(ServiceContext context) throws Exception {
        final ServiceReference utilFactoryReference = context.getServiceReference(UtilFactory.class.getName());
        // The cast throws ClassCastException if the service found under the UtilFactory name is
        // some other type.
        UtilFactory utilFactory = (UtilFactory) context.getService(utilFactoryReference);

        final BindingsMapBuilderFactory bindingsMapBuilderFactory = new BindingsMapBuilderFactoryImpl();

        DBIntrospector dbIntrospector = new DBIntrospector(utilFactory, bindingsMapBuilderFactory.createBindingsMapBuilder());
        // The introspector is registered under the interface name rather than the implementation
        // class, matching how UtilFactory is looked up by its interface name above.
        registration = context.registerService(IntrospectorPlugin.class.getName(), dbIntrospector);
        logger.log(Level.FINE, "Registered DB Introspector Plugin as a service.");

        // Create a new instance of DBPackagerValidator
        DBPackagerValidator dbPackagerValidator = new DBPackagerValidator();

        packageValidation = context.registerService(PackagerValidationPlugin.class.getName(), dbPackagerValidator);

        logger.log(Level.FINE, "Registered DB Packager Validation Plugin as a service.");

        // Create a new instance of DBBaseImageValidator
        DBBaseImageValidator dbBaseImageValidator = new DBBaseImageValidator();

        baseImageValidation = context.registerService(BaseImageValidationPlugin.class.getName(), dbBaseImageValidator);

        logger.log(Level.FINE, "Registered DB Base Image Validation Plugin as a service.");
    }

    /**
     * Unregisters in the same order that start registered. Any handle that is still null because
     * start ended early is skipped.
     */
    public void stop(ServiceContext context) throws Exception {
        if (registration != null) {
            registration.unregister();
        }

        if (packageValidation != null) {
            packageValidation.unregister();
        }

        if (baseImageValidation != null) {
            baseImageValidation.unregister();
        }
    }

}
