/*
 * Holds the Brazilian Portuguese text for the same options screen, keyed by the same forty index
 * constants that the Korean and Chinese classes in this package declare with identical names and
 * values. Because the numbering matches, one constant selects the matching translation in
 * whichever of these classes is used. getContents hands out the single static array, and the
 * position of each string in it is its key. Adding a string therefore means appending it at the
 * end and declaring the next number, 40, in every sibling class alike.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EnvironOptionsArb_pt_BR extends ArrayResourceBundle {
  /**
   * The values run from 0 with no gaps. A gap or a duplicate would leave some array entry
   * unreachable, or make two names read the same text.
   */
  public static final int IDE_SETTINGS_TITLE                          =  0;
  public static final int LL_SYSTEM_FLAGS                             =  1;
  public static final int LL_SHOW_SPLASH_SCREEN                       =  2;
  public static final int LL_AUTORELOADEXTMOD                         =  3;
  public static final int LL_SILENTRELOAD                             =  4;
  public static final int LL_LAF                                      =  5;
  public static final int LL_LAF_THEME                                =  6;
  public static final int LL_REQUIRES_RESTART                         =  7;
  public static final int LL_SAVE_LOG                                 =  8;
  /**
   * The constant name is kept exactly as spelled. Callers refer to it by this name, so renaming it
   * breaks their compilation.
   */
  public static final int LL_LOG_PREFFIX                              =  9;
  public static final int LL_BROWSE                                   = 10;
  public static final int LL_MAX_LOG_LINES                            = 11;
  public static final int LL_UNDO_LEVEL                               = 12;
  public static final int LL_SAVEBEFORECOMPILE                        = 13;
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING      = 14;
  public static final int LL_SAVEONDEACTIVATION                       = 15;
  public static final int LL_SHOWCOMPILEPROGRESS                      = 16;
  /**
   * The & inside each label sits before a different letter in each language, here before the t of
   * Topo. Each translation places its own marker, and it is stored as part of the string.
   */
  public static final int LL_FLOATONTOP                               = 17;
  public static final int LL_ENCODING                                 = 18;
  /**
   * Entry 19 contains a {0} slot. It, entry 31, entry 37 and entry 39 are the only strings here
   * with a slot, so only they need a value filled in before display.
   */
  public static final int LL_USEDEFAULTENCODING                       = 19;
  public static final int LL_LINETERMINATOR                           = 20;
  public static final int LL_LINETERMINATOR_DETAIL                    = 21;
  public static final int LL_LINE_PLATFORM                            = 22;
  public static final int LL_LINE_WINDOWS                             = 23;
  public static final int LL_LINE_UNIX                                = 24;
  public static final int LL_LINE_MACINTOSH                           = 25;
  public static final int LL_LOGHREFCOLOR                             = 26;
  public static final int LL_LOGSYSTEMOUTCOLOR                        = 27;
  public static final int LL_LOGSYSTEMERRCOLOR                        = 28;
  /**
   * Entries 26 to 29 end in a colon, like the other field labels. The checkbox labels such as
   * entries 13 to 17 have no colon.
   */
  public static final int LL_LOGSYSTEMINCOLOR                         = 29;
  public static final int LL_BADLOGFILE_MESSAGE_TITLE                 = 30;
  /**
   * Entry 31 embeds escaped double quotes around {0} and around the setting's name, plus a \n\n
   * paragraph break. Removing a backslash would end the string literal early and break
   * compilation.
   */
  public static final int LL_BADLOGFILE_MESSAGE                       = 31;
  public static final int LL_NAVIGATION_LEVEL                         = 32;
  public static final int LL_RESETSKIPPEDMSG                          = 33;
  public static final int LL_VERIFYFILEDATA                           = 34;
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD             = 35;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE         = 36;
  /**
   * Entry 37 is entry 39 with an added clause, so the two differ only in their closing words. Keep
   * them at separate indices even if the wording later converges.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT           = 37;
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE             = 38;
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT               = 39;


  /**
   * The order of literals is the only mapping to the constants above. Entry 0 is the title and
   * entry 39 is the last message body.
   */
  private static final Object[] contents = {
    "Preferências",
    "Flags do Sistema",
    "Mostra&r Tela de Abertura ao Inicializar",
    "Recarregar &Automaticamente Arquivos Modificados Externamente",
    "Recarregar &Silenciosamente Quando o Arquivo Não for Modificado",
    "&Aparência:",
    "Te&ma:",
    "Alterações na aparência aplicada após a reinicialização",
    "Salvar Logs no &Arquivo",
    "&Diretório de Log:",
    "&Procurar...",
    "&Máximo de Linhas de Log:",
    "Nível de &Undo:",
    "Sal&var Tudo Antes da Compilação",
    "Limpar Log do Compilador &Antes da Compilação",
    "Salvar Tudo Ao &Desativar ou Sair",
    "M&ostrar Progresso da Compilação",
    "Janela Encaixável Sempre no &Topo",
    "&Codificação:",
    "Usar &Codificação Default ({0})",
    "&Finalizador de Linhas:",
    "Aplicar somente a novos arquivos",
    "Plataforma Default",
    "Retorno de Carro e Avanço de Linha (Windows)",
    "Avanço de Linha (Unix/Mac)",
    "Retorno de Carro",
    "Cor do H&yperlink:",
    "Cor de Saída do Pr&ograma:",
    "Cor do &Erro do Programa:",
    "Cor de &Entrada do Programa:",
    "Não é Possível Abrir o Arquivo de Log",
    "O arquivo de log \"{0}\" não pode ser aberto; o caminho pode não estar acessível.\n\nA definição \"Diretório de Log\" deve apontar para um local válido. Para alterar esta definição, escolha Preferências no menu Ferramentas e navegue até as definições Ambiente > Definições de log.",
    "Nível de &Navegação:",
    "&Redefinir Mensagens Ignoradas",
    "Veri&fique Arquivos Modificados Externamente na Inicialização",
    "Limpar Projeto Antes da &Recriação do Projeto",
    "Não é Possível Acessar o Diretório de Log",
    "\"{0}\" não é uma pasta válida; o caminho pode conter caracteres ilegais ou pode não estar acessível.",
    "Caminho do Arquivo de Log Inválido",
    "\"{0}\" não é uma pasta válida; o caminho pode conter caracteres ilegais."
  };

  /**
   * Returns the same static array on every call. Callers must treat its elements as read-only,
   * because nothing here protects them.
   */
  protected Object[] getContents() {
    return contents;
  }
}
