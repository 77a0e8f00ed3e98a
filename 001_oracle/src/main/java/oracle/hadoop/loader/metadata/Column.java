/*
 * Builds the metadata of one table column from SAX events and turns it back into a
 * column-definition fragment for DDL. The parent handler creates a Column and passes events to it.
 * While the column's own list-item element is on top of the element stack, closing leaf tags are
 * parsed into fields and their seen flags are set. Recognized nested elements are either pushed,
 * so their contents are skipped, or handed to Lob and LobPartition sub-handlers. After the list
 * item closes, control returns to the parent, and isValid, the type predicates and createDDL read
 * the collected fields.
 */
package oracle.hadoop.loader.metadata;

import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 *  Metadata object representing a column element.
 */
public  class Column extends MetadataHandler {
  /**
   * The pushed name is normally COL_LIST_ITEM. Leaf values are recorded only while it is on top of
   * the stack, and its end tag pops it and restores m_parent as the handler.
   */
  Column(MetadataHandler parent,String name,HandlerDelegator delegator) {
    m_parent = parent;
    m_parents.push(name);
    m_delegator = delegator;
  }
  /**
   * Returns null only for an empty stack. A top name that is not a CHILD_ELEMENTS constant maps to
   * NULL.
   */
  private CHILD_ELEMENTS getTopofStack() {
    return m_parents.isEmpty() ? null : CHILD_ELEMENTS.getName(m_parents.peek());
  }
  private boolean isParentColListItem() {
    return getTopofStack() == CHILD_ELEMENTS.COL_LIST_ITEM;
  }
  /**
   * Nested elements that may open inside a column item. Those without a sub-handler are pushed
   * only so that leaf tags inside them, such as a NAME under TYPEMD, no longer find COL_LIST_ITEM
   * on top and are not taken as the column's own fields.
   */
  enum CHILD_ELEMENTS {
    PARSED_DEF,
    CON,TYPEMD,
    LOBMD,
    PLOBMD,
    OPQMD,
    OIDINDEX,
    COL_LIST_ITEM,
    NULL;
    /**
     * valueOf throws for an unknown name and for null. Both cases fall back to NULL, which every
     * switch ignores.
     */
    static CHILD_ELEMENTS getName(String name) {
      try {
        return CHILD_ELEMENTS.valueOf(name);
      }
      catch(Throwable ex) {
        return NULL;
      }
    }
  };
  /**
   * Leaf tags whose text is copied into fields when they close directly under the column item. All
   * except NAME are parsed as decimal ints.
   */
  enum LEAF_ELEMENTS  {
    COL_NUM,SEGCOL_NUM,NAME,TYPE_NUM,LENGTH,NOT_NULL,
    DEFLENGTH,PRECISION_NUM,SCALE,BASE_COL_TYPE,
    PROPERTY,CHARSETID,CHARSETFORM,SPARE3,NULL;
    static LEAF_ELEMENTS getName(String name) {
    try {
      return LEAF_ELEMENTS.valueOf(name);
    }
    catch(Throwable ex) {
      return NULL;
    }
  }
  };
  @Override
  public void startElement(String uri,String localName,String qName,Attributes attrs) throws SAXException {
    super.startElement(uri,localName,qName,attrs);
    // Children are recognized only when opened directly under the column item. A same-named
    // element deeper down is left alone, because the pushed entry is then on top.
    if(isParentColListItem()){
    switch(CHILD_ELEMENTS.getName(qName)) {
      case PARSED_DEF  :
      case CON:
      case TYPEMD      :
      case OPQMD       :
      case OIDINDEX  : m_parents.push(qName);
                                break;
      // Later events go to the new Lob handler through setHandler. The object is kept so getLob
      // and print can reach it.
      case LOBMD : lobmd = new Lob(this,qName,m_delegator);
                   setHandler(lobmd);
                   break;
      case PLOBMD : plobmd = new LobPartition(this,qName,m_delegator);
                    setHandler(plobmd);
                    break;
      default :
    }
    }
  }
  @Override
  public void endElement(String uri,String localName,String qName) throws SAXException {
    super.endElement(uri,localName,qName);
    // Leaf values count only directly under the column item. Integer.parseInt throws
    // NumberFormatException for non-numeric text, and that exception propagates out of endElement.
    if(isParentColListItem()){
    switch(LEAF_ELEMENTS.getName(qName)) {
      case COL_NUM : seenColNum = true;
                     col_num = Integer.parseInt(contents.toString());
                                   break;
      case SEGCOL_NUM : seenSegColNum = true;
                        segcol_num = Integer.parseInt(contents.toString());
                        break;
      case NAME : seenName = true;
                  name = contents.toString();
                  inputFieldName = name; //inputFieldName defaults to column-name
                  break;
      case TYPE_NUM : seenTypeNum = true;
                      type_num = Integer.parseInt(contents.toString());
                      // The type is derived as soon as the code is read, so colType stays null
                      // until a TYPE_NUM element has closed.
                      setColType();
                      break;
      case LENGTH : seenLength = true;
                    length = Integer.parseInt(contents.toString());
                    break;
      case NOT_NULL : seenNotNull = true;
                      not_null = Integer.parseInt(contents.toString());
                      break;
      // DEFLENGTH, PRECISION_NUM, SCALE, BASE_COL_TYPE and SPARE3 set no seen flag, so isValid
      // does not require them. If their elements are absent, precision and scale keep their
      // MIN_VALUE sentinel.
      case DEFLENGTH  : deflength = Integer.parseInt(contents.toString());
                    break;
      case PRECISION_NUM : precision_num = Integer.parseInt(contents.toString());
                      break;
      case SCALE : scale = Integer.parseInt(contents.toString());
                   break;
      case BASE_COL_TYPE : base_col_type = Integer.parseInt(contents.toString());
                       break;
      case PROPERTY : seenProperty = true;
                      property = Integer.parseInt(contents.toString());
                      break;
      case CHARSETID:seenCharsetId = true;
                     charsetid = Integer.parseInt(contents.toString());
                     break;
      case CHARSETFORM:seenCharsetForm = true;
                       charsetform = Integer.parseInt(contents.toString());
                       break;
      case SPARE3 : spare3 = Integer.parseInt(contents.toString());
                    break;
      default :
    }
    }
    // This second pass unwinds structure. It runs only when the closing tag names the entry on top
    // of the stack, so a nested tag with a different name leaves the stack untouched. For
    // COL_LIST_ITEM the leaf switch above has already hit its default case; here the item is
    // popped and events go back to m_parent.
    if(getTopofStack() == CHILD_ELEMENTS.getName(qName) ) {
      switch(CHILD_ELEMENTS.getName(qName)) {
        case PARSED_DEF  :
        case CON:
        case TYPEMD      :
        case OPQMD       :
        case OIDINDEX  : m_parents.pop();
                                  break;
        case LOBMD : seenLobMd = true;
                     m_parents.pop();
                     setHandler(m_parent);
                     break;
        case PLOBMD : seenPLobMd = true;
                      m_parents.pop();
                      setHandler(m_parent);
                      break;
        case COL_LIST_ITEM : seenColListItem = true;
                             m_parents.pop();
                             setHandler(m_parent);
                             break;
        default : break;
      }
    }
  }
  /**
   * isUnsupported reports a code that Enums.COL_TYPE.getType maps to UNSUPPORTED.
   */
  private void setColType() {
    colType = Enums.COL_TYPE.getType(type_num);
  }
  /*
   * Validates the column attributes.
   */
  boolean isValid() {
      // True only when every required leaf was seen. Property, precision, scale, deflength, spare3
      // and the LOB elements are optional for validity.
      return seenColNum
          && seenSegColNum
          && seenName
          && seenTypeNum
          && seenLength
          && seenNotNull
          && seenCharsetId
          && seenCharsetForm ;
  }

