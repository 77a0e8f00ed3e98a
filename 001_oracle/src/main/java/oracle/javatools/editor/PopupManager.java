/*
 * Shows pop-up windows (such as completion lists) for an editor.
 */
package oracle.javatools.editor;

/**
 * Owner of an editor's pop-ups.
 */
public interface PopupManager {
}
