/*
 * Shows one background task as a single row: a progress bar followed by a cancel button and a
 * pause button. Task events can arrive on any thread and are passed to the Swing event thread with
 * invokeLater, where setState rereads the whole descriptor and redraws the row. Clicks on the
 * buttons and double-clicks on the bar all go through notifyListener, which tells the registered
 * listeners which control was used. The listener list is shared state, and add, remove and notify
 * all lock on the list itself.
 */
package oracle.dbtools.raptor.backgroundTask.internal;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskStatus;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskUI;
import oracle.ide.controls.SmallSquareButton;
import oracle.javatools.icons.OracleIcons;

public class SimpleRaptorTaskUI extends javax.swing.JPanel implements ITaskUI {

  /**
   * Guarded by synchronizing on the list itself; notifyListener keeps that lock while it calls
   * each listener.
   */
  protected List<IRaptorTaskUIListener> _uiListenerList;
  protected AbstractButton              _cancelButton;
  protected AbstractButton              _pauseButton;
  protected JProgressBar                _progressComp;
  protected RaptorTaskDescriptor        _taskDesc;
  protected IRaptorTaskStatus           _status = null;

  /**
   * These commands are set on the buttons, but notifyListener tells the buttons apart by event
   * source, not by these strings.
   */
  final protected String                CANCELCMD = "cancel_task";
  final protected String                PAUSECMD  = "pause_task";

  
  public SimpleRaptorTaskUI(RaptorTaskDescriptor taskDesc) {
    super();
    _uiListenerList = new ArrayList<IRaptorTaskUIListener>();
    
    _taskDesc = taskDesc;

    // initGUI must run first, because setState writes to _progressComp, which only
    // createSimpleTaskUI creates.
    initGUI();
    setState(taskDesc);
  }
  
  /**
   * Sets the UI to the passed in Task Descriptor state
   * 
   * @param taskDesc
   */
  protected void setState(RaptorTaskDescriptor taskDesc) {
    this.setName(taskDesc.getName());
    setStatus(taskDesc.getStatus());
    setMessage(taskDesc.getMessage());

    // For indeterminate tasks the bar shows fixed values by status: NEW gives 5, PAUSED gives 50,
    // RUNNABLE gives the moving animation, and any other status gives 100.
    if (taskDesc.isInDeterminate()) {
      // depending on tasks status you want to display differently
      if (taskDesc.getStatus().equals(IRaptorTaskStatus.NEW)) {
        _progressComp.setIndeterminate(false);
        _progressComp.setValue(5);
      } else if (taskDesc.getStatus().equals(IRaptorTaskStatus.RUNNABLE)) {
        _progressComp.setIndeterminate(true);
      } else if (taskDesc.getStatus().equals(IRaptorTaskStatus.PAUSED)) {
        _progressComp.setIndeterminate(false);
        _progressComp.setValue(50);
      } else {
        // indeterminate tasks are always completed as 100% when not alive
        _progressComp.setIndeterminate(false);
        _progressComp.setValue(100);
      }
    } else if (IRaptorTaskStatus.isAlive(taskDesc.getStatus())){
      _progressComp.setIndeterminate(false);
      _progressComp.setValue(taskDesc.getProgress());
    }
    else{
      // task is dead
      _progressComp.setIndeterminate(false);
      _progressComp.setValue(100);
    }
  }
  
  /**
   * Places the inner panel in one grid cell that fills the width and takes all extra space,
   * anchored left.
   */
  protected void initGUI() {
    this.setBorder(BorderFactory.createEmptyBorder());
    GridBagLayout gridBagLayout = new GridBagLayout();
    this.setLayout(gridBagLayout);
    this.setOpaque(false);
    
    JPanel panel = createSimpleTaskUI();
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;

    this.add(panel, gridBagConstraints);
  }  
  
  @Override
  public void addListener(IRaptorTaskUIListener listener) {
    synchronized (_uiListenerList) {
      _uiListenerList.add(listener);
    }
  }
  
  @Override
  public Component getPanel() {
    return this;
  }

  @Override
  public IRaptorTaskStatus getStatus() {
    return _status;
  }

  @Override
  public RaptorTaskDescriptor getTaskDescriptor() {
    return _taskDesc;
  }

  @Override
  public void removeListener(IRaptorTaskUIListener listener) {
    synchronized (_uiListenerList) {
      _uiListenerList.remove(listener);
    }
  }
  
  /**
   * Chooses the callback by comparing the event source with the three controls by identity, so
   * events from any other source are ignored. Because the list is iterated under its lock, a
   * listener must not add or remove listeners on this thread from inside a callback, or the
   * ArrayList iterator will fail.
   */
  protected void notifyListener(final EventObject e) {
    synchronized (_uiListenerList) {
      for (IRaptorTaskUIListener listener : _uiListenerList) {
        if (e.getSource() == _cancelButton) {
          listener.cancelClicked(_taskDesc);
        } else if (e.getSource() == _pauseButton) {
          listener.pauseClicked(_taskDesc);
        } else if (e.getSource() == _progressComp) {
          listener.taskClicked(_taskDesc);
        } 
      }
    }
  }
  
