/*
 * Holds the text shown by the new-item gallery as one positional table and exposes it through
 * integer keys and static lookup methods. Each public int constant is the index of its entry in
 * the contents array, so DIALOG_TITLE, with value 6, selects the seventh entry. Class
 * initialization loads one shared bundle through BundleLoader, using this class's own name and
 * class loader, and every static getter and format overload forwards its key to that bundle.
 * getContents hands the array to the ArrayResourceBundle base class, which decides how a key
 * becomes a string, icon, image, character or number.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Being final, the class cannot be subclassed to supply a different table. The constants and the
 * contents array must stay in step: entry n of contents is the text for the constant whose value
 * is n, from ERROR at 0 to LIBRARY_ARCHIVE_PROFILE_ITEM_DESC at 264, which makes 265 entries in
 * all.
 */
public final class GalleryArb extends ArrayResourceBundle
{
  /**
   * Returns the single shared bundle held in the static field rather than building a new one, so
   * callers that keep this reference and callers that use the static helpers read the same object.
   * The field is final, so the result never changes after the class has been initialized. Use it
   * when code needs the bundle as an ArrayResourceBundle value, for example to pass to another
   * component, instead of calling the static helpers.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // The declared type is ArrayResourceBundle, not GalleryArb, so the object returned is whatever
    // BundleLoader produced for this class name and passed the cast. If that lookup had produced
    // null, this would return null and every static helper below would throw NullPointerException
    // on its first call.
    return resources;
  }
                                                
  /**
   * Looked up by fully qualified class name together with this class's own loader, so the search
   * starts from the loader that loaded this class. The cast means a result of any other type fails
   * here with ClassCastException; because this runs in a static initializer, that failure surfaces
   * as ExceptionInInitializerError on first use, and later uses of the class then fail with
   * NoClassDefFoundError. The initializer runs once per loaded class, so the bundle is fixed for
   * that class's lifetime.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(GalleryArb.class.getName(), GalleryArb.class.getClassLoader());

  /**
   * The key constants start here. Each is a compile-time constant, so the Java compiler copies the
   * number itself into every caller; renumbering a key without recompiling all callers leaves them
   * reading whatever entry now sits at the old index. The values run from 0 upward with no gaps,
   * one per contents entry.
   */
  public static final int ERROR = 0;
  /**
   * CANNOT_INVOKE is plain text suited to getString. CANNOT_INVOKE_GALLERY's entry carries one
   * placeholder, {0}, so pair it with the one-argument format overload rather than getString; with
   * getString no argument is supplied and the placeholder gets no value.
   */
  public static final int CANNOT_INVOKE = 1;
  public static final int CANNOT_INVOKE_GALLERY = 2;
  /**
   * OBJECT_MENU_TITLE, OBJECT_MENU_MNEMONIC and OBJECT_MENU_ICON form one group of three
   * consecutive keys, 3 to 5. The mnemonic entry at 4 holds a single letter, which is the shape
   * getMnemonic and getChar read.
   */
  public static final int OBJECT_MENU_TITLE = 3;
  public static final int OBJECT_MENU_MNEMONIC = 4;
  public static final int OBJECT_MENU_ICON = 5;
  /**
   * The dialog's own labels occupy keys 6 to 11. Several of them, such as CATEGORIES_LABEL at 7
   * and ITEMS_LABEL at 10, store an ampersand in front of one letter while SEARCH_LABEL at 8 has
   * none; the ampersand is part of the stored text, and how it is interpreted is left to the code
   * that reads the label.
   */
  public static final int DIALOG_TITLE = 6;
  public static final int CATEGORIES_LABEL = 7;
  public static final int SEARCH_LABEL = 8;
  public static final int SHOW_ALL_DESCRIPTIONS_LABEL = 9;
  public static final int ITEMS_LABEL = 10;
  public static final int DESCRIPTION_LABEL = 11;
  /**
   * ROOT_NAME at 12 holds a different title from DIALOG_TITLE at 6, so the two keys are not
   * interchangeable even though both name the gallery.
   */
  public static final int ROOT_NAME = 12;
  /**
   * FILTER_BY_LABEL starts the filter group, keys 13 to 18. Keys 14 and 15 are the
   * technology-scope choices and 17 and 18 are the item-scope choices; FILTER_BY_LABEL carries an
   * ampersand marker like the other dialog labels.
   */
  public static final int FILTER_BY_LABEL = 13;
  public static final int ALL_TECHNOLOGIES_FILTER = 14;
  public static final int PROJECT_TECHNOLOGIES_FILTER = 15;
  /**
   * PROJECT_TECHNOLOGIES_HYPERLINK_LABEL is the only entry in the table that embeds HTML anchor
   * markup, so it only reads correctly in a component that renders HTML. The anchor's target is a
   * command string rather than a web address, and whatever handles the click has to recognise that
   * exact string, so edit it with care.
   */
  public static final int PROJECT_TECHNOLOGIES_HYPERLINK_LABEL = 16;
  public static final int AVAILABLE_ITEMS_FILTER = 17;
  public static final int ALL_ITEMS_FILTER = 18;
  /**
   * NO_MATCHING_ITEMS and SEARCH_IN_ALL_TECHNOLOGIES, at 19 and 20, are adjacent so the
   * empty-result message and its retry action sit together in the table.
   */
  public static final int NO_MATCHING_ITEMS = 19;
  public static final int SEARCH_IN_ALL_TECHNOLOGIES = 20;
  /**
   * NO_WIZARD_FORMAT's entry has two placeholders, {0} and {1}, so it needs the two-argument
   * format overload or an array of two, for example format(NO_WIZARD_FORMAT, itemName, className).
   * Its quotes around {0} are written twice; under java.text.MessageFormat rules two quotes stand
   * for one literal quote, while a single quote would start a quoted section and suppress the
   * placeholder.
   */
  public static final int NO_WIZARD_FORMAT = 21;
  /**
   * DEFAULT_DESCRIPTION_FORMAT has one placeholder, {0}, so format(DEFAULT_DESCRIPTION_FORMAT,
   * name) supplies the item name for the generated sentence.
   */
  public static final int DEFAULT_DESCRIPTION_FORMAT = 22;
  /**
   * From here on, gallery items come as an _ITEM_NAME key followed directly by its _ITEM_DESC key,
   * so in every pair in this table the description key is the name key plus one:
   * APPLICATION_ITEM_NAME is 23 and APPLICATION_ITEM_DESC is 24.
   */
  public static final int APPLICATION_ITEM_NAME = 23;
  public static final int APPLICATION_ITEM_DESC = 24;
  public static final int EMPTY_PROJECT_ITEM_NAME = 25;
  public static final int EMPTY_PROJECT_ITEM_DESC = 26;
  /**
   * WORKSPACE_ITEM_NAME at 27 stores exactly the same text as APPLICATION_ITEM_NAME at 23, so two
   * gallery items show the same name. Changing the text for one key does not change the other, and
   * a caller cannot tell the two apart by the string alone.
   */
  public static final int WORKSPACE_ITEM_NAME = 27;
  public static final int WORKSPACE_ITEM_DESC = 28;
  /**
   * The descriptor category items take keys 49 to 56. Their descriptions differ in shape: the
   * entries for 50 and 56 end with a second paragraph about what must be selected, while the J2SE
   * and JBOSS descriptions at 52 and 54 have only one paragraph.
   */
  public static final int EMPTY_FILE_ITEM_NAME = 29;
  public static final int EMPTY_FILE_ITEM_DESC = 30;
  /**
   * J2SE_DESCRIPTORS_ITEM_NAME and J2SE_DESCRIPTORS_ITEM_DESC keep the pairing rule: 51 for the
   * name, 52 for the description.
   */
  public static final int JAVA_CLASS_ITEM_NAME = 31;
  public static final int JAVA_CLASS_ITEM_DESC = 32;
  public static final int JAVA_INTERFACE_ITEM_NAME = 33;
  public static final int JAVA_INTERFACE_ITEM_DESC = 34;
  public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME = 35;
  public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC = 36;
  /**
   * Descriptor items with versions use a run of keys: name, description, then one _VER_ key per
   * version. APPLICATION_CLIENT_DESCRIPTOR has two versions, so its run is 57, 58, 59, 60 and the
   * next item starts at 61.
   */
  public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME = 37;
  public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC = 38;
  /**
   * The _VER_ keys are not item names or descriptions; each one holds a sentence describing one
   * version of the descriptor named just before it.
   */
  public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME = 39;
  public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC = 40;
  public static final int PROJECT_FROM_WAR_FILE_ITEM_NAME = 41;
  public static final int PROJECT_FROM_WAR_FILE_ITEM_DESC = 42;
  public static final int WORKSPACE_FROM_EAR_FILE_ITEM_NAME = 43;
  public static final int WORKSPACE_FROM_EAR_FILE_ITEM_DESC = 44;
  /**
   * EJB_DESCRIPTOR follows the same four-key layout as the two descriptor items above it: 65 name,
   * 66 description, 67 and 68 versions.
   */
  public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME = 45;
  public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC = 46;
  public static final int DATABASE_CONNECTION_ITEM_NAME = 47;
  public static final int DATABASE_CONNECTION_ITEM_DESC = 48;
  /**
   * PERSISTENCE has a single version, so its run is only three keys, 69 to 71, and ORM starts at
   * 72 with the same three-key layout.
   */
  public static final int J2EE_DESCRIPTORS_ITEM_NAME = 49;
  public static final int J2EE_DESCRIPTORS_ITEM_DESC = 50;
  public static final int J2SE_DESCRIPTORS_ITEM_NAME = 51;
  public static final int J2SE_DESCRIPTORS_ITEM_DESC = 52;
  public static final int JBOSS_DESCRIPTORS_ITEM_NAME = 53;
  public static final int JBOSS_DESCRIPTORS_ITEM_DESC = 54;
  /**
   * CONNECTOR_DESCRIPTOR has one version key at 77, while WEB_DESCRIPTOR, starting at 78, has two,
   * at 80 and 81; the run length varies with the number of versions, so counting from a name key
   * by a fixed step does not work across items.
   */
  public static final int OC4J_DESCRIPTORS_ITEM_NAME = 55;
  public static final int OC4J_DESCRIPTORS_ITEM_DESC = 56;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME = 57;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC = 58;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 = 59;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 = 60;
  public static final int APPLICATION_DESCRIPTOR_ITEM_NAME = 61;
  /**
   * The DATA_SOURCES_DESCRIPTOR_FOR_OC4J run has two version keys, 84 and 85. The separate
   * DATA_SOURCES_10_1 item at 86 and 87 is a plain name and description pair with no version keys
   * of its own.
   */
  public static final int APPLICATION_DESCRIPTOR_ITEM_DESC = 62;
  public static final int APPLICATION_DESCRIPTOR_VER_1_4 = 63;
  public static final int APPLICATION_DESCRIPTOR_VER_5_0 = 64;
  public static final int EJB_DESCRIPTOR_ITEM_NAME = 65;
  public static final int EJB_DESCRIPTOR_ITEM_DESC = 66;
  public static final int EJB_DESCRIPTOR_VER_2_1 = 67;
  /**
   * JAZN_DATA_DESCRIPTOR_FOR_OC4J has the longest version run in the table, three keys from 90 to
   * 92, so its five keys span 88 to 92 and JPS_DESCRIPTOR_FOR_OC4J begins at 93.
   */
  public static final int EJB_DESCRIPTOR_VER_3_0 = 68;
  public static final int PERSISTENCE_ITEM_NAME = 69;
  public static final int PERSISTENCE_ITEM_DESC = 70;
  public static final int PERSISTENCE_VER_1_0 = 71;
  public static final int ORM_ITEM_NAME = 72;
  /**
   * JPS_DESCRIPTOR_FOR_OC4J and MBEANS_DESCRIPTOR_FOR_OC4J each use three keys, a name, a
   * description and one version, covering 93 to 98.
   */
  public static final int ORM_ITEM_DESC = 73;
  public static final int ORM_VER_1_0 = 74;
  public static final int CONNECTOR_DESCRIPTOR_ITEM_NAME = 75;
  public static final int CONNECTOR_DESCRIPTOR_ITEM_DESC = 76;
  public static final int CONNECTOR_DESCRIPTOR_VER_1_5 = 77;
  public static final int WEB_DESCRIPTOR_ITEM_NAME = 78;
  /**
   * The four _FOR_OC4J descriptor items from 99 to 106, and the _FOR_JBOSS item at 107 and 108,
   * have names and descriptions only, with no version keys.
   */
  public static final int WEB_DESCRIPTOR_ITEM_DESC = 79;
  public static final int WEB_DESCRIPTOR_VER_2_4 = 80;
  public static final int WEB_DESCRIPTOR_VER_2_5 = 81;
  public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 82;
  public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 83;
  public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 = 84;
  public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 = 85;
  public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 86;
  public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 87;
  public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 88;
  /**
   * JAVA_WEB_START starts the run of stand-alone file items, each a plain name and description
   * pair, continuing through the XML, schema and style sheet items up to 116.
   */
  public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 89;
  public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 = 90;
  /**
   * The XML_DOCUMENT_ITEM_DESC entry at 112 contains an XML declaration written with escaped
   * quotes inside the Java string literal; the backslashes are Java escapes and are not part of
   * the stored text.
   */
  public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 = 91;
  public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 = 92;
  public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 93;
  public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 94;
  public static final int JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 95;
  public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 96;
  /**
   * The deployment profile items start here. Every _PROFILE_ITEM_NAME key from 117 to 133 is odd
   * and its _ITEM_DESC partner is the next even number, as the pairing rule gives.
   */
  public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 97;
  public static final int MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 98;
  public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 99;
  public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 100;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 101;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 102;
  public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 103;
  public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 104;
  public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 105;
  public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 106;
  /**
   * LOADJAVA_PROFILE_ITEM_DESC at 128 is one of the profile descriptions that adds a second
   * paragraph about what must be selected; most other profile descriptions in this run are a
   * single paragraph.
   */
  public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME = 107;
  public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC = 108;
  public static final int JAVA_WEB_START_ITEM_NAME = 109;
  public static final int JAVA_WEB_START_ITEM_DESC = 110;
  /**
   * APPCLIENT_PROFILE_ITEM_DESC at 132 includes a sample address with an angle-bracket placeholder
   * inside plain prose; it is literal text, not a format placeholder, because it uses angle
   * brackets rather than braces.
   */
  public static final int XML_DOCUMENT_ITEM_NAME = 111;
  public static final int XML_DOCUMENT_ITEM_DESC = 112;
  public static final int XML_SCHEMA_ITEM_NAME = 113;
  public static final int XML_SCHEMA_ITEM_DESC = 114;
  /**
   * IDL_FILE, at 135 and 136, sits between the profile items and the bean items and follows the
   * same name and description pairing.
   */
  public static final int XSL_STYLESHEET_ITEM_NAME = 115;
  public static final int XSL_STYLESHEET_ITEM_DESC = 116;
  /**
   * The bean items from 137 to 144 (entity, entities from tables, message-driven bean, session
   * bean) are four consecutive pairs, so their name keys are 137, 139, 141 and 143.
   */
  public static final int CLIENT_PROFILE_ITEM_NAME = 117;
  public static final int CLIENT_PROFILE_ITEM_DESC = 118;
  public static final int CONNECTOR_PROFILE_ITEM_NAME = 119;
  public static final int CONNECTOR_PROFILE_ITEM_DESC = 120;
  public static final int EAR_PROFILE_ITEM_NAME = 121;
  public static final int EAR_PROFILE_ITEM_DESC = 122;
  public static final int EJB_PROFILE_ITEM_NAME = 123;
  public static final int EJB_PROFILE_ITEM_DESC = 124;
  /**
   * The applet and Swing container items run from 145 to 156; DIALOG_ITEM_NAME here at 151 is a
   * gallery item and is unrelated to DIALOG_TITLE at 6.
   */
  public static final int ARCHIVE_PROFILE_ITEM_NAME = 125;
  public static final int ARCHIVE_PROFILE_ITEM_DESC = 126;
  public static final int LOADJAVA_PROFILE_ITEM_NAME = 127;
  public static final int LOADJAVA_PROFILE_ITEM_DESC = 128;
  public static final int TAGLIB_PROFILE_ITEM_NAME = 129;
  public static final int TAGLIB_PROFILE_ITEM_DESC = 130;
  public static final int APPCLIENT_PROFILE_ITEM_NAME = 131;
  public static final int APPCLIENT_PROFILE_ITEM_DESC = 132;
  public static final int WAR_PROFILE_ITEM_NAME = 133;
  public static final int WAR_PROFILE_ITEM_DESC = 134;
  public static final int IDL_FILE_ITEM_NAME = 135;
  public static final int IDL_FILE_ITEM_DESC = 136;
  /**
   * The JavaBeans support items from 157 to 166 are five pairs: bean, BeanInfo, customizer, event
   * set and property editor.
   */
  public static final int ENTITY_ITEM_NAME = 137;
  public static final int ENTITY_ITEM_DESC = 138;
  public static final int ENTITIES_FROM_TABLES_ITEM_NAME = 139;
  public static final int ENTITIES_FROM_TABLES_ITEM_DESC = 140;
  public static final int MESSAGE_DRIVEN_BEAN_ITEM_NAME = 141;
  public static final int MESSAGE_DRIVEN_BEAN_ITEM_DESC = 142;
  public static final int SESSION_BEAN_ITEM_NAME = 143;
  public static final int SESSION_BEAN_ITEM_DESC = 144;
  public static final int APPLET_ITEM_NAME = 145;
  public static final int APPLET_ITEM_DESC = 146;
  /**
   * SQL_FILE and SQLJ_CLASS, at 167 to 170, are file items whose descriptions require a project
   * selection, unlike the database object items that follow, whose descriptions require a
   * selection in the connection navigator.
   */
  public static final int APPLET_HTML_ITEM_NAME = 147;
  public static final int APPLET_HTML_ITEM_DESC = 148;
  public static final int JAVA_APPLICATION_ITEM_NAME = 149;
  public static final int JAVA_APPLICATION_ITEM_DESC = 150;
  /**
   * The database object items run from 171 to 190, ten pairs in all, so DATABASE_USER_ITEM_DESC
   * lands on 190 and the web file items start at 191.
   */
  public static final int DIALOG_ITEM_NAME = 151;
  public static final int DIALOG_ITEM_DESC = 152;
  public static final int FRAME_ITEM_NAME = 153;
  public static final int FRAME_ITEM_DESC = 154;
  public static final int PANEL_ITEM_NAME = 155;
  public static final int PANEL_ITEM_DESC = 156;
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
  public static final int SQL_FILE_ITEM_NAME = 167;
  public static final int SQL_FILE_ITEM_DESC = 168;
  /**
   * DATABASE_USER_ITEM_DESC at 190 adds a requirement about administrator privileges that the
   * other database object descriptions do not carry.
   */
  public static final int SQLJ_CLASS_ITEM_NAME = 169;
  public static final int SQLJ_CLASS_ITEM_DESC = 170;
  /**
   * The web file items start at 191. CSS_ITEM at 193 and JAVASCRIPT_ITEM at 195 lack the _NAME
   * suffix the other name keys use, yet they hold item names and are followed by their _ITEM_DESC
   * keys at 194 and 196.
   */
  public static final int DATABASE_PROGRAM_ITEM_NAME = 171;
  public static final int DATABASE_PROGRAM_ITEM_DESC = 172;
  public static final int DATABASE_SEQUENCE_ITEM_NAME = 173;
  public static final int DATABASE_SEQUENCE_ITEM_DESC = 174;
  public static final int DATABASE_SYNONYM_ITEM_NAME = 175;
  public static final int DATABASE_SYNONYM_ITEM_DESC = 176;
  /**
   * The JSP items run from 197 to 206; JSP_TAGLIB_ITEM_DESCRIPTOR_NAME and
   * JSP_TAGLIB_ITEM_DESCRIPTOR_DESC at 205 and 206 keep the pairing rule even though their names
   * break the _ITEM_NAME pattern.
   */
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
  /**
   * The servlet items, 207 to 212, are three name and description pairs: servlet, filter and
   * listener.
   */
  public static final int DATABASE_DBLINK_ITEM_NAME = 187;
  public static final int DATABASE_DBLINK_ITEM_DESC = 188;
  public static final int DATABASE_USER_ITEM_NAME = 189;
  public static final int DATABASE_USER_ITEM_DESC = 190;
  public static final int HTML_ITEM_NAME = 191;
  public static final int HTML_ITEM_DESC = 192;
  /**
   * The STRUTS_ keys, 213 to 218, are three more pairs; STRUTS_STARTER_APPLICATION_ITEM_NAME at
   * 217 holds a sentence rather than a short noun, which matters wherever the name is shown in a
   * narrow list.
   */
  public static final int CSS_ITEM = 193;
  public static final int CSS_ITEM_DESC = 194;
  public static final int JAVASCRIPT_ITEM = 195;
  public static final int JAVASCRIPT_ITEM_DESC = 196;
  public static final int JSP_DOCUMENT_ITEM_NAME = 197;
  public static final int JSP_DOCUMENT_ITEM_DESC = 198;
  /**
   * ANT_ITEM and ANT_GENERATE_ITEM, at 219 to 222, and FACES_CONFIG_ITEM at 223 and 224, finish
   * the plain pairs before the _FOR_WEBLOGIC runs.
   */
  public static final int JSP_PAGE_ITEM_NAME = 199;
  public static final int JSP_PAGE_ITEM_DESC = 200;
  public static final int JSP_FRAGMENT_PAGE_ITEM_NAME = 201;
  public static final int JSP_FRAGMENT_PAGE_ITEM_DESC = 202;
  public static final int JSP_TAGLIB_ITEM_NAME = 203;
  public static final int JSP_TAGLIB_ITEM_DESC = 204;
  /**
   * WEBLOGIC_DESCRIPTORS_ITEM_NAME and its description, at 225 and 226, are the category pair; the
   * per-descriptor entries that follow are not pairs but triples.
   */
  public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_NAME = 205;
  public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_DESC = 206;
  /**
   * Every _FOR_WEBLOGIC descriptor from here to 262 uses three keys: name, description, then
   * exactly one _VER_ key. That gives twelve triples over 36 keys; for example,
   * EJB_DESCRIPTOR_FOR_WEBLOGIC spans 227 to 229 and WEB_DESCRIPTOR_FOR_WEBLOGIC starts at 227 + 3
   * = 230.
   */
  public static final int SERVLET_ITEM_NAME = 207;
  public static final int SERVLET_ITEM_DESC = 208;
  public static final int SERVLET_FILTER_ITEM_NAME = 209;
  public static final int SERVLET_FILTER_ITEM_DESC = 210;
  public static final int SERVLET_LISTENER_ITEM_NAME = 211;
  public static final int SERVLET_LISTENER_ITEM_DESC = 212;
  /**
   * JDBC_DESCRIPTOR_FOR_WEBLOGIC and JMS_DESCRIPTOR_FOR_WEBLOGIC, at 233 to 238, have descriptions
   * that allow several files of the type under different names, unlike most descriptor
   * descriptions here, which allow only one per project.
   */
  public static final int STRUTS_ACTION_ITEM_NAME = 213;
  public static final int STRUTS_ACTION_ITEM_DESC = 214;
  public static final int STRUTS_ACTIONFORM_ITEM_NAME = 215;
  public static final int STRUTS_ACTIONFORM_ITEM_DESC = 216;
  public static final int STRUTS_STARTER_APPLICATION_ITEM_NAME = 217;
  public static final int STRUTS_STARTER_APPLICATION_ITEM_DESC = 218;
  public static final int ANT_ITEM_NAME = 219;
  public static final int ANT_ITEM_DESC = 220;
  public static final int ANT_GENERATE_ITEM_NAME = 221;
  public static final int ANT_GENERATE_ITEM_DESC = 222;
  public static final int FACES_CONFIG_ITEM_NAME = 223;
  public static final int FACES_CONFIG_ITEM_DESC = 224;
  /**
   * The triple layout continues: APPLICATION_DESCRIPTOR_FOR_WEBLOGIC at 245 to 247 and
   * APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC at 248 to 250, so adding a version key to one of
   * them would shift every later key and entry.
   */
  public static final int WEBLOGIC_DESCRIPTORS_ITEM_NAME = 225;
  public static final int WEBLOGIC_DESCRIPTORS_ITEM_DESC = 226;
  public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 227;
  public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 228;
  public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 229;
  public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 230;
  public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 231;
  public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 232;
  public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 233;
  public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 234;
  public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 235;
  public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 236;
  public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 237;
  public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 238;
  public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 239;
  /**
   * PLAN_DESCRIPTOR_FOR_WEBLOGIC is the last triple, 260 to 262; its version key at 262 is the
   * final _VER_ key in the table.
   */
  public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 240;
  public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 241;
  public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 242;
  /**
   * The last two keys, 263 and 264, are a profile pair placed after the descriptor runs rather
   * than with the other profiles at 117 to 134. A new key should take 265 and have its entry
   * appended after entry 264, because inserting in the middle would shift every later index and
   * break compiled callers.
   */
  public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 243;
  public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 244;
  public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 245;
  public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 246;
  public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 247;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 248;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 249;
  public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 250;
  public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 251;
  public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 252;
  public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 253;
  public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 254;
  public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 255;
  public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 256;
  public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 257;
  public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 258;
  public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 259;
  public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 260;
  public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 261;
  public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 262;
  public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_NAME = 263;
  public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_DESC = 264;

  
                            
