/*
 * Lets the framework find the RACDB plugin by name and locate its install home.
 */
package oracle.install.ovm.plugin.racdb.introspector;

import java.util.Map;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPluginLocator;

public class RACDBIntrospectorPluginLocator implements IntrospectorPluginLocator {
    public RACDBIntrospectorPluginLocator() {
    }

    public String getPluginOrExtensionName() {
        return RACDBIntrospector.PLUGIN_NAME;
    }

    public String getProductInstallHome(Map<String, JobParameter> jobParameterMap) {
        // Throws NullPointerException if no "dbHome" parameter is present in the map.
        return jobParameterMap.get("dbHome").getValue();
    }
}
