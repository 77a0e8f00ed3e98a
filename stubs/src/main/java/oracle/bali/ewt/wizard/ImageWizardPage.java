/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.ImageWizardPage: a wizard page
 * with an image at its left.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A wizard page with a side image. */
public class ImageWizardPage extends WizardPage {
  private final JLabel imageLabel = new JLabel();
  private Image image;

  public ImageWizardPage() {
    this(null, null, null);
  }

  public ImageWizardPage(Component interactiveArea, Image image, String title) {
    super(interactiveArea, title);
    ((JPanel) getContent()).add(imageLabel, BorderLayout.WEST);
    setImage(image);
  }

  public void setImage(Image image) {
    this.image = image;
    imageLabel.setIcon(image == null ? null : new ImageIcon(image));
  }

  public Image getImage() {
    return image;
  }
}
