/*
 * Builds a Hive CREATE TABLE statement from the table description held by its superclass, parses
 * it with Hive's parser, and walks the resulting tree to fill in the storage format, InputFormat,
 * OutputFormat, serde, delimiters, columns and properties. The constructor assembles the
 * statement, and compile parses it and then calls verify. getSchemaProperties turns the filled
 * fields into the Properties that a Hive serde and InputFormat read. All results live in inherited
 * fields shared with the superclass. parseOutTableName is a separate static path that splits a
 * bare table name into database and table.
 */
package oracle.hadoop.sql.xcat.hive;

import java.util.Map;
import java.util.Properties;

import oracle.hadoop.sql.xcat.XCatHdfs;
import oracle.hadoop.sql.xcat.common.XCatException;
import oracle.hadoop.sql.xcat.common.XCatHDFSCompiler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hive.metastore.MetaStoreUtils;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.ql.exec.Utilities;
import org.apache.hadoop.hive.ql.parse.ASTNode;
import org.apache.hadoop.hive.ql.parse.BaseSemanticAnalyzer;
import org.apache.hadoop.hive.ql.parse.ParseDriver;
import org.apache.hadoop.hive.ql.parse.ParseUtils;
import org.apache.hadoop.hive.ql.parse.SemanticException;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoUtils;

public class XCatHiveCompiler extends XCatHDFSCompiler {
  private static final Log LOG = LogFactory.getLog(XCatHiveCompiler.class);
  
  private static final String CREATETABLE = "create table ";
  /**
   * Placeholder table name; parseStmt never inspects the name child, so only the column, format
   * and property clauses of the generated statement matter.
   */
  private static final String DUMMYTBNAME = " hdfs.compiler ";
  
  /**
   * Token texts from Hive's parse tree, compared as strings against each child's getText().
   */
  private static final String TOK_TABNAME = "TOK_TABNAME";
  private static final String TOK_TABLEFILEFORMAT = "TOK_TABLEFILEFORMAT";
  private static final String TOK_TBLTEXTFILE = "TOK_TBLTEXTFILE";
  private static final String TOK_TBLSEQUENCEFILE = "TOK_TBLSEQUENCEFILE";
  private static final String TOK_TBLRCFILE = "TOK_TBLRCFILE";
  private static final String TOK_TBLORCFILE = "TOK_TBLORCFILE";
  private static final String TOK_TBLPARQUETFILE = "TOK_TBLPARQUETFILE";
  private static final String TOK_FILEFORMAT_GENERIC = "TOK_FILEFORMAT_GENERIC";
  private static final String TOK_TABLEROWFORMATFIELD = "TOK_TABLEROWFORMATFIELD";
  private static final String TOK_TABLEROWFORMATMAPKEYS = "TOK_TABLEROWFORMATMAPKEYS";
  private static final String TOK_TABLEROWFORMATCOLLITEMS = "TOK_TABLEROWFORMATCOLLITEMS";
  private static final String TOK_TABLEROWFORMATLINES = "TOK_TABLEROWFORMATLINES";
  private static final String TOK_TABLEROWFORMATNULL = "TOK_TABLEROWFORMATNULL";
  private static final String TOK_TABLEPROPERTIES = "TOK_TABLEPROPERTIES";
  private static final String TOK_TABLEROWFORMAT = "TOK_TABLEROWFORMAT";
  private static final String TOK_TABLESERIALIZER = "TOK_TABLESERIALIZER";
  private static final String TOK_TABCOLLIST = "TOK_TABCOLLIST";

  /**
   * Storage format chosen during the current parse; null means none has been seen yet, and once it
   * is set, later storage tokens are ignored.
   */
  private String parFileFormat = null;

  public XCatHiveCompiler (XCatHdfs hdfs) throws XCatException {
     super(hdfs);
     initForCompile();
  } 
  
