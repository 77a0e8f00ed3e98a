/*
 * Stand-in for the IDE's oracle.ide.controls.Toolbar: a Swing tool bar that can list the actions
 * of the buttons added to it.
 */
package oracle.ide.controls;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * Tool bar.
 */
public class Toolbar extends JToolBar {
    public Toolbar() {
        super();
    }

    /** Adds a component at a position of the bar. */
    public void addComponent(Component c, int index) {
        add(c, index);
    }

    /** @return the actions of the buttons on the bar, in order */
    public Action[] getActions() {
        List<Action> actions = new ArrayList<Action>();
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getAction() != null) {
                actions.add(((AbstractButton) c).getAction());
            }
        }
        return actions.toArray(new Action[0]);
    }
}
