/*
 * Lays out properties as a two-column name/value grid at the top and a single column of free-form
 * rows at the bottom. addComp appends a name label and a component to the north panel, then reruns
 * SpringUtilities.makeCompactGrid with the new row count. addSingleComp adds a row to the south
 * GridLayout. removeAll clears both halves and resets the row counter, which must equal the number
 * of pairs in the north panel for the grid call to work. A Control+Alt click toggles coloured
 * outline borders on the nested panels.
 */
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

public class PropertyPanel extends JPanel {
    private JPanel _northPanel;
    /**
     * Number of label/component pairs in _northPanel, used as the row count for makeCompactGrid.
     */
    private int _northRows = 0;
    private JPanel _southPanel;

    public PropertyPanel() {
        super();
        init();
        // Adds the listener that toggles outline borders on Control+Alt clicks on this panel.
        this.addMouseListener(new DebugMouseListener(this));            
    }
    
    public void addSingleComp(String value) {        
        JLabel label = new JLabel();
        // The "<html>" prefix makes the label render markup contained in value. A null value gives
        // an empty label.
        label.setText((value == null ? "" : "<html>" + value.toString()));
        label.setSize(200, label.getSize().height + 10);
        this._southPanel.add(label);        
    }
    
    public void addSingleComp(JComponent comp) { 
        this._southPanel.add(comp);        
    }
    
    public void addValueAsLabel(String name, Object value) {        
        JLabel label = new JLabel();
        label.setText((value == null ? "" : value.toString()));

        label.setSize(200, label.getSize().height);
        this.addComp(name, label);        
    }
    
    public void addItem(String name, Object value) {
        this.addValueAsLabel(name, value);
    }

    public void addComp(String label, JComponent comp) {        
        JLabel l = new JLabel(label);
        l.setSize(l.getPreferredSize());
        this._northPanel.add(l);
        this._northPanel.add(comp);
        this._northRows++;
        // Recomputes the whole spring grid after every addition, with 2 columns, no initial offset
        // and 6-pixel gaps. For example, after three addComp calls it lays out 3 rows of name and
        // value.
        SpringUtilities.makeCompactGrid(this._northPanel, this._northRows, 2, 0, 0, 6, 6);        
    }

    private void init() {
        this._northPanel = new JPanel();
        this._southPanel = new JPanel();
        this._northPanel.setLayout(new SpringLayout());
        this._southPanel.setLayout(new GridLayout(0,1));
        this.setLayout(new BorderLayout());
        this.add(this._northPanel, BorderLayout.NORTH);
        this.add(this._southPanel, BorderLayout.SOUTH);
    }

    /**
     * Can be called by the superclass constructor before init has created the sub-panels, hence
     * the null checks.
     */
    public void setBackground(Color color) {
        super.setBackground(color);
        if (this._northPanel != null) {
            this._northPanel.setBackground(color);
        }
        if (this._southPanel != null) {
            this._southPanel.setBackground(color);
        }
    }
    
    /**
     * Empties both halves while keeping the two sub-panels inside this panel, and restarts the row
     * count for the next addComp.
     */
    public void removeAll() {
        this._northPanel.removeAll();
        this._northRows = 0;
        this._southPanel.removeAll();
    }
    
    
    /**
     * A panel without a border gets a line border, and its non-panel children get the same colour.
     * Nested panels are processed recursively with the next colour from the array.
     */
    private class DebugMouseListener implements  MouseListener {
        private JPanel _panel = null;
        private Color[] colors = {Color.RED, Color.BLACK, Color.BLUE, Color.ORANGE, Color.YELLOW};
        private int colorIdx = 0;
        
        public DebugMouseListener(JPanel panel) {
            this._panel = panel;
        }
        
        public void mouseClicked(MouseEvent e) {
            if (e.isControlDown() && e.isAltDown()) {
               // Each toggle starts the colour cycle again at red.
               this.colorIdx = 0;
               this.processPanel(this._panel, this.colors[this.colorIdx]);     
               
            }

        }

        public void processPanel(JPanel panel, Color color) {
            int cnt = panel.getComponentCount();
            if (panel.getBorder() == null) {
                panel.setBorder(BorderFactory.createLineBorder(color)); 
                colorIdx++;
                for (int i = 0; i<cnt; i++) {
                    if (panel.getComponent(i) instanceof JPanel) {
                        this.processPanel((JPanel)panel.getComponent(i), this.colors[colorIdx++ % this.colors.length]);
                    }
                    else if (panel.getComponent(i) instanceof JComponent) {
                        ((JComponent)panel.getComponent(i)).setBorder(BorderFactory.createLineBorder(color));
                    }
                }
            } else {
                // A panel that already has a border counts as "on": its border and its non-panel
                // children's borders are cleared. Nested panels are toggled according to their own
                // border state.
                panel.setBorder(null);
                for (int i = 0; i<cnt; i++) {
                    if (panel.getComponent(i) instanceof JPanel) {
                        this.processPanel((JPanel)panel.getComponent(i), this.colors[colorIdx++ % this.colors.length]);
                        
                    }
                    else if (panel.getComponent(i) instanceof JComponent) {
                        ((JComponent)panel.getComponent(i)).setBorder(null);
                    }
                }
            }
            
        }
        
        public void mousePressed(MouseEvent e) {
            
        }
        public void mouseReleased(MouseEvent e) {            
        }

        public void mouseEntered(MouseEvent e) {
            
        }

        public void mouseExited(MouseEvent e) {
            
        }

        
    }

}