  private void initForCompile() throws XCatException {
     // Locations are only checked here, not used, so construction fails early when the table has
     // none.
     if(xLocations == null || xLocations.isEmpty()) {
       throw new XCatException("XCatHiveCompiler: null locations uri");
     }
     // If xFields is "(a int)" and there is no row format, file format or table properties, the
     // statement becomes "create table  hdfs.compiler (a int)  STORED AS textfile ", so a missing
     // format defaults to text.
     StringBuilder builder = new StringBuilder(1024);
     builder.append(CREATETABLE);
     builder.append(DUMMYTBNAME);
     builder.append(xFields);
     builder.append(" ");
     
     if(xRowFormat != null) {
       builder.append(" ROW FORMAT ");
       builder.append(xRowFormat);
       builder.append(" ");
       // Marks a ROW FORMAT SERDE clause, matched case-insensitively; a delimited row format
       // leaves the flag unchanged.
       if(xRowFormat.toLowerCase().startsWith("serde ")) {
          serdeSpecified = true;
       }
     }
     builder.append(" STORED AS ");
     builder.append(xFileFormat != null ? xFileFormat : "textfile");
     builder.append(" ");
     
     if(xTblProperties != null) {
       builder.append(" TBLPROPERTIES ");
       builder.append(xTblProperties);
       builder.append(" ");
     }
     
     stmt = builder.toString();
  }

  @Override
  public Properties getSchemaProperties() throws XCatException {
    
       // Without a field terminator, serialization.format starts as the string "1"; a parsed
       // terminator is used instead, and an explicit serializationFormat later overrides either.
       String  delim = null;
       Properties props = null;
       
       if(fieldsTerminatedBy == null) {
           delim = Integer.toString(1);
       }else
           delim = fieldsTerminatedBy;
       
       // The name property joins the two configuration values with a dot, so schema S and table T
       // give "S.T".
       String cat = getConf().get("xcat.table.schema");
       String db = getConf().get("xcat.table.name");
       props = Utilities.makeProperties("EXTERNAL",
                                       "TRUE",
                                       "name", 
                                       cat + "." + db,
                                       "serialization.format", 
                                       delim,
                                       "columns", 
                                       colNames,
                                       "columns.types",
                                       colTypes,
                                       "file.inputformat",
                                       infmName,
                                       "file.outputformat",
                                       outfmName,
                                       "serialization.lib",
                                       serdeName,
                                       "serialization.ddl",
                                       MetaStoreUtils.getDDLFromFieldSchema(
                                                           "hdfs",
                                                           fieldSchema));
       
       // Properties, like Hashtable, rejects null values, so each optional key is guarded and an
       // absent setting produces no entry.
       if(locString != null)
          props.setProperty(
                "location",
                locString);
       
       if(fieldsTerminatedBy != null) {
          props.put("field.delim", 
                    fieldsTerminatedBy);
       }
       
       if(fieldsEscapedBy != null) {
          props.put("escape.delim", 
                    fieldsEscapedBy);
       }
       
       if(collectionItemsTerminatedBy != null) {
          props.put("colelction.delim", 
                    collectionItemsTerminatedBy);
       }
         
       if(mapKeysTerminatedBy != null) {
          props.put("mapkey.delim", 
                    mapKeysTerminatedBy);
       }
         
       if(linesTerminatedBy != null) {
          props.put("line.delim", 
                    linesTerminatedBy);
       }
       
       if(serializationFormat != null) {
          props.put("serialization.format", 
                    serializationFormat);
       }
       
       if(nullFormat != null) {
          props.put("serialization.null.format", nullFormat); 
                    
       }

       // Serde properties with null values are stored as empty strings, while table properties
       // with null values are skipped. Table properties go in last, so they win over any serde or
       // built-in key with the same name.
       if(serdeProps != null) {
            for (Map.Entry<String, String> serdep : serdeProps.entrySet()) {
             props.put(serdep.getKey(), serdep.getValue()!=null? serdep.getValue():"");
            }
       }
       if(tblProps != null) {
       for (@SuppressWarnings("rawtypes")Map.Entry entry : tblProps.entrySet()) {
          if (entry.getValue() != null) {
            props.setProperty((String) entry.getKey(), (String) entry.getValue());
         }
       }
       }
       
       // The result is also kept in the inherited schemaProperties field, replacing any earlier
       // one.
       schemaProperties = props;
       
       return schemaProperties;
  }

