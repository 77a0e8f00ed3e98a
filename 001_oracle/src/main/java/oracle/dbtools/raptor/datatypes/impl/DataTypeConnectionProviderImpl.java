/*
 * Wraps a connection, or only a connection class when there is no connection, for the data types.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.sql.Connection;

import oracle.dbtools.raptor.datatypes.DataTypeConnectionProvider;

/**
 * Two providers are equal when they wrap the same connection object, or when neither has a
 * connection and both hold the same class object. hashCode follows the same split, so providers
 * can serve as map keys.
 */
public class DataTypeConnectionProviderImpl<C extends Connection> implements DataTypeConnectionProvider {
    private final Class<? extends Connection> connectionClass;
    private final C connection;

    /**
     * Class-only form: getConnection returns null.
     */
    public DataTypeConnectionProviderImpl(Class<? extends Connection> connectionClass) {
        this.connectionClass = connectionClass;
        this.connection = null;
    }

    public DataTypeConnectionProviderImpl(C connection) {
        // The class is the runtime class of the connection object, not the Connection interface.
        this.connectionClass = connection.getClass();
        this.connection = connection;
    }

    public Class<? extends Connection> getDataTypeConnnectionClass() {
        return connectionClass;
    }

    public C getConnection() {
        return connection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataTypeConnectionProviderImpl)) {
            return false;
        }
        DataTypeConnectionProviderImpl<?> p = (DataTypeConnectionProviderImpl<?>) o;
        return connection != null ? connection == p.connection : p.connection == null && connectionClass == p.connectionClass;
    }

    @Override
    public int hashCode() {
        return connection != null ? System.identityHashCode(connection) : connectionClass.hashCode();
    }
}
