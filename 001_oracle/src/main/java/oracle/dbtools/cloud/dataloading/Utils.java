/*
 * File and stream helpers: extracting a zip entry into a directory with a check that it stays
 * inside it, copying streams through NIO channels, reading a stream as UTF-8 text, zipping a
 * directory tree, and deleting files under a directory. zipDirectoryRecursive first checks
 * hasFiles, then zipDir walks the tree and copies each file into the archive with drain.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Utils {
    /**
     * A 64 KiB buffer (0x10000 = 65536 bytes) used by the channel copy.
     */
    private static final int BUFFER_SIZE = 0x10000;
    private static Logger LOGGER = Logger.getLogger(Utils.class.getName()); 
    /**
     * Zips a path relative to the working directory into ../test.zip.
     */
    public static void main(String[] args) throws IOException {
        String path = "CloudData/src/oracle/dbtools";
        File f = new File(path);
        zipDirectoryRecursive("../test.zip", f.getAbsolutePath());
    }
    
    /**
     * Resolves the entry under baseDataDir and rejects any entry whose canonical path falls
     * outside it, such as "../x". An existing file is returned as is, without being overwritten.
     * Parent directories are not created, so an entry "a/b.txt" needs "a" to exist already.
     */
    public static File mkTmpFile(ZipFile zf, ZipEntry ze, File baseDataDir) throws FileNotFoundException, IOException {
        LOGGER.info("Extracting: "+ze.getName() +" to "+baseDataDir.getAbsolutePath());
        File tmp = new File(baseDataDir + File.separator + ze.getName()); 
        String basePath = new File(baseDataDir + File.separator).getCanonicalPath();
        // With the trailing separator, base "/data/base" does not accept "/data/base2/x" as inside
        // it.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!tmp.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
        }
        if (!tmp.exists()) {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                drain(zf.getInputStream(ze), out);
            } finally {
                out.close();
            }
        }
        return tmp;
    }
    
    /**
         * Copy the contents from the input stream to the output stream. If either
         * argument is null no data is copied.
         * @param is the input stream
         * @param os the output stream
         * @return the number of bytes copied, or -1 if either argument is null
         * @throws IOException
         */
        public static long drain(final InputStream is, final OutputStream os) throws IOException {
            if (is == null || os == null) {
                return -1;
            }
            // Neither stream is closed here; the caller keeps ownership of both.
            final ReadableByteChannel source = Channels.newChannel(is);
            final WritableByteChannel destination = Channels.newChannel(os);
            return drain(source, destination);
        }
    

    /**
         * Copy the contents from the read channel to the write channel.
         * @param source the read channel
         * @param destination the write channel
         * @return the number of bytes copied
         * @throws IOException
         */
        public static long drain(final ReadableByteChannel source,
                                 final WritableByteChannel destination) throws IOException {
            long length = 0;
            final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            // drain source to buffer
            while (source.read(buffer) != -1) {
                // Flip switches the buffer to reading, so limit is the number of bytes available
                // to write.
                buffer.flip();
                length += buffer.limit();
                // fill destination from buffer
                destination.write(buffer);
                // Compact keeps any bytes the destination did not accept, so they go out on the
                // next write.
                buffer.compact();
            }
            // buffer may still have data
            buffer.flip();
            // Writes whatever remained in the buffer after the source reached end of stream.
            while (buffer.hasRemaining()) {
                destination.write(buffer);
            }
            return length;
        }
    /**
     * Reads one byte at a time, decodes the bytes as UTF-8, and always closes the input stream,
     * even on failure.
     */
    public static String string(final InputStream is) throws IOException
      {
        try
          {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int read = 0;
            while (-1 != (read = is.read()))
              {
                os.write(read);
              }
            os.close();
            return new String(os.toByteArray(), "UTF-8");
          }
        finally
          {
            is.close();
          }
      }
    
    /**
     * Zips only when hasFiles finds a file and returns null otherwise. An existing zip is deleted
     * first. Entry names are relative to path. IO errors are logged, and the File is still
     * returned.
     */
    public static File zipDirectoryRecursive(String zipFile, String path) {
        File f = null;
        if(hasFiles(path)){
            f = new File(zipFile);
            if(f.exists()){
                f.delete();
            }
            LOGGER.info("Zipping:"+f.getAbsolutePath());
            try {
                ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(f));
            zipDir(zout, path, path);
            zout.close();
            } catch (FileNotFoundException e) {
                LOGGER.severe("Error Zipping Log Files");
                e.printStackTrace();
            } catch (IOException e) {   
                LOGGER.severe("Error Zipping Log Files");
                e.printStackTrace();
            
            }
        }
        return f;
    }

    /**
     * Looks only at files directly in path or one level below it; a directory whose only file is
     * a/b/c.txt gives false.
     */
    private static boolean hasFiles(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        for(File f : files){
            if(f.isFile()){
                return true;
            } else if(f.isDirectory()){
                File[] subFiles = f.listFiles();
                for(File subF : subFiles){
                    if(subF.isFile()){
                        return true;
                    } 
                }
            }
        }
        return false;
        
    }
    

    /**
     * Entry names drop basePath and one separator, so with basePath "/x" the file "/x/a/b.txt"
     * becomes "a/b.txt". Empty directories produce no entries.
     */
    public static void zipDir(ZipOutputStream zipStream, String path, String basePath) throws IOException { 
        File dir = new File(path);
        LOGGER.info("\t+ "+dir.getAbsolutePath());
        File[] files = dir.listFiles();
        for(File f : files){
            if(f.isDirectory()){
                zipDir(zipStream,path+File.separator+f.getName(), basePath);
            } else {
                String entryName = path + File.separator+f.getName();
                entryName = entryName.substring(basePath.length()+1);
                LOGGER.info("\tAdding:"+entryName);
                ZipEntry entry = new ZipEntry(entryName);
                zipStream.putNextEntry(entry);
                FileInputStream in = new FileInputStream(f);
                drain(in, zipStream);
                in.close();
                zipStream.closeEntry();
            }
        } 
        
    }
    
    /**
     * Deletes files throughout the tree but leaves every directory in place.
     */
    public static void delete(File dir){
            LOGGER.info("Deleting:"+dir.getAbsolutePath());
            File []files = dir.listFiles();
            for(File f : files){
                if(f.isFile()){
                    LOGGER.info("\tDeleting:"+f.getAbsolutePath());
                    // files are kept while FINE logging is enabled
                    if(!LOGGER.isLoggable(Level.FINE)){
                        f.delete();
                    }
                } else if(f.isDirectory()){
                    delete(f);
                }
            }
        }
}