  @Override
  public void messageChanged(RaptorTaskEvent event) {
    // The callback can come from a worker thread, so the Swing update is queued on the event
    // thread; the whole descriptor is reapplied, not only the message.
    SwingUtilities.invokeLater(new Runnable() {
            public void run() { 
              setState(event.getTaskDescriptor());
            }
          }
    );
  }
  
  @Override
  public void progressChanged(RaptorTaskEvent event) {
    SwingUtilities.invokeLater(new Runnable() {
            public void run() { 
              setState(event.getTaskDescriptor());
            }
          }
    );
  }
  
  @Override
  public void stateChanged(RaptorTaskEvent event) {
    SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                setState(event.getTaskDescriptor());
                // The status is read again from the descriptor on the event thread, so it is the
                // current value at that moment, not a copy taken when the event fired.
                IRaptorTaskStatus status = event.getTaskDescriptor().getStatus();                    
                // Finished or failed tasks lose cancel and pause for good; in this class only
                // setCancellable and setPausable can bring them back.
                if (IRaptorTaskStatus.FINISHED == status || IRaptorTaskStatus.FAILED == status) {
                  _cancelButton.setEnabled(false);
                  _pauseButton.setVisible(false);                        
                } else {
                  // The pause button is updated only when it is shown and only when the changed
                  // property is STATUS, so progress and message events leave it alone.
                  if (_pauseButton.isVisible()) {
                    if (event.getPropertyChanged() ==  RaptorTaskDescriptor.PROPERTY.STATUS) {
                      refreshPauseUI(event);
                    }
                  }
                }                    
                
              }
            }
          );
  }
  
  /**
   * PAUSED switches the button to a run icon and enables it so the user can resume. RUNNABLE
   * switches it back to the pause icon and enables it only when the old status was PAUSED, which
   * undoes the disabling done in pauseClicked once the engine has resumed.
   */
  public void refreshPauseUI(RaptorTaskEvent event) {
    IRaptorTaskStatus oldStatus = (IRaptorTaskStatus)event.getOldValue();
    IRaptorTaskStatus status = event.getTaskDescriptor().getStatus();

    if (IRaptorTaskStatus.PAUSED == status) {
      _pauseButton.setIcon(OracleIcons.getIcon("run.png"));
      _pauseButton.setToolTipText(Messages.getString("SimpleRaptorTaskUI.2")); //$NON-NLS-1$
      _pauseButton.setEnabled(true);
    } 
    else if (IRaptorTaskStatus.RUNNABLE == status) {
      // Resets the bar text to the task name when the task runs again.
      _progressComp.setString(event.getTaskDescriptor().getName());
      _pauseButton.setIcon(OracleIcons.getIcon("pause.png"));
      _pauseButton.setToolTipText(Messages.getString("SimpleRaptorTaskUI.3")); //$NON-NLS-1$
      if (oldStatus == IRaptorTaskStatus.PAUSED) {
        _pauseButton.setEnabled(true);
      }
    }
  }
  
  @Override
  public void setCancellable(boolean cancellable) {
    // Hides and disables the button together, so a hidden cancel button can't fire.
    _cancelButton.setEnabled(cancellable);
    _cancelButton.setVisible(cancellable);
  }
  
  @Override
  public void setPausable(boolean pausable) {
    // Only visibility changes; stateChanged refreshes the pause icon only while the button is
    // visible.
    _pauseButton.setVisible(pausable);
  }
  
  @Override
  public void setStatus(IRaptorTaskStatus status) {
    _status = status;
  }
  
  /**
   * The elapsed milliseconds are cut down to whole seconds. For example, 3725000 ms gives 3725 s,
   * then seconds 3725 % 60 = 05, minutes (3725 % 3600) / 60 = 02 and hours 01, so the result is
   * "01:02:05". For 125000 ms the hour part is dropped and the result is "02:05".
   */
  public String getFormattedTime(RaptorTaskDescriptor taskDesc) {
    long elapsedTime = taskDesc.getElapsedTime() / 1000;
    String time = ""; //$NON-NLS-1$
    // Builds the pattern "%02d", which zero-pads every field to two digits; hours of 100 or more
    // still print in full.
    String format = String.format("%%0%dd", 2); //$NON-NLS-1$
    String seconds = String.format(format, elapsedTime % 60);
    String minutes = String.format(format, (elapsedTime % 3600) / 60);
    String hours = ""; //$NON-NLS-1$
    if (elapsedTime/3600 > 0) {
      hours = String.format(format, elapsedTime/3600);
      time = hours + ":" + minutes + ":" + seconds; //$NON-NLS-1$ //$NON-NLS-2$ 
    } else  {
      time = minutes + ":" + seconds; //$NON-NLS-1$ 
    }
    return time;
  }
  
  @Override
  public void makeProgress(int increament) {
    // Adds to the current value; the progress bar model clamps the result to the 0–100 range set
    // in getProgressBar.
    _progressComp.setValue(_progressComp.getValue()+increament);
  }

  @Override
  public void setProgress(int progress) {
    _progressComp.setValue(progress);
  }

  /**
   * Created once, on first use. The paint override calls the descriptor's makeProgress with a zero
   * step on every repaint of the bar.
   */
  protected JProgressBar getProgressBar() {
    if (null == _progressComp) {
      _progressComp = new JProgressBar(0, 100) {
        public void paint (Graphics g) {
          super.paint(g);
          _taskDesc.makeProgress(0, true);
        }
      };
      // Starts with the animation running and shows the task name as the bar text.
      _progressComp.setIndeterminate(true);
      _progressComp.setStringPainted(true);
      _progressComp.setString(_taskDesc.getName());

      _progressComp.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          // Only double clicks are passed on, and notifyListener turns them into taskClicked.
          if (e.getClickCount() == 2) {
            notifyListener(e);
          }
        }
      });
    }
    return _progressComp;
  }

  @Override
  public String getMessage() {
    return _taskDesc.getMessage();
  }

  @Override
  public void setMessage(String message) {
    // The message is shown as the bar's tooltip, while getMessage reads it back from the
    // descriptor rather than from the tooltip.
    getProgressBar().setToolTipText(message);
  }


  protected AbstractButton getCancelTaskButton() {
    if (null == _cancelButton) {
      // Created once; every click goes to notifyListener, which reports it as cancelClicked.
      _cancelButton = new SmallSquareButton(OracleIcons.getIcon("error.png"), Messages.getString("SimpleRaptorTaskUI.4")); //$NON-NLS-1$ //$NON-NLS-2$
      _cancelButton.setActionCommand(CANCELCMD);
      _cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          notifyListener(e);
        }        
      });
    }
    return _cancelButton;
  }
  
  protected AbstractButton getPauseTaskButton() {
    if (null == _pauseButton) {
      // Created once with the pause icon; refreshPauseUI later swaps between the pause and run
      // icons as the status changes.
      _pauseButton = new SmallSquareButton(OracleIcons.getIcon("pause.png"), Messages.getString("SimpleRaptorTaskUI.5")); //$NON-NLS-1$ //$NON-NLS-2$
      _pauseButton.setActionCommand(PAUSECMD);
      _pauseButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          notifyListener(e);
        }        
      });
    }
    return _pauseButton;
  }
  
  /**
   * Row 0 has three columns: the bar in column 0 takes all the extra width, with a 10 px left
   * inset, and the two buttons keep their natural size, each with a 5 px gap on its left.
   */
  protected JPanel createSimpleTaskUI() {

    JPanel panel = new JPanel();
    panel.setBorder(javax.swing.BorderFactory.createEmptyBorder());
    panel.setLayout(new GridBagLayout());
    panel.setOpaque(false);
    
    GridBagConstraints gridBagConstraints;
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    _progressComp = getProgressBar();
    panel.add(_progressComp, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 5, 0, 0);
    _cancelButton = getCancelTaskButton();
    panel.add(_cancelButton, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 5, 0, 0);
    _pauseButton = getPauseTaskButton();
    panel.add(_pauseButton, gridBagConstraints);

    // Sizes the panel to its minimum size before it is added to the outer grid.
    panel.setSize(panel.getMinimumSize());
    
    return panel;
  }
  
  /**
   * For testing
   * 
   * @param args
   */
  public static void main(String[] args) {
    //Create the Task Desc
    RaptorTaskDescriptor desc = new RaptorTaskDescriptor("Task 1aaaaaaaaaaaaaaaaaaaaaaaaaaaaa"); //$NON-NLS-1$
    
    // Builds a task with 80 percent progress and shows the row in a frame, created on the main
    // thread rather than the event thread.
    desc.setMessage("Running"); //$NON-NLS-1$
    desc.setProgress(80);    
    SimpleRaptorTaskUI ui = new SimpleRaptorTaskUI(desc);
    
    JFrame frame = new JFrame("TaskUI Demo"); //$NON-NLS-1$
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(ui);
    frame.setSize(600,400);
    frame.setVisible(true);
  }

  /**
   * Double-clicks need no change to this row, so nothing happens here.
   */
  @Override
  public void taskClicked(RaptorTaskDescriptor desc) {
    // no op
  }

  @Override
  public void cancelClicked(RaptorTaskDescriptor desc) {
    // Disables cancel so it can't be clicked twice; in this class only setCancellable enables it
    // again.
    _cancelButton.setEnabled(false);
  }

  @Override
  public void pauseClicked(RaptorTaskDescriptor desc) {
    // disable when pause /run clicked we will enable it once the engine has paused / run.
    _pauseButton.setEnabled(false);
  }

}
