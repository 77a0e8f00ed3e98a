/*
 * A parameter (or the result) of the procedure or function a block calls.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * A call parameter.
 */
public interface DataParameter extends DataBinding {
}
