/*
 * Runs a three-page wizard dialog for labeling disks. The first page lists disks from the model
 * with checkboxes and an optional custom prefix. The second page shows only the chosen disks so
 * their label names can be edited, and the third shows an instruction and reports success. Both
 * tables are views over one LabelDisksTableModel, so selection, prefix and label edits made on any
 * page all live in that shared model. Each page validator acts only on wizard events with ID 2000
 * and cancels the event to keep the user on a page whose input is incomplete.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksGrid;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksTable;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksTableModel;
import oracle.sysman.assistants.usmca.util.UsmcaUIUtils;
import oracle.sysman.assistants.util.Layout;

/**
 * Acts as the action listener for the prefix checkbox and as the item input handler for the select
 * table's column header, so clicks on a header cell reach mouseClicked.
 */
public class LabelDisksWizard extends WizardDialog implements ActionListener, HeaderItemInputHandler
{
	/**
	 * Always holds this dialog; the inner validator classes pass it as the owner of the alert
	 * dialogs they show.
	 */
	private LabelDisksWizard instance;

	/**
	 * Field initializers run after the super constructor returns, so this picks up the Wizard
	 * handed to super in the constructor; initAllPages adds every page to it.
	 */
	private Wizard m_wizard = (Wizard) this.getWizard();

	private WizardPage m_selectPage;

	private WizardPage m_editPage;

	private WizardPage m_finnishPage;
	private UsmcaModel m_model;

	/**
	 * Created in getSelectPage and read by setPrefixLabels and the select page validator, so it is
	 * null until the select page has been built.
	 */
	private JCheckBox m_dgEnableCustomStampPrefixCheckBox;

	private JTextField m_dgStampPrefixTextField;

	/**
	 * The one model behind both the select table and the edit table, so selection flags, assigned
	 * prefixes and edited names are shared across pages.
	 */
	private LabelDisksTableModel m_selectDisksTableModel;

	private LabelDisksTable m_selectDisksTable;

	/**
	 * Column widths for the select table; the edit table reuses the name, path and size widths and
	 * sets columns 0 and 4 to width 0.
	 */
	private static short DISK_SELECTION_COL_WIDTH = 30;
	private static short DISK_PATH_COL_WIDTH = 200;
	private static short DISK_NAME_COL_WIDTH = 200;
	private static short DISK_SIZE_COL_WIDTH = 60;
	private static short DISK_STATUS_COL_WIDTH = 80;

	private LabelDisksTable m_disksToEditTable;

