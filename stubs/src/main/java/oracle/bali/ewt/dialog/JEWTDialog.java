/*
 * Stand-in for the maker's UI toolkit dialog oracle.bali.ewt.dialog.JEWTDialog: a JDialog with one
 * content component and a button row (OK, Cancel, Help chosen by a bit mask, plus custom buttons).
 * runDialog shows it modally and tells whether it was closed with OK.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog with a content area and a button row.
 */
public class JEWTDialog extends JDialog {
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_HELP = 4;
    public static final String OK_COMMAND = "OK";
    public static final String CANCEL_COMMAND = "Cancel";

    private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JPanel _custom = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JButton _ok = new JButton("OK");
    private final JButton _cancel = new JButton("Cancel");
    private final JButton _help = new JButton("Help");
    private final List<ActionListener> _listeners = new CopyOnWriteArrayList<ActionListener>();
    private Component _content;
    private boolean _cancelled = true;

    public JEWTDialog(Dialog parent) {
        super(parent);
        init();
    }

    public JEWTDialog(Frame parent) {
        super(parent);
        init();
    }

    private void init() {
        getContentPane().setLayout(new BorderLayout());
        JPanel south = new JPanel(new BorderLayout());
        south.add(_custom, BorderLayout.WEST);
        south.add(_buttons, BorderLayout.EAST);
        getContentPane().add(south, BorderLayout.SOUTH);
        _ok.setActionCommand(OK_COMMAND);
        _cancel.setActionCommand(CANCEL_COMMAND);
        _ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fire(e);
                closeDialog(true);
            }
        });
        _cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fire(e);
                closeDialog(false);
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setButtonMask(BUTTON_OK | BUTTON_CANCEL);
    }

    private void fire(ActionEvent e) {
        for (ActionListener l : _listeners) {
            l.actionPerformed(e);
        }
    }

    public void setContent(Component content) {
        if (_content != null) {
            getContentPane().remove(_content);
        }
        _content = content;
        if (content != null) {
            getContentPane().add(content, BorderLayout.CENTER);
        }
    }

    public Component getContent() {
        return _content;
    }

    /** Shows the OK, Cancel and Help buttons whose bits are set in mask. */
    public void setButtonMask(int mask) {
        _buttons.removeAll();
        if ((mask & BUTTON_OK) != 0) {
            _buttons.add(_ok);
            getRootPane().setDefaultButton(_ok);
        }
        if ((mask & BUTTON_CANCEL) != 0) {
            _buttons.add(_cancel);
        }
        if ((mask & BUTTON_HELP) != 0) {
            _buttons.add(_help);
        }
        _buttons.revalidate();
    }

    public void addCustomButton(AbstractButton button) {
        _custom.add(button);
    }

    public void setOKButtonEnabled(boolean enabled) {
        _ok.setEnabled(enabled);
    }

    /** Told when OK or Cancel is pressed, before the dialog closes. */
    public void addActionListener(ActionListener l) {
        _listeners.add(l);
    }

    /** @return true unless the dialog was last closed with OK */
    public boolean isCancelled() {
        return _cancelled;
    }

    /** Shows the dialog modally; @return true when it was closed with OK */
    public boolean runDialog() {
        _cancelled = true;
        setModal(true);
        if (getWidth() == 0) {
            pack();
        }
        setVisible(true);
        return !_cancelled;
    }

    /** Hides the dialog; ok tells whether it counts as closed with OK. */
    public void closeDialog(boolean ok) {
        _cancelled = !ok;
        setVisible(false);
    }
}
