/*
 * Reads SFTP connection settings from an XML properties file and performs single remote operations
 * with JSch: existence checks, attribute lookup, download, and upload. Each operation gets its
 * channel from getChannel, which reuses a live channel or opens a new session, and then
 * disconnects both channel and session, so the next call reconnects. A password marked with a
 * leading "!" is rewritten into the "@" form in the file on load, and the "@" form is turned back
 * into the in-memory password used for login.
 */
package oracle.dbtools.cloud.dataloading;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class SFTPFile {
    private static final Logger LOGGER = Logger.getLogger(SFTPFile.class.getName());
    /**
     * All settings loaded from the file, which is kept so the password can be rewritten into it.
     */
    private Properties _props;
    private String _user;
    private String _host;
    private String _passwd;
    private int _port;

    /**
     * The channel and session are replaced by getChannel and released by close.
     */
    private ChannelSftp _sftpChannel;
    private Session _sftpSession;

    /**
     * Reads the SFTP connection settings from an XML properties file.
     * @param fileName - The properties XML File
     * 
     * @throws FileNotFoundException - The XML Properties file was not found
     * @throws IOException - Error Writing Properties File
     */
    public SFTPFile(String fileName) throws FileNotFoundException, IOException {
        this(fileName, null);

    }

    /**
     * Reads the SFTP connection settings whose property names start with the given prefix.
     * 
     * @param fileName - The properties XML File
     * @param prefix - Prefix of the property names, may be null
     * @throws FileNotFoundException
     * @throws IOException
     */
    public SFTPFile(String fileName, String prefix) throws FileNotFoundException, IOException {
        LOGGER.info("Reading from:" + fileName);
        String propNamePrefix = "";
        if (prefix != null) {
            propNamePrefix = prefix;
        }

        SortedSecureProperties props = new SortedSecureProperties();
        props.loadFromXML(new FileInputStream(fileName));
        this._props = props;
        _user = _props.getProperty(propNamePrefix + "sftp.username");
        _host = _props.getProperty(propNamePrefix + "sftp.host");
        _passwd = _props.getProperty(propNamePrefix + "sftp.password");
        // Defaults to port 22; a non-numeric value throws NumberFormatException.
        _port = Integer.parseInt(_props.getProperty(propNamePrefix + "sftp.port", "22"));
        System.out.println("Connecting to: sftp -o port=" + _port + " " + _user + "@" + _host);
        // a leading "!" marks a plain password: encrypt it and write it back as "@<encrypted>"
        if (_passwd != null && _passwd.startsWith("!")) {
            _passwd = _passwd.substring(1);
            _passwd = "@" + Passwords.goingOut(_passwd);
            props.put(propNamePrefix + "sftp.password", _passwd);
            // The whole property set is written back to the same file.
            props.storeToXML(new FileOutputStream(fileName), "Encrypted Password");
        }
        // The value just written in "@" form also passes through here, so _passwd always ends as
        // the result of Passwords.comingIn.
        if (_passwd != null && _passwd.startsWith("@")) {
            _passwd = _passwd.substring(1);
            _passwd = Passwords.comingIn(_passwd);
        }
    }

    /**
     * Reuses the current channel only while it is connected and not closed. Otherwise it opens a
     * new password-authenticated session with host key checking turned off, plus an sftp channel.
     */
    private ChannelSftp getChannel() throws JSchException {
        if (_sftpChannel == null || !_sftpChannel.isConnected() || _sftpChannel.isClosed()) {
            JSch jsch = new JSch();
            jsch.setConfig("StrictHostKeyChecking", "no");
            _sftpSession = jsch.getSession(_user, _host, _port);
            _sftpSession.setPassword(_passwd);
            LOGGER.info("Connecting: " + this._host + ":" + _port);
            _sftpSession.connect();
            Channel channel = _sftpSession.openChannel("sftp");
            channel.connect();
            _sftpChannel = (ChannelSftp)channel;
        }
        return _sftpChannel;
    }

    /**
     * Returns true only when ls succeeds; any exception gives false, so a missing file and a
     * failed connection look the same.
     */
    public boolean exists(String filename) {

        LOGGER.info("Checking: " + filename);
        try {
            ChannelSftp c = getChannel();
            c.ls(filename);

            c.disconnect();
            close();
            return true;
        } catch (Exception e) {
            LOGGER.warning("File Not Exists or SFTP connection issue : " + filename);
            return false;
        }

    }

    /**
     * Uses lstat, so a symbolic link's own attributes are returned, not its target's.
     */
    public SftpATTRS getRemoteFileProps(String file) throws JSchException, SftpException, IOException {
        LOGGER.info("Retreiving: " + file);
        ChannelSftp c = getChannel();
        SftpATTRS attrs = c.lstat(file);
        c.disconnect();
        close();
        return attrs;
    }

    /**
     * Downloads into a new temp file named "sftp…zip" under dir/zip, creating that directory when
     * needed, and returns its absolute path.
     */
    public File getRemoteFile(String file, String dir) throws JSchException, SftpException, IOException {
        LOGGER.info("Retreiving: " + file);
        File tmpDir = new File(dir + File.separator + "zip");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        ChannelSftp c = getChannel();
        File tmp = File.createTempFile("sftp", ".zip", tmpDir);
        c.get(file, new FileOutputStream(tmp));
        c.disconnect();
        close();
        return tmp.getAbsoluteFile();
    }

    /**
     * Changes to remotePath and uploads the local file under remoteFile. Any failure in cd or put
     * is logged as a missing path and not rethrown.
     */
    public void putRemoteFile(String file, String remotePath, String remoteFile) throws JSchException, SftpException, IOException {
        ChannelSftp c = getChannel();

        LOGGER.info("SFTP From: " + file + "\n\t INTO: " + remotePath + "\n\t TO: " + remoteFile);
        try {
            c.cd(remotePath);
            c.put(new FileInputStream(file), remoteFile);
        } catch (Exception e) {
            LOGGER.severe("The remote PATH does not exist:" + remotePath);
        }

        c.disconnect();
        close();

    }    

    /**
     * Can be called repeatedly; after it, getChannel sees a disconnected channel and reconnects.
     */
    public void close() {
        if (_sftpChannel != null) {
            _sftpChannel.disconnect();
        }
        if (_sftpSession != null) {
            _sftpSession.disconnect();
        }
    }

}
