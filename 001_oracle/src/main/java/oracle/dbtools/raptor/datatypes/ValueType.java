/*
 * The forms a value can be asked for in: the data type's own Java form (DEFAULT), the plain JDBC
 * form, or the driver's datum form.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Form of a typed value.
 */
public enum ValueType {
    DEFAULT, JDBC, DATUM
}
