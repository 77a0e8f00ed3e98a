/*
 * Validates Column objects by adding "dataTypeUsage" and "default" checks to the base class's
 * name, type and comment checks. It replaces the schema-wide name check with a check among the
 * columns of the owning relation. Columns belonging to views skip both datatype checks. The
 * datatype check first refuses a usage change when constraints tie the column to foreign keys. It
 * then resolves the DataType and lets that type validate the usage and default value.
 */
package oracle.javatools.db.validators;

import java.util.logging.Level;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.View;
import oracle.javatools.db.ViewColumn;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.util.ModelUtil;

/**
 * Column objects validator class. Validates a Column for:
 * <ul>
 * <li>valid name and unique name in schema</li>
 * <li>valid datatype and usage</li>
 * <li>valid default value</li>
 * </ul>
 * 
 */
public class ColumnValidator extends AbstractValidator<Column>
{
  /**
   * Constructor
   * 
   * @param prov
   *          The provider for data in this class.
   */
  public ColumnValidator(DBObjectProvider prov)
  {
    super(prov);
  }
  
  /**
   * Returns whether the given column belongs to a view.
   * 
   * @param column the column to test.
   * 
   * @return true if the column is a view column.
   */
  protected boolean isViewColumn(Column column)
  {
    // A column counts as a view column when it is a ViewColumn or its relation is a View; a plain
    // column with no relation does not.
    return column instanceof ViewColumn ||
        column.getRelation() instanceof View;
  }

  /**
   * Validate the datatype and usage of a Column
   * 
   * @param updated
   *          the specific column to be validated.
   * @throws ValidationException
   */
  @PropertyValidator("dataTypeUsage")
  public void validateDataTypeUsage( Column original, Column updated) throws ValidationException
  {
    if (!isViewColumn(updated))
    {
      // Check the datatype usage first, since if the usage itself is bad
      // we can't actually properly obtain a datatype reference.
      DataTypeUsage dtu = updated.getDataTypeUsage();
      // Only existing columns whose usage actually changed are checked for constraint ties; the
      // error is attached to the original, and its message names the column as relation.column.
      if( original != null)
        {
          if( ModelUtil.areDifferent(original.getDataTypeUsage(), dtu))
            {
              if( ! canChangeColumnDatatype(getProvider(), original))
                throw new ValidationException(
                  original,
                  DBArb.format(
                      229,
                      formatRelationColumn(original, null)),
                  DBArb.getString(228));
            }
        }
      
      DataType dataType = null;
      
      try
      {
        // A DBException leaves dataType null, which the check below reports.
        dataType = DataTypeHelper.getDataType(dtu);
      } catch (DBException dbe)
      {
        // In this context, DBException is meaningless to us, since it merely
        // indicates the absence of a datatype.  Since this is expected, we'll
        // just ignore the exception.
      }
  
      // A missing datatype is an error here, whereas validateDefaultValue just skips the check.
      if (dataType == null)
      {
        throw new ValidationException(
            updated,
            DBArb.format(223,
                formatRelationColumn(updated, null)),
            DBArb.getString(224));
      }
  
      // Hand off to datatype usage to validate itself.
      dataType.validateUsage(dtu, updated);
    }
  }

  /**
   * Validate the default value of a column.
   * @param updated The column whose default value to validate.
   * @throws ValidationException
   */
  @PropertyValidator("default")
  public void validateDefaultValue(Column original, Column updated) throws ValidationException
  {
    // View columns get no default check.
    if (!isViewColumn(updated))
    {
      DataTypeUsage dtu = updated.getDataTypeUsage();
      DataType dataType = null;
      
      try
      {
        dataType = DataTypeHelper.getDataType(dtu);
      } catch (DBException dbe)
      {
        // In this context, DBException is meaningless to us, since it merely
        // indicates the absence of a datatype.  Since this is expected, we'll
        // just ignore the exception.
      }
  
      // Skip the check when no datatype could be found.
      if (dataType != null)
      {
        // Reached only when the usage resolves to a DataType.
        validateDefaultValue(updated, dataType);
      }
    }
  }

