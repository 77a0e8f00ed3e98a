/*
 * Shows a read-only, scrollable HTML summary of the move-database operation. onCreate builds an
 * empty editor pane with an HTML kit and style rules for the classes used in the summary markup.
 * initializePage then has the shared component manager build pre-upgrade results and fills the
 * pane with its move-database summary. The remaining hooks are empty because the page collects no
 * input.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbma.backend.CompManager;

/**
 * Summary page for Move Database operation
 * 
 */
@ViewDef(id = "moveDatabaseSummaryPage")
public class MoveDatabaseSummaryPage extends DBMAWizardPanel
{
  /**
   * Created in onCreate and filled in initializePage, so initializePage relies on onCreate having
   * run first.
   */
  JEditorPane  edP;

  

  public MoveDatabaseSummaryPage()
  {

  }

  @Override
  public void onCreate()
  {
    
    setLayout(new GridBagLayout());
   
    edP = new JEditorPane();
    edP.setEditable(false);
    HTMLEditorKit kit = new HTMLEditorKit();
    edP.setEditorKit(kit);
    // add some styles to the html
    StyleSheet styleSheet = kit.getStyleSheet();
    // By default HTMLEditorKit shares one stylesheet across all its instances, so these rules also
    // apply to other HTML kits in the application, such as the one on the general summary page.
    styleSheet.addRule(".title {text-align:center; font-size:16px; font-weight:bold;}");
    styleSheet.addRule("table {border:0; width:100%}");
    styleSheet.addRule("th {text-align:left; background:\"#e3f6ce\"; font-family:\"Arial\"; color:\"#336699\"; font-size:10px }");
    styleSheet.addRule(".header {font-weight:bold}");
    styleSheet.addRule("td {background:\"#f7f7e7\"; font-family:\"Arial\"; font-size:8px }");
    styleSheet.addRule(".subtitle {font-family:\"Arial\"; color:\"#336699\"; font-size:10px}");
    styleSheet.addRule(".loc {font-weight:bold}");

    // The new document takes its styles from the kit's stylesheet, which is how the rules above
    // reach the rendered summary.
    Document doc = kit.createDefaultDocument();
    edP.setDocument(doc);
    edP.setText("");

    // display summary
    edP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    final JScrollPane scrollPane = new JScrollPane(edP);

    // Setting the caret to 0 is valid on the empty document and keeps the view at the top.
    edP.setCaretPosition(0);
    
    // The scroll pane, not the editor, goes into the layout, so a long summary scrolls inside the
    // page.
    LayoutUtils.addComponent(scrollPane, this, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 1, 1);

   
  }

  /** Finish: the wizard is done, so the component manager runs the steps. */
  @Override
  public void onNext(FlowContext flowContext)
  {
    WizardCompManager.getInstance().setWizardDone();
  }

  public void processInput(FlowContext flowContext)
  {
    
  }

  @Override
  public void onSetActive()
  {
    
  }

  @Override
  public void initializePage()
  {
    CompManager cmpMgr = WizardCompManager.getInstance();
    // Pre-upgrade results are built before the summary is requested, so the text reflects the
    // current results each time the page is initialized.
    cmpMgr.createPreUpgradeResults();
    edP.setText(cmpMgr.getSummaryTextForMoveDatabase(0));
    // setText leaves the caret where the insert ended; moving it back to 0 makes the scroll pane
    // show the start of the summary.
    edP.setCaretPosition(0);
    
  }

 
  @Override
  public void doValidate(FlowContext flowContext)
  {

  }

 
  @Override
  public void registerInlineValidator()
  {    
  }
  @Override
  public void addActiveHelp()
  {

  }
}
