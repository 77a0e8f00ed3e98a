/*
 * Acts as a single shared factory that turns a Connection into a connection provider, a provider
 * into a DataTypeContext, and a context plus TypeMetadata into a DataType, caching each step.
 * Every Connection overload first resolves the provider and then calls the provider overload, so
 * the three caches are consulted in that order. Each cache is a WeakHashMap whose values are
 * SoftReferences, so entries disappear when a key becomes unreachable elsewhere or when memory is
 * short, and all cache access runs in synchronized instance methods. The DataType itself comes
 * from a chain of DataTypeProvider objects chosen by connection class: Oracle connections start at
 * the PL/SQL factory, then the SQL factory, then the UnsupportedDataProvider, while other JDBC
 * connections start directly at the UnsupportedDataProvider.
 */
package oracle.dbtools.raptor.datatypes;

import java.lang.ref.SoftReference;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.datatypes.impl.AbstractDataTypeFactoryImpl;
import oracle.dbtools.raptor.datatypes.impl.BindContextImpl;
import oracle.dbtools.raptor.datatypes.impl.DataParameterImpl;
import oracle.dbtools.raptor.datatypes.impl.DataTypeConnectionProviderImpl;
import oracle.dbtools.raptor.datatypes.impl.DataVariableImpl;
import oracle.dbtools.raptor.datatypes.oracle.plsql.OraclePLSQLDataTypeFactory;
import oracle.dbtools.raptor.datatypes.oracle.sql.OracleSQLDataTypeFactory;
import oracle.jdbc.OracleConnection;

/**
 * Factory used to obtain <code>DataType</code> instances given a <code>TypeMetadata</code> instance.
 * DataTypeFactory caches the <code>DataType</code> instances per <code>DataTypeContext</code> and
 * <code>TypeMetadata</code> combination.
 */
public class DataTypeFactory {

	//
	// Unsupported data provider
	//
	private class UnsupportedDataProvider extends AbstractDataTypeFactoryImpl {
		/**
		 * Passes the next provider and an empty HashMap to AbstractDataTypeFactoryImpl; the only
		 * instance is built with a null next, so it is the last link of every chain.
		 */
		protected UnsupportedDataProvider(DataTypeProvider next) {
			super(next,
				  new HashMap<>());
		}
	}

	//
	// Members
	//
	private static DataTypeFactory				instance						= null;
	
	/**
	 * These chain heads are built lazily by the getters at the end of the class;
	 * nativeJDBCProviderChain becomes the same object as unsupportedDataProvider, and
	 * allProviderChain the same object as oracleProviderChain.
	 */
	private DataTypeProvider					unsupportedDataProvider			= null;
	private DataTypeProvider					nativeJDBCProviderChain			= null;
	private DataTypeProvider 					oracleProviderChain				= null;
	private DataTypeProvider 					allProviderChain				= null;
	
	/**
	 * Weak keys let an entry drop once its Connection is no longer referenced elsewhere, and the
	 * soft value lets the provider be reclaimed under memory pressure; a cleared reference is
	 * treated as a miss and rebuilt.
	 */
	private Map<Connection, SoftReference<DataTypeConnectionProvider>>	connectionProviderCache; 
	private Map<DataTypeConnectionProvider, SoftReference<DataTypeContext>>	contextCache;
	/**
	 * Two levels: the outer map is keyed by context, and each inner map by TypeMetadata, so
	 * identical metadata can map to different DataTypes under different contexts.
	 */
	private Map<DataTypeContext, Map<TypeMetadata, SoftReference<DataType>>> 	dataTypeCache;
	
	/**
	 * creates counts new cache entries, including new inner maps; reuses counts cache hits; frees
	 * counts entries removed by doCleanupCache.
	 */
	private int									creates							= 0;
	private int									frees							= 0;
	private int									reuses							= 0;
	
	private Timer timer;

	/**
	 * Constructor
	 */
	protected DataTypeFactory() {
		// WeakHashMap finds keys by equals and hashCode, so lookups depend on how Connection,
		// provider and context implement them.
		this.connectionProviderCache = new WeakHashMap<Connection, SoftReference<DataTypeConnectionProvider>>();
		this.contextCache = new WeakHashMap<DataTypeConnectionProvider, SoftReference<DataTypeContext>>();
		this.dataTypeCache = new WeakHashMap<DataTypeContext, Map<TypeMetadata, SoftReference<DataType>>>();
		
	}
		
