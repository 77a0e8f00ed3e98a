/*
 * Supplies the Spanish text for the object gallery as one static Object array, plus public int
 * constants that name positions in that array. Each constant after ERROR is its predecessor plus
 * one, so the values run 0, 1, 2 and so on in declaration order, ending with
 * LIBRARY_ARCHIVE_PROFILE_ITEM_DESC at 264. getContents hands the array to the ArrayResourceBundle
 * superclass. The entry at position k is the text for the constant whose value is k, so any added,
 * removed or reordered constant needs the same edit at the matching position in contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Spanish version of the arb file.
 */
public final class GalleryArb_es extends ArrayResourceBundle {

    // general
    public static final int ERROR                               = 0;
    /**
     * Value 1. Each key is chained to the one before it. A new key is inserted by pointing the
     * next initializer at it, and every later value then shifts up by one. These are compile-time
     * constant ints, so javac copies their values into any class that reads them. Such a shift
     * only reaches other classes once they are recompiled against this one.
     */
    public static final int CANNOT_INVOKE                       = ERROR + 1;
    /**
     * Value 2. Its text contains a {0} placeholder, so the entry is a pattern that needs one
     * argument filled in before display, not finished text.
     */
    public static final int CANNOT_INVOKE_GALLERY               = CANNOT_INVOKE + 1;
    /**
     * Value 3. Its entry in contents is the string right after the CANNOT_INVOKE_GALLERY text, and
     * no tag comment follows it. Entries are matched to keys only by position, so the tag comments
     * elsewhere help readers but bind nothing.
     */
    public static final int OBJECT_MENU_TITLE                   = CANNOT_INVOKE_GALLERY + 1;
    /**
     * Value 4. Its entry is a one-letter string placed directly after the OBJECT_MENU_TITLE text.
     * Keeping the two adjacent and in this order is what makes index 3 and index 4 resolve to
     * title and letter.
     */
    public static final int OBJECT_MENU_MNEMONIC                = OBJECT_MENU_TITLE + 1;
    /**
     * Value 5. The entry tagged OBJECT_MENU_ICON is an empty literal, yet it still takes one slot.
     * If that literal were deleted, DIALOG_TITLE (6) would read the categories label, and every
     * later key would read its successor's text.
     */
    public static final int OBJECT_MENU_ICON                    = OBJECT_MENU_MNEMONIC + 1;
    /**
     * Value 6. All keys from here through DEFAULT_DESCRIPTION_FORMAT are general dialog text. The
     * per-item block starts only after them.
     */
    public static final int DIALOG_TITLE                        = OBJECT_MENU_ICON + 1;
    /**
     * Value 7. The label strings from here to DESCRIPTION_LABEL keep an ampersand inside the text,
     * for example before the C of the categories label. The ampersand is part of the stored value,
     * and this class returns it unchanged with no stripping.
     */
    public static final int CATEGORIES_LABEL                    = DIALOG_TITLE + 1;
    /**
     * Value 8. Unlike the labels around it, the search label's string has no ampersand.
     */
    public static final int SEARCH_LABEL                        = CATEGORIES_LABEL + 1;
    /**
     * Value 9. It is the label of the control that shows descriptions for all items, and its
     * string also holds an ampersand.
     */
    public static final int SHOW_ALL_DESCRIPTIONS_LABEL         = SEARCH_LABEL + 1;
    /**
     * Value 10. It is the label above the item list; its text ends with a colon, as the categories
     * and description labels do.
     */
    public static final int ITEMS_LABEL                         = SHOW_ALL_DESCRIPTIONS_LABEL + 1;
    /**
     * Value 11. DESCRIPTION_LABEL is the last of the colon-ended labels; ROOT_NAME follows at 12.
     */
    public static final int DESCRIPTION_LABEL                   = ITEMS_LABEL + 1;
    /**
     * Value 12. Its text is a longer phrase than DIALOG_TITLE at 6, though both strings begin with
     * the same word. The two are separate slots, so changing one never affects the other.
     */
    public static final int ROOT_NAME                           = DESCRIPTION_LABEL + 1;
    /**
     * Value 13. It labels the filter control, and its text carries an ampersand like the other
     * labels.
     */
    public static final int FILTER_BY_LABEL                     = ROOT_NAME + 1;
    /**
     * Value 14. This and PROJECT_TECHNOLOGIES_FILTER at 15 are the two technology-filter choices,
     * stored as adjacent entries.
     */
    public static final int ALL_TECHNOLOGIES_FILTER             = FILTER_BY_LABEL + 1;
    /**
     * Value 15. Its text names the technologies of the current project, as opposed to the
     * all-technologies choice at 14.
     */
    public static final int PROJECT_TECHNOLOGIES_FILTER         = ALL_TECHNOLOGIES_FILTER + 1;
    /**
     * Value 16. Its entry is written as three literals joined with plus signs. All three parts are
     * constants, so javac folds them into one string at compile time, and the expression takes a
     * single slot like a plain literal. The text wraps part of the sentence in an HTML anchor, so
     * it only looks as written when shown by a component that renders HTML.
     */
    public static final int PROJECT_TECHNOLOGIES_HYPERLINK_LABEL= PROJECT_TECHNOLOGIES_FILTER + 1;
    /**
     * Value 17. This and ALL_ITEMS_FILTER at 18 form a second pair of filter choices, separate
     * from the technology pair at 14 and 15.
     */
    public static final int AVAILABLE_ITEMS_FILTER              = PROJECT_TECHNOLOGIES_HYPERLINK_LABEL + 1;
    /**
     * Value 18. Its text means all items, and it sits right after the available-items choice.
     */
    public static final int ALL_ITEMS_FILTER                    = AVAILABLE_ITEMS_FILTER + 1;
    /**
     * Value 19. Its text is a full sentence ending with a period, reporting that no matching item
     * was found.
     */
    public static final int NO_MATCHING_ITEMS                   = ALL_ITEMS_FILTER + 1;
    /**
     * Value 20. Its text invites the user to search again across all technologies, matching the
     * choice at 14.
     */
    public static final int SEARCH_IN_ALL_TECHNOLOGIES          = NO_MATCHING_ITEMS + 1;
    /**
     * Value 21. The pattern takes two arguments, {0} then {1}, and writes ''{0}'' with doubled
     * single quotes. Under java.text.MessageFormat rules a doubled quote prints as one literal
     * quote while the placeholder inside is still replaced. A lone quote there would instead turn
     * {0} into literal text.
     */
    public static final int NO_WIZARD_FORMAT                    = SEARCH_IN_ALL_TECHNOLOGIES + 1;
    /**
     * Value 22, the last general key. Its pattern has one argument, {0}, placed inside a sentence
     * saying a new one is created. APPLICATION_ITEM_NAME below is chained from this constant, so
     * the item block starts at 23.
     */
    public static final int DEFAULT_DESCRIPTION_FORMAT          = NO_WIZARD_FORMAT + 1;

//------------------------------
// constants for items
//
// for each item, we have a pair of keys. one for the item description
//  and one for the item name
    public static final int APPLICATION_ITEM_NAME                       = DEFAULT_DESCRIPTION_FORMAT + 1;
    /**
     * APPLICATION_ITEM_NAME is 23, and this description is 24. Its text ends with a second
     * paragraph, after a blank line, saying the option is always enabled. The \n\n escapes put two
     * newline characters into the stored string.
     */
    public static final int APPLICATION_ITEM_DESC                       = APPLICATION_ITEM_NAME + 1;
    
    /**
     * 25 and 26. This description's closing paragraph lists what must be selected for the option
     * to be enabled. Most descriptions below end in the same way, after the same \n\n break.
     */
    public static final int EMPTY_PROJECT_ITEM_NAME                     = APPLICATION_ITEM_DESC + 1;
    public static final int EMPTY_PROJECT_ITEM_DESC                     = EMPTY_PROJECT_ITEM_NAME + 1;
    
    /**
     * 27 and 28. The name text here is the same word stored at 23 for APPLICATION_ITEM_NAME, so
     * only the key, not the text, tells the two items apart.
     */
    public static final int WORKSPACE_ITEM_NAME                         = EMPTY_PROJECT_ITEM_DESC + 1;
    public static final int WORKSPACE_ITEM_DESC                         = WORKSPACE_ITEM_NAME + 1;
    
    /**
     * 29 and 30. The description says the option needs a project, or a file in a project, to be
     * selected; this is narrower than the rule at 26.
     */
    public static final int EMPTY_FILE_ITEM_NAME                        = WORKSPACE_ITEM_DESC + 1;
    public static final int EMPTY_FILE_ITEM_DESC                        = EMPTY_FILE_ITEM_NAME + 1;
    
    /**
     * 31 and 32. Its name and description are stored as separate entries, each with its tag
     * comment on the line below.
     */
    public static final int JAVA_CLASS_ITEM_NAME                        = EMPTY_FILE_ITEM_DESC + 1;
    public static final int JAVA_CLASS_ITEM_DESC                        = JAVA_CLASS_ITEM_NAME + 1;
    
    /**
     * 33 and 34. The interface item comes right after the class item, and its closing paragraph
     * uses the same enabling rule.
     */
    public static final int JAVA_INTERFACE_ITEM_NAME                    = JAVA_CLASS_ITEM_DESC + 1;
    public static final int JAVA_INTERFACE_ITEM_DESC                    = JAVA_INTERFACE_ITEM_NAME + 1;
    
    /**
     * 35 and 36. These two names end in _NAME and _DESC without the ITEM_ part used elsewhere, but
     * the pairing by position is unchanged.
     */
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME      = JAVA_INTERFACE_ITEM_DESC + 1;
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC      = PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME + 1;

    /**
     * 37 and 38. In contents this pair is written with each tag comment on the same line as its
     * string. Layout has no effect, since only the order of the string literals counts.
     */
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME = PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC + 1;
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC  = PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME + 1;

    /**
     * 39 and 40. The description has two paragraphs. The first says a create dialog opens when the
     * wizard ends, and the second gives the enabling rule.
     */
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME = PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC + 1;
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC = PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME + 1;

    /**
     * 41 and 42. The key stays PROJECT_FROM_WAR_FILE even though its text speaks of importing an
     * existing web-module archive.
     */
    public static final int PROJECT_FROM_WAR_FILE_ITEM_NAME = PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC + 1;
    public static final int PROJECT_FROM_WAR_FILE_ITEM_DESC = PROJECT_FROM_WAR_FILE_ITEM_NAME + 1;

    /**
     * 43 and 44. Its description ends with the always-enabled paragraph also used at 24 and 28.
     */
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_NAME = PROJECT_FROM_WAR_FILE_ITEM_DESC + 1;
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_DESC = WORKSPACE_FROM_EAR_FILE_ITEM_NAME + 1;

