package oracle.text.wizards.textsearch;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.ide.wizard.WizardTitleLabel;

/**
 * The content of this wizard page fills the upper right-hand part of
 * a wizard with text and graphics to provide a consistent look
 * while providing summary information about the process. A title
 * label is shown above a multi-line description text.
 */
public class WizardSummaryPage {

    private JPanel content;
    private WizardTitleLabel summaryTitle;
    private MultiLineLabel summaryText;

    private ResourceBundle bundle = 
                    ResourceBundle.getBundle("oracle.text.wizards.textsearch.Resource",Locale.getDefault());

    
  
    // the wrapper of the content within this page
    private ImageWizardPage wizardPage;

    /** 
     * The gap between elements.
     */
    private static final int GAP = 2;

    /**
     * Creates a summary wizard page.
     */
    public WizardSummaryPage() {
        createComponents();
        layoutComponents();
    } //end WizardSummaryPage()

    // create the fields that will be used by this wizard page
    private final void createComponents() {

        content = new JPanel();
        summaryTitle = new WizardTitleLabel();

        summaryText = new MultiLineLabel(WordWrapper.getTextWrapper(), "");

        wizardPage = new ImageWizardPage();
        wizardPage.setInteractiveArea(content);

        summaryTitle.setText("No Title yet");
        summaryText.setText(bundle.getString(Integer.toString(Resource.SUMMARY_ERROR)));
        
    } //end createComponents()

    // add created components to this wizard page
    private final void layoutComponents() {
        content.setLayout(new BorderLayout(GAP, GAP));
        content.add(summaryTitle, BorderLayout.NORTH);
        content.add(summaryText, BorderLayout.CENTER);
    } //end layoutComponents()


    //------------------------------------------------------------------
    // OBSERVERS
    //------------------------------------------------------------------

    /**
     * Returns the ImageWizardPage used by this wizard page
     * instance.
     *
     * @return the image wizard page
     */
    public final ImageWizardPage getWizardPage() {
        return wizardPage;
    } //end getWizardPage()

    /**
     * Sets the side image of this wizard page instance.
     *
     * @param newImage the new image for this side of the wizard
     */
    public final void setImage(Image newImage) {
        wizardPage.setImage(newImage);
    } //end setImage()

    /**
     * Sets the title of this wizard page instance.
     *
     * @param newTitle the new title for this wizard
     */
    public final void setTitle(String newTitle) {
        summaryTitle.setText(newTitle);
    } //end setTitle()

    /**
     * Sets the description (explanation) text of this wizard page instance.
     *
     * @param newDescription the new description for this wizard
     */
    public final void setDescription(String newDescription) {
        summaryText.setText(newDescription);
    } //end setDescription()


    //------------------------------------------------------------------
    // OTHERS
    //------------------------------------------------------------------

    /**
     * Gets a reference to the top label on the page.
     *
     * @return The top instructional or description label for this page.
     */
    public JLabel getTopLabel() {
        return summaryTitle;
    } //end getTopLabel()


} //class WizardSummaryPage
// EOF
