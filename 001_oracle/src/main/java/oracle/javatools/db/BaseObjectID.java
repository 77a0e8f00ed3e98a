/*
 * Represents the identity of a database object by type, schema name, object name and an optional
 * parent identity, and converts it to and from a prefixed string form. Concrete subclasses supply
 * the string body through toStringImpl and parse it back in construct. createFromString picks the
 * subclass from the letters before the separator using the static type maps. The provider that
 * resolves an identity is stored on the ID or borrowed from its parent, and setting a parent or a
 * provider keeps the two consistent. The string form is cached, and setters that change it must
 * clear that cache.
 */
package oracle.javatools.db;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.javatools.db.property.Transient;
import oracle.javatools.util.ModelUtil;

/**
 * The definition of a database object identity in one of several formats.
 */

@SuppressWarnings("rawtypes")
public abstract class BaseObjectID extends AbstractDBObjectID
{
  /**
   * Counts toward equality only for IDs without a parent; see equalsImpl.
   */
  private String m_schemaName;
  private String m_name;
  /**
   * Transient, so a deserialized ID has no provider of its own until one is set or taken from its
   * parent.
   */
  private transient AbstractDBObjectProvider m_pro;
  /**
   * Cached result of toString, read and cleared only inside methods synchronized on this object.
   */
  private transient String m_toString;
  
  /**
   * Maps the prefix of a string ID to the class that parses it; getPrefix also uses it when
   * formatting.
   */
  private static Map<String,Class> ID_TYPE_MAP=new HashMap<String, Class>();
  
  private static Map<String,Class> ID_LEGACY_TYPE_MAP;
  
  static {
    ID_TYPE_MAP.put("N", NameBasedID.class);
    ID_TYPE_MAP.put("I", IdentifierBasedID.class);
    ID_TYPE_MAP.put("R", ReferenceID.class);
    
    ID_LEGACY_TYPE_MAP = new HashMap<String, Class>();
    ID_LEGACY_TYPE_MAP.put("S", IdentifierBasedID.class);
  }
  

  /**
   * Constructor to be called by reflection.
   */
  protected BaseObjectID(){
    super();
  }
  
  /**
   * Construct a DBObjectID of type <code>type</code> with the indicated parent id.
   * @param type
   * @param parent
   */
  protected BaseObjectID( String type, DBObjectID parent ){
    super(type, parent);
  }
  
  /**
   * Construct a DBObjectID of type <code>type</code> with the indicated provider.
   * @param type
   * @param provider
   */
  protected BaseObjectID( String type, AbstractDBObjectProvider provider){
    super(type);
    m_pro = provider;
  }

  /**
   * Construct a DBObjectID for <code>obj</code> with the indicated parent id.
   * @param obj
   * @param parent
   * @see DBObjectID
   * @throws NullPointerException if obj is null
   */
  protected BaseObjectID( DBObject obj, DBObjectID parent ){
    this(obj, null, parent);
  }
  
  /**
   * Construct a DBObjectID for <code>obj</code> with the indicated provider.
   * @param obj
   * @param provider
   * @see DBObjectID
   * @throws NullPointerException if obj is null.
   */
  protected BaseObjectID( DBObject obj, AbstractDBObjectProvider provider){
    this(obj, provider, null);
  }

  /**
   * Shared by the object-based constructors; obj must be non-null because its type is read first.
   * When no parent ID is passed, the ID of the object's own parent is used, so the IDs of child
   * objects chain to their container.
   */
  private BaseObjectID( DBObject obj, AbstractDBObjectProvider provider, DBObjectID parent){
    super( obj.getType() );
    m_name = obj.getName();
    m_pro = provider;
    Schema s = DBUtil.getSchema(obj);
    m_schemaName = s==null?null:s.getName();
    if ( parent==null){
      DBObject objPar = obj.getParent();
      if ( objPar != null ){
        parent = objPar.getID();
      }
    }
    // Goes through setParent, so the provider is inherited from the parent, or an
    // IllegalStateException is thrown if the parent holds a different provider.
    setParent( parent );
  }
  
  /**
   * The subclassing hook for copying off the class specific properties.
   * @param target the copy of this object being filled in.
   */
  protected void copyToImpl( BaseObjectID target ){
    // The provider reference is shared with the copy rather than copied.
    super.copyToImpl( target );
    target.m_schemaName = m_schemaName;
    target.m_name = m_name;
    target.m_pro = m_pro;
  }
  
  /**
   * A string representation of this object.
   * The string is the type prefix (if any) and separator followed by the form from {@link #toStringImpl()}.
   * @return a string representation of this object.
   */
  @Override
  public final synchronized String toString(){
    // Built once and then cached; e.g. an IdentifierBasedID whose body is X gives I:X, and a class
    // with no mapped ancestor gets no prefix or separator.
    if ( m_toString == null ){
      String prefix = getPrefix( this.getClass() );
      StringBuilder builder = new StringBuilder();
      if ( ModelUtil.hasLength(prefix) ){
        builder.append(prefix).append(SEP);
      }
      builder.append( toStringImpl() );
      m_toString = builder.toString();
    }
    return m_toString;
  }

