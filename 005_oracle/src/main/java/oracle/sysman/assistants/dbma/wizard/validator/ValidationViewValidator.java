/*
 * Decides whether the prerequisite check page can be left, based on the action the user picked for
 * each failed or warning check. It walks the page's list of controls together with the parallel
 * list of result sets and gathers the descriptions of checks still needing attention. Everything
 * found is packed into a single status message whose heading depends on whether errors, warnings
 * or both remain.
 */
package oracle.sysman.assistants.dbma.wizard.validator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.wizard.view.ValidationControl;
import oracle.sysman.assistants.dbma.wizard.view.ValidationDriver;
import oracle.sysman.assistants.dbma.wizard.view.ValidationPage;

public class ValidationViewValidator implements CompositeValidator
{
    ResourceBundle m_wizardbundle;
    ResourceBundle msgBundle;
    
    /** The validation status messages. */
    private StatusMessages<ValidationStatusMessage> validationStatusMessages;

    /**
     * Gets the validation status messages.
     * @return Returns the validation status messages.
     */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
      return this.validationStatusMessages;
    }

    /**
     * Validate.
     * @param flowContext the flow context
     */
    public void validate(FlowContext flowContext) {
      // Cleared first so that a second pass over the page reports only what is unresolved now.
      this.validationStatusMessages.clear();
      
      ValidationPage vPage = ValidationDriver.getInstance().getValidationPage();
      ArrayList validationControlLst = vPage.getValidationControlLst();
      // The result list is read by position i in step with the controls, including TITLE rows, so
      // both lists must have the same length and order.
      ArrayList validationRSLst = vPage.getValidationRSLst();
      Iterator it = validationControlLst.iterator();
      StringBuffer msg = new StringBuffer();
      boolean hasError = false;
      boolean hasWarning = false;
	  int i = 0;
      
      while(it.hasNext()) {
    	  ValidationControl vc = (ValidationControl)it.next();
    	  String type = vc.getType();
    	  // TITLE rows are headings with no result to judge, but i still advances for them so the
    	  // two lists stay in step.
    	  if(!type.equals("TITLE")) {
    		  ValidationResultSet rs =  (ValidationResultSet)validationRSLst.get(i);
    		  String status = vc.getStatus();
    		  // Statuses are compared with localized bundle strings, so a control's status must be
    		  // set from the same bundle for the match to work.
    		  if (status.equals(m_wizardbundle.getString("STATUS_FAILURE"))) {
            	  JComboBox action = vc.getAction();
            	  if(action != null) {
            		  String selection = (String)action.getSelectedItem();
            		  String fixPreupg = m_wizardbundle.getString("ACTION_FIX") + " - " + m_wizardbundle.getString("FIXUP_STAGE_PREUPGRADE");
            		  String fixPostupg = m_wizardbundle.getString("ACTION_FIX") + " - "+ m_wizardbundle.getString("FIXUP_STAGE_POSTUPGRADE");
            		  // A failed check is resolved only if its action is the fix option for the
            		  // pre-upgrade or post-upgrade stage, matched case-insensitively as
            		  // "<ACTION_FIX> - <stage>"; any other choice counts as an unresolved error.
            		  // A control with no action combo box is never reported.
            		  if (!selection.equalsIgnoreCase(fixPreupg) && !selection.equalsIgnoreCase(fixPostupg)){
            			  msg.append(rs.getValidationDescription() + "\n");
            			  hasError = true;
            		  }
            	  }       			      
    		  }
    		  
    		  if (status.equals(m_wizardbundle.getString("STATUS_WARNING"))) {
            	  JComboBox action = vc.getAction();
            	  if(action != null) {
            		  String selection = (String)action.getSelectedItem();
            		  // A warning counts as unresolved only while its action is left at
            		  // revalidate; any other choice accepts it.
            		  if (m_wizardbundle.getString("ACTION_REVALIDATE").equals(selection)){
            			  msg.append(rs.getValidationDescription() + "\n");
            			  hasWarning = true;
            		  }
            	  }       			      
    		  }           	  
    	  }
    	  
    	  i++;
      }
      // Every description goes into one message. For example, one unresolved error plus one
      // warning gives the NEED_HANDLE_ERR_WARN heading, a blank line, then both descriptions, each
      // on its own line.
      if (hasError || hasWarning) {
    	     String msgTitle = "";
    	     if (hasError && hasWarning) {
    	    	msgTitle = m_wizardbundle.getString("NEED_HANDLE_ERR_WARN") + "\n\n";
    	     }
    	     else if (hasError) {
    	    	msgTitle =   m_wizardbundle.getString("NEED_HANDLE_ERR") + "\n\n";
    	     }
    	     else if (hasWarning) {
    	    	msgTitle =   m_wizardbundle.getString("NEED_HANDLE_WARN") + "\n\n";
    	     }
    	     validationStatusMessages.add(new ValidationStatusMessage(msgTitle + msg.toString()));  
      }              
    }

    
    /**
     * Instantiates a new validation view validator.
     */
    public ValidationViewValidator() {       
        // Both bundles are loaded for the default locale, and the message list starts empty until
        // validate fills it.
        this.m_wizardbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
        msgBundle = ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
        this.validationStatusMessages = new StatusMessages();
    }
}
