/*
 * Loads a table's metadata document, either fetched through a database connection or read from a
 * Reader, and parses it with SAX into a Table, stream-table metadata and an NLS context. This
 * object is the root handler: it follows the DATABASE, ROWSET, ROW path on the element stack. At
 * TABLE_T, DB_PROPERTIES and STRMTABLE_T it passes events to a dedicated sub-handler. All parsing
 * happens inside the constructors, so the getters return results only for elements the document
 * actually contained.
 */
package oracle.hadoop.loader.metadata;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/*
 * Metadata object that represents the metadata of an Oracle Table.
 * The data for the object is fetched from the Oracle database
 * or read from a Reader.
 */
public final class DBMetadata extends MetadataHandler {
  public DBMetadata(Connection connection, String schema,String tableName) throws OraLoaderException {
    Reader reader = null;
    try {
      // A null or empty schema or table name is rejected before any parser or query work.
      if(null == schema || null == tableName || 0 == schema.length() || 0 == tableName.length()) {
        throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG, OraLoaderMessage.MSG.OLH_CONFIG_INVALID_TABLE_NAME);
      }
      createSAXParser();
      // The reader is fetched and then parsed, and parse closes it. parse wraps its own
      // IOExceptions, so the IOException catch below covers failures outside parse, such as
      // fetching.
      reader = OraLoaderMetadata.fetchMetadata(connection,schema,tableName);
      parse(reader);
    }
    catch(IOException e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,e,OraLoaderMessage.MSG.IO_ERROR_FILE_OPEN,"dbmeta.sql");
    }
    catch(SQLException e)
    {
      // The error names the table as schema.table, with each part double-quoted by enquoteDouble.
      String qualifiedName =  MiscUtils.enquoteDouble(schema) + "." + MiscUtils.enquoteDouble(tableName);
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,e,OraLoaderMessage.MSG.IO_ERROR_FETCH_METADATA,qualifiedName);
    }
  }

  public DBMetadata(java.io.Reader reader) throws OraLoaderException {
    if(null == reader) {
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,OraLoaderMessage.MSG.IO_ERROR_PARSE_METADATA,"Reader is null");
    }
    createSAXParser();
    parse(reader);
  }

  private void parse(java.io.Reader reader) throws OraLoaderException  {
     try {
       // This object must be the active handler at document start; sub-handlers replace it only
       // after their start tags are seen.
       setHandler(this);
       parse(new InputSource(reader));
     }
     catch(SAXException e) {
       throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,e,OraLoaderMessage.MSG.IO_ERROR_PARSE_METADATA,e.getMessage());
     }
     catch(IOException e) {
       throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,e,OraLoaderMessage.MSG.IO_ERROR_PARSE_METADATA,e.getMessage());
     }
     finally{
       // The reader is closed on both success and failure. A close error is only logged, so it
       // cannot hide the parse outcome.
       try {
         if(reader != null) {
           reader.close();
         }
       }
       catch(IOException e) {
        LOG.warn("Error closing xmlReader : ",e);
       }
     }
  }

  public Table getTable() { return tableMeta; }
  /**
   * dpStreamTab is null unless a STRMTABLE_T element appeared directly under DATABASE.
   */
  public String getDPStreamMetadata(Collection<oracle.hadoop.loader.metadata.Column> cols) { return dpStreamTab.getDPStreamMetaXML(cols); }
  public NLSContext getNLSContext() {
    return nlsContext;
  }

  /**
   * Elements this root handler watches. Unknown or null names map to NOVALUE, which every switch
   * ignores.
   */
  private enum CHILD_ELEMENTS {
    TABLE_T,TABLE_PART_KEYS,STRMTABLE_T,ROW,ROWSET,DB_PROPERTIES,DATABASE,NOVALUE;
    static CHILD_ELEMENTS  getName(String e) {
      try {
          return CHILD_ELEMENTS.valueOf(e);
      }
      catch(Throwable t) {
        return NOVALUE;
      }
    }
  }

  @Override
  public void startElement(String uri,String localName,String qName,Attributes attrs) throws SAXException {
    super.startElement(uri,localName,qName,attrs);
    switch(CHILD_ELEMENTS.getName(qName)) {
      // DATABASE is accepted only as the first entry on an empty stack, so a nested DATABASE is
      // not tracked.
      case DATABASE     :  if(m_parents.empty()) {
                             m_parents.push(qName);
                           }
                           break;
      case ROWSET   : if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.DATABASE) {
                         m_parents.push(qName);
                      }
                      break;
      case ROW          : if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.ROWSET) {
                         m_parents.push(qName);
                      }
                      break;
      // TABLE_T is handled only with ROW on top, that is, along DATABASE, ROWSET, ROW. Anywhere
      // else it is ignored. If several qualify, the last one replaces tableMeta.
      case TABLE_T      : if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.ROW) {
                              tableMeta = new Table(this,qName,m_delegator);
                              setHandler(tableMeta);
                      }
                      break;
      case DB_PROPERTIES   : if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.DATABASE) {
                               dbproperties = new DBProperties(this,qName,m_delegator);
                               setHandler(dbproperties);
                             }
                             break;
      case STRMTABLE_T : if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.DATABASE) {
                               dpStreamTab = new StreamTable(this,qName,m_delegator);
                               setHandler(dpStreamTab);
                             }
                             break;
      default : break;
    }
  }
  @Override
  public void endElement(String uri,String localName,String qName) throws SAXException {
    super.endElement(uri,localName,qName);
    // Only a tag matching the top entry pops it, so the stack unwinds in the reverse order of the
    // pushes.
    if(!m_parents.empty() && CHILD_ELEMENTS.getName((m_parents.peek())) == CHILD_ELEMENTS.getName(qName) ) {
      switch(CHILD_ELEMENTS.getName(qName)) {
        case DATABASE     : m_parents.pop();
                            // The NLS context is built when DATABASE closes, from the properties
                            // gathered by the DB_PROPERTIES handler. This relies on a
                            // DB_PROPERTIES element having been parsed inside DATABASE. The
                            // reference is then dropped.
                            nlsContext= new NLSContext(dbproperties.getProperties());
                            dbproperties = null;
                            break;
        case ROWSET   : m_parents.pop();
                                break;
        case ROW      : m_parents.pop();
                                break;
        default : break;
      }
    }
  }

  //print the metatdata for diagnostics
  private void print() {
    // tableMeta is null when no TABLE_T element was found under ROW.
    tableMeta.print();
  }

  private Table tableMeta = null;
  private StreamTable dpStreamTab = null;
  private DBProperties dbproperties  = null;
  private NLSContext nlsContext = null;

  //logger
  private static final Log LOG = LogFactory.getLog(DBMetadata.class.getName());
}