  /**
   * Construct the string form of this object without prefix.
   * @return the primary portion of the string form.
   */
  protected abstract String toStringImpl();

  /**
   * Construct this object from the given serialized form.
   * @param payload the portion of the serialized form not containing the "type" prefix.
   */
  public abstract void construct( String payload );
  
  /**
   * Clear the cached string form so that it is rebuilt on the next call to toString.
   * Call this on every setXXX... method.
   */
  protected synchronized void clearToString(){
    m_toString = null;
  }
  
  /**
   * Find the object for this ID via a DBObjectProvider if available.
   * This method might return null when the underlying object is gone or is unable to be found.
   * @return found object or null
   * @throws DBException on database/query errors, MissingProviderException if none available
   * @see #getProvider()
   */
  public DBObject resolveID() throws DBException{
    // An ID with a parent is always resolved through the parent and never through its own provider
    // here.
    if (getParent() != null) return resolveFromParent();
    if ( m_pro == null ){
      throw new MissingProviderException();  //meaning there are none available
    }
    return m_pro.findByID( this );
  }
  
  /**
   * Get the provider that can resolve this object into a database instance if there is one.
   * @return the provider if available or null.
   */
  @Transient
  public final DBObjectProvider getProvider(){
    if ( m_pro == null ){
      DBObjectID par = getParent();
      if ( par instanceof BaseObjectID ){
        // Reads the direct parent's stored field, not its getProvider, so only one level up is
        // consulted.
        return ((BaseObjectID)par).m_pro;
      }
    }
    return m_pro;
  }
  
  /**
   * Set or change the underlying provider of this DBObjectID.
   * @param pro the new provider
   * @see #getProvider()
   */
  public final void setProvider(DBObjectProvider pro){
    // Providers that are not AbstractDBObjectProvider instances, including null, are ignored.
    if ( pro instanceof AbstractDBObjectProvider ){
      if ((m_pro != null) && (m_pro != pro)) {
        // Replacing one provider with a different one is allowed but logged as a warning.
        DBLog.getLogger().log( Level.WARNING, "changing the provider of id {0} from {1} to {2}", 
                                      new Object[]{toString(),m_pro.getName(), pro==null?"null":((AbstractDBObjectProvider)pro).getName() } );
      }
      setProviderImpl(((AbstractDBObjectProvider)pro));
    }
  }
  
  /**
   * Pushes the provider up through every BaseObjectID ancestor so that the whole parent chain
   * shares it.
   */
  protected void setProviderImpl(AbstractDBObjectProvider pro){
    m_pro = pro;
    DBObjectID par = getParent();
    if ( par instanceof BaseObjectID ){ //propagate an implementation level method...
      ((BaseObjectID)par).setProviderImpl(pro);
    }
  }
  
  /**
   * Check if <code>other</code> has the same DBObjectProvider, either or both of which may be null.
   * @param other
   * @return true if this and other share the same provider or lack thereof.
   */
  protected boolean hasSameProvider(BaseObjectID other){
    // Compares by identity through getProvider, so a provider inherited from the parent counts as
    // this ID's provider.
    return other.getProvider() == getProvider();
  }
  
  /**
   * Set the parent identity if this identity has one, validating that there is no provider conflict
   * or reporting an issue.
   * @param parent
   */
  @Override
  public final void setParent( DBObjectID parent ){
    // If this ID and the parent both have providers, they must be the same instance; if only the
    // parent has one, this ID adopts it.
    super.setParent( parent );
    if ( parent instanceof BaseObjectID){
      AbstractDBObjectProvider otherPro = ((BaseObjectID)parent).m_pro;
      if ( otherPro != null ){
        if ( m_pro != null ){
          if ( otherPro != m_pro ){
            throw new IllegalStateException("Parent ID is from a different DBObjectProvider.");
          }
        } else {
          m_pro = otherPro;
        }
      }
    }
  }
  
  /**
   * Get the target schema for this object id.
   * @return the schema name or null
   */
  public final String getSchemaName(){
    return m_schemaName;
  }
  
  /**
   * Set the schema name portion of this ID.
   * @param name
   */
  public final void setSchemaName( String name ){
    m_schemaName = name;
    clearToString();
  }

  /**
   * Set the schema by specifying a schema
   * @param schema
   */
  public final void setSchema( Schema schema ){
    m_schemaName = schema==null?null:schema.getName();
    clearToString();
  }
  
  /**
   * Get the target object name for this identity.
   * @return the name of this identity
   */
  public final String getName(){
    return m_name;
  }
  
  /**
   * Set the target object name for this identity.
   * @param name
   */
  public final void setName( String name ){
    // Empty strings are stored as null, so an empty name and a missing name compare equal.
    m_name = ModelUtil.hasLength(name) ? name : null;
    clearToString();
  }
  
