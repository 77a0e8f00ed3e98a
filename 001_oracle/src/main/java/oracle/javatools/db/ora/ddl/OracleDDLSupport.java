/*
 * Supplies the Oracle-specific pieces a TokenDDLGenerator needs to turn database objects and their
 * differences into DDL text. These are the list of properties bundles to load for a database
 * class, a cached simple drop template, and a map of named token generators. Each nested generator
 * is registered under its TOKEN string. evaluateToken answers a condition for the templates, and
 * generateToken appends text to the TokenContext. The alter-oriented generators read
 * context.getDifference() to decide whether given property paths changed between the original and
 * updated objects. One instance is shared through DBCore, so its generator map and lazily built
 * property sets are shared by every caller.
 */
package oracle.javatools.db.ora.ddl;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;

import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBCore;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.DatabaseFactory;
import oracle.javatools.db.FileSpecification;
import oracle.javatools.db.Index;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.Trigger;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.ddl.TokenContext;
import oracle.javatools.db.ddl.TokenDDLGenerator;
import oracle.javatools.db.ddl.TokenGenerator;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.diff.DifferenceFilter;
import oracle.javatools.db.ora.DatabaseLink;
import oracle.javatools.db.ora.LOBDescriptor;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.javatools.db.ora.Oracle10g;
import oracle.javatools.db.ora.Oracle10gR2;
import oracle.javatools.db.ora.Oracle10gR2XE;
import oracle.javatools.db.ora.Oracle11g;
import oracle.javatools.db.ora.Oracle11gR2;
import oracle.javatools.db.ora.Oracle9iR2;
import oracle.javatools.db.ora.OracleColumnProperties;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleLite;
import oracle.javatools.db.ora.OracleTablePartitions;
import oracle.javatools.db.ora.XMLSchema;
import oracle.javatools.db.plsql.PlSqlFragment;
import oracle.javatools.db.plsql.PlSqlInterrogator;
import oracle.javatools.db.plsql.PlSqlToken;
import oracle.javatools.db.property.MissingPropertyException;
import oracle.javatools.db.property.Property;
import oracle.javatools.db.property.PropertyHelper;
import oracle.javatools.util.ModelUtil;

/**
 * A collection of TokenGenerators that handle the Oracle Specific PropertyPaths.
 *
 * getBundles() returns an array of the DDL bundles required for the
 * database class provided.
 */
public class OracleDDLSupport {
    
  	/**
  	 * Classpath folder that holds every DDL properties bundle; each constant below is a resource
  	 * path built from it and later loaded as a class resource.
  	 */
  	private final static String BASE = "/oracle/javatools/db/ora/ddl/";
   	private final static String ORACLE_DDL = BASE + "OracleDDL.properties";
    private final static String ORACLE_DDL_BASE = BASE + "OracleBaseDDL.properties";
    private final static String ORACLE_LITE_DDL = BASE + "OracleLiteDDL.properties";
    private final static String ORACLE_10g_DDL = BASE + "Oracle10gDDL.properties";
    private final static String ORACLE_10gR2_DDL = BASE + "Oracle10gR2DDL.properties";
    private final static String ORACLE_10gR2XE_DDL = BASE + "Oracle10gR2XEDDL.properties";
    private final static String ORACLE_9iR2_DDL = BASE + "Oracle9iDDL.properties";
    private final static String ORACLE_11g_DDL = BASE + "Oracle11gDDL.properties";
    private final static String ORACLE_11gR2_DDL = BASE + "Oracle11gR2DDL.properties";

	/**
	 * Filled lazily by getSimpleDropDDL. It stays null if the base bundle cannot be read or lacks
	 * the entry, so the next call tries the load again.
	 */
	private String m_simpleDrop;
	/**
	 * Registry from token name to generator, filled once in the constructor and exposed only as a
	 * read-only view. TreeMap keeps iteration sorted by token name, and a second put with the same
	 * TOKEN key would replace the earlier generator.
	 */
	private final Map<String,TokenGenerator> m_globals = new TreeMap<String, TokenGenerator>();
	
	/**
	 * Private, so the only instance comes from getInstance. It registers one instance of each
	 * nested generator under its TOKEN. Apart from lazily cached property-name sets the generators
	 * hold no state, so one instance each serves every template evaluation.
	 */
	private OracleDDLSupport(){
		m_globals.put(IsLOBColumnGenerator.TOKEN, new IsLOBColumnGenerator());
		m_globals.put(VarrayDefinitionGenerator.TOKEN, new VarrayDefinitionGenerator());
		m_globals.put(LOBDefinitionGenerator.TOKEN, new LOBDefinitionGenerator());
		m_globals.put(PartitionLOBGenerator.TOKEN, new PartitionLOBGenerator());
		m_globals.put(PartitionsNotEmptyGenerator.TOKEN, new PartitionsNotEmptyGenerator());
		m_globals.put(HasTablespacesGenerator.TOKEN, new HasTablespacesGenerator());
		m_globals.put(HasPartitionsGenerator.TOKEN, new HasPartitionsGenerator());
		m_globals.put(NeedOSPAlterTokenGenerator.TOKEN, new NeedOSPAlterTokenGenerator());
		m_globals.put(NeedOSPMoveTokenGenerator.TOKEN, new NeedOSPMoveTokenGenerator());
		m_globals.put(NeedIndexPartitionModTokenGenerator.TOKEN, new NeedIndexPartitionModTokenGenerator());
		m_globals.put(MatViewLastDateGenerator.TOKEN, new MatViewLastDateGenerator());
		m_globals.put(PartitionValuesChangedTokenGenerator.TOKEN, new PartitionValuesChangedTokenGenerator());
		m_globals.put(MatViewLogWithsGenerator.TOKEN, new MatViewLogWithsGenerator());
		m_globals.put(MatViewLogAddWithsGenerator.TOKEN, new MatViewLogAddWithsGenerator());
		m_globals.put(TriggerEventsListGenerator.TOKEN, new TriggerEventsListGenerator());
		m_globals.put(SyntaxFromSourceGenerator.TOKEN, new SyntaxFromSourceGenerator());
		m_globals.put(CodeExistsTokenGenerator.TOKEN, new CodeExistsTokenGenerator());
		m_globals.put(TrgOldAsExistsTokenGenerator.TOKEN, new TrgOldAsExistsTokenGenerator());
		m_globals.put(TrgNewAsExistsTokenGenerator.TOKEN, new TrgNewAsExistsTokenGenerator());
		m_globals.put(BodySourceTokenGenerator.TOKEN, new BodySourceTokenGenerator());
		m_globals.put(DBLinkHostExistsTokenGenerator.TOKEN, new DBLinkHostExistsTokenGenerator());
		m_globals.put(XMLSchemaTextTokenGenerator.TOKEN, new XMLSchemaTextTokenGenerator());
		m_globals.put(TriggerKeyWordGenerator.TOKEN, new TriggerKeyWordGenerator());
		m_globals.put(NeedsRebuildIndexesModTokenGenerator.TOKEN, new NeedsRebuildIndexesModTokenGenerator());
		m_globals.put(DropAndRecreateConTokenGenerator.TOKEN, new DropAndRecreateConTokenGenerator());
		// QuotedCommentGenerator.TOKEN is private, but the enclosing class can still read it
		// because members of nested classes are visible to their outer class.
		m_globals.put(QuotedCommentGenerator.TOKEN, new QuotedCommentGenerator());
		m_globals.put(FileSpecPathGenerator.TOKEN, new FileSpecPathGenerator());
		m_globals.put(OldFileSpecPathGenerator.TOKEN, new OldFileSpecPathGenerator());
		m_globals.put(FileDiffersTokenGenerator.TOKEN, new FileDiffersTokenGenerator());
	}	

