/*
 * Validates one table or view constraint against the relation that owns it, using the provider and
 * its data-type model. validateObject first requires that the constraint is still listed by its
 * parent. It runs the inherited property and name checks only for a new or changed constraint, and
 * then always runs validateConstraintDefinition. That definition check branches on the kind of
 * constraint. A check constraint has its condition parsed and every referenced column looked up in
 * the relation. A column constraint has its column IDs resolved and is tested for emptiness,
 * repeats and usable data types, then, by kind, for a repeated key definition or a match against
 * the referenced key. A primary-key check also sets its columns NOT NULL, so validation can change
 * the model.
 */
package oracle.javatools.db.validators;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Relation;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.ViewColumn;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.sql.ParserUtils;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SQLQueryException;
import oracle.javatools.util.ModelUtil;

public class ConstraintValidator extends AbstractValidator
{
    public ConstraintValidator(DBObjectProvider prov)
    {
        super(prov);
    }
    
    /**
     Overrides superclass implementation so that the superclass checks
     only run when this constraint is new (original==null) or has changed,
     while the constraint definition is always validated.<p>

     {@inheritDoc}
     */
    @Override
    public void validateObject(DBObject original, DBObject updated) throws ValidationException
    {
        // These assertions state the preconditions: updated is a non-null Constraint. With
        // assertions disabled, a wrong type fails at the cast instead.
        assert null!=updated;
        assert updated instanceof Constraint;
        Constraint constraint=(Constraint)updated;
        // Ownership is tested before anything else. A constraint with no parent, or one whose
        // relation no longer lists it (by equals), raises IllegalStateException instead of
        // ValidationException, so callers that catch only validation failures will not handle it.
        if ((null==constraint.getParent())||(!existsInParent(constraint)))
        {
            // The constraint is not (no longer?)owned by a relation.
            throw new IllegalStateException(DBArb.getString(230));
        }
        // When the stored and edited copies do not differ, the inherited checks are skipped. The
        // definition check below still runs in every case, because its outcome depends on the
        // relation's columns and sibling constraints and not only on the constraint itself.
        if ((null==original)||(ModelUtil.areDifferent(original, constraint)))
        {
            // We've got something to validate.
            super.validateObject(original, constraint);
        }
        validateConstraintDefinition(constraint);
    }
        

    /**
     * Names are checked at two levels: first among the constraints of the same relation, then,
     * when the schema-wide rule applies, across the schema.
     */
    @Override
    protected void validateNameInUse(DBObject object)
	throws NameInUseException
    {
	assert null!=object;
	assert object instanceof Constraint;
	Constraint constraint=(Constraint)object;
        //get names of sibling constraints
        try
        {
            // Any clash among the sibling constraint names is rethrown as a NameInUseException for
            // this constraint, and the message of the caught exception is dropped.
            validateUniqueNames(constraint.getRelation().getConstraints());
        }
        catch (ValidationException x)
        {
            throw new NameInUseException(constraint);
        }
        // When this returns false, only the sibling check above applies and the schema-wide lookup
        // is skipped.
        if (enforceChildNameUniqueInSchema(constraint))
        {
            //we only need to validate that the *name* is not in use in the parent's
            //uniqueness context
            try
            {
                //this will attempt to resolve the constraint by name and type 
                //in the parent's schema.
                super.validateNameInUse(constraint);
            }
            catch (NameInUseException x)
            {
                // The exception reports the name and type of the object that owns the clashing
                // name. If that equals this constraint's own relation, the hit is this constraint
                // itself and is ignored. Example: a constraint on table EMP whose clash reports
                // owner EMP of the relation's type passes, while an owner DEPT rethrows.
                Relation relation=constraint.getRelation();
                //If the object we find has an identical name-type combination,
                //it's the constraint we started with and we are therefore okay,
                //otherwise throw.
                if (ModelUtil.areDifferent(relation.getName(), x.getUserName())
                    ||(ModelUtil.areDifferent(relation.getType(), x.getUserType()))
                    )
                {
                    throw x;
                }
            }
        }
    }
    
