/*
 * Supplies Traditional Chinese inline help strings for the database upgrade and move wizard
 * screens as a standard Java resource bundle. Each key names a wizard page, a control on it and a
 * help level, and it maps to one display string. Two levels exist: conciseHelpText is a short
 * label and extendedHelpText is a longer explanation. Code that asks ResourceBundle.getBundle for
 * this package's InlineHelpResource base name with a Taiwan Chinese locale loads the class by
 * name. The bundle then answers key lookups from the table held in the static field below.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all of the lookup work, so this subclass only supplies data. A key
 * missing here is looked up in the parent bundle for the base locale, as ResourceBundle's fallback
 * rules require, and getString throws MissingResourceException only if no bundle in that chain has
 * it.
 */
public class InlineHelpResource_zh_TW extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, the first time a key is requested, and copies the rows
     * into its own hash map. Later lookups read that map and do not call this method again.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself, not a copy. Any caller that changes a row
        // would change what later new bundle instances load.
        return contents;
    }

    private static final Object[][] contents =
    { 
        {"MoveDataFilesPage.txtSID.conciseHelpText", "系統資料庫 ID"}, 
        {"MoveDataFilesPage.txtSID.extendedHelpText", "資料庫至少會被一個 Oracle 執行處理參考, 而此執行處理與此電腦上的其他執行處理有所區別."}, 

        {"MoveDataFilesPage.txtGDBName.conciseHelpText", "全域資料庫名稱"}, 
        {"MoveDataFilesPage.txtGDBName.extendedHelpText", "Oracle 資料庫是由唯一的「全域資料庫名稱」識別, 其格式一般為 \"name.domain\"."}, 

        {"MoveDataFilesPage.strgTypeComboBox.conciseHelpText", "選取儲存體選項"}, 
        {"MoveDataFilesPage.strgTypeComboBox.extendedHelpText", "選取資料庫檔案的儲存體選項."}, 

        {"MoveDataFilesPage.strgTypeFRAComboBox.conciseHelpText", "選取儲存體選項"}, 
        {"MoveDataFilesPage.strgTypeFRAComboBox.extendedHelpText", "選取「快速復原區域」的儲存體選項."}, 

        {"MoveDataFilesPage.txtFRA.conciseHelpText", "快速復原區域"}, 
        {"MoveDataFilesPage.txtFRA.extendedHelpText", "「快速復原區域」是用於備份檔案和復原檔案的集中磁碟位置."}, 

        {"MoveDataFilesPage.mappingFileLocRBtn.conciseHelpText", "對應檔位置"}, 
        {"MoveDataFilesPage.mappingFileLocRBtn.extendedHelpText", "如果您想為資料庫檔案指定不同位置, 請使用此選項."}, 
        
        {"MoveDataFilesPage.mvFRACheckBox.conciseHelpText", "快速復原區域"},
        {"MoveDataFilesPage.mvFRACheckBox.extendedHelpText", "將「快速復原區域」變更為新位置."},
        
        {"MoveDataFilesPage.mvDataFilesCheckBox.conciseHelpText", "移動資料庫檔案"}, 
        {"MoveDataFilesPage.mvDataFilesCheckBox.extendedHelpText", "在進行升級時將資料庫檔案移至不同的位置."},
        
        {"MoveDataFilesPage.txtDataFilesLoc.conciseHelpText", "共同資料檔位置"},
        {"MoveDataFilesPage.txtDataFilesLoc.extendedHelpText", "選取此選項即可讓所有資料檔皆使用共同位置."},
        
        {"MoveDataFilesPage.txtMappingFileLoc.conciseHelpText", "對應檔位置"},
        {"MoveDataFilesPage.txtMappingFileLoc.extendedHelpText", "您可以編輯在記錄日誌位置中產生的範例對應檔."},
        
        {"MoveDataFilesPage.useOMFCheckBox.conciseHelpText", "使用 Oracle Managed Files"}, 
        {"MoveDataFilesPage.useOMFCheckBox.extendedHelpText", "使用 Oracle Managed Files 簡化資料庫管理."}, 

        {"MoveDataFilesPage.commonLocRBtn.conciseHelpText", "共同資料檔位置"},
        {"MoveDataFilesPage.commonLocRBtn.extendedHelpText", "選取此選項即可讓所有資料檔皆使用共同位置."},

        {"MoveDataFilesPage.spinFRASize.conciseHelpText", "快速復原區域大小"},
        {"MoveDataFilesPage.spinFRASize.extendedHelpText", "輸入「快速復原區域 (FRA)」的大小, 建議的 FRA 大小為資料庫檔案大小的 2 倍."},

        {"OperationsPage.migrateDBrb.conciseHelpText", "移動 Oracle 資料庫"},
        {"OperationsPage.migrateDBrb.extendedHelpText", "移動另一個 12.1 版本的 Oracle 資料庫."},
        
        {"OperationsPage.upgradeDBrb.conciseHelpText", "升級 Oracle 資料庫"}, 
        {"OperationsPage.upgradeDBrb.extendedHelpText", "升級較舊版本的 Oracle 資料庫."}, 
        
        {"UpgradeOptionsPage.recompileCheckBox.conciseHelpText", "重新編譯無效的物件"}, 
        {"UpgradeOptionsPage.recompileCheckBox.extendedHelpText", "升級結束後重新編譯無效的物件."}, 

        {"UpgradeOptionsPage.statisticsCheckBox.conciseHelpText", "收集統計資料"},
        {"UpgradeOptionsPage.statisticsCheckBox.extendedHelpText", "在升級之後收集固定物件統計資料."},
        
        {"UpgradeOptionsPage.tzUpgradeCheckBox.conciseHelpText", "升級時區"},
        {"UpgradeOptionsPage.tzUpgradeCheckBox.extendedHelpText", "在進行升級時以時戳資料升級時區."},
        
        {"UpgradeOptionsPage.offlineCheckBox.conciseHelpText", "將使用者表格空間設為唯讀"},
        {"UpgradeOptionsPage.offlineCheckBox.extendedHelpText", "在升級之前將表格空間設為唯讀, 不讓 Oracle 提供的綱要使用."},

        {"UpgradeOptionsPage.txtDiagDestLoc.conciseHelpText", "診斷目的地"},
        {"UpgradeOptionsPage.txtDiagDestLoc.extendedHelpText", "您可以在升級時選擇修改診斷目的地."},

        {"UpgradeOptionsPage.txtAuditDestLoc.conciseHelpText", "稽核目的地"},
        {"UpgradeOptionsPage.txtAuditDestLoc.extendedHelpText",   "您可以在升級時選擇修改資料庫的稽核目的地."},

        {"CustomScriptsPage.txtBeforeScriptsLoc.conciseHelpText", "於升級前自訂命令檔"},
        {"CustomScriptsPage.txtBeforeScriptsLoc.extendedHelpText", "指定在進行升級之前, 要由 DBUA 執行的一或多個 SQL 命令檔."},

        {"CustomScriptsPage.txtAfterScriptsLoc.conciseHelpText", "在升級之後自訂命令檔"},
        {"CustomScriptsPage.txtAfterScriptsLoc.extendedHelpText", "指定在進行升級之後, 要由 DBUA 執行的一或多個 SQL 命令檔."},

        {"BackupRestorePage.backuprb.conciseHelpText", "RMAN 備份"},
        {"BackupRestorePage.backuprb.extendedHelpText", "升級失敗時, 使用 RMAN 備份來回復資料庫."},

        {"BackupRestorePage.nothingrb.conciseHelpText", "不使用備份"},
        {"BackupRestorePage.nothingrb.extendedHelpText", "升級失敗時, 預期在 DBUA 外部以手動復原資料庫."},

        {"BackupRestorePage.createBackuprb.conciseHelpText", "建立 RMAN 備份"},
        {"BackupRestorePage.createBackuprb.extendedHelpText", "在指定位置建立新的離線 RMAN 備份."},

        {"BackupRestorePage.existBackuprb.conciseHelpText", "現有的 RMAN 備份"},
        {"BackupRestorePage.existBackuprb.extendedHelpText", "升級失敗時, 使用最新的現有 RMAN 備份來回復."},

        {"BackupRestorePage.txtBackupLoc.conciseHelpText", "備份位置"},
        {"BackupRestorePage.txtBackupLoc.extendedHelpText", "DBUA 建立之 RMAN 備份的位置."},

        {"BackupRestorePage.grprb.conciseHelpText", "使用 GRP"},
        {"BackupRestorePage.grprb.extendedHelpText", "升級失敗時, 利用使用保證回復點 (GRP) 的「倒溯」機制來回復. 只有在啟用「倒溯」記錄日誌時才可使用."},

        {"BackupRestorePage.createGRPrb.conciseHelpText", "建立新 GRP"},
        {"BackupRestorePage.createGRPrb.extendedHelpText", "建立新的保證回復點."},

        {"BackupRestorePage.existGRPrb.conciseHelpText", "使用現有的 GRP"},
        {"BackupRestorePage.existGRPrb.extendedHelpText", "選取升級失敗時要使用的現有保證回復點."},

        {"MoveDatabaseOptionsPage.txtDiagnosticDest.conciseHelpText", "診斷目的地"},
        {"MoveDatabaseOptionsPage.txtDiagnosticDest.extendedHelpText", "將資料庫移至新的「Oracle 本位目錄」時, 更新診斷目的地."},

        {"MoveDatabaseOptionsPage.txtAuditDest.conciseHelpText", "稽核目的地"},
        {"MoveDatabaseOptionsPage.txtAuditDest.extendedHelpText", "將資料庫移至新的「Oracle 本位目錄」時, 更新資料庫的稽核目的地."},

        {"MoveDatabaseOptionsPage.txtCustomScripts.conciseHelpText", "自訂命令檔"},
        {"MoveDatabaseOptionsPage.txtCustomScripts.extendedHelpText", "指定將資料庫移至新的「Oracle 本位目錄」之後, 要由 DBUA 執行的一或多個 SQL 命令檔."},

        {"SelectDatabasePage.txtWinUsrName.conciseHelpText", "Oracle 本位目錄使用者名稱"},
        {"SelectDatabasePage.txtWinUsrName.extendedHelpText", "資料庫的 Windows 服務將在目標「Oracle 本位目錄」中以此「Oracle 本位目錄使用者」執行."},

        {"SelectDatabasePage.pwdWinPasswd.conciseHelpText", "Oracle 本位目錄使用者密碼"},
        {"SelectDatabasePage.pwdWinPasswd.extendedHelpText", "輸入 Oracle 本位目錄使用者密碼."},

        {"SelectDatabasePage.pwdWinPasswdDisable.conciseHelpText", "Oracle 本位目錄使用者密碼"},
        {"SelectDatabasePage.pwdWinPasswdDisable.extendedHelpText", "從安全公事包擷取的「Oracle 本位目錄使用者密碼」."},

        {"ManagementOptionPage.cbxConfEmExpress.conciseHelpText", "設定 Enterprise Manager (EM) Database Express"},
        {"ManagementOptionPage.txtWalletPwd.conciseHelpText", "公事包密碼"},
        {"ManagementOptionPage.txtConfirmPwd.conciseHelpText", "確認密碼"},
        {"ManagementOptionPage.cbxRegisterGridControl.conciseHelpText", "在 Enterprise Manager (EM) Cloud Control 註冊"},
        {"ManagementOptionPage.txtOmsHost.conciseHelpText", "OMS 主機"},
        {"ManagementOptionPage.txtOmsPort.conciseHelpText", "OMS 連接埠"},
        {"ManagementOptionPage.txtAdminUsername.conciseHelpText", "EM 管理員使用者名稱"},
        {"ManagementOptionPage.txtAdminPwd.conciseHelpText", "EM 管理員密碼"},
        {"ManagementOptionPage.txtDBSnmpPasswd.conciseHelpText", "DBSNMP 密碼"},
        {"ManagementOptionPage.cbxConfEmExpress.extendedHelpText", "EM Database Express 是內建於 Oracle 資料庫的 Web 式資料庫管理產品."},
        {"ManagementOptionPage.txtWalletPwd.extendedHelpText", "公事包密碼"},
        {"ManagementOptionPage.txtConfirmPwd.extendedHelpText", "確認密碼"},
        {"ManagementOptionPage.cbxRegisterGridControl.extendedHelpText", "將資料庫及其相關個體 (例如, 監聽器、ASM 和叢集軟體) 新增為 EM Cloud Control 中的受管理目標."},
        {"ManagementOptionPage.txtOmsHost.extendedHelpText", "EM 管理伺服器的主機名稱"},
        {"ManagementOptionPage.txtOmsPort.extendedHelpText", "EM 管理伺服器連接埠號碼."},
        {"ManagementOptionPage.txtAdminUsername.extendedHelpText", "具有新增目標至 EM Cloud Control 之權限的 EM 管理員名稱."},
        {"ManagementOptionPage.txtAdminPwd.extendedHelpText", "具有新增目標至 EM Cloud Control 之權限的 EM 管理員密碼."},
        {"ManagementOptionPage.txtDBSnmpPasswd.extendedHelpText", "可新增資料庫目標至 EM Cloud Control 的 DBSNMP 使用者密碼."},
    };
}
