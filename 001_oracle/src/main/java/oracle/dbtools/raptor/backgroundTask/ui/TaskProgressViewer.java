/*
 * Singleton panel that lists background task UIs as rows in a vertical grid inside a scroll pane,
 * with a toolbar button for clearing rows. addTaskUI shows MODAL_OPTIONAL tasks at once; any other
 * task appears only if it is still not FINISHED two seconds later, so short tasks never show. A
 * 200 ms Swing timer runs TasksScavenger, which stamps FINISHED rows in _tableRowsToRemove and
 * removes them on a later tick. The toolbar button also removes FAILED rows, and does so at once.
 * Clicking a failed row opens a dialog chosen by the unwrapped cause, and every change to the rows
 * synchronizes on _pnlTaskPanel.
 */
package oracle.dbtools.raptor.backgroundTask.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskStatus;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;
import oracle.dbtools.raptor.backgroundTask.internal.RaptorTaskUI;
import oracle.dbtools.raptor.dialogs.SQLErrorDialog;
import oracle.ide.controls.Toolbar;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;

public class TaskProgressViewer extends JPanel implements ITaskViewer  {
	/**
	 * Treated as seconds: addTaskUI waits twice this value, 2 * 1 * 1000 = 2000 ms, before showing
	 * a non-modal task.
	 */
	protected static final int DEFAULT_TASK_CLEAR_TIME = 1; // seconds interval

	private static TaskProgressViewer _gui = null;

	/**
	 * Maps each row component marked for removal to the time in milliseconds when it was first
	 * marked.
	 */
	Map<Object, Long> _tableRowsToRemove;
	
	private JPanel _pnlTaskPanel;
	private Toolbar _toolbar;
	private Timer _taskClearerTimer;
	private TasksScavenger m_taskScavenger;

	private JScrollPane _taskScrollPanel;

	private IRaptorTaskUIListener m_taskExcpListener;
	
	private TaskProgressViewer() {
		createGUI();
		
		_tableRowsToRemove = new LinkedHashMap<Object, Long>();
		
		m_taskScavenger = new TasksScavenger();
		// Fires every 200 ms. It is started whenever a task is added, and TasksScavenger stops it
		// once every remaining row has FAILED.
		_taskClearerTimer = new Timer(200, m_taskScavenger);
		
		// Attached to every row added by _addTaskUI; only taskClicked does anything, and only for
		// FAILED tasks.
		m_taskExcpListener = new IRaptorTaskUIListener() {
			@Override
			public void taskClicked(RaptorTaskDescriptor desc) {
				if (desc.getStatus() == IRaptorTaskStatus.FAILED) {
					Throwable excp = desc.getThrowable();
					
					// TaskException and ExecutionException are unwrapped one level, so the dialog
					// is chosen from the underlying cause; any other throwable is used as it is.
					if (excp instanceof TaskException) {
						excp = ((TaskException) excp).getCause();
					} else if (excp instanceof ExecutionException) {
						excp = ((ExecutionException) excp).getCause();
					}
					
					if (excp instanceof CancellationException) {
						String msg = Messages.getString("TaskProgressViewer.TaskCancelled") + desc.getMessage(); 
						MessageDialog.error(TaskProgressViewer.this._pnlTaskPanel, msg, Messages.getString("TaskProgressViewer.Title"), null);
					} else if (excp instanceof SQLException) {
						SQLErrorDialog.showErrorDialog(null, TaskProgressViewer.this._pnlTaskPanel, Messages.getString("TaskProgressViewer.Title"),
								(SQLException) excp);
					} else {
						// With no cause, the descriptor's message is used. The message and the
						// start and last-progress times, formatted in SHORT style, are wrapped in
						// HTML so the dialog can render them as a small table.
						String msg = excp == null ? desc.getMessage() : excp.getMessage();
						DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(DateFormat.SHORT,
								DateFormat.SHORT);
						String sTime = dateTimeInstance.format(new Date(desc.getStartTime()));
						String fTime = dateTimeInstance.format(new Date(desc.getLastProgressTime()));

						String timeStr = "<table border=\"0\"> <tr> <td>" + Messages.getString("TaskProgressViewer.StartTime") + "</td>"
								+ "<td>" + sTime + "</td></tr><tr><td>" + Messages.getString("TaskProgressViewer.EndTime") + "</td><td>"
								+ fTime + "</td></tr></table>";
						msg = "<html>" + msg + "<br> " + timeStr + "</html>";
						ExceptionDialog.showExceptionDialog(TaskProgressViewer.this._pnlTaskPanel, excp,
								Messages.getString("TaskProgressViewer.Title"), msg, null);
					}
				}
			}

			@Override
			public void pauseClicked(RaptorTaskDescriptor desc) {
			}

			@Override
			public void cancelClicked(RaptorTaskDescriptor desc) {
			}
		};
	}
	
