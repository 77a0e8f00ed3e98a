/*
 * Turns the records of one Hadoop input split into Oracle data pump row pieces, written into a
 * ByteBuffer that the caller supplies. The static open deserializes the XAD document and the input
 * job info and builds the reader, and _open turns the XAD table description into a DBContext and
 * an ITable. fetchInit builds the TableRow, resolves the split's partition and creates the record
 * iterator. Each fetch then runs a small state machine that converts records to Oracle column
 * bytes, queues their row pieces and writes as many whole pieces as fit. Calls must run in the
 * order open, fetchInit, fetch repeatedly, close, and each public entry sets up thread-local info
 * and clears it in finally.
 */
package oracle.hadoop.sql;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Queue;

import oracle.hadoop.loader.InputRecord;
import oracle.hadoop.loader.database.DBContext;
import oracle.hadoop.loader.database.IColumn;
import oracle.hadoop.loader.database.ITable;
import oracle.hadoop.loader.database.TableBuilder;
import oracle.hadoop.loader.database.TableRow;
import oracle.hadoop.loader.database.TableRowBuilder;
import oracle.hadoop.loader.lib.DataPumpRowPiece;
import oracle.hadoop.sql.hive.InputRecordIteratorFactory;
import oracle.hadoop.sql.messages.HSqlMessage;
import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.nio.ByteBufferOutputStream;
import oracle.hadoop.sql.xadxml.ColListType;
import oracle.hadoop.sql.xadxml.ColType;
import oracle.hadoop.sql.xadxml.DBPropertiesType;
import oracle.hadoop.sql.xadxml.XadUtils;
import oracle.hadoop.sql.xadxml.XaddocType;
import oracle.hadoop.sql.xadxml.XadtableType;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.common.XCatSplit;
import oracle.hadoop.sql.xcat.common.XCatUtil;
import oracle.hadoop.sql.xcat.hadoop.XCatHadoopUtil;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;
import oracle.hadoop.sql.xcat.schema.XCatTableInfo;
import oracle.sql.CharacterSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the records of a Hadoop split and writes them to a buffer
 * in Oracle data pump stream format.
 */
public class JXADReader extends JXADBase 
{
  private static final Log LOG =  LogFactory.getLog(JXADReader.class);

  /**
   * Minimum allowed buffer size in bytes for fetch
   */
  public static final int FETCH_MIN_BUFFER_SIZE = 64 * 1024;

  /**
   * The fetch state lives in fetchState across fetch calls. GET_RECORD pulls the next record,
   * WRITE_OUTPUT means the current row still has queued pieces waiting for buffer space, and DONE
   * means the iterator is exhausted.
   */
  private static enum STATE
  {
    GET_RECORD,
    WRITE_OUTPUT,
    DONE;
  }

  /**
   * dbContext and table are built by _open, while tableRow is built later by fetchInit from both
   * of them.
   */
  private DBContext dbContext  = null;
  private ITable    table      = null;
  private TableRow  tableRow   = null;

  /**
   * Stays null when the metadata-only constructor is used, and fetchInit rejects that case with
   * IllegalStateException.
   */
  private XCatInputJobInfo inputJobInfo = null;

  /**
   * This is the caller's buffer, kept by fetchInit; every fetch rewinds it and overwrites it from
   * position 0.
   */
  private ByteBuffer dataBuffer = null;

  /**
   * Holds the pieces of the current row that have not been written yet; leftovers carry over to
   * the next fetch call.
   */
  private Queue<DataPumpRowPiece.RowPieceWriter> queuePieces;

  private STATE fetchState;
  
  /**
   * Package-private and created by fetchInit, so fetch cannot be used before fetchInit.
   */
  Iterator<InputRecord> recordIterator;


  /**
   * Construct JXADReader with specified cluster/configuration files.
   * Note : this is only for internal use in getDPStreamMetadata()
   */
  private JXADReader(
          String                  configDir,
          String                  clusterName,
          XaddocType              xaddoc)
  {
      // Passes null thread info and no job info, so instances built this way are used only through
      // the static getDPStreamMetadata.
      super(configDir, clusterName, null, xaddoc);
  }