  /**
   * Validate the default value of a column against the data type.
   */
  protected void validateDefaultValue(Column column, DataType dataType)
      throws ValidationException
  {
    // A null default needs no check; otherwise the DataType judges the value against the column's
    // usage.
    Object defaultValue = column.getDefault();
    if (defaultValue != null)
    {
      dataType.validateDefaultValue(defaultValue, column
          .getDataTypeUsage(), column);
    }
  }

  /**
   * Utility method for formatting a relation column for error messages.
   * 
   * @param col The column to use to generate the string.
   * @param par The hint of a parent of the column, in case it's the name
   *            that is currently being created.
   * @return The formatted name.
   */
  public static String formatRelationColumn(Column col, Relation par)
  {
    // Uses the column's own relation, or the par hint when it has none, and adds the prefix only
    // for a non-empty relation name. A column "ID" in "EMP" gives "EMP.ID", a column without a
    // relation gives "ID", and a null column gives "".
    StringBuffer format = new StringBuffer();

    if (col != null)
    {
      Relation relation = col.getRelation();
      relation = relation == null ? par : relation;

      if (relation != null)
      {
        String parName = relation.getName();

        if (ModelUtil.hasLength(parName))
        {
          format.append(parName);
          format.append(".");
        }
      }

      format.append(col.getName());
    }

    return format.toString();
  }

  /**
   * Override of superclass method to check rename of columns within a parent.
   */
  @Override
  protected void validateNameInUse(Column object) throws NameInUseException
  {
    // Assertions run only when enabled; a null object otherwise fails at getRelation.
    assert(object != null);
    assert(object instanceof Column);
    Column column = object;
    try
    {
      // Checks every column of the relation, so a clash between two other columns also fails here;
      // a column with no relation always passes.
      if (column.getRelation() != null)
        validateUniqueNames(column.getRelation().getColumns());
      // no bad news...
    }
    catch (ValidationException x)
    {
      // Carries the later duplicate from validateUniqueNames, which need not be the column being
      // validated.
      throw new NameInUseException(x.getObject());
    }
  }

  /**
   * Utility method to determine whether the datatype for a column
   * is changeable or whether it is referenced by a Constraint.
   * 
   * - See if the constraint's object contains the column as a member, 
   * meaning it is member of a cons/pk.
   * - See if the constraint has a FK that points to it, 
   * meaning there is a value dependency for the related value.
   */
  public static boolean canChangeColumnDatatype(DBObjectProvider prov, Column col)
  {
    // Any foreign key that uses the column blocks the change. For a primary key or unique
    // constraint that uses it, any foreign key referencing that constraint also blocks it; for
    // example, a primary-key column referenced by one foreign key gives false.
    boolean canChange = true;
    try
    {
      for (DBObject usage : DBUtil.findUsagesIn(col, col.getParent()))
      {
        if (usage instanceof FKConstraint)
        {
          canChange = false;
          break;
        }
        if (usage instanceof PKConstraint || usage instanceof UniqueConstraint)
        {
          if (usage.getID() instanceof TemporaryObjectID)
          {
            // A temporary constraint is swapped for its original before its references are looked
            // up.
            usage = ((TemporaryObjectID)usage.getID()).resolveOriginalID();
          }
          FKConstraint[] fkrefs = DBUtil.getReferences((Constraint)usage, prov);
          if (null != fkrefs && fkrefs.length>0)
          {
            canChange = false;
            break;
          }
        }
      }
    }
    catch (DBException dbe)
    {
      DBLog.getLogger().log(Level.SEVERE, "Unexpected exception", dbe);
      // Lookup failures are logged and treated as "cannot change".
      canChange = false;
    }
    return canChange;
  }
}