    /**
       Validates the definition of the supplied Constraint object.
       CheckConstraints must have a condition, and all columns referenced
       in the condition must exist in the parent Relation.
       All other Constraints must:
       <ul>
       <li>Reference one or more column objects associated with
       the constraint's parent Relation.</li>
       <li>Not make reference to a duplicate column object multiple times.
       <li>In the case of UniqueConstraints and FKConstraints,
       reference columns of a valid data type.
       </ul>
       In addition:
       <ul>
       <li>For PKConstraints, the referenced columns must have a
       valid data type and are marked as not nullable.
       <li> For Unique Constraints, each column list must be distinct. 
       <li> ForeignKey constraints require that the source and reference
       column lists be of the same length and that the column types
       between the corresponding columns are compatible.
       </ul>
     */
    protected void validateConstraintDefinition(Constraint con)
        throws ValidationException
    {
        // The type string, for example "PKConstraint" or "FKConstraint", drives the branches below
        // together with the instanceof tests.
        String type=con.getConstraintType();
        if (con instanceof CheckConstraint)
        {
            Relation parent=(Relation)con.getParent();
            SQLFragment condFrag=((CheckConstraint)con).getCheckConditionFragment();
            // A null fragment gives null text, which fails hasLength just as empty SQL does, so
            // both cases reach the missing-condition error.
            String condition=condFrag==null?null:condFrag.getSQLText();
            if (!ModelUtil.hasLength(condition))
            {
                // Check constraints must have a condition.
                throw new ValidationException(con,
                    DBArb.format(250, con.getName()));
            }
            else
            {
                // All columns referenced in the condition must exist.
                try
                {
                    // The condition is parsed as a boolean expression. Each reference comes back
                    // as an array of name components, and only component zero is looked up as a
                    // column name.
                    List<String[]> colRefs=ParserUtils.getColumnNames(condition, ParserUtils.ExpressionType.BOOLEAN);
                    for(String[] nameComponents: colRefs)
                    {
                        // The lookup uses the provider's internal form of the name, while the
                        // error message converts it back to the external form.
                        String colName=getProvider().getInternalName(nameComponents[0]);
                        Column column=parent.getColumn(colName);
                        // The first unknown column ends the check, so later references are not
                        // examined.
                        if (column==null)
                        {
                            throw new ValidationException(con,
                                DBArb.format(251, 
                                    con.getName(), 
                                    DBArb.format(252, 
                                        getProvider().getExternalName(colName))));
                        }
                    }
                }
                catch (SQLQueryException e)
                {
                    // A condition that cannot be parsed is reported with the same outer message as
                    // an unknown column, with the parser's message in place of the column detail.
                    throw new ValidationException(con,
                        DBArb.format(251, con.getName(), e.getMessage()));
                }
            }
            
        }
        else
        {
            // The foreign-key flag comes from the type string, while the unique-key branch below
            // tests instanceof UniqueConstraint.
            boolean isFK="FKConstraint".equals(type);
            // Every constraint that is not a check constraint is treated as a ColumnConstraint.
            // getConstraintColumns throws if any column ID does not resolve in the relation, so
            // the array it returns never holds null.
            Column[] conCols=getConstraintColumns((ColumnConstraint)con);
            // An empty column list is reported with the foreign-key message for an FK and with the
            // general message for any other kind.
            if (conCols.length==0)
            {
                throw new ValidationException(con,
                    DBArb.getString(isFK? 245
                        : 235));
            }//end if no columns
            // Repeats are found by equals on the resolved Column objects, so naming the same
            // column twice fails before any data type is looked at.
            if(areDuplicateColumns(conCols))
            {
                throw new ValidationException(con,
                    DBArb.getString(231));
            }
            // Primary keys also pass through this branch as unique constraints. They differ from
            // plain unique keys only in the message ID given to the datatype check and in the
            // forced NOT NULL.
            if (con instanceof UniqueConstraint)
            {
                if (type.equals("PKConstraint"))
                {
                    checkColumnDataType(conCols, 236);
                    // This changes the relation's columns during validation. Every primary-key
                    // column becomes NOT NULL, and the change stays even if
                    // checkIsUniqueDefinition then throws.
                    markColumnsNotNull(conCols);
                }
                else
                {
                    checkColumnDataType(conCols, 239);
                }
                // This runs after the datatype check, so a repeated key definition is reported
                // only once all its columns have acceptable types.
                checkIsUniqueDefinition(con);
            }
            else if (isFK)
            {
                FKConstraint fk=(FKConstraint) con;
                DBObjectID refID=fk.getReferenceID();
                // A foreign key with no reference ID fails before its column types are checked.
                if (refID==null)
                {
                    throw new ValidationException(con,
                        DBArb.getString(244));
                }
                // The local FK columns are type-checked for both kinds of reference, using the
                // foreign-key message ID.
                checkColumnDataType(conCols, 247);
                // A ReferenceID means the referenced key is not available as a model object. In
                // that case the provider only validates the schema, table, constraint and column
                // names for their object types, and no length or type comparison with the local
                // columns takes place.
                if (refID instanceof ReferenceID)
                {
                    //non-browseable reference to foreign constraint -- validate
                    //the names only.
                    ReferenceID nbfk=(ReferenceID)refID;
                    // The parent of the reference is cast to ReferenceID as well; its schema name
                    // and name identify the referenced table.
                    ReferenceID parID=(ReferenceID)nbfk.getParent();
                    getProvider().validateName("SCHEMA", parID.getSchemaName());
                    getProvider().validateName("TABLE", parID.getName());
                    getProvider().validateName("CONSTRAINT", nbfk.getName());
                    for(String colName: nbfk.getChildObjectNames())
                    {
                    	getProvider().validateName("COLUMN", colName);
                    }
                }
                else checkColumnsMatch(fk);
            }//end if fk constraint 
        } //end if !CheckConstraint
    }//end validateConstraintDefinition
    
