/*
 * Catalogues the CJK fonts that the PDF export can use from the external Asian font jar. Each
 * font's internal name is paired with the Unicode CMap for its script and a localized display name
 * read from FormatterResources. Lookups walk the ASIAN_FONTS constants in declaration order,
 * translate between internal name, display name and CMap, and return null or false when nothing
 * matches. Styled names are built by appending a suffix to the internal name, and two helpers
 * assemble user messages for when the jar is missing or must be copied.
 */
package oracle.dbtools.raptor.format;

import java.util.ArrayList;

import oracle.javatools.util.PlatformUtils;

public class ReportAsianFonts {
    /**
     * Two spellings of the jar name; isVendorAsianJar accepts either one anywhere in a file name
     * or path.
     */
    public static final String[] VENDOR_ASIAN_JAR_FILE = {"itext-asian.jar", "iTextAsian.jar"};
    public static final String VENDOR_CJK_PROPERTIES = "/com/itextpdf/text/pdf/fonts/cjkfonts.properties";
    
    /**
     * Suffixes appended to a CJK font name to request a style, so "STSong-Light" with BOLD becomes
     * "STSong-Light,Bold".
     */
    public static final String BOLD = ",Bold";
    public static final String ITALIC = ",Italic";
    public static final String BOLDITALIC = ",BoldItalic";
    
    public static final String STSONG_LIGHT_FONT = "STSong-Light";
    public static final String STSONGSTD_LIGHT_FONT = "STSongStd-Light";
    public static final String MHEI_MEDIUM_FONT = "MHei-Medium";
    public static final String MSUNG_LIGHT_FONT = "MSung-Light";
    public static final String MSUNGSTD_LIGHT_FONT = "MSungStd-Light";
    public static final String HEISEIMIN_W3_FONT = "HeiseiMin-W3";
    public static final String HEISEIKAKUGO_W5_FONT = "HeiseiKakuGo-W5";
    public static final String KOZMINPRO_REGULAR_FONT = "KozMinPro-Regular";
    public static final String HYGOTHIC_MEDIUM_FONT = "HYGoThic-Medium";
    public static final String HYSMYEONGJOSTD_FONT = "HYSMyeongJoStd";
    public static final String HYSMYEONGJO_MEDIUM_FONT = "HYSMyeongJo-Medium";
    
    /**
     * CMap names for UCS-2 encoded text, one per script. The -H ending marks horizontal writing
     * mode in CMap naming, which is why the enum stores these as a font direction.
     */
    public static final String CHINESE_SIMPLIFIED_H_CMAP = "UniGB-UCS2-H"; 
    public static final String CHINESE_TRADITIONAL_H_CMAP = "UniCNS-UCS2-H"; 
    public static final String JAPANESE_H_CMAP = "UniJIS-UCS2-H"; 
    public static final String KOREAN_H_CMAP = "UniKS-UCS2-H"; 
   
    /**
     * Display names are fetched from FormatterResources once, when the enum class is initialized.
     */
    public enum ASIAN_FONTS {
        FONT_STSONG_LIGHT (STSONG_LIGHT_FONT, CHINESE_SIMPLIFIED_H_CMAP,FormatterResources.getString("STSONG_LIGHT_FONT")), 
        FONT_STSONGSTD_LIGHT (STSONGSTD_LIGHT_FONT, CHINESE_SIMPLIFIED_H_CMAP, FormatterResources.getString("STSONGSTD_LIGHT_FONT")), 
        FONT_MHEI_MEDIUM (MHEI_MEDIUM_FONT, CHINESE_TRADITIONAL_H_CMAP, FormatterResources.getString("MHEI_MEDIUM_FONT")), 
        FONT_MSUNG_LIGHT (MSUNG_LIGHT_FONT, CHINESE_TRADITIONAL_H_CMAP, FormatterResources.getString("MSUNG_LIGHT_FONT")), 
        FONT_MSUNGSTD_LIGHT (MSUNGSTD_LIGHT_FONT, CHINESE_TRADITIONAL_H_CMAP, FormatterResources.getString("MSUNGSTD_LIGHT_FONT")), 
        FONT_HEISEIMIN_W3 (HEISEIMIN_W3_FONT, JAPANESE_H_CMAP, FormatterResources.getString("HEISEIMIN_W3_FONT")), 
        FONT_HEISEIKAKUGO_W5 (HEISEIKAKUGO_W5_FONT, JAPANESE_H_CMAP, FormatterResources.getString("HEISEIKAKUGO_W5_FONT")), 
        FONT_KOZMINPRO_REGULAR (KOZMINPRO_REGULAR_FONT, JAPANESE_H_CMAP, FormatterResources.getString("KOZMINPRO_REGULAR_FONT")), 
        FONT_HYGOTHIC_MEDIUM (HYGOTHIC_MEDIUM_FONT, KOREAN_H_CMAP, FormatterResources.getString("HYGOTHIC_MEDIUM_FONT")),
        FONT_HYSMYEONGJO_MEDIUM (HYSMYEONGJO_MEDIUM_FONT, KOREAN_H_CMAP, FormatterResources.getString("HYSMYEONGJO_MEDIUM_FONT")), 
        FONT_HYSMYEONGJOSTD (HYSMYEONGJOSTD_FONT, KOREAN_H_CMAP, FormatterResources.getString("HYSMYEONGJOSTD_FONT"));
        

