/*
 * Stand-in for the IDE framework's oracle.javatools.dialogs.BaseMessageDialog: a modal dialog
 * around a MessagePanel with OK (1), Cancel (2) and Help (4) buttons picked by a bit mask, whose
 * texts and mnemonics can be changed. runDialog tells whether it was closed with OK.
 */
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal message dialog.
 */
public class BaseMessageDialog extends JDialog {
    public static final int OK = 1;
    public static final int CANCEL = 2;
    public static final int HELP = 4;

    private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton _ok = new JButton("OK");
    private final JButton _cancel = new JButton("Cancel");
    /**
     * The Help button is given no action listener in this stub, so pressing it does nothing,
     * unlike the IDE framework's dialog, where it opens the help topic.
     */
    private final JButton _help = new JButton("Help");
    private MessagePanel _content;
    private int _buttonMask;
    private int _messageType;
    private boolean _okPressed;

    public BaseMessageDialog(Dialog parent, String title, int buttonMask) {
        super(parent, title, true);
        init(buttonMask);
    }

    public BaseMessageDialog(Frame parent, String title, int buttonMask) {
        super(parent, title, true);
        init(buttonMask);
    }

    private void init(int buttonMask) {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(_buttons, BorderLayout.SOUTH);
        _ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _okPressed = true;
                setVisible(false);
            }
        });
        _cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _okPressed = false;
                setVisible(false);
            }
        });
        setContent(new MessagePanel());
        setButtonMask(buttonMask);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    public void setContent(MessagePanel content) {
        if (_content != null) {
            getContentPane().remove(_content);
        }
        _content = content;
        _content.setMessageType(_messageType);
        getContentPane().add(content, BorderLayout.CENTER);
    }

    public MessagePanel getContent() {
        return _content;
    }

    public void setMessageType(int type) {
        _messageType = type;
        _content.setMessageType(type);
    }

    public void setButtonMask(int mask) {
        _buttonMask = mask;
        _buttons.removeAll();
        if ((mask & OK) != 0) {
            _buttons.add(_ok);
            getRootPane().setDefaultButton(_ok);
        }
        if ((mask & CANCEL) != 0) {
            _buttons.add(_cancel);
        }
        if ((mask & HELP) != 0) {
            _buttons.add(_help);
        }
        _buttons.revalidate();
    }

    public int getButtonMask() {
        return _buttonMask;
    }

    /** Not kept: nothing reads it. */
    public void setHelpTopic(String topic) {
    }

    public void setOKButtonText(String text) {
        _ok.setText(text);
    }

    public void setOKButtonMnemonic(int mnemonic) {
        _ok.setMnemonic(mnemonic);
    }

    public void setCancelButtonText(String text) {
        _cancel.setText(text);
    }

    public void setCancelButtonMnemonic(int mnemonic) {
        _cancel.setMnemonic(mnemonic);
    }

    /** Shows the dialog modally; @return true when it was closed with OK */
    public boolean runDialog() {
        _okPressed = false;
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        dispose();
        return _okPressed;
    }
}
