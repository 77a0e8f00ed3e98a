/*
 * Base validation for tables, views and other relations, run through property validators for the
 * constraints and columns properties. Constraint validation first checks there is at most one
 * primary key. It then names any unnamed constraint, maps each constraint back through temporary
 * IDs to its stored counterpart and hands it to the provider, which passes it to the per-object
 * validator. Column validation can require a non-null column, validates each column against its
 * original when it is an edited copy, and finally requires unique column names. Subclasses decide
 * whether names are generated, whether a column is required and how references are checked.
 */
package oracle.javatools.db.validators;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.Database;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.ViewColumn;
import oracle.javatools.util.ModelUtil;

/**
 * The Relation validator is provided to verify properties of relations
 * (Tables, Views, ...).
 * Validations include:
 * <ul>
 * <li> Validation of the set of contained columns (see validateColumns)
 * <li> Validation of contraints (see validateConstraints)
 * </ul>
 *
 */
public abstract class RelationValidator<T extends Relation> extends AbstractSchemaObjectValidator<T>
{
    public RelationValidator(DBObjectProvider prov)
    {
        super(prov);
    }
         
    
    
    /**
       Validates table constraints are valid and verifies 
     that the constraints' columns are included in the table's set of 
     table columns. 
    */
    @AbstractValidator.PropertyValidator("constraints")
    public void validateConstraints(T original, T updated) throws ValidationException
    {
         // originalConstraints is null when the relation is being created, which turns off the
         // lookup of originals below.
         Constraint[] originalConstraints = (null==original)?null:original.getConstraints();
         Constraint[] cons=updated.getConstraints();
         // This runs before naming and per-constraint validation, so two primary keys fail at
         // once.
         ConstraintValidator.validateOnePK(cons);
         
         for(int i=0;i<cons.length;i++)
         {
             Constraint con=cons[i];
             String cname=con.getName();
             if (cname ==null)
             {
	         // When name generation is turned off, an unnamed constraint is reported as a
	         // name-in-use error.
	         if (!createConstraintNameIfNone())
	         {//null names shouldn't be used
	             throw new NameInUseException(con);
	         }//constraint does not have a name
	         //we'll generate a name for it          
		 String newName=makeConstraintName(con, updated);
		 // Example: an unnamed primary key on EMP starts as EMP_PK, and getUniqueName then returns
		 // a name free within the schema or, in the other case, within the relation.
		 if (enforceChildNameUniqueInSchema(con))
		 {
		     //This will enforce that the constraint name doesn't clash with an identical name of 
		     //any other DBObject in the schema.
		     newName=getProvider().getUniqueName(con.getConstraintType(), DBUtil.getSchema(con), newName);
		 }
		 else
		 {	
		     //so instead, we just use this thing to make sure we don't
		     //clash with other constraints on the parent.
		     newName=getProvider().getUniqueName(con.getConstraintType(), con.getRelation(), newName);
		 }
	         //nobody's using this name, so we'll assign it to the constraint
		 con.setName(newName);
             }//end if no name given
             
             /* Resolve temporary IDs to the ID of the original object.
             	If an object is deleted, it resolves as null.
             */
             DBObjectID id = cons[i].getID();
             // This is a loop because an original can itself be a temporary copy. Each step moves
             // to the next original's ID until the ID is not temporary or is null. Any exception
             // is logged and treated as a deleted original.
             while(id != null && id instanceof TemporaryObjectID)
             {
            	 try
				 {
					 DBObject originalObject = ((TemporaryObjectID)id).resolveOriginalID();
					 id = originalObject==null?null:originalObject.getID();
				 }
				 catch(Exception e)
				 {
					 DBLog.logStackTrace(e);
					 id = null;
				 }
             }
             // search the original with the id
             Constraint originalConstraint = null;
             // The resolved ID is matched against the original relation's constraints, but only
             // when both exist.
             if(null != id && null != originalConstraints)
            	for(int j=0; j<originalConstraints.length; j++)
				 {
					 if(ModelUtil.areEqual(id, originalConstraints[j].getID()))
					 {
						originalConstraint = originalConstraints[j];
						break;
					 }
				 }
             // An unmatched constraint is validated as new. A matched one is passed with its
             // original, which lets ConstraintValidator skip the inherited checks when nothing
             // changed.
             if(null == originalConstraint)
            	 getProvider().validateObject(con);
             else
            	 getProvider().validateObject(originalConstraint, con);
         }//end for each constraint  
         // References are checked only when an existing relation is updated, not when one is
         // created.
         if(original != null)
        	 validateReferences();
    }//end validateConstraints

    
    /**
     * Override it to check constraint references.
     * @throws ValidationException references are invalid
     */
    protected void validateReferences() throws ValidationException {
    	
    }
        