    /**
     * 45 and 46. This item is the last of the project-creation group; the database connection item
     * follows.
     */
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME = WORKSPACE_FROM_EAR_FILE_ITEM_DESC + 1;
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC = PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME + 1;
 
    /**
     * 47 and 48. The description ends with the always-enabled paragraph.
     */
    public static final int DATABASE_CONNECTION_ITEM_NAME = PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC + 1;
    public static final int DATABASE_CONNECTION_ITEM_DESC = DATABASE_CONNECTION_ITEM_NAME + 1;

    /**
     * 49 and 50. This opens a run of descriptor-wizard items. Its description's enabling rule asks
     * for a project or a file in a project.
     */
    public static final int J2EE_DESCRIPTORS_ITEM_NAME = DATABASE_CONNECTION_ITEM_DESC + 1;
    public static final int J2EE_DESCRIPTORS_ITEM_DESC = J2EE_DESCRIPTORS_ITEM_NAME + 1;
    
    /**
     * 51 and 52. This description is a single paragraph with no \n\n enabling note, unlike the one
     * at 50.
     */
    public static final int J2SE_DESCRIPTORS_ITEM_NAME = J2EE_DESCRIPTORS_ITEM_DESC + 1;
    public static final int J2SE_DESCRIPTORS_ITEM_DESC = J2SE_DESCRIPTORS_ITEM_NAME + 1;
    
    /**
     * 53 and 54. Like the one at 52, this description has no enabling paragraph.
     */
    public static final int JBOSS_DESCRIPTORS_ITEM_NAME = J2SE_DESCRIPTORS_ITEM_DESC + 1;
    public static final int JBOSS_DESCRIPTORS_ITEM_DESC = JBOSS_DESCRIPTORS_ITEM_NAME + 1;
    
    /**
     * 55 and 56. Its description has the enabling paragraph again.
     */
    public static final int OC4J_DESCRIPTORS_ITEM_NAME = JBOSS_DESCRIPTORS_ITEM_DESC + 1;
    public static final int OC4J_DESCRIPTORS_ITEM_DESC = OC4J_DESCRIPTORS_ITEM_NAME + 1;

    /**
     * 57 and 58. From here on some items have more than a name and a description: one or more VER
     * keys follow, each pointing to a separate string about one descriptor version. A
     * description's closing paragraph here says the option is disabled when the project already
     * has that descriptor file.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME = OC4J_DESCRIPTORS_ITEM_DESC + 1;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC = APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME + 1;
    /**
     * 59. Keys ending in _VER_ plus digits each get one string. Adding a version means declaring a
     * constant after the item's last VER key and inserting its text at that same position in
     * contents. Everything later then moves up by one.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 = APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC + 1;
    /**
     * 60, the second and last version key for this item. APPLICATION_DESCRIPTOR_ITEM_NAME chains
     * from it, so that item starts at 61.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 = APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 + 1;
 
    /**
     * 61 and 62. This description is the longest in this group and still closes with the
     * disabled-if-present paragraph.
     */
    public static final int APPLICATION_DESCRIPTOR_ITEM_NAME = APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 + 1;
    public static final int APPLICATION_DESCRIPTOR_ITEM_DESC = APPLICATION_DESCRIPTOR_ITEM_NAME + 1;
    /**
     * 63. It follows the same two-version shape as keys 59 and 60.
     */
    public static final int APPLICATION_DESCRIPTOR_VER_1_4 = APPLICATION_DESCRIPTOR_ITEM_DESC + 1;
    /**
     * 64. It closes this item, and the EJB descriptor item chains from it.
     */
    public static final int APPLICATION_DESCRIPTOR_VER_5_0 = APPLICATION_DESCRIPTOR_VER_1_4 + 1;
    
    /**
     * 65 and 66. This item has two version keys following its description.
     */
    public static final int EJB_DESCRIPTOR_ITEM_NAME = APPLICATION_DESCRIPTOR_VER_5_0 + 1;
    public static final int EJB_DESCRIPTOR_ITEM_DESC = EJB_DESCRIPTOR_ITEM_NAME + 1;
    /**
     * 67. Its text ties this descriptor version to the platform versions it works with.
     */
    public static final int EJB_DESCRIPTOR_VER_2_1 = EJB_DESCRIPTOR_ITEM_DESC + 1;
    /**
     * 68. It is the second version key, and the persistence item starts after it.
     */
    public static final int EJB_DESCRIPTOR_VER_3_0 = EJB_DESCRIPTOR_VER_2_1 + 1;
    
    /**
     * 69 and 70. This item has a single version key, so it is a triple rather than a quadruple.
     */
    public static final int PERSISTENCE_ITEM_NAME = EJB_DESCRIPTOR_VER_3_0 + 1;
    public static final int PERSISTENCE_ITEM_DESC = PERSISTENCE_ITEM_NAME + 1;
    /**
     * 71. It is the only version key for this item, and ORM_ITEM_NAME chains from it.
     */
    public static final int PERSISTENCE_VER_1_0 = PERSISTENCE_ITEM_DESC + 1;
    
    /**
     * 72 and 73. Like the persistence item just above, this item has one version key.
     */
    public static final int ORM_ITEM_NAME = PERSISTENCE_VER_1_0 + 1;
    public static final int ORM_ITEM_DESC = ORM_ITEM_NAME + 1;
    /**
     * 74. It is the single version key for ORM. CONNECTOR_DESCRIPTOR_ITEM_NAME is built from this
     * value plus one.
     */
    public static final int ORM_VER_1_0 = ORM_ITEM_DESC + 1;
    
    /**
     * 75 and 76. The initializer has an extra space before the plus sign, which has no effect on
     * the value.
     */
    public static final int CONNECTOR_DESCRIPTOR_ITEM_NAME = ORM_VER_1_0  + 1;
    public static final int CONNECTOR_DESCRIPTOR_ITEM_DESC = CONNECTOR_DESCRIPTOR_ITEM_NAME + 1;
    /**
     * 77. It is this item's only version key.
     */
    public static final int CONNECTOR_DESCRIPTOR_VER_1_5 = CONNECTOR_DESCRIPTOR_ITEM_DESC + 1;
    
    /**
     * 78 and 79. This item has two version keys.
     */
    public static final int WEB_DESCRIPTOR_ITEM_NAME = CONNECTOR_DESCRIPTOR_VER_1_5 + 1;
    public static final int WEB_DESCRIPTOR_ITEM_DESC = WEB_DESCRIPTOR_ITEM_NAME + 1;
    /**
     * 80. It is the first of the two version strings.
     */
    public static final int WEB_DESCRIPTOR_VER_2_4 = WEB_DESCRIPTOR_ITEM_DESC + 1;
    /**
     * 81. The data-sources item begins after this key.
     */
    public static final int WEB_DESCRIPTOR_VER_2_5 = WEB_DESCRIPTOR_VER_2_4 + 1;

    /**
     * 82 and 83. This description has three paragraphs' worth of sentences and ends with the
     * disabled-if-present note.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME = WEB_DESCRIPTOR_VER_2_5 + 1;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC = DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    /**
     * 84. Its text gives the older version's compatibility.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 = DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    /**
     * 85. Its text gives the newer version's compatibility and closes the four-key item.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 = DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 + 1;

    /**
     * 86 and 87. This item has no version key, so the next item chains directly from its DESC. Its
     * description's last paragraph adds a sentence allowing only one such descriptor per project.
     */
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME = DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 + 1;
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC = DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;

    /**
     * 88 and 89. This item has three version keys, the most of any item here, so it spans five
     * slots, 88 to 92.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME = DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC = JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    /**
     * 90, the first of three version strings.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 = JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    /**
     * 91, the middle version string.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 = JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 + 1;
    /**
     * 92, the last of the three. JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME chains from this key.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 = JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 + 1;

    /**
     * 93 and 94. This item's name entry is a bare file name with no text in brackets.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 + 1;
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    /**
     * 95. It is the single version key for this item.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 = JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;

    /**
     * 96 and 97. Its description says other file names may be used, not only the one in its name
     * entry.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 + 1;
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    /**
     * 98. It is the single version key; the next four OC4J items have none.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 = MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;

    /**
     * 99 and 100. This item has no version key. Its description names the standard descriptor file
     * it adds to.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME = MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 + 1;
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC = APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;

    /**
     * 101 and 102. No version key follows, so WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME is 103.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME = APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC = APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    
    /**
     * 103 and 104. This is a plain name and description pair.
     */
    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    
    /**
     * 105 and 106. Its description lists the kinds of settings the file holds, in one long
     * sentence.
     */
    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME + 1;
    
    /**
     * 107 and 108. Its description allows only one such descriptor per project, like the one at
     * 87.
     */
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME = EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC + 1;
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC = EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME + 1;
    
    /**
     * 109 and 110. This item ends the descriptor run. Its description has the enabling paragraph
     * for a project or a file in a project.
     */
    public static final int JAVA_WEB_START_ITEM_NAME = EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC + 1;
    public static final int JAVA_WEB_START_ITEM_DESC = JAVA_WEB_START_ITEM_NAME + 1;
    
    /**
     * 111 and 112. The description quotes an XML declaration using \" escapes. The escaped quotes
     * are part of the text and do not end the Java literal.
     */
    public static final int XML_DOCUMENT_ITEM_NAME = JAVA_WEB_START_ITEM_DESC + 1;
    public static final int XML_DOCUMENT_ITEM_DESC = XML_DOCUMENT_ITEM_NAME + 1;
    
    /**
     * 113 and 114. It sits between the XML document and stylesheet items, with the same enabling
     * paragraph.
     */
    public static final int XML_SCHEMA_ITEM_NAME = XML_DOCUMENT_ITEM_DESC + 1;
    public static final int XML_SCHEMA_ITEM_DESC = XML_SCHEMA_ITEM_NAME + 1;
    
    /**
     * 115 and 116. This is the last of the three XML-related pairs.
     */
    public static final int XSL_STYLESHEET_ITEM_NAME = XML_SCHEMA_ITEM_DESC + 1;
    public static final int XSL_STYLESHEET_ITEM_DESC = XSL_STYLESHEET_ITEM_NAME + 1;
    
    /**
     * 117 and 118. This starts a run of profile items whose entries sit on one line each with the
     * tag trailing. Most of these descriptions have a single paragraph, with no \n\n break.
     */
    public static final int CLIENT_PROFILE_ITEM_NAME = XSL_STYLESHEET_ITEM_DESC + 1;
    public static final int CLIENT_PROFILE_ITEM_DESC = CLIENT_PROFILE_ITEM_NAME + 1;
    
