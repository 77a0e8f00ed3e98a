/*
 * Builds the wizard's final summary page, which lists the files to be generated and the target
 * directory. The constructor takes the shared Model and reads its texts from the model's bundle.
 * enterPage rebuilds the model's file list from the current choices and renders that list as the
 * page description.
 */
package oracle.text.wizards.textsearch;

import java.awt.Font;
import java.awt.Image;
import java.util.ResourceBundle;

public class SummaryPage extends WizardSummaryPage {

	public SummaryPage(Model m, Image image) {
		setImage(image);
		model = m;
		bundle = model.getBundle();
		// Style 1 is Font.BOLD, so the heading uses a 16-point bold Dialog font.
		getTopLabel().setFont(new Font("Dialog", 1, 16));
		// Bundle keys are the decimal text of the Resource index constants, not the constant
		// names.
		getWizardPage().setLabel(bundle.getString(Integer.toString(Resource.SUMMARY)));
		setTitle(bundle.getString(Integer.toString(Resource.SUMMARY_TITLE)));
	}

	public void enterPage() {
		String applicationName = model.getApplicationName();
		model.getConnection();
		model.getTableName();
		model.getColumnName();
		model.getFormat();
		String type = model.getType();
		String otherColumns[] = model.getColumnList();
		model.isMarkup();
		boolean highlight = model.isHighlight();
		boolean theme = model.isTheme();
		boolean gist = model.isGist();
		String pspFile = null;
		String sqlFile = null;
		String createIndexFile = (new StringBuffer()).append(applicationName).append("_createIndex.sql").toString();
		// Clears earlier entries first so that entering the page again does not list files twice.
		model.fileList.clear();
		// The index-creation script is listed only when isIndexNameNull is true; the
		// synchronization script is always listed.
		if (model.isIndexNameNull()) {
			model.addFile(createIndexFile);
		}
		String syncIndexFile = (new StringBuffer()).append(applicationName).append("_synchronizeIndex.sql").toString();
		model.addFile(syncIndexFile);
		// The type is compared case-insensitively; a type other than psp or jsp adds only the SQL
		// scripts.
		if (type.equalsIgnoreCase("psp")) {
			pspFile = (new StringBuffer()).append(applicationName).append(".psp").toString();
			model.addFile(pspFile);
			sqlFile = (new StringBuffer()).append(applicationName).append("Services").append(".sql").toString();
			model.addFile(sqlFile);
		} else if (type.equalsIgnoreCase("jsp")) {
			String searchJspFile = (new StringBuffer()).append(applicationName).append(".jsp").toString();
			model.addFile(searchJspFile);
			model.addFile("globals.jsa");
			String displayJspFile = (new StringBuffer()).append(applicationName).append("_display.jsp").toString();
			model.addFile(displayJspFile);
			if (highlight) {
				String highlightJspFile = (new StringBuffer()).append(applicationName).append("_highlight.jsp").toString();
				model.addFile(highlightJspFile);
			}
			if (theme) {
				String themeJspFile = (new StringBuffer()).append(applicationName).append("_theme.jsp").toString();
				model.addFile(themeJspFile);
			}
			if (gist) {
				String gistJspFile = (new StringBuffer()).append(applicationName).append("_gist.jsp").toString();
				model.addFile(gistJspFile);
			}
		}
		String dirURL = model.getDirName();
		String fileList[] = model.getFileList();
		String files = "";
		// Each file name is prefixed by a newline, so every one starts its own line in the
		// description.
		for (int i = 0; i < fileList.length; i++) {
			files = (new StringBuffer()).append(files).append("\n").append(fileList[i]).toString();
		}

		String columns = "";
		for (int j = 0; j < otherColumns.length; j++) {
			columns = (new StringBuffer()).append(columns).append("  ").append(otherColumns[j]).toString();
		}

		// Description order: the SUMMARY_FILE text, the file lines, the SUMMARY_TEXT text, the
		// directory, then the SUMMARY_FINISH text.
		String display = (new StringBuffer()).append(bundle.getString(Integer.toString(Resource.SUMMARY_FILE))).append(files).append(bundle.getString(Integer.toString(Resource.SUMMARY_TEXT))).append(dirURL).append(bundle.getString(Integer.toString(Resource.SUMMARY_FINISH))).toString();
		setDescription(display);
	}

	private Model model;

	private ResourceBundle bundle;
}
