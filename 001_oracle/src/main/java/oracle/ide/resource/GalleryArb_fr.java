/*
 * Supplies the French display text for a gallery of new-item choices as one positional table: each
 * int constant names a slot, and the static contents array holds the string at that slot.
 * getContents hands the array to the ArrayResourceBundle superclass, so a lookup goes by the
 * number alone. The value of every constant must therefore equal the position of its string. Slots
 * 0 to 22 are dialog labels, filter names and messages, and three of them are patterns that take
 * {0}-style arguments. From slot 23 on, each gallery item has a short name followed by its long
 * description, and some items also have one-line version notes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents or add slots of its own. The class has
 * no instance state: the constants and the array are static and fixed when the class is
 * initialized, and every instance returns the same array.
 */
public final class GalleryArb_fr extends ArrayResourceBundle {
    /**
     * Slot 0 starts a numbering that runs from 0 to 264 with no gaps and no repeats, one constant
     * per array element. The array therefore needs exactly 265 entries. If one entry is missing,
     * every later string moves onto the wrong constant.
     */
    public static final int ERROR = 0;
    /**
     * Slot 1 takes no argument and keeps plain single apostrophes. It reads correctly only while
     * it is shown as ordinary text. If it were run through java.text.MessageFormat, each lone
     * apostrophe would be taken as a quote mark and dropped.
     */
    public static final int CANNOT_INVOKE = 1;
    /**
     * Slot 2 is a MessageFormat pattern with one argument, which is why its apostrophes are
     * doubled: in that syntax '' prints one apostrophe. Formatting it with the argument "a/b"
     * gives "Impossible d'ouvrir la galerie sur l'URL : a/b".
     */
    public static final int CANNOT_INVOKE_GALLERY = 2;
    /**
     * A caller that asks for index 3 gets the phrase "En phase d'abandon". Only the number 3 is
     * used for the lookup, so the stored text alone decides what is returned, whatever the
     * constant name suggests.
     */
    public static final int OBJECT_MENU_TITLE = 3;
    /**
     * Slot 4 holds the single letter "D" as a one-character String, not a Character, which matches
     * the type of every other element in the Object array.
     */
    public static final int OBJECT_MENU_MNEMONIC = 4;
    public static final int OBJECT_MENU_ICON = 5;
    /**
     * Slot 6, "Nouvelle galerie", and slot 12, "Nouvelle galerie d'objets", are separate strings
     * that start with the same words. Editing one leaves the other unchanged, so a wording change
     * has to be made in each slot on its own.
     */
    public static final int DIALOG_TITLE = 6;
    /**
     * The ampersand in slot 7 is stored as part of the text, directly before the first letter. The
     * labels at 7, 9, 10, 11 and 13 each carry exactly one such marker, and a translation update
     * should keep that single marker.
     */
    public static final int CATEGORIES_LABEL = 7;
    /**
     * Unlike its neighbours at 7, 9, 10 and 11, slot 8 has neither an ampersand nor a trailing "
     * :". Callers cannot assume that every label string ends with a colon.
     */
    public static final int SEARCH_LABEL = 8;
    /**
     * In slot 9 the ampersand sits inside the sentence, before the d of "descriptions", so the
     * marker is not always at the start of the text. Any code that looks for it has to search the
     * whole string.
     */
    public static final int SHOW_ALL_DESCRIPTIONS_LABEL = 9;
    /**
     * Slots 7, 10, 11 and 13 end with a space and then a colon, as French punctuation requires.
     * Both characters are part of the stored string, so a caller that appends its own colon would
     * print two.
     */
    public static final int ITEMS_LABEL = 10;
    public static final int DESCRIPTION_LABEL = 11;
    /**
     * Slot 12 contains a single apostrophe and no argument, like slot 1. It stays correct only as
     * plain text, not as a MessageFormat pattern.
     */
    public static final int ROOT_NAME = 12;
    /**
     * Slot 13 has the same ampersand-plus-" :" form as slots 7, 10 and 11, so these four labels
     * are edited to the same pattern.
     */
    public static final int FILTER_BY_LABEL = 13;
    /**
     * The wording of slot 14, "Toutes les technologies", is repeated word for word at the end of
     * slot 20. If this text is retranslated, slot 20 has to change with it, or the two will no
     * longer match.
     */
    public static final int ALL_TECHNOLOGIES_FILTER = 14;
    /**
     * Slots 15 and 16 both refer to the current project's technologies. Slot 15 is a short phrase,
     * while slot 16 is a full sentence that places the same idea inside a hyperlink.
     */
    public static final int PROJECT_TECHNOLOGIES_FILTER = 15;
    /**
     * Slot 16 is the only entry that holds HTML markup: an anchor element whose attribute quotes
     * are escaped as \" inside the Java literal. Only the two words between the anchor tags form
     * the link text, and the tags must stay balanced when the sentence is edited.
     */
    public static final int PROJECT_TECHNOLOGIES_HYPERLINK_LABEL = 16;
    /**
     * Slots 17 and 18 are a pair of plain phrases, "Eléments disponibles" and "Tous les éléments".
     * Neither has a marker, an apostrophe or an argument.
     */
    public static final int AVAILABLE_ITEMS_FILTER = 17;
    public static final int ALL_ITEMS_FILTER = 18;
    /**
     * Slot 19 reports an empty result, and slot 20 right after it offers a retry in the wider
     * scope. They are adjacent in the array but are fetched by separate indices.
     */
    public static final int NO_MATCHING_ITEMS = 19;
    /**
     * Slot 20 ends without a full stop, while slot 19 before it ends with one. The pair is stored
     * as two separate strings, not as one sentence.
     */
    public static final int SEARCH_IN_ALL_TECHNOLOGIES = 20;
    /**
     * Slot 21 is a MessageFormat pattern with two arguments. Each '' prints one apostrophe, so
     * ''{0}'' wraps the first argument in apostrophes. Formatting it with ("Bean", "p.C") gives
     * "Impossible de créer l'élément 'Bean' à partir de la classe p.C.".
     */
    public static final int NO_WIZARD_FORMAT = 21;
    /**
     * Slot 22 takes one argument and contains no apostrophe, so nothing needs doubling. Formatting
     * it with "SQL" gives "Crée un élément SQL.". Any apostrophe added here later would have to be
     * written as ''.
     */
    public static final int DEFAULT_DESCRIPTION_FORMAT = 22;
    /**
     * From slot 23 on, each item name is followed at once by its description. Up to slot 58 the
     * names sit on odd indices and the descriptions on the next even index, so 23/24, 25/26 and
     * 57/58 each form a pair.
     */
    public static final int APPLICATION_ITEM_NAME = 23;
    /**
     * Like most descriptions, slot 24 holds two paragraphs joined by \n\n: first what the item
     * opens, then when the option is enabled. The blank line is part of the literal, so the caller
     * receives both paragraphs in one string.
     */
    public static final int APPLICATION_ITEM_DESC = 24;
    /**
     * Slot 25 is the empty-project name. Its description at 26 names the project file extension
     * .jpr as literal text, with no argument for it.
     */
    public static final int EMPTY_PROJECT_ITEM_NAME = 25;
    public static final int EMPTY_PROJECT_ITEM_DESC = 26;
    /**
     * Slot 27 stores "Application", the same text as slot 23. Two indices with identical strings
     * cannot be told apart by their text, so any code that maps text back to an item must use the
     * index, not the string.
     */
    public static final int WORKSPACE_ITEM_NAME = 27;
    /**
     * Slot 28 ends by saying the option is always enabled, as slot 24 does. Descriptions of items
     * that need a selection instead state in their second paragraph what must be selected.
     */
    public static final int WORKSPACE_ITEM_DESC = 28;
    /**
     * Slot 29 is the one-word name "Fichier". The same word begins other names, such as slots 117
     * and 133, so it is not unique across the table either.
     */
    public static final int EMPTY_FILE_ITEM_NAME = 29;
    public static final int EMPTY_FILE_ITEM_DESC = 30;
    /**
     * Slots 31 to 34 describe the class item and the interface item. The second paragraph of each
     * description asks for a project, or a file of a project, to be selected.
     */
    public static final int JAVA_CLASS_ITEM_NAME = 31;
    public static final int JAVA_CLASS_ITEM_DESC = 32;
    public static final int JAVA_INTERFACE_ITEM_NAME = 33;
    public static final int JAVA_INTERFACE_ITEM_DESC = 34;
    /**
     * Slots 35 and 36 break the naming pattern: their constants end in _NAME and _DESC without the
     * _ITEM_ part used elsewhere. A search for "_ITEM_NAME" misses this pair, although it is an
     * ordinary name/description pair.
     */
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_NAME = 35;
    public static final int PROJECT_CONFIGURED_FOR_WEB_MODULE_DESC = 36;
    /**
     * Slots 37 and 38 have some of the longest constant names in this block, but they follow the
     * same pair rule: the name is on the odd index 37 and the description on 38, which ends with
     * the selection paragraph.
     */
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_NAME = 37;
    public static final int PROJECT_CONFIGURED_FOR_REMOTE_DEBUGGING_ITEM_DESC = 38;
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_NAME = 39;
    /**
     * Slot 40 is the only early description with a middle sentence about what happens after the
     * wizard closes, placed before the \n\n break. The break still keeps the enable condition as a
     * paragraph of its own.
     */
    public static final int PROJECT_CONTAINING_JAVA_APPLICATION_ITEM_DESC = 40;
    /**
     * Slots 41 to 46 are three import items whose descriptions all open with "Lance l'assistant
     * Créer". Only slot 44 says the option is always enabled; slots 42 and 46 ask for a selection.
     */
    public static final int PROJECT_FROM_WAR_FILE_ITEM_NAME = 41;
    public static final int PROJECT_FROM_WAR_FILE_ITEM_DESC = 42;
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_NAME = 43;
    public static final int WORKSPACE_FROM_EAR_FILE_ITEM_DESC = 44;
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_NAME = 45;
    public static final int PROJECT_FROM_EXISTING_SOURCE_ITEM_DESC = 46;
    public static final int DATABASE_CONNECTION_ITEM_NAME = 47;
    /**
     * Slot 48 ends with the always-enabled sentence. Its first paragraph has three sentences,
     * which makes it longer than the other descriptions nearby.
     */
    public static final int DATABASE_CONNECTION_ITEM_DESC = 48;
    /**
     * Slot 49's text uses the "Java EE" wording, although the constant name says J2EE. Only the
     * index 49 links the two, so the constant name has no effect on what is displayed.
     */
    public static final int J2EE_DESCRIPTORS_ITEM_NAME = 49;
    public static final int J2EE_DESCRIPTORS_ITEM_DESC = 50;
    public static final int J2SE_DESCRIPTORS_ITEM_NAME = 51;
    /**
     * Slots 52 and 54 are one-paragraph descriptions with no \n\n and no enable condition, unlike
     * 50 and 56 around them. Code that splits a description on the blank line gets a single part
     * for these two.
     */
    public static final int J2SE_DESCRIPTORS_ITEM_DESC = 52;
    public static final int JBOSS_DESCRIPTORS_ITEM_NAME = 53;
    public static final int JBOSS_DESCRIPTORS_ITEM_DESC = 54;
    /**
     * Slot 55 and its description at 56 use the same two-paragraph form as 49/50 and end with the
     * request to select a project or a file of a project.
     */
    public static final int OC4J_DESCRIPTORS_ITEM_NAME = 55;
    public static final int OC4J_DESCRIPTORS_ITEM_DESC = 56;
    /**
     * Slot 57 starts the descriptor items that are followed by version notes. After the pair 57/58
     * come the notes at 59 and 60, so the next name falls on 61. Each version note sits directly
     * after the description of its item.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_NAME = 57;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_ITEM_DESC = 58;
    /**
     * Slots 59 and 60 are one-sentence version notes with no \n\n. Slot 59 names version 1.4 and
     * slot 60 names 5.0, in ascending order, and the other groups of version notes follow the same
     * order.
     */
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_1_4 = 59;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_VER_5_0 = 60;
    /**
     * Slot 61 repeats the layout of slot 57: name, description, then two version notes at 63 and
     * 64. Its description at 62 has three sentences before the paragraph about being disabled when
     * the file already exists.
     */
    public static final int APPLICATION_DESCRIPTOR_ITEM_NAME = 61;
    public static final int APPLICATION_DESCRIPTOR_ITEM_DESC = 62;
    public static final int APPLICATION_DESCRIPTOR_VER_1_4 = 63;
    public static final int APPLICATION_DESCRIPTOR_VER_5_0 = 64;
    /**
     * Slot 65 is also followed by its description at 66 and two version notes at 67 and 68, so
     * this group spans the four slots 65 to 68.
     */
    public static final int EJB_DESCRIPTOR_ITEM_NAME = 65;
    public static final int EJB_DESCRIPTOR_ITEM_DESC = 66;
    public static final int EJB_DESCRIPTOR_VER_2_1 = 67;
    public static final int EJB_DESCRIPTOR_VER_3_0 = 68;
    /**
     * Slot 69 has only one version note, at 71. That single note flips the parity: the next name,
     * ORM_ITEM_NAME, falls on the even index 72, so the odd-name pattern of slots 23 to 58 no
     * longer holds from here.
     */
    public static final int PERSISTENCE_ITEM_NAME = 69;
    public static final int PERSISTENCE_ITEM_DESC = 70;
    public static final int PERSISTENCE_VER_1_0 = 71;
    /**
     * Slot 72 is the first name on an even index. Its description is at 73 and its single version
     * note at 74, matching the group at 69 to 71.
     */
    public static final int ORM_ITEM_NAME = 72;
    public static final int ORM_ITEM_DESC = 73;
    public static final int ORM_VER_1_0 = 74;
    /**
     * Slot 75's text names the file ra.xml. The group covers 75 to 77 and has one version note.
     */
    public static final int CONNECTOR_DESCRIPTOR_ITEM_NAME = 75;
    public static final int CONNECTOR_DESCRIPTOR_ITEM_DESC = 76;
    public static final int CONNECTOR_DESCRIPTOR_VER_1_5 = 77;
    /**
     * Slot 78 starts a four-slot group: the description at 79 and version notes at 80 and 81, for
     * versions 2.4 and 2.5.
     */
    public static final int WEB_DESCRIPTOR_ITEM_NAME = 78;
    public static final int WEB_DESCRIPTOR_ITEM_DESC = 79;
    public static final int WEB_DESCRIPTOR_VER_2_4 = 80;
    public static final int WEB_DESCRIPTOR_VER_2_5 = 81;
    /**
     * Slots 82 to 85 form a group with two version notes. Note 84 ends with the word for a lower
     * version and note 85 with the word for a higher one, so the two notes divide the range at the
     * same release.
     */
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 82;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 83;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_1_0 = 84;
    public static final int DATA_SOURCES_DESCRIPTOR_FOR_OC4J_VER_10_1 = 85;
    /**
     * Slot 86 names the same file as slot 82. It is followed by its description at 87 and has no
     * version note, so the next group starts immediately at 88.
     */
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 86;
    public static final int DATA_SOURCES_10_1_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 87;
    /**
     * Slot 88's group is the largest here: the name at 88, the description at 89, and three
     * version notes at 90, 91 and 92 for versions 1.0, 10.0 and 11.0.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 88;
    /**
     * Slot 89's description has three sentences before its \n\n paragraph. It is a single literal,
     * so the whole block is returned as one string.
     */
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 89;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_1_0 = 90;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_10_0 = 91;
    public static final int JAZN_DATA_DESCRIPTOR_FOR_OC4J_VER_11_0 = 92;
    /**
     * Like slot 88, slot 93 uses the bare file name jps-config.xml as its display text, with no
     * gloss in parentheses. Its group ends with one version note at 95.
     */
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 93;
    public static final int JPS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 94;
    public static final int JPS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 95;
    /**
     * Slot 96 is another bare file name. Its description at 97 says the default file name can be
     * changed, and its one version note is at 98.
     */
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_NAME = 96;
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_ITEM_DESC = 97;
    public static final int MBEANS_DESCRIPTOR_FOR_OC4J_VER_11_0 = 98;
    /**
     * Slots 99 to 106 hold four name/description pairs with no version notes, so the names fall on
     * odd indices again: 99, 101, 103 and 105.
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
     * Slot 107's description at 108 ends with a two-sentence enable paragraph; the second sentence
     * says a project holds only one such descriptor.
     */
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_NAME = 107;
    public static final int EJB_DESCRIPTOR_FOR_JBOSS_ITEM_DESC = 108;
    public static final int JAVA_WEB_START_ITEM_NAME = 109;
    /**
     * Slot 110 has a space just before its \n\n break. The space is part of the literal and is
     * returned with the rest of the text.
     */
    public static final int JAVA_WEB_START_ITEM_DESC = 110;
    public static final int XML_DOCUMENT_ITEM_NAME = 111;
    /**
     * Slot 112 contains an XML declaration whose quotes are escaped as \" inside the Java literal.
     * The stored text holds plain quotes, and the angle brackets and question marks are ordinary
     * characters.
     */
    public static final int XML_DOCUMENT_ITEM_DESC = 112;
    /**
     * Slots 113 to 116 follow the file-item form: the description names the new file's extension,
     * .xsd or .xsl, in parentheses, followed by the selection paragraph.
     */
    public static final int XML_SCHEMA_ITEM_NAME = 113;
    public static final int XML_SCHEMA_ITEM_DESC = 114;
    public static final int XSL_STYLESHEET_ITEM_NAME = 115;
    public static final int XSL_STYLESHEET_ITEM_DESC = 116;
    /**
     * Slot 117 starts nine deployment-profile pairs, 117 to 134. Most of their descriptions are a
     * single paragraph with no enable condition; only 128 and 132 have a second paragraph after
     * \n\n.
     */
    public static final int CLIENT_PROFILE_ITEM_NAME = 117;
    public static final int CLIENT_PROFILE_ITEM_DESC = 118;
    public static final int CONNECTOR_PROFILE_ITEM_NAME = 119;
    public static final int CONNECTOR_PROFILE_ITEM_DESC = 120;
    /**
     * Slot 121's description at 122 is one paragraph of two sentences. It has no enable paragraph,
     * so a consumer that expects a second part after \n\n finds none.
     */
    public static final int EAR_PROFILE_ITEM_NAME = 121;
    public static final int EAR_PROFILE_ITEM_DESC = 122;
    public static final int EJB_PROFILE_ITEM_NAME = 123;
    public static final int EJB_PROFILE_ITEM_DESC = 124;
    /**
     * Slot 125's display text is just "Fichier JAR", which is also how slots 123, 129 and 131
     * begin. Only the index tells these entries apart.
     */
    public static final int ARCHIVE_PROFILE_ITEM_NAME = 125;
    public static final int ARCHIVE_PROFILE_ITEM_DESC = 126;
    /**
     * Slot 127's description at 128 is the only profile description that states a selection
     * condition. Unlike most selection paragraphs, it asks for a project alone, not a file of a
     * project.
     */
    public static final int LOADJAVA_PROFILE_ITEM_NAME = 127;
    public static final int LOADJAVA_PROFILE_ITEM_DESC = 128;
    public static final int TAGLIB_PROFILE_ITEM_NAME = 129;
    public static final int TAGLIB_PROFILE_ITEM_DESC = 130;
    public static final int APPCLIENT_PROFILE_ITEM_NAME = 131;
    /**
     * Slot 132 ends with a literal example that contains angle brackets. They are plain text, not
     * a placeholder, and the string has no {n} arguments, so nothing is substituted into it.
     */
    public static final int APPCLIENT_PROFILE_ITEM_DESC = 132;
    public static final int WAR_PROFILE_ITEM_NAME = 133;
    public static final int WAR_PROFILE_ITEM_DESC = 134;
    /**
     * Slot 135's description asks for a project alone to be selected, the same condition used by
     * the entity and bean items that follow at 137 to 144.
     */
    public static final int IDL_FILE_ITEM_NAME = 135;
    public static final int IDL_FILE_ITEM_DESC = 136;
    public static final int ENTITY_ITEM_NAME = 137;
    /**
     * Slot 138 refers by name to the wizard whose item is slot 139. If slot 139's wording is
     * retranslated, this reference has to be updated to match.
     */
    public static final int ENTITY_ITEM_DESC = 138;
    public static final int ENTITIES_FROM_TABLES_ITEM_NAME = 139;
    public static final int ENTITIES_FROM_TABLES_ITEM_DESC = 140;
    /**
     * Slots 141 to 144 are two bean items. The description at 144 puts English terms in
     * parentheses after their French equivalents, as literal text.
     */
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_NAME = 141;
    public static final int MESSAGE_DRIVEN_BEAN_ITEM_DESC = 142;
    public static final int SESSION_BEAN_ITEM_NAME = 143;
    public static final int SESSION_BEAN_ITEM_DESC = 144;
    /**
     * Slots 145 to 150 go back to requiring a project or a file of a project to be selected. Most
     * source-file items from here to slot 170 use this condition.
     */
    public static final int APPLET_ITEM_NAME = 145;
    public static final int APPLET_ITEM_DESC = 146;
    public static final int APPLET_HTML_ITEM_NAME = 147;
    public static final int APPLET_HTML_ITEM_DESC = 148;
    public static final int JAVA_APPLICATION_ITEM_NAME = 149;
    public static final int JAVA_APPLICATION_ITEM_DESC = 150;
    /**
     * Slots 151, 153 and 155 name three visual items. Their descriptions at 152, 154 and 156 share
     * one template and differ only in the item and the class named, so a wording change should be
     * applied to all three.
     */
    public static final int DIALOG_ITEM_NAME = 151;
    public static final int DIALOG_ITEM_DESC = 152;
    public static final int FRAME_ITEM_NAME = 153;
    public static final int FRAME_ITEM_DESC = 154;
    public static final int PANEL_ITEM_NAME = 155;
    public static final int PANEL_ITEM_DESC = 156;
    /**
     * Slot 157's description names the class the bean extends as something the user sets. Slots
     * 159 to 166 describe helper items, and each of their descriptions ends with the same
     * selection paragraph.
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
    /**
     * Slot 166's description refers to the item at slot 161 by its French name. Both strings need
     * to keep the same term if either is retranslated.
     */
    public static final int PROPERTY_EDITOR_ITEM_DESC = 166;
    /**
     * Slots 167 and 169 are file items whose descriptions name the extensions .sql and .sqlj in
     * parentheses, as plain text.
     */
    public static final int SQL_FILE_ITEM_NAME = 167;
    public static final int SQL_FILE_ITEM_DESC = 168;
    public static final int SQLJ_CLASS_ITEM_NAME = 169;
    public static final int SQLJ_CLASS_ITEM_DESC = 170;
    /**
     * Slot 171 starts the database-object pairs, 171 to 190. Their enable paragraphs name the
     * connection navigator rather than the application navigator used by the file items above.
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
    /**
     * Slots 185 and 187 narrow the enable condition further than 177 to 184: their descriptions
     * ask for a schema folder, or an object of one specific kind of connection.
     */
    public static final int DATABASE_MVIEW_ITEM_NAME = 185;
    public static final int DATABASE_MVIEW_ITEM_DESC = 186;
    public static final int DATABASE_DBLINK_ITEM_NAME = 187;
    public static final int DATABASE_DBLINK_ITEM_DESC = 188;
    /**
     * Slot 189's description at 190 is the only one in this group with a sentence after the enable
     * condition. That sentence states a privilege requirement and stays in the same paragraph.
     */
    public static final int DATABASE_USER_ITEM_NAME = 189;
    public static final int DATABASE_USER_ITEM_DESC = 190;
    /**
     * Slot 191 starts the web file items, 191 to 212. Their descriptions again ask for a project
     * or a file of a project to be selected.
     */
    public static final int HTML_ITEM_NAME = 191;
    public static final int HTML_ITEM_DESC = 192;
    /**
     * Slot 193's constant ends in _ITEM, not _ITEM_NAME, although it is the name half of the
     * 193/194 pair. The same is true of slot 195.
     */
    public static final int CSS_ITEM = 193;
    public static final int CSS_ITEM_DESC = 194;
    public static final int JAVASCRIPT_ITEM = 195;
    /**
     * Slot 196's description keeps the English word "File" after the French name of the dialog.
     * The text is returned exactly as stored.
     */
    public static final int JAVASCRIPT_ITEM_DESC = 196;
    /**
     * Slots 197 to 202 are three page items whose descriptions name their extensions: .jspx; .jsp
     * or .jspx; and .jspf.
     */
    public static final int JSP_DOCUMENT_ITEM_NAME = 197;
    public static final int JSP_DOCUMENT_ITEM_DESC = 198;
    public static final int JSP_PAGE_ITEM_NAME = 199;
    public static final int JSP_PAGE_ITEM_DESC = 200;
    public static final int JSP_FRAGMENT_PAGE_ITEM_NAME = 201;
    public static final int JSP_FRAGMENT_PAGE_ITEM_DESC = 202;
    /**
     * Slots 203 and 205 are two names whose descriptions at 204 and 206 open with the same wizard
     * sentence. The description at 206 adds what the descriptor file holds.
     */
    public static final int JSP_TAGLIB_ITEM_NAME = 203;
    public static final int JSP_TAGLIB_ITEM_DESC = 204;
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_NAME = 205;
    public static final int JSP_TAGLIB_ITEM_DESCRIPTOR_DESC = 206;
    public static final int SERVLET_ITEM_NAME = 207;
    public static final int SERVLET_ITEM_DESC = 208;
    public static final int SERVLET_FILTER_ITEM_NAME = 209;
    /**
     * Slot 210's enable condition names a specific web application version, unlike every other
     * selection paragraph in this group.
     */
    public static final int SERVLET_FILTER_ITEM_DESC = 210;
    public static final int SERVLET_LISTENER_ITEM_NAME = 211;
    public static final int SERVLET_LISTENER_ITEM_DESC = 212;
    /**
     * Slots 213 to 218 describe three items built around one configuration file, and their
     * descriptions name struts-config.xml as literal text.
     */
    public static final int STRUTS_ACTION_ITEM_NAME = 213;
    public static final int STRUTS_ACTION_ITEM_DESC = 214;
    public static final int STRUTS_ACTIONFORM_ITEM_NAME = 215;
    public static final int STRUTS_ACTIONFORM_ITEM_DESC = 216;
    public static final int STRUTS_STARTER_APPLICATION_ITEM_NAME = 217;
    public static final int STRUTS_STARTER_APPLICATION_ITEM_DESC = 218;
    /**
     * Slots 219 to 222 are the two build-file items. The text at 219 names the file build.xml, and
     * the description at 222 mentions the javac task.
     */
    public static final int ANT_ITEM_NAME = 219;
    public static final int ANT_ITEM_DESC = 220;
    public static final int ANT_GENERATE_ITEM_NAME = 221;
    public static final int ANT_GENERATE_ITEM_DESC = 222;
    /**
     * Slot 223 puts the file name faces-config.xml in parentheses after the French label. The
     * descriptor items do the reverse and lead with the file name.
     */
    public static final int FACES_CONFIG_ITEM_NAME = 223;
    public static final int FACES_CONFIG_ITEM_DESC = 224;
    /**
     * Slot 225 is a header pair, 225/226, with no version note. The descriptor groups it
     * introduces start at 227.
     */
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_NAME = 225;
    public static final int WEBLOGIC_DESCRIPTORS_ITEM_DESC = 226;
    /**
     * Slots 227 to 262 come in twelve triplets of name, description and one version note: (262 -
     * 227 + 1) / 3 = 12. Each name sits at 227 + 3k for k from 0 to 11, so 260 is the last name.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 227;
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 228;
    /**
     * Slot 229 is the first of the twelve version notes in this run, and all twelve name the same
     * release, 10.3.
     */
    public static final int EJB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 229;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 230;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 231;
    public static final int WEB_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 232;
    /**
     * Slot 233's description at 234 says other file names are allowed if they end in -jdbc.xml.
     * Slot 237 says the same for names ending in -jms.xml.
     */
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 233;
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 234;
    public static final int JDBC_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 235;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 236;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 237;
    public static final int JMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 238;
    /**
     * Slot 239 uses a bare file name as its display text, as slot 242 does. The other names in
     * this run add a gloss in parentheses after the file name.
     */
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 239;
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 240;
    public static final int WEBSERVICES_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 241;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 242;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 243;
    public static final int RA_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 244;
    /**
     * Slot 245's description at 246 follows the one at slot 100 sentence for sentence, apart from
     * the platform it names. A change of terms in one should be checked against the other.
     */
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 245;
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 246;
    public static final int APPLICATION_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 247;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 248;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 249;
    public static final int APPLICATION_CLIENT_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 250;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 251;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 252;
    public static final int PERSISTENCE_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 253;
    /**
     * Slot 254 has the longest display name in the run, but it is still a single literal with no
     * arguments.
     */
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 254;
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 255;
    public static final int CMP_RDBMS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 256;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 257;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 258;
    public static final int DIAGNOSTICS_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 259;
    /**
     * Slot 260 is the last name of the triplet run, k = 11 in 227 + 3k. Its version note at 262 is
     * followed directly by the final pair.
     */
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_NAME = 260;
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_ITEM_DESC = 261;
    public static final int PLAN_DESCRIPTOR_FOR_WEBLOGIC_VER_10_3 = 262;
    /**
     * Slot 263 and its description at 264 form the last pair, so 264 is the highest index and the
     * array must end with the string for 264. A new entry would take 265 and go at the end of the
     * array. Inserting one earlier would shift every later constant.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_NAME = 263;
    /**
     * Every constant here is a static final int initialized with a literal, so the language treats
     * it as a constant expression and copies its value into each class that uses it. Renumbering a
     * constant means rebuilding those classes as well.
     */
    public static final int LIBRARY_ARCHIVE_PROFILE_ITEM_DESC = 264;

