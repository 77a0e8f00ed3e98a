/*
 * Builds message boxes owned by the nearest enclosing dialog or frame of a component, and adds an
 * ERROR_WITH_ACTION type that changes the buttons while showing as panel type 1. errorAction
 * creates the dialog, sets the message, an optional help button and button labels with mnemonics,
 * then runs it and returns its result.
 */
package oracle.dbtools.raptor.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import oracle.bali.share.nls.StringUtils;
import oracle.javatools.dialogs.BaseMessageDialog;
import oracle.javatools.dialogs.MessagePanel;

/**
 * A message dialog that can be used to show informational messages, with an
 * additional error type that offers actions to the user.
 */
public class RaptorMessageDialog extends BaseMessageDialog {
	/**
	 * Message type for an error that offers the user an action to take.
	 */
	public static final int ERROR_WITH_ACTION = 100;
	/**
	 * Field initializers run after the superclass constructor returns, so this panel exists before
	 * either constructor calls setContent; setMessage and setMessageText write to it directly,
	 * while setMessageType reaches it through getContent and a cast.
	 */
	private RaptorMessagePanel _content = new RaptorMessagePanel();

	public RaptorMessageDialog(Dialog parent, String title, int buttonMask) {
		super(parent, title, buttonMask);

		setContent(_content);
	}

	public RaptorMessageDialog(Frame parent, String title, int buttonMask) {
		super(parent, title, buttonMask);
		setContent(_content);
	}

	/**
     * Sets the type of the message being displayed by the dialog.
     * @param type a message type constant or ERROR_WITH_ACTION.
     */
	public void setMessageType(int type) {
		// The superclass gets the raw type, ERROR_WITH_ACTION included; only that value then
		// replaces the button mask with 3 and sets the panel to 1, and all other types keep what
		// the superclass set.
		super.setMessageType(type);
		switch (type) {
		case ERROR_WITH_ACTION:
			setButtonMask(3);
			((RaptorMessagePanel) getContent())
					.setMessageType(1);
			break;
		default:
			break;
		}
	}

	/**
     * Sets the message to be displayed in the dialog. The message
     * object will be queried accordingly for the best way to display
     * it.
     * @param msg A String, StringBuffer, Throwable, or object (in which case
     *  <code>toString()</code> will be called on the object ot get a message).
     * @see #setMessageText
     */
	public void setMessage(Object msg) {
		_content.setMessage(msg);
	}

	/**
     * Sets the text to be displayed in the dialog. Same as
     * {@link #setMessage(java.lang.Object)} except that the message is guaranteed to
     * be treated as a single line of text to be displayed in the dialog rather than
     * treated like a generic message object (as an error to display, say).
     * @see #setMessage(java.lang.Object)
     * @param message A text string.
     */
	public void setMessageText(String message) {
		_content.setMessageText(message);
	}

	/**
	 * Climbs through getWindowAncestor until it meets a Dialog or Frame to use as owner, so a
	 * button inside a JDialog yields that JDialog on the second step. A null parent, or one with
	 * no such window, gets a null Frame owner. Every dialog starts with mask 7 before
	 * setMessageType may change it.
	 */
	public static RaptorMessageDialog createMessageDialogImpl(
			Component parent, String title, int messageType) {
		RaptorMessageDialog d = null;
		for (Component p = parent; p != null; p = SwingUtilities
				.getWindowAncestor(p)) {
			if (p instanceof Dialog) {
				d = new RaptorMessageDialog((Dialog) p, title, 7);
				break;
			} else if (p instanceof Frame) {
				d = new RaptorMessageDialog((Frame) p, title, 7);
				break;
			}
		}
		if (d == null)
			d = new RaptorMessageDialog((Frame) null, title, 7);
		d.setMessageType(messageType);
		return d;
	}

	public static boolean errorAction(Component parent, Object message,
			String title, String helptopic, String okText, String cancelText) {
		return runDialog(parent, message, title, helptopic,
				RaptorMessageDialog.ERROR_WITH_ACTION, okText, cancelText);
	}

	private static boolean runDialog(final Component parent,
			final Object message, final String title, final String helptopic,
			final int type, final String okText, final String cancelText) {
		RaptorMessageDialog bmd = createMessageDialogImpl(parent, title, type);
		bmd.setMessage(message);
		// Runs after setMessageType, so the 4 is added to whatever mask the type left.
		if (helptopic != null) {
			bmd.setHelpTopic(helptopic);
			bmd.setButtonMask(bmd.getButtonMask() + 4);
		}
		if (okText != null) {
			// A result of 0 means the label is used unchanged; otherwise the marker is stripped
			// from the shown text and the key code set apart. Cancel is handled the same way.
			int mnemonic = StringUtils.getMnemonicKeyCode(okText);
			if (mnemonic == 0) {
				bmd.setOKButtonText(okText);
			} else {
				bmd.setOKButtonText(StringUtils.stripMnemonic(okText));
				bmd.setOKButtonMnemonic(mnemonic);
			}
		}
		if (cancelText != null) {
			int mnemonic = StringUtils.getMnemonicKeyCode(cancelText);
			if (mnemonic == 0) {
				bmd.setCancelButtonText(cancelText);
			} else {
				bmd.setCancelButtonText(StringUtils.stripMnemonic(cancelText));
				bmd.setCancelButtonMnemonic(mnemonic);
			}
		}
		return bmd.runDialog();
	}

	/**
	 * Converts the outer ERROR_WITH_ACTION value to 1 before the inherited panel sees it.
	 */
	private class RaptorMessagePanel extends MessagePanel {
		public void setMessageType(int type) {
			if (type == ERROR_WITH_ACTION)
				super.setMessageType(1);
			else
				super.setMessageType(type);
		}
	}

}
