/*
 * Decides which IDE font families the PDF export can offer. It registers font directories with
 * iText's FontFactory, then keeps the families that FontFactory knows or that are Java logical
 * fonts. The list, and the path it was built for, are cached in static fields shared by all
 * callers. getDefaultFontName builds the list first when needed, then picks a platform-preferred
 * font.
 */
package oracle.dbtools.raptor.format;

import com.itextpdf.text.FontFactory;

import java.util.ArrayList;

import oracle.ide.ceditor.options.FontManager;
import oracle.javatools.util.PlatformUtils;

public class ReportFonts {
	private static String[] _fontList = null;
	private static String _fontPath = null;
	
	public static boolean isFontAvailable(String fontName) {
		if (FontFactory.isRegistered(fontName)) {
        	return true;
        }
		if (isDefaultJavaLogicalFont(fontName)) {
        	return true;
        }
        return false;
	}
	/**
	 * The five Java logical font names count as available without any registration.
	 */
	public static boolean isDefaultJavaLogicalFont(String fontName) {
		if (fontName.equals("Serif") || fontName.equals("SansSerif") || fontName.equals("Monospaced") ||
	    fontName.equals("Dialog") || fontName.equals("DialogInput")) {
	       return true;
	    }
		return false;
	}
	public static void registerFonts(String currentFontPath) {
		getAllFonts(currentFontPath);
	}
	public static String[] getAllFonts(String currentFontPath) {
		
    	// Rebuilds when nothing is cached yet or when currentFontPath differs from the cached path
    	// by reference; otherwise it returns the cached array as is.
    	if (_fontList == null || _fontPath != currentFontPath) {
    		initFontDirectories(currentFontPath);
	        String[] allFontFamilies = FontManager.getInstance().getAllFontFamilies();
	        ArrayList<String> fonts = new ArrayList<String>();
	       	for(String f : allFontFamilies) {
	        	if (ReportFonts.isFontAvailable(f)) {
	    			fonts.add(f);
	    		}
	    	}
	       	_fontPath = currentFontPath;
	       	_fontList = new String[fonts.size()];
	    	fonts.toArray(_fontList);
    	}
    	return(_fontList);
    }

    private static void initFontDirectories(String fontPaths) {
    	// System font directories are always registered first and the user's paths are added on
    	// top, with subdirectories scanned only on Linux.
    	FontFactory.registerDirectories();

    	if ((fontPaths != null) && (!fontPaths.isEmpty())) {
            ArrayList<String> directories = PDFFormatOptions.getFontDirectories(fontPaths);
            for(String directory:directories) {
               FontFactory.registerDirectory(directory,PlatformUtils.isLinux());
            }
    	}
    }

	public static String getDefaultFontName() {
		return(getDefaultFontName(null));
	}
	public static String getDefaultFontName(String fontLocation) {
	
		String defaultFont = null;
		
		if (_fontList == null) {
			getAllFonts(fontLocation);
			if (_fontList == null) {
			}
		}
		if ( PlatformUtils.isWindows() ) {
       		if (ReportFonts.isFontAvailable("Times New Roman")) {
       			defaultFont = "Times New Roman";
       		}
		}
		else if ( PlatformUtils.isLinux() ) {
       		if (ReportFonts.isFontAvailable("Courier")) {
       			defaultFont = "Courier";
       		}	 
		}
		else if ( PlatformUtils.isMac() ) {
       		if (ReportFonts.isFontAvailable("Times New Roman")) {
    			defaultFont = "Times New Roman";
    		}
		}
		// When no preferred font is available, the first cached family is used, and "Times New
		// Roman" is returned as a last resort even if it is not registered.
		if (defaultFont == null) {  
			if (_fontList != null && _fontList.length != 0) {
				defaultFont = _fontList[0];
			} else {
				defaultFont = "Times New Roman";
			}
		}
		return (defaultFont);
	}
}
