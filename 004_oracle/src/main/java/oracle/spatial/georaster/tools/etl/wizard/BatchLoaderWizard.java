/*
 * Builds and runs the batch loading wizard over a shared BatchLoaderApp: a welcome page plus six
 * pages, each of whose panels validates its own page. The constructor registers itself on the
 * application, wires the pages and the listener, picks the starting page and runs the dialog.
 * wizardSelectionChanged then refreshes panels as the user moves and may redirect by
 * application.state. Finishing or cancelling records the skip-welcome choice and closes the
 * application. Page indices follow the addPage order with the welcome page at 0, so the table page
 * is 3 and the batch editor is 4.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;
import oracle.spatial.georaster.tools.etl.image.Icons;

public class BatchLoaderWizard extends Wizard implements WizardListener {
  // Member variables
  
  private BatchLoaderApp            application;

  private WizardDialog              wizardDialog = null;
  public ImageWizardPage[] wizardPages = null;
 
  // Wizard Pages
  private ImageWizardPage iwpOne = null;
  private ImageWizardPage iwpTwo = null;
  private ImageWizardPage iwpThree = null;
  private ImageWizardPage iwpFour = null;
  private ImageWizardPage iwpFive = null;
  private ImageWizardPage iwpSix = null;
  
  // Icons
  Icons icons = new Icons();


  // Constructor
  public BatchLoaderWizard(BatchLoaderApp application) 
    {
      this.application = application;
      // The application refers to this wizard from here on; it is assigned before any page or
      // panel is created.
      application.batchLoaderWizard = this;

      // Create wizard pages
      Messages.wwpWelcome = createWelcomePage();
      // The welcome page, kept in Messages rather than in a field here, becomes page 0;
      // wizardFinished reads its skip checkbox from there.
      addPage(Messages.wwpWelcome);
      setHelpAvailable(false);
         
      // Create Wizard Page One
      iwpOne = createWizardPageOne();
      addPage(iwpOne);
      // Each page's interactive area must be the panel built by its create method for this cast to
      // hold; that panel then validates its own page.
      DatabaseConnectionPanel1 databaseConnectionPanel1 = 
          (DatabaseConnectionPanel1)iwpOne.getInteractiveArea();
      iwpOne.addWizardValidateListener(databaseConnectionPanel1);
      // Create Wizard Page Two
      iwpTwo = createWizardPageTwo();
      addPage(iwpTwo);
      ChooseAnOptionPanel2 chooseAnOptionPanel2 = 
          (ChooseAnOptionPanel2)iwpTwo.getInteractiveArea();
      iwpTwo.addWizardValidateListener(chooseAnOptionPanel2);
      // Create Wizard Page Three
      iwpThree = createWizardPageThree();
      addPage(iwpThree);
      ChooseTableColumnPanel3 chooseTableColumnPanel3 = 
          (ChooseTableColumnPanel3)iwpThree.getInteractiveArea();
      iwpThree.addWizardValidateListener(chooseTableColumnPanel3);
      // Create Wizard Page Four
      iwpFour = createWizardPageFour();
      addPage(iwpFour);
      EditBatchPanel4 editBatchPanel4 = 
          (EditBatchPanel4)iwpFour.getInteractiveArea();
      iwpFour.addWizardValidateListener(editBatchPanel4);
      // Create Wizard Page Five
      iwpFive = createWizardPageFive();
      addPage(iwpFive);
      RunBatchsPanel5 runBatchsPanel5 = 
          (RunBatchsPanel5)iwpFive.getInteractiveArea();
      iwpFive.addWizardValidateListener(runBatchsPanel5);
      // Create Wizard Page Six
      iwpSix = createWizardPageSix();
      addPage(iwpSix);
      ProgressReportPanel6 progressReportPanel6 = 
          (ProgressReportPanel6)iwpSix.getInteractiveArea();
      iwpSix.addWizardValidateListener(progressReportPanel6);

      // Collect wizard pages
      wizardPages = new ImageWizardPage[] {
          Messages.wwpWelcome, iwpOne, iwpTwo, iwpThree, iwpFour, iwpFive, iwpSix};
	    
      wizardDialog = createWizardDialog();
      wizardDialog.setTitle("GeoRaster Concurrent Batch Loading and Exporting Wizard");
      addWizardListener(this);
      // When skipWelcome is set, the dialog opens on the connection page instead of the welcome
      // page.
      if(application.skipWelcome)
        setSelectedPage(iwpOne);
      setMustFinish(true);

      // Runs last, after the pages, the listener and the starting page are all set.
      wizardDialog.runDialog();
    }

  private WizardDialog createWizardDialog() 
  {
    return new WizardDialog(this);
  }
  
  // Create welcome page
  private WelcomeWizardPage createWelcomePage()
  {
    Image iconImage = Icons.getIcon("spatialdeveloper.gif").getImage();

    WelcomeWizardPage wwp = new WelcomeWizardPage(
                                                  iconImage, "GeoRaster ETL",
                                                   "\n\nThis tool provides a wizard to help automatically create batch script for loading and exporting raster images on Oracle Spatial GeoRaster.See \"user_guide.pdf\" for instructions.\n\nThe raster format convertion is supported by the GDAL library (www.gdal.org). See file LICENSE.TXT and README for more information, including how to setup and use GDAL command lines.");
    // The checkbox starts from the saved choice, and wizardFinished writes it back to
    // application.skipWelcome.
    wwp.setSkipNextTime(application.skipWelcome);
    return wwp;
  }
  
  // Create wizard page one
  private ImageWizardPage createWizardPageOne()
  {
    DatabaseConnectionPanel1 iniDatabaseConnectionPanel1 = new DatabaseConnectionPanel1(application);
        
    Image iconImage = Icons.getIcon("spatialdeveloper.gif").getImage();
    
    // prefill the connection fields from the saved properties
    if ( !(application.properties.isEmpty()))
    {
        // These fields are filled only when some properties exist; a missing key makes getProperty
        // return null.
        iniDatabaseConnectionPanel1.hostNameField.setText(application.properties.getProperty("HOST_NAME"));
        iniDatabaseConnectionPanel1.portNumberField.setText(application.properties.getProperty("PORT_NUMBER"));
        iniDatabaseConnectionPanel1.databaseNameField.setText(application.properties.getProperty("DATABASE_NAME"));
        iniDatabaseConnectionPanel1.userNameField.setText(application.properties.getProperty("USER_NAME"));
    }
    ImageWizardPage iwp1 = new ImageWizardPage(iniDatabaseConnectionPanel1, iconImage, 
        "Database connection");
    return iwp1;
  }

  // Create Wizard Page Two
  private ImageWizardPage createWizardPageTwo()
  {
    // Setup Area Two Components
    ChooseAnOptionPanel2 iniChooseAnOptionPanel2 = new ChooseAnOptionPanel2(application);
    Image iconImage = Icons.getIcon("spatialdeveloper.gif").getImage();
    // Setup wizard page
    ImageWizardPage iwp2 = new ImageWizardPage(iniChooseAnOptionPanel2, iconImage, 
        "Choose an option:");
    return iwp2;
  }
  
  // Create Wizard Page Three
  private ImageWizardPage createWizardPageThree()
  {
    // Setup Area Three Components
    ChooseTableColumnPanel3 iniChooseTableColumnPanel3 = new ChooseTableColumnPanel3(application);
    Image iconImage = Icons.getIcon("spatialdeveloper.gif").getImage();
    // Setup wizard page
    ImageWizardPage iwp3 = new ImageWizardPage(iniChooseTableColumnPanel3, iconImage, 
        "Choose Table and Column:");
    return iwp3;
  }

  // Create Wizard Page Four
  private ImageWizardPage createWizardPageFour()
  {
    // Setup Area Four Components
    EditBatchPanel4 iniEditBatchPanel4 = new EditBatchPanel4(application);
    // Setup wizard page
    ImageWizardPage iwp4 = new ImageWizardPage(iniEditBatchPanel4, null, 
        "Edit Batch File");
    return iwp4;
  }
  
  // Create Wizard Page Five
  private ImageWizardPage createWizardPageFive()
  {
    // Setup Area Five Components
    RunBatchsPanel5 iniRunBatchsPanel5 = new RunBatchsPanel5(application);
    Image iconImage = Icons.getIcon("spatialdeveloper.gif").getImage();
    // Setup wizard page
    ImageWizardPage iwp5 = new ImageWizardPage(iniRunBatchsPanel5, iconImage, 
        "Run Batch Files");
    return iwp5;
  }
  
  // Create Wizard Page Six
  private ImageWizardPage createWizardPageSix()
  {
    // Setup Area Six Components
    ProgressReportPanel6 iniProgressReportPanel6 = new ProgressReportPanel6();
    // Setup wizard page
    ImageWizardPage iwp6 = new ImageWizardPage(iniProgressReportPanel6, null, 
        "Progress Report");
    return iwp6;
  }
 
  /**
   * Called on each page change; only the table page (3) and the batch editor page (4) are handled,
   * and other pages need nothing here.
   */
  public void wizardSelectionChanged(WizardEvent event) 
  {
    int currentPageIndex = getCurrentPageIndex();

    ChooseTableColumnPanel3 chooseTableColumnPanel3 = 
        (ChooseTableColumnPanel3) iwpThree.getInteractiveArea();
    
    EditBatchPanel4 editBatchPanel4 = 
        (EditBatchPanel4) iwpFour.getInteractiveArea();
    
    RunBatchsPanel5 runBatchsPanel5 = 
        (RunBatchsPanel5) iwpFive.getInteractiveArea();
    
    switch(currentPageIndex)
    {
      case 3:
      {
        // Example: tables A, RASTER_T and B with currentTable raster_t select index 1. With no
        // case-insensitive match, index 0 is selected, and with several matches the last one wins.
        ArrayList array = application.getTableNames();
        if (array != null && !array.isEmpty()) {
          // The column items are cleared too, and the table combo stays disabled while it is
          // refilled, being enabled only after the selection is set.
          chooseTableColumnPanel3.columnNamesComboBox.removeAllItems();
          chooseTableColumnPanel3.tableNamesComboBox.removeAllItems();
          chooseTableColumnPanel3.tableNamesComboBox.setEnabled(false);
          int tbIndex=0;
          for (int i = 0; i < array.size(); i++) {
            String tbName = (String) array.get(i);
            chooseTableColumnPanel3.tableNamesComboBox.addItem(tbName);
            if(tbName.equalsIgnoreCase(application.currentTable))
              tbIndex = i;
          }
          chooseTableColumnPanel3.tableNamesComboBox.setSelectedIndex(tbIndex);
          chooseTableColumnPanel3.tableNamesComboBox.setEnabled(true);
          // Choosing tables again calls clear on the batch editor and run panels.
          editBatchPanel4.clear();
          runBatchsPanel5.clear();
          // In state 3 the wizard jumps straight from the table page to the run page.
          if(application.state == 3)
            setSelectedPage(iwpFive);
        } 
        else {
          // A null or empty table list shows an error and cancels the page change; the cast
          // assumes the event is Cancelable.
          JOptionPane.showConfirmDialog(this,
              "Can't find GeoRaster Tables on DB", "Error!",
              JOptionPane.DEFAULT_OPTION);
          ((Cancelable) event).cancel();
          return;
        }
        break;
      }
      // State 3 sends the user back to the option page. In state 1 fileChooserOptionComboBox stays
      // enabled, and in any other state it is disabled; either way it is reset to its first entry.
      case 4:
      {
        // load current batch file
        if(application.state == 3)
          setSelectedPage(iwpTwo);
        else if(application.state == 1)
        {
          editBatchPanel4.fileChooserOptionComboBox.setSelectedIndex(0);
          editBatchPanel4.fileChooserOptionComboBox.setEnabled(true);
        }
        else
        {
          editBatchPanel4.fileChooserOptionComboBox.setSelectedIndex(0);
          editBatchPanel4.fileChooserOptionComboBox.setEnabled(false);
        }
          
        // The batch file name is set in every state, including after the jump back to page two.
        editBatchPanel4.batchFileNameTextField.setText(application.currentBatchFile);

        break;
      }
      default:
      {
        break;
      }
    }
  }

  public void wizardApplyState(WizardEvent wizardEvent) 
  {
  }

  public void wizardCanceled(WizardEvent wizardEvent) 
  {
    // Cancelling takes the same path as finishing, so the skip-welcome choice is saved and the
    // application is closed either way.
    wizardFinished(wizardEvent);
  }
  
  public void wizardFinished(WizardEvent wizardEvent) 
  {
    // When Messages holds no welcome page, the previous skipWelcome value is kept.
    if(Messages.wwpWelcome != null)
      application.skipWelcome = Messages.wwpWelcome.isSkipNextTime();
    application.close();
  }
}
