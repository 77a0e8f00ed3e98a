/*
 * Supplies the English text for a gallery of new-item entries as one fixed table. Each public int
 * constant is the position, within the contents array, of the string it names. getContents returns
 * that array as this class's answer to the superclass hook. The constants run without gaps from 0
 * to 264, and the array lists 265 strings in the same order, each tagged by a trailing comment
 * naming its constant, so the two lists must always be edited together. Most entries are a short
 * display name followed one position later by a longer description, and descriptor groups add
 * version texts after the description. Nothing here is computed or changed after class
 * initialization.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents or swap in a reordered table. The
 * position numbers exported as constants therefore always refer to this one array, and because
 * everything is static, all instances share the same 265 strings.
 */
public final class GalleryArb_en extends ArrayResourceBundle {

    /**
     * Returns the static contents field itself rather than a copy, so every call on every instance
     * yields the same array object, and a write into it would change the text for all later
     * readers. Since the class is final, only code in this package or the superclass can reach
     * this protected method.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Position 0, the first slot of contents. The constants are the only link between a numeric
     * request and an array slot: 0 reaches the first string, and any value outside 0 to 264 names
     * no entry at all.
     */
    public static final int ERROR = 0;
    /**
     * Position 1, a complete sentence with no placeholder, so it can be displayed exactly as
     * stored with no formatting step.
     */
    public static final int CANNOT_INVOKE = 1;
    /**
     * Position 2 holds a message with a single {0} placeholder for the location that failed. If
     * formatted with java.text.MessageFormat and one argument, only the braces and the digit are
     * replaced and the rest of the sentence is copied unchanged.
     */
    public static final int CANNOT_INVOKE_GALLERY = 2;
    /**
     * Position 3. The first letter of its string is the same character that position 4 holds on
     * its own, so if this title changes, the next entry has to be kept in step by hand.
     */
    public static final int OBJECT_MENU_TITLE = 3;
    /**
     * Position 4 holds one character rather than a word, and that character equals the first
     * letter of the title at position 3.
     */
    public static final int OBJECT_MENU_MNEMONIC = 4;
    /**
     * Position 5 must stay in the sequence even though it is rarely read, because removing it
     * would shift every later constant off its string.
     */
    public static final int OBJECT_MENU_ICON = 5;
    /**
     * Position 6, plain text with neither a placeholder nor an ampersand marker, so it can be
     * shown as stored.
     */
    public static final int DIALOG_TITLE = 6;
    /**
     * Position 7. The stored text starts with an ampersand before its first letter and ends with a
     * colon, so whatever displays it has to interpret or strip the ampersand, or it appears
     * literally.
     */
    public static final int CATEGORIES_LABEL = 7;
    /**
     * Position 8. Unlike its neighbours at 7, 9, 10 and 11, this entry carries no ampersand, so
     * none of its letters is marked.
     */
    public static final int SEARCH_LABEL = 8;
    /**
     * Position 9, another ampersand-marked label. Here the marker sits inside the text, before the
     * first letter of the third word, not at the start.
     */
    public static final int SHOW_ALL_DESCRIPTIONS_LABEL = 9;
    /**
     * Position 10, marked on its first letter and ending with a colon, the same layout as position
     * 7.
     */
    public static final int ITEMS_LABEL = 10;
    /**
     * Position 11, marked on its first letter and ending with a colon. Its marked letter is the
     * same one marked at position 9.
     */
    public static final int DESCRIPTION_LABEL = 11;
    /**
     * Position 12, plain text with no marker or placeholder.
     */
    public static final int ROOT_NAME = 12;
    /**
     * Position 13, marked on its first letter and followed by a colon. It is the last entry in the
     * table that contains an ampersand, so every later string is shown without any marker
     * processing.
     */
    public static final int FILTER_BY_LABEL = 13;
    /**
     * Position 14. This text and the text at 15 end with the same word and differ only in what
     * comes before it.
     */
    public static final int ALL_TECHNOLOGIES_FILTER = 14;
    /**
     * Position 15, a three-word text sharing its last word with position 14.
     */
    public static final int PROJECT_TECHNOLOGIES_FILTER = 15;
    /**
     * Position 16 holds HTML anchor markup around part of the sentence. The quotes around the href
     * value are written as \" in the Java literal, so the stored string contains plain quote
     * characters. A component that does not render HTML would show the tags as text. The lone
     * apostrophe in the word before the anchor would also be lost if the string were run through
     * MessageFormat, so it has to be displayed as stored.
     */
    public static final int PROJECT_TECHNOLOGIES_HYPERLINK_LABEL = 16;
    /**
     * Position 17. This text and position 18 end with the same word, so a change to the shared
     * word should be made in both.
     */
    public static final int AVAILABLE_ITEMS_FILTER = 17;
    /**
     * Position 18, two words, the shorter of the pair at 17 and 18.
     */
    public static final int ALL_ITEMS_FILTER = 18;
    /**
     * Position 19, a full sentence ending in a full stop, displayed without arguments.
     */
    public static final int NO_MATCHING_ITEMS = 19;
    /**
     * Position 20, short text with no placeholder.
     */
    public static final int SEARCH_IN_ALL_TECHNOLOGIES = 20;
    /**
     * Position 21 takes two arguments: {0} is wrapped in doubled apostrophes and {1} ends the
     * sentence. In MessageFormat a doubled apostrophe stands for one literal apostrophe, so
     * formatting with "Bean" and "p.Q" gives Could not create 'Bean' item from class p.Q. A single
     * apostrophe on each side would instead open a quoted section and leave {0} unreplaced.
     */
    public static final int NO_WIZARD_FORMAT = 21;
    /**
     * Position 22, with one placeholder. Formatting it with the argument "Java Class" yields
     * Creates a new Java Class., so the argument must read correctly after the fixed words "a
     * new", because the text makes no choice of article.
     */
    public static final int DEFAULT_DESCRIPTION_FORMAT = 22;
    /**
     * Position 23 starts the name and description pairs. From here on, each constant ending in
     * _ITEM_NAME, or in a few cases just _ITEM, sits at some position n and its description at n +
     * 1, here 23 and 24.
     */
    public static final int APPLICATION_ITEM_NAME = 23;
    /**
     * Position 24. Like most descriptions it contains two \n characters that leave a blank line
     * between the main sentence and a closing sentence about when the entry is enabled. That
     * closing sentence is text only; nothing in this class checks the condition it states.
     */
    public static final int APPLICATION_ITEM_DESC = 24;
    /**
     * Position 25. The pair 25 and 26 follows the same name-then-description layout.
     */
    public static final int EMPTY_PROJECT_ITEM_NAME = 25;
    /**
     * Position 26. Its second paragraph lists three kinds of selection that enable the entry. The
     * rule itself is not kept here, so if it changes elsewhere, this text stays stale until
     * edited.
     */
    public static final int EMPTY_PROJECT_ITEM_DESC = 26;
    /**
     * Position 27. Its string is identical to the one at position 23, so the two constants cannot
     * be told apart by the text they return, only by their numbers.
     */
    public static final int WORKSPACE_ITEM_NAME = 27;
    /**
     * Position 28, paired with 27. Unlike the description at 24, it names a file extension in
     * parentheses within the main sentence.
     */
    public static final int WORKSPACE_ITEM_DESC = 28;
    /**
     * Position 29, a one-word name.
     */
    public static final int EMPTY_FILE_ITEM_NAME = 29;
    /**
     * Position 30. Its enabling paragraph accepts a project or a file within one, a narrower set
     * than position 26, which also accepts an application.
     */
    public static final int EMPTY_FILE_ITEM_DESC = 30;
    /**
     * Position 31, the name half of the pair 31 and 32.
     */
    public static final int JAVA_CLASS_ITEM_NAME = 31;
    /**
     * Position 32. Its enabling paragraph matches position 30 word for word, a sentence that
     * recurs across many later descriptions, so changing the wording means editing each copy.
     */
    public static final int JAVA_CLASS_ITEM_DESC = 32;
    /**
     * Position 33, the name half of the pair 33 and 34.
     */
    public static final int JAVA_INTERFACE_ITEM_NAME = 33;
    /**
     * Position 34. Same two-paragraph layout and enabling sentence as position 32.
     */
    public static final int JAVA_INTERFACE_ITEM_DESC = 34;
    /**
     * Position 35. The pairs from here to position 46 all describe wizard-style entries, and each
     * description at the even position after its name ends with a paragraph saying when it is
     * enabled.
     */
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME = 35;
    /**
     * Position 36, paired with 35. Its enabling sentence accepts an application, a project, or a
     * file within a project.
     */
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC = 36;
    /**
     * Position 37, the name of the pair 37 and 38.
     */
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME = 37;
    /**
     * Position 38, two paragraphs separated by a blank line, like the other descriptions in this
     * run.
     */
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC = 38;
    /**
     * Position 39, the name of the pair 39 and 40.
     */
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME = 39;
    /**
     * Position 40. Its first paragraph has two sentences before the blank line, and the second
     * names a follow-up dialog, which is only text here.
     */
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC = 40;
    /**
     * Position 41, the name of the pair 41 and 42.
     */
    public static final int PROJECT_FROM_WAR_FILE_ITEM_NAME = 41;
    /**
     * Position 42, a description with the same enabling sentence as position 36.
     */
    public static final int PROJECT_FROM_WAR_FILE_ITEM_DESC = 42;
    /**
     * Position 43, the name of the pair 43 and 44.
     */
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_NAME = 43;
    /**
     * Position 44. Its closing paragraph says the entry is always enabled, unlike its neighbours
     * at 42 and 46, which require a selection.
     */
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_DESC = 44;
    /**
     * Position 45, the name of the pair 45 and 46.
     */
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME = 45;
    /**
     * Position 46, ending with the enabling sentence that accepts an application, a project, or a
     * file within a project.
     */
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC = 46;
    /**
     * Position 47, the name of the pair 47 and 48.
     */
    public static final int DATABASE_CONNECTION_ITEM_NAME = 47;
    /**
     * Position 48. Its closing paragraph states the entry is always enabled, the same wording used
     * at 24, 28 and 44.
     */
    public static final int DATABASE_CONNECTION_ITEM_DESC = 48;
    /**
     * Position 49, the name of the pair 49 and 50.
     */
    public static final int J2EE_DESCRIPTORS_ITEM_NAME = 49;
    /**
     * Position 50, with an enabling paragraph that accepts a project or a file within one.
     */
    public static final int J2EE_DESCRIPTORS_ITEM_DESC = 50;
    /**
     * Position 51, the name of the pair 51 and 52.
     */
    public static final int J2SE_DESCRIPTORS_ITEM_NAME = 51;
    /**
     * Position 52. Unlike 50, this description has a single paragraph with no blank line and no
     * enabling sentence.
     */
    public static final int J2SE_DESCRIPTORS_ITEM_DESC = 52;
    /**
     * Position 53, the name of the pair 53 and 54.
     */
    public static final int JBOSS_DESCRIPTORS_ITEM_NAME = 53;
    /**
     * Position 54, also a single paragraph with no enabling sentence, like position 52.
     */
    public static final int JBOSS_DESCRIPTORS_ITEM_DESC = 54;
    /**
     * Position 55, the name of the pair 55 and 56.
     */
    public static final int OC4J_DESCRIPTORS_ITEM_NAME = 55;
    /**
     * Position 56, two paragraphs with the project-or-file enabling sentence.
     */
    public static final int OC4J_DESCRIPTORS_ITEM_DESC = 56;
    /**
     * Position 57 opens the first descriptor group. Its name text is a file name followed by a
     * label in parentheses, a layout shared by most later descriptor names.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME = 57;
    /**
     * Position 58. Its second paragraph says when the entry is disabled rather than when it is
     * enabled, the wording used by most descriptor descriptions below.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC = 58;
    /**
     * Position 59 is the first version text. After a descriptor's name and description come one
     * version entry per version, so this group spans 57 to 60, and the next name lands on 61.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 = 59;
    /**
     * Position 60, the second and last version text of the group that starts at 57.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 = 60;
    /**
     * Position 61. The previous group had an even number of version entries, so this name again
     * falls on an odd position, with its description at 62.
     */
    public static final int APPLICATION_DESCRIPTOR_ITEM_NAME = 61;
    /**
     * Position 62, the longest description so far: three sentences before the blank line, then the
     * disabling condition.
     */
    public static final int APPLICATION_DESCRIPTOR_ITEM_DESC = 62;
    /**
     * Position 63, the first version text of the group 61 to 64.
     */
    public static final int APPLICATION_DESCRIPTOR_VER_1_4 = 63;
    /**
     * Position 64, the last entry of the group that starts at 61.
     */
    public static final int APPLICATION_DESCRIPTOR_VER_5_0 = 64;
    /**
     * Position 65 starts a group of four entries, 65 to 68: name, description and two version
     * texts.
     */
    public static final int EJB_DESCRIPTOR_ITEM_NAME = 65;
    /**
     * Position 66, a two-paragraph description whose second paragraph states the disabling
     * condition.
     */
    public static final int EJB_DESCRIPTOR_ITEM_DESC = 66;
    /**
     * Position 67, the first version text of this group.
     */
    public static final int EJB_DESCRIPTOR_VER_2_1 = 67;
    /**
     * Position 68, the last entry of the group that starts at 65.
     */
    public static final int EJB_DESCRIPTOR_VER_3_0 = 68;
    /**
     * Position 69 starts a group with only one version entry, 71. That odd count moves the next
     * name, ORM_ITEM_NAME, onto the even position 72, so names do not keep a fixed parity and
     * positions must always be taken from the constants.
     */
    public static final int PERSISTENCE_ITEM_NAME = 69;
    /**
     * Position 70, the description paired with 69.
     */
    public static final int PERSISTENCE_ITEM_DESC = 70;
    /**
     * Position 71, the group's single version text.
     */
    public static final int PERSISTENCE_VER_1_0 = 71;
    /**
     * Position 72, an even position, as worked out above for the group at 69. Its group runs from
     * 72 to 74.
     */
    public static final int ORM_ITEM_NAME = 72;
    /**
     * Position 73, with the same two-paragraph layout as position 70.
     */
    public static final int ORM_ITEM_DESC = 73;
    /**
     * Position 74, the single version text of this group.
     */
    public static final int ORM_VER_1_0 = 74;
    /**
     * Position 75 starts a group of three, 75 to 77, with one version entry.
     */
    public static final int CONNECTOR_DESCRIPTOR_ITEM_NAME = 75;
    /**
     * Position 76, the description paired with 75.
     */
    public static final int CONNECTOR_DESCRIPTOR_ITEM_DESC = 76;
    /**
     * Position 77, the one version text of its group. The odd count puts the next name on 78.
     */
    public static final int CONNECTOR_DESCRIPTOR_VER_1_5 = 77;
    /**
     * Position 78 starts a group of four, 78 to 81, with two version texts.
     */
    public static final int WEB_DESCRIPTOR_ITEM_NAME = 78;
    /**
     * Position 79, the description paired with 78.
     */
    public static final int WEB_DESCRIPTOR_ITEM_DESC = 79;
    /**
     * Position 80, the first of two version texts in this group.
     */
    public static final int WEB_DESCRIPTOR_VER_2_4 = 80;
    /**
     * Position 81, the last entry of the group that starts at 78.
     */
    public static final int WEB_DESCRIPTOR_VER_2_5 = 81;
    /**
     * Position 82 starts a group of four, 82 to 85.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 82;
    /**
     * Position 83. Its first paragraph holds three sentences, and its second states the disabling
     * condition.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 83;
    /**
     * Position 84, the first version text of this group.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 = 84;
    /**
     * Position 85, the second version text, closing the group at 82.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 = 85;
    /**
     * Position 86 starts a pair with no version text, 86 and 87, even though its name refers to
     * the same file as position 82.
     */
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 86;
    /**
     * Position 87. Its second paragraph combines an enabling condition with a one-per-project rule
     * in two sentences, unlike the single disabling sentence used at 83.
     */
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 87;
    /**
     * Position 88 starts the largest group so far, five entries from 88 to 92: name, description
     * and three version texts.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 88;
    /**
     * Position 89, the longest description in this block. Its final paragraph gives the disabling
     * condition.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 89;
    /**
     * Position 90, the first of three version texts.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 = 90;
    /**
     * Position 91, the middle version text of the group at 88.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 = 91;
    /**
     * Position 92, the last version text, closing the group at 88. The next name falls on 93.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 = 92;
    /**
     * Position 93 starts a group of three, 93 to 95.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 93;
    /**
     * Position 94, the description paired with 93.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 94;
    /**
     * Position 95, the single version text of its group.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 95;
    /**
     * Position 96 starts a group of three, 96 to 98.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 96;
    /**
     * Position 97. Its second paragraph is about file naming, not about when the entry is enabled.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 97;
    /**
     * Position 98, the single version text. From 99 on, the descriptor entries come as plain pairs
     * with no version text until 227.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 98;
    /**
     * Position 99, the name of the pair 99 and 100.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 99;
    /**
     * Position 100, a multi-sentence description ending with the disabling condition.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 100;
    /**
     * Position 101, the name of the pair 101 and 102.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 101;
    /**
     * Position 102. It contains a possessive apostrophe, so it has to be shown as stored; passing
     * it through MessageFormat would drop that apostrophe and quote the text after it.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 102;
    /**
     * Position 103, the name of the pair 103 and 104.
     */
    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 103;
    /**
     * Position 104, a description ending with the disabling condition.
     */
    public static final int WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 104;
    /**
     * Position 105, the name of the pair 105 and 106.
     */
    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 105;
    /**
     * Position 106, a description ending with the disabling condition.
     */
    public static final int EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 106;
    /**
     * Position 107, the name of the pair 107 and 108.
     */
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME = 107;
    /**
     * Position 108. Its second paragraph uses the enabling-plus-one-per-project form seen at 87
     * rather than a disabling sentence.
     */
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC = 108;
    /**
     * Position 109, the name of the pair 109 and 110.
     */
    public static final int JAVA_WEB_START_ITEM_NAME = 109;
    /**
     * Position 110, a three-sentence first paragraph followed by the project-or-file enabling
     * sentence.
     */
    public static final int JAVA_WEB_START_ITEM_DESC = 110;
    /**
     * Position 111, the name of the pair 111 and 112.
     */
    public static final int XML_DOCUMENT_ITEM_NAME = 111;
    /**
     * Position 112. It embeds an XML declaration whose quotes are written as \" in the literal. In
     * this string the angle brackets are part of the sentence, not markup as at position 16, so it
     * must not be shown through an HTML-rendering component.
     */
    public static final int XML_DOCUMENT_ITEM_DESC = 112;
    /**
     * Position 113, the name of the pair 113 and 114.
     */
    public static final int XML_SCHEMA_ITEM_NAME = 113;
    /**
     * Position 114, the project-or-file enabling layout.
     */
    public static final int XML_SCHEMA_ITEM_DESC = 114;
    /**
     * Position 115, the name of the pair 115 and 116.
     */
    public static final int XSL_STYLESHEET_ITEM_NAME = 115;
    /**
     * Position 116, the project-or-file enabling layout.
     */
    public static final int XSL_STYLESHEET_ITEM_DESC = 116;
    /**
     * Position 117 starts the profile entries, nine pairs from 117 to 134, each name followed
     * directly by its description.
     */
    public static final int CLIENT_PROFILE_ITEM_NAME = 117;
    /**
     * Position 118, a single-sentence description with no blank line and no enabling condition.
     */
    public static final int CLIENT_PROFILE_ITEM_DESC = 118;
    /**
     * Position 119, the name of the pair 119 and 120.
     */
    public static final int CONNECTOR_PROFILE_ITEM_NAME = 119;
    /**
     * Position 120, a single sentence, like 118.
     */
    public static final int CONNECTOR_PROFILE_ITEM_DESC = 120;
    /**
     * Position 121, the name of the pair 121 and 122.
     */
    public static final int EAR_PROFILE_ITEM_NAME = 121;
    /**
     * Position 122. It contains a possessive apostrophe, so, like 16 and 102, it has to be
     * displayed as stored rather than through MessageFormat.
     */
    public static final int EAR_PROFILE_ITEM_DESC = 122;
    /**
     * Position 123, the name of the pair 123 and 124.
     */
    public static final int EJB_PROFILE_ITEM_NAME = 123;
    /**
     * Position 124, two sentences with no enabling paragraph.
     */
    public static final int EJB_PROFILE_ITEM_DESC = 124;
    /**
     * Position 125, the name of the pair 125 and 126.
     */
    public static final int ARCHIVE_PROFILE_ITEM_NAME = 125;
    /**
     * Position 126, two sentences with no enabling paragraph.
     */
    public static final int ARCHIVE_PROFILE_ITEM_DESC = 126;
    /**
     * Position 127, the name of the pair 127 and 128.
     */
    public static final int LOADJAVA_PROFILE_ITEM_NAME = 127;
    /**
     * Position 128. Its enabling paragraph accepts only a project, narrower than the
     * project-or-file rule used by most descriptions.
     */
    public static final int LOADJAVA_PROFILE_ITEM_DESC = 128;
    /**
     * Position 129, the name of the pair 129 and 130.
     */
    public static final int TAGLIB_PROFILE_ITEM_NAME = 129;
    /**
     * Position 130, one sentence with no enabling paragraph.
     */
    public static final int TAGLIB_PROFILE_ITEM_DESC = 130;
    /**
     * Position 131, the name of the pair 131 and 132.
     */
    public static final int APPCLIENT_PROFILE_ITEM_NAME = 131;
    /**
     * Position 132. Its second paragraph is setup guidance rather than an enabling rule, and it
     * contains a word wrapped in angle brackets that is literal text, not markup.
     */
    public static final int APPCLIENT_PROFILE_ITEM_DESC = 132;
    /**
     * Position 133, the name of the last profile pair, 133 and 134.
     */
    public static final int WAR_PROFILE_ITEM_NAME = 133;
    /**
     * Position 134, two sentences with no enabling paragraph, closing the profile run.
     */
    public static final int WAR_PROFILE_ITEM_DESC = 134;
    /**
     * Position 135, the name of the pair 135 and 136.
     */
    public static final int IDL_FILE_ITEM_NAME = 135;
    /**
     * Position 136. Its enabling rule accepts only a project, like position 128.
     */
    public static final int IDL_FILE_ITEM_DESC = 136;
    /**
     * Position 137, the name of the pair 137 and 138.
     */
    public static final int ENTITY_ITEM_NAME = 137;
    /**
     * Position 138, a project-only enabling rule, shared with 140, 142 and 144.
     */
    public static final int ENTITY_ITEM_DESC = 138;
    /**
     * Position 139, the name of the pair 139 and 140.
     */
    public static final int ENTITIES_FROM_TABLES_ITEM_NAME = 139;
    /**
     * Position 140, a project-only enabling rule.
     */
    public static final int ENTITIES_FROM_TABLES_ITEM_DESC = 140;
    /**
     * Position 141, the name of the pair 141 and 142.
     */
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_NAME = 141;
    /**
     * Position 142, a project-only enabling rule.
     */
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_DESC = 142;
    /**
     * Position 143, the name of the pair 143 and 144.
     */
    public static final int SESSION_BEAN_ITEM_NAME = 143;
    /**
     * Position 144, the last of the four project-only descriptions in this run.
     */
    public static final int SESSION_BEAN_ITEM_DESC = 144;
    /**
     * Position 145, the name of the pair 145 and 146.
     */
    public static final int APPLET_ITEM_NAME = 145;
    /**
     * Position 146. From here to position 170, every description ends with the project-or-file
     * enabling sentence.
     */
    public static final int APPLET_ITEM_DESC = 146;
    /**
     * Position 147, the name of the pair 147 and 148.
     */
    public static final int APPLET_HTML_ITEM_NAME = 147;
    /**
     * Position 148, the project-or-file enabling layout.
     */
    public static final int APPLET_HTML_ITEM_DESC = 148;
    /**
     * Position 149, the name of the pair 149 and 150.
     */
    public static final int JAVA_APPLICATION_ITEM_NAME = 149;
    /**
     * Position 150, with two sentences before the blank line.
     */
    public static final int JAVA_APPLICATION_ITEM_DESC = 150;
    /**
     * Position 151, the name of the pair 151 and 152.
     */
    public static final int DIALOG_ITEM_NAME = 151;
    /**
     * Position 152, the project-or-file enabling layout.
     */
    public static final int DIALOG_ITEM_DESC = 152;
    /**
     * Position 153, the name of the pair 153 and 154.
     */
    public static final int FRAME_ITEM_NAME = 153;
    /**
     * Position 154. Its wording mirrors 152 except for the widget name.
     */
    public static final int FRAME_ITEM_DESC = 154;
    /**
     * Position 155, the name of the pair 155 and 156.
     */
    public static final int PANEL_ITEM_NAME = 155;
    /**
     * Position 156, following the same wording pattern as 152 and 154.
     */
    public static final int PANEL_ITEM_DESC = 156;
    /**
     * Position 157, the name of the pair 157 and 158.
     */
    public static final int BEAN_ITEM_NAME = 157;
    /**
     * Position 158, the project-or-file enabling layout.
     */
    public static final int BEAN_ITEM_DESC = 158;
    /**
     * Position 159, the name of the pair 159 and 160.
     */
    public static final int BEANINFO_ITEM_NAME = 159;
    /**
     * Position 160, two sentences before the blank line.
     */
    public static final int BEANINFO_ITEM_DESC = 160;
    /**
     * Position 161, the name of the pair 161 and 162.
     */
    public static final int CUSTOMIZER_ITEM_NAME = 161;
    /**
     * Position 162, two sentences before the blank line.
     */
    public static final int CUSTOMIZER_ITEM_DESC = 162;
    /**
     * Position 163, the name of the pair 163 and 164.
     */
    public static final int EVENTSET_ITEM_NAME = 163;
    /**
     * Position 164, two sentences before the blank line.
     */
    public static final int EVENTSET_ITEM_DESC = 164;
    /**
     * Position 165, the name of the pair 165 and 166.
     */
    public static final int PROPERTY_EDITOR_ITEM_NAME = 165;
    /**
     * Position 166, three sentences before the blank line.
     */
    public static final int PROPERTY_EDITOR_ITEM_DESC = 166;
    /**
     * Position 167, the name of the pair 167 and 168.
     */
    public static final int SQL_FILE_ITEM_NAME = 167;
    /**
     * Position 168, the project-or-file enabling layout.
     */
    public static final int SQL_FILE_ITEM_DESC = 168;
    /**
     * Position 169, the name of the pair 169 and 170.
     */
    public static final int SQLJ_CLASS_ITEM_NAME = 169;
    /**
     * Position 170, the last project-or-file description before the schema-based run that starts
     * at 171.
     */
    public static final int SQLJ_CLASS_ITEM_DESC = 170;
    /**
     * Position 171 starts ten pairs, up to 190, whose enabling paragraphs refer to a schema or
     * connection selection instead of a project.
     */
    public static final int DATABASE_PROGRAM_ITEM_NAME = 171;
    /**
     * Position 172. Its enabling sentence asks for a schema folder or an object in a database
     * connection.
     */
    public static final int DATABASE_PROGRAM_ITEM_DESC = 172;
    /**
     * Position 173, the name of the pair 173 and 174.
     */
    public static final int DATABASE_SEQUENCE_ITEM_NAME = 173;
    /**
     * Position 174, with the same enabling sentence as 172.
     */
    public static final int DATABASE_SEQUENCE_ITEM_DESC = 174;
    /**
     * Position 175, the name of the pair 175 and 176.
     */
    public static final int DATABASE_SYNONYM_ITEM_NAME = 175;
    /**
     * Position 176, with the same enabling sentence as 172.
     */
    public static final int DATABASE_SYNONYM_ITEM_DESC = 176;
    /**
     * Position 177, the name of the pair 177 and 178.
     */
    public static final int DATABASE_INDEX_ITEM_NAME = 177;
    /**
     * Position 178. Its enabling sentence drops the connection-type qualifier used at 172 to 176.
     */
    public static final int DATABASE_INDEX_ITEM_DESC = 178;
    /**
     * Position 179, the name of the pair 179 and 180.
     */
    public static final int DATABASE_TABLE_ITEM_NAME = 179;
    /**
     * Position 180, the same shorter enabling sentence as 178.
     */
    public static final int DATABASE_TABLE_ITEM_DESC = 180;
    /**
     * Position 181, the name of the pair 181 and 182.
     */
    public static final int DATABASE_VIEW_ITEM_NAME = 181;
    /**
     * Position 182, the same shorter enabling sentence as 178.
     */
    public static final int DATABASE_VIEW_ITEM_DESC = 182;
    /**
     * Position 183, the name of the pair 183 and 184.
     */
    public static final int DATABASE_TRIGGER_ITEM_NAME = 183;
    /**
     * Position 184, the same shorter enabling sentence as 178.
     */
    public static final int DATABASE_TRIGGER_ITEM_DESC = 184;
    /**
     * Position 185, the name of the pair 185 and 186.
     */
    public static final int DATABASE_MVIEW_ITEM_NAME = 185;
    /**
     * Position 186. Its enabling sentence narrows the connection to one particular kind, unlike
     * 178 to 184.
     */
    public static final int DATABASE_MVIEW_ITEM_DESC = 186;
    /**
     * Position 187, the name of the pair 187 and 188.
     */
    public static final int DATABASE_DBLINK_ITEM_NAME = 187;
    /**
     * Position 188, with the same narrowed enabling sentence as 186.
     */
    public static final int DATABASE_DBLINK_ITEM_DESC = 188;
    /**
     * Position 189, the name of the pair 189 and 190.
     */
    public static final int DATABASE_USER_ITEM_NAME = 189;
    /**
     * Position 190. Its second paragraph adds a privilege requirement as a second sentence, which
     * is stated text only.
     */
    public static final int DATABASE_USER_ITEM_DESC = 190;
    /**
     * Position 191, the name of the pair 191 and 192, where the project-or-file enabling rule
     * resumes.
     */
    public static final int HTML_ITEM_NAME = 191;
    /**
     * Position 192, the project-or-file enabling layout.
     */
    public static final int HTML_ITEM_DESC = 192;
    /**
     * Position 193. It is a name entry even though its constant lacks the _NAME suffix, and its
     * description still sits at 194.
     */
    public static final int CSS_ITEM = 193;
    /**
     * Position 194, the description paired with 193.
     */
    public static final int CSS_ITEM_DESC = 194;
    /**
     * Position 195, another name entry without the _NAME suffix, paired with 196.
     */
    public static final int JAVASCRIPT_ITEM = 195;
    /**
     * Position 196, the description paired with 195.
     */
    public static final int JAVASCRIPT_ITEM_DESC = 196;
    /**
     * Position 197, the name of the pair 197 and 198.
     */
    public static final int JSP_DOCUMENT_ITEM_NAME = 197;
    /**
     * Position 198, the project-or-file enabling layout.
     */
    public static final int JSP_DOCUMENT_ITEM_DESC = 198;
    /**
     * Position 199, the name of the pair 199 and 200.
     */
    public static final int JSP_PAGE_ITEM_NAME = 199;
    /**
     * Position 200, the project-or-file enabling layout.
     */
    public static final int JSP_PAGE_ITEM_DESC = 200;
    /**
     * Position 201, the name of the pair 201 and 202.
     */
    public static final int JSP_FRAGMENT_PAGE_ITEM_NAME = 201;
    /**
     * Position 202, the project-or-file enabling layout.
     */
    public static final int JSP_FRAGMENT_PAGE_ITEM_DESC = 202;
    /**
     * Position 203, the name of the pair 203 and 204.
     */
    public static final int JSP_TAGLIB_ITEM_NAME = 203;
    /**
     * Position 204, the project-or-file enabling layout.
     */
    public static final int JSP_TAGLIB_ITEM_DESC = 204;
    /**
     * Position 205. The constant's suffix is _ITEM_DESCRIPTOR_NAME rather than _ITEM_NAME, yet it
     * is still the name half of the pair at 205 and 206.
     */
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_NAME = 205;
    /**
     * Position 206, the description paired with 205, with two sentences before the blank line.
     */
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_DESC = 206;
    /**
     * Position 207, the name of the pair 207 and 208.
     */
    public static final int SERVLET_ITEM_NAME = 207;
    /**
     * Position 208, the project-or-file enabling layout.
     */
    public static final int SERVLET_ITEM_DESC = 208;
    /**
     * Position 209, the name of the pair 209 and 210.
     */
    public static final int SERVLET_FILTER_ITEM_NAME = 209;
    /**
     * Position 210. Its enabling sentence qualifies the project further than the plain
     * project-or-file wording used at 208 and 212.
     */
    public static final int SERVLET_FILTER_ITEM_DESC = 210;
    /**
     * Position 211, the name of the pair 211 and 212.
     */
    public static final int SERVLET_LISTENER_ITEM_NAME = 211;
    /**
     * Position 212, the project-or-file enabling layout.
     */
    public static final int SERVLET_LISTENER_ITEM_DESC = 212;
    /**
     * Position 213, the name of the pair 213 and 214.
     */
    public static final int STRUTS_ACTION_ITEM_NAME = 213;
    /**
     * Position 214, two sentences before the blank line.
     */
    public static final int STRUTS_ACTION_ITEM_DESC = 214;
    /**
     * Position 215, the name of the pair 215 and 216.
     */
    public static final int STRUTS_ACTIONFORM_ITEM_NAME = 215;
    /**
     * Position 216. It contains a method name with empty parentheses; it has no braces, so there
     * is no placeholder.
     */
    public static final int STRUTS_ACTIONFORM_ITEM_DESC = 216;
    /**
     * Position 217, the name of the pair 217 and 218.
     */
    public static final int STRUTS_STARTER_APPLICATION_ITEM_NAME = 217;
    /**
     * Position 218, the project-or-file enabling layout.
     */
    public static final int STRUTS_STARTER_APPLICATION_ITEM_DESC = 218;
    /**
     * Position 219, the name of the pair 219 and 220.
     */
    public static final int ANT_ITEM_NAME = 219;
    /**
     * Position 220, the project-or-file enabling layout.
     */
    public static final int ANT_ITEM_DESC = 220;
    /**
     * Position 221, the name of the pair 221 and 222.
     */
    public static final int ANT_GENERATE_ITEM_NAME = 221;
    /**
     * Position 222, the project-or-file enabling layout.
     */
    public static final int ANT_GENERATE_ITEM_DESC = 222;
    /**
     * Position 223, the name of the pair 223 and 224.
     */
    public static final int FACES_CONFIG_ITEM_NAME = 223;
    /**
     * Position 224, the project-or-file enabling layout.
     */
    public static final int FACES_CONFIG_ITEM_DESC = 224;
    /**
     * Position 225, the name of the pair 225 and 226, the last plain pair before the groups of
     * three that run to 262.
     */
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_NAME = 225;
    /**
     * Position 226, the project-or-file enabling layout.
     */
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_DESC = 226;
    /**
     * Position 227 starts eleven groups of three, each holding a name, a description and one
     * version text. The names fall every third position, at 227, 230, 233 and so on up to 257 and
     * 260.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 227;
    /**
     * Position 228, the description of the group at 227.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 228;
    /**
     * Position 229, the version text of the group at 227.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 229;
    /**
     * Position 230, the name that starts the second group of three.
     */
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 230;
    /**
     * Position 231, the description of the group at 230.
     */
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 231;
    /**
     * Position 232, the version text of the group at 230.
     */
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 232;
    /**
     * Position 233, the name that starts the third group of three.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 233;
    /**
     * Position 234. Its second paragraph is about file naming, not enabling.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 234;
    /**
     * Position 235, the version text of the group at 233.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 235;
    /**
     * Position 236, the name that starts the fourth group of three.
     */
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 236;
    /**
     * Position 237. Its second paragraph is about file naming, not enabling.
     */
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 237;
    /**
     * Position 238, the version text of the group at 236.
     */
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 238;
    /**
     * Position 239, the name that starts the fifth group of three.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 239;
    /**
     * Position 240, three sentences before the disabling condition.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 240;
    /**
     * Position 241, the version text of the group at 239.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 241;
    /**
     * Position 242, the name that starts the sixth group of three.
     */
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 242;
    /**
     * Position 243, the description of the group at 242.
     */
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 243;
    /**
     * Position 244, the version text of the group at 242.
     */
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 244;
    /**
     * Position 245, the name that starts the seventh group of three.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 245;
    /**
     * Position 246. Its wording closely mirrors position 100.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 246;
    /**
     * Position 247, the version text of the group at 245.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 247;
    /**
     * Position 248, the name that starts the eighth group of three.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 248;
    /**
     * Position 249. It contains a possessive apostrophe, so, like 102, it must be displayed as
     * stored.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 249;
    /**
     * Position 250, the version text of the group at 248.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 250;
    /**
     * Position 251, the name that starts the ninth group of three.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 251;
    /**
     * Position 252, a short description ending with the disabling condition.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 252;
    /**
     * Position 253, the version text of the group at 251.
     */
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 253;
    /**
     * Position 254, the name that starts the tenth group of three.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 254;
    /**
     * Position 255, a short description ending with the disabling condition.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 255;
    /**
     * Position 256, the version text of the group at 254.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 256;
    /**
     * Position 257, the name that starts the eleventh group of three.
     */
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 257;
    /**
     * Position 258, a short description ending with the disabling condition.
     */
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 258;
    /**
     * Position 259, the version text of the group at 257.
     */
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 259;
    /**
     * Position 260, the name that starts the last group of three.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 260;
    /**
     * Position 261, a short description ending with the disabling condition.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 261;
    /**
     * Position 262, the version text that closes the last group of three.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 262;
    /**
     * Position 263, the name of the final pair. Its trailing comment in the array omits the word
     * String that the other tags carry, though the entry is still a string.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_NAME = 263;
    /**
     * Position 264, the highest constant and the last slot of contents. A new string appended
     * after it needs a new constant with the value 265.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_DESC = 264;

    /**
     * Holds the 265 strings in constant order: entry k is the text for the constant whose value is
     * k, and the trailing comment on each entry names that constant. Adding a string anywhere
     * except the end shifts every later slot, so every later constant would need renumbering to
     * keep pointing at its own text. As a static field it is filled during class initialization,
     * before getContents can be called on any instance.
     */
    private static final Object[] contents =
    {
        "Error", // String ERROR
        "The selected item cannot be opened. Please choose another selection.", // String CANNOT_INVOKE
        "Unable to Opens gallery on URL: {0}", // String CANNOT_INVOKE_GALLERY
        "Deprecated", // String OBJECT_MENU_TITLE
        "D", // String OBJECT_MENU_MNEMONIC
        "", // String OBJECT_MENU_ICON
        "New Gallery", // String DIALOG_TITLE
        "&Categories:", // String CATEGORIES_LABEL
        "Search", // String SEARCH_LABEL
        "Show All &Descriptions", // String SHOW_ALL_DESCRIPTIONS_LABEL
        "&Items:", // String ITEMS_LABEL
        "&Description:", // String DESCRIPTION_LABEL
        "New Object Gallery", // String ROOT_NAME
        "&Filter By:", // String FILTER_BY_LABEL
        "All Technologies", // String ALL_TECHNOLOGIES_FILTER
        "Current Project Technologies", // String PROJECT_TECHNOLOGIES_FILTER
        "This list is filtered according to the current project's <a href=\"http:show-tech-scope-project-properties\">selected technologies</a>.", // String PROJECT_TECHNOLOGIES_HYPERLINK_LABEL
        "Available Items", // String AVAILABLE_ITEMS_FILTER
        "All Items", // String ALL_ITEMS_FILTER
        "No matching items found.", // String NO_MATCHING_ITEMS
        "Try Again in All Technologies", // String SEARCH_IN_ALL_TECHNOLOGIES
        "Could not create ''{0}'' item from class {1}.", // String NO_WIZARD_FORMAT
        "Creates a new {0}.", // String DEFAULT_DESCRIPTION_FORMAT
        "Application", // String APPLICATION_ITEM_NAME
        "Opens the Create Application dialog, which allows you to create a template application by selecting either a predefined or a custom application template.\n\nThis option is always enabled.", // String APPLICATION_ITEM_DESC
        "Empty Project", // String EMPTY_PROJECT_ITEM_NAME
        "Opens the Create Project dialog, in which you define a directory and project (.jpr) filename for a new empty project. Use projects to organize your files.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String EMPTY_PROJECT_ITEM_DESC
        "Application", // String WORKSPACE_ITEM_NAME
        "Opens the Create Application dialog, in which you define a directory and filename (.jws) for a new application. Use applications to organize your projects.\n\nThis option is always enabled.", // String WORKSPACE_ITEM_DESC
        "File", // String EMPTY_FILE_ITEM_NAME
        "Opens the Create File dialog, in which you define a directory and filename for a new empty file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String EMPTY_FILE_ITEM_DESC
        "Java Class", // String JAVA_CLASS_ITEM_NAME
        "Opens the Create Java Class dialog, in which you define the basic attributes of the new class.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JAVA_CLASS_ITEM_DESC
        "Java Interface", // String JAVA_INTERFACE_ITEM_NAME
        "Opens the Create Java Interface dialog, in which you assign a name and package to the interface.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JAVA_INTERFACE_ITEM_DESC
        "Web Project", // String PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME
        "Launches the Create Web Project wizard, with which you create a project that contains the directory structure of a Java EE web module.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC
        "Remote Debugging and Profiling Project", // String PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME
        "Launches the Create Remote Debugging and Profiling Project wizard, which guides you in the creation of a new project for remote debugging and profiling.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC
        "Java Application Project", // String PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME
        "Launches the Create Java Application Project wizard, with which you define the project attributes necessary to create a new application. When you exit the wizard, the Create Application dialog is opened.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC
        "Project from WAR File", // String PROJECT_FROM_WAR_FILE_ITEM_NAME
        "Launches the Create Project from WAR File wizard, with which you locate a web module archive (WAR) file to import your existing source files and fully defined project attributes for the new project.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String PROJECT_FROM_WAR_FILE_ITEM_DESC
        "Application from EAR File", // String WORKSPACE_FROM_EAR_FILE_ITEM_NAME
        "Launches the Create Application from EAR File wizard, with which you locate an enterprise application archive (EAR) file to import your existing source files and fully defined project attributes for the new project.\n\nThis option is always enabled.", // String WORKSPACE_FROM_EAR_FILE_ITEM_DESC
        "Project from Existing Source", // String PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME
        "Launches the Create Project from Existing Source wizard, with which you import your source files and fully defined project attributes for the new project.\n\nTo enable this option, you must select an application, a project, or a file within a project in the Application Navigator.", // String PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC
        "Database Connection", // String DATABASE_CONNECTION_ITEM_NAME
        "Launches the Create Database Connection wizard, in which you create a connection to a database. Database connections can be used for browsing the database, accessing the database from other wizards, and deploying database code.\n\nThis option is always enabled.", // String DATABASE_CONNECTION_ITEM_DESC
        "Java EE Deployment Descriptor", // String J2EE_DESCRIPTORS_ITEM_NAME
        "Launches the Create Java EE Deployment Descriptor wizard, in which you select the specific Java EE descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String J2EE_DESCRIPTORS_ITEM_DESC
        "Java SE Deployment Descriptor", // String J2SE_DESCRIPTORS_ITEM_NAME
        "Launches the Create Java SE Deployment Descriptor wizard, in which you select the specific Java SE descriptor type and version you wish to create.", // String J2SE_DESCRIPTORS_ITEM_DESC
        "JBoss Deployment Descriptor", // String JBOSS_DESCRIPTORS_ITEM_NAME
        "Launches the Create JBoss Deployment Descriptor wizard, in which you select the specific JBoss descriptor type and version you wish to create.", // String JBOSS_DESCRIPTORS_ITEM_DESC
        "Oracle Deployment Descriptor", // String OC4J_DESCRIPTORS_ITEM_NAME
        "Launches the Create Oracle Deployment Descriptor wizard, in which you select the specific Oracle descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String OC4J_DESCRIPTORS_ITEM_DESC
        "application-client.xml (Application Client Deployment Descriptor)", // String APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME
        "Creates the Java EE application client deployment descriptor application-client.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one application-client.xml deployment descriptor file.", // String APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC
        "Version 1.4 of the standard J2EE application-client descriptor is compatible with J2EE 1.4", // String APPLICATION_CLIENT_DESCRIPTOR_VER_1_4
        "Version 5.0 of the standard Java EE application-client descriptor is compatible with Java EE 5.0 or higher", // String APPLICATION_CLIENT_DESCRIPTOR_VER_5_0
        "application.xml (Java EE Application Deployment Descriptor)", // String APPLICATION_DESCRIPTOR_ITEM_NAME
        "Creates the Java EE application deployment descriptor application.xml, populated with default deploy-time settings. The application.xml contains, for example, a listing of the directory locations for all the libraries used by the deployed applications across all Java EE  modules and tag libraries. It also contains the paths for the various application server files.\n\nThis option is disabled if your project already contains one application.xml deployment descriptor file.", // String APPLICATION_DESCRIPTOR_ITEM_DESC
        "Version 1.4 of the standard J2EE application descriptor compatible with J2EE 1.4", // String APPLICATION_DESCRIPTOR_VER_1_4
        "Version 5.0 of the standard Java EE application descriptor compatible with Java EE 5.0 or higher", // String APPLICATION_DESCRIPTOR_VER_5_0
        "ejb-jar.xml (EJB Deployment Descriptor)", // String EJB_DESCRIPTOR_ITEM_NAME
        "Creates the standard Java EE EJB-archive deployment descriptor ejb-jar.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one ejb-jar.xml deployment descriptor file.", // String EJB_DESCRIPTOR_ITEM_DESC
        "Version 2.1 of the EJB archive descriptor is compatible with EJB 2.1 and J2EE 1.4  or higher", // String EJB_DESCRIPTOR_VER_2_1
        "Version 3.0 of the EJB archive descriptor is compatible with EJB 3.0 and Java EE 5.0  or higher", // String EJB_DESCRIPTOR_VER_3_0
        "persistence.xml (EJB Persistence Deployment Descriptor)", // String PERSISTENCE_ITEM_NAME
        "Creates the standard Java EE EJB-archive deployment descriptor persistence.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one persistence.xml deployment descriptor file.", // String PERSISTENCE_ITEM_DESC
        "Version 1.0 of the EJB persistence archive descriptor is compatible with EJB 3.0 and Java EE 5.0  or higher", // String PERSISTENCE_VER_1_0
        "orm.xml (EJB Persistence ORM Deployment Descriptor)", // String ORM_ITEM_NAME
        "Creates the standard Java EE EJB-archive deployment descriptor orm.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one orm.xml deployment descriptor file.", // String ORM_ITEM_DESC
        "Version 1.0 of EJB object/relational mapping descriptor compatible with EJB 3.0 and Java EE 5.0 or higher", // String ORM_VER_1_0
        "ra.xml (Java EE Resource Adapter Deployment Descriptor)", // String CONNECTOR_DESCRIPTOR_ITEM_NAME
        "Creates the Java EE resource adapter deployment descriptor ra.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one ra.xml deployment descriptor file.", // String CONNECTOR_DESCRIPTOR_ITEM_DESC
        "Version 1.5 of standard Java EE resource adapter descriptor is compatible with J2EE 1.4 or higher", // String CONNECTOR_DESCRIPTOR_VER_1_5
        "web.xml (Web Deployment Descriptor)", // String WEB_DESCRIPTOR_ITEM_NAME
        "Creates the standard Java EE web application deployment descriptor web.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one web.xml deployment descriptor file.", // String WEB_DESCRIPTOR_ITEM_DESC
        "Version 2.4 of the standard Java EE web application descriptor compatible with J2EE 1.4 or higher", // String WEB_DESCRIPTOR_VER_2_4
        "Version 2.5 of the standard Java EE web application descriptor compatible with Java EE 5.0 or higher", // String WEB_DESCRIPTOR_VER_2_5
        "data-sources.xml (Data Sources Descriptor for Oracle)", // String DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle data sources deployment descriptor data-sources.xml, populated with default deploy-time settings. The file lists all defined JDBC database connections. Data sources enable retrieval and access to JDBC connections in database servers.\n\nThis option is disabled if your project already contains one data-sources.xml deployment descriptor file.", // String DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "Version 1.0 of the Oracle data sources descriptor is compatible with Weblogic 10.3 or lower", // String DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0
        "Version 10.1 of the Oracle data sources descriptor is compatible with Weblogic 10.3 or higher", // String DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1
        "data-sources.xml (Data Sources Descriptor for Weblogic 10.3+)", // String DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates an Oracle data-sources.xml (version 10.1) file that lists all defined JDBC database connections. Data sources enable retrieval and access to JDBC connections in database servers. When you deploy a WAR or an EJB to Weblogic, the most recent data-sources.xml file is automatically packaged and deployed with the EAR file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one data-sources.xml deployment descriptor in a project.", // String DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "jazn-data.xml", // String JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle XML-based JAAS Provider configuration file jazn-data.xml, populated with default deploy-time settings. The file specifies user, role, and policy information for the XML-based JAAS Provider. When you run your application and the XML-based environment descriptor is enabled, Weblogic JAAS Provider accesses the appropriate authentication module through the java.security or web.xml settings to compare the principal and credentials you supply to the those defined in jazn-data.xml.\n\nThis option is disabled if your project already contains one jazn-data.xml configuration file.", // String JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "Version 1.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3", // String JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0
        "Version 10.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3", // String JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0
        "Version 11.0 of the Oracle security roles descriptor is compatible with Weblogic 10.3 or higher", // String JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0
        "jps-config.xml", // String JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle deployment descriptor to configure Java Platform Security settings in the Weblogic server.\n\nThis option is disabled if your project already contains one jps-config.xml configuration file.", // String JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "Version 11.0 of jps-config descriptor compatible with Weblogic 10.3 or higher", // String JPS_DESCRIPTOR_FOR_OC4J_VER_11_0
        "mbeans.xml", // String MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle deployment descriptor to configure application mbeans in the Weblogic server.\n\nThe default file name is mbeans.xml, but you may create descriptor files of this type using different file names.", // String MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "Version 11.0 of mbeans descriptor compatible with Weblogic 10.3 or higher", // String MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0
        "orion-application.xml (Java EE Application Deployment Descriptor for Oracle)", // String APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle platform-specific, application-specific deployment descriptor orion-application.xml, populated with default deploy-time settings. The file generally defines Oracle-specific configurations such as security role mappings, data source definitions, JNDI namespace access and shared library replacements. Can also be used to specify additional modules, beyond those specified in the Java EE application.xml descriptor.\n\nThis option is disabled if your project already contains one orion-application.xml deployment descriptor file.", // String APPLICATION_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "orion-application-client.xml (Application Client Deployment Descriptor for Oracle)", // String APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle platform-specific application client deployment descriptor orion-application-client.xml, populated with default deploy-time settings. The file specifies Oracle deployment data, including JNDI mappings to an EJB's home interface or to external resources such as a data source, JMS queue, or mail session.\n\nThis option is disabled if your project already contains one orion-application-client.xml deployment descriptor file.", // String APPLICATION_CLIENT_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "orion-web.xml (Web Deployment Descriptor for Oracle)", // String WEB_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle platform-specific web application deployment descriptor orion-web.xml, populated with default deploy-time settings. The file extends the standard Java EE descriptor with application-level, Oracle-specific configuration data such as whether or not Oracle features like developer mode or auto-reload of JSPs are enabled.\n\nThis option is disabled if your project already contains one orion-web.xml deployment descriptor file.", // String WEB_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "orion-ejb-jar.xml (EJB Deployment Descriptor for Oracle)", // String EJB_DESCRIPTOR_FOR_OC4J_ITEM_NAME
        "Creates the Oracle platform-specific, EJB-archive deployment descriptor orion-ejb-jar.xml, populated with default deploy-time settings. The file defines Oracle-specific configuration data for all EJBs within an archive, including EJB pool settings, time-out and retry settings, JNDI mappings and finder method specifications.\n\nThis option is disabled if your project already contains one orion-ejb-jar.xml deployment descriptor file.", // String EJB_DESCRIPTOR_FOR_OC4J_ITEM_DESC
        "jboss.xml (EJB Deployment Descriptor for JBoss)", // String EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME
        "Creates the JBoss deployment descriptor jboss.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one jboss.xml deployment descriptor in a project.", // String EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC
        "Java Web Start (JNLP) Files", // String JAVA_WEB_START_ITEM_NAME
        "Launches the Create Java Web Start-Enabled Application wizard, in which you specify how to launch applications maintained on the web server but downloaded and run on the desktop. This wizard assumes you have already created a Java archive (JAR) file that you will deploy. \n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JAVA_WEB_START_ITEM_DESC
        "XML Document", // String XML_DOCUMENT_ITEM_NAME
        "Opens the Create XML File dialog, in which you define a directory and filename for a new XML file that includes only the <?xml version=\"1.0\"?> line at the top.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String XML_DOCUMENT_ITEM_DESC
        "XML Schema", // String XML_SCHEMA_ITEM_NAME
        "Opens the Create XML Schema dialog, in which you define a directory and filename for a new XML schema (.xsd ) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String XML_SCHEMA_ITEM_DESC
        "XSL Style Sheet", // String XSL_STYLESHEET_ITEM_NAME
        "Opens the Create XSL File dialog, in which you define a directory and filename for a new XSL style sheet (.xsl) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String XSL_STYLESHEET_ITEM_DESC
        "Client JAR File", // String CLIENT_PROFILE_ITEM_NAME
        "Creates a profile for deploying the standard Java EE client JAR file.", // String CLIENT_PROFILE_ITEM_DESC
        "RAR File", // String CONNECTOR_PROFILE_ITEM_NAME
        "Creates a profile for deploying the standard Java EE connector RAR file.", // String CONNECTOR_PROFILE_ITEM_DESC
        "EAR File", // String EAR_PROFILE_ITEM_NAME
        "Creates a profile for deploying the Java EE enterprise archive (EAR) file to an application server.  The EAR file consists of the application's assembled WAR, EJB JAR, and client JAR files.", // String EAR_PROFILE_ITEM_DESC
        "EJB JAR File", // String EJB_PROFILE_ITEM_NAME
        "Creates a profile for deploying the Java EE EJB module (EJB JAR) to an application server. The EJB JAR contains the EJB components and the corresponding deployment descriptors.", // String EJB_PROFILE_ITEM_DESC
        "JAR File", // String ARCHIVE_PROFILE_ITEM_NAME
        "Creates a profile for deploying a simple archive to the file system. The JAR file consists of a JAR or ZIP file.", // String ARCHIVE_PROFILE_ITEM_DESC
        "Loadjava and Java Stored Procedures", // String LOADJAVA_PROFILE_ITEM_NAME
        "Opens a dialog from which you can create a profile for deploying Loadjava and Java stored procedures to the Oracle database.\n\nTo enable this option, you must select a project in the Application Navigator.", // String LOADJAVA_PROFILE_ITEM_DESC
        "Taglib JAR File", // String TAGLIB_PROFILE_ITEM_NAME
        "Creates a profile for deploying custom tag libraries to a JAR file.", // String TAGLIB_PROFILE_ITEM_DESC
        "Application Client Container JAR File", // String APPCLIENT_PROFILE_ITEM_NAME
        "Creates a profile for running an application client within the Application Client Container.\n\nTo create a runnable deployment profile, you must set Main Class in JAR Options panel and point Provider URL in JNDI Properties panel to an EJB Application deployed on the server. E.g. ormi://localhost:23791/<ejb-application-name>", // String APPCLIENT_PROFILE_ITEM_DESC
        "WAR File", // String WAR_PROFILE_ITEM_NAME
        "Creates a profile for deploying the Java EE web module (WAR) to an application server. The WAR consists of the web components (JSPs and servlets) and the corresponding deployment descriptors.", // String WAR_PROFILE_ITEM_DESC
        "IDL File", // String IDL_FILE_ITEM_NAME
        "Creates a new IDL file. IDL is used to define the interface and structure of business objects.\n\nTo enable this option, you must select a project in the Application Navigator.", // String IDL_FILE_ITEM_DESC
        "Entity", // String ENTITY_ITEM_NAME
        "Launches the Create Entity wizard, which allows you to create a JPA (Java Persistence API)/EJB 3.0 entity. To reverse-engineer JPA entities from database tables, use the Create Entities from Tables wizard.\n\nTo enable this option, you must select a project in the Application Navigator.", // String ENTITY_ITEM_DESC
        "Entities from Tables", // String ENTITIES_FROM_TABLES_ITEM_NAME
        "Launches the Create Entities from Tables wizard, which allows you to create JPA/EJB 3.0 entities from existing database tables.\n\nTo enable this option, you must select a project in the Application Navigator.", // String ENTITIES_FROM_TABLES_ITEM_DESC
        "Message-Driven Bean", // String MESSAGE_DRIVEN_BEAN_ITEM_NAME
        "Launches the Create Message-Driven Bean wizard, which allows you to create a message-driven bean.\n\nTo enable this option, you must select a project in the Application Navigator.", // String MESSAGE_DRIVEN_BEAN_ITEM_DESC
        "Session Bean", // String SESSION_BEAN_ITEM_NAME
        "Launches the Create Session Bean wizard, which allows you to create a stateful or stateless session bean.\n\nTo enable this option, you must select a project in the Application Navigator.", // String SESSION_BEAN_ITEM_DESC
        "Applet", // String APPLET_ITEM_NAME
        "Launches the Create Applet dialog, in which you add a skeleton applet (.java) file to your project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String APPLET_ITEM_DESC
        "Applet HTML Page", // String APPLET_HTML_ITEM_NAME
        "Launches the Create Applet HTML File wizard, in which you create an HTML (.html) file that acts as the container for your applet.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String APPLET_HTML_ITEM_DESC
        "Java Application", // String JAVA_APPLICATION_ITEM_NAME
        "Opens the Create Java Application dialog, in which you create a runnable application class and optionally create a frame that you can lay out with UI controls. The new files are opened for editing in the Java Source Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JAVA_APPLICATION_ITEM_DESC
        "Dialog", // String DIALOG_ITEM_NAME
        "Opens the Create Dialog dialog, in which you name a JDialog source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String DIALOG_ITEM_DESC
        "Frame", // String FRAME_ITEM_NAME
        "Opens the Create Frame dialog, in which you name a JFrame source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String FRAME_ITEM_DESC
        "Panel", // String PANEL_ITEM_NAME
        "Opens the Create Panel dialog, in which you name a JPanel source file.  The new file is opened for editing in the Java Visual Editor.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String PANEL_ITEM_DESC
        "Bean", // String BEAN_ITEM_NAME
        "Opens the Create Bean dialog, in which you assign a name and a package to your bean and define the class it extends.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String BEAN_ITEM_DESC
        "BeanInfo", // String BEANINFO_ITEM_NAME
        "Opens the Create BeanInfo dialog, in which you create a BeanInfo for an associated bean. BeanInfo classes supersede the introspection that an IDE automatically undertakes to publish bean properties to users of your bean.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String BEANINFO_ITEM_DESC
        "Customizer", // String CUSTOMIZER_ITEM_NAME
        "Opens the Create Customizer dialog, in which you define a customizer for an associated bean. Customizers enable component designers to more easily edit complex bean properties.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String CUSTOMIZER_ITEM_DESC
        "Event Set", // String EVENTSET_ITEM_NAME
        "Opens the Create Event Set dialog, in which you assemble the events for the new event set. Custom event sets are useful when your beans need to fire events not supported by AWT and JFC event sets.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String EVENTSET_ITEM_DESC
        "Property Editor", // String PROPERTY_EDITOR_ITEM_NAME
        "Opens the Create Property Editor dialog, in which you define a property editor. Property editors are useful for providing a standard way for component designers to update and display the property values of a specific property type. For more complex beans, consider supplying a customizer instead.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String PROPERTY_EDITOR_ITEM_DESC
        "SQL File", // String SQL_FILE_ITEM_NAME
        "Opens the Create SQL File dialog, in which you name a SQL (.sql) file. The new file is opened for editing.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String SQL_FILE_ITEM_DESC
        "SQLJ Class", // String SQLJ_CLASS_ITEM_NAME
        "Opens the Create SQLJ Class dialog, in which you define a skeleton SQLJ (.sqlj) class file. The new file is opened for editing.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String SQLJ_CLASS_ITEM_DESC
        "PL/SQL Subprogram", // String DATABASE_PROGRAM_ITEM_NAME
        "Opens the Create PL/SQL Subprogram dialog, in which you create a new PL/SQL database object in the current schema. The new object will be added to the database, and opened for editing.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.", // String DATABASE_PROGRAM_ITEM_DESC
        "Sequence", // String DATABASE_SEQUENCE_ITEM_NAME
        "Opens the Create Sequence dialog, in which you create a new sequence object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.", // String DATABASE_SEQUENCE_ITEM_DESC
        "Synonym", // String DATABASE_SYNONYM_ITEM_NAME
        "Opens the Create Synonym dialog, in which you create a new synonym object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in a JDBC database connection in the Connection Navigator.", // String DATABASE_SYNONYM_ITEM_DESC
        "Index", // String DATABASE_INDEX_ITEM_NAME
        "Opens the Create Index dialog, in which you create a new index object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.", // String DATABASE_INDEX_ITEM_DESC
        "Table", // String DATABASE_TABLE_ITEM_NAME
        "Opens the Create Table dialog, in which you create a new table object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.", // String DATABASE_TABLE_ITEM_DESC
        "View", // String DATABASE_VIEW_ITEM_NAME
        "Opens the Create View dialog, in which you create a new view object in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.", // String DATABASE_VIEW_ITEM_DESC
        "Trigger", // String DATABASE_TRIGGER_ITEM_NAME
        "Opens the Create Trigger dialog, in which you create a new PL/SQL trigger in the current schema. The new trigger will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in the Connection Navigator.", // String DATABASE_TRIGGER_ITEM_DESC
        "Materialized View", // String DATABASE_MVIEW_ITEM_NAME
        "Opens the Create Materialized View dialog, in which you create a new Materialized View in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in an Oracle database connection in the Connection Navigator.", // String DATABASE_MVIEW_ITEM_DESC
        "Database Link", // String DATABASE_DBLINK_ITEM_NAME
        "Opens the Create Database Link dialog, in which you create a new Database Link in the current schema. The new object will be added to the database.\n\nTo enable this option, you must select either a schema folder or an object in an Oracle database connection in the Connection Navigator.", // String DATABASE_DBLINK_ITEM_DESC
        "User", // String DATABASE_USER_ITEM_NAME
        "Opens the Create Database User dialog, in which you create a new user for a connection. The new object will be added to the database.\n\nTo enable this option, you must select a schema in the Connection Navigator. You must have administrator privileges for the schema.", // String DATABASE_USER_ITEM_DESC
        "HTML Page", // String HTML_ITEM_NAME
        "Launches the Create HTML File dialog, in which you create a new skeleton HTML (.html) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String HTML_ITEM_DESC
        "CSS File", // String CSS_ITEM
        "Launches the Create Cascading Style Sheet dialog, in which you define a directory and filename for a new skeleton CSS (.css) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String CSS_ITEM_DESC
        "JavaScript File", // String JAVASCRIPT_ITEM
        "Launches the Create JavaScript File dialog, in which you define a directory and filename for an empty JavaScript (.js) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JAVASCRIPT_ITEM_DESC
        "JSP Document", // String JSP_DOCUMENT_ITEM_NAME
        "Opens the Create JavaServer Page (JSP) Document dialog, in which you can specify information required to create a new skeleton JSP document (.jspx) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JSP_DOCUMENT_ITEM_DESC
        "JSP Page", // String JSP_PAGE_ITEM_NAME
        "Launches the Create JSP dialog, in which you create a new skeleton JSP (.jsp or .jspx) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JSP_PAGE_ITEM_DESC
        "JSP Segment", // String JSP_FRAGMENT_PAGE_ITEM_NAME
        "Launches the Create JSP Segment dialog, in which you create a new skeleton JSP Segment (.jspf) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JSP_FRAGMENT_PAGE_ITEM_DESC
        "JSP Tag Library", // String JSP_TAGLIB_ITEM_NAME
        "Launches the Create JavaServer Page Tag Library wizard, in which you create a new JSP custom tag library descriptor (.tld) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JSP_TAGLIB_ITEM_DESC
        "taglib.tld (JSP Tag Library Descriptor)", // String JSP_TAGLIB_ITEM_DESCRIPTOR_NAME
        "Launches the Create JavaServer Page Tag Library wizard, in which you define a custom JavaServer Page (JSP) tag library in the tag library descriptor (TLD) file, taglib.tld. The TLD contains information about the tag library as a whole and about each tag contained in the library.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String JSP_TAGLIB_ITEM_DESCRIPTOR_DESC
        "HTTP Servlet", // String SERVLET_ITEM_NAME
        "Launches the Create HTTP Servlet wizard, which allows you to add a customized HTTP servlet (.java) file to your project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String SERVLET_ITEM_DESC
        "Servlet Filter", // String SERVLET_FILTER_ITEM_NAME
        "Launches the Create Servlet Filter wizard, which allows you to add a new servlet filter to your active project.\n\nTo enable this option, you must select a project or a file within a 2.3 webapp project in the Application Navigator.", // String SERVLET_FILTER_ITEM_DESC
        "Servlet Listener", // String SERVLET_LISTENER_ITEM_NAME
        "Launches the Create Servlet Listener wizard, which allows you to add a new servlet listener to your active project.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String SERVLET_LISTENER_ITEM_DESC
        "Action", // String STRUTS_ACTION_ITEM_NAME
        "Opens a dialog which lets you create a Java class that your web application can map to a Struts action in the struts-config.xml file. The action class determines how to handle the Form bean data and may trigger an event on the web application model.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String STRUTS_ACTION_ITEM_DESC
        "ActionForm", // String STRUTS_ACTIONFORM_ITEM_NAME
        "Opens a dialog which lets you create a JavaBean class that your web application maps to a Struts action in the struts-config.xml file. The Form bean allows your Struts application to persist the data for use by the application model. A validate() method on the Form bean ensures that all required values are present and that they are valid values before presenting the data to the mapped action class for handling.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String STRUTS_ACTIONFORM_ITEM_DESC
        "Configure project to use Struts", // String STRUTS_STARTER_APPLICATION_ITEM_NAME
        "Opens a dialog which lets you add Struts support to a JSP project before you create JSP pages that work with the Struts framework. The files added include ApplicationResources.properties, struts-config.xml, and web.xml.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String STRUTS_STARTER_APPLICATION_ITEM_DESC
        "Empty Buildfile", // String ANT_ITEM_NAME
        "Opens the Create Ant Buildfile dialog, in which you enter or browse to the file directory location for the new Ant buildfile (build.xml) you are about to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String ANT_ITEM_DESC
        "Buildfile from Project", // String ANT_GENERATE_ITEM_NAME
        "Opens the Create Buildfile from Project dialog, in which you specify a directory name, a filename, and whether to run Oracle Java Compiler for the javac task from the Ant buildfile instead of running the Ant compiler.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String ANT_GENERATE_ITEM_DESC
        "JSF Page Flow and Configuration (faces-config.xml)", // String FACES_CONFIG_ITEM_NAME
        "Launches the Create JSF Configuration File dialog, in which you define a directory and filename for a new JSF configuration file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String FACES_CONFIG_ITEM_DESC
        "WebLogic Deployment Descriptor", // String WEBLOGIC_DESCRIPTORS_ITEM_NAME
        "Launches the Create WebLogic Deployment Descriptor wizard, in which you select the specific WebLogic descriptor type and version you wish to create.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", // String WEBLOGIC_DESCRIPTORS_ITEM_DESC
        "weblogic-ejb-jar.xml (EJB Deployment Descriptor for WebLogic)", // String EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the Oracle WebLogic platform-specific deployment descriptor weblogic-ejb-jar.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one weblogic-ejb-jar.xml deployment descriptor in a project.", // String EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific EJB descriptor is compatible with WebLogic 10.3 or higher", // String EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic.xml (Web Deployment Descriptor for WebLogic)", // String WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the Oracle WebLogic platform-specific deployment descriptor weblogic.xml, populated with default deploy-time settings.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator. You may have only one weblogic.xml deployment descriptor in a project.", // String WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific web application descriptor is compatible with WebLogic 10.3 or higher", // String WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-jdbc.xml (JDBC Deployment Descriptor for WebLogic)", // String JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the Oracle WebLogic platform-specific deployment descriptor to configure JDBC drivers in the WebLogic server, populated with default deploy-time settings.\n\nThe default file name is weblogic-jdbc.xml, but you may create descriptor files of this type using different file names ending with -jdbc.xml.", // String JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific JDBC descriptor is compatible with WebLogic 10.3 or higher", // String JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-jms.xml (JMS Deployment Descriptor for WebLogic)", // String JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the Oracle WebLogic platform-specific deployment descriptor to configure JMS drivers in the WebLogic server, populated with default deploy-time settings.\n\nThe default file name is weblogic-jms.xml, but you may create descriptor files of this type using different file names ending with -jms.xml.", // String JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific JMS descriptor is compatible with WebLogic 10.3 or higher", // String JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-webservices.xml", // String WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic Server web services policy configuration file weblogic-webservices.xml, populated with default deploy-time settings. The file specifies properties used by the WebLogic web services container, such as whether to expose the WSDL file. It also defines endpoint addresses and data specific to EJBs implemented as web services.\n\nThis option is disabled if your project already contains one weblogic-webservices.xml configuration file.", // String WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic Server web services policy descriptor that is compatible with WebLogic 10.3 or higher", // String WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-ra.xml", // String RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic platform-specific resource adapter deployment descriptor file weblogic-ra.xml, populated with default deploy-time settings. The file specifies EIS connection information as specified in the deployment descriptor of the resource adapter (ra.xml), JNDI name to be used, connection pooling parameters, and resource principal mappings.\n\nThis option is disabled if your project already contains one weblogic-ra.xml deployment descriptor file.", // String RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific resource adapter descriptor that is compatible with WebLogic 10.3 or higher", // String RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-application.xml (Application Deployment Descriptor for WebLogic)", // String APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic platform-specific, application-specific deployment descriptor weblogic-application.xml, populated with default deploy-time settings. The file generally defines WebLogic-specific configurations such as security role mappings, data source definitions, JNDI namespace access and shared library replacements. Can also be used to specify additional modules, beyond those specified in the Java EE application.xml descriptor.\n\nThis option is disabled if your project already contains one weblogic-application.xml deployment descriptor file.", // String APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific application descriptor is compatible with WebLogic 10.3 or higher", // String APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-appclient.xml (Application Client Deployment Descriptor for WebLogic)", // String APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic platform-specific application client deployment descriptor weblogic-appclient.xml, populated with default deploy-time settings.  The file specifies WebLogic deployment data, including JNDI mappings to an EJB's home interface or to external resources such as a data source, JMS queue, or mail session.\n\nThis option is disabled if your project already contains one weblogic-appclient.xml deployment descriptor file.", // String APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific application-client descriptor is compatible with WebLogic 10.3 or higher", // String APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "persistence-configuration.xml (Persistence Configuration Deployment Descriptor for WebLogic)", // String PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic platform-specific deployment descriptor persistence-configuration.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one persistence-configuration.xml deployment descriptor file.", // String PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific persistence configuration descriptor is compatible with WebLogic 10.3 or higher", // String PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-cmp-rdbms-jar.xml (RDBMS-based Persistence Deployment Descriptor for WebLogic)", // String CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic platform-specific deployment descriptor weblogic-cmp-rdbms-jar.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one weblogic-cmp-rdbms-jar.xml deployment descriptor file.", // String CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic-specific RDBMS-based persistence services descriptor is compatible with WebLogic 10.3 or higher", // String CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "weblogic-diagnostics.xml (WebLogic Diagnostic Framework Deployment Descriptor for WebLogic)", // String DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic Diagnostic Framework deployment descriptor weblogic-diagnostics.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one weblogic-diagnostics.xml deployment descriptor file.", // String DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic Diagnostic Framework descriptor is compatible with WebLogic 10.3 or higher", // String DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "plan.xml (WebLogic Deployment Plan Descriptor for WebLogic)", // String PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME
        "Creates the WebLogic deployment plan descriptor plan.xml, populated with default deploy-time settings.\n\nThis option is disabled if your project already contains one plan.xml deployment descriptor file.", // String PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC
        "Version 10.3 of the WebLogic deployment plan descriptor is compatible with WebLogic 10.3 or higher", // String PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3
        "Shared Library JAR File", // LIBRARY_ARCHIVE_PROFILE_ITEM_NAME
        "Creates a profile for deploying a simple archive to the file system or as a shared library to a remote server. The JAR file consists of a JAR or ZIP file.", // LIBRARY_ARCHIVE_PROFILE_ITEM_DESC
    };
}
