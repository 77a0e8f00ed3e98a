/*
 * Runs background RaptorTasks in two stages. First, addTask registers the manager's state
 * listener, builds the progress UIs that the run mode needs and puts the task in a pending list.
 * Then a daemon scheduler thread takes tasks from that list, wraps each NEW one in a future, hands
 * it to a thread pool and records it in a task-to-future map. When a task finishes, fails or
 * pauses, the state listener notifies the pending list's monitor, and each scheduling pass drops
 * finished or failed tasks and their hidden dialogs. Cancellation removes a queued task outright,
 * or asks a running one to stop and interrupts it through its future when the task allows.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;
import oracle.dbtools.raptor.backgroundTask.internal.RaptorTaskUI;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskUI;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer;
import oracle.dbtools.raptor.backgroundTask.ui.TaskProgressViewer;
import oracle.dbtools.raptor.backgroundTask.utils.RaptorTaskWrapper;
import oracle.ide.Ide;
import oracle.ide.controls.ProgressTrackedTask;
import oracle.ide.controls.ProgressTracker;

/**
 * This class is a singleton class and maintains the {@link RaptorTask} objects
 * added via {@link RaptorTaskManager#addTask(RaptorTask)}
 */
public class RaptorTaskManager
{
	/**
	 * The singleton instance
	 */
	private static RaptorTaskManager	schedulerInstance	= null;

	/**
	 * The {@link RaptorTask} object that are not running or scheduled yet
	 */
	private final TaskLinkedList<RaptorTask<?>> _schedulerTaskList = new TaskLinkedList<RaptorTask<?>>();

	/**
	 * This Map contains the {@link RaptorTask} that are scheduled for
	 * execution. The {@link Future} object submitted to the executor is added
	 * to this Map against the {@link RaptorTask} object that is executed. This
	 * map is used to query the Future object of a given {@link RaptorTask}. The
	 * Map entry is removed once the corresponding {@link RaptorTask} becomes
	 * either {@link IRaptorTaskStatus#FAILED} or
	 * {@link IRaptorTaskStatus#FINISHED}
	 */
	private final Map<RaptorTask<?>, Future<?>> _scheduledTaskMap = new ConcurrentHashMap<RaptorTask<?>, Future<?>>();

	/**
	 * The factory to create threads that run the RaptorTask objects
	 */
	private final RaptorTaskThreadFactory _threadFactory = new RaptorTaskThreadFactory();

