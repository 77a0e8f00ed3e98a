/*
 * Fills a message box for SQL errors and warnings: each static show method creates the panel,
 * stores the optional SQL text and error position, flattens the exception chain into a list and
 * passes the panel to a message dialog. Setting the errors lays out the components and renders the
 * first exception at once, so SQL, offset, line and column must be set before it. Back and next
 * move an index along the list and render again. Text comes from the first registered scrubber
 * that answers, otherwise from the exception text, an oerr lookup for ORA codes and an optional
 * line and column.
 */
package oracle.dbtools.raptor.dialogs;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.dbtools.raptor.utils.oerr.Oerr;
import oracle.dbtools.raptor.utils.oerr.OerrException;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.controls.SmallSquareButton;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;

/**
 * A panel that shows SQL errors and warnings in a message dialog, with
 * navigation between chained exceptions.
 */
public class SQLErrorDialog extends JPanel implements ActionListener {
	/**
	 * Created on first registration; stays null until then, and updateExceptionComponent checks
	 * for that.
	 */
	private static ArrayList<SQLExceptionScrubber> SCRUBBERS = null;

	/**
	 * Allows the registration of a scrubber to register a particular SQL
	 * exception message.
	 * 
	 * @param scrubber
	 */
	public synchronized static void registerScrubber(
			SQLExceptionScrubber scrubber) {
		if (SCRUBBERS == null) {
			SCRUBBERS = new ArrayList<SQLExceptionScrubber>();
		}
		SCRUBBERS.add(scrubber);
	}

	private GridBagLayout layMain = new GridBagLayout();
	private JMultiLineLabel lblMsg = new JMultiLineLabel();
	private SmallSquareButton copyBtn = new SmallSquareButton(OracleIcons.getIcon("copy.png"), "Copy Error Message");
	private JButton btnBack = new JButton();
	private JButton btnForward = new JButton();
	private JPanel pnlBottom = new JPanel();
	private GridBagLayout layBottom = new GridBagLayout();
	private JPanel pnlButtons = new JPanel();
	private GridLayout layButtons = new GridLayout();
	private Component glue = Box.createGlue();
	private String _sql;
	private int _errOffset;
	/**
	 * -1 means no starting column was given; getLineAndColumn only applies values of 0 or more.
	 */
	private int _col = -1;
	private int _line = -1;
	private String connName;

	/**
	 * Holds the flattened exception chain in order, first exception at index 0.
	 */
	protected List<SQLException> _errs;
	/**
	 * Index of the exception now shown, or -1 when the list is empty; the buttons' enabled state
	 * keeps it within the list.
	 */
	private int _idx;

	private static final String BACK_CMD = "BACK"; //$NON-NLS-1$
	private static final String FWD_CMD = "FWD"; //$NON-NLS-1$

	protected SQLErrorDialog(String cName) {
		connName = cName;
	}

	public void setCol(int col) {
		this._col = col;
	}

	public void setLine(int line) {
		this._line = line;
	}

	public void setSql(String sql) {
		this._sql = sql;
	}

	public void setOffset(int offset) {
		this._errOffset = offset;
	}

	/**
	 * Follows getNextException until null, so a null error yields an empty list and the
	 * unknown-error message.
	 */
	private void setError(SQLException error) {
		List<SQLException> errs = new ArrayList<SQLException>();
		for (; error != null; error = error.getNextException()) {
			errs.add(error);
		}
		setErrors(errs);
	}

	/**
	 * The setters run before setError because setError renders the message immediately from the
	 * stored SQL and offset.
	 */
	public static void showErrorDialog(String connName, Component parent,
			String title, SQLException error, String sql, int offset) {
		SQLErrorDialog panel = new SQLErrorDialog(connName);
		panel.setSql(sql);
		panel.setOffset(offset);
		panel.setError(error);
		panel.runErrorDialog(connName, parent, title, null);
	}

	public static void showErrorDialog(String connName, Component parent,
			String title, SQLException error, String sql, int offset, int line,
			int col) {
		SQLErrorDialog panel = new SQLErrorDialog(connName);
		panel.setSql(sql);
		panel.setOffset(offset);
		panel.setLine(line);
		panel.setCol(col);
		panel.setError(error);
		panel.runErrorDialog(connName, parent, title, null);
	}

	/**
	 * The shown title comes from the SQL_EXCEPTION_TITLE resource, not from the title argument.
	 */
	public static void showErrorDialog(String connName, Component parent,
			String title, SQLException error) {
		SQLErrorDialog panel = new SQLErrorDialog(connName);
		panel.setError(error);
        String realTitle = DialogResources.getString("SQL_EXCEPTION_TITLE");
		panel.runErrorDialog(connName, parent, realTitle, null);
	}

