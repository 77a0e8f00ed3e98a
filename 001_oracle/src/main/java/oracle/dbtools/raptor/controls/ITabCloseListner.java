/*
 * Told when the tab it was given for is closed in a CustomTabbedPane.
 */
package oracle.dbtools.raptor.controls;

/**
 * Listener of a tab being closed.
 */
public interface ITabCloseListner {
    void tabClosed();
}