  /**
   * Check for equality with some other id.
   * @param target the target to compare to this object.
   * @return true if the objects should be considered the same.
   * @see #hasSameObjectName(BaseObjectID)
   */
  protected boolean equalsImpl( BaseObjectID target ){
    // The names must always match; the schema name is compared only when there is no parent, e.g.
    // two parentless IDs named EMP in schemas A and B are different.
    boolean same = super.equalsImpl( target ) && ModelUtil.areEqual( m_name, target.m_name );
    if ( same && getParent()==null )
      same = ModelUtil.areEqual( m_schemaName, target.m_schemaName );
    return same;
  }
  
  /**
   * Check for equality with some DBOBjectID, only when both have an object name.
   * @param target the target to compare to this object.
   * @return true if the objects should be considered the same.
   * @see #equalsImpl(BaseObjectID)
   */
  protected boolean hasSameObjectName(BaseObjectID target){
    // Unlike equalsImpl, two IDs without names never match here.
    if ( m_name != null && ( target.m_name != null )){
      return equalsImpl( target );
    }
    return false;
  }
  
  /**
   * Walks up the class hierarchy until a class is found among the values of ID_TYPE_MAP, so a
   * subclass is written with its nearest mapped ancestor's prefix; gives an empty string when no
   * class matches.
   */
  private static final String getPrefix( Class clazz ){
    String prefix = "";
    if ( ID_TYPE_MAP.containsValue( clazz ) ){
      for ( String idType : ID_TYPE_MAP.keySet() ){
        Class test = ID_TYPE_MAP.get( idType );
        if ( test.equals( clazz ) ){
          prefix = idType;
          break;
        }
      }
    }
    else if ( clazz.getSuperclass() != null ){
      prefix = getPrefix( clazz.getSuperclass() );
    }
    return prefix;
  }
  
  /**
   * Copy an {@link oracle.javatools.db.BaseObjectID} and give the copy another provider.
   *
   * @param sourceID the ID which is to be copied.
   * @param targetProvider the provider to take ownership of the copy.
   * @return a new instance of the same ID type as sourceID.
   */
  public static <T extends BaseObjectID> T copyWithNewProvider(T sourceID, AbstractDBObjectProvider targetProvider){
    // The provider is set through setProviderImpl, which skips the change warning and also gives
    // the provider to every BaseObjectID parent of the copy.
    T id = (T)sourceID.copyTo( null );
    id.setProviderImpl( targetProvider );
    return id;
  }
  
  /**
   * Construct a DBObjectID from its string form, using the type code at the beginning
   * if present. If no matching type code is present then an IdentifierBasedID will be returned. If 
   * the string is null or has no separator, null is returned.
   * @param idString
   * @return the appropriate instance or null
   */
  public static BaseObjectID createFromString( String idString ){
    BaseObjectID id = null;
    // Strings without a separator are not treated as IDs, and null is returned.
    if ( idString != null && idString.indexOf( SEP ) != -1 ) {
      if (isRecognizedType(idString)) {
        String idType = idString.substring( 0, idString.indexOf( SEP ) );
        Class idClass = ID_TYPE_MAP.get( idType );
        // Falls back to the legacy prefixes, so an S-prefixed string is parsed as an
        // IdentifierBasedID.
        if ( idClass == null ) {
          idClass = ID_LEGACY_TYPE_MAP.get(idType);
        }
        if ( idClass != null ) {
          try {
            // Needs an accessible no-argument constructor; a failure here is swallowed and
            // reported only by the warning below.
            id = (BaseObjectID) idClass.newInstance();
          } catch ( InstantiationException ie ) {
          } catch ( IllegalAccessException iae ) {
          }
        }
        if ( id == null ) {
          DBLog.getLogger().warning("Cannot instantiate ID");
        }
      }
      // Unrecognized prefixes fall back to IdentifierBasedID, which receives the whole string;
      // e.g. X:abc is constructed from X:abc, while I:abc is constructed from abc.
      if ( id == null ) {
        id = new IdentifierBasedID();
      }
      String payload;
      if ( isRecognizedType(idString) ) {
        payload = idString.substring( idString.indexOf( SEP )+SEP.length() );
      }
      else {
        payload = idString;
      }
      id.construct( payload );
      return id;
    }
    return null;
  }

  /**
   * Check if the string ID type is recognized by DBObjectID.
   * @param id string ID
   * @return true if the string ID type is recognized, false otherwise
   */
  public static final boolean isRecognizedType(String id) {
    return isInTypeMap(ID_TYPE_MAP, id) || isInTypeMap(ID_LEGACY_TYPE_MAP, id);
  }
  
  private static final boolean isInTypeMap(Map<String,Class> map, String id){
    if ( !ModelUtil.hasLength(id)) return false;
	int sepIndex = id.indexOf( SEP );
    // A separator at index 0 gives an empty prefix, and -1 means there is no separator; neither is
    // ever recognized.
    if (sepIndex < 1) return false;
    final String startsWith = id.substring( 0, sepIndex );
    return map.containsKey( startsWith );
  }
  
  /*
   * static constants
   */
  
  /**
   * The separator between the type prefix and the associated representation for the ID.
   * @see #ID_TYPE_MAP
   */
  public static final String SEP = ":";
  
  /**
   * The value to return in ID format when no specific type is requested.
   */
  public static final String UNSPECIFIED_TYPE = "UNSPECIFIED_TYPE";
  
}
