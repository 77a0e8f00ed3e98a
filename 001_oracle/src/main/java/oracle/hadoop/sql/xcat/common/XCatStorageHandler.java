/*
 * Hive storage handler that reports three fixed classes supplied at construction: an input format,
 * an output format and a serde. It adds no metastore hook and no job properties, and it uses
 * Hive's default authorization provider.
 */
package oracle.hadoop.sql.xcat.common;

import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.metastore.HiveMetaHook;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.metadata.HiveStorageHandler;
import org.apache.hadoop.hive.ql.plan.TableDesc;
import org.apache.hadoop.hive.ql.security.authorization.DefaultHiveAuthorizationProvider;
import org.apache.hadoop.hive.ql.security.authorization.HiveAuthorizationProvider;
import org.apache.hadoop.hive.serde2.SerDe;
import org.apache.hadoop.mapred.InputFormat;
import org.apache.hadoop.mapred.OutputFormat;

public class XCatStorageHandler implements HiveStorageHandler {
  private Class<? extends InputFormat> ifClass;
  private Class<? extends OutputFormat> ofClass;
  private Class<? extends SerDe> serDeClass;

  /**
   * Loads each class with Class.forName and throws ClassNotFoundException at the first one
   * missing. The generic casts are unchecked, so a loaded class of the wrong kind is not rejected
   * here.
   */
  public XCatStorageHandler(String ifName, String ofName, String serDeName)
      throws ClassNotFoundException {
    this((Class<? extends InputFormat>) Class.forName(ifName),
        (Class<? extends OutputFormat>) Class.forName(ofName),
        (Class<? extends SerDe>) Class.forName(serDeName));
  }

  public XCatStorageHandler(Class<? extends InputFormat> ifClass, Class<? extends OutputFormat> ofClass, Class<? extends SerDe> serDeClass) {
    this.ifClass = ifClass;
    this.ofClass = ofClass;
    this.serDeClass = serDeClass;
  }

  @Override
  public Class<? extends InputFormat> getInputFormatClass() {
    return ifClass;
  }

  @Override
  public Class<? extends OutputFormat> getOutputFormatClass() {
    return ofClass;
  }

  @Override
  public Class<? extends SerDe> getSerDeClass() {
    return serDeClass;
  }

  /**
   * Returning null leaves Hive with no metastore callbacks for this handler.
   */
  @Override
  public HiveMetaHook getMetaHook() {
    return null;
  }

  @Override
  public HiveAuthorizationProvider getAuthorizationProvider() throws HiveException {
    return new DefaultHiveAuthorizationProvider();
  }

  /**
   * The configure methods leave the map unchanged, so this handler adds no job properties of its
   * own.
   */
  @Override
  public void configureInputJobProperties(TableDesc tableDesc,
      Map<String, String> map) {
  }

  @Override
  public void configureOutputJobProperties(TableDesc tableDesc,
      Map<String, String> map) {
  }

  @Deprecated
  @Override
  public void configureTableJobProperties(TableDesc tableDesc,
      Map<String, String> map) {
  }

  /**
   * The job configuration needs nothing from this handler either.
   */
  @Override
  public void configureJobConf(TableDesc tableDesc, org.apache.hadoop.mapred.JobConf jobConf) {
  }

  /**
   * Null until setConf is called; getConf returns it unchanged.
   */
  public Configuration conf;

  @Override
  public Configuration getConf() {
    return conf;
  }

  @Override
  public void setConf(Configuration conf) {
    this.conf = conf;  
  }
}
