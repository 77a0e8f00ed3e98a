/*
 * Supplies the Korean-locale entries for the Wlmf message keys through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle selects this class by its "_ko" suffix
 * when the requested locale is Korean, calls getContents to build its key map, and sends any key
 * missing here on to the parent bundle. Each entry pairs a "Wlmf-NNNN" key with a three-element
 * String array: the message text, a line beginning "*Cause:", and an action line. Because the
 * values are arrays, callers must read them with getObject or getStringArray; getString would fail
 * with a ClassCastException.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle finds and creates bundle classes by reflection from the base name plus
 * the locale suffix. If the class is renamed or moved to another package, lookups for the Korean
 * locale quietly fall back to the parent bundle instead of failing. The class keeps no instance
 * state, so every instance serves the same static table, and ResourceBundle's own cache usually
 * returns one shared instance anyway.
 */
public class WlmfMsg_ko extends ListResourceBundle implements WlmfMsgID {

  /**
   * ListResourceBundle calls this when it first builds its lookup map, walking the rows in order
   * and putting each key and value into a HashMap. If two rows share a key, the later row replaces
   * the earlier one without any error. A null key or a null value in any row makes that load throw
   * a NullPointerException, so every row must hold a non-null String key and a non-null array. Any
   * change to the row layout must keep element 0 as the key and element 1 as the value.
   */
  public Object[][] getContents() {
      // Returns the static table itself rather than a copy, so every call sees the same rows. The
      // bundle reads it only while building its map, which means entries are effectively fixed
      // once the first lookup has happened.
      return contents;
  }

