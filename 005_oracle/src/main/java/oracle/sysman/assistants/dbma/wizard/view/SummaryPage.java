/*
 * Shows a read-only, scrollable HTML summary of the selected upgrade work. onCreate puts an empty
 * HTML editor inside a scroll pane that fills the page. initializePage then has the shared
 * component manager build pre-upgrade results and displays its summary text. The other hooks are
 * empty because the page takes no input.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.LayoutUtils;
import oracle.sysman.assistants.dbma.backend.CompManager;

@ViewDef(id = "summary")
public class SummaryPage extends DBMAWizardPanel
{
  
  /**
   * Set in onCreate and used in initializePage, which therefore needs onCreate to run first.
   */
  JEditorPane  edP;

  

  public SummaryPage()
  {

  }
  

  @Override
  public void onCreate()
  {
    
    edP = new JEditorPane();
    setLayout(new GridBagLayout());

    edP.setEditable(false);
    // No rules are added here, but the kit's default stylesheet is shared between HTMLEditorKit
    // instances, so rules added elsewhere, such as on the move-database summary page, can also
    // style this summary.
    HTMLEditorKit kit = new HTMLEditorKit();
    edP.setEditorKit(kit);
    Document doc = kit.createDefaultDocument();
    edP.setDocument(doc);
    edP.setText("");

    // display summary
    edP.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    final JScrollPane scrollPane = new JScrollPane(edP);

    edP.setCaretPosition(0);
    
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
  public void initializePage()
  {
    
    final CompManager compMgr = WizardCompManager.getInstance();
    // Results are rebuilt on every initialization, so the summary matches the current state.
    compMgr.createPreUpgradeResults();
    
    final String htmlString = compMgr.getSummaryText(0);
    edP.setText(htmlString);

    // Moves the caret back to the start after setText, so the view opens at the top of the
    // summary.
    edP.setCaretPosition(0);
  }

 
  @Override
  public void doValidate(FlowContext flowContext)
  {

  }

  @Override
  public void onSetActive()
  {
    
  }


  @Override
  public void addActiveHelp()
  {

  }
  @Override
  public void registerInlineValidator()
  {
  
  }

}
