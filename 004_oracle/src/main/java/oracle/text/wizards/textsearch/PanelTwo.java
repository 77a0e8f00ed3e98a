/*
 * Lets the user pick a database connection from the IDE connection manager, shows that
 * connection's user, JDBC driver and URL read-only, and opens a connection editor dialog to create
 * or edit one. The combo box drives the page: its item listener refills the detail fields, both
 * buttons run the editor and then reload the list, and page validation stores the chosen name in
 * the shared Model and reads the session's NLS_LANGUAGE over JDBC into that Model. The Model must
 * be set before jbInit runs, because every label text comes from its resource bundle.
 */
package oracle.text.wizards.textsearch;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.controls.VerticalFlowLayout;
import oracle.ide.util.Assert;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.cm.dt.ConnectionEditor;

/**
 * Registers itself as item listener on the combo box, action listener on the New and Edit buttons,
 * and wizard validate listener for the page.
 */
final class PanelTwo extends JPanel implements 
                                         ActionListener, 
                                         ItemListener, 
                                         WizardValidateListener
{    
    private Model model;
    private List propertyNames = null;
    /**
     * Connection type filter passed to ConnectionManager whenever the name list is loaded.
     */
    private String type = null;
    /**
     * When true, the name list is limited through the same ConnectionManager call.
     */
    private boolean oracleOnly = false;
    
    private VerticalFlowLayout mainLayout   = new VerticalFlowLayout();
    private GridBagLayout contentLayout     = new GridBagLayout();
    
    private JMultiLineLabel connectionPrompt = new JMultiLineLabel();
    private JLabel  connectionLabel  = new JLabel();
    private JComboBox connectionsCombo = new JComboBox();
    private JButton newButton   = new JButton();
    private JButton editButton  = new JButton();

    private GridBagLayout subLayout = new GridBagLayout();
    private JPanel  contentPanel  = new JPanel();
    private JPanel  detailsPanel  = new JPanel();        
    private JLabel  usernameLabel = new JLabel();
    private JTextField usernameField = new JTextField();
    private JLabel  driverLabel = new JLabel();
    private JTextField driverField = new JTextField();
    private JLabel  urlLabel = new JLabel();
    private JTextField urlField = new JTextField();

    private static final String PERSIST_DEPLOY_CONNECTION = "deployConnection";

    /**
     * No-args constructor.
     */
    protected PanelTwo()
    {
        try 
        {
            jbInit();
        } 
        catch (Exception e) 
        {
            Assert.printStackTrace(e);
        }
    } 

    /**
     * Constructor.
     */
    PanelTwo(Model model, String type, boolean oracleOnly)
    {
        this.model = model;
        this.type = type;
        this.oracleOnly = oracleOnly;
        
        try 
        {
            jbInit();
        } 
        catch (Exception e) 
        {
            Assert.printStackTrace(e);
        }

        // Fills the combo first, then selects the first name and calls itemStateChanged directly
        // with a synthetic ITEM_STATE_CHANGED (701) / SELECTED (1) event, so the detail fields are
        // filled even if the selection did not change.
        if ( this.resetConnections(type, oracleOnly) > 0 )
        {
            connectionsCombo.setSelectedIndex(0);
            ItemEvent dummy = new ItemEvent(connectionsCombo, (701), 
                                            new Integer(0), (1));
		    itemStateChanged(dummy);
        }
    }

    
    /**
     * Replaces the combo contents with the connection names, sorted, and returns how many were
     * loaded. If the lookup throws, an error dialog is shown, the combo is still cleared and 0 is
     * returned.
     */
    private int resetConnections(String type, boolean oracleOnly)     
    {
        String [] connections = null;
        try 
        {
            connections = 
                ConnectionManager.getInstance().getConnectionNames(type, oracleOnly);
        } 
        catch (Exception e) 
        {
            Assert.printStackTrace(e);
            JOptionPane.showMessageDialog(this, e.toString(),
                                          model.getBundle().getString(Integer.toString(Resource.WIZARDERR2)),
                                          JOptionPane.ERROR_MESSAGE);
        }
        
        // Runs whether or not the lookup succeeded, so a failed lookup leaves the combo empty
        // rather than stale.
        if ( connectionsCombo.getItemCount() > 0 )
            connectionsCombo.removeAllItems();
        
        if ( connections != null )
        {
            // Natural String order is case-sensitive: {"alpha", "Zeta"} is listed as "Zeta",
            // "alpha", and the method returns 2.
            Arrays.sort(connections);
            int connectionsLen = connections.length;
            for ( int i = 0; i < connectionsLen; i++ ) 
            {
                connectionsCombo.addItem(connections[i]);
            }
        }

        return ( connections != null ? connections.length : 0);
    }

    /**
     * Builds the controls and layout: row 0 holds label, combo and New; the details panel spans
     * columns 0 to 1 and rows 1 to 2, with Edit in column 2 of row 1.
     */
    private void jbInit() throws Exception {
    
        ResourceBundle bundle = model.getBundle();
        
        connectionPrompt.setText(bundle.getString(Integer.toString(Resource.MESSAGE_CONNECTION_PROMPT)));
        connectionPrompt.setBorder(new EmptyBorder( 0, 0, 5, 5));
        
        connectionLabel.setText(bundle.getString(Integer.toString(Resource.LABEL_CONNECTION)));
        this.connectionsCombo.addItemListener(this);
        connectionLabel.setDisplayedMnemonic('C');
        
        newButton.setText(bundle.getString(Integer.toString(Resource.BUTTON_NEW)));
        newButton.addActionListener(this);
        newButton.setMnemonic('N');
        
        editButton.setText(bundle.getString(Integer.toString(Resource.BUTTON_EDIT)));
        editButton.addActionListener(this);
        // Edit stays disabled until itemStateChanged has loaded a connection's details
        // successfully.
        editButton.setEnabled(false);
        editButton.setMnemonic('E');
        
        usernameLabel.setText(bundle.getString(Integer.toString(Resource.LABEL_USERNAME)));
        usernameLabel.setDisplayedMnemonic('U');
        // Disabled fields with black text on the control background act as read-only displays of
        // the selected connection.
        usernameField.setEnabled(false);
        usernameField.setDisabledTextColor(Color.black);
        usernameField.setBackground(SystemColor.control);
        
        driverLabel.setText(bundle.getString(Integer.toString(Resource.LABEL_DRIVER)));
        driverLabel.setDisplayedMnemonic('D');
        driverField.setEnabled(false);
        driverField.setDisabledTextColor(Color.black);
        driverField.setBackground(SystemColor.control);

        urlLabel.setText(bundle.getString(Integer.toString(Resource.LABEL_URL)));
        urlLabel.setDisplayedMnemonic('R');
        urlField.setEnabled(false);
        urlField.setDisabledTextColor(Color.black);
        urlField.setBackground(SystemColor.control);
        
        detailsPanel.setBackground(SystemColor.control);
        detailsPanel.setLayout(subLayout);
        detailsPanel.add(usernameLabel, 
                         new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsPanel.add(usernameField, 
                         new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsPanel.add(driverLabel, 
                         new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsPanel.add(driverField, 
                         new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsPanel.add(urlLabel, 
                         new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        detailsPanel.add(urlField, 
                         new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        
        
        contentPanel.setLayout(contentLayout);
        contentPanel.add(connectionLabel, 
                      new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        contentPanel.add(connectionsCombo, 
                      new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        contentPanel.add(newButton, 
                      new GridBagConstraints2(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        contentPanel.add(detailsPanel, 
                      new GridBagConstraints2(0, 1, 2, 2, 1.0, 0.0    , 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        contentPanel.add(editButton, 
                      new GridBagConstraints2(2, 1, 1, 1, 0.0, 0.0    , 
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        this.setLayout(mainLayout);
        this.add(connectionPrompt, null);
        this.add(contentPanel, null);
    }

    /**
     * Returns the selected connection name, or null when nothing is selected.
     */
    String getConnectionName()
    {
        return( connectionsCombo != null ? 
                (String) connectionsCombo.getSelectedItem() : 
                null );
    }
    
    /**
     * Ignores the event and always reads the combo's current selection, so it works the same for
     * the real events and the synthetic one from the constructor. Missing properties show as empty
     * text, and the URL is built by CMUtils for the JDBC presentation.
     */
    public void itemStateChanged(ItemEvent e) 
    {
        try 
        {
            ConnectionManager mgr = ConnectionManager.getInstance();
            String name = (String) connectionsCombo.getSelectedItem();
            ConnectionDescriptor desc = mgr.getConnectionDescriptor(name);
            String property = null;
            property = desc.getProperty("user");
            usernameField.setText(property != null ? property : "");
            property = desc.getProperty("JdbcDriver");
            driverField.setText(property != null ? property : "");
            property = CMUtils.getUrl("JDBC", desc);
            urlField.setText(property != null ? property : "");
            editButton.setEnabled(true);
        } 
        catch (Exception ex) 
        {
            // Any failure, for example no descriptor for the selected name, shows "?" in all three
            // fields and leaves the Edit button as it was.
            Assert.printStackTrace(ex);
            usernameField.setText("?");
            driverField.setText("?");
            urlField.setText("?");
        }
    }
    
    /**
     * Stores the selected name in the model before anything can fail, then opens the connection
     * and queries NLS_LANGUAGE for the session.
     */
    public void wizardValidatePage(WizardEvent event )
    {
        model.setConnection((String) connectionsCombo.getSelectedItem()) ;
        // try to determine current NLS_LANGUAGE.
        ConnectionManager mgr = ConnectionManager.getInstance();
        String connectionName = (String) connectionsCombo.getSelectedItem();
        Connection con = null;
        ResultSet rs = null;
        ConnectionWrapper cw = null;
        String lang = null;
        try
        {
            cw = mgr.getConnection(connectionName);
            if ( cw != null )
            {
                con = (Connection) cw.getPresentation("JDBC");
                rs = con.createStatement().executeQuery(
                   " select value from nls_session_parameters where parameter = 'NLS_LANGUAGE'");
                // If several rows came back, the last one wins; none leaves lang null.
                while (rs.next())
                {
                    lang = rs.getString(1);
                }
            }
            // Stores null when the manager returned no wrapper; if the query throws, this line is
            // skipped and the model's language is left unchanged.
            model.setLang(lang);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Each close sits in its own try, so a null or failing result set or connection does
            // not stop the later closes; order is result set, JDBC connection, then wrapper.
            try { rs.close(); rs = null; } catch (Exception e){}
            try { con.close(); con = null;} catch (Exception e){}
            try { cw.closeConnection(); cw = null; } catch (Exception e){}
        }
    }
  
    /**
     * Restores the model's connection when it has one; on a non-editable combo a name not in the
     * list leaves the selection unchanged. Otherwise the first entry is chosen.
     */
    public void setDefaultValues() 
    {
        String selectedConnection = model.getConnection();
        if (selectedConnection != null )
            connectionsCombo.setSelectedItem(selectedConnection);
        else if ( connectionsCombo.getItemCount() > 0 )
            connectionsCombo.setSelectedIndex(0);
    }
      
    /**
     * Runs the connection editor for the New or Edit button. Both buttons are disabled while it
     * runs and re-enabled afterwards.
     */
    public void actionPerformed(ActionEvent e) 
    {
        boolean isEdit = (e.getSource() == editButton);
        ConnectionEditor dlg = null;
        int flags = 1;
        int action = ( isEdit ? 2 : 1 );
        
        this.editButton.setEnabled(false);
        this.newButton.setEnabled(false);
        
        if ( this.type != null )
            flags |= 0x10;
        
        if ( oracleOnly )
            flags |= 8;
        
        dlg = new ConnectionEditor();
        if ( dlg == null )
        {
            this.editButton.setEnabled(true);
            this.newButton.setEnabled(true);
            return;
        }
        
        // 2 = edit the selected connection, 1 = create a new one
        dlg.runConnectionEditor( getConnectionName(), 
                                 ( isEdit ? 2 : 1 ) );
        ConnectionDescriptor cd = dlg.getConnectionDescriptor();
        String name = ( cd != null ? cd.getConnectionName() : null);

        // With no descriptor or name from the editor, the list is not reloaded and the selection
        // stays as it was.
        if ( name != null && this.resetConnections(this.type, this.oracleOnly) > 0 )
        {
            // After an edit, index 0 is selected before the edited name is selected by value.
            if (isEdit)
            {
                connectionsCombo.setSelectedIndex(0);
            }
            // If the returned name is not in the reloaded list, the selection stays on whatever
            // the reload left selected.
            connectionsCombo.setSelectedItem(name);
        }
        this.editButton.setEnabled(true);
        this.newButton.setEnabled(true);
    }
    
    /**
     * Overrides the bundle prompt text that jbInit set.
     */
    void setConnectionPrompt(String prompt)
    {
        this.connectionPrompt.setText(prompt);
    }
}