  /**
   * Each row is {key, String[] {text, cause, action}}, and code that formats a message depends on
   * this fixed order of three elements. The message texts hold index placeholders such as {0},
   * which java.text.MessageFormat fills from an argument array by position. For example,
   * formatting the Wlmf-3006 text with the arguments 1 and 3 turns "{0} - {1}" into "1 - 3". Rows
   * take different numbers of arguments: Wlmf-3012 and Wlmf-3025 use {0} through {3}, Wlmf-3015
   * uses three, and Wlmf-3026 uses none. If a caller passes fewer arguments than a row needs, the
   * unfilled placeholders stay as literal text. If it passes more, the extra arguments are
   * ignored. Key lookup is an exact, case-sensitive string match. A key that is absent here and
   * from every parent bundle makes getObject throw a MissingResourceException. The last row, keyed
   * "99999", breaks the pattern: its cause element is the bare word "Cause" with no "*Cause:"
   * prefix, so any parsing of that prefix has to allow for it.
   */
  private static final Object[][] contents = {
    { "Wlmf-3002" , 
        new String[] { 
        "QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac \uc0ac\uc6a9\uc790 {0}\uc774(\uac00) \uc774 \uc791\uc5c5 {1}\uc744(\ub97c) \uc218\ud589\ud560 \uc218 \uc788\ub294 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation."
       , "*\uc870\uce58: JAVA \ubcf4\uc548 \uc815\ucc45 \uc124\uc815\uc744 \ud655\uc778\ud558\uace0 QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac \uc0ac\uc6a9\uc790\uc5d0\uac8c \uc774 \ubcf4\uc548 \uad8c\ud55c\uc774 \uc788\uc5b4\uc57c \ud558\ub294 \uacbd\uc6b0 \ud574\ub2f9 \uad8c\ud55c\uc744 \ubd80\uc5ec\ud558\uc2ed\uc2dc\uc624. \uadf8\ub807\uc9c0 \uc54a\uc73c\uba74 \uc774\ub7ec\ud55c \uc624\ub958 \ub3d9\uc791\uc774 \ubc1c\uc0dd\ud569\ub2c8\ub2e4." }
    },
    { "Wlmf-3003" , 
        new String[] { 
        "QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8 \uad00\ub9ac) \uc11c\ube44\uc2a4 \uc0ac\uc6a9\uc790\uac00 \ud604\uc7ac \uc561\uc138\uc2a4 \uc81c\uc5b4 \ucee8\ud14d\uc2a4\ud2b8 {0}\uacfc(\uc640) \uad00\ub828\ub41c JAVA \ubcf4\uc548 \uc8fc\uccb4\ub97c \uac00\uc838\uc62c \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context."
       , "*\uc870\uce58: \ubcf4\uc548 \uc815\ucc45 \uc124\uc815\uc744 \ud655\uc778\ud558\uace0 \uc774 \uc0ac\uc6a9\uc790\uc5d0\uac8c \uad8c\ud55c\uc774 \uc788\uc5b4\uc57c \ud558\ub294 \uacbd\uc6b0 \ud574\ub2f9 \uad8c\ud55c\uc744 \ubd80\uc5ec\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3004" , 
        new String[] { 
        "\ubc84\uc804 \uac80\uc0ac\ub97c \uc2e4\ud328\ud588\uac70\ub098 \uc218\ud589\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc791\uc5c5\uc744 \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed."
       , "*\uc870\uce58: \ub0b4\ubd80 \uc624\ub958\uc785\ub2c8\ub2e4. \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3005" , 
        new String[] { 
        "\uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 .ear \ud30c\uc77c\uc774 \uc190\uc0c1\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
       , "*Cause: Quality of Service Management (QoS) .ear file was corrupt."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3006" , 
        new String[] { 
        "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ubc84\uc804\uc785\ub2c8\ub2e4. \ud074\ub77c\uc774\uc5b8\ud2b8\ub294 \ubc84\uc804 {0} - {1}\uc744(\ub97c) \uc9c0\uc6d0\ud569\ub2c8\ub2e4."
       , "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3007" , 
        new String[] { 
        "\ud544\uc694\ud55c \uc815\ucc45 \uc9d1\ud569\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
       , "*Cause: There was no policy set in persistent storage."
       , "*\uc870\uce58: \uc0c8 \uc815\ucc45 \uc9d1\ud569\uc744 \uc0dd\uc131\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3008" , 
        new String[] { 
        "\ubd80\uc801\ud569\ud55c \uc778\uc218. {0} \uc778\uc218\uac00 {1} \uac12\uc73c\ub85c \uc81c\uacf5\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
       , "*Cause: The specified value of the argument was invalid."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3009" , 
        new String[] { 
        "\uc815\ucc45 \uc9d1\ud569\uc774 \uc190\uc0c1\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
       , "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt."
       , "*\uc870\uce58: \uc0c8 \uc815\ucc45 \uc9d1\ud569\uc744 \uc0dd\uc131\ud558\uace0 QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3010" , 
        new String[] { 
        "QoS \uc601\uad6c \uc800\uc7a5 \uc601\uc5ed\uc5d0 \uc815\ucc45 \uc9d1\ud569\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage."
       , "*\uc870\uce58: \uc0c8 \uc815\ucc45 \uc9d1\ud569\uc744 \uc0dd\uc131\ud558\uace0 QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3011" , 
        new String[] { 
        "QoS\uac00 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."
       , "*Cause: Quality of Service Management (QoS) was not enabled for this operation."
       , "*\uc870\uce58: QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uace0 \uc791\uc5c5\uc744 \uc7ac\uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3012" , 
        new String[] { 
        "{0} \uad6c\uc131 \uc694\uc18c \uc0c1\ud0dc\ub97c {1}\uc5d0\uc11c {2}(\uc73c)\ub85c \uc804\ud658\ud558\ub824\uace0 \ud588\uc9c0\ub9cc, \ud604\uc7ac \uc0c1\ud0dc\uac00 {3}\uc774\uba70 \uc798\ubabb\ub41c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."
       , "*Cause: This is an internal error."
       , "*\uc870\uce58: \ucd94\uc801 \uc815\ubcf4\uc640 \ud568\uaed8 \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624. QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\uac00 \uc790\ub3d9\uc73c\ub85c \uc7ac\uc2dc\uc791\ub429\ub2c8\ub2e4." }
    },
    { "Wlmf-3013" , 
        new String[] { 
        "QoS \uad6c\ud604 \uc791\uc5c5 ID {0}\uc774(\uac00) \ub9cc\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
       , "*Cause: The Quality of Service Management (QoS) implement action ID has expired."
       , "*\uc870\uce58: \ud604\uc7ac \uad8c\uc7a5 \uc0ac\ud56d\uc744 \uad6c\ud604\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3014" , 
        new String[] { 
        "\uac00\uc815 \ubd84\uc11d\uc744 \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired."
       , "*\uc870\uce58: \ub2e4\ub978 \uac00\uc815 \ubd84\uc11d\uc744 \uc218\ud589\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3015" , 
        new String[] { 
        "{0} \uc791\uc5c5\uc774 \uc9c4\ud589 \uc911\uc774\uba70 {1}\uc5d0 \uc644\ub8cc\ub429\ub2c8\ub2e4. \ud604\uc7ac \uc2dc\uac04\uc740 {2}\uc785\ub2c8\ub2e4."
       , "*Cause: Unable to execute the action because a previous action has not completed."
       , "*\uc870\uce58: \ud604\uc7ac \uc791\uc5c5\uc774 \uc644\ub8cc\ub420 \ub54c\uae4c\uc9c0 \uae30\ub2e4\ub9ac\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3016" , 
        new String[] { 
        "\ub0b4\ubd80 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
       , "*Cause: This is an internal error."
       , "*\uc870\uce58: QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac \ub85c\uadf8 \uc815\ubcf4\uc640 \ud568\uaed8 \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624. \ud074\ub7ec\uc2a4\ud130\uc6e8\uc5b4\uac00 QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\ub97c \uc790\ub3d9\uc73c\ub85c \uc7ac\uc2dc\uc791\ud588\uc2b5\ub2c8\ub2e4." }
    },
    { "Wlmf-3017" , 
        new String[] { 
        "\uc6b4\uc601 \uccb4\uc81c\uc5d0\uc11c \uc2e4\ud328\ub97c \ubcf4\uace0\ud588\uc2b5\ub2c8\ub2e4."
       , "*Cause: There was a problem in the operating system."
       , "*\uc870\uce58: \uc608\uc678 \uc0ac\ud56d \ubc0f \ud568\uaed8 \ud45c\uc2dc\ub418\ub294 \uc624\ub958 \uba54\uc2dc\uc9c0\uc5d0\uc11c \uc138\ubd80 \uc815\ubcf4\ub97c \ud655\uc778\ud558\uace0 \ubb38\uc81c\ub97c \ud574\uacb0\ud55c \ud6c4 QoS(\uc11c\ube44\uc2a4 \ud488\uc9c8) \uad00\ub9ac\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3018" , 
        new String[] { 
        "QoS \uc11c\ube44\uc2a4\uac00 \ud544\uc694\ud55c \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."
       , "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation."
       , "*\uc870\uce58: \uc791\uc5c5\uc744 \ubc14\ub85c \uc7ac\uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3019" , 
        new String[] { 
        "\ud544\uc694\ud55c \ub77c\uc774\ube0c\ub7ec\ub9ac\ub97c \ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3020" , 
        new String[] { 
        "\uc694\uccad\ub41c \uc791\uc5c5\uc774 \uad6c\ud604\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."
       , "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections."
       , "*\uc870\uce58: \ud604\uc7ac \uad8c\uc7a5 \uc0ac\ud56d\uc744 \uad6c\ud604\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3021" , 
        new String[] { 
        "\uc601\uad6c \ud0a4 {0}\uc5d0 \ubd80\uc801\ud569\ud55c \uac12\uc774 \uc788\uc2b5\ub2c8\ub2e4."
       , "*Cause: The service found a corrupt key value."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3022" , 
        new String[] { 
        "\uc815\ucc45 \uc9d1\ud569 \ub610\ub294 \uc815\ucc45\uc774 \uc190\uc0c1\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
       , "*Cause: The service has detected a corruption in the policy set or policy keys."
       , "*\uc870\uce58: \uc0c8 \uc815\ucc45 \uc9d1\ud569\uc744 \uc801\uc6a9\ud558\uace0 \uc11c\ube44\uc2a4\ub97c \ub2e4\uc2dc \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3023" , 
        new String[] { 
        "\uc601\uad6c \uc800\uc7a5 \uc601\uc5ed\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
       , "*Cause: The persistent storage could not be found."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3024" , 
        new String[] { 
        "DBWLM\uc744 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\ub294 \ub370\ub294 LOCAL \ub9e4\uac1c\ubcc0\uc218 \uac12\ub9cc \uc9c0\uc6d0\ub429\ub2c8\ub2e4."
       , "*Cause: The GLOBAL parameter value was set to enable DBWLM."
       , "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3025" , 
        new String[] { 
        "\uc778\uc218\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uac12\uc774 {1}\uc778 {0} \uc778\uc218\uac00 \uc81c\uacf5\ub418\uc5c8\uc9c0\ub9cc, \uc774 \uc778\uc218\ub294 \uac12\uc774 {3}\uc778 {2} \uc778\uc218\ubcf4\ub2e4 \uc791\uc544\uc57c \ud569\ub2c8\ub2e4."
      ,  "*Cause: The specified value of the argument was invalid."
       ,  "*\uc870\uce58: \uc624\ub77c\ud074 \uace0\uac1d \uc9c0\uc6d0 \uc13c\ud130\ub85c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624." }
    },
    { "Wlmf-3026" , 
        new String[] { 
        "\uae30\ubcf8 \uc815\ucc45\uc785\ub2c8\ub2e4."
      ,  "*Cause: None."
      ,  "*\uc870\uce58: \uc5c6\uc74c." }
    },
    { "99999" , new String[] {  "\ub354\ubbf8 \uba54\uc2dc\uc9c0" , "Cause" , "\uc870\uce58"}},
  };
}
