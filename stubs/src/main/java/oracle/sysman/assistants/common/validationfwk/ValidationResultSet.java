/*
 * Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk):
 * the outcome of one check: its status (SUCCESS until a check sets FAILED_WARNING, FAILED_ERROR, FAILED_FATAL, ...)
 * and messages. A message given by id is looked up in the result's message bundle when it holds
 * the id, and its {0}... places are filled with the parameters; otherwise the text is kept.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/** A check's outcome. */
public class ValidationResultSet {
    private final ValidationTask task;
    private String status = "SUCCESS";
    private ResourceBundle bundle;
    private String description;
    private final List<ValidationMessage> messages = new ArrayList<>();

    /** An outcome of no single task (a group's row). */
    public ValidationResultSet() {
        this(null);
    }

    /** The outcome of a task; its bundle is the task's. */
    public ValidationResultSet(ValidationTask task) {
        this.task = task;
        this.bundle = task == null ? null : task.getMessageBundle();
    }

    /** The status. */
    public String getStatus() {
        return status;
    }

    /** Sets the status. */
    public void setStatus(String status) {
        this.status = status;
    }

    /** The bundle message ids are looked up in (null: ids are texts). */
    public ResourceBundle getMessageBundle() {
        return bundle;
    }

    /** Sets the bundle. */
    public void setMessageBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /** The check's short description. */
    public String getValidationDescription() {
        return description != null ? description : task == null ? null : task.getTaskDescription();
    }

    /** Sets the short description. */
    public void setValidationDescription(String description) {
        this.description = description;
    }

    /** Adds a message by id or text. */
    public void addValidationMsg(String severity, String idOrText) {
        addValidationMsg(severity, idOrText, null);
    }

    /** Adds a message by id or text with parameters. */
    public void addValidationMsg(String severity, String idOrText, String[] params) {
        String text = idOrText;
        if (bundle != null && idOrText != null && bundle.containsKey(idOrText)) {
            text = bundle.getString(idOrText);
        }
        if (params != null && params.length > 0 && text != null) {
            text = MessageFormat.format(text, (Object[]) params);
        }
        ValidationMessage vm = new ValidationMessage(severity, text);
        vm.setMessageID(idOrText);
        messages.add(vm);
    }

    /** Replaces the messages. */
    public void setValidationMsgs(java.util.ArrayList<ValidationMessage> list) {
        messages.clear();
        messages.addAll(list);
    }

    /** The messages, as a list the caller may keep. */
    public java.util.ArrayList<ValidationMessage> getValidationMsgs() {
        return new java.util.ArrayList<>(messages);
    }

    /** The messages. */
    public List<ValidationMessage> getValidationMessages() {
        return messages;
    }

    private String taskID;

    /** The id of the task that gave this outcome. */
    public String getTaskID() {
        return taskID;
    }

    /** Sets the task id. */
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    private boolean fixable;
    private String fixupStage;
    private final java.util.ArrayList<FixupDetail> fixupDetails = new java.util.ArrayList<>();

    /** Whether the finding can be fixed by the assistant. */
    public boolean isFixable() {
        return fixable;
    }

    /** Sets whether the finding can be fixed. */
    public void setFixable(boolean fixable) {
        this.fixable = fixable;
    }

    /** When the fix runs (VALIDATION, PREUPGRADE, POSTUPGRADE), or null. */
    public String getFixupStage() {
        return fixupStage;
    }

    /** Sets when the fix runs. */
    public void setFixupStage(String fixupStage) {
        this.fixupStage = fixupStage;
    }

    /** The fixes run for this outcome. */
    public java.util.ArrayList<FixupDetail> getFixupDetails() {
        return fixupDetails;
    }

    @Override
    public String toString() {
        return getValidationDescription() + ": " + status + " " + messages;
    }
}
