/*
 * Bundles what is needed to run a grid background task: a descriptive name, the run mode, whether
 * progress is determinate, and the listeners and viewers to notify. Every value is fixed in the
 * constructor and only read back through the getters.
 */
package oracle.dbtools.raptor.controls.grid;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskListener;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer;

/**
 * Wrapper for collecting task information and listeners that will callback.
 *
 */
public class RaptorGridTaskWrapper {

	private String m_taskName;
	/**
	 * Lists are stored as given rather than copied, so changes the caller makes to its own list
	 * are visible through the getters.
	 */
	private List<IRaptorTaskListener> m_taskListeners;
	private List<IRaptorTaskUIListener> m_uiListeners;
	private List<ITaskViewer> m_viewers;
	private IRaptorTaskRunMode m_runMode;
	private boolean m_isDerminate = false;

	/**
	 * Constructor.
	 * @param taskName Text that describes the executing task.
	 * @param runMode Mode to be used to execute the task on a background thread.
	 * @param isDeterminate true if the task supports executing in a determine manner.  That is the task know how much work
	 * will be done and by default displays a progress information of how far along the task has progressed.
	 * @param taskListeners IRaptorTaskListener listeners that will be called form the background thread.
	 * @param uiListeners IRaptorTaskUIListener listeners that will be called form the EDT of the background thread changes.
	 * @param viewers ITaskViewer viewers that will provide visual feedback to the user of task progress. 
	 */
	public RaptorGridTaskWrapper(String taskName, IRaptorTaskRunMode runMode, boolean isDeterminate, List<IRaptorTaskListener> taskListeners, 
			List<IRaptorTaskUIListener> uiListeners, List<ITaskViewer> viewers){
		this.m_taskName = taskName;
		this.m_runMode = runMode;
		this.m_isDerminate = isDeterminate;
		// Null lists are replaced with empty ArrayLists, so the getters never return null and
		// callers can iterate without null checks.
		this.m_taskListeners = taskListeners != null ? taskListeners : new ArrayList<IRaptorTaskListener>();
		this.m_uiListeners = uiListeners != null ? uiListeners : new ArrayList<IRaptorTaskUIListener>();
		this.m_viewers = viewers != null ? viewers : new ArrayList<ITaskViewer>();
	}
	
	/**
	 * Constructor.
	 * @param taskName Text that describes the executing task.
	 * @param runMode Mode to be used to execute the task on a background thread.
	 */
	public RaptorGridTaskWrapper(String taskName, IRaptorTaskRunMode runMode){
		// Delegates with a non-determinate task and no listeners or viewers, which become empty
		// lists.
		this(taskName, runMode, false, null, null, null);
	}

	/**
	 * Get the task name.
	 * @return the task name.
	 */
	public String getTaskName(){
		return m_taskName;
	}
	
	/**
	 * Get the IRaptorTaskListener listeners.
	 * @return List<IRaptorTaskListener> listeners that will be called back from the background thread.
	 */
	public List<IRaptorTaskListener> getRaptorTaskListeners(){
		// Returns the stored list itself rather than a copy, so changes made through it affect
		// this wrapper.
		return m_taskListeners;
	}
	
	/**
	 * Get the IRaptorTaskUIListener listeners.
	 * @return List<IRaptorTaskUIListener>  listeners that will be called back from EDT of the background thread to inform it of progress or state changes.
	 */
	public List<IRaptorTaskUIListener> getRaptorTaskUIListeners(){
		return m_uiListeners;
	}
	
	/**
	 * Get the ITaskViewer viewers.
	 * @return List<ITaskViewer> Viewers that will provide visual feedback to the user of task progress.
	 * 
	 */
	public List<ITaskViewer> getTaskViewers(){
		return m_viewers;
	}
	
	/**
	 * Get the IRaptorTaskRunMode run mode.
	 * @return IRaptorTaskRunMode the mode to be used to execute the task on a background thread.
	 */
	public IRaptorTaskRunMode getTaskRunMode(){
		return m_runMode;
	}
	
	/**
	 * Is the task determinate?  That is will by default displays a progress information of 
	 * how far along the task has progressed.
	 * @return boolean true if the task is determinate otherwise false.
	 */
	public boolean isDeterminate(){
		// Returns the flag passed as isDeterminate, which is false when the two-argument
		// constructor was used.
		return m_isDerminate;
	}
}
