/* The job of one configuration tool (assistant) of a home. */
package oracle.install.driver.oui;

import oracle.install.commons.util.progress.Job;
import oracle.sysman.emCfg.common.IMicroStepStateReference;

/** One configuration tool run; its id is the tool's name. */
public class ConfigAssistantJob extends Job {
    private final boolean required;

    /** The job of a tool (the tool's state reference is not kept: nothing reads it). */
    public ConfigAssistantJob(String pluginId, String displayName, IMicroStepStateReference tool, boolean required) {
        super(pluginId, displayName);
        this.required = required;
    }

    /** Whether the setup needs this tool to succeed. */
    public boolean isRequired() {
        return required;
    }
}
