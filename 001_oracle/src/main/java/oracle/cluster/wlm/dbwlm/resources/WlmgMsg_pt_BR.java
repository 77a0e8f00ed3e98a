/*
 * Supplies the Brazilian Portuguese texts for the Wlmg message keys as a Java ListResourceBundle,
 * so ResourceBundle.getBundle with a pt_BR locale resolves this class through its name suffix. One
 * static table maps each key to a three-string array holding the message line, a cause line and an
 * action line. Callers read entries through the inherited ResourceBundle lookup methods. Those
 * methods call getContents once to build their key map, and any key missing here is then sought
 * along the parent bundle chain.
 */
package oracle.cluster.wlm.dbwlm.resources;

import java.util.ListResourceBundle;

/**
 * Declares no instance fields, so every instance serves the same static table. Because it extends
 * ListResourceBundle, getContents is the only member it has to supply for lookups to work.
 */
public class WlmgMsg_pt_BR extends ListResourceBundle implements
    WlmgMsgID
{

  /**
   * Returns the static table itself rather than a copy. ListResourceBundle reads it when it first
   * builds its lookup map. During that load, a null key or value throws NullPointerException, and
   * a key that is not a String throws ClassCastException.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, String[]}, and the array always holds message, cause and action in that
   * order, with the last two prefixed by the translated Cause and Action labels. Rows are loaded
   * into a map, so their order does not affect lookup, and a repeated key would keep only the
   * later row's value. Placeholders such as {0}, {1} and {2} take the arguments in the order they
   * are passed: for Wlmg-1013 the pool name fills {0} and the two violation details fill {1} and
   * {2}. Because every value is a String array, read it with getObject or getStringArray;
   * getString on these keys throws ClassCastException.
   */
  private static final Object[][] contents =
    {
        { "Wlmg-1000",
            new String[]
        {
            "Factory de QdS iniciada",
            "*Causa: A factory do serviço de Qualidade do Serviço foi iniciada.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1001",
            new String[]
        {
            "Serviço de QoS do sistema {0} instanciado com sucesso",
            "*Causa: O serviço de Qualidade do Serviço (QoS) foi iniciado com sucesso para o sistema fornecido.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1002",
            new String[]
        {
            "Factory de QdS interrompida",
            "*Causa: A factory do serviço de Qualidade do Serviço (QoS) foi interrompida.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1003",
            new String[]
        {
            "Serviço de QoS do sistema {0} interrompido com sucesso.",
            "*Causa: O serviço de Qualidade do Serviço (QoS) do sistema especificado foi interrompido.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1004",
            new String[]
        {
            "Serviço de QoS do sistema {0} destruído com sucesso",
            "*Causa: O serviço de Qualidade do Serviço (QoS) do sistema especificado foi destruído.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1005",
            new String[]
        {
            "Serviço de QoS do sistema {0} ativado com sucesso.",
            "*Causa: O serviço de Qualidade do Serviço (QoS) do sistema especificado foi ativado.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1006",
            new String[]
        {
            "Serviço de QoS do sistema {0} desativado com sucesso.",
            "*Causa: O serviço de Qualidade do Serviço (QoS) do sistema especificado foi desativado.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1007",
            new String[]
        {
            "Operação de implementação para o ID da Ação [{0}], Ação: {1}",
            "*Causa: uma operação de implementação foi feita para o ID da Ação especificado.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1008",
            new String[]
        {
            "Um novo Conjunto de Políticas foi ativado com a política {0} ativada.",
            "*Causa: Um novo Conjunto de Políticas foi submetido e uma política especificada foi ativada.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1009",
            new String[]
        { "A política {0} foi ativada.",
          "*Causa: A política especificada foi ativada.",
          "*Ação: Nenhuma." } },
        { "Wlmg-1010",
            new String[]
        {
            "A origem de dados MPA não está disponível. Nenhuma dica de MPA disponível.",
            "*Causa: CHM indisponível.", "*Ação: Reinicie o CHM." } },
        { "Wlmg-1011",
            new String[]
        {
            "A origem de dados MPA agora está on-line.",
            "*Causa: A origem de dados para os dados de memória foram restaurados.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1012",
            new String[]
        {
            "O serviço do sistema {0} foi desativado em decorrência de uma exceção.",
            "*Causa: O serviço foi desativado porque encontrou uma exceção.",
            "*Ação: Consulte o log de rastreamento para obter detalhes, trate a falha e ative novamente." } },
        { "Wlmg-1013",
            new String[]
        {
            "O Pool do Servidor {0} possui violação: {1}, {2}.",
            "*Causa: A violação especificada foi detectada no pool do servidor.",
            "*Ação: Trate a violação reportada na mensagem após a ação especificada." } },
        { "Wlmg-1014",
            new String[]
        {
            "O Pool do Servidor {0} possui o nível de risco de violação {1}.",
            "*Causa: Os servidores no pool especificado estão sob pressão elevada de memória.",
            "*Ação: Verifique a pressão de memória do servidor e trate o uso de memória do(s) referido(s) servidor(s)." } },
        { "Wlmg-1015",
            new String[]
        {
            "O servidor {0} tem o nível de risco de violação {1}. As novas solicitações de conexão não serão mais aceitas.",
            "*Causa: O servidor especificado está sob pressão elevada de memória.",
            "*Ação: Reduza o uso de memória no servidor." } },
        { "Wlmg-1016",
            new String[]
        {
            "A pressão de memória no Pool do Servidor {0} voltou ao normal.",
            "*Causa: O uso da memória nos servidores do pool especificado está normal.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1017",
            new String[]
        {
            "A pressão da memória no servidor {0} voltou ao normal. Foram aceitas novas solicitações de conexão.",
            "*Causa: O uso de memória no servidor especificado está normal.",
            "*Ação: Nenhuma." } },
        { "Wlmg-1018",
            new String[]
        {
            "A seguinte violação no Pool do Servidor {0} foi eliminada: \n {1}.",
            "*Causa: A violação especificada foi corrigida no pool de servidores.",
            "*Ação: Nenhuma." } },
        { "99999",
            new String[]
        { "Mensagem fictícia",
          "Causa",
          "Ação" }
        }
    };
}