  @Override
  public void compile() throws XCatException {

     // A configuration is required because parsing reads the RCFile default serde from it; parsing
     // always precedes verify.
     if(getConf() == null) {
       throw new XCatException("XCatHDFSCompiler:compile: null conf");
     }
     parseStmt();
     
     verify();
     
  }

  private void parseStmt() throws XCatException {
    
    ASTNode ast = null;
    // Reset so a repeated compile starts with no storage format and no null format left from the
    // previous parse.
    parFileFormat = null;
    nullFormat = null;
    
    if (LOG.isDebugEnabled()) {
      LOG.debug("stmt=" + stmt);
    }
    ast = parse(stmt);
    int childNum = ast.getChildCount();

    if (LOG.isDebugEnabled()) {
      LOG.debug("XCatHDFSCompiler:" + ast.dump());
    }
    String stg;
    // Index 0 is skipped, so the table name child is never examined. Every later child is tried
    // against the storage tokens first, then against the column, property, serde and row-format
    // tokens.
    for (int i = 1; i < childNum; i++) {
       ASTNode child = (ASTNode) ast.getChild(i);
       stg = child.getText();
       if (LOG.isDebugEnabled()) {
         LOG.debug("XCatHDFSCompiler:" + "child.getText()=" + child.getText()
                + "child.getName()= "  + child.getName() + "child.token.toString()= "
                + child.getToken().toString()) ;
         }

       // Only the first storage token is used; once it sets parFileFormat, later storage children
       // fall through to the other checks and match none of them.
       if (parFileFormat == null) {
          if (fillStorageFormat(child)) {
              continue;
          }
        }
        if (stg.equals(TOK_TABCOLLIST)) {
          fillFieldSchema(child);
        } else if (stg.equals(TOK_TABLEPROPERTIES)) {
          BaseSemanticAnalyzer.readProps((ASTNode)(child.getChild(0)), tblProps);
        } else if (stg.equals(TOK_TABLESERIALIZER)) {
           fillRowFormatSerde(child);
        } else if (stg.equals(TOK_TABLEROWFORMAT)) {
           fillRowFormat(child);
        }
    }
    
    // Each column type is converted to a TypeInfo only for logging; the columns are then flattened
    // into the single strings colNames and colTypes used by getSchemaProperties.
    if (fieldSchema != null) {
       for (FieldSchema f : fieldSchema) {
          TypeInfo finfo = TypeInfoUtils.getTypeInfoFromTypeString(f.getType());
          if (LOG.isDebugEnabled()) {
            LOG.debug("XCatHDFSCompiler:field= " + finfo.getCategory() + " " + finfo.toString());
          }
        }
        colNames = MetaStoreUtils.getColumnNamesFromFieldSchema(fieldSchema);
        colTypes = MetaStoreUtils.getColumnTypesFromFieldSchema(fieldSchema);
    }
   //when T/SF create table does not specify serde class add LazySimpleSerDe
    if (serdeName == null) {
      // An explicit INPUTFORMAT/OUTPUTFORMAT clause without a serde also ends up here, while ORC
      // and Parquet always have one set already.
      serdeName = "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe";
    }
    if (LOG.isDebugEnabled()) {
       logProps();
    }

  }

  private void fillFieldSchema(ASTNode fields) throws XCatException{
        try {
              // A Hive SemanticException is rethrown with only its message, so its cause is not
              // kept.
              fieldSchema = BaseSemanticAnalyzer.getColumns(fields, false);
        } catch (SemanticException e) {
              throw new XCatException("XCatHDFSCompiler:parseFields:" + e.getMessage());
        }
   if (LOG.isDebugEnabled()) {
    if (fieldSchema != null) {
      LOG.debug("XCatHDFSCompiler:BaseSemanticAnalyzer.getColumns=" + 
                fieldSchema.toString());
     } else {
      LOG.debug("XCatHDFSCompiler:BaseSemanticAnalyzer.getColumns=null");
    }
   }

  }

