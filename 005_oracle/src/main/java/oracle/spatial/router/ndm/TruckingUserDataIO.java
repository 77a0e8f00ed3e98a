/*
 * Loads per-link trucking restrictions for one network partition from a database BLOB and attaches
 * them to the partition's links as category 1 user data, where the truck constraint classes read
 * them. readUserData is the entry point: it skips categories already loaded, fetches the BLOB
 * through readTruckingBlob, parses it in readTruckingData, and then marks the category loaded. The
 * table name is set either by the connection constructor, which looks up one of two known tables,
 * or by init from an XML element, and it must be set before any read. Read and parse errors are
 * logged rather than thrown.
 */
package oracle.spatial.router.ndm;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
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
 * An implementation of <code>LODUserDataIO</code> for reading the trucking user
 * data from a database.<br><br>
 * 
 **/
public class TruckingUserDataIO	extends LODUserDataIOSDO implements LODUserDataIO, XMLConfigurable
{
	private static final Logger logger = Logger.getLogger(TruckingUserDataIO.class.getName());

	/**
	 * Start value for the delivery, public and resident fields; the legal constraint reads -1 as
	 * "no exception on this link".
	 */
	private static final float NOT_SPECIFIED=-1.0f;

	private static final int NUMBER_USER_DATA=1;

	/**
	 * Restriction codes read from each record. Code 50 is refined by the record's type field,
	 * whose values 21 to 29 are matched in a separate switch, so the shared value 21 of
	 * PER_AXLE_WEIGHT_RESTRICTION and TRUCK_RESTRICTION does not clash.
	 */
	private static final int HEIGHT_RESTRICTION=10;
	private static final int LENGTH_RESTRICTION=30;
	private static final int PER_AXLE_WEIGHT_RESTRICTION=21;
	private static final int WEIGHT_RESTRICTION=20;
	private static final int WIDTH_RESTRICTION=40;
	private static final int LEGAL_RESTRICTION=50;

	private static final int TRUCK_RESTRICTION=21;
	private static final int TRAILER_RESTRICTION=22;

	private static final int RESIDENT_DELIVERY_EXCEPTION=26;
	private static final int RESIDENT_EXCEPTION=27;
	private static final int DELIVERY_EXCEPTION=28;
	private static final int PUBLIC_EXCEPTION=29;

	/**
	 * Matches the two-slot user data array built in readTruckingData, with trucking at index 1.
	 */
	public static final int MAX_USER_DATA_CATEGORY=2;
	public static final int USER_DATA_CATEGORY_TRUCKING=1;

	private String truckingBlobTableName=null;

	public TruckingUserDataIO()
	{
	}

	public TruckingUserDataIO(Connection connection, int categoryId)
	{
		super();
		super.setConnection(connection);
		super.setCategoryId(categoryId);
		
		// Null if neither known table is found or the lookup fails.
		truckingBlobTableName = getTruckingDataTableName();
	}


	public String getXMLSchema()
	{
		return null;
	}


	public void init(Element callerIO)
	{
		// Replaces any table name found by the constructor with the text of the
		// truckingBlobTableName child element.
		truckingBlobTableName = XMLUtility.getFirstChildElementValue(callerIO, null, "truckingBlobTableName");
	}


	public void readUserData(LogicalPartition logicalPartition)
	{
		   int categoryId = getCategoryId();
		  
		    // Prevents a second load from re-reading the BLOB and replacing link data.
		    if (logicalPartition.isUserDataCategoryLoaded(categoryId))
		      return;
		  
		    if (categoryId == USER_DATA_CATEGORY_TRUCKING)
		    {
		    	readTruckingData(logicalPartition);
		    	// The category is marked loaded even when no BLOB exists or parsing failed, so a
		    	// partition is not read again.
		    	logicalPartition.addUserDataCategory(USER_DATA_CATEGORY_TRUCKING);
		    }
	}


	public void writeUserData(LogicalPartition logicalPartition)
	{
	}


	private String getTruckingDataTableName() 
	{
		ResultSet rs = null;
		PreparedStatement stmt = null;
		// Only the first row is read, so if both tables exist, whichever row the database returns
		// first is used.
		String tableTruckingQuery="SELECT tname FROM tab where tname='ROUTER_TRUCKING_DATA' OR tname='TRUCKING_USER_DATA'";
		String truckingTable=null;

		try 
		{
			stmt = this.conn.prepareStatement(tableTruckingQuery);
			rs = stmt.executeQuery();

			if (rs.next()) 
				truckingTable = rs.getString(1);
		}
		catch (Exception e) 
		{
			logger.error(e);
		}finally
		{
			closeResultSet(rs);
			closeStatement(stmt);
		}
		
		return truckingTable;
	}


