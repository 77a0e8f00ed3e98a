/*
 * The connection the data types work for (or only its class, when there is no live connection).
 */
package oracle.dbtools.raptor.datatypes;

import java.sql.Connection;

/**
 * Connection of the data types.
 */
public interface DataTypeConnectionProvider {
    /** @return the class of the connection, which picks the type providers */
    Class<? extends Connection> getDataTypeConnnectionClass();

    /** @return the connection, or null when only its class is known */
    Connection getConnection();
}
