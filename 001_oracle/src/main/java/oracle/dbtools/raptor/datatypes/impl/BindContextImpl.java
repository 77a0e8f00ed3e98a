/*
 * Hands out the bind tokens :B1, :B2, ... of one call and maps a token to its JDBC position: the
 * order in which the tokens first appear in the finished block text, or the order they were handed
 * out while no block text is set.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataTypeConnectionProvider;

public class BindContextImpl implements BindContext {
    private final DataTypeConnectionProvider connectionProvider;
    private final List<String> issued = new ArrayList<String>();
    private List<String> order;

    public BindContextImpl(DataTypeConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    public DataTypeConnectionProvider getDataTypeConnectionProvider() {
        return connectionProvider;
    }

    public synchronized String nextBindToken() {
        String token = ":B" + (issued.size() + 1);
        issued.add(token);
        return token;
    }

    public synchronized int remapPosition(String token) {
        List<String> o = order != null ? order : issued;
        int i = o.indexOf(token);
        if (i < 0) {
            throw new IllegalArgumentException(token);
        }
        return i + 1;
    }
}