  /**
   * Forwards an argument array to the bundle's formatImpl. The array is passed on as given and is
   * not copied here. A call such as format(key, null) resolves to this overload rather than the
   * single-Object one, because Object[] is more specific than Object. Use this form for patterns
   * with more than three placeholders, since the fixed-arity overloads stop at three.
   */
  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }
  
  /**
   * Single-argument form for patterns with one placeholder, such as CANNOT_INVOKE_GALLERY or
   * DEFAULT_DESCRIPTION_FORMAT. Passing a String[] or other Object[] does not reach this method:
   * Java overload resolution picks format(int, Object[]) instead, so the array's elements become
   * the arguments rather than the array itself.
   */
  public static String format(int key, Object param0)
  {
    return resources.formatImpl(key, param0);
  }
  
  /**
   * Two-argument form, matching NO_WIZARD_FORMAT's {0} and {1}: param0 takes the first placeholder
   * and param1 the second, in that order, as passed to formatImpl.
   */
  public static String format(int key, Object param0, Object param1)
  {
    return resources.formatImpl(key, param0, param1);
  }
  
  /**
   * Three-argument form; no entry in this table uses a {2} placeholder, so every pattern here can
   * also be served by the shorter overloads.
   */
  public static String format(int key, Object param0, Object param1, Object param2)
  {
    return resources.formatImpl(key, param0, param1, param2);
  }
  
  /**
   * Returns the text for a key through getStringImpl with no arguments, so a pattern entry such as
   * NO_WIZARD_FORMAT gets no values for its placeholders. For a plain key the worked path is
   * getString(SEARCH_LABEL), which passes key 8 and selects entry 8.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  
  /**
   * Every entry in contents is a String, so this table holds no Icon objects; turning a key into
   * an Icon is left entirely to getIconImpl in the base class.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
  
  /**
   * Like getIcon, this only forwards the key; any conversion from the stored String to an Image is
   * done by the base class.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
  
  /**
   * Forwards to getCharImpl; the key OBJECT_MENU_MNEMONIC, whose entry is a single letter, is the
   * one entry in this table shaped for a character lookup.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }
  
  /**
   * Takes the same keys as getChar but goes through getMnemonicImpl, so the two can differ in how
   * they treat the stored text; the choice between them belongs to the base class.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
    
  /**
   * Returns a boxed Integer rather than an int, so a caller that unboxes the result will throw
   * NullPointerException if the base class yields null for a key.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  
  /**
   * Supplies the table that ArrayResourceBundle reads when it turns a key into a value; every
   * lookup made through this class's instances ends at this array.
   */
  @Override
  protected Object[] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance shares one array and
    // any change made through the returned reference would be seen by all later lookups.
    return contents;
  }

  /**
   * Positional table of 265 entries whose index comments, 000 to 264, must match the key constants
   * above. All entries are Strings; the casts to Object have no effect at run time.
   * Multi-paragraph descriptions separate paragraphs with a blank line written as two newline
   * escapes. Java allows the trailing comma after the last element, so appending an entry needs no
   * change to the one before it.
   */
  private static final Object[] contents = {
    /* 000 */ (Object)"Error",
    /* 001 */ (Object)"The selected item cannot be opened. Please choose another selection.",
    /* 002 */ (Object)"Unable to Opens gallery on URL: {0}",
    /* 003 */ (Object)"Deprecated",
    /* 004 */ (Object)"D",
    /* 005 */ (Object)"",
    /* 006 */ (Object)"New Gallery",
    /* 007 */ (Object)"&Categories:",
    /* 008 */ (Object)"Search",
    /* 009 */ (Object)"Show All &Descriptions",
    /* 010 */ (Object)"&Items:",
    /* 011 */ (Object)"&Description:",
    /* 012 */ (Object)"New Object Gallery",
    /* 013 */ (Object)"&Filter By:",
    /* 014 */ (Object)"All Technologies",
    /* 015 */ (Object)"Current Project Technologies",
    /* 016 */ (Object)"This list is filtered according to the current project's <a href=\"http:show-tech-scope-project-properties\">selected technologies</a>.",
    /* 017 */ (Object)"Available Items",
    /* 018 */ (Object)"All Items",
    /* 019 */ (Object)"No matching items found.",
    /* 020 */ (Object)"Try Again in All Technologies",
    /* 021 */ (Object)"Could not create ''{0}'' item from class {1}.",
    /* 022 */ (Object)"Creates a new {0}.",
    /* 023 */ (Object)"Application",
    /* 024 */ (Object)"Opens the Create Application dialog, which allows you to create a template application by selecting either a predefined or a custom application template.\n\nThis option is always enabled.",
    /* 025 */ (Object)"Empty Project",
    /* 026 */ (Object)"Opens the Create Project dialog, in which you define a directory and project (.jpr) filename for a new empty project. Use projects to organize your files.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 027 */ (Object)"Application",
    /* 028 */ (Object)"Opens the Create Application dialog, in which you define a directory and filename (.jws) for a new application. Use applications to organize your projects.\n\nThis option is always enabled.",
    /* 029 */ (Object)"File",
    /* 030 */ (Object)"Opens the Create File dialog, in which you define a directory and filename for a new empty file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 031 */ (Object)"Java Class",
    /* 032 */ (Object)"Opens the Create Java Class dialog, in which you define the basic attributes of the new class.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 033 */ (Object)"Java Interface",
    /* 034 */ (Object)"Opens the Create Java Interface dialog, in which you assign a name and package to the interface.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 035 */ (Object)"Web Project",
    /* 036 */ (Object)"Launches the Create Web Project wizard, with which you create a project that contains the directory structure of a Java EE web module.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 037 */ (Object)"Remote Debugging and Profiling Project",
    /* 038 */ (Object)"Launches the Create Remote Debugging and Profiling Project wizard, which guides you in the creation of a new project for remote debugging and profiling.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 039 */ (Object)"Java Application Project",
    /* 040 */ (Object)"Launches the Create Java Application Project wizard, with which you define the project attributes necessary to create a new application. When you exit the wizard, the Create Application dialog is opened.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 041 */ (Object)"Project from WAR File",
    /* 042 */ (Object)"Launches the Create Project from WAR File wizard, with which you locate a web module archive (WAR) file to import your existing source files and fully defined project attributes for the new project.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 043 */ (Object)"Application from EAR File",
    /* 044 */ (Object)"Launches the Create Application from EAR File wizard, with which you locate an enterprise application archive (EAR) file to import your existing source files and fully defined project attributes for the new project.\n\nThis option is always enabled.",
    /* 045 */ (Object)"Project from Existing Source",
    /* 046 */ (Object)"Launches the Create Project from Existing Source wizard, with which you import your source files and fully defined project attributes for the new project.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.",
    /* 047 */ (Object)"Database Connection",
    /* 048 */ (Object)"Launches the Create Database Connection wizard, in which you create a connection to a database. Database connections can be used for browsing the database, accessing the database from other wizards, and deploying database code.\n\nThis option is always enabled.",
    /* 049 */ (Object)"Java EE Deployment Descriptor",
    /* 050 */ (Object)"Launches the Create Java EE Deployment Descriptor wizard, in which you select the specific Java EE descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 051 */ (Object)"Java SE Deployment Descriptor",
    /* 052 */ (Object)"Launches the Create Java SE Deployment Descriptor wizard, in which you select the specific Java SE descriptor type and version you wish to create.",
    /* 053 */ (Object)"JBoss Deployment Descriptor",
    /* 054 */ (Object)"Launches the Create JBoss Deployment Descriptor wizard, in which you select the specific JBoss descriptor type and version you wish to create.",
    /* 055 */ (Object)"Oracle Deployment Descriptor",
    /* 056 */ (Object)"Launches the Create Oracle Deployment Descriptor wizard, in which you select the specific Oracle descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 057 */ (Object)"application-client.xml (Application Client Deployment Descriptor)",
    /* 058 */ (Object)"Creates the Java EE application client deployment descriptor application-client.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one application-client.xml deployment descriptor file.",
    /* 059 */ (Object)"Version 1.4 of the standard J2EE application-client descriptor is compatible with J2EE 1.4",
    /* 060 */ (Object)"Version 5.0 of the standard Java EE application-client descriptor is compatible with Java EE 5.0 or higher",
    /* 061 */ (Object)"application.xml (Java EE Application Deployment Descriptor)",
    /* 062 */ (Object)"Creates the Java EE application deployment descriptor application.xml, populated with default deploy-time settings. The application.xml contains, for example, a listing of the directory locations for all the libraries used by the deployed applications across all Java EE  modules and tag libraries. It also contains the paths for the various application server files.\n\nThis option is disabled if your project already contains one application.xml deployment descriptor file.",
    /* 063 */ (Object)"Version 1.4 of the standard J2EE application descriptor compatible with J2EE 1.4",
    /* 064 */ (Object)"Version 5.0 of the standard Java EE application descriptor compatible with Java EE 5.0 or higher",
    /* 065 */ (Object)"ejb-jar.xml (EJB Deployment Descriptor)",
    /* 066 */ (Object)"Creates the standard Java EE EJB-archive deployment descriptor ejb-jar.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one ejb-jar.xml deployment descriptor file.",
    /* 067 */ (Object)"Version 2.1 of the EJB archive descriptor is compatible with EJB 2.1 and J2EE 1.4  or higher",
    /* 068 */ (Object)"Version 3.0 of the EJB archive descriptor is compatible with EJB 3.0 and Java EE 5.0  or higher",
    /* 069 */ (Object)"persistence.xml (EJB Persistence Deployment Descriptor)",
    /* 070 */ (Object)"Creates the standard Java EE EJB-archive deployment descriptor persistence.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one persistence.xml deployment descriptor file.",
    /* 071 */ (Object)"Version 1.0 of the EJB persistence archive descriptor is compatible with EJB 3.0 and Java EE 5.0  or higher",
    /* 072 */ (Object)"orm.xml (EJB Persistence ORM Deployment Descriptor)",
    /* 073 */ (Object)"Creates the standard Java EE EJB-archive deployment descriptor orm.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one orm.xml deployment descriptor file.",
    /* 074 */ (Object)"Version 1.0 of EJB object/relational mapping descriptor compatible with EJB 3.0 and Java EE 5.0 or higher",
    /* 075 */ (Object)"ra.xml (Java EE Resource Adapter Deployment Descriptor)",
    /* 076 */ (Object)"Creates the Java EE resource adapter deployment descriptor ra.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one ra.xml deployment descriptor file.",
    /* 077 */ (Object)"Version 1.5 of standard Java EE resource adapter descriptor is compatible with J2EE 1.4 or higher",
    /* 078 */ (Object)"web.xml (Web Deployment Descriptor)",
    /* 079 */ (Object)"Creates the standard Java EE web application deployment descriptor web.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one web.xml deployment descriptor file.",
    /* 080 */ (Object)"Version 2.4 of the standard Java EE web application descriptor compatible with J2EE 1.4 or higher",
    /* 081 */ (Object)"Version 2.5 of the standard Java EE web application descriptor compatible with Java EE 5.0 or higher",
    /* 082 */ (Object)"data-sources.xml (Data Sources Descriptor for Oracle)",
    /* 083 */ (Object)"Creates the Oracle data sources deployment descriptor data-sources.xml, populated with default deploy-time settings. The file lists all defined JDBC database connections. Data sources enable retrieval and access to JDBC connections in database servers.\n\nThis option is disabled if your project already contains one data-sources.xml deployment descriptor file.",
    /* 084 */ (Object)"Version 1.0 of the Oracle data sources descriptor is compatible with Weblogic 10.3 or lower",
    /* 085 */ (Object)"Version 10.1 of the Oracle data sources descriptor is compatible with Weblogic 10.3 or higher",
    /* 086 */ (Object)"data-sources.xml (Data Sources Descriptor for Weblogic 10.3+)",
    /* 087 */ (Object)"Creates an Oracle data-sources.xml (version 10.1) file that lists all defined JDBC database connections. Data sources enable retrieval and access to JDBC connections in database servers. When you deploy a WAR or an EJB to Weblogic, the most recent data-sources.xml file is automatically packaged and deployed with the EAR file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one data-sources.xml deployment descriptor in a project.",
    /* 088 */ (Object)"jazn-data.xml",
    /* 089 */ (Object)"Creates the Oracle XML-based JAAS Provider configuration file jazn-data.xml, populated with default deploy-time settings. The file specifies user, role, and policy information for the XML-based JAAS Provider. When you run your application and the XML-based environment descriptor is enabled, Weblogic JAAS Provider accesses the appropriate authentication module through the java.security or web.xml settings to compare the principal and credentials you supply to the those defined in jazn-data.xml.\n\nThis option is disabled if your project already contains one jazn-data.xml configuration file.",
    /* 090 */ (Object)"Version 1.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3",
    /* 091 */ (Object)"Version 10.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3",
    /* 092 */ (Object)"Version 11.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3 or higher",
    /* 093 */ (Object)"jps-config.xml",
    /* 094 */ (Object)"Creates the Oracle deployment descriptor to configure Java Platform Security settings in the Weblogic server.\n\nThis option is disabled if your project already contains one jps-config.xml configuration file.",
    /* 095 */ (Object)"Version 11.0 of jps-config descriptor compatible with Weblogic 10.3 or higher",
    /* 096 */ (Object)"mbeans.xml",
    /* 097 */ (Object)"Creates the Oracle deployment descriptor to configure application mbeans in the Weblogic server.\n\nThe default file name is mbeans.xml, but you may create descriptor files of this type using different file names.",
    /* 098 */ (Object)"Version 11.0 of mbeans descriptor compatible with Weblogic 10.3 or higher",
    /* 099 */ (Object)"orion-application.xml (Java EE Application Deployment Descriptor for Oracle)",
    /* 100 */ (Object)"Creates the Oracle platform-specific, application-specific deployment descriptor orion-application.xml, populated with default deploy-time settings. The file generally defines Oracle-specific configurations such as security role mappings, data source definitions, JNDI namespace access and shared library replacements. Can also be used to specify additional modules, beyond those specified in the Java EE application.xml descriptor.\n\nThis option is disabled if your project already contains one orion-application.xml deployment descriptor file.",
    /* 101 */ (Object)"orion-application-client.xml (Application Client Deployment Descriptor for Oracle)",
    /* 102 */ (Object)"Creates the Oracle platform-specific application client deployment descriptor orion-application-client.xml, populated with default deploy-time settings. The file specifies Oracle deployment data, including JNDI mappings to an EJB's home interface or to external resources such as a data source, JMS queue, or mail session.\n\nThis option is disabled if your project already contains one orion-application-client.xml deployment descriptor file.",
    /* 103 */ (Object)"orion-web.xml (Web Deployment Descriptor for Oracle)",
    /* 104 */ (Object)"Creates the Oracle platform-specific web application deployment descriptor orion-web.xml, populated with default deploy-time settings. The file extends the standard Java EE descriptor with application-level, Oracle-specific configuration data such as whether or not Oracle features like developer mode or auto-reload of JSPs are enabled.\n\nThis option is disabled if your project already contains one orion-web.xml deployment descriptor file.",
    /* 105 */ (Object)"orion-ejb-jar.xml (EJB Deployment Descriptor for Oracle)",
    /* 106 */ (Object)"Creates the Oracle platform-specific, EJB-archive deployment descriptor orion-ejb-jar.xml, populated with default deploy-time settings. The file defines Oracle-specific configuration data for all EJBs within an archive, including EJB pool settings, time-out and retry settings, JNDI mappings and finder method specifications.\n\nThis option is disabled if your project already contains one orion-ejb-jar.xml deployment descriptor file.",
    /* 107 */ (Object)"jboss.xml (EJB Deployment Descriptor for JBoss)",
    /* 108 */ (Object)"Creates the JBoss deployment descriptor jboss.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one jboss.xml deployment descriptor in a project.",
    /* 109 */ (Object)"Java Web Start (JNLP) Files",
    /* 110 */ (Object)"Launches the Create Java Web Start-Enabled Application wizard, in which you specify how to launch applications maintained on the web server but downloaded and run on the desktop. This wizard assumes you have already created a Java archive (JAR) file that you will deploy. \n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 111 */ (Object)"XML Document",
    /* 112 */ (Object)"Opens the Create XML File dialog, in which you define a directory and filename for a new XML file that includes only the <?xml version=\"1.0\"?> line at the top.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 113 */ (Object)"XML Schema",
    /* 114 */ (Object)"Opens the Create XML Schema dialog, in which you define a directory and filename for a new XML schema (.xsd ) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 115 */ (Object)"XSL Style Sheet",
    /* 116 */ (Object)"Opens the Create XSL File dialog, in which you define a directory and filename for a new XSL style sheet (.xsl) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 117 */ (Object)"Client JAR File",
    /* 118 */ (Object)"Creates a profile for deploying the standard Java EE client JAR file.",
    /* 119 */ (Object)"RAR File",
    /* 120 */ (Object)"Creates a profile for deploying the standard Java EE connector RAR file.",
    /* 121 */ (Object)"EAR File",
    /* 122 */ (Object)"Creates a profile for deploying the Java EE enterprise archive (EAR) file to an application server.  The EAR file consists of the application's assembled WAR, EJB JAR, and client JAR files.",
    /* 123 */ (Object)"EJB JAR File",
    /* 124 */ (Object)"Creates a profile for deploying the Java EE EJB module (EJB JAR) to an application server. The EJB JAR contains the EJB components and the corresponding deployment descriptors.",
    /* 125 */ (Object)"JAR File",
    /* 126 */ (Object)"Creates a profile for deploying a simple archive to the file system. The JAR file consists of a JAR or ZIP file.",
    /* 127 */ (Object)"Loadjava and Java Stored Procedures",
    /* 128 */ (Object)"Opens a dialog from which you can create a profile for deploying Loadjava and Java stored procedures to the Oracle database.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 129 */ (Object)"Taglib JAR File",
    /* 130 */ (Object)"Creates a profile for deploying custom tag libraries to a JAR file.",
    /* 131 */ (Object)"Application Client Container JAR File",
    /* 132 */ (Object)"Creates a profile for running an application client within the Application Client Container.\n\nTo create a runnable deployment profile, you must set Main Class in JAR Options panel and point Provider URL in JNDI Properties panel to an EJB Application deployed on the server. E.g. ormi://localhost:23791/<ejb-application-name>",
    /* 133 */ (Object)"WAR File",
    /* 134 */ (Object)"Creates a profile for deploying the Java EE web module (WAR) to an application server. The WAR consists of the web components (JSPs and servlets) and the corresponding deployment descriptors.",
    /* 135 */ (Object)"IDL File",
    /* 136 */ (Object)"Creates a new IDL file. IDL is used to define the interface and structure of business objects.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 137 */ (Object)"Entity",
    /* 138 */ (Object)"Launches the Create Entity wizard, which allows you to create a JPA (Java Persistence API)/EJB 3.0 entity. To reverse-engineer JPA entities from database tables, use the Create Entities from Tables wizard.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 139 */ (Object)"Entities from Tables",
    /* 140 */ (Object)"Launches the Create Entities from Tables wizard, which allows you to create JPA/EJB 3.0 entities from existing database tables.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 141 */ (Object)"Message-Driven Bean",
    /* 142 */ (Object)"Launches the Create Message-Driven Bean wizard, which allows you to create a message-driven bean.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 143 */ (Object)"Session Bean",
    /* 144 */ (Object)"Launches the Create Session Bean wizard, which allows you to create a stateful or stateless session bean.\n\nTo enable this option, you must select a project in the Application Navigator.",
    /* 145 */ (Object)"Applet",
    /* 146 */ (Object)"Launches the Create Applet dialog, in which you add a skeleton applet (.java) file to your project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 147 */ (Object)"Applet HTML Page",
    /* 148 */ (Object)"Launches the Create Applet HTML File wizard, in which you create an HTML (.html) file that acts as the container for your applet.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 149 */ (Object)"Java Application",
    /* 150 */ (Object)"Opens the Create Java Application dialog, in which you create a runnable application class and optionally create a frame that you can lay out with UI controls. The new files are opened for editing in the Java Source Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 151 */ (Object)"Dialog",
    /* 152 */ (Object)"Opens the Create Dialog dialog, in which you name a JDialog source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 153 */ (Object)"Frame",
    /* 154 */ (Object)"Opens the Create Frame dialog, in which you name a JFrame source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 155 */ (Object)"Panel",
    /* 156 */ (Object)"Opens the Create Panel dialog, in which you name a JPanel source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 157 */ (Object)"Bean",
    /* 158 */ (Object)"Opens the Create Bean dialog, in which you assign a name and a package to your bean and define the class it extends.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 159 */ (Object)"BeanInfo",
    /* 160 */ (Object)"Opens the Create BeanInfo dialog, in which you create a BeanInfo for an associated bean. BeanInfo classes supersede the introspection that an IDE automatically undertakes to publish bean properties to users of your bean.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 161 */ (Object)"Customizer",
    /* 162 */ (Object)"Opens the Create Customizer dialog, in which you define a customizer for an associated bean. Customizers enable component designers to more easily edit complex bean properties.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 163 */ (Object)"Event Set",
    /* 164 */ (Object)"Opens the Create Event Set dialog, in which you assemble the events for the new event set. Custom event sets are useful when your beans need to fire events not supported by AWT and JFC event sets.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 165 */ (Object)"Property Editor",
    /* 166 */ (Object)"Opens the Create Property Editor dialog, in which you define a property editor. Property editors are useful for providing a standard way for component designers to update and display the property values of a specific property type. For more complex beans, consider supplying a customizer instead.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 167 */ (Object)"SQL File",
    /* 168 */ (Object)"Opens the Create SQL File dialog, in which you name a SQL (.sql) file. The new file is opened for editing.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 169 */ (Object)"SQLJ Class",
    /* 170 */ (Object)"Opens the Create SQLJ Class dialog, in which you define a skeleton SQLJ (.sqlj) class file. The new file is opened for editing.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 171 */ (Object)"PL/SQL Subprogram",
    /* 172 */ (Object)"Opens the Create PL/SQL Subprogram dialog, in which you create a new PL/SQL database object in the current schema. The new object will be added to the database, and opened for editing.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.",
    /* 173 */ (Object)"Sequence",
    /* 174 */ (Object)"Opens the Create Sequence dialog, in which you create a new sequence object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.",
    /* 175 */ (Object)"Synonym",
    /* 176 */ (Object)"Opens the Create Synonym dialog, in which you create a new synonym object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.",
    /* 177 */ (Object)"Index",
    /* 178 */ (Object)"Opens the Create Index dialog, in which you create a new index object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.",
    /* 179 */ (Object)"Table",
    /* 180 */ (Object)"Opens the Create Table dialog, in which you create a new table object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.",
    /* 181 */ (Object)"View",
    /* 182 */ (Object)"Opens the Create View dialog, in which you create a new view object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.",
    /* 183 */ (Object)"Trigger",
    /* 184 */ (Object)"Opens the Create Trigger dialog, in which you create a new PL/SQL trigger in the current schema. The new trigger will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.",
    /* 185 */ (Object)"Materialized View",
    /* 186 */ (Object)"Opens the Create Materialized View dialog, in which you create a new Materialized View in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in an Oracle database connection in the Connection Navigator.",
    /* 187 */ (Object)"Database Link",
    /* 188 */ (Object)"Opens the Create Database Link dialog, in which you create a new Database Link in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in an Oracle database connection in the Connection Navigator.",
    /* 189 */ (Object)"User",
    /* 190 */ (Object)"Opens the Create Database User dialog, in which you create a new user for a connection. The new object will be added to the database.\n\nTo enable this option, you must select a schema in the Connection Navigator. You must have administrator privileges for the schema.",
    /* 191 */ (Object)"HTML Page",
    /* 192 */ (Object)"Launches the Create HTML File dialog, in which you create a new skeleton HTML (.html) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 193 */ (Object)"CSS File",
    /* 194 */ (Object)"Launches the Create Cascading Style Sheet dialog, in which you define a directory and filename for a new skeleton CSS (.css) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 195 */ (Object)"JavaScript File",
    /* 196 */ (Object)"Launches the Create JavaScript File dialog, in which you define a directory and filename for an empty JavaScript (.js) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 197 */ (Object)"JSP Document",
    /* 198 */ (Object)"Opens the Create JavaServer Page (JSP) Document dialog, in which you can specify information required to create a new skeleton JSP document (.jspx) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 199 */ (Object)"JSP Page",
    /* 200 */ (Object)"Launches the Create JSP dialog, in which you create a new skeleton JSP (.jsp or .jspx) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 201 */ (Object)"JSP Segment",
    /* 202 */ (Object)"Launches the Create JSP Segment dialog, in which you create a new skeleton JSP Segment (.jspf) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 203 */ (Object)"JSP Tag Library",
    /* 204 */ (Object)"Launches the Create JavaServer Page Tag Library wizard, in which you create a new JSP custom tag library descriptor (.tld) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 205 */ (Object)"taglib.tld (JSP Tag Library Descriptor)",
    /* 206 */ (Object)"Launches the Create JavaServer Page Tag Library wizard, in which you define a custom JavaServer Page (JSP) tag library in the tag library descriptor (TLD) file, taglib.tld. The TLD contains information about the tag library as a whole and about each tag contained in the library.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 207 */ (Object)"HTTP Servlet",
    /* 208 */ (Object)"Launches the Create HTTP Servlet wizard, which allows you to add a customized HTTP servlet (.java) file to your project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 209 */ (Object)"Servlet Filter",
    /* 210 */ (Object)"Launches the Create Servlet Filter wizard, which allows you to add a new servlet filter to your active project.\n\nTo enable this option, you must select a project or a file within a 2.3 webapp project in the Application Navigator.",
    /* 211 */ (Object)"Servlet Listener",
    /* 212 */ (Object)"Launches the Create Servlet Listener wizard, which allows you to add a new servlet listener to your active project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 213 */ (Object)"Action",
    /* 214 */ (Object)"Opens a dialog which lets you create a Java class that your web application can map to a Struts action in the struts-config.xml file. The action class determines how to handle the Form bean data and may trigger an event on the web application model.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 215 */ (Object)"ActionForm",
    /* 216 */ (Object)"Opens a dialog which lets you create a JavaBean class that your web application maps to a Struts action in the struts-config.xml file. The Form bean allows your Struts application to persist the data for use by the application model. A validate() method on the Form bean ensures that all required values are present and that they are valid values before presenting the data to the mapped action class for handling.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 217 */ (Object)"Configure project to use Struts",
    /* 218 */ (Object)"Opens a dialog which lets you add Struts support to a JSP project before you create JSP pages that work with the Struts framework. The files added include ApplicationResources.properties, struts-config.xml, and web.xml.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 219 */ (Object)"Empty Buildfile",
    /* 220 */ (Object)"Opens the Create Ant Buildfile dialog, in which you enter or browse to the file directory location for the new Ant buildfile (build.xml) you are about to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 221 */ (Object)"Buildfile from Project",
    /* 222 */ (Object)"Opens the Create Buildfile from Project dialog, in which you specify a directory name, a filename, and whether to run Oracle Java Compiler for the javac task from the Ant buildfile instead of running the Ant compiler.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 223 */ (Object)"JSF Page Flow and Configuration (faces-config.xml)",
    /* 224 */ (Object)"Launches the Create JSF Configuration File dialog, in which you define a directory and filename for a new JSF configuration file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 225 */ (Object)"WebLogic Deployment Descriptor",
    /* 226 */ (Object)"Launches the Create WebLogic Deployment Descriptor wizard, in which you select the specific WebLogic descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    /* 227 */ (Object)"weblogic-ejb-jar.xml (EJB Deployment Descriptor for WebLogic)",
    /* 228 */ (Object)"Creates the Oracle WebLogic platform-specific deployment descriptor weblogic-ejb-jar.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one weblogic-ejb-jar.xml deployment descriptor in a project.",
    /* 229 */ (Object)"Version 10.3 of the WebLogic-specific EJB descriptor is compatible with WebLogic 10.3 or higher",
    /* 230 */ (Object)"weblogic.xml (Web Deployment Descriptor for WebLogic)",
    /* 231 */ (Object)"Creates the Oracle WebLogic platform-specific deployment descriptor weblogic.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one weblogic.xml deployment descriptor in a project.",
    /* 232 */ (Object)"Version 10.3 of the WebLogic-specific web application descriptor is compatible with WebLogic 10.3 or higher",
    /* 233 */ (Object)"weblogic-jdbc.xml (JDBC Deployment Descriptor for WebLogic)",
    /* 234 */ (Object)"Creates the Oracle WebLogic platform-specific deployment descriptor to configure JDBC drivers in the WebLogic server, populated with default deploy-time settings.\n\nThe default file name is weblogic-jdbc.xml, but you may create descriptor files of this type using different file names ending with -jdbc.xml.",
    /* 235 */ (Object)"Version 10.3 of the WebLogic-specific JDBC descriptor is compatible with WebLogic 10.3 or higher",
    /* 236 */ (Object)"weblogic-jms.xml (JMS Deployment Descriptor for WebLogic)",
    /* 237 */ (Object)"Creates the Oracle WebLogic platform-specific deployment descriptor to configure JMS drivers in the WebLogic server, populated with default deploy-time settings.\n\nThe default file name is weblogic-jms.xml, but you may create descriptor files of this type using different file names ending with -jms.xml.",
    /* 238 */ (Object)"Version 10.3 of the WebLogic-specific JMS descriptor is compatible with WebLogic 10.3 or higher",
    /* 239 */ (Object)"weblogic-webservices.xml",
    /* 240 */ (Object)"Creates the WebLogic Server web services policy configuration file weblogic-webservices.xml, populated with default deploy-time settings. The file specifies properties used by the WebLogic web services container, such as whether to expose the WSDL file. It also defines endpoint addresses and data specific to EJBs implemented as web services.\n\nThis option is disabled if your project already contains one weblogic-webservices.xml configuration file.",
    /* 241 */ (Object)"Version 10.3 of the WebLogic Server web services policy descriptor that is compatible with WebLogic 10.3 or higher",
    /* 242 */ (Object)"weblogic-ra.xml",
    /* 243 */ (Object)"Creates the WebLogic platform-specific resource adapter deployment descriptor file weblogic-ra.xml, populated with default deploy-time settings. The file specifies EIS connection information as specified in the deployment descriptor of the resource adapter (ra.xml), JNDI name to be used, connection pooling parameters, and resource principal mappings.\n\nThis option is disabled if your project already contains one weblogic-ra.xml deployment descriptor file.",
    /* 244 */ (Object)"Version 10.3 of the WebLogic-specific resource adapter descriptor that is compatible with WebLogic 10.3 or higher",
    /* 245 */ (Object)"weblogic-application.xml (Application Deployment Descriptor for WebLogic)",
    /* 246 */ (Object)"Creates the WebLogic platform-specific, application-specific deployment descriptor weblogic-application.xml, populated with default deploy-time settings. The file generally defines WebLogic-specific configurations such as security role mappings, data source definitions, JNDI namespace access and shared library replacements. Can also be used to specify additional modules, beyond those specified in the Java EE application.xml descriptor.\n\nThis option is disabled if your project already contains one weblogic-application.xml deployment descriptor file.",
    /* 247 */ (Object)"Version 10.3 of the WebLogic-specific application descriptor is compatible with WebLogic 10.3 or higher",
    /* 248 */ (Object)"weblogic-appclient.xml (Application Client Deployment Descriptor for WebLogic)",
    /* 249 */ (Object)"Creates the WebLogic platform-specific application client deployment descriptor weblogic-appclient.xml, populated with default deploy-time settings.  The file specifies WebLogic deployment data, including JNDI mappings to an EJB's home interface or to external resources such as a data source, JMS queue, or mail session.\n\nThis option is disabled if your project already contains one weblogic-appclient.xml deployment descriptor file.",
    /* 250 */ (Object)"Version 10.3 of the WebLogic-specific application-client descriptor is compatible with WebLogic 10.3 or higher",
    /* 251 */ (Object)"persistence-configuration.xml (Persistence Configuration Deployment Descriptor for WebLogic)",
    /* 252 */ (Object)"Creates the WebLogic platform-specific deployment descriptor persistence-configuration.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one persistence-configuration.xml deployment descriptor file.",
    /* 253 */ (Object)"Version 10.3 of the WebLogic-specific persistence configuration descriptor is compatible with WebLogic 10.3 or higher",
    /* 254 */ (Object)"weblogic-cmp-rdbms-jar.xml (RDBMS-based Persistence Deployment Descriptor for WebLogic)",
    /* 255 */ (Object)"Creates the WebLogic platform-specific deployment descriptor weblogic-cmp-rdbms-jar.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one weblogic-cmp-rdbms-jar.xml deployment descriptor file.",
    /* 256 */ (Object)"Version 10.3 of the WebLogic-specific RDBMS-based persistence services descriptor is compatible with WebLogic 10.3 or higher",
    /* 257 */ (Object)"weblogic-diagnostics.xml (WebLogic Diagnostic Framework Deployment Descriptor for WebLogic)",
    /* 258 */ (Object)"Creates the WebLogic Diagnostic Framework deployment descriptor weblogic-diagnostics.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one weblogic-diagnostics.xml deployment descriptor file.",
    /* 259 */ (Object)"Version 10.3 of the WebLogic Diagnostic Framework descriptor is compatible with WebLogic 10.3 or higher",
    /* 260 */ (Object)"plan.xml (WebLogic Deployment Plan Descriptor for WebLogic)",
    /* 261 */ (Object)"Creates the WebLogic deployment plan descriptor plan.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one plan.xml deployment descriptor file.",
    /* 262 */ (Object)"Version 10.3 of the WebLogic deployment plan descriptor is compatible with WebLogic 10.3 or higher",
    /* 263 */ (Object)"Shared Library JAR File",
    /* 264 */ (Object)"Creates a profile for deploying a simple archive to the file system or as a shared library to a remote server. The JAR file consists of a JAR or ZIP file.",
  };
}
