/*
 * Static helpers that fill an XCatInputJobInfo from Hive or HDFS metadata, turn it into bytes and
 * back with Java serialization, and build split, size and storage-object documents from it. The
 * metadata entry points create a bare job info from the database and table names, hand it to
 * XCatInitInput to add table and partition details, and then return it or serialize it. The
 * document methods run XCatGetSplits.computeSplits, with the flag true for the splits document and
 * false for the size and storage-object documents. Checked failures are mostly rethrown as
 * RuntimeException with the cause attached; the HDFS overload throws XCatException instead.
 */
package oracle.hadoop.sql.xcat.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.xcat.XCatHdfs;
import oracle.hadoop.sql.xcat.XCatHive;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.extmeta.XCatInitInput;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;

public class XCatUtil {
/*
 * Little routines for serializing and deserialize objects.
 * The input parameter, which can be List<XCatInputSplit> or XCatInputJobInfo must :
 *   1) implement the Serializable interface
 *   2) have a 'transient' attribute if some of its fields are not
 *      Serializable 
 */  
  private static byte[] serialize(Serializable info) throws IOException {
    // A null input returns null rather than bytes for a serialized null, and deserialize maps null
    // back to null, so the round trip holds.
    if (info == null) {
      return null;
    } else {
       try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          ObjectOutputStream oos = new ObjectOutputStream(baos);
          oos.writeObject(info);
          // Closing the object stream flushes its buffered block data into baos; reading the array
          // before close could return a truncated stream.
          oos.close();
          return baos.toByteArray();
       } catch (Exception e) {
           String msg = "Serialization error: " + e.getMessage();
           throw new IOException(msg, e);
       }
    }
   }

   private static Object deserialize(byte[] buf) throws IOException {
       // Null and zero-length arrays both mean "no object" and return null, so an empty buffer
       // never reaches the stream-header read.
       if (buf == null || buf.length == 0) {
          return null;
       } else {
          Object obj = null;
          try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // readObject can also throw ClassNotFoundException when the class is not on the
            // classpath; the broad catch below folds it into IOException with the cause kept.
            obj = ois.readObject();
          } catch (Exception e) {
            String msg = "Deserialization error: " + e.getMessage();
            throw new IOException(msg, e);
          }
          return obj;
       }
   }

  /*
  ** Computes the job splits for the table locations
  *  (computeSplits called with the flag set to true).
  */
  public static XCatGetSplits getSplits(Job jobContext, 
            XCatInputJobInfo xtractInfo) {
    XCatGetSplits splits = null;
    // A null job info returns null. Otherwise a new XCatGetSplits is filled by computeSplits with
    // the flag true, and each checked exception becomes a RuntimeException whose message names its
    // kind.
    if (xtractInfo == null) {
      return null;
    } else {
      try {
        splits = new XCatGetSplits();
        splits.computeSplits(jobContext, xtractInfo, true);
        return splits;
      } catch (IOException ioe) {
        throw new RuntimeException("XCatUtil.getSplits:ioe ", ioe);
      } catch (InterruptedException iex) {
        throw new RuntimeException("XCatUtil.getSplits:iex ", iex);
      } catch (ClassNotFoundException cnf) {
        throw new RuntimeException("XCatUtil.getSplits:cnf ", cnf);
      }
    }
  }

  /*
  ** Computes the splits for the table locations
  *  (computeSplits called with the flag set to false).
  */
  public static XCatGetSplits getSplitLength(Job jobContext, 
            XCatInputJobInfo xtractInfo) {
    XCatGetSplits splits = null;
    // Same flow as getSplits, but computeSplits gets false; getSizeDoc and getStorageObjectDoc
    // read their documents from this result.
    if (xtractInfo == null) {
      return null;
    } else {
      try {
        splits = new XCatGetSplits();
        splits.computeSplits(jobContext, xtractInfo, false);
        return splits;
      } catch (IOException ioe) {
        throw new RuntimeException("XCatUtil.getSplitLength:ioe ", ioe);
      } catch (InterruptedException iex) {
        throw new RuntimeException("XCatUtil.getSplitLength:iex ", iex);
      } catch (ClassNotFoundException cnf) {
        throw new RuntimeException("XCatUtil.getSplitLength:cnf ", cnf);
      }
    }
  }

  public static byte [] getSerializedInputJobInfo(XCatInputJobInfo xtractInfo) {
      try {
         return serialize(xtractInfo);
      } catch (IOException ioe) {
         throw new RuntimeException("XCatUtil.getSerializedInputJobInfo:ioe ", ioe);
      }
  }

  public static XCatInputJobInfo getDeSerializedInputJobInfo(byte [] info) {
    try {
         // A null or empty array returns null. Bytes holding some other class fail the cast with a
         // ClassCastException, which is not caught here.
         return (XCatInputJobInfo) deserialize(info);
      } catch (IOException ioe) {
         throw new RuntimeException("XCatUtil.getDeSerializedInputJobInfo:ioe ", ioe);
      }
  }
