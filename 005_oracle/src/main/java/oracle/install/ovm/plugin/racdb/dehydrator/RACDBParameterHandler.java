/*
 * Fills a RACDBParameterBean with a minimum memory size resolved through an external command
 * caller. One constructor creates a default ExternalCommandCallerImpl; the other accepts any
 * caller, so a different implementation can stand in.
 */
package oracle.install.ovm.plugin.racdb.dehydrator;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.install.ovm.plugin.common.util.ExternalCommandCaller;
import oracle.install.ovm.plugin.common.util.ExternalCommandCallerImpl;
import oracle.install.ovm.plugin.common.util.MinimumMemoryResolver;
import oracle.install.ovm.plugin.common.util.PluginException;

class RACDBParameterHandler {

    private RACDBParameterBean racdbParameter;
    private ExternalCommandCaller caller;
    private Logger logger;

    RACDBParameterHandler(RACDBParameterBean racdbParameter, Logger logger) {
        this.racdbParameter = racdbParameter;
        this.logger = logger;
        this.caller = new ExternalCommandCallerImpl();
    }

    /**
     * Lets the command caller be supplied instead of built, so resolution can run against another
     * ExternalCommandCaller.
     */
    RACDBParameterHandler(RACDBParameterBean racdbParameter, ExternalCommandCaller caller, Logger logger) {
        this.racdbParameter = racdbParameter;
        this.caller = caller;
        this.logger = logger;
    }

    void resolveAndValidate() throws PluginException {
        // Overwrites the bean's memsize with whatever MinimumMemoryResolver returns through the
        // caller; any PluginException it raises propagates.
        this.racdbParameter.setMemsize(new MinimumMemoryResolver(new String(), logger).resolve(caller));
    }
}
