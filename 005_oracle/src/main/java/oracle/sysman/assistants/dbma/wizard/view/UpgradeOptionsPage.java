/*
 * Builds a Swing wizard page that collects upgrade settings in three titled sections: parallelism,
 * upgrade options, and the diagnostic and audit destination folders. onCreate must run first,
 * because it creates every control the other methods touch. After that, initializePage copies
 * stored values from a DBUADO into the controls, onSetActive refreshes which controls are enabled,
 * and processInput writes the user's choices back to both the DBUADO and the shared
 * WizardCompManager. The page is its own listener for the recompile check box and for both browse
 * buttons.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.swing.LayoutUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;

public class UpgradeOptionsPage extends JPanel
		implements ItemListener, ActionListener
{

	/**
	 * These controls are created by getMethodPanel and getOptionPanel, so they stay null until
	 * onCreate has run.
	 */
	private JLabel lblParallelism, lblParallelismRecompile;
	private JComboBox cbxParallelism, cbxParallelismRecompile;
	private JCheckBox statisticsCheckBox;
	private JCheckBox offlineCheckBox;
	private JCheckBox recompileCheckBox;
	private JCheckBox tzUpgradeCheckBox;
	private JTextField txtDiagDestLoc;
	private JButton btnBrowseDiagDest;
	private JTextField txtAuditDestLoc;
	private JButton btnBrowseAuditDest;

    private TitledPane methodAreaTitlePane;
    private JLabel lblMethodTitle;
    private JPanel paneMethod;

    private TitledPane optionAreaTitlePane;
    private JLabel lblOptionTitle;
    private JPanel paneOption;

    private TitledPane locationAreaTitlePane;
    private JLabel lblLocationTitle;
    private JPanel paneLocation;

	/**
	 * Loaded once when the page is constructed and used for every label string; getBundle throws
	 * MissingResourceException if the bundle cannot be found, so without it the page cannot even
	 * be created.
	 */
	ResourceBundle m_wizardbundle = ResourceBundle.getBundle(
			"oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");

	public void onCreate( )
	{
		this.setLayout(new GridBagLayout());

		lblMethodTitle = new JLabel( m_wizardbundle.getString("LABEL_METHOD") );
        // Each panel builder caches its result in the field it returns, so calling onCreate again
        // reuses the same panels and controls instead of building new ones.
        paneMethod = getMethodPanel();
        methodAreaTitlePane = new TitledPane();
        methodAreaTitlePane.setLayout(new GridBagLayout());
        methodAreaTitlePane.setTitle( lblMethodTitle );      // title JLabel
        methodAreaTitlePane.setContent( paneMethod );

        lblOptionTitle = new JLabel( m_wizardbundle.getString("LABEL_OPTION") );
        paneOption = getOptionPanel();
        optionAreaTitlePane = new TitledPane();
        optionAreaTitlePane.setLayout(new GridBagLayout());
        optionAreaTitlePane.setTitle( lblOptionTitle );      // title JLabel
        optionAreaTitlePane.setContent( paneOption );

        lblLocationTitle = new JLabel( m_wizardbundle.getString("LABEL_LOCATION") );
        paneLocation = getLocationPanel();
        locationAreaTitlePane = new TitledPane();
        locationAreaTitlePane.setLayout(new GridBagLayout());
        locationAreaTitlePane.setTitle( lblLocationTitle );      // title JLabel
        locationAreaTitlePane.setContent( paneLocation );

        // Each section takes its own row in a single column, and the glue in row 3 carries all the
        // spare weight, so the three sections stay packed at the top left.
        LayoutUtils.addComponent( methodAreaTitlePane, this,
        		0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5) );
        LayoutUtils.addComponent( optionAreaTitlePane, this,
        		0, 1, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5) );
        LayoutUtils.addComponent( locationAreaTitlePane, this,
        		0, 2, 1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, new Insets(5, 25, 5, 5) );
		LayoutUtils.addComponent(Box.createGlue(), this, 0, 3, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0 );

	}

	private JPanel getMethodPanel()
    {

		// Returning the cached panel on repeat calls means the parallelism list is filled only
		// once.
		if ( paneMethod != null )
            return paneMethod;

		paneMethod = new JPanel();
		paneMethod.setLayout(new GridBagLayout());

		lblParallelism = new JLabel(m_wizardbundle.getString("LABEL_PARALLELISM"));
		cbxParallelism = new JComboBox();

        lblParallelism.setLabelFor(cbxParallelism);

        // The CPU count arrives as a string, and new Integer throws NumberFormatException if it is
        // not a decimal integer, which aborts page construction.
        String parallelism = WizardCompManager.getInstance().getCpuCnt();
        int cpuCnt = new Integer(parallelism).intValue();
        // The list offers at least 4 choices, highest first: a reported count of 2 gives 4, 3, 2,
        // 1, and a count of 8 gives 8 down to 1.
        if (cpuCnt<4) cpuCnt =4;
        for (int i=cpuCnt; i > 0; i--)
        {
            cbxParallelism.addItem(new Integer(i).toString());
        }

		cbxParallelism.setSelectedItem(0);

		LayoutUtils.addComponent(lblParallelism, paneMethod,
				0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                0.0, 0.0, new Insets(5, 25, 5, 5) );

		LayoutUtils.addComponent( cbxParallelism, paneMethod,
				1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0,
				new Insets(5, 5, 5, 250) );

		// add glue
		LayoutUtils.addComponent( Box.createGlue(), paneMethod,
		    0, 1, 2, 1, 0, GridBagConstraints.NORTHWEST, 1.0, 1.0 );

        return paneMethod;

	}

   @Override