	/**
	 * Builds the ordered list of bundle paths for a database class, with the base bundle first.
	 * One more bundle is added for each version class the argument equals or extends. Because the
	 * tests use isAssignableFrom, a subclass also picks up the bundle of every version class it
	 * inherits from. The result order always follows the order of the checks below, so a class
	 * matching both Oracle10g and Oracle11g yields base, 10g, 11g.
	 */
	String[] getBundles(Class<? extends OracleDatabase> clz){
		Collection<String> retval=new ArrayList<String>();
		retval.add(ORACLE_DDL_BASE);
		// The lite database replaces the base bundle rather than adding to it. Removing first
		// keeps the base path out of the result, and the lite bundle takes the front position.
		if (OracleLite.class.isAssignableFrom(clz)){
			retval.remove(ORACLE_DDL_BASE);
			retval.add(ORACLE_LITE_DDL);
		}
		if (Oracle9iR2.class.isAssignableFrom(clz))
			retval.add(ORACLE_9iR2_DDL);
		if (Oracle10g.class.isAssignableFrom(clz)) 
			retval.add(ORACLE_10g_DDL);
		if (Oracle10gR2.class.isAssignableFrom(clz))
			retval.add(ORACLE_10gR2_DDL);
		// An XE class gets its own bundle in addition to the 10gR2 bundle whenever it also extends
		// Oracle10gR2.
		if (Oracle10gR2XE.class.isAssignableFrom(clz)){
			retval.add(ORACLE_10gR2XE_DDL);
		}
		if (Oracle11g.class.isAssignableFrom(clz))
			retval.add(ORACLE_11g_DDL);
		if (Oracle11gR2.class.isAssignableFrom(clz))
			retval.add(ORACLE_11gR2_DDL);
		return retval.toArray(new String[retval.size()]);
	}

	/**
	 * Pulls syntax for the named object type into the given generator. It always uses the
	 * Oracle11g descriptor, whichever database the generator targets, and passes includeAlter
	 * through unchanged.
	 */
	public void includeOracleSyntax(TokenDDLGenerator gen, String type, boolean includeAlter){
		DatabaseDescriptor dd = DatabaseFactory.getDatabaseDescriptor(Oracle11g.class);
		gen.includeSyntax(dd, type, includeAlter);
	}

	/**
	 * Reads the SIMPLE_DROP entry from the base bundle on the first call and caches it. If the
	 * entry is absent or loading throws IOException, null is returned; the IOException is logged
	 * at SEVERE.
	 */
	public String getSimpleDropDDL(){
		if (m_simpleDrop == null) {
			try {
				Properties props = new Properties();
				// The base bundle is read here even for the lite database. The absolute BASE path
				// makes the lookup independent of this class's package.
				InputStream in = this.getClass().getResourceAsStream(ORACLE_DDL_BASE);
				if (in == null)
					throw new IOException(ORACLE_DDL_BASE);
				try {
					props.load(in);
				} finally {
					in.close();
				}
				m_simpleDrop = props.getProperty("SIMPLE_DROP");
			}
			catch (IOException ioe) {
				DBLog.getLogger(this).log(Level.SEVERE, "Couldn't open ddl properties: " + ioe.getMessage());
			}  
		}
		return m_simpleDrop;
	}
    
	/**
	 * Callers get a read-only view backed by m_globals, so they can look generators up but cannot
	 * add or remove them.
	 */
	public Map<String, TokenGenerator> getGlobalTokenGenerators(){
		return Collections.unmodifiableMap(m_globals);
	}
	
	/**
	 * Return the shared OracleDDLSupport instance, creating and registering it if needed.
	 * @return the OracleDDLSupport instance
	 */
	public static OracleDDLSupport getInstance() {
		// DBCore serves as a registry keyed by class. The first caller creates and stores the
		// instance, and later callers receive that same object.
		DBCore core = DBCore.getInstance();
		OracleDDLSupport retval = core.get(OracleDDLSupport.class);	
		if (retval == null) {
			retval = new OracleDDLSupport();
			core.put(retval);
		}
		return retval;        
	}
	    
	/*
	 * The TokenGenerators using PropertyPaths...
	 */
	private static abstract class LOBTokenGenerator extends TokenGenerator
	{
		/**
		 * Appends one storage clause on a new line. For a VARRAY it writes VARRAY col STORE AS LOB
		 * seg; otherwise it writes LOB (col) STORE AS seg. addIncr indents the clause by two
		 * spaces, and a null segment name leaves it ending at "STORE AS ". For example, isVarray
		 * false, col DOC, seg DOC_SEG and addIncr true give a newline, two spaces, then LOB (DOC)
		 * STORE AS DOC_SEG.
		 */
		void addLOBDefinition(TokenContext context, String LOBColumn, String LOBSegment, boolean isVarray, boolean addIncr) 
		{
			if(isVarray)
			{
				context.append("\n");
				if(addIncr)
					context.append("  ");
				context.append("VARRAY ");
			}
			else
			{
				context.append("\n");
				if(addIncr)
					context.append("  ");
				context.append("LOB (");
			}
			context.append(LOBColumn);
			if(!isVarray)
				context.append(")");
			context.append(" STORE AS ");
			if(isVarray)
				context.append("LOB ");
			if(LOBSegment != null)
				context.append(LOBSegment);
		}         	
	}
	