	/**
	 * Builds all pages during construction, so the model must already be able to load disks when
	 * the dialog is created.
	 */
	public LabelDisksWizard(JFrame owner, String title, UsmcaUI parent, UsmcaModel model)
	{
		super(new Wizard(), parent);
		m_model = model;

		this.instance = this;

		this.initAllPages();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == this.m_dgEnableCustomStampPrefixCheckBox)
		{
			// Keeps the prefix field usable only while the checkbox is ticked; both start off,
			// matching the field's initial disabled state in getSelectPage.
			this.m_dgStampPrefixTextField.setEnabled(this.m_dgEnableCustomStampPrefixCheckBox.isSelected());

		}

	}

	

	public void mouseClicked(MouseEvent mouseEvent, Header header, int itemIndex)
	{
		// Asks the shared model to sort by the clicked header column and repaints rows only when
		// sort reports a change; because the model is shared, the edit table sees the same order.
		if(this.m_selectDisksTableModel.sort(itemIndex))
		{
			this.m_selectDisksTableModel.invalidateRows();
		}
		
	}

	/**
	 * The remaining header callbacks are required by HeaderItemInputHandler and do nothing.
	 */
	public void mousePressed(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	public void mouseDragged(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	public void mouseReleased(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	public void mouseEntered(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	public void mouseExited(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	public void mouseMoved(MouseEvent mouseEvent, Header header, int itemIndex)
	{

	}

	/**
	 * Guards leaving the select page: the user stays on it if no disk is ticked, or if a custom
	 * prefix is enabled but blank.
	 */
	private class SelectpageValidator implements WizardValidateListener
	{
		public void wizardValidatePage(WizardEvent wizardEvent)
		{

			if (2000 == wizardEvent.getID())
			{

				if (!m_selectDisksTableModel.isDiskSelected())
				{
					
					String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_NO_DISKS_SELECTED_ERROR_TITLE");
					String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_NO_DISKS_SELECTED_ERROR_MSG");
					UsmcaAlert alert = UsmcaAlert.getInstance();
					alert.showErrorMessage(instance, title, msg);
					((Cancelable) wizardEvent).cancel();
					return;
				}
				else if (m_dgEnableCustomStampPrefixCheckBox.isSelected()
						&& (m_dgStampPrefixTextField.getText() == null || m_dgStampPrefixTextField.getText().trim().isEmpty()))
				{
					// A prefix of only whitespace, such as "   ", counts as blank here because of
					// the trim, although setPrefixLabels passes the text on untrimmed.
					String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_NO_PREFIX_ERROR_TITLE");
					String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_NO_PREFIX_ERROR_MSG");
					UsmcaAlert alert = UsmcaAlert.getInstance();
					alert.showErrorMessage(instance, title, msg);
					((Cancelable) wizardEvent).cancel();
					return;
				}
				// Update the table to set the prefix chosen by the user
				setPrefixLabels();
				// Runs after the prefix is assigned, so that the edit page shows only the rows
				// ticked on this page.
				refreshEditTable();
			}

		}

	}

	/**
	 * Holds the user on the edit page while the shared model reports that any label name is
	 * missing.
	 */
	private class EditPageValidator implements WizardValidateListener
	{
		public void wizardValidatePage(WizardEvent wizardEvent)
		{

			if (2000 == wizardEvent.getID())
			{
				if (isLabelNameMissing())
				{

					String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_MISSING_LABEL_NAME_ERROR_TITLE");
					String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
							"LABEL_DISKS_MISSING_LABEL_NAME_ERROR_MSG");
					UsmcaAlert alert = UsmcaAlert.getInstance();
					alert.showErrorMessage(instance, title, msg);
					((Cancelable) wizardEvent).cancel();
					return;
				}
			}

		}

	}

	/**
	 * On event 2000 this only shows a success alert and never cancels the event.
	 */
	private class FinishPageValidator implements WizardValidateListener
	{
		public void wizardValidatePage(WizardEvent wizardEvent)
		{

			if (2000 == wizardEvent.getID())
			{

				String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "LABEL_DISKS_SUCCESS_TITLE");
				String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "LABEL_DISKS_SUCCESS_MSG");
				UsmcaAlert alert = UsmcaAlert.getInstance();
				alert.showSuccessMessage(instance, title, msg);
			}
			else if (2004 == wizardEvent.getID())
			{

			}

		}

	}

	/**
	 * Builds the pages in a fixed order: getSelectPage must run before getStampPage, because the
	 * edit table reuses the select table's model and calls setPrefixLabels, which reads the
	 * checkbox; reversing the order would hit null fields.
	 */
	private void initAllPages()
	{

		String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "LABEL_DISKS_WIZARD_TITLE");
		this.setTitle(title);

		String selectDisksPageTitle = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_SELECT_DISKS_PAGE_TITLE");
		m_selectPage = new WizardPage(this.getSelectPage(), selectDisksPageTitle);
		SelectpageValidator selectPageWizardValidator = new SelectpageValidator();
		m_selectPage.addWizardValidateListener(selectPageWizardValidator);

		String editDisksNamePageTitle = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_EDIT_DISKS_PAGE_TITLE");
		m_editPage = new WizardPage(this.getStampPage(), editDisksNamePageTitle);
		EditPageValidator editPageValidator = new EditPageValidator();
		m_editPage.addWizardValidateListener(editPageValidator);

		String completeLabelingDisksPageTitle = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_COMPLETE_LABELING_PAGE_TITLE");
		m_finnishPage = new WizardPage(this.getCommitStampsPage(), completeLabelingDisksPageTitle);
		FinishPageValidator finishPageValidator = new FinishPageValidator();
		m_finnishPage.addWizardValidateListener(finishPageValidator);

		// The order of addPage calls sets the order in which the wizard shows the pages: select,
		// then edit, then finish.
		m_wizard.addPage(this.m_selectPage);
		m_wizard.addPage(this.m_editPage);
		m_wizard.addPage(this.m_finnishPage);
	}

	/**
	 * Finish page with only an instruction label; the success alert comes from
	 * FinishPageValidator.
	 */
	private JPanel getCommitStampsPage()
	{
		JPanel commitPanel = new JPanel();

		String instructionMsg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_INSTRUCTION_MSG");
		commitPanel.add(new JLabel(instructionMsg));

		return commitPanel;
	}

	/**
	 * Lays out the disk table inside a titled pane, with a row underneath holding the prefix
	 * checkbox, its label and the prefix text field.
	 */
	private JPanel getSelectPage()
	{

		String selectDisksMsg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_SELECT_DISKS_MSG");
		JLabel dgSelectDisksMemberLabel = new JLabel(selectDisksMsg);

		EWTScrollPane selectDisksTablePane = new EWTScrollPane(this.createSelectDiskSpreadTable(), 20, 30);

		String labelPrefixMsg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_PREFIX_LABEL_MSG");
		JLabel dgSelectDiskPrefixLabel = new JLabel(labelPrefixMsg);

		m_dgStampPrefixTextField = new JTextField(30);
		// Starts disabled to match the unticked checkbox; actionPerformed keeps the two in step
		// afterwards.
		m_dgStampPrefixTextField.setEnabled(false);

		m_dgEnableCustomStampPrefixCheckBox = new JCheckBox();
		this.m_dgEnableCustomStampPrefixCheckBox.addActionListener(this);

		JPanel memberPanel = new JPanel();
		GridBagLayout memberLayout = new GridBagLayout();
		GridBagConstraints memberConstraints = new GridBagConstraints();
		memberPanel.setLayout(memberLayout);

		Layout.AddComponent(selectDisksTablePane, memberPanel, memberLayout, memberConstraints, GridBagConstraints.BOTH,
				GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(5, 5, 0, 5));
		TitledPane selectDiskTitledPane = new TitledPane(dgSelectDisksMemberLabel, memberPanel);

		JPanel finalPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		finalPanel.setLayout(gridbag);

		Layout.AddComponent(selectDiskTitledPane, finalPanel, gridbag, constraints, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER, 0, 0, 3, 1, 1.0, 0.9, new Insets(0, 0, 0, 0));
		Layout.AddComponent(this.m_dgEnableCustomStampPrefixCheckBox, finalPanel, gridbag, constraints,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 1, 1, 1, 0.000, 0.001, new Insets(0, 0, 0, 0));
		Layout.AddComponent(dgSelectDiskPrefixLabel, finalPanel, gridbag, constraints, GridBagConstraints.NONE,
				GridBagConstraints.WEST, 1, 1, 1, 1, 0.001, 0.001, new Insets(0, 2, 0, 0));
		Layout.AddComponent(this.m_dgStampPrefixTextField, finalPanel, gridbag, constraints, GridBagConstraints.NONE,
				GridBagConstraints.WEST, 2, 1, 1, 1, 0.999, 0.001, 200, 0, new Insets(1, 2, 0, 0));

		return finalPanel;
	}

	/**
	 * Wraps the edit table in a titled pane; the table must exist before the select page validator
	 * calls refreshEditTable.
	 */
	private JPanel getStampPage()
	{
		String editLabelsMsg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
				"LABEL_DISKS_WIZARD_EDIT_LABEL_MSG");
		JLabel dgEditStampsDisksLabel = new JLabel(editLabelsMsg);

		EWTScrollPane editDisksTablePane = new EWTScrollPane(this.createEditDiskSpreadTable(), 20, 30);

		JPanel memberPanel = new JPanel();
		GridBagLayout memberLayout = new GridBagLayout();
		GridBagConstraints memberConstraints = new GridBagConstraints();
		memberPanel.setLayout(memberLayout);

		Layout.AddComponent(editDisksTablePane, memberPanel, memberLayout, memberConstraints, GridBagConstraints.BOTH,
				GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(5, 5, 0, 5));
		TitledPane editStampsTitledPane = new TitledPane(dgEditStampsDisksLabel, memberPanel);

		JPanel finalPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		finalPanel.setLayout(gridbag);

		Layout
				.AddComponent(editStampsTitledPane, finalPanel, gridbag, constraints, GridBagConstraints.BOTH,
						GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(5, 5, 0, 5));

		return finalPanel;

	}

	/**
	 * Creates the shared model and the select table, sets widths for all five columns, makes
	 * column 0 a checkbox column, and loads the disk rows before returning.
	 */
	private SpreadTable createSelectDiskSpreadTable()
	{

		m_selectDisksTableModel = new LabelDisksTableModel(m_model, null);

		m_selectDisksTable = new LabelDisksTable(m_selectDisksTableModel, m_selectDisksTableModel, null);

		UsmcaUIUtils.setSpreadTableGenericProperties(m_selectDisksTable);

		m_selectDisksTable.setColumnWidth(0,
				LabelDisksWizard.DISK_SELECTION_COL_WIDTH);

		m_selectDisksTable.setColumnWidth(1,
				LabelDisksWizard.DISK_NAME_COL_WIDTH);

		m_selectDisksTable.setColumnWidth(2,
				LabelDisksWizard.DISK_PATH_COL_WIDTH);

		m_selectDisksTable.setColumnWidth(3,
				LabelDisksWizard.DISK_SIZE_COL_WIDTH);

		m_selectDisksTable.setColumnWidth(4,
				LabelDisksWizard.DISK_STATUS_COL_WIDTH);

		Grid grid = m_selectDisksTable.getGrid();
		grid.setSelectionTransparent(true);
		grid.setPreferredColumnsOnScreen(9);
		grid.setPreferredRowsOnScreen(7);

		Header colHeader = m_selectDisksTable.getColumnHeader();
		// Only this table's header is wired to mouseClicked, so sorting is started from the select
		// page.
		colHeader.setItemInputHandler(this);

		// Column 0 holds each row's selected flag, edited through a boolean handler and drawn as a
		// checkbox.
		grid.setColumnCellInputHandler(0,
				BooleanInputHandler.getCellInputHandler());
		grid.setColumnPainter(0, CheckPainter.getPainter());

		this.refreshSelectTable();

		return m_selectDisksTable;

	}

	/**
	 * Loads the model data, then tells the grid how many rows were fetched before adding that same
	 * number of rows starting at 0, so the grid and the model agree on the row count.
	 */
	private void refreshSelectTable()
	{
		m_selectDisksTableModel.loadData(1, null);
		Grid grid = m_selectDisksTable.getGrid();
		((LabelDisksGrid) grid).setFetchedRows(m_selectDisksTableModel.getRowCount());
		// This relies on the table's grid being a LabelDisksGrid, as the cast before it requires.
		m_selectDisksTableModel.addRows(0, m_selectDisksTableModel.getRowCount());
	}


	/**
	 * Builds a second table over the same model, hides the selection and status columns, and makes
	 * column 1 editable as text so label names can be changed.
	 */
	private SpreadTable createEditDiskSpreadTable()
	{
		// The model object is reused rather than copied, so names typed here are what
		// isLabelNameMissing later checks.
		LabelDisksTableModel editTableModel = m_selectDisksTableModel;
		this.m_disksToEditTable = new LabelDisksTable(editTableModel, editTableModel, null);

		UsmcaUIUtils.setSpreadTableGenericProperties(m_disksToEditTable);

		// Hide selection column
		m_disksToEditTable.setColumnWidth(0, 0);

		m_disksToEditTable.setColumnWidth(1,
				LabelDisksWizard.DISK_NAME_COL_WIDTH);

		m_disksToEditTable.setColumnWidth(2,
				LabelDisksWizard.DISK_PATH_COL_WIDTH);

		m_disksToEditTable.setColumnWidth(3,
				LabelDisksWizard.DISK_SIZE_COL_WIDTH);

		// Hide status column
		m_disksToEditTable.setColumnWidth(4, 0);

		Grid grid = m_disksToEditTable.getGrid();
		grid.setSelectionTransparent(true);
		grid.setPreferredColumnsOnScreen(9);
		grid.setPreferredRowsOnScreen(7);

		TextFieldInputHandler internalTextFieldHandler = TextFieldInputHandler.createTextFieldInputHandler();
		// Only column 1 gets a text field handler; the other visible columns get no editing
		// handler here.
		grid.setColumnCellInputHandler(1, internalTextFieldHandler);

		// Column 4 was already given width 0 above; marking both columns invisible keeps them out
		// of view entirely.
		m_disksToEditTable.setColumnVisible(0, false);
		m_disksToEditTable.setColumnVisible(4, false);

		// During construction the checkbox is still unticked, so this assigns no prefix, and the
		// refresh hides every row that is not yet selected.
		this.setPrefixLabels();
		this.refreshEditTable();

		return m_disksToEditTable;

	}

	/**
	 * Does nothing when the checkbox is unticked, so the model's existing names stay as they are;
	 * otherwise the field text is passed to the model exactly as typed.
	 */
	private void setPrefixLabels()
	{
		if (this.m_dgEnableCustomStampPrefixCheckBox.isSelected())
		{
			String prefix = this.m_dgStampPrefixTextField.getText();
			m_selectDisksTableModel.assignPrefix(prefix);
		}
	}

	/**
	 * Delegates to the shared model, which holds the names edited in the edit table.
	 */
	private boolean isLabelNameMissing()
	{
		return m_selectDisksTableModel.isLabelNameMissing();
	}

	/**
	 * Matches rows by index: status entry i controls the visibility of row i. For example,
	 * statuses [true, false, true] leave rows 0 and 2 visible and hide row 1.
	 */
	private void refreshEditTable()
	{
		// Like refreshSelectTable, this relies on the edit table's grid being a LabelDisksGrid, as
		// the cast in the loop requires.
		Grid grid = m_disksToEditTable.getGrid();
		// Show only the rows of the disks selected on the first page
		for (int i = 0; i < m_selectDisksTableModel.getDisksSelectedStatus().size(); i++)
		{
			((LabelDisksGrid) grid).setRowVisible(i, m_selectDisksTableModel.getDisksSelectedStatus().get(i));
		}

	}
}