  //Used for debugging.
  void print() {
    // Writes to standard output rather than LOG. Nested Lob and LobPartition details print only
    // when those elements were parsed.
    System.out.println("Column: ");
    System.out.println("   col_num: " + getColumnNum());
    System.out.println("   segcol_num: " + getSegmentColumnNum());
    System.out.println("   name: " + getName());
    System.out.println("   type_num: " + getTypeNum());
    System.out.println("   length: " + getLength());
    System.out.println("   not_null: " + isNotNull());
    System.out.println("   precision_num: " + getPrecisionNum());
    System.out.println("   scale: " + getScale());
    System.out.println("   property: " + getProperty());
    System.out.println("   charsetid: " + getCharsetId());
    System.out.println("   charsetform: " + getCharsetForm());
    System.out.println("   spare3: " + getSpare3());
    System.out.println("   inputFieldName: " + getInputName());
    System.out.println("   inputFormat: " + getInputFormat());
    if(null != getLob()) {
      getLob().print();
    }
    if(null != getLobPartition()) {
      getLobPartition().print();
    }
  }

  public int getColumnNum() { return col_num; }
  public int getSegmentColumnNum() { return segcol_num; }
  public String getName() { return name; }
  public int getTypeNum() { return type_num; }
  public Enums.COL_TYPE getColumnType() { return colType; }
  public int getLength() { return length; }
  public int getPrecisionNum() { return precision_num; }
  public int getScale() { return scale; }
  int getBaseColType() { return base_col_type; }
  boolean isZero_baseColType() { return base_col_type == 0; }
  /**
   * Any nonzero NOT_NULL value counts as not nullable.
   */
  public boolean isNotNull() { return not_null != 0; }
  public int getProperty() { return property; }
  public int getCharsetId() { return charsetid; }
  public int getCharsetForm() { return charsetform; }
  public int getSpare3() { return spare3; }
  public String getInputName() { return inputFieldName; }
  public String getInputFormat() { return inputFormat; }
  public Lob getLob() { return lobmd; }
  public LobPartition getLobPartition() { return plobmd; }
  public boolean isLoadTarget() { return loadTargetCol; }
  public boolean isUnsupported() { return (getColumnType() == Enums.COL_TYPE.UNSUPPORTED); }
  public boolean isVirtualColumn() {
    // Both conditions must hold. Property 0x810000 with deflength 12 gives true; the same property
    // with deflength 0 gives false.
    return (getProperty() & VIRTUAL_COL_PROPERTY) == VIRTUAL_COL_PROPERTY  && deflength != 0;
  }

