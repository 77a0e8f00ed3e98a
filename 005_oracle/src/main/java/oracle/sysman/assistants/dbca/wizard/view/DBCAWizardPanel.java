/*
 * Base of the database creation assistant's wizard pages: a panel that is a page of the flow. On
 * the first INIT it builds the page (onCreate, active help, inline validators) and fills it
 * (initializePage); each LOAD calls onSetActive; after processInput stores the input, the flow
 * host calls validate, which runs the page's checks (doValidate) and refuses the move on findings.
 * The page works on the interactive host's settings.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import oracle.install.commons.flow.EventType;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

/** A page of the database creation wizard. */
public abstract class DBCAWizardPanel extends JPanel implements View {
    /** Findings of the page's checks. */
    protected StatusMessages<ValidationStatusMessage> validationStatusMessages =
        new StatusMessages<ValidationStatusMessage>();
    private boolean created;
    private int initializedGeneration;
    private static final String INITIALIZE_ALL = "dbca.initializeAll";

    /** Builds the page's components. */
    public abstract void onCreate();

    /** Registers the page's active help. */
    public void addActiveHelp() {
    }

    /** Registers the page's inline validators. */
    public void registerInlineValidator() {
    }

    /** Fills the page from the host's settings, once after it is built. */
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
            initializedGeneration = generation(flowContext);
        } else if (eventType == EventType.LOAD) {
            if (initializedGeneration != generation(flowContext)) {
                initializedGeneration = generation(flowContext);
                initializePage();
            }
            onSetActive();
        }
    }

    @Override
    public void processInput(FlowContext flowContext) throws ValidationException {
    }

    /** Checks the page (doValidate) after its input is stored: a finding refuses the move. */
    @Override
    public void validate(FlowContext flowContext) throws ValidationException {
        validationStatusMessages.clear();
        doValidate(flowContext);
        oracle.install.commons.flow.ViewHost.refuseOnFindings(validationStatusMessages);
    }

    @Override
    public Component getView() {
        return this;
    }

    @Override
    public void localize(FlowContext flowContext) {
    }

    /** The host whose settings the page works on (the interactive host of ORACLE_HOME when none is made yet). */
    public Host getHost() {
        Host host = InteractiveHost.getInstance();
        if (host == null) {
            host = InteractiveHost.getInstance(System.getProperty("ORACLE_HOME"),
                new CommandLineArguments(new String[0]));
            host.getCommonAttributes().setOracleHome(System.getProperty("ORACLE_HOME"));
        }
        return host;
    }

    private static int generation(FlowContext flowContext) {
        Object g = flowContext.getAttribute(INITIALIZE_ALL);
        return g == null ? 0 : (Integer) g;
    }

    /** Makes every page fill itself from the host's settings again when next shown (the settings changed). */
    public void setInitializeAll(FlowContext flowContext) {
        flowContext.setAttribute(INITIALIZE_ALL, generation(flowContext) + 1);
    }

    /** Passes the page's busy message to Application.showStatus (no status line shows it here). */
    public void showWaitMessage(String message) {
        oracle.install.commons.util.Application.showStatus(message);
    }

    /** The back end's messages. */
    public ResourceBundle getBackendMsgResourceBundle() {
        return oracle.sysman.assistants.dbca.backend.BackendResource.getBackendResource().getMessageResource();
    }

    /** The screens' strings. */
    public ResourceBundle getUIResourceBundle() {
        return UIResource.getUIResource().getResource();
    }

    /** The findings of the page's checks. */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }
    /**
     * Checks the fields as the user leaves them: the static method of the class is called with the
     * field's text; when it throws, the field shows the reason as its tool tip and a red border.
     */
    public void registerWithInlineValidator(final String className, final String methodName,
            javax.swing.text.JTextComponent... fields) {
        for (final javax.swing.text.JTextComponent field : fields) {
            final javax.swing.border.Border normal = field.getBorder();
            field.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusLost(java.awt.event.FocusEvent e) {
                    showCheck(field, normal,
                        () -> Class.forName(className).getMethod(methodName, String.class).invoke(null, field.getText()));
                }
            });
        }
    }

    /** A validator call made through reflection. */
    private interface ReflectiveCheck {
        void run() throws ReflectiveOperationException;
    }

    /**
     * Runs the check and shows its outcome on the field: when the validator throws, the reason as
     * the tool tip and a red border; otherwise no tool tip and the field's own border.
     */
    private static void showCheck(javax.swing.JComponent field, javax.swing.border.Border normal, ReflectiveCheck check) {
        String problem = null;
        try {
            check.run();
        } catch (java.lang.reflect.InvocationTargetException ex) {
            problem = ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage();
        } catch (ReflectiveOperationException ex) {
            problem = null;
        }
        field.setToolTipText(problem);
        field.setBorder(problem == null ? normal : javax.swing.BorderFactory.createLineBorder(java.awt.Color.RED));
    }

    /**
     * Checks one field (a text field or a spinner) with a validator object: it is made with the
     * given components (a public constructor taking them in order) and its method is called with
     * the field's text each time the field is left or, for a spinner, changed; when it throws, the
     * field shows the reason as its tool tip and a red border.
     */
    public void registerWithInlineValidator(final String className, final String methodName,
            final javax.swing.JComponent field, final javax.swing.JComponent[] constructorArgs) {
        final javax.swing.border.Border normal = field.getBorder();
        final Runnable check = () -> showCheck(field, normal, () -> {
            Object validator = null;
            for (java.lang.reflect.Constructor<?> c : Class.forName(className).getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                boolean fits = types.length == constructorArgs.length;
                for (int i = 0; fits && i < types.length; i++) {
                    fits = types[i].isInstance(constructorArgs[i]);
                }
                if (fits) {
                    validator = c.newInstance((Object[]) constructorArgs);
                    break;
                }
            }
            if (validator != null) {
                String text = field instanceof javax.swing.JSpinner
                    ? String.valueOf(((javax.swing.JSpinner) field).getValue())
                    : ((javax.swing.text.JTextComponent) field).getText();
                validator.getClass().getMethod(methodName, String.class).invoke(validator, text);
            }
        });
        if (field instanceof javax.swing.JSpinner) {
            ((javax.swing.JSpinner) field).addChangeListener(e -> check.run());
        } else {
            field.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusLost(java.awt.event.FocusEvent e) {
                    check.run();
                }
            });
        }
    }

    /**
     * Fills a component from a load that may take long (updateComponentAfterBackendLoad, run in the
     * background once the current event is handled, so what the caller sets meanwhile comes
     * first), showing the message until it ends. When it does not end within timeoutSeconds, it
     * is interrupted and cleanupTimeOutInterrupt and showTimeOutMessage are called.
     */
    public void showWaitMessageAndLoadComp(final Component component, String message, final int timeoutSeconds) {
        showWaitMessage(message);
        final Thread load = new Thread(() -> updateComponentAfterBackendLoad(component), "dbca-load");
        load.setDaemon(true);
        Thread watch = new Thread(() -> {
            try {
                javax.swing.SwingUtilities.invokeAndWait(load::start);
                load.join(timeoutSeconds * 1000L);
            } catch (InterruptedException | java.lang.reflect.InvocationTargetException e) {
                Thread.currentThread().interrupt();
            }
            oracle.install.commons.util.Application.hideStatus();
            if (load.isAlive()) {
                load.interrupt();
                javax.swing.SwingUtilities.invokeLater(() -> {
                    cleanupTimeOutInterrupt(component);
                    showTimeOutMessage(component);
                });
            }
        }, "dbca-load-watch");
        watch.setDaemon(true);
        watch.start();
    }

    /** Fills the component with what a long load gives (pages that use showWaitMessageAndLoadComp override this). */
    public void updateComponentAfterBackendLoad(Component component) {
    }

    /** Clears what a timed-out load of the component left. */
    public void cleanupTimeOutInterrupt(Component component) {
    }

    /** Tells the user the load of the component timed out. */
    public void showTimeOutMessage(Component component) {
    }

    private FlowContext flowContext;

    /** The flow context of the page's last event, or null before the first. */
    public FlowContext getFlowContext() {
        return flowContext;
    }
}
