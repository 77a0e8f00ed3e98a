/*
 * The event the rules engine publishes to its auto-action subscribers when a cycle has produced a
 * complete analysis and status: it carries the event's type (ACTION, actions may be taken).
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

    private final EventType m_type;

    public AutoActionEvent(EventType type)
    {
        m_type = type;
    }

    /** @return the event's type, for the subscribers */
    public EventType getEventType()
    {
        return m_type;
    }
}
