/*
 * What the bindings of one call share: the connection's type provider, the bind tokens handed out
 * in turn, and the JDBC position each token ends up at in the finished block.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Shared state of the bindings of one call.
 */
public interface BindContext {
    DataTypeConnectionProvider getDataTypeConnectionProvider();

    /** @return a new bind token, e.g. ":B3" */
    String nextBindToken();

    /** @return the JDBC position of token in the block */
    int remapPosition(String token);
}
