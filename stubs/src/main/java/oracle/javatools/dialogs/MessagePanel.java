/*
 * Stand-in for the IDE framework's oracle.javatools.dialogs.MessagePanel: the body of a message
 * dialog, an icon chosen by message type beside the message (a component, or text shown over
 * several lines).
 */
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Icon and message of a message dialog.
 */
public class MessagePanel extends JPanel {
    private final JLabel _icon = new JLabel();
    private Component _message;
    private int _type = MessageDialog.INFORMATION;

    public MessagePanel() {
        super(new BorderLayout(12, 0));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(_icon, BorderLayout.WEST);
        setMessageType(_type);
    }

    /** Sets the icon by type: MessageDialog.ERROR, WARNING, QUESTION or INFORMATION. */
    public void setMessageType(int type) {
        _type = type;
        String key;
        switch (type) {
            case MessageDialog.ERROR:
                key = "OptionPane.errorIcon";
                break;
            case MessageDialog.WARNING:
                key = "OptionPane.warningIcon";
                break;
            case MessageDialog.QUESTION:
                key = "OptionPane.questionIcon";
                break;
            default:
                key = "OptionPane.informationIcon";
                break;
        }
        _icon.setIcon(UIManager.getIcon(key));
    }

    /** A component is shown as it is; anything else as its text. */
    public void setMessage(Object msg) {
        if (msg instanceof Component) {
            setMessageComponent((Component) msg);
        } else {
            setMessageText(msg == null ? "" : msg.toString());
        }
    }

    public void setMessageText(String message) {
        JTextArea area = new JTextArea(message);
        area.setEditable(false);
        area.setOpaque(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setColumns(40);
        setMessageComponent(area);
    }

    private void setMessageComponent(Component c) {
        if (_message != null) {
            remove(_message);
        }
        _message = c;
        add(c, BorderLayout.CENTER);
        revalidate();
    }

    public Component getMessage() {
        return _message;
    }
}
