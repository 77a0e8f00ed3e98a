/*
 * Turns the dictionary queries supplied by a subclass's DictionaryQueries into object lists,
 * schema maps, timestamps, existence and validity checks, and objects built from IDs. Each
 * operation asks getDictionaryQueries for a query and builds its bind values with getParameters.
 * It wraps both in a QueryWrapper through newQueryWrapper and reads the rows in an anonymous
 * QueryRunnable, which stores its result in a local collection or Holder. Where the dictionary has
 * no query for a case, the method falls back to the superclass. The cached user name and the
 * lazily fetched lister map are the only shared state, both guarded by locking on this database.
 */
package oracle.javatools.db.dictionary;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.javatools.db.AbstractBuildableObject;
import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectBuilder;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectLister;
import oracle.javatools.db.IdentifierBasedID;
import oracle.javatools.db.Index;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.ddl.DDLDatabase;
import oracle.javatools.db.execute.ConnectionWrapper;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.db.extension.DBObjectRegistry;
import oracle.javatools.util.Holder;
import oracle.javatools.util.ModelUtil;

/**
 * DDLDatabase that reads object information through data dictionary queries.
 */
public abstract class DictionaryDatabase extends DDLDatabase {

    /**
     * Cached result of getUserName. Null means it has not been fetched yet or close has reset it,
     * so the next getUserName call queries again.
     */
    private String m_username;
    /**
     * Registry listers keyed by object type. They are fetched once, on the first listObjectsImpl
     * call while the registry is active, and are read only while holding the lock on this object.
     */
    private Map<String, DBObjectLister> m_listers;

    /**
     * Instantiate a DictionaryDatabase for an external connection
     * @param connStore Name of the connection store for this connection
     * @param connName Unique name of the connection in the connection store
     * @param conn External JDBC connection
     */
    protected DictionaryDatabase(String connStore, String connName, Connection conn) {
        // The superclass handles all connection setup; dictionary state such as the user name and
        // listers is filled in lazily on first use.
        super(connStore, connName, conn);
    }

    /**
     * Convenience method to wrap query string and parameters in a QueryWrapper
     * @param query Raw query to wrap
     * @param params Query parameters
     * @return QueryWrapper
     */
    protected final QueryWrapper newQueryWrapper(String query, Object... params) {
        // The varargs array is viewed as a list and passed to the List overload, so a subclass
        // that overrides that overload changes both forms.
        return newQueryWrapper(query, Arrays.asList(params));
    }

    /**
     * Convenience method to wrap query string and parameters in a QueryWrapper
     * @param query Raw query to wrap
     * @param params Query parameters
     * @return QueryWrapper
     */
    protected QueryWrapper newQueryWrapper(String query, List params) {
        // Every query in this class is wrapped through this overridable method, and each wrapper
        // is bound to this database.
        return new QueryWrapper(this, query, params);
    }

    /**
     * Get SQL Queries
     * @return DictionaryQueries for this database
     */
    protected abstract DictionaryQueries getDictionaryQueries();
    
    /**
     * A type counts as supported only when a builder exists for it, so types without builders are
     * dropped from list queries.
     */
    protected boolean isSupportedType(String type) {
    	return getBuilderForType(type)!=null;
    }

	@Override
	public boolean supportsTimestamps(String objectType) {
	    // The ID-based timestamp query is not specific to a type, so its presence alone makes
	    // every type report support; otherwise a name-based query for the given type is needed.
	    return getDictionaryQueries().getTimestampQueryByID()!=null ||
	           getDictionaryQueries().getTimestampQueryByName(objectType)!=null;
	}

