/* The migration framework's trigger helper, written from its callers: holds the dialect's trigger
   context. */
package oracle.dbtools.migration.parser.helper;

/** Holds the trigger context of a translation. */
public class TriggerHelper {
    private ITriggerContext triggerContext;

    public ITriggerContext getTriggerContext() {
        return triggerContext;
    }

    public void setTriggerContext(ITriggerContext triggerContext) {
        this.triggerContext = triggerContext;
    }
}