	//
	// Factory API
	//
	
	/**
	 * @return the current implementation of the <code>DataTypeFactory</code>
	 */
	synchronized public static DataTypeFactory getInstance() {
		// getInstance is synchronized on the class, so concurrent first calls still create exactly
		// one instance.
		if (instance == null) {
			instance = new DataTypeFactory();
		}
		
		return instance;
	}
	
	/**  
	 * @param context - <code>DataTypeContext</code> to obtain the <code>DataType</code> from.
	 * @param typeMetadata - Metadata describing interface for which we require a <code>DataType</code>
	 * @return a <code>DataType</code> that implements the supplied metatata interface.
	 */
	public DataType 						getDataType(DataTypeContext context, 
														TypeMetadata typeMetadata)
	{
		// makeDataType checks the cache before asking the provider chain, so the same context and
		// metadata normally return the same DataType object.
		return this.makeDataType(context, typeMetadata);
	}
	
	/**  
	 * @param connectionProvider - <code>DataTypeConnectionProvider</code> to obtain the <code>DataType</code> from.
	 * @param typeMetadata - Metadata describing interface for which we require a <code>DataType</code>
	 * @return a <code>DataType</code> that implements the supplied metatata interface obtained via the default context.
	 */
	public DataType 						getDataType(DataTypeConnectionProvider connectionProvider, 
														TypeMetadata 				typeMetadata)
	{
		// The context comes from contextCache, so repeated calls with one provider share one
		// context and therefore one inner DataType map.
		return this.getDataType(this.getDataTypeContext(connectionProvider), typeMetadata);
	}
	
	/**  
	 * @param connection - <code>Connection</code> to obtain the <code>DataType</code> from.
	 * @param typeMetadata - Metadata describing interface for which we require a <code>DataType</code>
	 * @return a <code>DataType</code> that implements the supplied metatata interface obtained via the default context.
	 */
	public DataType 						getDataType(Connection connection,
														TypeMetadata typeMetadata)
	{
		return this.getDataType(this.getDataTypeConnectionProvider(connection), typeMetadata);
	}
	
	/**
	 * @param typeMetadata - metadata of the data type
	 * @return true iff this type metadata represents a data type supported by this factory.
	 */
	public boolean							isSupportedType(DataTypeConnectionProvider connectionProvider, TypeMetadata typeMetadata)
	{
		 try {
			 // A null DataType and any exception raised while resolving one both give false;
			 // exceptions are logged at WARNING instead of being thrown to the caller.
			 DataType datatype = this.getDataType(connectionProvider, typeMetadata);
			 
			 return ((datatype != null) && datatype.isSupported());
		 } catch (Exception e) {
		      Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
		      
		      return false;
		 }
	}
	
	/**
	 * @param typeMetadata - metadata of the data type
	 * @return true iff this type metadata represents a data type supported by this factory.
	 */
	public boolean							isSupportedType(Connection connection,
															TypeMetadata typeMetadata)
	{
		return this.isSupportedType(this.getDataTypeConnectionProvider(connection), typeMetadata);
	}
	
	
	/**
	 * @param oracleType - Oracle type code
	 * @return true iff this type code represents a data type supported by this factory.
	 */
	public boolean							isSupportedType(DataTypeConnectionProvider connectionProvider,
															Integer oracleType)
	{
		try {
			// Metadata resolution runs inside the try, so a type code that makes the chain throw
			// yields false rather than an exception.
			TypeMetadata typeMetadata = this.getTypeMetadata(connectionProvider, oracleType);
		 
			return this.isSupportedType(connectionProvider, typeMetadata);
		} catch (Exception e) {
		      Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
		      
		      return false;
		}
	}
	