    /**
     * Get a list of queries to list objects
     * @return List of QueryWrappers
     */
    protected QueryWrapper[] getListQueries(DBObjectCriteria<? extends SystemObject> criteria) {
        DictionaryQueries dictionary = getDictionaryQueries();
        List<QueryWrapper> queries = new ArrayList<QueryWrapper>();
        // An empty or null name filter becomes the SQL wildcard %, so every name matches.
        String ref = criteria.getNameLike();
        if(!ModelUtil.hasLength(ref)) ref = "%";
        
        Schema defSchema = null;
        Schema schema = null;
        // The default schema is looked up only when the requested schema resolves. A lookup
        // failure is logged and leaves both values null, so the queries still run with a null
        // schema bind value.
        try {
        	schema = findSchema(criteria.getSchemaName());
        	if (schema!=null)
        		defSchema = getDefaultSchema();
        }
           
        catch (DBException dbe) {
        	getLogger().log(Level.WARNING, "Couldn't get schemas : "+dbe.getMessage());
        }

        String schemaName = criteria.getSchemaName();
        // True when the criteria name the default schema, and also when both are null, for example
        // when no schema was given and lookup failed. The dictionary may choose a different custom
        // query for the default schema.
        boolean defaultSchema = ModelUtil.areEqual(schemaName, defSchema==null ? null : defSchema.getName());
        List<String> standardObj = new ArrayList<String>();
        // Each supported type either gets its own custom query or is gathered for one shared
        // standard query. A custom query is tagged with its type as identifier, so its rows can be
        // typed even without a type column.
        for (String type : criteria.getTypes()) {
            if (!isSupportedType(type)) continue;
            if (dictionary.isCustomListQuery(type, defaultSchema, criteria)) {
              String query = dictionary.getCustomListQuery(type, defaultSchema, criteria);
              List params = getParameters(dictionary.getCustomListQueryParams(type, defaultSchema, criteria), 
              		                      schema, ref, new String[]{type});
              QueryWrapper qw = newQueryWrapper(query, params);
              qw.setIdentifier(type);
              queries.add(qw);
            } else {
            	standardObj.add(type);
            }
        }
        
        List standardQueryParams = null;
        // All remaining types share one standard query, placed first in the array. For example,
        // TABLE and VIEW without custom queries give one query whose TYPES bind value is
        // 'TABLE','VIEW'.
        if (standardObj.size() > 0) {
          String[] standardTypes = standardObj.toArray(new String[standardObj.size()]);
          String query = dictionary.getStandardListQuery(standardTypes);
          List params = getParameters(dictionary.getStandardListQueryParams(), schema, ref, standardTypes);
          QueryWrapper qw = newQueryWrapper(query, params);
          queries.add(0, qw);
        }
        
        QueryWrapper[] wrappers = queries.toArray(new QueryWrapper[queries.size()]);
        // When the dictionary allows it, several queries are merged into one union query so that
        // only a single query runs.
        if (wrappers.length > 1 && dictionary.canUnionListQueries()) {
          wrappers = new QueryWrapper[]{QueryWrapper.union(wrappers)};
        }
        return wrappers;
    }

    /**
     * Builds one quoted, comma-separated string for a single bind value: {"TABLE","VIEW"} gives
     * 'TABLE','VIEW', and an empty array gives an empty string. The buffer is presized at 32
     * characters per type.
     */
    private String convertArrayToList(String[] types) {
        StringBuffer buf = new StringBuffer(types.length * 32);
        if (types.length > 0) {
          buf.append('\'').append(types[0]).append('\'');
          for (int i = 1; i < types.length; i++) {
            buf.append(',').append('\'').append(types[i]).append('\'');
          }
        }
        return buf.toString();
    }

