/* Stand-in for the assistants' message output (oracle.sysman.assistants.util): where an assistant's messages go. */
package oracle.sysman.assistants.util;

/** Shows an assistant's messages. */
public interface MessageHandler {
    /** Shows a message. */
    void showMessage(String message);

    /** Shows progress of the operation in percent, with the current step's name. */
    void showProgress(int percent, String stepName);

    /** Shows a message of a type (information, warning, error); here shown as any message. */
    default void showMessage(String message, int type) {
        showMessage(message);
    }

    /** Shows a message of a type with buttons and a default button; here shown as any message. */
    default void showMessage(String message, int type, int buttons, int defaultButton) {
        showMessage(message, type);
    }
}
