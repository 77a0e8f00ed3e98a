package oracle.spatial.georaster.tools.etl.gdal;

import java.util.Vector;

import org.gdal.gdal.Band;
import org.gdal.gdal.Dataset;
import org.gdal.gdal.Driver;
import org.gdal.gdal.gdal;

/**
 * Batch command for GeoRaster in GDAL
 */
public class GeoRasterBatchCommand {
	/**
	 * image source
	 */
	private String srcDataset;
	/**
	 * output driver
	 */
	private String outputDriver;

	/**
	 * Destination dataset
	 */
	private String dstDataset;
	//create options
	private String[] createOptions;
	//image info
	private String validateInfo;
	//progress
	private int progress;
	private String progressDescription;
	private Boolean debug = false;

	// register all GDAL drivers
	static {
		gdal.AllRegister();
	}

	//help information
	public static void Usage()
	{
		System.out.println("Usage: GeoRasterBatchCommand source_dataset output_driver destination_dataset");
		System.exit(1);
	}

	/**
	 * Class constructor
	 * @param argv source dataset, output driver, destination dataset, then optional create options
	 */
	public GeoRasterBatchCommand(String argv[])
	{
		if (argv.length < 3)
			throw new RuntimeException("No sufficient arguments.");
		srcDataset = argv[0];
		outputDriver = argv[1];
		dstDataset = argv[2];
		if(argv.length > 3){
			createOptions = new String[argv.length - 3];
			for(int i = 3 ; i < argv.length ; i++){
				createOptions[i-3] = argv[i];
			}
			if(debug) System.out.printf("%d create options\n", (argv.length - 3));
		}
		else
			createOptions = null;
		
		progress = 0;
		validateInfo = null;
		progressDescription = "0%";

	}
	/**
	 * Copy dataset
	 * @return true when the copy completed
	 * @throws java.lang.Exception
	 */
	public Boolean copy() throws Exception
	{
		Band pBand1;
		Dataset hDataset1 = null, hDataset2 = null;

		Driver hDriver = gdal.GetDriverByName(outputDriver);
		if (hDriver == null)
		{
			throw new RuntimeException("Output driver not found: " + outputDriver + "\n" + getLastGDALErrorMsgs());
		}

		hDataset1 = gdal.Open(srcDataset);
		if (hDataset1 == null)
		{
			throw new RuntimeException("Open source image failed:\n" + getLastGDALErrorMsgs());
		}
		pBand1 = hDataset1.GetRasterBand(1);
		if (pBand1 == null)
		{
			String msg = getLastGDALErrorMsgs();
			hDataset1.delete();
			throw new RuntimeException("Band does not exist on source dataset.\nOpen source image failed:\n" + msg);
		}
		int bandCount = hDataset1.getRasterCount();
		
		int dType = pBand1.GetRasterDataType();

		if(debug) System.out.printf("There are %d bands in the source image!\n", bandCount);

		long startCreateTime = System.currentTimeMillis();
		
		progress = 0;
		progressDescription = "0%";
		
		CommandlineProgressCallback callback = new CommandlineProgressCallback(this);

		//createoptions
		Vector createOptionsVector = new Vector();
		if(createOptions != null){
			for(int i = 0; i < createOptions.length; i++){
				createOptionsVector.add(createOptions[i]);
			}
		}else{
			createOptionsVector = null;
		}

		// Copy dataset.
		hDataset2 = hDriver.CreateCopy(dstDataset, hDataset1, 0, createOptionsVector, callback);
		if (hDataset2 == null)
		{
			String msg = getLastGDALErrorMsgs();
			hDataset1.delete();
			throw new RuntimeException("Create target image failed:\n" + msg);
		}
		if(debug) System.out.printf("Target dataset: %s\n", dstDataset);
		hDataset2.SetGeoTransform(hDataset1.GetGeoTransform());

		hDataset1.delete();
		if(debug) System.out.println("Dataset1 has been deleted!");
		
		setValidateInfo(hDataset2);
		hDataset2.delete();
		if(debug) System.out.println("Dataset2 has been deleted!");
		
		long t = System.currentTimeMillis() - startCreateTime;
		
		 progress = 100;
		 progressDescription = "100%";
		
		return true;
	}
	/**
	 * Gets the current progress
	 *
	 * @return The progress
	 */
	public int getProgress(){
		return progress;
	}

	/**
	 * Gets the current progress description
	 *
	 * @return The progress description
	 */
	public String getProgressDescription(){
		return progressDescription;
	}
        
	/**
	 * Sets the current progress
	 *
	 * @param progress The progress
	 */
	public void setProgress(int progress){
		this.progress = progress;
	}

	/**
	 * Sets the current progress description
	 *
	 * @param progressDescription The progress description
	 */
	public void setProgressDescription(String progressDescription){
		this.progressDescription = progressDescription;
	}
	
	/**
	 * set validation info
	 * @param d1 input dataset
	 */
	private void setValidateInfo(Dataset d1) 
	{
		if(d1 != null)
		{
			if(outputDriver.equalsIgnoreCase("georaster"))
			{
				String[] descSrcSegs = d1.GetDescription().split(",");
				String[] dstSegs = dstDataset.split(",");
				String columnVal = dstSegs[dstSegs.length - 1];
				String tableVal = dstSegs[dstSegs.length - 2];
				String rasterIDVal = descSrcSegs[descSrcSegs.length-1];
				String rdtVal = descSrcSegs[descSrcSegs.length-2];
				validateInfo = String
						.format("select sdo_geor.validateGeoRaster(%s) from %s t where t.%s.rasterid=%s and t.%s.rasterDataTable='%s'",
						columnVal, tableVal, columnVal, rasterIDVal, columnVal,
						rdtVal);                        
			}
			else
			{
				validateInfo = d1.GetDescription();
			}                
		}
	}

	/**
	 * get validation info
	 * @return return validation info
	 */
	public String getValidateInfo()
	{
		return validateInfo;
	}
	
	/**
	 * Getter method for source dataset
	 * @return source dataset string
	 */
	public String getSrcDataset(){
		return this.srcDataset;
	}
	/**
	 * Getter method for output driver
	 * @return output driver string
	 */
	public String getOutputDriver(){
		return this.outputDriver;
	}
	/**
	 * Getter method for destination image string
	 * @return destination string
	 */
	public String getDstDataset(){
		return this.dstDataset;
	}
	private String getLastGDALErrorMsgs() {

		Dataset hDataset = null;
		Band pBand = null;
		String error = null;

		error = gdal.GetLastErrorMsg();
		int code = gdal.GetLastErrorNo();

		return String.format("ERROR %d: %s\n", code, error);
	}

}
