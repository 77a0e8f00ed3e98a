/*
 * Publishes WLM alert events through the clsce cluster events API. The ClusterEvents handle is
 * created lazily on the first post and dropped whenever publishing fails, so the next post
 * rebuilds it. post and destroy are synchronized so creation and reset never interleave. Two
 * config flags decide whether the event itself, a check-log event, both or neither go out on each
 * post.
 */
package oracle.wlm.dbwlm.event;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.clsce.ClusterEvents;
import oracle.clsce.ClusterEventsException;
import oracle.clsce.Event;
import oracle.clsce.impl.ClusterEventsNative;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;

/**
 * Implement publishing events through clsce (cluster major version 12)
 */
public class WLMEventManagerClsceImpl implements WLMEventManager {

	private final boolean m_postCheckLogEvent;
	private final boolean m_postRegularEvents;
	private final Logger m_logger;
	private ClusterEvents m_eventsManager;
	private TestHookDispatcher m_testHookDispatcher;
	
	public WLMEventManagerClsceImpl(WLMInstanceContext ctx) {
		m_logger = (Logger) ctx.getLogger();
		// Boolean.parseBoolean gives false for a missing (null) or any non-"true" value, so each
		// kind of event stays off unless configured as true.
		m_postCheckLogEvent = Boolean.parseBoolean(ctx.getInitialConfig().get("oracle.wlm.dbwlm.event.post_check_log"));
		m_postRegularEvents = Boolean.parseBoolean(ctx.getInitialConfig().get("oracle.wlm.dbwlm.event.post_regular_events"));
		m_testHookDispatcher = ctx.getTestHookDispatcher();
	}
	
	@Override
	synchronized public void post(AlertEvent evtData) {
		try {
			if (null == m_eventsManager) {
				m_eventsManager = new ClusterEventsNative(0);
			}

			m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerClsceImpl_post_1, this, new Object[0]);

			if (m_postRegularEvents) {
				// The regular event goes out before the check-log event; if this publish throws,
				// the check-log publish for this call is skipped.
				m_eventsManager.publish(convertAlertEvent(evtData), 2);
			}
			if (m_postCheckLogEvent) {
				m_eventsManager.publish(convertAlertEvent(EventHelper.newCheckLogEvent()), 2);
			}

		} catch (ClusterEventsException cee) {
			m_logger.log(Level.WARNING, 
					"Unable to post event using clsce. clsce will be restarted on the next cycle. " +
					cee.getMessage(), cee);
			// Set the event manager to null.  This will force us to try and initialize it again on the next loop.
			m_eventsManager = null;
		}
	}

	@Override
	synchronized public void destroy() {
		m_eventsManager = null;
		
		m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerClsceImpl_destroy_1, this, new Object[] {m_eventsManager});
	}
	
	private Event convertAlertEvent(AlertEvent event) throws ClusterEventsException {
		// The event type entry becomes the clsce Event name; every other key is copied as event
		// data, and the subcomponent is added as a property.
		Event evt = new Event(event.get(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey()));
		// append the WLM-specific info
		evt.setProperty("ORACLE_CLUSTERWARE.SUBCOMPONENT", "QOSM");
		for (String key : event.keySet()) {
			if (!key.equals(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey())) {
				evt.setData(key, event.get(key));	
			}
		}
		return evt;
	}
}
