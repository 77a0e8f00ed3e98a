/*
 * Builds and runs an eight-page wizard that gathers text-search settings into one shared Model
 * and, on finish, turns them into index SQL plus either PSP/PL/SQL or JSP code. The constructor
 * derives a source directory from the active project, seeds the model with strings from the
 * resource bundle, and adds the pages in a fixed order. Each page wraps a panel that is registered
 * as its validate listener and help topic. As the user moves between pages, wizardSelectionChanged
 * fills pages three and four from the database named in the model, opening and closing the
 * connection on each visit. wizardFinished then reads the model and drives the generator classes
 * in a fixed call order.
 */
package oracle.text.wizards.textsearch;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.Ide;
import oracle.ide.addin.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.model.JProject;

/**
 * Registers itself as its own listener, so page changes and the finish event are both handled in
 * this class against the same model and pages.
 */
public class RealWizard extends Wizard implements WizardListener {

  /**
   * Image resource loaded relative to this class for the welcome page and for every data page.
   */
  private static final String WIZARD_LEFT_IMAGE = "OracleText.gif";

  private Context context;
  private ImageWizardPage [] wizardPage;
  private WizardWelcomePage wwp;
  private ImageWizardPage iwpOne;
  private ImageWizardPage iwpTwo;
  private myWizardPageThree iwpThree;
  private myWizardPage iwpFour;
  private ImageWizardPage iwpFive;
  private ImageWizardPage iwpSix;
  private SummaryPage wsp;

  private ResourceBundle bundle;

  private ConnectionManager mgr;
  /**
   * Shared by every panel, the summary page and the generators: panels write the user's choices,
   * and the selection handler reads the connection, table and column back.
   */
  private Model model;

