/*
 * Publishes WLM alert events by feeding text to a long-running evmpost process under
 * ORACLE_HOME/bin, started with -c. DaemonHelper launches the process on the first post, and each
 * event is written to its stdin in the line-based key='value' form built by getEventAsString. Any
 * IOException kills the process and clears the helper, so the next post starts a fresh one;
 * destroy stops it the same way. The same two config flags as the clsce variant choose which
 * events are sent.
 */
package oracle.wlm.dbwlm.event;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.helpers.DaemonHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;

public class WLMEventManagerEVMPostImpl implements WLMEventManager {

	private final List<String> s_command;

	private DaemonHelper m_evmpostDH;
	private TestHookDispatcher m_testHookDispatcher;
	private final boolean m_postCheckLogEvent;
	private final boolean m_postRegularEvents;
	private final Logger m_logger;

	public WLMEventManagerEVMPostImpl(WLMInstanceContext ctx) {
		m_logger = (Logger) ctx.getLogger();
		m_postCheckLogEvent = Boolean.parseBoolean(ctx.getInitialConfig().get("oracle.wlm.dbwlm.event.post_check_log"));
		m_postRegularEvents = Boolean.parseBoolean(ctx.getInitialConfig().get("oracle.wlm.dbwlm.event.post_regular_events"));
		m_testHookDispatcher = ctx.getTestHookDispatcher();
		
		final String fname = System.getenv("ORACLE_HOME")+ System.getProperty("file.separator") + "bin" + System.getProperty("file.separator") + "evmpost";
		final File f = new File(fname);
		// The command is built once here, with the evmpost path resolved against ORACLE_HOME at
		// construction time.
		s_command = new ArrayList<String>(Arrays.asList(new String[] {f.getAbsolutePath(), "-c"}));

	}

	synchronized public void post(AlertEvent evtData) {
		try {
			m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_post_1, this, new Object[0]);
			if (m_evmpostDH == null) {
				m_evmpostDH = new DaemonHelper(m_logger);
				m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_post_2, this, new Object[] {m_evmpostDH});

				// The helper is assigned before exec, so if exec throws IOException the catch
				// block still finds it and destroys it.
				m_evmpostDH.exec(s_command);
			}

			m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_post_3, this, new Object[0]);
			if (m_postRegularEvents) {
				m_evmpostDH.sendStdin(getEventAsString(evtData));
			}

			m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_post_4, this, new Object[0]);			
			if (m_postCheckLogEvent) {
				m_evmpostDH.sendStdin(getEventAsString(EventHelper.newCheckLogEvent()));
			}
		} catch (IOException ioe) {
			m_logger.log(Level.WARNING, 
						"Unable to post event using evmpost. evmpost will be restarted on the next cycle. " +
						ioe.getMessage(), ioe);
			// we had a problem here, kill evmpost, it will be restarted on the next loop
			if (m_evmpostDH != null) {
				m_evmpostDH.destroy();
				m_evmpostDH = null;
			}
		}
	}

	private String getEventAsString(AlertEvent evtData) {
		// Example: type T with data keys A=1 and B=2 gives
		// "T\nORACLE_CLUSTERWARE.SUBCOMPONENT='QOSM'\nA='1',B='2'\n"; pair order follows keySet
		// iteration.
		StringBuilder sb = new StringBuilder(200);
		// do the event type first
		sb.append(evtData.get(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey())).append("\n");
		// append the WLM-specific info
		sb.append("ORACLE_CLUSTERWARE.SUBCOMPONENT").append("='");
		sb.append("QOSM").append("'\n");
		for (String key : evtData.keySet()) {
			if (!key.equals(WLMEventManager.AlertEventKeys.EVENT_TYPE.getKey())) {
				sb.append(key).append("='").append(evtData.get(key));
				sb.append("',");
			}
		}
		// Removes the comma after the last pair; with no data keys it removes the newline after
		// 'QOSM' instead, which the next line puts back.
		sb.deleteCharAt(sb.length()-1);
		sb.append("\n");
		return sb.toString();
	}

	synchronized public void destroy() {
		m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_destroy_1, this, new Object[0]);

		if (m_evmpostDH != null) {
			m_evmpostDH.destroy();
			m_evmpostDH = null;
		}
		
		m_testHookDispatcher.invoke(TestHookLocation.WLMEventManagerEVMPostImpl_destroy_2, this, new Object[0]);
	}

}
