/*
 * A change of a task descriptor: which property changed and its value before the change.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.EventObject;

/**
 * Event sent to {@link IRaptorTaskListener}s; its source is the task descriptor.
 */
public class RaptorTaskEvent extends EventObject {
    private final RaptorTaskDescriptor.PROPERTY _property;
    private final Object _oldValue;

    public RaptorTaskEvent(RaptorTaskDescriptor desc) {
        this(desc, null, null);
    }

    public RaptorTaskEvent(RaptorTaskDescriptor desc, RaptorTaskDescriptor.PROPERTY property, Object oldValue) {
        super(desc);
        _property = property;
        _oldValue = oldValue;
    }

    public RaptorTaskDescriptor getTaskDescriptor() {
        return (RaptorTaskDescriptor) getSource();
    }

    /** @return the property that changed, or null when not known */
    public RaptorTaskDescriptor.PROPERTY getPropertyChanged() {
        return _property;
    }

    public Object getOldValue() {
        return _oldValue;
    }
}
