/*
 * Wraps a running task's UI panel in a JEWT dialog with a run-in-background button and a cancel
 * button, both reporting clicks through one shared ActionListener by action command.
 * showDelayedDialog first blocks input with an invisible modal dialog for 500 ms and then shows
 * the real dialog only if the task has not yet finished or failed. For MODAL and MODAL_OPTIONAL
 * tasks, a listener on the task descriptor closes the dialog when the task ends, disables
 * background running and turns the cancel button into a close button by switching its command to
 * CLOSE_TASK. Showing and closing lock the same dialog object.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.backgroundTask.ui.IModalTaskUI;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskUI;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.util.IdeUtil;

public class TaskDialog {
    public static final String RUN_IN_BACKGROUND = "run_in_background";
    public static final String CANCEL_TASK = "cancel_task";
    public static final String CLOSE_TASK = "close_dialog";
    
    private JButton _cancelTaskBtn;
    /**
     * Created disabled in the constructor and enabled only after the dialog is built, according to
     * the enableBkGrnd argument.
     */
    private JButton _runInBckBtn = new JButton(Messages.getString("RaptorTaskManager.2"));
    private JEWTDialog _taskRunnerDlg;
    

    TaskDialog(final ITaskUI tkUI, final RaptorTask<?> task, boolean enableBkGrnd)  {
        // Capping the maximum size at the minimum size stops the layout from stretching the
        // button.
        _runInBckBtn.setMaximumSize(_runInBckBtn.getMinimumSize());
        _runInBckBtn.setActionCommand(RUN_IN_BACKGROUND);
        _runInBckBtn.setAlignmentX(Component.RIGHT_ALIGNMENT);
        _runInBckBtn.setEnabled(false);
        
        _cancelTaskBtn = new JButton(Messages.getString("RaptorTaskManager.6"));
        _cancelTaskBtn.setMaximumSize(_cancelTaskBtn.getMinimumSize());
        _cancelTaskBtn.setActionCommand(CANCEL_TASK);
        _cancelTaskBtn.setAlignmentX(Component.RIGHT_ALIGNMENT);
        // Cancel is clickable only for tasks that report themselves cancellable.
        _cancelTaskBtn.setEnabled(task.isCancellable());
        
        String dlgTaskName = task.getDescriptor().getName();
           // The task UI's panel becomes the dialog content, and the descriptor's name is passed
           // alongside it.
           _taskRunnerDlg = OnePageWizardDialogFactory.createJEWTDialog(tkUI.getPanel(), _runInBckBtn, dlgTaskName, 0);
            _taskRunnerDlg.addCustomButton(_runInBckBtn);
        _taskRunnerDlg.addCustomButton(_cancelTaskBtn);
        _runInBckBtn.setEnabled(enableBkGrnd);
        _taskRunnerDlg.pack();
        // The dialog is centred over the IDE only while the main window is on screen; otherwise it
        // keeps its default position.
        if (Ide.getMainWindow().isShowing()) {
            IdeUtil.centerWindow(Ide.getMainWindow(), _taskRunnerDlg);
        }
        // Registers the auto-close listener, which only acts for modal run modes.
        addDialogCloseListener(task, tkUI);
    }

    
    
    /**
     * Show the Dialog after a delay to avoid it flickering. The dialog will 
     * be shown if the task has not finished executing.
     * @param task
     */
    public void showDelayedDialog(final RaptorTask<?> task) {
                //Block UI before the dialog comes up
                final JDialog dialog = new JDialog(Ide.getMainWindow(), "UI Blocker", true);
                // A zero-size, undecorated modal dialog. Its setVisible(true) call below does not
                // return until the timer hides it, so the main window takes no input for the first
                // 500 ms.
                dialog.setSize(0, 0);
                dialog.setUndecorated(true);
                // A one-shot Swing timer fires on the event thread after 500 ms, releasing the
                // blocker and refreshing the IDE's visible actions.
                Timer timer = new Timer(500, new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        try{
                        dialog.setVisible(false);
                        dialog.dispose();
                        IdeMainWindow.updateVisibleActions();
                        }catch (Throwable th) {
                            Logger.getLogger(getClass().getName()).log(Level.SEVERE, th.getStackTrace()[0].toString(), e);                            
                        }
                    }
                });
                // The timer must be started before the blocking setVisible(true) call; otherwise
                // nothing would ever close the blocker.
                timer.setRepeats(false);
                timer.start();
                dialog.setVisible(true);
                // Locks the same dialog object as the closing code in the task listener, so the
                // status check and the show form one step relative to that close.
                synchronized(_taskRunnerDlg) {
                    //Check if the task has not finished then setVisible the dialog.
                    if((task.getDescriptor().getStatus() != IRaptorTaskStatus.FINISHED) && 
                            (task.getDescriptor().getStatus() != IRaptorTaskStatus.FAILED))  {
                                // A task that finishes or fails within the 500 ms delay never
                                // shows its dialog at all.
                                _taskRunnerDlg.setVisible(true);
                    }
                }        
    }

    private void addDialogCloseListener(final RaptorTask<?> task, final ITaskUI tkUI) {

        IRaptorTaskRunMode mode = task.getDescriptor().getRunMode();
        // Other run modes get no auto-close, and the dialog stays until the caller hides or
        // disposes it.
        if(mode == IRaptorTaskRunMode.MODAL || mode == IRaptorTaskRunMode.MODAL_OPTIONAL) {
            task.getDescriptor().addListener(new RaptorTaskAdapter() {
                /**
                 * Method called to notify when the task has been successfully finished.
                 * 
                 * @param event
                 *            the <code>RaptorTaskEvent</code> containing task information.
                 */
                @Override
                public void taskFinished(final RaptorTaskEvent event) {
                    // The close is queued on the event thread. The button changes happen at once
                    // when already on that thread and are deferred otherwise.
                    closeDialog();
                    if( SwingUtilities.isEventDispatchThread() ) {

                        _cancelTaskBtn.setText(Messages.getString("RaptorTaskManager.7"));
                        _runInBckBtn.setEnabled(false);
                        _cancelTaskBtn.setActionCommand(CLOSE_TASK);
                    }
                    else {

                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {

                                try {

                                    _cancelTaskBtn.setText(
                                            Messages.getString("RaptorTaskManager.7"));
                                    _runInBckBtn.setEnabled(false);
                                    _cancelTaskBtn.setActionCommand(CLOSE_TASK);
                                }
                                catch (Exception e) {
                                }
                            }
                        });
                    }
                }

                /**
                 * Method called to notify when the task has been successfully cancelled.
                 * 
                 * @param event
                 *            the <code>RaptorTaskEvent</code> containing task information.
                 */
                @Override
                public void taskCancelled(final RaptorTaskEvent event) {
                    // Cancellation is handled exactly like a failure.
                    taskFailed(event);
                }

                /**
                 * Method called to notify when the task has failed.
                 * 
                 * @param event
                 *            the <code>RaptorTaskEvent</code> containing task information.
                 */
                @Override
                public void taskFailed(final RaptorTaskEvent event) {
                    // Handled exactly like taskFinished, so the button updates run on the event
                    // thread.
                    taskFinished(event);
                }

                private void closeDialog() {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            // A modal task UI that refuses to close keeps the visible dialog open;
                            // the cancel button now acts as a close button, so the user dismisses
                            // it.
                            if(tkUI instanceof IModalTaskUI) {
                                if(!((IModalTaskUI)tkUI).canCloseDialog() && _taskRunnerDlg.isVisible()) {
                                    return;
                                }
                            }
                            synchronized(_taskRunnerDlg) {

                                // Closes the dialog, then refreshes the IDE's actions, which can
                                // change once the modal dialog is gone.
                                _taskRunnerDlg.closeDialog(true);
                                IdeMainWindow.updateVisibleActions();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by action command:
     * RUN_IN_BACKGROUND, CANCEL_TASK, or CLOSE_TASK once a modal task has ended.
     */
    public void setButtonListener(ActionListener listener) {
        _runInBckBtn.addActionListener(listener);
        _cancelTaskBtn.addActionListener(listener);
    }

    public void setWindowCloseListener(WindowListener listener) {
        _taskRunnerDlg.addWindowListener(listener);
    }

    /**
     * Shows or hides the dialog directly, with no delay and no task status check.
     */
    public void setVisible(boolean val) {
    _taskRunnerDlg.setVisible(val);   
    }

    public boolean isVisible() { return  _taskRunnerDlg.isVisible(); }

    public boolean isDisplayable() { return  _taskRunnerDlg.isDisplayable(); }
    /**
     * Make sure dispose is called on the EDT.
     */
    public void dispose() {
        Runnable disposer = new Runnable() {
            public void run() {
                if(_taskRunnerDlg != null) {
                    _taskRunnerDlg.dispose();
                }
            }
        };
        // Disposal always happens on the event thread: at once when already there, otherwise
        // queued.
        if(SwingUtilities.isEventDispatchThread()) {
            disposer.run();
        } else {
            SwingUtilities.invokeLater(disposer);
        }
    }
}