  private void fillRowFormatSerde(ASTNode node) {
    // The serde child holds the quoted class name first and, optionally, a TOK_TABLEPROPERTIES
    // node whose own first child lists the pairs read into serdeProps.
    ASTNode rowChild = (ASTNode) node.getChild(0);
   
    serdeName = BaseSemanticAnalyzer.
                     unescapeSQLString(((ASTNode)rowChild.getChild(0)).getText());
    if (rowChild.getChild(1) != null) {
      if (rowChild.getChild(1).getText().equals("TOK_TABLEPROPERTIES")) {
         BaseSemanticAnalyzer.
               readProps((ASTNode) ((ASTNode) rowChild.getChild(1)).getChild(0), 
                                        serdeProps);
      }
    }
  }

  private void fillRowFormat(ASTNode node) throws XCatException {
    ASTNode rowChild = (ASTNode) node.getChild(0);
    int count = rowChild.getChildCount();
    for (int i = 0; i < count; ++i) {
      ASTNode rowChildChild = (ASTNode) rowChild.getChild(i);
      String stg = rowChildChild.getText();
      
      if (stg.equals(TOK_TABLEROWFORMATFIELD)) {
        if (rowChildChild.getChildCount() > 0) {
          // The first child is the FIELDS TERMINATED BY string and an optional second child is the
          // ESCAPED BY string, both unescaped from SQL literal form.
          fieldsTerminatedBy = BaseSemanticAnalyzer.
                          unescapeSQLString(rowChildChild.getChild(0).getText());
          if (rowChildChild.getChildCount() > 1) {
            fieldsEscapedBy = BaseSemanticAnalyzer.
                         unescapeSQLString(rowChildChild.getChild(1).getText());
          }
        }
      } else if (stg.equals(TOK_TABLEROWFORMATMAPKEYS)) {
        if (rowChildChild.getChildCount() > 0) {
          mapKeysTerminatedBy = BaseSemanticAnalyzer.
                      unescapeSQLString(rowChildChild.getChild(0).getText());
        }
      } else if (stg.equals(TOK_TABLEROWFORMATCOLLITEMS)) {
          collectionItemsTerminatedBy = BaseSemanticAnalyzer.
                          unescapeSQLString(rowChildChild.getChild(0).getText());
      } else if (stg.equals(TOK_TABLEROWFORMATLINES)) {
        if (rowChildChild.getChildCount() > 0) {
          linesTerminatedBy = BaseSemanticAnalyzer.
                            unescapeSQLString(rowChildChild.getChild(0).getText());
          // Only a newline, given either as the character or as the text "10", is accepted as the
          // line terminator; anything else stops compilation.
          if (!linesTerminatedBy.equals("\n") && !linesTerminatedBy.equals("10")) {
            throw new XCatException("XCatHDFCompiler: LINES_TERMINATED_BY_NON_NEWLINE");
         }
       }
      } else if (stg.equals(TOK_TABLEROWFORMATNULL)) {
         nullFormat = BaseSemanticAnalyzer.
          unescapeSQLString(rowChildChild.getChild(0).getText());
      }
    }
  }

