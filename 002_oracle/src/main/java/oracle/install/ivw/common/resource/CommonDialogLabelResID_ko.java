/*
 * Supplies the Korean text for the installer's common dialogs, panes, wizards and messages as a
 * key-to-value table that java.util.ResourceBundle serves for Korean locales. The class holds one
 * static two-column array, and getContents hands that array to ListResourceBundle, which turns it
 * into its own lookup map on the first key lookup and then answers getString and getObject from
 * that map. Most keys are literal strings, while four are computed from
 * RootConfigurationSettings.ConfigMethod constants through ResourceKey.value. A key absent from
 * this table is looked up in whatever parent bundle ResourceBundle.getBundle chained in, such as
 * the base-name bundle.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;
import oracle.install.ivw.common.bean.RootConfigurationSettings;

/**
 * ResourceBundle.getBundle picks this class through the _ko suffix of its name when the requested
 * locale's language is Korean, for example Locale.KOREA falls back to this class when no _ko_KR
 * bundle for the same base name is found. getBundle creates the class reflectively, so it must
 * keep a public no-argument constructor, here the implicit one. Each instance adds no state of its
 * own beyond the lookup map that ListResourceBundle builds from the shared table.
 */
public class CommonDialogLabelResID_ko extends ListResourceBundle {
    /**
     * Every row must be exactly {key, value} with a String key; a null key or null value makes
     * ListResourceBundle throw NullPointerException on the first lookup, not when the class loads.
     * Rows go into the lookup map in order, so if two rows share a key, the later row's value
     * wins. Texts such as {0} and \n stay as literal characters; this class substitutes nothing,
     * so a caller must fill placeholders itself, for example with java.text.MessageFormat, where
     * {0} takes the first argument. An ampersand before a letter is stored as part of the value,
     * and nothing here removes it. The comment headings only group rows; ListResourceBundle
     * ignores order apart from duplicates.
     */
    static final Object[][] mesgKey = { 

        //Common Inventory
        {"S_TEST_MSG0", "부적합한 옵션을 입력했습니다."},
        {"S_TEST_MSG1", "\n\nOracle 홈, {0}이(가) 제거되었습니다.\n\n"},
        {"INSTALL_COMMON_INVENTORY_DLG_TITLE", "인벤토리 디렉토리 및 운영 체제 그룹 지정"},
        {"INSTALL_COMMON_INVENTORY_DLG_PROMPT", "이 호스트에서 첫번째 설치를 시작하고 있습니다. 설치 메타 데이터 파일(예: 설치 로그 파일)에 대한 디렉토리를 지정하십시오. 이 디렉토리를 \"인벤토리 디렉토리\"라고 합니다. 설치 프로그램은 제품 각각에 대해 인벤토리 데이터를 포함할 하위 디렉토리를 자동으로 설정하는데, 일반적으로 각 제품의 하위 디렉토리에 {0}KB의 디스크 공간이 필요합니다."},
        {"INSTALL_COMMON_INVENTORY_DLG_INV_LOCATION_LABEL", "인벤토리 디렉토리(&D):"},
        {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT", "인벤토리 디렉토리(oraInventory)에 대한 쓰기 권한이 있는 멤버가 속한 운영 체제 그룹을 지정하십시오."},
        {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT2", "다음 운영 체제 그룹(기본 그룹)의 멤버가 인벤토리 디렉토리(oraInventory)에 대한 쓰기 권한을 가집니다."},
        {"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_LABEL", "oraInventory 그룹 이름(&G):"},
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL", "찾아보기(&R)..."},
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL2", "찾아보기(&O)..."},
        {"INSTALL_COMMON_BROWSE_BUTTON_LABEL3", "찾아보기(&W)..."},
        {"INSTALL_COMMON_CHOOSE_DIRECTORY_LABEL", "디렉토리 선택"},
        {"INSTALL_COMMON_CHOOSE_FILE_LABEL", "파일 선택"},
        {"INSTALL_COMMON_SELECT_LABEL", "선택"},
        
        // InstallLanguagePane
        {"PRODUCT_LANGUAGE_LABEL", "언어 선택"}, 
        {"PRODUCT_LANGUAGE_DEC_PROMPT", "제품이 실행될 언어를 선택하십시오."}, 
        {"PRODUCT_LANGUAGE_AVAILABLE_LANGUAGES_LABEL", "사용 가능한 언어(&A):"},
        {"PRODUCT_LANGUAGE_SELECTED_LANGUAGES_LABEL", "선택된 언어(&S):"}, 

        
        // ChooseOracleHomeDialog
        {"INSTALL_COMMON_ORACLE_BASE_LABEL", "Oracle Base(&O):"},
        {"INSTALL_COMMON_ORACLE_BASE_LABEL2", "Oracle Base"},
        {"INSTALL_COMMON_ORACLE_HOME_LOCATION_LABEL", "Oracle 홈 위치"},
        {"INSTALL_COMMON_ORACLE_HOME_NAME_LABEL", "Oracle 홈 이름"},
        {"INSTALL_COMMON_STORAGE_LOCATION_LABEL", "저장 영역 위치"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "소프트웨어 위치(&S):"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", "Oracle 소프트웨어 파일을 저장하기 위한 위치를 지정하십시오. 이 디렉토리는 Oracle 홈 디렉토리입니다. 사용자는 Oracle 홈 위치에 대한 전체 제어 권한을 가집니다. 대체 위치를 지정하거나 기존 Oracle 홈을 선택하여 기본값을 변경하십시오."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "설치 위치"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC", "모든 Oracle 소프트웨어와 구성 관련 파일을 저장할 기본 위치를 지정하십시오. 이 위치는 Oracle Base 디렉토리입니다. Oracle 소유자마다 각각의 Oracle Base가 필요합니다. 기본적으로 소프트웨어와 데이터베이스 파일은 Oracle Base 디렉토리에 버전 및 데이터베이스 이름별로 설치됩니다."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_OFS_DESC", "OFS(Oracle File System)에 소프트웨어 배치"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "경로 선택"},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "찾아보기(&R)..."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "찾아보기(&W)..."},
        {"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT", "선택"},
        
        {"CHECK_CVU_FRAMEWORK", "설치 프로그램 검증을 위한 설정 확인 중"},
        
        //ComponentsSelectionPane
        {"ComponentSelectionPane.btnResetDefaults.text", "기본값 재설정(&R)"},
        {"ComponentSelectionPane.btnSlectAll.text", "모두 선택(&S)"},
        {"ComponentSelectionPane.btnDeSlectAll.text", "모두 선택 해제(&D)"},
        {"ComponentSelectionPane.compTable.column.compName", "구성 요소 이름"},
        {"ComponentChooser.title.text", "구성 요소 선택"},
        {"ComponentSelectionPane.btnOK.text", "확인(&O)"},
        {"ComponentSelectionPane.btnCancel.text", "취소"},
        
        {"oracle.assistants.netca.client.NETCA", "Oracle Net Configuration Assistant"},
        {"oracle.assistants.netca.client.NETCA_DEINST", "Oracle Net Configuration Assistant - 스크립트 설치 해제"},
        {"oracle.ntoramts.MTS", "Oracle Services For Microsoft Transaction Server"},
        {"oracle.assistants.server.DBCA", "Oracle Database Configuration Assistant"},
        {"oracle.assistants.server.DBUA", "Oracle Database Upgrade Assistant"},
        {"oracle.crs.WINCRS", "Oracle Clusterware Configuration Assistant"},
        {"oracle.crs.ONSCA", "Oracle Notification Server Configuration Assistant"},
        {"oracle.crs.OIFCFG", "Oracle Private Interconnect Configuration Assistant"},
        {"oracle.crs.WINCRS_DEINSTALL", "Windows Oracle Clusterware 설치 해제 툴"},
        {"oracle.crs.WINCRS_UPGRADE", "Windows Oracle Clusterware 업그레이드 툴"},
        {"oracle.crs.CVU", "Oracle 클러스터 검증 유틸리티"},
        {"oracle.crs.ASMCA", "Automatic Storage Management Configuration Assistant"},
        {"oracle.crs.IPMICA", "IPMI Configuration Assistant"},
        {"oracle.has.crs.WINROOT", "그리드 기반 구조 구성"},
        {"oracle.has.common.CSSCONFIG", "클러스터 동기화 서비스 구성"},
        {"oracle.has.common.CSSCONFIG_DEINSTALL", "Oracle Cluster Synchronization Service 설치 해제"},
        {"oracle.crs.EMCPUPGRADE", "Enterprise Manager 구성 업그레이드 유틸리티"},
        {"oracle.crs.MGMTDB","Grid Infrastructure 관리 데이터베이스"},
        {"oracle.crs.MGMTCA","Management Database Configuration Assistant"}, 
        {"oracle.crs.InvUpdatePlugin", "인벤토리 갱신"},
        {"COMP_MATRIX_WAIT_MESSAGE", "제품 호환성 확인 중..."},

        
        // Generic
        {"ProductLanguagePane.statusControl.text", "사용 가능한 언어 인출 중..."},
        {"InstallLocationValidator.statusControl.text", "원격 노드에서 지정된 위치를 확인하는 중..."},
        {"BaseInstallLocationValidator.statusControl.text", "지정된 위치를 검증하는 중..."},        
        {"EndOfInstallMessage.Note", "참고:"},
        
        // SSHSetupPane
        {"SSHSetupPane.lblUsername.text", "OS 사용자 이름(&O):"},
        {"SSHSetupPane.lblUnixPassword.text", "OS 비밀번호(&W):"},
        {"SSHSetupPane.btnSetupSSH.text", "설정(&P)"},
        {"SSHSetupPane.btnTestSSH.text", "테스트(&T)"},
        {"SSHSetupPane.chkReuseKeys.text", "사용자 홈의 기존 전용 및 공용 키 재사용(&K)"},
        {"SSHSetupPane.chkSharedHome.text", "사용자 홈이 선택한 노드에 의해 공유됩니다(&Y)"},
        {"SSHSetupToggleButton.text", "SSH 접속(&C)..."},
        
        // SSHConnectivity
        {"SSHConnectivity.error.invalidPassword", "비밀번호가 제공되지 않았습니다. 잠긴 계정이나 비밀번호가 없는 계정은 지원되지 않습니다."},
        {"SSHConnectivity.error.sharedHome", "사용자 홈은 공유되지 않습니다. 홈이 공유되지 않도록 하려면 체크 박스를 선택 해제하십시오."},
        
        //Finish page message specific to operation
        {"INSTALL_COMMON_FINISH_PAGE_INSTALLATION", "설치"},
        {"INSTALL_COMMON_FINISH_PAGE_UPGRADE", "업그레이드"},
        {"INSTALL_COMMON_FINISH_PAGE_CONFIGURATION", "구성"},
        //WindowsSecureOption form
        {"WindowsSecureOptionPane.declineSecureOptionDesc.text", "보안 옵션을 거부합니다(&D). 모든 서비스가 설치되고 시스템 사용자로 실행됩니다."},
        {"WindowsSecureOption.ExistingUser.text", "기존 Windows 사용자 사용(&X)" },
        {"WindowsSecureOption.CreateUser.text", "새 Windows 사용자 생성(&C)"},
        {"WindowsSecureOption.UserName.text", "사용자 이름(&U):"},
        {"WindowsSecureOption.Password.text", "비밀번호(&P):"},
        {"WindowsSecureOption.ConfirmPassword.text", "비밀번호 확인(&O):"},
        {"WindowsSecureOption.NewUserName.text", "사용자 이름(&S):"},
        {"WindowsSecureOption.NewPassword.text", "비밀번호(&A): "},
        {"WindowsSecureOption.BuiltInUser.text", "Windows 내장 계정 사용(&L)"},
        {"Password.Prompt.Text", "\nOracle 홈 사용자 비밀번호 입력: "},
        {"WindowsSecureOption.NewUser.prompt.text", "새로 생성된 사용자의 Windows 로그온 권한이 거부되었습니다."},
        {"winsecurity.decline.warning.text", "Oracle 홈 구성에 내장 사용자를 사용하도록 선택했습니다. Oracle에서는 제한된 권한을 갖는 Windows 사용자 계정을 지정하여 보안 OH를 설치 및 구성할 것을 권장합니다. 계속하시겠습니까?"},
        {"WindowsSecureOptionPane.lblPageDesc.text", "제한된 권한을 갖는 Windows 사용자 계정을 지정하여 보안 Oracle 홈을 설치 및 구성하십시오."},
        {"ACFS.waitingPanel.text", "ASM 클러스터 파일 시스템 정보 검색 중..."},


        //RootConfigurationMethodPane
        {"RootConfigurationMethodPane.page.description.text", "소프트웨어 구성 중 특정 작업은 \"루트\" 사용자로 수행되어야 합니다. 아래 옵션 중 하나에 대한 입력을 지정하여 설치 프로그램에서 이러한 작업을 수행하도록 선택할 수 있습니다."},
        {"RootConfigurationMethodPane.rdoUseRoot.text", "\"루트\" 사용자 인증서 사용(&C)"},
        {"RootConfigurationMethodPane.lblRootPassword.text", "비밀번호(&W):"},
        {"RootConfigurationMethodPane.rdoUseSudo.text", "Sudo 사용(&S)"},
        {"RootConfigurationMethodPane.lblSudoPath.text", "프로그램 경로(&G):"},
        {"RootConfigurationMethodPane.lblSudoPassword.text", "비밀번호(&O):"},
        {"RootConfigurationMethodPane.rdoUsePB.text", "Power Broker(&P) 사용"},
        {"RootConfigurationMethodPane.lblPBPath.text", "프로그램 경로(&T):"},
        {"RootConfigurationMethodPane.lblPBPassword.text", "비밀번호(&D):"},
        {"RootConfigurationMethodPane.cbxRunConfigScripts.text", "자동으로 구성 스크립트 실행(&A)"},
        {"RootConfigurationMethodPane.btnBrowsePBPath.text", "찾아보기(&E)..."},
        {"RootConfigurationMethodPane.btnBrowseSudoPath.text", "찾아보기(&R)..."},
        {"RootConfigurationMethodPane.lblSudoUser.text", "사용자 이름(&U):"},
        {"RootConfigurationMethodPane.lblPBUser.text", "사용자 이름(&M):"},


        {"ROOT_CONFIGURATION_METHOD_DESC", "루트 스크립트 실행 구성"},
        {ResourceKey.value(RootConfigurationSettings.ConfigMethod.ROOT), "루트 사용자 인증서"},
        {ResourceKey.value(RootConfigurationSettings.ConfigMethod.SUDO), "Sudo 프로그램"},
        {ResourceKey.value(RootConfigurationSettings.ConfigMethod.PB), "Power Broker" },
        {ResourceKey.value(RootConfigurationSettings.ConfigMethod.DEFAULT), "수동 구성"},

        //addnode setup summary
        {"ADDNODE_JOB_DESCRIPTION","Oracle Addnode 구성"},
        {"AddNodeSetupJob.description", "구성 준비"},
        
        // AddNode Wizard messages
        {"ADDNODE_FINISH_PAGE_MESSAGE", "노드 추가"},
        {"ADDNODE_WINDOWS_PROMPT_FOR_ROOTSRIPT", "나열된 노드에서 다음 스크립트를 실행해야 합니다."},
        
        // Exception Specific
        {"EXCEPTION_DETAILS","예외 사항 세부 정보:"},
        
        // Listener node selection
        {"PrivilegedOSGroupsPane.multiLblListenerName.text", "노드 리스너 구성을 위해 낮은 권한의 사용자 이름을 지정해야 합니다."},
        {"PrivilegedOSGroupsPane.lblListenerName.text", "노드 리스너의 사용자 이름 입력:"}
    };

    /**
     * ListResourceBundle calls this, rather than application code, the first time a key is looked
     * up or the keys are listed on an instance; the rows are copied into that instance's map then,
     * so the lookup map does not call back here again. The ResourceKey.value calls in the table
     * run earlier, when the class is initialized, so ResourceKey and RootConfigurationSettings
     * must be loadable at that point, and their results must equal the keys callers later pass for
     * the same ConfigMethod constants, or those lookups fall through to the parent bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the one static array itself rather than a copy, so every instance of this bundle
        // reads the same rows. Because each instance fills its map only once, a row changed after
        // an instance has loaded would show up only in instances that load later. Subclasses that
        // override getContents with another array change what every lookup on them returns.
        return mesgKey;
    }
}