    /**
     * 119 and 120. It is a one-line name and a one-sentence description.
     */
    public static final int CONNECTOR_PROFILE_ITEM_NAME = CLIENT_PROFILE_ITEM_DESC + 1;
    public static final int CONNECTOR_PROFILE_ITEM_DESC = CONNECTOR_PROFILE_ITEM_NAME + 1;
    
    /**
     * 121 and 122. Its description has two sentences, the second listing what the archive consists
     * of.
     */
    public static final int EAR_PROFILE_ITEM_NAME = CONNECTOR_PROFILE_ITEM_DESC + 1;
    public static final int EAR_PROFILE_ITEM_DESC = EAR_PROFILE_ITEM_NAME + 1;
    
    /**
     * 123 and 124. It is the same two-sentence shape as the entry at 122.
     */
    public static final int EJB_PROFILE_ITEM_NAME = EAR_PROFILE_ITEM_DESC + 1;
    public static final int EJB_PROFILE_ITEM_DESC = EJB_PROFILE_ITEM_NAME + 1;
    
    /**
     * 125 and 126. The library profile at 263 and 264 has a description that begins much like this
     * one's.
     */
    public static final int ARCHIVE_PROFILE_ITEM_NAME = EJB_PROFILE_ITEM_DESC + 1;
    public static final int ARCHIVE_PROFILE_ITEM_DESC = ARCHIVE_PROFILE_ITEM_NAME + 1;

    /**
     * 127 and 128. Unlike its profile neighbours, this description has an enabling paragraph, and
     * it asks only for a project.
     */
    public static final int LOADJAVA_PROFILE_ITEM_NAME = ARCHIVE_PROFILE_ITEM_DESC + 1;
    public static final int LOADJAVA_PROFILE_ITEM_DESC = LOADJAVA_PROFILE_ITEM_NAME + 1;

    /**
     * 129 and 130. This is a single-sentence description.
     */
    public static final int TAGLIB_PROFILE_ITEM_NAME = LOADJAVA_PROFILE_ITEM_DESC + 1;
    public static final int TAGLIB_PROFILE_ITEM_DESC = TAGLIB_PROFILE_ITEM_NAME + 1;

    /**
     * 131 and 132. Its description has two paragraphs. The second holds an example with
     * placeholder parts in angle brackets, stored literally as text.
     */
    public static final int APPCLIENT_PROFILE_ITEM_NAME = TAGLIB_PROFILE_ITEM_DESC + 1;
    public static final int APPCLIENT_PROFILE_ITEM_DESC = APPCLIENT_PROFILE_ITEM_NAME + 1;
    
    /**
     * 133 and 134. This is the last profile pair; the IDL file item follows.
     */
    public static final int WAR_PROFILE_ITEM_NAME = APPCLIENT_PROFILE_ITEM_DESC + 1;
    public static final int WAR_PROFILE_ITEM_DESC = WAR_PROFILE_ITEM_NAME + 1;
    
    /**
     * 135 and 136. Its enabling paragraph asks only for a project, as the one at 128 does.
     */
    public static final int IDL_FILE_ITEM_NAME = WAR_PROFILE_ITEM_DESC + 1;
    public static final int IDL_FILE_ITEM_DESC = IDL_FILE_ITEM_NAME + 1;
    
    /**
     * 137 and 138. Its description points the user to the entities-from-tables item stored right
     * after it.
     */
    public static final int ENTITY_ITEM_NAME = IDL_FILE_ITEM_DESC + 1;
    public static final int ENTITY_ITEM_DESC = ENTITY_ITEM_NAME + 1;
    
    /**
     * 139 and 140. It follows 137 and 138, and its enabling paragraph asks for a project.
     */
    public static final int ENTITIES_FROM_TABLES_ITEM_NAME = ENTITY_ITEM_DESC + 1;
    public static final int ENTITIES_FROM_TABLES_ITEM_DESC = ENTITIES_FROM_TABLES_ITEM_NAME + 1;
    
    /**
     * 141 and 142. This is the first of two bean-wizard pairs with the same enabling rule.
     */
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_NAME = ENTITIES_FROM_TABLES_ITEM_DESC + 1;
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_DESC = MESSAGE_DRIVEN_BEAN_ITEM_NAME + 1;
    
    /**
     * 143 and 144. It is the second bean-wizard pair and ends the EJB group.
     */
    public static final int SESSION_BEAN_ITEM_NAME = MESSAGE_DRIVEN_BEAN_ITEM_DESC + 1;
    public static final int SESSION_BEAN_ITEM_DESC = SESSION_BEAN_ITEM_NAME + 1;
    
    /**
     * 145 and 146. This starts a run of client-side Java items whose enabling paragraph accepts a
     * project or a file in a project.
     */
    public static final int APPLET_ITEM_NAME = SESSION_BEAN_ITEM_DESC + 1;
    public static final int APPLET_ITEM_DESC = APPLET_ITEM_NAME + 1;
    
    /**
     * 147 and 148. Its description says the HTML file it creates holds the item stored at 145.
     */
    public static final int APPLET_HTML_ITEM_NAME = APPLET_ITEM_DESC + 1;
    public static final int APPLET_HTML_ITEM_DESC = APPLET_HTML_ITEM_NAME + 1;
    
    /**
     * 149 and 150. This item is separate from PROJECT_CONTAINING_JAVA_APPLICATION at 39 and 40.
     * The two keys hold different names and descriptions, even though both name texts mention a
     * Java application.
     */
    public static final int JAVA_APPLICATION_ITEM_NAME = APPLET_HTML_ITEM_DESC + 1;
    public static final int JAVA_APPLICATION_ITEM_DESC = JAVA_APPLICATION_ITEM_NAME + 1;
    
    /**
     * 151 and 152. Dialog, frame and panel form three back-to-back pairs whose descriptions differ
     * mainly in the class they mention.
     */
    public static final int DIALOG_ITEM_NAME = JAVA_APPLICATION_ITEM_DESC + 1;
    public static final int DIALOG_ITEM_DESC = DIALOG_ITEM_NAME + 1;
    
    /**
     * 153 and 154. It is the middle pair of that trio.
     */
    public static final int FRAME_ITEM_NAME = DIALOG_ITEM_DESC + 1;
    public static final int FRAME_ITEM_DESC = FRAME_ITEM_NAME + 1;
    
    /**
     * 155 and 156. It is the last of the trio; the bean items start at 157.
     */
    public static final int PANEL_ITEM_NAME = FRAME_ITEM_DESC + 1;
    public static final int PANEL_ITEM_DESC = PANEL_ITEM_NAME + 1;
    
    /**
     * 157 and 158. The initializer of BEAN_ITEM_DESC has an extra space before the equals sign,
     * which has no effect on the value.
     */
    public static final int BEAN_ITEM_NAME = PANEL_ITEM_DESC + 1;
    public static final int BEAN_ITEM_DESC  = BEAN_ITEM_NAME + 1;
    
    /**
     * 159 and 160. The BeanInfo pair follows the bean pair directly.
     */
    public static final int BEANINFO_ITEM_NAME = BEAN_ITEM_DESC + 1;
    public static final int BEANINFO_ITEM_DESC  = BEANINFO_ITEM_NAME + 1;
    
    /**
     * 161 and 162. Its description closes with the usual enabling paragraph.
     */
    public static final int CUSTOMIZER_ITEM_NAME = BEANINFO_ITEM_DESC + 1;
    public static final int CUSTOMIZER_ITEM_DESC  = CUSTOMIZER_ITEM_NAME + 1;

    /**
     * 163 and 164. Its description explains when a custom event set is needed.
     */
    public static final int EVENTSET_ITEM_NAME = CUSTOMIZER_ITEM_DESC + 1;
    public static final int EVENTSET_ITEM_DESC  = EVENTSET_ITEM_NAME + 1;

    /**
     * 165 and 166. This is the last of the bean-related group. Its description suggests the
     * customizer at 161 for more complex beans.
     */
    public static final int PROPERTY_EDITOR_ITEM_NAME = EVENTSET_ITEM_DESC + 1;
    public static final int PROPERTY_EDITOR_ITEM_DESC  = PROPERTY_EDITOR_ITEM_NAME + 1;

    /**
     * 167 and 168. It starts the SQL and database group; the initializers from here are padded
     * into aligned columns.
     */
    public static final int SQL_FILE_ITEM_NAME              = PROPERTY_EDITOR_ITEM_DESC + 1;
    public static final int SQL_FILE_ITEM_DESC              = SQL_FILE_ITEM_NAME + 1;

    /**
     * 169 and 170. This is a plain name and description pair.
     */
    public static final int SQLJ_CLASS_ITEM_NAME            = SQL_FILE_ITEM_DESC + 1;
    public static final int SQLJ_CLASS_ITEM_DESC            = SQLJ_CLASS_ITEM_NAME + 1;

    /**
     * 171 and 172. From here to 190 the enabling paragraphs ask for a selection in the connections
     * navigator, not the application navigator.
     */
    public static final int DATABASE_PROGRAM_ITEM_NAME      = SQLJ_CLASS_ITEM_DESC + 1;
    public static final int DATABASE_PROGRAM_ITEM_DESC      = DATABASE_PROGRAM_ITEM_NAME + 1;

    /**
     * 173 and 174. Sequence, synonym, index, table, view and trigger are six consecutive pairs
     * with the same description shape.
     */
    public static final int DATABASE_SEQUENCE_ITEM_NAME     = DATABASE_PROGRAM_ITEM_DESC + 1;
    public static final int DATABASE_SEQUENCE_ITEM_DESC     = DATABASE_SEQUENCE_ITEM_NAME + 1;

    /**
     * 175 and 176. Its enabling paragraph also mentions a connection type.
     */
    public static final int DATABASE_SYNONYM_ITEM_NAME      = DATABASE_SEQUENCE_ITEM_DESC + 1;
    public static final int DATABASE_SYNONYM_ITEM_DESC      = DATABASE_SYNONYM_ITEM_NAME + 1;

    /**
     * 177 and 178. This enabling paragraph and the next three ask only for a schema folder or an
     * object.
     */
    public static final int DATABASE_INDEX_ITEM_NAME        = DATABASE_SYNONYM_ITEM_DESC + 1;
    public static final int DATABASE_INDEX_ITEM_DESC        = DATABASE_INDEX_ITEM_NAME + 1;

    /**
     * 179 and 180. It is the table pair.
     */
    public static final int DATABASE_TABLE_ITEM_NAME        = DATABASE_INDEX_ITEM_DESC + 1;
    public static final int DATABASE_TABLE_ITEM_DESC        = DATABASE_TABLE_ITEM_NAME + 1;