	private void createGUI() {
		this.setLayout(new BorderLayout());
		this.add(getToolbar(), BorderLayout.NORTH);
		
		_pnlTaskPanel = new JPanel(new GridBagLayout());
		// Placing the grid at NORTH of a BorderLayout keeps the rows packed at the top at their
		// preferred height instead of stretched over the viewport.
		JPanel dummyPanel = new JPanel(new BorderLayout());
		dummyPanel.add(_pnlTaskPanel, BorderLayout.NORTH);
		_taskScrollPanel = new JScrollPane(dummyPanel);

		this.add(_taskScrollPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TaskProgressViewer getInstance() {
		if (_gui == null) {
			_gui = new TaskProgressViewer();
		}
		return _gui;
	}
	
	public Toolbar getToolbar() {
		if (_toolbar == null) {
			installToolbar();
		}
		return _toolbar;
	}
	
	private void installToolbar() {
		if (_toolbar == null) {
			_toolbar = new Toolbar();
			_toolbar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			
			JButton btn = new JButton(OracleIcons.getIcon("clear.png")); 
			btn.setToolTipText(Messages.getString("TaskProgressViewer.4")); //$NON-NLS-1$
			btn.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The button's event has a JButton source, so the scavenger also clears FAILED
					// rows and uses a clearance time of 0, removing them in this same call.
					m_taskScavenger.actionPerformed(e);
				}
			});
			btn.setToolTipText(Messages.getString("TaskProgressViewer.5")); //$NON-NLS-1$
			_toolbar.add(btn);
		}
	}
	
	public void addTaskUI(final ITaskUI taskUI) {
		if (taskUI != null) {
			if (taskUI.getTaskDescriptor().getRunMode() == IRaptorTaskRunMode.MODAL_OPTIONAL) {
				_addTaskUI(taskUI);
			} else {
				// One-shot 2000 ms delay. A task that finished in time is never shown, while a
				// FAILED task still is.
				Timer _timer = new Timer(2 * DEFAULT_TASK_CLEAR_TIME * 1000, new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						if (taskUI.getTaskDescriptor().getStatus() != IRaptorTaskStatus.FINISHED) {
							_addTaskUI(taskUI);
						} 
					}
				});
				_timer.setRepeats(false); //Only execute once
				_timer.start();
				
				if (!_taskClearerTimer.isRunning()) {
					_taskClearerTimer.start();
				}
			} 
		}
	}
	
	private class TasksScavenger implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			synchronized (_pnlTaskPanel) {
				List<IRaptorTaskStatus> statusesToRemove = new ArrayList<IRaptorTaskStatus>();  
				statusesToRemove.add(IRaptorTaskStatus.FINISHED);
				// A button press removes FINISHED and FAILED rows with a clearance of 0 ms. A
				// timer tick removes only FINISHED rows with a clearance of 1 ms, so a row marked
				// on one tick is removed on a later one.
				if(e.getSource() instanceof JButton ){ 
					statusesToRemove.add(IRaptorTaskStatus.FAILED);
					removeTasks(statusesToRemove, 0);
				} else {
					removeTasks(statusesToRemove, 1);
				} 
				_pnlTaskPanel.repaint();
				// Only timer ticks reach this check, because the button path has already added
				// FAILED to the list.
				if (_taskClearerTimer.isRunning() && !statusesToRemove.contains(IRaptorTaskStatus.FAILED)) {
					// stop timer only if all remaining ui-s have failed status
					boolean stopTimer = true;
					// Failed rows are cleared only by the user, so the timer stops when every
					// remaining ITaskUI row is FAILED or no rows remain.
					for (int i = _pnlTaskPanel.getComponentCount() - 1; i >= 0; i--) {
						Component taskComponent = _pnlTaskPanel.getComponent(i);
						if (taskComponent instanceof ITaskUI) {
							IRaptorTaskStatus tStatus = ((ITaskUI) taskComponent).getStatus();
							if(tStatus != IRaptorTaskStatus.FAILED){
								stopTimer = false;
								break;
							}
						}
					}
					if (stopTimer) {
						_taskClearerTimer.stop();
					}
				}
			}			
		}
	}

	/**
	 * Runs in three passes: mark rows whose status is in stat (null means any status), remove
	 * marked rows whose delay has passed, then drop stale map entries.
	 */
	private void removeTasks(List<IRaptorTaskStatus> stat, int taskClearanceTime) {
		synchronized (_pnlTaskPanel) {
			// Iterate through the task panel components, add the finished tasks to the removal map
			Long currentTime = System.currentTimeMillis();
			
			for (int i = _pnlTaskPanel.getComponentCount() - 1; i >= 0; i--) {
				Component taskComponent = _pnlTaskPanel.getComponent(i);
				if (taskComponent instanceof ITaskUI) {
					ITaskUI iTaskUI = (ITaskUI) taskComponent;
					IRaptorTaskStatus status = iTaskUI.getStatus();
					// The containsKey check keeps the first mark time, so later ticks don't
					// restart the countdown.
					if ((stat == null || stat.contains(status)) && !_tableRowsToRemove.containsKey(taskComponent)) {
						_tableRowsToRemove.put(taskComponent, currentTime);
					}
				}
			}

			// Iterate through and remove components from the task panel for all keys in the
			// table which have reached the task clear time (i.e. the difference to the
			// current time is at least the clear time, or the time lies in the future)
			for (int i = _pnlTaskPanel.getComponentCount() - 1; i >= 0; i--) {
				Component taskComponent = _pnlTaskPanel.getComponent(i);
				Long timeAdded = _tableRowsToRemove.get(taskComponent);
				// Example: a row marked at t=1000 and checked at t=1200 with clearance 1 gives 200
				// >= 1, so it is removed. With clearance 0, a row marked in this same call gives 0
				// >= 0 and goes at once. A mark time later than now, after the clock was set back,
				// is also removed.
				if (timeAdded != null && (currentTime - timeAdded >= (taskClearanceTime) || currentTime < timeAdded)) {
					_pnlTaskPanel.remove(taskComponent);
					_tableRowsToRemove.remove(taskComponent);
				}
			}
			// Drop stale entries, or ones whose time lies in the future
			//  because the clock has been set back
			Iterator<Long> mapIterator = _tableRowsToRemove.values().iterator();
			while (mapIterator.hasNext()) {
			    Long timeAdded = mapIterator.next();
				// Purges entries whose component is no longer in the panel, for example one
				// removed by its own clear button, once they are older than twice the clearance
				// time.
				if (currentTime - timeAdded >= (taskClearanceTime * 2) || currentTime < timeAdded) {
			        mapIterator.remove();
			    }
			}

			// The parent is the wrapper panel inside the scroll pane; validating it lays out the
			// rows again after removals.
			_pnlTaskPanel.getParent().validate();
		}
	}
	
	/**
	 * Matches by descriptor identity, not equals, scanning from the last row; returns null when no
	 * row matches.
	 */
	public ITaskUI getTaskUI(RaptorTaskDescriptor taskDesc) {
		for (int i = _pnlTaskPanel.getComponentCount() - 1; i >= 0; i--) {
			Component taskComponent = _pnlTaskPanel.getComponent(i);
			if (taskComponent instanceof ITaskUI) {
				ITaskUI taskUI = (ITaskUI) taskComponent;
				if (taskUI.getTaskDescriptor() == taskDesc) {
					return taskUI;
				}
			}
		}
		return null;
	}

	public void removeTaskUI(ITaskUI taskUI) {
		// Does not lock the panel itself; the clear-button handler calls it while holding the
		// _pnlTaskPanel lock.
		_pnlTaskPanel.remove(taskUI.getPanel());
		_pnlTaskPanel.validate();
	}

	/**
	 * Unlike the cached UI in the glass pane viewer, every call here builds a new UI with its own
	 * clear button.
	 */
	public ITaskUI createTaskUI(RaptorTaskDescriptor taskDesc) {
		return new RaptorTaskUI(taskDesc) {

			@Override
			protected JPanel createSimpleTaskUI() {
				// Add a clear button to the task ui
				
				JPanel buttonPanel = super.createSimpleTaskUI();
				
				GridBagConstraints gc = new GridBagConstraints();
				gc.gridx = GridBagConstraints.RELATIVE;
				gc.gridy = 0;
				gc.anchor = GridBagConstraints.WEST;
				gc.insets = new Insets(0, 5, 0, 0);
				
				JButton btnClear = new JButton(OracleIcons.getIcon("clear.png"));  
				btnClear.setBorder(null);
				btnClear.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						// Walks up the parents from the button to the enclosing ITaskUI row. Only
						// FAILED or FINISHED rows are removed, so a running task cannot be cleared
						// this way.
						Component source = (Component) e.getSource();
						Component tSource = source;
						
						synchronized (_pnlTaskPanel) {
							while (tSource != null) {
								if (tSource instanceof ITaskUI) {
									break;
								}
								tSource = tSource.getParent();
							}
							if (tSource != null) {
								ITaskUI taskui = (ITaskUI) tSource;
								if (taskui.getStatus() == IRaptorTaskStatus.FAILED  || 
									taskui.getStatus() == IRaptorTaskStatus.FINISHED) {
									removeTaskUI(taskui);
								}
							}
						}
					}
				});
				
				buttonPanel.add(btnClear, gc);
				
				return buttonPanel;
			}
		};
	}
	
	public void taskCancelRequested(RaptorTaskDescriptor taskDesc) {
		IRaptorTaskUIListener ui = getTaskUI(taskDesc);
		if (null != ui) {
			ui.cancelClicked(taskDesc);
		}
	}

	public void taskPauseRequested(RaptorTaskDescriptor taskDesc) {
		IRaptorTaskUIListener ui = getTaskUI(taskDesc);
		if (null != ui) {
			ui.pauseClicked(taskDesc);
		}
	}
	
	private void _addTaskUI(ITaskUI taskUI) {
		synchronized (_pnlTaskPanel) {
			Component panel = taskUI.getPanel();
			// Clearing the size first makes the getPreferredSize call below return the computed
			// height rather than a size fixed earlier.
			panel.setPreferredSize(null);
			if (panel instanceof JPanel) {
				((JPanel) panel).setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
			}
			GridBagConstraints c = new GridBagConstraints();
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.FIRST_LINE_START;
			c.gridx = 0;
			c.gridy = GridBagConstraints.RELATIVE;
			c.weightx = 1.0;
			c.weighty = 1.0;

			// Row width follows the scroll pane's preferred width, while the height stays at the
			// panel's natural height.
			panel.setPreferredSize(new Dimension((int) _taskScrollPanel.getPreferredSize().getWidth(),(int) panel.getPreferredSize().getHeight()));
			
			// Lets a click on a failed row open the error dialog built in m_taskExcpListener.
			taskUI.addListener(m_taskExcpListener);
			
			((RaptorTaskUI) taskUI).refreshPauseUI(new RaptorTaskEvent(taskUI.getTaskDescriptor()));
			
			_pnlTaskPanel.add(panel, c);
			
			_pnlTaskPanel.revalidate();
			_pnlTaskPanel.repaint();
			
			// MODAL_OPTIONAL tasks come straight here without passing the timer start in
			// addTaskUI, so the scavenger is started here as well.
			if (!_taskClearerTimer.isRunning()) {
				_taskClearerTimer.start();
			}
		}	
	}
}
