/*
 * Adds a grid context-menu entry that shows the total row count of the current grid's model in a
 * small dialog with a copy button. When a filter is applied, the dialog also shows the count after
 * filtering. One shared instance holds the copy button, its current listener, a Swing timer and
 * the last dialog, so state carries across invocations: each run stops a pending timer and swaps
 * the button's listener. Copying puts the counts on the system clipboard, restyles the labels as
 * confirmation, and starts a timer whose action restores the labels and closes the dialog.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.controls.grid.AbstractRaptorGridModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.SmallSquareButton;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.icons.OracleIcons;

public class CountRows extends GridContextMenuItem {
	private static CountRows _instance = null;

	// Actions
	public static final String _cmdGridCountRows = "cmdGridCountRows";
	public static final int _cmdIdGridCountRows = Ide
			.findOrCreateCmdID(_cmdGridCountRows);

	private IdeAction _actionGridCountRows;
	/**
	 * MessageFormat pattern where {0} is the colour, {1} the font size step, {2} the count and {3}
	 * the caption. With 1234 rows in an English locale, {2} renders as 1,234, because
	 * MessageFormat applies the default number format to numbers.
	 */
	private String total_Rows_Message = "<html><font color={0} size=+{1}>" +
			"<b>{2}</b></font>{3}</html>";
	/**
	 * Underlined variant used after copying, to mark the counts as copied.
	 */
	private String total_Rows_Message_Selected = "<html><u>" +
	    "<font color={0} size=+{1}><b>{2}</b></font>" +
		"{3}</u></html>";
	/**
	 * One button shared by every dialog this instance opens, which is why its listener must be
	 * swapped for each dialog.
	 */
	private SmallSquareButton copyBtn = new SmallSquareButton(OracleIcons.getIcon("copy.png"), "Copy");
	// listener of the most recently opened dialog, removed before a new one is added
	private ActionListener copyListener;
	private Timer timer;
	private JEWTDialog dialog = null;

	public static CountRows getInstance() {
		if (_instance == null) {
			_instance = new CountRows();
		}
		return _instance;
	}

	private CountRows() {
		super();
		initAction();
	}

	private void initAction() {
		if (_actionGridCountRows == null) {
			_actionGridCountRows = createAction(_cmdIdGridCountRows,
					Messages.getString("CountRows.1"), null);
		}
	}

	@Override
	protected boolean canShow(ContextMenu contextMenu) {
		return true;
	}

	@Override
	protected void createAndShowMenu(ContextMenu contextMenu) {
		JMenuItem mi = contextMenu.createMenuItem(_actionGridCountRows);
		contextMenu.add(mi);
	}

	@Override
	public boolean handleEvent(IdeAction action, Context context) {
		if (action.getCommandId() == _cmdIdGridCountRows && _table != null) {
			AbstractRaptorGridModel model = _table.getGridModel();
			if(model!=null){
				// Stops a close that is still pending from an earlier copy, so it cannot fire
				// during this dialog.
				if(timer!=null)
					timer.stop();
			    // Passing false asks for the unfiltered total; the filtered count is fetched
			    // separately below with true.
			    final int totalrows= model.getTotalRows(false);

				final JPanel panel = new JPanel();
				GridBagLayout gbl =new GridBagLayout();
				GridBagConstraints gbc = new GridBagConstraints();
				panel.setLayout(gbl);
				panel.setBorder(BorderFactory.createEtchedBorder());

				String labelAllRows = MessageFormat.format(total_Rows_Message, "black", 1.5D,
						totalrows, Messages.getString("CountRows.2"));
				final JLabel label = new JLabel(labelAllRows);

				gbc.gridx=0;
				gbc.gridy=0;
				gbc.anchor = GridBagConstraints.WEST;
				gbl.setConstraints(label, gbc);
				panel.add(label);

				final boolean filtered = _table.isFilterApplied();
				// Fetched even when no filter is applied, because the copy listener and the timer
				// action capture it.
				final int filteredrows = model.getTotalRows(true);
				final JLabel label2 = new JLabel();
				if (filtered) {

					String labelFilteredRows = MessageFormat.format(total_Rows_Message, "black", 1.5D,
							filteredrows, Messages.getString("CountRows.3"));
					label2.setText(labelFilteredRows);
					gbc.gridx=0;
					gbc.gridy=1;
					gbl.setConstraints(label2, gbc);
					panel.add(label2);
				}
				// Fired by the timer: if the dialog is still open, it restores the border and the
				// plain labels and closes it; a dialog the user already closed is left alone.
				Action updateCursorAction = new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						if (dialog != null && dialog.isShowing()) {
							panel.setBorder(BorderFactory.createEtchedBorder());
							label.setText(MessageFormat.format(total_Rows_Message, "black", 1.5D,
								totalrows, Messages.getString("CountRows.2")));
							label2.setText(MessageFormat.format(total_Rows_Message, "black", 1.5D,
								filteredrows, Messages.getString("CountRows.3")));
							dialog.closeDialog(false);
						}
					}
				};
				if (copyListener != null) {
					copyBtn.removeActionListener(copyListener);
				}
				copyListener = new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {

					   String text = totalrows+" "+Messages.getString("CountRows.2");
					   if(filtered)
						   text+="\n"+filteredrows+" "+Messages.getString("CountRows.3");

					   StringSelection stsel = new StringSelection(text);
					   Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
					   // Saves the current clipboard on the IDE's clipboard stack before the
					   // system clipboard is overwritten.
					   ClipboardStack.pushCurrentClipboard();
					   system.setContents(stsel,stsel);

						copyBtn.setSelected(false);
						panel.setBorder(null);
					    label.setText(MessageFormat.format(total_Rows_Message_Selected,"green",1.5D,
                              totalrows, Messages.getString("CountRows.2")));
					    if(filtered)
						      label2.setText(MessageFormat.format(total_Rows_Message_Selected, "green", 1.5D,
								filteredrows, Messages.getString("CountRows.3")));

						// The timer is created once and reused; its 1500 ms initial delay is how
						// long the copied styling stays before the dialog closes.
						if(timer==null){
							timer=new Timer(0, updateCursorAction);
							timer.setInitialDelay(1500);
							timer.start();
						} else {
							timer.restart();
						}
						// Detaches itself after the first click, so each dialog copies at most
						// once.
						copyBtn.removeActionListener(this);
					}
				};
				copyBtn.addActionListener(copyListener);
				gbc.gridx=1;
				gbc.gridy=0;
				gbc.ipadx=5;
				gbc.anchor = GridBagConstraints.EAST;
				gbl.setConstraints(copyBtn, gbc);
				panel.add(copyBtn);


				dialog = UIUtils.createPanelDialog(panel, Messages.getString("CountRows.4"), null,
						1);
				// runDialog shows the dialog; returning true marks the command as handled.
				dialog.runDialog();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean update(IdeAction action, Context context) {
		return true;
	}
}
