/*
 * Layer UI that, while locked, paints the wrapped view and then draws a centered, word-wrapped
 * message over it, with an offset copy in the background color under each line. The text, its
 * visibility, its color and its font are plain properties read on every paint.
 */
package oracle.dbtools.raptor.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;

public class TextLockableUI extends LockableUI {
	private static final long serialVersionUID = 1L;
	/**
	 * Never null, since setText rejects null, so paintLayer can split it without a check.
	 */
	private String text = "";
	private boolean displayText = true;
	private Color foreground = UIManager.getColor("TextArea.inactiveForeground");
	/**
	 * Defaults to REGULAR_FONT; LARGE_FONT is the larger bold alternative built from the same
	 * label font.
	 */
	private Font font = REGULAR_FONT;
	
	public static final Font REGULAR_FONT = UIManager.getFont("Label.font").deriveFont(Font.BOLD, 12);
	public static final Font LARGE_FONT = UIManager.getFont("Label.font").deriveFont(Font.BOLD, 16);

	public TextLockableUI() {
    }
    
    public TextLockableUI(String text) {
        setText(text);
    }
	
	public final void setText(String text) {
		if (text == null) {
			throw new IllegalArgumentException("Text cannot be null");
		}
        this.text = text;
    }
    
    public final String getText() {
        return text;
    }
    
    public final void setTextVisible(boolean displayText) {
        this.displayText = displayText;
    }
    
    public final boolean isTextVisible() {
        return displayText;
    }
    
    public final void setForeground(Color foreground) {
        this.foreground = foreground;
    }
    
    public final Color getForeground() {
        return foreground;
    }
	
	/** {@inheritDoc} */
	@Override
	protected void paintLayer(Graphics2D g2, JXLayer<? extends JComponent> l) {
		// Nothing is drawn while unlocked. The view is made visible only for the length of this
		// paint and is hidden again at the end.
		if (this.isLocked()) {
			((JComponent)l.getView()).setVisible(true);
			l.paint(g2);

			if (displayText) {
				//add antialiasing to be able to make better screens
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				// Each newline starts a new paragraph, and every paragraph is broken into
				// TextLayouts no wider than 80% of the layer, for example 400 pixels on a
				// 500-pixel-wide layer.
				String[] lines = text.split("\\n");
				List<TextLayout> layouts = new ArrayList<TextLayout>();
				
				float wrappingWidth = Double.valueOf(l.getWidth() * 0.8).floatValue();

				for (String line : lines) {
					/**
					 * SHORT NOTE : if the line is empty i replace it with a space so that empty lines
					 * still produce vertical spacing between text lines.
					 */
					if (line.isEmpty()) {
						line = " ";
					}
					AttributedString string = new AttributedString(line, font.getAttributes());
					LineBreakMeasurer lbMeasurer = new LineBreakMeasurer(string.getIterator(), g2.getFontRenderContext());
					TextLayout textLayout = lbMeasurer.nextLayout(wrappingWidth);
					while (textLayout != null) { 
						layouts.add(textLayout);
						textLayout = lbMeasurer.nextLayout(wrappingWidth);
					}
				}
				
				int h = 0;
				for (TextLayout layout : layouts) {
					h += layout.getBounds().getHeight();
				}

				int interlineGap = layouts.isEmpty() ? 0 : (h / layouts.size()) / 2; // half of the average line height
				h += interlineGap * (layouts.size() - 1);
				int y = (l.getHeight() / 3) - (h / 2); // block is centered at ~ 1/3 height
				for (TextLayout layout : layouts) {
					y += layout.getAscent();
					// Each line is centered horizontally on its own advance width.
					int x = (int)(l.getWidth()/2 - layout.getAdvance() / 2);

					g2.setColor(UIManager.getColor("TextArea.background"));
					// Drawn first at a 0.75-pixel offset in the text area background color, so the
					// foreground text sits on a slightly shifted outline.
					layout.draw(g2, x + 0.75f, y + 0.75f);

					g2.setColor(foreground);
					layout.draw(g2, x, y);
					y += interlineGap;
				}
			}

			((JComponent)l.getView()).setVisible(false);
		}
	}
    
    public final void setFont(Font font) {
        this.font = font;
    }
    
    public final Font getFont() {
        return font;
    }
}
