/*
 * Forwards GDAL progress to a GeoRasterBatchCommand as a whole percentage and as text, e.g. 42%
 * for a completion of 0.425. It still prints through the terminal callback and returns that
 * callback's result to GDAL.
 */
package oracle.spatial.georaster.tools.etl.gdal;

import org.gdal.gdal.TermProgressCallback;

class CommandlineProgressCallback extends TermProgressCallback {

	GeoRasterBatchCommand georasterBatchCommand;

	public CommandlineProgressCallback(GeoRasterBatchCommand georasterBatchCommand) {
		this.georasterBatchCommand = georasterBatchCommand;
	}
	
	@Override
	public int run(double complete, String message)
	{
		int progress = (int) (complete * 100);
		georasterBatchCommand.setProgress(progress);
		georasterBatchCommand.setProgressDescription(String.format("%d%%", progress));
		return super.run(complete, message);
	}
}
