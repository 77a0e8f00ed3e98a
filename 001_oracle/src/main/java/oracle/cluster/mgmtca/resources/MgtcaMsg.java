/*
 * Supplies the message table that resource-bundle lookup uses for the mgmtca tool's errors and
 * usage text. The class takes its key constants from MgtcaMsgID, so each row pairs one of those
 * numeric ID strings with a three-element String array: the message line, a Cause line and an
 * Action line. getContents hands the static table to ListResourceBundle, which turns it into a
 * key-to-value map the first time a key is looked up. Because every value is a String[] rather
 * than a String, callers read entries with getObject or getStringArray, since getString would
 * throw a ClassCastException.
 */
package oracle.cluster.mgmtca.resources;

import java.util.ListResourceBundle;

/**
 * This class holds the translatable messages for the facility mgtca
 */

public class MgtcaMsg extends ListResourceBundle implements MgtcaMsgID
{
   /**
    * Get the translatable messages
    * @return Object[][] - The translatable messages
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy, so every instance and caller sees the
      // one table and callers must leave it unchanged. ListResourceBundle reads it when it first
      // builds its lookup map and throws a NullPointerException if any key or value in the table
      // is null, so every row needs both an ID constant and an array.
      return contents;
   }

   /**
    * Row order does not matter because lookup goes through the map built from this table, and each
    * ID constant appears once here so one key maps to one text. Every value keeps the same shape:
    * index 0 is the message, 1 the Cause and 2 the Action. The trailing comma after the usage
    * entry's Action line adds no element, so that array still has length 3, and its index 0
    * contains a \n, so it prints as two lines. A locale-specific subclass such as MgtcaMsg_fr
    * would fall back to these rows for any key it leaves out.
    */
   private static final Object[][] contents =
   {
      {CRS_DOWN,
       new String[] {
                     "clusterware stack did not respond",
                     "*Cause: A wallet operation was requested when the Oracle Clusterware stack was down.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {WLT_NOEXT,
       new String[] {
                     "clusterware stack did not respond to wallet operation",
                     "*Cause: User attributes could not be read because the Grid Infrastructure Management "+
                        "Repository wallet location was not accessible.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {WLT_ACCS,
       new String[] {
                     "wallet access denied",
                     "*Cause: An attempt to access the wallet was denied because the user does not have the "+
                        "required permissions.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {CLSW_FAIL,
       new String[] {
                     "clusterware wallet internal error",
                     "*Cause: An invalid wallet operation was performed or Oracle Cluster Registry storage for wallet was not present.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {DB_CONN,
       new String[] {
                     "cannot perform database operation while setting Grid Infrastructure Management Repository users",
                     "*Cause: Failed to connect to Grid Infrastructure Management Repository using JDBC "+
                        "during new user setup.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {DB_EXEC,
       new String[] {
                     "could not change user credentials for Grid Infrastructure Management Repository",
                     "*Cause: SQL execute query failed.",
                     "*Action: Contact Oracle Support Services."
                    }
      },
      {DB_NOTSAMENODE,
       new String[] {
                     "Grid Infrastructure Management Repository is not running on this node",
                   "*Cause: During the execution of 'mgmtca', no running instance of the Grid Infrastructure Management Repository was found on the node.",
                   "*Action: Run 'mgmtca' on the node having Grid Infrastructure Management Repository."
                    }
      },
      {DB_LOCATEDB_INTERNALERROR,
       new String[] {
                   "An internal error occurred while querying for the node running Grid Infrastructure Management Repository",
                    "*Cause: During the execution of 'mgmtca', an internal error occurred while querying for the node running "+
                       " Grid Infrastructure Management Repository.",
                    "*Action: Contact Oracle Support Services."
                    }
      },
      {MGMTCA_HELP_1,
       new String[] {
                     "This utility is used to configure the Grid Infrastructure Management Repository.\n"
                     +"Usage: mgmtca "
                     +"[[-em <passwd>] | [-gridhome] | [[setpasswd -user <user-1> [<passwd-1>] [, "
                     +"<user-n> <passwd-n>]]]",
                     
                     "*Cause: None",
                     "*Action: None",
                     
                    }
      },
      {DB_EXECQUERY,
       new String[] {
                     "failure in Oracle Grid Infrastructure Management Repository operation",
                     "*Cause: A SQL request to the Oracle Grid Infrastructure Management Repository encountered an error.",
                     "*Action: Contact Oracle Support Services"
                    }
      },
      {DB_PDBFAIL,
       new String[] {
                     "failure in performing database operation to retrieve the name of the Pluggable Database in the Oracle Grid Infrastructure Management Repository",
                     "*Cause: An attempt to retrieve the name of the Pluggable Database in Oracle Grid Infrastructure Management Repository failed.",
                     "*Action: Contact Oracle Support Services"
                    }
      },
      {DB_NOUSER,
       new String[] {
                     "failure in performing database operation to unlock the user of Oracle Grid Infrastructue Management Database",
                     "*Cause: The user account to be unlocked did not exist.",
                     "*Action: Contact Oracle Support Services"
                    }
      },
      {DB_REMOTEEXEC_INTERNALERROR,
       new String[]{
                   "An internal error occurred during the remote execution of 'mgmtca' on the node running the Grid Infrastructure Management Repository.",
                   "*Cause: During the execution of 'mgmtca', an internal error occurred while remotely executing the operation of the node running the Grid Infrastructure Management Repository.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {DB_MGMTDB_NOTRUNNING,
       new String[]{
                   "Grid Infrastructure Management Repository is not running in the cluster.",
                   "*Cause: The execution of 'mgmtca' could not complete because the Grid Infrastructure Management Repository was not running in the cluster.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {DB_GETMGMTDBSTATE_INTERNALERROR,
       new String[]{
                   "An internal error occurred while querying the state of the Grid Infrastructure Management Repository.",
                   "*Cause: During the execution of 'mgmtca', an internal error occurred while querying the state of the Grid Infrastructure Management Repository.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {DB_MGMTDB_DOESNOTEXIST,
       new String[]{
                   "The resource for the Grid Infrastructure Management Repository does not exist.",
                   "*Cause: The execution of 'mgmtca' could not complete because the resource for the Grid Infrastructure Management Repository did not exist.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {CONFIG_INTERNALERROR_CRSHOME,
       new String[]{
                   "failed to determine CRS Home location",
                   "*Cause: Execution of 'mgmtca' to retrieve the CRS Home location failed.  This is an internal error.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {CONFIG_INTERNALERROR_ORABASE,
       new String[]{
                   "failed to determine Oracle Base location",
                   "*Cause: Execution of 'mgmtca' to retrieve the Oracle Base location failed.  This is an internal error.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {RECONFIGURE_GETMGMTDB_FAIL,
       new String[]{
                   "An internal error occurred while querying the state of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Cause: The execution of 'mgmtca' could not complete because an internal error occurred while querying the state of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Action: Contact Oracle Support Services."
                  }
      },
      {RECONFIGURE_STOP_MGMTDB,
       new String[]{
                   "An internal error occurred while stopping the existing instance of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Cause: The execution of 'mgmtca' could not complete because an internal error occurred while stopping the existing instance of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Action: Contact Oracle Support Services."
                   }
      },
      {RECONFIGURE_REMOVE_MGMTDB,
       new String[]{
                   "An internal error occurred while removing the existing instance of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Cause: The execution of 'mgmtca' could not complete because an internal error occurred while removing the existing instance of the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Action: Contact Oracle Support Services."
                  }
      },
      {RECONFIGURE_MGMTDB_EXISTS,
       new String[]{
                   "The reconfigure operation for the Grid Infrastructure Management Repository could not complete because there was already an instance running on the cluster.",
                   "*Cause: The reconfigure operation for the Grid Infrastructure Management Repository could not complete because there was already an instance running on the cluster.",
                   "*Action: Contact Oracle Support Services."
                  }
      },
      {RECONFIGURE_MGMTDB_CREATE_ERROR,
       new String[]{
                   "An internal error occurred while creating the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Cause: The execution of 'mgmtca' could not complete because an internal error occurred while creating the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Action: Contact Oracle Support Services."
                  }
      },
      {RECONFIGURE_MGMTDB_START_ERROR,
       new String[]{
                   "An internal error occurred while starting the resource for the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Cause: The execution of 'mgmtca' could not complete because an internal error occurred while starting the resource for the Grid Infrastructure Management Repository during reconfiguration.",
                   "*Action: Contact Oracle Support Services."
                  }
      },
      {MGMTCA_INVALID_COMMAND,
       new String[]{
                   "The syntax of the 'mgmtca' command is incorrect.",
                   "*Cause: The 'mgmtca' command was rejected because the syntax as entered was incorrect.",
                   "*Action: Reenter the 'mgmtca' command with the correct syntax.  Enter 'mgmtca -h' to display usage."
                  }
      },
      {MGMTCA_INVALID_USERNAME,
       new String[]{
                   "The username specififed in the 'mgmtca' command is incorrect.",
                   "*Cause: The 'mgmtca' command was rejected because the syntax as entered was incorrect.",
                   "*Action: Provide correct username for the 'mgmtca' command."
                   }
      },
      {DUMMY,
       new String[] {
                     "Dummy message", "Cause", "Action"
                    }
      }
   };
}
