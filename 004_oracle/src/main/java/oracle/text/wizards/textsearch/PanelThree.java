/*
 * Page "Search Table and Column" of the text wizard: the user picks a table of the connection's
 * schema (the wizard fills the table list) and the column to search, listed as NAME(TYPE) from the
 * dictionary. Each change of choice is told to the page's action listeners; leaving the page stores
 * table and column in the model (forgetting an index found for an earlier choice).
 */
package oracle.text.wizards.textsearch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.controls.JMultiLineLabel;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;

/**
 * Table and column to search.
 */
class PanelThree extends JPanel implements WizardValidateListener, ItemListener
{
    private Model model;
    private JMultiLineLabel prompt = new JMultiLineLabel();
    private JLabel tableLabel = new JLabel();
    private JComboBox tableCombo = new JComboBox();
    private JLabel columnLabel = new JLabel();
    private JComboBox columnCombo = new JComboBox();
    /**
     * Listeners here are told of every change of table or column choice, through
     * fireActionPerformed.
     */
    private EventListenerList listeners = new EventListenerList();

    PanelThree(Model m)
    {
        model = m;
        // A table change goes through itemStateChanged, which refills the column list. A column
        // change only notifies the listeners.
        tableCombo.addItemListener(this);
        // Fires on both the deselect event and the select event of one change, so listeners can
        // hear about it twice.
        columnCombo.addItemListener(e -> fireActionPerformed());
        jbInit();
    }

    JComboBox getTableCombo()
    {
        return tableCombo;
    }

    /** Lays the page out (again). */
    void jbInit()
    {
        ResourceBundle bundle = model.getBundle();
        // removeAll runs first, so calling jbInit again lays out the same controls instead of
        // adding copies.
        removeAll();
        prompt.setText(bundle.getString(Integer.toString(Resource.PANELTHREE_TEXT)));
        tableLabel.setText(bundle.getString(Integer.toString(Resource.TABLE_NAME)));
        tableLabel.setLabelFor(tableCombo);
        columnLabel.setText(bundle.getString(Integer.toString(Resource.COLUMN_NAME)));
        columnLabel.setLabelFor(columnCombo);
        setLayout(new GridBagLayout());
        add(prompt, new GridBagConstraints2(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        add(tableLabel, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(tableCombo, new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(columnLabel, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(columnCombo, new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(new JPanel(), new GridBagConstraints2(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        revalidate();
    }

    /** A new table: lists its columns. */
    public void itemStateChanged(ItemEvent e)
    {
        // A JComboBox change also sends a DESELECTED event for the old item; only the SELECTED
        // event triggers the reload.
        if (e.getStateChange() != ItemEvent.SELECTED)
            return;
        // The old table's columns are cleared before anything else. On any failure below, the list
        // stays empty and the page counts as incomplete.
        columnCombo.removeAllItems();
        String table = (String) tableCombo.getSelectedItem();
        ConnectionWrapper cw = null;
        try
        {
            cw = ConnectionManager.getInstance().getConnection(model.getConnection());
            if (table != null && cw != null)
            {
                Connection con = (Connection) cw.getPresentation("JDBC");
                // The table name and the four searchable types are bound as parameters. Ordering
                // by column_id lists the columns in the table's own order.
                PreparedStatement query = con.prepareStatement(
                    "select column_name, data_type from user_tab_columns where table_name = ?"
                    + " and data_type in (?, ?, ?, ?) order by column_id");
                query.setString(1, table);
                String[] searchable = { "VARCHAR2", "BLOB", "CLOB", "BFILE" };
                for (int i = 0; i < searchable.length; i++)
                    query.setString(i + 2, searchable[i]);
                ResultSet rs = query.executeQuery();
                while (rs.next())
                    columnCombo.addItem(rs.getString(1) + "(" + rs.getString(2) + ")");
                rs.close();
                query.close();
            }
        }
        catch (Exception ex)
        {
            // Failures are only printed; the page keeps whatever columns were added before the
            // error.
            ex.printStackTrace();
        }
        finally
        {
            // The connection is released whether or not the query worked, and errors while closing
            // it are ignored.
            try { if (cw != null) cw.closeConnection(); } catch (Exception closeEx) {}
        }
        // Listeners are told after every reload, including one that failed or found no columns.
        fireActionPerformed();
    }

    /** Selects the model's table and column where the lists hold them. */
    void setDefaultValues()
    {
        // The table is set first. Selecting a different table fires itemStateChanged, which fills
        // the columns before returning, so the column can then be found in the list. If that table
        // is already selected, no event fires and the current list is used.
        if (model.getTableName() != null)
            tableCombo.setSelectedItem(model.getTableName());
        if (model.getFullColumnName() != null)
            columnCombo.setSelectedItem(model.getFullColumnName());
        fireActionPerformed();
    }

    /** True when a table and a column are chosen. */
    boolean isComplete()
    {
        // False while either list is empty or has nothing selected.
        return tableCombo.getSelectedItem() != null && columnCombo.getSelectedItem() != null;
    }

    void addActionListener(ActionListener listener)
    {
        listeners.add(ActionListener.class, listener);
    }

    private void fireActionPerformed()
    {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "selection");
        // Every registered listener receives the same event, named "selection".
        for (ActionListener l : listeners.getListeners(ActionListener.class))
            l.actionPerformed(event);
    }

    public void wizardValidatePage(WizardEvent event)
    {
        // An incomplete page cancels the forward step; other events return without storing
        // anything.
        if (!isComplete())
        {
            if (event.getID() == WizardEvent.WIZARD_VALIDATE_PAGE)
                event.cancel();
            return;
        }
        String table = (String) tableCombo.getSelectedItem();
        String column = (String) columnCombo.getSelectedItem();
        // Choosing a different table or column drops the stored index name, so GenPLSQL falls back
        // to the table name plus _idx.
        if (!table.equals(model.getTableName()) || !column.equals(model.getFullColumnName()))
            model.setIndexName(null);
        model.setTableName(table);
        model.setColumnName(column);
    }
}
