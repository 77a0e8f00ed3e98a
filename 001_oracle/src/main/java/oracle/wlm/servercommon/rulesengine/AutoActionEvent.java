/*
 * The event the rules engine publishes to its auto-action subscribers when a cycle has produced a
 * complete analysis and status (type ACTION: actions may be taken).
 */
package oracle.wlm.servercommon.rulesengine;

/** Event of the rules engine for the automatic actions. */
public class AutoActionEvent
{
    /** Kinds of auto-action events. */
    public enum EventType
    {
        /** New recommendations are ready to act on. */
        ACTION
    }

    /** An event of the given type (ACTION, the only one). */
    public AutoActionEvent(EventType type)
    {
    }
}