    /**
     * The only method. It returns the static table instead of building a new one, so each call
     * costs only a field read. The array is assigned during class initialization, and the shown
     * code never calls this method before that assignment.
     */
    @Override
    protected Object[] getContents() {
        // Returns the array itself, not a copy. All instances share this one static array, so a
        // caller that wrote into it would change the text for every later lookup.
        return contents;
    }

    // Entries are looked up by position; the indices are the constants above.
    private static final Object[] contents =
    {
        "Erreur",
        "Impossible d'ouvrir l'\u00e9l\u00e9ment s\u00e9lectionn\u00e9. Effectuez une autre s\u00e9lection.",
        "Impossible d''ouvrir la galerie sur l''URL : {0}",
        "En phase d'abandon",
        "D",
        "",
        "Nouvelle galerie",
        "&Cat\u00e9gories :",
        "Rechercher",
        "Afficher toutes les &descriptions",
        "&El\u00e9ments :",
        "&Description :",
        "Nouvelle galerie d'objets",
        "&Filtrer par :",
        "Toutes les technologies",
        "Technologies de projet en cours",
        "Cette liste est filtr\u00e9e selon les <a href=\"http:show-tech-scope-project-properties\">technologies s\u00e9lectionn\u00e9es</a> du projet en cours.",
        "El\u00e9ments disponibles",
        "Tous les \u00e9l\u00e9ments",
        "Aucun \u00e9l\u00e9ment correspondant trouv\u00e9.",
        "R\u00e9essayez dans Toutes les technologies",
        "Impossible de cr\u00e9er l''\u00e9l\u00e9ment ''{0}'' \u00e0 partir de la classe {1}.",
        "Cr\u00e9e un \u00e9l\u00e9ment {0}.",
        "Application",
        "Ouvre la bo\u00eete de dialogue de cr\u00e9ation d'application qui vous permet de cr\u00e9er une application de mod\u00e8le en s\u00e9lectionnant un mod\u00e8le d'application pr\u00e9d\u00e9fini ou personnalis\u00e9.\n\nCette option est toujours activ\u00e9e.",
        "Projet vide",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un projet, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom de fichier (.jpr) du nouveau projet vide. Utilisez des projets pour organiser les fichiers.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Application",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une application, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom de fichier (.jws) d'une nouvelle application. Utilisez des applications pour organiser les projets.\n\nCette option est toujours activ\u00e9e.",
        "Fichier",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom du nouveau fichier vide.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Classe Java",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une classe Java, qui vous permet de d\u00e9finir les attributs de base d'une nouvelle classe.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Interface Java",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une interface Java, qui vous permet d'affecter un nom et un package \u00e0 l'interface.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Projet Web",
        "Lance l'assistant Cr\u00e9er un projet Web, qui vous permet de cr\u00e9er un projet contenant la structure de r\u00e9pertoire d'un module Web Java EE.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "D\u00e9bogage et analyse de performances \u00e0 distance de projet",
        "Lance l'assistant Cr\u00e9er un d\u00e9bogage et une analyse de performances \u00e0 distance de projet, qui vous guide tout au long de la cr\u00e9ation d'un projet pour le d\u00e9bogage et l'analyse de performances \u00e0 distance.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Projet d'application Java",
        "Lance l'assistant Cr\u00e9er un projet d'application Java, qui vous permet de d\u00e9finir les attributs de projet n\u00e9cessaires \u00e0 la cr\u00e9ation d'une application. Lorsque vous quittez l'assistant, la bo\u00eete de dialogue Cr\u00e9er une application appara\u00eet.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Projet \u00e0 partir d'un fichier WAR",
        "Lance l'assistant Cr\u00e9er un projet \u00e0 partir d'un fichier WAR, qui vous permet de localiser un fichier d'archive de module Web (WAR) pour importer les fichiers source existants et les attributs de projet enti\u00e8rement d\u00e9finis pour le nouveau projet.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Application \u00e0 partir d'un fichier EAR",
        "Lance l'assistant Cr\u00e9er une application \u00e0 partir d'un fichier EAR, qui vous permet de localiser un fichier d'archive d'application d'entreprise (EAR) pour importer les fichiers source existants et les attributs de projet enti\u00e8rement d\u00e9finis pour le nouveau projet.\n\nCette option est toujours activ\u00e9e.",
        "Projet \u00e0 partir d'une source existante",
        "Lance l'assistant Cr\u00e9er un projet \u00e0 partir d'une source existante, qui vous permet d'importer les fichiers source et les attributs de projet enti\u00e8rement d\u00e9finis pour le nouveau projet.\n\nPour activer cette option, s\u00e9lectionnez une application, un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Connexion \u00e0 la base de donn\u00e9es",
        "Lance l'assistant Cr\u00e9er une connexion \u00e0 la base de donn\u00e9es, qui vous permet de cr\u00e9er une connexion \u00e0 une base de donn\u00e9es. Les connexions de base de donn\u00e9es permettent de parcourir la base de donn\u00e9es, d'y acc\u00e9der \u00e0 partir d'autres assistants et de d\u00e9ployer le code de base de donn\u00e9es.\n\nCette option est toujours activ\u00e9e.",
        "Descripteur de d\u00e9ploiement Java EE",
        "Lance l'assistant Cr\u00e9er un descripteur de d\u00e9ploiement Java EE, qui vous permet de s\u00e9lectionner le type et la version sp\u00e9cifiques de descripteur Java EE que vous souhaitez cr\u00e9er.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Descripteur de d\u00e9ploiement Java SE",
        "Lance l'assistant Cr\u00e9er un descripteur de d\u00e9ploiement Java SE, qui vous permet de s\u00e9lectionner le type et la version de descripteur Java SE sp\u00e9cifiques que vous souhaitez cr\u00e9er.",
        "Descripteur de d\u00e9ploiement JBoss",
        "Lance l'assistant Cr\u00e9er un descripteur de d\u00e9ploiement JBoss, qui vous permet de s\u00e9lectionner le type et la version de descripteur JBoss sp\u00e9cifiques que vous souhaitez cr\u00e9er.",
        "Descripteur de d\u00e9ploiement Oracle",
        "Lance l'assistant Cr\u00e9er un descripteur de d\u00e9ploiement Oracle, qui vous permet de s\u00e9lectionner le type et la version sp\u00e9cifiques de descripteur Oracle que vous souhaitez cr\u00e9er.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "application-client.xml (descripteur de d\u00e9ploiement de client d'application)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement de client d'application Java EE application-client.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement application-client.xml.",
        "La version 1.4 du descripteur de client d'application J2EE standard est compatible avec J2EE 1.4",
        "La version 5.0 du descripteur de client d'application Java EE standard est compatible avec Java EE 5.0 ou une version sup\u00e9rieure",
        "application.xml (descripteur de d\u00e9ploiement d'application Java EE)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'application Java EE application.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier application.xml contient, par exemple, la liste des emplacements de r\u00e9pertoire pour toutes les biblioth\u00e8ques utilis\u00e9es par les applications d\u00e9ploy\u00e9es dans tous les modules Java EE et toutes les biblioth\u00e8ques de balises. Il contient \u00e9galement le chemin des divers fichiers de serveur d'applications.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement application.xml.",
        "La version 1.4 du descripteur d'application J2EE standard est compatible avec J2EE 1.4",
        "La version 5.0 du descripteur d'application Java EE standard est compatible avec Java EE 5.0 ou une version sup\u00e9rieure",
        "ejb-jar.xml (descripteur de d\u00e9ploiement EJB)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'archive EJB Java EE standard ejb-jar.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement ejb-jar.xml.",
        "La version 2.1 du descripteur d'archive EJB est compatible avec EJB 2.1 et J2EE 1.4 ou une version sup\u00e9rieure",
        "La version 3.0 du descripteur d'archive EJB est compatible avec EJB 3.0 et Java EE 5.0 ou une version sup\u00e9rieure",
        "persistence.xml (descripteur de d\u00e9ploiement de persistance EJB)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'archive EJB Java EE standard persistence.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement persistence.xml.",
        "La version 1.0 du descripteur d'archive de persistance EJB est compatible avec EJB 3.0 et Java EE 5.0 ou une version sup\u00e9rieure",
        "orm.xml (descripteur de d\u00e9ploiement ORM de persistance EJB)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'archive EJB Java EE standard orm.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement orm.xml.",
        "La version 1.0 du descripteur de mapping relationnel-objet EJB est compatible avec EJB 3.0 et Java EE 5.0 ou une version sup\u00e9rieure",
        "ra.xml (descripteur de d\u00e9ploiement d'adaptateur de ressource Java EE)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'adaptateur de ressource Java EE ra.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement ra.xml.",
        "La version 1.5 du descripteur d'adaptateur de ressource Java EE standard est compatible avec J2EE 1.4 ou une version sup\u00e9rieure",
        "web.xml (descripteur de d\u00e9ploiement Web)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'application Web Java EE standard web.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement web.xml.",
        "La version 2.4 du descripteur d'application Web Java EE standard est compatible avec J2EE 1.4 ou une version sup\u00e9rieure",
        "La version 2.5 du descripteur d'application Web Java EE standard est compatible avec Java EE 5.0 ou une version sup\u00e9rieure",
        "data-sources.xml (descripteur de sources de donn\u00e9es pour Oracle)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement de sources de donn\u00e9es Oracle data-sources.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier r\u00e9pertorie toutes les connexions de base de donn\u00e9es JDBC d\u00e9finies. Les sources de donn\u00e9es permettent d'extraire les connexions JDBC et d'y acc\u00e9der dans les serveurs de base de donn\u00e9es.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement data-sources.xml.",
        "La version 1.0 du descripteur de sources de donn\u00e9es Oracle est compatible avec WebLogic 10.3 ou une version inf\u00e9rieure",
        "La version 10.1 du descripteur de sources de donn\u00e9es Oracle est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "data-sources.xml (descripteur de sources de donn\u00e9es pour WebLogic 10.3+)",
        "Cr\u00e9e un fichier data-sources.xml Oracle (version 10.1) qui r\u00e9pertorie toutes les connexions de base de donn\u00e9es JDBC d\u00e9finies. Les sources de donn\u00e9es permettent l'extraction des connexions JDBC et leur acc\u00e8s dans les serveurs de base de donn\u00e9es. Lorsque vous d\u00e9ployez un fichier WAR ou EJB vers WebLogic, le fichier data-sources.xml le plus r\u00e9cent est packag\u00e9 et d\u00e9ploy\u00e9 automatiquement avec le fichier EAR.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application. Un projet ne peut contenir qu'un descripteur de d\u00e9ploiement data-sources.xml.",
        "jazn-data.xml",
        "Cr\u00e9e le fichier de configuration d'Oracle JAAS Provider XML jazn-data.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier contient des informations sur les utilisateurs, les r\u00f4les et les strat\u00e9gies pour JAAS Provider XML. Lorsque vous ex\u00e9cutez l'application et que le descripteur d'environnement XML est activ\u00e9, WebLogic JAAS Provider acc\u00e8de au module d'authentification appropri\u00e9 via les param\u00e8tres java.security ou web.xml pour comparer les informations d'identit\u00e9 utilisateur (principal) et d'identification et de connexion que vous fournissez avec celles qui sont d\u00e9finies dans le fichier jazn-data.xml.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de configuration jazn-data.xml.",
        "La version 1.0 du descripteur de r\u00f4les de s\u00e9curit\u00e9 Oracle est compatible avec WebLogic 10.3",
        "La version 10.0 du descripteur de r\u00f4les de s\u00e9curit\u00e9 Oracle est compatible avec WebLogic 10.3",
        "La version 11.0 du descripteur de r\u00f4les de s\u00e9curit\u00e9 Oracle est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "jps-config.xml",
        "Cr\u00e9e le descripteur de d\u00e9ploiement Oracle pour la configuration des param\u00e8tres de s\u00e9curit\u00e9 de la plate-forme Java dans le serveur WebLogic.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de configuration jps-config.xml.",
        "La version 11.0 du descripteur jps-config est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "mbeans.xml",
        "Cr\u00e9e le descripteur de d\u00e9ploiement Oracle pour la configuration des MBeans d'application dans le serveur WebLogic.\n\nLe nom de fichier par d\u00e9faut est mbeans.xml ; vous pouvez cependant cr\u00e9er des fichiers de descripteur de ce type avec d'autres noms de fichier.",
        "La version 11.0 du descripteur de MBeans est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "orion-application.xml (descripteur de d\u00e9ploiement d'application Java EE pour Oracle)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme et \u00e0 l'application Oracle orion-application.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier d\u00e9finit en g\u00e9n\u00e9ral les configurations propres \u00e0 Oracle, telles que les correspondances de r\u00f4le de s\u00e9curit\u00e9, les d\u00e9finitions de source de donn\u00e9es, l'acc\u00e8s \u00e0 l'espace de noms JNDI et les remplacements de biblioth\u00e8que partag\u00e9e. Il peut \u00e9galement \u00eatre utilis\u00e9 pour indiquer des modules suppl\u00e9mentaires, autres que ceux indiqu\u00e9s dans le descripteur application.xml Java EE.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement orion-application.xml.",
        "orion-application-client.xml (descripteur de d\u00e9ploiement de client d'application pour Oracle)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement de client d'application propre \u00e0 la plate-forme Oracle orion-application-client.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier d\u00e9finit les donn\u00e9es de d\u00e9ploiement d'Oracle, y compris les correspondances JNDI avec une interface Home EJB ou des ressources externes, telles qu'une source de donn\u00e9es, une file d'attente JMS ou une session de messagerie.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement orion-application-client.xml.",
        "orion-web.xml (descripteur de d\u00e9ploiement Web pour Oracle)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'application Web propre \u00e0 la plate-forme Oracle orion-web.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier \u00e9tend le descripteur Java EE standard avec des donn\u00e9es de configuration propres \u00e0 Oracle de niveau application, telles que l'activation de fonctionnalit\u00e9s Oracle comme le mode d\u00e9veloppeur ou le rechargement automatique des JSP.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement orion-web.xml.",
        "orion-ejb-jar.xml (descripteur de d\u00e9ploiement EJB pour Oracle)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement d'archive EJB propre \u00e0 la plate-forme Oracle orion-ejb-jar.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier d\u00e9finit les donn\u00e9es de configuration propres \u00e0 Oracle pour tous les EJB dans une archive, y compris les param\u00e8tres de pool EJB, de temporisation et de nouvelle tentative, les correspondances JNDI et les sp\u00e9cifications de m\u00e9thode de recherche.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement orion-ejb-jar.xml.",
        "jboss.xml (descripteur de d\u00e9ploiement EJB pour JBoss)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement JBoss jboss.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application. Un projet ne peut contenir qu'un descripteur de d\u00e9ploiement jboss.xml.",
        "Fichiers de d\u00e9marrage Java Web (JNLP)",
        "Lance l'assistant Cr\u00e9er une application de d\u00e9marrage Java Web, qui vous permet d'indiquer le mode de lancement des applications g\u00e9r\u00e9es sur le serveur Web, mais t\u00e9l\u00e9charg\u00e9es et ex\u00e9cut\u00e9es sur le bureau. Cet assistant suppose que vous avez d\u00e9j\u00e0 cr\u00e9\u00e9 un fichier (JAR) que vous allez d\u00e9ployer. \n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Document XML",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier XML, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom du nouveau fichier XML qui inclut uniquement la ligne du haut <?xml version=\"1.0\"?>.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Sch\u00e9ma XML",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un sch\u00e9ma XML, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom du nouveau sch\u00e9ma XML (.xsd).\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Feuille de style XSL",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier XSL, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom du nouveau fichier de feuille de style XSL (.xsl).\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier JAR client",
        "Cr\u00e9e un profil pour le d\u00e9ploiement du fichier JAR de client Java EE standard.",
        "Fichier RAR",
        "Cr\u00e9e un profil pour le d\u00e9ploiement du fichier RAR de connecteur Java EE standard.",
        "Fichier EAR",
        "Cr\u00e9e un profil pour le d\u00e9ploiement du fichier EAR Java EE vers un serveur d'applications. Le fichier EAR contient les fichiers assembl\u00e9s WAR, JAR EJB de l'application et les fichiers JAR client.",
        "Fichier JAR EJB",
        "Cr\u00e9e un profil pour le d\u00e9ploiement du module EJB Java EE (JAR EJB) vers un serveur d'applications. Le fichier JAR EJB contient les composants EJB et les descripteurs de d\u00e9ploiement correspondants.",
        "Fichier JAR",
        "Cr\u00e9e un profil pour le d\u00e9ploiement d'une archive simple vers le syst\u00e8me de fichiers. Le fichier JAR contient un fichier JAR ou ZIP.",
        "Proc\u00e9dures stock\u00e9es Loadjava et Java",
        "Ouvre une bo\u00eete de dialogue qui vous permet de cr\u00e9er un profil pour le d\u00e9ploiement des proc\u00e9dures stock\u00e9es Loadjava et Java vers la base de donn\u00e9es Oracle.\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Fichier JAR Taglib",
        "Cr\u00e9e un profil pour le d\u00e9ploiement des biblioth\u00e8ques de balises personnalis\u00e9es vers un fichier JAR.",
        "Fichier JAR de conteneur de client d'application",
        "Cr\u00e9e un profil pour l'ex\u00e9cution d'un client d'application dans le conteneur de client d'application.\n\nPour cr\u00e9er un profil de d\u00e9ploiement ex\u00e9cutable, vous devez d\u00e9finir la classe principale dans le panneau des options JAR et faire pointer l'URL du fournisseur se trouvant dans le panneau de propri\u00e9t\u00e9s JNDI vers une application EJB d\u00e9ploy\u00e9e sur le serveur. Exemple : ormi://localhost:23791/<ejb-application-name>",
        "Fichier WAR",
        "Cr\u00e9e un profil pour le d\u00e9ploiement du module Web Java EE (WAR) vers un serveur d'applications. Le fichier WAR contient les composants Web (JSP et servlets) et les descripteurs de d\u00e9ploiement correspondants.",
        "Fichier IDL",
        "Cr\u00e9e un fichier IDL. Celui-ci permet de d\u00e9finir l'interface et la structure des business objects.\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Entit\u00e9",
        "Lance l'assistant Cr\u00e9er une entit\u00e9, qui vous permet de cr\u00e9er une entit\u00e9 JPA (Java Persistence API)/EJB 3.0. Pour faire l'ing\u00e9nierie inverse des entit\u00e9s JPA \u00e0 partir des tables de base de donn\u00e9es, utilisez l'assistant Cr\u00e9er des entit\u00e9s \u00e0 partir de tables.\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Entit\u00e9s \u00e0 partir de tables",
        "Lance l'assistant Cr\u00e9er des entit\u00e9s \u00e0 partir de tables, qui vous permet de cr\u00e9er des entit\u00e9s JPA (Java Persistence API)/EJB 3.0 \u00e0 partir de tables de base de donn\u00e9es existantes.\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Bean orient\u00e9 message",
        "Lance l'assistant Cr\u00e9er un bean orient\u00e9 message, qui vous permet de cr\u00e9er un bean orient\u00e9 message.\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Bean Session",
        "Lance l'assistant Cr\u00e9er un bean Session, qui vous permet de cr\u00e9er un bean Session avec conservation de statut (stateful) ou sans conservation de statut (stateless).\n\nPour activer cette option, s\u00e9lectionnez un projet dans le Navigateur d'application.",
        "Applet",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un applet, qui vous permet d'ajouter un fichier d'applet (.java) squelette au projet.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Page HTML d'applet",
        "Lance l'assistant Cr\u00e9er un fichier HTML d'applet, qui vous permet de cr\u00e9er un fichier HTML (.html) servant de conteneur pour l'applet.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Application Java",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une application Java, qui vous permet de cr\u00e9er une classe d'application ex\u00e9cutable et \u00e9ventuellement un cadre que vous pouvez mettre en page avec des contr\u00f4les d'interface graphique. Les nouveaux fichiers sont ouverts pour modification dans l'\u00e9diteur de source Java.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Bo\u00eete de dialogue",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une bo\u00eete de dialogue, qui vous permet de nommer un fichier source JDialog. Le nouveau fichier est ouvert pour modification dans l'\u00e9diteur visuel Java.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Cadre",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un cadre, qui vous permet de nommer un fichier source JFrame. Le nouveau fichier est ouvert pour modification dans l'\u00e9diteur visuel Java.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Panneau",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un panneau, qui vous permet de nommer un fichier source JPanel. Le nouveau fichier est ouvert pour modification dans l'\u00e9diteur visuel Java.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Bean",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un bean, qui vous permet d'attribuer un nom et un package au bean et de d\u00e9finir la classe qu'il \u00e9tend.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "BeanInfo",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un \u00e9l\u00e9ment BeanInfo, qui vous permet de cr\u00e9er un \u00e9l\u00e9ment BeanInfo pour un bean associ\u00e9. Les classes de BeanInfo assument l'introspection qu'un IDE effectue automatiquement pour la publication des propri\u00e9t\u00e9s de bean aux utilisateurs de votre bean.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Outil de personnalisation",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un outil de personnalisation, qui vous permet de d\u00e9finir un outil de personnalisation pour un bean associ\u00e9. Les outils de personnalisation permettent aux concepteurs de composant de modifier plus facilement les propri\u00e9t\u00e9s de bean complexe.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Ensemble d'\u00e9v\u00e9nements",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un ensemble d'\u00e9v\u00e9nements, qui vous permet d'assembler les \u00e9v\u00e9nements pour un nouvel ensemble d'\u00e9v\u00e9nements. Les ensembles d'\u00e9v\u00e9nements personnalis\u00e9s sont utiles lorsque les beans doivent activer des \u00e9v\u00e9nements non pris en charge par les ensembles d'\u00e9v\u00e9nements AWT et JFC.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Editeur de propri\u00e9t\u00e9s",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un \u00e9diteur de propri\u00e9t\u00e9s, qui vous permet de d\u00e9finir un \u00e9diteur de propri\u00e9t\u00e9s. Les \u00e9diteurs de propri\u00e9t\u00e9s sont utiles pour fournir aux concepteurs de composant une proc\u00e9dure standard pour la mise \u00e0 jour et l'affichage des valeurs de propri\u00e9t\u00e9s d'un type de propri\u00e9t\u00e9 sp\u00e9cifique. Pour les beans complexes, proposez de pr\u00e9f\u00e9rence un outil de personnalisation.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier SQL",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier SQL, qui vous permet de nommer un fichier SQL (.sql). Le nouveau fichier est ouvert pour modification.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Classe SQLJ",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une classe SQLJ, qui vous permet de d\u00e9finir un fichier de classe SQLJ (.sqlj) squelette. Le nouveau fichier est ouvert pour modification.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Sous-programme PL/SQL",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un sous-programme PL/SQL, qui vous permet de cr\u00e9er un objet de base de donn\u00e9es PL/SQL dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es et ouvert pour modification.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet d'une connexion de base de donn\u00e9es JDBC dans le Navigateur de connexion.",
        "S\u00e9quence",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une s\u00e9quence, qui vous permet de cr\u00e9er un objet de s\u00e9quence dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet d'une connexion de base de donn\u00e9es JDBC dans le Navigateur de connexion.",
        "Synonyme",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un synonyme, qui vous permet de cr\u00e9er un objet de synonyme dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet d'une connexion de base de donn\u00e9es JDBC dans le Navigateur de connexion.",
        "Index",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un index, qui vous permet de cr\u00e9er un objet d'index dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet dans le Navigateur de connexion.",
        "Table",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une table, qui vous permet de cr\u00e9er un objet de table dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet dans le Navigateur de connexion.",
        "Vue",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une vue, qui vous permet de cr\u00e9er un objet de vue dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet dans le Navigateur de connexion.",
        "D\u00e9clencheur",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un d\u00e9clencheur, qui vous permet de cr\u00e9er un d\u00e9clencheur PL/SQL dans le sch\u00e9ma en cours. Le nouveau d\u00e9clencheur sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet dans le Navigateur de connexion.",
        "Vue mat\u00e9rialis\u00e9e",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er une vue mat\u00e9rialis\u00e9e, qui vous permet de cr\u00e9er une vue mat\u00e9rialis\u00e9e dans le sch\u00e9ma en cours. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet d'une connexion de base de donn\u00e9es Oracle dans le Navigateur de connexion.",
        "Lien de base de donn\u00e9es",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un lien de base de donn\u00e9es, qui vous permet de cr\u00e9er un lien de base de donn\u00e9es dans le sch\u00e9ma en cours. Le nouvel objet est ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un dossier de sch\u00e9ma ou un objet d'une connexion de base de donn\u00e9es Oracle dans le Navigateur de connexion.",
        "Utilisateur",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un utilisateur de base de donn\u00e9es, qui vous permet de cr\u00e9er un utilisateur pour une connexion. Le nouvel objet sera ajout\u00e9 \u00e0 la base de donn\u00e9es.\n\nPour activer cette option, s\u00e9lectionnez un sch\u00e9ma dans le Navigateur de connexion. Vous devez disposer des privil\u00e8ges administrateur pour le sch\u00e9ma.",
        "Page HTML",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un fichier HTML, qui vous permet de cr\u00e9er un fichier HTML (.html) squelette.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier CSS",
        "Lance la bo\u00eete de dialogue Cr\u00e9er une feuille de style CSS, qui permet de d\u00e9finir le r\u00e9pertoire et le nom du nouveau fichier CSS (.css) squelette.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier JavaScript",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un fichier JavaScript File, qui vous permet de d\u00e9finir le r\u00e9pertoire et le nom du fichier JavaScript (.js) vide.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Document JSP",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un document JSP, qui vous permet d'indiquer les informations requises pour cr\u00e9er un fichier de document JSP (.jspx) squelette.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Page JSP",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un fichier JSP, qui vous permet de cr\u00e9er un fichier JSP (.jsp ou .jspx) squelette.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Segment JSP",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un segment JSP, qui vous permet de cr\u00e9er un fichier de segment JSP (.jspf) squelette.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Biblioth\u00e8ques de balises JSP",
        "Lance l'assistant Cr\u00e9er une biblioth\u00e8que de balises JSP, qui vous permet de cr\u00e9er un fichier de descripteur de biblioth\u00e8que de balises JSP (.tld) personnalis\u00e9.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "taglib.tld (descripteur de biblioth\u00e8que de balises JSP)",
        "Lance l'assistant Cr\u00e9er une biblioth\u00e8que de balises JSP, qui vous permet de d\u00e9finir une biblioth\u00e8que de balises JSP dans le fichier de descripteur de biblioth\u00e8que (TLD), de balises taglib.tld. Le fichier TLD contient des informations sur la biblioth\u00e8que de balises en tant que tel et sur chaque balise qui y figure.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Servlet HTTP",
        "Lance l'assistant Cr\u00e9er un servlet HTTP, qui vous permet d'ajouter un fichier (.java) de servlet HTTP personnalis\u00e9 au projet.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Filtre de servlet",
        "Lance l'assistant Cr\u00e9er un filtre de servlet, qui vous permet d'ajouter un nouveau filtre de servlet au projet actif.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet webapp 2.3 dans le Navigateur d'application.",
        "Processus d'\u00e9coute de servlet",
        "Lance l'assistant Cr\u00e9er un processus d'\u00e9coute de servlet, qui vous permet d'ajouter un nouveau processus d'\u00e9coute de servlet au projet actif.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Action",
        "Ouvre une bo\u00eete de dialogue qui vous permet de cr\u00e9er une classe Java que l'application Web peut mettre en correspondance avec une action Struts dans le fichier struts-config.xml. La classe d'action d\u00e9termine le mode de traitement des donn\u00e9es de bean d'application Forms et peut d\u00e9clencher un \u00e9v\u00e9nement sur le mod\u00e8le d'application Web.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "ActionForm",
        "Ouvre une bo\u00eete de dialogue qui vous permet de cr\u00e9er une classe JavaBean que l'application Web met en correspondance avec une action Struts dans le fichier struts-config.xml. Le bean d'application Forms permet \u00e0 l'application Struts d'assurer la persistance des donn\u00e9es que doit utiliser le mod\u00e8le d'application. Une m\u00e9thode validate() sur le bean d'application Forms garantit que toutes les valeurs obligatoires sont pr\u00e9sentes et valides avant la pr\u00e9sentation des donn\u00e9es \u00e0 la classe d'action mise en correspondance pour le traitement.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Configurer un projet pour utiliser la structure Struts",
        "Ouvre une bo\u00eete de dialogue qui vous permet d'ajouter un support Struts \u00e0 un projet JSP avant de cr\u00e9er des pages JSP utilisant la structure struts. Les fichiers ajout\u00e9s comprennent ApplicationResources.properties, struts-config.xml et web.xml.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier build.xml vide",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier de build Ant, qui vous permet d'entrer ou de rechercher l'emplacement du r\u00e9pertoire de fichiers pour le nouveau fichier de build Ant (build.xml) que vous \u00eates sur le point de cr\u00e9er.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Fichier de build \u00e0 partir d'un projet",
        "Ouvre la bo\u00eete de dialogue Cr\u00e9er un fichier de build \u00e0 partir d'un projet, qui vous permet d'indiquer un nom de r\u00e9pertoire, un nom de fichier et si le compilateur Oracle Java doit \u00eatre ex\u00e9cut\u00e9 pour la t\u00e2che javac \u00e0 partir du fichier de build Ant au lieu d'ex\u00e9cuter le compilateur Ant.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Configuration et flux de pages JSF (faces-config.xml)",
        "Lance la bo\u00eete de dialogue Cr\u00e9er un fichier de configuration JSF, qui vous permet de d\u00e9finir un r\u00e9pertoire et un nom de fichier pour un nouveau fichier de configuration JSF.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "Descripteur de d\u00e9ploiement WebLogic",
        "Lance l'assistant Cr\u00e9er un descripteur de d\u00e9ploiement WebLogic, qui vous permet de s\u00e9lectionner le type et la version sp\u00e9cifiques de descripteur WebLogic que vous souhaitez cr\u00e9er.\n\nPour activer cette option, s\u00e9lectionnez un projet ou un fichier d'un projet dans le Navigateur d'application.",
        "weblogic-ejb-jar.xml (descripteur de d\u00e9ploiement EJB pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme WebLogic Oracle weblogic-ejb-jar.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application. Un projet ne peut contenir qu'un descripteur de d\u00e9ploiement weblogic-ejb-jar.xml.",
        "La version 10.3 du descripteur EJB propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic.xml (descripteur de d\u00e9ploiement Web pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme WebLogic Oracle weblogic.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nPour activer cette option, vous devez s\u00e9lectionner un projet ou un fichier d'un projet dans le Navigateur d'application. Un projet ne peut contenir qu'un descripteur de d\u00e9ploiement weblogic.xml.",
        "La version 10.3 du descripteur d'application Web propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-jdbc.xml (descripteur de d\u00e9ploiement JDBC pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme WebLogic Oracle pour la configuration des pilotes JDBC dans le serveur WebLogic, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nLe nom de fichier par d\u00e9faut est weblogic-jdbc.xml ; vous pouvez cependant cr\u00e9er des fichiers de descripteur de ce type avec d'autres noms de fichier se terminant par -jdbc.xml.",
        "La version 10.3 du descripteur JDBC propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-jms.xml (descripteur de d\u00e9ploiement JMS pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme WebLogic Oracle pour la configuration des pilotes JMS dans le serveur WebLogic, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nLe nom de fichier par d\u00e9faut est weblogic-jms.xml ; vous pouvez cependant cr\u00e9er des fichiers de descripteur de ce type avec d'autres noms de fichier se terminant par -jms.xml.",
        "La version 10.3 du descripteur JMS propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-webservices.xml",
        "Cr\u00e9e le fichier de configuration de strat\u00e9gie des services Web du serveur WebLogic weblogic-webservices.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier indique les propri\u00e9t\u00e9s qu'utilise le conteneur des services Web WebLogic, telles que l'exposition du fichier WSDL. Il d\u00e9finit \u00e9galement les adresses et les donn\u00e9es propres aux EJB impl\u00e9ment\u00e9s comme services Web.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de configuration weblogic-webservices.xml.",
        "La version 10.3 du descripteur de strat\u00e9gie des services Web du serveur WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-ra.xml",
        "Cr\u00e9e le fichier de descripteur de d\u00e9ploiement d'adaptateur de ressource propre \u00e0 la plate-forme WebLogic weblogic-ra.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier contient des informations de connexion EIS, telles qu'indiqu\u00e9es dans le descripteur de d\u00e9ploiement de l'adaptateur de ressource (ra.xml), le nom JNDI \u00e0 utiliser, les param\u00e8tres de pool de connexions et les correspondances d'identit\u00e9 utilisateur (principal) de ressource.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement weblogic-ra.xml.",
        "La version 10.3 du descripteur d'adaptateur de ressource propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-application.xml (descripteur de d\u00e9ploiement d'application pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme et \u00e0 l'application WebLogic weblogic-application.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier d\u00e9finit en g\u00e9n\u00e9ral les configurations propres \u00e0 WebLogic, telles que les correspondances de r\u00f4le de s\u00e9curit\u00e9, les d\u00e9finitions de source de donn\u00e9es, l'acc\u00e8s \u00e0 l'espace de noms JNDI et les remplacements de biblioth\u00e8que partag\u00e9e. Il peut \u00e9galement \u00eatre utilis\u00e9 pour indiquer des modules suppl\u00e9mentaires, autres que ceux indiqu\u00e9s dans le descripteur application.xml Java EE.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement weblogic-application.xml.",
        "La version 10.3 du descripteur d'application propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-appclient.xml (descripteur de d\u00e9ploiement de client d'application pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement de client d'application propre \u00e0 la plate-forme WebLogic weblogic-appclient.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement. Le fichier indique les donn\u00e9es de d\u00e9ploiement de WebLogic, y compris les correspondances JNDI avec une interface Home EJB ou des ressources externes, telles qu'une source de donn\u00e9es, une file d'attente JMS ou une session de messagerie.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement weblogic-appclient.xml.",
        "La version 10.3 du descripteur de client d'application propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "persistence-configuration.xml (descripteur de d\u00e9ploiement de configuration de persistance pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme WebLogic persistence-configuration.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement persistence-configuration.xml.",
        "La version 10.3 du descripteur de configuration de persistance propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-cmp-rdbms-jar.xml (descripteur de d\u00e9ploiement de persistance bas\u00e9e sur SGBDR pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement propre \u00e0 la plate-forme Weblogic weblogic-cmp-rdbms-jar.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement weblogic-cmp-rdbms-jar.xml.",
        "La version 10.3 du descripteur des services de persistance bas\u00e9s sur SGBDR propre \u00e0 WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "weblogic-diagnostics.xml (descripteur de d\u00e9ploiement de structure de diagnostic WebLogic pour WebLogic)",
        "Cr\u00e9e le descripteur de d\u00e9ploiement de structure de diagnostic WebLogic weblogic-diagnostics.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement weblogic-diagnostics.xml.",
        "La version 10.3 du descripteur de structure de diagnostic WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "plan.xml (descripteur de plan de d\u00e9ploiement WebLogic pour WebLogic)",
        "Cr\u00e9e le descripteur de plan de d\u00e9ploiement Weblogic plan.xml, avec les param\u00e8tres par d\u00e9faut au moment du d\u00e9ploiement.\n\nCette option est d\u00e9sactiv\u00e9e si le projet contient d\u00e9j\u00e0 un fichier de descripteur de d\u00e9ploiement plan.xml.",
        "La version 10.3 du descripteur de plan de d\u00e9ploiement WebLogic est compatible avec WebLogic 10.3 ou une version sup\u00e9rieure",
        "Ficher JAR de la biblioth\u00e8que partag\u00e9e",
        "Cr\u00e9e un profil pour le d\u00e9ploiement d'une archive simple vers le syst\u00e8me de fichiers ou en tant que biblioth\u00e8que partag\u00e9e vers un serveur distant. Le fichier JAR contient un fichier JAR ou ZIP.",
    };
}
