/*
 * Supplies Japanese text for ASM Cluster File System messages such as create, mount, dismount,
 * resize, delete and mount-point registration results. It is a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle picks it for a Japanese locale. getContents hands the key/value table
 * to the base class, which looks up strings by key. Texts use {n} placeholders in
 * java.text.MessageFormat syntax. Failure texts put the returned error message, after a newline,
 * as the highest-numbered argument.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The class name's _ja suffix is what lets getBundle choose this class for Japanese locales. A key
 * absent here is looked up in the parent bundle, so these keys should match the base bundle's
 * keys.
 */
public class UsmcaOFSMessageBundle_ja extends ListResourceBundle
{
  /**
   * Overrides getContents method and returns list of Strings representing the
   * bundle.
   * 
   * @return Object[][] Object[][] <String,String>
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy. ListResourceBundle reads each
    // pair with the first element as a String key and the second as the value, so every row must
    // stay a two-element {String, String} pair.
    return contents;
  }

  /** List of Strings representing the Bundle */
  static final Object[][] contents  =
  {
      { "CREATE_OFS_SUCCESS", "ASMクラスタ・ファイルシステムは正常に{0}に作成されました。" }
    , { "MANUAL_MOUNT_MESSAGE", "ファイルシステムを手動でマウントして使用できます。" }
    , { "REGISTRY_MOUNT_MESSAGE", "ファイルシステムは自動的にマウントされて使用されます。" }
    , { "CREATE_OFS_FAILURE", "{0}でのASMクラスタ・ファイルシステムの作成に失敗し、次のメッセージが返されました:\n{1}" }
    , { "FETCH_OFSS_SUCCESS", "ファイルシステムが正常にフェッチされました。詳細は、{0}を参照してください。" }
    , { "MOUNT_OFS_SUCCESS", "ASMクラスタ・ファイルシステム{0}は正常に{1}にマウントされました。" }
    , { "MOUNT_OFS_FAILURE", "{1}でのASMクラスタ・ファイルシステム{0}のマウントに失敗し、次のメッセージが返されました:\n{2}" }
    , { "MOUNTALL_OFSS_SUCCESS", "すべてのASMクラスタ・ファイルシステムは正常にマウントされました。" }
    , { "MOUNTALL_OFSS_FAILURE", "すべてのASMクラスタ・ファイルシステムのマウントに失敗し、次のメッセージが返されました:\n{0}" }
    , { "MOUNTPOINT_ADD_REGISTRY_SUCCESS", "マウント・ポイント<{0}, {1}>は正常に登録されました。" }
    , { "MOUNTPOINT_ADD_REGISTRY_FAILURE", "マウント・ポイント<{0}, {1}>の登録に失敗し、次のメッセージが返されました:\n{2}" }
    , { "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "マウント・ポイント<{0}, {1}>は正常に登録解除されました。" }
    , { "MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "マウント・ポイント<{0}, {1}>の登録解除に失敗し、次のメッセージが返されました:\n{2}" }
    , { "DISMOUNT_OFS_SUCCESS", "ASMクラスタ・ファイルシステム{0}は正常にディスマウントされました。" }
    , { "DISMOUNT_OFS_FAILURE", "ASMクラスタ・ファイルシステム{0}のディスマウントに失敗し、次のメッセージが返されました:\n{1}" }
    , { "DISMOUNTALL_OFSS_SUCCESS", "すべてのASMクラスタ・ファイルシステムは正常にディスマウントされました。" }
    , { "DISMOUNTALL_OFSS_FAILURE", "すべてのASMクラスタ・ファイルシステムのディスマウントに失敗し、次のメッセージが返されました:\n{0}" }
    , { "RESIZE_OFS_SUCCESS", "ASMクラスタ・ファイルシステム{0}は正常にサイズ変更されました。" }
    , { "VOLUME_NOT_ENABLED", "選択したASMボリュームは無効です。ASMクラスタ・ファイルシステムを作成するには、ASMボリュームを有効にする必要があります。" }
    , { "RESIZE_OFS_FAILURE", "ASMクラスタ・ファイルシステム{0}のサイズ変更に失敗し、次のメッセージが返されました:\n{1}" }
    , { "DELETE_OFS_SUCCESS", "ASMクラスタ・ファイルシステム{0}は正常に削除されました。" }
    , { "DELETE_OFS_FAILURE", "ASMクラスタ・ファイルシステム{0}の削除に失敗し、次のメッセージが返されました:\n{1}" }
    , { "INCOMPLETE_OPERATION", "操作ステータスを確認できません。確認して再試行してください。" }
    , { "CANNOT_DELETE_MOUNTED_OFS_RAC", "マウントしたASMクラスタ・ファイルシステムを削除できません。ファイルシステムを削除しようとする前に、すべてのノードでアンマウントしてください。" }
    , { "ACFS_ALREADY_INITED", "ASMクラスタ・ファイルシステムのセキュリティおよび暗号化はすでに初期化されています。" }
    , { "CHECK_MOUNT_STATUS_FAILED_RAC", "ASMクラスタ・ファイルシステムのマウント・ステータスを確認できません。ASMインスタンスに接続できません。根本的な問題:" }
    , { "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC", "マウントされているASMクラスタ・ファイルシステムによって使用されているディスク・グループを削除できません。基礎となるファイルシステムをアンマウントし、操作を再試行してください。" }
    , { "MOUNTPOINT_EXISTS_AS_FILE", "マウント・ポイント・ディレクトリを作成できません。マウント・ポイントとして同じ名前のファイルが存在します。" }
    , { "MOUNTPOINT_CREATE_FAILED", "マウント・ポイント・ディレクトリを作成できません。" }
    , { "MOUNTPOINT_NOT_EMPTY", "マウント・ポイント・ディレクトリが空ではありません。" }
    , { "REGISTER_MOUNTPOINT_COMMANDS_ROOT", "特権ユーザーとして次のコマンドを実行する必要があります:" }
    , { "REGISTER_MOUNTPOINT_RAC_SUCCEEDED", "Oracle Grid InfrastructureへのASMクラスタ・ファイルシステムの登録に成功しました。" }
    , { "REGISTER_MOUNTPOINT_RAC_FAILED", "Oracle Grid InfrastructureへのASMクラスタ・ファイルシステムの登録に失敗しました。" }
    , { "RAC_ACFS_START_SUCCEEDED", "ACFSリソースを使用したASMクラスタ・ファイルシステムのマウントに成功しました。" }
    , { "RAC_ACFS_START_FAILED", "ACFSリソースを使用したASMクラスタ・ファイルシステムのマウントに失敗しました。" }
  };
}
