/*
 * Adapts an older DDL generator interface to the newer oracle.javatools.db.ddl.DDLGenerator one.
 * Subclasses register a generator per object type in two maps, one for create DDL and one for
 * alter DDL, and supportsAction reports support by looking in those maps. getCreateDDL,
 * getDeleteDDL and getUpdateDDL call the older overloads for each object or the whole difference.
 * Each result may have its prompts stripped depending on the options, is converted with
 * convertToNew and is added to a single new DDL.
 */
package oracle.javatools.db;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.ddl.DDL;
import oracle.javatools.db.ddl.DDLOptions;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.diff.ResultSet;
import oracle.javatools.db.property.AbstractPropertyManager;
import oracle.javatools.db.property.PropertyAction;

/**
 * @deprecated No longer extend this class to write DDL generator. Class for SQL generators. registerDDLGenerator allows
 *             registering of a generator for a specific type.
 */
@Deprecated
public abstract class AbstractDDLGenerator extends AbstractPropertyManager
                                                                                                                      implements DDLGenerator,
                                                                                                                                 oracle.javatools.db.ddl.DDLGenerator {
    /**
     * Type to generator for create DDL; supportsAction also uses this map for REPLACE and DELETE.
     */
    private Map m_registeredDDLgenerators      = new HashMap();
    /**
     * Type to generator for alter DDL; supportsAction uses it only for ALTER.
     */
    private Map m_registeredAlterDDLgenerators = new HashMap();


    /**
     * Class is abstract and can not be instaniated.
     */
    public AbstractDDLGenerator() {
        // Passes null to the property manager superclass.
        super(null);
    }


    /**
     * Does nothing; options are read from the DDLOptions passed to each getXxxDDL call.
     */
    public void setNewOptions(DDLOptions options) {
    }


    /**
     * Registers a DDL Generator for a specific type. <br>
     * 
     * @param type
     *          the type to have the DDL generated for [required]
     * @param ddlGen
     *          a generator for the DDL [required]
     */
    protected void registerDDLGenerator(String type, DDLGenerator ddlGen) {
        // A second registration for the same type replaces the first.
        m_registeredDDLgenerators.put(type, ddlGen);
    }


    /**
     * Finds a generator previously registered for the type.
     * 
     * @param type
     *          the type of the object to have ddl generated for [required]
     * @return the generate or null if not found
     */
    protected DDLGenerator getDDLGenerator(String type) {
        return (DDLGenerator)m_registeredDDLgenerators.get(type);
    }


    /**
     * Determines whether this generator can generate create DDL for the type provided.
     * 
     * @param type
     *          the object type
     * @return T if this generator can perform the task for the type
     */
    public boolean canGenerateCreateDDL(String type) {
        return m_registeredDDLgenerators.containsKey(type);
    }


    /**
     * Get the list of DDL generators
     */
    protected Collection<DDLGenerator> getDDLGenerators() {
        return m_registeredDDLgenerators.values();
    }


    /**
     * Registers an alter DDL Generator for a specific type. <br>
     * 
     * @param type
     *          the type to have the DDL generated for [required]
     * @param ddlGen
     *          a generator for the DDL [required]
     */
    protected void registerAlterDDLGenerator(String type, DDLGenerator ddlGen) {
        m_registeredAlterDDLgenerators.put(type, ddlGen);
    }


    /**
     * Finds a generator previously registered for the type.
     * 
     * @param type
     *          the type of the object to have ddl generated for [required]
     * @return the generate or null if not found
     */
    protected DDLGenerator getAlterDDLGenerator(String type) {
        return (DDLGenerator)m_registeredAlterDDLgenerators.get(type);
    }


    /**
     * Get the list of ALTER DDL generators
     */
    protected Collection<DDLGenerator> getAlterDDLGenerators() {
        return m_registeredAlterDDLgenerators.values();
    }


    /**
     * Copies an existing DDLGenerator to obtain all the registered generators
     * 
     * @param aDdlGen
     *          the ddl generator to get registered generators from [required]
     */
    protected void copyRegisteredGenerators(AbstractDDLGenerator aDdlGen) {
        // Shares the other generator's map instances rather than copying entries, so a later
        // registration on either generator is seen by both, and anything this generator had
        // registered before is dropped.
        this.m_registeredDDLgenerators = aDdlGen.m_registeredDDLgenerators;
        this.m_registeredAlterDDLgenerators = aDdlGen.m_registeredAlterDDLgenerators;
    }


    private Ddl sortOut(Ddl oldDdl, DDLOptions options) {
        // Unless the options ask for prompts, a copy with prompts removed is used; the original
        // Ddl is used unchanged otherwise.
        if (!options.isIncludePrompts()) {
            return oldDdl.stripPrompts();
        } else {
            return oldDdl;
        }
    }


    public DDL getCreateDDL(DDLOptions options, DBObject... objects) {
        DDL ddl = new DDL();
        for (DBObject obj : objects) {
            Ddl oldDdl;
            if (obj instanceof Schema) {
                // For a Schema the replace and cascade options are not passed; only SchemaObjects
                // get them.
                oldDdl = getCreateDDL((Schema)obj);
            } else if (obj instanceof SchemaObject) {
                oldDdl = getCreateDDL((SchemaObject)obj, options.isReplace(), options.isCascade());
            } else {
                // Objects that are neither a Schema nor a SchemaObject stop the whole call, so
                // nothing generated for earlier objects is returned.
                throw new UnsupportedOperationException("cannot generate ddl for " + obj.getType());
            }
            // A null from the older overload means no DDL for that object, and it is skipped.
            if (oldDdl != null) {
                oldDdl = sortOut(oldDdl, options);
                ddl.append(oldDdl.convertToNew(null));
            }
        }
        return ddl;
    }


    public DDL getDeleteDDL(DDLOptions options, DBObject... objects) {

        DDL ddl = new DDL();
        for (DBObject obj : objects) {

            Ddl oldDdl;
            if (obj instanceof Schema) {
                // Cascade is passed for both schemas and schema objects; replace does not apply to
                // deletes.
                oldDdl = getDeleteDDL((Schema)obj, options.isCascade());
            } else if (obj instanceof SchemaObject) {
                oldDdl = getDeleteDDL((SchemaObject)obj, options.isCascade());
            } else {
                throw new UnsupportedOperationException("cannot generate ddl for " + obj.getType());
            }
            if (oldDdl != null) {
                oldDdl = sortOut(oldDdl, options);
                ddl.append(oldDdl.convertToNew(null));
            }
        }
        return ddl;
    }


    public DDL getUpdateDDL(DDLOptions options, Difference rs) {
        DDL ddl = new DDL();
        // The Difference is cast to ResultSet, so other Difference implementations are rejected
        // with a ClassCastException. A null array or null entries add nothing.
        Ddl[] oldDdl = getUpdateDDL((ResultSet)rs, options.isReplace(), options.isCascade());
        if (oldDdl != null) {
            for (Ddl oldDdlBit : oldDdl) {
                if (oldDdlBit != null) {
                    oldDdlBit = sortOut(oldDdlBit, options);
                    ddl.append(oldDdlBit.convertToNew(null));
                }
            }
        }
        return ddl;
    }


    public PropertyAction canChangeProperty(DBObject original, DBObject update, Object prop) {
        // Always returns null for every property change.
        return null;
    }


    public boolean supportsAction(String type, PropertyAction.Type action) {
        switch (action) {
        case CREATE:
        case REPLACE:
        case DELETE:
            // Create, replace and delete support all depend on a create generator being
            // registered, because no separate map exists for delete.
            return canGenerateCreateDDL(type);
        case ALTER:
            return m_registeredAlterDDLgenerators.containsKey(type);
        default:
            // Any other action is reported as supported.
            return true;
        }
    }


    public boolean supportsProperty(String type, Object prop) {
        // All properties are reported as supported for every type.
        return true;

    }


    /**
     * Always returns null rather than an empty DDL, so callers must check the result.
     */
    public DDL getUndeleteDDL(DDLOptions options, DBObject... objects) {
        //nothing
        return null;
    }
}
