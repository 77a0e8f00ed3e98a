/*
 * Binds PL/SQL index-by tables with the Oracle index-table calls, always by position, because the
 * parent fixes the style to POSITION. The element SQL type and maximum length come from the first
 * type component of the data type.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.SQLException;
import java.util.List;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.NamedValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.jdbc.OracleCallableStatement;

/**
 * Index_Table (PLSQL_TABLE) type
 *
 * @param <P> Type of the parameter binding
 */
public class CallableBindingIndexTABLE<P extends DataBinding> extends CallableBindingDatum<P> 
{
    
    public CallableBindingIndexTABLE(BindContext context, P param)
    {
        super(context, param);
    }
    
    @Override
    protected void customBindIN(DataValue value, int pos) throws SQLException
    {
        inputValue = value;
        // The value must not be null, and its JDBC form must be an Object[] array.
        Object[] typedValue = (Object[])value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.JDBC);
        List<NamedValue<DataType>> typeComponents = dataType.getTypeComponents();
        // The element type is taken from the first type component, so the data type must list at
        // least one component.
        DataType typeComponent = typeComponents.get(0).getValue();
        int elemSqlType = typeComponent.getSqlDataType(ValueType.JDBC);
        Integer elemDataLength = typeComponent.getTypeMetadata().get_data_length();
        // When the element has no recorded data length, 0 is passed as the maximum element length.
        int elemMaxLen = (elemDataLength != null) ? elemDataLength : 0;
        // The array length is both the capacity and the number of elements. For example, three
        // elements bind with a maximum of 3 and a count of 3.
        getCallableStatement().setPlsqlIndexTable(pos, typedValue, typedValue.length, 
                typedValue.length, elemSqlType, elemMaxLen);
    }
    
    @Override
    protected void customBindOUT(String bindToken) throws SQLException 
    {
        List<NamedValue<DataType>> typeComponents = dataType.getTypeComponents();
        DataType typeComponent = typeComponents.get(0).getValue();
        int elemSqlType = typeComponent.getSqlDataType(ValueType.JDBC);
        Integer elemDataLength = typeComponent.getTypeMetadata().get_data_length();
        int elemMaxLen = (elemDataLength != null) ? elemDataLength : 0;
        // OUT tables are registered with room for at most 1000 elements, using the same element
        // type and length rules as for input.
        getCallableStatement().registerIndexTableOutParameter(context.remapPosition(bindToken), 1000, elemSqlType, elemMaxLen);        
    }
    
    @Override
    protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
    {
        // The driver returns the table as an array, and the data type converts it into a value.
        Object result = stmt.getPlsqlIndexTable(pos);
        return dataType.getDataValue(result);
    }


}