    /**
    * Checks whether the {@see oracle.javatools.db.datatypes.DataType}s are compatible with respect to their
    * usage in foreign key relationships.
    * It is delegated to the provider's descriptor's <CODE>isValidFKDataType</CODE>.
    * @param fkColDataType a foreign key column's data type
    * @param refColDataType the referenced unique column's data type
    * @return <CODE>true</CODE> if those two types can be used in a foreign key constraint; <CODE>false</CODE> otherwise
    * @see oracle.javatools.db.DBObjectDescriptor#isValidFKDataType
    */
    public boolean isCompatibleDataTypes(oracle.javatools.db.datatypes.DataType fkColDataType, oracle.javatools.db.datatypes.DataType refColDataType)
	{return getProvider().getDescriptor().isValidFKDataType(fkColDataType, refColDataType); }
    
    /**
     Checks whether the data type is valid for the column.
     Derived classes may override to allow non-standard datatypes that are valid
     for constraints.
     @param dataTypeName The name of the column's datatype
     @param dataTypeUsage The data type usage of the column
     @return true if either no check regarding validity is performed, or the datatype is allowed; 
     false if datatype is not valid for constraints
     @see #checkColumnDataType
     */
    protected boolean isValidConstraintDatatype(String dataTypeName, DataTypeUsage dataTypeUsage)
    {
    	// The default accepts every resolved type, so by default checkColumnDataType fails a
    	// column only when its type cannot be resolved at all.
    	return true;
    }
    
