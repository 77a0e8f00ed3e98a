/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.dehydrate): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.dehydrate;

import java.util.Map;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.progress.ProgressListener;

/** What a dehydrator gets from the host. */
public interface DehydrateContext {
    /** The job parameters by name. */
    Map<String, JobParameter> getJobParameterMap();

    /** Where progress goes. */
    ProgressListener getProgressListener();

    /** The appliance being captured, made on first call. */
    Appliance getOrCreateRootAppliance();
}
