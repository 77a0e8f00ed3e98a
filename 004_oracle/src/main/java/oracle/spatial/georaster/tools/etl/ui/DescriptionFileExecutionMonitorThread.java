/*
 * Shows a batch's progress in a Swing label and progress bar. run polls the batch every 50 ms
 * until it reports finished or has no progress description, and hands each text and value to the
 * event thread. After the loop it always shows a final message at 100 with the total time.
 */
package oracle.spatial.georaster.tools.etl.ui;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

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
			// elapse counts only the 50 ms sleeps, not the time spent waiting on the event thread;
			// for example, 1250 shows as "1.25 seconds elapse."
			show(String.format("%s, %.2f seconds elapse.",
					batch.getProgressDescription(), elapse / 1000.0f), batch.getProgress());

			try {
				Thread.sleep(50);
				elapse += 50;
			} catch (InterruptedException e) {
				show("An Error Has Occurred", 0);
				e.printStackTrace();
				break;
			}
		}
		show(String.format(
				"All command lines finished in %.2f seconds elapse.",
				elapse / 1000.0f), 100);
	}

	/** Shows the text and the progress on the event thread and waits until they are shown. */
	private void show(final String text, final int value) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				progressDescription.setText(text);
				progressBar.setValue(value);
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
