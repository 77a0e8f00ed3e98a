/*
 * Holds the settings for PDF report export on top of what ReportFormatOptions carries: document
 * properties, target PDF version, compression, handling of BLOB values, security passwords and
 * permission flags, encryption level and font options. Most members are plain getters and setters
 * over private fields, and the field initializers are the defaults a new instance starts with. The
 * only logic turns a font path string into a list of directory paths. getFontDirectories parses
 * the stored or given string and falls back to getDefaultFontLocations, which picks directories by
 * operating system and keeps only those that exist. ReportFonts calls the static
 * getFontDirectories when it registers fonts.
 */
package oracle.dbtools.raptor.format;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.util.PlatformUtils;

public class PDFFormatOptions extends ReportFormatOptions {
    public static enum PDF_COMPATIBILITY {
                VERSION_1_5,
                VERSION_1_6,
                VERSION_1_7
    }
    public static enum COMPRESSION_LEVEL {
                NONE,
                CONTENT,
                ENTIRE_FILE
    }
    public static enum BLOB_ACTION {
                EMBED,
                LINK,
                NONE
    }
    public static enum ENCRYPTION_LEVEL {
                ENTIRE_CONTENT,
                EXCLUDE_METADATA
    }

    /**
     * Two directories are joined into one string by the platform path separator, so both are
     * offered as font locations on Linux.
     */
    public static final String DEFAULT_FONT_DIRECTORY_LINUX= "/usr/share/X11/fonts" + File.pathSeparator + "/usr/share/fonts";
    public static final String DEFAULT_FONT_DIRECTORY_WINDOWS= "/windows/fonts";
    public static final String DEFAULT_FONT_DIRECTORY_WINNT= "/winnt/fonts";
    public static final String DEFAULT_FONT_DIRECTORY_MAC= "/Library/Fonts" + File.pathSeparator + "/System/Library/Fonts";
    /**
     * PDF's default unit is the point, at 72 to the inch, so 3 inches is 3 × 72 = 216.
     */
    public static final int MAX_HEADER_FOOTER_HEIGHT = 216; // 3 inches
    
    /*
     * Document Properties
     */
    private String _author = null;
    private String _keywords = null;
    private String _subject = null;
    private String _title = null;
    /*
     * PDF Options
     */
    private PDF_COMPATIBILITY _supportedVersion = PDF_COMPATIBILITY.VERSION_1_7;
    /**
     * A new instance targets PDF 1.7 (set just above), compresses content only and takes no BLOB
     * action.
     */
    private COMPRESSION_LEVEL _compressionLevel = COMPRESSION_LEVEL.CONTENT;
    private BLOB_ACTION _blobAction = BLOB_ACTION.NONE;
    /*
     * Security
     */
    private String _openPassword = null;
    private String _permissionPassword = null;
    /**
     * Security starts off. Of the permission flags, printing and copying start true, while
     * updating and copying for accessible devices start false.
     */
    private boolean _securityAllowed = false;
    private boolean _openPasswordRequired = false;
    private boolean _permissionsAllowed = false;
    private boolean _printingAllowed = true;
    private boolean _copyingAllowed = true;
    private boolean _updatingAllowed = false;
    private boolean _accessibleDevicesCopyingAllowed = false;
    /* 
     * Font
     */
    private String _fontLocations = null;
    private String _externalLibrary = null;
    private ENCRYPTION_LEVEL _encryptionLevel = ENCRYPTION_LEVEL.ENTIRE_CONTENT;
    private boolean _embedFonts = false;
    
    public PDFFormatOptions() {
        super();
    }
    
    public void setAuthor(String author) {
        this._author = author;
    }
    public String getAuthor() {
        return this._author;
    }
    public void setKeywords(String keywords) {
        this._keywords = keywords;
    }    
    public String getKeywords() {
        return this._keywords;
    }
    public void setSubject(String subject) {
        this._subject = subject;
    }    
    public String getSubject() {
        return this._subject;
    }
    public void setTitle(String title) {
        this._title = title;
    }    
    public String getTitle() {
        return this._title;
    }

    public void setSupportedVersion(PDF_COMPATIBILITY version) {
        this._supportedVersion = version;
    }    
    public PDF_COMPATIBILITY getSupportedVersion() {
        return this._supportedVersion;
    }
    
    public void setCompressionLevel(COMPRESSION_LEVEL compressionLevel) {
        this._compressionLevel = compressionLevel;
    }    
    public COMPRESSION_LEVEL getCompressionLevel() {
        return this._compressionLevel;
    }    
    
    public void setBlobAction(BLOB_ACTION blobAction) {
        this._blobAction = blobAction;
    }    
    public BLOB_ACTION getBlobAction() {
        return this._blobAction;
    }    
    
    public void setOpenPassword(String pwd) {
        this._openPassword = pwd;
    }    
    public String getOpenPassword() {
        return this._openPassword;
    }

    public void setPermissionPassword(String pwd) {
        this._permissionPassword = pwd;
    }    
    public String getPermissionPassword() {
        return this._permissionPassword;
    }
    
