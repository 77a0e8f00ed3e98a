/*
 * Supplies the Brazilian Portuguese texts of the New Gallery as one static Object array, read
 * through the int constants declared above it. getContents is the only method and simply hands
 * that array to the ArrayResourceBundle base class. The constants and the array are kept in
 * lockstep: the element at position n is the text for the constant whose value is n. Adding,
 * removing or reordering on one side without the other moves every later text onto the wrong key.
 * Most keys come as a name followed by its description, and descriptor groups add one text per
 * version after that pair.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Brazilian Portuguese resources for the New Gallery. Each key constant is the
 * index of its text in the contents array.
 */
public final class GalleryArb_pt_BR extends ArrayResourceBundle {

    /**
     * Supplies the table of texts to the base class. It is an instance method, but the data behind
     * it is static, so every instance of this bundle returns the same table, and the subclass adds
     * no lookup logic of its own; all index handling happens outside this file.
     */
    @Override
    protected Object[] getContents() {
        // Returns the field itself, not a copy, so an element written through the returned
        // reference would change that text for every later lookup in the process. The field is
        // always initialized by the time this runs, because static initialization of the class
        // completes before any instance exists that could call this method, even though the array
        // is declared after the constants and after this method.
        return contents;
    }
    
    /**
     * Index 0, so contents[ERROR] is the very first element, the short title text. These constants
     * are compile-time constants, so Java copies their values into every class that refers to
     * them; renumbering one here means recompiling all callers, or they keep reading the old
     * position and show a neighbouring text.
     */
    public static final int ERROR = 0;
    /**
     * Index 1 holds a complete sentence with no placeholder, so it can be shown as is without any
     * argument substitution, unlike the entry right after it.
     */
    public static final int CANNOT_INVOKE = 1;
    /**
     * Index 2 holds a pattern with one {0} slot, which its wording places after the URL label. The
     * caller has to fill in exactly one argument; shown without formatting, the braces and the
     * digit would appear literally in the message.
     */
    public static final int CANNOT_INVOKE_GALLERY = 2;
    
    /**
     * Indexes 3 to 5 form a menu triple: title, then mnemonic, then icon. The icon slot at 5 must
     * stay in the array whatever it holds, because removing it would pull DIALOG_TITLE and every
     * later key down by one position and misalign the whole table from 6 to 264.
     */
    public static final int OBJECT_MENU_TITLE = 3;
    /**
     * Stored as a one-character String rather than a char, since the array element type is Object
     * and every element in this table is written as a String literal; any code that needs a char
     * has to take the first character of this text itself.
     */
    public static final int OBJECT_MENU_MNEMONIC = 4;
    public static final int OBJECT_MENU_ICON = 5;
    
    /**
     * Index 6 is the window title of the gallery dialog, a plain text with no placeholder and no
     * ampersand.
     */
    public static final int DIALOG_TITLE = 6;

    /**
     * Indexes 7 to 11 are captions for the dialog's fields. Several of them contain an ampersand
     * before one letter; that character is stored as part of the text, so whatever displays the
     * caption decides whether it is treated specially or shown verbatim.
     */
    public static final int CATEGORIES_LABEL = 7;
    /**
     * Index 8, unlike its neighbours from 7 to 11, carries no ampersand, so it provides no marked
     * letter for the search field's caption.
     */
    public static final int SEARCH_LABEL = 8;
    /**
     * Index 9 is a caption for a toggle, worded as a command to show every description, and like
     * the other captions it is a fixed text with no arguments.
     */
    public static final int SHOW_ALL_DESCRIPTIONS_LABEL = 9;
    public static final int ITEMS_LABEL = 10;
    public static final int DESCRIPTION_LABEL = 11;
    
    /**
     * Index 12 names the top node of the gallery's category tree; it is a fixed text, not a
     * pattern, so nothing gets substituted into it.
     */
    public static final int ROOT_NAME = 12;

    /**
     * Indexes 13 to 20 serve the filter area: 13 is the caption, 14 and 15 are technology filter
     * choices, 16 is an explanatory line, 17 and 18 are item filter choices, and 19 and 20 are the
     * empty-result message and the action offered with it.
     */
    public static final int FILTER_BY_LABEL = 13;
    /**
     * Index 14 is the unrestricted technology choice; 15 directly after it is the choice
     * restricted to the current project's technologies, so the two read as a pair.
     */
    public static final int ALL_TECHNOLOGIES_FILTER = 14;
    public static final int PROJECT_TECHNOLOGIES_FILTER = 15;
    /**
     * Index 16 contains HTML anchor markup inside the string, with its quotation marks written as
     * the Java escape \" so the literal stays valid. It is only readable when shown by a component
     * that renders HTML; as plain text the tags would appear literally around the linked words.
     */
    public static final int PROJECT_TECHNOLOGIES_HYPERLINK_LABEL = 16;
    public static final int AVAILABLE_ITEMS_FILTER = 17;
    public static final int ALL_ITEMS_FILTER = 18;
    /**
     * Index 19 is shown when a search finds nothing; index 20 right after it is the text for
     * retrying the search across all technologies, so the two keys are used together.
     */
    public static final int NO_MATCHING_ITEMS = 19;
    public static final int SEARCH_IN_ALL_TECHNOLOGIES = 20;

    /**
     * Index 21 is a pattern with two slots, {0} and {1}. The doubled apostrophes follow
     * java.text.MessageFormat quoting, so formatting it with arguments X and Y yields Não foi
     * possível criar item 'X' da classe Y. with single quotes around X. Shown unformatted, both
     * apostrophes and both braces would appear literally.
     */
    public static final int NO_WIZARD_FORMAT = 21;
    /**
     * Index 22 is a one-slot pattern used as a fallback description. Traced with the argument
     * Arquivo it gives Cria um(a) novo(a) Arquivo. The parentheses are ordinary characters for
     * MessageFormat; only the braces are replaced.
     */
    public static final int DEFAULT_DESCRIPTION_FORMAT = 22;

    /**
     * Gallery items start here at 23. Each item has its name at index n and its description at
     * n+1, so APPLICATION_ITEM_NAME is 23 and APPLICATION_ITEM_DESC is 24. The descriptions
     * separate a summary from the condition that enables the item with the Java escape \n\n, which
     * is two line breaks in the stored text.
     */
    public static final int APPLICATION_ITEM_NAME = 23;
    public static final int APPLICATION_ITEM_DESC = 24;

    /**
     * Indexes 25 and 26 are the empty-project item; its description lists the selections in the
     * navigator that enable the item, after the blank line.
     */
    public static final int EMPTY_PROJECT_ITEM_NAME = 25;
    public static final int EMPTY_PROJECT_ITEM_DESC = 26;

    /**
     * Index 27 holds the same name text as index 23. The two are still separate elements, so
     * editing one does not change the other, and each key keeps its own description at 24 and 28
     * respectively.
     */
    public static final int WORKSPACE_ITEM_NAME = 27;
    public static final int WORKSPACE_ITEM_DESC = 28;

    /**
     * Indexes 29 and 30 describe the plain-file item; its description ends with an enabling
     * condition tied to a selected project or file.
     */
    public static final int EMPTY_FILE_ITEM_NAME = 29;
    public static final int EMPTY_FILE_ITEM_DESC = 30;

    /**
     * Indexes 31 to 34 are two pairs for Java source items, the class at 31 and 32 and the
     * interface at 33 and 34, both following the name-then-description order.
     */
    public static final int JAVA_CLASS_ITEM_NAME = 31;
    public static final int JAVA_CLASS_ITEM_DESC = 32;

    public static final int JAVA_INTERFACE_ITEM_NAME = 33;
    public static final int JAVA_INTERFACE_ITEM_DESC = 34;

    /**
     * This key has no ITEM_ infix, unlike the names around it, and callers must use it exactly as
     * spelled. Its value 35 still follows the pattern, with its description at 36.
     */
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME = 35;
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC = 36;
        
    /**
     * Indexes 37 to 40 are two project items; each description first states which wizard opens and
     * then, after the blank line, which selection enables it.
     */
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME = 37;
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC = 38;
    
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME = 39;
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC = 40;

    /**
     * Indexes 41 to 44 are the two archive-import items: a project from a WAR file at 41 and 42,
     * and an application from an EAR file at 43 and 44.
     */
    public static final int PROJECT_FROM_WAR_FILE_ITEM_NAME = 41;
    public static final int PROJECT_FROM_WAR_FILE_ITEM_DESC = 42;

    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_NAME = 43;
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_DESC = 44;

    /**
     * Indexes 45 to 48 cover a project built from existing sources and a database connection; the
     * connection description at 48 says the option is always enabled.
     */
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME = 45;
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC = 46;

    public static final int DATABASE_CONNECTION_ITEM_NAME = 47;
    public static final int DATABASE_CONNECTION_ITEM_DESC = 48;

