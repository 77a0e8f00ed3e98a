/*
 * Binds a record parameter by splitting it into one split-mode sub-binding per component of the
 * record type. customBuilder must run first: it creates the sub-bindings and adds their block
 * builders in type-component order. The value-bind, report and output methods then walk the
 * sub-bindings in that same order, pairing each one with the matching component of the value. The
 * record itself only adds its declaration and its call wrapper or named argument to the block.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.BindingStyle;
import oracle.dbtools.raptor.datatypes.CallableBinding;
import oracle.dbtools.raptor.datatypes.CallableBindingSplitMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataParameter;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.DataVariable;
import oracle.dbtools.raptor.datatypes.NamedValue;
import oracle.dbtools.raptor.datatypes.PLSQLBlockComponent;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.impl.CallableBindingImpl;
import oracle.dbtools.raptor.datatypes.objects.PLSQLRecord;

public class CallableBindingRECORD<P extends DataBinding> extends CallableBindingImpl<P> implements CallableBindingSplitMode<P>
{
	/**
	 * Used to create each field's binding and to get the connection provider when the output
	 * record is rebuilt.
	 */
	protected BindContext context;
    /**
     * Null until setCallableStatement is called; every sub-binding is bound against this
     * statement.
     */
    private CallableStatement stmt=null;
	/**
	 * Null until customBuilder fills it, so the bind, report and output methods need the builder
	 * step first.
	 */
	private List<CallableBindingSplitMode<DataVariable>> subBindings;
	
	public CallableBindingRECORD( BindContext context, P param)
	{
		super(param);
		this.context = context;
	}

	@Override
    public void setByNameBindToken(String bindToken) {}

	@Override
    public String getByNameBindToken() {
	    return null;
	}
	
	@Override
    public void setByPositionBindToken(String bindToken) {}
	
	@Override
    public String getByPositionBindToken() {
	    return null;
	}


    /**
     * The record has no placeholder of its own, so its style is CUSTOM and its tokens are null;
     * the field bindings carry the real tokens.
     */
    @Override
    public BindingStyle getBindingStyle( BindingMode mode) {
        return BindingStyle.CUSTOM;
    }
    
    @Override
    public String getBindToken( BindingMode mode) {
        return null;
    }
    
    public CallableStatement getCallableStatement()
	{
		return stmt;
	}
	
	protected void setCallableStatement( CallableStatement stmt)
	{
        this.stmt = stmt;
	}

	protected void customBind( DataValue value) throws SQLException
	{
		// Components are matched to sub-bindings by position. If the value has fewer components
		// than the type, next() throws NoSuchElementException.
		List<DataValue> subComponents = value.getComponents();
		Iterator<DataValue> subComponentsIter = subComponents.iterator();
		for (CallableBindingSplitMode<DataVariable> binding : subBindings)
		{
			binding.bind( stmt, subComponentsIter.next());
		}		
	}
	
	/**
	 * Nothing to bind at the record level, because each field is bound through its own
	 * sub-binding.
	 */
	protected void customBindIN( DataValue value) throws SQLException
	{
	    //do nothing
	}

	@Override
    protected void customBind() throws SQLException
	{
		for (CallableBindingSplitMode<DataVariable> binding : subBindings)
		{
			binding.bind( stmt);
		}		
	}

	protected void customBindOUT() throws SQLException
	{
	    // do nothing
	}

	public void customReportBinding(StringBuilder buffer, String nullToken, DataValue value)
	{
		List<DataValue> subComponents = value.getComponents();
		Iterator<DataValue> subComponentsIter = subComponents.iterator();
		for (CallableBindingSplitMode<DataVariable> binding : subBindings)
		{
			binding.reportBinding( buffer, nullToken, subComponentsIter.next());
		}
	}
	
	public PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder)
	{
		subBindings = new LinkedList<CallableBindingSplitMode<DataVariable>>();
		// An unnamed parameter, such as a function result, is referred to as "<RETURN>" in quotes.
		// For example, parameter P with components A and B gives the fields P.A and P.B.
		String name = (getParameter().getName() == null) ? "\"<RETURN>\"" : getParameter().getName();
		DataType datatype = param.getDataType();
		List<NamedValue<DataType>> components = datatype.getTypeComponents();
		for (NamedValue<DataType> typeComponent : components)
		{
			String componentName = name + "." + typeComponent.getName();
			DataType componentDataType = typeComponent.getValue(); 
			// Each field variable shares the record's binding mode, so an OUT record yields OUT
			// fields.
			DataVariable field = datatype.getDataTypeFactory().getDataVariable(componentName, componentDataType, mode);
			CallableBinding<DataVariable> fieldbinding = componentDataType.getBind(context, field);
			CallableBindingSplitMode<DataVariable> splitBinding = fieldbinding.getSplitModeBinding();
			PLSQLBoundBlockBuilder fieldBuilder = splitBinding.getBuilder();
			builder.addBuilder(fieldBuilder);
			subBindings.add(splitBinding);
		}
		if ( param instanceof DataParameter )
		{
			// A return value becomes "P := " before the call; any other mode becomes the named
			// argument "P=>P".
			switch( mode)
			{
			case RETURN:
				builder.addComponent(PLSQLBlockComponent.PreCallWrapper, name + " := ");
				break;
			default:
				builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>" + name);
				break;
			}
			// Declares the record variable with its constrained type string, so the field bindings
			// can address P.A and P.B.
			builder.addComponent(PLSQLBlockComponent.DataDecls, name + " " + datatype.getConstrainedDataTypeString() + ";");
		}
		return builder;
	}
	
	@Override
	protected DataValue customOutput() throws SQLException
	{
		// Built once from the field outputs and then cached, so later calls return the same value.
		if (outputValue == null)
		{
			PLSQLRecord record = new PLSQLRecord( getDataType());
			for (CallableBindingSplitMode<DataVariable> binding : subBindings)
			{
				DataValue dataValue = binding.getOutput();
				// Each field's typed value is added in component order, which rebuilds the record
				// with the type's layout.
				record.add( dataValue.getTypedValue( context.getDataTypeConnectionProvider(), ValueType.DEFAULT)); 
			}
			outputValue = dataType.getDataValue(record);
		}
		return outputValue;
	}

	@Override
	protected CallableBindingSplitMode<P> customSplitModeBinding()
	{
		return this;
	}
}
