/*
 * Stand-in for the IDE's oracle.ide.marshal.xml.ObjectWrapper: holds the object a converter writes
 * out or sets the object it read.
 */
package oracle.ide.marshal.xml;

/**
 * The object a converter works on.
 */
public class ObjectWrapper {
    private Object _object;

    public ObjectWrapper(Object object) {
        _object = object;
    }

    public Object getObject() {
        return _object;
    }

    public void setObject(Object object) {
        _object = object;
    }
}
