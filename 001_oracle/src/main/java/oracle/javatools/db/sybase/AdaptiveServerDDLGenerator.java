/*
 * Generates DDL for Adaptive Server from statement templates in the AdaptiveServerDDL.properties
 * bundle. Each statement type name the base generator reads becomes an AdaptiveServerDDLType,
 * which fixes that statement's order and terminator.
 */
package oracle.javatools.db.sybase;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.BundleDDLGenerator;

/**
 * A DDL Generator for ASE Database.
 */
final class AdaptiveServerDDLGenerator
  extends BundleDDLGenerator<AdaptiveServerDDLType> {
    
    AdaptiveServerDDLGenerator(DBObjectProvider pro) {
        super( pro,
               "/oracle/javatools/db/sybase/AdaptiveServerDDL.properties" );
    }

    @Override
    protected AdaptiveServerDDLType getDDLType( String type ) {
        return AdaptiveServerDDLType.getDDLType( type );        
    }

}