	/**
	 * @param oracleType - Oracle type code
	 * @return true iff this type code represents a data type supported by this factory.
	 */
	public boolean							isSupportedType(Connection connection,
															Integer oracleType)
	{
		return this.isSupportedType(this.getDataTypeConnectionProvider(connection), oracleType);
	}
	
	
	/**
	 * @param oracleType - Oracle type code
	 * @param descriptor - Object describing the parameterization of the type
	 * @return true iff this type code and descriptor represent a data type supported by this factory.
	 */
	public boolean							isSupportedType(DataTypeConnectionProvider connectionProvider,
															Integer oracleType, 
															Object descriptor)
	{
		try {
			// Unlike the overload above, this path also creates or reuses a context, because the
			// descriptor-based lookup on the chain takes one.
			TypeMetadata typeMetadata = this.getTypeMetadata(connectionProvider, oracleType, descriptor);
		 
			return this.isSupportedType(connectionProvider, typeMetadata);
		} catch (Exception e) {
		      Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
		      
		      return false;
		}
	}
	
	/**
	 * @param oracleType - Oracle type code
	 * @param descriptor - Object describing the parameterization of the type
	 * @return true iff this type code and descriptor represent a data type supported by this factory.
	 */
	public boolean							isSupportedType(Connection connection,
															Integer oracleType, 
															Object descriptor)
	{
		return this.isSupportedType(this.getDataTypeConnectionProvider(connection), oracleType, descriptor);
	}
	
	
	/**
	 * @param connectionClass 
	 * @return all of the SQL datataype names supported by this factory for the supplied connection class
	 */
	public Set<String>						getSupportedTypes(Class<? extends Connection> connectionClass)
	{
		// Supported types depend only on the connection class, so no cache entry is created or
		// touched.
		return this.getProviderChain(connectionClass)
				    .getSupportedTypes();
	}
	
	/**
	 * @param connectionProvider
	 * @return all of the SQL datataype names supported by this factory
	 */
	public Set<String>						getSupportedTypes(DataTypeConnectionProvider connectionProvider)
	{
		// getDataTypeConnnectionClass decides which chain answers; the provider must not be null.
		return this.getSupportedTypes(connectionProvider.getDataTypeConnnectionClass());
	}
	
	/**
	 * @param connection
	 * @return all of the SQL datataype names supported by this factory
	 */
	public Set<String>						getSupportedTypes(Connection connection)
	{
		// Calling getClass on a null connection throws NullPointerException, unlike the DataType
		// overloads, which accept null through the provider cache.
		return this.getSupportedTypes(connection.getClass());
	}
	
	/**
	 * @param connectionClass
	 * @return all of the SQL type codes supported by this factory
	 */
	public Set<Integer>					    getSupportedSQLTypes(Class<? extends Connection> connectionClass)
	{
		return this.getProviderChain(connectionClass)
				   .getSupportedSQLTypes();
	}
	
	/**
	 * @param connectionProvider
	 * @return all of the SQL type codes supported by this factory
	 */
	public Set<Integer>						getSupportedSQLTypes(DataTypeConnectionProvider connectionProvider)
	{
		return this.getSupportedSQLTypes(connectionProvider.getDataTypeConnnectionClass());
	}
	
	/**
	 * @param connection
	 * @return all of the SQL type codes supported by this factory
	 */
	public Set<Integer>						getSupportedSQLTypes(Connection connection)
	{
		return this.getSupportedSQLTypes(connection.getClass());
	}
	
	
	/**
	 * @param connectionClass
	 * @return all of the supported SQL datatype names supported by this factory mapped to their {@link TypeMetadata} representation
	 */
	public Map<String, TypeMetadata>getSupportedTypeMetadata(Class<? extends Connection> connectionClass)
	{
		return this.getProviderChain(connectionClass)
				   .getSupportedTypeMetadata();
	}
	
	/**
	 * @param connectionProvider
	 * @return all of the supported SQL datatype names supported by this factory mapped to their {@link TypeMetadata} representation
	 */
	public Map<String, TypeMetadata>getSupportedTypeMetadata(DataTypeConnectionProvider connectionProvider)
	{
		return this.getSupportedTypeMetadata(connectionProvider.getDataTypeConnnectionClass());
	}
	
	/**
	 * @param connection
	 * @return all of the supported SQL datatype names supported by this factory mapped to their {@link TypeMetadata} representation
	 */
	public Map<String, TypeMetadata>getSupportedTypeMetadata(Connection connection)
	{
		return this.getSupportedTypeMetadata(connection.getClass());
	}
	
	
	/**
	 * @return all of the SQL datataype names supported by this factory
	 */
	public Set<String>						getAllSupportedTypes()
	{
		// The "all" chain is the Oracle chain object, so this returns whatever the Oracle chain
		// reports.
		return this.getAllProviderChain()
				   .getSupportedTypes();
	}
	