	public static void showWarningDialog(String connName, Component parent,
			SQLWarning warning) {
		SQLErrorDialog panel = new SQLErrorDialog(connName);
		panel.setError(warning);
        String title = DialogResources.getString("SQL_WARNING_TITLE");
		panel.runWarningDialog(connName, parent, title, null);
	}

	public static boolean showErrorWithActionsDialog(String connName,
			Component parent, String title, SQLException error, String okText,
			String cancelText) {
		SQLErrorDialog panel = new SQLErrorDialog(connName);
		panel.setError(error);
		// Strips only one trailing newline; title must be non-null or endsWith throws.
		if (title.endsWith("\n")) {
			title = title.substring(0, title.length() - 1);
		}
		return panel.runErrorWithActionDialog(connName, parent, title, null,
				okText, cancelText);
	}

	protected void runErrorDialog(String connName, Component parent,
			String title, String helpTopic) {
		MessageDialog.error(parent, this, title, helpTopic);
	}

	protected void runWarningDialog(String connName, Component parent,
			String title, String helpTopic) {
		MessageDialog.information(parent, this, title, helpTopic);
	}

	protected boolean runConfirmDialog(String connName, Component parent,
			String title, String helpTopic) {
		return MessageDialog.confirm(parent, this, title, helpTopic, false,
				Messages
						.getString("SQLErrorDialog.3"), Messages.getString("SQLErrorDialog.4")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected boolean runErrorWithActionDialog(String connName,
			Component parent, String title, String helpTopic, String okText,
			String cancelText) {
		return RaptorMessageDialog.errorAction(parent, this, title, null,
				okText, cancelText);
	}

	/**
	 * Back and next only change the index by one; _update then disables whichever button would
	 * move past either end of the list.
	 */
	public void actionPerformed(ActionEvent ev) {
		String cmd = ev.getActionCommand();
		if (BACK_CMD.equals(cmd)) {
			_idx--;
			_update();
		} else if (FWD_CMD.equals(cmd)) {
			_idx++;
			_update();
		}
	}

	protected void setErrors(List<SQLException> errs) {
		try {
			// Layout errors are logged with the first stack frame as the message, and the errors
			// are still stored and shown.
			jbInit();
		} catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING,
					e.getStackTrace()[0].toString(), e);
		}
		this._errs = errs;
		this._idx = (this._errs.size() > 0 ? 0 : -1);

		// The back and next row is shown only when the chain holds more than one exception.
		this.pnlBottom.setVisible(this._errs.size() > 1);
		_update();
	}

	private void _update() {
		this.btnBack.setEnabled(this._idx > 0);
		// With an empty list, size minus one is -1, so next stays disabled when the index is -1.
		this.btnForward.setEnabled(this._idx < this._errs.size() - 1);
		SQLException err = this._idx != -1 ? this._errs
				.get(this._idx) : null;
		updateExceptionComponent(err);
	}

	/**
	 * Takes the passed exception and resolves it into a string message.
	 * 
	 * If a registered SQL scrubber can handle it, we produce that message.
	 * Otherwise we cheat and pull out any ORA-xxxxx errors and add in a oerr
	 * message (if we can find it). Finally we fall back on just the plain
	 * exception message.
	 * 
	 * @param err
	 *            the SQLException
	 */
	protected void updateExceptionComponent(SQLException err) {
		String msg = null;
		if (SCRUBBERS != null) {
			// The first scrubber to return non-null wins; later ones are skipped. A scrubber may
			// receive a null exception when the list is empty.
			for (SQLExceptionScrubber s : SCRUBBERS) {
				if (msg == null) {
					msg = s.getMessage(this.connName, err);
				}
			}
		}
		if (msg == null) {
			String errMsg = err != null ? err.getLocalizedMessage() : null;
			// A newline is added so the oerr text appended below starts on its own line.
			if (errMsg != null && !errMsg.endsWith("\n")) {
				errMsg += '\n';
			}
			// Any message containing ORA gets the oerr lookup; when it throws, the plain message
			// is kept.
			if (errMsg != null && errMsg.indexOf("ORA") > -1) {
				Oerr oerr = new Oerr();
				try {
					errMsg += oerr.oerr(errMsg);
				} catch (OerrException e) {
					// no oerr text available; keep the plain message
				}
			}

			// With SQL text, the position is added: a positive offset is turned into line and
			// column, otherwise a line of 0 or more is shown alone.
			if (this._sql != null && err != null) {
				StringBuilder sb = new StringBuilder();
                sb.append(DialogResources.format("SQL_EXCEPTION_MSG", errMsg, Integer.toString(err.getErrorCode())));
				if (_errOffset > 0) {
					Object[] lineAndColumn = getLineAndColumn(this._sql,
							this._errOffset, this._line, this._col);
					sb.append(MessageFormat.format(Messages
							.getString("SQLErrorDialog.10"), lineAndColumn)); //$NON-NLS-1$
				} else if (this._line >= 0) {
					sb.append(MessageFormat.format(Messages
							.getString("SQLErrorDialog.11"), Integer.valueOf(this._line))); //$NON-NLS-1$
				}
				msg = sb.toString();
			} else if (err != null) {
				// Without SQL text, warnings and errors use different resource keys with the same
				// message and code arguments.
				String key = (err instanceof SQLWarning) ? "SQL_WARNING_MSG" : "SQL_EXCEPTION_MSG";
                msg = DialogResources.format(key, errMsg, Integer.toString(err.getErrorCode()));
			} else {
                msg = DialogResources.getString("SQL_EXCEPTION_UNKNOWN_MSG");
			}
		}

		this.lblMsg.setText(msg);
		// Caps the label's visible height at 8 rows.
		this.lblMsg.setMaximumRows(8);
	}