    /**
     * 181 and 182. It is the view pair.
     */
    public static final int DATABASE_VIEW_ITEM_NAME         = DATABASE_TABLE_ITEM_DESC + 1;
    public static final int DATABASE_VIEW_ITEM_DESC         = DATABASE_VIEW_ITEM_NAME + 1;

    /**
     * 183 and 184. The trigger pair ends the six.
     */
    public static final int DATABASE_TRIGGER_ITEM_NAME      = DATABASE_VIEW_ITEM_DESC + 1;
    public static final int DATABASE_TRIGGER_ITEM_DESC      = DATABASE_TRIGGER_ITEM_NAME + 1;

    /**
     * 185 and 186. This enabling paragraph and the one at 188 name a specific connection type.
     */
    public static final int DATABASE_MVIEW_ITEM_NAME        = DATABASE_TRIGGER_ITEM_DESC + 1;
    public static final int DATABASE_MVIEW_ITEM_DESC        = DATABASE_MVIEW_ITEM_NAME + 1;

    /**
     * 187 and 188. It is the database link pair.
     */
    public static final int DATABASE_DBLINK_ITEM_NAME       = DATABASE_MVIEW_ITEM_DESC + 1;
    public static final int DATABASE_DBLINK_ITEM_DESC       = DATABASE_DBLINK_ITEM_NAME + 1;

    /**
     * 189 and 190. Its description has an extra closing sentence about required privileges.
     */
    public static final int DATABASE_USER_ITEM_NAME         = DATABASE_DBLINK_ITEM_DESC + 1;
    public static final int DATABASE_USER_ITEM_DESC         = DATABASE_USER_ITEM_NAME + 1;

    /**
     * 191 and 192. This starts the web-file group. Enabling paragraphs here return to a project or
     * a file in a project.
     */
    public static final int HTML_ITEM_NAME                  = DATABASE_USER_ITEM_DESC + 1;
    public static final int HTML_ITEM_DESC                  = HTML_ITEM_NAME + 1;

    /**
     * CSS_ITEM is 193 and CSS_ITEM_DESC is 194. These keys drop _NAME, as JAVASCRIPT_ITEM does,
     * but CSS_ITEM still holds the name text because it comes first in its pair.
     */
    public static final int CSS_ITEM                        = HTML_ITEM_DESC + 1;
    public static final int CSS_ITEM_DESC                   = CSS_ITEM + 1;

    /**
     * 195 and 196. Like CSS_ITEM, JAVASCRIPT_ITEM holds the name text without a _NAME suffix.
     */
    public static final int JAVASCRIPT_ITEM                 = CSS_ITEM_DESC + 1;
    public static final int JAVASCRIPT_ITEM_DESC            = JAVASCRIPT_ITEM + 1;

    /**
     * 197 and 198. This is the first of three JSP file pairs.
     */
    public static final int JSP_DOCUMENT_ITEM_NAME          = JAVASCRIPT_ITEM_DESC + 1;
    public static final int JSP_DOCUMENT_ITEM_DESC          = JSP_DOCUMENT_ITEM_NAME + 1;

    /**
     * 199 and 200. This is the JSP page pair.
     */
    public static final int JSP_PAGE_ITEM_NAME              = JSP_DOCUMENT_ITEM_DESC + 1;
    public static final int JSP_PAGE_ITEM_DESC              = JSP_PAGE_ITEM_NAME + 1;

    /**
     * 201 and 202. This is the last of the three JSP file pairs.
     */
    public static final int JSP_FRAGMENT_PAGE_ITEM_NAME     = JSP_PAGE_ITEM_DESC + 1;
    public static final int JSP_FRAGMENT_PAGE_ITEM_DESC     = JSP_FRAGMENT_PAGE_ITEM_NAME + 1;

    /**
     * 203 and 204. This tag library pair is followed by a second tag library pair at 205 and 206.
     */
    public static final int JSP_TAGLIB_ITEM_NAME            = JSP_FRAGMENT_PAGE_ITEM_DESC + 1;
    public static final int JSP_TAGLIB_ITEM_DESC            = JSP_TAGLIB_ITEM_NAME + 1;

    /**
     * 205 and 206. These keys use DESCRIPTOR_NAME and DESCRIPTOR_DESC in place of ITEM_NAME and
     * ITEM_DESC, but they pair by position the same way.
     */
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_NAME = JSP_TAGLIB_ITEM_DESC + 1;
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_DESC = JSP_TAGLIB_ITEM_DESCRIPTOR_NAME + 1;

    /**
     * 207 and 208. This is the first of three servlet pairs.
     */
    public static final int SERVLET_ITEM_NAME               = JSP_TAGLIB_ITEM_DESCRIPTOR_DESC + 1;
    public static final int SERVLET_ITEM_DESC               = SERVLET_ITEM_NAME + 1;

    /**
     * 209 and 210. Its enabling paragraph adds a condition on the project kind.
     */
    public static final int SERVLET_FILTER_ITEM_NAME        = SERVLET_ITEM_DESC + 1;
    public static final int SERVLET_FILTER_ITEM_DESC        = SERVLET_FILTER_ITEM_NAME + 1;

    /**
     * 211 and 212. The servlet group ends here.
     */
    public static final int SERVLET_LISTENER_ITEM_NAME      = SERVLET_FILTER_ITEM_DESC + 1;
    public static final int SERVLET_LISTENER_ITEM_DESC      = SERVLET_LISTENER_ITEM_NAME + 1;

    /**
     * 213 and 214. This starts three Struts-related pairs with two-paragraph descriptions.
     */
    public static final int STRUTS_ACTION_ITEM_NAME         = SERVLET_LISTENER_ITEM_DESC + 1;
    public static final int STRUTS_ACTION_ITEM_DESC         = STRUTS_ACTION_ITEM_NAME + 1;

    /**
     * 215 and 216. Its description quotes a method name with parentheses as plain text.
     */
    public static final int STRUTS_ACTIONFORM_ITEM_NAME     = STRUTS_ACTION_ITEM_DESC + 1;
    public static final int STRUTS_ACTIONFORM_ITEM_DESC     = STRUTS_ACTIONFORM_ITEM_NAME + 1;

    /**
     * 217 and 218. Its description lists the files that get added.
     */
    public static final int STRUTS_STARTER_APPLICATION_ITEM_NAME = STRUTS_ACTIONFORM_ITEM_DESC + 1;
    public static final int STRUTS_STARTER_APPLICATION_ITEM_DESC = STRUTS_STARTER_APPLICATION_ITEM_NAME + 1;

    /**
     * 219 and 220. This starts two build-file pairs, with entries written on one line each in
     * contents.
     */
    public static final int ANT_ITEM_NAME = STRUTS_STARTER_APPLICATION_ITEM_DESC + 1;
    public static final int ANT_ITEM_DESC = ANT_ITEM_NAME + 1;

    /**
     * 221 and 222. It is the second build-file pair.
     */
    public static final int ANT_GENERATE_ITEM_NAME = ANT_ITEM_DESC + 1;
    public static final int ANT_GENERATE_ITEM_DESC = ANT_GENERATE_ITEM_NAME + 1;

    /**
     * 223 and 224. The name text holds a file name in brackets.
     */
    public static final int FACES_CONFIG_ITEM_NAME = ANT_GENERATE_ITEM_DESC + 1;
    public static final int FACES_CONFIG_ITEM_DESC = FACES_CONFIG_ITEM_NAME + 1;

    /**
     * 225 and 226. It opens the WEBLOGIC block. Every item after it through 262 is a triple: NAME,
     * DESC, then a single VER_10_3 key.
     */
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_NAME = FACES_CONFIG_ITEM_DESC + 1;
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_DESC = WEBLOGIC_DESCRIPTORS_ITEM_NAME + 1;