    /**
     * Indexes 49 to 56 are four parent entries for descriptor wizards, each a single name and
     * description pair without version texts. The Java EE entries at 50 and 56 end with an
     * enabling condition after a blank line; the descriptions at 52 and 54 have no such line.
     */
    public static final int J2EE_DESCRIPTORS_ITEM_NAME = 49;
    public static final int J2EE_DESCRIPTORS_ITEM_DESC = 50;

    public static final int J2SE_DESCRIPTORS_ITEM_NAME = 51;
    public static final int J2SE_DESCRIPTORS_ITEM_DESC = 52;

    public static final int JBOSS_DESCRIPTORS_ITEM_NAME = 53;
    public static final int JBOSS_DESCRIPTORS_ITEM_DESC = 54;

    public static final int OC4J_DESCRIPTORS_ITEM_NAME = 55;
    public static final int OC4J_DESCRIPTORS_ITEM_DESC = 56;

    /**
     * From here a descriptor group can be longer than a pair: name at 57, description at 58, then
     * one text per supported version in ascending order, 59 for 1.4 and 60 for 5.0. The next group
     * therefore starts at 61, not 59, so any code that steps through groups cannot assume a fixed
     * stride of two.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME = 57;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC = 58;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 = 59;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 = 60;

    /**
     * Indexes 61 to 64 repeat the four-entry shape: name, description, and two version texts for
     * 1.4 and 5.0. Its description at 62 is longer than most and has three sentences before the
     * disabling condition.
     */
    public static final int APPLICATION_DESCRIPTOR_ITEM_NAME = 61;
    public static final int APPLICATION_DESCRIPTOR_ITEM_DESC = 62;
    public static final int APPLICATION_DESCRIPTOR_VER_1_4 = 63;
    public static final int APPLICATION_DESCRIPTOR_VER_5_0 = 64;

    /**
     * Indexes 65 to 68: the EJB descriptor group with version texts for 2.1 at 67 and 3.0 at 68,
     * again in ascending version order after the pair.
     */
    public static final int EJB_DESCRIPTOR_ITEM_NAME = 65;
    public static final int EJB_DESCRIPTOR_ITEM_DESC = 66;
    public static final int EJB_DESCRIPTOR_VER_2_1 = 67;
    public static final int EJB_DESCRIPTOR_VER_3_0 = 68;

    /**
     * Indexes 69 to 71 form a three-entry group: name, description and a single version text.
     * Groups therefore vary from two to five entries, and the index of the next group always
     * depends on how many versions the previous one lists.
     */
    public static final int PERSISTENCE_ITEM_NAME = 69;
    public static final int PERSISTENCE_ITEM_DESC = 70;
    public static final int PERSISTENCE_VER_1_0 = 71;

    /**
     * Indexes 72 to 74 form another three-entry group with one version text, matching the layout
     * used at 69 to 71.
     */
    public static final int ORM_ITEM_NAME = 72;
    public static final int ORM_ITEM_DESC = 73;
    public static final int ORM_VER_1_0 = 74;

    /**
     * Indexes 75 to 77: the connector descriptor group, again name, description and one version
     * text, for version 1.5.
     */
    public static final int CONNECTOR_DESCRIPTOR_ITEM_NAME = 75;
    public static final int CONNECTOR_DESCRIPTOR_ITEM_DESC = 76;
    public static final int CONNECTOR_DESCRIPTOR_VER_1_5 = 77;

    /**
     * Indexes 78 to 81: the web descriptor group with two version texts, 2.4 at 80 and 2.5 at 81.
     */
    public static final int WEB_DESCRIPTOR_ITEM_NAME = 78;
    public static final int WEB_DESCRIPTOR_ITEM_DESC = 79;
    public static final int WEB_DESCRIPTOR_VER_2_4 = 80;
    public static final int WEB_DESCRIPTOR_VER_2_5 = 81;

    /**
     * Indexes 82 to 85 are a four-entry group whose version texts at 84 and 85 cover 1.0 and 10.1.
     * Indexes 86 and 87 that follow form a separate item with only a name and a description and no
     * version entries of their own.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 82;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 83;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 = 84;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 = 85;

    /**
     * The name at 86 embeds a version mark inside its text, and its description at 87 runs two
     * sentences together after the blank line with no space between them; the stored text is shown
     * exactly as written.
     */
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 86;
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 87;

    /**
     * Indexes 88 to 92 form a five-entry group, the longest here: name, description, and version
     * texts for 1.0, 10.0 and 11.0 at 90, 91 and 92.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 88;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 89;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 = 90;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 = 91;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 = 92;

    /**
     * Indexes 93 to 95 and 96 to 98 are two three-entry groups, each ending with a single version
     * text for 11.0.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 93;
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 94;
    public static final int JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 95;

    /**
     * The description at 97 notes that the default file name can be replaced, which sets it apart
     * from the descriptions that say the item is disabled once such a file exists.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 96;
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 97;
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 98;

    /**
     * Indexes 99 to 106 are four plain name and description pairs for platform-specific
     * descriptors; none of them has version texts, so these four items advance two indexes each.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 99;
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 100;

    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 101;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 102;

    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 103;
    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 104;

    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 105;
    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 106;

    /**
     * Indexes 107 and 108 are one more plain pair; its description states both an enabling
     * condition and that a project can hold only one such descriptor.
     */
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME = 107;
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC = 108;

    /**
     * Indexes 109 and 110 describe a launch-file item; its description contains a trailing space
     * before the blank line, which is kept as part of the text.
     */
    public static final int JAVA_WEB_START_ITEM_NAME = 109;
    public static final int JAVA_WEB_START_ITEM_DESC = 110;

    /**
     * Indexes 111 to 116 are three pairs for XML-related files. The description at 112 embeds an
     * XML declaration whose quotation marks are written with the \" escape.
     */
    public static final int XML_DOCUMENT_ITEM_NAME = 111;
    public static final int XML_DOCUMENT_ITEM_DESC = 112;

    public static final int XML_SCHEMA_ITEM_NAME = 113;
    public static final int XML_SCHEMA_ITEM_DESC = 114;

    public static final int XSL_STYLESHEET_ITEM_NAME = 115;
    public static final int XSL_STYLESHEET_ITEM_DESC = 116;

    /**
     * Indexes 117 to 134 hold nine deployment-profile pairs, 18 entries in all. A later profile
     * pair sits at 263 and 264 instead of after 134: placing it there kept every key from 135
     * onward at its value, while inserting it at 135 would have moved IDL_FILE_ITEM_NAME and all
     * later keys up by two.
     */
    public static final int CLIENT_PROFILE_ITEM_NAME = 117;
    public static final int CLIENT_PROFILE_ITEM_DESC = 118;

    public static final int CONNECTOR_PROFILE_ITEM_NAME = 119;
    public static final int CONNECTOR_PROFILE_ITEM_DESC = 120;

    public static final int EAR_PROFILE_ITEM_NAME = 121;
    public static final int EAR_PROFILE_ITEM_DESC = 122;

    public static final int EJB_PROFILE_ITEM_NAME = 123;
    public static final int EJB_PROFILE_ITEM_DESC = 124;

    public static final int ARCHIVE_PROFILE_ITEM_NAME = 125;
    public static final int ARCHIVE_PROFILE_ITEM_DESC = 126;

    /**
     * Indexes 127 and 128 break the ordering of archive types with a database-side profile; its
     * description requires a project to be selected in the navigator.
     */
    public static final int LOADJAVA_PROFILE_ITEM_NAME = 127;
    public static final int LOADJAVA_PROFILE_ITEM_DESC = 128;
    
    public static final int TAGLIB_PROFILE_ITEM_NAME = 129;
    public static final int TAGLIB_PROFILE_ITEM_DESC = 130;
    
    /**
     * Indexes 131 and 132: the description at 132 contains an example value in angle brackets,
     * stored as literal characters and not as a placeholder.
     */
    public static final int APPCLIENT_PROFILE_ITEM_NAME = 131;
    public static final int APPCLIENT_PROFILE_ITEM_DESC = 132;
    
    public static final int WAR_PROFILE_ITEM_NAME = 133;
    public static final int WAR_PROFILE_ITEM_DESC = 134;

    /**
     * Indexes 135 and 136 are a single pair for an interface-definition file; its enabling
     * condition asks only for a project, not a file inside one.
     */
    public static final int IDL_FILE_ITEM_NAME = 135;
    public static final int IDL_FILE_ITEM_DESC = 136;

    /**
     * Indexes 137 to 144 are four pairs for enterprise bean items. Each description ends with the
     * same enabling condition after the blank line, requiring a selected project.
     */
    public static final int ENTITY_ITEM_NAME = 137;
    public static final int ENTITY_ITEM_DESC = 138;

    public static final int ENTITIES_FROM_TABLES_ITEM_NAME = 139;
    public static final int ENTITIES_FROM_TABLES_ITEM_DESC = 140;

    public static final int MESSAGE_DRIVEN_BEAN_ITEM_NAME = 141;
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_DESC = 142;