	/**
	 * Base for generators whose condition depends on how the original and updated objects held in
	 * the context's Difference compare.
	 */
	private static abstract class AlterTokenGenerator extends TokenGenerator {
		
		/**
		 * Looks up the child Difference at propPath under the context's difference and returns
		 * true only if that child exists and is not the same. When the context has no difference,
		 * or the path is missing (MissingPropertyException, logged at FINER), the property counts
		 * as unchanged.
		 */
		protected boolean propHasChanged(TokenContext context, String propPath) {
			Difference propDiff = null;
			try {
				PropertyHelper ph = new PropertyHelper();
				Difference rs = context.getDifference();
				if (rs == null)
					return false;
				propDiff = ph.getChildDifference(rs, propPath); 
			} catch (MissingPropertyException e) {
				DBLog.getLogger(this).log(Level.FINER, e.getMessage());
			}
			return (propDiff == null) ? false : !propDiff.isSame();
		}
			    
		/**
		 * Combines a change check with an equality test on the value found at propPath in the
		 * updated object. For example, objectIdLogged going from false to true, tested against
		 * true, gives true. Unlike propHasChanged, this reads the difference directly, so it needs
		 * a non-null difference and a non-null new value.
		 */
		protected boolean propHasChangedToValue(TokenContext context, String propPath, Object value){
			PropertyHelper ph = new PropertyHelper();
			Difference rs = context.getDifference();
			Object newVal = ph.getPropertyValue(rs.getUpdatedObject(), propPath);
			return propHasChanged(context, propPath) && (newVal.equals(value));
		}
				    
		/**
		 * Compares two raw values. Arrays compare element by element and other values with equals.
		 * A null on exactly one side counts as a change, and two nulls count as unchanged.
		 */
		private boolean hasPropChanged(Object oldVal, Object newVal){
			boolean retval = false;
            if (newVal!=null && oldVal!=null){
                if (newVal instanceof Object[])
                    retval = !Arrays.equals((Object[])oldVal, (Object[])newVal);
                else
                    retval = !newVal.equals(oldVal);
            } else if ((oldVal==null && newVal!=null) || (oldVal !=null && newVal == null)){
                retval=true;
            }
            return retval;
		}
	}
	
	/**
	 * Generates the VARRAY definition for a single LOB column. Requires the context.getObject() to be an
	 * OracleColumnProperties
	 *
	 */
	private final static class VarrayDefinitionGenerator extends LOBTokenGenerator
	{		
		/**
		 * Name under which the DDL templates refer to this generator; the constructor registers it
		 * in m_globals under this key.
		 */
		public static final String TOKEN = "varraydef";
		
		private VarrayDefinitionGenerator(){
			super();
		}
		
		@Override
		public void generateToken(TokenContext context) {
			// Handles only column-level properties. It writes the clause only when the VARRAY
			// descriptor lists no columns, and in that case names the clause after
			// ocp.getParent().
			if(context.getObject() instanceof OracleColumnProperties){
				OracleColumnProperties ocp = (OracleColumnProperties)context.getObject();
				// The descriptor is used without a null check, so the properties object must carry
				// VA properties whenever this token is generated.
				LOBDescriptor lob = ocp.getVAProperties();
				DBObjectID[] cols = lob.getColumns();
				if(cols == null || cols.length == 0)
					addLOBDefinition(context, ocp.getParent().getName(), lob.getLOBSegName(), true, false);
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Always true, so a template condition on this token never hides it; whether any text
			// appears is decided inside generateToken.
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			// Names VAProperties as the single property this token writes out.
			return Arrays.asList("VAProperties".toString());
		}
	}
	
	/**
	 * Generates the LOB definition for a single LOB column. Requires the context.getObject() to be an
	 * OracleColumnProperties
	 *
	 */
	private final static class LOBDefinitionGenerator extends LOBTokenGenerator
	{		
		public static final String TOKEN = "lobdef";
		
		private LOBDefinitionGenerator(){
			super();
		}
		
		@Override
		public void generateToken(TokenContext context) {
			// Same flow as the VARRAY generator, but it reads the LOB properties and writes the
			// LOB (col) form.
			if(context.getObject() instanceof OracleColumnProperties){
				OracleColumnProperties ocp = (OracleColumnProperties)context.getObject();
				LOBDescriptor lob = ocp.getLOBProperties();
				DBObjectID[] cols = lob.getColumns();
				if(cols == null || cols.length == 0)
					addLOBDefinition(context, ocp.getParent().getName(), lob.getLOBSegName(), false, false);
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("LOBProperties".toString());
		}
	}
	
	/**
	 * Generates the VARRAY and LOB definition for each LOB column. Requires the context.getObject() to be a
	 * LOBDescriptor
	 *
	 */
	private final static class PartitionLOBGenerator extends LOBTokenGenerator
	{		
		public static final String TOKEN = "lobcoldef";
		
		private PartitionLOBGenerator(){
			super();
		}
		
		@Override
		public void generateToken(TokenContext context) {
			// For a descriptor that covers several columns, writes one indented clause per column.
			// Each clause picks the VARRAY or LOB form from its column ID, and all of them share
			// the descriptor's single segment name.
			if(context.getObject() instanceof LOBDescriptor){
				LOBDescriptor lob = (LOBDescriptor)context.getObject();
				DBObjectID[] cols = lob.getColumns();
				for(DBObjectID colID: cols){
					try{
						// A column whose ID cannot be resolved throws DBException and is skipped,
						// so the output may hold fewer clauses than there are IDs.
						addLOBDefinition(context, colID.resolveID().getName(), lob.getLOBSegName(), LOBDescriptor.isVARRAYColumn(colID), true);
					} catch(DBException e){}
				}
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Casts without a type check, so this token may only be evaluated where the context
			// object is a LOBDescriptor. For example, two IDs give true, while a null or empty
			// array gives false.
			LOBDescriptor lob = (LOBDescriptor)context.getObject();
			DBObjectID[] cols = lob.getColumns();
			return (cols != null && cols.length > 0);
		}
		
	}
	
