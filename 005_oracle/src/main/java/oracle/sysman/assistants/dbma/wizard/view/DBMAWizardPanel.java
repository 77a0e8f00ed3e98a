/*
 * Base of the upgrade assistant's wizard pages: a panel that is a page of the flow. On the first
 * INIT it builds the page (onCreate, active help, inline validators) and fills it (initializePage);
 * a page another page marked with setInitNeeded is filled again on its next LOAD; each LOAD then
 * calls onSetActive; every event is then handed to doOnEvent. After processInput the host asks validate, which checks the page (doValidate): a
 * finding it adds refuses the move; otherwise the page takes its input (onNext). The page keeps the flow context of
 * the last event for listeners that act outside the flow's calls.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.awt.Component;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JPanel;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;

/** A page of the upgrade wizard. */
public abstract class DBMAWizardPanel extends JPanel implements View {
    /** Flow attribute holding the pages (as "class " + name) to be filled again. */
    private static final String INIT_NEEDED = "dbma.initNeeded";

    /** Findings of the page's checks. */
    protected StatusMessages<ValidationStatusMessage> validationStatusMessages =
        new StatusMessages<ValidationStatusMessage>();
    private FlowContext flowContext;
    private boolean created;

    /** Builds the page's components. */
    public abstract void onCreate();

    /** Registers the page's active help. */
    public void addActiveHelp() {
    }

    /** Registers the page's inline validators. */
    public void registerInlineValidator() {
    }

    /** Fills the page, once after it is built and again when marked with setInitNeeded. */
    public void initializePage() {
    }

    /** Called each time the page is shown. */
    public void onSetActive() {
    }

    /** Checks the page's input; findings go to validationStatusMessages. */
    public void doValidate(FlowContext flowContext) throws ValidationException {
    }

    @Override
    public void onEvent(FlowContext flowContext, EventType eventType) {
        this.flowContext = flowContext;
        if (eventType == EventType.INIT && !created) {
            created = true;
            onCreate();
            addActiveHelp();
            registerInlineValidator();
            initializePage();
            initNeeded(flowContext).remove(getClass().toString());
        } else if (eventType == EventType.LOAD) {
            if (initNeeded(flowContext).remove(getClass().toString())) {
                initializePage();
            }
            onSetActive();
        }
        doOnEvent(flowContext, eventType);
    }

    /** Called for each flow event after the page's own handling. */
    public void doOnEvent(FlowContext flowContext, EventType eventType) {
    }

    /** Takes the page's input into the flow's beans once the page is checked. */
    public void onNext(FlowContext flowContext) {
    }

    @Override
    public void processInput(FlowContext flowContext) throws ValidationException {
        this.flowContext = flowContext;
    }

    /** Checks the page (doValidate) after its input is stored: a finding refuses the move; else onNext. */
    @Override
    public void validate(FlowContext flowContext) throws ValidationException {
        this.flowContext = flowContext;
        validationStatusMessages.clear();
        doValidate(flowContext);
        oracle.install.commons.flow.ViewHost.refuseOnFindings(validationStatusMessages);
        onNext(flowContext);
    }

    @Override
    public Component getView() {
        return this;
    }

    @Override
    public void localize(FlowContext flowContext) {
    }

    /** The flow context of the page's last event, or null before the first. */
    public FlowContext getFlowContext() {
        return flowContext;
    }

    /** Marks the page named "class " + its class name to be filled again when next shown. */
    public void setInitNeeded(FlowContext flowContext, String page) {
        initNeeded(flowContext).add(page);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> initNeeded(FlowContext flowContext) {
        Set<String> pages = (Set<String>) flowContext.getAttribute(INIT_NEEDED);
        if (pages == null) {
            pages = new HashSet<String>();
            flowContext.setAttribute(INIT_NEEDED, pages);
        }
        return pages;
    }

    /** The upgrade engine the pages work on. */
    public oracle.sysman.assistants.dbma.backend.CompManager getCompManager() {
        return WizardCompManager.getInstance();
    }

    /** The wizard's strings. */
    public ResourceBundle getWizardResourceBundle() {
        return ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
    }

    /** The findings of the page's checks. */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }
}