    public static final int SESSION_BEAN_ITEM_NAME = 143;
    public static final int SESSION_BEAN_ITEM_DESC = 144;

    /**
     * Indexes 145 to 150 are three pairs for applet and application items, each name immediately
     * followed by its description.
     */
    public static final int APPLET_ITEM_NAME = 145;
    public static final int APPLET_ITEM_DESC = 146;

    public static final int APPLET_HTML_ITEM_NAME = 147;
    public static final int APPLET_HTML_ITEM_DESC = 148;

    public static final int JAVA_APPLICATION_ITEM_NAME = 149;
    public static final int JAVA_APPLICATION_ITEM_DESC = 150;

    /**
     * Indexes 151 to 156 are three pairs for visual source files; their descriptions differ mainly
     * in the kind of file being named.
     */
    public static final int DIALOG_ITEM_NAME = 151;
    public static final int DIALOG_ITEM_DESC = 152;

    public static final int FRAME_ITEM_NAME = 153;
    public static final int FRAME_ITEM_DESC = 154;

    public static final int PANEL_ITEM_NAME = 155;
    public static final int PANEL_ITEM_DESC = 156;
    
    /**
     * Indexes 157 to 166 are five pairs for bean support classes; the description at 166 adds a
     * sentence recommending the item at 161 for more complex beans.
     */
    public static final int BEAN_ITEM_NAME = 157;
    public static final int BEAN_ITEM_DESC = 158;
    
    public static final int BEANINFO_ITEM_NAME = 159;
    public static final int BEANINFO_ITEM_DESC = 160;

    public static final int CUSTOMIZER_ITEM_NAME = 161;
    public static final int CUSTOMIZER_ITEM_DESC = 162;

    public static final int EVENTSET_ITEM_NAME = 163;
    public static final int EVENTSET_ITEM_DESC = 164;

    public static final int PROPERTY_EDITOR_ITEM_NAME = 165;
    public static final int PROPERTY_EDITOR_ITEM_DESC = 166;

    /**
     * Indexes 167 to 170 are two pairs for SQL-related source files.
     */
    public static final int SQL_FILE_ITEM_NAME = 167;
    public static final int SQL_FILE_ITEM_DESC = 168;

    public static final int SQLJ_CLASS_ITEM_NAME = 169;
    public static final int SQLJ_CLASS_ITEM_DESC = 170;

    /**
     * Indexes 171 to 190 hold ten pairs for database objects, 20 entries. Their enabling
     * conditions refer to a schema folder or object in a connection navigator rather than to a
     * project, and the one at 190 also states a privilege requirement.
     */
    public static final int DATABASE_PROGRAM_ITEM_NAME = 171;
    public static final int DATABASE_PROGRAM_ITEM_DESC = 172;

    public static final int DATABASE_SEQUENCE_ITEM_NAME = 173;
    public static final int DATABASE_SEQUENCE_ITEM_DESC = 174;

    public static final int DATABASE_SYNONYM_ITEM_NAME = 175;
    public static final int DATABASE_SYNONYM_ITEM_DESC = 176;

    public static final int DATABASE_INDEX_ITEM_NAME = 177;
    public static final int DATABASE_INDEX_ITEM_DESC = 178;

    public static final int DATABASE_TABLE_ITEM_NAME = 179;
    public static final int DATABASE_TABLE_ITEM_DESC = 180;

    public static final int DATABASE_VIEW_ITEM_NAME = 181;
    public static final int DATABASE_VIEW_ITEM_DESC = 182;

    public static final int DATABASE_TRIGGER_ITEM_NAME = 183;
    public static final int DATABASE_TRIGGER_ITEM_DESC = 184;

    public static final int DATABASE_MVIEW_ITEM_NAME = 185;
    public static final int DATABASE_MVIEW_ITEM_DESC = 186;

    public static final int DATABASE_DBLINK_ITEM_NAME = 187;
    public static final int DATABASE_DBLINK_ITEM_DESC = 188;

    public static final int DATABASE_USER_ITEM_NAME = 189;
    public static final int DATABASE_USER_ITEM_DESC = 190;

    /**
     * Indexes 191 to 206 are eight pairs for web page, script and tag-library items.
     */
    public static final int HTML_ITEM_NAME = 191;
    public static final int HTML_ITEM_DESC = 192;

    /**
     * This key and JAVASCRIPT_ITEM at 195 drop the _NAME suffix, yet they still hold the item's
     * name, with the description at the next index.
     */
    public static final int CSS_ITEM = 193;
    public static final int CSS_ITEM_DESC = 194;

    public static final int JAVASCRIPT_ITEM = 195;
    public static final int JAVASCRIPT_ITEM_DESC = 196;

    public static final int JSP_DOCUMENT_ITEM_NAME = 197;
    public static final int JSP_DOCUMENT_ITEM_DESC = 198;

    public static final int JSP_PAGE_ITEM_NAME = 199;
    public static final int JSP_PAGE_ITEM_DESC = 200;

    public static final int JSP_FRAGMENT_PAGE_ITEM_NAME = 201;
    public static final int JSP_FRAGMENT_PAGE_ITEM_DESC = 202;

    public static final int JSP_TAGLIB_ITEM_NAME = 203;
    public static final int JSP_TAGLIB_ITEM_DESC = 204;

    /**
     * Here the word order differs from the usual pattern, with DESCRIPTOR after ITEM; the key
     * still follows the name-then-description rule, with 205 and 206.
     */
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_NAME = 205;
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_DESC = 206;

    /**
     * Indexes 207 to 212 are three servlet-related pairs; the description at 210 narrows its
     * enabling condition to a particular kind of web project.
     */
    public static final int SERVLET_ITEM_NAME = 207;
    public static final int SERVLET_ITEM_DESC = 208;

    public static final int SERVLET_FILTER_ITEM_NAME = 209;
    public static final int SERVLET_FILTER_ITEM_DESC = 210;

    public static final int SERVLET_LISTENER_ITEM_NAME = 211;
    public static final int SERVLET_LISTENER_ITEM_DESC = 212;

    /**
     * Indexes 213 to 218 are three pairs for web-framework items. The description at 216 writes a
     * method name with its parentheses as ordinary text, with no substitution inside it.
     */
    public static final int STRUTS_ACTION_ITEM_NAME = 213;
    public static final int STRUTS_ACTION_ITEM_DESC = 214;

    public static final int STRUTS_ACTIONFORM_ITEM_NAME = 215;
    public static final int STRUTS_ACTIONFORM_ITEM_DESC = 216;    
    
    public static final int STRUTS_STARTER_APPLICATION_ITEM_NAME = 217;
    public static final int STRUTS_STARTER_APPLICATION_ITEM_DESC = 218;    

    /**
     * Indexes 219 to 222 are two build-file pairs, an empty build file and one generated from the
     * project.
     */
    public static final int ANT_ITEM_NAME = 219;
    public static final int ANT_ITEM_DESC = 220;

    public static final int ANT_GENERATE_ITEM_NAME = 221;
    public static final int ANT_GENERATE_ITEM_DESC = 222;

    /**
     * Indexes 223 and 224 are a single pair whose name includes the default file name in
     * parentheses.
     */
    public static final int FACES_CONFIG_ITEM_NAME = 223;
    public static final int FACES_CONFIG_ITEM_DESC = 224;
    
    /**
     * Indexes 225 to 262 form the largest block: one parent pair at 225 and 226, then twelve
     * three-entry groups of name, description and one version text for 10.3. The k-th group starts
     * at 227 + 3(k − 1), so the twelfth, the plan descriptor, starts at 227 + 33 = 260.
     */
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_NAME = 225;
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_DESC = 226;