    /**
     * 227 and 228, with the version key at 229. Its description allows only one such descriptor
     * per project.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = WEBLOGIC_DESCRIPTORS_ITEM_DESC + 1;
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 229. The WEB_DESCRIPTOR_FOR_WEBLOGIC item chains from this version key, not from the DESC
     * key.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 230 and 231. This item has the same triple shape.
     */
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 232. It closes this triple; the JDBC item starts at 233.
     */
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 233 and 234. Its description says other file names with a set ending may be used.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 235. It is the single version key for this item.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 236 and 237. This description has the same shape as the one at 234.
     */
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 238. It is the version key; the web services item starts at 239.
     */
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 239 and 240. Its name entry is a bare file name.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 241. It is the single version key for this item.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 242 and 243. Its name entry is a bare file name.
     */
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 244. It is the version key; the application item starts at 245.
     */
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 245 and 246. Its description is the longest in the WEBLOGIC block.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 247. It closes this triple.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 248 and 249. This item has the same triple shape.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 250. It is the version key; the persistence item starts at 251.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 251 and 252. The description closes with the disabled-if-present paragraph.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 253. It is the single version key for this item.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 254 and 255. This item has the same triple shape.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 256. It is the version key; the diagnostics item starts at 257.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 257 and 258. This item has the same triple shape.
     */
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 259. It closes this triple.
     */
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 260 and 261. This is the last WEBLOGIC triple.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME + 1;
    /**
     * 262. LIBRARY_ARCHIVE_PROFILE_ITEM_NAME chains from this value plus one.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC + 1;

    /**
     * 263 and 264, the highest keys, so contents must hold 265 entries. The final string in
     * contents has no comma after it. Appending a key means adding a comma there and the new text
     * after it, and the new constant, chained from LIBRARY_ARCHIVE_PROFILE_ITEM_DESC, gets 265.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_NAME = PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 + 1;
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_DESC = LIBRARY_ARCHIVE_PROFILE_ITEM_NAME + 1;

  /**
   * Gives the superclass its table of text. It returns the same static array on every call, not a
   * copy, so writing into the returned array changes the shared contents that every later call
   * returns.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Built once when the class is initialized. final fixes only the reference, not the elements.
   * Entries are typed Object but every one here is a String literal. The compiler checks neither
   * the tag comments nor the count, so counting positions is the only way to confirm that an entry
   * lines up with its constant.
   */
  private static final Object[] contents =
  {

    // messages for error dialog
    "Error", // ERROR
    "No se puede abrir el elemento seleccionado. Realice otra selección.",
        // CANNOT_INVOKE
    "No se ha podido abrir la galería en la dirección URL: {0}",
        // CANNOT_INVOKE_GALLERY

    "Anticuado",

    "A",


    "", // OBJECT_MENU_ICON


      // used as the title of the dialog
    "Nueva Galería",
        // DIALOG_TITLE

    "&Categorías:", // CATEGORIES_LABEL
    "Buscar", // SEARCH_LABEL
    "Mostrar &Descripciones", // SHOW_ALL_DESCRIPTIONS_LABEL
    "&Elementos:", // ITEMS_LABEL
    "&Descripción:", // DESCRIPTION_LABEL

    "Nueva Galería de Objetos", // ROOT_NAME
    "&Filtrar por:", // FILTER_BY_LABEL
    "Todas las Tecnologías",  // ALL_TECHNOLOGIES_FILTER
    "Tecnologías de Proyecto Actuales", // PROJECT_TECHNOLOGIES_FILTER
    // hyperlinked label to open project Properties for Technology Scope
        "Esta lista se filtra según las "
        + "<a href=\"http:show-tech-scope-project-properties\">"
        + "tecnologías seleccionadas</a> del proyecto actual.",
        //PROJECT_TECHNOLOGIES_HYPERLINK_LABEL

    "Elementos Disponibles", // AVAILABLE_ITEMS_FILTER
    "Todos los Elementos", // ALL_ITEMS_FILTER
    "No se ha encontrado ningún elemento coincidente.", // NO_MATCHING_ITEMS
    "Vuelva a Probar en Todas las Tecnologías", // SEARCH_IN_ALL_TECHNOLOGIES

    "No se ha podido crear el elemento ''{0}'' de la clase {1}.",
        // NO_WIZARD_FORMAT
    "Crea un nuevo {0}.",
        // DEFAULT_DESCRIPTION_FORMAT


//------------------------------
// constants for standard items
//
// for each item, we have a pair of keys. one for the item description
//  and one for the item name
    "Aplicación",
        // APPLICATION_ITEM_NAME
    "Abre el recuadro de diálogo Crear Aplicación, que permite crear una aplicación de plantilla seleccionando una plantilla de aplicación predefinida o personalizada.\n\nEsta opción siempre está activada.",
        // APPLICATION_ITEM_DESC


    "Proyecto Vacío",
        // EMPTY_PROJECT_ITEM_NAME
    "Abre el recuadro de diálogo Crear Proyecto, en el que se define un directorio y un nombre de archivo de proyecto (.jpr) para un proyecto vacío nuevo. Utilice los proyectos para organizar los archivos.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // EMPTY_PROJECT_ITEM_DESC


    "Aplicación",
        // WORKSPACE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Aplicación, en el que se define un directorio y nombre de archivo (.jws) para una aplicación nueva. Utilice las aplicaciones para organizar los proyectos.\n\nEsta opción siempre está activada.",
        // WORKSPACE_ITEM_DESC


    "Archivo",
        // EMPTY_FILE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo, en el que se define un directorio y un nombre de archivo para un archivo vacío nuevo.\n\nPara activar esta opción, debe seleccionar un proyecto o archivo de un proyecto en el navegador de la aplicación.",
        // EMPTY_FILE_ITEM_DESC


    "Clase Java",
        // JAVA_CLASS_ITEM_NAME
    "Abre el recuadro de diálogo Clase Java, en el que se definen los atributos básicos de la clase nueva.\n\nPara activar esta opción, debe seleccionar un proyecto o archivo de un proyecto en el navegador de la aplicación.",
        // JAVA_CLASS_ITEM_DESC


    "Interfaz Java",
        // JAVA_INTERFACE_ITEM_NAME
    "Abre el recuadro de diálogo Interfaz Java, en el que se asigna un nombre y paquete a la interfaz.\n\nPara activar esta opción, debe seleccionar un proyecto o archivo de un proyecto en el navegador de la aplicación.",
        // JAVA_INTERFACE_ITEM_DESC



    "Proyecto Web",
        // PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME
    "Inicia el Asistente de Creación de Proyectos Web, con el que puede crear un proyecto que contenga la estructura de directorios de un módulo Web de Java EE.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC



        "Proyecto de Creación de Perfil y Depuración Remota", // PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME
        "Inicia el Asistente de Creación de Proyectos de Creación de Perfil y Depuración Remota, que le guía en la creación de un nuevo proyecto para la creación de perfil y depuración remota.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.", //PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC


    "Proyecto de Aplicación Java",
        // PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME
    "Inicia el Asistente de Creación de Proyectos de Aplicación Java, con el que puede definir los atributos de proyecto necesarios para crear una nueva aplicación. Al salir del asistente, se abre el recuadro de diálogo Crear Aplicación.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC



    "Proyecto a Partir de Archivo WAR",
        // PROJECT_FROM_WAR_FILE_ITEM_NAME
    "Inicia el Asistente de Creación de Proyectos a Partir de Archivos WAR, con el que puede buscar un archivo de almacenamiento de módulo Web (WAR) para importar los archivos de origen existentes y definir completamente los atributos de proyecto para el nuevo proyecto.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PROJECT_FROM_WAR_FILE_ITEM_DESC



    "Aplicación a Partir de Archivo EAR",
        // WORKSPACE_FROM_EAR_FILE_ITEM_NAME
    "Inicia el Asistente de Creación de Aplicaciones a Partir de Archivos EAR, con el que puede buscar un archivo de almacenamiento de aplicación de empresa (EAR) para importar los archivos de origen existentes y los atributos de proyecto completamente definidos para el nuevo proyecto.\n\nEsta opción siempre está activada.",
        // WORKSPACE_FROM_EAR_FILE_ITEM_DESC



    "Proyecto a Partir de Origen Existente",
        // PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME
    "Inicia el Asistente de Creación de Proyectos a Partir de Orígenes Existentes, con el que puede importar los archivos de origen y los atributos de proyecto completamente definidos para el nuevo proyecto.\n\nPara activar esta opción, debe seleccionar una aplicación, un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC



    "Conexión a Base de Datos",
        // DATABASE_CONNECTION_ITEM_NAME
    "Inicia el Asistente de Creación de Conexión de Base de Datos, en el que puede crear una conexión a una base de datos. Las conexiones a base de datos se pueden utilizar para examinar la base de datos, acceder a la base de datos desde otros asistentes y desplegar código de base de datos.\n\nEsta opción siempre está activada.",
        // DATABASE_CONNECTION_ITEM_DESC


    "Descriptor de Despliegue de Java EE",
        // J2EE_DESCRIPTORS_ITEM_NAME
    "Inicia el Asistente de Creación de Descriptores de Despliegue de Java EE, en el que puede seleccionar el tipo y la versión de descriptor de Java EE específico que desea crear.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // J2EE_DESCRIPTORS_ITEM_DESC


    "Descriptor de Despliegue de Java SE",
        // J2SE_DESCRIPTORS_ITEM_NAME
    "Inicia el Asistente de Creación de Descriptores de Despliegue de Java SE, en el que puede seleccionar el tipo y la versión de descriptor de Java SE específico que desea crear.",
        // J2SE_DESCRIPTORS_ITEM_DESC

    "Descriptor de Despliegue de JBoss",
        // JBOSS_DESCRIPTORS_ITEM_NAME
    "Inicia el Asistente de Creación de Descriptores de Despliegue de JBoss, en el que puede seleccionar el tipo y la versión de descriptor de JBoss específico que desea crear.",
        // JBOSS_DESCRIPTORS_ITEM_DESC

    "Descriptor de Despliegue de Oracle",
        // OC4J_DESCRIPTORS_ITEM_NAME
    "Inicia el Asistente de Creación de Descriptores de Despliegue de Oracle, en el que puede seleccionar el tipo y la versión de descriptor de Oracle específico que desea crear.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // OC4J_DESCRIPTORS_ITEM_DESC


    "application-client.xml (Descriptor de Despliegue de Cliente de Aplicación)",
        //APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME
    "Crea el descriptor de despliegue de cliente de aplicación Java EE, application-client.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue application-client.xml.",
        //APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC
    "La versión 1.4 del descriptor de cliente de aplicación J2EE es compatible con J2EE 1.4",
        //APPLICATION_CLIENT_DESCRIPTOR_VER_1_4
    "La versión 5.0 del descriptor de cliente de aplicación Java EE estándar es compatible con Java EE 5.0 o superior",
        //APPLICATION_CLIENT_DESCRIPTOR_VER_5_0
    "application.xml (Descriptor de Despliegue de Aplicación Java EE)",
        // APPLICATION_DESCRIPTOR_ITEM_NAME
    "Crea el descriptor de despliegue de aplicación Java EE, application.xml, relleno con valores por defecto de tiempo de despliegue, que contiene, por ejemplo, una lista de las ubicaciones de directorio para todas las bibliotecas utilizadas por las aplicaciones desplegadas en todos los módulos Java EE y bibliotecas de etiquetas. También contiene las rutas de acceso a los distintos archivos del servidor de aplicaciones.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue application.xml.",
        // APPLICATION_DESCRIPTOR_ITEM_DESC
    "La versión 1.4 del descriptor de aplicación J2EE estándar es compatible con J2EE 1.4",
        //APPLICATION_DESCRIPTOR_VER_1_4
    "La versión 5.0 del descriptor de aplicación Java EE estándar es compatible con Java EE 5.0 o superior",
        //APPLICATION_DESCRIPTOR_VER_5_0
    "ejb-jar.xml (Descriptor de Despliegue EJB)",
        // EJB_DESCRIPTOR_ITEM_NAME
    "Crea el descriptor de despliegue de archivo EJB de Java EE estándar, ejb-jar.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue ejb-jar.xml.",
        // EJB_DESCRIPTOR_ITEM_DESC
    "La versión 2.1 del descriptor de archivado EJB es compatible con EJB 2.1 y J2EE 1.4 o superior",
        //EJB_DESCRIPTOR_VER_2_1
    "La versión 3.0 del descriptor de archivado EJB es compatible con EJB 3.0 y Java EE 5.0 o superior",
        //EJB_DESCRIPTOR_VER_3_0
    "persistence.xml (Descriptor de Despliegue de Persistencia de EJB)",
        // PERSISTENCE_ITEM_NAME
    "Crea el descriptor de despliegue de archivo EJB de Java EE estándar, persistence.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue persistence.xml.",
        // PERSISTENCE_ITEM_DESC
    "La versión 1.0 del descriptor de archivado de persistencia de EJB es compatible con EJB 3.0 y Java EE 5.0 o superior",
        //PERSISTENCE_VER_1_0
    "orm.xml (Descriptor de Despliegue de ORM de Persistencia de EJB)",
        // ORM_ITEM_NAME
    "Crea el descriptor de despliegue de archivo EJB de Java EE estándar, orm.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue orm.xml.",
        // ORM_ITEM_DESC
    "La versión 1.0 del descriptor de asignación relacional/objeto de EJB es compatible con EJB 3.0 y Java EE 5.0 o superior",
        //ORM_VER_1_0
    "ra.xml (Descriptor de Despliegue de Adaptador de Recursos de Java EE)",
        // CONNECTOR_DESCRIPTOR_ITEM_NAME
    "Crea el descriptor de despliegue de adaptador de recursos de Java EE, ra.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue ra.xml.",
        // CONNECTOR_DESCRIPTOR_ITEM_DESC
    "La versión 1.5 del descriptor del adaptador de recursos de Java EE estándar es compatible con J2EE 1.4 o superior",
        //CONNECTOR_DESCRIPTOR_VER_1_5
    "web.xml (Descriptor de Despliegue Web)",
        // WEB_DESCRIPTOR_ITEM_NAME
    "Crea el descriptor de despliegue de aplicación Web de Java EE estándar, web.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue web.xml.",
        // WEB_DESCRIPTOR_ITEM_DESC
    "La versión 2.4 del descriptor de aplicación Web de Java EE estándar es compatible con J2EE 1.4 o superior",
        //WEB_DESCRIPTOR_VER_2_4
    "La versión 2.5 del descriptor de aplicación Web de Java EE estándar es compatible con Java EE 5.0 o superior",
        //WEB_DESCRIPTOR_VER_2_5
    "data-sources.xml (Descriptor de Orígenes de Datos para Oracle)",
        // DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue de orígenes de datos de Oracle, data-sources.xml, relleno con valores por defecto de tiempo de despliegue. El archivo muestra todas las conexiones a la base de datos de JDBC definidas. Los orígenes de datos permiten la recuperación y el acceso a las conexiones JDBC de los servidores de bases de datos.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue data-sources.xml.",
        // DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "La versión 1.0 del descriptor de orígenes de datos de Oracle es compatible con Weblogic 10.3 o inferior",
        //DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0
    "La versión 10.1 del descriptor de orígenes de datos de Oracle es compatible con Weblogic 10.3 o superior",
        //DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1
    "data-sources.xml (Descriptor de Orígenes de Datos para Weblogic 10.3+)",
        // DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea un archivo data-sources.xml (versión 10.1) de Oracle que muestra todas las conexiones a la base de datos de JDBC definidas. Los orígenes de datos permiten la recuperación y el acceso a las conexiones JDBC de los servidores de bases de datos. Al desplegar un WAR o EJB en Weblogic, el archivo data-sources.xml más reciente se empaqueta automáticamente y se despliega con el archivo EAR.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación. Sólo puede tener un descriptor de despliegue data-sources.xml en un proyecto.",
        // DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "jazn-data.xml",
        // JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea un archivo de configuración de JAAS Provider basado en Oracle XML, jazn-data.xml, relleno con valores por defecto de tiempo de despliegue. El archivo especifica el usuario, el rol y la información de política para JAAS Provider basado en XML. Cuando se ejecuta la aplicación y el descriptor de entorno basado en XML está activado, Weblogic JAAS Provider accede al módulo de autenticación adecuado a través de los valores de java.security o web.xml para comparar el principal y las credenciales proporcionados con los definidos en jazn-data.xml.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo de configuración jazn-data.xml.",
        // JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "La versión 1.0 del descriptor de roles de seguridad de Oracle es compatible con Weblogic 10.3",
        //JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0
    "La versión 10.0 del descriptor de roles de seguridad de Oracle es compatible con Weblogic 10.3",
        //JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0
    "La versión 11.0 del descriptor de roles de seguridad de Oracle es compatible con Weblogic 10.3 o superior",
        //JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0
    "jps-config.xml",
        // JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue de Oraclel para configurar los valores de seguridad de la plataforma Java en Weblogic Server.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo de configuración jps-config.xml.",
        // JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "La versión 11.0 del descriptor jps-config es compatible con Weblogic 10.3 o superior",
        //JPS_DESCRIPTOR_FOR_OC4J_VER_11_0
    "mbeans.xml",
        // MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue de Oracle para configurar mbeans de aplicación en Weblogic Server.\n\nEl nombre de archivo por defecto es mbeans.xml, pero puede crear archivos descriptores de este tipo mediante otros nombres de archivo.",
        // MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "La versión 11.0 del descriptor de mbeans es compatible con Weblogic 10.3 o superior",
        //MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0
    "orion-application.xml (Descriptor de Despliegue de Aplicación Java EE para Oracle)",
        // APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue específico de la aplicación, específico de la plataforma Oracle, orion-application.xml, relleno con valores por defecto de tiempo de despliegue. El archivo normalmente define las configuraciones específicas de Oracle como, por ejemplo, asignaciones de roles de seguridad, definiciones de orígenes de datos, acceso a espacios de nombres de JNDI y sustituciones de bibliotecas compartidas. También puede especificar módulos adicionales, más allá de los especificados en el descriptor application.xml de Java EE.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue orion-application.xml.",
        // APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "orion-application-client.xml (Descriptor de Despliegue de Cliente de Aplicación para Oracle)",
        // APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue de cliente de aplicación específico de la plataforma Oracle, orion-application-client.xml, relleno con valores por defecto de tiempo de despliegue. El archivo especifica los datos de despliegue de Oracle, que incluyen asignaciones de JNDI a una interfaz raíz de EJB o a recursos externos como un origen de datos, una cola JMS o una sesión de correo.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue orion-application-client.xml.",
        // APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "orion-web.xml (Descriptor de Despliegue Web para Oracle)",
        // WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea el descriptor de despliegue de aplicación Web específico de la plataforma Oracle, orion-web.xml, relleno con valores por defecto de tiempo de despliegue. El archivo amplía el descriptor de Java EE estándar con datos de configuración específicos de Oracle de nivel de aplicación como, por ejemplo, si están activadas las funciones de Oracle como modo desarrollador o recarga automática de JSP.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue orion-web.xml.",
        // WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "orion-ejb-jar.xml (Descriptor de Despliegue EJB para Oracle)",
        // EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME
    "Crea un descriptor de despliegue de archivo EJB, específico de la plataforma Oracle, orion-ejb-jar.xml, relleno con valores por defecto de tiempo de despliegue. El archivo define los datos de configuración específicos de Oracle para todos los EJB de un archivo, incluidos los valores de pool de EJB, los valores de timeout y de reintento, las asignaciones de JNDI y las especificaciones de método de búsqueda.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue orion-ejb-jar.xml.",
        // EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC
    "jboss.xml (Descriptor de Despliegue EJB para JBoss)",
        // EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME
    "Crea el descriptor de despliegue de JBoss, jboss.xml, relleno con valores por defecto de tiempo de despliegue.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación. Sólo puede tener un descriptor de despliegue jboss.xml en un proyecto.",
        // EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC

    "Archivos de Java Web Start (JNLP)",
        // JAVA_WEB_START_ITEM_NAME
    "Inicia el Asistente de Creación de Aplicaciones Activadas para Java Web Start, en el que se especifica como iniciar aplicaciones mantenidas en el servidor Web, pero descargadas y ejecutadas en el escritorio. Este asistente asume que ya se ha creado un archivo de almacenamiento Java (JAR) que se desplegará.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JAVA_WEB_START_ITEM_DESC

    "Documento XML",
        // XML_DOCUMENT_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo XML, en el que se define un directorio y un nombre de archivo para un nuevo archivo XML que incluya sólo la línea <?xml version=\"1.0\"?> al principio.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // XML_DOCUMENT_ITEM_DESC

    "Esquema XML",
        // XML_SCHEMA_ITEM_NAME
    "Abre el recuadro de diálogo Crear Esquema XML, en el que se define un directorio y un nombre de archivo para un nuevo archivo de esquema XML (.xsd).\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // XML_SCHEMA_ITEM_DESC

    "Hoja de Estilo XSL",
        // XSL_STYLESHEET_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo XSL, en el que se define un directorio y un nombre de archivo para un nuevo archivo de hoja de estilo XSL (.xsl).\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // XSL_STYLESHEET_ITEM_DESC

    "Archivo JAR de Cliente", // CLIENT_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar el archivo JAR del cliente de Java EE estándar.", // CLIENT_PROFILE_ITEM_DESC

    "Archivo RAR", // CONNECTOR_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar el archivo RAR del conector de Java EE estándar.", // CONNECTOR_PROFILE_ITEM_DESC

    "Archivo EAR", // EAR_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar el archivo de archivado empresarial (EAR) de Java EE en un servidor de aplicaciones. El archivo EAR consta de los archivos WAR, EJB JAR y JAR de cliente ensamblados de la aplicación.", // EAR_PROFILE_ITEM_DESC

    "Archivo JAR de EJB", // EJB_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar el módulo EJB (JAR de EJB) de Java EE en un servidor de aplicaciones. El archivo JAR de EJB contiene los componentes EJB y los correspondientes descriptores de despliegue.", // EJB_PROFILE_ITEM_DESC

    "Archivo JAR", // ARCHIVE_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar un archivo simple en el sistema de archivos. El archivo JAR consta de un archivo JAR o ZIP.", // ARCHIVE_PROFILE_ITEM_DESC

    "Loadjava y Procedimientos Java Almacenados",
      // LOADJAVA_PROFILE_ITEM_NAME
    "Abre un recuadro de diálogo desde el que se puede crear un perfil para desplegar Loadjava y los procedimientos Java almacenados en la base de datos Oracle.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
      // LOADJAVA_PROFILE_ITEM_DESC

    "Archivo JAR de Biblioteca de Etiquetas",
      // TAGLIB_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar las bibliotecas de etiquetas personalizadas en un archivo JAR.",
      // TAGLIB_PROFILE_ITEM_DESC

    "Archivo JAR de Contenedor de Cliente de Aplicación", // APPCLIENT_PROFILE_ITEM_NAME
    "Crea un perfil para ejecutar un cliente de aplicación en el contenedor del cliente de aplicación.\n\nPara crear un perfil de despliegue ejecutable, debe definir la clase principal en el panel de opciones de JAR y apuntar la dirección URL del proveedor del panel de propiedades de JNDI a una aplicación EJB desplegada en el servidor. Ejemplo: ormi://host_local:23791/<nombre_aplicación_ejb>", // APPCLIENT_PROFILE_ITEM_DESC

    "Archivo WAR", // WAR_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar el módulo Web (WAR) de Java EE en un servidor de aplicaciones. WAR consta de los componentes Web (JSP y servlets) y los correspondientes descriptores de despliegue.", // WAR_PROFILE_ITEM_DESC

    "Archivo IDL",
        // IDL_FILE_ITEM_NAME
    "Crea un nuevo archivo IDL. IDL se utiliza para definir la interfaz y estructura de objetos de negocio.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
        // IDL_FILE_ITEM_DESC

    "Entidad",
        // ENTITY_ITEM_NAME
    "Inicia el Asistente de Creación de Entidades, que permite crear una entidad JPA (Java Persistence API)/EJB 3.0. Para realizar ingeniería inversa de entidades JPA desde tablas de base de datos, utilice el asistente de creación de entidades a partir de tablas.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
        // ENTITY_ITEM_DESC

    "Entidades a Partir de Tablas",
        // ENTITIES_FROM_TABLES_ITEM_NAME
    "Inicia el Asistente de Creación de Entidades a Partir de Tablas, que permite crear entidades JPA/EJB 3.0 a partir de tablas de base de datos existentes.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
        // ENTITIES_FROM_TABLES_ITEM_DESC

    "Bean Controlado por Mensajes",
        // MESSAGE_DRIVEN_BEAN_ITEM_NAME
    "Inicia el Asistente de Creación de Beans Controlados por Mensajes, que permite crear un bean controlado por mensajes.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
        // MESSAGE_DRIVEN_BEAN_ITEM_DESC

    "Bean de Sesión",
        // SESSION_BEAN_ITEM_NAME
    "Inicia el Asistente de Creación de Beans de Sesión, que permite crear un bean de sesión con o sin estado.\n\nPara activar esta opción, debe seleccionar un proyecto en el navegador de la aplicación.",
        // SESSION_BEAN_ITEM_DESC

    "Applet",
        // APPLET_ITEM_NAME
    "Inicia el recuadro de diálogo Crear Applet, en el que puede agregar un archivo de applet de esqueleto (.java) al proyecto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // APPLET_ITEM_DESC

    "Página HTML de Applet",
        // APPLET_HTML_ITEM_NAME
    "Inicia el Asistente de Creación de Archivos HTML de Applet, en el que puede crear un archivo HTML (.html) que actúa como contenedor del applet.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // APPLET_HTML_ITEM_DESC

    "Aplicación Java",
        // JAVA_APPLICATION_ITEM_NAME
    "Abre el recuadro de diálogo Crear Aplicación Java, en el que puede crear una clase de aplicación ejecutable y, opcionalmente, un marco que se puede diseñar con controles de interfaz de usuario. Los nuevos archivos se abren para su edición en Java Source Editor.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JAVA_APPLICATION_ITEM_DESC

    "Recuadro de Diálogo",
        // DIALOG_ITEM_NAME
    "Abre el recuadro de diálogo Crear Recuadro de Diálogo, en el que puede asignar un nombre a un archivo de origen JDialog. El nuevo archivo se abre para su edición en Java Visual Editor.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // DIALOG_ITEM_DESC

    "Marco",
        // FRAME_ITEM_NAME
    "Abre el recuadro de diálogo Crear Marco, en el que puede asignar un nombre a un archivo de origen JFrame. El nuevo archivo se abre para su edición en Java Visual Editor.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // FRAME_ITEM_DESC

    "Panel",
        // PANEL_ITEM_NAME
    "Abre el recuadro de diálogo Crear Panel, en el que puede asignar un nombre a un archivo de origen JPanel. El nuevo archivo se abre para su edición en Java Visual Editor.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PANEL_ITEM_DESC

    "Bean",
        // BEAN_ITEM_NAME
    "Abre el recuadro de diálogo Crear Bean, en el que puede asignar un nombre y un paquete al bean y se define la clase que amplía.\n\nPara activar esta opción, debe seleccionar un proyecto o archivo de un proyecto en el navegador de la aplicación.",
        // BEAN_ITEM_DESC

    "BeanInfo",
        // BEANINFO_ITEM_NAME
    "Abre el recuadro de diálogo Crear BeanInfo, en el que puede crear un BeanInfo para un bean asociado. Las clases BeanInfo sustituyen a la introspección que un IDE realiza automáticamente para publicar las propiedades de bean a los usuarios del bean.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // BEANINFO_ITEM_DESC

    "Personalizador",
        // CUSTOMIZER_ITEM_NAME
    "Abre el recuadro de diálogo Crear Personalizador, en el que puede definir un personalizador para un bean asociado. Los personalizadores permiten a los diseñadores de componentes editar más fácilmente propiedades de bean complejas.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // CUSTOMIZER_ITEM_DESC

    "Juego de Eventos",
        // EVENTSET_ITEM_NAME
    "Abre el recuadro de diálogo Crear Juego de Eventos, en el que se ensamblan los eventos para el nuevo juego de eventos. Los juegos de eventos personalizados son útiles cuando los beans tienen que arrancar eventos no soportados por los juegos de eventos AWT y JFC.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // EVENTSET_ITEM_DESC

    "Editor de Propiedades",
        // PROPERTY_EDITOR_ITEM_NAME
    "Abre el recuadro de diálogo Crear Editor de Propiedades, en el que puede definir un editor de propiedades. Los editores de propiedades son útiles para proporcionar un método estándar para que los diseñadores de componentes actualicen y muestren los valores de propiedad de un tipo de propiedad concreto. Para beans más complejos, proporcione un personalizador en su lugar.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // PROPERTY_EDITOR_ITEM_DESC

    "Archivo SQL",
        // SQL_FILE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo SQL, en el que puede asignar un nombre a un archivo SQL (.sql). El nuevo archivo se abre para su edición.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // SQL_FILE_ITEM_DESC

    "Clase SQLJ",
        // SQLJ_CLASS_ITEM_NAME
    "Abre el recuadro de diálogo Crear Clase SQLJ, en el que puede definir un archivo de clase SQLJ (.sqlj) de esqueleto. El nuevo archivo se abre para su edición.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // SQLJ_CLASS_ITEM_DESC

    "Subprograma PL/SQL",
        // DATABASE_PROGRAM_ITEM_NAME
    "Abre el recuadro de diálogo Crear Subprograma PL/SQL, en el que puede crear un nuevo objeto de base de datos PL/SQL en el esquema actual. El nuevo objeto se agregará a la base de datos y se abrirá para su edición.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto de una conexión a base de datos de JDBC en el navegador de conexiones.",
        // DATABASE_PROGRAM_ITEM_DESC

    "Secuencia",
        // DATABASE_SEQUENCE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Secuencia, en el que puede crear un nuevo objeto de secuencia en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto de una conexión a base de datos de JDBC en el navegador de conexiones.",
        // DATABASE_SEQUENCE_ITEM_DESC

    "Sinónimo",
        // DATABASE_SYNONYM_ITEM_NAME
    "Abre el recuadro de diálogo Crear Sinónimo, en el que puede crear un nuevo objeto de sinónimo en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto de una conexión a base de datos de JDBC en el navegador de conexiones.",
        // DATABASE_SYNONYM_ITEM_DESC

    "Índice",
        // DATABASE_INDEX_ITEM_NAME
    "Abre el recuadro de diálogo Crear Índice, en el que puede crear un nuevo objeto de índice en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto en el navegador de conexiones.",
        // DATABASE_INDEX_ITEM_DESC

    "Tabla",
        // DATABASE_TABLE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Tabla, en el que puede crear un nuevo objeto de tabla en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto en el navegador de conexiones.",
        // DATABASE_TABLE_ITEM_DESC

    "Vista",
        // DATABASE_VIEW_ITEM_NAME
    "Abre el recuadro de diálogo Crear Vista, en el que puede crear un nuevo objeto de vista en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto en el navegador de conexiones.",
        // DATABASE_VIEW_ITEM_DESC

    "Disparador",
        // DATABASE_TRIGGER_ITEM_NAME
    "Abre el recuadro de diálogo Crear Disparador, en el que puede crear un nuevo disparador PL/SQL en el esquema actual. El nuevo disparador se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto en el navegador de conexiones.",
        // DATABASE_TRIGGER_ITEM_DESC

    "Vista Materializada",
        // DATABASE_MVIEW_ITEM_NAME
    "Abre el recuadro de diálogo Crear Vista Materializada, en el que puede crear una nueva vista materializada en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto de una conexión a base de datos Oracle en el navegador de conexiones.",
        // DATABASE_MVIEW_ITEM_DESC

    "Enlace de Base de Datos",
        // DATABASE_DBLINK_ITEM_NAME
    "Abre el recuadro de diálogo Crear Enlace de Base de Datos, en el que puede crear un nuevo enlace de base de datos en el esquema actual. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema o un objeto de una conexión a base de datos Oracle en el navegador de conexiones.",
        // DATABASE_DBLINK_ITEM_DESC

    "Usuario",
        // DATABASE_USER_ITEM_NAME
    "Abre el recuadro de diálogo Crear Usuario de Base de Datos, en el que puede crear un nuevo usuario para una conexión. El nuevo objeto se agregará a la base de datos.\n\nPara activar esta opción, debe seleccionar una carpeta de esquema en el navegador de conexiones. Debe tener privilegios de administrador para el esquema.",
        // DATABASE_USER_ITEM_DESC

    "Página HTML",
        // HTML_ITEM_NAME
    "Inicia el recuadro de diálogo Crear Archivo HTML, en el que puede crear un nuevo archivo HTML (.html) de esqueleto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // HTML_ITEM_DESC

    "Archivo CSS",
        // CSS_ITEM
    "Inicia el recuadro de diálogo Crear Hoja de Estilo en Cascada, en el que puede definir un directorio y un nombre de archivo para un nuevo archivo CSS (.css) de esqueleto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // CSS_ITEM_DESC

    "Archivo JavaScript",
        // JAVASCRIPT_ITEM
    "Inicia el recuadro de diálogo Crear Archivo JavaScript, en el que puede definir un directorio y un nombre de archivo para un archivo JavaScript (.js) vacío.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JAVASCRIPT_ITEM_DESC

    "Documento JSP",
        // JSP_DOCUMENT_ITEM_NAME
    "Abre el recuadro de diálogo Crear Documento JavaServer Page (JSP), en el que puede especificar información necesaria para crear un nuevo archivo de documento JSP (.jspx) de esqueleto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JSP_DOCUMENT_ITEM_DESC

    "Página JSP",
        // JSP_PAGE_ITEM_NAME
    "Inicia el recuadro de diálogo Crear JSP, en el que puede crear un nuevo archivo JSP (.jsp o .jspx) de esqueleto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JSP_PAGE_ITEM_DESC

    "Segmento JSP",
        // JSP_FRAGMENT_PAGE_ITEM_NAME
    "Iniciar el recuadro de diálogo Crear Segmento JSP, en el que se crea un nuevo archivo de segmento JSP (.jspf) de esqueleto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JSP_FRAGMENT_PAGE_ITEM_DESC

    "Biblioteca de Etiquetas JSP",
        // JSP_TAGLIB_ITEM_NAME
    "Inicia el Asistente de Creación de Bibliotecas de Etiquetas JavaServer Page, en el que puede crear un nuevo archivo descriptor de bibliotecas de etiquetas personalizadas JSP (.tld).\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JSP_TAGLIB_ITEM_DESC

    "taglib.tld (Descriptor de Bibliotecas de Etiquetas JSP)",
        // JSP_TAGLIB_ITEM_DESCRIPTOR_NAME
    "Inicia el Asistente de Creación de Bibliotecas de Etiquetas JavaServer Page, en el que puede definir una biblioteca de etiquetas personalizadas JavaServer Page (JSP) en el archivo descriptor de bibliotecas de etiquetas (TDL), taglib.tld. El archivo TDL contiene información sobre la biblioteca de etiquetas como un conjunto y sobre cada etiqueta incluida en la biblioteca.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // JSP_TAGLIB_ITEM_DESCRIPTOR_DESC

    "Servlet HTTP",
        // SERVLET_ITEM_NAME
    "Inicia el Asistente de Creación de Servlets HTTP, que permite agregar un archivo de servlet HTTP (.java) personalizado al proyecto.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // SERVLET_ITEM_DESC

    "Filtro de Servlet",
        // SERVLET_FILTER_ITEM_NAME
    "Inicia el Asistente de Creación de Filtros de Servlet, que permite agregar un nuevo filtro de servlet al proyecto activo.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto webapp 2.3 en el navegador de la aplicación.",
        // SERVLET_FILTER_ITEM_DESC

    "Listener del Servlet",
        // SERVLET_LISTENER_ITEM_NAME
    "Inicia el Asistente de Creación de Listeners del Servlet, que permite agregar un nuevo listener del servlet al proyecto activo.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // SERVLET_LISTENER_ITEM_DESC

    "Acción",
        // STRUTS_ACTION_ITEM_NAME
    "Abre un recuadro de diálogo que permite crear una clase Java que la aplicación Web puede asignar a una acción Struts en el archivo struts-config.xml. La clase de acción determina cómo manejar los datos del bean de formulario y puede disparar un evento en el modelo de aplicación Web.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // STRUTS_ACTION_ITEM_DESC

    "Pantalla de Acción",
        // STRUTS_ACTIONFORM_ITEM_NAME
    "Abre un recuadro de diálogo que permite crear una clase JavaBean que la aplicación Web asigna a una acción Struts en el archivo struts-config.xml. El bean de formulario permite a la aplicación Struts mantener los datos para que los utilice el modelo de aplicación. Un método validate() en el bean de formulario garantizará que todos los valores necesarios están presentes y que son válidos antes de presentar los datos a la clase de acción asignada para el manejo.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // STRUTS_ACTIONFORM_ITEM_DESC

    "Configurar Proyecto para Usar Struts",
        // STRUTS_STARTER_APPLICATION_ITEM_NAME
    "Abre un recuadro de diálogo que permite agregar soporte de Struts a un proyecto JSP antes de crear páginas JSP que funcionen con el marco Struts. Los archivos agregados incluyen ApplicationResources.properties, struts-config.xml y web.xml.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.",
        // STRUTS_STARTER_APPLICATION_ITEM_DESC

    "Archivo Build Vacío", // ANT_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo Build Ant, en el que puede introducir o acceder a la ubicación del directorio de archivos para el nuevo archivo Build (build.xml) Ant que se va a crear.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.", // ANT_ITEM_DESC

    "Archivo Build a Partir de Proyecto", // ANT_GENERATE_ITEM_NAME
    "Abre el recuadro de diálogo Crear Archivo Build a Partir de Proyecto, en el que puede especificar un nombre de directorio, un nombre de archivo y si se debe ejecutar Oracle Java Compiler para la tarea javac desde el archivo Build Ant en lugar de ejecutar el compilador Ant.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.", // ANT_GENERATE_ITEM_DESC

    "Flujo y Configuración de Páginas JSF (faces-config.xml)", // FACES_CONFIG_ITEM_NAME
    "Inicia el recuadro de diálogo Crear Archivo de Configuración JSF, en el que puede definir un directorio y un nombre de archivo para un nuevo archivo de configuración JSF.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.", // FACES_CONFIG_ITEM_DESC

    "Descriptor de Despliegue de WebLogic", // WEBLOGIC_DESCRIPTORS_ITEM_NAME
    "Inicia el Asistente de Creación de Descriptores de Despliegue de WebLogic, en el que puede seleccionar el tipo y la versión de descriptor de WebLogic específico que desea crear.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación.", // WEBLOGIC_DESCRIPTORS_ITEM_DESC

    "weblogic-ejb-jar.xml (Descriptor de Despliegue EJB para WebLogic)", // EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma Oracle WebLogic, weblogic-ejb-jar.xml, relleno con valores por defecto de tiempo de despliegue.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación. Sólo puede tener un descriptor de despliegue weblogic-ejb-jar.xml en un proyecto.", // EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de EJB específico de WebLogic es compatible con WebLogic 10.3 o superior", // EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic.xml (Descriptor de Despliegue Web para WebLogic)", // WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma Oracle WebLogic, weblogic.xml, relleno con valores por defecto de tiempo de despliegue.\n\nPara activar esta opción, debe seleccionar un proyecto o un archivo de un proyecto en el navegador de la aplicación. Sólo puede tener un descriptor de despliegue weblogic.xml en un proyecto.", // WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de aplicación Web específico de WebLogic es compatible con WebLogic 10.3 o superior", // WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-jdbc.xml (Descriptor de Despliegue JDBC para WebLogic)", // JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma Oracle WebLogic para configurar controladores JDBC en WebLogic Server, relleno con valores por defecto de tiempo de despliegue.\n\nEl nombre de archivo por defecto es weblogic-jdbc.xml, pero puede crear archivos descriptores de este tipo mediante nombres de archivo distintos que terminan en -jdbc.xml.", // JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de JDBC específico de WebLogic es compatible con WebLogic 10.3 o superior", // JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-jms.xml (Descriptor de Despliegue JMS para WebLogic)", // JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma Oracle WebLogic para configurar controladores JMS en WebLogic Server, relleno con valores por defecto de tiempo de despliegue.\n\nEl nombre de archivo por defecto es weblogic-jms.xml, pero puede crear archivos descriptores de este tipo mediante otros nombres de archivo que terminan en -jms.xml.", // JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de JMS específico de WebLogic es compatible con WebLogic 10.3 o superior", // JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-webservices.xml", // WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el archivo de configuración de política de servicios Web de WebLogic Server, weblogic-webservices.xml, relleno con valores por defecto de tiempo de despliegue. El archivo especifica las propiedades que debe utilizar el contenedor de servicios Web de WebLogic, como si se debe mostrar el archivo WSDL. También define las direcciones de punto final y los datos específicos de EJB implementados como servicios Web.\n\nEsta opción está desactivada si el proyecto ya incluye un archivo de configuración weblogic-webservices.xml.", // WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de política de servicios Web de WebLogic Server es compatible con WebLogic 10.3 o superior", // WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-ra.xml", // RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el archivo descriptor de despliegue del adaptador de recursos específico de la plataforma WebLogic, weblogic-ra.xml, relleno con valores por defecto de tiempo de despliegue. El archivo especifica la información de conexión de EIS como se especificó en el descriptor de despliegue del adaptador de recursos (ra.xml), el nombre de JNDI que se debe utilizar, los parámetros de pool de conexiones y las asignaciones principales de recursos.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue weblogic-ra.xml.", // RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de adaptador de recursos específico de WebLogic es compatible con WebLogic 10.3 o superior", // RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-application.xml (Descriptor de Despliegue de Aplicación para WebLogic)", // APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la aplicación, específico de la plataforma WebLogic, weblogic-application.xml, relleno con valores por defecto de tiempo de despliegue. El archivo normalmente define las configuraciones específicas de WebLogic como, por ejemplo, asignaciones de roles de seguridad, definiciones de orígenes de datos, acceso a espacios de nombres de JNDI y sustituciones de bibliotecas compartidas. También se puede utilizar para especificar módulos adicionales, más allá de los especificados en el descriptor application.xml de Java EE.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue weblogic-application.xml.", // APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de aplicación específico de WebLogic es compatible con WebLogic 10.3 o superior", // APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-appclient.xml (Descriptor de Despliegue de Cliente de Aplicación para WebLogic)", // APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue de cliente de aplicación específico de la plataforma WebLogic, weblogic-appclient.xml, relleno con valores por defecto de tiempo de despliegue. El archivo especifica los datos de despliegue de WebLogic, que incluyen asignaciones de JNDI a una interfaz raíz de EJB o a recursos externos como un origen de datos, una cola JMS o una sesión de correo.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue weblogic-appclient.xml.", // APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor del cliente de la aplicación específico de WebLogic es compatible con WebLogic 10.3 o superior", // APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "persistence-configuration.xml (Descriptor de Despliegue de Configuración de Persistencia para WebLogic)", // PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma WebLogic, persistence-configuration.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue persistence-configuration.xml.", // PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de configuración de persistencia específico de WebLogic es compatible con WebLogic 10.3 o superior", // PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-cmp-rdbms-jar.xml (Descriptor de Despliegue de Persistencia Basado en RDBMS para WebLogic)", // CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue específico de la plataforma WebLogic, weblogic-cmp-rdbms-jar.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue weblogic-cmp-rdbms-jar.xml.", // CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de servicios de persistencia basado en RDBMS específico de WebLogic es compatible con WebLogic 10.3 o superior", // CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "weblogic-diagnostics.xml (Descriptor de Despliegue de WebLogic Diagnostic Framework para WebLogic)", // DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de despliegue de WebLogic Diagnostic Framework, weblogic-diagnostics.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue weblogic-diagnostics.xml.", // DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de WebLogic Diagnostic Framework es compatible con WebLogic 10.3 o superior", // DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "plan.xml (Descriptor de Plan de Despliegue de WebLogic para WebLogic)", // PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
    "Crea el descriptor de plan de despliegue específico de WebLogic plan.xml, relleno con valores por defecto de tiempo de despliegue.\n\nEsta opción está desactivada si el proyecto ya contiene un archivo descriptor de despliegue plan.xml.", // PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
    "La versión 10.3 del descriptor de plan de despliegue de WebLogic es compatible con WebLogic 10.3 o superior", //PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3

    "Archivo JAR de Biblioteca Compartida", // LIBRARY_ARCHIVE_PROFILE_ITEM_NAME
    "Crea un perfil para desplegar un archivo simple en el sistema de archivos o como una biblioteca compartida en un servidor remoto. El archivo JAR consta de un archivo JAR o ZIP." // LIBRARY_ARCHIVE_PROFILE_ITEM_DESC
  };
}
