/*
 * Supplies the Simplified Chinese texts for the same Wlmg keys as a ListResourceBundle, which
 * ResourceBundle.getBundle finds for a zh_CN locale through the class-name suffix. Each key maps
 * to a three-string array of message, cause and action. These are read back through the inherited
 * lookup methods once getContents has first been called.
 */
package oracle.cluster.wlm.dbwlm.resources;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance serves the one static table below through the
 * inherited ListResourceBundle lookups.
 */
public class WlmgMsg_zh_CN extends ListResourceBundle implements
    WlmgMsgID
{

  /**
   * Hands back the shared static array directly for the inherited code to load into its key map. A
   * null key or value in it would make that first load throw NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows keep the message, cause and action layout, with the cause and action lines carrying
   * translated labels. Placeholder numbers follow argument order, not Chinese word order: in
   * Wlmg-1015 the server name fills {0} and the risk level fills {1}. The values are String
   * arrays, so getString on these keys throws ClassCastException, while getStringArray returns all
   * three lines. The final 99999 row holds plain words with no placeholders.
   */
  private static final Object[][] contents =
    {
        { "Wlmg-1000",
            new String[]
        {
            "QoS 工厂已启动",
            "*原因: 服务质量 (QoS) 服务工厂已启动。",
            "*操作: 无。" } },
        { "Wlmg-1001",
            new String[]
        {
            "已成功实例化系统 {0} 的 QoS 服务",
            "*原因: 已成功启动指定系统的服务质量 (QoS) 服务。",
            "*操作: 无。" } },
        { "Wlmg-1002",
            new String[]
        {
            "QoS 工厂已停止",
            "*原因: 服务质量 (QoS) 服务工厂已停止。",
            "*操作: 无。" } },
        { "Wlmg-1003",
            new String[]
        {
            "已成功停止系统 {0} 的 QoS 服务",
            "*原因: 指定系统的服务质量 (QoS) 服务已停止。",
            "*操作: 无。" } },
        { "Wlmg-1004",
            new String[]
        {
            "已成功销毁系统 {0} 的 QoS 服务",
            "*原因: 指定系统的服务质量 (QoS) 服务已销毁。",
            "*操作: 无。" } },
        { "Wlmg-1005",
            new String[]
        {
            "已成功启用系统 {0} 的 QoS 服务",
            "*原因: 指定系统的服务质量 (QoS) 服务已启用。",
            "*操作: 无。" } },
        { "Wlmg-1006",
            new String[]
        {
            "已成功禁用系统 {0} 的 QoS 服务",
            "*原因: 指定系统的服务质量 (QoS) 服务已禁用。",
            "*操作: 无。" } },
        { "Wlmg-1007",
            new String[]
        {
            "针对动作 ID [{0}], 动作{1}实施操作",
            "*原因: 为指定动作 ID 执行了实施操作。",
            "*操作: 无。" } },
        { "Wlmg-1008",
            new String[]
        {
            "已使用激活的策略 {0} 启用了新策略集。",
            "*原因: 提交了新策略集并且激活了指定策略。",
            "*操作: 无。" } },
        { "Wlmg-1009",
            new String[]
        { "已激活策略 {0}。",
          "*原因: 指定策略已激活。",
          "*操作: 无。" } },
        { "Wlmg-1010",
            new String[]
        {
            "MPA 数据源不可用。没有 MPA 建议可用。",
            "*原因: CHM 不可用。",
            "*操作: 重新启动 CHM。" } },
        { "Wlmg-1011",
            new String[]
        {
            "MPA 数据源当前已联机。",
            "*原因: 内存数据的数据源已还原。",
            "*操作: 无。" } },
        { "Wlmg-1012",
            new String[]
        {
            "系统{0}的服务因异常错误而被禁用。",
            "*原因: 由于服务出现异常错误, 因此已禁用。",
            "*操作: 查看跟踪日志以了解详细信息, 解决故障并重新启用。" } },
        { "Wlmg-1013",
            new String[]
        {
            "服务器池{0}存在违规情况: {1}, {2}。",
            "*原因: 在服务器池中检测到指定违规。",
            "*操作: 解决随指定操作出现的消息中报告的违规。" } },
        { "Wlmg-1014",
            new String[]
        {
            "服务器池{0}的违规风险级别为{1}。",
            "*原因: 指定池中的服务器处于增大的内存压力下。",
            "*操作: 检查服务器内存压力并解决服务器的内存使用问题。" } },
        { "Wlmg-1015",
            new String[]
        {
            "服务器{0}的违规风险级别为{1}。将不再接受新连接请求。",
            "*原因: 指定的服务器处于增大的内存压力下。",
            "*操作: 减少服务器上的内存使用。" } },
        { "Wlmg-1016",
            new String[]
        {
            "服务器池{0}中的内存压力已恢复正常。",
            "*原因: 指定池中服务器的内存使用正常。",
            "*操作: 无。" } },
        { "Wlmg-1017",
            new String[]
        {
            "服务器{0}中的内存压力已恢复正常。现在将接受新连接请求。",
            "*原因: 指定服务器上的内存使用正常。",
            "*操作: 无。" } },
        { "Wlmg-1018",
            new String[]
        {
            "服务器池{0}中的以下违规情况已清除: \n {1}。",
            "*原因: 在服务器池中已更正指定违规。",
            "*操作: 无。" } },
        { "99999",
            new String[]
        { "伪消息",
          "原因",
          "操作" }
        }
    };
}