    @Override
    protected <T extends SystemObject> Collection<T> listObjectsImpl(
                                        DBObjectCriteria<T> criteria) throws DBException {
        Collection<DBObjectLister.ObjectInfo> objectInfos = new ArrayList<DBObjectLister.ObjectInfo>();
        // Every listed object is assigned to this one schema from the criteria, whatever owner its
        // rows carry.
        final Schema schema = findSchema(criteria.getSchemaName());
        QueryWrapper[] queries = getListQueries(criteria);
        if (queries != null) {
        	Integer maxi = null;
        	try {
        		// An optional system property caps the rows read from each query. When it is
        		// absent the cap is Integer.MAX_VALUE, which in practice means no limit.
        		maxi = Integer.getInteger("oracle.db.MaxFetchCount");
        	} catch (NumberFormatException nfe) {
        	}
   			int maxCount = (maxi==null ? Integer.MAX_VALUE : maxi.intValue());        	
            for (int i = 0; i < queries.length; i++) {
                final QueryWrapper wrap = queries[i];
                final Collection<DBObjectLister.ObjectInfo> infos = objectInfos;
                // Reads each row by column position as name, then optional type, then optional
                // identifier. With one column the type comes from the wrapper's identifier; with
                // three, the third column is the ID.
                QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable(){
                    public void processResultSet(ResultSet rs) throws DBException {
                        try {
                        	int count = 0;
                            while (rs.next()) {
                                // An interrupt on the calling thread stops reading and keeps the
                                // rows already collected.
                                if (Thread.currentThread().isInterrupted()) break;

                                int cols = rs.getMetaData().getColumnCount();
                                String name = rs.getString(1);
                                String type = cols < 2 ? wrap.getIdentifier() :
                                                         rs.getString(2).trim();
                                // A missing type cannot be mapped to any object type, so it fails
                                // the whole listing instead of being skipped.
                                if(!ModelUtil.hasLength(type))
                                    throw new DBException(null, "Query is listing objects with an unknown type.");
                                type = type.toUpperCase();
                                if (!supportsObjectType(type)) {
                                    getLogger().log(Level.WARNING, "Unsupported object type: " + type);
                                    continue;
                                }
                                // A string "null" or a numeric 0 in the ID column counts as no
                                // identifier, leaving the object to be found by name alone.
                                Object idVal = cols < 3 ? null : rs.getObject(3);
                                if ((idVal instanceof String && ((String)idVal).equalsIgnoreCase("null"))
                                || (idVal instanceof Number && ((Number)idVal).intValue()==0)) idVal = null;
                                infos.add(new DBObjectLister.ObjectInfo(type, schema, name, idVal));
                     			// The count is kept per query, so two queries with a cap of 100
                     			// can collect up to 200 rows.
                     			if (++count >= maxCount) break;
                            } 
                        } catch (SQLException sqe) {
                            wrap.throwDBException(sqe);
                        }
                    }
                };
                // end of QueryRunable
                queries[i].executeQuery(500, r);
            }
        }
        
        // Listers
        if (DBObjectRegistry.isActive()) {
        	// The lock stops two concurrent listings from fetching the listers twice. A HashSet
        	// drops duplicates, so a lister registered for several requested types runs only once.
        	synchronized (this) {
	        	if (m_listers==null)
        			m_listers = DBObjectRegistry.getInstance().getListers(getDatabaseType(), getDatabaseVersion(), this);
	        			        	
	        	Collection<DBObjectLister> listers = new HashSet<DBObjectLister>();
	        	for (String type : criteria.getTypes()) {
	        		DBObjectLister lister = m_listers.get(type);
	        		if (lister!=null) listers.add(lister);
	        	}
	        	
	        	for (DBObjectLister lister : listers) {
	        		Collection<DBObjectLister.ObjectInfo> infos = lister.listObjects(criteria);
	        		if (infos!=null) objectInfos.addAll(infos);
	        	}
        	}
        }
        
        // Rows from queries and from listers both pass through findOrCreateObject, and entries for
        // which it returns null are dropped. The cast to T is unchecked and relies on the criteria
        // types matching T.
        Collection<T> objects = new ArrayList<T>();
        for (DBObjectLister.ObjectInfo info : objectInfos) {
            String type = info.getType();
            String name = info.getName();
            Object idVal = info.getIdentifier();
            SystemObject object = findOrCreateObject(type, schema, name, idVal);
            if (object != null) objects.add((T)object);
        }
        return objects;
    }

    /** Converts the DictionaryQueries.Params[] to a list of query parameters */
    protected final List<String> getParameters(DictionaryQueries.Params[] params, Schema schema,
                                               String nameref, String[] typeList) {
    	// Resolves the schema to its name; a null schema yields a null SCHEMA bind value.
    	return getParameters(params, schema==null ? null : schema.getName(), nameref, typeList);
    }
    
    protected final List<String> getParameters(DictionaryQueries.Params[] params, String schema,
                                               String nameref, String[] typeList) {
    	
        // Bind values follow the order of the params array. TYPES adds one string holding the
        // quoted list, while ALL_TYPES adds each type as its own value. For example, {SCHEMA,
        // ALL_TYPES} with types A and B yields [schema, A, B].
        List<String> retval = new ArrayList<String>();
        for (int i = 0; i < params.length; i++) {
            switch (params[i]) {
                case SCHEMA: {
                    retval.add(schema);
                    break;
                }
                case NAMEREF: {retval.add(nameref); break;}
                case TYPES: {
                    String typeListString = convertArrayToList(typeList);
                    retval.add(typeListString);
                    break;
                }
                case ALL_TYPES: {retval.addAll(Arrays.asList(typeList)); break;}
                default : break;
            }
        }
        return retval;
    }

