/*
 * Validates indexes on tables and materialized views. validateObject rejects an index without a
 * parent before the inherited checks run. The property validator for column expressions then
 * requires at least one expression. It checks that each expression names an existing column with
 * no repeats, and rejects an index whose expression list matches another index on the same table.
 * Names are checked first among the table's indexes and then across the schema, except for indexes
 * on objects that are still pending.
 */
package oracle.javatools.db.validators;

import java.util.HashSet;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.Index;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Table;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.diff.IndexObjectComparator;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.sql.ColumnUsage;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.util.ModelUtil;

public class IndexValidator extends AbstractSchemaObjectValidator<Index>
{
    
    public IndexValidator(DBObjectProvider prov)
    {
        super(prov);
    }
    
    @Override
    public void validateObject(Index original, Index updated) throws ValidationException
    {
        // A parentless index fails here, before any inherited property or name validator runs, so
        // those validators can rely on getParent being non-null.
        if(updated.getParent()==null)
            throw new ValidationException(updated, DBArb.getString(122));
        super.validateObject(original, updated);
    }
    
    /**
     * This runs for the columnExpressions property. The order matters: the emptiness test comes
     * first, then the per-column checks, then the comparison with sibling indexes.
     */
    @AbstractValidator.PropertyValidator("columnExpressions")
	public void validateExpressions(Index original, Index index) throws ValidationException
	{
        IndexObject[] ios=index.getColumnExpressions();
        if(ios.length<=0)
            throw new ValidationException(index, DBArb.getString(125));
        checkColumnExpressions(index);
        checkDefinitionIsUnique(index);
	}
   
    @Override
    protected void validateNameInUse(Index index) throws NameInUseException
    {
	Table table=index.getTable();
	//get names of sibling indexes
	try
	{
	    // Any clash among the sibling index names of the same table is rethrown as
	    // NameInUseException for this index, without the caught exception's message.
	    validateUniqueNames(table.getIndexes());
	}
	catch (ValidationException x)
	{
	    throw new NameInUseException(index);
	}
        if (enforceChildNameUniqueInSchema(index))
        {
            //we only need to validate that the *name* is not in use in the parent's
            //uniqueness context
            try
            {
                //this will attempt to resolve the index by name and type 
                //in the parent's schema.
                super.validateNameInUse(index);
            }
            catch (NameInUseException x)
            {
                String tableType=table.getType();
                // A materialized view's type is replaced by "TABLE" before the comparison, so a
                // clash reported against a TABLE of the same name counts as this index's own
                // owner.
                if(table instanceof MaterializedView)
                    tableType="TABLE";
                //If the object we find has an identical name-type combination,
                //it's the index we started with and we are therefore okay,
                //otherwise throw.
                if (ModelUtil.areDifferent(table.getName(), x.getUserName())
                    ||(ModelUtil.areDifferent(tableType, x.getUserType()))
                )
                {
                    throw x;
                }//end if different table name or type
            }//end if name in use by another index in schema
        }//end if enforce constraint-unique name for index
    }//end validateNameInUse()
    
    @Override
    protected boolean enforceChildNameUniqueInSchema(DBObject obj)
    {
        // Indexes whose owning object is still pending skip the schema-wide name check and are
        // compared only with their sibling indexes.
        return !isChildOfPendingObject(obj);
    }

    /**
     * Validates whether the column's data type supports indexing.
     * The default implementation in this class does
     * nothing and is intended for subclasses to add validation for each column in the definition
     * by looping over the collection of columns in {@link #checkColumnExpressions(Index)}.
     * @param index the index being checked
     * @param col the column referenced by the index
     */
    protected void validateColumnType(Index index, Column col) throws ValidationException
	{
	}
    
