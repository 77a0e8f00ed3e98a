/*
 * Builds and drives a wizard page that runs a fixed sequence of database upgrade pre-checks, shows
 * their results as a collapsible, filterable table, and lets the user fix or revalidate individual
 * findings. check() runs on a background thread and fills validationRSLst with section title
 * Strings and ValidationResultSet objects, and validationLst with the matching task, group or
 * null. initializeValidationControlLst then turns each entry into a ValidationControl in
 * validationControlLst. These three lists are kept index-aligned, and every later step relies on
 * that alignment: table rendering, filtering, the detail pane and fixAndCheck(). Clicking a row
 * fills an HTML detail pane shown on the shared card stack, and a "more details" link opens a
 * reusable DetailsDialog.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.Box;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.border.TitledPane;
import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowDirection;
import oracle.install.commons.flow.FlowWorker;
import oracle.install.commons.flow.annotation.ViewDef;
import oracle.install.commons.swing.CardStack;
import oracle.install.commons.swing.CardStackRegistry;
import oracle.install.commons.swing.HtmlPane;
import oracle.install.commons.swing.LayoutUtils;
import oracle.install.commons.swing.MultilineLabel;
import oracle.install.commons.util.Application;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.OratabCheck;
import oracle.sysman.assistants.common.validation.RACHomeCheck;
import oracle.sysman.assistants.common.validation.RACListenerCheck;
import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.dbma.dbux.validation.ASMUpgradeFeasibleCheck;
import oracle.sysman.assistants.dbma.dbux.validation.OracleHomeOwnerCheck;
import oracle.sysman.assistants.dbma.dbux.validation.PreUpgradeToolGroup;
import oracle.sysman.assistants.dbma.dbux.validation.RACUpgradeCheck;
import oracle.sysman.assistants.dbma.dbux.validation.SupportedOracleVersionsCheck;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * The view id registers this panel with the flow framework, which calls doOnEvent on LOAD and
 * processInput when the user leaves the page.
 */