  /**
   * These predicates dereference colType, so they require TYPE_NUM to have been parsed first.
   */
  public boolean isCharType() { return colType.isCharType(); }
  /**
   * A NUMBER with a precision but no scale counts as float. For example, precision 10 with scale
   * still at MIN_VALUE gives true, and createDDL then emits FLOAT(10).
   */
  public boolean isFloatType() { return isNumberType() && hasPrecision() && !hasScale(); }
  public boolean isNumberType() { return colType.isNumberType(); }
  public boolean isDateTimeType() { return colType.isDateTimeType(); }
  public boolean isIntervalType() { return colType.isIntervalType(); }
  /**
   * Charset form 2 marks the national character set. A CHAR-family column with form 2 is therefore
   * NCHAR, and a CLOB with form 2 is NCLOB, which isLob also counts.
   */
  public boolean isNChar() { return isCharType() && getCharsetForm() == NCHARSET_FORM; }
  public boolean isLob() { return isBlob() || isClob() || isNClob(); }
  public boolean isBlob() { return colType.isBlob(); }
  public boolean isClob() { return colType.isClob(); }
  public boolean isNClob() { return isClob() && getCharsetForm() == NCHARSET_FORM; }

  void setLoadTarget(boolean value) { loadTargetCol = value; }
  /**
   * A null argument is stored as an empty string. Before this setter or a NAME element,
   * inputFieldName is null.
   */
  void setInputFieldName(String value) { inputFieldName = (null == value) ? "" : value; }
  void setInputFormat(String value) { inputFormat = (null == value) ? "" : value; }

