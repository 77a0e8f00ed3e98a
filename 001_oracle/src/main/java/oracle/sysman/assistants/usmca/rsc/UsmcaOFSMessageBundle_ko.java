/*
 * Supplies the Korean text for messages about creating, mounting, registering, resizing and
 * deleting ASM Cluster File Systems. It does this as a ListResourceBundle keyed by fixed message
 * identifiers. ResourceBundle lookup picks this class for a Korean locale because of its _ko
 * suffix, then reads the key and text pairs from getContents. The {0}, {1} and {2} placeholders in
 * the texts are numbered arguments that callers fill with names, paths and error output.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Keys must match the keys of the other language bundles exactly, since lookup is by key and only
 * the text differs between locales. Korean word order moves the placeholders, but their numbers
 * keep the same meaning as in the other bundles.
 */
public class UsmcaOFSMessageBundle_ko extends ListResourceBundle {

  /**
   * The list of Strings for translation.
   */
  static final Object[][] contents = 
  {
      {"CREATE_OFS_SUCCESS", "ASM 클러스터 파일 시스템이 {0}에 성공적으로 생성되었습니다."},
      {"MANUAL_MOUNT_MESSAGE", "사용할 파일 시스템을 수동으로 마운트할 수 있습니다."},
      {"REGISTRY_MOUNT_MESSAGE", "사용할 파일 시스템이 자동으로 마운트됩니다."},
      {"CREATE_OFS_FAILURE", "다음 메시지와 함께 ASM 클러스터 파일 시스템을 {0}에 생성하는 작업 실패:\n{1}"},
      {"FETCH_OFSS_SUCCESS", "파일 시스템이 성공적으로 인출되었습니다. 자세한 내용은 {0}을(를) 확인하십시오."},
      {"MOUNT_OFS_SUCCESS", "ASM 클러스터 파일 시스템 {0}이(가) {1}에 성공적으로 마운트되었습니다."},
      {"MOUNT_OFS_FAILURE", "다음 메시지와 함께 ASM 클러스터 파일 시스템 {0}을(를) {1}에 마운트하는 작업 실패:\n{2}"},
      {"MOUNTALL_OFSS_SUCCESS", "모든 ASM 클러스터 파일 시스템이 성공적으로 마운트되었습니다."},
      {"MOUNTALL_OFSS_FAILURE", "다음 메시지와 함께 일부 ASM 클러스터 파일 시스템 마운트 실패:\n{0}"},
      {"MOUNTPOINT_ADD_REGISTRY_SUCCESS", "마운트 위치 <{0}, {1}>이(가) 성공적으로 등록되었습니다."},
      {"MOUNTPOINT_ADD_REGISTRY_FAILURE", "다음 메시지와 함께 마운트 위치 <{0}, {1}> 등록 실패:\n{2}"},
      {"MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "마운트 위치 <{0}, {1}>이(가) 성공적으로 등록 해제되었습니다."},
      {"MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "다음 메시지와 함께 마운트 위치 <{0}, {1}> 등록 해제 실패:\n{2}"},
      {"DISMOUNT_OFS_SUCCESS", "ASM 클러스터 파일 시스템 {0}이(가) 성공적으로 마운트 해제되었습니다."},
      {"DISMOUNT_OFS_FAILURE", "다음 메시지와 함께 ASM 클러스터 파일 시스템 {0} 마운트 해제 실패:\n{1}"},
      {"DISMOUNTALL_OFSS_SUCCESS", "모든 ASM 클러스터 파일 시스템이 성공적으로 마운트 해제되었습니다."},
      {"DISMOUNTALL_OFSS_FAILURE", "다음 메시지와 함께 일부 ASM 클러스터 파일 시스템 마운트 해제 실패:\n{0}"},
      {"RESIZE_OFS_SUCCESS", "ASM 클러스터 파일 시스템 {0}이(가) 성공적으로 크기 조정되었습니다."},
      {"VOLUME_NOT_ENABLED", "선택한 ASM 볼륨이 사용 안함으로 설정되어 있습니다. ASM 클러스터 파일 시스템을 생성하려면 ASM 볼륨을 사용으로 설정해야 합니다."},
      {"RESIZE_OFS_FAILURE", "다음 메시지와 함께 ASM 클러스터 파일 시스템 {0}의 크기 조정 실패:\n{1}"},
      {"DELETE_OFS_SUCCESS", "ASM 클러스터 파일 시스템 {0}이(가) 성공적으로 삭제되었습니다."},
      {"DELETE_OFS_FAILURE", "다음 메시지와 함께 ASM 클러스터 파일 시스템 {0} 삭제 실패:\n{1}"},
      {"INCOMPLETE_OPERATION", "작업 상태를 확인할 수 없습니다. 확인하고 재시도하십시오."},
      {"CANNOT_DELETE_MOUNTED_OFS_RAC", "마운트된 ASM 클러스터 파일 시스템을 삭제할 수 없습니다. 파일 시스템 삭제를 시도하기 전에 모든 노드에서 마운트 해제하십시오."},
      {"ACFS_ALREADY_INITED", "ASM 클러스터 파일 시스템에 대한 보안 및 암호화가 이미 초기화되었습니다."},
      {"CHECK_MOUNT_STATUS_FAILED_RAC", "ASM 클러스터 파일 시스템의 마운트 상태를 확인할 수 없습니다. ASM 인스턴스에 접속할 수 없습니다. 근본 문제: "},
      {"CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC", "마운트된 ASM 클러스터 파일 시스템에서 사용 중인 디스크 그룹을 삭제할 수 없습니다. 기본 파일 시스템을 마운트 해제하고 작업을 재시도하십시오."},
      {"MOUNTPOINT_EXISTS_AS_FILE", "마운트 위치 디렉토리를 생성할 수 없습니다. 마운트 위치와 동일한 이름의 파일이 존재합니다."},
      {"MOUNTPOINT_CREATE_FAILED", "마운트 위치 디렉토리를 생성할 수 없습니다."},
      {"MOUNTPOINT_NOT_EMPTY", "마운트 위치 디렉토리가 비어 있지 않습니다."},
      {"REGISTER_MOUNTPOINT_COMMANDS_ROOT", "권한이 있는 사용자로 실행해야 할 명령:"},
      {"REGISTER_MOUNTPOINT_RAC_SUCCEEDED", "Oracle Grid Infrastructure에 ASM 클러스터 파일 시스템을 등록하는 작업을 성공했습니다."},
      {"REGISTER_MOUNTPOINT_RAC_FAILED", "Oracle Grid Infrastructure에 ASM 클러스터 파일 시스템을 등록하는 작업을 실패했습니다."},
      {"RAC_ACFS_START_SUCCEEDED", "ACFS 리소스를 사용하여 ASM 클러스터 파일 시스템을 마운트하는 작업을 성공했습니다."},
      {"RAC_ACFS_START_FAILED", "ACFS 리소스를 사용하여 ASM 클러스터 파일 시스템을 마운트하는 작업을 실패했습니다."}
  };


  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
   * map. A null key or value found there throws NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so a change to its rows would reach every lookup
    // through this class.
    return contents;
  }
}
