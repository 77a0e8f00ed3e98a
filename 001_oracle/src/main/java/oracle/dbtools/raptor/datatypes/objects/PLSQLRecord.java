/*
 * The value of a PL/SQL record: its field values in the order of the components of its type.
 */
package oracle.dbtools.raptor.datatypes.objects;

import java.util.ArrayList;

import oracle.dbtools.raptor.datatypes.DataType;

public class PLSQLRecord extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;
    private final DataType dataType;

    public PLSQLRecord(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }
}