	/**
	 * @return all of the SQL type codes supported by this factory
	 */
	public Set<Integer> getAllSupportedSQLTypes()
	{
		return this.getAllProviderChain()
				   .getSupportedSQLTypes();
	}
	
	public TypeMetadata						getTypeMetadata(Map<TypeMetadata.Attribute, Object> attributes)
	{
		// A new TypeMetadata is built on every call; metadata is not cached here.
		return new TypeMetadata(attributes);
	}
	
	public static TypeMetadata				getTypeMetadata(Map<TypeMetadata.Attribute, Object> attributes, boolean syntaxSynonym)
	{
		return new TypeMetadata(attributes, syntaxSynonym);
	}

	public static TypeMetadata				getTypeMetadata(TypeMetadata source, Map<TypeMetadata.Attribute, Object> attributes)
	{
		// Delegates to TypeMetadata.overideTypeMetadata, combining the source metadata with the
		// supplied attributes; the second overload below takes its overrides from another metadata
		// object instead.
		return TypeMetadata.overideTypeMetadata(source, attributes);
	}
	
	public static TypeMetadata				getTypeMetadata(TypeMetadata source, TypeMetadata source2)
	{
		return TypeMetadata.overideTypeMetadata(source, source2);
	}
	
	
	/**  
	 * @param connectionProvider - <code>DataTypeConnectionProvider</code> whose supported Oracle type code is to be converted.
	 * @param oracleType - Oracle type code
	 * @return a <code>TypeMetadata</code> that represents the supplied type code.
	 */
	public TypeMetadata 					getTypeMetadata(DataTypeConnectionProvider connectionProvider,
															Integer oracleType)
	{
		// Chain selection uses only the provider's connection class; no context is created on this
		// path.
		return getProviderChain(connectionProvider)
			   .getTypeMetadata(oracleType);
	}
	
	/**  
	 * @param connection - <code>Connection</code> whose supported Oracle type code is to be converted.
	 * @param oracleType - Oracle type code
	 * @return a <code>TypeMetadata</code> that represents the supplied type code.
	 */
	public TypeMetadata 					getTypeMetadata(Connection connection,
															Integer oracleType)
	{
		return this.getTypeMetadata(this.getDataTypeConnectionProvider(connection), oracleType);
	}
	
	/**  
	 * @param connectionProvider - <code>DataTypeConnectionProvider</code> whose supported Oracle type code is to be converted.
	 * @param oracleType - Oracle type code
	 * @param descriptor - Object describing the parameterization of the type
	 * @return a <code>TypeMetadata</code> that represents the supplied type code and descriptor.
	 */
	public TypeMetadata 					getTypeMetadata(DataTypeConnectionProvider connectionProvider,
															Integer oracleType,
															Object descriptor)
	{
		// getDataTypeContext creates or reuses a cached context, which the chain receives along
		// with the type code and descriptor.
		return getProviderChain(connectionProvider)
			   .getTypeMetadata(getDataTypeContext(connectionProvider), oracleType, descriptor);
	}
	

	/**  
	 * @param connection - <code>Connection</code> whose supported Oracle type code is to be converted.
	 * @param oracleType - Oracle type code
	 * @param descriptor - Object describing the parameterization of the type
	 * @return a <code>TypeMetadata</code> that represents the supplied type code and descriptor.
	 */
	public TypeMetadata 					getTypeMetadata(Connection connection,
															Integer oracleType,
															Object descriptor)
	{
		return this.getTypeMetadata(this.getDataTypeConnectionProvider(connection), oracleType, descriptor);
	}
	
	
	/**  
	 * @param connectionProvider - <code>DataTypeConnectionProvider</code> whose supported datatype name is to be converted.
	 * @param typeName - Name of the datatype.
	 * @return a <code>TypeMetadata</code> that represents the supplied type name.
	 */
	public TypeMetadata 					getTypeMetadata(DataTypeConnectionProvider connectionProvider,
															String typeName)
	{
		return getProviderChain(connectionProvider)
			   .getTypeMetadata(typeName);
	}
	
	