public void itemStateChanged( ItemEvent e )
   {
        // The recompile check box is the only component registered for item events, so any change
        // to it re-evaluates whether the recompile parallelism list can be used.
        enableDisable();
   }

   private void enableDisable()
   {
        // The recompile parallelism list is enabled only while recompiling is chosen; calling this
        // before onCreate throws NullPointerException because the controls do not exist yet.
        if( recompileCheckBox.isSelected() )
        {
            cbxParallelismRecompile.setEnabled(true);
        }
        else
        {
            cbxParallelismRecompile.setEnabled(false);
        }
   }

    private JPanel getOptionPanel()
    {

		if ( paneOption != null )
            return paneOption;

		paneOption = new JPanel();
		paneOption.setLayout(new GridBagLayout());

		lblParallelismRecompile = new JLabel(
				m_wizardbundle.getString("LABEL_PARALLELISM_RECOMPILE"));
		cbxParallelismRecompile = new JComboBox();

        // Add parallelism settings
        String cpuCount = WizardCompManager.getInstance().getCpuCnt();
        // Unlike the method panel, there is no floor of 4 here: a count of 2 gives only 2 and 1,
        // and a count of 0 adds no items at all, which leaves getSelectedItem null in
        // processInput.
        int cpuCnt = new Integer(cpuCount).intValue();
        for (int i=cpuCnt; i > 0 ; i--)
        {
            cbxParallelismRecompile.addItem(new Integer(i).toString());
        }

		// Add main options
		recompileCheckBox = new JCheckBox( m_wizardbundle.getString("LABEL_RECOMPILE") );
		// Registering here makes enableDisable run on every toggle, including one caused by
		// setSelected in initializePage when the value actually changes.
		recompileCheckBox.addItemListener( this );

		tzUpgradeCheckBox = new JCheckBox(
				m_wizardbundle.getString("LABEL_TIMEZONE_UPGRADE"));

		statisticsCheckBox = new JCheckBox(
				m_wizardbundle.getString("LABEL_STATISTICS"));

		offlineCheckBox = new JCheckBox(
				m_wizardbundle.getString("LABEL_OFFLINE"));

		// do LayoutUtils
		LayoutUtils.addComponent(lblParallelismRecompile, paneOption,
				0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent(cbxParallelismRecompile, paneOption,
				1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 25, 5, 5) );
        // Sits in row 0 across both columns, directly above the row-1 label and list that it
        // enables.
        LayoutUtils.addComponent( recompileCheckBox, paneOption,
                0, 0, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets( 5, 25, 5, 5 ) );
		LayoutUtils.addComponent(tzUpgradeCheckBox, paneOption,
				0, 3, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				0.0, 0.0, new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent( statisticsCheckBox, paneOption,
				0, 4, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0,new Insets(5, 25, 5, 5));
		LayoutUtils.addComponent( offlineCheckBox, paneOption,
				0, 5, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0,new Insets(5, 25, 5, 5));

		// add glue
		LayoutUtils.addComponent(Box.createGlue(), paneOption, 1, 5, 2, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0);

        return paneOption;

    }

	private JPanel getLocationPanel()
    {

		if (paneLocation != null)
            return paneLocation;

		paneLocation = new JPanel();
		paneLocation.setLayout(new GridBagLayout());

        // Both destination rows follow the same pattern: a label, then a text field in column 1
        // with horizontal weight 1.0 so it takes any extra width, then a browse button that
        // reports to actionPerformed.
        JLabel lblDiagDest=new JLabel( m_wizardbundle.getString("LABEL_DIAGDEST") );
		txtDiagDestLoc = new JTextField();
        btnBrowseDiagDest = new JButton( m_wizardbundle.getString("LABEL_BROWSE") );
        btnBrowseDiagDest.addActionListener( this );
        lblDiagDest.setLabelFor(txtDiagDestLoc);

        JLabel lblAuditDest=new JLabel( m_wizardbundle.getString("LABEL_AUDITDEST") );
        txtAuditDestLoc = new JTextField();
        btnBrowseAuditDest = new JButton( m_wizardbundle.getString("LABEL_BROWSE") );
        btnBrowseAuditDest.addActionListener( this );
        lblAuditDest.setLabelFor(txtAuditDestLoc);

		// do LayoutUtils
        LayoutUtils.addComponent(lblDiagDest, paneLocation,
				0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
				0.0, 0.0 );

        LayoutUtils.addComponent(txtDiagDestLoc, paneLocation,
				1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0 );

		LayoutUtils.addComponent( btnBrowseDiagDest, paneLocation,
				2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0 );

		LayoutUtils.addComponent( lblAuditDest, paneLocation,
				0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0 );

        LayoutUtils.addComponent( txtAuditDestLoc, paneLocation,
				1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0 );

		LayoutUtils.addComponent( btnBrowseAuditDest, paneLocation,
				2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0 );

		return paneLocation;
    }

	@Override
	public void actionPerformed(ActionEvent ae)
	{

		// The two source checks run independently, and any exception from the dialog is only
		// traced, so a failed browse leaves the text field unchanged and the page still usable.
		if ( ae.getSource() == btnBrowseAuditDest )
		{
				try
				{
					if ( invokeFileDialog( txtAuditDestLoc ) )
					{
						Trace.out( "File dialog for Audit dest executed successfully" );
					}
				}
				catch ( Exception e )
				{
					Trace.out( e );
				}
		}

		if ( ae.getSource() == btnBrowseDiagDest )
		{
				try
				{
					if ( invokeFileDialog( txtDiagDestLoc ) )
					{
						Trace.out( "File dialog for ADR executed successfully" );
					}
				}
				catch ( Exception e )
				{
					Trace.out( e );
				}
		}
	}


	/**
	 * Shows the directory selection dialog and puts the selected path
	 * into the given text field.
	 */

	public boolean invokeFileDialog( JTextField textField )
	{

		// Stays empty unless the user approves a selection, so on cancel or error the method
		// returns false and leaves the field untouched.
		String dest = "";

		JFileChooser c = new JFileChooser();
		// The chooser opens in the Oracle base directory reported by the shared WizardCompManager.
		c.setCurrentDirectory( new File( WizardCompManager.getInstance().getOracleBase() ) );

		c.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );

		// Blocks until the modal dialog closes, with this page as its parent.
		int retVal = c.showOpenDialog( this );



		switch ( retVal )
		{

		case JFileChooser.APPROVE_OPTION:
			if ( c.getSelectedFile() != null )
			{
				// A typed name that does not exist falls back to its parent folder: approving
				// base/newdir when newdir is absent yields base.
				if ( c.getSelectedFile().exists() )
				{
					dest = c.getSelectedFile().getPath();
				}
				else
				{
					dest = new File( c.getSelectedFile().getParent() ).getPath();
				}
			}
			break;
		default:
		}

		if ( dest == null || dest.equals( "" ) )
			return false;
		textField.setText( dest );
		return true;
	}


    /**
     * Every choice is written twice, once into the DBUADO and once into the shared
     * WizardCompManager and its Database, so any new option must be added to both to keep them in
     * step.
     */
    public void processInput( DBUADO db )
    {
        db.setParallelism( (String)cbxParallelism.getSelectedItem() );
        db.setRecompile( recompileCheckBox.isSelected() );
        db.setParallelismRecompile( (String)cbxParallelismRecompile.getSelectedItem() );
        db.setStatistics( statisticsCheckBox.isSelected() );
        db.setTurnOffTS( offlineCheckBox.isSelected() );
        db.setTimezone( tzUpgradeCheckBox.isSelected() );
        db.setAdr( txtDiagDestLoc.getText() );
		db.setAudit( txtAuditDestLoc.getText() );

		CompManager cmpMgr = WizardCompManager.getInstance();
		Database database = cmpMgr.getDatabase();
		cmpMgr.setParallelism( (String)cbxParallelism.getSelectedItem() );
		database.setStateUltrp( recompileCheckBox.isSelected() );
		// The recompile parallelism choice goes to setCpuCount, not to a setter named for
		// recompilation.
		cmpMgr.setCpuCount( (String)cbxParallelismRecompile.getSelectedItem() );
		cmpMgr.turnOffUserTablespaces( offlineCheckBox.isSelected() );
		cmpMgr.setGatheringStatistics( statisticsCheckBox.isSelected() );
		cmpMgr.setTZUpgrdChoice( tzUpgradeCheckBox.isSelected() );

		// Only the diagnostic path passes through File.getPath, which normalizes separators; the
		// audit location is passed exactly as typed.
		String adr = new File( txtDiagDestLoc.getText()).getPath();
		cmpMgr.setDiagDest( adr );
		cmpMgr.setNewAuditLocation(txtAuditDestLoc.getText());

    }

    public void onSetActive( DBUADO db )
    {
        // The time zone option can be changed only when WizardCompManager reports the upgrade as
        // applicable, but a disabled box keeps its selected state, and processInput still reads
        // that state.
        boolean tzupgReq =  WizardCompManager.getInstance().getTZUpgrade();
        tzUpgradeCheckBox.setEnabled( tzupgReq );
        // Applied on every activation so the recompile list matches the check box even when its
        // state was set without firing an item event.
        enableDisable();
    }

	public void initializePage( DBUADO db )
	{

		// For these non-editable lists, a stored string that matches no item leaves the current
		// selection as it was.
		cbxParallelism.setSelectedItem( db.getParallelism() );
		recompileCheckBox.setSelected( db.getRecompile() );
		cbxParallelismRecompile.setSelectedItem( db.getParallelismRecompile() );
		statisticsCheckBox.setSelected( db.getStatistics() );
		tzUpgradeCheckBox.setSelected( db.getTimezone() );
		offlineCheckBox.setSelected( db.getTurnOffTS() );
		txtDiagDestLoc.setText( db.getAdr() );
		txtAuditDestLoc.setText( db.getAudit() );

 }

	public void addActiveHelp()
	{
        // Help keys are the class name, a dot and the field name; the parallelism lists and the
        // browse buttons are not registered.
        ActiveHelpManager.registerComponent( recompileCheckBox, "UpgradeOptionsPage.recompileCheckBox" );
        ActiveHelpManager.registerComponent( statisticsCheckBox, "UpgradeOptionsPage.statisticsCheckBox" );
        ActiveHelpManager.registerComponent( tzUpgradeCheckBox, "UpgradeOptionsPage.tzUpgradeCheckBox" );
        ActiveHelpManager.registerComponent( offlineCheckBox, "UpgradeOptionsPage.offlineCheckBox" );
        ActiveHelpManager.registerComponent( txtDiagDestLoc, "UpgradeOptionsPage.txtDiagDestLoc" );
        ActiveHelpManager.registerComponent( txtAuditDestLoc, "UpgradeOptionsPage.txtAuditDestLoc" );
	}
}
