package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *
 *
 *              This class provides the methods for checking in and checking out
 *              the Apache configuration files.
 *
 *
 */
public class ApacheConfig implements ParserTree {

    /**
     *
     * Constructor
     *
     * @param filePath
     */
    public ApacheConfig(String filePath) {
        this.filePath = filePath;
    }

    public ApacheConfig() {

    }

    public void init(String filePath) {
        this.filePath = filePath;
    }

    /**
     *
     * Constructor
     *
     * @param is     The InputStream Object from which the config file will
     *                    be read.
     */
    public ApacheConfig(InputStream is) {
        this.inputStream = is;
    }

    /**
     *
     * Reads (parses) the file represented by this Config object and returns the
     * root FileLevelCntr. What is returned here represents the root of the
     * in-memory (AST) representation of the file represented by this Config
     * object. If the given file itself contains an Include directive, then that
     * included file is also read recursively and added to the Include directive.
     *
     * @return FileLevelContainer, The root node of this Config object.
     *
     * @exception ParserException
     *                   If any parse error occurrs.
     */
    public FileLevelContainer read() throws ParserException {
        try {
            // parse http.conf
            InputStreamReader isReader = null;

            if (inputStream != null) {
                isReader = new InputStreamReader(inputStream);
            } else {
                isReader = new InputStreamReader(new FileInputStream(filePath));
            }
            try {
                parser = createParser(isReader);
                rootFileLevelCntr = parser.parse();
                rootFileLevelCntr.setFilePath(filePath, false); // the root file level container
                                                                // also has the file path info
            } finally {
                isReader.close();
            }
            parsed = true;
        } catch (Exception ex) {
            throw new ParserException(ex.getMessage());
        }
        return rootFileLevelCntr;
    }

    /**
     * For creatting a Parser.
     */
    protected Parser createParser(InputStreamReader isReader) throws ParserException {
        return new ApacheParser(isReader);
    }

    /**
     * Cancels all the changes recursively to the Directive.
     *
     * @param directive
     */
    private void cancelTempCloneRecursively(Directive directive) {
        if (directive == null) {
            return;
        }

        if (directive.hasTempClone()) {
            directive.cancelTempClone();
        }

        if (directive instanceof ContainerDirective) {
            ContainerDirective cntr = (ContainerDirective) directive;
            DirectiveIterator iterator = cntr.getChildren();
            while (iterator.hasNext()) {
                cancelTempCloneRecursively((Directive) iterator.next());
            }
        }
    }

    /**
     * Commits all the changes recursively to the Directive.
     *
     * @param directive
     */
    private void commitTempCloneRecursively(Directive directive) {
        if (directive == null) {
            return;
        }

        if (directive.hasTempClone()) {
            directive.commitTempClone();
        }

        if (directive instanceof ContainerDirective) {
            ContainerDirective cntr = (ContainerDirective) directive;
            DirectiveIterator iterator = cntr.getChildren();
            while (iterator.hasNext()) {
                commitTempCloneRecursively((Directive) iterator.next());
            }
        }
    }

    /**
     *
     * Returns the root node of this Config object. If the file represented by
     * this Config object were never read, then it is read and parsed now.
     *
     * @return ParserTreeNode, The root node of this Config object.
     *
     * @exception ParserException
     *                   If any parse error occurrs.
     */
    public ParserTreeNode getRootNode() throws ParserException {
        if ((rootFileLevelCntr == null) && !isParsed()) {
            read();
        }
        return rootFileLevelCntr;
    }

    /**
     *
     * Returns the root node of this Config object. It is responsibility of the
     * user of this method to ensure that the file represented by this Config
     * object is first parsed using the read() method.
     *
     * @return FileLevelContainer The root FileLevelCntr of this Config object.
     */
    public FileLevelContainer getRootFileLevelContainer() {
        return rootFileLevelCntr;
    }

    /**
     *
     * Creates a Directive with the given directive name and directive
     * arguments, and returns it. If the directive name is unknown, this method
     * still creates an instance of Directive and returns it.
     *
     * @param name
     *            The name of the Directive to be created
     * @param argument
     *            The ParserTreeNode arguments of this Directive
     *
     * @return ParserTreeNode A Directive node with the given name and
     *         parameter.
     */
    public ParserTreeNode createNode(String name, String argument) {
        return DirectiveFactory.create(name, argument);
    }

    /**
     *
     * Returns true if this Config object read its associated file, false
     * otherwise.
     *
     * @return boolean Indicates whether this Config object read its associated
     *         file or not.
     */
    public boolean isParsed() {
        return parsed;
    }

    /**
     *
     * Cancels all changes made in the Config object and discards them.
     *
     * @throws ParserIOException
     *                   If any I/O error occurrs while deleting the temporary
     *                   file.
     */
    public void cancelChanges() throws ParserIOException {

        cancelTempCloneRecursively(rootFileLevelCntr);

        DirectiveIterator i = getFileLevelContainers();

        while (i.hasNext()) {
            FileLevelContainer cntr = (FileLevelContainer) i.next();
            String filename = cntr.getFilePath();
            File tmpfile = new File(filename + tempFileSuffix);
            if (tmpfile.exists()) {
                tmpfile.delete();
            }
        }
    }

