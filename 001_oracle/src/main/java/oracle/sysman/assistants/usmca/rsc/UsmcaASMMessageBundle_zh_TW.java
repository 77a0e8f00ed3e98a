/*
 * Maps message keys to localized strings for the assistant's progress, status, warning, error and
 * dialog texts, held as one fixed table. ResourceBundle.getBundle selects this class by its _zh_TW
 * name suffix when that locale is requested and creates it through the public no-argument
 * constructor. ListResourceBundle then calls getContents and copies the pairs into its own lookup
 * map the first time any key is requested, so later lookups never touch the array. Callers read
 * the text by key, usually with getString. A key missing here is looked up in whatever parent
 * bundle getBundle chained in.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (Taiwan) messages for the ASM configuration assistant.
 */
public class UsmcaASMMessageBundle_zh_TW extends ListResourceBundle 
{
   /**
    * ResourceBundle.getBundle creates the bundle reflectively, which needs a public constructor
    * that takes no arguments. It does nothing because all message text lives in the static
    * contents table. No per-instance state is set up here, so every instance behaves the same.
    */
   public UsmcaASMMessageBundle_zh_TW()
   {
   }

   /**
    * ListResourceBundle calls this inside its synchronized lookup loading, only once per instance,
    * because it skips the call when its map is already built. It puts each pair in array order. A
    * row whose key or value is null makes that loading throw NullPointerException instead of
    * yielding a partial bundle. Rows whose value is not a String still load, but getString on such
    * a key would fail with ClassCastException.
    */
   public Object[][] getContents()
   {
       // Hands back the shared static array itself, with no copy, so every instance returns the
       // same object. Because the pairs are copied into the bundle's map when it loads, a change
       // made to the array after the first lookup would not show up in that bundle.
       return contents;
   }

