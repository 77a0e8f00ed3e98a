/*
 * Supplies Korean text for the ASMCA messages as a ListResourceBundle, keyed by constant strings
 * such as NO_COMMAND and USAGE_DG_NAME. The _ko suffix lets ResourceBundle.getBundle choose this
 * class for a Korean locale, and keys absent here are looked up in the parent bundle. The only
 * state is the static contents table. getContents hands that table to ListResourceBundle, which
 * builds its key lookup from it on first use.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Resource bundle for ASMCA
 */
public class UsmcaGenericMessageBundle_ko extends ListResourceBundle 
{
    
    /**
     * Rows are read in array order. A null key or value in any row makes ListResourceBundle throw
     * NullPointerException when it builds its lookup.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every bundle instance reads the
        // same rows. Entries changed at run time would only show up if the change came before the
        // first lookup.
        return contents;
    }
    
    
    /**
     * Each row is a two-element pair of a String key and its String text, and keys should stay
     * identical to those in the other language bundles. Numbered placeholders such as {0} and {1}
     * follow java.text.MessageFormat syntax, and their argument order may differ from the word
     * order. In USAGE_ADD_DISK_LIST, '{'{0}'}' keeps literal braces around the argument, so
     * formatting with "path" gives {path} 형식의 디스크 목록. Prompts such as SYS_PASSWORD_PROMPT end with
     * a space so typed input does not run into the text. STARTUP_FAIL_IN_DELETE uses \n to put its
     * yes/no question on a second line.
     */
    static final Object[][] contents = 
    {
		{"NO_COMMAND", "수행할 명령이 지정되지 않았습니다. 다음 명령 중 하나를 지정하십시오."},
		{"MALFORMED_COMMANDLINE", "명령행 형식이 부적합합니다. 명령행 구문을 가져오려면 \"asmca -h\"를 입력하십시오."},
		{"SPECIFY_SILENT", "-silent 스위치는 명령행 모드에 필요합니다. 명령행 구문을 가져오려면 \"asmca -h\"를 입력하십시오."},
		{"INVALID_CLA_ARGUMENT", "{0}은(는) 부적합한 명령행 인수입니다."},
		{"TEXT_INPUT_ERROR", "입력 오류. 다시 시도하십시오."},    
		{"TEXT_INPUT_NULL", "널 입력. 다시 시도하십시오."},
    	{"NOT_ALL_OPTIONS", "\"{0}\" 명령에 모든 옵션이 제공되지 않았습니다."},
    	{"INVALID_CLA_VALUE", "{0} 옵션에 대해 부적합한 값이 전달됨: 필요한 값 {1}"},
    	{"INVALID_INPUT", "부적합한 입력. 적합한 입력을 제공하십시오."},
		{"GENERIC_EXCEPTION_MESSAGE", "요청을 처리하는 중 예외 사항이 발생했습니다. 자세한 내용은 {0}을(를) 확인하십시오."},
		{"INVALID_PARAMETER_MESSAGE", "{2} 매개변수 파일의 부적합한 매개변수 - <{0},{1}>"},
		{"CLA_NOT_FORMED", "부적합한 명령행: 필요한 값 {0}"},
    	{"GO_AHEAD_CONFIRM_DELETE", "ASM 인스턴스를 삭제하겠습니까? (Y/N) "},
    	{"STARTUP_FAIL_IN_DELETE", "ASMCA에서 ASM 인스턴스를 시작할 수 없습니다. 활성 클라이언트의 상태를 확인할 수 없습니다.\nASM 인스턴스를 삭제하겠습니까? (Y/N) "},
    	{"SYS_PASSWORD_PROMPT", "SYS 비밀번호 입력 "},
    	{"ASMSNMP_PASSWORD_PROMPT", "ASMSNMP 비밀번호 입력 "},
    	{"REFER_MANUAL", "자세한 내용은 설명서를 참조하십시오."},
    	{"USAGE_ASM_PWD", "SYS 사용자 비밀번호"},
    	{"USAGE_MON_PASSWORD", "ASM 모니터 비밀번호"},
    	{"USAGE_CENTRAL_AGENT", "에이전트 홈"},
		{"ASM_DRIVER_STATUS_LOADED", "로드됨"},
		{"ASM_DRIVER_STATUS_INSTALLED", "설치됨"},
		{"ASM_DRIVER_STATUS_NOT_INSTALLED", "설치되지 않음"},
    	{"USAGE_ENTER_COMMAND", "다음 명령 중 하나를 입력할 수 있음:"},
    	{"USAGE_CONFIGURE_ASM_HEADER", "다음 명령과 매개변수를 지정하여 ASM 인스턴스 구성:"},
    	{"USAGE_MIGRATE_ASM_HEADER", "다음 명령과 매개변수를 지정하여 기존 ASM 인스턴스 업그레이드:"},
    	{"USAGE_CONFIG_PARAM_HEADER", "다음 명령과 매개변수를 지정하여 ASM 매개변수 구성:"},
    	{"USAGE_PARAM_STRING", "paramname=paramvalue"},
    	{"USAGE_CREATE_DG_HEADER", "다음 명령과 매개변수를 지정하여 디스크 그룹 생성:"},
    	{"USAGE_DISK_DISCOVERY_PATH", "디스크 검색 경로"},
    	{"USAGE_DG_NAME", "디스크 그룹 이름"},
    	{"USAGE_DISK_LIST", "콤마로 구분된 디스크 목록"},
    	{"USAGE_ADD_DISKS_HEADER", "다음 명령과 매개변수를 지정하여 디스크 그룹에 디스크 추가:"},
    	{"USAGE_ADD_DISK_LIST", "'{'{0}'}' 형식의 디스크 목록"},
    	{"USAGE_DISKS_LIST", "{0} 형식의 콤마로 구분된 디스크 목록"},
    	{"USAGE_DISK_PATH", "디스크 경로"},
    	{"USAGE_DISK_NAME", "디스크 이름"},
    	{"USAGE_DISK_SIZE", "디스크 크기(MB)"},
    	{"USAGE_FAILGROUP_NAME", "실패 그룹 이름"},
    	{"USAGE_CREATE_VOLUME_HEADER", "다음 명령과 매개변수를 지정하여 볼륨 생성:"},
    	{"USAGE_VOLUME_NAME", "ASM 볼륨 이름"},
    	{"USAGE_VOLUME_DG", "볼륨에 대한 ASM 디스크 그룹 이름"},
    	{"USAGE_VOLUME_SIZE", "ASM 볼륨 크기(GB)"},
    	{"USAGE_CREATE_OFS_HEADER", "다음 명령과 매개변수를 지정하여 ASM 클러스터 파일 시스템 생성:"},
    	{"USAGE_OFS_VOLUME_DEVICE", "ASM 볼륨 장치"},
    	{"USAGE_MOUNT_OFS_HEADER", "다음 명령과 매개변수를 지정하여 ASM 클러스터 파일 시스템 마운트:"},
    	{"USAGE_OFS_MOUNTPOINT", "기존 호스트 파일 시스템 경로"},
    	{"USAGE_MOUNT_USERNAME", "마운트 작업 사용자 이름"},
    	{"USAGE_MOUNT_PASSWORD", "마운트 작업 비밀번호"},
    	{"USAGE_DELETE_ASM_HEADER", "다음 명령과 매개변수를 지정하여 ASM 인스턴스 삭제:"},
		{"REMOTE_SQL_ERROR", "다음 노드에서 SQL 실행 실패: {0}"},
		{"REMOTE_SQL_ERROR_NODE", "{1} 오류로 인해 {0} 노드에서 SQL 실행을 실패했습니다."},
		{"GENERIC_CRS_FAILURE", "CRS와 상호 작용하는 중 일반 실패가 발생했습니다. 세부 정보 {0}"},
		{"CANNOT_CONNECT_TO_LOCAL_ASM", "로컬 ASM 인스턴스에 접속할 수 없습니다."},
		{"INSTANCE_VIEW_ERROR", "gv$instance에 대한 인스턴스 질의가 어떤 행도 생성하지 않았습니다."},
		{"MOUNT_ACFS_UNSUPPORTED_PLATFORM", "이 플랫폼에서는 -mountACFS 옵션이 지원되지 않습니다."},
		{"USAGE_FLEX_ASM_LSNR_PORT", "ASM 리스너 포트 번호"},
		{"USAGE_FLEX_ASM_NETWORKS", "콤마로 구분된 ASM 네트워크(각 네트워크는 인터페이스 이름/서브넷 형식임)"},
		{"USAGE_FLEX_ASM_CARDINALITY", "{0}의 기수"},
		{"USAGE_FLEX_ASM_CLUSTERWIDE", "클러스터 차원에서 실행하기 위해 {0} 구성"},
		{"USAGE_CONVERT_ASM_HEADER", "다음 명령 및 매개변수를 지정하여 표준 ASM을 {0}(으)로 변환:"},
		{"USAGE_CONVERT_ASM_TYPE", "ASM 유형 {0}"},
		{"USAGE_CONVERT_TO_STANDARD_ASM_HEADER", "다음 명령을 지정하여 {0}을(를) 표준 ASM으로 변환합니다."},
		{"USAGE_ACFS_USER_NAME", "ACFS 사용자 이름"},
		{"USAGE_ACFS_GROUP_NAME", "ACFS 그룹 이름"},
		{"INVALID_ACFS_USER_NAME", "다음 오류로 인해 사용자 이름 검증 실패: {0}"},
		{"INVALID_ACFS_GROUP_NAME", "다음 오류로 인해 그룹 이름 검증 실패: {0}"},
		{"CONTINUE_YES_NO", "계속하겠습니까?"},
		{"ASMPROXY_DOWN", "ASM 프록시 인스턴스가 로컬 노드에서 작동 중지되었습니다. ASM 프록시 인스턴스를 시작하고 다시 시도하십시오."},
		{"INVALID_APPLICATION_ID", "응용 프로그램 식별자가 부적합합니다. 응용 프로그램 식별자는 공백을 포함할 수 없습니다."},
		{"ORACLE_BASE_DIFFERENT_TO_INVENTORY", "ORACLE_BASE 환경 변수 값이 인벤토리에 정의된 ORACLE_BASE 값과 다릅니다."},
		{"ORACLE_BASE_DIR_DOESNT_EXIST", "ORACLE_BASE 환경 변수에 존재하지 않는 디렉토리가 지정되었습니다. ASMCA가 지금 종료됩니다."},
		{"ORACLE_BASE_DIR_NOT_WRITABLE", "ORACLE_BASE 환경 변수에 쓰기 금지된 디렉토리가 지정되었습니다. ASMCA가 지금 종료됩니다."},
		{"USAGE_CREATE_LABEL_HEADER", "다음 명령과 매개변수를 지정하여 레이블 생성:"},
		{"USAGE_LABEL_PREFIX", "레이블 접두어는 레이블을 생성하는 데 사용됩니다. 레이블 목록이 지정된 경우 레이블 접두어는 무시됩니다."},
		{"USAGE_LABEL_LIST", "콤마로 구분된 레이블 이름"},
		{"USAGE_DROP_LABEL_HEADER", "다음 명령과 매개변수를 지정하여 레이블 삭제:"},
		{"USAGE_AUTO_LABEL_DESC", "레이블을 자동으로 생성합니다. 접두어가 지정되지 않은 경우 디스크 그룹 이름이 접두어로 사용됩니다."},
    };

}
