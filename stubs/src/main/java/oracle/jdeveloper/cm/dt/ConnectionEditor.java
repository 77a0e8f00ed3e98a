/*
 * Stand-in for the IDE host's connection editor dialog: asks for a connection's name, URL, user,
 * password and driver, and saves it with the connection manager.
 */
package oracle.jdeveloper.cm.dt;

import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

/** Creates (mode 1) or edits (mode 2) a named connection. */
public class ConnectionEditor {
  private ConnectionDescriptor descriptor;

  public void runConnectionEditor(String name, int mode) {
    ConnectionDescriptor old = null;
    try {
      old = mode == 2 ? ConnectionManager.getInstance().getConnectionDescriptor(name) : null;
    } catch (Exception e) {
    }
    JTextField nameField = new JTextField(old != null ? old.getConnectionName() : "");
    JTextField urlField = new JTextField(old != null ? old.getProperty("url") : "jdbc:oracle:thin:@localhost:1521:XE");
    JTextField userField = new JTextField(old != null ? old.getUsername() : "");
    JPasswordField passwordField = new JPasswordField(old != null ? old.getPassword() : "");
    JTextField driverField = new JTextField(old != null ? old.getProperty("JdbcDriver") : "oracle.jdbc.driver.OracleDriver");
    JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
    form.add(new JLabel("Name")); form.add(nameField);
    form.add(new JLabel("URL")); form.add(urlField);
    form.add(new JLabel("User")); form.add(userField);
    form.add(new JLabel("Password")); form.add(passwordField);
    form.add(new JLabel("Driver")); form.add(driverField);
    if (JOptionPane.showConfirmDialog(null, form, "Connection", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION
        || nameField.getText().trim().length() == 0)
      return;
    Properties p = new Properties();
    p.setProperty("url", urlField.getText());
    p.setProperty("user", userField.getText());
    p.setProperty("password", new String(passwordField.getPassword()));
    p.setProperty("JdbcDriver", driverField.getText());
    try {
      ConnectionManager.save(nameField.getText().trim(), p);
      descriptor = ConnectionManager.getInstance().getConnectionDescriptor(nameField.getText().trim());
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, e.toString());
    }
  }

  public ConnectionDescriptor getConnectionDescriptor() {
    return descriptor;
  }
}
