/*
 * Stand-in for the assistants' alert helper (oracle.sysman.assistants.util): asks the user a
 * question through the assistant's message handler while a step waits. The handlers here ask no
 * one, so the answer is the question's default button.
 */
package oracle.sysman.assistants.util;

/** A question put to the user during a step. */
public class WaitDialogAlertHelper {
    private final MessageHandler handler;
    private final String message;
    private final int type;
    private final int buttons;
    private final int defaultButton;
    private int result;

    /** A question of a message type with buttons and a default button. */
    public WaitDialogAlertHelper(MessageHandler handler, String message, int type, int buttons, int defaultButton) {
        this.handler = handler;
        this.message = message;
        this.type = type;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
        this.result = defaultButton;
    }

    /** Puts the question (mode: how the dialog waits) and keeps the answer. */
    public static void displayMessage(WaitDialogAlertHelper helper, int mode) {
        helper.handler.showMessage(helper.message, helper.type, helper.buttons, helper.defaultButton);
        helper.result = helper.defaultButton;
    }

    /** The answer: the button chosen. */
    public int getResultValue() {
        return result;
    }
}
