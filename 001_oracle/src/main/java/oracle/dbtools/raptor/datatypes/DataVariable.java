/*
 * A variable of the call block, such as one field of a record parameter.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * A block variable.
 */
public interface DataVariable extends DataBinding {
}
