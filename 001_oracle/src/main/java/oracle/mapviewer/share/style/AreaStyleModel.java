/*
 * Holds the settings of an area fill style (fill color or pattern image, border color or named
 * border line style, border width, repeat flag) and renders them as a small SVG-like XML document.
 * The setters keep two pairs mutually exclusive: a non-null border color clears the border style
 * name and vice versa, and a non-null fill color clears the pattern image and vice versa, also
 * switching areaStyleType to match. Within each pair, the last non-null value set wins.
 * getStyleDependency exposes the named border line style this style depends on.
 */
package oracle.mapviewer.share.style;

import java.awt.Color;

import oracle.mapviewer.share.XMLUtil;

/**
 * This class represents a style model of the 'AREA' type.
 */
public class AreaStyleModel extends AbstractStyleModel {

    static final long serialVersionUID = -7936230043110821340L;

    /**
     * Code indicating that this area style is a solid color fill style.
     */
    public static final int AREA_STYLE_COLOR = 1;
    
    /**
     * Code indicating that this area style is a textured fill style.
     */
    public static final int AREA_STYLE_TEXTURE = 2;
    
    /**
     * Code indicating that this area style is a gradient color
     * fill style.
     */
    public static final int AREA_STYLE_GRADIENT_COLOR = 3;
    
    /**
     * The area style type. Must be one of the following:
     * AREA_STYLE_COLOR, AREA_STYLE_TEXTURE or AREA_STYLE_GRADIENT_COLOR.
     */
    int areaStyleType = AREA_STYLE_COLOR;
    
    /**
     * Border width. This is only applicable if border color or border style
     * name is specified.
     */
    float borderWidth = 1f;
    
    /**
     * The border color.
     */
    Color borderColor = Color.gray;
    
    /**
     * The border line style name.
     */
    String borderStyleName = null;
    
    /**
     * The area fill color.
     */
    Color fillColor = new Color(128,128,128,128);
    
    /**
     * The image pattern used to fill the area.
     */
    byte[] fillPatternImage = null;
    
    /**
     * Indicates if the fill pattern image should be repeated(or tiled).
     */
    boolean repeatFillPattern = true;

    /**
     * Default ctor. 
     */
    public AreaStyleModel() {
        type = 4;
    }

    /**
     * Clones this area style model.
     * @return a cloned object
     */
    public Object clone() {
        // No field of this class is copied here, so whether fillPatternImage is shared with the
        // clone depends on the inherited clone.
        return (AreaStyleModel)super.clone();
    }

    /**
     * Returns a human-friendly String representation of this class type.
     * @return the type name string
     */
    public String getTypeName() {
        return "AREA";
    }

    /**
     * Returns the XML string representation of this area style model.
     * @return the XML string representation
     */
    public String toXMLString() {
        String line_feed = "\n";
        
        // Builds the document by string concatenation: an svg root holding one g element of class
        // area, whose style attribute carries the border and fill settings, then a fixed image
        // element.
        String goutput = "<?xml version=\"1.0\" standalone=\"yes\"?>"+line_feed + "<svg width=\"1in\" height=\"1in\">"+line_feed;
        goutput += "  <desc></desc>\n";
        goutput += "  <g class=\"area\" ";
        // A border style name takes precedence over a border color, and the fill settings are
        // appended to the same style attribute after a semicolon.
        if(borderStyleName != null || borderColor != null) {
            if(borderStyleName != null) {
                goutput += " style=\"line-style:" + XMLUtil.replaceXMLEntities(borderStyleName);
            }
            else if(borderColor != null){
                // Border width is written only with a border color, and is omitted when it equals
                // the default 1; a width of 2.5 gives ;stroke-width:2.5.
                String widthStr = ";stroke-width:"+borderWidth;
                if(borderWidth == 1) // default
                    widthStr = "";
                String opStr = "";
                int alpha = borderColor.getAlpha();
                // Opacity is written as the raw alpha value, not a fraction, so alpha 128 gives
                // ;stroke-opacity:128; a fully opaque color writes no opacity.
                if(alpha < 255)
                    opStr = ";stroke-opacity:"+borderColor.getAlpha();
                goutput += " style=\"stroke:"+StyleUtils.getHexidecimalString(borderColor) +
                    opStr + widthStr;
            }
            // With the default fields (opaque gray border, width 1, fill alpha 128), the attribute
            // becomes style="stroke:<border hex>;fill:<fill hex>;fill-opacity:128", with the hex
            // strings taken from StyleUtils.
            if(fillColor != null) {
                goutput += ";fill:"+StyleUtils.getHexidecimalString(fillColor);
                int alpha = fillColor.getAlpha();
                if(alpha < 255)
                    goutput += ";fill-opacity:"+alpha;
            }
            goutput += "\"";
        }
        else { // fill only
            // Reached only when both border fields are null; if the fill color is also null, the g
            // element gets no style attribute at all.
            if(fillColor != null) {
                goutput += " style=\"fill:"+StyleUtils.getHexidecimalString(fillColor);
                int alpha = fillColor.getAlpha();
                if(alpha < 255)
                    goutput += ";fill-opacity:"+alpha;
                goutput += "\"";
            }
        }
        goutput += " >"+line_feed;
        // The fill-pattern element is written only to turn repetition off; when it is absent, the
        // pattern repeats.
        if(!isRepeatFillPattern()) {
            goutput += " <fill-pattern repeat=\"false\"/>"+line_feed;
        }
        // The image element is always written with the same size and href, whatever the fill
        // settings.
        goutput += "    <image x=\"0\" y=\"0\" width=\"9999\" height=\"9999\" type=\"gif\" href=\"dummy.gif\"/>";
        goutput += line_feed;
        goutput += "  </g>\n</svg>";
        
        return goutput;
    }