  /**
   * Construct JXADReader with specified cluster/configuration files.
   */
  private JXADReader(
          String                  configDir,
          String                  clusterName, 
          ThreadLocalInfo         threadInfo,
          XaddocType              xaddoc,
          XCatInputJobInfo        jobInfo)
  {
    super(configDir, clusterName, threadInfo, xaddoc);
    this.inputJobInfo = jobInfo;
  }

  /**
   * Creates and a new JXADReader instance and initializes it for 
   * subsequent invocations of fetchInit(), fetch() and close()
   * using default Hadoop cluster connection parameters.
   *
   * @param xaddoc         contains serialized XAD metadata (XaddocType)
   * @param jxadContext    contains serialized input job info (XCatInputJobInfo)
   *
   * @throws NullPointerException if any arguments are null
   * @throws IllegalArgumentException if any arguments are invalid
   * @throws JXADException on any other errors
   */
  @Deprecated
  static public JXADReader open(
          ByteBuffer              xaddoc,
          ByteBuffer              jxadContext)
    throws Throwable
  {
    // Passes null for both the configuration directory and the cluster name.
    return open(null, null, xaddoc, jxadContext);
  }

  /**
   * Creates and a new JXADReader instance and initializes it for 
   * subsequent invocations of fetchInit(), fetch() and close().
   *
   * @param configDir      directory name containing Hadoop cluster configuration files 
   * @param clusterName    Hadoop cluster name
   * @param xaddoc         contains serialized XAD metadata (XaddocType)
   * @param jxadContext    contains serialized input job info (XCatInputJobInfo)
   *
   * @throws NullPointerException if any reguired parameters are null
   * @throws IllegalArgumentException if any parameters contain invalid values
   * @throws JXADException on other problems with parameters or during creation or initialization
   */
  @Deprecated
  static public JXADReader open(
          String                  configDir,
          String                  clusterName, 
          ByteBuffer              xaddoc,
          ByteBuffer              jxadContext)
    throws Throwable
  {
    // Passes an empty driver id to the full open.
    return open(configDir, clusterName, "", xaddoc, jxadContext);
  }

  public static JXADReader open(
          String                  configDir,
          String                  clusterName, 
          String                  driverId,
          ByteBuffer              xaddoc,
          ByteBuffer              jxadContext)
    throws Throwable
  {
    JXADReader      reader = null;
    ThreadLocalInfo      threadInfo = null;

    try
    {
      // The thread info is created first so that the finally block can always clear it. The null
      // checks below also run inside the thread context, so a NullPointerException is logged and
      // the context is still cleaned up.
      threadInfo = new ThreadLocalInfo(driverId);

      // set up per-thread globals so we can share code for this method
      // with field access methods
      threadInfo.setupCurrentThread("reader.open");

      LOG.debug("Entering");

      if (xaddoc == null )
        throw new NullPointerException("xaddoc is null");

      if (jxadContext == null )
        throw new NullPointerException("jxadContext is null");

      if(LOG.isDebugEnabled())
      {
        LOG.debug("config dir: " + configDir + " clusterName: " + clusterName);
        LOG.debug("lengths xaddoc: " + xaddoc.limit() + 
             " jxadContext: " + jxadContext.limit());
      }

      XaddocType      xaddocPojo = null;
      XCatInputJobInfo jobInfo;

      LOG.debug("deserializing xaddoc...");
      xaddocPojo = XadUtils.getXaddoc(new ByteBufferInputStream(xaddoc));
      
      //deserialize job info from jxadContext
      LOG.debug("deserializing jxadContext...");
      jobInfo = XCatUtil.getDeSerializedInputJobInfo(new ByteBufferInputStream(jxadContext));
      
      // The reader receives this threadInfo, and the later fetchInit, fetch and close calls reuse
      // it for their own thread setup.
      reader = new JXADReader(configDir, clusterName, 
                              threadInfo, xaddocPojo, jobInfo);
      // Builds the DBContext and the table, which must exist before fetchInit can build a
      // TableRow.
      reader._open();

      LOG.debug("Exiting");

    }
    catch (Throwable e)
    {
      // Any Throwable is logged and rethrown unchanged; no partly built reader is returned.
      LOG.error("Error creating or initializaing JXADReader", e);
      throw e; 
    }
    finally
    {
      // clear per-thread globals
      if (threadInfo != null) threadInfo.cleanCurrentThread();
    }

    return reader;
  }

