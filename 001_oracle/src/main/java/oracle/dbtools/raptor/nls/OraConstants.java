/*
 * Constants shared by the NLS date and timestamp formats.
 */
package oracle.dbtools.raptor.nls;

/**
 * Constants of the NLS formats.
 */
public interface OraConstants {
}
