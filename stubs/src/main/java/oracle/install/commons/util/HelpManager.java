/*
 * Stand-in for the installer framework's help manager (oracle.install.commons.util): keeps the
 * help topic of each page (by its view id) and the components registered for a page's help; F1 on
 * a registered component passes the page's topic to Application.showStatus (no status line shows it here).
 */
package oracle.install.commons.util;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Help topics of the pages. */
public class HelpManager {
    private final Map<String, String> topics = new HashMap<>();

    /** Sets the help topic of a page. */
    public synchronized void setHelpTopic(String viewId, String topic) {
        topics.put(viewId, topic);
    }

    /** The help topic of a page, or null. */
    public synchronized String getHelpTopic(String viewId) {
        return topics.get(viewId);
    }

    /** Makes F1 on the component show the page's help topic. */
    public void registerComponentForHelp(Component component, final String viewId) {
        if (!(component instanceof JComponent)) {
            return;
        }
        JComponent c = (JComponent) component;
        c.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "help");
        c.getActionMap().put("help", new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Application.showStatus("Help: " + getHelpTopic(viewId));
            }
        });
    }
}
