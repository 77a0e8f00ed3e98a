/*
 * Keeps a static table of listener classes for each statement subtype and, for each connection and
 * each script runner context, the instances made from those classes, then dispatches script-runner
 * events to the instances. Classes come from the static block or from addListener and
 * addListenerCtx. getListeners instantiates them lazily and merges the connection-scoped and
 * context-scoped sets into a new map on every call. The fire methods call getListeners and walk
 * the merged lists in a fixed order: listeners for all events, then those for the command's
 * subtype, then those for all statements. Instances are cached per connection or context, so their
 * state persists between commands.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.commands.Accept;
import oracle.dbtools.raptor.newscriptrunner.commands.ArchiveLogList;
import oracle.dbtools.raptor.newscriptrunner.commands.AutoTrace;
import oracle.dbtools.raptor.newscriptrunner.commands.BottomTitle;
import oracle.dbtools.raptor.newscriptrunner.commands.ChangeLoggerLevel;
import oracle.dbtools.raptor.newscriptrunner.commands.ChangeScriptRunnerContextCmd;
import oracle.dbtools.raptor.newscriptrunner.commands.Clear;
import oracle.dbtools.raptor.newscriptrunner.commands.Column;
import oracle.dbtools.raptor.newscriptrunner.commands.DebugLoadQueryFile;
import oracle.dbtools.raptor.newscriptrunner.commands.DescribePrep;
import oracle.dbtools.raptor.newscriptrunner.commands.ErrorOut;
import oracle.dbtools.raptor.newscriptrunner.commands.Help;
import oracle.dbtools.raptor.newscriptrunner.commands.Host;
import oracle.dbtools.raptor.newscriptrunner.commands.PLSQLLabelListener;
import oracle.dbtools.raptor.newscriptrunner.commands.Pause;
import oracle.dbtools.raptor.newscriptrunner.commands.Set;
import oracle.dbtools.raptor.newscriptrunner.commands.SetAppinfo;
import oracle.dbtools.raptor.newscriptrunner.commands.SetArraysize;
import oracle.dbtools.raptor.newscriptrunner.commands.SetAutoCommit;
import oracle.dbtools.raptor.newscriptrunner.commands.SetAutoPrint;
import oracle.dbtools.raptor.newscriptrunner.commands.SetColsep;
import oracle.dbtools.raptor.newscriptrunner.commands.SetCopyCommit;
import oracle.dbtools.raptor.newscriptrunner.commands.SetEcho;
import oracle.dbtools.raptor.newscriptrunner.commands.SetEscape;
import oracle.dbtools.raptor.newscriptrunner.commands.SetFeedBack;
import oracle.dbtools.raptor.newscriptrunner.commands.SetGetPage;
import oracle.dbtools.raptor.newscriptrunner.commands.SetHeading;
import oracle.dbtools.raptor.newscriptrunner.commands.SetHeadsep;
import oracle.dbtools.raptor.newscriptrunner.commands.SetLinesize;
import oracle.dbtools.raptor.newscriptrunner.commands.SetLong;
import oracle.dbtools.raptor.newscriptrunner.commands.SetNull;
import oracle.dbtools.raptor.newscriptrunner.commands.SetOwa;
import oracle.dbtools.raptor.newscriptrunner.commands.SetPagesize;
import oracle.dbtools.raptor.newscriptrunner.commands.SetPause;
import oracle.dbtools.raptor.newscriptrunner.commands.SetServerOutput;
import oracle.dbtools.raptor.newscriptrunner.commands.SetSpool;
import oracle.dbtools.raptor.newscriptrunner.commands.SetTerm;
import oracle.dbtools.raptor.newscriptrunner.commands.SetTiming;
import oracle.dbtools.raptor.newscriptrunner.commands.SetVerify;
import oracle.dbtools.raptor.newscriptrunner.commands.SetWrap;
import oracle.dbtools.raptor.newscriptrunner.commands.SetXQuery;
import oracle.dbtools.raptor.newscriptrunner.commands.Show;
import oracle.dbtools.raptor.newscriptrunner.commands.ShowErrors;
import oracle.dbtools.raptor.newscriptrunner.commands.TopTitle;
import oracle.dbtools.raptor.newscriptrunner.commands.TransparentGateway;
import oracle.dbtools.raptor.newscriptrunner.commands.XQuery;
import oracle.dbtools.raptor.utils.ExceptionHandler;

public class CommandRegistry {
	/**
	 * Listener classes to instantiate once per Connection, keyed by the statement subtype they
	 * react to; each list is ordered newest registration first.
	 */
	private static Map<StmtSubType, List<Class<? extends CommandListener>>> m_listeners = new HashMap<StmtSubType, List<Class<? extends CommandListener>>>();
	/**
	 * Cache of instances made from m_listeners, one map per Connection, found through the
	 * connection's equals and hashCode; getListeners removes the entries of closed connections.
	 */
	private static Map<Connection, Map<StmtSubType, List<CommandListener>>> m_connectionListeners = new HashMap<Connection, Map<StmtSubType, List<CommandListener>>>();
	/**
	 * Like m_listeners, but these classes are instantiated once per ScriptRunnerContext instead of
	 * once per connection.
	 */
	private static Map<StmtSubType, List<Class<? extends CommandListener>>> m_listenersCtx = new HashMap<StmtSubType, List<Class<? extends CommandListener>>>();
	/**
	 * Instance cache for m_listenersCtx, one map per context, dropped once the context is no
	 * longer used.
	 */
	private static Map<ScriptRunnerContext, Map<StmtSubType, List<CommandListener>>> m_connectionListenersCtx = new WeakHashMap<ScriptRunnerContext, Map<StmtSubType, List<CommandListener>>>();
	static {
		// Because addListener prepends, each list holds the registration order reversed. For the
		// all-statements subtype, the connection list becomes ErrorOut, ShowErrors,
		// ChangeScriptRunnerContextCmd, SetTiming, SetServerOutput, SetPause, SetOwa, AutoTrace,
		// SetAutoPrint, SetGetPage, and then TransparentGateway, which was registered first. The
		// context list becomes SetAutoCommit, SetEcho, SetVerify, SetSpool.
		addListener(Accept.class, StmtSubType.G_S_ACCEPT);
		addListener(Clear.class, StmtSubType.G_S_CLEAR);
		addListener(TopTitle.class, StmtSubType.G_S_TTITLE);
		addListener(BottomTitle.class, StmtSubType.G_S_BTITLE);
		addListener(Host.class, StmtSubType.G_S_HOST);
		addListener(Help.class, StmtSubType.G_S_HELP);
		addListener(SetAppinfo.class, StmtSubType.G_S_SET_APPINFO);
		addListener(SetArraysize.class, StmtSubType.G_S_SET_ARRAYSIZE);
		addListener(SetCopyCommit.class, StmtSubType.G_S_SET_COPYCOMMIT);
		addListener(SetNull.class, StmtSubType.G_S_SET_NULL);
		addListener(SetPagesize.class, StmtSubType.G_S_SET_PAGESIZE);
		addListener(SetLinesize.class, StmtSubType.G_S_SET_LINESIZE);
		addListener(SetLong.class, StmtSubType.G_S_SET_LONG);
		addListener(SetColsep.class, StmtSubType.G_S_SET_COLSEP);
		addListener(SetHeading.class, StmtSubType.G_S_SET_HEADING);
		addListener(SetHeadsep.class, StmtSubType.G_S_SET_HEADINGSEP);
		addListener(SetWrap.class, StmtSubType.G_S_SET_WRAP);
		addListener(SetTerm.class, StmtSubType.G_S_SET_TERM);
		addListener(SetFeedBack.class, StmtSubType.G_S_SET_FEEDBACK);
		addListener(Pause.class, StmtSubType.G_S_PAUSE);
		addListener(PLSQLLabelListener.class, StmtSubType.G_S_PLSQLLABEL);
		addListener(SetXQuery.class, StmtSubType.G_S_SET_XQUERY);
		addListener(TransparentGateway.class, StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE);
		addListener(XQuery.class, StmtSubType.G_S_XQUERY);
		addListener(Show.class, StmtSubType.G_S_SHOW);
		addListener(Set.class, StmtSubType.G_S_SET);
		addListener(DebugLoadQueryFile.class,StmtSubType.G_S_LOADQUERYFILE);
		addListener(ChangeLoggerLevel.class,StmtSubType.G_S_SETLOGLEVEL);
		addListener(SetEscape.class,StmtSubType.G_S_SET_ESCAPE);
		addListener(DescribePrep.class,StmtSubType.G_S_DESCRIBE);
		addListener(Column.class,StmtSubType.G_S_COLUMN);
		addListener(ArchiveLogList.class,StmtSubType.G_S_ARCHIVE);
		addForAllStmtsListener(SetGetPage.class);
		addForAllStmtsListener(SetAutoPrint.class);
		addForAllStmtsListenerCtx(SetSpool.class);
		addForAllStmtsListener(AutoTrace.class);
		addForAllStmtsListener(SetOwa.class);
		addForAllStmtsListener(SetPause.class);
		addForAllStmtsListener(SetServerOutput.class);
		addForAllStmtsListener(SetTiming.class);
		addForAllStmtsListener(ChangeScriptRunnerContextCmd.class);
		addForAllStmtsListenerCtx(SetVerify.class);
		addForAllStmtsListenerCtx(SetEcho.class);
		
		addForAllStmtsListenerCtx(SetAutoCommit.class);
		addForAllStmtsListener(ShowErrors.class);
		addForAllStmtsListener(ErrorOut.class);
	}
	/**
	 * Prepending means the class registered last for a subtype is the one fireListeners asks for
	 * that subtype, and it is notified first by the begin and end methods. Nothing checks for
	 * duplicates, so the same class can be added twice.
	 */
	public static void addListener(Class<? extends CommandListener> listener, StmtSubType type) {
		if (m_listeners.get(type) == null) {
			m_listeners.put(type, new ArrayList<Class<? extends CommandListener>>());
		}
		// always add to the beginning of the list
		m_listeners.get(type).add(0,listener);
	}
	
	/**
	 * Same as addListener, but for classes instantiated per ScriptRunnerContext.
	 */
	public static void addListenerCtx(Class<? extends CommandListener> listener, StmtSubType type) {
		if (m_listenersCtx.get(type) == null) {
			m_listenersCtx.put(type, new ArrayList<Class<? extends CommandListener>>());
		}
		// always add to the beginning of the list
		m_listenersCtx.get(type).add(0,listener);
	}
	
	/**
	 * Synchronized so two threads cannot create duplicate cache maps or instances for the same
	 * connection or context. Every call returns a new map with new lists that hold the cached
	 * instances, so changing the result leaves the cache alone, though the listener objects
	 * themselves are shared.
	 */
	public static synchronized Map<StmtSubType, List<CommandListener>> getListeners(Connection conn, ScriptRunnerContext ctx) {
		// Other connections' entries are dropped once they are closed, so they can be released.
		for (Iterator<Connection> it = m_connectionListeners.keySet().iterator(); it.hasNext();) {
			Connection c = it.next();
			try {
				if (c != null && c != conn && c.isClosed())
					it.remove();
			} catch (SQLException e) {
				// kept while its state cannot be read
			}
		}
		// HashMap accepts a null key, so a null conn or ctx simply gets one shared cache entry of
		// its own.
		if (m_connectionListeners.get(conn) == null) {
			m_connectionListeners.put(conn, new HashMap<StmtSubType, List<CommandListener>>());
		}
		if (m_connectionListenersCtx.get(ctx) == null) {
			m_connectionListenersCtx.put(ctx, new HashMap<StmtSubType, List<CommandListener>>());
		}
		Map<StmtSubType, List<CommandListener>> listeners = m_connectionListeners.get(conn);
		Map<StmtSubType, List<CommandListener>> listenersCtx = m_connectionListenersCtx.get(ctx);
		
		Iterator<StmtSubType> keys = m_listeners.keySet().iterator();
		StmtSubType key = null;
		// addNew is reset for each class, so a class is instantiated only when no instance of it
		// is cached yet for that subtype. On a connection's first call nothing exists yet, so
		// every class is instantiated once, and later calls reuse those instances.
		boolean addNew = true;
		while(keys.hasNext()) {
			key = keys.next();
			List<Class<? extends CommandListener>> classes = m_listeners.get(key);
			for (Class<? extends CommandListener> c : classes) {
				addNew = true;
				if(listeners.get(key) != null) {
					for(CommandListener connL : listeners.get(key)) {
						if(connL.getClass().equals(c))
							addNew = false;
					}
				} else{
					listeners.put(key, new ArrayList<CommandListener>());
				}	
				if(addNew) {
					try {
						// newInstance needs an accessible no-argument constructor; if it throws,
						// the error goes to ExceptionHandler and that listener is left out of the
						// list.
						CommandListener l = c.newInstance();
						listeners.get(key).add(l);
					} catch (Exception e) {
						ExceptionHandler.handleException(e);
					}
				}
			}
		}
		
		// The same pass for context-scoped classes, filling the per-context cache.
		keys = m_listenersCtx.keySet().iterator();
		key = null;
		addNew = true;
		while(keys.hasNext()) {
			key = keys.next();
			List<Class<? extends CommandListener>> classes = m_listenersCtx.get(key);
			for (Class<? extends CommandListener> c : classes) {
				addNew = true;
				if(listenersCtx.get(key) != null) {
					for(CommandListener connL : listenersCtx.get(key)) {
						if(connL.getClass().equals(c))
							addNew = false;
					}
				} else{
					listenersCtx.put(key, new ArrayList<CommandListener>());
				}	
				if(addNew) {
					try {
						CommandListener l = c.newInstance();
						listenersCtx.get(key).add(l);
					} catch (Exception e) {
						ExceptionHandler.handleException(e);
					}
				}
			}
		}
		// Per-connection lists are copied into new lists so the merging below never alters the
		// cached lists.
		Map<StmtSubType, List<CommandListener>> joinListeners = new HashMap<StmtSubType, List<CommandListener>>();
		
		keys = listeners.keySet().iterator();
		key = null;
		addNew = true;
		while(keys.hasNext()) {
			key = keys.next();
			List<CommandListener> commandListeners = listeners.get(key);
			for (CommandListener c : commandListeners) {
				if(joinListeners.get(key) != null) {
					for(CommandListener connL : joinListeners.get(key)) {
						if(connL.getClass().equals(c))
							addNew = false;
					}
				} else{
					joinListeners.put(key, new ArrayList<CommandListener>());
				}	
				if(addNew) {
					try {
						joinListeners.get(key).add(c);
					} catch (Exception e) {
						ExceptionHandler.handleException(e);
					}
				}
			}
		}
		
		// Context lists are copied the same way, for the same reason.
		Map<StmtSubType, List<CommandListener>> listenersCtxCopy = new HashMap<StmtSubType, List<CommandListener>>();
		keys = listenersCtx.keySet().iterator();
		key = null;
		addNew = true;
		while(keys.hasNext()) {
			key = keys.next();
			List<CommandListener> commandListeners = listenersCtx.get(key);
			for (CommandListener c : commandListeners) {
				if(listenersCtxCopy.get(key) != null) {
					for(CommandListener connL : listenersCtxCopy.get(key)) {
						if(connL.getClass().equals(c))
							addNew = false;
					}
				} else{
					listenersCtxCopy.put(key, new ArrayList<CommandListener>());
				}	
				if(addNew) {
					try {
						listenersCtxCopy.get(key).add(c);
					} catch (Exception e) {
						ExceptionHandler.handleException(e);
					}
				}
			}
		}
		
		
		// The all-statements group is the only subtype merged from both scopes. Both lists are
		// taken first because the putAll below lets the context list replace the connection list
		// for any subtype present in both.
		List<CommandListener> preCtx = listenersCtxCopy.get(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE);
		if(preCtx == null)
			preCtx = new ArrayList<CommandListener>();
		List<CommandListener> pre = joinListeners.get(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE);
		if(pre == null)
			pre = new ArrayList<CommandListener>();
		
		// For any other subtype registered in both scopes, only the context-scoped listeners
		// survive.
		joinListeners.putAll(listenersCtxCopy);	
		// Connection listeners come first and context ones after, with duplicates dropped by
		// equals. With the default registrations this gives ErrorOut through TransparentGateway,
		// followed by SetAutoCommit, SetEcho, SetVerify, SetSpool.
		ArrayList<CommandListener> together = new ArrayList<CommandListener>();
		for(CommandListener lis : pre) {
			if(!together.contains(lis))
				together.add(lis);
		}
		for(CommandListener lis : preCtx) {
			if(!together.contains(lis))
				together.add(lis);
		}
		// The merged list is stored only when non-empty, so this step adds an all-statements key
		// only if some listener exists for it.
		if (together.size() > 0 )
			joinListeners.put(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE, together );
		
		return joinListeners;
	}

	/**
	 * Offers the command to listeners until one returns true, and reports whether any did. The
	 * order is every all-events listener, then the head of the command's subtype list, then the
	 * merged all-statements list. Once a listener returns true, all remaining ones are skipped,
	 * including those in later groups; for example, if ErrorOut, which heads the merged
	 * all-statements list, returns true, SetSpool is never asked.
	 */
	public static boolean fireListeners(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		boolean isHandled = false;
		Map<StmtSubType, List<CommandListener>> listeners = getListeners(conn, ctx);
		if(listeners.containsKey(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)){
				if(!isHandled)
					isHandled = lis.handleEvent(conn,ctx, cmd);
			}
		}
		// The subtype key is cmd.getStmtId(); a subtype with no registration goes straight on to
		// the all-statements group.
		if(!isHandled && listeners.containsKey(cmd.getStmtId())) {
			Iterator<CommandListener> stmtListeners = listeners.get(cmd.getStmtId()).iterator();
			// only the first listener registered for the statement type is asked
			if(stmtListeners.hasNext())
				isHandled = stmtListeners.next().handleEvent(conn, ctx, cmd);
		}
		if(!isHandled && listeners.containsKey(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)){
				if(!isHandled)					
					isHandled = lis.handleEvent(conn, ctx, cmd);
			}
		}

		return isHandled;
	}

	/**
	 * Notifies every listener in all three groups, in the same group order fireListeners uses,
	 * with no way to stop early. Unlike fireListeners, every listener for the command's subtype is
	 * told, not just the head of the list.
	 */
	public static void fireBeginListeners(Connection conn,
			ScriptRunnerContext ctx, ISQLCommand cmd) {
		Map<StmtSubType, List<CommandListener>> listeners = getListeners(conn, ctx);
		if(listeners.containsKey(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)){
				 lis.beginEvent(conn,ctx, cmd);

			}
		}
		if(listeners.containsKey(cmd.getStmtId())) {
			for (CommandListener lis : listeners.get(cmd.getStmtId())){
				lis.beginEvent(conn,ctx, cmd);
			}
		}
		if(listeners.containsKey(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)){
				lis.beginEvent(conn,ctx, cmd);
			}
		}

	}
	/**
	 * Mirror of fireBeginListeners for the moment after execution, with the same groups and order.
	 */
	public static void fireEndListeners(Connection conn,
			ScriptRunnerContext ctx, ISQLCommand cmd) {
		Map<StmtSubType, List<CommandListener>> listeners = getListeners(conn, ctx);
		if(listeners.containsKey(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)){
				 lis.endEvent(conn,ctx, cmd);

			}
		}
		if(listeners.containsKey(cmd.getStmtId())) {
			for (CommandListener lis : listeners.get(cmd.getStmtId())){
				lis.endEvent(conn,ctx, cmd);
			}
		}
		if(listeners.containsKey(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE)){
				lis.endEvent(conn,ctx, cmd);
			}
		}

	}
	/**
	 * Script start reaches only the all-events group and the before/after-script group;
	 * all-statements and per-subtype listeners are not told.
	 */
	public static void fireBeginScriptListeners(Connection conn, ScriptRunnerContext ctx) {
		Map<StmtSubType, List<CommandListener>> listeners = getListeners(conn, ctx);
		if(listeners.containsKey(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)){
				 lis.beginScript(conn,ctx);

			}
		}
		if(listeners.containsKey(StmtSubType.G_S_BEFOREAFTER_SCRIPT)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_BEFOREAFTER_SCRIPT)){
				lis.beginScript(conn,ctx);
			}
		}
	}
	/**
	 * Notifies the same two groups as fireBeginScriptListeners, when the script ends.
	 */
	public static void fireEndScriptListeners(Connection conn, ScriptRunnerContext ctx) {
		Map<StmtSubType, List<CommandListener>> listeners = getListeners(conn, ctx);
		if(listeners.containsKey(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_FORALLEVENTS_STMTSUBTYPE)){
				 lis.endScript(conn,ctx);
			}
		}
		if(listeners.containsKey(StmtSubType.G_S_BEFOREAFTER_SCRIPT)) {
			for (CommandListener lis : listeners.get(StmtSubType.G_S_BEFOREAFTER_SCRIPT)){
				lis.endScript(conn,ctx);
			}
		}
	}
	
	
	/**
	 * Wraps addListener so the class joins the group that is offered every statement.
	 */
	private static void addForAllStmtsListener(Class<? extends CommandListener> className) {
		addListener(className, StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE);
	}
	
	/**
	 * The context-scoped counterpart, also for the all-statements group.
	 */
	private static void addForAllStmtsListenerCtx(Class<? extends CommandListener> className) {
		addListenerCtx(className, StmtSubType.G_S_FORALLSTMTS_STMTSUBTYPE);
	}

}
