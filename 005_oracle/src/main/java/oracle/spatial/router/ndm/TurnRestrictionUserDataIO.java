/*
 * Loads turn restrictions for a network partition from a database BLOB and attaches them to the
 * partition's links as user data category 2, the category TurnRestrictionConstraint reads.
 * readUserData skips partitions that already have the category loaded and otherwise calls
 * readTurnRestrictionData. That method gets the BLOB through readTurnRestrictionBlob, then parses
 * it as a big-endian binary stream with DataInputStream. The BLOB table name comes from the
 * two-argument constructor or from init. Failures are logged, not thrown, and writing is not
 * supported.
 */
package oracle.spatial.router.ndm;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.spatial.network.lod.CategorizedUserData;
import oracle.spatial.network.lod.CategorizedUserDataImpl;
import oracle.spatial.network.lod.LODUserDataIO;
import oracle.spatial.network.lod.LODUserDataIOSDO;
import oracle.spatial.network.lod.LogicalNetLink;
import oracle.spatial.network.lod.LogicalPartition;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.network.lod.XMLConfigurable;
import oracle.spatial.network.lod.util.XMLUtility;
import oracle.spatial.router.server.RouteServerException;
import oracle.spatial.util.Logger;

import org.w3c.dom.Element;

/**
 * Implementation of LODUserDataIO for binary IO of turn restriction data.
 * 
 */
