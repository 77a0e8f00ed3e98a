/*
 * Metadata tab of the raster viewer: the raster's metadata document as indented text, or a table
 * of name and value rows.
 */
package oracle.spatial.georaster.tools;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * The viewer's metadata pane.
 */
public class GeoMetaDataPanel extends JPanel {
  private JTextArea m_text = new JTextArea();
  private JScrollPane m_scroll = new JScrollPane(m_text);

  public GeoMetaDataPanel() {
    super(new BorderLayout());
    m_text.setEditable(false);
    m_text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    add(m_scroll, BorderLayout.CENTER);
  }

  /** Shows the metadata text. */
  public void setMetaData(String metadata) {
    m_scroll.setViewportView(m_text);
    m_text.setText(metadata == null ? "" : metadata);
    m_text.setCaretPosition(0);
  }

  /** Shows name and value rows; null clears the pane. */
  public void setMetaData(Object[][] rows) {
    if (rows == null) {
      setMetaData((String) null);
      return;
    }
    m_scroll.setViewportView(new JTable(rows, new Object[] {"Name", "Value"}));
  }

  /** The text shown. */
  public String getText() {
    return m_text.getText();
  }
}
