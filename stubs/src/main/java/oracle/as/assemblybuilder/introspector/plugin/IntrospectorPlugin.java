/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin;

import java.util.List;

import javax.swing.ImageIcon;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;

/** A plug-in that captures (dehydrates) and restores (rehydrates) one kind of product. */
public interface IntrospectorPlugin {
    /** The short name. */
    String getName();

    /** The long name. */
    String getLongName();

    /** The description. */
    String getDescription();

    /** The icon. */
    ImageIcon getIcon();

    /** Hands in the host's parameter builder. */
    void initialize(JobParameterBuilder jobParameterBuilder);

    /** The parameters a capture job needs. */
    List<JobParameter> getJobParameters();

    /** A new dehydrator. */
    Dehydrator createDehydrator();

    /** A new rehydrator. */
    Rehydrator createRehydrator();
}