  public RealWizard (Context ctx) {
    this.context = ctx;   
   
    model = new Model ();
    // Requires an active project that is a JProject; otherwise the cast or the source-path call
    // throws and the wizard is never built.
    JProject jpr = (JProject) Ide.getActiveProject();
    String fullSrcPath = jpr.getSourcePath().toString();
    String srcPath = "";
    // Cuts at the first "src" in the path, so "/home/app/src/java" gives "/home/app/"; a path
    // without "src" is kept whole.
    if (fullSrcPath.indexOf ("src") > -1)
      srcPath =fullSrcPath.substring (0, fullSrcPath.indexOf ("src"));
    else
      srcPath = fullSrcPath;
    String srcDir = "";

    // The source path can hold several entries joined by the platform path separator; only the
    // first is kept, so "/a/b:/c" on Unix gives "/a/b".
    if (srcPath.indexOf (File.pathSeparatorChar) > -1)
      srcDir =srcPath.substring (0, srcPath.indexOf (File.pathSeparatorChar));
    else
      srcDir = srcPath;
    model.setDirName (srcDir);
    mgr= ConnectionManager.getInstance();

    bundle  = ResourceBundle.getBundle("oracle.text.wizards.textsearch.Resource",
                                        LocaleUtils.getDefaultableLocale(this));
    model.setBundle (bundle);

    // Resource keys are int constants, and the bundle stores each one under its decimal string
    // form.
    String appsName = bundle.getString (Integer.toString (Resource.APPLICATION_NAME));
    model.setApplicationName (appsName);

    String format = bundle.getString (Integer.toString (Resource.HTML));
    model.setFormat (format);

    // This default type decides which generator branch wizardFinished runs, because it compares
    // the type case-insensitively with "psp" and "jsp", unless a panel replaces it.
    String type = bundle.getString (Integer.toString (Resource.JSP));
    model.setType (type);

    // Steps
    // 1. welcome page
    this.setPreferredSize (new Dimension (166, 387));
    wwp = createWelcomePage ();
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) wwp.getContent(),
                                        "textwizard_welcome_html");
    this.addPage (wwp.getWizardPage ());

    // 2. apps name + path      
    iwpOne = createWizardPageOne (model);
    // The interactive area is the panel passed to the page factory; as validate listener it can
    // check its input before the wizard leaves the page.
    PanelOne panelOne = (PanelOne) iwpOne.getInteractiveArea ();
    iwpOne.addWizardValidateListener (panelOne);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpOne.getContent(),
                                        "textwizard_appsname_html");
    this.addPage (iwpOne);

    // 3. connection
    iwpTwo = createWizardPageTwo (model);
    PanelTwo panelTwo = (PanelTwo) iwpTwo.getInteractiveArea ();
    iwpTwo.addWizardValidateListener (panelTwo);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpTwo.getContent(),
                                        "textwizard_connection_html");
    this.addPage (iwpTwo);

    // 4. ctx index & table
    iwpThree = createWizardPageThree (model);
    PanelThree panelThree = (PanelThree) iwpThree.getInteractiveArea ();
    iwpThree.addWizardValidateListener (panelThree);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpThree.getContent(),
                                        "textwizard_searchtable_html");
    // Pages three and four are custom page classes that take action events from their panels.
    panelThree.addActionListener (iwpThree);
    this.addPage (iwpThree);

    // 5. data columns
    iwpFour = createWizardPageFour (model);
    PanelFour panelFour = (PanelFour) iwpFour.getInteractiveArea ();
    iwpFour.addWizardValidateListener (panelFour);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpFour.getContent(),
                                        "textwizard_displaycols_html");
    panelFour.addActionListener (iwpFour);
    // Page four starts blocked; wizardSelectionChanged enables it only once its shuttle has at
    // least one selected column.
    iwpFour.setCanAdvance (false);
    this.addPage (iwpFour);

    // 6. Etxt+OT preference
    iwpFive = createWizardPageFive (model);
    PanelFive panelFive = (PanelFive) iwpFive.getInteractiveArea ();
    iwpFive.addWizardValidateListener (panelFive);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpFive.getContent(),
                                        "textwizard_customize_html");
    this.addPage (iwpFive);     

    // 7. doc format
    iwpSix = createWizardPageSix (model);
    PanelSix panelSix = (PanelSix) iwpSix.getInteractiveArea ();
    iwpSix.addWizardValidateListener (panelSix);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) iwpSix.getContent(),
                                        "textwizard_docformat_html");
    this.addPage (iwpSix);

    // 8. Summary
    wsp = createSummaryPage (model);
    HelpSystem.getHelpSystem().registerTopic (
                                        (JComponent) wsp.getWizardPage().getContent(),
                                        "textwizard_summary_html");
    this.addPage (wsp.getWizardPage ());

    // start on the welcome page unless it is hidden
    if (!wwp.isHidden ()) { 
      this.setSelectedPage (wwp.getWizardPage()); 
    }   
    else {
      this.setSelectedPage (iwpOne);
    }   

    // Starts as true and is set again on page three; it is cleared only when page five is shown.
    this.setMustFinish (true);

    // Lists the pages in the same order they were added, which is the order of the indexes 0 to 7
    // that wizardSelectionChanged switches on.
    wizardPage = new ImageWizardPage [] {
                                          wwp.getWizardPage (),
                                          iwpOne,
                                          iwpTwo,
                                          iwpThree,
                                          iwpFour,
                                          iwpFive,
                                          iwpSix,
                                          wsp.getWizardPage ()
                                        };   

    WizardDialog wDialog = createWizardDialog ();
    String s = bundle.getString (Integer.toString (Resource.TEXTWIZARD_NAME));
    wDialog.setWizardTitle (s);
    wDialog.setWelcomePageIncluded (true);
    wDialog.setFinishPageIncluded (true);

    // Must be registered before runDialog so that selection and finish events raised while the
    // dialog runs reach this class.
    this.addWizardListener (this);
    wDialog.runDialog ();

  }

  public void wizardApplyState (WizardEvent event) {
  }

  public void wizardCanceled (WizardEvent event) {
  }

  /**
   * Reads the collected choices, writes the index scripts, then calls the chosen generator's
   * methods in a fixed order. Any exception is reported in an error dialog.
   */
  public void wizardFinished (WizardEvent event) {
    System.out.println (bundle.getString (Integer.toString (Resource.GENERATING_CODE)));
    try {
      String lang = model.getType ();
      boolean isMarkup = model.isMarkup ();
      boolean incHL = model.isHighlight ();
      boolean incThm = model.isTheme ();
      boolean incGst = model.isGist ();
      String indexName = model.getIndexName ();
      GenIndexSQL genIndex = new GenIndexSQL (model);
      // An index name is set only when page four found an existing CONTEXT index on the chosen
      // table and column; without one, creation SQL is written first. Sync SQL is always written.
      if (indexName == null)
        genIndex.createIndexSql ();
      genIndex.syncIndexSql ();

      // The PSP branch writes the page code and then a PL/SQL helper with the HTML, document,
      // theme and gist routines. Any type other than psp or jsp produces only the index SQL.
      if (lang.equalsIgnoreCase ("psp")) {
        GenPspCode codeGen = new GenPspCode (model);
        codeGen.addHeader ();
        codeGen.addHTMLHeader ();
        codeGen.addSearchBox (true);
        codeGen.addSearchBox (false);
        codeGen.addSearchResult ();
        codeGen.addScrollLink ();
        codeGen.addTrailer ();
        codeGen.addSanitizer ();

        GenPLSQL codeGenerator = new GenPLSQL (model);
        codeGenerator.addHeader ();
        codeGenerator.addShowHTML ();
        codeGenerator.addShowDoc ();
        codeGenerator.addGetThemes ();
        codeGenerator.addGetGist ();
        codeGenerator.addTrailer ();
      }
      else if (lang.equalsIgnoreCase ("jsp")) {
        GenJspCode codeGen = new GenJspCode (model);
        codeGen.addHeader ();
        codeGen.addDeclaration ();
        codeGen.addSearchBox (true);
        codeGen.addSearchBox (false);
        codeGen.addSearchResult ();
        codeGen.addScrollLink ();
        codeGen.addTrailer ();
        codeGen.addParser ();
        codeGen.genGlobals ();
        codeGen.genDisplay ();
        // The highlight, theme and gist flags are consulted only here in the JSP branch, and each
        // adds one optional generated part.
        if (incHL)
          codeGen.genHighlight ();
        if (incThm)
          codeGen.genTheme ();
        if (incGst)
          codeGen.genGist ();
      }
    }
    catch (Exception ex) {
        ex.printStackTrace ();
        JOptionPane.showMessageDialog(null, ex.toString(),
                                      bundle.getString (Integer.toString (Resource.WIZARDERR2)),
                                      JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Pages are identified by their index in add order; if the index cannot be read it falls back to
   * 0, which does nothing.
   */
  public void wizardSelectionChanged (WizardEvent wEvent) {
    int pageNo = 0;
    try {
      pageNo = wEvent.getPage ().getIndex();
    } catch (Exception e) {
      pageNo = 0;
    }

    if (pageNo == 0) {
    }
    else if (pageNo == 1) {
      PanelOne interactiveArea =  (PanelOne) iwpOne.getInteractiveArea();
    }
    else if (pageNo == 2) {
      ConnectionWrapper cw = null;
      PanelTwo interactiveArea =  (PanelTwo) iwpTwo.getInteractiveArea();
    }
    else if (pageNo == 3) {
      this.setMustFinish (true);
      String c = model.getConnection ();
      Connection con = null;
      ResultSet rs = null;
      ConnectionWrapper cw = null;
      String [] tableNames = null;
      // Page three lists the user's tables, except names beginning with DR$, sorted into the
      // panel's table combo.
      java.util.List tablesList = new ArrayList (10);
      PanelThree p3 = (PanelThree) iwpThree.getInteractiveArea ();  
      // Clears earlier entries so that returning to page three does not list a table twice.
      if (p3.getTableCombo ().getItemCount () > 0) {
        p3.getTableCombo ().removeAllItems ();
      }
      try {
        cw = mgr.getConnection (c);
        // A null connection wrapper leaves the list empty, so the combo stays empty but the panel
        // is still refreshed below.
        if (cw != null) {
          con = (Connection) cw.getPresentation("JDBC");
          tablesList.clear ();
          rs = con.createStatement ().executeQuery ("select table_name from user_tables where table_name not like 'DR$%'");
          if (rs == null)
            iwpThree.setCanAdvance (false);
          while (rs.next ()) {
            tablesList.add (rs.getString(1));
          }
        }
        tableNames =
            (String[])tablesList.toArray(new String[tablesList.size()]);
        if (tableNames != null) {
          Arrays.sort (tableNames);
          for (int i=0, tableNamesLen = tableNames.length; i < tableNamesLen; i++) {
            p3.getTableCombo ().addItem (tableNames[i]);

          }           
        }
        // A synthetic selection event makes the panel react as if an item had been chosen, so its
        // dependent fields update before jbInit and setDefaultValues run.
        ItemEvent dummy = new ItemEvent (p3.getTableCombo (),
                                         ItemEvent.ITEM_STATE_CHANGED,
                                         new Integer (0),
                                         ItemEvent.SELECTED);
        p3.itemStateChanged (dummy);
        p3.jbInit ();
        p3.setDefaultValues ();  
      }
      catch (Exception e) {
        e.printStackTrace ();
        JOptionPane.showMessageDialog (null,
                                       bundle.getString (Integer.toString (Resource.CONNECTION_ERROR)),
                                       bundle.getString (Integer.toString (Resource.WIZARDERR2)),
                                       JOptionPane.WARNING_MESSAGE);
        // On any failure the user is warned and page three is blocked from advancing.
        iwpThree.setCanAdvance(false);
      }
      finally {
        // Each resource is closed in its own try, so a null one that was never opened, or a failed
        // close, does not stop the others from being closed.
        try {
          rs.close ();
          rs = null;
        } catch (Exception closeEx) {}
        try {
          con.close ();
          con = null;
        } catch (Exception closeEx) {}
        try {
          cw.closeConnection ();
          cw = null;
        } catch (Exception closeEx) {}
      }
    }
    else if (pageNo == 4) {
      // Page four reads the table and column chosen on page three, loads that table's columns, and
      // checks whether a CONTEXT index already exists on that column.
      String c = model.getConnection ();
      String table = model.getTableName (); 
      String column = model.getColumnName ();
      mgr.setDefaultPrompter (null);
      Connection con = null;
      ResultSet rs1 = null;
      ResultSet rs2 = null;
      ConnectionWrapper cw = null;
      try {
        java.util.List namesList = new ArrayList (10);
        java.util.List typeList = new ArrayList (10);
        try {
          cw = mgr.getConnection (c);
          if (cw != null) {
            con = (Connection) cw.getPresentation("JDBC");
            // LOB columns are left out of the list; the table name is upper-cased because Oracle
            // stores unquoted identifiers in upper case in its dictionary views.
            PreparedStatement query1 = con.prepareStatement ("select column_name, data_type from user_tab_columns where table_name = ?"
                                 + " and data_type not in ('CLOB', 'BLOB', 'BFILE')");
            query1.setString (1, table.toUpperCase ());
            rs1 = query1.executeQuery ();
            while (rs1.next ()) {
              namesList.add (rs1.getString(1));
              typeList.add (rs1.getString(2));
            }

            // When several rows match, the last index name read wins; when none match, the model
            // keeps whatever index name it held before.
            if (column != null) {
              PreparedStatement query2 = con.prepareStatement ("select IDX_NAME from CTX_USER_INDEXES where IDX_TYPE='CONTEXT' and IDX_TABLE = ?"
                                    + " and IDX_TEXT_NAME = ?");
              query2.setString (1, table.toUpperCase ());
              query2.setString (2, column.toUpperCase ());
              rs2 = query2.executeQuery ();
              while (rs2.next ()) {
                model.setIndexName (rs2.getString(1));
              }
            }
          }
        } catch (SQLException sqlEx) {
          sqlEx.printStackTrace ();
          JOptionPane.showMessageDialog (null, sqlEx.toString (),
                                         bundle.getString (Integer.toString (Resource.WIZARDERR2)),
                                         JOptionPane.ERROR_MESSAGE);
        }

        String [] names = (String[]) namesList.toArray(new String[namesList.size()]);
        String [] types = (String[]) typeList.toArray(new String[typeList.size()]);
        int columnsLen = names.length;
        String [] columns = new String[columnsLen];
        // Pairs each name with the type at the same position, so column TITLE of type VARCHAR2
        // becomes "TITLE(VARCHAR2)".
        for (int i=0; i < columnsLen; i++) {
          columns[i] = new StringBuffer (String.valueOf (names[i])).append("(")
                                                  .append(types[i])
                                                  .append(")").toString();

        }

        PanelFour p4 = (PanelFour) iwpFour.getInteractiveArea ();
        String selectedColumns [] = model.getFullColumnList ();
        // The shuttle offers every listed column and preselects the model's current column list,
        // so earlier choices survive a revisit.
        ShuttleValue value=new ShuttleValue (columns, selectedColumns);
        p4.setValue (value);
        p4.jbInit ();
        // Advancing is allowed only while at least one column is selected.
        if (p4.getValue().getSelectedValues().length > 0)
          iwpFour.setCanAdvance (true);
        else
          iwpFour.setCanAdvance (false);

      }
      catch (Exception e) {
        e.printStackTrace ();
      }
      finally {
        try {
          rs1.close ();
          rs1 = null;
        } catch (Exception closeEx) {}
        try {
          rs2.close ();
          rs2 = null;
        } catch (Exception closeEx) {}
        try {
          con.close ();
          con = null;
        } catch (Exception closeEx) {}
        try {
          cw.closeConnection ();
          cw = null;
        } catch (Exception closeEx) {}
      }
    }
    else if (pageNo == 5) {
      // From page five onward the wizard no longer insists that it be finished.
      setMustFinish (false);
      PanelFive p5 = (PanelFive) iwpFive.getInteractiveArea ();
      p5.setDefaultValues (); 
    }
    else if (pageNo == 6) {
      PanelSix p6 = (PanelSix) iwpSix.getInteractiveArea ();
      p6.setDefaultValues (); 
    }
    else if (pageNo == 7) {
      // The summary is rebuilt on each entry so it reflects the model as the earlier pages left
      // it.
      wsp.enterPage ();
    }
  }

  private WizardWelcomePage createWelcomePage() {
    // Preference key that stores whether the welcome page is shown again, which is checked through
    // isHidden in the constructor.
    String strShowAgainKey = "SAMPLE_EIGHT_REF"; 
    WizardWelcomePage wp = new WizardWelcomePage (strShowAgainKey);

    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();

    // If the image cannot be loaded, a message is printed and the page is still built without it.
    if (img != null)
      wp.setImage (img);
    else
      System.out.println (WIZARD_LEFT_IMAGE + bundle.getString (Integer.toString (Resource.WELCOME_ERROR)));

    String welcomeTitle = bundle.getString (Integer.toString (Resource.WELCOME_TITLE));
    wp.setTitle (welcomeTitle);
    String welcomeDesc = bundle.getString (Integer.toString (Resource.WELCOME_TEXT));
    wp.setDescription (welcomeDesc);
    return wp;
  } 

  private ImageWizardPage createWizardPageOne(Model m) {

    PanelOne panel = new PanelOne(m);
    String title = bundle.getString(Integer.toString(Resource.PANELONE_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    // Page one is the only page that also receives an explicit label.
    ImageWizardPage iwp = new ImageWizardPage(panel, img, title);
    iwp.setLabel(title);

    return iwp; 
  }

  private ImageWizardPage createWizardPageTwo(Model m) {

    PanelTwo panel = new PanelTwo(m, "JDBC", false);
    String title = bundle.getString(Integer.toString(Resource.PANELTWO_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    ImageWizardPage iwp = new ImageWizardPage(panel, img, title);

    return iwp;
  }

  private myWizardPageThree createWizardPageThree(Model m) {

    PanelThree panel = new PanelThree(m);
    String title = bundle.getString (Integer.toString(Resource.PANELTHREE_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    myWizardPageThree iwp = new myWizardPageThree(panel, img, title);
    
    return iwp;
  }

  private myWizardPage createWizardPageFour(Model m) {

    PanelFour panel = new PanelFour(m);
    String title = bundle.getString (Integer.toString(Resource.PANELFOUR_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    return new myWizardPage(panel, img, title);
  }

  private ImageWizardPage createWizardPageFive(Model m) {
    PanelFive panel = new PanelFive(m);
    String title = bundle.getString (Integer.toString(Resource.PANELFIVE_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    return new ImageWizardPage(panel, img, title);
  }

  private ImageWizardPage createWizardPageSix(Model m) {
    PanelSix panel = new PanelSix(m);
    String title = bundle.getString (Integer.toString(Resource.PANELSIX_TITLE));
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    return new ImageWizardPage(panel, img, title);
  }

  private SummaryPage createSummaryPage(Model m) {
    Image img = GraphicsUtils.createImageIcon(
                   GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE, this.getClass())).getImage();
    return new SummaryPage(m, img);
  }

  private WizardDialog createWizardDialog() {
    // The dialog is parented to the IDE main window and wraps this wizard's pages.
    return new WizardDialog (this, Ide.getMainWindow ());
  }

}
