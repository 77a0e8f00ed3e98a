/*
 * Maps each element name used in these XML documents to a Java type, so that a JAXB context built
 * over this package can read and write them. The no-argument create methods return new, empty
 * instances of the complex types. Each method marked with XmlElementDecl wraps a value in a
 * JAXBElement under one of the QName constants below, and that is how a bare String, Integer or
 * Boolean gets its element name. The class keeps no instance state and every QName is a static
 * final constant, so any number of factories can be made and their methods called in any order.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * <p>ObjectFactory java class.
 *
 * <p>Contains factory methods for the schema derived classes and the
 * global elements of this package.
 *
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Every QName here uses the empty namespace URI, so the matching elements are unqualified. The
   * local part must equal, character for character, the name given in the XmlElementDecl of the
   * method that uses it. XML names are case sensitive, and a mismatch leaves that element unknown
   * when a document is read.
   */
  private final static QName _ActionOnOverflow_QNAME = new QName("",
      "ActionOnOverflow");
  /**
   * The QName alone does not say what an element holds; the declaring method's value type does.
   * DBProperties carries a DBPropertiesType, while DataType, just below, carries a plain Integer.
   */
  private final static QName _DBProperties_QNAME = new QName("", "DBProperties");
  private final static QName _DataType_QNAME = new QName("", "DataType");
  private final static QName _ColMappingList_QNAME = new QName("",
      "ColMappingList");
  /**
   * CharSetForm, CharSetID and NCharSetID are declared as Integer elements further down, so their
   * text must read as a whole number when a document is unmarshalled.
   */
  private final static QName _CharSetForm_QNAME = new QName("", "CharSetForm");
  private final static QName _Column_QNAME = new QName("", "Column");
  private final static QName _Driver_QNAME = new QName("", "Driver");
  private final static QName _AllCol_QNAME = new QName("", "AllCol");
  private final static QName _CharPad_QNAME = new QName("", "CharPad");
  private final static QName _DSTPriTTVersion_QNAME = new QName("",
      "DSTPriTTVersion");
  private final static QName _NLSTimestampFormat_QNAME = new QName("",
      "NLSTimestampFormat");
  private final static QName _NLSNcharConvExcp_QNAME = new QName("",
      "NLSNcharConvExcp");
  /**
   * Prop is declared with a String type, so its whole content is kept as one piece of text with no
   * inner structure.
   */
  private final static QName _Prop_QNAME = new QName("", "Prop");
  private final static QName _ActionOnError_QNAME = new QName("",
      "ActionOnError");

  /**
   * Uri is also the repeated element inside UriList: UriListType names its list entries Uri, so
   * this local part and the one in UriListType must stay the same.
   */
  private final static QName _Uri_QNAME = new QName("", "Uri");
  private final static QName _ColList_QNAME = new QName("", "ColList");
  private final static QName _NLSCalendar_QNAME = new QName("", "NLSCalendar");
  private final static QName _Scale_QNAME = new QName("", "Scale");
  private final static QName _ErrorActionList_QNAME = new QName("",
      "ErrorActionList");

  /**
   * Expr and ReplVal are both String elements, so their text is taken as is, with no parsing or
   * checking at this level.
   */
  private final static QName _Expr_QNAME = new QName("", "Expr");
  private final static QName _ReplVal_QNAME = new QName("", "ReplVal");

  private final static QName _NLSNumericCharacters_QNAME = new QName("",
      "NLSNumericCharacters");
  private final static QName _NumCols_QNAME = new QName("", "NumCols");
  private final static QName _RejectRowsRepChr_QNAME = new QName("",
      "RejectRowsRepChr");
  private final static QName _NumFlds_QNAME = new QName("", "NumFlds");
  private final static QName _FieldList_QNAME = new QName("", "FieldList");
  private final static QName _ColName_QNAME = new QName("", "ColName");
  private final static QName _Opcode_QNAME = new QName("", "Opcode");

  private final static QName _Precision_QNAME = new QName("", "Precision");
  private final static QName _DataSize_QNAME = new QName("", "DataSize");
  /**
   * The names xadfields, xadsession, xadtable and xaddoc begin in lower case, unlike the rest, and
   * must stay exactly so. Each is the element for the complex type of the same stem; for example,
   * xadfields wraps an XadfieldsType.
   */
  private final static QName _Xadfields_QNAME = new QName("", "xadfields");
  private final static QName _NLSLanguage_QNAME = new QName("", "NLSLanguage");
  private final static QName _OverflowActionList_QNAME = new QName("",
      "OverflowActionList");
  private final static QName _Xadsession_QNAME = new QName("", "xadsession");
  private final static QName _DSTSecTTVersion_QNAME = new QName("",
      "DSTSecTTVersion");

  private final static QName _Field_QNAME = new QName("", "Field");
  /**
   * isNull and isRecnum also begin in lower case. Both are Boolean elements, so on reading only
   * the XML boolean forms true, false, 1 and 0 are accepted.
   */
  private final static QName _IsNull_QNAME = new QName("", "isNull");
  private final static QName _Xadtable_QNAME = new QName("", "xadtable");
  /**
   * DcacheSize and SamplePercent are declared as String, not as numbers. Their text therefore
   * passes through without a numeric check, and any parsing is left to whoever reads the value.
   */
  private final static QName _DcacheSize_QNAME = new QName("", "DcacheSize");
  private final static QName _SamplePercent_QNAME = new QName("",
      "SamplePercent");
  private final static QName _CharSetID_QNAME = new QName("", "CharSetID");
  private final static QName _NLSTimestampTZFormat_QNAME = new QName("",
      "NLSTimestampTZFormat");
  private final static QName _ObjNo_QNAME = new QName("", "ObjNo");
  private final static QName _SampleType_QNAME = new QName("", "SampleType");

  private final static QName _CharUsed_QNAME = new QName("", "CharUsed");
  private final static QName _CharSize_QNAME = new QName("", "CharSize");
  private final static QName _DBTimezone_QNAME = new QName("", "DBTimezone");
  private final static QName _NCharPad_QNAME = new QName("", "NCharPad");
  private final static QName _NCharSetID_QNAME = new QName("", "NCharSetID");

  private final static QName _DBVersion_QNAME = new QName("", "DBVersion");
  private final static QName _LogFileTmpl_QNAME = new QName("", "LogFileTmpl");
  private final static QName _SessionTimezone_QNAME = new QName("",
      "SessionTimezone");
  private final static QName _NLSTerritory_QNAME = new QName("", "NLSTerritory");
  private final static QName _Schema_QNAME = new QName("", "Schema");
  private final static QName _UriList_QNAME = new QName("", "UriList");
  private final static QName _RefCol_QNAME = new QName("", "RefCol");

  private final static QName _DataMode_QNAME = new QName("", "DataMode");
  private final static QName _Name_QNAME = new QName("", "Name");
  private final static QName _NLSDateFormat_QNAME = new QName("",
      "NLSDateFormat");
  /**
   * NumRefCols, like NumCols and NumFlds, is an Integer element carried as its own value; nothing
   * in this factory compares it with the length of any list.
   */
  private final static QName _NumRefCols_QNAME = new QName("", "NumRefCols");
  private final static QName _AccessParamList_QNAME = new QName("",
      "AccessParamList");
  private final static QName _OrderNum_QNAME = new QName("", "OrderNum");
  /**
   * xaddoc is the element for XaddocType; createXaddoc pairs the two.
   */
  private final static QName _Xaddoc_QNAME = new QName("", "xaddoc");

  private final static QName _IsRecnum_QNAME = new QName("", "isRecnum");
  private final static QName _FrmtMask_QNAME = new QName("", "FrmtMask");
  private final static QName _Val_QNAME = new QName("", "Val");
  /**
   * A new element needs both a constant here and a matching annotated method, because JAXB learns
   * element names only through the XmlElementDecl annotations of this XmlRegistry class.
   */
  private final static QName _JavaClass_QNAME = new QName("", "JavaClass");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package: oracle.hadoop.sql.xadxml
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link ColType }
   *
   */
  public ColType createColType() {
    // Each call returns a distinct new object whose properties hold their defaults. Callers fill
    // the object in afterwards; nothing here shares or caches instances between calls.
    return new ColType();
  }

  /**
   * Create an instance of {@link FieldListType }
   *
   */
  public FieldListType createFieldListType() {
    return new FieldListType();
  }

  /**
   * Create an instance of {@link XadfieldsType }
   *
   */
  public XadfieldsType createXadfieldsType() {
    return new XadfieldsType();
  }

  /**
   * Create an instance of {@link XadtableType }
   *
   */
  public XadtableType createXadtableType() {
    // An XadtableType made here has no element name of its own in this factory; to write it as an
    // xadtable element, wrap it with createXadtable.
    return new XadtableType();
  }

  /**
   * Create an instance of {@link XaddocType }
   *
   */
  public XaddocType createXaddocType() {
    // Likewise, an XaddocType gets the xaddoc element name only when it is passed through
    // createXaddoc.
    return new XaddocType();
  }

  /**
   * Create an instance of {@link ColMappingType }
   *
   */
  public ColMappingType createColMappingType() {
    return new ColMappingType();
  }

  /**
   * Create an instance of {@link ErrorActionListType }
   *
   */
  public ErrorActionListType createErrorActionListType() {
    return new ErrorActionListType();
  }

  /**
   * Create an instance of {@link DBPropertiesType }
   *
   */
  public DBPropertiesType createDBPropertiesType() {
    return new DBPropertiesType();
  }

  /**
   * Create an instance of {@link FieldType }
   *
   */
  public FieldType createFieldType() {
    return new FieldType();
  }

  /**
   * Create an instance of {@link ErrorActionType }
   *
   */
  public ErrorActionType createErrorActionType() {
    return new ErrorActionType();
  }

  /**
   * Create an instance of {@link XadtableType.RefColList }
   *
   */
  public XadtableType.RefColList createXadtableTypeRefColList() {
    // RefColList is a class nested inside XadtableType, so its factory name joins the outer and
    // inner names. It has no element wrapper of its own in this factory.
    return new XadtableType.RefColList();
  }

  /**
   * Create an instance of {@link ColMappingListType }
   *
   */
  public ColMappingListType createColMappingListType() {
    return new ColMappingListType();
  }

  /**
   * Create an instance of {@link XadsessionType }
   *
   */
  public XadsessionType createXadsessionType() {
    return new XadsessionType();
  }

  /**
   * Create an instance of {@link OverflowActionType }
   *
   */
  public OverflowActionType createOverflowActionType() {
    return new OverflowActionType();
  }

  /**
   * Create an instance of {@link UriListType }
   *
   */
  public UriListType createUriListType() {
    // The new UriListType starts with its Uri list unset; that list is created on the first getUri
    // call.
    return new UriListType();
  }

  /**
   * Create an instance of {@link OverflowActionListType }
   *
   */
  public OverflowActionListType createOverflowActionListType() {
    return new OverflowActionListType();
  }

  /**
   * Create an instance of {@link AccessParamListType }
   *
   */
  public AccessParamListType createAccessParamListType() {
    return new AccessParamListType();
  }

  /**
   * Create an instance of {@link AccessParamType }
   *
   */
  public AccessParamType createAccessParamType() {
    return new AccessParamType();
  }

  /**
   * Create an instance of {@link ColListType }
   *
   */
  public ColListType createColListType() {
    // This is the last of the no-argument create methods; the methods that follow wrap values in
    // named elements instead of building empty objects.
    return new ColListType();
  }

  /**
   * Create an instance of
   * {@link JAXBElement }{@code <}{@link ActionOnOverflowType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ActionOnOverflow")
  public JAXBElement<ActionOnOverflowType> createActionOnOverflow(
      ActionOnOverflowType value) {
    // The four arguments are the element name, the declared type, a null scope and the value. A
    // null scope marks the element as global, so it is recognised wherever the schema refers to
    // it, not only inside one class. Every element built by this method shares the same QName
    // constant.
    return new JAXBElement<ActionOnOverflowType>(_ActionOnOverflow_QNAME,
        ActionOnOverflowType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DBPropertiesType }
   * {@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DBProperties")
  public JAXBElement<DBPropertiesType> createDBProperties(
      DBPropertiesType value) {
    return new JAXBElement<DBPropertiesType>(_DBProperties_QNAME,
        DBPropertiesType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DataType")
  public JAXBElement<Integer> createDataType(Integer value) {
    // Example: createDataType(5) boxes 5 to an Integer and returns an element named DataType with
    // declared type Integer, which is written as a DataType element whose text is 5.
    return new JAXBElement<Integer>(_DataType_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of
   * {@link JAXBElement }{@code <}{@link ColMappingListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ColMappingList")
  public JAXBElement<ColMappingListType> createColMappingList(
      ColMappingListType value) {
    return new JAXBElement<ColMappingListType>(_ColMappingList_QNAME,
        ColMappingListType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "CharSetForm")
  public JAXBElement<Integer> createCharSetForm(Integer value) {
    return new JAXBElement<Integer>(_CharSetForm_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Column")
  public JAXBElement<String> createColumn(String value) {
    // The String is stored as the element's value, so createColumn with a column name yields a
    // Column element whose text is that name.
    return new JAXBElement<String>(_Column_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DriverType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Driver")
  public JAXBElement<DriverType> createDriver(DriverType value) {
    return new JAXBElement<DriverType>(_Driver_QNAME, DriverType.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "AllCol")
  public JAXBElement<Boolean> createAllCol(Boolean value) {
    // Example: createAllCol(Boolean.TRUE) gives an AllCol element whose text is true.
    return new JAXBElement<Boolean>(_AllCol_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "CharPad")
  public JAXBElement<String> createCharPad(String value) {
    return new JAXBElement<String>(_CharPad_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DSTPriTTVersion")
  public JAXBElement<Integer> createDSTPriTTVersion(Integer value) {
    return new JAXBElement<Integer>(_DSTPriTTVersion_QNAME, Integer.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSTimestampFormat")
  public JAXBElement<String> createNLSTimestampFormat(String value) {
    return new JAXBElement<String>(_NLSTimestampFormat_QNAME, String.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSNcharConvExcp")
  public JAXBElement<Boolean> createNLSNcharConvExcp(Boolean value) {
    return new JAXBElement<Boolean>(_NLSNcharConvExcp_QNAME, Boolean.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Prop")
  public JAXBElement<String> createProp(String value) {
    // The whole Prop text is the single String value; any inner format it follows is not checked
    // here.
    return new JAXBElement<String>(_Prop_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of
   * {@link JAXBElement }{@code <}{@link ActionOnErrorType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ActionOnError")
  public JAXBElement<ActionOnErrorType> createActionOnError(
      ActionOnErrorType value) {
    return new JAXBElement<ActionOnErrorType>(_ActionOnError_QNAME,
        ActionOnErrorType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Uri")
  public JAXBElement<String> createUri(String value) {
    // This wraps one String under the name Uri. UriListType keeps many such Strings under the same
    // name, so both paths write identical Uri elements.
    return new JAXBElement<String>(_Uri_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ColListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ColList")
  public JAXBElement<ColListType> createColList(ColListType value) {
    return new JAXBElement<ColListType>(_ColList_QNAME, ColListType.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSCalendar")
  public JAXBElement<String> createNLSCalendar(String value) {
    return new JAXBElement<String>(_NLSCalendar_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Scale")
  public JAXBElement<Integer> createScale(Integer value) {
    // Scale and Precision are both Integer elements, so createScale(2) gives a Scale element whose
    // text is 2.
    return new JAXBElement<Integer>(_Scale_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ErrorActionListType }
   * {@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ErrorActionList")
  public JAXBElement<ErrorActionListType> createErrorActionList(
      ErrorActionListType value) {
    // The list object is wrapped as given and is not copied or checked here, so changes made to it
    // before marshalling show up in the output.
    return new JAXBElement<ErrorActionListType>(_ErrorActionList_QNAME,
        ErrorActionListType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Expr")
  public JAXBElement<String> createExpr(String value) {
    return new JAXBElement<String>(_Expr_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ReplVal")
  public JAXBElement<String> createReplVal(String value) {
    return new JAXBElement<String>(_ReplVal_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSNumericCharacters")
  public JAXBElement<String> createNLSNumericCharacters(String value) {
    return new JAXBElement<String>(_NLSNumericCharacters_QNAME, String.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NumCols")
  public JAXBElement<Integer> createNumCols(Integer value) {
    // Example: createNumCols(3) gives a NumCols element whose text is 3. No range is enforced, so
    // a negative count is accepted as well.
    return new JAXBElement<Integer>(_NumCols_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "RejectRowsRepChr")
  public JAXBElement<String> createRejectRowsRepChr(String value) {
    return new JAXBElement<String>(_RejectRowsRepChr_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NumFlds")
  public JAXBElement<Integer> createNumFlds(Integer value) {
    return new JAXBElement<Integer>(_NumFlds_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FieldListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "FieldList")
  public JAXBElement<FieldListType> createFieldList(FieldListType value) {
    return new JAXBElement<FieldListType>(_FieldList_QNAME, FieldListType.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ColName")
  public JAXBElement<String> createColName(String value) {
    return new JAXBElement<String>(_ColName_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Opcode")
  public JAXBElement<String> createOpcode(String value) {
    return new JAXBElement<String>(_Opcode_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Precision")
  public JAXBElement<Integer> createPrecision(Integer value) {
    return new JAXBElement<Integer>(_Precision_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DataSize")
  public JAXBElement<Integer> createDataSize(Integer value) {
    return new JAXBElement<Integer>(_DataSize_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link XadfieldsType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "xadfields")
  public JAXBElement<XadfieldsType> createXadfields(XadfieldsType value) {
    // The wrapper is needed to name an XadfieldsType xadfields when it is marshalled on its own.
    return new JAXBElement<XadfieldsType>(_Xadfields_QNAME, XadfieldsType.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSLanguage")
  public JAXBElement<String> createNLSLanguage(String value) {
    return new JAXBElement<String>(_NLSLanguage_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}
   * {@link OverflowActionListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "OverflowActionList")
  public JAXBElement<OverflowActionListType> createOverflowActionList(
      OverflowActionListType value) {
    return new JAXBElement<OverflowActionListType>(_OverflowActionList_QNAME,
        OverflowActionListType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link XadsessionType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "xadsession")
  public JAXBElement<XadsessionType> createXadsession(XadsessionType value) {
    return new JAXBElement<XadsessionType>(_Xadsession_QNAME,
        XadsessionType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DSTSecTTVersion")
  public JAXBElement<Integer> createDSTSecTTVersion(Integer value) {
    return new JAXBElement<Integer>(_DSTSecTTVersion_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Field")
  public JAXBElement<String> createField(String value) {
    return new JAXBElement<String>(_Field_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "isNull")
  public JAXBElement<Boolean> createIsNull(Boolean value) {
    // Example: createIsNull(false) gives an isNull element whose text is false. The lower-case
    // local name must match the constant exactly.
    return new JAXBElement<Boolean>(_IsNull_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link XadtableType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "xadtable")
  public JAXBElement<XadtableType> createXadtable(XadtableType value) {
    return new JAXBElement<XadtableType>(_Xadtable_QNAME, XadtableType.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DcacheSize")
  public JAXBElement<String> createDcacheSize(String value) {
    // A DcacheSize value is written exactly as the given text, even if it is not a number.
    return new JAXBElement<String>(_DcacheSize_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "SamplePercent")
  public JAXBElement<String> createSamplePercent(String value) {
    return new JAXBElement<String>(_SamplePercent_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "CharSetID")
  public JAXBElement<Integer> createCharSetID(Integer value) {
    return new JAXBElement<Integer>(_CharSetID_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSTimestampTZFormat")
  public JAXBElement<String> createNLSTimestampTZFormat(String value) {
    return new JAXBElement<String>(_NLSTimestampTZFormat_QNAME, String.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "ObjNo")
  public JAXBElement<Integer> createObjNo(Integer value) {
    return new JAXBElement<Integer>(_ObjNo_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "SampleType")
  public JAXBElement<String> createSampleType(String value) {
    // SampleType, like SamplePercent, is a String element, so its text goes through unchecked.
    return new JAXBElement<String>(_SampleType_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "CharUsed")
  public JAXBElement<Boolean> createCharUsed(Boolean value) {
    return new JAXBElement<Boolean>(_CharUsed_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "CharSize")
  public JAXBElement<Integer> createCharSize(Integer value) {
    return new JAXBElement<Integer>(_CharSize_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DBTimezone")
  public JAXBElement<String> createDBTimezone(String value) {
    return new JAXBElement<String>(_DBTimezone_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NCharPad")
  public JAXBElement<String> createNCharPad(String value) {
    return new JAXBElement<String>(_NCharPad_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NCharSetID")
  public JAXBElement<Integer> createNCharSetID(Integer value) {
    return new JAXBElement<Integer>(_NCharSetID_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DBVersion")
  public JAXBElement<String> createDBVersion(String value) {
    return new JAXBElement<String>(_DBVersion_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "LogFileTmpl")
  public JAXBElement<String> createLogFileTmpl(String value) {
    return new JAXBElement<String>(_LogFileTmpl_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "SessionTimezone")
  public JAXBElement<String> createSessionTimezone(String value) {
    return new JAXBElement<String>(_SessionTimezone_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSTerritory")
  public JAXBElement<String> createNLSTerritory(String value) {
    return new JAXBElement<String>(_NLSTerritory_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Schema")
  public JAXBElement<String> createSchema(String value) {
    return new JAXBElement<String>(_Schema_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UriListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "UriList")
  public JAXBElement<UriListType> createUriList(UriListType value) {
    // The UriListType is wrapped as given; any Uri entries added to its live list before
    // marshalling become the element's children.
    return new JAXBElement<UriListType>(_UriList_QNAME, UriListType.class,
        null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "RefCol")
  public JAXBElement<String> createRefCol(String value) {
    return new JAXBElement<String>(_RefCol_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "DataMode")
  public JAXBElement<String> createDataMode(String value) {
    return new JAXBElement<String>(_DataMode_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Name")
  public JAXBElement<String> createName(String value) {
    return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NLSDateFormat")
  public JAXBElement<String> createNLSDateFormat(String value) {
    return new JAXBElement<String>(_NLSDateFormat_QNAME, String.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "NumRefCols")
  public JAXBElement<Integer> createNumRefCols(Integer value) {
    return new JAXBElement<Integer>(_NumRefCols_QNAME, Integer.class, null,
        value);
  }

  /**
   * Create an instance of
   * {@link JAXBElement }{@code <}{@link AccessParamListType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "AccessParamList")
  public JAXBElement<AccessParamListType> createAccessParamList(
      AccessParamListType value) {
    return new JAXBElement<AccessParamListType>(_AccessParamList_QNAME,
        AccessParamListType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "OrderNum")
  public JAXBElement<Integer> createOrderNum(Integer value) {
    return new JAXBElement<Integer>(_OrderNum_QNAME, Integer.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link XaddocType }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "xaddoc")
  public JAXBElement<XaddocType> createXaddoc(XaddocType value) {
    // When this wrapper is marshalled, the output element is named xaddoc and holds the content of
    // the given XaddocType.
    return new JAXBElement<XaddocType>(_Xaddoc_QNAME, XaddocType.class, null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "isRecnum")
  public JAXBElement<Boolean> createIsRecnum(Boolean value) {
    return new JAXBElement<Boolean>(_IsRecnum_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "FrmtMask")
  public JAXBElement<String> createFrmtMask(String value) {
    return new JAXBElement<String>(_FrmtMask_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "Val")
  public JAXBElement<String> createVal(String value) {
    return new JAXBElement<String>(_Val_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "", name = "JavaClass")
  public JAXBElement<String> createJavaClass(String value) {
    // This is the last of the element methods; each new one must pair its name with a QName
    // constant above that holds the same local part.
    return new JAXBElement<String>(_JavaClass_QNAME, String.class, null, value);
  }

}