     /**
     Checks whether the source and reference column lists of the
     supplied FKCons match with respect to list length and corresponding
     column data types.
     @param fk The foreign key constraint to examine.
     @throws ValidationException If either of the two previous conditions
     is not met.
     */
    private void checkColumnsMatch(FKConstraint fk) throws ValidationException
    {
        // The whole comparison is wrapped so that an IllegalStateException raised by the model
        // reaches the caller as a ValidationException with the same message.
        try
        {
            Column[] cols=fk.getColumns();
            DBObjectID id=fk.getReferenceID();
            UniqueConstraint refCon=null;
            try
            {
                // A DBException from resolveID leaves refCon null. The cast expects the resolved
                // object to be a unique or primary key.
                refCon=(UniqueConstraint)id.resolveID();
            }
            catch (DBException dbe)
            {
                // ignore -- an unresolved reference skips the column check.
            }
            // When the referenced key cannot be resolved, or the FK returns no columns, the length
            // and type matching below is skipped and the constraint passes this method.
            if ((refCon!=null)&&(cols!=null))
            {
                // The lengths must match exactly. Example: an FK on (VENDOR_ID) referencing a key
                // on (CLASSID, STUDENTID) fails, and the message carries 1 and 2.
                if (cols.length!=refCon.getColumns().length)
                {
                    throw new ValidationException(fk,
                        DBArb.format(248,
                            Integer.valueOf(cols.length), Integer.valueOf(refCon.getColumns().length)));
                }
                Column[] refCols=refCon.getColumns();
                // Columns are paired by position: the i-th FK column against the i-th key column.
                // The order of either list therefore changes the result.
                for(int i=0;i<cols.length; i++)
                {
                	Column refCol = refCols[i];
                	/* May be null if the reference column list is like:
                	 * 	create table alocatii(
                	 * 		classid number,
                	 * 		studentid number
                	 * 		constraint "myPK" primary key(classid);

					 *	create table j(
					 * 		vendor_id varchar2(100),
					 * 		service_name varchar2(100),
					 * 		constraint "myCON" FOREIGN KEY (, blabla )
					 * 		REFERENCES alocatii( classid, studentid)
					 *	);
                	 */
                    if (refCol!=null && cols[i]!=null)
                    {
                        String refColName=refCol.getName();
                        DataType colDataType = null;
                        DataType refColDataType = null;
                        try
                        {
                    	    // Each column's usage is mapped to a DataType from the provider's type
                    	    // model. A DBException leaves the matching variable null.
                    	    colDataType = DataTypeHelper.getDataType(cols[i].getDataTypeUsage());
                    	    refColDataType = DataTypeHelper.getDataType(refCol.getDataTypeUsage());
                        }
                        catch(DBException dbe)
                        {
                        	// A dbe is thrown if the data type is not found in the data type model of the provider.
                        	// In this case, we assume we are 'pessimistic', i.e. we fail the check because we cannot ensure
                        	// that the data model (with types not appearing in the data type model) isn't correct. Thus, we
                        	// let the check fail here, and if the user provides a data type provider that allows those data
                        	// types, the checks will eventually succeed. 
                        }
                        
                        // The provider's descriptor decides compatibility through
                        // isCompatibleDataTypes, which subclasses may override. The first
                        // incompatible pair ends the check.
                        if (!isCompatibleDataTypes(colDataType, refColDataType))
                        {
                            // The message parameters, in order, are the FK column name, its type
                            // name, the referenced column name and the referenced type name.
                            Object[] params={cols[i].getName(), colDataType==null?null:colDataType.getName(), refColName, refColDataType==null?null:refColDataType.getName()};
                            throw new ValidationException(fk,
                                DBArb.format(249, params));
                        }//end if type mismatch
                    }//end if refCol != null && i'th column in fk != null
                }//end for each constraint column
            }//end if we could resolve the unique constraint
        }
        catch (IllegalStateException x)
        {
        	/* This can be thrown because this fk is about to be deleted.
        	 */
            throw new ValidationException(fk, x.getMessage());
        }
    }//end checkColumnsMatch()

    /**
     Marks the supplied columns as being NOT NULL.
     @param cols The columns to be marked as no-NULL.
     */
    private void markColumnsNotNull(Column[] cols)
        throws ValidationException
    {
        // setNotNull is called only for columns that are still nullable. Columns that are already
        // NOT NULL are left untouched.
        for(int i=0;i<cols.length; i++)
        {
            Column col=cols[i];
            if (!col.isNotNull())
            {
                col.setNotNull(true);
            }//end if column is nullable
        }//end for each supplied column
    }//end markColumnsNotNull()
    