  /**
   * Integer.MIN_VALUE is the not-present sentinel given at construction, because a real precision
   * or scale of 0 must stay distinguishable.
   */
  public boolean hasPrecision() { return getPrecisionNum() != Integer.MIN_VALUE; }
  public boolean hasScale() { return getScale() != Integer.MIN_VALUE; }
  /**
   * Bit 0x800000 of property means the length is counted in characters; createDDL then emits "(n
   * CHAR)".
   */
  public boolean isColumnLengthInChars() {  return (getProperty() & CHAR_COL_PROPERTY) != 0; }

  String createDDL() {
    return createDDL(false);
  }
  String createDDL(boolean addNotNull) {
    // The suffix is a field reset on every call, so a previous call's NOT NULL never carries over.
    // It is added only when requested and the column is not nullable.
    NOT_NULL_STR = "";
    if(addNotNull) {
      NOT_NULL_STR = (isNotNull() ? NOT_NULL : "");
    }
    StringBuilder sb = new StringBuilder();
    // A virtual column yields an empty string with a warning, whatever its type.
    if(isVirtualColumn()) {
      LOG.warn("Cannot generate DDL for virtual column " + getColumnType().name());
      return sb.toString();
    }
    switch(getColumnType()) {
      case VARCHAR2:
      // The national-charset test comes first, so an NCHAR column whose property also has the
      // char-length bit is written with the N prefix and no CHAR qualifier. The length is spare3.
      // Example: VARCHAR2 with spare3 20, charsetform 1 and bit 0x800000 set gives the padded name
      // followed by VARCHAR2(20 CHAR).
      case CHAR:     if(isNChar()) {
                       sb.append(String.format(NCHAR_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                               getColumnType().name(),getSpare3(),NOT_NULL_STR));
                     }
                     else if(isColumnLengthInChars()) {
                       sb.append(String.format(CHAR_LENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                               getColumnType().name(),getSpare3(),NOT_NULL_STR));
                     }
                     else {
                       sb.append(String.format(LENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                               getColumnType().name(),getSpare3(),NOT_NULL_STR));
                     }
                     break;
      // Example: precision 10 with scale 2 gives NUMBER(10,2); precision 10 without a scale gives
      // FLOAT(10); no precision gives plain NUMBER, whatever the scale.
      case NUMBER  :  if(hasPrecision()) {
                        if(hasScale()) {
                          sb.append(String.format(NUM_PS_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                                 getColumnType().name(),getPrecisionNum(),getScale(),NOT_NULL_STR));
                        }
                        else  {
                          sb.append(String.format(FLOAT_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                                getPrecisionNum(),NOT_NULL_STR));
                        }
                      }
                      else {
                        sb.append(String.format(NOLENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                                getColumnType().name(),NOT_NULL_STR));
                      }
                      break;
      case DATE    :  sb.append(String.format(NOLENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                            getColumnType().name(),NOT_NULL_STR));
                      break;
      // RAW takes its size from length, not from spare3.
      case RAW     : sb.append(String.format(LENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                             getColumnType().name(),getLength(),NOT_NULL_STR));
                     break;
      case BINARY_DOUBLE:
      case BINARY_FLOAT : sb.append(String.format(NOLENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                           getColumnType().name(),NOT_NULL_STR));
                                    break;
      // For timestamp types the number in parentheses comes from scale, so scale 6 gives
      // TIMESTAMP(6).
      case TIMESTAMP:sb.append(String.format(LENGTH_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                             getColumnType().name(),getScale(),NOT_NULL_STR));
                    break;
      case TIMESTAMPTZ :sb.append(String.format(TIMESTAMPTZ_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                      getScale(),NOT_NULL_STR));
                    break;
      case TIMESTAMPLTZ :sb.append(String.format(TIMESTAMPLTZ_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                      getScale(),NOT_NULL_STR));
                    break;
      // precision_num fills the leading YEAR or DAY precision, and for DAY TO SECOND the scale
      // fills the SECOND precision.
      case INTERVALYM : sb.append(String.format(INTERVALYTM_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                 getPrecisionNum(),NOT_NULL_STR));
                    break;
      case INTERVALDS : sb.append(String.format(INTERVALDTS_COL_FORMAT,MiscUtils.enquoteDouble(getName()),
                                               getPrecisionNum(),getScale(),NOT_NULL_STR));
                    break;
      // Any other type, LOBs included, appends nothing, so the caller receives an empty string.
      default : LOG.warn("Cannot generate DDL for  unusupported type " + getColumnType().name());

    }
    return sb.toString();
  }


