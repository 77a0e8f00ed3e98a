/*
 * Reads a rectangular subset of a mosaic of rasters from the database and returns it as raw bytes.
 * getRasterSubset turns the requested pyramid level, rows and columns into a ground rectangle
 * using the extent and resolution held in m_treeNode. It builds and runs a PL/SQL block that calls
 * SDO_GEOR_AGGR.getMosaicSubset, then copies the returned BLOB into a byte array. When no window
 * comes back, it returns a zero-filled block instead. Each request is recorded in the inherited
 * m_* fields, and an older call stops reading once a newer call on the same object replaces them.
 */
package oracle.spatial.georaster.tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;

import oracle.jdbc.OracleTypes;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.JRaster;

public class JRasterVM extends JRaster {

	/**
	 * Supplies the connection and the stored cell depth used to decide whether the output must be
	 * converted.
	 */
	JGeoRaster m_georaster;
	/**
	 * Supplies the extent, resolution, SRID, table and column for every query, so it must be
	 * assigned before getRasterSubset is called.
	 */
	GeoRasterTreeNode m_treeNode;

	/**
	 * Size of each read from the BLOB and of each piece written when zero-filling.
	 */
	protected int CHUNKSIZE = 4096;

	public JRasterVM(JGeoRaster georaster)
	{
		super(georaster);
		m_georaster = georaster;
	}