  static byte[] getDPStreamMetadata(
          String                  configDir,
          String                  clusterName, 
          XaddocType              xaddoc)
    throws JXADException
  {
    try
    {
      // Uses the constructor without job info, so this reader can produce metadata but cannot
      // fetch.
      JXADReader   reader = new JXADReader(configDir, clusterName, xaddoc);

      reader._open();
      
      // Exceptions from construction, _open or metadata generation reach the catch below.
      return reader.getDPStreamMetadata();
    }
    catch (Throwable e)
    {
    	// translate to JXADException
    	if (e instanceof JXADException)
    		throw (JXADException)e;
    	else
    		throw new JXADException(JXADException.CODE.IO_ERROR,
    				HSqlMessage.MSG.IO_ERROR, e, "");
    }
  }

  /*------------------------------------------------------------------------*
  * instance methods
  *------------------------------------------------------------------------*/

  /**
   * Gets the Oracle data pump stream metadata 
   *
   * @return   the stream metadata
   */
  public byte[] getDPStreamMetadata()
  	throws Throwable
  {
    LOG.debug("Entering");

    ByteArrayOutputStream baos  = null;
    // Starts as a zero-length array; on any failure the error is logged and rethrown.
    byte[]                data  = new byte[0];

    try
    {
      // The estimate only sizes the initial capacity; the stream grows if the metadata turns out
      // larger.
      baos = new ByteArrayOutputStream(getDPStreamMetasizeEstimate());
      getDPStreamMetadata(baos);
      data = baos.toByteArray();

      if (LOG.isDebugEnabled())
      	logDPStreamMetadata(data);
    }
    catch (Throwable e)
    {
      // log and throw
      LOG.error("Error getting DPStream metadata", e);
      throw e;
    }
    finally
    {
      try
      {
        // The IOException declared by close is caught and ignored.
        if ( baos != null )
          baos.close();
      }
      catch (IOException e)
      {
      }
    }
    
    LOG.debug("Exiting");

    return data;
  }


  /**
   * Initializes the JXADReader for subsequent fetch()
   * calls to obtain Oracle stream format data
   * associated with the Hadoop InputSplit (aka Oracle granule)
   * and using the specified record buffer.
   *
   * @param ociGranule    the granule (contains InputSplit)
   * @param dataBuffer    the data buffer
   *
   * @throws NullPointerException if any arguments are null
   * @throws IllegalArgumentException if any arguments are invalid
   * @throws IllegalStateException if the job info is not initialized
   * @throws JXADException on any other errors
   */
  public void fetchInit(
          ByteBuffer              ociGranule,
          ByteBuffer              buffer)
    throws Throwable
  {
    try
    {
      // set up per-thread globals so we can share code
      // with fetch() method
      threadInfo.setupCurrentThread("reader.fetchinit");

      LOG.debug("Entering");

      if (ociGranule == null )
        throw new NullPointerException("granule is null");

      if (buffer == null )
        throw new NullPointerException("dataBuffer is null");

      // The capacity check runs before the buffer is stored, so a rejected buffer never replaces
      // the current one.
      if (buffer.capacity() < FETCH_MIN_BUFFER_SIZE )
        throw new IllegalArgumentException(
            "dataBuffer capacity " + buffer.capacity() +
            " is less than minimum " + FETCH_MIN_BUFFER_SIZE);

      // Catches readers created by the metadata-only constructor, which have no job info.
      if (inputJobInfo == null)
      	throw new IllegalStateException("jobInfo not initialzed");
      
      if(LOG.isDebugEnabled())
      {
        LOG.debug("granule length: " + ociGranule.limit());
        LOG.debug("buffer length: " + buffer.capacity());
      }

      dataBuffer = buffer;

      LOG.debug("building table row...");
      // Needs dbContext and table from _open, so fetchInit must follow a successful open.
      TableRowBuilder  trBuilder = new TableRowBuilder(dbContext, table);
      
      // set up column to field mapping from the access parameters, if any
      //
      ColumnAttribute.ColumnMap   map = ColumnAttribute.newColumnMap(accessParams);
      // A null map means accessParams supplies no column mapping, and no accessor is set.
      if (map != null)
      {
        // The raw cast re-types the column collection as IColumn. Only columns with a mapped field
        // get setColumnAccessor, and the rest are left as the builder set them.
        Collection<IColumn> cols = (Collection<IColumn>) (Collection) table.getColumns();
        for (IColumn col : cols)
        {
          String  name  = col.getName();
          String  attr  = map.getValue(name);
          if (null != attr)
          {
            if(LOG.isDebugEnabled()) LOG.debug("Column " + name + " -> field " + attr);
            trBuilder.setColumnAccessor(name, attr);
          }
        }
      }
    
      tableRow = trBuilder.create();
      
      XCatSplit    inputSplit = null;
      
      LOG.debug("creating split from granule...");
      // The granule bytes are decoded into a split whose partition id selects the partition info
      // from the job's partition list.
      inputSplit = XCatHadoopUtil.getXCatSplit(ociGranule);
      int partId = inputSplit.getPartitionId();
      
      XCatTableInfo tblInfo  = this.inputJobInfo.getTableInfo();
      XCatPartInfo  partInfo = this.inputJobInfo.getPartitions().get(partId);
      LOG.debug("...created partInfo for partId " + partId);
      
      // The iterator yields the records of this split only, read with the Hadoop configuration and
      // the table and partition info.
      recordIterator = InputRecordIteratorFactory.newIterator(getConf(), tblInfo, partInfo, inputSplit);
      
    	
      // A fresh queue and a GET_RECORD state mean that a new fetchInit drops any pieces or state
      // left from an earlier split.
      queuePieces     = new LinkedList<DataPumpRowPiece.RowPieceWriter>();
      fetchState      = STATE.GET_RECORD;

      LOG.debug("Exiting");
    }
    catch (Throwable e)
    {
      // log and throw
      LOG.error("Error in fechInit", e);
      throw e;
    }
    finally
    {
      // clear per-thread globals
      threadInfo.cleanCurrentThread();
    }  
  }