	private void readTruckingData(LogicalPartition logicalPartition)
	{
		int partitionId = logicalPartition.getPartitionId();
		// The BLOB for partition 0 begins with a length-prefixed char string that must equal the
		// stored data version. Every BLOB then holds its partition id, an entry count and the
		// entries.
		Blob truckingBLOB = readTruckingBlob(partitionId);
		DataInputStream dis=null;
		
		int blobPartitionId=-1;
		int endpointCount=-1;

		if (truckingBLOB ==  null)
			return;
		
		try 
		{
			// Read the trucking restrictions of the partition
			long blobLength = truckingBLOB.length();
			InputStream in = truckingBLOB.getBinaryStream();
			// The BLOB length is cast to int for the buffer size.
			dis=new DataInputStream(new BufferedInputStream(in, (int)blobLength));
			
			if (partitionId == 0)
			{
				Statement stmt = null;
				ResultSet rs = null;
				String readVersion = null;
				int ver_length=dis.readInt();
				char[] version = new char[ver_length];
				String versionTable="";

				// Verify version
				
				versionTable = "Not Found";
				// If the version table has no row, the comparison uses "Not Found" as the stored
				// version.
				try
				{
					stmt = this.conn.prepareStatement("SELECT data_version FROM sdo_router_data_version");
					rs = ((PreparedStatement) stmt).executeQuery();
					if (rs.next()) 
					{
						versionTable = rs.getString(1);
					} 
				}
				finally
				{
					closeResultSet(rs);
					closeStatement(stmt);
				}
				
				for (int j=0; j<ver_length; j++)
					version[j] = dis.readChar();
			
				readVersion = new String(version);

				if(!versionTable.equalsIgnoreCase(readVersion))
				{
					// The exception is caught below and only logged, so the partition gets no
					// trucking data while readUserData still marks it loaded.
					throw new RouteServerException("[RSE-0401: Data version mismatch, router data version("+versionTable+")/truck data version("+readVersion+")]");
				}
			}
			
			blobPartitionId =  dis.readInt();
			endpointCount = dis.readInt();
			
			// A BLOB whose embedded partition id differs from the requested one is handled like a
			// version mismatch: logged, nothing attached.
			if(partitionId != blobPartitionId)
			{
				throw new RouteServerException("[RSE-0402: Partition ID mismatch, requested partition ID("+partitionId+")/trucking BLOB partition ID("+blobPartitionId+")]");
			}

			// Each entry is a long link id, a record count, then that many records of int code,
			// int type and float value.
			for (int i=0; i<endpointCount; i++)
			{
				int validAddressCount=0;
				long logicalNodeId=dis.readLong();
				int centerCount=dis.readInt();

				float delivery=NOT_SPECIFIED;
				float publicTruck=NOT_SPECIFIED;
				float resident=NOT_SPECIFIED;
				// Dimension, truck and trailer limits start at Float.MAX_VALUE and keep the
				// smallest value seen. Exception fields start at -1 and keep the largest; e.g.
				// delivery records 10 then 15 leave delivery at 15.
				float truck=Float.MAX_VALUE;
				float trailer=Float.MAX_VALUE;

				float height=Float.MAX_VALUE;
				float length=Float.MAX_VALUE;
				float weight=Float.MAX_VALUE;
				float width=Float.MAX_VALUE;
				float per_axle_weight=Float.MAX_VALUE;

				// Records with an unknown code or legal type are still consumed, keeping the
				// stream aligned, but are subtracted from this count.
				validAddressCount=centerCount;

				for (int j=0; j<centerCount; j++)
				{
					int code =  dis.readInt();
					int type =  dis.readInt();
					float val = dis.readFloat();

					switch (code)
					{
						case HEIGHT_RESTRICTION:
						{
							if(val<height)
							{
								height=val;
							}
							break;
						}
						case LENGTH_RESTRICTION:
						{
							if(val<length)
							{
								length=val;
							}

							break;
						}
						case PER_AXLE_WEIGHT_RESTRICTION:
						{
							if(val<per_axle_weight)
							{
								per_axle_weight=val;
							}

							break;
						}

						case WIDTH_RESTRICTION:
						{
							if(val<width)
							{
								width=val;
							}
							break;
						}

						case WEIGHT_RESTRICTION:
						{
							if(val<weight)
							{
								weight=val;
							}

							break;
						}

						case LEGAL_RESTRICTION:
						{
							switch(type)
							{	
								case TRUCK_RESTRICTION:
								{
									if(val<truck)
									{
										truck=val;
									}   

									break;
								}
								case TRAILER_RESTRICTION:
								{
									if(val<trailer)
									{
										trailer=val;
										// Trailer records also lower truck, so the truck fallback
										// in TruckLegalConstraint sees the trailer limit.
										truck=val;
									}   

									break;
								}
								case RESIDENT_DELIVERY_EXCEPTION:
								{
									// A combined record replaces both fields when it exceeds
									// either one, e.g. delivery 10, resident 20 and value 15 set
									// both to 15.
									if(val>delivery || val>resident)
									{
										delivery=val;
										resident=val;
										// Each accepted exception also overwrites truck, so truck
										// ends as the last value that changed any field, not the
										// minimum.
										truck=val;
									}
									break;
								}
								case RESIDENT_EXCEPTION:
								{
									if(val>resident)
									{
										resident=val;
										truck=val;
									}

									break;
								}
								case DELIVERY_EXCEPTION:
								{
									if(val>delivery)
									{
										delivery=val;
										truck=val;
									}

									break;
								}
								case PUBLIC_EXCEPTION:
								{
									if(val>publicTruck)
									{
										publicTruck=val;
										truck=val;
									}

									break;
								}
								default:
									validAddressCount--;
							}

							break;
						}
						default:
							validAddressCount--;
					}
				}

				// An entry whose records were all unrecognised attaches nothing, so every
				// constraint allows that link.
				if(validAddressCount>0)
				{
					// Ids with no link in this partition are skipped.
					LogicalNetLink edge = logicalPartition.getLink(logicalNodeId);

					if (edge != null) 
					{
						CategorizedUserData zUserData;

						zUserData = edge.getCategorizedUserData();
						TruckingUserData tuData=new TruckingUserData(delivery, height, length, per_axle_weight, publicTruck, resident, trailer, truck, weight, width);

						if (zUserData == null) 
						{
							CategorizedUserData cUserData;
							// A fresh two-slot array puts trucking at index 1 to match
							// USER_DATA_CATEGORY_TRUCKING; index 0 stays empty.
							UserData[] userDataArray=new UserData[2];

							userDataArray[0]=null;
							userDataArray[1]=tuData;
							cUserData = new CategorizedUserDataImpl(userDataArray);
							edge.setCategorizedUserData(cUserData);
						}
						else
						{
							// Replaces any trucking record already on the link.
							zUserData.setUserData(USER_DATA_CATEGORY_TRUCKING, tuData);
						}
					}
				}
			}
		}
		catch (Exception e) 
		{
			// Any read or parse error stops the remaining entries; links already processed keep
			// their data.
			logger.error(e);
		}
		finally
		{
			if (dis != null)
			{
				try
				{
					dis.close();
				}
				catch (Exception e)
				{
					// Ignore in case of closing exceptions
				}
			}
		}
	}