    /**
       Checks whether all the entries in the supplied column list
       reference a column of a valid data type.
       @param cols Array of columns
       @param errorMessage The ID of the DBArb message used when a column's
            data type is not valid for the constraint.
       @throws ValidationException If any of the referenced columns is of an
               unknown or invalid data type.
       @see #isValidConstraintDatatype(String, DataTypeUsage)
       @see DBArb
     */
    private void checkColumnDataType(Column[] cols, int errorMessage)
        throws ValidationException
    {
        for(int i=0;i<cols.length;i++)
        {
            Column col=cols[i];
            // Null entries and view columns are skipped, so a constraint whose columns are all
            // ViewColumns never fails a datatype check here.
            if (col!=null && !(col instanceof ViewColumn))
            {
	            DataType dataType=null;
	            try
	            {
	        	// An unresolvable usage raises DBException, which leaves dataType null.
	        	dataType=DataTypeHelper.getDataType(col.getDataTypeUsage());
	            }
	            catch (DBException dbe)
	            {
                        // In this case, we assume we are 'pessimistic':
		            // we fail the check because we cannot ensure
		            // that the data model (with types not appearing in the data type model) isn't correct.
		            // Thus, we let the check fail here, and if the user provides a data type provider that
		        	// allows those data types, the checks will eventually succeed. 
	            }
	            // An unresolved type always uses the fixed unknown-type message. The caller's
	            // errorMessage ID is used only when isValidConstraintDatatype rejects a type that
	            // did resolve.
	            if (dataType==null)
	            {
	                throw new ValidationException(col,
	                    DBArb.format(223, col.getName()));
	            }
	            // The hook receives both the resolved type name and the raw usage, so an override
	            // can decide on either one.
	            if(!isValidConstraintDatatype(dataType.getName(), col.getDataTypeUsage()))
	            {
	                throw new ValidationException(col,
	                    DBArb.format(errorMessage, col.getName()));
	            }//end if datatype name not allowed
            }
        }//end for each column
    }//end checkColumnDataType()


    /**
     * Tests whether another Key constraint of this consType
     * enforces the same columns, and would raise an exception if
     * that is true. Can be overriden to remove this check or for
     * non Oracle constraints.
     * @param con
     * @throws ValidationException
     */
    protected void checkIsUniqueDefinition(Constraint con)
        throws ValidationException
    {
        // This is called from the UniqueConstraint branch of validateConstraintDefinition, where
        // the cast holds. An override or caller must pass a unique or primary key.
        Column[] conColumns = ((UniqueConstraint)con).getColumns();
        Constraint[] constraints = con.getRelation().getConstraints();
        for(int j=0;j<constraints.length;j++)
        {
        	// Every other unique or primary key on the relation is compared, whatever its kind.
        	// Example: a PK on (ID) and a UK on (ID) fail, and the message names both with their
        	// display types.
        	if((constraints[j] instanceof UniqueConstraint) 
                    && (!constraints[j].equals(con))
                    && areIdenticalColumnLists(conColumns, 
                                    ((UniqueConstraint)constraints[j]).getColumns()))
            {
                //constraint enforces identical list of columns
                throw new ValidationException(con,
					DBArb.format(240,
                    new Object[]{getConstraintTypeDisplayName(con), con.getName(), 
                                getConstraintTypeDisplayName(constraints[j]), constraints[j].getName()}));
            }
        }   //end for each constraint in relation
    }//end checkIsUniqueDefinition

   /**
     Checks whether the supplied two lists of columns
     are identical -- same order, same columns.
     @param thisConsColumns The col objects of this Constraint
     @param otherConsColumns The col objects of the other Constraint
     @return true if same names, same order.
     */
    private boolean areIdenticalColumnLists(Column[] thisConsColumns, 
                                                 Column[] otherConsColumns)
    {
        // Lists are compared by column name, position by position. (A,B) against (A,B) is
        // identical, while (A,B) against (B,A) is not, so the same columns in a different order
        // count as a distinct key.
        if (thisConsColumns.length!=otherConsColumns.length)
        {
            return false; 
        }//end if different length
        for(int i=0;i<thisConsColumns.length; ++i)
        {
            if (!thisConsColumns[i].getName().equals(otherConsColumns[i].getName()))
            {
                return false;   //mismatch !
            }//end if different name in same position
        }//end for each column in this constraint
        return true;    //got identical lists
    }//end areIdenticalColumnLists

    /**
     Returns the display name of the supplied constraint type.
     Default implementation returns either PKConstraint or UniqueConstraint
     as appropriate.
     @param constraint The constraint to check
     @return The display name of the constraint type
     */
    protected String getConstraintTypeDisplayName(Constraint constraint)
    {
        // Any type string other than "PKConstraint" gets the unique-key display string.
        return DBArb.getString(constraint.getConstraintType().equals("PKConstraint") ?
            234 : 238);
    }

