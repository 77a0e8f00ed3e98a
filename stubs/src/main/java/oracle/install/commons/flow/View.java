/*
 * Stand-in for the installer flow framework's page contract (oracle.install.commons.flow): one
 * page of a flow, shown by the flow host, told of flow events and asked to store its input.
 */
package oracle.install.commons.flow;

import java.awt.Component;

import oracle.install.commons.flow.validation.ValidationException;

/** A page of a flow. */
public interface View {
    /** Called by the host for each flow event on this page. */
    void onEvent(FlowContext flowContext, EventType eventType);

    /** Stores the page's input in the flow's beans; may reject it. */
    void processInput(FlowContext flowContext) throws ValidationException;

    /** Checks the page once its input is stored (after processInput); may reject it. */
    default void validate(FlowContext flowContext) throws ValidationException {
    }

    /** The component the host shows. */
    Component getView();

    /** Sets the page's texts. */
    void localize(FlowContext flowContext);
}