  /**
   * Obtains the next blob of data from Oracle stream format data 
   *
   * @return int   number of bytes written to buffer
   * @throws IOException on any error while fetching
   */
  public int fetch()
    throws Throwable
  {
    try
    {
      // set up per-thread globals so we can reuse code later
      threadInfo.setupCurrentThread("reader.fetch");
      
      LOG.debug("Entering");

      ByteBuffer        buffer          = dataBuffer;

      // make sure buffer is reset
      buffer.limit(buffer.capacity());
      // Setting limit to capacity and rewinding puts the position at 0, so startPos is always 0
      // and the return value equals the final position.
      buffer.rewind();

      final int         startPos        = buffer.position();

      // Each write through this stream advances the buffer's position, which is how the byte count
      // is measured.
      DataOutputStream  dataOutput      = 
        new DataOutputStream(new ByteBufferOutputStream(buffer));

      // while we can write to buffer and while there are rows
      // i.e. while we can make progress
      boolean hasRecords  = false;
      
      
      InputRecord theRec;
      do
      {
        try
        {
          if(LOG.isDebugEnabled())
          {
            LOG.debug("fetchState: " + fetchState + " buffer pos: " + 
                       buffer.position() + " remaining: " + buffer.remaining());
          }

          // Example with 100 bytes remaining and a row of pieces 60 and 50: GET_RECORD writes the
          // 60-byte piece, the 50 does not fit in the 40 left, and the state becomes WRITE_OUTPUT.
          // The loop then ends and 60 bytes are returned, plus any earlier rows. The next call
          // rewinds, writes the 50, finds the queue empty and returns to GET_RECORD.
          switch(fetchState)
          {
            case GET_RECORD:
              hasRecords = recordIterator.hasNext();
              if (hasRecords)
              {
                theRec = recordIterator.next();
                
                tableRow.setColumnValues(theRec);
                byte[][] cols = tableRow.getOraColumns();           
                // The row's Oracle column bytes are split into pieces and appended to the queue,
                // after any pieces already there.
                DataPumpRowPiece.enqueueRowPiecesForRow(cols, cols.length, queuePieces);
                // write out pieces for this row
                writeRowPieces(dataOutput, buffer.remaining());
                // if there are pieces left for this row, writer needs to write them
                if (!queuePieces.isEmpty())
                    fetchState = STATE.WRITE_OUTPUT;
              }
              else
                  fetchState = STATE.DONE;
              // DONE is final: later fetch calls hit the default branch, leave the loop at once
              // and return 0.
              break;
            case WRITE_OUTPUT:
                // write pieces for this row
              writeRowPieces(dataOutput, buffer.remaining());
              // if writer is out of pieces, go back to the reader to read
              // next row
              if (queuePieces.isEmpty())
                  fetchState = STATE.GET_RECORD;
              break; 
          default:
              break;
        }
        if(LOG.isDebugEnabled())
        {
          LOG.debug("fetchState: " + fetchState + " buffer pos: " + 
                     buffer.position() + " remaining: " + buffer.remaining());
        }
        } 
        catch (Throwable e)
        {
          LOG.error("error on fetch", e);
          // Every failure inside the loop, including errors from the iterator or from row
          // conversion, reaches the caller as an IOException wrapping the cause.
          throw new IOException(e);
        }

      } while (fetchState == STATE.GET_RECORD);

      if(LOG.isDebugEnabled())
      {
        LOG.debug("Exiting return bytesWritten: " + ( buffer.position() - startPos) );
      }

      return buffer.position() - startPos;
    }
    finally
    {
      // clear per-thread globals
      threadInfo.cleanCurrentThread();
    }  
  }
  