    /**
     *
     * Writes all the changes made to this Config object to a temporary file.
     *
     * @see oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser.FileLevelContainer#writeChanges(String)
     *
     * @exception ParserIOException
     *                   If any write error occurrs.
     */
    public void writeChangesToTempFile() throws ParserIOException {
        DirectiveIterator it = getFileLevelContainers();

        while (it.hasNext()) {
            FileLevelContainer cntr = (FileLevelContainer) it.next();
            byte status = cntr.getStatus();
            if ((status == 4) || (status == 1)) {
                cntr.writeChanges(tempFileSuffix);
            }
        }
    }

    /**
     * Commits the changes in tree to checkin
     */
    public void commitChanges() throws ParserIOException {
        DirectiveIterator it = getFileLevelContainers();

        while (it.hasNext()) {
            FileLevelContainer cntr = (FileLevelContainer) it.next();
            byte status = cntr.getStatus();
            if (status == 0) {
                continue;
            }
            String filename = cntr.getFilePath();
            File file = new File(filename);
            File tmpfile = new File(filename + tempFileSuffix);
            File bakfile = new File(filename + backupFileSuffix);
            try {
                if (!file.canWrite()) {
                    throw new ParserIOException(file.getAbsolutePath() + ": write permission denied");
                }
                /**
                 * Rename the underlying Apache config file to .bak first
                 * if it already exists
                 */
                if (bakfile.exists()) {
                    if (!bakfile.canWrite()) {
                        throw new ParserIOException(bakfile.getAbsolutePath() + ": write permission denied");
                    }
                    bakfile.delete();
                }
                if (!file.renameTo(bakfile)) {
                    throw new ParserIOException(file.getAbsolutePath() + ": rename failed");
                }
                if ((status == 4) || (status == 1)) {
                    /**
                     * Rename the temporary file to the name of the config file
                     */
                    if (!tmpfile.renameTo(file)) {
                        throw new ParserIOException(tmpfile.getAbsolutePath() + ": rename failed");
                    }
                }
            } catch (Exception ex) {
                throw new ParserIOException(ex.getMessage());
            }
        }
        commitTempCloneRecursively(rootFileLevelCntr);
    }

    /**
     * Restores the Apache configuration files
     * from their backup files
     */
    public void restoreFromBackup() throws ParserIOException {
        DirectiveIterator it = getFileLevelContainers();

        while (it.hasNext()) {
            FileLevelContainer cntr = (FileLevelContainer) it.next();
            String filename = cntr.getFilePath();
            File file = new File(filename);
            File bakfile = new File(filename + backupFileSuffix);
            if (!bakfile.exists()) {
                continue;
            }
            try {
                if (!file.canWrite()) {
                    throw new ParserIOException(file.getAbsolutePath() + ": write permission denied");
                }
                /**
                 * Delete the underlying Apache config file first
                 * if it already exists
                 */
                if (file.exists()) {
                    file.delete();
                }
                bakfile.renameTo(file);
            } catch (Exception ex) {
                throw new ParserIOException(ex.getMessage());
            }
        }
    }

    /**
     *
     * Returns a DirectiveIterator for iterating over the FileLevelCntrs of all
     * the files included from this Config object, including itself. Clients
     * must be aware that the order in which these FileLevelCntrs are returned
     * from the returned DirectiveIterator is not predictable as this order
     * depends on the internal algorithm.
     *
     * @see  DirectiveIterator
     *
     * @return DirectiveIterator An Iterator of FileLevelCntrs included from
     *         this Config object.
     */
    public DirectiveIterator getFileLevelContainers() {
        return new DirectiveIterator(getFileLevelCntrs(rootFileLevelCntr));
    }

    /**
     * Get the file level container
     */
    private DirectiveList getFileLevelCntrs(Directive parentdirective) {
        DirectiveList list = new DirectiveList();
        if (parentdirective instanceof FileLevelContainer) {
            FileLevelContainer cntr = (FileLevelContainer) parentdirective;
            list.add(cntr);
        }
        if (parentdirective instanceof ContainerDirective) {
            ContainerDirective cntr = (ContainerDirective) parentdirective;
            DirectiveIterator iterator = cntr.getChildren(true, false);
            while (iterator.hasNext()) {
                list.add(getFileLevelCntrs((Directive) iterator.next()));
            }
        } else if (parentdirective instanceof IncludeDirective) {
            IncludeDirective directive = (IncludeDirective) parentdirective;
            Directive includefileDirective = (Directive) directive.getIncludedConfig();
            list.add(getFileLevelCntrs(includefileDirective));
        }
        return list;
    }

    /*
     * Fields
     */

    private boolean parsed;
    private String filePath;
    private InputStream inputStream;
    private String tempFileSuffix = ".tmp";
    private String backupFileSuffix = ".bak";
    private Parser parser;

    /**
     *
     * The root node of this Config object.
     */
    private FileLevelContainer rootFileLevelCntr;
}