    /**
     * Checks that the referenced columns are valid columns.
     * @param index the index object to be checked
     * @throws ValidationException invalid column usage
     */
    protected void checkColumnExpressions(Index index) throws ValidationException
    {
        IndexObject[] ios=index.getColumnExpressions();
        Table t=index.getTable();
        HashSet columnNames=new HashSet();
        // A materialized view with no columns yet cannot have its columns looked up, so that step
        // is skipped, but the repeated-column check still applies.
        boolean noColumns=t instanceof MaterializedView && t.getColumns().length==0;
        for(int i=0;i<ios.length;i++)
        {
            SQLFragment expression=ios[i].getExpression();
            // The provider is attached to a column usage before its SQL text is read.
            if (expression instanceof ColumnUsage) {
              ((ColumnUsage) expression).setProvider(getProvider());
            }
            String columnName=getProvider().getInternalName(expression.getSQLText());
            if(columnMustBeUnique())
            {
                // Example: expressions A, B, A find A already in the set at the third entry and
                // fail, naming column A and the index.
                if(columnNames.contains(columnName))
                {
                    throw new ValidationException(index, DBArb.format(132, 
                                                                      columnName, index.getName()));
                }
                columnNames.add(columnName);
            }
            if (!noColumns) {
                Column column=t.getColumn(columnName);
                // An unknown column fails with a message that carries only the table name.
                if(column==null)
                    throw new ValidationException(index, 
                                                  DBArb.format(126, t.getName()));
                // The subclass hook runs only after the column has been found, so it always
                // receives a non-null column.
                validateColumnType(index, column);
            } // if
        }//end for each index object in index
    }//end checkColumnExpressions
    
    /**
     * Returns <code>true</code> if columns must be unique within one index.
     * @return <code>true</code> if columns must be unique within one index
     */
    protected boolean columnMustBeUnique()
    {
    	// Subclasses can return false to allow the same column more than once in an index.
    	return true;
    }
    
    /**
     * Checks whether an index with identical column objects
     * exists in the current table.
     * @param index The index to examine
     * @throws ValidationException If an identical index is found.
     */
    protected void checkDefinitionIsUnique(Index index)
	throws ValidationException
    {
        IndexObject[] indexColExprs=index.getColumnExpressions();
        Table indexTable=index.getTable();
        Index[] indexes=indexTable.getIndexes();
        
        IndexObjectComparator ioComparator = new IndexObjectComparator();
        // An index that has not been stored has no original ID. In that case self is recognised by
        // name instead of by ID.
        DBObjectID indexid=DBUtil.getOriginalID(index);
        boolean compareName=indexid==null;
        String indexName=index.getName();
        
        for(int j=0;j<indexes.length;j++)
        {
            //don't compare to self
            DBObjectID indexjid=DBUtil.getOriginalID(indexes[j]);
            // compareName is only ever switched on. Once this index or any earlier sibling lacks
            // an original ID, every later sibling is matched to self by name. While it stays
            // false, both IDs are non-null.
            compareName|=indexjid==null;
            String indexjName=indexes[j].getName();
            boolean nameSame=ModelUtil.areEqual(indexName, indexjName);
            //a) if either index is new: compare names;
            //a') if they're the same name (and there's not an existing index with that 
            //name), then they'll blow when created directly;
            //b) otherwise compare underlying ids
            if ((compareName&&nameSame) || (!compareName&&indexjid.equals(indexid)))
            {
                // Skipping on a name match also skips any sibling that shares this index's name.
                continue; //don't compare
            }//end if same index  
            IndexObject[] cffColExprs=indexes[j].getColumnExpressions();
            // Lists of different lengths are never duplicates. Example: (A) against (A,B) is not
            // compared.
            if (indexColExprs.length==cffColExprs.length)
            {
                //could be two identical columns in two diff indexes
                boolean iosAreDifferent=false;
                //check whether the index objects are different
                for(int i=0;i<indexColExprs.length; i++)
                {
                    // Expressions are compared position by position, and any non-zero comparator
                    // result marks the lists as different.
                    if (ioComparator.compare(indexColExprs[i], cffColExprs[i])!=0)
                    {
                        iosAreDifferent=true;
                        break;
                    }//end if index oobjects are different
                }//end for each index object in index
                // Example: an existing I1 on (A,B) and a new I2 on (A,B) fail, with both names in
                // the message.
                if (!iosAreDifferent)
                {
                    //found identical definition of index columns
                    throw new ValidationException(index,
                        DBArb.format(123,
                            indexName, indexjName));
                }//end if same index object list
            }//end if same size of column lists
        }//end for each core index 
    }//end checkDefinitionIsUnique()
    
}
