/*
 * Supplies descriptor behaviour shared by every database type: upgrade compatibility, the map of
 * validators, repair of invalid object names, and a property initializer that proposes default
 * names for new schema objects. Validators from the registry are gathered first, and then the five
 * base validators are put over them. Name repair tests validity through the provider's own
 * property validation and rewrites the object's name in place, restoring it if no candidate
 * passes.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.extension.DBObjectRegistry;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.property.Metadata;
import oracle.javatools.db.property.PropertyInitializer;
import oracle.javatools.db.validators.ColumnValidator;
import oracle.javatools.db.validators.ConstraintValidator;
import oracle.javatools.db.validators.IndexValidator;
import oracle.javatools.db.validators.SchemaValidator;
import oracle.javatools.db.validators.TableValidator;

/**
 * Database descriptor methods common to all databases.
 *
 * @param <T> the database type described
 */

public abstract class BaseDatabaseDescriptor<T extends Database>
    extends DatabaseDescriptor<T>
{

  protected BaseDatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }


  // DATABASE UPGRADE

  /**
   * {@inheritDoc}
   * <p>
   * This implementation returns true if the test class is a specialization of {@code dbClz}
   * and not the same class.
   */
  
  @Override
  public boolean isCompatibleUpgrade(Class<? extends Database> dbClz, Class<? extends Database> testClz) {
    // A class is never an upgrade of itself: a subclass of dbClz passes, but dbClz compared with
    // dbClz fails.
    return dbClz != testClz && dbClz.isAssignableFrom(testClz);
  }


  // VALIDATION

  
  /**
   * {@inheritDoc}
   * <p>
   * Base method handles validation of common database objects: schemas, indexes, constraints,
   * columns and tables.
   * 
   * @param pro
   * @return a map of validators keyed by object type
   */

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public Map<String, DBObjectValidator> getValidators(DBObjectProvider pro) {
    // first, get any registered validators
    Map<String, DBObjectValidator> v;
    // When the registry is inactive, only the five base validators below are returned.
    if (DBObjectRegistry.isActive()) {
        v = DBObjectRegistry.getInstance().getValidators(getDatabaseType(), getDatabaseVersion(), pro);
    } else {
        v = new HashMap();
    }
    // now, our versions of object classes for validation
    v.put("SCHEMA", new SchemaValidator(pro));
    v.put("INDEX", new IndexValidator(pro));
    v.put("CONSTRAINT", new ConstraintValidator(pro));
    v.put("COLUMN", new ColumnValidator(pro));
    v.put("TABLE", new TableValidator(pro));
    return v;
  }
  
  /**
   * {@inheritDoc}
   * <p>
   * If the current name is not valid, this method truncates the original name until it passes
   * {@link #validateName} (falling back to "NAME") and then appends a numeric suffix until the
   * name validates. If no such name is found the original name is restored.
   * 
   * @param object a DBObject that can be validated by DBObjectProvider.validateObjectProperty
   */
  
  @Override
  public void makeNameValidAndUnique(DBObject object, DBObjectProvider pro)
    throws InvalidNameException
  {
    // Kept so the name can be put back if no valid candidate is found.
    final String origName = object.getName();
    try {
      // The provider's check decides validity; if it passes, the method returns with the name
      // unchanged.
      pro.validateObjectProperty(null, object, "name");
    }
    catch (ValidationException e) {
      String newName = null;
      int baseLength = 0;
      String baseName = object.getName();
      // The base is capped one short of the maximum length to leave room for at least one suffix
      // digit; e.g. with a maximum of 30 and a 40-character name, the base starts at 29
      // characters.
      if (baseName.length() < getMaxNameLength(object.getType()))
        baseLength = baseName.length();
      else
        baseLength = getMaxNameLength(object.getType()) - 1;

      String chunk = baseName.substring(0, baseLength);
      while (true) {
        try {
          // Only validateName is applied to the bare base here; uniqueness is tested later, once
          // the suffix is attached.
          validateName(object.getType(), chunk);
          break;
        }
        catch (InvalidNameException e1) {
          baseLength--;
          chunk = baseName.substring(0, Math.max(baseLength, 0));
          // When every prefix of the name fails, the literal NAME becomes the base.
          if (baseLength <= 0) {
            chunk = "NAME";
            baseLength = 4;
            break;
          }
        }
      }
      int suffix= 1;
      while (true) {
        // Suffixes count up from 1; e.g. base EMP gives EMP1, then EMP2 and so on.
        newName=chunk+(suffix++);
        // When the suffix pushes the name over the maximum, one character is dropped from the base
        // and the loop retries. That suffix number has already been consumed, so the next try uses
        // the following number.
        if (newName.length() > getMaxNameLength(object.getType())){
          // shorten the base to make room for a longer suffix
          baseLength--;
          if (baseLength >= 0)
            chunk = chunk.substring(0, baseLength);
          continue;
        }
        else if (suffix >= 10000)
          break;
        try {
          // The name is set on the object before validating because the provider checks the
          // object's current name property.
          object.setName(newName);
         pro.validateObjectProperty(null, object, "name");
         return;
        } catch (ValidationException e1) {
          
        }
      }
        // A failed repair leaves the object with its original name before the exception is thrown.
        object.setName(origName);
        throw new InvalidNameException(null,null);
    }
  }

  
  @Override
  public List<PropertyInitializer> getPropertyInitializers(DBObjectProvider pro){
    // Returns a fresh list on each call that holds only the base initializer.
    final List<PropertyInitializer> pdpList = new ArrayList<PropertyInitializer>();
    pdpList.add( new BasePropertyInitializer(pro));
    return pdpList;
  }
  
  private static class BasePropertyInitializer extends PropertyInitializer{
    
    BasePropertyInitializer(DBObjectProvider pro){
      super(pro);
    }
    
    private static String[] s_names = new String[] { "name" };
    private static String[] s_empty = new String[0];
    /**
     * Read once, when the initializer is constructed, from the provider's descriptor; when the
     * case policy equals 1, generated names are lowercased.
     */
    private boolean m_lower = ( getProvider().getDescriptor().getCasePolicy() == 1 );
    
    
    @Override
    public String[] getPropertyNames(Class<? extends DBObject> clz){
      // Names are initialized for every schema object class except Index itself; subclasses of
      // Index still match.
      if (SchemaObject.class.isAssignableFrom(clz) && Index.class != clz){
        return s_names;
      }
      return s_empty;
    }

    @Override
    public Object getPropertyInitialValue(DBObject obj, String propertyName)
        throws InitializationVeto {
      if (obj instanceof SchemaObject && "name".equals(propertyName)){
        SchemaObject so = (SchemaObject)obj;
        StringBuffer sb = new StringBuffer();
        String typeName = null;
        // Materialized views get the fixed prefix MVIEW; other types use their metadata type name
        // with spaces turned into underscores, e.g. a type "A B" becomes A_B.
        if (so instanceof MaterializedView){
          typeName = "MVIEW";
        }
        else {
          String type = Metadata.getType(so.getClass());
          typeName = type.replaceAll(" ", "_");  //replace spaces with underscores
        }
        
        sb.append(typeName);
        String name = m_lower?sb.toString().toLowerCase():sb.toString();
        // Without a schema the bare type name is returned with no number; otherwise the provider
        // is asked for a unique name starting from the type name plus 1, e.g. TABLE1.
        if (so.getSchema() != null){
          name = getProvider().getUniqueName(so.getType(), so.getSchema(), name+"1");
        }
        return name;
      }
      return null;
    }
  }

}