	/**  
	 * @param connection - <code>Connection</code> whose supported datatype name is to be converted.
	 * @param typeName - Name of the datatype.
	 * @return a <code>TypeMetadata</code> that represents the supplied type name.
	 */
	public TypeMetadata 					getTypeMetadata(Connection connection,
															String typeName)
	{
		return this.getTypeMetadata(this.getDataTypeConnectionProvider(connection), typeName);
	}

	
	/**
	 * Construct a data variable instance given a name and {@link DataType} instance.
	 * @param name of the variable.
	 * @param dataType of the {@link DataType} of the variable.
	 * @param mode the binding mode of the variable
	 * @return a {@link DataVariable} instance.
	 */
	public DataVariable getDataVariable(String name, DataType dataType, BindingMode mode) {
		// Variables, parameters and bind contexts below are new objects on every call and never
		// enter the caches.
		return new DataVariableImpl(name, dataType, mode);
	}

	/**
	 * Construct a data parameter instance given a name and {@link DataType} instance.
	 * @param name of the parameter or <code>null</code> if not named.
	 * @param dataType of the {@link DataType} of the parameter.
	 * @param mode the binding mode of the parameter
	 * @return a {@link DataParameter} instance.
	 */
	public DataParameter getDataParameter(String name, DataType dataType, BindingMode mode) {
		return new DataParameterImpl(name, dataType, mode);
	}

	
	/**
	 * Construct a {@link BindContext} instance given a <code>DataTypeConnectionProvider</code> instance.
	 * @param connectionProvider of the connectionProvider supplied to the resultant BindContext.
	 * @return a {@link BindContext} instance.
	 * @see BindContext
	 */
	public BindContext						getBindContext(DataTypeConnectionProvider connectionProvider) {
		return new BindContextImpl(connectionProvider);
	}

	/**
	 * Construct a {@link BindContext} instance given a <code>Connection</code> instance.
	 * @param connection whose connection provider is supplied to the resultant BindContext.
	 * @return a {@link BindContext} instance.
	 */
	public BindContext						getBindContext(Connection connection) {
		return this.getBindContext(this.getDataTypeConnectionProvider(connection));
	}

	
	private DataTypeContext					getDataTypeContext(DataTypeConnectionProvider connectionProvider) {
		// Goes through makeDataTypeContext, so each provider gets one cached context until its
		// reference is cleared.
		return this.makeDataTypeContext(connectionProvider);
	}
	
	private DataTypeConnectionProvider		getDataTypeConnectionProvider(Connection connection) {
		return this.makeDataTypeConnectionProvider(connection);
	}
		
	//
	// Implementation 
	//
	
	synchronized private DataTypeConnectionProvider 
												makeDataTypeConnectionProvider(Connection connection) {
		
		// A missing entry and a cleared SoftReference both count as a miss. WeakHashMap accepts a
		// null key, so a null connection is cached like any other key.
		SoftReference<DataTypeConnectionProvider> ref = this.connectionProviderCache.get(connection);
		DataTypeConnectionProvider connectionProvider = ((ref != null)?ref.get():null);
		
		if (connectionProvider == null) {
			
			// Put after build replaces any stale entry whose reference was cleared, and the miss
			// increments creates rather than reuses.
			connectionProvider = this.buildDataTypeConnectionProvider(connection);
			this.connectionProviderCache.put(connection, new SoftReference<DataTypeConnectionProvider>(connectionProvider));
			this.creates++;
		}
		else {
			this.reuses++;
		}
		
		return connectionProvider;
	}
	
	/**
	 * @param connection the connection, or <code>null</code> for a generic provider
	 * @return a new connection provider
	 */
	protected DataTypeConnectionProvider 	buildDataTypeConnectionProvider(Connection connection) {
		// A null connection yields a provider built from Connection.class instead of a live
		// connection.
		if (connection == null) {
			return new DataTypeConnectionProviderImpl<Connection>(Connection.class);
		}
		else
		{
			return new DataTypeConnectionProviderImpl<Connection>(connection);
		}
	}

