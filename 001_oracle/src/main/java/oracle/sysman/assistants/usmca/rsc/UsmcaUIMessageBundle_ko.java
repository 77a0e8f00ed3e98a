/*
 * Supplies the Korean text for the assistant's windows, buttons, table headers, progress notes,
 * confirmations and errors, as key and value pairs. The class extends
 * java.util.ListResourceBundle, so ResourceBundle.getBundle can pick it by its _ko suffix when the
 * requested locale's language is Korean. On the first lookup, ListResourceBundle calls getContents
 * once and loads every row into its own map. Later calls to getString or getObject are answered
 * from that map. Nothing else holds state here, and callers need no order of calls beyond getting
 * the bundle before looking up keys.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The class holds no instance fields and adds no lookup logic of its own; everything it knows is
 * the static table below. ListResourceBundle turns that table into lookups and throws
 * MissingResourceException from getString when neither this bundle nor a parent in the chain set
 * up by getBundle has a key. For example, a request for Locale.KOREA looks for a _ko_KR class
 * first, then takes this _ko class, so a key listed here such as "YES" resolves to its row's
 * second element. Each key must also exist in whatever other locale bundles the program ships, so
 * that lookups behave alike across languages.
 */
public class UsmcaUIMessageBundle_ko extends ListResourceBundle
{
  /**
   * The annotation makes the compiler check that this really overrides the protected getContents
   * of ListResourceBundle, widened here to public, which Java allows. ListResourceBundle calls it
   * lazily, on the first key lookup, and copies each row into a map. A row whose key or value is
   * null makes that load throw NullPointerException. A key that is not a String fails with
   * ClassCastException. If two rows share a key, the row that comes later in the array replaces
   * the earlier one, with no warning. Because the load happens only once, changes made to the
   * array after the first lookup are never seen by that bundle instance.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every bundle instance of this
    // class reads the same rows. The array reference is final and cannot be pointed elsewhere. The
    // rows themselves are ordinary arrays, though, so anything that writes into them changes what
    // a bundle loads later. Returning the field directly keeps the call cheap, since the table is
    // built once when the class initializes and not on every call. Row order does not affect
    // lookups, except that a later duplicate key wins over an earlier one.
    return contents;
  }

  /**
   * Each inner array is one row of exactly two elements: an upper-case key String that callers
   * pass to getString, then the Korean text. Adjacent literals joined with + are constant
   * expressions, so each value ends up as one String. Unicode escapes are resolved when the source
   * is read, so the stored strings hold the real characters. Values with {0} or {1} follow the
   * placeholder form of java.text.MessageFormat, where a doubled apostrophe stands for one literal
   * apostrophe and a lone one opens quoted text. Keep that rule in mind when editing quoted words.
   * Some values embed \n or \r\n for line breaks inside dialog text.
   */
  static final Object[][] contents = 
  {
    { "APPLICATION_TITLE",                 "ASM Configuration Assistant: " },
    { "APPLICATION_SUBTITLE_CONFIGURE",    "ASM \uad6C\uC131: "            },
    { "CONFIRM_STARTUP_TITLE",             "\uC2DC\uC791 \uD655\uC778"         },
    { "CREATE_ASM_PAGE_TITLE",             "ASM \uC0DD\uC131"             },
    { "SPECIFY_DISKGROUP_BUTTON",          "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC9C0\uC815..."   },
    { "REFRESH_INSTANCE_BUTTON",           "\uC0C8\uB85C \uACE0\uCE68"         },
    { "SPECIFY_DISKGROUP_TEXT",            "<\uC9C0\uC815\uB418\uC9C0 \uC54A\uC74C>"     },
    { "SPECIFY_DISKGROUP_LABEL",
      "\uC11C\uBC84 \uB9E4\uAC1C\uBCC0\uC218 \uD30C\uC77C\uC5D0 \uB300\uD55C \uB514\uC2A4\uD06C \uADF8\uB8F9"   },
    { "SPECIFY_DISKGROUP_MESSAGE",
      "\uC11C\uBC84 \uB9E4\uAC1C\uBCC0\uC218 \uD30C\uC77C\uC744 \uC800\uC7A5\uD560 \uB514\uC2A4\uD06C " +
      "\uADF8\uB8F9\uC774 \uD544\uC694\uD569\uB2C8\uB2E4. \uB514\uC2A4\uD06C \uADF8\uB8F9 \uC815\uBCF4\uB97C " +
      "\uC785\uB825\uD558\uC2ED\uC2DC\uC624."  },
    { "MIGRATE_ASM_PAGE_TITLE",            "ASM \uC5C5\uADF8\uB808\uC774\uB4DC"             },
    { "DISKGROUPS_PAGE_TITLE",             "\uB514\uC2A4\uD06C \uADF8\uB8F9"         },
    { "VOLUMES_PAGE_TITLE",                "\uBCFC\uB968"               },
    { "OFS_PAGE_TITLE",                    "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
                                           "\uC2DC\uC2A4\uD15C"            },

    { "ASM_PARAMETERS_DIALOG_TITLE",       "ASM \uB9E4\uAC1C\uBCC0\uC218"           },
    { "CREATE_DG_DIALOG_TITLE",            "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC0DD\uC131"       },
    { "DISKSTRING_DIALOG_TITLE",           "\uB514\uC2A4\uD06C \uAC80\uC0C9 \uACBD\uB85C \uBCC0\uACBD"    },
    { "ADD_DISKS_DIALOG_TITLE",            "\uB514\uC2A4\uD06C \uCD94\uAC00"         },
    { "DROP_DISKS_DIALOG_TITLE",           "\uB514\uC2A4\uD06C \uC0AD\uC81C"         },
    { "EDIT_ATTRIBUTES_DIALOG_TITLE",      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uB300\uD55C " +
                                           "\uC18D\uC131 \uD3B8\uC9D1: "                      },
    { "MANAGE_TEMPLATES_DIALOG_TITLE",     "\uD15C\uD50C\uB9AC\uD2B8 \uAD00\uB9AC"         },
    { "CREATE_DBHOME_DIALOG_TITLE",        "ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0DD\uC131"     },
    { "CREATE_VOLUME_DIALOG_TITLE",        "\uBCFC\uB968 \uC0DD\uC131"             },
    { "RESIZE_VOLUME_DIALOG_TITLE",        "ASM \uBCFC\uB968 \uD06C\uAE30 \uC870\uC815"      },
    { "CREATE_OFS_DIALOG_TITLE",           "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
                                           "\uC2DC\uC2A4\uD15C \uC0DD\uC131"          },
    { "RESIZE_OFS_DIALOG_TITLE",           "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
                                           "\uC2DC\uC2A4\uD15C \uD06C\uAE30 \uC870\uC815"  },
    { "MOUNT_OFS_DIALOG_TITLE",            "ACFS \uB9C8\uC6B4\uD2B8 \uBA85\uB839"    },
    { "DISMOUNT_OFS_ROOTDIALOG_TITLE",     "ACFS \uB9C8\uC6B4\uD2B8 \uD574\uC81C \uBA85\uB839"     },
    { "MOUNTALL_OFS_ROOTDIALOG_TITLE",     "ACFS \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uBA85\uB839"    },
    { "DISMOUNTALL_OFS_ROOTDIALOG_TITLE",  "ACFS \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C \uBA85\uB839"      },
    { "REGISTER_MOUNTPOINT_TITLE",         "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uB4F1\uB85D"      },

    { "CREATE_VOLUME_DG_ADVM_COMPATIBILITY_HINT",
      "ADVM \uD638\uD658\uC131\uC774 11.2\uB85C \uC124\uC815\uB41C \uB514\uC2A4\uD06C \uADF8\uB8F9\uC785\uB2C8\uB2E4." },
    { "CONFIRM_STARTUP_MESSAGE",
      "ASMCA\uAC00 SID\uAC00 \"{0}\"\uC774\uACE0 \uC2E4\uD589 \uC911\uC774 \uC544\uB2CC ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uAC10\uC9C0\uD588\uC2B5\uB2C8\uB2E4. ASMCA\uC5D0\uC11C \uC774 " +
      "\uC778\uC2A4\uD134\uC2A4\uB97C \uAD6C\uC131\uD558\uB824\uBA74 \uC778\uC2A4\uD134\uC2A4\uAC00 \uC2E4\uD589 \uC911\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4. " +
      "\uC9C0\uAE08 \uC778\uC2A4\uD134\uC2A4\uB97C \uC2DC\uC791\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "ASM_STARTING_UP_TITLE",             "ASM \uC2DC\uC791 \uC911"               },
    { "ASM_STARTING_UP_MESSAGE",
      "ASM \uC778\uC2A4\uD134\uC2A4 \"{0}\" \uC2DC\uC791 \uC911...\n\n\uC778\uC2A4\uD134\uC2A4\uB97C " +
      "\uC2DC\uC791\uD558\uBA74 ASMCA\uAC00 \uC2E4\uD589\uB429\uB2C8\uB2E4."            },

    { "GRID_NOT_RUNNING_TITLE",
      "Grid Infrastructure\uAC00 \uC791\uB3D9 \uC911\uC9C0\uB418\uC5C8\uC744 \uC218 \uC788\uC74C"},
    { "GRID_NOT_RUNNING",
      "\uB178\uB4DC \uC815\uBCF4\uB97C \uAC00\uC838\uC62C \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. Oracle Grid Infrastructure" +
      "\uAC00 \uC791\uB3D9 \uC911\uC9C0\uB418\uC5C8\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4."       },

    { "QUIT_CONFIRM_TITLE",                "\uC885\uB8CC \uD655\uC778"               },
    { "QUIT_CONFIRM_MESSAGE",
      "\uC774 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC744 \uC885\uB8CC\uD558\uACA0\uC2B5\uB2C8\uAE4C?"      },

    { "PARENT_ASM_SID_DISPLAY",            "ASM \uC778\uC2A4\uD134\uC2A4: "          },

    { "CREATE_ASM_PAGE_INTRO",
      "ASM(Automatic Storage Management)\uC740 \uBCFC\uB968 \uAD00\uB9AC\uC790\uC640 \uD30C\uC77C \uC2DC\uC2A4\uD15C" +
      "\uC758 \uD1B5\uD569 \uBC84\uC804\uC785\uB2C8\uB2E4. ASM\uC744 \uC0AC\uC6A9\uD558\uBA74 \uD30C\uC77C \uBC0F \uB514\uC2A4\uD06C \uB4DC\uB77C\uC774\uBE0C\uB97C " +
      "\uAC1C\uBCC4\uC801\uC73C\uB85C \uAD00\uB9AC\uD560 \uD544\uC694\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4. ASM\uC744 \uC0AC\uC6A9\uD558\uB824\uBA74 \uD638\uC2A4\uD2B8" +
      "\uC5D0 ASM \uC778\uC2A4\uD134\uC2A4 \uBC0F \uB514\uC2A4\uD06C \uADF8\uB8F9\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. " +
      "ASM \uB514\uC2A4\uD06C \uADF8\uB8F9\uC740 Oracle \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uC801\uD569\uD55C \uCD5C\uC801\uC758 " +
      "\uC800\uC7A5 \uC601\uC5ED\uC744 \uC81C\uACF5\uD569\uB2C8\uB2E4. ASM \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AC\uC6A9\uD558\uC5EC " +
      "ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C)\uB97C \uD638\uC2A4\uD2B8\uD560 \uC218\uB3C4 " +
      "\uC788\uC2B5\uB2C8\uB2E4. ASM\uC744 \uAD6C\uC131\uD558\uB824\uBA74 \uB2E4\uC74C " +
      "\uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uACE0 [ASM \uC0DD\uC131]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624."      },

    { "CREATE_ASM_PAGE_INTRO_RAC",
      "ASM(Automatic Storage Management)\uC740 \uBCFC\uB968 \uAD00\uB9AC\uC790\uC640 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC758 \uD1B5\uD569 \uBC84\uC804\uC785\uB2C8\uB2E4. ASM\uC744 \uC0AC\uC6A9\uD558\uBA74 \uD30C\uC77C " +
      "\uBC0F \uB514\uC2A4\uD06C \uB4DC\uB77C\uC774\uBE0C\uB97C \uAC1C\uBCC4\uC801\uC73C\uB85C \uAD00\uB9AC\uD560 \uD544\uC694\uAC00 " +
      "\uC5C6\uC2B5\uB2C8\uB2E4. ASM\uC744 \uC0AC\uC6A9\uD558\uB824\uBA74 \uD074\uB7EC\uC2A4\uD130\uC5D0 ASM \uC778\uC2A4\uD134\uC2A4 " +
      "\uBC0F \uB514\uC2A4\uD06C \uADF8\uB8F9\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. " +
      "ASM \uB514\uC2A4\uD06C \uADF8\uB8F9\uC740 Oracle RAC(Real Application Cluster) \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uC801\uD569\uD55C " +
      "\uCD5C\uC801\uC758 \uACF5\uC720 \uC800\uC7A5 \uC601\uC5ED\uC744 \uC81C\uACF5\uD569\uB2C8\uB2E4. ASM \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AC\uC6A9\uD558\uC5EC " +
      "ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C)\uB97C \uD638\uC2A4\uD2B8\uD560 \uC218\uB3C4 " +
      "\uC788\uC2B5\uB2C8\uB2E4. ASM\uC744 \uAD6C\uC131\uD558\uB824\uBA74 \uB2E4\uC74C " +
      "\uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uACE0 [ASM \uC0DD\uC131]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624."      },

    { "CREATE_ASM_SYS_INFO",
      "ASM \uAD00\uB9AC\uC790(SYSASM \uAD8C\uD55C\uC774 \uC788\uB294 SYS \uC0AC\uC6A9\uC790)\uC5D0 \uB300\uD55C " +
      "\uBE44\uBC00\uBC88\uD638\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."      },

    { "CREATE_ASM_MON_INFO",
      "ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uBAA8\uB2C8\uD130\uD558\uB294 \uB370 \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 " +
      "ASMSNMP \uC0AC\uC6A9\uC790(SYSDBA \uB864\uBCF4\uB2E4 \uAD8C\uD55C\uC774 \uC801\uC74C)\uC758 \uBE44\uBC00\uBC88\uD638\uB97C " +
      "\uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." },

    { "CREATE_ASM_MON_INFO_RAC",
      "ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uBAA8\uB2C8\uD130\uD558\uB294 \uB370 \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 " +
      "ASMSNMP \uC0AC\uC6A9\uC790(SYSDBA \uB864\uBCF4\uB2E4 \uAD8C\uD55C\uC774 \uC801\uC74C)\uC758 \uBE44\uBC00\uBC88\uD638\uB97C " +
      "\uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." },

    { "CREATE_ASM_PARAM_INFO",
      "\uB300\uBD80\uBD84\uC758 \uC124\uCE58\uC5D0\uB294 \uAE30\uBCF8 ASM \uB9E4\uAC1C\uBCC0\uC218 " +
      "\uC124\uC815\uC774 \uC801\uD569\uD569\uB2C8\uB2E4. \uD544\uC694\uD55C " +
      "\uACBD\uC6B0 \uAE30\uBCF8\uAC12\uC744 \uBCC0\uACBD\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},

    { "DEFAULT_DISKSTRING_LABEL", "<\uAE30\uBCF8\uAC12>"},
    { "CREATE_ASM_LABEL_SYS_PWD", "SYS \uBE44\uBC00\uBC88\uD638"},

    { "CREATE_ASM_LABEL_CONFIRM_SYS_PWD", "SYS \uBE44\uBC00\uBC88\uD638 \uD655\uC778"},

    { "CREATE_ASM_MON_USR_PWD", "ASMSNMP \uBE44\uBC00\uBC88\uD638"},

    { "CREATE_ASM_MON_USR_CONFIRM_PWD", "ASMSNMP \uBE44\uBC00\uBC88\uD638 \uD655\uC778"},

    { "CREATE_ASM_SPFILE_DISKGROUP_INFO",
      "ASM \uC11C\uBC84 \uB9E4\uAC1C\uBCC0\uC218 \uD30C\uC77C(spfile)\uC740 " +
      "ASM \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uC800\uC7A5\uB429\uB2C8\uB2E4."        },

    { "CREATE_ASM_ASM_PARAMETERS",   "ASM \uB9E4\uAC1C\uBCC0\uC218..."          },
    { "CREATE_ASM_CHOOSE_LISTENER",
      "\uC774 ASM \uC778\uC2A4\uD134\uC2A4\uAC00 \uB4F1\uB85D\uB420 \uB9AC\uC2A4\uB108\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."        },
    { "CREATE_ASM_LISTENER",         "\uB9AC\uC2A4\uB108"                  },
    { "CREATE_ASM",                  "ASM \uC0DD\uC131"                     },
    { "CREATING_ASM",                "ASM \uC0DD\uC131 \uC911..."               },

    { "WARNING_MISSING_SPFILE_TITLE",      "ASM: ASM spfile \uC0AC\uC6A9 \uC548\uD568"     },
    { "WARNING_MISSING_SPFILE",
      "ASM \uC778\uC2A4\uD134\uC2A4\uAC00 SPFILE\uC744 \uC0AC\uC6A9\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. " +
      "ASM \uB514\uC2A4\uD06C \uAC80\uC0C9 \uBB38\uC790\uC5F4\uC5D0 \uB300\uD55C \uBCC0\uACBD \uC0AC\uD56D\uC774 \uC9C0\uC18D\uB418\uC9C0 \uC54A\uACE0 " +
      "\uBA54\uBAA8\uB9AC\uC5D0\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
    },

    { "CONFIGURING_ASM_DISKSTRING_TITLE",  "ASM: asm_diskstring \uAD6C\uC131"  },
    { "ACFS_SEC_ENABLED_TIP", "ACFS \uBCF4\uC548\uC774 \uC774\uBBF8 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }, 
    { "ACFS_ENCR_ENABLED_TIP", "ACFS \uC554\uD638\uD654\uAC00 \uC774\uBBF8 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
    { "CONFIGURING_ASM_DISKSTRING",      "asm_diskstring \uAD6C\uC131 \uC911..."  },

    { "SYS_PWD_MISMATCH",        "SYS \uBE44\uBC00\uBC88\uD638\uAC00 \uBD88\uC77C\uCE58\uD569\uB2C8\uB2E4. \uBE44\uBC00\uBC88\uD638\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    { "MON_PWD_MISMATCH",        "\uBAA8\uB2C8\uD130 \uBE44\uBC00\uBC88\uD638\uAC00 \uBD88\uC77C\uCE58\uD569\uB2C8\uB2E4. \uBE44\uBC00\uBC88\uD638\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    { "HAS_NOT_CONFIGURED",      "HAS\uAC00 \uAD6C\uC131\uB418\uC9C0 \uC54A\uC544\uC11C \uC0DD\uC131\uB41C ASM \uC778\uC2A4\uD134\uC2A4\uAC00 " +
                                 "HAS \uB9AC\uC18C\uC2A4\uB85C \uB4F1\uB85D\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uC0DD\uC131\uD558\uAE30 \uC804\uC5D0 " +
                                 "HAS\uB97C \uAD6C\uC131\uD560 \uAC83\uC744 \uC81C\uC548\uD569\uB2C8\uB2E4. \uADF8\uB798\uB3C4 " +
                                 "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
    { "HAS_NOT_RUNNING",         "HAS\uAC00 \uC2E4\uD589 \uC911\uC774 \uC544\uB2C8\uC5B4\uC11C \uC0DD\uC131\uB41C ASM \uC778\uC2A4\uD134\uC2A4\uAC00 " +
                                 "HAS \uB9AC\uC18C\uC2A4\uB85C \uB4F1\uB85D\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uC0DD\uC131\uD558\uAE30 \uC804\uC5D0 " +
                                 "HAS\uB97C \uC2E4\uD589\uD560 \uAC83\uC744 \uC81C\uC548\uD569\uB2C8\uB2E4. \uADF8\uB798\uB3C4 " +
                                 "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
    { "HAS_UNDETERMINED",        "\uC774 \uD638\uC2A4\uD2B8\uC5D0\uC11C HAS \uC124\uCE58 \uC0C1\uD0DC\uB97C \uD655\uC778\uD560 \uC218 " +
                                 "\uC5C6\uC2B5\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },

    { "ASM_PARAMETERS_PARAMNAME_COLUMN",                 "\uC774\uB984"           },
    { "ASM_PARAMETERS_PARAMVALUE_COLUMN",                "\uAC12"            },
    { "ASM_PARAMETERS_OVERRIDE_COLUMN",                  "\uAE30\uBCF8\uAC12 \uBB34\uC2DC"     },
    { "ASM_PARAMETERS_BASIC_COLUMN",                     "\uAE30\uBCF8"           },
    { "ASM_PARAMETERS_CATEGORY_COLUMN",                  "\uBC94\uC8FC"           },
    { "ASM_PARAMETERS_DESCRIPTION_TITLE",                "\uB9E4\uAC1C\uBCC0\uC218 \uC124\uBA85"       },
    { "ASM_PARAMETERS_SHOW_ADV_PARAMS",                  "\uACE0\uAE09 \uB9E4\uAC1C\uBCC0\uC218 \uD45C\uC2DC"    },
    { "ASM_PARAMETERS_HIDE_ADV_PARAMS",                  "\uACE0\uAE09 \uB9E4\uAC1C\uBCC0\uC218 \uC228\uAE30\uAE30"  },
    { "ASM_PARAMETERS_SHOW_DESCRIPTION",                 "\uC124\uBA85 \uD45C\uC2DC"          },
    { "ASM_PARAMETERS_HIDE_DESCRIPTION",                 "\uC124\uBA85 \uC228\uAE30\uAE30"        },
    { "REMOTE_LOGIN_PWDFILE_DESCRIPTION",
      "\uC124\uBA85    : \uAD8C\uD55C \uC0AC\uC6A9\uC790\uC758 \uBE44\uBC00\uBC88\uD638\uB97C \uC6B4\uC601 \uCCB4\uC81C\uC5D0\uC11C \uD655\uC778\uD560\uC9C0 " +
      "\uD30C\uC77C\uB85C \uD655\uC778\uD560\uC9C0 \uC9C0\uC815\uD569\uB2C8\uB2E4. NONE\uC73C\uB85C \uC124\uC815\uD558\uBA74 Oracle\uC740 \uBE44\uBC00\uBC88\uD638 \uD30C\uC77C\uC744 \uBB34\uC2DC\uD569\uB2C8\uB2E4. " +
      "EXCLUSIVE\uB85C \uC124\uC815\uD558\uBA74 \uAC01 \uAD8C\uD55C \uC0AC\uC6A9\uC790\uB97C \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uBE44\uBC00\uBC88\uD638 \uD30C\uC77C\uC744 \uC0AC\uC6A9\uD558\uC5EC " +
      "\uC778\uC99D\uD569\uB2C8\uB2E4. SHARED\uB85C \uC124\uC815\uD558\uBA74 \uB9CE\uC740 \uC218\uC758 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 SYS \uBC0F INTERNAL \uBE44\uBC00\uBC88\uD638 \uD30C\uC77C \uC0AC\uC6A9\uC790\uB97C " +
      "\uACF5\uC720\uD569\uB2C8\uB2E4. " +
      "\n\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uAC12: NONE | SHARED | EXCLUSIVE " +
      "\n\uAE30\uBCF8\uAC12  : EXCLUSIVE" },
    { "ACFS_SECURITY",                                   "\uBCF4\uC548"              },
    { "ACFS_SECURITY_COMMAND",                           "ACFS \uBCF4\uC548 \uBA85\uB839"    },
    { "ACFS_SECURITY_COMMAND_TEXT_ROOT",                 "\uC774\uB7EC\uD55C \uBA85\uB839\uC740 " +
                                                         "\uAD8C\uD55C \uC788\uB294 \uC0AC\uC6A9\uC790\uB85C " +
                                                         "\uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."},
    { "ACFS_SECURITY_COMMAND_TEXT",                      "ACFS \uBCF4\uC548 \uAD00\uB9AC\uC790\uB85C \uC774\uB7EC\uD55C " +
                                                         "\uBA85\uB839 \uC2E4\uD589:"},
    { "SET_ENCRYPTION",                                  "\uC554\uD638\uD654 \uC124\uC815"      },
    { "ENABLE_ENCRYPTION",                               "\uC554\uD638\uD654 \uC0AC\uC6A9"      },
    { "DISABLE_ENCRYPTION",                              "\uC554\uD638\uD654 \uC0AC\uC6A9 \uC548\uD568"      },
    { "ACFS_SECURITY_NODE_RUN", "\uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC \uC911 \uD558\uB098\uC5D0\uC11C \uB2E4\uC74C\uACFC \uAC19\uC740 ACFS \uBCF4\uC548 \uBC0F \uC554\uD638\uD654 \uBA85\uB839\uC744 \uC2E4\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. " }, 
    { "ACFS_CONFIGURE_SECURITY_COMMAND"                , "ACFS \uBCF4\uC548\uC744 \uAD6C\uC131\uD558\uB294 \uBA85\uB839: "},
    { "ACFS_CONFIGURE_ENCRYPTION_COMMAND"              , "ACFS \uC554\uD638\uD654\uB97C \uAD6C\uC131\uD558\uB294 \uBA85\uB839: "},
    { "ACFS_CONFIGURE_SECURITY_ENCRYPTION_CONFIGURED"  , "ACFS \uBCF4\uC548 \uBC0F \uC554\uD638\uD654\uAC00 \uC774\uBBF8 \uAD6C\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
    { "ACFS_CONFIGURE_SECURITY_ENCRYPTION_NOSELECT"    , "\uAD6C\uC131\uD560 \uC635\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." },
    { "PREPARE_ENABLE_SECURITY",                         "\uBCF4\uC548 \uC900\uBE44 \uBC0F \uC0AC\uC6A9" },
    { "ENABLE_SECURITY",                                 "\uBCF4\uC548 \uC0AC\uC6A9"                    }, 
    { "DISABLE_SECURITY",                                "\uBCF4\uC548 \uC0AC\uC6A9 \uC548\uD568" },
    { "SECURITY_DESC",                                   "ACFS \uBCF4\uC548 \uBC0F \uC554\uD638\uD654\uB97C \uAD6C\uC131\uD558\uB824\uBA74 " +
                                                         "\uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB85C \uBA85\uB839\uC744 \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4. " +
                                                         "\uBA85\uB839\uC744 \uC2E4\uD589\uD560 \uB54C \uC778\uC99D\uC11C\uB97C \uBB3B\uB294 \uBA54\uC2DC\uC9C0\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4. "},
    { "SECURITY_DESC_LABEL",                             "ACFS \uBCF4\uC548 \uAD6C\uC131"       },
    { "BACKUP_OPERATOR_NAME",                            "\uBC31\uC5C5 \uC6B4\uC601\uC790 \uADF8\uB8F9 \uC774\uB984 \uC785\uB825"       },
    { "SECURITY_ENCRYPT_DESC_LABEL",                             "ACFS \uBCF4\uC548 \uBC0F \uC554\uD638\uD654 \uAD6C\uC131"       },
    { "ENCRYPT_DESC_LABEL",                             "ACFS \uC554\uD638\uD654 \uAD6C\uC131"       },
    { "SEC_BUTTON_LABEL",        "\uBCF4\uC548 \uBC0F \uC554\uD638\uD654"  },
    { "ALGORITHM_LABEL",                                 "\uC54C\uACE0\uB9AC\uC998 \uC120\uD0DD"        },
    { "ALGORITHM_KEY_LABEL",                             "\uC54C\uACE0\uB9AC\uC998 \uD0A4 \uAE38\uC774" },
    { "SEC_ADMIN_LABEL",                                 "\uBCF4\uC548 \uAD00\uB9AC\uC790 \uC0AC\uC6A9\uC790"},
    { "SEC_GROUP_LABEL",                                 "\uBCF4\uC548 \uAD00\uB9AC\uC790 \uADF8\uB8F9"},
    { "SEC_USER_DESC",                                   "\uBCF4\uC548\uC744 \uAD6C\uC131\uD558\uB824\uBA74 \uC0AC\uC6A9\uC790\uB97C \uBCF4\uC548 \uAD00\uB9AC\uC790\uB85C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4. " + 
                                                         "\uBCF4\uC548 \uAD00\uB9AC\uC790 \uC138\uBD80 \uC815\uBCF4\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},

    { "EM_INFO",
      "\uAC01 ASM \uC778\uC2A4\uD134\uC2A4\uB294 Oracle Enterprise Manager Grid Control\uC744 " +
      "\uC0AC\uC6A9\uD558\uC5EC \uC911\uC559\uC5D0\uC11C \uAD00\uB9AC\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. " +
      "Enterprise Manager \uAD6C\uC131\uC744 \uC704\uD574 \uC544\uB798 \uC635\uC158\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."  },
    { "OMS_SERVICE",             "\uAD00\uB9AC \uC11C\uBE44\uC2A4" },
    { "AGENT_HOME",              "Management Agent \uD648" },
    { "USE_GRID_CONTROL",        "ASM \uC778\uC2A4\uD134\uC2A4 \uAD00\uB9AC\uC5D0 Grid Control \uC0AC\uC6A9" },

    { "MIGRATE_ASM_INTRO",
      "ASMCA\uAC00 {0} \uBC84\uC804\uC758 ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uAC10\uC9C0\uD588\uC2B5\uB2C8\uB2E4. ASM \uC778\uC2A4\uD134\uC2A4\uB97C " +
      "\uCD5C\uC2E0 \uBC84\uC804\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uD574\uC57C \uD569\uB2C8\uB2E4. \uC5C5\uADF8\uB808\uC774\uB4DC \uACFC\uC815\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4\uB294 " +
      "\uC885\uB8CC \uD6C4 \uB2E4\uC2DC \uC2DC\uC791\uB429\uB2C8\uB2E4. ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uC0AC\uC6A9\uD558\uB294 \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F " +
      "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC774 \uC885\uB8CC\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." },

    { "MIGRATE_ASM_INFO",
      "ASMCA\uAC00 {0} \uBC84\uC804\uC758 ASM \uC778\uC2A4\uD134\uC2A4\uB97C \uAC10\uC9C0\uD588\uC2B5\uB2C8\uB2E4. ASM \uC778\uC2A4\uD134\uC2A4\uB97C " +
      "\uCD5C\uC2E0 \uBC84\uC804\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uD574\uC57C \uD569\uB2C8\uB2E4. \uC5C5\uADF8\uB808\uC774\uB4DC \uACFC\uC815\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4\uB294 " +
      "\uC885\uB8CC \uD6C4 \uB2E4\uC2DC \uC2DC\uC791\uB429\uB2C8\uB2E4. ASM \uB864\uB9C1 \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC544\uB2CC \uACBD\uC6B0 ASM \uC778\uC2A4\uD134\uC2A4\uB97C " +
      "\uC0AC\uC6A9\uD558\uB294 \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC774 \uC885\uB8CC\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." },

    { "MIGRATE_ASM_SYS_INFO",
      "\uC5C5\uADF8\uB808\uC774\uB4DC \uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 SYS \uAD8C\uD55C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4. " +
      "SYS \uC0AC\uC6A9\uC790\uC5D0 \uB300\uD55C \uBE44\uBC00\uBC88\uD638\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."       },

    { "MIGRATE_ASM_MIGRATE_ASM",     "ASM \uC5C5\uADF8\uB808\uC774\uB4DC"              },
    { "MIGRATING_ASM",               "ASM \uC5C5\uADF8\uB808\uC774\uB4DC \uC911..."        },

    { "UPGRADE_ASM_OH_INFO",         "ASM Oracle \uD648 \uACBD\uB85C:"         },
    { "UPGRADE_ASM_DG_INFO",
      "\uAE30\uC874 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC774 \uC788\uC744 \uACBD\uC6B0 11g\uC758 \uC0C8\uB85C\uC6B4 " +
      "\uAE30\uB2A5\uC744 \uC0AC\uC6A9\uD558\uAC70\uB098 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " +
      "\uC0AC\uC6A9\uD558\uB824\uBA74 \uC5C5\uADF8\uB808\uC774\uB4DC \uD6C4 \uC218\uB3D9\uC73C\uB85C ASM \uD638\uD658\uC131\uC744 " +
      "\uB192\uC5EC\uC57C \uD569\uB2C8\uB2E4."   },

    { "UPGRADE_ASM_OLDHOME_LABEL", "{0} ASM Oracle \uD648"           },
    { "UPGRADE_ASM_NEWHOME_LABEL", "{0} \uADF8\uB9AC\uB4DC \uAE30\uBC18 \uAD6C\uC870 \uD648" },

    { "DG_NAME_COLUMN",          "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC774\uB984" },
    { "DG_SIZE_COLUMN",          "\uD06C\uAE30(GB)" },
    { "DG_FREE_COLUMN",          "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uACF5\uAC04(GB)"     },
    { "DG_USABLE_COLUMN",        "\uC0AC\uC6A9 \uAC00\uB2A5(GB)"  },
    { "DG_REDUNDANCY_COLUMN",    "\uC911\uBCF5\uC131"         },
    { "DG_STATE_COLUMN",         "\uC0C1\uD0DC"           },

    { "DG_PAGE_INFO",
      "\uC0C8 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0DD\uC131\uD558\uAC70\uB098 \uAE30\uC874 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 " +
      "\uB514\uC2A4\uD06C\uB97C \uCD94\uAC00\uD558\uB3C4\uB85D \uC120\uD0DD\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB3D9\uC801 \uBCFC\uB968\uC744 " +
      "\uC0DD\uC131\uD558\uB824\uBA74 ASM \uD638\uD658\uC131\uC774 11.2 \uC774\uC0C1\uC778 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC774 " +
      "\uD544\uC694\uD569\uB2C8\uB2E4." },

    { "DG_TABLE_INFO",
      "\uCC38\uACE0: \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0\uC11C \uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 " +
      "\uD589\uC5D0\uC11C \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." },

    { "DG_MB_NOTE",
      "\uCC38\uACE0: \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uACF5\uAC04(MB)\uC774\uB780 \uC774\uC911\uD654\uC5D0 \uC0AC\uC6A9\uD560 \uC218 " +
      "\uC788\uB294 \uACF5\uAC04\uAE4C\uC9C0 \uACE0\uB824\uB418\uC5B4 \uC788\uB294 \uC5EC\uC720 \uACF5\uAC04\uC744 \uC758\uBBF8\uD569\uB2C8\uB2E4."             },

    { "DISKGROUP_CREATE_BUTTON",             "\uC0DD\uC131"       },
    { "DISKGROUP_MOUNTALL_BUTTON",           "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8"      },
    { "DISKGROUP_DISMOUNTALL_BUTTON",        "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C" },
    { "MOUNTALL_CONFIRM_TITLE",              "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD655\uC778" },
    { "DISMOUNTALL_CONFIRM_TITLE",           "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C \uD655\uC778"},
    { "ENABLEALL_CONFIRM_TITLE",             "\uBAA8\uB450 \uC0AC\uC6A9 \uD655\uC778" },
    { "DISABLEALL_CONFIRM_TITLE",            "\uBAA8\uB450 \uC0AC\uC6A9 \uC548\uD568 \uD655\uC778"},
    { "DISMOUNT_CONFIRM_TITLE",              "\uB9C8\uC6B4\uD2B8 \uD574\uC81C \uD655\uC778"},
    { "DISABLE_CONFIRM_TITLE",               "\uC0AC\uC6A9 \uC548\uD568 \uD655\uC778"},
    { "DROP_CONFIRM_TITLE",                  "\uC0AD\uC81C \uD655\uC778"   },

    { "MOUNTALL_DG_CONFIRM_MESSAGE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
    { "DISMOUNTALL_DG_CONFIRM_MESSAGE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
    { "DISMOUNT_DG_CONFIRM_MESSAGE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
    { "DROP_CONFIRM_MESSAGE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"         },
    { "DROP_DG_AND_LABELS_CONFIRM_MESSAGE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AD\uC81C\uD558\uACE0 " +
      "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B0\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "ENABLEALL_VOL_CONFIRM_MESSAGE",
      "\uC815\uB9D0\uB85C \uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    { "DISABLEALL_VOL_CONFIRM_MESSAGE",
      "\uC815\uB9D0\uB85C \uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    { "DISABLE_VOL_CONFIRM_MESSAGE",
      "\uC815\uB9D0\uB85C \uBCFC\uB968\uC744 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},


    { "DISMOUNT_OFS_CONFIRM_MESSAGE", 
      "\uC815\uB9D0\uB85C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "MOUNTALL_OFS_CONFIRM_MESSAGE",
      "\uC815\uB9D0\uB85C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},


    { "DISMOUNTALL_OFS_CONFIRM_MESSAGE",
      "\uC815\uB9D0\uB85C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "DELETE_OFS_CONFIRM_MESSAGE",
      "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "ACFS_ENCR_PASS_PROTECT",  "\uBE44\uBC00\uBC88\uD638\uB85C \uBCF4\uD638\uB41C \uC804\uC790 \uC9C0\uAC11 \uC0DD\uC131" },

    { "MOUNTING_ALL_DISKGROUPS_TITLE",       "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uBAA8\uB450 \uB9C8\uC6B4\uD2B8"  },
    { "MOUNTING_ALL_DISKGROUPS",             "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uB294 \uC911..."   }, 
    { "MOUNTING_DISKGROUP_TITLE",            "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uB9C8\uC6B4\uD2B8"      },
    { "MOUNTING_DISKGROUP",                  "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC744(\uB97C) \uB9C8\uC6B4\uD2B8\uD558\uB294 \uC911..."  },
    { "DISMOUNTING_ALL_DISKGROUPS_TITLE",    "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C" },
    { "DISMOUNTING_ALL_DISKGROUPS",          "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB294 \uC911..." },
    { "DISMOUNTING_DISKGROUP_TITLE",         "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uB9C8\uC6B4\uD2B8 \uD574\uC81C"},
    { "DISMOUNTING_DISKGROUP",               "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC744(\uB97C) \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB294 \uC911..." },
    { "DROPPING_DISKGROUP_TITLE",            "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uC0AD\uC81C"         },
    { "DROPPING_DISKGROUP",                  "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC744(\uB97C) \uC0AD\uC81C\uD558\uB294 \uC911..."      },

    { "DISK_PATH_COLUMN",        "\uB514\uC2A4\uD06C \uACBD\uB85C"      },
    { "DISK_STATUS_COLUMN",      "\uD5E4\uB354 \uC0C1\uD0DC"  },
    { "DISK_NAME_COLUMN",        "\uB514\uC2A4\uD06C \uC774\uB984"      },
    { "DISK_FAILURE_COLUMN",     "\uC2E4\uD328 \uADF8\uB8F9"         },
    { "DISK_SIZE_COLUMN",        "\uD06C\uAE30(MB)"      },
    { "DISK_FORCE_COLUMN",       "\uAC15\uC81C \uC218\uD589"         },
    { "DISK_QUORUM_COLUMN",      "\uCFFC\uB7FC"        },
    { "DISK_FAILGROUP_TYPE_COLUMN",    "\uC2E4\uD328 \uADF8\uB8F9 \uC720\uD615"  },

    { "DG_DIALOG_DG_NAME",      "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC774\uB984"},
    { "DG_DIALOG_SELECT_MEMBER_DISKS",   "\uBA64\uBC84 \uB514\uC2A4\uD06C \uC120\uD0DD"        },
    { "DG_DIALOG_REDUNDANCY_LABEL",      "\uC911\uBCF5\uC131"        },
    { "DG_DIALOG_COMPATIBILITY_LABEL",   "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uD638\uD658\uC131"          },
    { "DG_DIALOG_ATTRIBUTES_LABEL",      "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC18D\uC131"          },
    { "DG_DIALOG_AUSIZE_LABEL",          "\uD560\uB2F9 \uB2E8\uC704 \uD06C\uAE30(MB)"      },
    { "DG_DIALOG_DBCOMPATIBILITY_LABEL", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD638\uD658\uC131"       },
    { "DG_DIALOG_ASMCOMPATIBILITY_LABEL","ASM \uD638\uD658\uC131"     },
    { "DG_DIALOG_ADVMCOMPATIBILITY_LABEL","ADVM \uD638\uD658\uC131"         },
    { "DG_DIALOG_CANDIDATE_LABEL",       "\uC801\uD569\uD55C \uD56D\uBAA9 \uD45C\uC2DC"      },
    { "DG_DIALOG_ALL_LABEL",             "\uBAA8\uB450 \uD45C\uC2DC"          },
    { "DG_DIALOG_MEMBER_LABEL",          "\uBA64\uBC84 \uD45C\uC2DC"          },
    { "DG_DIALOG_DISCOVERY_PATH",        "\uB514\uC2A4\uD06C \uAC80\uC0C9 \uACBD\uB85C: "      },
    { "DG_DIALOG_DISCOVERY_BUTTON",      "\uB514\uC2A4\uD06C \uAC80\uC0C9 \uACBD\uB85C \uBCC0\uACBD"},
    { "DG_DIALOG_STAMPDISKS_BUTTON",     "\uB514\uC2A4\uD06C\uC5D0 \uC2A4\uD0EC\uD504 \uCC0D\uAE30"},
    { "DG_DIALOG_DBHOMENAME_LABEL",      "DB \uD648 \uC774\uB984" },
    { "DG_DIALOG_QUORUM_INFO",
      "\uCFFC\uB7FC \uC2E4\uD328 \uADF8\uB8F9\uC740 \uD655\uC7A5 \uD074\uB7EC\uC2A4\uD130\uC5D0 \uC120\uD638 \uD30C\uC77C\uC744 \uC800\uC7A5\uD558\uB294 " +
      "\uB370 \uC0AC\uC6A9\uB418\uBA70 \uC0AC\uC6A9\uC790 \uB370\uC774\uD130\uB97C \uD3EC\uD568\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. " +
      "11.2 \uB610\uB294 \uC774\uD6C4 \uBC84\uC804\uC758 ASM \uD638\uD658\uC131\uC774 \uD544\uC694\uD569\uB2C8\uB2E4." },

    { "DG_DIALOG_ADVANCED_OPTIONS_INFO",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC18D\uC131\uC744 \uBCC0\uACBD\uD558\uB824\uBA74 [\uACE0\uAE09 \uC635\uC158 \uD45C\uC2DC] \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
      "\uB610\uB294 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC758 \uC5EC\uB7EC " +
      "\uBC84\uC804\uC5D0 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AC\uC6A9\uD558\uB294 \uACBD\uC6B0 " +
      "\uC774\uC5D0 \uB9DE\uAC8C \uB514\uC2A4\uD06C \uADF8\uB8F9 \uD638\uD658\uC131 \uC18D\uC131\uC744 " +
      "\uC218\uC815\uD574\uC57C \uD560 \uC218\uB3C4 \uC788\uC2B5\uB2C8\uB2E4."},

    { "DG_DIALOG_DISCOVERY_LABEL",
      "\uCC38\uACE0: \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uB514\uC2A4\uD06C\uAC00 " +
      "\uD45C\uC2DC\uB418\uC9C0 \uC54A\uC744 \uACBD\uC6B0 \uB514\uC2A4\uD06C\uC5D0\uC11C \uB514\uC2A4\uD06C \uAC80\uC0C9 " +
      "\uACBD\uB85C \uBC0F \uC77D\uAE30/\uC4F0\uAE30 \uAD8C\uD55C\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624. " +
      "\uB514\uC2A4\uD06C \uAC80\uC0C9 \uACBD\uB85C\uC5D0 \uB530\uB77C \uAC80\uC0C9 \uB300\uC0C1\uC73C\uB85C " +
      "\uACE0\uB824\uB418\uB294 \uB514\uC2A4\uD06C \uC9D1\uD569\uC774 \uC81C\uD55C\uB429\uB2C8\uB2E4. " },

    { "DG_DIALOG_AUSIZE_INFO",
      "AU(\uD560\uB2F9 \uB2E8\uC704)\uB294 \uC5F0\uC18D \uB514\uC2A4\uD06C \uACF5\uAC04\uC744 ASM \uD30C\uC77C\uC5D0 \uD560\uB2F9\uD558\uB294 \uB370 \uC0AC\uC6A9\uB418\uB294 " +
      "\uAE30\uBCF8 \uB2E8\uC704\uC785\uB2C8\uB2E4. ASM \uD30C\uC77C \uD655\uC7A5 \uC601\uC5ED \uD06C\uAE30\uB294 AU\uC758 " +
      "\uBC30\uC218\uC785\uB2C8\uB2E4. AU \uD06C\uAE30\uB294 \uB098\uC911\uC5D0 \uC218\uC815\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    },

    { "DG_DIALOG_COMPATIBILITY_INFO",
      "\uC774 \uB514\uC2A4\uD06C \uADF8\uB8F9\uACFC \uD638\uD658\uB418\uC5B4\uC57C \uD560 ASM, " +
      "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F ASM \uBCFC\uB968\uC758 \uCD5C\uC18C \uC18C\uD504\uD2B8\uC6E8\uC5B4 " +
      "\uBC84\uC804\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."},

    { "DG_DIALOG_COMPATIBILITY_TIP",
      "\uD638\uD658\uC131 \uB9E4\uD2B8\uB9AD\uC2A4\uC5D0 \uB300\uD55C \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 Oracle Automatic " +
      "Storage Management Administrator's Guide\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624." },

    { "DG_DIALOG_ASM_COMPATIBILITY_HINT",
      "\uC774 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uB9C8\uC6B4\uD2B8\uD558\uAE30 \uC704\uD574 ASM \uC778\uC2A4\uD134\uC2A4\uC5D0 \uD544\uC694\uD55C " +
      "\uCD5C\uC18C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBC84\uC804\uC785\uB2C8\uB2E4(10.1 \uBC0F \uC774\uD6C4 \uBC84\uC804)." },

    { "DG_DIALOG_DB_COMPATIBILITY_HINT",
      "\uC774 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC758 \uD30C\uC77C\uC744 \uC0AC\uC6A9\uD558\uAE30 \uC704\uD574 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4\uC5D0 " +
      "\uD544\uC694\uD55C \uCD5C\uC18C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBC84\uC804\uC785\uB2C8\uB2E4(10.1 \uBC0F \uC774\uD6C4 " +
      "\uBC84\uC804)."
    },

    { "DG_DIALOG_ADVM_COMPATIBILITY_HINT",
      "\uC774 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0AC\uC6A9\uD558\uAE30 \uC704\uD574 ASM " +
      "\uBCFC\uB968\uC5D0 \uD544\uC694\uD55C \uCD5C\uC18C \uC18C\uD504\uD2B8\uC6E8\uC5B4 " +
      "\uBC84\uC804\uC785\uB2C8\uB2E4(11.2 \uBC0F \uC774\uD6C4 \uBC84\uC804)."
    },

    { "DRIVER_LOAD_FOR_ADVM_HINT",
      "ADVM \uD638\uD658\uC131\uC744 \uC124\uC815\uD558\uB824\uBA74 USM \uB4DC\uB77C\uC774\uBC84\uAC00 \uC0AC\uC6A9 " +
      "\uAC00\uB2A5\uD558\uACE0 \uB85C\uB4DC\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4."
    },

    { "DG_DIALOG_REDUNDANCY_INFO",
      "\uB2E4\uB978 \uC2E4\uD328 \uADF8\uB8F9\uC5D0 \uB370\uC774\uD130 \uBCF5\uC0AC\uBCF8\uC744 \uC5EC\uB7EC " +
      "\uAC1C \uC800\uC7A5\uD558\uC5EC \uC911\uBCF5\uC131\uC744 \uC5BB\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4. " +
      "\uBCF4\uD1B5 \uC911\uBCF5\uC131\uC5D0\uB294 \uC11C\uB85C \uB2E4\uB978 \uC2E4\uD328 \uADF8\uB8F9 \uB450 \uAC1C \uC774\uC0C1\uC758 " +
      "\uB514\uC2A4\uD06C\uAC00 \uD544\uC694\uD558\uBA70, \uB192\uC740 \uC911\uBCF5\uC131\uC5D0\uB294 \uC11C\uB85C \uB2E4\uB978 \uC2E4\uD328 \uADF8\uB8F9 " +
      "\uC138 \uAC1C \uC774\uC0C1\uC758 \uB514\uC2A4\uD06C\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4."
    },

    { "HIGH_REDUNDANCY_TOOLTIP",  "\uB370\uC774\uD130 \uBCF5\uC0AC\uBCF8 \uC138 \uAC1C"     },
    { "NORMAL_REDUNDANCY_TOOLTIP", "\uB370\uC774\uD130 \uBCF5\uC0AC\uBCF8 \uB450 \uAC1C"  },
    { "EXTERNAL_REDUNDANCY_TOOLTIP", "\uB370\uC774\uD130 \uBCF5\uC0AC\uBCF8 \uC5C6\uC74C"    },

    { "DISKSTRING_DESC",
      "\uAC80\uC0C9 \uACBD\uB85C \uBCC0\uACBD\uC740 \uBAA8\uB4E0 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uC601\uD5A5\uC744 \uC90D\uB2C8\uB2E4. " +
      "\uAC80\uC0C9 \uBB38\uC790\uC5F4\uC5D0 \uCF64\uB9C8\uAC00 \uC788\uC5B4\uC57C \uD558\uB294 \uACBD\uC6B0 " +
      "\uAC01 \uBB38\uC790\uC5F4\uC744 \uC791\uC740 \uB530\uC634\uD45C\uB85C \uBB36\uACE0 " +
      "\uCF64\uB9C8\uB85C \uAD6C\uBD84\uD558\uC2ED\uC2DC\uC624."},

    { "DISCOVERY_LABEL",             "\uB514\uC2A4\uD06C \uAC80\uC0C9 \uACBD\uB85C" },

    { "CREATE_OFSDBHOME",            "ACFS DB \uD648 \uC0DD\uC131"       },

    { "CREATING_DISKGROUP_TITLE",          "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uC0DD\uC131" },
    { "CREATING_DISKGROUP",                "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC744(\uB97C) \uC0DD\uC131\uD558\uB294 \uC911..." },

    { "ADDING_DISKS_TITLE",          "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uB514\uC2A4\uD06C \uCD94\uAC00"},
    { "ADDING_DISKS",                "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC5D0 \uB514\uC2A4\uD06C\uB97C \uCD94\uAC00\uD558\uB294 \uC911..." },

    { "DROPPING_DISKS_TITLE",        "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uB514\uC2A4\uD06C \uC0AD\uC81C"},
    { "DROPPING_DISKS",              "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC5D0\uC11C \uB514\uC2A4\uD06C\uB97C " +
                                     "\uC0AD\uC81C\uD558\uB294 \uC911..."  },

    { "DG_DIALOG_SELECT_QUORUM",
      "{0} \uB514\uC2A4\uD06C\uB97C \uCFFC\uB7FC \uC2E4\uD328 \uADF8\uB8F9 {1}\uC5D0 \uCD94\uAC00\uD558\uB824\uBA74 \uD574\uB2F9 \uB514\uC2A4\uD06C\uC5D0 \uB300\uD55C " +
      "\uCFFC\uB7FC \uC635\uC158\uC744 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    { "DG_DIALOG_ADD_DISKS_MIN",     "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uCD94\uAC00\uD560 \uD558\uB098 \uC774\uC0C1\uC758 \uB514\uC2A4\uD06C \uC120\uD0DD"      },
    { "DG_DIALOG_DROP_DISKS_MIN",    "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0\uC11C \uC0AD\uC81C\uD560 \uD558\uB098 \uC774\uC0C1\uC758 " +
                                     "\uB514\uC2A4\uD06C \uC120\uD0DD"   },
    { "DG_DIALOG_MIN_DISKS_EXTERNAL",
      "\uC678\uBD80 \uC911\uBCF5\uC131\uC744 \uAC00\uC9C4 \uB514\uC2A4\uD06C " +
      "\uADF8\uB8F9\uC744 \uC0DD\uC131\uD558\uB824\uBA74 \uCFFC\uB7FC \uB514\uC2A4\uD06C\uB97C \uC81C\uC678\uD55C " +
      "\uB514\uC2A4\uD06C\uAC00 \uD558\uB098 \uC774\uC0C1 \uD544\uC694\uD569\uB2C8\uB2E4."},
    { "DG_DIALOG_MIN_DISKS_NORMAL",
      "\uBCF4\uD1B5 \uC911\uBCF5\uC131\uC744 \uAC00\uC9C4 " +
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0DD\uC131\uD558\uB824\uBA74 \uCFFC\uB7FC " +
      "\uB514\uC2A4\uD06C \uBC0F \uCFFC\uB7FC \uC2E4\uD328 \uADF8\uB8F9\uC744 \uC81C\uC678\uD55C \uB450 \uAC1C " +
      "\uC774\uC0C1\uC758 \uC11C\uB85C \uB2E4\uB978 \uC2E4\uD328 \uADF8\uB8F9\uC758 \uB514\uC2A4\uD06C\uAC00 " +
      "\uD544\uC694\uD569\uB2C8\uB2E4."},
    { "DG_DIALOG_MIN_DISKS_HIGH",
      "\uB192\uC740 \uC911\uBCF5\uC131\uC744 \uAC00\uC9C4 " +
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uC0DD\uC131\uD558\uB824\uBA74 \uCFFC\uB7FC " +
      "\uB514\uC2A4\uD06C \uBC0F \uCFFC\uB7FC \uC2E4\uD328 \uADF8\uB8F9\uC744 \uC81C\uC678\uD55C " +
      "\uC138 \uAC1C \uC774\uC0C1\uC758 \uC11C\uB85C \uB2E4\uB978 \uC2E4\uD328 \uADF8\uB8F9\uC758 " +
      "\uB514\uC2A4\uD06C\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4."},
    { "DG_DIALOG_LABELDISKS_BUTTON",     "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 \uC9C0\uC815... "},
    { "DG_DIALOG_CLEAR_LABELS_BUTTON",   "\uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30... "},

    { "MENU_ADD_DISKS",          "\uB514\uC2A4\uD06C \uCD94\uAC00"},
    { "MENU_DROP_DISKS",         "\uB514\uC2A4\uD06C \uC0AD\uC81C"          },
    { "MENU_EDIT_ATTRIBUTES",    "\uC18D\uC131 \uD3B8\uC9D1"     },
    { "MENU_MANAGE_TEMPLATES",   "\uD15C\uD50C\uB9AC\uD2B8 \uAD00\uB9AC"       },
    { "MENU_CREATE_DBHOME",      "ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
                                 "\uC0AC\uC6A9 \uC0DD\uC131"               },
    { "MENU_MOUNT",              "\uB9C8\uC6B4\uD2B8"               },
    { "MENU_DISMOUNT",           "\uB9C8\uC6B4\uD2B8 \uD574\uC81C"            },
    { "MENU_DROP",               "\uC0AD\uC81C"             },
    { "MENU_DROP_AND_CLEAR_LABELS", "\uB808\uC774\uBE14 " +
        "\uC0AD\uC81C \uBC0F \uC9C0\uC6B0\uAE30"             },


    { "EA_DIALOG_COMPATIBILITY_INFO",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uD638\uD658\uC131\uC744 \uB192\uC774\uBA74 \uC0AC\uC6A9\uC790\uAC00 \uCD5C\uC2E0 \uBC84\uC804\uC5D0\uC11C " +
      "\uC81C\uACF5\uD558\uB294 \uC0C8\uB85C\uC6B4 \uAE30\uB2A5\uC744 \uC0AC\uC6A9\uD560 \uC218 " +
      "\uC788\uC2B5\uB2C8\uB2E4. \uC774 \uC791\uC5C5\uC740 \uCDE8\uC18C\uD560 \uC218 " +
      "\uC5C6\uC2B5\uB2C8\uB2E4."},
    { "EA_DIALOG_REPAIR_INFO_1",
      "\uB514\uC2A4\uD06C\uAC00 \uC624\uD504\uB77C\uC778 \uC0C1\uD0DC\uB85C \uC804\uD658\uB41C \uD6C4\uBD80\uD130 " +
      "ASM \uC778\uC2A4\uD134\uC2A4\uAC00 \uB514\uC2A4\uD06C\uB97C \uC0AD\uC81C\uD558\uACE0 \uB2E4\uB978 \uB514\uC2A4\uD06C\uC758 " +
      "\uB370\uC774\uD130 \uBC38\uB7F0\uC2F1\uC744 \uC870\uC815\uD558\uAE30 \uC804\uAE4C\uC9C0\uC758 \uBCF4\uB958 " +
      "\uC2DC\uAC04\uC785\uB2C8\uB2E4. \uC774 \uC2DC\uAC04 \uB3D9\uC548\uC5D0\uB294 \uC77C\uBD80 \uB370\uC774\uD130\uC5D0 \uB300\uD574 " +
      "\uC6D0\uD558\uB294 \uC911\uBCF5\uC131\uC744 \uC5BB\uC9C0 \uBABB\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},

    { "EA_DIALOG_REPAIR_INFO_2",
      "\uB514\uC2A4\uD06C\uB97C \uBCF5\uAD6C\uD560 \uC218 \uC788\uB294 \uCDA9\uBD84\uD55C " +
      "\uAE30\uAC04\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624. \uC774 \uAE30\uAC04 \uB3D9\uC548\uC5D0\uB294 \uB514\uC2A4\uD06C " +
      "\uADF8\uB8F9\uC758 \uD30C\uC77C\uC744 \uBCF4\uD638\uD558\uB294 \uC911\uBCF5\uC131 \uC218\uC900\uC774 " +
      "\uB0AE\uC544\uC9C0\uBBC0\uB85C \uAC12\uC774 \uD074 \uACBD\uC6B0(\uC608\uB97C \uB4E4\uC5B4, 1\uC77C \uC774\uC0C1) " +
      "\uB370\uC774\uD130 \uC190\uC2E4 \uAC00\uB2A5\uC131\uC774 \uB192\uC544\uC9D1\uB2C8\uB2E4."
    },

    { "EA_DIALOG_REPAIR_TIP",
      "\uC9C0\uC815\uB41C \uAE30\uAC04 \uC774\uD6C4 \uC624\uD504\uB77C\uC778 \uB514\uC2A4\uD06C\uAC00 \uC0AD\uC81C\uB418\uACE0 " +
      "\uB2E4\uB978 \uB514\uC2A4\uD06C\uC5D0\uC11C \uB370\uC774\uD130 \uBC38\uB7F0\uC2F1\uC774 \uC870\uC815\uB429\uB2C8\uB2E4."
    },

    { "EA_DIALOG_REPAIR_TITLE",  "\uB514\uC2A4\uD06C \uBCF5\uAD6C \uC2DC\uAC04"},

    { "UPDATING_ATTRIBUTES_TITLE",         "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uC18D\uC131 \uD3B8\uC9D1" },
    { "UPDATING_ATTRIBUTES",               "\uC18D\uC131 \uC5C5\uB370\uC774\uD2B8 \uC911..." },

    { "TEMPLATES_DIALOG_INTERNAL",         "\uB0B4\uBD80"          },
    { "TEMPLATES_DIALOG_STRIPED",          "\uBD84\uD560\uB428"         },
    { "TEMPLATES_DIALOG_PRIMARY",          "\uAE30\uBCF8 \uD655\uC7A5 \uC601\uC5ED"},
    { "TEMPLATES_DIALOG_MIRROR",           "\uC774\uC911\uD654 \uD655\uC7A5 \uC601\uC5ED"},
    { "DROP_TEMPLATES_INFO",
      "\uB0B4\uBD80 (\uC2DC\uC2A4\uD15C) \uD15C\uD50C\uB9AC\uD2B8\uB294 \uC0AD\uC81C\uD560 \uC218 " +
      "\uC5C6\uC2B5\uB2C8\uB2E4. \uBE44\uC2DC\uC2A4\uD15C \uD15C\uD50C\uB9AC\uD2B8\uB97C \uC0AD\uC81C\uD558\uB824\uBA74 " +
      "\uD574\uB2F9 \uD589\uC5D0\uC11C \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."
    },
    { "TEMPLATES_INFO",
      "\uB370\uC774\uD130\uAC00 \uC790\uC8FC \uC561\uC138\uC2A4\uB418\uACE0 \uB300\uBD80\uBD84 \uC77D\uAE30 \uC804\uC6A9\uC778 " +
      "\uACBD\uC6B0 \uAE30\uBCF8 \uD655\uC7A5 \uC601\uC5ED\uC744 \uD56B \uC601\uC5ED\uC5D0 \uB450\uACE0 " +
      "\uC774\uC911\uD654 \uD655\uC7A5 \uC601\uC5ED\uC744 \uCF5C\uB4DC \uC601\uC5ED\uC5D0 \uB450\uC2ED\uC2DC\uC624. " +
      "\uB370\uC774\uD130\uAC00 \uC790\uC8FC \uC561\uC138\uC2A4\uB418\uACE0 \uC5C5\uB370\uC774\uD2B8\uB418\uB294 \uACBD\uC6B0\uC5D0\uB294 \uAE30\uBCF8 \uBC0F " +
      "\uC774\uC911\uD654 \uD655\uC7A5 \uC601\uC5ED\uC744 \uBAA8\uB450 \uD56B \uC601\uC5ED\uC5D0 " +
      "\uB450\uC2ED\uC2DC\uC624."
    },

    { "MENU_DROP_TEMPLATE",       "\uD15C\uD50C\uB9AC\uD2B8 \uC0AD\uC81C"        },

    { "DUPLICATE_TEMPLATE_ERROR", "\uC774\uB984\uC774 {0}\uC778 \uD15C\uD50C\uB9AC\uD2B8\uAC00 \uC874\uC7AC\uD569\uB2C8\uB2E4. \uB3D9\uC77C\uD55C \uC774\uB984\uC73C\uB85C " +
                                  "\uB2E4\uB978 \uD15C\uD50C\uB9AC\uD2B8\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "TEMPLATE_NAME_MANDATORY",  "\uD15C\uD50C\uB9AC\uD2B8 \uC774\uB984\uC740 \uD544\uC218\uC785\uB2C8\uB2E4. " +
                                  "\uBE48 \uD15C\uD50C\uB9AC\uD2B8\uB97C \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "TEMPLATE_NAMES_UNIQUE",    "\uD15C\uD50C\uB9AC\uD2B8 \uC774\uB984\uC740 \uACE0\uC720\uD574\uC57C \uD569\uB2C8\uB2E4. " +
                                  "{0}\uC740(\uB294) \uB450 \uBC88 \uC774\uC0C1 " +
                                  "\uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."                      },
    { "ADDING_TEMPLATES_TITLE",   "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uD15C\uD50C\uB9AC\uD2B8 \uCD94\uAC00" },
    { "ADDING_TEMPLATES",         "\uD15C\uD50C\uB9AC\uD2B8 \uCD94\uAC00 \uC911..."                  },
    { "DROP_TEMPLATE_MESSAGE",    "\uC815\uB9D0\uB85C \uD15C\uD50C\uB9AC\uD2B8\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"    },
    { "DROPPING_TEMPLATE_TITLE",  "\uB514\uC2A4\uD06C \uADF8\uB8F9: \uD15C\uD50C\uB9AC\uD2B8 \uC0AD\uC81C" },
    { "DROPPING_TEMPLATE",        "\uD15C\uD50C\uB9AC\uD2B8 \uC0AD\uC81C \uC911..."                  },

    { "DBHOME_PANE_TITLE",        "ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9 \uC0DD\uC131" },
    { "DBHOME_VOLUME_NAME_LABEL", "\uBCFC\uB968 \uC774\uB984"},
    { "DBHOME_MOUNTPOINT_LABEL",  "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"   },
    { "DBHOME_SIZE_LABEL",        "\uD06C\uAE30(GB)"           },
    { "DBHOME_REGISTER_LABEL",    "\uB808\uC9C0\uC2A4\uD2B8\uB9AC \uB9C8\uC6B4\uD2B8\uB97C \uC704\uD574 " +
                                  "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uCD94\uAC00"          },
    { "DBHOME_OWNER_LABEL",       "\uC18C\uC720\uC790 \uC774\uB984"     },
    { "DBHOME_GROUP_LABEL",       "\uC18C\uC720\uC790 \uADF8\uB8F9"     },
    { "MOUNT_DBHOME_TITLE",       "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uB9C8\uC6B4\uD2B8"},
    { "REGISTER_DBHOME_TITLE",    "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uB4F1\uB85D/\uC2DC\uC791"},
    { "MOUNT_DBHOME_COLUMN_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uBA85\uB839 \uB9C8\uC6B4\uD2B8"             },
    { "REGISTER_DBHOME_COLUMN_NAME","\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uBA85\uB839 \uB4F1\uB85D/\uC2DC\uC791"   },
    { "RUN_ACFS_SCRIPT_TITLE",    "ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4: ACFS \uC2A4\uD06C\uB9BD\uD2B8 \uC2E4\uD589"},
    { "RUN_ACFS_SCRIPT_AGAIN",    "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC774 " +
                                  "\uB9C8\uC6B4\uD2B8\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. \uD30C\uC77C " +
                                  "\uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8\uD558\uACE0 \uC2DC\uC791\uD560 " +
                                  "\uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uC2E4\uD589\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    { "ACFS_SCRIPT_LOCATION",     "ACFS \uC2A4\uD06C\uB9BD\uD2B8 \uC704\uCE58" },
    { "CREATING_DBHOME_TITLE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9: ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0DD\uC131"},
    { "CREATING_DBHOME",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9 {1}\uC5D0 ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
      "\uC0AC\uC6A9 {0}\uC744(\uB97C) \uC0DD\uC131\uD558\uB294 \uC911..."},
    { "DBHOME_SIZE_MIN",          "ACFS \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648\uC740 {0}GB\uBCF4\uB2E4 \uC791\uC744 \uC218 " +
                                  "\uC5C6\uC2B5\uB2C8\uB2E4."  },
    { "VOL_NAME_COLUMN",         "\uBCFC\uB968"             },
    { "VOL_DEVICE_COLUMN",       "\uBCFC\uB968 \uC7A5\uCE58"      },
    { "VOL_DG_COLUMN",           "\uB514\uC2A4\uD06C \uADF8\uB8F9"          },
    { "VOL_STATE_COLUMN",        "\uC0C1\uD0DC"            },
    { "VOL_USAGE_COLUMN",        "\uC0AC\uC6A9\uB7C9"            },
    { "VOL_MOUNT_POINT_COLUMN",  "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"      },
    { "ACTIVE_MOUNT_POINT_COLUMN", "\uD65C\uC131 " +
                                   "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"},
    { "ALL_MOUNT_POINT_COLUMN",    "\uBAA8\uB4E0 " +
                                   "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"},
    { "VOL_SIZE_COLUMN",         "\uD06C\uAE30(GB)"         },
    { "VOLUME_NAME",             "\uBCFC\uB968 \uC774\uB984"             },

    { "VOL_PAGE_INFO",
      "ASM \uBCFC\uB968\uC740 \uC77C\uBC18\uC801\uC73C\uB85C " +
      "ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C)\uB85C \uD3EC\uB9F7\uB418\uBA70, \uC2E4\uD589 \uD30C\uC77C, Oracle \uC9C4\uB2E8 \uD30C\uC77C, " +
      "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uAD6C\uC131 \uD30C\uC77C " +
      "\uB4F1\uC758 \uD30C\uC77C\uC744 \uC800\uC7A5\uD558\uB294 \uB370 " +
      "\uC0AC\uC6A9\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uC0DD\uC131\uD558\uB824\uBA74 \uBA3C\uC800 ASM " +
      "\uBCFC\uB968\uC744 \uC0DD\uC131\uD574\uC57C \uD569\uB2C8\uB2E4."          },


    { "VOL_TABLE_INFO",
      "\uCC38\uACE0: \uBCFC\uB968\uC5D0\uC11C \uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 " +
      "\uD589\uC5D0\uC11C \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD " +
      "\uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},

    { "CREATE_VOLUME_NO_DG",
      "ASM \uD638\uD658\uC131\uC774 11.2 \uC774\uC0C1\uC778 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 " +
      "\uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uBCFC\uB968\uC744 \uC0DD\uC131\uD560 \uB514\uC2A4\uD06C \uADF8" +
      "\uB8F9\uC5D0 \uB300\uD574 ASM \uD638\uD658\uC131 \uC18D\uC131\uC744 11.2 \uC774\uC0C1\uC73C\uB85C \uC124\uC815" +
      "\uD558\uACE0 \uB2E4\uC2DC \uC2DC\uB3C4\uD558\uC2ED\uC2DC\uC624." },

    { "VOL_ENABLEALL_BUTTON",     "\uBAA8\uB450 \uC0AC\uC6A9"               },
    { "VOL_DISABLEALL_BUTTON",    "\uBAA8\uB450 \uC0AC\uC6A9 \uC548\uD568"              },
    { "DELETE_CONFIRM_TITLE",     "\uC0AD\uC81C \uD655\uC778"               },
    { "DELETE_VOLUME_CONFIRM_MESSAGE","\uC815\uB9D0\uB85C \uBCFC\uB968\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },

    { "MENU_ENABLE",              "\uC0AC\uC6A9"          },
    { "MENU_DISABLE",             "\uC0AC\uC6A9 \uC548\uD568"       },
    { "MENU_RESIZE",              "\uD06C\uAE30 \uC870\uC815"         },
    { "MENU_DELETE",              "\uC0AD\uC81C"          },

    { "UNKNOWN",                  "\uC54C \uC218 \uC5C6\uC74C"      },

    { "CREATING_VOLUME_TITLE",    "\uBCFC\uB968: \uC0DD\uC131"  },
    { "CREATING_VOLUME",          "{0} \uBCFC\uB968 \uC0DD\uC131 \uC911..."  },

    { "ENABLING_ALL_VOLUMES_TITLE","\uBCFC\uB968: \uBAA8\uB450 \uC0AC\uC6A9" },
    { "ENABLING_ALL_VOLUMES",     "\uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815 \uC911..." },
    { "ENABLING_VOLUME_TITLE",    "\uBCFC\uB968: \uC0AC\uC6A9"},
    { "ENABLING_VOLUME",          "{0} \uBCFC\uB968\uC744 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815 \uC911..."  },

    { "DISABLING_ALL_VOLUMES_TITLE","\uBCFC\uB968: \uBAA8\uB450 \uC0AC\uC6A9 " +
                                    "\uC548\uD568" },
    { "DISABLING_ALL_VOLUMES","\uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9 " +
                              "\uC548\uD568\uC73C\uB85C \uC124\uC815 \uC911..."        },
    { "DISABLING_VOLUME_TITLE",   "\uBCFC\uB968: \uC0AC\uC6A9 \uC548\uD568"},
    { "DISABLING_VOLUME",         "{0} \uBCFC\uB968\uC744 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815 \uC911..." },

    { "RESIZING_VOLUME_TITLE",    "\uBCFC\uB968: \uD06C\uAE30 \uC870\uC815"},
    { "RESIZING_VOLUME",    "{0} \uBCFC\uB968 \uD06C\uAE30 \uC870\uC815 " +
                            "\uC911..."        },
    { "DELETING_VOLUME_TITLE",    "\uBCFC\uB968: \uC0AD\uC81C"},
    { "DELETING_VOLUME",    "{0} \uBCFC\uB968 \uC0AD\uC81C \uC911..."        },
    { "CREATE_VOLUME_TB",         "TB"                     },
    { "CREATE_VOLUME_GB",         "GB"                     },
    { "CREATE_VOLUME_MB",         "MB"                     },
    { "CREATE_VOLUME_KB",         "KB"                     },
    { "CREATE_VOLUME_INHERIT",    "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0\uC11C \uC0C1\uC18D"          },
    { "CREATE_VOLUME_SHOW_ADV_OPTIONS", "\uACE0\uAE09 \uC635\uC158 \uD45C\uC2DC"    },
    { "CREATE_VOLUME_HIDE_ADV_OPTIONS", "\uACE0\uAE09 \uC635\uC158 \uC228\uAE30\uAE30"    },
    { "CREATE_VOLUME_DG_ASM_COMPATIBILITY_HINT", "ASM \uD638\uD658\uC131\uC774 11.2\uB85C \uC124\uC815\uB41C \uB514\uC2A4\uD06C \uADF8\uB8F9\uC785\uB2C8\uB2E4." }, 
    { "RESIZE_VOLUME_INFO", "\uBCFC\uB968 \uD06C\uAE30\uB97C \uB298\uB9AC\uB824\uBA74 \uC911\uBCF5\uC131 \uB808\uBCA8\uC744 \uACE0\uB824\uD558\uC5EC " +
                         "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC5EC\uC720 " +
                         "\uACF5\uAC04\uC774 \uCDA9\uBD84\uD574\uC57C \uD569\uB2C8\uB2E4. \uBCFC\uB968 \uD06C\uAE30" +
                         "\uB97C \uC904\uC774\uBA74 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uBE48 \uACF5\uAC04\uC774 " +
                         "\uD655\uBCF4\uB429\uB2C8\uB2E4." },
    { "DISKGROUP_FREE_SPACE", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC5EC\uC720 \uACF5\uAC04(GB)"},
    { "DISKGROUP_USABLE_SPACE", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uACF5\uAC04(GB)"},
    { "RESIZE_VOLUME_WARNING",  "\uC774 \uBCFC\uB968\uC740 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C "+
                                "\uC2DC\uC2A4\uD15C\uC5D0\uC11C \uC0AC\uC6A9\uB418\uBBC0\uB85C \uBCFC\uB968 \uB300\uC2E0 "+
                "\uD30C\uC77C \uC2DC\uC2A4\uD15C \uD06C\uAE30\uB97C \uC870\uC815\uD560 " +
                                    "\uAC83\uC744 \uC801\uADF9 \uAD8C\uC7A5\uD569\uB2C8\uB2E4. \uC774 " +
                                    "\uBCFC\uB968\uC758 \uD06C\uAE30 \uC870\uC815\uC744 \uACC4\uC18D\uD558\uB824\uBA74 " +
                                    "[\uC608]\uB97C \uB204\uB974\uACE0, \uC774 \uC791\uC5C5\uC744 \uC911\uB2E8\uD558\uB824\uBA74 " +
                                    "[\uC544\uB2C8\uC624]\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." },
    { "REGISTERED_MOUNT_POINT_COLUMN",
                                "\uB4F1\uB85D\uB41C \uB9C8\uC6B4\uD2B8 \uC704\uCE58" },

    { "OFS_PAGE_INFO",
      "ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C)\uB294 \uC2E4\uD589 \uD30C\uC77C, Oracle \uC9C4\uB2E8 \uD30C\uC77C, " +
      "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uAD6C\uC131 \uD30C\uC77C \uB4F1\uC758 \uD30C\uC77C\uC744 " +
      "\uC800\uC7A5\uD558\uB294 \uB370 \uC0AC\uC6A9\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. ACFS\uB97C " +
      "\uC0AC\uC6A9\uD558\uB824\uBA74 \uBA3C\uC800 ASM \uBCFC\uB968\uC744 " +
      "\uC0DD\uC131\uD574\uC57C \uD569\uB2C8\uB2E4."          },

    { "OFS_TABLE_TIP",
      "\uCC38\uACE0: \uC774 \uD14C\uC774\uBE14\uC740 \uB9C8\uC6B4\uD2B8/\uB9C8\uC6B4\uD2B8 \uD574\uC81C\uB41C \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uBCF4\uC5EC\uC90D\uB2C8\uB2E4. \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uB41C \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC758 \uACBD\uC6B0 \uB9C8\uC9C0\uB9C9\uC73C\uB85C \uC54C\uB824\uC9C4 \uB9C8\uC6B4\uD2B8 \uC704\uCE58\uAC00 " +
      "\uD45C\uC2DC\uB429\uB2C8\uB2E4. ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC5D0\uC11C " +
      "\uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 \uD589\uC5D0\uC11C \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD " +
      "\uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."          },

    { "OFS_TABLE_NOTE_LINUX",
      "\uCC38\uACE0: \uC77C\uBD80 ACFS \uba85\ub839\uC740 " +
      "\uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C\uB9CC " +
      "\uC2E4\uD589\uD560 \uC218 " +
      "\uC788\uC2B5\uB2C8\uB2E4. \uC774\uB7EC\uD55C \uC791\uC5C5\uC744 \uC120\uD0DD\uD560 \uACBD\uC6B0 ASMCA\uB294 " +
      "\uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C " +
      "\uC218\uB3D9\uC73C\uB85C \uC2E4\uD589\uD560 \uC218 \uC788\uB294 \uba85\ub839\uC744 \uC0DD\uC131\uD569\uB2C8\uB2E4." },


    { "CREATE_ACFS_NO_DG",
      "ASM \uD638\uD658\uC131\uC774 11.2 \uC774\uC0C1\uC778 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 " +
      "\uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ACFS\uB97C \uC0DD\uC131\uD560 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 " +
      "\uB300\uD574 ASM \uD638\uD658\uC131 \uC18D\uC131\uC744 11.2 \uC774\uC0C1\uC73C\uB85C \uC124\uC815\uD558\uACE0 \uB2E4\uC2DC \uC2DC\uB3C4\uD558\uC2ED\uC2DC\uC624." },

    { "MOUNTALL_ACFS_TIP",  "\uBAA8\uB4E0 ACFS \uB9C8\uC6B4\uD2B8"  },
    { "DISMOUNTALL_ACFS_TIP",  "\uBAA8\uB4E0 ACFS \uB9C8\uC6B4\uD2B8 \uD574\uC81C"},
    { "ACFS_BUTTON_TIP", "\uBCF4\uC548 \uBC0F \uC554\uD638\uD654 \uAD6C\uC131" },
    { "ACFS_SEC_TIP", "\uBCF4\uC548 \uAD6C\uC131" },
    { "ACFS_ENCR_TIP", "\uC554\uD638\uD654 \uAD6C\uC131"},
    { "MENU_SHOW_MOUNT_COMMAND",     "\uB9C8\uC6B4\uD2B8 \uBA85\uB839 \uD45C\uC2DC"  },
    { "MENU_SHOW_DISMOUNT_COMMAND",  "\uB9C8\uC6B4\uD2B8 \uD574\uC81C \uBA85\uB839 \uD45C\uC2DC"},
    { "MENU_REGISTER_MOUNTPOINT",    "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uB4F1\uB85D"},
    { "MENU_UNREGISTER_MOUNTPOINT",  "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uB4F1\uB85D \uD574\uC81C"},

    { "CREATING_OFS_TITLE",          "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uC0DD\uC131"          },
    { "CREATING_OFS",                "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 {0}\uC5D0 \uC0DD\uC131\uD558\uB294 \uC911..."  },

    { "MOUNTING_OFS_TITLE",          "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uB9C8\uC6B4\uD2B8"             },
    { "MOUNTING_OFS",                "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C {0}\uC744(\uB97C) \uB9C8\uC6B4\uD2B8\uD558\uB294 \uC911..."  },

    { "DISMOUNTING_OFS_TITLE",       "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uB9C8\uC6B4\uD2B8 \uD574\uC81C"        },
    { "DISMOUNTING_OFS",             "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C {0}\uC744(\uB97C) \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB294 \uC911..."  },

    { "MOUNTINGALL_OFSS_TITLE",      "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uBAA8\uB450 \uB9C8\uC6B4\uD2B8"       },
    { "MOUNTINGALL_OFSS",            "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uB294 \uC911..."},

    { "DISMOUNTINGALL_OFSS_TITLE",   "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C" },
    { "DISMOUNTINGALL_OFSS",         "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB294 \uC911..."},

    { "RESIZING_OFS_TITLE",          "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uD06C\uAE30 \uC870\uC815"           },
    { "RESIZING_OFS",                "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C {0} \uD06C\uAE30 \uC870\uC815 \uC911..." },

    { "DELETING_OFS_TITLE",          "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C: \uC0AD\uC81C"             },
    { "DELETING_OFS",                "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C {0} \uC0AD\uC81C \uC911..." },

    { "REGISTERING_MOUNTPOINT_TITLE",    "\uB9C8\uC6B4\uD2B8 \uC704\uCE58: \uB4F1\uB85D"            },
    { "REGISTERING_MOUNTPOINT",          "<{0},{1}> \uB4F1\uB85D \uC911..."            },

    { "UNREGISTERING_MOUNTPOINT_TITLE",    "\uB9C8\uC6B4\uD2B8 \uC704\uCE58: \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uC81C\uAC70"            },
    { "UNREGISTERING_MOUNTPOINT",          "<{0},{1}> \uB4F1\uB85D \uD574\uC81C \uC911..."            },

    { "MOUNT_AS_ROOT_INFO",
      "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8\uD558\uB824\uBA74 \uD638\uC2A4\uD2B8 \uBA85\uB839 \uD504\uB86C\uD504\uD2B8\uC5D0\uC11C " +
      "\uC9C1\uC811 \uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB098 \uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C \uC544\uB798 \uC0DD\uC131\uB41C " +
      "\uB9C8\uC6B4\uD2B8 \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."
    },

    {"DISMOUNT_AS_ROOT_INFO",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC758 \uB9C8\uC6B4\uD2B8\uB97C \uD574\uC81C\uD558\uB824\uBA74 \uD638\uC2A4\uD2B8 \uBA85\uB839 \uD504\uB86C\uD504\uD2B8\uC5D0\uC11C " +
     "\uC9C1\uC811 \uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB098 \uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C \uC544\uB798 \uC0DD\uC131\uB41C " +
     "\uB9C8\uC6B4\uD2B8 \uD574\uC81C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."
    },
    
    {"MOUNTALL_AS_ROOT_INFO",
     "\uB9C8\uC6B4\uD2B8 \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uC5D0 \uB4F1\uB85D\uB41C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
     "\uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uB824\uBA74 \uD638\uC2A4\uD2B8 \uBA85\uB839 \uD504\uB86C\uD504\uD2B8\uC5D0\uC11C " +
     "\uC9C1\uC811 \uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB098 \uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C \uC544\uB798 \uC0DD\uC131\uB41C " +
     "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."
    },

    {"DISMOUNTALL_AS_ROOT_INFO",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB824\uBA74 " +
     "\uD638\uC2A4\uD2B8 \uBA85\uB839 \uD504\uB86C\uD504\uD2B8\uC5D0\uC11C " +
     "\uC9C1\uC811 \uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB098 \uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C " +
     "\uC544\uB798 \uC0DD\uC131\uB41C \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."
    },

    {"CREATE_OFS_PAGE_INFO",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0DD\uC131\uD558\uBA74 \uB514\uC2A4\uD06C\uC0C1 \uAD6C\uC870\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4. \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " +
     "\uC0AC\uC6A9\uD560 \uC218 \uC788\uB3C4\uB85D \uB9C8\uC6B4\uD2B8\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    
    {"CREATE_OFS_VOLUME_DEVICE_INFO",
     "\uCC38\uACE0: \uAE30\uC874 \uBCFC\uB968 \uC7A5\uCE58\uB97C \uC120\uD0DD\uD558\uAC70\uB098, \uB4DC\uB86D\uB2E4\uC6B4\uC5D0\uC11C " +
     "[\uBCFC\uB968 \uC0DD\uC131]\uC744 \uC120\uD0DD\uD558\uC5EC \uC0C8 \uBCFC\uB968\uC744 " +
     "\uC0DD\uC131\uD558\uC2ED\uC2DC\uC624."
    },
    
    {"REGISTER_MOUNTPOINT_INFO_SI",
     "\uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8\uD558\uB824\uB294 \uACBD\uC6B0 \uB9C8\uC6B4\uD2B8 \uC9C0\uC810\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."
    },
    
    {"REGISTER_MOUNTPOINT_INFO_RAC",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C " +
     "\uB9C8\uC6B4\uD2B8 \uC704\uCE58\uB97C \uB4F1\uB85D\uD558\uBA74 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC774 " +
     "\uC790\uB3D9\uC73C\uB85C \uB9C8\uC6B4\uD2B8\uB429\uB2C8\uB2E4."
    },
    
    {"CREATE_OFS_EMPTY_VOLUME_DEVICE_INFO",
     "\uCC38\uACE0: ACFS\uC5D0 \uC801\uD569\uD55C \uBCFC\uB968 \uC7A5\uCE58\uB97C " +
     "\uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uB4DC\uB86D\uB2E4\uC6B4\uC5D0\uC11C " +
     "[\uBCFC\uB968 \uC0DD\uC131]\uC744 \uC120\uD0DD\uD558\uC5EC \uC0C8 \uBCFC\uB968\uC744 " +
     "\uC0DD\uC131\uD558\uC2ED\uC2DC\uC624."
    },
    
    {"RESIZE_OFS_PAGE_INFO",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C \uD06C\uAE30\uB97C \uC870\uC815\uD558\uBA74 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC774 " +
     "\uC0C1\uC8FC\uD55C ASM \uBCFC\uB968 \uD06C\uAE30\uB3C4 \uC870\uC815\uB429\uB2C8\uB2E4. \uD30C\uC77C \uC2DC\uC2A4\uD15C \uD06C\uAE30\uB97C " +
     "\uB298\uB9AC\uB824\uBA74 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 \uCDA9\uBD84\uD55C \uC5EC\uC720 \uACF5\uAC04\uC774 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. " +
     "\uD30C\uC77C \uC2DC\uC2A4\uD15C \uD06C\uAE30\uB97C \uC904\uC774\uBA74 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 " +
     "\uBE48 \uACF5\uAC04\uC774 \uD655\uBCF4\uB429\uB2C8\uB2E4."
    },
    
    {"MOUNT_OFS_PAGE_INFO_UNIX",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0AC\uC6A9\uD560 \uC218 \uC788\uB3C4\uB85D " +
     "\uB9C8\uC6B4\uD2B8\uD574\uC57C \uD569\uB2C8\uB2E4. \uB9C8\uC6B4\uD2B8 \uba85\ub839\uc740 \uad8c\ud55c\uc774 " +
     "\uc788\ub294/\ub8e8\ud2b8 \uc0ac\uc6a9\uc790\ub85c\ub9cc " +
     "\uc2e4\ud589\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. '\uba85\ub839 \uc0dd\uc131' \ub2e8\ucd94\ub97c " +
     "\ub204\ub974\uba74 \uad8c\ud55c\uc774 \uc788\ub294/\ub8e8\ud2b8 \uc0ac\uc6a9\uc790\ub85c " +
     "\uc218\ub3d9\uc73c\ub85c \uc2e4\ud589\ud560 \uc218 \uc788\ub294 \ub9c8\uc6b4\ud2b8 \uba85\ub839\uc774 \uc0dd\uc131\ub429\ub2c8\ub2e4."
    },
    
    {"MOUNT_OFS_PAGE_INFO_WINDOWS",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " +
     "\uC0AC\uC6A9\uD558\uB824\uBA74 \uB9C8\uC6B4\uD2B8\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    
    { "OFS_VOL_DEVICE_COLUMN",    "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
                                  "\uC2DC\uC2A4\uD15C \uBCFC\uB968 \uC7A5\uCE58"      },
    { "LAST_KNOWN_MOUNTPOINT_COLUMN",
      "\uB9C8\uC9C0\uB9C9\uC73C\uB85C \uC54C\uB824\uC9C4 " +
      "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"         },
                    
    {"MOUNT_POINT_INFO",
     "\uB9C8\uC6B4\uD2B8 \uC704\uCE58\uB294 \uC774 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC774 " +
     "\uB9C8\uC6B4\uD2B8\uB418\uB294 \uB514\uB809\uD1A0\uB9AC\uC785\uB2C8\uB2E4. \uC774 \uB514\uB809\uD1A0\uB9AC(\uC804\uCCB4 " +
     "\uB514\uB809\uD1A0\uB9AC \uACBD\uB85C)\uB294 \uD638\uC2A4\uD2B8 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC5D0 " +
     "\uC874\uC7AC\uD574\uC57C \uD569\uB2C8\uB2E4."
    },

    {"REGISTER_OFS_MOUNTPOINT",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C \uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uB4F1\uB85D"
    },

    { "SHOW_COMMAND",            "\uba85\ub839 \ud45c\uc2dc"          },
    { "GENERATE_COMMAND",        "\uba85\ub839 \uc0dd\uc131"          },

    { "CREATE_MOUNT_POINT_TITLE", "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uC0DD\uC131"      },
    { "MOUNT_POINT_DOES_NOT_EXIST",
      "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 \uC704\uCE58 {0}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 " +
      "\uC54A\uC2B5\uB2C8\uB2E4. \uB2E4\uB978 \uB9C8\uC6B4\uD2B8 \uC704\uCE58\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." },

    { "MOUNT_POINT_NOT_EMPTY",
      "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 \uC704\uCE58 {0}\uC774(\uAC00) \uBE44\uC5B4 \uC788\uC9C0 " +
      "\uC54A\uC2B5\uB2C8\uB2E4. \uB2E4\uB978 \uB9C8\uC6B4\uD2B8 " +
      "\uC704\uCE58\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."  },

    { "MOUNTPOINT_DIFFER_REGISTRY", "\uC9C0\uC815\uB41C " +
      "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 {0}\uC740(\uB294) \uB9C8\uC6B4\uD2B8 \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uC758 " +
      "\uC774 \uBCFC\uB968 \uC7A5\uCE58\uC5D0 \uB300\uD574 \uB4F1\uB85D\uB41C \uB9C8\uC6B0\uC2A4 \uC704\uCE58 " +
      "{1}\uACFC(\uC640) \uB2E4\uB985\uB2C8\uB2E4. \uB9C8\uC6B4\uD2B8 \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uD56D\uBAA9\uC740 " +
      "\uB9C8\uC6B4\uD2B8 \uC791\uC5C5\uC758 \uC77C\uBD80\uB85C \uBCC0\uACBD\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. " +
      "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
    },

    { "NAME",                    "\uC774\uB984"              },
    { "GROUP_NAME",              "\uADF8\uB8F9 \uC774\uB984"        },
    { "REDUNDANCY",              "\uC911\uBCF5\uC131"        },
    { "SIZE",                    "\uD06C\uAE30"              },
    { "HIGH",                    "\uB192\uC74C"            },
    { "NORMAL",                  "\uBCF4\uD1B5"          },
    { "EXTERNAL",                "\uC678\uBD80"        },
    { "EXTERNAL_NONE",           "\uC678\uBD80(\uC5C6\uC74C)"     }, 
    { "MIRROR",                  "\uC774\uC911\uD654"        },
    { "UNPROTECTED",             "\uBCF4\uD638\uB418\uC9C0 \uC54A\uC74C"    },
    { "STRIPING",                "\uBD84\uD560"         },
    { "STRIPE_WIDTH",            "\uBD84\uD560 \uB108\uBE44"    },
    { "STRIPE_COLUMNS",          "\uBD84\uD560 \uC5F4"    },
    { "AVAILABILITY",            "\uAC00\uC6A9\uC131"          },
    { "AUTO",                    "\uC790\uB3D9"          },
    { "USED",                    "\uC0AC\uC6A9\uB41C %"            },
    { "BROWSE",                  "\uCC3E\uC544\uBCF4\uAE30"        },
    { "WARNING",                 "\uACBD\uACE0"        },
    { "NONE",                    "\uC5C6\uC74C"          },
    { "YES",                     "\uC608"            },
    { "NO",                      "\uC544\uB2C8\uC624"            },
    { "OK",                      "\uD655\uC778"            },
    { "SAVE",                    "\uC800\uC7A5"          },
    { "CANCEL",                  "\uCDE8\uC18C"        },
    { "HELP",                    "\uB3C4\uC6C0\uB9D0"          },
    { "EXIT",                    "\uC885\uB8CC"          },
    { "CLOSE",                   "\uB2EB\uAE30"         },

    { "VALIDATION_ERROR",        "\uAC80\uC99D \uC624\uB958"    },
    { "INVALID_VALUE",           "{0}\uC5D0 \uB300\uD574 \uBD80\uC801\uD569\uD55C \uAC12\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."  },
    { "NULL_VALUE",              "{0}\uC740(\uB294) \uBE44\uC6CC " +
                                 "\uB458 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
 
    { "CREATE_OFS_COMMAND",
       "ACFS \uC0DD\uC131 \uBA85\uB839" },
    { "REGISTER_MOUNTPOINT_COMMAND",
      "\uB9C8\uC6B4\uD2B8 \uC704\uCE58 \uB4F1\uB85D \uBA85\uB839" },
        
    { "MENU_MOUNT_LOCAL",                    "\uB85C\uCEEC \uB178\uB4DC\uC5D0\uC11C \uB9C8\uC6B4\uD2B8"},
    { "MENU_DISMOUNT_LOCAL",                 "\uB85C\uCEEC \uB178\uB4DC\uC5D0\uC11C \uB9C8\uC6B4\uD2B8 \uD574\uC81C"},
    { "MENU_MOUNT_ALLNODES",                 "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB9C8\uC6B4\uD2B8"},
    { "MENU_DISMOUNT_ALLNODES",              "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB9C8\uC6B4\uD2B8 \uD574\uC81C"},
    { "MENU_ENABLE_LOCAL",                   "\uB85C\uCEEC \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9"},
    { "MENU_DISABLE_LOCAL",                  "\uB85C\uCEEC \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9 \uC548\uD568"},
    { "MENU_ENABLE_ALLNODES",                "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9"},
    { "MENU_DISABLE_ALLNODES",               "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9 \uC548\uD568"},

    { "ASM_INSTANCE_DETAILS_TITLE", "ASM \uC778\uC2A4\uD134\uC2A4 \uC138\uBD80 \uC815\uBCF4" },
    { "ASM_INSTANCE_DETAILS_BUTTON", "ASM \uC138\uBD80 \uC815\uBCF4" },
    { "CLUSTER_ASM_MESSAGE", "\uD074\uB7EC\uC2A4\uD130 \uCC28\uC6D0\uC758 ASM\uC774 " + 
                             "\uAD6C\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
    { "ASM_INSTANCE_OPERATION", "ASM \uC791\uC5C5" },
    { "ASM_INSTANCES_INFO", "\uBCFC\uB968 \uBC0F ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C) \uAD00\uB828 " + 
                            "\uC791\uC5C5\uC758 \uACBD\uC6B0 \uD074\uB7EC\uC2A4\uD130\uC758 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0 ADVM(ASM \uB3D9\uC801 \uBCFC\uB968 " +
                            "\uAD00\uB9AC\uC790) \uB4DC\uB77C\uC774\uBC84\uB97C \uB85C\uB4DC\uD574\uC57C \uD569\uB2C8\uB2E4." },
    { "ASM_INSTANCE_NAME", "\uC778\uC2A4\uD134\uC2A4 \uC774\uB984" },
    { "ADVM_NOTE", "\uCC38\uACE0: \uBCFC\uB968/ACFS \uAD00\uB828 \uC791\uC5C5\uC758 \uACBD\uC6B0 " +
                   "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C ADVM \uB4DC\uB77C\uC774\uBC84\uB97C \uB85C\uB4DC\uD574\uC57C \uD569\uB2C8\uB2E4." },
    { "ASM_INSTANCE_STATUS", "\uC0C1\uD0DC" }, 
    { "ASM_DRIVER_STATUS", "ADVM \uB4DC\uB77C\uC774\uBC84 \uC0C1\uD0DC"},
    { "ASM_NODE_NAME", "\uB178\uB4DC"},
    { "ASM_PASSWORD_DIALOG_TITLE", "ASM \uBE44\uBC00\uBC88\uD638"},
    { "ASM_PASSWORD_DIALOG_MESSAGE", "ASM SYS \uBE44\uBC00\uBC88\uD638 " +
    		                         "\uC9C0\uC815"},
    { "ASM_PASSWORD_DIALOG_LABEL", "ASM \uBE44\uBC00\uBC88\uD638 \uC785\uB825:"},
    { "ASM_INSTANCE_STATUS_UP", "\uC791\uB3D9 \uC911"},
    { "ASM_INSTANCE_STATUS_DOWN", "\uC791\uB3D9 \uC911\uC9C0"},
    { "ASM_INSTANCE_TABLE_INFO", "ASM \uC778\uC2A4\uD134\uC2A4"}, 
    { "ASM_INSTANCES_NOTE", "\uCC38\uACE0: ASM \uC778\uC2A4\uD134\uC2A4\uC5D0\uC11C " +
                            "\uC791\uC5C5\uC744 \uC218\uD589\uD558\uB824\uBA74 \uD589\uC5D0\uC11C " +
                            "\uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."}, 
    { "ASM_INSTANCES_PAGE_TITLE", "ASM \uC778\uC2A4\uD134\uC2A4"},

    { "ASM_INSTANCE_START", "\uC778\uC2A4\uD134\uC2A4 \uC2DC\uC791"},
    { "ASM_INSTANCE_STARTING", "{0} \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4 " + 
                               "\uC2DC\uC791 \uC911"},
    { "ASM_INSTANCE_START_TITLE", "ASM \uAD6C\uC131: \uC778\uC2A4\uD134\uC2A4 \uC2DC\uC791"},
    { "CONFIRM_STARTUP_MESSAGE_RAC", "ASMCA\uAC00 \uD074\uB7EC\uC2A4\uD130 ASM\uC744 " + 
                                     "\uAC10\uC9C0\uD588\uC73C\uB098 SID\uAC00 \"{0}\"\uC778 \uB85C\uCEEC ASM \uC778\uC2A4\uD134\uC2A4\uAC00 "+
                                     "\uC2E4\uD589 \uC911\uC774 \uC544\uB2D9\uB2C8\uB2E4. ASMCA\uC5D0\uC11C \uC774 \uC778\uC2A4\uD134\uC2A4\uB97C "+
                                     "\uAD6C\uC131\uD558\uB824\uBA74 \uC778\uC2A4\uD134\uC2A4\uAC00 \uC2E4\uD589 \uC911\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4. "+
                                     "\uC9C0\uAE08 \uC778\uC2A4\uD134\uC2A4\uB97C \uC2DC\uC791\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    { "MOUNTALL_AS_ROOT_INFO_RAC",
      "\uB9C8\uC6B4\uD2B8 \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uC5D0 \uB4F1\uB85D\uB41C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " +
      "\uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD558\uB824\uBA74 \uB2E4\uC74C " +
      "\uB178\uB4DC\uC5D0\uC11C \uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB098 \uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C " +
      "\uC544\uB798 \uC0DD\uC131\uB41C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624.\r\n\r\n\"{0}\"\r\n"
    },
    {"DISMOUNTALL_AS_ROOT_INFO_RAC",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB824\uBA74 " +
     "\uB2E4\uC74C \uB178\uB4DC\uC5D0\uC11C \uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 " + 
     "\uC0AC\uC6A9\uC790\uB85C \uC544\uB798 \uC0DD\uC131\uB41C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624.\n\n\"{0}\"\n"
    },
    {"DISMOUNT_AS_ROOT_INFO_RAC",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uB824\uBA74 " +
     "\uB2E4\uC74C \uB178\uB4DC\uC5D0\uC11C \uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C " + 
     "\uC544\uB798 \uC0DD\uC131\uB41C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624.\n\n\"{0}\"\n"
    },
    {"MOUNT_AS_ROOT_INFO_RAC",
     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uB9C8\uC6B4\uD2B8\uD558\uB824\uBA74 " +
     "\uB2E4\uC74C \uB178\uB4DC\uC5D0\uC11C \uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 " + 
     "\uC0AC\uC6A9\uC790\uB85C \uC544\uB798 \uC0DD\uC131\uB41C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624.\n\n\"{0}\"\n"
    },
    {"REMOTE_DISMOUNT_FAILED_RAC", "\uC6D0\uACA9 \uB178\uB4DC\uC5D0\uC11C " + 
    	                           "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
                                          
    { "SERVICED_DATABASES_INSTANCE_RAC_MENU", "\uC811\uC18D\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBCF4\uAE30"},
    { "SERVICED_DATABASES_INSTANCE_RAC_TITLE", "\"{0}\" \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4\uC5D0 " +
                                               "\uC811\uC18D\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4"},
    { "SERVICED_DATABASES_INSTANCE_RAC_INFO", "\uC774 \uD14C\uC774\uBE14\uC740 \"{0}\" \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4" + 
                                              "\uC5D0 \uC811\uC18D\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4\uB97C " + 
                                              "\uB098\uC5F4\uD569\uB2C8\uB2E4."},
    { "SERVICED_DATABASES_INSTANCE_RAC_ERROR", "\"{0}\" \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4\uC5D0 " +
                                               "\uC811\uC18D\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " + 
                                               "\uC778\uC2A4\uD134\uC2A4\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."},

    { "SERVICED_DATABASES_DISKGROUP_RAC_MENU", "\uC11C\uBE44\uC2A4\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
                                          "\uBCF4\uAE30"},
    { "SERVICED_DATABASES_DISKGROUP_RAC_TITLE", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \"{0}\"\uC774(\uAC00) \uC11C\uBE44\uC2A4\uD558\uB294 " +
                                                "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4"},
    { "SERVICED_DATABASES_DISKGROUP_RAC_INFO", "\uC774 \uD14C\uC774\uBE14\uC740 \uD604\uC7AC \uB514\uC2A4\uD06C \uADF8\uB8F9 " +
                                               "\"{0}\"\uC774(\uAC00) \uC11C\uBE44\uC2A4\uD558\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4\uB97C "+
                                               "\uB098\uC5F4\uD569\uB2C8\uB2E4."},
    { "SERVICED_DATABASES_DISKGROUP_RAC_ERROR", "\uD604\uC7AC \uB514\uC2A4\uD06C \uADF8\uB8F9 \"{0}\"\uC774(\uAC00) " +
                                                "\uC11C\uBE44\uC2A4\uD558\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
                                                "\uC778\uC2A4\uD134\uC2A4\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."},

    { "CLUSTER_STATUS_DISKGROUP_RAC_MENU", "\uC0C1\uD0DC \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"},
    { "CLUSTER_STATUS_DISKGROUP_RAC_TITLE",
      "\uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC758 \uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_DISKGROUP_RAC_INFO",
      "\uC774 \uD14C\uC774\uBE14\uC740 \uD074\uB7EC\uC2A4\uD130\uC758 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB514\uC2A4\uD06C \uADF8\uB8F9 \"{0}\"\uC758 \uB9C8\uC6B4\uD2B8 " + 
      "\uC0C1\uD0DC\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4."},
    { "CLUSTER_STATUS_DISKGROUP_RAC_ERROR", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \"{0}\"\uC758 \uB9C8\uC6B4\uD2B8 \uC0C1\uD0DC\uB97C " + 
                                            "\uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
                                            
    {"INVALID_ASM_PASSWORD", "\uBD80\uC801\uD569\uD55C ASM \uBE44\uBC00\uBC88\uD638"},
    {"ENABLEALL_VOL_RAC_CONFIRM_MESSAGE",
     "'\uBAA8\uB450 \uC0AC\uC6A9' \uC791\uC5C5\uC740 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB9C8\uC6B4\uD2B8\uB41C \uC804\uCCB4 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC758 " + 
     "\uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD569\uB2C8\uB2E4. \uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    {"DISABLEALL_VOL_RAC_CONFIRM_MESSAGE", 
    	"'\uBAA8\uB450 \uC0AC\uC6A9 \uC548\uD568' \uC791\uC5C5\uC740 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uC804\uCCB4 \uB514\uC2A4\uD06C \uADF8\uB8F9\uC758 " + 
    	"\uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815\uD569\uB2C8\uB2E4. \uBCFC\uB968\uC744 \uBAA8\uB450 \uC0AC\uC6A9 " + 
    	"\uC548\uD568\uC73C\uB85C \uC124\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},

    { "CLUSTER_STATUS_VOLUME_RAC_MENU", "\uC0C1\uD0DC \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"},
    { "CLUSTER_STATUS_VOLUME_RAC_TITLE", "{0} \uBCFC\uB968\uC758 \uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_VOLUME_RAC_INFO", "\uC774 \uD14C\uC774\uBE14\uC740 \uD074\uB7EC\uC2A4\uD130\uC758 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \"{0}\" \uBCFC\uB968\uC758 " + 
                                        "\uC0C1\uD0DC\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4."},
    { "CLUSTER_STATUS_VOLUME_RAC_ERROR", "\"{0}\" \uBCFC\uB968\uC758 \uC0C1\uD0DC\uB97C \uAC80\uC0C9\uD560 \uC218 " + 
                                         "\uC5C6\uC2B5\uB2C8\uB2E4."},

    { "CLUSTER_STATUS_OFS_RAC_MENU", "\uC0C1\uD0DC \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"},
    { "CLUSTER_STATUS_OFS_RAC_TITLE", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C {0}\uC758 " + 
                                      "\uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_OFS_RAC_INFO", "\uC774 \uD14C\uC774\uBE14\uC740 \uD074\uB7EC\uC2A4\uD130\uC758 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C " + 
                                     "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C \"{0}\"\uC758 \uB9C8\uC6B4\uD2B8 \uC0C1\uD0DC\uB97C " + 
                                     "\uB098\uC5F4\uD569\uB2C8\uB2E4."},
    { "CLUSTER_STATUS_OFS_RAC_ERROR", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C \"{0}\"\uC758 " + 
                                      "\uB9C8\uC6B4\uD2B8 \uC0C1\uD0DC\uB97C " + 
                                      "\uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
                                            
    { "SERVICED_DATABASES_DISKGROUP_WAIT_TITLE", "\uC11C\uBE44\uC2A4\uB41C " +
                                                 "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
	{ "SERVICED_DATABASES_DISKGROUP_WAIT_DESCRIPTION", "\uC11C\uBE44\uC2A4\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " +
		                                                "\uC815\uBCF4 \uAC80\uC0C9 \uC911..."},
    { "SERVICED_DATABASES_DISKGROUP_HEADER1", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
    { "SERVICED_DATABASES_DISKGROUP_HEADER2", "\uB178\uB4DC"},
    { "SERVICED_DATABASES_DISKGROUP_HEADER3", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4"},
    { "SERVICED_DATABASES_DISKGROUP_HEADER4", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD06C\uAE30(GB)"},
    { "SERVICED_DATABASES_DISKGROUP_HEADER5", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 Oracle \uD648"},
    
    { "CLUSTER_STATUS_DISKGROUP_WAIT_TITLE", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC0C1\uD0DC \uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_DISKGROUP_WAIT_DESCRIPTION", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC0C1\uD0DC \uC815\uBCF4\uB97C " + 
    		                                       "\uAC80\uC0C9\uD558\uB294 \uC911..."},
    { "CLUSTER_STATUS_DISKGROUP_HEADER1", "ASM \uC778\uC2A4\uD134\uC2A4 \uC774\uB984"},
    { "CLUSTER_STATUS_DISKGROUP_HEADER2", "\uB178\uB4DC"},
    { "CLUSTER_STATUS_DISKGROUP_HEADER3", "\uB514\uC2A4\uD06C \uADF8\uB8F9 \uC0C1\uD0DC"},
    
    { "CLUSTER_STATUS_VOLUME_WAIT_TITLE", "\uBCFC\uB968 \uC0C1\uD0DC \uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_VOLUME_WAIT_DESCRIPTION", "\uBCFC\uB968 \uC0C1\uD0DC \uC815\uBCF4 \uAC80\uC0C9 \uC911..."},
    { "CLUSTER_STATUS_VOLUME_HEADER1", "ASM \uC778\uC2A4\uD134\uC2A4 \uC774\uB984"},
    { "CLUSTER_STATUS_VOLUME_HEADER2", "\uB178\uB4DC"},
    { "CLUSTER_STATUS_VOLUME_HEADER3", "\uBCFC\uB968 \uC0C1\uD0DC"},
    
    { "CLUSTER_STATUS_OFS_WAIT_TITLE", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " + 
    		                                "\uC2DC\uC2A4\uD15C \uC138\uBD80 \uC815\uBCF4"},
    { "CLUSTER_STATUS_OFS_WAIT_DESCRIPTION", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C " + 
    		                                      "\uC0C1\uD0DC \uC815\uBCF4 \uAC80\uC0C9 \uC911..."},
    { "CLUSTER_STATUS_OFS_HEADER1", "ASM \uC778\uC2A4\uD134\uC2A4 \uC774\uB984"},
    { "CLUSTER_STATUS_OFS_HEADER2", "\uB178\uB4DC"},
    { "CLUSTER_STATUS_OFS_HEADER3", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " + 
    		"\uC2DC\uC2A4\uD15C \uC0C1\uD0DC"},

    { "NO_USM_DRIVER", "\uC2DC\uC791\uB41C USM \uB4DC\uB77C\uC774\uBC84\uAC00 \uC5C6\uC73C\uBBC0\uB85C " + 
    		           "\uBCFC\uB968 \uD0ED\uC774 \uC0AC\uC6A9 \uC548\uD568\uC73C\uB85C \uC124\uC815\uB418\uC5B4 " + 
    		           "\uC788\uC2B5\uB2C8\uB2E4. \uBCFC\uB968 \uAD00\uB828 \uC791\uC5C5\uC744 \uC0AC\uC6A9\uC73C\uB85C " + 
    		           "\uC124\uC815\uD558\uB824\uBA74 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C " + 
    		           "USM \uB4DC\uB77C\uC774\uBC84\uB97C \uC124\uCE58\uD558\uACE0 \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624."},

    {"MOUNTALL_DG_RAC_CONFIRM_MESSAGE",
     "'\uBAA8\uB450 \uB9C8\uC6B4\uD2B8' \uC791\uC5C5\uC740 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 " + 
     "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8\uD569\uB2C8\uB2E4. \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 " + 
     "\uB9C8\uC6B4\uD2B8\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
     
    {"DISMOUNTALL_DG_RAC_CONFIRM_MESSAGE",
     "'\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C' \uC791\uC5C5\uC740 " + 
     "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 " + 
     "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD569\uB2C8\uB2E4. \uB514\uC2A4\uD06C \uADF8\uB8F9\uC744 \uBAA8\uB450 " + 
     "\uB9C8\uC6B4\uD2B8 \uD574\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
     
    {"ASM_INSTANCE_STOP", "\uC778\uC2A4\uD134\uC2A4 \uC815\uC9C0"},
    {"ASM_INSTANCE_STOPPING", "{0} \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4 \uC815\uC9C0 " + 
                              "\uC911"},
    {"ASM_INSTANCE_STOP_TITLE", "ASM \uAD6C\uC131: \uC778\uC2A4\uD134\uC2A4 " + 
    		                    "\uC815\uC9C0"},
    {"ASM_INSTANCE_STOP_ERROR", "\uB2E4\uC74C \uBA54\uC2DC\uC9C0\uC640 " + 
                                "\uD568\uAED8 {0} \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4 " + 
                                "\uC815\uC9C0 \uC2E4\uD328: \n\n{1}"},
    {"ASM_INSTANCE_STOP_CONFIRM", "{0} \uB178\uB4DC\uC5D0\uC11C \uC2E4\uD589 \uC911\uC778 ASM \uC778\uC2A4\uD134\uC2A4\uB97C " + 
                                  "\uC815\uC9C0\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
                	
    { "ACFS_CREATE", "\uC0DD\uC131"},
    { "ACFS_MOUNT_ALL_COMMAND_LINUX", "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 " + 
    		                          "\uBA85\uB839 \uD45C\uC2DC"},
    { "ACFS_DISMOUNT_ALL_COMMAND_LINUX", "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 " + 
    		                             "\uD574\uC81C \uBA85\uB839 \uD45C\uC2DC"},
    { "ACFS_MOUNT_ALL_COMMAND_WINDOWS", "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8"},
    { "ACFS_DISMOUNT_ALL_COMMAND_WINDOWS", "\uBAA8\uB450 \uB9C8\uC6B4\uD2B8 " + 
    		                               "\uD574\uC81C"},
    { "ASM_FORCE_STOP", "\uAC15\uC81C \uC815\uC9C0"},
    { "ASM_INSTANCE_DATABASE_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
    { "ASM_INSTANCE_DATABASE_INSTANCE_NAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 " + 
    		                                 "\uC778\uC2A4\uD134\uC2A4 \uC774\uB984"},
    { "ASM_INSTANCE_DATABASE_VERSION", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC84\uC804"},

    {"ACFS_USAGE_LABEL", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " + 
                         "\uC2DC\uC2A4\uD15C \uC0AC\uC6A9"},
    {"REGISTER_DBHOME_ACFS", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 " + 
    		                 "\uD30C\uC77C \uC2DC\uC2A4\uD15C"},
    {"REGISTER_GENERAL_ACFS", "\uBC94\uC6A9 \uD30C\uC77C \uC2DC\uC2A4\uD15C"},
    {"ACFS_USAGE_INFO_SI", "Oracle \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC744 " + 
                           "\uC704\uD574 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0DD\uC131\uD560 \uACBD\uC6B0 Oracle " + 
                           "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uC124\uCE58\uD558\uAE30 \uC804\uC5D0 \uB9C8\uC6B4\uD2B8\uD574\uC57C \uD569\uB2C8\uB2E4."},

    {"ACFS_USAGE_INFO", "Oracle \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC744 " + 
                        "\uC704\uD574 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0DD\uC131\uD560 \uACBD\uC6B0 \uAD00\uB9AC\uB418\uB294 \uB9AC\uC18C\uC2A4\uB85C Grid Infrastructure\uC5D0 " + 
                        "\uB4F1\uB85D\uB429\uB2C8\uB2E4. Grid Infrastructure\uB294 \uC774 \uB9AC\uC18C\uC2A4\uB97C \uC0AC\uC6A9\uD558\uC5EC " + 
                        "\uB370\uC774\uD130\uBCA0\uC774\uC2A4, ASM \uBC0F ACFS \uB9AC\uC18C\uC2A4 \uC885\uC18D\uC131\uC744 \uC720\uC9C0 \uAD00\uB9AC\uD569\uB2C8\uB2E4."},
                        
    {"REGISTER_GENERAL_PURPOSE_MOUNTPOINT_INFO_RAC",
     "\uBC94\uC6A9 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C " + 
     "\uB9C8\uC6B4\uD2B8 \uC704\uCE58\uB97C \uB4F1\uB85D\uD558\uBA74 \uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C \uD30C\uC77C " + 
     "\uC2DC\uC2A4\uD15C\uC774 \uC790\uB3D9\uC73C\uB85C \uB9C8\uC6B4\uD2B8\uB429\uB2C8\uB2E4."
    },
    
    {"VOLUME_SIZE_SMALL_DBHOME", "\uC120\uD0DD\uB41C \uBCFC\uB968\uC73C\uB85C\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648\uC5D0 " + 
                                 "\uB300\uD55C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " + 
                                 "\uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD06C\uAE30\uAC00 {0}GB \uC774\uC0C1\uC778 " + 
                                 "\uBCFC\uB968\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."
    },
    
    {"REGISTER_MOUNTPOINT_COMMANDS_ROOT", "\uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB85C " + 
    		                              "\uC2E4\uD589\uD574\uC57C " + 
                                          "\uD560 \uBA85\uB839:"
    },
    {"FORCE_ASM_CREATION",
     "ASMCA\uAC00 \uD074\uB7EC\uC2A4\uD130\uC5D0\uC11C \uBD80\uBD84\uC801\uC73C\uB85C \uAD6C\uC131\uB41C ASM\uC744 " + 
     "\uAC10\uC9C0\uD588\uC2B5\uB2C8\uB2E4. \uC791\uC5C5\uC744 \uACC4\uC18D \uC9C4\uD589\uD558\uBA74 \uAE30\uC874 " + 
     "ASM\uC774 \uC815\uC9C0\uB418\uACE0 ASM\uC774 \uC7AC\uC0DD\uC131\uB429\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
    },
    {"FORCE_ASM_CREATION_PASSWORD_FILE",
     "ASMCA\uAC00 \uD074\uB7EC\uC2A4\uD130\uC5D0\uC11C \uBD80\uBD84\uC801\uC73C\uB85C \uAD6C\uC131\uB41C ASM\uC744 " + 
     "\uAC10\uC9C0\uD588\uC2B5\uB2C8\uB2E4. \uC791\uC5C5\uC744 \uACC4\uC18D \uC9C4\uD589\uD558\uC5EC ASM\uC744 " + 
     "\uC644\uC804\uD788 \uAD6C\uC131\uD558\uB824\uBA74 [\uC608]\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"OFS_PAGE_INFO_RAC",
     "ACFS(ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C)\uB294 " + 
     "\uC2E4\uD589 \uD30C\uC77C, \uC9C4\uB2E8 \uD30C\uC77C, " + 
     "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uD30C\uC77C, Oracle \uD30C\uC77C, \uBE44Oracle \uD30C\uC77C \uB4F1\uC5D0 " + 
     "\uC0AC\uC6A9\uB420 \uC218 \uC788\uB294 \uBC94\uC6A9 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC785\uB2C8\uB2E4. ACFS\uB97C \uC0AC\uC6A9\uD558\uB824\uBA74 \uBA3C\uC800 ASM " + 
     "\uBCFC\uB968\uC744 \uC0DD\uC131\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    {"GENERIC_WAIT_MESSAGE", "ASM\uC5D0\uC11C \uB370\uC774\uD130\uB97C " + 
                             "\uAC80\uC0C9\uD558\uB294 \uC911\uC785\uB2C8\uB2E4." },
    {"GENERIC_ASMCA_TITLE",  "ASM Configuration Assistant" },
    { "MOUNTPOINT_ABSOLUTE_MESSAGE", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " + 
    	                      "\uC2DC\uC2A4\uD15C\uC5D0 \uB300\uD55C \uB9C8\uC6B4\uD2B8 " + 
                              "\uC704\uCE58\uB294 \uC808\uB300 \uACBD\uB85C\uC5EC\uC57C \uD569\uB2C8\uB2E4."},
    { "MOUNTPOINT_INUSE", "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " + 
    	                      "\uC704\uCE58\uB97C \uC774\uBBF8 \uB2E4\uB978 " + 
                              "\uD30C\uC77C \uC2DC\uC2A4\uD15C\uC5D0\uC11C " + 
                              "\uC0AC\uC6A9\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
    { "MOUNTPOINT_NOT_EMPTY_RAC_SOMENODES", "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " + 
    	                      "\uC704\uCE58\uAC00 ''{0}'' \uB178\uB4DC\uC5D0 " +
                              "\uBE44\uC5B4 \uC788\uC2B5\uB2C8\uB2E4. " + 
                              "\uACC4\uC18D\uD574\uC11C " + 
                              "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " +
                              "\uC704\uCE58\uB97C \uC0AC\uC6A9\uD558\uB824\uBA74 [\uC608]\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},
    { "MOUNTPOINT_NOT_EMPTY_SI",  "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " +
                              "\uC704\uCE58\uAC00 \uBE44\uC5B4 " +
                              "\uC788\uC2B5\uB2C8\uB2E4. \uACC4\uC18D\uD574\uC11C " +
                              "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " +
                              "\uC704\uCE58\uB97C \uC0AC\uC6A9\uD558\uB824\uBA74 [\uC608]\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},
    { "MOUNTPOINT_IS_FILE", "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " +
                            "\uC704\uCE58\uB294 \uD30C\uC77C\uC77C " +
                            "\uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "MOUNTPOINT_INUSE_RAC", "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " + 
                              "\uC704\uCE58\uB97C \uC774\uBBF8 ''{0}'' " +
                              "\uB178\uB4DC\uC758 \uB2E4\uB978 " +
                              "\uD30C\uC77C \uC2DC\uC2A4\uD15C\uC5D0\uC11C \uC0AC\uC6A9\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
    { "MOUNTPOINT_INUSE_RAC_SOMENODES", 
      "\uC9C0\uC815\uB41C \uB9C8\uC6B4\uD2B8 " +
      "\uC704\uCE58\uB97C \uC774\uBBF8 \uC77C\uBD80 \uB178\uB4DC\uC758 \uB2E4\uB978 " +
      "\uD30C\uC77C \uC2DC\uC2A4\uD15C\uC5D0\uC11C " +
      "\uC0AC\uC6A9\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
    { "DBHOME_NOT_ENOUGH_SIZE", "\uC120\uD0DD\uD55C \uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 " + 
                                "\uC9C0\uC815\uB41C \uD06C\uAE30\uC758 Oracle \uD648\uC5D0 " + 
                                "\uB300\uD55C \uBCFC\uB968\uC744 \uC0DD\uC131\uD558\uB294 \uB370 " + 
                                "\uD544\uC694\uD55C \uACF5\uAC04\uC774 \uBD80\uC871\uD569\uB2C8\uB2E4."},
    { "RAC_ACFS_MOUNT_POINT", "\uB9C8\uC6B4\uD2B8 \uC704\uCE58"},
    { "RAC_ACFS_USER_NAME", "\uC0AC\uC6A9\uC790 \uC774\uB984"},
    { "RAC_ACFS_GROUP_NAME", "\uADF8\uB8F9 \uC774\uB984"},
    { "RAC_ACFS_MOUNT_OPTIONS", "\uB9C8\uC6B4\uD2B8 \uC635\uC158"},
    { "RAC_ACFS_DESCRIPTION", "\uC124\uBA85"},
    { "RAC_ACFS_APPLICATION_ID", "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uC2DD\uBCC4\uC790"},
    { "RAC_ACFS_AUTO_MOUNT", "\uC790\uB3D9 \uB9C8\uC6B4\uD2B8"},
    
    { "RAC_ACFS_TYPE", "ACFS\uC758 \uC720\uD615"},
    { "RAC_ACFS_CLUSTERFS", "\uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C"},
    { "RAC_ACFS_CLUSTERFS_FSTYPE", "\uD30C\uC77C \uC2DC\uC2A4\uD15C \uC720\uD615"},
    { "RAC_ACFS_CLUSTERFS_VOLUME", "\uBCFC\uB968 \uC120\uD0DD"},
    
    { "RAC_ACFS_NODELOCALFS", "\uB178\uB4DC \uB85C\uCEEC \uD30C\uC77C \uC2DC\uC2A4\uD15C"},
    { "RAC_ACFS_NODELOCALFS_FSTYPE", "\uD30C\uC77C \uC2DC\uC2A4\uD15C \uC720\uD615"},
    { "RAC_ACFS_NODELOCALFS_NODE", "\uB178\uB4DC"},
    { "RAC_ACFS_NODELOCALFS_VOLUME", "\uBCFC\uB968 \uC120\uD0DD"},
    
    { "CREATE_ACFS_RAC_PAGE_INFO",
                          "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0DD\uC131\uD558\uBA74 \uB514\uC2A4\uD06C\uC0C1 \uAD6C\uC870\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4. " + 
                          "Oracle \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648 \uB610\uB294 \uB370\uC774\uD130 \uD30C\uC77C\uC5D0 \uB300\uD574 " + 
                          "\uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624. " + 
                          "\uB178\uB4DC \uB85C\uCEEC \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC740 Oracle \uC9C4\uB2E8 \uD30C\uC77C, " + 
                          "\uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uD30C\uC77C \uB4F1\uC744 " + 
                          "\uC800\uC7A5\uD558\uB294 \uB370 \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
    },
    {"VALIDATION_WARNING", "\uAC80\uC99D \uACBD\uACE0"},
    {"RAC_ACFS_NODELOCALFS_SAME_VOLUME", "\uB178\uB4DC \uB85C\uCEEC \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC758 \uB450 \uB178\uB4DC \uC774\uC0C1\uC5D0 \uB300\uD574 " + 
                                         "\uB3D9\uC77C\uD55C \uBCFC\uB968\uC744 \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"RAC_ACFS_NODELOCALFS_ATLEAST_ONENODE", "\uB178\uB4DC \uB85C\uCEEC \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC740 \uC801\uC5B4\uB3C4 \uD55C \uB178\uB4DC\uC5D0\uC11C " + 
                                             "\uAD6C\uC131\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"VOLUME_SIZE_SMALL_DBHOME_ORADATA", "\uC120\uD0DD\uB41C \uBCFC\uB968\uC73C\uB85C\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD648\uC5D0 " + 
                                         "\uB300\uD55C ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " + 
                                         "\uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD06C\uAE30\uAC00 " + 
                                         "{0}GB \uC774\uC0C1\uC778 \uBCFC\uB968\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
    },
    {"CREATING_ACFS", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C \uC0DD\uC131 \uC911..."},
    {"RUN_ACFS_SCRIPT_WINDOW_TITLE", "ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C " + 
                                     "\uC2DC\uC2A4\uD15C: ACFS \uC2A4\uD06C\uB9BD\uD2B8 \uC2E4\uD589"},
    {"ACFS_OWNER_LABEL", "ACFS \uC18C\uC720\uC790 \uC774\uB984"},
    {"ACFS_GROUP_LABEL", "ACFS \uC18C\uC720\uC790 \uADF8\uB8F9" },
    {"ACFS_REGNSCRIPT_CREATION_SUCCESS_RAC",
     "\uAD8C\uD55C\uC774 \uC788\uB294 \uC0AC\uC6A9\uC790\uB85C \uC0DD\uC131\uB41C " + 
     "ACFS \uB4F1\uB85D \uC2A4\uD06C\uB9BD\uD2B8 " + 
     "{0}\uC744(\uB97C) \uC2E4\uD589\uD558\uC5EC " + 
     "ACFS\uB97C \uADF8\uB9AC\uB4DC \uAE30\uBC18 \uAD6C\uC870\uC5D0 \uB4F1\uB85D\uD558\uACE0 " + 
     "ACFS\uB97C \uB9C8\uC6B4\uD2B8\uD558\uC2ED\uC2DC\uC624. " + 
     "{1} \uB178\uB4DC\uC5D0\uC11C\uB9CC ACFS \uB4F1\uB85D \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    {"ACFS_SCRIPT_CREATION_FAILURE_RAC",
     "ACFS \uB4F1\uB85D \uC2A4\uD06C\uB9BD\uD2B8\uB97C " + 
     "\uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " + 
     "\uADF8\uB9AC\uB4DC \uAE30\uBC18 \uAD6C\uC870\uC5D0 ACFS\uB97C \uB4F1\uB85D\uD558\uACE0 " + 
     "ACFS\uB97C \uB9C8\uC6B4\uD2B8\uD558\uB824\uBA74 " + 
     "\uAD8C\uD55C\uC774 \uC788\uB294/\uB8E8\uD2B8 \uC0AC\uC6A9\uC790\uB85C " + 
     "\uC704\uC5D0 \uB098\uC5F4\uB41C \uBA85\uB839\uC744 {0} \uB178\uB4DC\uC5D0\uC11C \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."
    },
    {"ACFS_VOLUME_NOT_ENABLED",
     "\uC120\uD0DD\uD55C \uBCFC\uB968\uC774 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. " + 
     "ACFS \uC0DD\uC131\uC744 \uC704\uD574\uC11C\uB294 \uBCFC\uB968\uC744 " + 
     "\uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    {"ACFS_VOLUME_NOT_ENABLED_NODES",
     "\uC120\uD0DD\uD55C \uBCFC\uB968\uC774 \"{0}\" \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9\uC73C\uB85C " + 
     "\uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. ACFS \uC0DD\uC131\uC744 \uC704\uD574\uC11C\uB294 " + 
     "\uBCFC\uB968\uC744 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    {"ACFS_VOLUME_NOT_ENABLED_NODE",
     "\uC120\uD0DD\uD55C \uBCFC\uB968 \"{0}\"\uC774(\uAC00) \"{1}\" \uB178\uB4DC\uC5D0\uC11C \uC0AC\uC6A9\uC73C\uB85C " + 
     "\uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. ACFS \uC0DD\uC131\uC744 \uC704\uD574\uC11C\uB294 " + 
     "\uBCFC\uB968\uC744 \uC0AC\uC6A9\uC73C\uB85C \uC124\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."
    },
    {"ACFS_VOLUME_NOT_SELECTED_FOR_NODE",
     "\"{0}\" \uB178\uB4DC\uC5D0 \uB300\uD55C \uBCFC\uB968\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."
    },
    {"RAC_ACFS_NODELOCALFS_SELECT_VOLUME", "\uBCFC\uB968 \uC120\uD0DD"},
    {"FLEX_ASM_CONVERSION_TITLE", "{0}(\uC73C)\uB85C \uBCC0\uD658"},
    {"FLEX_ASM_NETWORK_ERROR", "{0} \uB124\uD2B8\uC6CC\uD06C\uB85C \uC9C0\uC815\uD560 " + 
                               "\uB124\uD2B8\uC6CC\uD06C\uB97C \uD558\uB098 \uC774\uC0C1 " + 
                               "\uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."},
    {"FLEX_ASM_DG_COMPAT_UPDATE_MSG",
     "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC5D0 ASM \uBE44\uBC00\uBC88\uD638 \uD30C\uC77C\uC744 " + 
     "\uC0DD\uC131\uD558\uAE30 \uC704\uD574 \uB514\uC2A4\uD06C \uADF8\uB8F9 {0}\uC758 ASM \uD638\uD658\uC131\uC774 " + 
     "{1}(\uC73C)\uB85C \uC124\uC815\uB429\uB2C8\uB2E4."},
    {"FLEX_ASM_CLUSTER_DOWN_MSG",
     "{0}(\uC73C)\uB85C \uBCC0\uD658\uD558\uB824\uBA74 \uD55C \uBC88\uC5D0 \uD55C \uB178\uB4DC\uC529 " + 
     "Oracle Grid Infrastructure\uB97C " + 
     "\uC7AC\uC2DC\uC791\uD574\uC57C \uD569\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"FLEX_ASM_INFO", 
     "{0}\uC744(\uB97C) \uC0AC\uC6A9\uD558\uB824\uBA74 ASM \uC778\uC2A4\uD134\uC2A4 \uC0AC\uC774\uC5D0 " +
      "\uD1B5\uC2E0\uC6A9\uC73C\uB85C \uC9C0\uC815\uB41C \uB124\uD2B8\uC6CC\uD06C \uC778\uD130\uD398\uC774\uC2A4\uAC00 " + 
      "\uD558\uB098 \uC774\uC0C1 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. ASM \uB9AC\uC2A4\uB108\uB294 \uC120\uD0DD\uB41C \uB124\uD2B8\uC6CC\uD06C \uC778\uD130\uD398\uC774\uC2A4\uC5D0 " + 
      "\uAD6C\uC131\uB429\uB2C8\uB2E4."
    },
    {"FLEX_ASM_LISTENER", "ASM \uB9AC\uC2A4\uB108 \uD3EC\uD2B8"},
    {"FLEX_ASM_NETWORKS", "ASM\uC5D0 \uC0AC\uC6A9\uD560 \uB124\uD2B8\uC6CC\uD06C\uB97C " + 
                          "\uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."},
    {"FLEX_ASM_INTERFACE_NAME", "\uC778\uD130\uD398\uC774\uC2A4 \uC774\uB984"},
    {"FLEX_ASM_INTERFACE_TYPE", "\uC0AC\uC6A9 \uC911\uC778 \uC778\uD130\uD398\uC774\uC2A4"},
    {"FLEX_ASM_INTERFACE_SUBNET", "\uC11C\uBE0C\uB137"},
    {"FLEX_ASM_INTERFACE_INUSE_YES", "\uC608"},
    {"FLEX_ASM_INTERFACE_INUSE_NO", "\uC544\uB2C8\uC624"},
    {"FLEX_ASM_CARDINALITY", "ASM \uAE30\uC218"},
    {"FLEX_TO_CLASSIC_ASM", "\uD45C\uC900 ASM\uC73C\uB85C \uBCC0\uD658"},
    {"CLASSIC_TO_FLEX_ASM", "{0}(\uC73C)\uB85C \uBCC0\uD658"},
    {"ASM_CONVERSION_TITLE", "ASM \uBCC0\uD658"},
    {"CLASSIC_ASM_INFO", "\uD45C\uC900 ASM \uAD6C\uC131\uC740 \uD074\uB7EC\uC2A4\uD130\uC758 " + 
              "\uBAA8\uB4E0 \uB178\uB4DC\uC5D0\uC11C ASM \uC778\uC2A4\uD134\uC2A4\uB97C " + 
              "\uC2E4\uD589\uD569\uB2C8\uB2E4."},
     {"CLASSIC_ASM_CLUSTER_DOWN_MSG", "\uD45C\uC900 ASM\uC73C\uB85C " + 
                               "\uBCC0\uD658\uD558\uB824\uBA74 " + 
                               "\uD55C \uBC88\uC5D0 \uD55C \uB178\uB4DC\uC529 " + 
                               "Oracle Grid " + 
                               "Infrastructure\uB97C \uC7AC\uC2DC\uC791\uD574\uC57C \uD569\uB2C8\uB2E4. " + 
                               "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
     {"INSTANCE_TYPE", "\uC778\uC2A4\uD134\uC2A4 \uC720\uD615"},
     {"FLEX_ASM_CARDINALITY_DESC", 
                               "\uC774 \uD074\uB7EC\uC2A4\uD130\uC5D0\uC11C " +
                               "ASM \uB370\uC774\uD130\uBCA0\uC774\uC2A4 12.1 \uBBF8\uB9CC " +
                               "\uBC84\uC804\uC744 \uC0AC\uC6A9\uD558\uB824\uB294 " + 
                               "\uACBD\uC6B0 \uC774 \uC635\uC158\uC744 \uC120\uD0DD\uD569\uB2C8\uB2E4."},
    {"FLEX_ASM_CARDINALITY_DESC_PRE12DB", 
     "\uD074\uB7EC\uC2A4\uD130\uC5D0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 " + 
     "12.1 \uBBF8\uB9CC \uBC84\uC804\uC774 " + 
     "\uAD6C\uC131\uB418\uC5B4 \uC788\uC73C\uBBC0\uB85C \uD074\uB7EC\uC2A4\uD130 " + 
     "\uCC28\uC6D0\uC5D0\uC11C " + 
     "\uC2E4\uD589\uD558\uB824\uBA74 {0}\uC744(\uB97C) \uAD6C\uC131\uD574\uC57C " + 
     "\uD569\uB2C8\uB2E4."},
    {"FLEX_ASM_CARDINALITY_ALL",
     "\uD074\uB7EC\uC2A4\uD130 \uCC28\uC6D0\uC5D0\uC11C \uC2E4\uD589\uD558\uAE30 " + 
     "\uC704\uD574 {0} \uAD6C\uC131"},
    {"FLEX_ASM_INFO_DETAILS",
      "{0}\uC744(\uB97C) \uC0AC\uC6A9\uD558\uBA74 Oracle ASM \uC778\uC2A4\uD134\uC2A4\uB97C " + 
      "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC11C\uBC84\uC640 \uB2E4\uB978 \uBB3C\uB9AC\uC801 " + 
      "\uC11C\uBC84\uC5D0\uC11C \uC2E4\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. {0}\uC744(\uB97C) \uD1B5\uD574 " + 
      "\uB514\uC2A4\uD06C \uADF8\uB8F9\uC740 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uC758 \uBD80\uBD84 \uC9D1\uD569\uC5D0\uC11C " + 
      "\uC2E4\uD589 \uC911\uC778 \uC791\uC740 Oracle ASM \uC778\uC2A4\uD134\uC2A4 " + 
      "\uC9D1\uD569\uC5D0 \uC758\uD574 \uAD00\uB9AC\uB429\uB2C8\uB2E4."},
    {"CONVERSION_SCRIPT_LOCATION", "ASM \uBCC0\uD658 \uC2A4\uD06C\uB9BD\uD2B8"},
    {"CONVERSION_EXIT", "\uC885\uB8CC"},
    {"CREATE_OFS_VOLUME_DEVICE_INFO_RAC",
     "\uCC38\uACE0: \uAE30\uC874 \uBCFC\uB968 \uC7A5\uCE58\uB97C " + 
     "\uC120\uD0DD\uD558\uAC70\uB098, [\uBCFC\uB968] \uD0ED\uC5D0\uC11C " + 
     "[\uBCFC\uB968 \uC0DD\uC131]\uC744 \uC120\uD0DD\uD558\uC5EC " + 
     "\uC0C8 \uBCFC\uB968\uC744 \uC0DD\uC131\uD558\uC2ED\uC2DC\uC624."},
    {"ACFS_INFO_DETAILS",
     "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC744 \uC704\uD574 ASM \uD074\uB7EC\uC2A4\uD130 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC744 " + 
     "\uC0DD\uC131\uD558\uBA74 \uD544\uC694\uD55C \uBCFC\uB968\uC774 \uC0DD\uC131\uB418\uACE0 \uD30C\uC77C \uC2DC\uC2A4\uD15C\uC774 " + 
     "\uD3EC\uB9F7\uB429\uB2C8\uB2E4. \uB370\uC774\uD130\uBCA0\uC774\uC2A4 Oracle \uD648\uC5D0 ACFS\uB97C " + 
     "\uC0AC\uC6A9\uD558\uB824\uB294 \uACBD\uC6B0\uC5D0\uB294 " + 
     "\uD06C\uAE30\uAC00 {0}GB \uC774\uC0C1\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4."
    },
    {"INVALID_MOUNTPOINT", "\uB9C8\uC6B4\uD2B8 \uC704\uCE58\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."},
    {"LABEL_DISKS_NO_DISKS_SELECTED_ERROR_TITLE", "\uC120\uD0DD\uB41C \uB514\uC2A4\uD06C " + 
                                                  "\uC5C6\uC74C"},
    {"LABEL_DISKS_NO_DISKS_SELECTED_ERROR_MSG", 
      "\uB808\uC774\uBE14\uC744 \uC9C0\uC815\uD560 \uB514\uC2A4\uD06C\uB97C " +
      "\uD558\uB098 \uC774\uC0C1 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"LABEL_DISKS_NO_PREFIX_ERROR_TITLE", "\uB808\uC774\uBE14 " + 
      "\uC811\uB450\uC5B4\uB294 \uBE44\uC6CC \uB458 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
      },
    {"LABEL_DISKS_NO_PREFIX_ERROR_MSG", "\uB514\uC2A4\uD06C\uC5D0 " + 
      "\uB808\uC774\uBE14\uC744 \uC9C0\uC815\uD558\uB824\uBA74 \uB808\uC774\uBE14 " + 
      "\uC811\uB450\uC5B4\uB97C \uC81C\uACF5\uD574\uC57C " + 
      "\uD569\uB2C8\uB2E4."
      },
    {"LABEL_DISKS_WIZARD_TITLE",  "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
                                  "\uC9C0\uC815"},
    {"LABEL_DISKS_WIZARD_SELECT_DISKS_PAGE_TITLE", 
      "\uB514\uC2A4\uD06C \uC120\uD0DD"},
    {"LABEL_DISKS_WIZARD_EDIT_DISKS_PAGE_TITLE", 
      "\uB808\uC774\uBE14 \uD3B8\uC9D1"},
    {"LABEL_DISKS_WIZARD_COMPLETE_LABELING_PAGE_TITLE", 
      "\uB808\uC774\uBE14 \uC9C0\uC815 \uC644\uB8CC"},
    {"LABEL_DISKS_WIZARD_INSTRUCTION_MSG", 
      "\uB514\uC2A4\uD06C \uB808\uC774\uBE14\uC744 " + 
      "\uC9C0\uC815\uD558\uB824\uBA74 \uC644\uB8CC \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},
    {"LABEL_DISKS_WIZARD_SELECT_DISKS_MSG",
      "\uB808\uC774\uBE14\uC744 \uC9C0\uC815\uD560 \uB514\uC2A4\uD06C " +
       "\uC120\uD0DD"},
    {"LABEL_DISKS_WIZARD_PREFIX_LABEL_MSG", "\uB808\uC774\uBE14 \uC811\uB450\uC5B4"},
    {"LABEL_DISKS_WIZARD_EDIT_LABEL_MSG", "\uB514\uC2A4\uD06C\uC5D0 \uB300\uD55C " + 
      "\uB808\uC774\uBE14 \uD3B8\uC9D1" },
    {"LABEL_DISKS_WIZARD_TABLE_LABEL_NAME_TITLE", "\uB808\uC774\uBE14 \uC774\uB984"},
    {"LABEL_DISKS_WIZARD_TABLE_DEVICE_TITLE", "\uC7A5\uCE58"},
    {"LABEL_DISKS_WIZARD_TABLE_SIZE_TITLE", "\uD06C\uAE30(MB)"},
    {"LABEL_DISKS_WIZARD_TABLE_STATUS_TITLE", "\uC0C1\uD0DC"},
    {"LABEL_DISKS_MISSING_LABEL_NAME_ERROR_TITLE", "\uB808\uC774\uBE14 \uC774\uB984\uC774 \uB204\uB77D\uB41C " +
    		                                       "\uB514\uC2A4\uD06C"},
    {"LABEL_DISKS_MISSING_LABEL_NAME_ERROR_MSG", "\uB514\uC2A4\uD06C\uC5D0 \uB808\uC774\uBE14 \uC774\uB984\uC774 \uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, 
    {"LABEL_DISKS_SUCCESS_TITLE", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 \uC9C0\uC815 " +
    		                      "\uC644\uB8CC"},
    {"LABEL_DISKS_SUCCESS_MSG", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 \uC9C0\uC815\uC774 " + 
                                "\uC131\uACF5\uC801\uC73C\uB85C " + 
                                "\uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"LABEL_DISKS_ERROR_TITLE", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14\uC744 " + 
    		                    "\uC9C0\uC815\uD560 \uC218 \uC5C6\uC74C"},
    {"LABEL_DISKS_ERROR_MSG", "\uB2E4\uC74C " + 
                              "\uBA54\uC2DC\uC9C0\uC640 \uD568\uAED8 " + 
                              "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
                              "\uC9C0\uC815 \uC2E4\uD328: {0}"},
    {"LABEL_AFD_DISCOVERY_LABEL", "AFD \uAC80\uC0C9 \uBB38\uC790\uC5F4"},
    {"LABEL_AFD_UPDATE_DISCOVERY_LABEL", "\uC5C5\uB370\uC774\uD2B8"},
    {"LABEL_AFD_CANDIDATE_LABEL", "\uD6C4\uBCF4 \uD45C\uC2DC"},
    {"LABEL_AFD_SHOW_ALL_LABEL", "\uBAA8\uB450 \uD45C\uC2DC"},
    {"LABEL_AFD_APPLY_PREFIX_LABEL", "\uC811\uB450\uC5B4 \uC801\uC6A9"},
    {"LABEL_DISKS_CLOSE_LABEL", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
                                "\uC9C0\uC815 \uD6C4 \uCC3D \uB2EB\uAE30"},
    {"LABEL_DISKS_CANCEL_LABEL", "\uCDE8\uC18C"},
    {"LABEL_DISKS_LABEL_MISSING_TITLE", "\uB808\uC774\uBE14 " + 
                                        "\uB204\uB77D"},
    {"LABEL_DISKS_LABEL_MISSING_MSG", "\uB808\uC774\uBE14 " + 
                                      "\uC9C0\uC815\uC744 " + 
                                      "\uC704\uD574 \uC120\uD0DD\uD55C \uC77C\uBD80 " + 
                                      "\uB514\uC2A4\uD06C\uC5D0\uC11C " + 
                                      "\uB808\uC774\uBE14\uC774 " + 
                                      "\uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"LABEL_DISKS_LABEL_REPEATED_TITLE", "\uC911\uBCF5\uB41C \uB808\uC774\uBE14"},
    {"LABEL_DISKS_LABEL_REPEATED_MSG", "\uB458 \uC774\uC0C1\uC758 " + 
                                       "\uB514\uC2A4\uD06C\uC5D0 " + 
                                       "\uB3D9\uC77C\uD55C \uB808\uC774\uBE14 " + 
                                       "\uC774\uB984\uC744 \uC0AC\uC6A9\uD560 " + 
                                       "\uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"LABEL_DISKS_CONFIRMATION_TITLE", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
                                       "\uC9C0\uC815 \uD655\uC778"},
    {"LABEL_DISKS_CONFIRMATION_MSG", "\uC120\uD0DD\uD55C \uB514\uC2A4\uD06C\uC5D0 " + 
                                     "\uB808\uC774\uBE14\uC744 " + 
                                     "\uC9C0\uC815\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"LABEL_DISKS_IN_PROGRESS_TITLE", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
    		                          "\uC9C0\uC815 \uC911"},
    {"LABEL_DISKS_IN_PROGRESS_MSG", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
                                    "\uC9C0\uC815 \uC911..."},

    {"CLEAR_LABELS_DIALOG_TITLE", "\uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30"},
    {"CLEAR_LABELS_CLOSEDIALOG_LABEL", "\uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30 " + 
                                       "\uD6C4 \uCC3D \uB2EB\uAE30"},
    {"CLEAR_LABELS_CONFIRMATION_TITLE", "\uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30 \uD655\uC778"},
    {"CLEAR_LABELS_CONFIRMATION_MSG", "\uC120\uD0DD\uD55C \uB514\uC2A4\uD06C\uC758 " + 
    		                          "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B0\uACA0\uC2B5\uB2C8\uAE4C?" },    
    {"CLEAR_LABELS_IN_PROGRESS_TITLE", "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B0\uB294 " + 
                                       "\uC911"},
    {"CLEAR_LABELS_IN_PROGRESS_MSG", "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B0\uB294 \uC911..."}, 
    {"CLEAR_LABELS_ERROR_TITLE", "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B8 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"CLEAR_LABELS_ERROR_MSG", "\uB2E4\uC74C \uBA54\uC2DC\uC9C0\uC640 " + 
                               "\uD568\uAED8 \uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30 \uC2E4\uD328: {0}"}, 
    {"CLEAR_LABELS_NO_DISKS_SELECTED_ERROR_TITLE",
                              "\uC120\uD0DD\uB41C \uB514\uC2A4\uD06C " + 
                              "\uC5C6\uC74C"},
    {"CLEAR_LABELS_NO_DISKS_SELECTED_ERROR_MSG",      
      "\uB808\uC774\uBE14\uC744 \uC9C0\uC6B8 \uB514\uC2A4\uD06C\uB97C " + 
      "\uD558\uB098 \uC774\uC0C1 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4." },
                              
    {"CLEAR_LABELS_BUTTON_LABEL", "\uB808\uC774\uBE14 \uC9C0\uC6B0\uAE30"},
    {"LABEL_DISKS_BUTTON_LABEL", "\uB514\uC2A4\uD06C \uB808\uC774\uBE14 " + 
    		                     "\uC9C0\uC815"}, 
  };
}