	private final static class IsLOBColumnGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "islobcol";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Returns true as soon as any listed column is a LOB column, and false for any other
			// object type. The column array is iterated directly, so it must be non-null here.
			if(context.getObject() instanceof LOBDescriptor){
				DBObjectID[] cols = ((LOBDescriptor)context.getObject()).getColumns();
				for(DBObjectID colID: cols)
					if(LOBDescriptor.isLOBColumn(colID))
						return true;
			}
			return false;
		}
	}
	
	private final static class PartitionsNotEmptyGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "partitionsnotempty";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// True when the partitions object lists at least one partition; any other object type
			// gives false.
			if(context.getObject() instanceof OracleTablePartitions){
				OracleTablePartitions otp = (OracleTablePartitions)context.getObject();
				return (otp != null && otp.getPartitions().length > 0);
			}
			return false;
		}
	}
	
	private final static class HasTablespacesGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "hastablespaces";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			if(context.getObject() instanceof OracleTablePartitions){
				OracleTablePartitions otp = (OracleTablePartitions)context.getObject();
				// True only when at least one hash-quantity tablespace is listed.
				return (otp != null && otp.getHashQuantityTablespaces().length > 0);
			}
			return false;
		}
	}
	
	private final static class HasPartitionsGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "hasPartitions";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Works from the table itself and reads its OracleTablePartitions property. A table
			// without that property, or with zero partitions, counts as unpartitioned.
			if(context.getObject() instanceof Table){
				OracleTablePartitions otp = (OracleTablePartitions)((Table)context.getObject()).getProperty("OracleTablePartitions");
				return (otp != null && otp.getPartitions().length > 0);
			}
			return false;
		}
	}


	private final static class NeedOSPAlterTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "needOSPAlter";
				
		private NeedOSPAlterTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// For tables and non-DOMAIN indexes, reports whether any storage attribute that an OSP
			// alter handles has changed. Short-circuit evaluation stops at the first changed
			// attribute.
			if(context.getObject() instanceof Table){
				PropertyHelper ph = new PropertyHelper();
				// The table type is read before any check and later used through toString(), so
				// every Table reaching here must have a TableType value.
				Object tableType = ph.getPropertyValue(context.getObject(), "properties/TableType");
				// Because && binds tighter than ||, the table-type test applies only to the final
				// percentFree check. A changed logging value returns true even for an
				// index-organized table, but a percentFree change on an INDEX_ORGANIZED table
				// alone returns false.
				return propHasChanged(context, "properties/OracleStorageProperties/logging") ||
				propHasChanged(context, "properties/OracleStorageProperties/percentUsed") ||
				propHasChanged(context, "properties/OracleStorageProperties/initrans") ||
				propHasChanged(context, "properties/OracleStorageProperties/maxtrans") ||
				propHasChanged(context, "properties/OracleStorageProperties/bufferMode") ||
				//properties/OracleStorageProperties/percentFree
				//if IOT, the percentFree maps to PCTTHRESHOLD, otherwise, it maps to PCTFREE
				propHasChanged(context, "properties/OracleStorageProperties/percentFree") && !(tableType.toString().equals("INDEX_ORGANIZED"));
			} 
			// DOMAIN indexes don't support the attributes altered with an OSP
			else if (context.getObject() instanceof Index && ((Index)context.getObject()).getIndexType()!=Index.IndexType.DOMAIN)
			{
				// Indexes check the same six storage attributes, and here percentFree counts
				// unconditionally.
				return propHasChanged(context, "properties/OracleStorageProperties/logging") ||
					propHasChanged(context, "properties/OracleStorageProperties/percentUsed") ||
					propHasChanged(context, "properties/OracleStorageProperties/initrans") ||
					propHasChanged(context, "properties/OracleStorageProperties/maxtrans") ||
					propHasChanged(context, "properties/OracleStorageProperties/bufferMode") ||
					propHasChanged(context, "properties/OracleStorageProperties/percentFree");				
			}

			return false;
		}

	}	

	private final static class NeedOSPMoveTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "needOSPMove";
		/**
		 * Lazily built set of altered property paths; the single instance caches it and shares it
		 * across calls.
		 */
		private TreeSet<String> m_props;

		private NeedOSPMoveTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// A change to any of these six extent and freelist paths makes the token true, for
			// every object type.
			boolean needsMove = 
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","initialExtent")) ||
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","nextExtent")) ||
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","maxExtent")) ||
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","percentIncrease")) ||
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","freelists")) ||
				propHasChanged(context, Property.createPath("properties","OracleStorageProperties","freelistGroups"));
			if(context.getObject() instanceof Table){
				PropertyHelper ph = new PropertyHelper();
				// For tables, a percentFree change combined with the table-type test can also
				// request a move, in addition to the extent and freelist checks.
				Object tableType = ph.getPropertyValue(context.getObject(), Property.createPath("properties", "TableType"));
				return needsMove
						|| (propHasChanged(context, Property.createPath("properties", "OracleStorageProperties", "percentFree")) && tableType
								.toString().equals("INDEX_ORGANIZED"));
			} 
			return needsMove;
		}
        
        @Override
        public Collection<String> getPropertiesAltered(String type, DBObjectProvider pro) {
            // Built on the first call. The cached set itself is returned, so every caller shares
            // the same collection.
            if (m_props == null) {
                m_props=new TreeSet<String>();
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "initialExtent"));
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "nextExtent"));
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "maxExtent"));
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "percentIncrease"));
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "freelists"));
                m_props.add(Property.createPath("properties", "OracleStorageProperties", "freelistGroups"));
            }
            return m_props;
        }
	}	
	
	private final static class NeedIndexPartitionModTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "needIPMod";
				
		private NeedIndexPartitionModTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Partition-level check: the paths are relative to the partition object, mostly under
			// segmentAttributes, plus keyCompression at the top level. A change to any one of them
			// returns true.
			return (propHasChanged(context, "segmentAttributes/logging") || 
					propHasChanged(context, "segmentAttributes/initrans") ||
					propHasChanged(context, "segmentAttributes/initialExtent") ||
					propHasChanged(context, "segmentAttributes/nextExtent") ||
					propHasChanged(context, "segmentAttributes/minExtent") ||
					propHasChanged(context, "segmentAttributes/maxExtent") ||
					propHasChanged(context, "segmentAttributes/percentIncrease") ||
					propHasChanged(context, "segmentAttributes/freelists")  ||
					propHasChanged(context, "keyCompression") ||
					propHasChanged(context, "segmentAttributes/freelistGroups"));
		}
	}
	
	/**
	 * Determines if a rebuild is required for an index.
	 *
	 */
	private final static class NeedsRebuildIndexesModTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "needsRebuildIndexes";
				
		private NeedsRebuildIndexesModTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// The first three paths lie under segmentAttributes, while percentFree, percentUsed
			// and compression are read as direct properties of the object.
			return (propHasChanged(context, Property.createPath("segmentAttributes","logging")) || 
					propHasChanged(context, Property.createPath("segmentAttributes","initrans")) ||
					propHasChanged(context, Property.createPath("segmentAttributes","bufferMode")) ||
					propHasChanged(context, "percentFree") ||
					propHasChanged(context, "percentUsed") ||
					propHasChanged(context, "compression"));
		}
	}
	
	private final static class MatViewLastDateGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "formatLastDate";

		/**
		 * Writes the last refresh date using the pattern year.month.day.hour.minute.second, with
		 * dots between fields and a 24-hour clock. Nothing is written when the date is null. A new
		 * formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
		 */
		public void generateToken(TokenContext context) {
			if(context.getObject() instanceof MaterializedView){
				MaterializedView mv = (MaterializedView)context.getObject();
                if (mv.getLastRefreshDate()!=null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
                    context.append(sdf.format(mv.getLastRefreshDate()));
                }
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("lastRefreshDate".toString());
		}
	}
	
	private final static class PartitionValuesChangedTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "changedValues";
		
		private PartitionValuesChangedTokenGenerator(){
			super();
		}
		
		/**
		 * Compares values on the context object (the updated side) with values on the difference's
		 * original object, so a difference must be present. A null on exactly one side counts as a
		 * change, and two nulls do not.
		 */
		private boolean valuesHaveChanged(TokenContext context){
			PropertyHelper ph = new PropertyHelper();
			Difference rs = context.getDifference();
			Object newVal = ph.getPropertyValue(context.getObject(), "values");
			Object oldVal = ph.getPropertyValue(rs.getOriginalObject(), "values");
			if(newVal != null && oldVal != null)
				return !newVal.equals(oldVal);
			else if((oldVal == null && newVal != null) || (oldVal != null && newVal == null))
				return true;
			return false;
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			return valuesHaveChanged(context);
		}
		
	}
	
	private final static class MatViewLogWithsGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "handleWiths";
		/**
		 * Lazily built set of processed property names, cached for the lifetime of the shared
		 * instance.
		 */
		private Collection<String> m_props = null;

		@Override
		public void generateToken(TokenContext context) {
			// Builds the WITH clause of a materialized view log. Each logged flag that is true
			// adds its keyword, and the column IDs become a parenthesised list. The Boolean flags
			// are null-checked first because unboxing a null would throw.
			if(context.getObject() instanceof MaterializedViewLog){
				MaterializedViewLog mvl = (MaterializedViewLog)context.getObject();
				// A HashSet gives no fixed order, so the keywords may come out in any order,
				// though each appears at most once.
				HashSet<String> withVals = new HashSet<String>();
				StringBuffer colBuff = new StringBuffer();
				if(mvl.getObjectIdLogged() != null && mvl.getObjectIdLogged())
					withVals.add("OBJECT ID");
				if(mvl.getPrimaryKeyLogged() != null && mvl.getPrimaryKeyLogged())
					withVals.add("PRIMARY KEY");
				if(mvl.getRowidLogged() != null && mvl.getRowidLogged())
					withVals.add("ROWID");
				if(mvl.getSequenceLogged() != null && mvl.getSequenceLogged())
					withVals.add("SEQUENCE");
				if(mvl.getColumnIDs() != null && mvl.getColumnIDs().length > 0){
					colBuff.append("(");
					boolean notFirst = false;
					for(int i=0;i<mvl.getColumnIDs().length;i++){
						DBObjectID id = mvl.getColumnIDs()[i];
						// Unresolvable column IDs are skipped. notFirst flips only after a name is
						// written, so a skipped first column leaves no leading comma.
						try{
							DBObject obj = id.resolveID();
							if(notFirst) colBuff.append(", ");
							// Names that contain a space are wrapped in double quotes; for
							// example, ORDER ID is written quoted while ORDER_ID is written bare.
							if(obj.getName().indexOf(" ") == -1)
								colBuff.append(obj.getName());
							else 
								colBuff.append("\"").append(obj.getName()).append("\"");
							notFirst = true;
						}catch (DBException e) {}
					}
					colBuff.append(")");
				}
				// Nothing is written when no flag is set and there is no column list. For example,
				// only ROWID with columns A and B gives a new line, then WITH ROWID(A, B), with no
				// space before the parenthesis.
				if(!withVals.isEmpty() || colBuff.length() > 0){
					boolean notFirst = false;
					context.append("\nWITH ");
					for(Iterator<String> valIter=withVals.iterator();valIter.hasNext();){
						String withStatement = valIter.next();
						if(notFirst)
							context.append(", ");
						context.append(withStatement);
						notFirst = true;
					}
					context.append(colBuff);
				}
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			if(m_props == null){
				m_props = new TreeSet<String>();
				m_props.add("objectIdLogged".toString());
				m_props.add("primaryKeyLogged".toString());
				m_props.add("rowidLogged".toString());
				m_props.add("sequenceLogged".toString());
				m_props.add("columnIDs".toString());
				m_props.add("newValues".toString());
			}
			return m_props;
		}
		
	}
	
	private final static class MatViewLogAddWithsGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "handleAddWiths";
		private Collection<String> m_props = null;

		private MatViewLogAddWithsGenerator(){
			super();
		}
		
		@Override
		public void generateToken(TokenContext context) {
			// Alter counterpart of the WITH generator. Only flags that changed to true add a
			// keyword, and a change of newValues to true or false adds the INCLUDING or EXCLUDING
			// suffix. For example, rowidLogged changing to true and newValues changing to true
			// give a new line, then ADD ROWID INCLUDING NEW VALUES.
			if(context.getObject() instanceof MaterializedViewLog){
				MaterializedViewLog mvl = (MaterializedViewLog)context.getObject();
				HashSet<String> withVals = new HashSet<String>();
				StringBuffer colBuff = new StringBuffer();
				String newValues = null;
				// propHasChangedToValue reads the difference directly, so this generator requires
				// a difference in the context.
				if(propHasChangedToValue(context, "objectIdLogged".toString(), true))
					withVals.add("OBJECT ID");
				if(propHasChangedToValue(context, "primaryKeyLogged".toString(), true))
					withVals.add("PRIMARY KEY");
				if(propHasChangedToValue(context, "rowidLogged".toString(), true))
					withVals.add("ROWID");
				if(propHasChangedToValue(context, "sequenceLogged".toString(), true))
					withVals.add("SEQUENCE");
				// The two branches exclude each other, and a newValues flag that did not change
				// leaves the suffix out.
				if(propHasChangedToValue(context, "newValues".toString(), true))
					newValues = " INCLUDING NEW VALUES";
				else if(propHasChangedToValue(context, "newValues".toString(), false))
					newValues = " EXCLUDING NEW VALUES";
				// colBuff is never filled by this generator, so the ADD clause carries only
				// keywords and the optional suffix.
				if(!withVals.isEmpty() || colBuff.length() > 0 || newValues != null){
					boolean notFirst = false;
					context.append("\nADD ");
					for(Iterator<String> valIter=withVals.iterator();valIter.hasNext();){
						String withStatement = valIter.next();
						if(notFirst)
							context.append(", ");
						context.append(withStatement);
						notFirst = true;
					}
					context.append(colBuff);
					if(newValues != null)
						context.append(newValues);
				}
			}
		}
		
		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			if(m_props == null){
				m_props = new TreeSet<String>();
				m_props.add("objectIdLogged".toString());
				m_props.add("primaryKeyLogged".toString());
				m_props.add("rowidLogged".toString());
				m_props.add("sequenceLogged".toString());
				m_props.add("columnIDs".toString());
				m_props.add("newValues".toString());
			}
			return m_props;
		}
			
	}
	
	private final static class TriggerEventsListGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "handleTrgEvents";

		@Override
		public void generateToken(TokenContext context) {
			// Joins the trigger's events with OR. After an UPDATE event with column IDs, it
			// appends OF and the column list. For example, events INSERT and UPDATE with columns A
			// and B give INSERT OR UPDATE OF A,B.
			boolean isFirst = true;
			if(context.getObject() instanceof Trigger){
				Trigger trg = (Trigger)context.getObject();
				if(trg.getEvents() != null && trg.getEvents().length > 0){
					for(String event: trg.getEvents()){
						if(!isFirst) context.append(" OR ");
						context.append(event);
						DBObjectID[] colIDs = trg.getColumnIDs();
						if("UPDATE".equals(event) && colIDs != null){
							for(int i=0;i<colIDs.length; i++){
								// Columns after the first are separated by a bare comma with no
								// space.
								context.append(i==0 ? " OF " : ",");
								context.append(DBUtil.getDBObjectName(colIDs[i]));
							}
						}
						isFirst=false;
					}
				}
			}
			
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("events".toString());
		}
		
	}
	
	private final static class SyntaxFromSourceGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "getSyntaxFromSource";
		/**
		 * Keyword that marks the end of one alter statement's tokens while buildEvolvedTypeSource
		 * copies them.
		 */
		public static final String ALTER = "ALTER";

		@Override
		public void generateToken(TokenContext context) {
			// Writes the PL/SQL source with its leading header tokens removed. Evolved types go
			// through the schema-aware path and everything else through buildSource. Null or empty
			// source writes nothing.
			if (context.getObject() instanceof PlSql) {
				PlSqlInterrogator pi = null;
				String source = getSource(context);
				if (source == null ||  source.equals(""))
					return;
				PlSql pls = (PlSql)context.getObject();
				pi = pls.getSourceInterrogator();
				if (pi.isEvolvedType())
					context.append(buildEvolvedTypeSource(context, pi));
				else
					context.append(buildSource(pi));
			}
		}
		
		@Override
		public Object evaluateToken(TokenContext context) {
			// True only for PlSql objects whose source is non-null and non-empty.
			if (context.getObject() instanceof PlSql){ 
				String source = getSource(context);
				return (source != null && !source.equals(""));
			}
			return false;
		}
		 
		/**
		 * Casts without checking, so both callers test instanceof PlSql before calling.
		 */
		private String getSource(TokenContext context){
			String source = null;
			PlSql pls = (PlSql)context.getObject();
			source = pls.getSource();
			return source;
		}
		
		/**
		 * When the object's schema differs from the provider's default schema, rebuilds the source
		 * fragment by fragment. Type specs keep everything from the second code token after their
		 * first token, and alter statements are rewritten token by token with the schema prefixed
		 * to the type name. In the default schema it falls back to buildSource, and a DBException
		 * returns whatever has been built so far.
		 */
		private String buildEvolvedTypeSource(TokenContext context, PlSqlInterrogator pi) {
			StringBuffer srcBuff = new StringBuffer();
			try {
				Schema defaultSchema = context.getProvider().getDefaultSchema();
				PropertyHelper ph = new PropertyHelper();
				Schema ctxtSchema = (Schema)ph.getPropertyValue(context.getObject(), "schema");
				if (!defaultSchema.getName().equals(ctxtSchema.getName())) {
					PlSqlFragment pf = pi.getRoot(); 
					for (PlSqlFragment frag:pf.getChildren()) {
						if (frag.getFramentType().equals(PlSqlFragment.Type.TYPE_SPEC) || 
								frag.getFramentType().equals(PlSqlFragment.Type.TYPE_ALTER_STATEMENT)) {
							PlSqlToken currToken = frag.getFirstToken();
							// counter counts code tokens after the first one, and the token at
							// count 2 receives the schema prefix (the schema object's string form
							// plus a dot). For example, ALTER TYPE T ADD in schema S becomes ALTER
							// TYPE S.T ADD. Copying stops at the next ALTER keyword.
							int counter = 1;
							if (frag.getFramentType().equals(PlSqlFragment.Type.TYPE_ALTER_STATEMENT)) {
								srcBuff.append("\n");
								srcBuff.append(currToken.getSource());
								while (currToken.getNextCodeToken()!= null) {                            	
									currToken = currToken.getNextCodeToken();
									if (currToken.getSource().equalsIgnoreCase(ALTER)) 
										break;
									srcBuff.append(" ");
									if (counter == 2) //add schema name to type name (type name is always the 2nd token(no code tokens before))
										srcBuff.append(ctxtSchema+"."+currToken.getSource());
									else
										srcBuff.append(currToken.getSource());
									counter++;
								}
								continue;
							}
							// will need the 2nd next code token for the NON-ALTER case: creating the source for the signature and return type
							// currToken will have the TYPE name (currently schema qualified)and its next code token will be "AS" or "UNDER"
							PlSqlToken codeStart = currToken.getNextCodeToken(2);
							// The start offset of the second code token is used directly as an
							// index into the fragment's source, so everything before it is
							// dropped.
							int codeStartIndx = codeStart.getStart();
							srcBuff.append(frag.getSource().substring(codeStartIndx, frag.getSource().length()));
						}
					}
				} else
					srcBuff.append(buildSource(pi));
			} catch (DBException e) {
				DBLog.log("");
			}
			return srcBuff.toString(); 
		}
		 
		private String buildSource(PlSqlInterrogator pi) {
			// Skips leading code tokens before copying. With tokens A B C, copying starts at C.
			// With A S . N C, the dot after S raises startAt to 4, so the qualified name is
			// skipped and copying again starts at C. The offset is made relative to the root's
			// first token before the substring is taken. Null is returned if the source runs out
			// of tokens first.
			int startAt = 2;//number of code tokens to skip before the source starts
			int tokenCount = 0;
			String src = null;
			PlSqlFragment pf = pi.getRoot(); 
			PlSqlToken currToken = pf.getFirstToken();
			while (currToken.getNextCodeToken() != null) {
				currToken = currToken.getNextCodeToken();
				if (++tokenCount >= startAt) {
					int startIndx = currToken.getStart() - pf.getFirstToken().getStart();
					src = pf.getSource().substring(startIndx, pf.getSource().length());
					break;
				}
				// a qualified name takes two more tokens
				if (tokenCount == 1 && currToken.getNextCodeToken() != null && currToken.getNextCodeToken().matches("."))
					startAt += 2;
			}
			return src;
		}
	}
	
	private final static class CodeExistsTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "codeExists";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// True only for triggers whose code is non-null and non-empty.
			if(context.getObject() instanceof Trigger){
				Trigger trg = (Trigger) context.getObject();
				String code = trg.getCode();
				return (code !=null && !code.equals(""));
			}
			return false;
		}
	}
	
	private final static class DropAndRecreateConTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "needDropAndRecreateConstraint";
				
		private DropAndRecreateConTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// Filters out changes to enabled and name. Any remaining difference means the
			// constraint must be dropped and recreated, so a rename or an enable toggle alone
			// gives false. A difference must be present in the context.
			if(context.getObject() instanceof Constraint){
				Difference rs = context.getDifference();
				PropertyFilter df = new PropertyFilter();
				df.addFilterProp("enabled");
				df.addFilterProp("name");
				Difference filtered = rs.getFilteredDifference(df);
				return !filtered.isSame();
			}
			return false;
		}
	}
	
	private final static class TrgOldAsExistsTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "refOldAsExists";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// True only when the trigger has a non-empty REFERENCING OLD alias.
			if(context.getObject() instanceof Trigger){
				Trigger trg = (Trigger) context.getObject();
				String oldAs = trg.getReferencingOldAs();
				return (oldAs !=null && !oldAs.equals(""));
			}
			return false;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("referencingOldAs".toString());
		}
	}
	
	private final static class TrgNewAsExistsTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "refNewAsExists";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			// True only when the trigger has a non-empty REFERENCING NEW alias.
			if(context.getObject() instanceof Trigger){
				Trigger trg = (Trigger) context.getObject();
				String newAs = trg.getReferencingNewAs();
				return (newAs !=null && !newAs.equals(""));
			}
			return false;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("referencingNewAs".toString());
		}
	}

	private final static class BodySourceTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "getBodySource";

		public void generateToken(TokenContext context) {
			// For packages and complex types, appends the source of the body interrogator's root
			// fragment. Other PlSql kinds get null from getBodySource and return early, so pi is
			// never used while it is null.
			if (context.getObject() instanceof PlSql) {
				PlSqlInterrogator pi = null;
				String source = getBodySource(context);
				if (source == null ||  source.equals(""))
					return;
				if (context.getObject() instanceof oracle.javatools.db.Package) {
					oracle.javatools.db.Package pkg = (oracle.javatools.db.Package)context.getObject();
					pi = pkg.getBodySourceInterrogator();
				} else if (context.getObject() instanceof ComplexType) {
					ComplexType typ = (ComplexType)context.getObject();
					pi = typ.getBodySourceInterrogator();
				}
				PlSqlFragment pf = pi.getRoot();
				context.append(pf.getSource());
			}
		}
		
		@Override
		public Object evaluateToken(TokenContext context) {
			boolean retval = false;
			// Only packages and complex types are checked for a body; any other object gives
			// false.
			if ((context.getObject() instanceof oracle.javatools.db.Package)||(context.getObject() instanceof ComplexType)) {
				String source = getBodySource(context);
				 retval = (source != null && !source.equals(""));
			}
			return retval;
		}
		 
		private String getBodySource(TokenContext context){
			String source = null;
			if (context.getObject() instanceof oracle.javatools.db.Package) {
				oracle.javatools.db.Package pkg = (oracle.javatools.db.Package)context.getObject();
				source = pkg.getBodySource();
			} else if (context.getObject() instanceof ComplexType) {
				ComplexType typ = (ComplexType)context.getObject();
				source = typ.getBodySource();
			}
			return source;
		}
	}
	
	private final static class DBLinkHostExistsTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "hostExists";
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			if(context.getObject() instanceof DatabaseLink){
				DatabaseLink dblink = (DatabaseLink)context.getObject();
				String host = dblink.getHost();
				return (host !=null && !host.equals(""));
			}
			return false;
		}
	}
	
	private final static class XMLSchemaTextTokenGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "schemaText";

		public void generateToken(TokenContext context) {
			if(context.getObject() instanceof XMLSchema){
				XMLSchema xs = (XMLSchema)context.getObject();
				// Single quotes are doubled so the text can sit inside a quoted SQL literal; for
				// example, it's becomes it''s.
				if(xs.getSchemaText() != null && xs.getSchemaText().length() > 0)
					context.append(xs.getSchemaText().replaceAll("'", "''"));
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList("schemaText".toString());
		}
	}
	
	private final static class TriggerKeyWordGenerator extends TokenGenerator
	{		
		public static final String TOKEN = "triggerKeyWord";
		public static final String TRIGGER = "TRIGGER";

		public void generateToken(TokenContext context) {
			if (context.getObject() instanceof Trigger) {
				Trigger trigger = (Trigger)context.getObject();
				PlSqlInterrogator pi = trigger.getSourceInterrogator();
				PlSqlFragment pf = pi.getRoot();
				// Uses the first token of the trigger's own source as the keyword. When the
				// interrogator has no root fragment, it falls back to TRIGGER.
				if(pf != null){//trigger has source
					PlSqlToken keywordToken = pf.getFirstToken();
					context.append(keywordToken.getSource());
				} else //default trigger keyword if no source available for trigger
					context.append(TRIGGER);
			}
		}
		
		@Override
		public Object evaluateToken(TokenContext context) {
			return true;
		}
	}
	    
	private static class QuotedCommentGenerator extends TokenGenerator
	{		
		@SuppressWarnings("hiding")
		private static final String TOKEN = "quotedComment";
		
		@Override
		public void generateToken(TokenContext context) {
			// Writes the object's Comment property as a quoted SQL literal with embedded quotes
			// doubled, so it's done becomes 'it''s done'. A missing or empty comment produces two
			// quotes, which is an empty literal.
			String c = getComment(context);
			if (ModelUtil.hasLength(c)) {
				context.append("'");
				context.append(c.replaceAll("'", "''"));
				context.append("'");
			} else {
				context.append("''");
			}
		}
	
		private String getComment(TokenContext context){
			String retval=null;
			Object c = context.getObject();
			if (c instanceof DBObject) {
				// Objects that are not DBObjects give null, and the property value is cast to
				// String.
				retval = (String)((DBObject)c).getProperty("Comment");
			}
			return retval;
		}
		
		@Override
		public Object evaluateToken(TokenContext context) {
			String comment = getComment(context);
			return ModelUtil.hasLength(comment);
		}
	
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			// Reported as the full properties/Comment path rather than the bare name.
			return Arrays.asList(Property.createPath("properties","Comment"));
		}
	}

	private static class FileSpecPathGenerator extends TokenGenerator
	{
		public static final String TOKEN = "filePath";
		
		@Override
		public void generateToken(TokenContext context) {
			// Writes the directory followed by the name. A backslash separator is used when the
			// directory already contains one, a forward slash otherwise, and a null directory
			// writes just the name. For example, directory C:\data and name f.dbf give
			// C:\data\f.dbf.
			if(context.getObject() instanceof FileSpecification){
				FileSpecification file = (FileSpecification)context.getObject();
				String separator = "/";
				if(file.getDirectory()!=null && file.getDirectory().indexOf("\\")!=-1)
	                separator = "\\";
				if(file.getDirectory()!=null)
					context.append(file.getDirectory()+separator);
	            context.append(file.getName());				
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return null;  //this token must always be used when encasing it in an IF-THEN-ELSE condition
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList(new String[]{"name","directory"});
		}
	}
	
	private static class OldFileSpecPathGenerator extends TokenGenerator
	{
		public static final String TOKEN = "originalFilePath";
		
		@Override
		public void generateToken(TokenContext context) {
			if(context.getObject() instanceof FileSpecification){
				// Builds the same path from the difference's original object, so it names the file
				// as it was before the change; a difference must be present.
				Difference diff = context.getDifference();
				FileSpecification file = (FileSpecification)diff.getOriginalObject();
				String separator = "/";
				if(file.getDirectory()!=null && file.getDirectory().indexOf("\\")!=-1)
	                separator = "\\";
				if(file.getDirectory()!=null)
					context.append(file.getDirectory()+separator);
	            context.append(file.getName());				
			}
		}

		@Override
		public Object evaluateToken(TokenContext context) {
			return null; //this token must always be used when encasing it in an IF-THEN-ELSE condition
		}
		
		@Override
		public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro){
			return Arrays.asList(new String[]{"name","directory"});
		}
	}
	
	private final static class FileDiffersTokenGenerator extends AlterTokenGenerator
	{		
		public static final String TOKEN = "pathDiffers";
		
		private FileDiffersTokenGenerator(){
			super();
		}
		
		public void generateToken(TokenContext context) {}

		@Override
		public Object evaluateToken(TokenContext context) {
			if(context.getObject() instanceof FileSpecification){
				// True when either part of the path changed; getPropertiesAltered reports the same
				// two names.
				return (propHasChanged(context, "name") || propHasChanged(context, "directory"));
			}
			return false;
		}
		
		@Override
		public Collection<String> getPropertiesAltered(String type, DBObjectProvider pro) {
			return Arrays.asList(new String[]{"name", "directory"});
		}

	}	
	
	/**
	 * DifferenceFilter that hides properties by name, so a filtered Difference ignores changes to
	 * them.
	 */
	public static class PropertyFilter implements DifferenceFilter
	{
		/**
		 * Exact, case-sensitive names to hide; adding the same name twice keeps a single entry.
		 */
		HashSet<String> m_propsToFilter = new HashSet<String>();
		
		public void addFilterProp(String prop)
		{
			m_propsToFilter.add(prop);
		}
		
		public boolean isFilteredProperty(Difference diff, String prop) 
		{
			// Removes the text up to and including the first slash before matching, so
			// properties/enabled becomes enabled. Names without a slash are matched as given.
			if(prop.indexOf("/") != -1)
				prop = prop.substring(prop.indexOf("/")+1); //we have a property path and need to just get the last item
			return m_propsToFilter.contains(prop);
		}
	}
    
}
