/*
 * A tab panel of a CustomTabbedPane that can be pinned, so it is kept rather than reused; renaming
 * a tab pins it.
 */
package oracle.dbtools.raptor.controls;

/**
 * A pinnable tab panel.
 */
public interface IPinnableTab {
    void setPinned(boolean pinned);
}
