/*
 * Routes java.util.logging records to a Swing log page through a single shared handler attached to
 * the root logger. publish queues each record that passes the "oracle.dbtools" logger's level,
 * then drains the queue on the event dispatch thread, either at once or through one pending
 * invokeLater task. Until a page is set, a DefaultLogger buffers records and replays them into the
 * first real page. LOCK guards all shared state.
 */
package oracle.dbtools.logging;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.utils.ExceptionHandler;

public class LogPaneHandler extends Handler {
	private static final Logger BASE_LOGGER = Logger.getLogger("oracle.dbtools");
	
	private static final Object LOCK = new Object();
	private static LogPaneHandler INSTANCE;
	private ILoggingPage _logPage = new DefaultLogger();
	private Class<ILoggingPage> _logpageClass;
	private Queue<LogRecord> m_records = new LinkedList<LogRecord>();
	private Runnable m_logRunner;
	
	private LogPaneHandler() {
		LogManager lm = LogManager.getLogManager();
		final Logger root = lm.getLogger("");
		// Attaching to the root logger means records from any logger that propagates to the root
		// reach publish.
		root.addHandler(this);
	}
	public static LogPaneHandler getInstance() {
		synchronized (LOCK) {
			if (INSTANCE == null) {
				INSTANCE = new LogPaneHandler();
			}
		}
		return INSTANCE;
	}
	public void close() throws SecurityException {
	}
	public void flush() {
	}
	public void publish(final LogRecord rec) {
		synchronized (LOCK) {
			// A record below the "oracle.dbtools" logger's level is dropped here, whichever logger
			// produced it.
			if (BASE_LOGGER.isLoggable(rec.getLevel())) {
				m_records.add(rec);
				if (SwingUtilities.isEventDispatchThread()) {
					logMessages();
				} else {
					// Deliver queued records on the event dispatch thread
					if (m_logRunner == null) {
						m_logRunner = new Runnable() {
							public void run() {
								synchronized (LOCK) {
									// Cleared before draining, so a record published after this
									// point schedules a new task.
									m_logRunner = null;
									logMessages();
								}
							}
						};
						SwingUtilities.invokeLater(m_logRunner);
					}
				}
			}
		}
	}
	public void setLogPage(ILoggingPage page) {
		synchronized (LOCK) {
			// Only the initial buffer replays its records; swapping one real page for another
			// carries nothing over.
			if (_logPage instanceof DefaultLogger) {
				((DefaultLogger)_logPage).outputTo(page);
			}
			_logPage = page;		
		}
	}
	// Buffers records until a real log page is set
	private static class DefaultLogger implements ILoggingPage {
		private List<LogRecord> _log = new ArrayList<LogRecord>();

		public void log(LogRecord rec) {
			_log.add(rec);			
		}
		private void outputTo(ILoggingPage page) {
			for (LogRecord rec : _log) {
				page.log(rec);
			}
		}
	}
	@SuppressWarnings("unchecked")
	public void setLogPageClass(@SuppressWarnings("rawtypes") Class clazz) {
		synchronized (LOCK) {
			// A null page makes the next drain create one from clazz, and the DefaultLogger buffer
			// dropped here is never replayed.
			_logPage = null;
			_logpageClass = clazz;
		}
	}
	private void logMessages() {
		synchronized (LOCK) {
			final ILoggingPage page = getLogPage();
			// With no page, for example when creating one from the class fails, records stay
			// queued for a later drain.
			if (page != null) {
				LogRecord rec;
				while ((rec=m_records.poll())!=null) {
					page.log(rec);
				}
			}
		}
	}
	private ILoggingPage getLogPage() {
		if ((_logPage == null) && (_logpageClass != null)) {
			try {
				// setLogPage takes LOCK again, which works because Java locks are reentrant and
				// the caller already holds it.
				setLogPage(_logpageClass.newInstance());
			} catch (InstantiationException e) {				
				ExceptionHandler.handleException(e);
			} catch (IllegalAccessException e) {
				ExceptionHandler.handleException(e);
			}
		}
		return _logPage;
	}
}