	private Blob readTruckingBlob(int partitionId) 
	{
		Blob truckingBlob = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// The table name is concatenated into the query and the partition id is bound; a null
			// name makes the query fail, which is logged, and null is returned.
			String loadTruckingDataQuery = "SELECT TRUCKING_DATA" +
			" FROM " + this.truckingBlobTableName +
			" WHERE PARTITION_ID = ?";
			stmt = this.conn.prepareStatement(loadTruckingDataQuery);
			stmt.setInt(1,  partitionId);
			rs = stmt.executeQuery();
			if (rs.next()) 
			{
				truckingBlob = rs.getBlob(1);
			}
		}
		catch (Exception e) 
		{
			logger.error(e);
		}  finally
		{
			closeResultSet(rs);
			closeStatement(stmt);
		}
		
		return truckingBlob;
	}


	/**
	 * Close errors are ignored so cleanup in finally blocks does not replace the outcome of the
	 * main work.
	 */
	protected static void closeStatement(Statement stm)
	{
		if (stm != null)
		{
			try
			{
				stm.close();
			}
			catch (Exception e)
			{
				// Ignore in case of closing exceptions
			}
		}
	}

	protected static void closeResultSet(ResultSet rs)
	{
		if (rs != null)
		{
			try
			{
				rs.close();
			}
			catch (Exception e)
			{
				// Ignore in case of closing exceptions
			}
		}
	}
}