   /**
     Maps constraint types to default postfixes for constraints of the
     same type where no name has been given. The resulting postfix
     is used along with the name of the constraint's parent to
     construct a constraint name.
   */
    private static Map<String, String> m_postfixes=new HashMap<String, String>();
    static
    {
        // The keys match the strings returned by getConstraintType.
        m_postfixes.put("PKConstraint", "_PK");
        m_postfixes.put("UniqueConstraint", "_UK");
        m_postfixes.put("FKConstraint", "_FK");
        m_postfixes.put("CheckConstraint", "_CHK");
    }
   /**
     Creates a default name for the supplied constraint.

     @param con The <CODE>Constraint</CODE> which has had no name assigned
       to it
       
    @param parent Parent Relation containing the constraint. Not necessarily the 
    		parent currently seen by the constraint object.

     @return A generated name.
   */
    protected String makeConstraintName(Constraint con, Relation parent)
    {
        String base=parent.getName();
        String consType=con.getConstraintType();
        String postfix=m_postfixes.get(consType);
        //Constraint names are limited to 30 chars.
        //Reserve one char for separator, since we're separating parent and constraint
        //by '_', and at least one char for uniqueness with sequence number.
        int maxlen=30-postfix.length()-2;
        // Example: with "_PK", maxlen is 30-3-2=25. A 31-character parent name is cut to 25
        // characters, giving 28 in total. A short name such as EMP stays whole, giving EMP_PK.
        if (base.length()>maxlen)
        {
            base=base.substring(0,maxlen);
        }
        return base + postfix;
    }//end makeConstraintName
    
    /**
         Adds names of the relation's constraints
         @param names The set to add the names to
         @param rel the relation to get constraints from
         @throws ValidationException If two or more constraints have the same name
    */
    private void addConstraintNames(Set names, Relation rel)
        throws ValidationException
    {
        // Constraint names are added in the relation's order, so the first repeated name is the
        // one reported.
        Constraint[] cs=rel.getConstraints();
        for(int k=0;k<cs.length; k++)
        {
            addConstraintName(names, cs[k]);
        }
    }//end addConstraintNames()
    
    /**
       Checks whether the name of the supplied constraint
       is currently in use (in any of the supplied constraints).
       @param names The already used constraint names
       @param con The constraint to check for usage
       @throws InvalidNameException If the name is already used.
    */
    private void addConstraintName(Set names, Constraint con)
	throws ValidationException
    {
        String name=con.getName();
        // Unnamed constraints are skipped. A name already in the set raises InvalidNameException
        // with that name and the type "CONSTRAINT".
        if (name!= null)
        {//find out whether the name is already used
	    if (names.contains(name))
	    {
		throw new InvalidNameException(con, DBArb.format(76, name, "CONSTRAINT"));
	    }
	    names.add(name);   
        }//end if constraint has name
    }//end addConstraintName

    /**
       Indicates whether a missing name on new constraints
       should be corrected by assigning a generated name.
       If <CODE>false</CODE> is returned, the "name already in use" error is forced.
       <p>
       
       The default implementation returns <CODE>true</CODE>.
       Derived classes may override this default behavior and add constraints
       according to native behavior.
    */
    protected boolean createConstraintNameIfNone()
    {
        // Subclasses returning false make validateConstraints reject unnamed constraints.
        return true;
    }
    
    @AbstractValidator.PropertyValidator("columns")
    public void validateColumns(T original, T updated)
        throws ValidationException
    {
        Column[] cols=updated.getColumns();
        // original==null is passed as the creating flag.
        if(enforceOneColumnExists(original==null))
        {
            // Example: columns [null, null] fail, while [null, C1] passes.
            if (!ModelUtil.hasNonNullElement(cols))
            {//tables and views need at least one non-null column.
                throw new ValidationException(updated,DBArb.format(225,
                    updated.getName()),DBArb.getString(226));
            }//end if no columns
        }//end if no non-null column found
        for(int i=0;i<cols.length;i++)
        {
            // Null columns and asterisk view columns are left out of per-column validation.
            if (cols[i] != null && (!(cols[i] instanceof ViewColumn) ||
               (!((ViewColumn)cols[i]).isAsterisk()))) {
                // Asterisk columns does not need to be validated, because thay have no name.
                Column origCol=null;
                // check whether we have a copy (temporary id)
                DBObjectID id=cols[i].getID();
                // A column with a temporary ID is an edited copy. Its original is resolved so that
                // the column validator can compare the two.
                if (id instanceof TemporaryObjectID)
                {
                    try
                    {
                        origCol=(Column)((TemporaryObjectID)id).resolveOriginalID();
                    }
                    catch(DBException dbe)
                    {
                        // Don't worry -- user has potentially deleted column.
                    }
                } // if TemporaryID
                // When resolution fails or the ID is not temporary, origCol is null and the column
                // is validated as new.
                getProvider().validateObject(origCol, cols[i]);
            }
        }//end for each table column
        //names must be unique in a table
        validateUniqueNames(cols);
    }//end validateColumns

    /**
       Some databases require tables and materialized views to have at least one column.
       Derived classes implement this to enforce this rule if there is one.
       
       @param creating <CODE>true</CODE> if we are creating a new relation
       @return The default is <CODE>true</CODE> if the provider is a database
    */
    protected boolean enforceOneColumnExists(boolean creating)
    {
	// By default the creating flag is ignored, and a column is required only when the provider is
	// a Database.
	return getProvider() instanceof Database;
    }
    
}
