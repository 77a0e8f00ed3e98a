/*
 * How a binding reaches its bind variable: by position, by name, or by its own means (a record
 * binds each of its fields).
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Bind style of a binding.
 */
public enum BindingStyle {
    POSITION, NAME, CUSTOM
}