    /**
       Checks whether the supplied column list contains duplicate
       entries (same object at location featuring in other location).

       @param cols Array of column objects.
       @return true if two or more entries point to same column.
     */
    private boolean areDuplicateColumns(Column[] cols)
    {
        boolean result=false;
        // Each non-null entry is compared with every later one, and the outer loop stops once a
        // match is found. Example: [A, B, A] matches at positions 0 and 2 and returns true. An
        // array of zero or one entry returns false without any comparison.
        for(int i=0;(i<cols.length-1)&&(!result); i++)
        {
            if (null!=cols[i])
            {
                for(int j=i+1;j<cols.length; j++)
                {
                    if (cols[i].equals(cols[j]))
                    {
                        result=true;
                        break;
                    }//end if columns are identical
                }//end for each column
            }
        }
        return result;
    }//end areDuplicateColumns()



    /**
     Checks whether any of the columns in the supplied list
     is missing form the supplied list of table columns.

     @param consCols The column objects to check
     @param relationCols The permitted column objects

     @return true if one or more constraint columns
     are not found in the table object's list of columns.
     */
    private boolean missingColumns(Column[] consCols, Column[] relationCols)
    {
        boolean missing=false;
        // For each constraint column, missing is set true and cleared only when an equal relation
        // column is found, and the loop ends at the first column not found. Example: [A, X]
        // against [A, B] returns true. An empty consCols returns false.
        for(int i=0;(i<consCols.length)&&(!missing); i++)
        {
            missing=true;
            for(int j=0;j<relationCols.length; j++)
            {
                if (consCols[i].equals(relationCols[j]))
                {
                    //found correspondence
                    missing=false;
                    break;
                }//end if columns are identical
            }//end for each column
        }
        return missing;
    }//end missingColumns()

    /**
     Checks whether given constraint list includes two PK Constraints.
     @param cons The constraints to check
     @throws ValidationException If two or more PKCons are included.
     */
    public static void validateOnePK(Constraint[] cons)
        throws ValidationException
    {
        // Only type strings are examined, and the second "PKConstraint" met is the one reported.
        // Example: [PK1, UK, PK2] throws for PK2. RelationValidator calls this before it validates
        // individual constraints.
        boolean hasPK=false;
        for(int i=0;i<cons.length;i++)
        {
            String cType=cons[i].getConstraintType();
            if ("PKConstraint".equals(cType))
            {//check whether we don't have another PK constraint
                if (hasPK)
                {
                    //already encountered one - that's one too many
                    throw new ValidationException(cons[i],
                        DBArb.getString(233));
                }//end if > 1 PK constraint
                hasPK=true;
            }//end if current constraint is PK constraint
        }//end for each constraint
    }//end validateOnePK()



    /**
     Checks whether the given constraint exists in its parent relation.
     @param constraint The constraint to check.
     @return <CODE>true</CODE> if the given constraint exists in its list
             of parent relation.
     */
    private boolean existsInParent(Constraint constraint)
    {
        // Membership uses equals against the relation's current list. validateObject calls this
        // only after it has confirmed the constraint has a parent.
        Constraint[] constraints=constraint.getRelation().getConstraints();
        for(int i=0;i<constraints.length; i++)
        {
            if (constraint.equals(constraints[i]))
            {
                return true;
            }//end if found constraint on parent relation's list
        }//end for each constraint object
        return false;
    }//end existsInParent


   /**
     Resolves a constraint's column IDs into column objects of its
     parent relation, and returns the columns array.

     @param con The constraint to query
     @return The array of columns corresponding to the IDs.
     @throws ValidationException If a column ID cannot be resolved.
    */
    private Column[] getConstraintColumns(ColumnConstraint con)
        throws ValidationException
    {
        // IDs are resolved in their stored order, so the array keeps the constraint's column
        // order, on which checkColumnsMatch and areIdenticalColumnLists depend. An empty ID list
        // yields an empty array.
        List<Column> columns=new ArrayList<Column>();
        Relation parent=con.getRelation();
        for(DBObjectID conID: con.getColumnIDs())
        {
            Column c=(Column)
            		parent.findOwnedObject(conID);
            // The first ID that the relation does not own aborts with one generic message that
            // does not name the ID.
            if (c==null)
            {
                throw new ValidationException(con,
                    DBArb.getString(232));
            }
            columns.add(c);
        }
        return columns.toArray(new Column[columns.size()]);
    }//end getConstraintColumns
}
