/*
 * Stand-in for the IDE's oracle.ide.controls.customtab.DefaultCustomTabPage: a tab page holding
 * its label, icon, tooltip, user object and closeable flag.
 */
package oracle.ide.controls.customtab;

import javax.swing.Icon;

/**
 * Plain tab page.
 */
public class DefaultCustomTabPage implements CustomTabPage {
    private Icon _icon;
    private String _label;
    private String _tooltip;
    private final Object _userObject;
    private boolean _closeable;

    public DefaultCustomTabPage(Icon icon, String label, Object userObject) {
        _icon = icon;
        _label = label;
        _userObject = userObject;
    }

    public String getLabel() {
        return _label;
    }

    public void setLabel(String label) {
        _label = label;
    }

    public Icon getIcon() {
        return _icon;
    }

    public String getTooltip() {
        return _tooltip;
    }

    public void setTooltip(String tooltip) {
        _tooltip = tooltip;
    }

    public Object getUserObject() {
        return _userObject;
    }

    public boolean isCloseable() {
        return _closeable;
    }

    public void setCloseable(boolean closeable) {
        _closeable = closeable;
    }

    @Override
    public String toString() {
        return _label;
    }
}
