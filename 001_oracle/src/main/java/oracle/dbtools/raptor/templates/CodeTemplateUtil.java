/*
 * Expands code templates in an editor pane. The key is taken from the selection or from the word
 * before the caret, and its template text is looked up. Each #name# variable is replaced through a
 * TemplateVariableHandler, and the result replaces the key in the document. Templates live in a
 * lazily loaded static map built from CodeTemplate.xml in the user settings directory, which is
 * copied from a bundled resource on first use. Extra files listed in the raptor.user.codeTemplates
 * system property are merged over it, so later files win on equal keys. save clears and refills
 * that same cached map from a table and rewrites the user file.
 */
package oracle.dbtools.raptor.templates;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.dbtools.raptor.utils.XMLHelper;
import oracle.ide.Ide;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CodeTemplateUtil {

    /**
     * A backslash just before a variable's opening '#' keeps the variable as literal text; the
     * backslash itself is removed.
     */
    private final static char VARIABLE_ESCAPE_CHAR = '\\';
    private final static String VM_ARG_KEY = "raptor.user.codeTemplates";
    private final static String ROWS_NODE = "rows";
    private final static String ROW_NODE = "row";
    private final static String VALUE_NODE = "value";
    private final static String KEY_NODE = "key";
    private final static String CODE_TEMPLATE_XML = "CodeTemplate.xml";
    
    private final static String TEMPLATE_FILE_PATH = Ide.getUserSettingsDirectory()+CODE_TEMPLATE_XML;
    /**
     * Null until the first getModel call, then shared by every lookup and by save.
     */
    private static Map<String,String> _templateModel;

    /**
     * Matches a '#', one or more characters other than '#', then a '#', so "#date#" matches but
     * "##" does not.
     */
    private static Pattern _tmpVariablePattern = Pattern.compile("#[^#]+#");

    /*
     * the template key is either the selected text or the text found by
     * searching back from the character just before the caret up to a
     * space, '(' or new line character
     * if the key is a variable, it is computed by its handler
     * otherwise the template for the key is looked up and every variable
     * in it (unless escaped) is replaced with the value computed by its handler
     *  
     * the computed template replaces the key in the text and the cursor is set
     * where the template ends    
     *  
     */
    public static void insertTemplate(BasicEditorPane bep) {
        BasicDocument document = (BasicDocument) bep.getDocument();
        TextBuffer textBuffer = document.getTextBuffer();
        int start = 0;
        int offset = 0;
        String templateKey = "";
        // With no selection the key is the word ending at the caret.
        if (bep.getSelectedText() == null) {
            offset = bep.getCaretPosition();
            
            // Search for the previous space, '(' or new line
            for (start = offset - 1; start >= 0; start--) {
                char check = textBuffer.getChar(start);
                if (check == '(' || check == ' ' || check == '\n') {
                    break;
                }
            }
            // The scan leaves start on the delimiter, or at -1 if none was found, so the increment
            // moves it to the first key character; e.g. text "x sel" with the caret at 5 stops at
            // the space at 1, giving start 2 and key "sel". A caret right after a delimiter gives
            // start equal to offset and a zero-length key.
            start++;
            templateKey = textBuffer.getString(start, offset - start);
        } else {
            start = bep.getSelectionStart();
            offset = bep.getSelectionEnd();
            // A selection starting with "select" in any case is treated as the #for# variable, so
            // LoopVarHandler can wrap the selected query in a loop.
            if (bep.getSelectedText().toLowerCase().startsWith("select")) {
                templateKey = LoopVarHandler.FOR_VAR;
            } else {
                templateKey = bep.getSelectedText();
            }
        }
        
        // The caret at the start of the document, or a selection ending there, leaves nothing to
        // expand.
        if (offset == 0)
            return;
        
        String template = templateKey;
        //check to see whether the text is a variableHandler
        if (!isVariable(templateKey)) {
            // An unknown key comes back unchanged and is later left in place by the equality
            // check.
            template = getTemplate(templateKey);
            
            // The matcher scans the original template while edits go into buff, so each match is
            // found again in buff with indexOf from startIndex, which tracks how far replacement
            // has got.
            StringBuffer buff = new StringBuffer(template);
            Matcher m = _tmpVariablePattern.matcher(template);
            int startIndex = 0;
            while (m.find()) {
                String matchVariable = m.group();
                startIndex = buff.indexOf(matchVariable, startIndex);
                if (startIndex < 0) {
                    break;
                }
                //check to see whether the variable delemiter is preceded by the escape
                //character
                if (startIndex > 0 && buff.charAt(startIndex - 1) == VARIABLE_ESCAPE_CHAR) {
                    buff.deleteCharAt(startIndex - 1);
                    continue;
                }
                
                // Unknown variables such as "#foo#" come back unchanged and stay in the text.
                String computedVariable;
                try {
                    computedVariable = computeVariable(bep, matchVariable);
                } catch (IllegalArgumentException iae) {
                    MessageDialog.error(bep, iae.getMessage(), templateKey, null);
                    return;
                }
                if (computedVariable != null && !computedVariable.equals(matchVariable)) {
                    buff.replace(startIndex, startIndex + matchVariable.length(),
                                 computedVariable);
                    // Moving past the inserted text keeps later searches from landing inside a
                    // replacement; e.g. "a #date# b" with date "1/2/24" sets startIndex to 2 + 6 =
                    // 8, just after the date.
                    startIndex += computedVariable.length();
                }            
            }
            template = buff.toString();
        } else {
            try {
                //computeVariable may throw IllegalArgumentException
                template = computeVariable(bep, templateKey);;               
            } catch (IllegalArgumentException iae) {
                // A handler's IllegalArgumentException is shown as an error dialog titled with the
                // key, and the document is left unchanged.
                MessageDialog.error(bep, iae.getMessage(), templateKey, null);
                return;
            }
            
        }
        //only replace the key if the template differs from it
        if (templateKey != null && !templateKey.equals(template)) {
            int insertionPoint = start;
            try {
                // The key spans start up to offset; it is removed first, then the expansion goes
                // in at the same point.
                document.remove(insertionPoint, offset - start);
                document.insertString(insertionPoint, template, null);
            } catch (BadLocationException e) {
                Logger.getLogger(CodeTemplateUtil.class.getName()).warning("Exception occurred in completion: " + e);
            }
            // The caret ends just after the inserted text.
            bep.setCaretPosition(start + template.length());
        }
    }
    
    /**
     * Returns the name unchanged when no handler is registered or the handler fails with anything
     * but IllegalArgumentException, which is logged. IllegalArgumentException is rethrown so
     * insertTemplate can report it. The handler is given the editor pane as its data.
     */
    private static String computeVariable(BasicEditorPane bep, String name) {
        String template = name; 
        try {
            TemplateVariableHandler handler = TemplateVariableHandler.getHandler(name);
            if (handler != null) {
               template = handler.computeVariable(bep);
            } 
        } catch (IllegalArgumentException iae) {
            //just pass up the exception
            throw iae;
        } catch (Exception e) {
            Logger.getLogger(CodeTemplateUtil.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);
        }
        return template;
    }
    
    /**
     * True only for a name that starts and ends with the marker and has a registered handler; a
     * lone "#" passes both marker checks but has no handler.
     */
    private static boolean isVariable(String name) {
        String variableMarker = String.valueOf(TemplateVariableHandler.VARIABLE_MARKER);
        if (name.startsWith(variableMarker) && name.endsWith(variableMarker)) {
            return (TemplateVariableHandler.getHandler(name) != null);
        } else {
            return false;
        }
    }
    
    /**
     * Loads the model on first use; a name with no entry is returned as its own template.
     */
    public static String getTemplate(String name) {
        Map<String,String> model = getModel();;
        String tmpString = model.get(name);
        if(tmpString != null){
          return tmpString;
        }
        return name;
    }

    /**
     * Loads once per process; the returned map is the live cache, so changes made by callers,
     * including save, are seen by all later lookups.
     */
    public static Map<String,String> getModel()
    {
        if(_templateModel == null)
        {
            _templateModel = loadFiles();
        }
        return _templateModel;
    }
    
    /**
     * The TreeMap compares keys ignoring case, so "SEL" and "sel" are one entry: a later row
     * replaces the value but keeps the first key's spelling, and a lookup of "Sel" finds it. A
     * parse failure is logged and whatever rows were read before it are returned.
     */
    private static Map<String,String> loadFile(File templateFile) {
        Map<String,String> model = new TreeMap<String,String>(new Comparator<String>() {
    
            public int compare(String o1, String o2)            
            {                                     
                if (o1 != null)                 
                {    
                  return o1.compareToIgnoreCase(o2);
                }                 
                else if (o2 != null)                 
                {    
                  return o2.compareToIgnoreCase(o1);
                }                 
                return 0;              
            }      
          });
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docFactory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(templateFile);
            // Returns row elements at any depth, in document order, so a later row with the same
            // key overrides an earlier one.
            NodeList nodes = doc.getElementsByTagName(ROW_NODE);
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeName().equals(ROW_NODE)) {
                   Node eKey = XMLHelper.getChildNode(node, KEY_NODE);
                   Node eVal = XMLHelper.getChildNode(node, VALUE_NODE);
                   model.put(eKey.getTextContent(), eVal.getTextContent());
                }
            }
    
        } catch (Exception e) {
            Logger.getLogger(CodeTemplateUtil.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);
        }
        return model;
    }

    /**
     * If the user file is missing, the bundled default is copied there first; a failed copy logs
     * and returns an empty, case-sensitive HashMap, which getModel then caches. Extra files from
     * the system property are merged over the user file with putAll, so their entries win, and
     * paths that don't exist are skipped.
     */
    public static Map<String,String> loadFiles() {
        File codeTemplFile = new File(TEMPLATE_FILE_PATH);
        if (!codeTemplFile.exists()) {
            try {
                copyDefaultTemplates(CODE_TEMPLATE_XML, codeTemplFile); //throws exception in copying files
            } catch (IOException e) {
                Logger.getLogger(CodeTemplateUtil.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);
                return new HashMap<String,String>();
            }
        }
        Map<String,String> templateModel  = loadFile(codeTemplFile);
        if (System.getProperty(VM_ARG_KEY) != null) {
            char separator = ':';
            if (System.getProperty("os.name").startsWith("Windows")) {
                separator = ';';
            }
            // Splitting on a one-character class turns "a.xml:b.xml" into two paths.
            String[] files = System.getProperty(VM_ARG_KEY).split("[" + separator + "]");
            for (int i = 0; i < files.length; i++) {
                File vmFile = new File(files[i]);
                if (vmFile.exists()) {
                    templateModel.putAll(loadFile(vmFile));
                }
            }
        }
        return templateModel;
    }

    /**
     * Copies the bundled resource, found relative to this package, line by line, so line endings
     * become the platform's. It returns true whenever it finishes, and failures surface as
     * IOException.
     */
    private static boolean copyDefaultTemplates(String defaultTemplatePath, File dstFile) throws IOException {

        InputStream inStream =
            CodeTemplateUtil.class.getResourceAsStream(defaultTemplatePath);
        try {
            BufferedWriter buffWriter = new BufferedWriter(new FileWriter(dstFile));
            try {
                BufferedReader buffReader = new BufferedReader(new InputStreamReader(inStream));
                String str;
                while ((str = buffReader.readLine()) != null) {
                    buffWriter.write(str);
                    buffWriter.newLine();
                }
            } finally {
                buffWriter.close();
            }
        } finally {
            inStream.close();
        }
        return true;
    }

    /**
     * Column 0 of each table row is the key and column 1 the value; rows with a blank key are
     * neither cached nor written.
     */
    public static void save(TableModel tableModel) {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            DOMImplementation impl = builder.getDOMImplementation();
            Document doc = impl.createDocument(null, null, null);
            Element eRows = doc.createElement(ROWS_NODE);
            doc.appendChild(eRows);
            Map<String, String> mapModel = CodeTemplateUtil.getModel();
            // Clearing and refilling the cached map keeps lookups in step with what is written.
            // Entries from extra files remain only if the table still holds them, and they then go
            // into the user file. If writing later fails, the map has already changed.
            mapModel.clear();
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                String templateId = (String) tableModel.getValueAt(i, 0);
                String templateValue = (String) tableModel.getValueAt(i, 1);
                if (templateId == null || templateId.trim().length() == 0) {
                    continue; // don't save invalid entries.
                }
                mapModel.put(templateId, templateValue);
                Element eRow = doc.createElement(ROW_NODE);
                Node eKey = doc.createElement(KEY_NODE);
                eKey.setTextContent(templateId);
                eRow.appendChild(eKey);
                Node eVal = doc.createElement(VALUE_NODE);
                eVal.setTextContent(templateValue);
                eRow.appendChild(eVal);
                eRows.appendChild(eRow);
            }

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Written in the IDE encoding.
            BufferedWriter bufferedWriter =
                new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TEMPLATE_FILE_PATH),
                                                    IdeUtil.getIdeEncoding()));
            try {
                StreamResult result = new StreamResult(bufferedWriter);
                DOMSource source = new DOMSource(doc);
                transformer.transform(source, result);
                bufferedWriter.flush();
            } finally {
                bufferedWriter.close();
            }
        } catch (Exception e) {
            Logger.getLogger(CodeTemplateUtil.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);
        }
        

    }

}