    /**
     * Sets the area style type of this area style. Must be one of following:
     * AREA_STYLE_COLOR, AREA_STYLE_TEXTURE or AREA_STYLE_GRADIENT_COLOR.
     * @param areaStyleType the area style type
     */
    public void setAreaStyleType(int areaStyleType) {
        // Rejects any code other than the three constants and leaves the current type unchanged.
        if(areaStyleType != AREA_STYLE_COLOR && areaStyleType != AREA_STYLE_TEXTURE &&
                areaStyleType != AREA_STYLE_GRADIENT_COLOR)
            throw new IllegalArgumentException("Invalid area style sub-type code.");
        this.areaStyleType = areaStyleType;
        // Switching back to color after a pattern image cleared the fill restores the default
        // half-transparent gray; the pattern image itself is kept.
        if(this.areaStyleType == AREA_STYLE_COLOR && fillColor == null)
            fillColor = new Color(128,128,128,128);
    }

    /**
     * Returns the area style type.
     * @return the area style type
     */
    public int getAreaStyleType() {
        return areaStyleType;
    }

    /**
     * Sets the border width. This is applicable only if the border color or
     * border style name is specified.
     * @param borderWidth the border width.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    /**
     * Returns the border width.
     * @return the border width
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Sets the border color
     * @param borderColor the border color
     */
    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
        // Null clears only the color and leaves any border style name, so both can end up null,
        // and toXMLString then takes its fill-only path.
        if(borderColor != null)
            borderStyleName = null;
    }

    /**
     * Returns the border color
     * @return the border color
     */
    public Color getBorderColor() {
        return borderColor;
    }

    /**
     * Sets the border style.
     * @param borderStyleName the border style name
     */
    public void setBorderStyleName(String borderStyleName) {
        this.borderStyleName = borderStyleName;
        // With a name set, toXMLString writes line-style and no stroke, opacity or width; null
        // leaves the border color as it is.
        if(borderStyleName != null)
            borderColor = null;
    }

    /**
     * Returns the border style name.
     * @return the border style name
     */
    public String getBorderStyleName() {
        return borderStyleName;
    }

    /**
     * Sets the area fill color.
     * @param fillColor the area fill color
     */
    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
        // Null leaves the type and pattern image untouched, so a color-type style with no fill
        // color can exist until setAreaStyleType is called.
        if(fillColor != null) {
            this.areaStyleType = AREA_STYLE_COLOR;
            fillPatternImage = null;
        }
    }

    /**
     * Returns the area fill color.
     * @return the area fill color
     */
    public Color getFillColor() {
        return fillColor;
    }

    /**
     * Sets the fill pattern image.
     * @param fillPatternImage the pattern image
     */
    public void setFillPatternImage(byte[] fillPatternImage) {
        this.fillPatternImage = fillPatternImage;
        // Switching to a texture clears the fill color, so toXMLString then writes no fill or
        // fill-opacity entries.
        if(fillPatternImage != null) {
            this.areaStyleType = AREA_STYLE_TEXTURE;
            fillColor = null;
        }
    }

    /**
     * Returns the fill pattern image.
     * @return the pattern image
     */
    public byte[] getFillPatternImage() {
        return fillPatternImage;
    }

    /**
     * Indicates if the fill pattern image should be repeated or tiled.
     * @return true if the fill pattern image is repeated; false otherwise
     */
    public boolean isRepeatFillPattern() {
        return repeatFillPattern;
    }

    /**
     * Sets the flag indicating if the fill pattern image should be repeated.
     * @param repeatFillPattern the repeat flag
     */
    public void setRepeatFillPattern(boolean repeatFillPattern) {
        this.repeatFillPattern = repeatFillPattern;
    }

    /**
     * Returns the line style name of the outside border of the area style, 
     * which uses this style.
     * @return the line style name if any; otherwise null
     */
    public String[] getStyleDependency() {
        // Returns null, not an empty array, when no border style name is set, so callers must
        // check for null.
        String names[] = null;
        if(borderStyleName != null) {
            names = new String[1];
            names[0] = borderStyleName;
        }
        return names;
    }

}
