/*
 * Binds one DataTypeFactory to one DataTypeConnectionProvider as an immutable pair. The factory
 * creates and caches these pairs per provider. Equality compares both members with a null-tolerant
 * check, so two separately built contexts holding equal providers and equal factories compare
 * equal.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * A <code>DataTypeContext</code> represents the binding of a <code>DataTypeFactory</code> with a <code>DataTypeConnectionProvider</code>.
 */
public class DataTypeContext {
    //
    // Members
    //
	protected final DataTypeFactory 				factory;
    protected final DataTypeConnectionProvider          	connectionProvider;
 
    //
    // Construction
    //
    
    /**
	 * Construct a <code>DataTypeContext</code> instance bound to the supplied <code>DataTypeFactory</code>
     * and <code>DataTypeConnectionProvider</code>.
     */
    DataTypeContext(DataTypeFactory factory, DataTypeConnectionProvider connectionProvider) {
		// The constructor has package access, so contexts are created inside this package, as
		// DataTypeFactory.builDataTypeContext does; either argument may be null, which equals
		// handles.
		this.factory = factory;
    	this.connectionProvider = connectionProvider;
    }

    //
    // API
    //

    /**
	 * Get the <code>DataTypeFactory</code> this <code>DataTypeContext</code> is bound to.
     * @return the data type factory
	 * @see DataTypeFactory
     */
	public DataTypeFactory getDataTypeFactory() {
		return factory;
    }
    
    /**
	 * Get the <code>DataTypeConnectionProvider</code> this <code>DataTypeContext</code> is bound to.
	 * @return the datatype connection provider
     * @see DataTypeConnectionProvider
     */
    public DataTypeConnectionProvider getDataTypeConnectionProvider() {
        return this.connectionProvider;
    }
    
	/**
	 * Compares this {@link DataTypeContext} to the specified <code>Object</code>.  The {@link DataTypeContext} and
	 * <code>Object</code> are equal if they are the same object or if the two objects have the same
	 * <code>DataTypeConnectionProvider</code> and <code>DataTypeFactory</code>.
     *
	 * @param  obj  the object to which this object is compared.
     * @return <tt>true</tt>   if this object is equal to the object parameter.
     *         <tt>false</tt>  otherwise.
	 */
    @Override
	public boolean equals(Object obj) { 
    	boolean isEqual = this == obj;
    	
		// instanceof is false for null, so equals(null) returns false; subclasses of
		// DataTypeContext are accepted as candidates.
		if (!isEqual && obj instanceof DataTypeContext) {
			DataTypeContext objContext = (DataTypeContext) obj;
			
			// Both members must match; the provider is compared first, and the && skips the
			// factory comparison when the providers already differ.
			isEqual = areEquals(this.connectionProvider, objContext.connectionProvider) && areEquals(this.factory, objContext.factory);
		}
		
		return isEqual;
    }

	/**
	 * Returns a hash code built from the <code>DataTypeConnectionProvider</code> and <code>DataTypeFactory</code>,
	 * consistent with {@link #equals(Object)}.
	 *
	 * @return the hash code for this object.
	 */
    @Override
	public int hashCode() {
		int hash = (this.connectionProvider != null) ? this.connectionProvider.hashCode() : 0;
		return 31 * hash + ((this.factory != null) ? this.factory.hashCode() : 0);
	}

	private static boolean areEquals(Object obj1, Object obj2) {
		// Two nulls or the same reference give true, exactly one null gives false, and otherwise
		// the result comes from obj1.equals(obj2).
		return obj1 == obj2 || (obj1 != null && obj2 != null && obj1.equals(obj2));
	}
}
