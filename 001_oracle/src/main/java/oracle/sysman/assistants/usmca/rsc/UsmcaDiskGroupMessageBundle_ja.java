/*
 * Supplies the Japanese text for disk group messages. Each key names an outcome or a check:
 * creating, mounting, dismounting or dropping disk groups; adding or dropping disks and templates;
 * ACFS setup; and compatibility checks. Each key maps to a localized string. The standard
 * ResourceBundle lookup chooses this class for Japanese locales because of its _ja suffix, then
 * calls getContents once to fill its own lookup table. Later lookups read from that table. The {0}
 * and {1} placeholders follow MessageFormat pattern syntax.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * When a key is missing here, lookup falls through to the parent bundles chained by
 * ResourceBundle.getBundle. If no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class UsmcaDiskGroupMessageBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup table, not on every getString
   * call.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Every key and value in it must be
    // non-null, because ListResourceBundle rejects null entries with a NullPointerException while
    // loading.
    return contents;
  }

  /**
   * Each row is a {key, message} pair. Argument indexes need not appear in order:
   * DBHOME_CREATION_FAILURE places {1}, the disk group, before {0}, and
   * DBHOME_CREATION_FAILURE_RAC uses only {1}, so callers must still pass at least two arguments.
   * Under MessageFormat, the doubled quotes in DB_COMPATIBILITY_FOR_HIGH_AU_SIZE each print as one
   * quote, so arguments "A" and "B" render as 'B' and then 'A'. Most *_FAILURE strings end in a
   * colon with no slot for the returned message. DROP_DISKS_FAILURE is the exception: it puts that
   * message in {1} after a newline.
   */
  static final Object[][] contents =
  {   
    {"DISKGROUP_MANDATORY_FOR_CONFIGURE", "ASMを構成するには、ディスク・グループを指定する必要があります。"}
    ,{"DISK_STRING_MANDATORY","ディスク文字列を指定する必要があります"}
    ,{"DISKGROUP_NAME_MANDATORY","ディスク・グループ名を指定する必要があります"}
    ,{"DISK_LIST_MANDATORY","ディスク・リストを指定する必要があります"}
    ,{"DISKGROUP_MANDATORY","ディスク・グループを指定する必要があります"}
    ,{"DISKGROUP_ALREADY_EXISTS","ディスク・グループ{0}はすでに存在しています。再度作成できません"}
    ,{"DISKGROUP_DOESNOT_EXIST","ディスク・グループ{0}は存在しません。操作は実行できません"}
    ,{"CREATE_DISKGROUPS_SUCCESS","ディスク・グループは正常に作成されました。詳細は、{0}を参照してください。"}
    ,{"CREATE_DISKGROUP_SUCCESS","ディスク・グループ{0}は正常に作成されました。"}
    ,{"CREATE_DISKGROUP_FAILURE","ディスク・グループ{0}の作成に失敗し、次のメッセージが返されました:"}
    ,{"FETCH_DISKGROUPS_SUCCESS","ディスク・グループは正常にフェッチされました。詳細は、{0}を参照してください。"}
    ,{"FETCH_ALL_DISKS_SUCCESS","インスタンス内のすべてのディスクは正常にフェッチされました。詳細は、{0}を参照してください。"}
    ,{"ADD_DISKS_SUCCESS","ディスクはディスク・グループ{0}に正常に追加されました"}
    ,{"ADD_DISKS_FAILURE","ディスクのディスク・グループ{0}への追加に失敗し、次のメッセージが返されました:"}
    ,{"DROP_DISKS_SUCCESS","ディスクはディスク・グループ{0}から正常に削除されました"}
    ,{"DROP_DISKS_FAILURE","ディスク・グループ{0}からのディスクの削除に失敗し、次のメッセージが返されました:\n{1}"}
    ,{"MOUNT_DISKGROUP_SUCCESS","ディスク・グループ{0}は正常にマウントされました。"}
    ,{"MOUNT_DISKGROUP_FAILURE","ディスク・グループ{0}のマウントに失敗し、次のメッセージが返されました:"}
    ,{"DISMOUNT_DISKGROUP_SUCCESS","ディスク・グループ{0}は正常にディスマウントされました。"}
    ,{"DISMOUNT_DISKGROUP_FAILURE","ディスク・グループ{0}のディスマウントに失敗し、次のメッセージが返されました:"}
    ,{"DROP_DISKGROUP_SUCCESS","ディスク・グループ{0}は正常に削除されました。"}
    ,{"DROP_DISKGROUP_FAILURE","ディスク・グループ{0}の削除に失敗し、次のメッセージが返されました:"}
    ,{"UPDATE_DG_ATTRIBUTES_SUCCESS","ディスク・グループ{0}の属性は正常に更新されました。"}
    ,{"UPDATE_DG_ATTRIBUTES_FAILURE","ディスク・グループ{0}の属性の更新に失敗し、次のメッセージが返されました:"}
    ,{"ADD_TEMPLATE_SUCCESS","テンプレート{0}はディスク・グループ{1}に正常に追加されました"}
    ,{"ADD_TEMPLATE_FAILURE","テンプレート{0}のディスク・グループ{1}への追加に失敗し、次のメッセージが返されました:"}
    ,{"DROP_TEMPLATE_SUCCESS","テンプレート{0}はディスク・グループ{1}から正常に削除されました"}
    ,{"DROP_TEMPLATE_FAILURE","テンプレート{0}のディスク・グループ{1}からの削除に失敗し、次のメッセージが返されました:"}
    ,{"DBHOME_CREATION_SUCCESS","データベース使用{0}のACFSはディスク・グループ{1}で正常に作成されました。"}
    ,{"DBHOME_CREATION_FAILURE","ディスク・グループ{1}のデータベース使用{0}のACFSの作成に失敗し、次のメッセージが返されました:"}
    ,{"DBHOME_SCRIPT_CREATION_SUCCESS_SI","データベース使用のACFSをマウントするには、前述のスクリプトを特権/ルート・ユーザーとしてホスト・コマンド・プロンプトで直接実行します。"}
    ,{"DBHOME_SCRIPT_CREATION_FAILURE_SI","ACFSマウント・スクリプトを作成できません。データベース使用のファイルシステムをマウントするには、前述のコマンドを特権/ルート・ユーザーとしてホスト・コマンド・プロンプトで直接実行します。"}
    ,{"DBHOME_SCRIPT_CREATION_SUCCESS_RAC","特権ユーザーとして生成されたACFS登録スクリプト{0}を実行し、ACFSをグリッド・インフラストラクチャに登録し、ACFSをマウントしてください。ACFS登録スクリプトはこのノード上でのみ実行する必要があります: {1}。"}
    ,{"DBHOME_SCRIPT_CREATION_FAILURE_RAC","ACFS登録スクリプトを作成できません。グリッド・インフラストラクチャに登録し、ACFSをマウントするには、前述のコマンドを特権/ルート・ユーザーとしてこのノードで実行します: {0}"}
    ,{"ASM_COMPATIBILITY_FOR_EXADATA","Exadataディスクを使用するには、ASMの互換性が少なくとも11.1.0.7.0である必要があります"}
    ,{"DB_COMPATIBILITY_FOR_EXADATA","Exadataディスクを使用するには、データベースの互換性が少なくとも11.1.0.7.0である必要があります"}
    ,{"ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY","データベースの互換性を設定するには、ASMの互換性が少なくとも11.1.0.0.0である必要があります"}
    ,{"ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY","ADVMの互換性を設定するには、ASMの互換性が少なくとも11.2.0.0.0である必要があります"}
    ,{"ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY","データベースの互換性はASMの互換性より大きくできません"}
    ,{"MINIMUM_ADVM_COMPATIBILITY","ADVMの互換性が少なくとも11.2.0.0.0である必要があります"}
    ,{"MAXIMUM_ASM_COMPATIBILITY","ASMの互換性は{0}より大きくできません"}
    ,{"MAXIMUM_DB_COMPATIBILITY","データベースの互換性は{0}より大きくできません"}
    ,{"MAXIMUM_ADVM_COMPATIBILITY","ADVMの互換性は{0}より大きくできません"}
    ,{"ASM_COMPATIBILITY_LOWER_ERROR","ASMの互換性は低くできません"}
    ,{"DB_COMPATIBILITY_LOWER_ERROR","データベースの互換性は低くできません"}
    ,{"ADVM_COMPATIBILITY_LOWER_ERROR","ADVMの互換性は低くできません"}
    ,{"DB_COMPATIBILITY_FOR_REPAIR_TIME","ディスク修復時間を設定するには、データベースの互換性が少なくとも11.1.0.0.0である必要があります"}
    ,{"ASM_COMPATIBILITY_FOR_DBHOME","データベース使用のためにACFSを作成するには、ASMの互換性が少なくとも11.2.0.0.0である必要があります"}
    ,{"DB_COMPATIBILITY_ADVANCE_WARNING","データベースの互換性の拡張は、元に戻せないステップです。データベースの互換性を拡張すると、現在このディスク・グループを使用しているデータベースのバージョンより前のものは、データにアクセスできなくなります。また、このディスク・グループを使用して、前のバージョンのデータベースを作成することもできなくなります。続行しますか。"}
    ,{"ONE_OR_MORE_DG_CREATION_FAILED","次のように1つ以上のディスク・グループの作成に失敗しました:\n{0}"}
    ,{"INVALID_DG_NAME","ディスク・グループ名が無効です。ディスク・グループ名は、1文字から30文字の間の長さにする必要があります。必ずアルファベットで始めます。使用できる文字は、アルファベット、数字、アンダースコア(_)、番号記号(#)またはドル記号($)のみです.."}
    ,{"DBHOME_CREATION_SUCCESS_RAC","特権ユーザーとしてACFS登録スクリプト{0}を実行し、ACFSをグリッド・インフラストラクチャに登録し、ACFSをマウントしてください。ACFS登録スクリプトはこのノード上でのみ実行する必要があります: {1}。"}
    ,{"DBHOME_CREATION_FAILURE_RAC","ASMクラスタ・ファイルシステムの作成に失敗し、次のメッセージが返されました: {1}。"}
    ,{"DBHOME_CREATION_FAILURE_SCRIPT_RAC","ACFS登録スクリプトを作成できません。前述のコマンドを特権/ルート・ユーザーとしてこのノードで実行してください: {0}"}
    ,{"NO_FAILGROUP_EXTERNAL","障害グループは、外部冗長性のあるディスク・グループには指定できません"}
    ,{"ASM_COMPATIBILITY_QUORUM","定数ディスクおよび定数障害グループを指定するには、ASMの互換性が少なくとも11.2.0.0.0である必要があります"}
    ,{"QUORUM_DISKS_REGULAR_FAILGROUP","定数ディスクは正規障害グループに追加できません"}
    ,{"QUORUM_TRUE_QUORUM_FAILGROUP","ディスクを定数障害グループに追加するには、定数をtrueに設定する必要があります"}
    ,{"ACFS_RESOURCE_EXISTS","ASMクラスタ・ファイルシステムは、グリッド・インフラストラクチャに管理対象リソースとしてすでに登録されています。スクリプトにより削除され、指定されたマウント・ポイントを使用してASMクラスタ・ファイルシステムが登録されます。"}
    ,{"DB_COMPATIBILITY_FOR_HIGH_AU_SIZE","割当て単位サイズが''{1}''よりも大きい場合、データベースの互換性は少なくとも''{0}''である必要があります。"}
    ,{"DIFFERENT_ASM_MEMBER_DISK_SIZE","{0}MBのAUサイズ・ブロックと等しい数に対応するために選択したディスクのサイズは同じではありません"}
  };
}
