/*
 * Builds the alert events the WLM event code raises, each an AlertEvent over a read-only string
 * map keyed by WLMEventManager.AlertEventKeys. Every factory fills a fresh map through an
 * anonymous HashMap subclass whose instance initializer does the puts, then wraps it with
 * Collections.unmodifiableMap so the entries cannot be changed through that view. All but the test
 * event stamp the same version string and a timestamp from the shared s_tsf formatter, taken when
 * the factory runs.
 */
package oracle.wlm.dbwlm.event;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import oracle.wlm.rulefacts.Risk;

public class EventHelper
{
    /**
     * Name and key for events about the whole dbwlm component rather than one server pool.
     */
    private static final String    s_DBWLM_NAME     = "ora.dbwlm";
    private static final String    s_TEST_SYNC      = "TESTSYNC";
    private static final String    s_COMPLIANT      = "COMPLIANT";
    private static final String    s_NOT_COMPLIANT  = "NOT_COMPLIANT";
    /**
     * Shared by every factory for the TIMESTAMP entry; it starts as the default-locale date-time
     * format from DateFormat.getDateTimeInstance, cast to SimpleDateFormat so a pattern can be
     * applied, as the static block below does.
     */
    private static SimpleDateFormat s_tsf = ((SimpleDateFormat)DateFormat
            .getDateTimeInstance());

    static {
        s_tsf.applyPattern("EEE MMM dd HH:mm:ss.SSS z yyyy");
    }

    /**
     * Private, so no instance can be created from outside and callers use only the static
     * factories.
     */
    private EventHelper() {
        s_tsf.applyPattern("EEE MMM dd HH:mm:ss.SSS z yyyy");
    }

    public static AlertEvent newComplianceEvent(final String pool, boolean compliant)
    {
        return new AlertEvent(Collections.unmodifiableMap(new HashMap<String, String>() {
        // The serialVersionUID is declared because the anonymous class extends HashMap, which is
        // Serializable; the block after it is the initializer that fills the map.
        private static final long serialVersionUID = 1L; {
            put(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey(), WLMEventManager.EventTypes.QOSM_COMPLIANCE.name());
            put(WLMEventManager.AlertEventKeys.NAME.getKey(), pool);
            put(WLMEventManager.AlertEventKeys.KEY.getKey(), pool);
            // A compliance event has only two states: COMPLIANT when the flag is true,
            // NOT_COMPLIANT otherwise.
            put(WLMEventManager.AlertEventKeys.STATE.getKey(),
                    compliant ? s_COMPLIANT : s_NOT_COMPLIANT);
            put(WLMEventManager.AlertEventKeys.SERVER_POOL.getKey(), pool);
            put(WLMEventManager.AlertEventKeys.VERSION.getKey(), "11.2.0.2.0");
            put(WLMEventManager.AlertEventKeys.TIMESTAMP.getKey(), s_tsf.format(new Date()));
        }}));
    }

    public static AlertEvent newMPAEvent(final String pool, final String server, final Risk risk)
    {
        return new AlertEvent(Collections.unmodifiableMap(new HashMap<String, String>() {
        private static final long serialVersionUID = 1L; {
            put(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey(), WLMEventManager.EventTypes.QOSM_MPA_RISK.name());
            // NAME groups all MPA events of a pool while KEY adds the server, so pool p1 and
            // server s2 give NAME ora.mpa.p1 and KEY ora.mpa.p1.s2.
            put(WLMEventManager.AlertEventKeys.NAME.getKey(), "ora.mpa." + pool);
            put(WLMEventManager.AlertEventKeys.KEY.getKey(), "ora.mpa." + pool + "." + server);
            // risk must not be null, as toString is called on it.
            put(WLMEventManager.AlertEventKeys.STATE.getKey(), risk.toString());
            put(WLMEventManager.AlertEventKeys.SERVER_POOL.getKey(), pool);
            put(WLMEventManager.AlertEventKeys.VERSION.getKey(), "11.2.0.2.0");
            put(WLMEventManager.AlertEventKeys.TIMESTAMP.getKey(), s_tsf.format(new Date()));
        }}));
    }

    /** The same event, with the risk given by its name (GREEN, YELLOW, RED). */
    public static AlertEvent newMPAEvent(final String pool, final String server, final String risk)
    {
        return newMPAEvent(pool, server, Risk.valueOf(risk));
    }

    public static AlertEvent newStateEvent(final WLMEventManager.WLMState state)
    {
        return new AlertEvent(Collections.unmodifiableMap(new HashMap<String, String>() {
        private static final long serialVersionUID = 1L; {
            put(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey(), WLMEventManager.EventTypes.QOSM_STATE.name());
            // Unlike the pool events, the state event carries no SERVER_POOL entry.
            put(WLMEventManager.AlertEventKeys.NAME.getKey(), s_DBWLM_NAME);
            put(WLMEventManager.AlertEventKeys.KEY.getKey(), s_DBWLM_NAME);
            put(WLMEventManager.AlertEventKeys.STATE.getKey(), state.toString());
            put(WLMEventManager.AlertEventKeys.VERSION.getKey(), "11.2.0.2.0");
            put(WLMEventManager.AlertEventKeys.TIMESTAMP.getKey(), s_tsf.format(new Date()));
        }}));
    }
    
    public static AlertEvent newCheckLogEvent() {
        return new AlertEvent(Collections.unmodifiableMap(new HashMap<String, String>() {
            private static final long serialVersionUID = 1L; {
                // A check-log event has no STATE entry; only type, name, key, version and
                // timestamp are set.
                put(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey(), WLMEventManager.EventTypes.QOSM_CHECK_LOG.name());
                put(WLMEventManager.AlertEventKeys.NAME.getKey(), s_DBWLM_NAME);
                put(WLMEventManager.AlertEventKeys.KEY.getKey(), s_DBWLM_NAME);
                put(WLMEventManager.AlertEventKeys.VERSION.getKey(), "11.2.0.2.0");
                put(WLMEventManager.AlertEventKeys.TIMESTAMP.getKey(), s_tsf.format(new Date()));
            }}));
    }
    
    public static AlertEvent newTestEvent() {
        return new AlertEvent(Collections.unmodifiableMap(new HashMap<String, String>() {
           private static final long serialVersionUID = 1L; {
                // The test event holds only two entries, both TESTSYNC, with no version or
                // timestamp.
                put(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey(), EventHelper.s_TEST_SYNC);
                put(WLMEventManager.AlertEventKeys.NAME.getKey(), EventHelper.s_TEST_SYNC);
           }}));
    }
}
