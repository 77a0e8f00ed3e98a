/*
 * A bucket that matches values by membership in a collection of Field members instead of by range.
 * Members can be given directly, or parsed from a string split on the delimiter and converted
 * according to the type name, so setDelimiter and setType must come before setMembers(String) to
 * take effect. contains compares each member with compareTo and falls back to a string comparison
 * when the types cannot be compared. BucketSeries writes the delimiter, type and members out as
 * XML.
 */
package oracle.mapviewer.share.stylex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.mapviewer.share.Field;
import oracle.sdovis.util.Util;

public class CollectionBucket extends Bucket
{
  static final long serialVersionUID = -1138763220227156473L;
  /**
   * Null until set; contains and print iterate it directly, so a bucket used for matching needs
   * members.
   */
  Collection members = null;
  /**
   * Used both to split the input in setMembers(String) and to join the members in
   * getMembersAsString and in the XML.
   */
  String delimiter = ",";
  /**
   * Chooses how each piece of text is parsed in setMembers(String); names that are not recognised,
   * and null, give string Fields.
   */
  String type = "string";
  boolean keepWhiteSpace = false;

  public CollectionBucket(String id)
  {
    super(id);
  }
 
  public CollectionBucket(String id, Collection members)
  {
    super( id);
    this.members = members;

    // A member equal to the marker "#DEFAULT#", in upper or lower case, makes this the default
    // bucket that BucketSeries falls back to; members must not be null here.
    if (members.contains(new Field("#DEFAULT#")) || members.contains(new Field("#default#")))
    {
      this.setDefaultBucket(true);
    }
  }

  public Object clone()
  {
    CollectionBucket copy;
    copy = (CollectionBucket)super.clone();
    // Members are copied into a new ArrayList; when the collection is null the copy's is null as
    // well.
    if (this.members != null)
       copy.members = new ArrayList(this.members);
    return copy;
  }

  public void setMembers(Collection hset)
  {
    members = hset;
  }
  
  public void setMembers(Field[] fields)
  {
     members = new ArrayList(fields.length);

     for (int i=0; i<fields.length; i++)
       members.add(fields[i]);
  }
  
  public Collection getMembers()
  {
    return members;
  }
  
  public Field[] getMembersAsArray()
  {
    if (members == null) return null;    
    return (Field[])members.toArray(new Field[members.size()]);
  }

  public String getMembersAsString()
  {
     if (members == null || members.size() == 0)
        return null;
     Field[] fields = (Field[]) members.toArray(new Field[members.size()]);
     // Members are joined with the current delimiter, so changing the delimiter changes the string
     // without changing the members.
     String membersString = fields[0].toString();
     for (int i = 1; i < members.size(); i++)
        membersString += (delimiter + fields[i].toString());
     return membersString;
  }
  
  public void setMembersAsString(String fieldsString)
  {
    setMembers(fieldsString);
  }
  public void setMembers(String fieldsString)
  {
     // Null or empty input clears the members and does not throw.
     if (fieldsString == null || fieldsString.length() == 0)     
     {
        members = null;
        return;
     }
     java.util.ArrayList seperatedValues = oracle.sdovis.util.Util.splitBy( fieldsString, delimiter);
     if (seperatedValues == null || seperatedValues.size() == 0)
     {
        members = null;
        return;
     }
     members = new ArrayList(seperatedValues.size());

     for (int i = 0; i < seperatedValues.size(); i++)
     {
       Field newField = null;
       // Each piece is parsed by the type name, compared ignoring case. Example: type "integer",
       // delimiter ";" and "1;2;3" give three int Fields, and text that does not parse throws
       // NumberFormatException.
       if (type != null && type.equalsIgnoreCase("integer"))
           newField = (new Field()).setInt(Integer.parseInt(seperatedValues.get(i).toString()));
       else if (type != null && type.equalsIgnoreCase("double"))
           newField = (new Field()).setDouble(Double.parseDouble(seperatedValues.get(i).toString()));
       else if (type != null && type.equalsIgnoreCase("float"))
           newField = (new Field()).setFloat(Float.parseFloat(seperatedValues.get(i).toString()));
       else if (type != null && type.equalsIgnoreCase("long"))
           newField = (new Field()).setLong(Long.parseLong(seperatedValues.get(i).toString()));
       else if (type != null && type.equalsIgnoreCase("short"))
           newField = (new Field()).setShort(Short.parseShort(seperatedValues.get(i).toString()));
       else if (type != null && type.equalsIgnoreCase("char"))
           //char is also considered as string
           newField = new Field( seperatedValues.get(i).toString());
       else if (type != null && type.equalsIgnoreCase("date"))
           newField = Field.createField( seperatedValues.get(i).toString(), "date");
       else
           newField = new Field(seperatedValues.get(i).toString());
       if (newField != null)
           members.add(newField);
     }
  }

  public boolean contains(Field testField)
  {
    Field nf;
    try
    {
      for (Iterator iter = members.iterator(); iter.hasNext(); )
      {
        nf = (Field) iter.next();
        // Matches by compareTo equal to zero rather than by equals, so the result follows Field's
        // ordering.
        if (nf.compareTo(testField) != 0)
            continue;
        return true;
      }
    } catch (ClassCastException e)
    {
      // types not comparable: compare against the value as a string
      String s = testField.getString();
      // A ClassCastException from compareTo restarts the scan, comparing each member with the
      // tested value rebuilt as a string Field.
      Field newField = Field.createField( s, "string");
      for (Iterator iter = members.iterator(); iter.hasNext(); )
      {
        nf = (Field) iter.next();
        if (nf.compareTo(newField) != 0)
            continue;
        return true;
      }
      }
      return false;
  }
  
  public String getDelimiter()
  {
     return this.delimiter;
  }
  
  public void setDelimiter(String delimiterString)
  {
    // Null resets to ",", so getDelimiter and the XML writer never see null.
    if (delimiterString == null)
       this.delimiter = ",";
    else
       delimiter = delimiterString;
  }

  public void setKeepWhiteSpace(boolean flag)
  {
    this.keepWhiteSpace = flag;
  }
  
  public boolean getKeepWhiteSpace()
  {
    return keepWhiteSpace;
  }

  public void print()
  {
    if (members.size() > 0)
    {
      Object[] memArray = members.toArray();
      System.out.println("Collection Bucket members");
      for (int i = 0; i < members.size(); i++)
      {
        if (memArray[i].toString() != null)
            System.out.println("Element: " + i + "= " + memArray[i].toString());
        else
            System.out.println("Element: " + i + "= null");
      }
    }
  }
  
  public void setType(String type)
  {
    // Read only when setMembers(String) runs, so members that were already parsed keep their type.
    this.type = type;
  }
  
  public String getType()
  {
    return type;
  }
}
