/*
 * Runs the batch's copyBatch on a separate thread, so the starting thread is not blocked.
 */
package oracle.spatial.georaster.tools.etl.ui;

import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;

public class DescriptionFileExecutionThread extends Thread {
	GeoRasterBatch batch;
	
	public DescriptionFileExecutionThread(GeoRasterBatch batch) {
		this.batch = batch;
	}
	
	public void run() {
		batch.copyBatch();
	}
}