public class TurnRestrictionUserDataIO extends LODUserDataIOSDO 
                                       implements LODUserDataIO, 
                                                  XMLConfigurable
{
  private static final Logger logger = 
      Logger.getLogger(TurnRestrictionUserDataIO.class.getName());

  /**
   * Must equal the category id TurnRestrictionConstraint asks for.
   */
  public static final int USER_DATA_CATEGORY_TURN_RESTRICTIONS = 2;

  /**
   * Stays null until the two-argument constructor or init sets it. It is concatenated into the
   * SELECT in readTurnRestrictionBlob.
   */
  private String turnRestrictionBlobTableName = null;

  public TurnRestrictionUserDataIO()
  {
  }

  public TurnRestrictionUserDataIO(Connection conn, int categoryId)
  {
    // The connection is kept by the superclass; the inherited conn field is used by both queries
    // below.
    super.setConnection(conn);
    super.setCategoryId(categoryId);
    
    turnRestrictionBlobTableName = "router_turn_restriction_data";
  }

  /**
   * Returns the XML Schema fragment for this instance.
   */
  public String getXMLSchema()
  {
    return null;
  }

  /**
   * Initializes the TurnRestrictionUserDataIO instance.
   * 
   * @param element  XML element object containing configuration details for this instance.
   */
  public void init(Element element)
  {
    // Replaces any name set by the constructor with the text of the child element
    // turnRestrictionBlobTableName.
    turnRestrictionBlobTableName =  
            XMLUtility.getFirstChildElementValue(element, null, 
            "turnRestrictionBlobTableName");
  }

  /**
   * Reads turn restriction data for a given partition and stores it in memory.
   * 
   * @param partition  partition to read the turn restriction data for
   */
  public void readUserData(LogicalPartition partition)
  {
    int categoryId = getCategoryId();

    // Makes loading idempotent per partition and category.
    if (partition.isUserDataCategoryLoaded(categoryId))
    {
      return;
    }

    // Other category ids do nothing and are not marked loaded.
    if (categoryId == USER_DATA_CATEGORY_TURN_RESTRICTIONS)
    {
      readTurnRestrictionData(partition);
      // The category is marked loaded even when no BLOB row exists or parsing failed, so a failed
      // partition is not read again.
      partition.addUserDataCategory(USER_DATA_CATEGORY_TURN_RESTRICTIONS);
    }
  }

  /**
   * Writing turn restriction data is not supported.
   */
  public void writeUserData(LogicalPartition partition)
  {
  }

  /**
   * Reads the turn restriction information from a BLOB stored in the database
   * and attaches it to the links of the partition.
   * 
   * @param partition   partition to read the turn restriction data for.
   */
  private void readTurnRestrictionData(LogicalPartition partition)
  {
    int partId = partition.getPartitionId();
    Blob turnRestrictionBlob = null;
    DataInputStream ris = null;
    long idPartitionedLink;

    turnRestrictionBlob = readTurnRestrictionBlob(partId);

    if (turnRestrictionBlob == null)
    {
      return;
    }

    try
    {
      long blobLen = turnRestrictionBlob.length();
      // The buffer is sized to the whole BLOB, with its length cast to int.
      ris = new DataInputStream(new BufferedInputStream(
                                               turnRestrictionBlob.getBinaryStream(), 
                                               (int)blobLen));
      // Only the BLOB of partition 0 starts with a version header: an int count, then that many
      // two-byte chars. It must equal data_version from sdo_router_data_version, ignoring case. If
      // that table has no row, "Not Found" is compared instead.
      if (partId == 0)
      {
        PreparedStatement preparedStatement = null;
        ResultSet rs = null;
        String routerDataVersion = "Not Found";

        int routerDataVersionLength = ris.readInt();
        char[] charValues = new char[routerDataVersionLength];

        try
        {
          preparedStatement = 
            conn.prepareStatement("SELECT data_version FROM sdo_router_data_version");
          rs = preparedStatement.executeQuery();
          
          if (rs.next())
          {
            routerDataVersion = rs.getString(1);
          }
        }
        finally
        {
          closeResultSet(rs);
          closeStatement(preparedStatement);
        }

        for (int i = 0; i < charValues.length; i++)
          charValues[i] = ris.readChar();

        if (!routerDataVersion.equalsIgnoreCase( (new String(charValues))))
        {
          // Thrown exceptions are caught by the catch below and logged, so none of this
          // partition's links get data.
          throw new RouteServerException("[RSE-0401: Data version mismatch, "+
            "router data version(" + routerDataVersion + 
            ")/turn restriction data version(" + new String(charValues) + ")]");
        }
      }

      // Every BLOB then carries its partition id and the number of link records that follow.
      int partIdInBlob      = ris.readInt();
      int numLinksInBlob    = ris.readInt();

      if (partId != partIdInBlob)
      {
        throw new RouteServerException("[RSE-0402: Partition ID mismatch, " +
          "requested partition ID(" + partId + 
          ")/turn restriction BLOB partition ID(" + partIdInBlob + ")]");
      }

      int restrictionLength = 0;
      int numRestrictions   = 0;
      short applicability   = 0;
      short type            = 0;
      int subpathLength     = 0;

      for (int idxInPartition = 0; idxInPartition < numLinksInBlob; idxInPartition++)
      {
        // Each link record: a long link id and an int restriction count. Each restriction is then
        // a short applicability, int length, short type, int subpath length, and that many longs.
        // Example: one restriction with a two-link subpath takes 12 + 2 + 4 + 2 + 4 + 16 = 40
        // bytes.
        idPartitionedLink  = ris.readLong();
        numRestrictions = ris.readInt();
        TurnRestrictionUserData.TurnRestrictionData[] trData = null;

        // Retrieve all turn restriction for this link.
        trData = new TurnRestrictionUserData.TurnRestrictionData[numRestrictions];
        for (int i = 0; i < numRestrictions; i++)
        {
          applicability = ris.readShort();
          restrictionLength = ris.readInt();
          type = ris.readShort();
          subpathLength = ris.readInt();
          long[] subpath = new long[subpathLength];
          for (int j = 0; j < subpathLength; j++)
          {
            subpath[j] = ris.readLong();
          }
          trData[i] = new TurnRestrictionUserData.TurnRestrictionData(applicability, 
                                                                      restrictionLength,
                                                                      type,
                                                                      subpath);
        }
        // Records with no restrictions, or whose link is not in the partition, are read to keep
        // the stream position but attach nothing.
        if (trData.length > 0)
        {
          LogicalNetLink link = partition.getLink(idPartitionedLink);

          if (link != null)
          {
            // get and set turn restriction categorized user data
            CategorizedUserData categorizedUserData = link.getCategorizedUserData();
            TurnRestrictionUserData turnRestrictionUserData = new TurnRestrictionUserData(trData);
            
            if (categorizedUserData == null)
            {
              // A link without categorized data gets a new three-element array holding the
              // restriction data at index 2, its category.
              UserData [] userDataArray = new UserData [] {null, null, turnRestrictionUserData};
              categorizedUserData = new CategorizedUserDataImpl(userDataArray);
              link.setCategorizedUserData(categorizedUserData);
            }
            else
            {
              // Existing categorized data keeps its other categories; only this category's entry
              // is replaced.
              categorizedUserData.setUserData(USER_DATA_CATEGORY_TURN_RESTRICTIONS,
                                              turnRestrictionUserData);
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      // Any failure, such as a version or partition mismatch or a truncated stream, is logged
      // here. Links attached before the failure keep their data.
      logger.error(ex);
    }
  }

  /**
   * Reads the turn restriction information from a BLOB stored in the database.
   * 
   * @param partId   ID of the partition to read the turn restriction data for.
   * @return         BLOB containing the turn restriction data.
   */
  private Blob readTurnRestrictionBlob(int partId)
  {
    Blob turnRestrictionBlob = null;
    PreparedStatement preparedStatement = null;
    ResultSet rs = null;

    try
    {
      // The partition id is bound as a parameter; the table name is concatenated into the SQL
      // text.
      String strTurnRestrictionBlob = "SELECT TURN_RESTRICTION_DATA " + "FROM " +
                                      turnRestrictionBlobTableName + " " + "WHERE PARTITION_ID = ?";
      
      preparedStatement = conn.prepareStatement(strTurnRestrictionBlob);
      preparedStatement.setInt(1, partId);
      rs = preparedStatement.executeQuery();
      
      if (rs.next())
      {
        // Only the first row is used; no row leaves the result null.
        turnRestrictionBlob = rs.getBlob(1);
      }        
    }
    catch (Exception ex)
    {
      logger.error(ex);
    } 
    finally
    {
      // Both close calls run in finally, whether or not the query failed.
      closeResultSet(rs);
      closeStatement(preparedStatement);
    }

    return turnRestrictionBlob;
  }

  /**
   * Closes the specified <code>Statement</code> object.
   *
   * @param s  object to close
   */
  protected static void closeStatement(Statement s)
  {
    if (s != null)
    {
      try
      {
        s.close();
      }
      catch (Exception ex)
      {
        /* ignore */
      }
    }
  }

  /**
   * Null-tolerant; any exception from close is swallowed.
   */
  protected static void closeResultSet(ResultSet rs)
  {
    if (rs != null)
    {
      try
      {
        rs.close();
      }
      catch (Exception ex)
      {
        /* ignore */
      }
    }
  }

} // class TurnRestrictionUserDataIO
