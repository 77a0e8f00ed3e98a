/*
 * Carries one row of mapping data as public fields: a row source (owner and table, or an SQL
 * query), the subject, predicate and object expressions with their types, and an optional parent
 * row source with its subject expression and join text. The constructor copies every argument and
 * refuses a parent subject expression that has no parent table or query to come from. toString
 * turns the fields into one line for logging, leaving out nulls, zero expression types and term
 * types equal to their defaults.
 */
package oracle.spatial.rdf.server;

public class RRTabRowInfo {
    /**
     * R2RML term-type IRIs in angle-bracket form; toString compares the subject and parent subject
     * term types with rr_IRI and the object term type with rr_Literal so that the default value is
     * not printed.
     */
    public static final String rr_IRI       = "<http://www.w3.org/ns/r2rml#IRI>";
    public static final String rr_Literal   = "<http://www.w3.org/ns/r2rml#Literal>";
    public static final String rr_BlankNode = "<http://www.w3.org/ns/r2rml#BlankNode>";

    public String rowid;
    public String Tmap;
    public String tabOwner;
    public String tabName;
    public String sqlQuery;
    public String sqlVersion;
    public String sExpr;
    public Integer sExprType;
    public String sTermType;
    public String pogExpr;
    public Integer pogExprType;
    public String predConstant;
    public String Omap;
    public String oExpr;
    public Integer oExprType;
    public String oTermType;
    public String oDataType;
    public String oLanguage;
    public String paTmap;
    public String ptabOwner;
    public String ptabName;
    public String pSqlQuery;
    public String pSqlVersion;
    public String psExpr;
    public Integer psExprType;
    public String psTermType;
    public String refJoinStr;
    public String RDFdatatype_DBColType;

    public RRTabRowInfo(String rowid, String Tmap,
                        String tabOwner, String tabName,
                        String sqlQuery, String sqlVersion,
                        String sExpr, Integer sExprType, String sTermType,
                        String pogExpr, Integer pogExprType,
                        String predConstant, String Omap,
                        String oExpr, Integer oExprType, String oTermType, String oDataType, String oLanguage,
                        String paTmap,
                        String ptabOwner, String ptabName,
                        String pSqlQuery, String pSqlVersion,
                        String psExpr, Integer psExprType, String psTermType,
                        String refJoinStr, String RDFdatatype_DBColType) {
        this.rowid = rowid;
        this.Tmap = Tmap;
        this.tabOwner = tabOwner;
        this.tabName = tabName;
        this.sqlQuery = sqlQuery;
        this.sqlVersion = sqlVersion;
        this.sExpr = sExpr;
        this.sExprType = sExprType;
        this.sTermType = sTermType;
        this.pogExpr = pogExpr;
        this.pogExprType = pogExprType;
        this.predConstant = predConstant;
        this.Omap = Omap;
        this.oExpr = oExpr;
        this.oExprType = oExprType;
        this.oTermType = oTermType;
        this.oDataType = oDataType;
        this.oLanguage = oLanguage;
        this.paTmap = paTmap;
        this.ptabOwner = ptabOwner;
        this.ptabName = ptabName;
        this.pSqlQuery = pSqlQuery;
        this.pSqlVersion = pSqlVersion;
        this.psExpr = psExpr;
        this.psExprType = psExprType;
        this.psTermType = psTermType;
        this.refJoinStr = refJoinStr;

        // a parent expression without a parent row source is fatal
        if( psExpr != null && ptabName == null && pSqlQuery == null ) {
            System.out.println ("EXCEPTION: no prowsrc: crashing");
            // The message is built from toString while RDFdatatype_DBColType is still null, so
            // that field never shows in it; the line printed before the throw goes to standard
            // output.
            throw new IllegalArgumentException("no prowsrc: "+toString());
        }

        // Assigned only after the parent row source check has passed.
        this.RDFdatatype_DBColType = RDFdatatype_DBColType;
    } // RRTabRowInfo

    @Override
    public String toString() {
        // tabOwner, tabName, predConstant and Omap are always written, and string concatenation
        // prints a null one as "null"; every later field is written only when it holds a value
        // worth showing.
        StringBuffer sb = new StringBuffer();

        sb.append("rowid="+rowid);
        sb.append(" Tmap="+Tmap);
        sb.append(" tabOwner="+tabOwner);
        sb.append(" tabName="+tabName);
        if( sqlQuery != null )
            sb.append(" sqlQuery="+sqlQuery);
           if( sqlVersion != null )
               sb.append(" sqlVersion="+sqlVersion);
           sb.append(" predConstant="+predConstant);

           if( Omap != null )
                  sb.append(" Omap="+Omap);
               else
                  sb.append(" Omap=null");

           if( sExpr != null )
                  sb.append(" sExpr="+sExpr);
           // An expression type of null or 0 is left out, so a row with sExprType 0 shows only
           // "sExpr=..." while sExprType 2 adds " (sExprType=2)".
           if( sExprType != null && sExprType.intValue() != 0 )
                  sb.append(" (sExprType="+sExprType+")");
           // A null term type or one equal to rr_IRI prints nothing; only a blank node or literal
           // subject is shown.
           if( sTermType != null && !sTermType.equals(rr_IRI) )
                  sb.append(" (sTermType="+sTermType+")");

           if( pogExpr != null )
                  sb.append(" pogExpr="+pogExpr);
           if( pogExprType != null && pogExprType.intValue() != 0 )
                  sb.append(" (pogExprType="+pogExprType+")");

           if( oExpr != null )
                  sb.append(" oExpr="+oExpr);
           if( oExprType != null && oExprType.intValue() != 0 )
                  sb.append(" (oExprType="+oExprType+")");
           // The object default is rr_Literal, unlike subject and parent subject, whose default is
           // rr_IRI.
           if( oTermType != null && !oTermType.equals(rr_Literal) )
                  sb.append(" (oTermType="+oTermType+")");
           if( oDataType != null )
                  sb.append(" (oDataType="+oDataType+")");
           if( oLanguage != null )
               sb.append(" (oLanguage="+oLanguage+")");

           if( paTmap != null )
                  sb.append(" paTmap="+paTmap);
           if( ptabOwner != null )
                  sb.append(" ptabOwner="+ptabOwner);
           if( ptabName != null )
                  sb.append(" ptabName="+ptabName);
           if( pSqlQuery != null )
                  sb.append(" pSqlQuery="+pSqlQuery);
           if( pSqlVersion != null )
                  sb.append(" pSqlVersion="+pSqlVersion);

           if( psExpr != null )
                  sb.append(" psExpr="+psExpr);
           if( psExprType != null && psExprType.intValue() != 0 )
                  sb.append(" (psExprType="+psExprType+")");
           // Same rule as the subject: only a parent subject term type other than rr_IRI is
           // printed.
           if( psTermType != null && !psTermType.equals(rr_IRI) )
                  sb.append(" (psTermType="+psTermType+")");

           if( refJoinStr != null )
                  sb.append(" refJoinStr="+refJoinStr);

           if( RDFdatatype_DBColType != null )
                  sb.append(" RDFdatatype_DBColType="+RDFdatatype_DBColType);

           return (sb.toString());
    }

} // RRTabRowInfo