    @Override
    protected final Long getExternalTimestampImpl(SystemObject obj) throws DBException {
        // Only schema objects get a timestamp here; any other object returns null.
        if (!(obj instanceof SchemaObject)) return null;
        
        SchemaObject object = (SchemaObject) obj;
        DBObjectID id = object.getID();
        // Objects that have an ID are looked up by ID; the rest are looked up by type, schema and
        // name.
        Long ts = id!=null ? getExternalTimestampByID(id) :
                             getExternalTimestampByName(object.getType(), object.getSchema(), object.getName());
        if (ts != null) {
            String type = object.getType();
            // Tables may move to their indexes' timestamps. PACKAGE and TYPE objects take the
            // later of their own timestamp and their body's.
            if (!"PACKAGE".equals(type) && !"TYPE".equals(type)) {
            	if ("TABLE".equals(type)) {
            		// Only consider indexes when they have already been built
            		AbstractDBObjectBuilder<Table> tableBuilder = (AbstractDBObjectBuilder<Table>)getBuilderForType(type);
            		// needsBuilding returning false means the indexes are already loaded, so
            		// reading them here does not start a dictionary load.
            		if (!tableBuilder.needsBuilding((Table)object, "indexes", true)) {
        				// Getting the indexes must not run further timestamp queries
        				String key = "5501663 : Suspend getting timestamps while getting indexes";
        				// Timestamp queries are suspended under this key string just before
        				// getIndexes and resumed right after it.
        				suspendTimestampQueries(key);
            			Index[] indexes = ((Table)object).getIndexes();
        				resumeTimestampQueries(key);
        				
                        for (Index index : indexes) {
                            // When the first lookup gives nothing and the index has an ID, the
                            // lookup is repeated by type, schema and name.
                            Long idxTs = getExternalTimestamp(index);
                            if (idxTs==null && index.getID()!=null)
                            	idxTs = getExternalTimestampByName(index.getType(), index.getSchema(), index.getName());

                        	if (idxTs==null) {
                            	// No index timestamp: move past the stored timestamp if it is unchanged
                            	Long existing = (Long)object.getProperty("Timestamp");
                            	// For example, a stored 1000 and a queried 1000 make ts 1001. With
                            	// a second index also lacking a timestamp, ts no longer equals
                            	// 1000, so it stays at 1001.
                            	if (existing!=null && existing.equals(ts)) ts++;
                        	} else {
                        		// The table takes the latest index timestamp; for example, table
                        		// 1000 and index 1200 give 1200.
                        		if (idxTs.compareTo(ts) > 0) ts = idxTs;
                        	}
                        }
            		}
            	}
            } else {
            	// The body is looked up by appending " BODY" to the type, so PACKAGE becomes
            	// "PACKAGE BODY".
            	Long tsBody = getExternalTimestampByName(type+" BODY",
            			                                 object.getSchema(), object.getName());
                if (tsBody != null && tsBody.compareTo(ts) > 0)
                    ts = tsBody;
            }
        }
        return ts;
    }

