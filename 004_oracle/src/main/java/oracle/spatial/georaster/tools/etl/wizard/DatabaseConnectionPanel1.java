/*
 * First page of the loading and export wizard: the database connection (host, port, database,
 * user, password). Leaving the page opens the connection through the loader application and keeps
 * the entered values (but the password) in its saved properties.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;

/**
 * Connection page.
 */
public class DatabaseConnectionPanel1 extends JPanel implements WizardValidateListener {
  private BatchLoaderApp application;
  /**
   * Host, port and database start with the loader's defaults; user and password start empty.
   */
  public JTextField hostNameField = new JTextField(BatchLoaderApp.DEFAULT_LOCALHOST, 20);
  public JTextField portNumberField = new JTextField(BatchLoaderApp.DEFAULT_PORTNUMBER, 20);
  public JTextField databaseNameField = new JTextField(BatchLoaderApp.DEFAULT_DATABASE, 20);
  public JTextField userNameField = new JTextField(20);
  public JPasswordField passwordField = new JPasswordField(20);

  public DatabaseConnectionPanel1(BatchLoaderApp application) {
    this.application = application;
    setLayout(new GridBagLayout());
    // labels and fields are parallel arrays of equal length. The password field fits in the
    // JTextField array because JPasswordField extends JTextField. Entry i becomes grid row i, with
    // the label in column 0 and the stretching field in column 1.
    String[] labels = {Messages.HOST_NAME, Messages.PORT_NUMBER, Messages.DATABASE_NAME, Messages.USER_NAME,
                       Messages.PASSWORD};
    JTextField[] fields = {hostNameField, portNumberField, databaseNameField, userNameField, passwordField};
    for (int i = 0; i < fields.length; i++) {
      add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    }
  }

  /** Connects before the wizard moves on; stays on the page when a value is missing or the connection fails. */
  public void wizardValidatePage(WizardEvent event) {
    // Other wizard events reaching this listener are ignored; only page validation is checked.
    if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
      return;
    String host = hostNameField.getText().trim(), port = portNumberField.getText().trim();
    String database = databaseNameField.getText().trim(), user = userNameField.getText().trim();
    // The password is not trimmed, unlike the other values, and an empty password is not rejected
    // here.
    String password = new String(passwordField.getPassword());
    // Values are trimmed first, so a field of only spaces counts as missing.
    if (host.isEmpty() || port.isEmpty() || database.isEmpty() || user.isEmpty()) {
      JOptionPane.showMessageDialog(this, Messages.MISSING_VALUES + " " + Messages.HOST_NAME + ", "
          + Messages.PORT_NUMBER + ", " + Messages.DATABASE_NAME + ", " + Messages.USER_NAME, Messages.ERROR,
          JOptionPane.ERROR_MESSAGE);
      // Cancelling the event keeps the wizard on this page.
      event.cancel();
      return;
    }
    // The connection is opened only after every required value is present. A false return keeps
    // the user on this page.
    if (!application.setGeorConnection(host, port, database, user, password)) {
      JOptionPane.showMessageDialog(this, Messages.CANNOT_CONNECT, Messages.ERROR, JOptionPane.ERROR_MESSAGE);
      event.cancel();
      return;
    }
    // Properties are stored only after a successful connection, and the password is never put into
    // them.
    application.properties.setProperty(BatchLoaderApp.HOST_NAME, host);
    application.properties.setProperty(BatchLoaderApp.PORT_NUMBER, port);
    application.properties.setProperty(BatchLoaderApp.DATABASE_NAME, database);
    application.properties.setProperty(BatchLoaderApp.USER_NAME, user);
  }
}
