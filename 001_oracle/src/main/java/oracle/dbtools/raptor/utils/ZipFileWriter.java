/*
 * Writes ZIP archives in two ways. createZipFile builds a complete archive from file paths in one
 * call and closes it. Otherwise openSource opens a DEFLATE stream held in _zipOut. After that,
 * addFile or addFiles copy whole files in, or createEntry starts an entry that writeLine fills
 * with encoded text lines, and closeSource finishes the archive. All of these share _zipOut, so
 * openSource must run first. getInstance hands out one shared instance that is built without a
 * stream.
 */
package oracle.dbtools.raptor.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.gss.util.NLSLocale;

public class ZipFileWriter {
    
    /**
     * The shared instance from getInstance starts with no archive open.
     */
    private static  ZipFileWriter singleton = null;

    private static final int BUFFER = 2048;
    
    private String _zipFileName = null;
    private String _javaCharSet = null;
    private String _lineSeparator = null;
    /**
     * Counts the lines given to writeLine while a stream is open; only initialize resets it.
     */
    private long _currentLineNum = 0;
    
    private ZipOutputStream _zipOut = null;
 
    /**
     * Opens the archive at once, so the object is ready for addFiles, or for createEntry followed
     * by writeLine.
     */
    public ZipFileWriter( String zipFileName, String charSet ) throws Exception
    {
         initialize() ;
         openSource( zipFileName,  charSet);
    }
    public ZipFileWriter() 
    {
         initialize() ;
    }              
    public static ZipFileWriter getInstance( ) 
    {        
        if ( singleton == null )
            singleton = new ZipFileWriter( );
        return singleton;
    }  

    /**
     * Resets encoding, stream reference and line count, and leaves _zipFileName as it was.
     */
    public void initialize()
    {
        _lineSeparator = System.getProperty("line.separator");
        _javaCharSet = null;
        _zipOut = null;
        _currentLineNum = 0;
    }

    public void createZipFile( String outputFileName, ArrayList<String> fileList, ArrayList<String> entryList, boolean isRemoveFiles) throws Exception
    {
        ZipOutputStream zipOut = null;
        BufferedInputStream source = null;
        ZipEntry zipentry ;
        ArrayList<String> entries = null;
        int i;

        try {
            zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outputFileName)));
            zipOut.setMethod(ZipOutputStream.DEFLATED);
            byte[] data = new byte[BUFFER];
            // A given entryList must hold an entry name at every index of fileList; without it,
            // the file paths themselves become the entry names.
            entries = (entryList != null)?entryList:fileList;

            for ( i = 0; i < fileList.size(); i++) 
            {
                source = new BufferedInputStream(new FileInputStream(fileList.get(i)), BUFFER);
                File file = new File(fileList.get(i));
                zipentry = new ZipEntry(entries.get(i) );     
                // Size and modification time are copied from the file on disk into each entry.
                zipentry.setSize( file.length() );
                zipentry.setTime( file.lastModified() );
                zipOut.putNextEntry(zipentry);
                int len;
                while((len = source.read(data, 0, BUFFER)) != -1) {
                    zipOut.write(data, 0, len);
                }
                source.close();
            }
            // Files are deleted only after every one was written, because an exception skips this
            // step.
            // The archive is finished before any source file is deleted.
            zipOut.close();
            zipOut = null;
            if ( isRemoveFiles )
            {
                deleteFiles( fileList );
            }
        } catch(Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory. Closing source
            // here covers a read that failed partway through the copy.
            if ( zipOut != null )
            {
                zipOut.close();
            }
            if ( source != null )
            {
                source.close();
            }            
        }        
        
    }
    
    
    public void addFile( String fileName, boolean isRemoveFiles, boolean keepOpen) throws Exception
    {
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add( fileName);
        addFiles( fileList, isRemoveFiles, keepOpen);     
    }

    public void addFiles( ArrayList<String> fileList, boolean isRemoveFiles, boolean keepOpen) throws Exception
    {
        BufferedInputStream source = null;
        ZipEntry zipentry ;

        try {
            byte[] data = new byte[BUFFER];
            for (String fileName : fileList ) 
            {
                System.out.println( "Adding to Zip file: " + fileName);
                source = new BufferedInputStream(new FileInputStream(fileName), BUFFER);
                File file = new File( fileName );
                // Only the base name is used, so two files with the same name in different folders
                // give a duplicate entry, which ZipOutputStream rejects with a ZipException.
                zipentry = new ZipEntry( file.getName() );     
                zipentry.setSize( file.length() );
                zipentry.setTime( file.lastModified() );
                _zipOut.putNextEntry(zipentry);
                int len;
                while((len = source.read(data, 0, BUFFER)) != -1) {
                    _zipOut.write(data, 0, len);
                }
                source.close();
            }
            // Without keepOpen the archive is finished before any source file is deleted.
            if ( !keepOpen && _zipOut != null )
            {
                _zipOut.close();
            }
            if ( isRemoveFiles )
            {
                deleteFiles( fileList );
            }
        } catch(Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // With keepOpen false, the shared stream is closed after this batch, and no more
            // entries can be added until openSource runs again.
            if ( !keepOpen && _zipOut != null )
            {
                _zipOut.close();
            }
            if ( source != null )
            {
                source.close();
            }            
        }        
        
    }

    public boolean deleteFiles( ArrayList<String> fileList ) throws Exception
    {
        File f;
        try {
            // The results of File.delete are not checked, so true means every path was tried, not
            // that each file was removed.
            for (String fileName : fileList ) 
            {
                f = new File(fileName);
                f.delete();
            }
     
            return true;
        } catch(Exception e) {
            e.printStackTrace();
            throw e;
        } 
    }
    
    public void createEntry( String entryName ) throws Exception
    {   
        ZipEntry entry;
        
        // Without an open stream the call does nothing.
        if ( _zipOut != null )
        {
            entry = new ZipEntry( entryName);
            _zipOut.putNextEntry( entry);
        }        
        
    }
    public void openSource( String zipFileName, String charSet ) throws Exception
    {
        NLSLocale locale;
        
        _zipFileName = zipFileName;
        
        locale = NLSLocale.getInstance();                 
        // The charset name is mapped through NLSLocale to a Java charset name; a null argument
        // falls back to "UTF8".
        _javaCharSet = ( charSet != null ) ? locale.getJavaCharset( charSet ) : locale.getJavaCharset( "UTF8" );
        _zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
        _zipOut.setMethod(ZipOutputStream.DEFLATED);
        
    }
    
    public void closeSource() throws Exception
    {
        if ( _zipOut != null )
        {
            _zipOut.flush();
            _zipOut.close();
        }        
    }
    
    public long getLineCount()
    {
        return _currentLineNum;
    }
    
    public String getSourceName()
    {
        return _zipFileName;
    }
    
    public void writeLine( String text ) throws Exception
    { 
        // Each line gets the platform line separator and goes into whichever entry createEntry
        // started last.
        String textLine = text + _lineSeparator; 
        if ( _zipOut != null ) 
        {
            // Without a mapped charset, the platform default encoding is used.
            if ( _javaCharSet != null )
            _zipOut.write(textLine.getBytes( _javaCharSet ));
        else
            _zipOut.write(textLine.getBytes());    
        ++_currentLineNum;
        }
    }
    
    public void flush() throws Exception
    {
        if ( _zipOut != null )        
        {
            _zipOut.flush();
        }        
    }

}