	synchronized private DataTypeContext 	makeDataTypeContext(
														DataTypeConnectionProvider connectionProvider) {
		
		// Keyed by provider; a miss builds a context through builDataTypeContext and stores it
		// softly.
		SoftReference<DataTypeContext> ref = this.contextCache.get(connectionProvider);
		DataTypeContext context = ((ref != null)?ref.get():null);
		
		if (context == null) {
			context = this.builDataTypeContext(connectionProvider);
			
			this.contextCache.put(connectionProvider, new SoftReference<DataTypeContext>(context));
			this.creates++;
		}
		else {
			this.reuses++;
		}
		
		return context;
	}
	
	/**
	 * @param connectionProvider
	 * @return a new context bound to this factory and the supplied connection provider
	 */
	protected DataTypeContext 				builDataTypeContext(DataTypeConnectionProvider connectionProvider) {
			return new DataTypeContext(this, connectionProvider);
	}
	
	synchronized private DataType 			makeDataType(DataTypeContext 		context,
			                           	    		TypeMetadata	      	typeMetadata) {
		// On a miss, the chain chosen from the context's provider class builds the DataType, and
		// cacheDataType stores it. A miss does not touch reuses; only the hit branch does.
		DataType datatype = this.lookupDataType(context, typeMetadata);
		
		if (datatype == null) {
			datatype = this.cacheDataType(context,
					                      typeMetadata,
					                      this.getProviderChain(context.getDataTypeConnectionProvider()).getDataType(context, typeMetadata));
		}
		else {
			this.reuses++;
		}
		
		return datatype;
	}
	
	synchronized private DataType 			lookupDataType(DataTypeContext context, TypeMetadata typeMetadata) {
		DataType 								datatype = null;
		// Returns null when the context has no inner map, the metadata has no entry, or the
		// reference was cleared.
		Map<TypeMetadata, SoftReference<DataType>>	datatypeMap  = this.dataTypeCache.get(context);
		
		if (datatypeMap != null) {
			SoftReference<DataType> ref = datatypeMap.get(typeMetadata);
			
			datatype = ((ref != null)?ref.get():null);
		}
		
		return datatype;
	}
	
	synchronized private DataType 			cacheDataType(DataTypeContext context, 
																TypeMetadata typeMetadata,
								    					DataType datatype) {
		
		// A null DataType from the chain is returned but not cached, so the same request reaches
		// the chain again on the next call.
		if (datatype != null) {
			Map<TypeMetadata, SoftReference<DataType>>	datatypeMap  = this.dataTypeCache.get(context);
			
			if (datatypeMap == null) {
				// The inner map also holds its TypeMetadata keys weakly. The first DataType cached
				// for a new context raises creates by 2: one for the map and one for the entry.
				datatypeMap = new WeakHashMap<TypeMetadata, SoftReference<DataType>>();
							
				this.dataTypeCache.put(context, datatypeMap);
				this.creates++;
			}
			
			datatypeMap.put(typeMetadata, new SoftReference<DataType>(datatype));
			this.creates++;
		}
		
		return datatype;
	}
	
