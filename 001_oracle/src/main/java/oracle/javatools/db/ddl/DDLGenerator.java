/*
 * Makes the DDL (CREATE, ALTER, DROP statements) of a database type for model objects and their
 * differences; a descriptor gives the generator of its database type.
 */
package oracle.javatools.db.ddl;

/**
 * A DDL generator of one database type.
 */
public interface DDLGenerator {
}