    /**
     * Indexes 227 to 229 are the first triple; the description at 228 adds that a project can hold
     * only one such descriptor.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 227;
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 228;
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 229;

    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 230;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 231;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 232;    

    /**
     * Indexes 233 to 238 are two triples whose descriptions allow other file names ending in a
     * fixed suffix, instead of disabling the item when a file exists.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 233;
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 234;
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 235; 

    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 236;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 237;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 238;

    /**
     * Indexes 239 to 244 are two more triples, each with a single version text at 241 and 244.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 239;
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 240;
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 241;

    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 242;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 243;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 244;

    /**
     * Indexes 245 to 250 are the application and application-client triples; each description
     * names the file it creates, then the condition that disables it.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 245;
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 246;
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 247;

    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 248;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 249;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 250;

    /**
     * Indexes 251 to 259 are three further triples, for persistence configuration, relational
     * persistence and diagnostics.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 251;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 252;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 253;

    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 254;
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 255;
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 256;
    
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 257;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 258;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 259;

    /**
     * Indexes 260 to 262 are the last triple; the text at 262 closes the WebLogic block, and the
     * next key, 263, reopens the profile items.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 260;
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 261;
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 262;

    /**
     * Indexes 263 and 264 are the last pair, so the array holds exactly 265 elements. Any key
     * beyond the last element would fail lookup with an index error or a missing resource,
     * depending on how the base class handles it.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_NAME = 263;
    /**
     * The highest key; a new text takes value 265 and has to be added at the end of the array too,
     * so that no existing key moves.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_DESC = 264;

    /**
     * The reference is final but its elements are not, and the brace initializer makes the length
     * exactly the number of literals. The name before each element is only a source comment, so
     * the compiler does not check it against the constants; order alone decides which text a key
     * reads. The accented characters require the source to be compiled with the encoding it was
     * saved in, or they come out garbled.
     */
    private static final Object[] contents =
    {
        /*ERROR*/"Erro",
        /*CANNOT_INVOKE*/"Não é possível abrir o item selecionado. Escolha outra seleção.",
        /*CANNOT_INVOKE_GALLERY*/"Não é possível Abrir galeria no URL: {0}",
        /*OBJECT_MENU_TITLE*/"Obsoleto",
        /*OBJECT_MENU_MNEMONIC*/"D",
        /*OBJECT_MENU_ICON*/"",
        /*DIALOG_TITLE*/"Nova Galeria",
        /*CATEGORIES_LABEL*/"&Categorias:",
        /*SEARCH_LABEL*/"Pesquisar", 
        /*SHOW_ALL_DESCRIPTIONS_LABEL*/"Mostrar Todas as &Descrições",
        /*ITEMS_LABEL*/"&Itens:",        
        /*DESCRIPTION_LABEL*/"&Descrição:",
        /*ROOT_NAME*/"Nova Galeria de Objetos",
        /*FILTER_BY_LABEL*/"&Filtrar Por:",
        /*ALL_TECHNOLOGIES_FILTER*/"Todas as Tecnologias",
        /*PROJECT_TECHNOLOGIES_FILTER*/"Tecnologias de Projetos Atuais",
        /*PROJECT_TECHNOLOGIES_HYPERLINK_LABEL*/"Esta lista é filtrada de acordo com as <a href=\"http:show-tech-scope-project-properties\">tecnologias selecionadas</a> do projeto atual.",
        /*AVAILABLE_ITEMS_FILTER*/"Itens Disponíveis",
        /*ALL_ITEMS_FILTER*/"Todos os Itens",
        /*NO_MATCHING_ITEMS*/"Não foi encontrado item correspondente.",
        /*SEARCH_IN_ALL_TECHNOLOGIES*/"Tentar Novamente em Todas as Tecnologias",
        /*NO_WIZARD_FORMAT*/"Não foi possível criar item ''{0}'' da classe {1}.",
        /*DEFAULT_DESCRIPTION_FORMAT*/"Cria um(a) novo(a) {0}.",
        /*APPLICATION_ITEM_NAME*/"Aplicação",
        /*APPLICATION_ITEM_DESC*/"Abre o diálogo Criar Aplicação, que permite criar uma aplicação de modelo selecionando um modelo de aplicação predefinido ou personalizado.\n\nEsta opção fica sempre ativada.",
        /*EMPTY_PROJECT_ITEM_NAME*/"Projeto Vazio",
        /*EMPTY_PROJECT_ITEM_DESC*/"Abre o diálogo Criar Projeto, no qual você define um diretório e o nome do arquivo do projeto (.jpr) para um novo projeto vazio. Use os projetos para organizar seus arquivos.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*WORKSPACE_ITEM_NAME*/"Aplicação",
        /*WORKSPACE_ITEM_DESC*/"Abre o diálogo Criar Aplicação, no qual você define um diretório e um nome de arquivo (.jws) para uma nova aplicação. Use as aplicações para organizar seus projetos.\n\nEsta opção fica sempre ativada.",
        /*EMPTY_FILE_ITEM_NAME*/"Arquivo",
        /*EMPTY_FILE_ITEM_DESC*/"Abre o diálogo Criar Arquivo, no qual você define um diretório e um nome de arquivo para um novo arquivo vazio.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JAVA_CLASS_ITEM_NAME*/"Classe Java",
        /*JAVA_CLASS_ITEM_DESC*/"Abre o diálogo Criar Classe Java, no qual você define os atributos básicos da nova classe.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JAVA_INTERFACE_ITEM_NAME*/"Interface para Java",
        /*JAVA_INTERFACE_ITEM_DESC*/"Abre o diálogo Criar Interface para Java, no qual você designa um nome e um pacote para a interface.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME*/"Projeto da Web",
        /*PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC*/"Abre o assistente Criar Projeto da Web, com o qual você cria um projeto que contém a estrutura de diretórios de um módulo Web Java EE.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME*/"Projeto de Depuração e Determinação de Perfil Remotas",
        /*PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC*/"Abre o assistente Criar Projeto de Depuração e Determinação de Perfil Remotas, que o guia na criação de um novo projeto de depuração e determinação de perfil remotas.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME*/"Projeto de Aplicação Java",
        /*PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC*/"Abre o assistente Criar Projeto de Aplicação Java, com o qual você define os atributos do projeto necessários para criar uma nova aplicação. Ao sair do assistente, o diálogo Criar Aplicação será aberto.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*PROJECT_FROM_WAR_FILE_ITEM_NAME*/"Projeto do Arquivo WAR",
        /*PROJECT_FROM_WAR_FILE_ITEM_DESC*/"Abre o assistente Criar Projeto do Arquivo WAR, com o qual você localiza um arquivo de arquivamento (WAR) do módulo Web para importar seus arquivos de origem existentes e atributos de projeto totalmente definidos para o novo projeto.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*WORKSPACE_FROM_EAR_FILE_ITEM_NAME*/"Aplicação do Arquivo EAR", 
        /*WORKSPACE_FROM_EAR_FILE_ITEM_DESC*/"Abre o assistente Criar Aplicação do Arquivo EAR, com o qual você localiza um arquivo de arquivamento (EAR) da aplicação do enterprise para importar seus arquivos de origem existentes e atributos de projeto totalmente definidos para o novo projeto.\n\nEsta opção fica sempre ativada.",
        /*PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME*/"Projeto de Origem Existente",
        /*PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC*/"Abre o assistente Criar Projeto de Origem Existente, com o qual você importa seus arquivos de origem e atributos do projeto totalmente definidos para o novo projeto.\n\nPara ativar esta opção, você deve selecionar uma aplicação, um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*DATABASE_CONNECTION_ITEM_NAME*/"Conexão de Banco de Dados",
        /*DATABASE_CONNECTION_ITEM_DESC*/"Abre o assistente Criar Conexão do Banco de Dados, no qual você cria uma conexão com um banco de dados. As conexões de bancos de dados podem ser usadas para procurar o banco de dados, acessar o banco de dados de outros assistentes e disponibilizar o código do banco de dados.\n\nEsta opção fica sempre ativada.",
        /*J2EE_DESCRIPTORS_ITEM_NAME*/"Descritor de Disponibilização Java EE",
        /*J2EE_DESCRIPTORS_ITEM_DESC*/"Ativa o assistente Criar Descritor de Disponibilização Java EE, no qual você seleciona o tipo de descritor Java EE específico e a versão que você deseja criar. \n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*J2SE_DESCRIPTORS_ITEM_NAME*/"Descritor de Disponibilização Java SE",
        /*J2SE_DESCRIPTORS_ITEM_DESC*/"Abre o assistente Criar Descritor de Disponibilização Java SE, no qual você seleciona o tipo de descritor Java SE específico e a versão que você deseja criar.",
        /*JBOSS_DESCRIPTORS_ITEM_NAME*/"Descritor de Disponibilização JBoss", 
        /*JBOSS_DESCRIPTORS_ITEM_DESC*/"Abre o assistente Criar Descritor de Disponibilização JBoss, no qual você seleciona o tipo de descritor JBoss específico e a versão que você deseja criar.",        
        /*OC4J_DESCRIPTORS_ITEM_NAME*/"Oracle Deployment Descriptor",
        /*OC4J_DESCRIPTORS_ITEM_DESC*/"Ativa o assistente Criar Oracle Deployment Descriptor, no qual você seleciona o tipo e a versão do descritor Oracle específico que você deseja criar. \n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME*/"application-client.xml (Descritor de Disponibilização do Cliente da Aplicação)",
        /*APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC*/"Cria o application-client.xml, um descritor de disponibilização de cliente da aplicação Java EE, preenchido com definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização application-client.xml.",
        /*APPLICATION_CLIENT_DESCRIPTOR_VER_1_4*/"A versão 1.4 do descritor padrão do cliente da aplicação J2EE é compatível com o J2EE 1.4",
        /*APPLICATION_CLIENT_DESCRIPTOR_VER_5_0*/"A versão 5.0 do descritor padrão do cliente da aplicação Java EE é compatível com o Java EE 5.0 ou superior",
        /*APPLICATION_DESCRIPTOR_ITEM_NAME*/"application.xml (Descritor de Disponibilização da Aplicação Java EE)",
        /*APPLICATION_DESCRIPTOR_ITEM_DESC*/"Cria um descritor de disponibilização da aplicação Java EE, application.xml, preenchido com as definições default do tempo de disponibilização. O application.xml contém, por exemplo, uma listagem dos locais de diretórios de todas as bibliotecas usadas pelas aplicações disponibilizadas em todos os módulos e bibliotecas de tags Java EE. Contém também os caminhos dos vários arquivos do servidor de aplicações.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização application.xml.",
        /*APPLICATION_DESCRIPTOR_VER_1_4*/"A versão 1.4 do descritor padrão da aplicação J2EE é compatível com o J2EE 1.4", 
        /*APPLICATION_DESCRIPTOR_VER_5_0*/"A versão 5.0 do descritor padrão da aplicação Java EE é compatível com o Java EE 5.0 ou superior", 
        /*EJB_DESCRIPTOR_ITEM_NAME*/"ejb-jar.xml (Descritor de Disponibilização EJB)",
        /*EJB_DESCRIPTOR_ITEM_DESC*/"Cria um descritor de disponibilização do arquivo Java EE EJB padrão, ejb-jar.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização ejb-jar.xml.",
        /*EJB_DESCRIPTOR_VER_2_1*/"A versão 2.1 do descritor do arquivo EJB é compatível com o EJB 2.1 e J2EE 1.4 ou superior",
        /*EJB_DESCRIPTOR_VER_3_0*/"A versão 3.0 do descritor do arquivo EJB é compatível com o EJB 3.0 e Java EE 5.0 ou superior",
        /*PERSISTENCE_ITEM_NAME*/"persistence.xml (Descritor de Disponibilização de Persistência EJB)",
        /*PERSISTENCE_ITEM_DESC*/"Cria um descritor de disponibilização do arquivo Java EE EJB padrão, persistence.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização persistence.xml.",
        /*PERSISTENCE_VER_1_0*/"A versão 1.0 do descritor do arquivo de persistência EJB é compatível com o EJB 3.0 e Java EE 5.0 ou superior",
        /*ORM_ITEM_NAME*/"orm.xml (Descritor de Disponibilização ORM de Persistência EJB)",
        /*ORM_ITEM_DESC*/"Cria um descritor de disponibilização do arquivo Java EE EJB padrão, orm.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização orm.xml.",
        /*ORM_VER_1_0*/"A versão 1.0 do descritor de mapeamento de objeto/relacional do EJB é compatível com o EJB 3.0 e Java EE 5.0 ou superior",
        /*CONNECTOR_DESCRIPTOR_ITEM_NAME*/"ra.xml (Descritor de Disponibilização do Adaptador de Recursos Java EE)", 
        /*CONNECTOR_DESCRIPTOR_ITEM_DESC*/"Cria um descritor de disponibilização do adaptador de recursos Java EE, ra.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização ra.xml.",
        /*CONNECTOR_DESCRIPTOR_VER_1_5*/"A versão 1.5 do descritor do adaptador de recursos Java EE padrão é compatível com o J2EE 1.4 ou superior",
        /*WEB_DESCRIPTOR_ITEM_NAME*/"web.xml (Descritor de Disponibilização da Web)",
        /*WEB_DESCRIPTOR_ITEM_DESC*/"Cria um descritor de disponibilização da aplicação web Java EE padrão, web.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização web.xml.",
        /*WEB_DESCRIPTOR_VER_2_4*/"A versão 2.4 do descritor da aplicação Web Java EE padrão é compatível com o J2EE 1.4 ou superior",
        /*WEB_DESCRIPTOR_VER_2_5*/"A versão 2.5 do descritor da aplicação Web Java EE padrão é compatível com o Java EE 5.0 ou superior",
        /*DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"data-sources.xml (Descritor de Origens de Dados para Oracle)",
        /*DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização de origens de dados Oracle, data-sources.xml, preenchido com as configurações default de tempo de disponibilização. O arquivo lista todas as conexões com o banco de dados JDBC definidas. As origens de dados permite a recuperação e o acesso a conexões JDBC nos servidores de banco de dados.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização data-sources.xml.",
        /*DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0*/"A versão 1.0 do descritor de origens de dados Oracle é compatível com o Weblogic 10.3 ou inferior", 
        /*DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1*/"A versão 10.1 do descritor de origens de dados Oracle é compatível com o Weblogic 10.3 ou superior",
        /*DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"data-sources.xml (Descritor de Origens de Dados para Weblogic 10.3+)",
        /*DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um arquivo data-sources.xml (versão 10.1) da Oracle que lista todas as conexões com bancos de dados JDBC definidas. As origens de dados permitem a recuperação e o acesso a conexões JDBC em servidores de bancos de dados. Quando você disponibilizar um WAR ou um EJB para o Weblogic, o arquivo data-sources.xml mais recente é automaticamente incluído no pacote e disponibilizado com o arquivo EAR.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.Você só pode ter um descritor de disponibilização data-sources.xml em um projeto.",
        /*JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"jazn-data.xml",
        /*JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria o arquivo de configuração do Provedor JAAS baseado em XML da Oracle, jazn-data.xml, preenchido com definições default do tempo de disponibilização. O arquivo especifica informações do usuário, atribuição e política do Provedor JAAS baseado em XML. Quando você executar sua aplicação e o descritor do ambiente baseado em XML for ativado, o Provedor Weblogic JAAS do OracleAS acessará o módulo de autenticação apropriado pelas definições do java.security ou web.xml para comparar o principal e as credenciais fornecidas com as definidas no jazn-data.xml.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de configuração jazn-data.xml.",
        /*JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0*/"A versão 1.0 do descritor de atribuições de segurança da Oracle é compatível com o Weblogic 10.3",
        /*JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0*/"A versão 10.0 do descritor de atribuições de segurança da Oracle é compatível com o Weblogic 10.3",
        /*JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0*/"A versão 11.0 do descritor de atribuições de segurança da Oracle é compatível com o Weblogic 10.3 ou superior",
        /*JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"jps-config.xml",
        /*JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização da Oracle para configurar definições de Segurança da Plataforma Java no servidor do Weblogic.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de configuração jps-config.xml.",
        /*JPS_DESCRIPTOR_FOR_OC4J_VER_11_0*/"A versão 11.0 do descritor jps-config é compatível com o Weblogic 10.3 ou superior",
        /*MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"mbeans.xml",
        /*MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização da Oracle para configurar mbeans de aplicação no servidor do Weblogic.\n\nO nome de arquivo default é mbeans.xml, mas você pode criar arquivos descritores deste tipo usando diferentes nomes de arquivo.",
        /*MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0*/"A versão 11.0 do descritor de mbeans é compatível com o Weblogic 10.3 ou superior",
        /*APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"orion-application.xml (Descritor de Disponibilização da Aplicação Java EE para Oracle)",
        /*APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização específico da aplicação e da plataforma Oracle, orion-application.xml, preenchido com as configurações default de tempo de disponibilização. O arquivo normalmente define configurações específicas da Oracle, como mapeamentos de atribuições de segurança, definições de origens de dados, acesso a namespace de JNDI e substituições de bibliotecas compartilhadas. Pode ser usado também para especificar módulos adicionais, além dos especificados no descritor application.xml do Java EE.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização orion-application.xml.",
        /*APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"orion-application-client.xml (Descritor de Disponibilização do Cliente da Aplicação para Oracle)",
        /*APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização do cliente da aplicação específico da plataforma Oracle, orion-application-client.xml, preenchido com as configurações default de tempo de disponibilização. O arquivo especifica dados de disponibilização da Oracle, incluindo mapeamento de JNDI para uma interface de home do EJB ou para recursos externos, como uma origem de dados, fila JMS ou sessão de e-mail.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização orion-application-client.xml.",
        /*WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"orion-web.xml (Descritor de Disponibilização Web para Oracle)",
        /*WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização da aplicação Web específica da plataforma Oracle, orion-web.xml, preenchido com as configurações default de tempo de disponibilização. O arquivo estende o descritor padrão do Java EE com nível de aplicação, dados de configuração específicos da Oracle, como se os recursos da Oracle como modo de desenvolvedor ou recarga automática de JSPs são ativados.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização orion-web.xml.",
        /*EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME*/"orion-ejb-jar.xml (Descritor de Disponibilização EJB para Oracle)",
        /*EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC*/"Cria um descritor de disponibilização do arquivo EBJ específico da plataforma Oracle, orion-ejb-jar.xml, preenchido com as configurações default de tempo de disponibilização. O arquivo define dados de configuração específicos da Oracle para todos os EJBs de um arquivo, incluindo definições do pool do EJB, definições de timeout e repetição, mapeamentos de JNDI e especificações de métodos do finder.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização orion-ejb-jar.xml.",
        /*EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME*/"jboss.xml (Descritor de Disponibilização EJB para JBoss)", 
        /*EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC*/"Cria o descritor de disponibilização JBoss, jboss.xml, preenchido com as definições default de tempo de disponibilização.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação. Você só pode ter um descritor de disponibilização jboss.xml em um projeto.",        
        /*JAVA_WEB_START_ITEM_NAME*/"Arquivos Java Web Start (JNLP)",
        /*JAVA_WEB_START_ITEM_DESC*/"Abre o assistente Criar Aplicação Ativada por Java Web Start, no qual você especifica como abrir aplicações mantidas no web server, mas baixadas e executadas no desktop. Esse assistente considera que você já criou um arquivo de arquivamento Java (JAR) que você disponibilizará. \n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*XML_DOCUMENT_ITEM_NAME*/"Documento XML",
        /*XML_DOCUMENT_ITEM_DESC*/"Abre o diálogo Criar Arquivo XML, no qual você define um diretório e nome de arquivo para um novo arquivo XML que inclui a linha <?xml version=\"1.0\"?> no parte de cima.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*XML_SCHEMA_ITEM_NAME*/"Esquema XML",
        /*XML_SCHEMA_ITEM_DESC*/"Abre o diálogo Criar Esquema XML, no qual você define um diretório e um nome de arquivo para um novo arquivo de esquema XML (.xsd).\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*XSL_STYLESHEET_ITEM_NAME*/"Folha de Estilo XSL",
        /*XSL_STYLESHEET_ITEM_DESC*/"Abre o diálogo Criar Arquivo XSL, no qual você define um diretório e um nome de arquivo para uma nova folha de estilo XSL (.xsl).\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*CLIENT_PROFILE_ITEM_NAME*/"Arquivo JAR do Cliente",
        /*CLIENT_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar o arquivo JAR do cliente padrão do Java EE.",
        /*CONNECTOR_PROFILE_ITEM_NAME*/"Arquivo RAR",
        /*CONNECTOR_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar o arquivo RAR do conector padrão do Java EE.",
        /*EAR_PROFILE_ITEM_NAME*/"Arquivo EAR", 
        /*EAR_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar o arquivo de arquivamento do enterprise (EAR) do Java EE em um servidor de aplicações. O arquivo EAR consiste do arquivos WAR montados da aplicação, EJB JAR e JAR do cliente.",
        /*EJB_PROFILE_ITEM_NAME*/"Arquivo JAR do EJB", 
        /*EJB_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar o módulo EJB do Java EE (EJB JAR) em um servidor de aplicações. O JAR do EJB contém os componentes do EJB e os descritores de disponibilização correspondentes.",
        /*ARCHIVE_PROFILE_ITEM_NAME*/"Arquivo JAR",
        /*ARCHIVE_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar um arquivo simples no sistema de arquivos. O arquivo JAR consiste em um arquivo JAR ou ZIP.",
        /*LOADJAVA_PROFILE_ITEM_NAME*/"Loadjava e Procedimentos Armazenados Java",
        /*LOADJAVA_PROFILE_ITEM_DESC*/"Abre um diálogo no qual você pode criar um perfil para disponibilizar o Loadjava e os procedimentos armazenados Java no banco de dados Oracle.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",        
        /*TAGLIB_PROFILE_ITEM_NAME*/"Arquivo JAR Taglib",        
        /*TAGLIB_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar bibliotecas de tags personalizadas em um arquivo JAR.",
        /*APPCLIENT_PROFILE_ITEM_NAME*/"Arquivo JAR de Container do Cliente da Aplicação",
        /*APPCLIENT_PROFILE_ITEM_DESC*/"Cria um perfil para executar o cliente de uma aplicação no Container do Cliente da Aplicação.\n\nPara criar um perfil de disponibilização executável, você deve defini a Classe Principal no painel de Opções JAR e indicar o URL do Provedor no painel Propriedades JNDI para uma Aplicação EJB disponibilizada no servidor. Por exemplo:  ormi://localhost:23791/<ejb-application-name>",        
        /*WAR_PROFILE_ITEM_NAME*/"Arquivo WAR",
        /*WAR_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar o módulo Web Java EE (WAR) em um servidor de aplicações. O WAR consiste nos componentes da Web (JSPs e servlets) e os descritores de disponibilização correspondentes.",
        /*IDL_FILE_ITEM_NAME*/"Arquivo IDL", 
        /*IDL_FILE_ITEM_DESC*/"Cria um novo arquivo IDL. O IDL é usado para definir a interface e a estrutura de objetos de negócios.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",
        /*ENTITY_ITEM_NAME*/"Entidade",
        /*ENTITY_ITEM_DESC*/"Abre o assistente Criar Entidade, que permite criar uma entidade JPA (Java Persistence API)/EJB 3.0 ou um bean de entidade de persistência gerenciada por container EJB 2.1 (CMP). Para entidades JPA de engenharia reversa ou beans de entidade EJB 2.1 de tabelas de bancos de dados, use o assistente Criar Entidade de Tabelas.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",  
        /*ENTITIES_FROM_TABLES_ITEM_NAME*/"Entidades das Tabelas",
        /*ENTITIES_FROM_TABLES_ITEM_DESC*/"Abre o assistente Criar Entidade de Tabelas, que permite criar entidades JPA/EJB 3.0 ou beans de entidade EJB 2.1 CMP, a partir de tabelas de bancos de dados existentes.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",
        /*MESSAGE_DRIVEN_BEAN_ITEM_NAME*/"Bean Orientado por Mensagem",        
        /*MESSAGE_DRIVEN_BEAN_ITEM_DESC*/"Abre o assistente Criar Bean Orientado por Mensagem, que permite criar um bean orientado por mensagem.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",
        /*SESSION_BEAN_ITEM_NAME*/"Bean da Sessão",
        /*SESSION_BEAN_ITEM_DESC*/"Abre o assistente Criar Bean da Sessão, que permite criar um bean de sessão com ou sem estado.\n\nPara ativar esta opção, você deve selecionar um projeto no Navegador da Aplicação.",
        /*APPLET_ITEM_NAME*/"Applet",
        /*APPLET_ITEM_DESC*/"Abre o diálogo Criar Applet, no qual você adiciona um arquivo esqueleto de applet (.java) ao seu projeto.\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto no Navegador de Aplicações.",
        /*APPLET_HTML_ITEM_NAME*/"Página HTML do Applet",
        /*APPLET_HTML_ITEM_DESC*/"Abre o assistente Criar Arquivo HTML do Applet, no qual você cria um arquivo HTML (.html) que atua como o container para o seu applet.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JAVA_APPLICATION_ITEM_NAME*/"Aplicação Java",
        /*JAVA_APPLICATION_ITEM_DESC*/"Abre o diálogo Criar Aplicação Java, no qual você cria uma classe de aplicação executável e opcionalmente cria um quadro que você pode exibir com controles de IU. Os novos arquivos são abertos para edição no Editor de Origem Java.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*DIALOG_ITEM_NAME*/"Diálogo",
        /*DIALOG_ITEM_DESC*/"Abre o diálogo Criar Diálogo, no qual você nomeia um arquivo de origem de Diálogo. O novo arquivo é aberto para edição no Java Visual Editor.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*FRAME_ITEM_NAME*/"Quadro", 
        /*FRAME_ITEM_DESC*/"Abre o diálogo Criar Quadro, no qual você nomeia um arquivo de origem de Quadros. O novo arquivo é aberto para edição no Java Visual Editor.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*PANEL_ITEM_NAME*/"Painel",
        /*PANEL_ITEM_DESC*/"Abre o diálogo Criar Painel, no qual você nomeia um arquivo de origem de Painel. O novo arquivo é aberto para edição no Java Visual Editor.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*BEAN_ITEM_NAME*/"Bean", 
        /*BEAN_ITEM_DESC*/"Abre o diálogo Criar Bean, no qual você designa um nome e um pacote para o bean e define a classe que ele estende.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*BEANINFO_ITEM_NAME*/"BeanInfo",
        /*BEANINFO_ITEM_DESC*/"Abre o diálogo Criar BeanInfo, no qual você cria um BeanInfo para um bean associado. As classes de BeanInfo sobrepõem a introspecção que um IDE automaticamente realiza para publicar propriedades de bean para os usuários do seu bean.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*CUSTOMIZER_ITEM_NAME*/"Personalizador",
        /*CUSTOMIZER_ITEM_DESC*/"Abre o diálogo Criar Personalizador, no qual você define um personalizador para um bean associado. Os personalizadores permitem que os designers de componentes editem com mais facilidade as propriedades de beans complexas.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*EVENTSET_ITEM_NAME*/"Conjunto de Eventos", 
        /*EVENTSET_ITEM_DESC*/"Abre o diálogo Criar Conjunto de Eventos, no qual você monta os eventos para o novo conjunto de eventos. Os conjuntos de eventos personalizados são úteis quando seus beans precisam acionar eventos não suportados pelos conjuntos de eventos AWT e JFC.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*PROPERTY_EDITOR_ITEM_NAME*/"Editor de Propriedades",
        /*PROPERTY_EDITOR_ITEM_DESC*/"Abre o diálogo Criar Editor de Propriedades, no qual você define um editor de propriedades. Os editores de propriedades são úteis para fornecer uma forma padrão de os designers de componentes atualizarem e exibirem os valores de propriedades de um tipo específico de propriedade. Em beans mais complexos, considere fornecer um personalizador.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*SQL_FILE_ITEM_NAME*/"Arquivo SQL",
        /*SQL_FILE_ITEM_DESC*/"Abre o diálogo Criar Arquivo SQL, no qual você nomeia um arquivo SQL (.sql). O novo arquivo é aberto para edição.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*SQLJ_CLASS_ITEM_NAME*/"Classe SQLJ",
        /*SQLJ_CLASS_ITEM_DESC*/"Abre o diálogo Criar Classe SQLJ, no qual você defini o esqueleto de um arquivo de classe SQLJ (.sqlj). O novo arquivo é aberto para edição.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*DATABASE_PROGRAM_ITEM_NAME*/"Subprograma PL/SQL",
        /*DATABASE_PROGRAM_ITEM_DESC*/"Abre o diálogo Criar Subprograma PL/SQL, no qual você cria um novo objeto de banco de dados PL/SQL no esquema atual. O novo objeto será adicionado ao banco de dados e aberto para edição.\n\nPara ativar esta opção, você deve selecionar uma pasta do esquema ou um objeto em uma conexão de banco de dados JDBC no Navegador da Conexão.",  
        /*DATABASE_SEQUENCE_ITEM_NAME*/"Sequência",
        /*DATABASE_SEQUENCE_ITEM_DESC*/"Abre o diálogo Criar Sequência, no qual você cria um novo objeto de sequência no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta do esquema ou um objeto de uma conexão do banco de dados JDBC no Navegador da Conexão.",
        /*DATABASE_SYNONYM_ITEM_NAME*/"Sinônimo",
        /*DATABASE_SYNONYM_ITEM_DESC*/"Abre o diálogo Criar Sinônimo, no qual você cria um novo objeto de sinônimo no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto de uma conexão de banco de dados JDBC no Navegador da Conexão.",
        /*DATABASE_INDEX_ITEM_NAME*/"Índice",
        /*DATABASE_INDEX_ITEM_DESC*/"Abre o diálogo Criar Índice, no qual você cria um novo objeto de índice no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto no Navegador da Conexão.",
        /*DATABASE_TABLE_ITEM_NAME*/"Tabela",
        /*DATABASE_TABLE_ITEM_DESC*/"Abre o diálogo Criar Tabela, no qual você cria um novo objeto de tabela no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto no Navegador da Conexão.",            
        /*DATABASE_VIEW_ITEM_NAME*/"Exibir",
        /*DATABASE_VIEW_ITEM_DESC*/"Abre o diálogo Criar View, no qual você cria um novo objeto de view no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto no Navegador da Conexão.",
        /*DATABASE_TRIGGER_ITEM_NAME*/"Trigger",
        /*DATABASE_TRIGGER_ITEM_DESC*/"Abre o diálogo Criar Trigger, no qual você cria um novo trigger PL/SQL no esquema atual. O novo trigger será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto no Navegador da Conexão.",  
        /*DATABASE_MVIEW_ITEM_NAME*/"View Materializada", 
        /*DATABASE_MVIEW_ITEM_DESC*/"Abre o diálogo Criar View Materializada, no qual você cria uma nova View Materializada no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto em uma conexão do banco de dados Oracle no Navegador da Conexão.", 
        /*DATABASE_DBLINK_ITEM_NAME*/"Link de Banco de Dados",
        /*DATABASE_DBLINK_ITEM_DESC*/"Abre o diálogo Criar Link de Banco de Dados, no qual você cria um novo Link de Banco de Dados no esquema atual. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar a pasta de um esquema ou um objeto de uma conexão do banco de dados Oracle no Navegador da Conexão.",  
        /*DATABASE_USER_ITEM_NAME*/"Usuário",
        /*DATABASE_USER_ITEM_DESC*/"Abre o diálogo Criar Usuário do Banco de Dados, no qual você cria um novo usuário para uma conexão. O novo objeto será adicionado ao banco de dados.\n\nPara ativar esta opção, você deve selecionar um esquema no Navegador da Conexão. Você deve ter privilégios de administrador para o esquema.",
        /*HTML_ITEM_NAME*/"Página HTML",
        /*HTML_ITEM_DESC*/"Abre o diálogo Criar Arquivo HTML, no qual você cria um novo esqueleto de arquivo HTML (.html).\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto no Navegador de Aplicações.",
        /*CSS_ITEM*/"Arquivo CSS",
        /*CSS_ITEM_DESC*/"Abre o diálogo Criar Folha de Estilo em Cascata, no qual você define um diretório e um nome de arquivo para um novo esqueleto de arquivo CSS (.css).\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JAVASCRIPT_ITEM*/"Arquivo JavaScript",
        /*JAVASCRIPT_ITEM_DESC*/"Abre o diálogo Criar Arquivo JavaScript, no qual você define um diretório e um nome de arquivo para um arquivo JavaScript (.js) vazio.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JSP_DOCUMENT_ITEM_NAME*/"Documento JSP",
        /*JSP_DOCUMENT_ITEM_DESC*/"Abre o diálogo Criar Documento JavaServer Page (JSP), no qual você pode especificar informações necessárias para criar um novo esqueleto de arquivo de documento JSP (.jspx).\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JSP_PAGE_ITEM_NAME*/"Página JSP",
        /*JSP_PAGE_ITEM_DESC*/"Abre o diálogo Criar JSP, no qual você cria um novo esqueleto de arquivo JSP (.jspx).\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto no Navegador de Aplicações.",
        /*JSP_FRAGMENT_PAGE_ITEM_NAME*/"Segmento JSP",
        /*JSP_FRAGMENT_PAGE_ITEM_DESC*/"Abre o diálogo Criar Segmento JSP, no qual você cria um novo esqueleto de arquivo de Segmento JSP (.jspf).\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto no Navegador de Aplicações.",
        /*JSP_TAGLIB_ITEM_NAME*/"Bibliotecas de Tags JSP",        
        /*JSP_TAGLIB_ITEM_DESC*/"Abre o assistente Criar Biblioteca de Tags do JavaServer Page, no qual você cria um novo arquivo de descritor de bibliotecas de tags JSP personalizadas (.tld).\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*JSP_TAGLIB_ITEM_DESCRIPTOR_NAME*/"taglib.tld (Descritor de Biblioteca de Tags JSP)",
        /*JSP_TAGLIB_ITEM_DESCRIPTOR_DESC*/"Abre o assistente Criar Biblioteca de Tags do JavaServer Page, no qual você define uma biblioteca de tags JavaServer Page (JSP) personalizada no arquivo descritor de bibliotecas de tags (TLD), taglib.tld. O TLD contém informações sobre a biblioteca de tags como um todo e sobre cada tag contida na biblioteca.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",        
        /*SERVLET_ITEM_NAME*/"Servlet HTTP",
        /*SERVLET_ITEM_DESC*/"Abre o assistente Criar Servlet HTTP, no qual você adiciona um arquivo de servlet HTTP (.java) personalizado ao seu projeto.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação.",
        /*SERVLET_FILTER_ITEM_NAME*/"Filtro do Servlet",
        /*SERVLET_FILTER_ITEM_DESC*/"Abre o assistente Criar Filtro de Servlet, que permite adicionar um novo filtro de servlet ao seu projeto ativo.\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto 2.3 webapp no Navegador de Aplicações.",
        /*SERVLET_LISTENER_ITEM_NAME*/"Listener do Servlet",
        /*SERVLET_LISTENER_ITEM_DESC*/"Abre o assistente Criar Listener do Servlet, que permite adicionar um novo listener do servlet ao seu projeto ativo.\n\nPara ativar esta opção, você deverá selecionar um projeto ou um arquivo dentro de um projeto no Navegador de Aplicações.",
        /*STRUTS_ACTION_ITEM_NAME*/"Ação",
        /*STRUTS_ACTION_ITEM_DESC*/"Abre um diálogo que permite criar uma classe Java que sua aplicação Web pode mapear para uma ação Struts no arquivo struts-config.xml. A classe de ação determina como tratar dos dados do bean do Form e pode acionar um evento no modelo da aplicação Web.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*STRUTS_ACTIONFORM_ITEM_NAME*/"ActionForm",
        /*STRUTS_ACTIONFORM_ITEM_DESC*/"Abre um diálogo que permite criar uma classe JavaBean que sua aplicação Web mapeia para uma ação Struts no arquivo struts-config.xml. O bean do Form permite que a aplicação Struts persista os dados para serem usados pelo modelo da aplicação. Um método de validação() no bean do Form garante que todos os valores necessários estejam presentes e que eles são válidos antes de apresentar os dados para a classe de ação mapeada para tratamento.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*STRUTS_STARTER_APPLICATION_ITEM_NAME*/"Configurar projeto para usar Struts",
        /*STRUTS_STARTER_APPLICATION_ITEM_DESC*/"Abre um diálogo que permite adicionar suporte de Struts a um projeto JSP antes de criar páginas JSP que funcionam com a estrutura do Struts. Os arquivos adicionados incluem ApplicationResources.properties, struts-config.xml e web.xml.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*ANT_ITEM_NAME*/"Arquivo de Build Vazio",
        /*ANT_ITEM_DESC*/"Abre o diálogo Criar Arquivo de Build Ant, no qual você informa ou procura o local do diretório do novo arquivo de build Ant (build.xml) que você está prestes a criar.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*ANT_GENERATE_ITEM_NAME*/"Arquivo de Build do Projeto",
        /*ANT_GENERATE_ITEM_DESC*/"Abre o diálogo Criar Arquivo de Build do Projeto, no qual você especifica um nome de diretório, um nome de arquivo e se o Oracle Java Compiler será executado para a tarefa javac no arquivo build Ant e não no compilador Ant.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*FACES_CONFIG_ITEM_NAME*/"Fluxo e Configuração da Página JSF (faces-config.xml)",
        /*FACES_CONFIG_ITEM_DESC*/"Abre o diálogo Criar Arquivo de Configuração JSF, no qual você define um diretório e um nome de arquivo para um novo arquivo de configuração JSF.\n\nPara ativar esta opção, selecione um projeto ou arquivo em um projeto no Navegador da Aplicação.",
        /*WEBLOGIC_DESCRIPTORS_ITEM_NAME*/"Descrito de Disponibilização WebLogic",
        /*WEBLOGIC_DESCRIPTORS_ITEM_DESC*/"Ativa o assistente Criar Descritor de Disponibilização Weblogic, no qual você seleciona o tipo e a versão do descritor de Weblogic específico que você deseja criar. \n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo dentro de um projeto no Navegador da Aplicação.",
        /*EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-ejb-jar.xml (Descritor de Disponibilização EJB para WebLogic)",
        /*EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um descritor de disponibilização específico da plataforma Oracle WebLogic, weblogic-ejb-jar.xml, preenchido com definições default de tempo de disponibilização.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação. Você só pode ter um descritor de disponibilização weblogic-ejb-jar.xml em um projeto.",
        /*EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor EJB específico do WebLogic é compatível com WebLogic 10.3 ou superior",
        /*WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic.xml (Descritor de Disponibilização da Web para WebLogic)",
        /*WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um descritor de disponibilização específico da plataforma Oracle WebLogic, weblogic.xml, preenchido com definições default de tempo de disponibilização.\n\nPara ativar esta opção, você deve selecionar um projeto ou um arquivo de um projeto no Navegador da Aplicação. Você só pode ter um descritor de disponibilização weblogic.xml em um projeto.", 
        /*WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor de aplicações Web específicas do Weblogic é compatível com o Weblogic 10.3 ou superior",        
        /*JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-jdbc.xml (Descritor de Disponibilização JDBC para WebLogic)",
        /*JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um descritor de disponibilização específico da plataforma Oracle WebLogic para configurar drivers JDBC no servidor WebLogic, preenchido com definições default de tempo de disponibilização.\n\nO nome default do arquivo é weblogic-jdbc.xml, mas você pode criar arquivos de descritor desse tipo usando nomes de arquivo diferentes terminados com -jdbc.xml.",       
        /*JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor JDBC específico do WebLogic é compatível com WebLogic 10.3 ou superior",
        /*JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-jms.xml (Descritor de Disponibilização JMS para WebLogic)",
        /*JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o descritor de disponibilização específico da plataforma Oracle WebLogic para configurar drivers JMS no servidor WebLogic, preenchido com definições default de tempo de disponibilização.\n\nO nome default do arquivo é weblogic-jms.xml, mas você pode criar arquivos do descritor desse tipo usando diferentes nomes de arquivo terminados com -jms.xml.", 
        /*JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor JMS específico do WebLogic é compatível com WebLogic 10.3 ou superior",
        /*WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-webservices.xml",
        /*WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um arquivo de configuração da política de web services do Servidor WebLogic, weblogic-webservices.xml, preenchido com definições default de tempo de disponibilização. O arquivo especifica propriedades usadas pelo container dos web services Oracle, como se o arquivo WSDL será exposto. Define também os endereços dos pontos finais e dados específicos aos EJBs implementados como web services.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de configuração weblogic-webservices.xml.", 
        /*WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor de políticas de web services do Servidor Weblogic é compatível com o Weblogic 10.3 ou superior",        
        /*RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-ra.xml",        
        /*RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um arquivo de descritor de disponibilização de adaptador de recursos específicos da plataforma Weblogic, oc4j-ra.xml, preenchido com definições default de tempo de disponibilização. O arquivo especifica informações de conexão EIS como especificado no descritor de disponibilização do adaptador de recursos (ra.xml), nome JNDI a ser usado, parâmetros do pool de conexões e mapeamentos principais dos recursos.\n\nEsta opção estará desativada se seu projeto contiver um arquivo de descritor de disponibilização weblogic-ra.xml.", 
        /*RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor do adaptador de recursos específicos do Weblogic é compatível com o Weblogic 10.3 ou superior",        
        /*APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-application.xml (Descritor de Disponibilização da Aplicação para o WebLogic)",      
        /*APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria um descritor de disponibilização específico da aplicação e da plataforma Weblogic, orion-application.xml, preenchido com definições default de tempo de disponibilização. O arquivo normalmente define configurações específicas do Weblogic, como mapeamentos de atribuições de segurança, definições de origens de dados, acesso a namespace de JNDI e substituições de bibliotecas compartilhadas. Pode ser usado também para especificar módulos adicionais, além dos especificados no descritor application.xml do Java EE.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo de descritor de disponibilização weblogic-application.xml.", 
        /*APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor de aplicações específicas do WebLogic é compatível com o WebLogic 10.3 ou superior",
        /*APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-application-client.xml (Descritor de Disponibilização do Cliente da Aplicação para WebLogic)",    
        /*APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o descritor de disponibilização do cliente da aplicação específica da plataforma WebLogic, weblogic-appclient.xml, preenchido com as definições default de tempo de disponibilização. O arquivo especifica os dados de disponibilização do WebLogic, incluindo mapeamentos JNDI para uma interface da home de EJB ou para recursos externos, como origem de dados, fila JMS ou sessão de correio.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização weblogic-appclient.xml.", 
        /*APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor do cliente da aplicação específica do WebLogic é compatível com o WebLogic 10.3 ou superior",
        /*PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"persistence-configuration.xml (Descritor de Disponibilização de Configuração de Persistência para o WebLogic)",     
        /*PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o descritor de disponibilização específico da plataforma WebLogic, persistence-configuration.xml, preenchido com definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização persistence-configuration.xml.", 
        /*PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor da configuração de persistência específica do WebLogic é compatível com WebLogic 10.3 ou superior", 
        /*CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-cmp-rdbms-jar.xml (Descritor de Disponibilização de Persistência baseado em RDBMS para o WebLogic)", 
        /*CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o descritor de disponibilização específico da plataforma WebLogic, weblogic-cmp-rdbms-jar.xml, preenchido com definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização weblogic-cmp-rdbms-jar.xml.", 
        /*CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor de serviços de persistência baseados em RDBMS específicos do WebLogic é compatível com WebLogic 10.3 ou superior", 
        /*DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"weblogic-diagnostics.xml (Descritor de Disponibilização de Estrutura de Diagnóstico do WebLogic para WebLogic)",     
        /*DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o descritor de disponibilização da Estrutura de Diagnóstico do WebLogic, weblogic-diagnostics.xml, preenchido com as definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização weblogic-diagnostics.xml.", 
        /*DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor da Estrutura de Diagnóstico do WebLogic é compatível com WebLogic 10.3 ou superior", 
        /*PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME*/"plan.xml (Descritor de Plano de Disponibilização da WebLogic para WebLogic)",  
        /*PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC*/"Cria o plan.xml descritor de plano de disponibilização WebLogic, preenchido com definições default de tempo de disponibilização.\n\nEsta opção estará desativada se seu projeto já contiver um arquivo do descritor de disponibilização plan.xml.", 
        /*PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3*/"A versão 10.3 do descritor do plano de disponibilização Weblogic é compatível com o Weblogic 10.3 ou mais avançado", 
        /*LIBRARY_ARCHIVE_PROFILE_ITEM_NAME*/"Arquivo JAR da Biblioteca Compartilhada",
        /*LIBRARY_ARCHIVE_PROFILE_ITEM_DESC*/"Cria um perfil para disponibilizar um arquivo simples no sistema de arquivos ou como uma biblioteca compartilhada para um servidor remoto. O arquivo JAR consiste em um arquivo JAR ou ZIP."};
}