        private String font;
        private String fontNLSName;
        private String fontDirection;
        /**
         * The arguments arrive as font, CMap, display name, an order that differs from the field
         * declarations above.
         */
        ASIAN_FONTS(String font, String fontDirection, String fontNLSName) {
            this.font = font;
            this.fontDirection = fontDirection;
            this.fontNLSName = fontNLSName;
        }

        public String getFont() {
            return font;
        }
        public String getFontDirection() {
            return fontDirection;
        }
        public String getNLSName() {
            return fontNLSName;
        }
     }

    /**
     * Returns the display names, not the internal names, in declaration order; getAsianFont maps a
     * chosen display name back to its font.
     */
    public static String[] getVendorAsianFonts() {
        ArrayList<String> asianFonts = new ArrayList<String>();
        for(ASIAN_FONTS f:ASIAN_FONTS.values()) {
            asianFonts.add(f.getNLSName());
        }
        String[] fontList = new String[asianFonts.size()];
        asianFonts.toArray(fontList);
        return fontList;
    }
    /**
     * Matches the internal name exactly and case-sensitively, so a display name or null gives
     * false.
     */
    public static boolean isVendorAsianFont(String fontName) {
        for(ASIAN_FONTS f:ASIAN_FONTS.values()) {
            if(f.getFont().equals(fontName)) {
              return true;
            }
        }
        return false;
    }
    /**
     * Uses a substring test, so a path such as "lib/itext-asian.jar" matches; null gives false.
     */
    public static boolean isVendorAsianJar(String filename) {
        if (filename != null) {
           for(int i=0;i < VENDOR_ASIAN_JAR_FILE.length;i++) {
              if (filename.contains(VENDOR_ASIAN_JAR_FILE[i])) {
                  return true;
              }
           }
        }
        return false;
    }
    public static String getAsianFontNLS(String fontName) {
        for(ASIAN_FONTS f:ASIAN_FONTS.values()) {
            if(f.getFont().equals(fontName)) {
              return f.getNLSName();
            }
        }
        return null;
    }
    /**
     * Reverse of getAsianFontNLS: if two entries shared a display name, the first one declared
     * would win.
     */
    public static String getAsianFont(String nlsFontName) {
        for(ASIAN_FONTS f:ASIAN_FONTS.values()) {
            if(f.getNLSName().equals(nlsFontName)) {
              return f.getFont();
            }
        }
        return null;
    }
    /**
     * Returns the CMap for an internal font name, for example UniJIS-UCS2-H for HeiseiMin-W3, or
     * null for any font not in the catalogue.
     */
    public static String getFontDirection(String fontName) {
        for(ASIAN_FONTS f:ASIAN_FONTS.values()) {
            if(f.getFont().equals(fontName)) {
              return f.getFontDirection();
            }
        }
        return null;
    }
    

    /**
     * style must not be null, because switching on a null enum throws NullPointerException. Any
     * style other than the three listed returns fontName unchanged.
     */
    public static String getAsianFontStyle(String fontName, ReportFormatOptions.FONT_STYLE style) {
        String fontNameStyle;
        switch (style) {
        case BOLD:
            fontNameStyle = fontName.concat(BOLD);
            break;
        case ITALIC:
            fontNameStyle = fontName.concat(ITALIC);
            break;
        case BOLDITALIC:
            fontNameStyle = fontName.concat(BOLDITALIC);
            break;
        default:
            fontNameStyle = fontName;
        }
        return fontNameStyle;
    }
    

    /**
     * Picks the PATCH_DIR2 resource on Windows and PATCH_DIR1 elsewhere, fills that directory and
     * filename into CJK_INFO, and appends the CJK_CREATE_PATCH text on a new line.
     */
    public static String asianJarCopyMessage(String filename) {
        String dir = (PlatformUtils.isWindows())?FormatterResources.getString("PATCH_DIR2"):FormatterResources.getString("PATCH_DIR1");
        String msg = FormatterResources.format("CJK_INFO", filename,dir)+ "\n"+
                FormatterResources.getString("CJK_CREATE_PATCH");
        return msg;
    }
    
    /**
     * Prefixes a FILE_NOT_FOUND line naming the jar resource and the same platform directory, so
     * the directory appears in both parts of the message.
     */
    public static String asianJarRequiredMessage(String filename) {
        String dir = (PlatformUtils.isWindows())?FormatterResources.getString("PATCH_DIR2"):FormatterResources.getString("PATCH_DIR1");
        String fileNotFound = FormatterResources.format("FILE_NOT_FOUND", FormatterResources.getString("ASIAN_JAR"), dir);
        return fileNotFound.concat("\n").concat(asianJarCopyMessage(filename));
    }
}