   /**
    * Each row must hold exactly two elements, the String key first and the message second.
    * Adjacent literals joined with + are compile-time constants, so each value is still a single
    * String. If a key appears in two rows, such as ASM_GRANTSYASM_SUCCESS, the later row's value
    * replaces the earlier one when loading puts the pairs into the map. The \n sequences become
    * real line breaks in the shown text. If a value is passed to java.text.MessageFormat, {0} and
    * {1} take the first and second arguments, and a doubled apostrophe, as in ''{0}'', prints as
    * one apostrophe around the value.
    */
   static final Object[][] contents =
   {
      { "ASM_STATUS_CHECK_WARNING", "檢查 \u0041\u0053\u004D 是否正在執行時發生異常狀況"},
      { "ASM_CREATING", "正在建立 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D"},
      { "ASM_CREATED", "已建立的 \u0041\u0053\u004D"},
      { "ASM_STARTING", "正在啟動 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D"},
      { "ASM_STARTED_SUCCESS", "已順利建立並啟動 \u0041\u0053\u004D\u002E"},
      {"ASM_UPGRADED_SUCCESS", "已順利升級並啟動 \u0041\u0053\u004D\u002E"},
      {"ASM_UPGRADELOCAL_SUCCESS", "已順利升級 \u0041\u0053\u004D 組態\u002E"},
      {"ASM_UPGRADED_FIRST_SUCCESS", "\u0041\u0053\u004D 升級已在第一個節點啟動\u002E"},
      {"ASM_UPGRADED_LAST_SUCCESS", "\u0041\u0053\u004D 升級已在最後一個節點完成\u002E"},
      {"ASM_UPGRADED_INIT_SUCCESS", "已在第一個節點起始 \u0041\u0053\u004D 升級\u002E"},
      {"ASM_UPGRADED_RENAME_SUCCESS", "\u0041\u0053\u004D \u0057\u0069\u006E\u0064\u006F\u0077\u0073 服務已移至新的本位目錄\u002E"},
      {"ASM_UPGRADED_RENAME_FAILED", "\u0041\u0053\u004D\u0043\u0041 無法將 \u0041\u0053\u004D \u0057\u0069\u006E\u0064\u006F\u0077\u0073 服務移至新的本位目錄\u002E"},
      {"ASM_UPGRADED_NO_WIN_SVC", "沒有 \u0041\u0053\u004D \u0057\u0069\u006E\u0064\u006F\u0077\u0073 服務\u002E"},
      {"SYS_ALTER_ERROR", "無法設定 \u0053\u0059\u0053 使用者的密碼\u002E"},
      {"GRANT_SYS_ERROR" , "無法授權給 \u0053\u0059\u0053 使用者\u002E"},
      {"ASM_UPGRADED_WIN_SVC_STOP_FAILED", "\u0041\u0053\u004D\u0043\u0041 無法停止 {0} 的 \u0041\u0053\u004D \u0057\u0069\u006E\u0064\u006F\u0077\u0073 服務, 服務可能已經停止\u002E"},
      {"ASM_UPGRADED_NOOP", "未設定 \u0041\u0053\u004D\u002E"},
      {"UPDATE_PASSWORD_FILE_ERROR" ,"無法設定 \u0041\u0053\u004D 資源的密碼檔位置\u002E"},
      {"CSS_NOT_EXCLUSIVE" , "\u0043\u0053\u0053 未在獨佔模式下執行\u002E \u0043\u0053\u0053 應該在獨佔模式下執行, 才能設定本機 \u0041\u0053\u004D\u002E"},
      {"CSS_NOT_EXCLUSIVE_FAILURE" , "\u0041\u0053\u004D\u0043\u0041 無法檢查 \u0043\u0053\u0053 是否在獨佔模式下執行: \n{0}"},
      {"ASM_STARTED_FAILURE" , "\u0041\u0053\u004D 無法啟動\u002E 請查閱 {0}, 瞭解詳細資訊\u002E"},
      {"CONFIGURE_PRESENT_ASM_STARTED" , "已順利啟動 \u0041\u0053\u004D\u002E"},
      {"ASM_ALREADY_LATEST", "\u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D 已經是最新版本\u002E"},
      {"CONFIGURE_ASM_FAIL", "設定 \u0041\u0053\u004D 失敗, 訊息如下:\n{0}"},
      {"MIGRATE_ASM_FAIL", "升級 \u0041\u0053\u004D 失敗, 訊息如下:\n{0}"},
      {"UPGRADE_OLDASM_START_FAIL", "因為 \u0041\u0053\u004D 執行處理無法啟動\u002C 所以無法繼續升級\u002E 請修正問題或啟動 \u0041\u0053\u004D 執行處理\u002C 然後再試一次\u002E"},
      {"CANNOT_DELETE_ASM_USE_FORCE", "找到 \u0041\u0053\u004D 的下列從屬端: \n\n{0}\n\n使用 \u002D\u0066\u006F\u0072\u0063\u0065 選項來強制刪除\u002E"},
      {"ASM_ALREADY_PRESENT_LATEST", "已偵測到 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D 執行處理"},
      {"ASM_ALREADY_PRESENT_NOT_LATEST", "偵測到 \u0053\u0049\u0044 為 {0} 的舊 \u0041\u0053\u004D 執行處理\u002E 請使用 \u002D\u0075\u0070\u0067\u0072\u0061\u0064\u0065\u0041\u0053\u004D 升級到最新的版本\u002E"},
      {"CANNOT_DELETE_ASM", "\u0041\u0053\u004D 組態輔助程式在這個叢集上找不到任何要刪除的 \u0041\u0053\u004D\u002E"},
      {"DELETE_ASM_SUCCESSFUL", "已順利刪除 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D\u002E 請查閱 {1}, 瞭解詳細資訊\u002E"},
      {"ASM_USER_INPUT","輸入 {0} "},
      {"ASM_NOT_PRESENT", "無法執行作業 \u002D 找不到 \u0041\u0053\u004D 執行處理"},
      {"ASM_ALREADY_PRESENT", "已偵測到 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D 執行處理"},
      {"ASM_ALREADY_PRESENT_NO_MORE", "偵測到 \u0053\u0049\u0044 為 {0} 的 \u0041\u0053\u004D 執行處理\u002E 建議您在每個主機執行一個 \u0041\u0053\u004D 執行處理\u002E"},
      {"INVALID_PARAMETER", "無效的參數: {0}"},
      {"EMPTY_PARAMETER_LIST", "參數清單不能空白\u002E 請使用 \u002D\u0070\u0061\u0072\u0061\u006D 指定要設定的參數\u002E"},
      {"CONFIGURE_PARAMETER_FAILURE", "設定參數 {0} 失敗, 訊息如下:"},
      {"CONFIGURE_PARAMETER_SUCCESSFUL", "已順利設定參數 {0}\u002E"},
      {"ASM_NOT_RUNNING", "「\u0041\u0053\u004D 執行處理」未執行\u002E 請啟動執行處理然後再試一次\u002C 或使用 \u002D\u0073\u0074\u0061\u0072\u0074\u0075\u0070 強制啟動執行處理\u002E"},
      {"CANNOT_MIGRATE_ASM_RUNNING_CLIENTS", "下列從屬端正在執行中\u002E\n{0}\n請將其關閉\u002C 然後重新嘗試升級\u002E"},
      {"CANNOT_MIGRATE_ASM_LIBSKGXP", "無法將 \u006C\u0069\u0062\u0073\u006B\u0067\u0078\u0070 複製到新的本位目錄\n"},
      {"ASM_SERVICE_STOP_FAILED", "停止 \u0041\u0053\u004D 服務時發生錯誤\u002E 請再試一次\u002E"},
      {"ASM_SERVICE_START_FAILED", "啟動 \u0041\u0053\u004D 服務時發生錯誤\u002E 請再試一次\u002E"},
      {"ASM_MIGRATE_SUCCESS","已順利移轉 \u0041\u0053\u004D\u002E"},
      {"ASM_POSTCONFIGURATION_SUCCESS","已順利完成後續組態設定"},
      {"ASM_PASSWORDFILE_RAC_ERROR","無法複製密碼檔\u002E 發生下列錯誤: {0}"},
      {"ASM_GRANTSYASM_SUCCESS","已順利將 \u0053\u0059\u0053\u0041\u0053\u004D 授予 \u0053\u0059\u0053 使用者\u002E"},
      {"ASM_GRANTSYASM_ERROR","無法將 \u0053\u0059\u0053\u0041\u0053\u004D 授予 \u0053\u0059\u0053 使用者\u002E 發生下列錯誤:\n{0}"},
      {"ASM_LOCALINSTANCE_ERROR","無法連線至本機 \u0041\u0053\u004D 執行處理\u002E 發生下列錯誤: {0}"},
      {"ASM_PASSWORDFILE_LOCAL_ERROR","無法建立密碼檔\u002E 發生下列錯誤: {0}"},
      {"ASM_LOCALINSTANCE_ERROR_NOEXCEPTION","無法擷取本機 \u0041\u0053\u004D 執行處理\u002E 沒有異常狀況"},
      {"ASM_LOCALNODE_ERROR_NOEXCEPTION","無法擷取本機節點\u002E 沒有異常狀況"},
      {"ASM_LOCALNODE_ERROR","無法擷取本機節點\u002E 發生下列錯誤: {0}"},
      {"ASM_LOCALNODE_KFOD_ERROR", "檢查本機執行處理時, Kfod 傳回錯誤\u002E 發生下列錯誤: {0}"},
      {"SIHA_NOT_INSTALLED", "\u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 未安裝\u002E"
                                            +  " \u0041\u0053\u004D\u0043\u0041 需要 \u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 才能設定 \u0041\u0053\u004D\u002E"},
      {"SIHA_NOT_CONFIGURED", "\u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 未正確設定\u002E"
                                             +  " \u0041\u0053\u004D\u0043\u0041 需要 \u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 才能設定 \u0041\u0053\u004D\u002E"},
      {"SIHA_NOT_RUNNING", "\u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 未執行\u002E"
                                             +  " \u0041\u0053\u004D\u0043\u0041 需要 \u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 才能設定 \u0041\u0053\u004D\u002E"},
      {"ERROR_DETECTING_SIHA", "\u5075\u6e2c\u0020\u004f\u0072\u0061\u0063\u006c\u0065\u0020\u0047\u0072\u0069\u0064\u0020\u0049\u006e\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065\u0020\u6642\u767c\u751f\u932f\u8aa4\u002e"
                                             +  " \u0041\u0053\u004D\u0043\u0041 \u9700\u8981 \u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 才能設定 \u0041\u0053\u004D\u002E"},
      {"HA_CONFIG_FAILURE", "設定 \u0048\u0041 資源失敗\u002E 發生下列錯誤:\n{0}"},
      {"HA_RESOURCE_BOUNCE_FAIL", "無法關閉/啟動 \u0048\u0041 資源"},
      {"LISTENER_REGISTRATION_FAIL", "將 \u0041\u0053\u004D 註冊到監聽器失敗\u002E 發生以下錯誤:\n{0}"},
      {"ASM_GRANTSYASM_SUCCESS", "\u0053\u0059\u0053\u0041\u0053\u004D 授權成功\u002E"},
      {"ASM_MONITOR_SUCCESS", "已順利新增監督使用者\u002E"},
      {"ASM_MONITOR_FAILURE", "新增 \u0041\u0053\u004D\u0053\u004E\u004D\u0050 使用者失敗\u002E 發生下列錯誤:\n{0}"},
      {"EM_CONFIGURATION_SUCCESS", "已順利在 \u0045\u004D 設定 \u0041\u0053\u004D 執行處理\u002E"},
      {"EM_CONFIGURATION_FAILURE", "在 \u0045\u004D 設定 \u0041\u0053\u004D 執行處理失敗\u002E 發生下列錯誤:\n{0}"},
     {"ASM_SPFILE_CREATION_ERROR", "在磁碟群組建立 \u0041\u0053\u004D spfile 失敗\u002E 發生下列錯誤: {0}"},
     {"ASM_PWFILE_CREATION_ERROR", "建立 \u0041\u0053\u004D 密碼檔失敗\u002E 發生下列錯誤: {0}"},
     {"ASM_HAS_CLIENTS", "\u0041\u0053\u004D\u0043\u0041 發現 \u0041\u0053\u004D 從屬端 (資料庫與/或 \u0041\u0043\u0046\u0053) ''{0}'' 正在使用 \u0041\u0053\u004D 執行處理\u002E"
                                          + " 請使用資料庫組態輔助程式刪除資料庫\u002C 或使用 de\u002Dconfig tool 工具移除 \u004F\u0072\u0061\u0063\u006C\u0065 本位目錄\u002E 至於 \u0041\u0043\u0046\u0053\u002C 請卸載 \u0041\u0043\u0046\u0053\u002E"},
     {"ASM_HAS_OCRVD", "\u0041\u0053\u004D\u0043\u0041 偵測到 \u004F\u0072\u0061\u0063\u006C\u0065 \u0043\u006C\u0075\u0073\u0074\u0065\u0072\u0020\u0052\u0065\u0070\u006F\u0073\u0069\u0074\u006F\u0072\u0079 (\u004F\u0043\u0052) 以及仲裁磁碟 (\u0056\u0044)"
                                        + " 儲存在 \u0041\u0053\u004D\u002E \u0041\u0053\u004D\u0043\u0041 無法刪除 \u0041\u0053\u004D\u002E"},
     {"DELETE_ASM_SUCCESSFUL_RAC", "已順利刪除 \u0041\u0053\u004D 執行處理\u002E 請參閱 {0}, 瞭解詳細資訊\u002E"},
     {"FAIL_STOP_ASM_SVC_MSG", "\u0041\u0053\u004D\u0043\u0041 無法停止節點 {1} 的 \u004F\u0072\u0061\u0063\u006C\u0065\u0041\u0053\u004D\u0053\u0065\u0072\u0076\u0069\u0063\u0065{0}\u002E 請停止該服務\u002C 然後按一下「繼續」\u002E"},
     {"MIGRATE_ASM_OH_ERROR", "\u0041\u0053\u004D 升級失敗"},
     {"ORACLE_ASM_SERVICE_START_FAILED", "無法啟動 \u0041\u0053\u004D 服務 {0}"},
     {"START_ASM_ROLLING_UPGRADE", "開始 \u0041\u0053\u004D 機動升級"},
     {"STOPPED_DB_INSTANCE", "節點 {1} 的資料庫執行處理 {0} 已停止"},
     {"STOPPING_DB_INSTANCE", "正在停止節點 {1} 的資料庫執行處理 {0}"},
     {"STOPPED_ASM_INSTANCE", "節點 {1} 的 \u0041\u0053\u004D 執行處理 {0} 已停止"},
     {"STARTED_DB_INSTANCE", "節點 {1} 的資料庫執行處理 {0} 已啟動"},
     {"STARTING_DB_INSTANCE", "正在啟動節點 {1} 的資料庫執行處理 {0}"},
     {"STARTED_ASM_INSTANCE", "節點 {1} 的 \u0041\u0053\u004D 執行處理 {0} 已啟動"},
     {"END_ASM_ROLLING_UPGRADE", "已完成 \u0041\u0053\u004D 機動升級"},
     {"ASM_STOP_FAILED", "無法停止 \u0041\u0053\u004D\u002E"},
     {"ASM_DB_STOP_FAILED", "無法停止目前使用 \u0041\u0053\u004D 的資料庫\u002E"},
     {"ASM_DB_START_FAILED", "無法啟動使用 \u0041\u0053\u004D 的資料庫\u002E"},
     {"NOT_STOP_ASM_DB", "使用 \u0041\u0053\u004D 的資料庫關閉之前, 無法繼續進行 \u0041\u0053\u004D 升級\u002E"},
     {"NO_LOCAL_INST_TITLE", "沒有本機 \u0041\u0053\u004D 執行處理"},
     {"CONFIRM_STOP_ASMDB_TITLE", "停止使用 \u0041\u0053\u004D 的資料庫"},
     {"CONFIRM_STOP_ASMDB_MESSAGE", "升級 \u0041\u0053\u004D 需要停止下列資料庫 ''{0}'', 要繼續?"},
     {"NO_LOCAL_INST_MESSAGE", "\u0041\u0053\u004D\u0043\u0041 偵測到 \u0031\u0031\u0067\u0052\u0032 之前版本的 \u0041\u0053\u004D, 但是在此節點上尚未設定本機執行處理\u002E" +
                                               " 如果您要將 \u0041\u0053\u004D 升級到 \u0031\u0031\u0067\u0052\u0032\u002C 您需要在已設定 \u0031\u0031\u0067\u0052\u0032 之前版本之 \u0041\u0053\u004D 執行處理的節點上執行 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"ORACLEBASE_MISMATCH_WARNING",
                      "您環境 \"{0}\" 中的 \u004F\u0052\u0041\u0043\u004C\u0045\u005F\u0042\u0041\u0053\u0045 值與在安裝 \"{1}\" 時所指定的值不同\u002E 確定要使用環境變數所指定的 \u004F\u0052\u0041\u0043\u004C\u0045\u005F\u0042\u0041\u0053\u0045 值嗎?"},
     {"ORACLEBASE_MISMATCH_WARNING_TITLE", "Oracle 基本目錄警告"},
     {"DIAGNOSTIC_DIR_NOT_WRITABLE", "無法寫入節點 \"{1}\" 上為 diagnostic_dest 參數指定的目錄 \"{0}\"\u002E 請確定該目錄可被寫入, 然後重試\u002E"},
     {"DIAGNOSTIC_DIR_CREATION_FAILURE", "無法在節點 \"{1}\" 上建立為 diagnostic_dest 參數指定的目錄 \"{0}\"\u002E 請確定父項目錄可被寫入, 然後重試\u002E"},
     {"ORACLE_USER_ERR", "以新 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 本位目錄擁有者身分執行 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"CANNOT_RUN_ASMCA_RIM_NODE", "\u0041\u0053\u004D\u0043\u0041 無法在「分支終端節點」中執行任何作業\u002E 請從「\u0048\u0055\u0042 節點」執行 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"CANNOT_RUN_ASMCA_CLIENT_CLUSTER", "\u0041\u0053\u004D\u0043\u0041 無法在「從屬端叢集」中執行任何作業\u002E 請在「雲端 \u0041\u0053\u004D 叢集」中執行 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"ASM_CONNECTION_ERROR", "無法建立與 \u0041\u0053\u004D 執行處理的連線\u002E 現在將結束 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"ASM_CONNECTION_ERROR_DETAIL", "無法建立與 \u0041\u0053\u004D 執行處理的連線\u002E\n {0} \n現在將結束 \u0041\u0053\u004D\u0043\u0041\u002E"},
     {"ASM_CONVERSION_ROOT_MESSAGE_LOCAL", "以授權的使用者身分在本機節點上執行下列命令\u002E"},
     {"ASM_CONVERSION_ROOT_MESSAGE", "若要完成 \u0041\u0053\u004D 轉換, 請以授權的使用者身分在所有節點上執行下列命令檔, 一次一個節點\u002E 命令檔應先在本機節點上執行\u002E"},
     {"OCR_NOT_IN_ASM", "\u004F\u0072\u0061\u0063\u006C\u0065 \u0043\u006C\u0075\u0073\u0074\u0065\u0072\u0077\u0061\u0072\u0065 \u0052\u0065\u0070\u006F\u0073\u0069\u0074\u006F\u0072\u0079 (\u004F\u0043\u0052) 不在 \u0041\u0053\u004D 磁碟群組中\u002E 請將 \u004F\u0043\u0052 移轉至 \u0041\u0053\u004D 磁碟群組, 然後重試\u002E"},
     {"OCR_VALIDATION_ERROR", "無法驗證 \u004F\u0043\u0052 位置\u002E"},
     {"FLEX_ASM_RESTART_PENDING_TITLE", "\u0041\u0053\u004D 轉換警告\u002E"},
     {"FLEX_ASM_RESTART_PENDING", "節點 ''{0}'' 中的 \u0041\u0053\u004D 執行處理仍在「叢集」模式下執行\u002E 若要在「彈性」模式執行它們, 請重新啟動這些節點上的 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065\u002E"},
     {"FLEX_ASM_RESTART_SUCESS_TITLE", "\u0041\u0053\u004D 轉換成功\u002E"},
     {"FLEX_ASM_RESTART_SUCESS", "\u0041\u0053\u004D 轉換作業成功\u002E"},
     {"FLEX_ASM_DG_SPFILE_MSG", "將在磁碟群組 {0} 中建立 \u0041\u0053\u004D spfile\u002E"},
     {"FLEX_ASM_DG_PWDFILE_MSG", "將在磁碟群組 {0} 中建立 \u0041\u0053\u004D 密碼檔\u002E"},
     {"SPFILE_VALIDATION_ERROR", "\u0041\u0053\u004D 的 \u0053\u0050\u0046\u0069\u006C\u0065 不在磁碟群組中\u002E 請在 \u0041\u0053\u004D 磁碟群組中建立 \u0053\u0050\u0046\u0069\u006C\u0065, 然後重試\u002E"},
     {"PASSWORDFILE_VALIDATION_ERROR", "\u0041\u0053\u004D 的密碼檔不在磁碟群組中\u002E 請在 \u0041\u0053\u004D 磁碟群組中建立密碼檔, 然後重試\u002E"},
     {"ASM_CONVERSION_PROGRESS", "正在進行 \u0041\u0053\u004D 轉換"},
     {"FLEX_ASMLSNR_PORT_ERROR", "\u0041\u0053\u004D 監聽器連接埠無效或空白\u002E"},
     {"FLEX_ASMLSNR_PORT_BUSY", "\u0041\u0053\u004D 監聽器連接埠無法在節點 {0} 使用\u002E"},
     {"FLEX_CLUSTER_CONVERT_ERROR", "在 \u0046\u006C\u0065\u0078 \u0043\u006C\u0075\u0073\u0074\u0065\u0072 環境中, 無法將 {0} 組態轉換成「標準 \u0041\u0053\u004D」"},
     {"FLEX_ASM_NETWORK_ERROR", "指定的 \u0041\u0053\u004D 網路無效\u002E"},
     {"FLEX_ASM_SUBNET_PORT_ERROR", "連接埠 {0} 無法在子網路 {1} 使用"},
     {"FLEX_ASM_CARDINALITY_ERROR", "指定的 \u0041\u0053\u004D 基數無效\u002E"},
     {"FLEX_ASM_TO_FLEX_ASM_ERROR", "未執行 \u0041\u0053\u004D 轉換\u002E 已將 \u0041\u0053\u004D 設定為此叢集中的 {0}\u002E"},
     {"STD_ASM_TO_STD_ASM_ERROR", "未執行 \u0041\u0053\u004D 轉換\u002E 已將 \u0041\u0053\u004D 設定為此叢集中的標準 \u0041\u0053\u004D\u002E"},
     {"FLEX_ASM_CARDINALITY_PRE12C_ERROR", "指定的 \u0041\u0053\u004D 基數無效\u002E Pre\u0031\u0032c 版本的資料庫需要 \u0041\u004C\u004C \u0041\u0053\u004D 基數\u002E"},
     {"FLEX_ASM_CRS_DOWN_ERROR", "節點 \"{0}\" 上的 \u004F\u0072\u0061\u0063\u006C\u0065 \u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 目前停用中\u002E 無法執行「彈性 \u0041\u0053\u004D」轉換\u002E"},
     {"FLEX_ASM_NODE_DOWN_ERROR", "此叢集 \"{0}\" 的節點目前停用中\u002E 無法執行「彈性 \u0041\u0053\u004D」轉換\u002E"},
     {"FLEX_ASM_INIT_CREDLS_ERROR", "「\u0041\u0053\u004D 證明資料」初始化失敗\u002E"},
     {"FLEX_ASM_CREDLS_IMPORT_ERROR", "節點 {0} 的「\u0041\u0053\u004D 證明資料」匯入作業失敗\u002E"},
     {"FLEX_ASM_CREDLS_FILECOPY_ERROR", "節點 {0} 的「\u0041\u0053\u004D 證明資料」複製作業失敗\u002E"},
     {"ASM_JOIN_CLUSTER_SUCCESS", "叢集結合作業成功"},
     {"ASM_DOWNGRADE_SUCCESS", "\u0041\u0053\u004D 降級作業成功"},
     {"ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT", "若要完成 \u0041\u0053\u004D 轉換, 請在本機節點上以授權的使用者身分執行下列命令檔\u002E"},
     {"ORACLEUSER_MISMATCH_WARNING", "必須以「\u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 本位目錄」擁有者 \"{0}\" 的身分呼叫 \u0041\u0053\u004D\u0043\u0041, 才能夠執行 \u0041\u0053\u004D 相關作業\u002E 您目前是以使用者 \"{1}\" 身分呼叫 \u0041\u0053\u004D\u0043\u0041\u002E\n要繼續進行嗎?"},
     {"ORACLEUSER_MISMATCH_WARNING_TITLE", "Oracle 使用者警告"},
     {"FLEX_ASM_CONVERSION_SUCCESS", "已順利完成 {0} 轉換\u002E"},
     {"ASM_CONVERSION_CRSBOUNCE_MESSAGE", "\u0047\u0072\u0069\u0064 \u0049\u006E\u0066\u0072\u0061\u0073\u0074\u0072\u0075\u0063\u0074\u0075\u0072\u0065 重新啟動失敗\u002E 若要完成 \u0041\u0053\u004D 轉換, 請以授權的使用者身分在所有節點上執行 \"{0}\" 命令檔 (一次一個節點)\u002E 必須先在本機節點上執行命令檔\u002E"},
     {"ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE", "已順利升級本機節點中的 \u0041\u0053\u004D 組態\u002E"},
     {"ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE", "無法升級本機節點中的 \u0041\u0053\u004D 組態\u002E"},
     {"ASM_DOWNGRADE_WARNING", "\u0041\u0053\u004D 降級作業失敗\u002E 將 \u0041\u0053\u004D diagnostic_dest 參數設為降級之 \u004F\u0072\u0061\u0063\u006C\u0065 本位目錄的 \u004F\u0072\u0061\u0063\u006C\u0065 基本目錄值\u002E"}


   };
}