  //package visible state
  boolean seenColNum = false;
  boolean seenSegColNum = false;
  boolean seenName = false;
  boolean seenTypeNum = false;
  boolean seenLength = false;
  boolean seenNotNull = false;
  boolean   seenProperty = false;
  boolean seenCharsetId = false;
  boolean seenCharsetForm = false;
  /**
   * These three flags are set only on end tags and are not checked by isValid.
   */
  boolean seenColListItem = false;
  boolean seenLobMd = false;
  boolean seenPLobMd = false;

  public static final int NUM_DEFAULT_SCALE = 0;
  public static final int NUM_DEFAULT_PRECISION = 38;

  private static final int NCHARSET_FORM = 2; //national character set
  private static final int CHAR_COL_PROPERTY = 0x800000;
  private static final int VIRTUAL_COL_PROPERTY = 0x10000;

  private Enums.COL_TYPE colType;
  /**
   * Null until a NAME element or setInputFieldName supplies a value.
   */
  private String inputFieldName = null;
  private String inputFormat  = "";
  private boolean loadTargetCol = true;

  private int col_num = 0;
  private int segcol_num = 0;
  private String name = null;
  private int type_num = 0;
  private int length = 0;
  /**
   * Precision and scale start at the MIN_VALUE sentinel that hasPrecision and hasScale test
   * against.
   */
  private int precision_num = Integer.MIN_VALUE;
  private int scale = Integer.MIN_VALUE;
  private int not_null = 0;
  private int deflength = 0; // used to check if the column is virtual
  private int base_col_type = 0;
  private int property = 0;
  private int charsetid = 0;
  private int charsetform = 0;
  //spare3 is length in characters for character types (CHAR,NCHAR,VARCHAR,NVARCHAR2)
  private  int spare3 = 0;
  private Lob lobmd = null;
  private LobPartition plobmd = null;

  /**
   * %1$-33s pads the quoted name on the right to at least 33 characters so the type text lines up.
   * A longer name is not cut; it just pushes the type further right.
   */
  private static final String NUM_PS_COL_FORMAT = "%1$-33s%2$s(%3$d,%4$d)%5$s"; //NUMBER(,)
  private static final String FLOAT_COL_FORMAT  =   "%1$-33sFLOAT(%2$d)%3$s"; //FLOAT()
  private static final String LENGTH_COL_FORMAT =   "%1$-33s%2$s(%3$d)%4$s"; //()
  private static final String NOLENGTH_COL_FORMAT = "%1$-33s%2$s%3$s"; //no length
  private static final String CHAR_LENGTH_COL_FORMAT = "%1$-33s%2$s(%3$d CHAR)%4$s"; // CHAR ()
  private static final String NCHAR_COL_FORMAT = "%1$-33sN%2$s(%3$d)%4$s"; // N()
  private static final String TIMESTAMPTZ_COL_FORMAT = "%1$-33sTIMESTAMP(%2$d) WITH TIME ZONE%3$s";
  private static final String TIMESTAMPLTZ_COL_FORMAT = "%1$-33sTIMESTAMP(%2$d) WITH LOCAL TIME ZONE%3$s";
  private static final String INTERVALYTM_COL_FORMAT = "%1$-33sINTERVAL YEAR(%2$d) TO MONTH%3$s";
  private static final String INTERVALDTS_COL_FORMAT = "%1$-33sINTERVAL DAY(%2$d) TO SECOND(%3$d)%4$s";
  /**
   * Per-call state written by createDDL(boolean) and read by the format calls in the same call.
   */
  private String NOT_NULL_STR = "";
  private static final String  NOT_NULL = " NOT NULL";

  private static Log LOG = LogFactory.getLog(Column.class.getName());
}
