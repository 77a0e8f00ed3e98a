/*
 * Stand-in for the installer flow framework's flow context (oracle.install.commons.flow): holds the
 * flow's settings beans (one per class, made on first use), named attributes, the flow control
 * and the direction of the last move.
 */
package oracle.install.commons.flow;

import java.util.HashMap;
import java.util.Map;

/** State shared by the pages of one flow. */
public class FlowContext {
    private final Map<Class<?>, Object> beans = new HashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private final FlowControl flowControl = new FlowControl();
    private FlowDirection flowDirection = FlowDirection.FORWARD;

    /** Returns the flow's bean of the given class, made with its no-argument constructor on first use. */
    public synchronized <T> T getBean(Class<T> type) {
        Object bean = beans.get(type);
        if (bean == null) {
            try {
                bean = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make bean " + type.getName(), e);
            }
            beans.put(type, bean);
        }
        return type.cast(bean);
    }

    /** The beans made so far, by class. */
    public synchronized Map<Class<?>, Object> beans() {
        return new HashMap<>(beans);
    }

    /** Returns a named attribute or null. */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /** Sets a named attribute. */
    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /** The flow control. */
    public FlowControl getFlowControl() {
        return flowControl;
    }

    private Vertex currentVertex;

    /** A vertex of the flow's graph: it holds a State. */
    public static class Vertex {
        private final State value;

        /** A vertex holding a state. */
        public Vertex(State value) {
            this.value = value;
        }

        /** The state. */
        public State getValue() {
            return value;
        }
    }

    /** The vertex of the page being shown, or null. */
    public Vertex getCurrentVertex() {
        return currentVertex;
    }

    /** Records the state of the page being shown (the flow hosts call it). */
    public void setCurrentState(State state) {
        currentVertex = state == null ? null : new Vertex(state);
    }

    /** Records the page being shown: its state is named by its @ViewDef id, else its class name. */
    public void setCurrentView(View view) {
        oracle.install.commons.flow.annotation.ViewDef def =
            view.getClass().getAnnotation(oracle.install.commons.flow.annotation.ViewDef.class);
        setCurrentState(new State(def != null ? def.id() : view.getClass().getSimpleName()));
    }

    /** Direction of the last move. */
    public FlowDirection getFlowDirection() {
        return flowDirection;
    }

    /** Sets the direction of the move under way. */
    public void setFlowDirection(FlowDirection direction) {
        this.flowDirection = direction;
    }
}