/*
 ** HIVE METADATA The available metadata for the table. 
 */
  public static byte[] getSerializedSchemaFromHiveMeta(String dbName,
              String tableName, Configuration jobConf) {
      // Returns null without touching the configuration when it or the table name is missing; a
      // null dbName is passed on as is.
      if (jobConf == null) {
        return null;
      }
      if (tableName == null) {
        return null;
      }
      // These keys are set on the caller's own Configuration object, so they stay visible to the
      // caller after the call returns.
      jobConf.set("xcat.driver", "hive");
      jobConf.set("xcat.table.schema", dbName);
      jobConf.set("xcat.table.name", tableName);
      XCatInputJobInfo jobInfo =
                   XCatInputJobInfo.create(dbName, tableName, null, null);

      try {
        // The Configuration overload opens an XCatHive from jobConf, fills in table and partition
        // info, and closes the connection in a finally block.
        jobInfo = XCatInitInput.getXCatInputJobInfo(jobConf, jobInfo, null); 
      } catch(Exception e) {
        throw new RuntimeException("XCatUtil.getSerializedSchemaFromHiveMeta:ioe ", e);
      }
      return getSerializedInputJobInfo(jobInfo);
  }

  public static XCatInputJobInfo getInputJobInfo(List<String> uris,
           String dbName, String tabName, String fileName, String locPattern) throws XCatException,IOException {
      // A new default Configuration is used here; nothing from the caller's configuration reaches
      // the XCatHdfs.
      Configuration jobConf = new Configuration();
      XCatHdfs hdfs = new XCatHdfs (jobConf, dbName, tabName,fileName,locPattern, "100", uris);
      // The source is opened before its metadata is read, and the finally block closes it even
      // when the lookup throws.
      hdfs.open("hdfs", "hdfsfile");
      XCatInputJobInfo jobInfo;
      try {
        jobInfo = getInputJobInfo(hdfs);
      } finally {
        hdfs.close();
      }
      return jobInfo;
    }


  public static byte[] getSerializedSchemaFromHDFSMeta(
          List<String> uris,
          String dbName,
          String tabName,
          String fileName,
          String locPattern) throws XCatException {

      XCatInputJobInfo jobInfo = null; 
      // Both XCatException and IOException from the lookup are wrapped in RuntimeException here,
      // although this method declares XCatException.
      try {
        jobInfo = getInputJobInfo(uris, dbName, tabName, fileName, locPattern);

      } catch(Exception e) {
        throw new RuntimeException("XCatUtil.getSerializedSchemaFromHDFSMeta:ioe ", e);
      }
      return getSerializedInputJobInfo(jobInfo);
  }
   
  public static XCatInputJobInfo getInputJobInfo(String dbName,String tabName, Configuration jobConf) {
      if (jobConf == null) {
        return null;
      }
      if (tabName == null) {
        return null;
      }
      XCatInputJobInfo jobInfo =
                   XCatInputJobInfo.create(dbName, tabName, null, null);
      try {
        jobInfo = XCatInitInput.getXCatInputJobInfo(jobConf, jobInfo,null);
      } catch(Exception e) {
        throw new RuntimeException("XCatUtil.getInputJobInfo:ioe ", e);
      }
      return jobInfo;
  }

  /**
   * The caller supplies the XCatHive already open and keeps ownership of it, since it is not
   * closed here. Its schema and table names seed the job info.
   */
  public static XCatInputJobInfo getInputJobInfo(XCatHive hive) {
      XCatInputJobInfo jobInfo =
                   XCatInputJobInfo.create(hive.getSchemaName(), hive.getTableName(), null, null);
      try {
        jobInfo = XCatInitInput.getXCatInputJobInfo(hive, jobInfo,null);
      } catch(Exception e) {
        throw new RuntimeException("XCatUtil.getInputJobInfo:ioe ", e);
      }
      return jobInfo;
  }

  public static XCatInputJobInfo getInputJobInfo(XCatHdfs hdfs)  throws XCatException {
      XCatInputJobInfo jobInfo =
                   XCatInputJobInfo.create(hdfs.getSchemaName(), hdfs.getTableName(), null, null);
      try {
        jobInfo = XCatInitInput.getXCatInputJobInfo(hdfs, jobInfo);
      } catch(Exception e) {
        // Only the message of the original exception is kept; its type and stack are not attached
        // as a cause.
        throw new XCatException("XCatUtil.getInputJobInfo: "+e.getMessage());
      }
      return jobInfo;
  }

  public static byte[] getSplitsDoc(XCatInputJobInfo jobInfo, Job jobContext) {
    if (jobInfo == null) {
      return null;
    } else {
      // Because null returns early, getSplits gets a non-null job info here and so returns a
      // non-null XCatGetSplits.
      return getSplits(jobContext, jobInfo).getSplitsDoc();
    }
  }

  public static byte[] getSizeDoc(XCatInputJobInfo jobInfo, Job jobContext) {
    if (jobInfo == null) {
      return null;
    } else {
      return getSplitLength(jobContext, jobInfo).getSizeDoc();
    }
  }

  public static byte[] getStorageObjectDoc(XCatInputJobInfo jobInfo, Job jobContext) {
    if (jobInfo == null) {
      return null;
    } else {
      // Each call runs a new computeSplits with the flag false, the same computation getSizeDoc
      // uses, and nothing is cached between the two calls.
      return getSplitLength(jobContext, jobInfo).getStgObjDoc();
    }
  }

  /**
   * Reads straight from the buffer stream without copying it into an array. ClassNotFoundException
   * goes to the caller, while IOException becomes a RuntimeException.
   */
  public static XCatInputJobInfo getDeSerializedInputJobInfo(ByteBufferInputStream bis) throws ClassNotFoundException {
     if (bis == null) {
       return null;
     } else {
       try {
         ObjectInputStream ois = new ObjectInputStream(bis);
         return (XCatInputJobInfo) ois.readObject();
       } catch (IOException ioe) {
         throw new RuntimeException("XCatUtil.getDeSerializedInputJobInfo:ioe ", ioe);
       }
     }
  }

}