  private boolean fillStorageFormat(ASTNode node) throws XCatException{
    boolean done = false;
    String stg = node.getText();
    // Returns true when the node named a supported storage format, so the caller skips the
    // remaining checks for it. A generic STORED AS name of no supported format fails compilation.
    if (stg.equals(TOK_TABLEFILEFORMAT)) {
      fillInfm(node);
      done = true;
    } else if (stg.equals(TOK_TBLTEXTFILE)) {
      fillTXTfile();
      done = true;      
    } else if (stg.equals(TOK_TBLSEQUENCEFILE)) {
      fillSEQfile();
      done = true;
    } else if (stg.equals(TOK_TBLRCFILE)) {
      fillRCfile();
      done = true;
    } else if(stg.equals(TOK_TBLORCFILE)) {
      fillORCfile();
      done = true;
    } else if(stg.equals(TOK_TBLPARQUETFILE)) {
        fillParquet();
        done = true;
    } else if (stg.equals(TOK_FILEFORMAT_GENERIC)) {
       fillGeneric(node);
       // The Hive parser in use gives every STORED AS name as a generic token, so the
       // supported names are taken here as their own tokens were above.
       String name = parFileFormat.toLowerCase();
       if (name.equals("textfile")) {
         fillTXTfile();
       } else if (name.equals("sequencefile")) {
         fillSEQfile();
       } else if (name.equals("rcfile")) {
         fillRCfile();
       } else if (name.equals("orc") || name.equals("orcfile")) {
         fillORCfile();
       } else if (name.equals("parquet") || name.equals("parquetfile")) {
         fillParquet();
       } else {
         throw new XCatException("XCatHDFSCompiler: " +
              "unsupported fileformat " + parFileFormat);
       }
       done = true;
    }
    
    
    return done;
  }

  private void fillGeneric(ASTNode node) {
    ASTNode child = (ASTNode) node.getChild(0);
    parFileFormat = child.getText();
  }

  private void fillInfm(ASTNode node) {
    // Child 0 is the INPUTFORMAT class string and child 1 the OUTPUTFORMAT class string; no serde
    // is set here, so parseStmt later supplies the default.
    infmName = BaseSemanticAnalyzer.unescapeSQLString(node.getChild(0).getText());
          outfmName = BaseSemanticAnalyzer.unescapeSQLString(node.getChild(1).getText());
          parFileFormat = "inputformat";
  }

  private void fillTXTfile() {
    parFileFormat = "textfile";
    infmName = "org.apache.hadoop.mapred.TextInputFormat";
    outfmName = "org.apache.hadoop.hive.ql.io.IgnoreKeyTextOutputFormat";
  }

  private void fillSEQfile() {
    parFileFormat = "sequencefile";
    infmName = "org.apache.hadoop.mapred.SequenceFileInputFormat";
    outfmName = "org.apache.hadoop.mapred.SequenceFileOutputFormat";
  }

  private void fillRCfile() {
    parFileFormat = "rcfile";
    infmName = "org.apache.hadoop.hive.ql.io.RCFileInputFormat";
    outfmName = "org.apache.hadoop.hive.ql.io.RCFileOutputFormat";
    if (serdeName == null) {
      // An RCFile serde that is already set, for example by an earlier ROW FORMAT SERDE child, is
      // kept; otherwise the configured default is used, falling back to ColumnarSerDe.
      serdeName = getConf().get("com.oracle.bigdata.conf.default.hdfs.rcfile.serde",
                                "org.apache.hadoop.hive.serde2.columnar.ColumnarSerDe");
    }
  }