	public static Object[] getLineAndColumn(String sql, int offset,
			int initLine, int initCol) {
		String[] lines = null;
		// An offset past the end keeps the whole SQL as one element, so any newlines in it are not
		// counted.
		if (sql.length() >= offset) {
			String sqlSubSet = sql.substring(0, offset);
			lines = sqlSubSet.split("\n");
		} else {
            lines = new String[] { sql };
		}
		// split drops trailing empty strings, so text ending in a newline reports the line before
		// it with that line's full length.
		int col = lines[lines.length - 1].length();
		int line = lines.length;
		// The starting column only shifts positions on the first line, and only when both line and
		// column were given.
		if (initLine >= 0 && initCol >= 0 && line == 1) { //on the first line, so we get to add on the position
			col += initCol -1;  //initial column is 1-based
		}
		if (initLine >= 0) {
			line += initLine -1; //initial line is 1-based
		}
		return new Object[] { line, col };
	}

	/**
	 * Subclasses can override this to supply a different message component; the label is laid out
	 * with a preferred aspect ratio of 5.
	 */
	protected Component getExceptionComponent() {
		this.lblMsg.setPreferredAspectRatio(5.0F);
		return this.lblMsg;
	}

	/**
	 * Places the message, copy button and back and next panel side by side in row 0 of the main
	 * grid, with only the message given horizontal weight.
	 */
	private void jbInit() {
		setLayout(this.layMain);
        ResourceUtils.resButton(this.btnBack, DialogResources.getString("SQL_EXCEPTION_BUTTON_BACK"));
		// These literals must match BACK_CMD and FWD_CMD, which actionPerformed compares against.
		this.btnBack.setActionCommand("BACK");
		this.btnBack.addActionListener(this);
        ResourceUtils.resButton(this.btnForward, DialogResources.getString("SQL_EXCEPTION_BUTTON_NEXT"));
		this.btnForward.setActionCommand("FWD");
		this.btnForward.addActionListener(this);
		this.pnlBottom.setLayout(this.layBottom);
		this.pnlBottom.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
		this.pnlButtons.setLayout(this.layButtons);
		this.layButtons.setColumns(2);
		this.layButtons.setHgap(5);
		add(getExceptionComponent(), new GridBagConstraints(0, 0, 1, 1, 1.0D,
				0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0));
		this.pnlButtons.add(this.btnBack, null);
		this.pnlButtons.add(this.btnForward, null);
		this.pnlBottom.add(this.glue, new GridBagConstraints(0, 0, 1, 1, 1.0D,
				0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0));
		this.pnlBottom.add(this.pnlButtons, new GridBagConstraints(1, 0, 1, 1,
				0.0D, 0.0D, 13, 0, new Insets(0, 0, 0, 0), 0, 0));
		add(copyBtn, new GridBagConstraints(1, 0, 1, 1, 0, 0, 13, 2, new Insets(0, 0, 0, 0), 0, 0));
		copyBtn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Copies the label text, so it takes the message for the exception now shown.
				StringSelection stsel = new StringSelection(lblMsg.getText());
				Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
				// The current clipboard content is saved on ClipboardStack before the system
				// clipboard is overwritten; the button is then deselected.
				ClipboardStack.pushCurrentClipboard();
				system.setContents(stsel, stsel);
				copyBtn.setSelected(false);
			}

		});
		add(this.pnlBottom, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 13,
				0, new Insets(0, 0, 0, 0), 0, 0));
	}
}
