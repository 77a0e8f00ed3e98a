/*
 * Shows feedback (such as error marks) for an editor.
 */
package oracle.javatools.editor;

/**
 * Owner of an editor's feedback.
 */
public interface FeedbackManager {
}