  private void fillParquet() {
    parFileFormat = "parquet";
    infmName = "org.apache.hadoop.hive.ql.io.parquet.MapredParquetInputFormat";
    outfmName = "org.apache.hadoop.hive.ql.io.parquet.MapredParquetOutputFormat";
    // Parquet, like ORC, always replaces any serde set earlier with its own.
    serdeName = "org.apache.hadoop.hive.ql.io.parquet.serde.ParquetHiveSerDe";
  }

  
  private void fillORCfile() {
    parFileFormat = "orcfile";
          infmName = "org.apache.hadoop.hive.ql.io.orc.OrcInputFormat";
           outfmName = "org.apache.hadoop.hive.ql.io.orc.OrcOutputFormat";
           serdeName = "org.apache.hadoop.hive.ql.io.orc.OrcSerde";
  }

  
  private void logProps() {
    if (LOG.isDebugEnabled()) {
         LOG.debug("XCatHDFSCompiler:infmName=" + infmName);
         LOG.debug("XCatHDFSCompiler:outfmName=" + outfmName);
         LOG.debug("XCatHDFSCompiler:fields=" + fieldSchema.toString());
         LOG.debug("XCatHDFSCompiler:tblproperties=" + tblProps);
         LOG.debug("XCatHDFSCompiler:tableSerdeProps=" + serdeProps);
         LOG.debug("XCatHDFSCompiler:serdeName=" + serdeName);
         LOG.debug("XCatHDFSCompiler:Fields Terminated By=" + fieldsTerminatedBy);
         LOG.debug("XCatHDFSCompiler:Fields Escaped By=" + fieldsEscapedBy);
         LOG.debug("XCatHDFSCompilerCollection Items Terminated By=" +
                                                       collectionItemsTerminatedBy);
         LOG.debug("XCatHDFSCompiler:Map Keys Terminated By=" + mapKeysTerminatedBy);
         LOG.debug("XCatHDFSCompiler:Lines Terminated By=" + linesTerminatedBy);
   }
  }
  
  private static ASTNode getAstFromTokTxt(ASTNode node, String tokTxt) {
    // Yields null for a null node or token text, or when no child has that text.
    if (node == null || tokTxt == null) return null;
    int count = node.getChildCount();
    for (int i = 0; i < count; ++i) {
      ASTNode child = (ASTNode)node.getChild(i);
      String stg = child.getText();
      if (stg.equals(tokTxt)) {
        return child;
      }
    }
    return null;
  }
  
  // returns {database, table}; database defaults to "default"
  private static String[] getTableName(ASTNode ast) {
    // Both entries stay null when the node is null, has no children, or has more than two.
    String[] result = new String[2];
    if (ast == null) {
      return result;
    }

    if (ast.getChildCount() > 0) {
      if (ast.getChildCount() == 1) {
        result[0] = BaseSemanticAnalyzer.unescapeIdentifier("default");
        result[1] = BaseSemanticAnalyzer.unescapeIdentifier(ast.getChild(0).getText());
      } else if (ast.getChildCount() == 2) {
        result[0] = BaseSemanticAnalyzer.unescapeIdentifier(ast.getChild(0).getText());
        result[1] = BaseSemanticAnalyzer.unescapeIdentifier(ast.getChild(1).getText());
      }
    }

    return result;
  }

  private static ASTNode parse(String inputStr) throws XCatException {

    ASTNode astree = null;
    ParseDriver pd = new ParseDriver();
    try {
      astree = pd.parse(inputStr);
    } catch(Exception e) {
      throw new XCatException("parse " + e.getMessage());
    }
    // Any parse failure, whatever its type, becomes an XCatException carrying only the message; on
    // success the tree is descended to its first node with a non-null token.
    return ParseUtils.findRootNonNullToken(astree);
  }

  private static String getDummyCreateStmtFromName(String fulltblName) {
    if(fulltblName == null) {
      return null;
    }
    // For "db1.t1" this yields "create table db1.t1"; the buffer is sized exactly for the two
    // parts.
    StringBuilder sb = new StringBuilder(CREATETABLE.length() + fulltblName.length());
    sb.append(CREATETABLE); 
    sb.append(fulltblName);
    return sb.toString();

  }

  public static String[] parseOutTableName(String fullTableName)
                                       throws XCatException {
   if(fullTableName == null) {
     throw new XCatException("null table name");
   }
    
   ASTNode ast = null;
   // Parses the name inside a dummy create statement, so Hive's own grammar splits and unescapes
   // the database and table parts.
   ast = parse(getDummyCreateStmtFromName(fullTableName));
   ASTNode tbTok = getAstFromTokTxt(ast,TOK_TABNAME);
   String[] result = getTableName(tbTok);
   
   if(LOG.isDebugEnabled()) {
       LOG.debug("XCatHiveCompiler.parseOutTableName= " 
               + result[0] + "." + result[1]);
   }
   
   return result;
 }
    
}