  /**
   * Writes queued pieces in order, each one whole, and stops at the first piece larger than
   * maxBytes minus what is already written; pieces are never split. For example, with maxBytes 100
   * and pieces of 30, 30 and 50 bytes, it writes 60 bytes and leaves the 50. An empty queue
   * returns 0. fetch ignores the return value and measures the buffer position instead.
   */
  private int writeRowPieces(
          final DataOutput          output,
          final int                 maxBytes)
    throws IOException
  {
    
    int bytesWritten = 0;
      
    DataPumpRowPiece.RowPieceWriter rpWriter  = queuePieces.peek();
    // getLength is narrowed to int, so piece lengths are assumed to fit in an int.
    int     dataSize  = (rpWriter == null) ? 0 : (int)rpWriter.getLength();

    while ( rpWriter != null && dataSize <= maxBytes - bytesWritten )
    {
      rpWriter = queuePieces.remove();
      rpWriter.write(output);
      bytesWritten += dataSize;
      rpWriter = queuePieces.peek();
      dataSize  = (rpWriter == null) ? 0 : (int)rpWriter.getLength();
    }

    return bytesWritten;
  }

  /**
   * Closes this JXADReader.
   * 
   * @throws Throwable if closing fails
   */
  public void close()
          throws Throwable
  {
    try
    {
      // set up per-thread globals to reuse code
      threadInfo.setupCurrentThread("reader.close");
      LOG.debug("Entering");
      // The base class does the actual release; this wrapper adds the thread context, logging and
      // rethrow.
      _close();
    }
    catch (Throwable e)
    {
      // log error and pass it on to requesting method
      LOG.error("error on close", e);
      throw e;
    }
    finally
    {
      // clear per-thread globals
      threadInfo.cleanCurrentThread();
    }
  }

  @Override
  protected void _open() 
    throws JXADException
  {
    try
    {
      // The base _open runs first, and xadsession, xaddoc and accessParams used in this class are
      // base-class fields.
      super._open();

      // map xadsession.DBProperties to DBContext properties
      dbContext = DBContext.newContext(
          mapXadDBPropertiesToDBContext(xadsession.getDBProperties()));   
        
      XadtableType xadtable = xaddoc.getXadtable();        
      // A missing xadtable or an empty column list is reported as an XADDOC error naming the path
      // and the offending value.
      if(xadtable == null)
        throw new JXADException(JXADException.CODE.XADDOC, 
                HSqlMessage.MSG.XADDOC_INVALID_VALUE,
        /*param*/"/xaddoc/xadtable", /*value*/"null");
      
      TableBuilder tableBuilder = 
              new TableBuilder(dbContext, xadtable.getSchema(),
              xadtable.getName());

      ColListType collist = xadtable.getColList();         
      if(collist == null || collist.getCol() == null || collist.getCol().size() == 0)
        throw new JXADException(JXADException.CODE.XADDOC, 
                HSqlMessage.MSG.XADDOC_INVALID_VALUE,
                /*param*/"/xaddoc/xadtable/ColList", /*value*/"null or empty");
      
      if(LOG.isDebugEnabled())
      {
        LOG.debug("NumRefCols " + xadtable.getNumRefCols());
        LOG.debug("RefColList " + xadtable.getRefColList());
      }
      
      // create the table
      for(ColType coltype : collist.getCol())
        addColumnToTableBuilder(
              dbContext, 
              tableBuilder, 
              coltype);

      table = tableBuilder.create();
    }
    catch (IllegalArgumentException e)
    {
      String msg = e.getMessage();
      throw new JXADException(JXADException.CODE.XADDOC, HSqlMessage.MSG.XADDOC_GENERAL, 
              /*cause*/e, /*val*/(msg == null ? "" : msg) );    
    }
    catch (SQLException e)
    {
      String msg = e.getMessage();
      throw new JXADException(JXADException.CODE.XADDOC, HSqlMessage.MSG.XADDOC_GENERAL, 
              /*cause*/e, /*val*/(msg == null ? "" : msg) );    
    }
  }

