/*
 * Task panel laid out in three rows: the task name with its status in parentheses; a status icon
 * beside the simple task UI built by the superclass; and a message line prefixed with the task's
 * formatted time. initGUI creates the labels and the grid, and setState refreshes them from a task
 * descriptor. Both icon and message labels show word-wrapped multi-line tooltips. A main method
 * shows a sample panel in a frame.
 */
package oracle.dbtools.raptor.backgroundTask.internal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;

import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskStatus;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;

public class RaptorTaskUI extends SimpleRaptorTaskUI {
             
    /**
     * Used only as the demo frame size in main.
     */
    private static final Dimension PANEL_DIMENSION =  new Dimension(400, 100);
    
    protected JLabel statusLabel;
    protected JLabel nameLabel;
    protected JLabel messageLable;

    protected IRaptorTaskStatus _status ;

    public RaptorTaskUI(RaptorTaskDescriptor taskDesc) {
        super(taskDesc);
    }

    @Override
    protected void setState(final RaptorTaskDescriptor taskDesc) {
        super.setState(taskDesc);
        statusLabel.setIcon(taskDesc.getIcon());
        // The time is always prepended, for example "[<time>] Running". A null message leaves only
        // the bracketed time and a trailing space.
        String msg = "[" + getFormattedTime(taskDesc) + "] ";
        if(taskDesc.getMessage() != null) {
            msg += taskDesc.getMessage(); 
        }
        messageLable.setText(msg);
        String state = taskDesc.getStatus().value();
        // A cancelled task shows the cancelled text instead of its status value, for example "Task
        // 1 (<cancelled text>)".
        if(taskDesc.isCancelled()){
            state = Messages.getString("SimpleRaptorTaskUI.Cancelled");
        }
        nameLabel.setText(taskDesc.getName()+" ("+state+")");
    }

    @Override
    protected void initGUI() {
        // Overriding createToolTip swaps in a tooltip that wraps long text by words over several
        // lines.
        statusLabel = new JLabel(){
            @Override
            public JToolTip createToolTip() {
                MultiLineToolTip mltt = new MultiLineToolTip ();
                mltt.setTextWrapper(WordWrapper.getTextWrapper());
                return mltt;
            }
        };
        nameLabel = new JLabel();
        messageLable = new JLabel(){
            @Override
            public JToolTip createToolTip() {
                MultiLineToolTip mltt = new MultiLineToolTip ();
                mltt.setTextWrapper(WordWrapper.getTextWrapper());
                return mltt;
            }
        };
        setBorder(BorderFactory.createEmptyBorder());
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        setOpaque(true);
        setBackground(Color.WHITE);
        // Row 0: the name label spans both columns and takes the spare width.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        add(nameLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        gridBagConstraints.fill = GridBagConstraints.NONE;
        // Row 1, column 0: the icon label keeps its natural size.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(statusLabel, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Row 1, column 1: the superclass's simple UI takes the spare width.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        
        JPanel simpleUI = createSimpleTaskUI();
        add(simpleUI, gridBagConstraints);

        // Turns off string painting on the inherited _progressComp.
        _progressComp.setStringPainted(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Row 2: the message label spans both columns beneath the icon and the simple UI.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(messageLable, gridBagConstraints);
    }

    @Override
    public String getMessage() {
        // Returns the label text, so after setState it includes the time prefix.
        return messageLable.getText();
    }
    @Override
    public String getName() {
        // After setState this includes the status suffix in parentheses.
        return  nameLabel.getText();
    }
    @Override
    public void setMessage(String message) {
        // The tooltip repeats the text so that a truncated message can still be read in full.
        messageLable.setText(message);
        messageLable.setToolTipText(message);
    }
    @Override
    public void setName(String taskName) {
        nameLabel.setText(taskName);
        nameLabel.setToolTipText(taskName);

    }
    /**
     * Demo with a running task at 80 percent progress in a 400 by 100 frame that exits the JVM
     * when closed.
     */
    public static void main(String args[]) {
        RaptorTaskDescriptor desc = new RaptorTaskDescriptor("Task 1");
        desc.setMessage("Running");
        desc.setProgress(80);
        RaptorTaskUI ui = new RaptorTaskUI(desc);
        JFrame frame = new JFrame("TaskUI Demo");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(ui);
        frame.setSize(PANEL_DIMENSION);
        frame.setVisible(true);
    }
    
    
    

}