@ViewDef(
    id = "validationPage"
)
public class ValidationPage
  extends DBMAWizardPanel
  implements ItemListener, ActionListener
{
  private TitledPane validationAreaTitlePane;
  private JLabel lblValidationDetailTitle;
  private JLabel lblValidationTitle;
  private JLabel lblShow;
  private JLabel lblSetAction;
  private MultilineLabel mlValidationDesc;
  /**
   * Replaced by an HtmlPane in getValidationDetailPane. It holds the summary of the row in
   * validationDetailIndex and is the component whose window becomes the DetailsDialog's owner.
   */
  private JEditorPane edP = new JEditorPane();
  private JButton btnChkAgain;
  private JButton btnFixChk;
  /**
   * Action commands that actionPerformed compares against to tell the "check again" button from
   * the "fix and check" button.
   */
  private static final String cmdChkAgain = "checkAgain";
  private static final String cmdFixChk = "fixAndCheck";
  private JTable validationTable;
  private JScrollPane validationScrollpane;
  private JScrollPane detailScrollP;
  private JPanel paneValidationDetailLoc;
  private JPanel paneValidation;
  /**
   * Shared card stack from CardStackRegistry. The detail pane is added to it as card
   * "validationPane.detail" and is swapped for a blank card when checks rerun or the page is left.
   */
  private CardStack cardStack;
  /**
   * Created lazily by getDetailsDialog and only hidden when closed, so one dialog instance is
   * reused for every detail view.
   */
  private DetailsDialog detailsDialog;
  private JComboBox cbxShow;
  private JComboBox cbxSetAction;
  /**
   * One ValidationControl per entry of validationRSLst, at the same index. Title entries become
   * TITLE controls and results become VALIDATION controls pointing at their title through
   * getRequestVc().
   */
  private ArrayList validationControlLst;
  /**
   * Index into validationControlLst of the row whose details are shown, or -1 when none is shown.
   * fixAndCheck shifts it whenever it inserts or removes entries so it keeps pointing at the same
   * row.
   */
  private int validationDetailIndex = -1;
  /**
   * Current filter text, compared against the SHOW_TYPE_* bundle strings in updateValidationPane.
   * onCreateTable resets it to "all".
   */
  private String showType;
  /**
   * Progress bar model with range 0..100. Each check step adds a fixed amount to it. For example,
   * a non-RAC run on a non-Windows host reaches 40+5+5+5+5 = 60.
   */
  DefaultBoundedRangeModel m_model = null;
  JLabel m_progressBarText = null;
  /**
   * Mixed list: a String entry is a section title and a ValidationResultSet entry is one check
   * result. Casts elsewhere depend on which kind sits at a given index.
   */
  private ArrayList validationRSLst = new ArrayList();
  /**
   * Parallel to validationRSLst. It holds null for a title, a ValidationTask for a single check,
   * or the ValidationTaskGroup that produced a grouped result. initializeValidationControlLst
   * reads it with the same index i.
   */
  private ArrayList validationLst = new ArrayList();
  /**
   * Configuration context handed to every check. It is set from WizardCompManager in doOnEvent
   * before callCheck runs.
   */
  ConfigContext context = null;
  FlowContext flowContext = null;
  
  /**
   * Indent put in front of result descriptions in the table so they sit under their title.
   * PopupListener strips exactly this many characters to match a row back to its control.
   */
  private static final String DESC_HEAD = "    ";
  ResourceBundle m_wizardbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
  ResourceBundle m_commonbundle = ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
  
  /**
   * Registers this page with the ValidationDriver singleton at construction time, before any check
   * has run.
   */
  public ValidationPage()
  {
    ValidationDriver.getInstance().registerValidationPage(this);
  }
  
  /**
   * Replaces the page content with a titled progress area made of a bar bound to m_model and a
   * label naming the running step. check() calls it first, so every run starts from a fresh model
   * at 0.
   */
  public void onCreateProgress()
  {
    setLayout(new GridBagLayout());
    
    ResourceBundle wizardTrainBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardTrainResourceBundle");
    
    TitledPane pane = new TitledPane();
    JPanel progressPanel = new JPanel();
    progressPanel.setLayout(new GridBagLayout());
    
    this.m_model = new DefaultBoundedRangeModel(0, 0, 0, 100);
    JProgressBar m_progressBar = new JProgressBar(this.m_model);
    m_progressBar.setStringPainted(true);
    this.m_progressBarText = new JLabel();
    
    LayoutUtils.addComponent(m_progressBar, progressPanel, 0, 0, 1, 1, 1, 18, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.m_progressBarText, progressPanel, 0, 1, 1, 1, 1, 18, 0.0D, 0.0D);
    // Glue in the same cell with weight 1.0 takes up the spare space so the bar and label stay at
    // the top.
    LayoutUtils.addComponent(Box.createGlue(), progressPanel, 0, 1, 1, 1, 1, 18, 1.0D, 1.0D);
    
    pane.setTitle(new JLabel(wizardTrainBundle.getString("validationPage.name")));
    pane.setContent(progressPanel);
    LayoutUtils.addComponent(pane, this, 0, 0, 1, 1, 1, 18, 0.0D, 0.0D);
    // Glue below the titled pane takes the remaining vertical space of the page.
    LayoutUtils.addComponent(Box.createGlue(), this, 0, 1, 1, 1, 1, 18, 1.0D, 1.0D);
    validate();
    repaint();
  }
  
  public void onCreate() {}
  
  /**
   * Builds the results view from the lists that check() has just filled. The order matters:
   * controls are created first, then the table panel and the detail card are built, and finally
   * updateValidationPane fills the table model. The filter starts at "all".
   */
  public void onCreateTable()
  {
    this.showType = this.m_wizardbundle.getString("SHOW_TYPE_ALL");
    
    initializeValidationControlLst(this.validationRSLst);
    
    setLayout(new GridBagLayout());
    
    this.btnChkAgain = new JButton(this.m_wizardbundle.getString("LABEL_CHECK_AGAIN"));
    
    this.btnChkAgain.addActionListener(this);
    
    this.btnChkAgain.setActionCommand("checkAgain");
    this.lblValidationTitle = new JLabel(this.m_wizardbundle.getString("ABEL_VALIDATION_RESULT"));
    
    // getValidationPanel builds the panel only on its first call and later returns the same
    // instance, so the table and combos survive reruns of check().
    this.paneValidation = getValidationPanel();
    this.validationAreaTitlePane = new TitledPane();
    this.validationAreaTitlePane.setLayout(new GridBagLayout());
    this.validationAreaTitlePane.setTitle(this.lblValidationTitle);
    this.validationAreaTitlePane.setContent(this.paneValidation);
    
    this.paneValidationDetailLoc = getValidationDetailPane();
    
    // The detail pane lives on the shared card stack rather than inside this panel, so it has to
    // be shown explicitly after each rebuild.
    this.cardStack.showCard("validationPane.detail");
    
    LayoutUtils.addComponent(this.btnChkAgain, this, 0, 0, 2, 1, 0, 12, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.validationAreaTitlePane, this, 0, 1, 2, 1, 1, 18, 1.0D, 4.0D);
    
    // One listener handles both mouse clicks and the space key, so the keyboard and the mouse
    // select rows the same way.
    MouseListener popupListener = new PopupListener();
    this.validationTable.addMouseListener(popupListener);
    this.validationTable.addKeyListener((KeyListener)popupListener);
    
    updateValidationPane();
    validate();
    repaint();
  }
  
  /**
   * Converts each entry of the given result list into a ValidationControl, in order. A String
   * entry starts a new section and becomes the parent (requestVc) of every result that follows it,
   * until the next String. Each result's status is folded into its parent's status as it is read.
   * The task or group at the same index of validationLst is attached so the row can be revalidated
   * or fixed later.
   */
  private void initializeValidationControlLst(ArrayList validationRSLst)
  {
    this.validationControlLst = new ArrayList();
    JComboBox cbx = null;
    ValidationControl requestVc = null;
    for (int i = 0; i < validationRSLst.size(); i++)
    {
      Object obj = validationRSLst.get(i);
      ValidationControl vc = new ValidationControl();
      // A result entry becomes a VALIDATION row. It starts hidden, and updateValidationPane
      // decides its real visibility from the filter and from whether the parent is collapsed.
      if ((obj instanceof ValidationResultSet))
      {
        ValidationResultSet rsTmp = (ValidationResultSet)obj;
        
        vc.setType("VALIDATION");
        vc.setHide(true);
        vc.setFixAndValidate(false);
        ArrayList ls = rsTmp.getValidationMsgs();
        StringBuffer msg = new StringBuffer();
        StringBuffer msgDetail = new StringBuffer();
        
        // msg collects one indented line per message for the summary pane. msgDetail also adds the
        // detail, cause, action, expected and actual lines for the dialog. With no messages, both
        // stay empty.
        if ((ls != null) && (ls.size() != 0))
        {
          Iterator it = ls.iterator();
          boolean first = true;
          while (it.hasNext())
          {
            if (first)
            {
              first = false;
            }
            else
            {
              // Puts an extra line break between messages in the detail text, but not before the
              // first one.
              msgDetail.append("<br>");
            }
            ValidationMessage vm = (ValidationMessage)it.next();
            msg.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() + "<br>");
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() + "<br>");
            if (vm.getDetail() != null) {
              msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("DETAIL") + vm.getDetail() + "<br>");
            }
            if (vm.getCause() != null) {
              msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("CAUSE") + vm.getCause() + "<br>");
            }
            if (vm.getAction() != null) {
              msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("ACTION") + vm.getAction() + "<br>");
            }
            if (vm.getExpectedValue() != null) {
              msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("EXPECTED") + vm.getExpectedValue() + "<br>");
            }
            if (vm.getActualValue() != null) {
              msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("ACTUAL") + vm.getActualValue() + "<br>");
            }
          }
        }
        vc.setValidationMessage(msg.toString());
        vc.setValidationMessageDetail(msgDetail.toString());
        
        // The table shows the check's own description when it has one. Otherwise it shows the
        // joined message lines.
        String description = "";
        if (rsTmp.getValidationDescription() != null) {
          description = rsTmp.getValidationDescription();
        } else {
          description = msg.toString();
        }
        vc.setDescription(description);
        String status = "";
        // Maps raw status codes to localized labels. FAILED_FATAL and FAILED_ERROR both become
        // failure. Any other code leaves status as the empty string.
        if (rsTmp.getStatus().equals("SUCCESS")) {
          status = this.m_wizardbundle.getString("STATUS_SUCCESS");
        } else if (rsTmp.getStatus().equals("ALERT")) {
          status = this.m_wizardbundle.getString("STATUS_ALERT");
        } else if (rsTmp.getStatus().equals("FAILED_WARNING")) {
          status = this.m_wizardbundle.getString("STATUS_WARNING");
        } else if ((rsTmp.getStatus().equals("FAILED_FATAL")) || (rsTmp.getStatus().equals("FAILED_ERROR"))) {
          status = this.m_wizardbundle.getString("STATUS_FAILURE");
        }
        vc.setStatus(status);
        // Escalates the section title's status. Alert only raises success, warning raises success
        // or alert, and failure always wins. For example, children with alert, then warning, then
        // success leave the title at warning.
        String requestStatus = requestVc.getStatus();
        if ((status.equals(this.m_wizardbundle.getString("STATUS_ALERT"))) && (requestStatus.equals(this.m_wizardbundle.getString("STATUS_SUCCESS")))) {
          requestVc.setStatus(this.m_wizardbundle.getString("STATUS_ALERT"));
        }
        if ((status.equals(this.m_wizardbundle.getString("STATUS_WARNING"))) && ((requestStatus.equals(this.m_wizardbundle.getString("STATUS_SUCCESS"))) || (requestStatus.equals(this.m_wizardbundle.getString("STATUS_ALERT"))))) {
          requestVc.setStatus(this.m_wizardbundle.getString("STATUS_WARNING"));
        }
        if (status.equals(this.m_wizardbundle.getString("STATUS_FAILURE"))) {
          requestVc.setStatus(this.m_wizardbundle.getString("STATUS_FAILURE"));
        }
        String fixable = "";
        String fixStageStr = "";
        // Fixability is only filled in for rows that did not pass. Success and alert rows keep an
        // empty string in both the fixable and fix-stage columns.
        if ((!rsTmp.getStatus().equals("SUCCESS")) && (!rsTmp.getStatus().equals("ALERT")))
        {
          if (rsTmp.isFixable())
          {
            fixable = this.m_wizardbundle.getString("FIXABLE_YES");
            String fixStage = rsTmp.getFixupStage();
            // The raw fixup stage selects which "Fix - stage" label the row offers. IMMEDIATE
            // fixes run at once in fixAndCheck, while PRE_CONFIG and POST_CONFIG fixes are only
            // marked there.
            if ("IMMEDIATE".equals(fixStage)) {
              fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_VALIDATION");
            } else if ("PRE_CONFIG".equals(fixStage)) {
              fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_PREUPGRADE");
            } else if ("POST_CONFIG".equals(fixStage)) {
              fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_POSTUPGRADE");
            }
          }
          else
          {
            fixable = this.m_wizardbundle.getString("FIXABLE_NO");
          }
        }
        vc.setFixable(fixable);
        vc.setFixupStage(fixStageStr);
        
        cbx = null;
        // Only non-passing rows get an action combo. It offers Fix for fixable rows, Ignore for
        // warnings only, and Revalidate always. The combo object itself is stored in the table
        // cell and edited in place.
        if ((!status.equals(this.m_wizardbundle.getString("STATUS_SUCCESS"))) && (!status.equals(this.m_wizardbundle.getString("STATUS_ALERT"))))
        {
          cbx = new JComboBox();
          if (rsTmp.isFixable()) {
            cbx.addItem(this.m_wizardbundle.getString("ACTION_FIX") + " - " + fixStageStr);
          }
          if (status.equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
            cbx.addItem(this.m_wizardbundle.getString("ACTION_IGNORE"));
          }
          cbx.addItem(this.m_wizardbundle.getString("ACTION_REVALIDATE"));
          cbx.setEditable(true);
        }
        vc.setAction(cbx);
        
        vc.setRequestVc(requestVc);
        // Single checks carry a ValidationTask. Rows from the pre-upgrade tool carry the group
        // instead, and fixAndCheck takes that difference into account.
        if ((validationLst.get(i) instanceof ValidationTask))
        {
          vc.setValidationTask((ValidationTask)validationLst.get(i));
        }
        else
        {
          vc.setValidationTaskGroup((ValidationTaskGroup)validationLst.get(i));
        }
      }
      else
      {
        // A title row is visible, starts at success so the status folding above can raise it, and
        // has no action combo.
        vc.setType("TITLE");
        vc.setHide(false);
        
        vc.setDescription((String)obj);
        
        vc.setStatus(this.m_wizardbundle.getString("STATUS_SUCCESS"));
        vc.setAction(null);
        
        // hideFlag marks the section as collapsed. Its children stay hidden until the user clicks
        // the title.
        vc.setHideFlag(true);
        // Makes this title the parent of the results that follow it in the list.
        requestVc = vc;
      }
      this.validationControlLst.add(vc);
    }
  }
  
  /**
   * Rebuilds the control at index i after validationRSLst[i] has been replaced by a new result. It
   * keeps the existing parent link and hide state. It also adds any fixup outcome to the detail
   * text and recomputes the parent's status from all of its children. Finally it marks the row as
   * handled by fix-and-check, which makes a warning show the minor-warning icon.
   */
  private void updateValidationControl(int i)
  {
    JComboBox cbx = null;
    ValidationControl requestVc = null;
    Object obj = this.validationRSLst.get(i);
    
    ValidationControl vc = (ValidationControl)this.validationControlLst.get(i);
    if ((obj instanceof ValidationResultSet))
    {
      ValidationResultSet rsTmp = (ValidationResultSet)obj;
      ArrayList ls = rsTmp.getValidationMsgs();
      StringBuffer msg = new StringBuffer();
      StringBuffer msgDetail = new StringBuffer();
      if ((ls != null) && (ls.size() != 0))
      {
        Iterator it = ls.iterator();
        
        boolean first = true;
        while (it.hasNext())
        {
          if (first)
          {
            first = false;
          }
          else
          {
            msgDetail.append("<br>");
          }
          ValidationMessage vm = (ValidationMessage)it.next();
          msg.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() + "<br>");
          msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + vm.getMessage() + "<br>");
          if (vm.getDetail() != null) {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("DETAIL") + vm.getDetail() + "<br>");
          }
          if (vm.getCause() != null) {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("CAUSE") + vm.getCause() + "<br>");
          }
          if (vm.getAction() != null) {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("ACTION") + vm.getAction() + "<br>");
          }
          if (vm.getExpectedValue() != null) {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("EXPECTED") + vm.getExpectedValue() + "<br>");
          }
          if (vm.getActualValue() != null) {
            msgDetail.append("&nbsp;&nbsp;&nbsp;&nbsp;" + getWizardResourceBundle().getString("ACTUAL") + vm.getActualValue() + "<br>");
          }
        }
      }
      // Each fixup reports its description, status and output in the detail text. Only
      // FAILED_ERROR and FAILED_WARNING are shown as failure or warning, and every other fixup
      // status is shown as success.
      ArrayList fixs = rsTmp.getFixupDetails();
      if (fixs != null)
      {
        Iterator it = fixs.iterator();
        while (it.hasNext())
        {
          FixupDetail fix = (FixupDetail)it.next();
          if (fix != null)
          {
            msg.append("<br>");
            
            String description = fix.getFixupDescription();
            String status = fix.getFixupStatus();
            String statusStr = this.m_wizardbundle.getString("STATUS_SUCCESS");
            if ("FAILED_ERROR".equals(status)) {
              statusStr = this.m_wizardbundle.getString("STATUS_FAILURE");
            } else if ("FAILED_WARNING".equals(status)) {
              statusStr = this.m_wizardbundle.getString("STATUS_WARNING");
            }
            String fixupOutput = fix.getFixupOutput();
            
            if ((description != null) && (description.length() != 0)) {
              msgDetail.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;" + this.m_wizardbundle.getString("FIXUP_DETAIL_DESC") + ": " + description);
            }
            msgDetail.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;" + this.m_wizardbundle.getString("FIXUP_DETAIL_STATUS") + ": " + statusStr);
            if ((fixupOutput != null) && (fixupOutput.length() != 0)) {
              msgDetail.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;" + this.m_wizardbundle.getString("FIXUP_DETAIL_OUTPUT") + ": " + fixupOutput);
            }
          }
        }
      }
      vc.setValidationMessage(msg.toString());
      vc.setValidationMessageDetail(msgDetail.toString());
      
      String description = "";
      if (rsTmp.getValidationDescription() != null) {
        description = rsTmp.getValidationDescription();
      } else {
        description = msg.toString();
      }
      vc.setDescription(description);
      String status = "";
      if (rsTmp.getStatus().equals("SUCCESS")) {
        status = this.m_wizardbundle.getString("STATUS_SUCCESS");
      } else if (rsTmp.getStatus().equals("ALERT")) {
        status = this.m_wizardbundle.getString("STATUS_ALERT");
      } else if (rsTmp.getStatus().equals("FAILED_WARNING")) {
        status = this.m_wizardbundle.getString("STATUS_WARNING");
      } else if ((rsTmp.getStatus().equals("FAILED_FATAL")) || (rsTmp.getStatus().equals("FAILED_ERROR"))) {
        status = this.m_wizardbundle.getString("STATUS_FAILURE");
      }
      vc.setStatus(status);
      
      // Unlike the one-pass folding at creation, the parent status is recomputed from every
      // sibling. A failure ends the scan at once, a warning sets warning, and an alert counts only
      // while no sibling warning has been seen.
      requestVc = vc.getRequestVc();
      Iterator itr = this.validationControlLst.iterator();
      String stat = this.m_wizardbundle.getString("STATUS_SUCCESS");
      while (itr.hasNext())
      {
        ValidationControl tmp = (ValidationControl)itr.next();
        if (tmp.getRequestVc() == requestVc)
        {
          if (tmp.getStatus().equals(this.m_wizardbundle.getString("STATUS_FAILURE")))
          {
            stat = this.m_wizardbundle.getString("STATUS_FAILURE");
            break;
          }
          if (tmp.getStatus().equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
            stat = this.m_wizardbundle.getString("STATUS_WARNING");
          } else if (tmp.getStatus().equals(this.m_wizardbundle.getString("STATUS_ALERT"))) {
            if (!stat.equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
              stat = this.m_wizardbundle.getString("STATUS_ALERT");
            }
          }
        }
      }
      requestVc.setStatus(stat);
      String fixable = "";
      String fixStageStr = "";
      if ((!rsTmp.getStatus().equals("SUCCESS")) && (!rsTmp.getStatus().equals("ALERT")))
      {
        if (rsTmp.isFixable())
        {
          fixable = this.m_wizardbundle.getString("FIXABLE_YES");
          String fixStage = rsTmp.getFixupStage();
          if ("IMMEDIATE".equals(fixStage)) {
            fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_VALIDATION");
          } else if ("PRE_CONFIG".equals(fixStage)) {
            fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_PREUPGRADE");
          } else if ("POST_CONFIG".equals(fixStage)) {
            fixStageStr = this.m_wizardbundle.getString("FIXUP_STAGE_POSTUPGRADE");
          }
        }
        else
        {
          fixable = this.m_wizardbundle.getString("FIXABLE_NO");
        }
      }
      vc.setFixable(fixable);
      vc.setFixupStage(fixStageStr);
      
      cbx = null;
      if ((!status.equals(this.m_wizardbundle.getString("STATUS_SUCCESS"))) && (!status.equals(this.m_wizardbundle.getString("STATUS_ALERT"))))
      {
        cbx = new JComboBox();
        if (rsTmp.isFixable()) {
          cbx.addItem(this.m_wizardbundle.getString("ACTION_FIX") + " - " + fixStageStr);
        }
        if (status.equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
          cbx.addItem(this.m_wizardbundle.getString("ACTION_IGNORE"));
        }
        cbx.addItem(this.m_wizardbundle.getString("ACTION_REVALIDATE"));
        cbx.setEditable(true);
      }
      vc.setAction(cbx);
      // Marks the row as already revisited, so getValidationResults and isAllWarningsMinor treat a
      // remaining warning on it as minor.
      vc.setFixAndValidate(true);
    }
  }
  
  /**
   * Builds the results panel once, with the fix-and-check button, the show filter, the
   * set-all-actions combo and the table in a scroll pane. Later calls return the same panel, so
   * listeners are attached only once.
   */
  public JPanel getValidationPanel()
  {
    if (this.paneValidation != null) {
      return this.paneValidation;
    }
    this.paneValidation = new JPanel();
    this.paneValidation.setLayout(new GridBagLayout());
    
    this.btnFixChk = new JButton(this.m_wizardbundle.getString("LABEL_FIX_CHECK"));
    
    this.btnFixChk.addActionListener(this);
    this.btnFixChk.setActionCommand("fixAndCheck");
    
    this.lblShow = new JLabel(this.m_wizardbundle.getString("LABEL_SHOW"));
    this.cbxShow = new JComboBox();
    this.lblShow.setLabelFor(this.cbxShow);
    // The listener is registered before the items are added. Adding the first item selects it and
    // fires itemStateChanged, which returns early because validationTable has not been created
    // yet.
    this.cbxShow.addItemListener(this);
    
    this.cbxShow.addItem(this.m_wizardbundle.getString("SHOW_TYPE_ALL"));
    this.cbxShow.addItem(this.m_wizardbundle.getString("SHOW_TYPE_WARNING_AND_FAILURE"));
    this.cbxShow.addItem(this.m_wizardbundle.getString("SHOW_TYPE_FAILURE_ONLY"));
    
    this.lblSetAction = new JLabel(this.m_wizardbundle.getString("LABEL_SET_ACTION"));
    this.cbxSetAction = new JComboBox();
    this.lblSetAction.setLabelFor(this.cbxSetAction);
    this.cbxSetAction.addItemListener(this);
    
    this.cbxSetAction.addItem(this.m_wizardbundle.getString("ACTION_FIX"));
    this.cbxSetAction.addItem(this.m_wizardbundle.getString("ACTION_IGNORE"));
    this.cbxSetAction.addItem(this.m_wizardbundle.getString("ACTION_REVALIDATE"));
    
    // The table repaints after every model change so the label and combo components stored in its
    // cells are drawn again with their current state.
    this.validationTable = new JTable()
    {
      public void tableChanged(TableModelEvent e)
      {
        super.tableChanged(e);
        repaint();
      }
    };
    this.validationScrollpane = new JScrollPane(this.validationTable);
    
    LayoutUtils.addComponent(this.btnFixChk, this.paneValidation, 0, 0, 1, 1, 0, 12, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.lblShow, this.paneValidation, 1, 0, 1, 1, 0, 12, 1.0D, 0.0D);
    LayoutUtils.addComponent(this.cbxShow, this.paneValidation, 2, 0, 1, 1, 0, 12, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.lblSetAction, this.paneValidation, 3, 0, 1, 1, 0, 12, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.cbxSetAction, this.paneValidation, 4, 0, 1, 1, 0, 12, 0.0D, 0.0D);
    LayoutUtils.addComponent(this.validationScrollpane, this.paneValidation, 0, 1, 5, 1, 1, 18, 2.0D, 2.0D);
    
    return this.paneValidation;
  }
  
  /**
   * Builds the HTML summary pane once and registers it on the shared card stack under
   * "validationPane.detail". Later calls return the existing panel.
   */
  public JPanel getValidationDetailPane()
  {
    if (this.paneValidationDetailLoc != null) {
      return this.paneValidationDetailLoc;
    }
    this.paneValidationDetailLoc = new JPanel();
    this.paneValidationDetailLoc.setLayout(new GridBagLayout());
    
    this.edP = new HtmlPane();
    this.edP.setEditable(false);
    String htmlString = "";
    this.edP.setText(htmlString);
    JScrollPane scrollPane = new JScrollPane(this.edP);
    
    this.edP.setCaretPosition(0);
    // The only link the pane ever contains is the "more details" link added by
    // updateValidationDetailPane. Activating it opens the dialog with the full detail of the
    // current row.
    this.edP.addHyperlinkListener(new HyperlinkListener()
    {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        HyperlinkEvent.EventType eventType = e.getEventType();
        if ((eventType == HyperlinkEvent.EventType.ACTIVATED) && (e.getSource() != null))
        {
          Trace.out("clicking on more details");
          ValidationPage.this.showDetails(true);
        }
      }
    });
    LayoutUtils.addComponent(scrollPane, this.paneValidationDetailLoc, 0, 1, 1, 1, 1, 18, 1.0D, 1.0D);
    
    this.cardStack = CardStackRegistry.getCardStack("oracle.install.commons.flow.jewt.cardstack");
    
    this.cardStack.addCard(this.paneValidationDetailLoc, "validationPane.detail");
    
    return this.paneValidationDetailLoc;
  }
  
  /**
   * Creates the dialog on first use, owned by the window that contains the summary pane. It stays
   * null while edP is null.
   */
  public DetailsDialog getDetailsDialog()
  {
    if ((this.detailsDialog == null) && (this.edP != null)) {
      createDetailsDialog(this.edP);
    }
    return this.detailsDialog;
  }
  
  /**
   * Picks the dialog owner from the window that holds the component. A Frame or a Dialog becomes
   * the parent; otherwise the dialog is created without an owner.
   */
  private void createDetailsDialog(Component component)
  {
    if (this.detailsDialog == null)
    {
      Window window = SwingUtilities.windowForComponent(component);
      if ((window instanceof Frame)) {
        this.detailsDialog = new DetailsDialog((Frame)window);
      } else if ((window instanceof Dialog)) {
        this.detailsDialog = new DetailsDialog((Dialog)window);
      } else {
        this.detailsDialog = new DetailsDialog((Frame)null);
      }
      this.detailsDialog.setTitle(this.m_wizardbundle.getString("DETAIL_WINDOW_TITLE"));
    }
  }
  
  /**
   * Updates the detail dialog on the event thread. With popupDialog true it first makes the dialog
   * visible. The text is refreshed only while the dialog is visible, so row changes keep an open
   * dialog in sync without opening it. The text is the row's description followed by its full
   * message detail, or empty when no row is selected.
   */
  protected void showDetails(final boolean popupDialog)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        ValidationPage.this.detailsDialog = ValidationPage.this.getDetailsDialog();
        if (popupDialog) {
          ValidationPage.this.detailsDialog.setVisible(true);
        }
        if (ValidationPage.this.detailsDialog.isVisible())
        {
          String message = "";
          if (ValidationPage.this.validationDetailIndex != -1)
          {
            ValidationControl vc = (ValidationControl)ValidationPage.this.validationControlLst.get(ValidationPage.this.validationDetailIndex);
            message = vc.getDescription() + "<br><br>" + vc.getValidationMessageDetail();
          }
          ValidationPage.this.detailsDialog.setDetails(message);
        }
      }
    });
  }
  
  /**
   * Non-modal HTML viewer for the full detail of one validation row. Its content is replaced
   * through setDetails, and closing it only hides it.
   */
  class DetailsDialog
    extends JDialog
  {
    private HtmlPane txaMessage;
    
    private DetailsDialog(Frame parent)
    {
      super(parent);
      init(parent);
    }
    
    private DetailsDialog(Dialog parent)
    {
      super(parent);
      init(parent);
    }
    
    /**
     * Lays out the HTML pane in a scroll pane with a Close button at the bottom right, using a
     * fixed 400x300 size.
     */
    private void init(Window parent)
    {
      this.txaMessage = new HtmlPane();
      this.txaMessage.setEditable(false);
      this.txaMessage.setOpaque(false);
      
      setSize(new Dimension(400, 300));
      // Center over the parent window when there is one
      if (parent != null)
      {
        Point location = parent.getLocation();
        Dimension parentSize = parent.getSize();
        Dimension size = getSize();
        // For example, a parent at (100,100) that is 800x600 puts the 400x300 dialog at
        // (100+400-200, 100+300-150) = (300,250).
        location.x += parentSize.width / 2 - size.width / 2;
        location.y += parentSize.height / 2 - size.height / 2;
        setLocation(location);
      }
      // Kept on top so it stays visible over the wizard while the user clicks other rows.
      setAlwaysOnTop(true);
      
      setLayout(new BorderLayout());
      add(new JScrollPane(this.txaMessage));
      
      JButton btnClose = new JButton();
      btnClose.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          ValidationPage.DetailsDialog.this.doClose();
        }
      });
      btnClose.setText(ValidationPage.this.m_wizardbundle.getString("DETAIL_WINDOW_CLOSE"));
      JPanel space = new JPanel();
      space.setLayout(new BorderLayout());
      space.add(btnClose, "East");
      // "Last" is BorderLayout.PAGE_END, which places the close button row below the scroll pane.
      add(space, "Last");
    }
    
    /**
     * Resets the caret to 0 so each new message opens scrolled to the top.
     */
    public void setDetails(String message)
    {
      this.txaMessage.setText(message);
      this.txaMessage.setCaretPosition(0);
    }
    
    private void doClose()
    {
      setVisible(false);
    }
  }
  
  /**
   * Turns the visible controls into table rows with five columns: arrow label, description, status
   * icon label, fixable text and action combo. The array is sized for every control, but only
   * visible ones are written, packed from the top. Any unused trailing rows stay null, and the
   * renderers return null for those cells.
   */
  private Object[][] getValidationResults()
  {
    Iterator it = this.validationControlLst.iterator();
    
    Object[][] rowData = new Object[this.validationControlLst.size()][5];
    int index = 0;
    while (it.hasNext())
    {
      ValidationControl vc = (ValidationControl)it.next();
      String type = vc.getType();
      if (type.equals("TITLE"))
      {
        if (!vc.getHide())
        {
          boolean hideFlag = vc.getHideFlag();
          // A collapsed section shows a right arrow and an expanded one shows a down arrow. The
          // title's fixable cell is always blank.
          if (hideFlag)
          {
            JLabel img = new JLabel(new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/blueRightArrow.gif")));
            
            rowData[index][0] = img;
          }
          else
          {
            JLabel img = new JLabel(new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/down.gif")));
            
            rowData[index][0] = img;
          }
          rowData[index][1] = vc.getDescription();
          
          ImageIcon img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkmark.png"));
          if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_FAILURE"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/error.png"));
          } else if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
            // A warning title uses the minor-warning icon only when every warning child has
            // already gone through fix-and-check.
            if (!isAllWarningsMinor(vc)) {
              img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/warning.png"));
            } else {
              img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/minor_warning_16x16.png"));
            }
          } else if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_ALERT"))) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/info.png"));
          }
          JLabel statusImage = new JLabel(img);
          rowData[index][2] = statusImage;
          
          rowData[index][3] = "";
          rowData[index][4] = vc.getAction();
          
          index++;
        }
      }
      else if (!vc.getHide())
      {
        rowData[index][0] = new JLabel();
        // Child rows are indented with DESC_HEAD. PopupListener depends on this exact prefix to
        // find the control again.
        rowData[index][1] = ("    " + vc.getDescription());
        
        ImageIcon img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/checkmark.png"));
        if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_FAILURE"))) {
          img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/error.png"));
        } else if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
          // A warning row that has been through fix-and-check, or marked for a later-stage fix, is
          // drawn with the minor-warning icon.
          if (!vc.isFixAndValidate()) {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/warning.png"));
          } else {
            img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/minor_warning_16x16.png"));
          }
        } else if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_ALERT"))) {
          img = new ImageIcon(getClass().getResource("/oracle/sysman/assistants/util/images/info.png"));
        }
        JLabel statusImage = new JLabel(img);
        rowData[index][2] = statusImage;
        
        rowData[index][3] = vc.getFixable();
        rowData[index][4] = vc.getAction();
        index++;
      }
    }
    return rowData;
  }
  
  /**
   * Recomputes every control's hide state from the current filter and its section's collapse
   * state, then replaces the table model with fresh rows. Table row numbers therefore count only
   * visible controls and do not match indexes into validationControlLst.
   */
  public void updateValidationPane()
  {
    Iterator it = this.validationControlLst.iterator();
    while (it.hasNext())
    {
      ValidationControl vc = (ValidationControl)it.next();
      String status = vc.getStatus();
      
      boolean hideFlag = false;
      // Only result rows follow their section's collapse flag. A title's own hideFlag never hides
      // the title itself.
      if (vc.getType().equals("VALIDATION"))
      {
        ValidationControl requestVc = vc.getRequestVc();
        hideFlag = requestVc.getHideFlag();
      }
      // A row is hidden when its section is collapsed, or when the filter excludes its status.
      // Failures are always shown, warnings are hidden only by "failure only", and success and
      // alert rows are shown only with "all". For example, a warning row under an expanded title
      // stays visible with "warning and failure" but is hidden with "failure only".
      if ((hideFlag) || ((!status.equals(this.m_wizardbundle.getString("STATUS_SUCCESS"))) && (!status.equals(this.m_wizardbundle.getString("STATUS_ALERT"))) || (!this.showType.equals(this.m_wizardbundle.getString("SHOW_TYPE_ALL")))) && ((!status.equals(this.m_wizardbundle.getString("STATUS_WARNING"))) || (this.showType.equals(this.m_wizardbundle.getString("SHOW_TYPE_FAILURE_ONLY")))) && (!status.equals(this.m_wizardbundle.getString("STATUS_FAILURE"))))
      {
        vc.setHide(true);
      }
      else
      {
        vc.setHide(false);
      }
    }
    Object[][] rowData = getValidationResults();
    
    String[] columnNames = { 
      "", 
      this.m_wizardbundle.getString("LABEL_VALIDATION"), 
      this.m_wizardbundle.getString("LABEL_STATUS"), 
      this.m_wizardbundle.getString("LABEL_FIXABLE"), 
      this.m_wizardbundle.getString("LABEL_ACTION") };
    // Columns are found below by header text, so the empty header picks the arrow column and the
    // localized labels must differ from one another.
    this.validationTable.setModel(new ValidationTableModel(rowData, columnNames));
    
    // Mode 4 is JTable.AUTO_RESIZE_ALL_COLUMNS, and selection mode 0 is single selection.
    this.validationTable.setAutoResizeMode(4);
    this.validationTable.getColumnModel().setColumnMargin(2);
    this.validationTable.setSelectionMode(0);
    this.validationTable.getTableHeader().setReorderingAllowed(false);
    
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_VALIDATION")).setMinWidth(150);
    this.validationTable.getColumn("").setMaxWidth(20);
    this.validationTable.getColumn("").setCellRenderer(new LabelRenderer());
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_STATUS")).setMaxWidth(50);
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_FIXABLE")).setMaxWidth(50);
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_STATUS")).setCellRenderer(new LabelRenderer());
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_ACTION")).setCellRenderer(new ComboBoxRenderer());
    // The Action column is edited through the row's own combo object rather than through a
    // checkbox.
    this.validationTable.getColumn(this.m_wizardbundle.getString("LABEL_ACTION"))
      .setCellEditor(new ComboBoxEditor(new JCheckBox()));
    this.validationTable.setRowSelectionAllowed(true);
    
    this.validationTable.setColumnSelectionAllowed(false);
  }
  
  /**
   * Draws a cell by returning the JLabel stored in the model as the component itself. Empty cells
   * produce null.
   */
  class LabelRenderer
    implements TableCellRenderer
  {
    LabelRenderer() {}
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      if (value == null) {
        return null;
      }
      JLabel c = (JLabel)value;
      if (isSelected)
      {
        int colCount = table.getColumnCount();
        for (int i = 0; i < colCount; i++) {}
      }
      return c;
    }
  }
  
  /**
   * Shows the summary of the control at rowNo in the detail pane and remembers it as the current
   * detail row. rowNo must index a result entry, because validationRSLst is cast to
   * ValidationResultSet at that index. -1 is ignored, and a hidden row clears the pane and the
   * selection.
   */
  private void updateValidationDetailPane(int rowNo)
  {
    if (rowNo == -1) {
      return;
    }
    ValidationControl vc = (ValidationControl)this.validationControlLst.get(rowNo);
    ValidationResultSet rs = (ValidationResultSet)this.validationRSLst.get(rowNo);
    if (vc.getHide())
    {
      this.edP.setText("");
      this.validationDetailIndex = -1;
      showDetails(false);
      return;
    }
    String html = vc.getDescription();
    
    boolean hasDetail = false;
    ArrayList fds = rs.getFixupDetails();
    // A "more details" link is offered when the result has fixup details, or when any message has
    // a non-empty detail, cause, action, expected value or actual value.
    if ((fds != null) && (fds.size() > 0))
    {
      hasDetail = true;
    }
    else
    {
      ArrayList vms = rs.getValidationMsgs();
      if (vms == null) {
        vms = new ArrayList();
      }
      Iterator it = vms.iterator();
      while (it.hasNext())
      {
        ValidationMessage vm = (ValidationMessage)it.next();
        if (((vm.getDetail() != null) && (vm.getDetail().length() > 0)) || ((vm.getCause() != null) && (vm.getCause().length() > 0)) || ((vm.getAction() != null) && (vm.getAction().length() > 0)) || ((vm.getExpectedValue() != null) && (vm.getExpectedValue().length() > 0)) || ((vm.getActualValue() != null) && (vm.getActualValue().length() > 0)))
        {
          hasDetail = true;
          break;
        }
      }
    }
    if (hasDetail) {
      html = html + " <a href=\"#\">" + getWizardResourceBundle().getString("MORE_DETAILS") + "</a>";
    }
    // The pane shows the description, the optional link, a blank line and then the short message
    // lines. The longer text is kept for the dialog.
    html = html + "<br><br>" + vc.getValidationMessage();
    this.edP.setText(html);
    this.edP.setCaretPosition(0);
    this.validationDetailIndex = rowNo;
    // Keeps an open detail dialog in sync with the newly selected row without popping it up.
    showDetails(false);
  }
  
  /**
   * "Check again" hides the dialog and the detail card, then reruns every check on a new thread.
   * "Fix and check" runs fixAndCheck through the flow worker while a status message is shown. Any
   * exception from that path is only traced.
   */
  public void actionPerformed(ActionEvent e)
  {
    if ("checkAgain".equals(e.getActionCommand()))
    {
      if (this.detailsDialog != null) {
        this.detailsDialog.setVisible(false);
      }
      this.cardStack.showBlankCard();
      
      callCheck();
    }
    else if ("fixAndCheck".equals(e.getActionCommand()))
    {
      try
      {
        FlowWorker flowWorker = FlowWorker.getInstance(getFlowContext());
        flowWorker.perform(new Callable<Void>()
        {
          public Void call()
            throws Exception
          {
            Application.showStatus(ValidationPage.this.getWizardResourceBundle().getString("APPLYING_ACTION"));
            ValidationPage.this.fixAndCheck();
            Application.hideStatus();
            return null;
          }
        });
      }
      catch (Exception e1)
      {
        Trace.out("failed to apply action.." + e1.getMessage());
      }
    }
  }
  
  /**
   * Applies each row's chosen action in list order. A single task that is revalidated or fixed
   * immediately is rerun at once and its control is rebuilt. For grouped rows only the message IDs
   * are collected, and the group is then run once with all of them. The group's section is
   * replaced by the new results, sections left with no children are pruned, and the table and the
   * detail row are refreshed.
   */
  private void fixAndCheck()
  {
    Iterator it = this.validationControlLst.iterator();
    int i = 0;
    ArrayList rsgList = null;
    ValidationTaskGroup vtg = null;
    ArrayList msgIDFixup = new ArrayList();
    ArrayList msgIDRevalidation = new ArrayList();
    while (it.hasNext())
    {
      ValidationControl vc = (ValidationControl)it.next();
      String type = vc.getType();
      if (!type.equals("TITLE"))
      {
        // i advances for title and result entries alike, so it stays aligned with validationRSLst.
        ValidationResultSet rs = (ValidationResultSet)this.validationRSLst.get(i);
        JComboBox action = vc.getAction();
        if (action != null)
        {
          String selection = (String)action.getSelectedItem();
          if (this.m_wizardbundle.getString("ACTION_REVALIDATE").equals(selection))
          {
            ValidationTask vt = vc.getValidationTask();
            if (vt != null)
            {
              // The new result replaces the old one at the same index, and updateValidationControl
              // rebuilds the control in place.
              ValidationResultSet rrs = vt.validate(this.context);
              this.validationRSLst.set(i, rrs);
              updateValidationControl(i);
            }
            else
            {
              vtg = vc.getValidationTaskGroup();
              if (vtg != null)
              {
                String mid = "";
                // For revalidation only the ID of the result's first message is passed to the
                // group. A result without messages contributes an empty ID.
                ArrayList msgs = rs.getValidationMsgs();
                if ((msgs != null) && (msgs.size() != 0))
                {
                  ValidationMessage msg = (ValidationMessage)msgs.get(0);
                  if (msg != null) {
                    mid = msg.getMessageID();
                  }
                }
                msgIDRevalidation.add(mid);
              }
            }
          }
          else if ((selection.equalsIgnoreCase(this.m_wizardbundle.getString("ACTION_FIX") + " - " + this.m_wizardbundle.getString("FIXUP_STAGE_PREUPGRADE"))) || (selection.equalsIgnoreCase(this.m_wizardbundle.getString("ACTION_FIX") + " - " + this.m_wizardbundle.getString("FIXUP_STAGE_POSTUPGRADE"))))
          {
            Trace.out("Fix stage is either Preupgrade or post upgrade" + selection);
            if (!vc.getType().equals("TITLE")) {
              // Pre- and post-upgrade fixes run outside this page. Here the row is only flagged,
              // which turns a remaining warning into a minor one.
              vc.setFixAndValidate(true);
            }
          }
          else if (selection.equalsIgnoreCase(this.m_wizardbundle.getString("ACTION_FIX") + " - " + this.m_wizardbundle.getString("FIXUP_STAGE_VALIDATION")))
          {
            ValidationTask vt = vc.getValidationTask();
            if (vt != null)
            {
              ValidationResultSet rrs = vt.fixAndValidate(this.context);
              this.validationRSLst.set(i, rrs);
              updateValidationControl(i);
            }
            else
            {
              vtg = vc.getValidationTaskGroup();
              if (vtg != null)
              {
                String mid = "";
                ArrayList msgs = rs.getValidationMsgs();
                if ((msgs != null) && (msgs.size() != 0))
                {
                  // For an immediate fix, every message ID of the result is queued as a fixup task
                  // of the group.
                  int m = 0;
                  while (m < msgs.size())
                  {
                    ValidationMessage msg = (ValidationMessage)msgs.get(m);
                    if (msg != null) {
                      mid = msg.getMessageID();
                    }
                    Trace.out("msg id = " + mid);
                    msgIDFixup.add(mid);
                    
                    m++;
                  }
                }
              }
            }
          }
        }
      }
      else
      {
        vc.setFixAndValidate(true);
      }
      i++;
    }
    // vtg holds the last group seen in the loop. In check() every grouped row shares the one
    // PreUpgradeToolGroup instance.
    if (vtg != null)
    {
      vtg.setFixupTaskIds(msgIDFixup);
      vtg.setValidationTasks(msgIDRevalidation);
      ValidationTaskGroupResult rsg = new ValidationTaskGroupResult();
      try
      {
        // If the group run throws, the shown pre-upgrade rows are kept. The new pre-upgrade
        // loader is handed to the CompManager so later wizard steps use the rerun data.
        rsg = vtg.fixAndValidate(this.context);
        if ((vtg instanceof PreUpgradeToolGroup)) {
          getCompManager().setPreUpgradeLoader(((PreUpgradeToolGroup)vtg).getPreUpgLoader());
        }
      }
      catch (Exception e)
      {
        Trace.out("pre upgrade tool group run failed.." + e.getMessage());
        updateValidationPane();
        updateValidationDetailPane(this.validationDetailIndex);
        return;
      }
      rsgList = (ArrayList)rsg.getTaskResults();
      ValidationControl vcp_preupg = null;
      int j = 0;
      while (j < this.validationRSLst.size())
      {
        ValidationControl vc = (ValidationControl)this.validationControlLst.get(j);
        ValidationControl vcp = vc.getRequestVc();
        // Every child of the pre-upgrade title is removed. j only advances when nothing is
        // removed, because the next entry slides into position j. Example: removing j=2 while the
        // detail index is 5 moves the detail index to 4.
        if ((vcp != null) && (this.m_wizardbundle.getString("TITLE_PRE_UPGRADE_UTILITY").equals(vcp.getDescription())))
        {
          vcp_preupg = vcp;
          this.validationRSLst.remove(j);
          this.validationLst.remove(j);
          this.validationControlLst.remove(j);
          if ((this.validationDetailIndex > j) && (this.validationDetailIndex != -1)) {
            this.validationDetailIndex -= 1;
          }
        }
        else
        {
          j++;
        }
      }
      for (int k = 0; k < this.validationControlLst.size(); k++)
      {
        ValidationControl vc = (ValidationControl)this.validationControlLst.get(k);
        if (vc.getType().equals("TITLE")) {
          if ((rsgList == null) || (rsgList.size() == 0)) {
            // When the group returned nothing, a title that is last or directly followed by
            // another title has no children and is dropped.
            if ((k == this.validationControlLst.size() - 1) || (((ValidationControl)this.validationControlLst.get(k + 1)).getType().equals("TITLE")))
            {
              this.validationRSLst.remove(k);
              this.validationLst.remove(k);
              this.validationControlLst.remove(k);
              if ((this.validationDetailIndex != k) && (this.validationDetailIndex != -1)) {
                this.validationDetailIndex -= 1;
              }
            }
          }
        }
      }
      if ((rsgList != null) && (rsgList.size() > 0)) {
        for (int q = 0; q < rsgList.size(); q++)
        {
          ValidationResultSet tmp = (ValidationResultSet)rsgList.get(q);
          // The new results are inserted from index 1, right after the pre-upgrade title, which
          // check() adds first. Each new control inherits that title as its parent and takes the
          // title's hide state.
          this.validationRSLst.add(q + 1, tmp);
          this.validationLst.add(q + 1, vtg);
          ValidationControl v = new ValidationControl();
          v.setType("VALIDATION");
          v.setHide(vcp_preupg.getHide());
          v.setRequestVc(vcp_preupg);
          v.setValidationTaskGroup(vtg);
          this.validationControlLst.add(q + 1, v);
          updateValidationControl(q + 1);
          // A detail row lying after the insertion point moves down by one for each inserted row.
          if ((this.validationDetailIndex > q + 1) && (this.validationDetailIndex != -1)) {
            this.validationDetailIndex += 1;
          }
        }
      }
    }
    updateValidationPane();
    if (this.validationDetailIndex != -1) {
      // If removals left the detail index one past the end, the pane is cleared. If it now points
      // at a title, it moves to that title's first child, because updateValidationDetailPane needs
      // a result entry.
      if (this.validationDetailIndex == this.validationControlLst.size())
      {
        this.edP.setText("");
        this.validationDetailIndex = -1;
        showDetails(false);
      }
      else
      {
        ValidationControl vc = (ValidationControl)this.validationControlLst.get(this.validationDetailIndex);
        if (vc.getType().equals("TITLE")) {
          this.validationDetailIndex += 1;
        }
        updateValidationDetailPane(this.validationDetailIndex);
      }
    }
  }
  
  /**
   * Handles both combos. The show filter reapplies visibility and refreshes the detail row. The
   * set-action combo copies one choice onto every row's action combo where it fits. Events that
   * fire while getValidationPanel is still adding items arrive before the table exists and are
   * ignored.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (this.validationTable == null) {
      return;
    }
    JComboBox cb = (JComboBox)e.getSource();
    if (cb == this.cbxShow)
    {
      this.showType = ((String)cb.getSelectedItem());
      updateValidationPane();
      if (this.validationDetailIndex != -1) {
        updateValidationDetailPane(this.validationDetailIndex);
      }
    }
    else
    {
      String action = (String)cb.getSelectedItem();
      Iterator it = this.validationControlLst.iterator();
      int index = 0;
      while (it.hasNext())
      {
        ValidationControl vc = (ValidationControl)it.next();
        JComboBox cbx = vc.getAction();
        if (cbx != null)
        {
          if (action.equals(this.m_wizardbundle.getString("ACTION_FIX")))
          {
            String fixable = vc.getFixable();
            // Fix is applied only to fixable rows, and the item chosen is the row's own "Fix -
            // stage" entry. Rows marked not fixable keep their current choice.
            if ((fixable != null) && (!fixable.equals(this.m_wizardbundle.getString("FIXABLE_NO"))))
            {
              String fixStage = vc.getFixupStage();
              cbx.setSelectedItem(this.m_wizardbundle.getString("ACTION_FIX") + " - " + fixStage);
            }
          }
          else if (action.equals(this.m_wizardbundle.getString("ACTION_IGNORE")))
          {
            // Ignore is offered only by warning rows, so other rows keep their current selection.
            if (vc.getStatus().equals(this.m_wizardbundle.getString("STATUS_WARNING"))) {
              cbx.setSelectedItem(action);
            }
          }
          else if (action.equals(this.m_wizardbundle.getString("ACTION_REVALIDATE"))) {
            cbx.setSelectedItem(action);
          }
        }
        index++;
      }
      repaint();
    }
  }
  
  /**
   * Table model built from the rows of getValidationResults.
   */
  private class ValidationTableModel
    extends DefaultTableModel
  {
    private static final long serialVersionUID = 1L;
    
    ValidationTableModel(Object[][] objData, String[] strHeader)
    {
      super(objData, strHeader);
    }
    
    public void setValueAt(Object value, int row, int column)
    {
      super.setValueAt(value, row, column);
    }
    
    /**
     * Only column 0 (the arrow) and column 4 (the action combo) accept edits.
     */
    public boolean isCellEditable(int iRow, int iCol)
    {
      if ((iCol != 0) && (iCol != 4)) {
        return false;
      }
      return true;
    }
  }
  
  /**
   * Draws an action cell by returning the row's stored JComboBox itself, so the cell always shows
   * that combo's current selection. Rows without a combo produce null.
   */
  class ComboBoxRenderer
    implements TableCellRenderer
  {
    ComboBoxRenderer() {}
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      if (value == null) {
        return null;
      }
      JComboBox c = (JComboBox)value;
      if (isSelected)
      {
        int colCount = table.getColumnCount();
        for (int i = 0; i < colCount; i++) {}
      }
      return c;
    }
  }
  
  /**
   * Lets the user change a row's stored combo directly inside the table. The checkbox is only
   * there to satisfy the DefaultCellEditor constructor and is never shown.
   */
  class ComboBoxEditor
    extends DefaultCellEditor
    implements ItemListener
  {
    private JComboBox comboBox;
    
    public ComboBoxEditor(JCheckBox checkBox)
    {
      super(checkBox);
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      if (value == null) {
        return null;
      }
      // The editor component is the combo stored in the cell, so a selection lands straight in the
      // ValidationControl that owns it. Cells without a combo have no editor.
      this.comboBox = ((JComboBox)value);
      this.comboBox.addItemListener(this);
      return (Component)value;
    }
    
    public Object getCellEditorValue()
    {
      // The listener is removed before the same combo is handed back, so setValueAt stores the
      // identical object and no listeners pile up across edits.
      this.comboBox.removeItemListener(this);
      return this.comboBox;
    }
    
    public void itemStateChanged(ItemEvent e)
    {
      // Editing ends as soon as a new item is picked, so one click commits the choice.
      super.fireEditingStopped();
    }
  }
  
  /**
   * Maps a click, or the space key, on a table row back to its control. Clicking a title expands
   * or collapses its section. Clicking a result shows its summary.
   */
  class PopupListener
    extends MouseAdapter
    implements KeyListener
  {
    PopupListener() {}
    
    public void mousePressed(MouseEvent e)
    {
      // This is a table row number, which counts only visible rows, so the control is looked up by
      // its description text instead.
      int rowNo = ValidationPage.this.validationTable.getSelectedRow();
      if (rowNo < 0) {
        return;
      }
      String v = (String)ValidationPage.this.validationTable.getModel().getValueAt(rowNo, 1);
      
      // Result rows carry the DESC_HEAD indent, so the prefix is stripped to compare with the
      // control description. Titles are compared with the full cell text. The first control whose
      // description matches wins.
      String vDesc = v.substring("    ".length());
      
      Iterator it = ValidationPage.this.validationControlLst.iterator();
      int index = 0;
      while (it.hasNext())
      {
        ValidationControl vc = (ValidationControl)it.next();
        if (vc.getType().equals("VALIDATION"))
        {
          if (vDesc.equals(vc.getDescription())) {
            break;
          }
        }
        else if (v.equals(vc.getDescription())) {
          break;
        }
        index++;
      }
      ValidationControl vc = (ValidationControl)ValidationPage.this.validationControlLst.get(index);
      if (vc.getType().equals("TITLE"))
      {
        // Toggling the title re-filters the table. On expand, the section's first child at index+1
        // is shown. On collapse, the current detail row is refreshed so a row that is now hidden
        // clears the pane.
        vc.setHideFlag(!vc.getHideFlag());
        ValidationPage.this.updateValidationPane();
        if (vc.getHideFlag()) {
          if (ValidationPage.this.validationDetailIndex != -1) {
            ValidationPage.this.updateValidationDetailPane(ValidationPage.this.validationDetailIndex);
          }
        } else {
          ValidationPage.this.updateValidationDetailPane(index + 1);
        }
      }
      else
      {
        ValidationPage.this.updateValidationDetailPane(index);
      }
    }
    
    public void mouseReleased(MouseEvent e) {}
    
    public void keyTyped(KeyEvent e) {}
    
    public void keyPressed(KeyEvent e) {}
    
    public void keyReleased(KeyEvent e)
    {
      int selectedRow = ValidationPage.this.validationTable.getSelectedRow();
      // Key code 32 is the space bar. It reuses the click handling, which reads the selection and
      // not the event.
      if ((e.getSource() == ValidationPage.this.validationTable) && 
        (e.getKeyCode() == 32) && 
        (selectedRow != -1)) {
        mousePressed(null);
      }
    }
  }
  
  /**
   * On LOAD the page stores the flow context. If the database choice is unchanged, it only brings
   * back the detail card of the last run. If it changed, it takes the new config context, starts
   * the checks on a new thread and clears the changed flag so returning to the page does not run
   * them again.
   */
  public void doOnEvent(FlowContext flowContext, EventType eventType)
  {
    if (eventType == EventType.LOAD)
    {
      this.flowContext = flowContext;
      DBUADO db = flowContext.getBean(DBUADO.class);
      if (!db.getDBChanged()) {
        if (this.paneValidationDetailLoc != null) {
          this.cardStack.showCard("validationPane.detail");
        }
      }
      if (db.getDBChanged())
      {
        CompManager cmpMgr = WizardCompManager.getInstance();
        this.context = cmpMgr.getConfigContext();
        callCheck();
        
        db.setDBChanged(false);
      }
    }
  }
  
  /**
   * Leaving the page hides the detail dialog and blanks the shared card stack so the detail pane
   * does not appear on other pages.
   */
  public void processInput(FlowContext flowContext)
  {
    DBUADO db = flowContext.getBean(DBUADO.class);
    if (this.detailsDialog != null) {
      this.detailsDialog.setVisible(false);
    }
    this.cardStack.showBlankCard();
  }
  
  public Component getView()
  {
    return this;
  }
  
  public void localize(FlowContext flowContext) {}
  
  /**
   * Runs the whole check sequence while showing progress, then swaps in the results table. The
   * pre-upgrade tool group runs first. A FAILED_FATAL result shows only its findings. If the
   * supported-version check fails, only that check is shown. Otherwise the page shows the
   * pre-upgrade findings and then, in order, the RAC checks, the supported-version result, and the
   * oratab, home-owner and ASM checks. Each title String is paired with null in validationLst so
   * the two lists stay aligned.
   */
  public void check()
  {
    removeAll();
    onCreateProgress();
    
    this.validationRSLst = new ArrayList();
    this.validationLst = new ArrayList();
    
    this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_PRE_UPGRADE_UTILITY"));
    PreUpgradeToolGroup preUpgTool = new PreUpgradeToolGroup();
    preUpgTool.setEnableDebugLog(false);
    
    ValidationTaskGroupResult preUpgToolRs = preUpgTool.validate(this.context);
    // The loader from the tool run must be stored before the next step, which reads the supported
    // Oracle versions from it.
    WizardCompManager.getInstance().setPreUpgradeLoader(preUpgTool.getPreUpgLoader());
    // A null group result counts as not fatal, so the remaining checks still run.
    if ((preUpgToolRs == null) || (!preUpgToolRs.getStatus().equals("FAILED_FATAL")))
    {
      HashMap parameters = new HashMap();
      parameters.put("SUPPORTED_VERSIONS", 
        WizardCompManager.getInstance().getPreUpgradeLoader().getSupportedOracleVersions());
      this.context.setParameters(parameters);
      this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_SUPPORTED_VERSION_CHECK"));
      SupportedOracleVersionsCheck supportedVersChk = new SupportedOracleVersionsCheck();
      ValidationResultSet supportedVersRs = supportedVersChk.validate(this.context);
      ResourceBundle messageBundle = null;
      // An unsupported source version skips every other check and shows only this result under the
      // database upgrade title.
      if (!supportedVersRs.getStatus().equals("SUCCESS"))
      {
        messageBundle = DbuxResource.getDbuxResource().getMessageResource();
        
        this.validationRSLst.add(this.m_wizardbundle.getString("TITLE_DB_UPGRADE_CHECK"));
        this.validationLst.add(null);
        if (supportedVersRs != null)
        {
          this.validationRSLst.add(supportedVersRs);
          ArrayList ls = supportedVersRs.getValidationMsgs();
          if ((ls != null) && (ls.size() != 0))
          {
            int i = 0;
            while (i < ls.size())
            {
              ValidationMessage msg = (ValidationMessage)ls.get(i);
              Trace.out("supported versions check msg: " + msg.getType() + " " + msg.getMessage());
              
              i++;
            }
          }
        }
        this.validationLst.add(supportedVersChk);
        this.m_model.setValue(this.m_model.getValue() + 5);
      }
      else
      {
        if (preUpgToolRs != null)
        {
          ArrayList lsGrp = (ArrayList)preUpgToolRs.getTaskResults();
          if ((lsGrp != null) && (lsGrp.size() != 0))
          {
            this.validationRSLst.add(this.m_wizardbundle.getString("TITLE_PRE_UPGRADE_UTILITY"));
            this.validationLst.add(null);
            Iterator it = lsGrp.iterator();
            while (it.hasNext())
            {
              ValidationResultSet rs = (ValidationResultSet)it.next();
              this.validationRSLst.add(rs);
              this.validationLst.add(preUpgTool);
              ArrayList ls = rs.getValidationMsgs();
              if ((ls != null) && (ls.size() != 0))
              {
                int i = 0;
                while (i < ls.size())
                {
                  ValidationMessage msg = (ValidationMessage)ls.get(i);
                  Trace.out("pre upgrade tool group validation msg: " + msg.getType() + " " + msg.getMessage());
                  
                  i++;
                }
              }
            }
          }
        }
        // Records the version of the new Oracle home on the CompManager after the pre-upgrade run.
        CompManager compMgr = WizardCompManager.getInstance();
        if (compMgr != null)
        {
          OracleHome newHome = new OracleHome(compMgr.getNewOracleHome());
          compMgr.setCurrentOracleVersion(newHome.getVersion());
        }
        this.m_model.setValue(this.m_model.getValue() + 40);
        messageBundle = DbuxResource.getDbuxResource().getMessageResource();
        // RAC home, listener and upgrade checks run only when the source database type is "RAC".
        // Each adds 5 to the progress bar.
        if ("RAC".equals(this.context.getSourceDbInfo().getDBType()))
        {
          this.validationRSLst.add(this.m_wizardbundle.getString("TITLE_RAC_DB_CHECK"));
          this.validationLst.add(null);
          ValidationResultSet rrs = new ValidationResultSet();
          FixupDetail ft = new FixupDetail();
          
          this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_RAC_HOME_CHECK"));
          RACHomeCheck racHomeChk = new RACHomeCheck();
          ValidationResultSet racHomeRs = racHomeChk.validate(this.context);
          if (racHomeRs != null)
          {
            this.validationRSLst.add(racHomeRs);
            ArrayList ls = racHomeRs.getValidationMsgs();
            if ((ls != null) && (ls.size() != 0))
            {
              int i = 0;
              while (i < ls.size())
              {
                ValidationMessage msg = (ValidationMessage)ls.get(i);
                Trace.out("rac home check msg: " + msg.getType() + " " + msg.getMessage());
                
                i++;
              }
            }
          }
          this.validationLst.add(new RACHomeCheck());
          this.m_model.setValue(this.m_model.getValue() + 5);
          
          this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_RAC_LSNR_CHECK"));
          RACListenerCheck racLsnrChk = new RACListenerCheck();
          ValidationResultSet racLsnrRs = racLsnrChk.validate(this.context);
          if (racLsnrRs != null)
          {
            this.validationRSLst.add(racLsnrRs);
            ArrayList ls = racLsnrRs.getValidationMsgs();
            if ((ls != null) && (ls.size() != 0))
            {
              int i = 0;
              while (i < ls.size())
              {
                ValidationMessage msg = (ValidationMessage)ls.get(i);
                Trace.out("rac listener check msg: " + msg.getType() + " " + msg.getMessage());
                
                i++;
              }
            }
          }
          this.validationLst.add(racLsnrChk);
          this.m_model.setValue(this.m_model.getValue() + 5);
          
          this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_RAC_DB_CHECK"));
          RACUpgradeCheck racUpgChk = new RACUpgradeCheck();
          ValidationResultSet racUpgRs = racUpgChk.validate(this.context);
          if (racUpgRs != null)
          {
            this.validationRSLst.add(racUpgRs);
            ArrayList ls = racUpgRs.getValidationMsgs();
            if ((ls != null) && (ls.size() != 0))
            {
              int i = 0;
              while (i < ls.size())
              {
                ValidationMessage msg = (ValidationMessage)ls.get(i);
                Trace.out("rac upgrade check msg: " + msg.getType() + " " + msg.getMessage());
                
                i++;
              }
            }
          }
          this.validationLst.add(racUpgChk);
          this.m_model.setValue(this.m_model.getValue() + 5);
        }
        messageBundle = DbuxResource.getDbuxResource().getMessageResource();
        
        this.validationRSLst.add(this.m_wizardbundle.getString("TITLE_DB_UPGRADE_CHECK"));
        this.validationLst.add(null);
        if (supportedVersRs != null)
        {
          this.validationRSLst.add(supportedVersRs);
          ArrayList ls = supportedVersRs.getValidationMsgs();
          if ((ls != null) && (ls.size() != 0))
          {
            int i = 0;
            while (i < ls.size())
            {
              ValidationMessage msg = (ValidationMessage)ls.get(i);
              Trace.out("supported versions check msg: " + msg.getType() + " " + msg.getMessage());
              
              i++;
            }
          }
        }
        this.validationLst.add(supportedVersChk);
        this.m_model.setValue(this.m_model.getValue() + 5);
        // The oratab check runs only for non-RAC databases on hosts other than Windows.
        if ((!"RAC".equals(this.context.getSourceDbInfo().getDBType())) && (!OsUtilsBase.isWindows()))
        {
          this.m_progressBarText.setText(this.m_wizardbundle.getString("RUN_UPGRADE_PERMISSION_CHECK"));
          OratabCheck oratabChk = new OratabCheck();
          ValidationResultSet oratabRs = oratabChk.validate(this.context);
          if (oratabRs != null)
          {
            this.validationRSLst.add(oratabRs);
            ArrayList ls = oratabRs.getValidationMsgs();
            if ((ls != null) && (ls.size() != 0))
            {
              int i = 0;
              while (i < ls.size())
              {
                ValidationMessage msg = (ValidationMessage)ls.get(i);
                Trace.out("oratab check msg: " + msg.getType() + " " + msg.getMessage());
                
                i++;
              }
            }
          }
          this.validationLst.add(oratabChk);
          this.m_model.setValue(this.m_model.getValue() + 5);
        }
        m_progressBarText.setText(m_wizardbundle.getString("RUN_HOME_OWNER_CHECK"));
        OracleHomeOwnerCheck homeOwnerChk = new OracleHomeOwnerCheck();
        ValidationResultSet homeOwnerRs = homeOwnerChk.validate(context);
        if (homeOwnerRs != null)
        {
          validationRSLst.add(homeOwnerRs);
          ArrayList ls = homeOwnerRs.getValidationMsgs();
          if ((ls != null) && (ls.size() != 0))
          {
            int i = 0;
            while (i < ls.size())
            {
              ValidationMessage msg = (ValidationMessage)ls.get(i);
              Trace.out("home owner check msg: " + msg.getType() + " " + msg.getMessage());
              
              i++;
            }
          }
        }
        validationLst.add(homeOwnerChk);
        m_model.setValue(m_model.getValue() + 5);
        
        m_progressBarText.setText(m_wizardbundle.getString("RUN_ASM_UPGRADE_FEASIBLE_CHECK"));
        ASMUpgradeFeasibleCheck asmUpgFeasibleChk = new ASMUpgradeFeasibleCheck();
        ValidationResultSet asmUpgFeasibleRs = asmUpgFeasibleChk.validate(context);
        if (asmUpgFeasibleRs != null)
        {
          validationRSLst.add(asmUpgFeasibleRs);
          ArrayList ls = asmUpgFeasibleRs.getValidationMsgs();
          if ((ls != null) && (ls.size() != 0))
          {
            int i = 0;
            while (i < ls.size())
            {
              ValidationMessage msg = (ValidationMessage)ls.get(i);
              Trace.out("asm upgrade feasible check msg: " + msg.getType() + " " + msg.getMessage());
              
              i++;
            }
          }
        }
        validationLst.add(asmUpgFeasibleChk);
        this.m_model.setValue(this.m_model.getValue() + 5);
      }
    }
    else
    {
      // A fatal pre-upgrade result shows only the tool's own findings, under its title.
      ArrayList lsGrp = (ArrayList)preUpgToolRs.getTaskResults();
      if ((lsGrp != null) && (lsGrp.size() != 0))
      {
        this.validationRSLst.add(this.m_wizardbundle.getString("TITLE_PRE_UPGRADE_UTILITY"));
        this.validationLst.add(null);
        Iterator it = lsGrp.iterator();
        while (it.hasNext())
        {
          ValidationResultSet rs = (ValidationResultSet)it.next();
          this.validationRSLst.add(rs);
          this.validationLst.add(preUpgTool);
          ArrayList ls = rs.getValidationMsgs();
          if ((ls != null) && (ls.size() != 0))
          {
            int i = 0;
            while (i < ls.size())
            {
              ValidationMessage msg = (ValidationMessage)ls.get(i);
              Trace.out("pre upgrade tool group validation msg: " + msg.getType() + " " + msg.getMessage());
              
              i++;
            }
          }
        }
      }
    }
    // Replaces the progress view with the results table built from the lists filled above.
    removeAll();
    onCreateTable();
    
    // Indexes from any earlier run no longer apply, so the detail pane and the selection are
    // cleared.
    this.edP.setText("");
    this.validationDetailIndex = -1;
    showDetails(false);
  }
  
  /**
   * Runs check() on a new thread so the caller returns at once while the progress view updates.
   */
  private void callCheck()
  {
    ValidationPage.Check chk = new ValidationPage.Check();
    Thread chkThread = new Thread(chk);
    chkThread.start();
  }
  
  /**
   * Blocks the wizard's back and forward navigation while the checks run, and releases both when
   * check() ends, also when it throws.
   */
  class Check
    implements Runnable
  {
    Check() {}
    
    public void run()
    {
      ValidationPage.this.flowContext.getFlowControl().lock(FlowDirection.BACKWARD, true);
      ValidationPage.this.flowContext.getFlowControl().lock(FlowDirection.FORWARD, true);
      
      try
      {
        ValidationPage.this.check();
      }
      finally
      {
        ValidationPage.this.flowContext.getFlowControl().lock(FlowDirection.BACKWARD, false);
        ValidationPage.this.flowContext.getFlowControl().lock(FlowDirection.FORWARD, false);
      }
    }
  }
  
  /**
   * Returns the live list, so changes made by the caller show up on this page.
   */
  public ArrayList getValidationControlLst()
  {
    return this.validationControlLst;
  }
  
  public ArrayList getValidationRSLst()
  {
    return this.validationRSLst;
  }
  
  public void onSetActive() {}
  
  public void doValidate(FlowContext flowContext) {}
  
  public void initializePage() {}
  
  public void addActiveHelp() {}
  
  public void registerInlineValidator() {}
  
  /**
   * Returns false as soon as one result under the given title is a warning that has not gone
   * through fix-and-check. A title with no such child counts as all minor.
   */
  private boolean isAllWarningsMinor(ValidationControl requestVc)
  {
    Iterator i = this.validationControlLst.iterator();
    while (i.hasNext())
    {
      ValidationControl vc = (ValidationControl)i.next();
      if ((vc.getRequestVc() == requestVc) && 
        (!vc.getType().equals("TITLE")) && 
        (vc.getStatus().equalsIgnoreCase(this.m_wizardbundle.getString("STATUS_WARNING"))) && 
        (!vc.isFixAndValidate())) {
        return false;
      }
    }
    return true;
  }
}
