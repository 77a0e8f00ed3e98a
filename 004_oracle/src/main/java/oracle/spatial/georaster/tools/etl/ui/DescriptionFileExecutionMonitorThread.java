package oracle.spatial.georaster.tools.etl.ui;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;

public class DescriptionFileExecutionMonitorThread extends Thread {
	private GeoRasterBatch batch;
	private JProgressBar progressBar;
	private JLabel progressDescription;
	private int elapse;

	public DescriptionFileExecutionMonitorThread(GeoRasterBatch batch,
			JProgressBar progressBar, JLabel progressDescription) {
		this.batch = batch;
		this.progressBar = progressBar;
		this.progressDescription = progressDescription;
		this.elapse = 0;
	}

	public void run() {
		while (!batch.isFinished() && batch.getProgressDescription() != null) {
			progressDescription.setText(String.format("%s, %.2f seconds elapse.",
					batch.getProgressDescription(), elapse / 1000.0f));
			progressBar.setValue(batch.getProgress());

			try {
				Thread.sleep(50);
				elapse += 50;
			} catch (InterruptedException e) {
				progressDescription.setText("An Error Has Occurred");
				progressBar.setValue(0);
				e.printStackTrace();
				break;
			}
		}
		progressBar.setValue(100);
		progressDescription.setText(String.format(
				"All command lines finished in %.2f seconds elapse.",
				elapse / 1000.0f));
	}
}