	/**
	 * Actual executor service responsible for running {@link RaptorTask}
	 * objects in its own thread
	 */
	private final ExecutorService _taskExecutor          = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), _threadFactory);

	/**
	 * Thread managing the execution of RaptorTasks. Will take a entry from list
	 * of {@link RaptorTask} objects ready to be executed and submit them to
	 * the {@link RaptorTaskManager#_taskExecutor} executor.
	 */
	private SchedulerThread              _schedulerThread;

	/**
	 * IDE Progress tracker
	 */
	private ProgressTracker              _tracker;

	/**
	 * The task adapter that listens to the task state changes. Used by
	 * scheduler thread to schedule the {@link RaptorTask} objects when a
	 * running {@link RaptorTask} changes it's state
	 */
	private IRaptorTaskListener          _taskListener;

	/**
	 * Dialogs of MODAL and MODAL_OPTIONAL tasks, keyed by descriptor: createBackgroundDialog adds
	 * entries, shiftToForeGround looks them up, and removeDeadTasks drops them once the descriptor
	 * is FINISHED or FAILED.
	 */
	private Map<RaptorTaskDescriptor, TaskDialog> _taskDialogMap;

	/**
	 * Default constructor
	 */
	private RaptorTaskManager()
	{
		_schedulerThread = new SchedulerThread();
		// A daemon thread does not keep the JVM alive; the scheduler loop below never returns on
		// its own.
		_schedulerThread.setDaemon(true);
		_schedulerThread.setName("Scheduler");
		_taskListener = new RaptorTaskAdapter()
		{
			@Override
			public void stateChanged(RaptorTaskEvent event)
			{
				IRaptorTaskStatus status = event.getTaskDescriptor().getStatus();

				// If a running task change's status to failed or finished or
				// paused notify the scheduler thread so that it can schedule a
				// another task from the list
				if(status == IRaptorTaskStatus.FAILED || status == IRaptorTaskStatus.FINISHED
				        || status == IRaptorTaskStatus.PAUSED)
				{
					synchronized(_schedulerTaskList)
					{
						// notify wakes one thread waiting on the pending list's monitor, and Java
						// requires that monitor to be held while calling it, hence the
						// synchronized block.
						_schedulerTaskList.notify();
					}
				}
			}
		};
		_schedulerThread.start();
		_taskDialogMap = new ConcurrentHashMap<RaptorTaskDescriptor, TaskDialog>();
		// The IDE status bar is read on first construction; its tracker is later used by
		// RaptorFutureTask for IDE_STATUSBAR tasks.
		_tracker = Ide.getStatusBar().getProgressTracker();
	}

	/**
	 * Returns the singleton instance of {@link RaptorTaskManager}
	 * 
	 * @return instance {@link RaptorTaskManager}
	 */
	public synchronized static RaptorTaskManager getInstance()
	{
		// Synchronized lazy creation: the first caller builds the manager, which starts the
		// scheduler thread, and later callers get the same object.
		if(schedulerInstance == null)
		{
			schedulerInstance = new RaptorTaskManager();
		}
		return schedulerInstance;
	}

	/**
	 * @see {@link RaptorTaskManager#addTask(RaptorTask, List, List)}
	 * @param task
	 *            the {@link RaptorTask} object.
	 */
	public void addTask(RaptorTask<?> task)
	{
		// Delegates with an empty viewer list, so only the listeners and viewers the manager adds
		// itself are used.
		addTask(task, new ArrayList<ITaskViewer>());
	}

	/**
	 * @see {@link RaptorTaskManager#addTask(RaptorTask, List, List)}
	 * @param task
	 *            the {@link RaptorTask} object.
	 */
	public void addTask(RaptorTask<?> task, List<? extends ITaskViewer> viewers)
	{
		addTask(task, new ArrayList<IRaptorTaskUIListener>(), viewers);
	}

	/**
	 * @see {@link RaptorTaskManager#addTask(RaptorTask, List, List)}
	 * @param taskWrapper
	 *            the wrapper holding the task, its UI listeners and viewers.
	 */
	public void addTask(RaptorTaskWrapper<?> taskWrapper)
	{
		// Unpacks the wrapper and passes its listener and viewer lists on as given.
		addTask(taskWrapper.getTask(), taskWrapper.getRaptorTaskUIListeners(), taskWrapper.getTaskViewers());
	}

	/**
	 * Adds a RaptorTask object to the queue where it will be picked up by
	 * {@link RaptorTaskManager#SchedulerThread} and it will be executed in separate
	 * thread maintained by {@link RaptorTaskManager#_taskExecutor}
	 * <p>
	 * The user can also provide {@link IRaptorTaskUIListener}s that will be
	 * added as listeners on the ITaskUI objects created by the viewers
	 * received. The ITaskUI objects are displayed on the viewers specified. For
	 * the {@link IRaptorTaskRunMode#TASKVIEWER} and
	 * {@link IRaptorTaskRunMode#IDE_STATUSBAR} run modes the
	 * {@link TaskProgressViewer} is always added as the first viewer.
	 * <p>
	 * A ITaskUI is used to display the progress of the added RaptorTask objects
	 * on the task viewers specified as argument.
	 * <p>
	 * If the RaptorTask specified has
	 * {@link RaptorTaskDescriptor#getRunMode() run mode} as
	 * {@link IRaptorTaskRunMode#MODAL} or
	 * {@link IRaptorTaskRunMode#MODAL_OPTIONAL} a dialog is displayed
	 * <p>
	 * This method does not wait for the added RaptorTask to finish execution
	 * instead the RaptorTask is added to the queue where it will be picked up
	 * by a {@link RaptorTaskManager#SchedulerThread} and then executed. The caller can
	 * cancel or pause the RaptorTask using the
	 * {@link RaptorTask#requestPause()} and {@link RaptorTask#requestCancel()}
	 * 
	 * @param task
	 *            the {@link RaptorTask} to run
	 * @param taskUIListeners
	 *            the listeners added to the created task UIs
	 * @param viewers
	 *            the viewers where the progress of the RaptorTask that need to
	 *            be displayed
	 */
	public void addTask(RaptorTask<?> task, List<? extends IRaptorTaskUIListener> taskUIListeners, List<? extends ITaskViewer> viewers)
	{
		// The manager's task listener is registered before any ITaskUI listener
		// on the task descriptor
		task.getDescriptor().addListener(_taskListener);

		// The run mode decides both when the task is queued and which UIs are built; a mode
		// outside the four handled ones gets the state listener but is never queued.
		IRaptorTaskRunMode mode = task.getDescriptor().getRunMode();

		if(mode == IRaptorTaskRunMode.NO_GUI)
		{
			// no UI, just submit the task
			submitTask(task);
		}
		else if(mode == IRaptorTaskRunMode.MODAL || mode == IRaptorTaskRunMode.MODAL_OPTIONAL)
		{
			// submit the task for running
			submitTask(task);

			// The task is queued first and the dialog is built later on the Swing event thread, so
			// the task may already be running or finished when its dialog is created.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					ITaskUI taskUI = null;
					// The dialog's UI comes from the first viewer when there is one, otherwise a
					// plain RaptorTaskUI; initViewers below still gives every viewer, including
					// that first one, a UI of its own.
					if(viewers.size() > 0)
						taskUI = viewers.get(0).createTaskUI(task.getDescriptor());

					if(taskUI == null)
						taskUI = new RaptorTaskUI(task.getDescriptor());

					initViewers(task, viewers, taskUIListeners);

					// Copied so that inserting the default listener leaves the caller's list
					// unchanged.
					List<IRaptorTaskUIListener> uiListeners = null;
					if(taskUIListeners != null)
						uiListeners = new ArrayList<IRaptorTaskUIListener>(taskUIListeners);
					else
						uiListeners = new ArrayList<IRaptorTaskUIListener>();

					// The dialog UI's default listener gets no viewers, so cancel and pause clicks
					// in the dialog are not forwarded to any viewer.
					uiListeners.add(0, new DefaultTaskUIListener(task, null));
					setTaskUIState(taskUI, task, uiListeners);

					TaskDialog tDialog = createBackgroundDialog(task, taskUIListeners, viewers, taskUI);
					showModalDialog(task, tDialog);
				}
			});
		}
		else if(mode == IRaptorTaskRunMode.TASKVIEWER || mode == IRaptorTaskRunMode.IDE_STATUSBAR)
		{
			// Copied so that putting the shared TaskProgressViewer at index 0 does not modify the
			// caller's list.
			final List<ITaskViewer> viewerss = new ArrayList<ITaskViewer>(viewers);
			// get the TaskProgressViewer
			viewerss.add(0, TaskProgressViewer.getInstance());
			initViewers(task, viewerss, taskUIListeners);
			// Unlike the modal branch, the UIs are built and registered on the calling thread
			// before the task is queued.
			submitTask(task);
		}
	}

	// Show the modal dialog for a Modal RaptorTask
	private void showModalDialog(RaptorTask<?> task, TaskDialog tDialog)
	{
		tDialog.showDelayedDialog(task);
	}

	private TaskDialog createBackgroundDialog(final RaptorTask<?> task, List<? extends IRaptorTaskUIListener> taskUIListeners, final List<? extends ITaskViewer> viewers, ITaskUI defaultUI)
	{
		// Only MODAL_OPTIONAL dialogs get the run-in-background option; MODAL passes false.
		boolean runBkGrnd = task.getDescriptor().getRunMode() == IRaptorTaskRunMode.MODAL_OPTIONAL;
		final TaskDialog tDialog = new TaskDialog(defaultUI, task, runBkGrnd);
		ActionListener l = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Commands are matched by string; cancel is ignored once the task is no longer
				// alive, and a false result from cancelTask is only logged.
				String cmd = e.getActionCommand();
				// Cancel the task
				if(cmd.equals("cancel_task") && IRaptorTaskStatus.isAlive(task.getDescriptor().getStatus()))
				{
					if(cancelTask(task) == false)
					{
						// Just log a severe message
						Logger.getLogger(getClass().getName()).log(Level.SEVERE, "", e);
					}
				}
				else if(cmd.equals("run_in_background"))
				{
					// do not cancel a modal_optional task
					// just create a task ui and move it to task viewer list.
					// The dialog has to be made invisible
					final List<ITaskViewer> viewerss = new ArrayList<ITaskViewer>(viewers);
					// get the TaskProgressViewer
					viewerss.add(0, TaskProgressViewer.getInstance());
					// Moving to the background builds fresh UIs on the TaskProgressViewer and the
					// caller's viewers, then hides the dialog without disposing it, so taskClicked
					// can show it again later.
					initViewers(task, viewerss, taskUIListeners);
					tDialog.setVisible(false);
				}
				else if(cmd.equals("close_dialog"))
				{
					tDialog.setVisible(false);
				}
			}
		};

		WindowListener wl = new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				// Closing the window cancels a task that is still alive; the && short-circuit
				// skips cancelTask for a task that has already ended.
				if(IRaptorTaskStatus.isAlive(task.getDescriptor().getStatus()) &&
				// Cancel the task
				cancelTask(task) == false)
				{
					// Just log a severe message
					Logger.getLogger(getClass().getName()).log(Level.SEVERE, "", e);
				}
			}
		};

		tDialog.setButtonListener(l);
		tDialog.setWindowCloseListener(wl);
		// Registered so that shiftToForeGround can find the dialog from a descriptor and
		// removeDeadTasks can dispose of it.
		_taskDialogMap.put(task.getDescriptor(), tDialog);
		return tDialog;
	}

	private void initViewers(RaptorTask<?> task, List<? extends ITaskViewer> viewers, List<? extends IRaptorTaskUIListener> taskUIListeners)
	{
		// Each viewer gets its own UI and its own listener list. Each list starts with a
		// DefaultTaskUIListener that knows the whole viewer list, so a click in any one viewer is
		// forwarded to all viewers before the task is acted on.
		for(ITaskViewer viewer : viewers)
		{
			ArrayList<IRaptorTaskUIListener> uiListeners = new ArrayList<IRaptorTaskUIListener>(taskUIListeners);
			ITaskUI ui = viewer.createTaskUI(task.getDescriptor());
			uiListeners.add(0, new DefaultTaskUIListener(task, viewers));
			setTaskUIState(ui, task, uiListeners);
			viewer.addTaskUI(ui);// add the UI to the viewer after its state is set
		}
	}

	private void setTaskUIState(ITaskUI taskUI, RaptorTask<?> task, List<? extends IRaptorTaskUIListener> taskUIListeners)
	{
		// Buttons are enabled from the task's capabilities before any listener is attached.
		taskUI.setCancellable(task.isCancellable());
		taskUI.setPausable(task.isPausable());
		for(IRaptorTaskUIListener taskUIListener : taskUIListeners)
		{
			taskUI.addListener(taskUIListener);
		}
		// The taskUI has to be added to task descriptor as last as
		// the ordering of the listeners for the descriptor has to be in order
		task.getDescriptor().addListener(taskUI);
	}

	/**
	 * Add a RaptorTask to the queue where it will be picked up by a thread and
	 * executed.
	 * 
	 * @param task
	 *            the task to add to the queue
	 */
	private void submitTask(RaptorTask<?> task)
	{
		// Without a live scheduler thread nothing would take the task from the list, so an
		// IllegalStateException is thrown instead.
		if(!_schedulerThread.isAlive())
		{
			throw new IllegalStateException(Messages.getString("RaptorTaskManager.3")); //$NON-NLS-1$
		}
		// NEW is the status the scheduler requires before submitting, and the one under which
		// cancelTask can drop the task without interrupting anything.
		task.setStatus(IRaptorTaskStatus.NEW);
		// add the Task to scheduler list
		this._schedulerTaskList.offer(task);
	}

	/**
	 * Cancels the given RaptorTask.
	 * 
	 * @param task
	 *            the task to cancel
	 * @return true if it is successfully cancelled
	 */
	public boolean cancelTask(RaptorTask<?> task)
	{
		// A NEW task is only in the pending list, so removing it, marking it cancelled and setting
		// FINISHED is enough; the scheduler skips any task it takes that is no longer NEW.
		if(task.getStatus() == IRaptorTaskStatus.NEW)
		{
			this._schedulerTaskList.remove(task);
			task.getDescriptor().setCancelled(true);
			task.setStatus(IRaptorTaskStatus.FINISHED);
			return true;
		}
		else
		{
			// A cooperative cancel is always requested for a task already past NEW. An
			// interrupting cancel follows only when mayInterrupt allows it and a future is
			// recorded, and its result is returned. Example: a task whose mayInterrupt is false
			// returns false even though the request was made.
			task.requestCancel();
			if(task.mayInterrupt())
			{
				Future<?> taskThread = this._scheduledTaskMap.get(task);
				if(taskThread != null)
				{
					// cancel(true) interrupts the pool thread running the task, and the future's
					// done() then records FAILED with a CancellationException as the cause.
					boolean cancelled = taskThread.cancel(true);
					task.getDescriptor().setCancelled(cancelled);
					return cancelled;
				}
			}
			return false;
		}
	}

	/**
	 * Shuts down the RaptorTaskManager. The scheduler thread is interrupted
	 * and the task executor is shut down; tasks already running are not
	 * interrupted.
	 */
	public void shutdown()
	{
		_schedulerThread.interrupt();
		_taskExecutor.shutdown();
	}

	/**
	 * Removes all the tasks from the internal data object that are dead.ie task
	 * that have completed it's execution. A task dead state is
	 * {@link IRaptorTaskStatus#FAILED} or {@link IRaptorTaskStatus#FINISHED}
	 */
	private void removeDeadTasks()
	{
		// Called by the scheduler after every task it takes. ConcurrentHashMap iterators allow
		// removal while other threads add entries. Clearing a dead task's listeners also detaches
		// its UIs and the manager's listener from the descriptor.
		for(Iterator<RaptorTask<?>> iterator = _scheduledTaskMap.keySet().iterator(); iterator.hasNext();)
		{
			RaptorTask<?> task = iterator.next();
			if(task.getStatus() == IRaptorTaskStatus.FINISHED || task.getStatus() == IRaptorTaskStatus.FAILED)
			{
				task.getDescriptor().removeAllListeners();
				iterator.remove();
			}
		}

		for(Iterator<RaptorTaskDescriptor> iterator = _taskDialogMap.keySet().iterator(); iterator.hasNext();)
		{
			RaptorTaskDescriptor taskDesc = iterator.next();
			if(taskDesc.getStatus() == IRaptorTaskStatus.FINISHED || taskDesc.getStatus() == IRaptorTaskStatus.FAILED)
			{
				TaskDialog taskDialog = _taskDialogMap.get(taskDesc);
				// A dialog still shown stays open for the user, but its map entry is dropped, so
				// shiftToForeGround no longer finds it.
				if(taskDialog != null && taskDialog.isVisible() == false)
					taskDialog.dispose();

				taskDesc.removeAllListeners();
				iterator.remove();
			}
		}
	}

	/**
	 * The scheduler thread that schedules the RaptorTask objects added to the
	 * queue.
	 */
	private class SchedulerThread extends Thread
	{
		@Override
		public void run()
		{
			while(true)
			{
				try
				{
					// Keep looking for new tasks.
					RaptorTask<?> taskToSchedule = _schedulerTaskList.takeNextTask(_scheduledTaskMap.keySet());
					if(taskToSchedule != null)
					{
						// Only NEW tasks are submitted; a task cancelled while queued is already
						// FINISHED and is skipped.
						if(taskToSchedule.getStatus().equals(IRaptorTaskStatus.NEW))
						{
							RaptorFutureTask taskResult = new RaptorFutureTask(taskToSchedule);
							// The future is set on the task before it is submitted
							taskToSchedule.setFuture(taskResult);
							// The factory reads this name only if the pool creates a new thread
							// for this submission; an idle thread that is reused keeps the name it
							// was created with.
							_threadFactory.setThreadName(taskToSchedule.getDescriptor().getName());
							// With core size 1, no upper bound and a SynchronousQueue, every
							// submission starts at once on an idle or a new thread, and threads
							// beyond the first end after 60 idle seconds.
							_taskExecutor.submit(taskResult);
							// update the tasks currently executing
							_scheduledTaskMap.put(taskToSchedule, taskResult);
						}

						// if the tasks finished. Remove the task from the map
						// to allow garbage collection
						removeDeadTasks();
					}
				}
				catch(Throwable e)
				{
					// Any error in one pass is logged with its first stack frame, and the loop
					// goes on to the next pass.
					Logger.getLogger(getClass().getName()).log(Level.SEVERE, Messages.getString("RaptorTaskManager.4") + e.getStackTrace()[0].toString(), e); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * A FutureTask that keeps its RaptorTask so that completion can be reported back to the task
	 * and its descriptor.
	 */
	private class RaptorFutureTask<V> extends FutureTask<V>
	{
		RaptorTask<V> _task = null;

		public RaptorFutureTask(RaptorTask<V> callable)
		{
			super(callable);
			_task = callable;
		}

		/**
		 * Marks the task as finished, or as failed with the cause of the
		 * failure, once its execution is done.
		 */
		@Override
		protected void done()
		{
			// done() runs after the future completes normally, throws or is cancelled, so get()
			// below returns or throws at once.
			super.done();
			try
			{
				try
				{
					get();
					_task.setStatus(IRaptorTaskStatus.FINISHED);
				}
				catch(ExecutionException ex)
				{
					// Unwrapping lets the outer catch see the task's own exception. A
					// CancellationException thrown by get() after cancel(true) reaches that catch
					// directly, so a cancelled task ends FAILED with the CancellationException as
					// its cause.
					Throwable t = ex.getCause();
					throw t;
				}
			}
			catch(Throwable t)
			{
				// Unwrap the TaskException to its cause
				if(t instanceof TaskException)
					_task.getDescriptor().setStatus(IRaptorTaskStatus.FAILED, ((TaskException)t).getCause());
				else
					_task.getDescriptor().setStatus(IRaptorTaskStatus.FAILED, t);
			}
		}

		@Override
		public void run()
		{
			// Status-bar tasks register a tracker with the IDE on the pool thread just before the
			// task body runs.
			if(_task.getDescriptor().getRunMode() == IRaptorTaskRunMode.IDE_STATUSBAR)
			{
				IdeTaskTracker<V> ideTaskTracker = new IdeTaskTracker<V>(_task.getRaptorTaskProgressUpdater(), this);
				_tracker.addTask(ideTaskTracker, _task.getDescriptor().getName());
			}
			super.run();
		}

	}

	/**
	 * Adapts a task's descriptor to the IDE progress tracker: message, progress, name and the
	 * indeterminate flag are read live on every call, on a fixed 0 to 100 scale.
	 */
	private class IdeTaskTracker<V> implements ProgressTrackedTask
	{
		private IRaptorTaskProgressUpdater	_taskUpdater	= null;
		private Future<?>				_future			= null;

		public IdeTaskTracker(IRaptorTaskProgressUpdater taskUpdater, Future<?> future)
		{
			_taskUpdater = taskUpdater;
			_future = future;
		}

		@Override
		public String getCurrentText()
		{
			return _taskUpdater.getDescriptor().getMessage();
		}

		@Override
		public int getCurrentValue()
		{
			return _taskUpdater.getDescriptor().getProgress();
		}

		@Override
		public int getMaximum()
		{
			return 100;
		}

		@Override
		public int getMinimum()
		{
			return 0;
		}

		@Override
		public String getTaskDescription()
		{
			return _taskUpdater.getDescriptor().getName();
		}

		@Override
		public boolean isIndeterminate()
		{
			return _taskUpdater.getDescriptor().isInDeterminate();
		}

		@Override
		public void run()
		{
			// Blocks on the task's future, so the IDE keeps its entry until the task completes,
			// fails or is cancelled; each outcome is ignored here because done() has already
			// recorded it on the descriptor.
			try
			{
				// Block the thread till the task is finished
				_future.get();
			}
			catch(InterruptedException e)
			{
			}
			catch(CancellationException e)
			{
			}
			catch(ExecutionException e)
			{
			}
		}
	}

	/**
	 * Placed first on every task UI; it forwards user clicks to the viewers and then acts on the
	 * task through the manager.
	 */
	private class DefaultTaskUIListener implements IRaptorTaskUIListener
	{
		RaptorTask<?>   _task    = null;
		List<? extends ITaskViewer>	_viewers	= null;

		public DefaultTaskUIListener(RaptorTask<?> task, List<? extends ITaskViewer> viewers)
		{
			_task = task;
			_viewers = viewers;
		}

		@Override
		public void cancelClicked(RaptorTaskDescriptor desc)
		{
			if(_viewers != null)
			{
				for(ITaskViewer v : _viewers)
					v.taskCancelRequested(desc);
			}

			// Goes through cancelTask, so a queued task is removed and a running one is
			// interrupted when it allows it.
			cancelTask(_task);
		}

		@Override
		public void pauseClicked(RaptorTaskDescriptor desc)
		{
			if(_viewers != null)
			{
				for(ITaskViewer v : _viewers)
					v.taskPauseRequested(desc);
			}

			// The pause button toggles: PAUSED resumes, RUNNABLE requests a pause, and any other
			// status does nothing beyond the viewer notification above.
			if(_task.getStatus() == IRaptorTaskStatus.PAUSED)
			{
				_task.resume();
			}
			else if(_task.getStatus() == IRaptorTaskStatus.RUNNABLE)
			{
				_task.requestPause();
			}

		}

		@Override
		public void taskClicked(RaptorTaskDescriptor desc)
		{
			// Only MODAL_OPTIONAL tasks can return to a dialog; the UI is looked up in the shared
			// progress viewer, and nothing happens if it is not there.
			if(desc.getRunMode() == IRaptorTaskRunMode.MODAL_OPTIONAL)
			{
				ITaskUI taskUI = TaskProgressViewer.getInstance().getTaskUI(desc);
				if(taskUI == null)
					return;
				shiftToForeGround(taskUI);
			}
		}

	}

	private void shiftToForeGround(ITaskUI taskUI)
	{
		// No dialog is registered for non-modal tasks, or after removeDeadTasks has dropped the
		// entry.
		TaskDialog taskDialog = _taskDialogMap.get(taskUI.getTaskDescriptor());
		if(taskDialog == null)
			return;
		if(taskDialog.isDisplayable() == false)
		{
			// if the dialog is disposed, i.e it is closed, then
			// the task has finished executing, so ignore the call
			return;
		}

		// The UI leaves the progress viewer before the dialog is shown, so the task appears in
		// only one place.
		TaskProgressViewer.getInstance().removeTaskUI(taskUI);
		taskDialog.setVisible(true);
	}

	private static class RaptorTaskThreadFactory implements ThreadFactory
	{

		private final ThreadFactory	_delegate	= Executors.defaultThreadFactory();
		private String				_threadName	= "";

		@Override
		public Thread newThread(Runnable r)
		{
			Thread t = _delegate.newThread(r);
			// A null or empty name keeps the default thread name from
			// Executors.defaultThreadFactory; otherwise the name last set by the scheduler gets
			// the "RaptorTask: " prefix.
			if(_threadName == null || _threadName.equals(""))
				; //nothing to do
			else
			{
				t.setName("RaptorTask: " + _threadName);
			}

			return t;
		}

		/**
		 * Called by the scheduler thread just before each submit to the pool.
		 */
		synchronized void setThreadName(String threadName)
		{
			_threadName = threadName;
		}
	}

}
