/*
 * A tablespace of a database (not of a schema): whether it is made of one big file or of small files,
 * whether it holds permanent, temporary or undo data, and the files it is made of.
 */
package oracle.javatools.db;


/**
 * A tablespace.
 */
public class Tablespace extends AbstractBuildableObject {
  public static final String TYPE = "TABLESPACE";

  public Tablespace() {
  }

  public String getType() {
    return TYPE;
  }

  /** None: a tablespace belongs to the database, not to a schema. */
  public DBObject getParent() {
    return null;
  }

  /** One big file, or up to many small files. */
  public enum FileType {
    SMALLFILE, BIGFILE
  }

  /** The kind of data the tablespace holds. */
  public enum TablespaceType {
    PERMANENT, TEMPORARY, UNDO
  }

  /** @param name the tablespace's name */
  public Tablespace(String name) {
    super(name, null);
  }

  /** The files of the tablespace. */
  public FileSpecification[] getFileSpecifications() {
    return getChildSupport("fileSpecifications").getChildArray(FileSpecification.class);
  }

  public void setFileSpecifications(FileSpecification[] files) {
    getChildSupport("fileSpecifications").setChildArray(files);
  }

  /** Adds a file of the tablespace. */
  public void addFileSpecification(FileSpecification file) {
    getChildSupport("fileSpecifications").addChild(file);
  }

  /** Big or small files. */
  public FileType getFileType() {
    return (FileType) getProperty("fileType");
  }

  public void setFileType(FileType fileType) {
    setProperty("fileType", fileType);
  }

  /** The kind of data held. */
  public TablespaceType getTablespaceType() {
    return (TablespaceType) getProperty("tablespaceType");
  }
}