    /**
     * Rows and columns are inclusive and bands is a comma-separated list of 0-based indexes. When
     * outWindow is non-null it needs at least four slots. Returns null if the BLOB is null, if the
     * request is superseded, or if an exception occurs.
     */
    @Override
    public
    byte[] getRasterSubset(
        int pyramidLevel,
        long startRow,
        long startColumn,
        long endRow,
        long endColumn,
        String bands,
        int blocksize,
        String dataType,
        String compression,
        String interleaving,
        int quality,
		long[] outWindow,
		double[] pixelValues)
	{
		// Cell size grows by a factor of two per pyramid level
		int factor=1;
		// For example, pyramid level 3 gives a factor of 8.
		for(int level=0;level<pyramidLevel;level++)
			factor = factor*2;
		// Columns move right from m_extent_l and rows move down from m_extent_b, with the end
		// edges taken as endRow+1 and endColumn+1. For example, with extent_l=1000, resolution 2,
		// startColumn 10 and factor 2, l = 1000 + 2*10*2 = 1040.
		double l = m_treeNode.m_extent_l + m_treeNode.m_resolution_lb*startColumn*factor;
		double b = m_treeNode.m_extent_b - m_treeNode.m_resolution_lb*startRow*factor;
		double r = m_treeNode.m_extent_l + m_treeNode.m_resolution_lb*(endColumn+1)*factor;
		double t = m_treeNode.m_extent_b - m_treeNode.m_resolution_lb*(endRow+1)*factor;

		// Turn the 0-based band list into the 1-based list the database expects
		String index = "";
		// For example, "0,2,3" becomes "1,3,4", and a single "5" becomes "6".
		if(bands != null && bands.indexOf(",")>-1)
		{
			String index1 = bands.substring(0,bands.indexOf(","));
			bands = bands.substring(bands.indexOf(",")+1);
			int num1 =new Integer(index1).intValue()+1;
			index = index+num1;
			while(bands.indexOf(",")>-1)
			{
				String index2 = bands.substring(0,bands.indexOf(","));
				bands = bands.substring(bands.indexOf(",")+1);
				int num2 =new Integer(index2).intValue()+1;
				index = index+","+num2;
			}
			int lastNum =new Integer(bands).intValue()+1;
			index = index+","+lastNum;
		}
		else if(bands != null)
		{
			int num1 =new Integer(bands).intValue()+1;
			index = index+num1;
		}

		InputStream in = null;
		ByteArrayOutputStream out = null;
        CallableStatement state = null;
		Blob blob = null;

		Connection conn = m_georaster.getConnection();
		m_georaster.getSchemaName();
		m_georaster.getGeoRasterTable();
		m_georaster.getGeoRasterColumn();
		m_georaster.getRasterID();
		m_georaster.getRasterDataTable();

		long expectedSize;

		long ow1;
		long ow2;
		long ow3;
		long ow4;

        int bitsPerSample = 1;

		// Any dataType not listed leaves bitsPerSample at 1.
		if (dataType.equals("1BIT")){
			bitsPerSample = 1;
		}else
		if (dataType.equals("2BIT")){
			bitsPerSample = 2;
		}else
		if (dataType.equals("4BIT")){
			bitsPerSample = 4;
		}else
		if (dataType.equals("8BIT_U")){
			bitsPerSample = 8;
		}else
		if (dataType.equals("8BIT_S")){
			bitsPerSample = 8;
		}else
		if (dataType.equals("16BIT_U")){
			bitsPerSample = 16;
		}else
		if (dataType.equals("16BIT_S")){
			bitsPerSample = 16;
		}else
		if (dataType.equals("32BIT_U")){
			bitsPerSample = 32;
		}else
		if (dataType.equals("32BIT_S")){
			bitsPerSample = 32;
		}else
		if (dataType.equals("32BIT_REAL")){
			bitsPerSample = 32;
		}else
		if (dataType.equals("64BIT_REAL")){
			bitsPerSample = 64;
		}else
		if (dataType.equals("64BIT_COMPLEX")){
			bitsPerSample = 64;
		}else
		if (dataType.equals("128BIT_COMPLEX")){
			bitsPerSample = 128;
		}

        String comSt = ",";

        String compSt;
        // A cellDepth option is added only when the requested type differs, ignoring case, from
        // the stored cell depth.
        if(dataType.equalsIgnoreCase(m_georaster.getMetadataObject().getRasterInfo().getCellDepth()))
        {
            compSt = "compression="+compression+comSt+"interleaving="+interleaving;
        }else
        {
            compSt = "compression="+compression+comSt+"cellDepth="+dataType+comSt+"interleaving="+interleaving;
        }
        // Only the JPEG-B and JPEG-F compressions take a quality setting.
        if(compression.equals("JPEG-B") || compression.equals("JPEG-F"))
        {
            compSt = compSt + comSt + "quality="+quality;
        }

        String quote= "'";
        String newTable = quote;
        // Doubling each single quote keeps the option string a valid SQL literal inside the block.
        newTable = newTable.concat(compSt.replace(quote, "''")+quote);
        if(bands == null)
		{
            bands = "null";

		}

		// Records this request so that the read loop below, in this or an earlier call, can tell
		// when a newer request has replaced it.
		synchronized (this)
		{
			m_pyramidLevel = pyramidLevel;
			m_startRow = startRow;
			m_startColumn = startColumn;
			m_endRow = endRow;
			m_endColumn = endColumn;
		}

		try
		{
         	String extent = "SDO_GEOMETRY(2003,"+ m_treeNode.m_srid +", NULL, SDO_ELEM_INFO_ARRAY(1, 1003, 3), SDO_ORDINATE_ARRAY("+ l+","+b+","+r+","+t+"))";

			// With a positive resolution and endRow >= startRow, t lies below b, so the y
			// ordinates are swapped to give the lower corner first.
			if(b>t){
				extent = "SDO_GEOMETRY(2003,"+ m_treeNode.m_srid +", NULL, SDO_ELEM_INFO_ARRAY(1, 1003, 3), SDO_ORDINATE_ARRAY("+ l+","+t+","+r+","+b+"))";
			}
			String pixelres = "sdo_number_array("+ (m_treeNode.m_resolution_lb*factor) +","+(m_treeNode.m_resolution_lb*factor)+")";
			String noData = ",null";
   	      	String qualityFlags = "'nodata=true, fillgap=true'";
			 // For example, {0, 255} produces ",sdo_number_array(0.0,255.0)", and null passes SQL
			 // null.
			 if (pixelValues != null) {
				noData = ",sdo_number_array("+pixelValues[0];
                for(int k=1; k<pixelValues.length; k++)
                     noData = noData+","+pixelValues[k];
				 noData = noData +")";
            }
	       	  	// The first placeholder receives the BLOB and the next four receive the output
	       	  	// window. A null oWin yields 0,0,-1,-1, which sends execution into the zero-fill
	       	  	// branch below.
	       	  	String cmdStr = "declare\n  gr sdo_georaster;\n  lb blob;\n  oWin sdo_number_array;\n  ow1  number;\n  ow2  number;\n  ow3  number;\n  ow4  number;\n  oGeo SDO_Geometry;\n"+
							   "begin\n"+"dbms_lob.createtemporary(lb,true);\n"+"SDO_GEOR_AGGR.getMosaicSubset('"+String.valueOf(m_treeNode.m_tableName).replace("'", "''")+"','"+String.valueOf(m_treeNode.m_columnName).replace("'", "''")+"',0,"+m_treeNode.m_srid+",null,null,"+extent+",null,'false','"+index+"',"+pixelres+",null,"+qualityFlags+",lb,oGeo,oWin,"+newTable+noData+");\n"+
				   "?:=lb;\n"+"if(oWin is not null)\n"+"then\n"+"  ow1:=oWin(1);\n"+"  ow2:=oWin(2);\n"+"  ow3:=oWin(3);\n"+"  ow4:=oWin(4);\n"+"else\n"+"  ow1:=0;\n"+"  ow2:=0;\n"+"  ow3:=-1;\n"+"  ow4:=-1;\n"+"end if;\n"+
							"?:=ow1;\n?:=ow2;\n?:=ow3;\n?:=ow4;\n"+"end;\n";

			if(GeoRasterTool.m_debug)
			{
				System.out.println(cmdStr);
			}

			state = conn.prepareCall(cmdStr);
			// The parameter indexes follow the order of the ? placeholders in cmdStr.
			state.registerOutParameter(1, OracleTypes.BLOB);
			state.registerOutParameter(2, OracleTypes.NUMBER);
			state.registerOutParameter(3, OracleTypes.NUMBER);
			state.registerOutParameter(4, OracleTypes.NUMBER);
			state.registerOutParameter(5, OracleTypes.NUMBER);

			state.execute();
			
			blob = state.getBlob(1);
			ow1 = state.getLong(2);
			ow2 = state.getLong(3);
			ow3 = state.getLong(4);
			ow4 = state.getLong(5);

			if(outWindow!=null)
			{
				outWindow[0]=ow1;
				outWindow[1]=ow2;
				outWindow[2]=ow3;
				outWindow[3]=ow4;
			}

			if(blob==null)
				return null;

			// The bit count is rounded up to whole bytes. For example, a 10x10 window with
			// blocksize 1 at 1 bit gives (100+7)/8 = 13 bytes.
			expectedSize =
				((ow3-ow1+1)
				*(ow4-ow2+1)
				*blocksize
				*bitsPerSample
				+ 7) / 8;

			out = new ByteArrayOutputStream();

			// The window 0,0,-1,-1 meets both conditions, as does an empty BLOB.
			if(ow3<ow1 && ow4<ow2 || blob==null || blob.length()==0)
			{		
				// No data returned: answer with a zero-filled block of the requested size
				long expsize =
					((endRow-startRow+1)
					*(endColumn-startColumn+1)
					*blocksize
					*bitsPerSample
					+ 7) / 8;
				// Reports the requested window, because the zero block covers exactly that window.
				if(outWindow!=null)
				{
					outWindow[0]=startRow;
					outWindow[1]=startColumn;
					outWindow[2]=endRow;
					outWindow[3]=endColumn;
				}
				byte[] buf = new byte[CHUNKSIZE];
				for(int n=0; n<CHUNKSIZE; n++)
					buf[n] = 0x00;
				final int MYCHUNK = CHUNKSIZE;
				long read=0;
				// For example, expsize 10000 with chunks of 4096 writes 4096, 4096 and then 1808
				// bytes.
				while(read<expsize)
				{
					int thisread;
					if(expsize-read > MYCHUNK )
					{
						out.write(buf, 0, MYCHUNK);
						thisread = MYCHUNK;
					}
					else
					{
						out.write(buf, 0, (int)(expsize-read));
						thisread = (int)(expsize-read);
					}
					read += thisread;
				}

				return out.toByteArray();
			}
			else
			{
				in = blob.getBinaryStream();
			}

			byte[] buffer = new byte[CHUNKSIZE];
			// Starts at CHUNKSIZE so that the loop runs at least once, and the loop ends when read
			// returns -1 or 0.
			int     bytesRead = CHUNKSIZE;
			long totalBL = 0;

			while ( bytesRead > 0 )
			{
				// Give up when a newer request has replaced this subset
				if(pyramidLevel != m_pyramidLevel
					||
					startRow != m_startRow
					||
					startColumn != m_startColumn
					||
					endRow != m_endRow
					||
					endColumn != m_endColumn
				)
				{
					// A newer request on this object has overwritten the recorded bounds, so this
					// result is dropped.
					return null;
				}

				bytesRead = in.read( buffer, 0, CHUNKSIZE );
				if ( bytesRead > 0 )
				{
					out.write(buffer, 0, bytesRead);
				}
				totalBL += bytesRead;
			}
			return out.toByteArray();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Cleanup runs on every path, including the early returns above.
			try
			{
				if(in!=null)
				{
					in.close();
				}
				if(out!=null)
				{
					out.close();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				if(blob!=null)
				{
					blob.free();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				state.close();
			}
			catch(Exception e)
			{
				return null;
			}
		}
		// Reached only after an exception was caught in the try block.
		return null;
	}


}
