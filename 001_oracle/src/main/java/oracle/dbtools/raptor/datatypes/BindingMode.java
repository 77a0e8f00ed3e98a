/*
 * How a value is passed to a PL/SQL call: in, out, in and out, or as the function result (which
 * binds like an out value).
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Direction of a bound value.
 */
public enum BindingMode {
    IN, OUT, IN_OUT, RETURN;

    /** @return OUT for a function result, else this mode */
    public BindingMode getEffectiveMode() {
        return this == RETURN ? OUT : this;
    }

    /** @return true when a value is sent to the database */
    public boolean isInput() {
        return this == IN || this == IN_OUT;
    }

    /** @return true when a value comes back from the database */
    public boolean isOutput() {
        return this != IN;
    }
}