  private static void addColumnToTableBuilder(
          DBContext dbContext,
          TableBuilder tableBuilder,
          ColType colDef)
  {
    if(LOG.isDebugEnabled())
      LOG.debug("adding " + colDef.getName() + " to TableBuilder");

    // The charset id comes from the column's charset form, looked up in the DBContext built from
    // the XAD DB properties.
    tableBuilder.addColumn(
            colDef.getName(), 
            colDef.getDataType(), 
            colDef.getDataSize(), 
            dbContext.getCharsetID(colDef.getCharSetForm()),
            colDef.getCharSetForm(), 
            colDef.getCharSize(), 
            colDef.getPrecision(), 
            colDef.getScale());
  }

  /**
   * Builds a Properties object from the given XAD DB properties, using the
   * DBContext property names as keys and the XAD values as property values.
   * @param dbProperties   the XAD DB properties, may be null
   * @return the properties, empty if dbProperties is null
   */
  private static Properties mapXadDBPropertiesToDBContext(DBPropertiesType dbProperties)
  {
    // Properties extends Hashtable, which rejects null values with NullPointerException, so each
    // getter used below must return non-null.
    Properties props = new Properties();
    
    if(dbProperties != null ) {
        props.put( DBContext.DB_PROPERTY.CharPad.name(),   dbProperties.getCharPad());
        props.put( DBContext.DB_PROPERTY.CharSetID.name(),   dbProperties.getCharSetID());
        props.put( DBContext.DB_PROPERTY.DBTimezone.name(),   dbProperties.getDBTimezone());
        props.put( DBContext.DB_PROPERTY.DBVersion.name(),   dbProperties.getDBVersion());
        props.put( DBContext.DB_PROPERTY.NCharPad.name(),   dbProperties.getNCharPad());
        props.put( DBContext.DB_PROPERTY.NCharSetID.name(),   dbProperties.getNCharSetID());
        props.put( DBContext.DB_PROPERTY.NLSCalendar.name(),   dbProperties.getNLSCalendar());
        props.put( DBContext.DB_PROPERTY.SessionTimezone.name(),   dbProperties.getSessionTimezone());
    }
    
    return props;
  }
  
  private int getDPStreamMetasizeEstimate()
  {
    // Gives 400 bytes plus 300 per column; for example, 5 columns give 400 + 1500 = 1900 bytes of
    // initial capacity.
    return 1 * (400 + 300 * table.getColumnCnt() );
  }
  
  private void getDPStreamMetadata(
          OutputStream                    output)
    throws IOException
  {
  	table.getMetadata(output);
  }
  
  private static void logDPStreamMetadata(
  		byte[]						data)
  {
  	// Arrays shorter than two bytes are not logged.
  	if (data == null || data.length < 2)
  		return;
  	
  	// the first two bytes hold the charset id
  	int n1 = data[0] & 0xFF;
  	int n2 = data[1] & 0xFF;
  	// The two bytes are read big-endian; for example, bytes 0x01 and 0x02 give (1 << 8) + 2 = 258.
  	int charsetID = (n1 << 8) + n2;
  	
  	// The bytes after the two-byte id are decoded with that character set, and invalid sequences
  	// are replaced rather than failing.
  	String sMetadata = CharacterSet.make(charsetID).toStringWithReplacement(data, 2, data.length-2);
  	
  	LOG.debug("stream meta charsetID: " + charsetID);
  	LOG.debug(sMetadata);
  }
    
}
