/*
 * Posts the workload-management alert events (compliance, memory-pressure risk, state, check-log)
 * to the cluster's event system. An event is an AlertEvent map whose keys are the AlertEventKeys'
 * texts; EVENT_TYPE holds one of the EventTypes' names.
 */
package oracle.wlm.dbwlm.event;

/** Poster of alert events. */
public interface WLMEventManager
{
    /** Keys of an alert event's map. */
    enum AlertEventKeys
    {
        EVENT_TYPE("EVENT_TYPE"), NAME("NAME"), KEY("KEY"), STATE("STATE"), SERVER_POOL("SERVER_POOL"),
        VERSION("VERSION"), TIMESTAMP("TIMESTAMP");

        private final String m_key;

        AlertEventKeys(String key) { m_key = key; }

        /** The key's text in the event map. */
        public String getKey() { return m_key; }
    }

    /** Kinds of alert events. */
    enum EventTypes { QOSM_COMPLIANCE, QOSM_MPA_RISK, QOSM_STATE, QOSM_CHECK_LOG }

    /** States a state event reports. */
    enum WLMState { EXCEPTION_DISABLED }

    /** Posts an event. */
    void post(AlertEvent evtData);

    /** Releases the event system connection. */
    void destroy();
}