	/**
	 * Sweeps the three caches in order: data types, then contexts, then connection providers. It
	 * drops entries whose SoftReference was cleared and outer entries left with empty inner maps,
	 * adding one to frees per removal. For example, an inner map with two entries, one of them
	 * cleared, loses one entry, frees rises by 1, and the outer entry stays.
	 */
	synchronized private void				doCleanupCache() {
		for (Iterator<Map.Entry<DataTypeContext, Map<TypeMetadata, SoftReference<DataType>>>> dataTypeCacheIter = this.dataTypeCache.entrySet().iterator();
			 dataTypeCacheIter.hasNext();) {
			
			Map.Entry<DataTypeContext, Map<TypeMetadata, SoftReference<DataType>>> dataTypeCacheEntry = dataTypeCacheIter.next();
			// A null or already empty inner map is removed without scanning it.
			if ((dataTypeCacheEntry.getValue() == null) || dataTypeCacheEntry.getValue().isEmpty()) {
				dataTypeCacheIter.remove();
				this.frees++;
			}
			else {
				// Clean up garbage collected entry
				for (Iterator<Map.Entry<TypeMetadata, SoftReference<DataType>>> dataTypeMapIter =  dataTypeCacheEntry.getValue().entrySet().iterator();
				     dataTypeMapIter.hasNext();) {
					Map.Entry<TypeMetadata, SoftReference<DataType>> dataTypeMapEntry = dataTypeMapIter.next();
					
					// An entry is kept only if its reference is present and still holds a
					// DataType.
					if ((dataTypeMapEntry.getValue() == null) || (dataTypeMapEntry.getValue().get() == null)) {
						dataTypeMapIter.remove();
						this.frees++;
					}
				}
				// An inner map emptied by the sweep above is removed in this same pass, so one
				// context can add several frees.
				if (dataTypeCacheEntry.getValue().isEmpty()) {
					dataTypeCacheIter.remove();
					this.frees++;
				}
			}
		}
		
		for (Iterator<Map.Entry<DataTypeConnectionProvider, SoftReference<DataTypeContext>>> contextCacheIter = this.contextCache.entrySet().iterator();
		     contextCacheIter.hasNext();) {
		
			Map.Entry<DataTypeConnectionProvider, SoftReference<DataTypeContext>> contextMapEntry = contextCacheIter.next();
			// A context entry whose reference was cleared is removed, even though its provider key
			// may still be alive.
			if ((contextMapEntry.getValue() == null) || (contextMapEntry.getValue().get() == null)) {
				contextCacheIter.remove();
				this.frees++;
			}
		}

		for (Iterator<Map.Entry<Connection, SoftReference<DataTypeConnectionProvider>>> connectionProviderCacheIter = this.connectionProviderCache.entrySet().iterator();
			 connectionProviderCacheIter.hasNext();) {
		
			Map.Entry<Connection, SoftReference<DataTypeConnectionProvider>> connectionProviderMapEntry = connectionProviderCacheIter.next();
			// Provider entries are swept last, with the same cleared-reference rule.
			if ((connectionProviderMapEntry.getValue() == null) || (connectionProviderMapEntry.getValue().get() == null)) {
				connectionProviderCacheIter.remove();
				this.frees++;
			}
		}

	}
	
	//
	// Implementation - Start of the chain of responsibility is selected based upon the connection type
	//
	private DataTypeProvider 					getProviderChain(Class<? extends Connection> connectionClass) {
		// OracleConnection is tested first because every Oracle connection class also passes the
		// plain Connection test; a class that passes neither test gets the unsupported provider.
		if (OracleConnection.class.isAssignableFrom(connectionClass)) {
			return getOracleProviderChain();
		}
		else if (Connection.class.isAssignableFrom(connectionClass)) {
			return this.getNativeJDBCProviderChain();
		}
		
		return this.getUnsupportedDataProvider();
	}
	
	private DataTypeProvider 					getProviderChain(DataTypeConnectionProvider 
																   connectionProvider) {
		// The provider must not be null; its connection class alone chooses the chain.
		return this.getProviderChain(connectionProvider.getDataTypeConnnectionClass());
	}
	
	private DataTypeProvider 					getUnsupportedDataProvider() {
		if (this.unsupportedDataProvider == null) {
			// A null next provider makes this the end of every chain.
			this.unsupportedDataProvider = new UnsupportedDataProvider(null);
		}

		return this.unsupportedDataProvider;
	}
	
	private DataTypeProvider 					getNativeJDBCProviderChain() {
		if (this.nativeJDBCProviderChain == null) {
			// The native JDBC chain is the unsupported provider object itself, not a separate
			// link.
			this.nativeJDBCProviderChain = this.getUnsupportedDataProvider();
		}

		return this.nativeJDBCProviderChain;
	}
	
	private DataTypeProvider 					getOracleProviderChain() {
		if (this.oracleProviderChain == null) {
			// Requests enter at the PL/SQL factory, whose next link is the SQL factory, whose next
			// link is the native chain.
			this.oracleProviderChain = new OraclePLSQLDataTypeFactory(new OracleSQLDataTypeFactory(this.getNativeJDBCProviderChain()));
		}
		
		return this.oracleProviderChain;
	}
	
	private DataTypeProvider					getAllProviderChain() {
		if (this.allProviderChain == null) {
			// The "all" chain is an alias of the Oracle chain rather than a separate object.
			this.allProviderChain = this.getOracleProviderChain();
		}
		
		return this.allProviderChain;
	}
	
}
