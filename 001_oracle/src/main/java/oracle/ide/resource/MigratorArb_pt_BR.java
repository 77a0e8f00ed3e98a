/*
 * Holds the Brazilian Portuguese text of the migration wizard as a static ten-entry array returned
 * by getContents. The array is indexed by int constants that agree with the other locale classes
 * in name and value.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class MigratorArb_pt_BR
  extends ArrayResourceBundle
{
  /**
   * Values 0 to 9 are positions in contents. An eleventh key would need the value 10 and a string
   * appended at the end, and the same change in each locale class to keep them aligned.
   */
  public static final int MIGRATION_WIZARD_TITLE = 0;
  public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
  public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
  public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
  public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
  public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
  public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
  public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
  public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
  public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
  
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Accented literals such as those in the title rely on the source being compiled with the same
   * encoding it was saved in.
   */
  private static final Object[] contents =
  {
    //
    // MIGRATION_WIZARD_TITLE
    //
    "Assistente de Migração",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TITLE
    //
    "Bem-vindo ao Assistente de Migração",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TEXT
    //
    "O assistente vai orientá-lo durante o processo de migração de arquivos que foram criados em uma versão mais antiga para a versão atual.",
    
    //
    // MIGRATION_WIZARD_WELCOME_TITLE
    //
    "Bem-vindo", 

    //
    // MIGRATION_WIZARD_INTRO_TITLE
    //
    "Confirmação", 

    //
    // MIGRATION_WIZARD_SUMMARY_TITLE
    //
    "Resumo", 

    //
    // MIGRATION_WIZARD_SUMMARY_TEXT
    //
    "Configuração da migração concluída.", 

    //
    // MIGRATION_WIZARD_SUMMARY_DESCRIPTION
    //
    "Clique em Finalizar para migrar os arquivos selecionados.", 

    //
    // MIGRATION_WIZARD_INTRO_CONTINUE_OPTION
    //
    "&Sim", 

    //
    // MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION
    //
    "Nã&o"

  };
}