    /**
       Returns null if no timestamp is available for the object,
       otherwise the timestamp of the object.
    **/
    final protected Long getExternalTimestampByID(DBObjectID id) throws DBException {
        Long result = null;
        String query = getDictionaryQueries().getTimestampQueryByID();
        // Only identifier-based IDs can use the ID query. Base IDs fall back to the name lookup,
        // and any other ID gives null. Unlike the name lookup, a failing ID query throws.
        if (id instanceof IdentifierBasedID && query != null) {
            final Holder<Long> holder = new Holder();
            final QueryWrapper qw = newQueryWrapper(query, ((IdentifierBasedID)id).getIdentifier());
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable(){
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        if (rs.next()) {
                            Timestamp t = rs.getTimestamp(1);
                            // Only the first column of the first row is read. A null timestamp
                            // leaves the holder empty, so the result is null; otherwise it is
                            // milliseconds since the epoch.
                            if (t != null) holder.set(new Long(t.getTime()));
                        }
                    } catch (SQLException ex) {
                        qw.throwDBException(ex);
                    }
                }
            };
            qw.executeQuery(r);
            result = holder.get();
        } else if (id instanceof BaseObjectID) {
            BaseObjectID baseID = (BaseObjectID)id;
            Schema s = findSchema(baseID.getSchemaName());
            result = getExternalTimestampByName(baseID.getType(), s, baseID.getName());
        }
        return result;
    }
    
    /**
       Returns null if no timestamp is available for the object,
       otherwise the timestamp of the object.
     **/
    final protected Long getExternalTimestampByName(String type, Schema schema, String objectName) {
        Long result = null;
        String query = getDictionaryQueries().getTimestampQueryByName(type);
        if (query != null) {
            final Holder<Long> holder = new Holder();
            // Binds schema, object name and type, in that order. The schema is passed as the
            // Schema object itself, not as its name.
            final QueryWrapper qw = newQueryWrapper(query, schema, objectName, type);
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable(){
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        if (rs.next()) {
                            Timestamp t = rs.getTimestamp(1);
                            if (t != null) holder.set(new Long(t.getTime()));
                        }
                    } catch (SQLException ex) {
                        qw.throwDBException(ex);
                    }
                }
            };
            
            // don't throw if the timestamp query fails
            try {
            // A failure here is swallowed, so a failed query leaves the result null, the same as
            // an object with no timestamp.
            qw.executeQuery(r);
            } catch (DBException dbe) {
            }
            result = holder.get();
        }
        return result;
    }

    protected synchronized Map<String, Schema> loadSchemasImpl() throws DBException {
        // A TreeMap keeps the schemas sorted by name; a repeated name replaces the earlier entry.
        final Map<String, Schema> schemas = new TreeMap<String, Schema>();
        final QueryWrapper wrap = newQueryWrapper(getDictionaryQueries().getSchemasQuery());
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while(rs.next()) {
                        String username = rs.getString(1);
                        schemas.put(username, createSchema(username));
                    }
                } catch (SQLException ex) {
                    wrap.throwDBException(ex);
                }
            }
        };
        // end of QueryRunnable
        wrap.executeQuery(500, r);
        return schemas;
    }

    public final boolean exists(String type, String schema, String name) {
        DictionaryQueries dictionary = getDictionaryQueries();
        String query = dictionary.getExistsQuery(type);
        // Without a dictionary query for the type, the superclass decides.
        if (query == null) return super.exists(type, schema, name);

        final Holder<Boolean> exists = new Holder(false);
        List params = getParameters(dictionary.getExistsQueryParams(type),
                                    schema, name, new String[]{type});
        final QueryWrapper wrap = newQueryWrapper(query, params);
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable(){
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    // Any row at all means the object exists; only whether a first row is present
                    // is checked.
                    exists.set(rs.next());
                } catch (SQLException sqe) {
                    wrap.throwDBException(sqe);
                }
            }
        };
        // A failing query is logged and answered with false.
        try {
            wrap.executeQuery(r);
        } catch (DBException dbe) {
            getLogger().log(Level.WARNING, DBArb.format(377, type, name, dbe.getMessage()));
        }

        return exists.get();
    }

    public final boolean isObjectValid(String objectType, String schema, String objectName) {
        DictionaryQueries dictionary = getDictionaryQueries();
        boolean retval;
        // Without a status query for the type, the superclass decides.
        String query = dictionary.getObjectStatusQuery(objectType);
        if (query == null) {
            retval = super.isObjectValid(objectType, schema, objectName);
        } else {
            List params = getParameters(dictionary.getObjectStatusQueryParams(objectType), 
            		                    schema, objectName, new String[]{objectType});
            final QueryWrapper wrap = newQueryWrapper(query, params);
            final Holder<Boolean> valid = new Holder(false);
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        if (rs.next()) {
                            String state = rs.getString(1);
                            // Only the first row is read, and the comparison ignores case. No row
                            // or a failed query leaves the answer false.
                            valid.set("VALID".equalsIgnoreCase(state));
                        }
                    } catch (SQLException sqe) {
                        wrap.throwDBException(sqe);
                    }
                }
            };
            try {
                wrap.executeQuery(r);
            } catch (DBException dbe) {
                getLogger().log(Level.WARNING, DBArb.format(379, dbe.getMessage()));
            }
            retval = valid.get();
        }
        return retval;
    }

    /**
     * Creates the object for the given ID, looking it up through the
     * dictionary queries when a builder exists for its type.
     */
    protected final SystemObject createByIDImpl(DBObjectID id) throws DBException {
        AbstractBuildableObject object = null;
        String type = id.getType();
        DBObjectBuilder builder = getBuilderForType(type);
        if (builder != null) {
            // setupObj stays true for objects built here. An object found by listing already came
            // through findOrCreateObject, so it is returned without further setup.
            boolean setupObj = true;
            if (id instanceof IdentifierBasedID) {
                Object ident = ((IdentifierBasedID)id).getIdentifier();
                final DBObjectBuilder builder2 = builder;
                if(builder2!=null){
                    String query = getDictionaryQueries().getObjectQueryByID(type);
                    if (query != null) {
                        final Holder<AbstractBuildableObject> holder = new Holder();
                        final QueryWrapper wrap = newQueryWrapper(query, ident);
                        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable(){
                            public void processResultSet(ResultSet rs) throws DBException {
                                try {
                                    if (rs.next()) {
                                        Schema owner = findSchema(rs.getString(1));
                                        String name = rs.getString(2);
                                        // Row columns are owner name, then object name. The
                                        // requested ID is passed to the builder for the new
                                        // object.
                                        holder.set((AbstractBuildableObject)builder2.createObject(name, owner, id));
                                    }
                                } catch (SQLException ex) {
                                    // On an SQL error, the object built so far, if there is one,
                                    // is passed along to the exception.
                                    wrap.throwDBException(holder.get(), ex);
                                }
                            }
                        };
                        // end of QueryRunnable
                        wrap.executeQuery(r);
                        object = holder.get();
                    }
                }
            } else if (id instanceof NameBasedID) {
                Schema owner = findSchema(((NameBasedID)id).getSchemaName());
                String name = ((NameBasedID)id).getName();
                // Only a single result is used; zero or several results leave the object null.
                Collection<SystemObject> queried = listObjectsImpl(new String[]{type}, owner, name);
                if (queried != null && queried.size() == 1) {
                    setupObj = false;
                    object = (AbstractBuildableObject)queried.iterator().next();
                }
            }
            // A newly built object receives the ID, is marked for lazy initialisation, and is
            // cached.
            if (object != null && setupObj) {
                object.setID(id);
                markForLazyInit(object);
                cacheObject(object, true);
            }
        } else {
            // Types without a builder are left to the superclass.
            object = (AbstractBuildableObject)super.createByIDImpl(id);
        }
        return object;
    }

    protected final String getAliveTestStatement() {
        DictionaryQueries queries = getDictionaryQueries();
        // A null dictionary gives no alive-test statement.
        return queries == null ? null : queries.getAliveTestStatement();
    }

    public void close() {
        super.close();
        // Clearing the cached name makes the next getUserName call fetch it again.
        m_username = null;
    }

    public final synchronized String getUserName() {
        DictionaryQueries queries = getDictionaryQueries();
        // The name is fetched once and then cached. The lock stops concurrent callers from
        // fetching it twice. A failure leaves the name null, so a later call tries again.
        if (m_username == null) {
            String userQuery = queries.getUserNameQuery();
            // Without a dictionary query, the JDBC connection metadata supplies the user name,
            // called through a ConnectionWrapper. A failure there is logged, not thrown.
            if (userQuery == null) {
                try {
                    ConnectionWrapper wrapper = new ConnectionWrapper(this, "Query username from connection metadata");
                    m_username = wrapper.call(wrapper.new SQLCallable<String>(){
                        public String call() throws SQLException {
                            return getConnection().getMetaData().getUserName();
                        }
                    });
                } catch (DBException dbe) {
                    getLogger().log(Level.WARNING, DBArb.format(382, dbe.getMessage()));
                }
            } else {
                final QueryWrapper wrap = newQueryWrapper(userQuery);
                final Holder<String> name = new Holder();
                QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                    public void processResultSet(ResultSet rs) throws DBException {
                        try {
                            if (rs.next()) {
                                name.set(rs.getString(1));
                            }
                        } catch (SQLException sqe) {
                            wrap.throwDBException(sqe);
                        }
                    }
                };
                
                // don't throw if getting the username fails
                try {
                wrap.executeQuery(r);
                }
                catch (DBException dbe) {
                    getLogger().log(Level.WARNING, DBArb.format(382, dbe.getMessage()));
                }
                // Only the first row is used; no row or a failed query leaves the name null.
                m_username = name.get();
            }
        }
        return m_username;
    }

}
