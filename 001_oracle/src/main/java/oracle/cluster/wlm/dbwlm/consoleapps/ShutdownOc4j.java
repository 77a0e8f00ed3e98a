/*
 * Command-line tool that stops a container through its admin console: it reads the admin secret
 * from the cluster wallet, then issues a shutdown command against the URL given as the only
 * argument.
 */
package oracle.cluster.wlm.dbwlm.consoleapps;

import com.evermind.client.orion.AdminCommandException;
import com.evermind.client.orion.Oc4jAdminConsole;

import oracle.cluster.wallet.CLSW;
import oracle.cluster.wallet.CLSWException;

class ShutdownOc4j
{    
    private final String m_walletType = "APPQOSADMIN";
    private final String m_username = "oc4jadmin";
    
	
    public static void main(String[] args) throws Exception
    {
        ShutdownOc4j s = new ShutdownOc4j();
        // Anything other than exactly one argument, or a help flag, prints usage and returns
        // normally without touching the wallet.
        if ((args == null) || (args.length != 1)
            || (args[0].equalsIgnoreCase("-help"))
            || (args[0].equalsIgnoreCase("-h")))
        {
        	s.printUsageInformation();
        }
        else {
            String url = args[0];
            
            try {
                String secret = s.readPasswordFromWallet();
                s.shutdownOC4J(secret, url);
                System.out.println("OC4J was shutdown correctly");
            }
            catch( Exception e ) {
            	// Usage is printed before rethrowing, so a failed wallet read or shutdown still
            	// ends the process with the original exception.
            	s.printUsageInformation();
                throw e;
            }            
        }
    }
    
    private String readPasswordFromWallet() throws CLSWException {
        String secret = null;
        
        CLSW clsw = null;
		try {
			// terminateCLSW in the finally block runs whenever getInstance succeeded, even if
			// initialization or the lookup fails; a failed getInstance leaves clsw null and skips
			// it.
			clsw = CLSW.getInstance();
	        clsw.initializeCLSW();
	        secret = clsw.getSecret(m_walletType, "", m_username );
		} catch (CLSWException e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if( clsw != null ) {
				clsw.terminateCLSW();
			}
		}
        
        return secret;
    }
    
    private void shutdownOC4J(String password, String url) throws AdminCommandException {
        // Positional arguments: URL, admin user, password, then the shutdown flag.
        String[] args = { url, "oc4jadmin", password, "-shutdown" };
        Oc4jAdminConsole.executeCommand( args );
    }
    
    private void printUsageInformation() {
        System.out.println( "Usage:\n" +
        		"\tShutdownOc4j <url>\n" +
                "Parameters:\n" +
                "\t<url>\t\t\t-- The specific URL of the OC4J container.\n" +
                "\t\t\t\t   ormi[s]://<host>:<port>\n" +
                "Other options:\n" +
                "\t-h, -help\t\t-- Prints the ShutdownOc4j usage information\n");
    }
}
