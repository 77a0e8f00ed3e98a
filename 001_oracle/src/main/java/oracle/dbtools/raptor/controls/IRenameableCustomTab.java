/*
 * A tab panel of a CustomTabbedPane that the user may rename; it is told its new label.
 */
package oracle.dbtools.raptor.controls;

/**
 * A renameable tab panel.
 */
public interface IRenameableCustomTab {
    void setTabLabel(String label);
}