    public void setSecurityAllowed(boolean allowed) {
        this._securityAllowed = allowed;
    }
    public boolean isSecurityAllowed() {
        return this._securityAllowed;
    }
    
    public void setOpenPasswordRequired(boolean isRequired) {
        this._openPasswordRequired = isRequired;
    }
    public boolean isOpenPasswordRequired() {
        return this._openPasswordRequired;
    }
    
    public void setPermissionsAllowed(boolean allowed) {
        this._permissionsAllowed = allowed;
    }
    public boolean isPermissionsAllowed() {
        return this._permissionsAllowed;
    }
    
    public void setPrintingAllowed(boolean allowed) {
        this._printingAllowed = allowed;
    }
    public boolean isPrintingAllowed() {
        return this._printingAllowed;
    }
    
    public void setCopyingAllowed(boolean allowed) {
        this._copyingAllowed = allowed;
    }
    public boolean isCopyingAllowed() {
        return this._copyingAllowed;
    }
    
    public void setUpdatingAllowed(boolean allowed) {
        this._updatingAllowed = allowed;
    }
    public boolean isUpdatingAllowed() {
        return this._updatingAllowed;
    }
    
    public void setAccessibleDevicesCopyingAllowed(boolean allowed) {
        this._accessibleDevicesCopyingAllowed = allowed;
    }
    public boolean isAccessibleDevicesCopyingAllowed() {
        return this._accessibleDevicesCopyingAllowed;
    }
    
    public void setEncryptionLevel(ENCRYPTION_LEVEL encryptionLevel) {
        this._encryptionLevel = encryptionLevel;
    }    
    public ENCRYPTION_LEVEL getEncryptionLevel() {
        return this._encryptionLevel;
    }

    /**
     * Stores the raw path-list string that getFontDirectories parses; null or empty makes that
     * method fall back to the operating-system defaults.
     */
    public void setFontLocations(String fontLocations) {
        this._fontLocations = fontLocations;
    }    
    public String getFontLocations() {
        return this._fontLocations;
    }
    
	/**
	 * Returns the existing font directories for the current operating system as path strings, or
	 * an empty list on any other system. Windows NT is tested before plain Windows, so its
	 * directory wins whenever both tests would pass.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<String> getDefaultFontLocations() {
	    ArrayList<String> directories = new ArrayList<String>();
    	URLPath urlpath = null;
		
		if (PlatformUtils.isWindowsNT()) {
			urlpath = URLPath.newURLPathFromString(DEFAULT_FONT_DIRECTORY_WINNT);
		}
		else if (PlatformUtils.isWindows()) {
			urlpath = URLPath.newURLPathFromString(DEFAULT_FONT_DIRECTORY_WINDOWS);
		}
		else if (PlatformUtils.isLinux()) {
			urlpath = URLPath.newURLPathFromString(DEFAULT_FONT_DIRECTORY_LINUX);
		}
		else if (PlatformUtils.isMac()) {
			urlpath = URLPath.newURLPathFromString(DEFAULT_FONT_DIRECTORY_MAC);	
		}
		if ( urlpath != null ) {
			List<URL> entries = (List)urlpath.asList();
			if ( entries != null && !entries.isEmpty()) {
				for(URL url: entries) {
		   		    // Only entries that are directories on disk are kept, so a font folder that
		   		    // does not exist, such as one of the two Linux paths, is dropped rather than
		   		    // returned.
		   		    if ( URLFileSystem.isDirectory( url ) ) {
				    	directories.add(url.getPath());
		   		    }
				}
			}
		}
		return (directories);
	}
    
    /**
     * Resolves the stored font locations through the static overload, so null or empty locations
     * yield the defaults.
     */
    public ArrayList<String> getFontDirectories() {
    	return(PDFFormatOptions.getFontDirectories(this.getFontLocations()));
    }
    
    /**
     * Parses a path-list string into the path parts of its URLs. Null, an empty string, or a
     * string that yields no entries all fall back to getDefaultFontLocations; otherwise each entry
     * is kept as given, without the directory check that the defaults get.
     */
    @SuppressWarnings("unchecked")
	public static ArrayList<String> getFontDirectories(String fontPaths) {
	    ArrayList<String> directories = new ArrayList<String>();

		if ((fontPaths != null) && (!fontPaths.isEmpty())) {

			URLPath urlpaths = URLPath.newURLPathFromString(fontPaths);
			if (urlpaths != null) {
				List<URL> entries = (List) urlpaths.asList();
				for (URL url : entries) {
					directories.add(url.getPath());
				}
			}
			// A non-empty string that still produced no entries is treated the same as no setting
			// at all.
			if (directories.isEmpty()) {
				directories = getDefaultFontLocations();
			}
		} else {
			directories = getDefaultFontLocations();
		}
		return (directories);
	}

    public void setExternalLibrary(String externalLibrary) {
        this._externalLibrary = externalLibrary;
    }    
    public String getExternalLibrary() {
        return this._externalLibrary;
    }
   
    public void setEmbedFonts(boolean embedFonts) {
        this._embedFonts = embedFonts;
    }
    public boolean isEmbedFonts() {
        return this._embedFonts;
    }

}
