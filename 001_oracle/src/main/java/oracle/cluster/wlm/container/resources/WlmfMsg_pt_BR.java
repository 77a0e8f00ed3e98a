/*
 * Supplies Brazilian Portuguese texts for the Wlmf message keys as a java.util.ListResourceBundle.
 * One static table pairs each key with a three-string array holding a message, a cause and an
 * action. ListResourceBundle reads that table through getContents and answers key lookups from it,
 * so the class holds no other state and needs no setup call. ResourceBundle.getBundle picks this
 * class by its _pt_BR suffix when it resolves that locale. A key missing here is looked up in
 * whatever parent bundle getBundle has linked, so keys must be spelled exactly as the code that
 * requests them.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates bundle classes by reflection, so it needs the class to be
 * public and to keep its implicit public no-argument constructor. If either one is made
 * non-public, loading this locale fails.
 */
public class WlmfMsg_pt_BR extends ListResourceBundle implements WlmfMsgID
{
  
  /**
   * Each row is {key, String[]{message, cause, action}}, and a caller that needs one part indexes
   * the array. The order 0 message, 1 cause, 2 action must therefore stay the same in every row
   * and in every locale. The values are String arrays, so ResourceBundle.getString throws
   * ClassCastException on these keys, and getObject or getStringArray must be used instead.
   * Messages carry numbered placeholders. For example, Wlmf-3012 uses {0} through {3} for the
   * component, the from and to states and the current state, so it expects four arguments, while
   * Wlmf-3006 expects two version bounds. Only the message and the action are translated; the
   * cause lines stay in English.
   */
  private static final Object[][] contents = {
    {"Wlmf-3002", new String[]{"O usu\u00e1rio {0} do Gerenciamento da Qualidade do Servi\u00e7o n\u00e3o est\u00e1 autorizado a executar esta opera\u00e7\u00e3o {1}.",
                               "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
                               "*A\u00e7\u00e3o: Verifique a configura\u00e7\u00e3o da pol\u00edtica de seguran\u00e7a JAVA e conceda ao usu\u00e1rio do Gerenciamento da Qualidade do Servi\u00e7o a permiss\u00e3o de seguran\u00e7a adequada, caso seja apropriado. Caso contr\u00e1rio, esse \u00e9 o comportamento esperado."}},
    
    {"Wlmf-3003", new String[]{"O usu\u00e1rio do servi\u00e7o de Gerenciamento da Qualidade do Servi\u00e7o n\u00e3o tem permiss\u00e3o para obter o Assunto de seguran\u00e7a JAVA associado ao contexto de controle de acesso atual {0}.",
                               "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
                               "*A\u00e7\u00e3o: Verifique a configura\u00e7\u00e3o da pol\u00edtica de seguran\u00e7a e conceda a este usu\u00e1rio a permiss\u00e3o, caso seja apropriado."}},
    
    {"Wlmf-3004", new String[]{"Verifica\u00e7\u00e3o da vers\u00e3o com falha ou n\u00e3o executada. N\u00e3o foi poss\u00edvel executar a opera\u00e7\u00e3o.",
                               "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
                               "*A\u00e7\u00e3o: Este \u00e9 um erro interno. Entre em contato com o Servi\u00e7os de Suporte da Oracle para obter ajuda."}},
    
    {"Wlmf-3005", new String[]{"O arquivo .ear da aplica\u00e7\u00e3o est\u00e1 danificado.",
                               "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle para obter assist\u00eancia."}},
    
    {"Wlmf-3006", new String[]{"Vers\u00e3o n\u00e3o suportada. O cliente suporta as vers\u00f5es {0} a {1}.",
                               "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle para obter assist\u00eancia."}},
    
    {"Wlmf-3007", new String[]{"O conjunto de pol\u00edticas necess\u00e1rio n\u00e3o existe.",
                               "*Cause: There was no policy set in persistent storage.",
                               "*A\u00e7\u00e3o: Crie um novo conjunto de pol\u00edticas."}},
    
    {"Wlmf-3008", new String[]{"Argumento inv\u00e1lido. O argumento {0} foi fornecido com o valor {1}.",
                               "*Cause: The specified value of the argument was invalid.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte Oracle."}},
    
    {"Wlmf-3009", new String[]{"O conjunto de pol\u00edticas est\u00e1 danificado.",
                               "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
                               "*A\u00e7\u00e3o: Crie um novo conjunto de pol\u00edticas e ative o Gerenciamento da Qualidade do Servi\u00e7o (QoS)."}},
    
    {"Wlmf-3010", new String[]{"N\u00e3o h\u00e1 conjunto de pol\u00edticas no armazenamento persistente do QoS.",
                               "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
                               "*A\u00e7\u00e3o: Crie um novo conjunto de pol\u00edticas e ative o Gerenciamento da Qualidade do Servi\u00e7o (QoS)."}},
    
    {"Wlmf-3011", new String[]{"QoS n\u00e3o ativado.",
                               "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
                               "*A\u00e7\u00e3o: Ative o Gerenciamento da Qualidade do Servi\u00e7o (QoS) e tente executar a opera\u00e7\u00e3o novamente."}},
    
    {"Wlmf-3012", new String[]{"O componente {0} tentou realizar a transi\u00e7\u00e3o do estado {1} para {2}, mas o estado atual \u00e9 {3}. Isso n\u00e3o \u00e9 permitido.",
                               "*Cause: This is an internal error.",
                               "*A\u00e7\u00e3o: Entre em contato com o Suporte T\u00e9cnico da Oracle e forne\u00e7a informa\u00e7\u00f5es de rastreamento. O Gerenciamento da Qualidade do Servi\u00e7o (QoS) ser\u00e1 reiniciado automaticamente."}},
    
    {"Wlmf-3013", new String[]{"O ID {0} da a\u00e7\u00e3o de implementa\u00e7\u00e3o do QoS expirou.",
                               "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
                               "*A\u00e7\u00e3o: Implemente uma recomenda\u00e7\u00e3o atual."}},
    
    {"Wlmf-3014", new String[]{"N\u00e3o foi poss\u00edvel executar a An\u00e1lise de Possibilidade.",
                               "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
                               "*A\u00e7\u00e3o: Execute outra An\u00e1lise de Possibilidade."}},
    
    {"Wlmf-3015", new String[]{"A a\u00e7\u00e3o {0} est\u00e1 em andamento agora e ser\u00e1 conclu\u00edda \u00e0s {1}. O hor\u00e1rio atual \u00e9 {2}.",
                               "*Cause: Unable to execute the action because a previous action has not completed.",
                               "*A\u00e7\u00e3o: Aguarde at\u00e9 a a\u00e7\u00e3o ser conclu\u00edda."}},
    
    {"Wlmf-3016", new String[]{"Erro interno encontrado.",
                               "*Cause: This is an internal error.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle e forne\u00e7a informa\u00e7\u00f5es de log do Gerenciamento da Qualidade do Servi\u00e7o (QoS). O clusterware ir\u00e1 reiniciar o Gerenciamento da Qualidade do Servi\u00e7o automaticamente."}},
    
    {"Wlmf-3017", new String[]{"O sistema operacional reportou um erro.",
                               "*Cause: There was a problem in the operating system.",
                               "*A\u00e7\u00e3o: Verifique a exce\u00e7\u00e3o e as mensagens de erro inclusas para obter os detalhes e corrigir o problema. Em seguida, ative o Gerenciamento da Qualidade do Servi\u00e7o (QoS)."}},

    {"Wlmf-3018", new String[]{"O servi\u00e7o QoS n\u00e3o est\u00e1 no estado esperado.",
                               "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
                               "*A\u00e7\u00e3o: Repita a opera\u00e7\u00e3o em breve."}},
    
    {"Wlmf-3019", new String[]{"N\u00e3o foi poss\u00edvel carregar a biblioteca solicitada.",
                               "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle."}},
    
    {"Wlmf-3020", new String[]{"A a\u00e7\u00e3o solicitada n\u00e3o foi implementada.",
                               "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
                               "*A\u00e7\u00e3o: Implemente uma recomenda\u00e7\u00e3o atual"}},
  
    {"Wlmf-3021", new String[]{"A chave de persist\u00eancia {0} tem valor inv\u00e1lido.",
                               "*Cause: The service found a corrupt key value.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle."}},
    
    {"Wlmf-3022", new String[]{"Conjunto de pol\u00edticas ou pol\u00edtica danificada.",
                               "*Cause: The service has detected a corruption in the policy set or policy keys.",
                               "*A\u00e7\u00e3o: Submeta um novo conjunto de pol\u00edticas e ative novamente o servi\u00e7o."}},
    
    {"Wlmf-3023", new String[]{"Armazenamento persistente n\u00e3o encontrado.",
                               "*Cause: The persistent storage could not be found.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle."}},
    
    {"Wlmf-3024", new String[]{"Somente o valor do par\u00e2metro LOCAL \u00e9 suportado para ativar o DBWLM",
                               "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle."}},
    
    {"Wlmf-3025", new String[]{"Argumento inv\u00e1lido. O argumento {0} foi fornecido com o valor {1} e ele deve ser inferior ao argumento {2} com o valor {3}.",
                               "*Cause: The specified value of the argument was invalid.",
                               "*A\u00e7\u00e3o: Entre em contato com os Servi\u00e7os de Suporte da Oracle."}},

    {"Wlmf-3026", new String[]{"Esta \u00e9 a pol\u00edtica padr\u00e3o.",
                               "*Cause: None.",
                               "*A\u00e7\u00e3o: Nenhuma."}},

    {"99999", new String[]{"Mensagem fict\u00edcia",
                               "Cause",
                               "A\u00e7\u00e3o"}} 
  };
  
  /**
   * ListResourceBundle calls this to build its key lookup, and a row with a null key or a null
   * value makes that step throw NullPointerException. A repeated key would leave only one of its
   * arrays reachable, so each key must appear once. Rows need not be sorted. The "99999" row does
   * not match the others: it has no "Wlmf-" prefix, and its cause and action are bare labels
   * without the leading asterisk and colon, so it does not follow the "*Cause:" form the other
   * rows share.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every call yields the same instance.
    // Writes to its elements change what later reads of that array return, because final fixes
    // only the reference.
    return contents;
  }
}
