package oracle.spatial.rdf.server;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds one query's generation state; the methods read and change the fields in place, so an
 * instance serves one query build at a time.
 */
public class GenerateQuery
{
  Vector withVec    = null;  // produced vector of WITH    elements
  Vector selectVec  = null;  // produced vector of SELECT  elements
  Vector fromVec    = null;  // produced vector of FROM    elements
  /**
   * adjustWhereVec and buildSQLQuery(true) change this vector in place, rewriting or removing
   * conditions.
   */
  Vector whereVec   = null;  // produced vector of WHERE   elements
  /**
   * Only appended to here, never created, so it must already be non-null when computeSqlHint0 runs
   * with useSqlHints true; buildSQLQuery() puts its text straight after SELECT.
   */
  StringBuffer hintStr = null; // produced SQL engine hint
  /**
   * Set only on the canonical-hint path of buildHint; buildSQLQuery(true) then falls back to the
   * plain query form.
   */
  boolean hint0present;      // indicate user hint0 present for altering language hint
  boolean m_bLog = false;
  /**
   * Set by a NO_USE_WITH word in HINT0; it drops the WITH clause in buildSQLQuery(), and together
   * with optTrans it turns on recording of LEADING positions.
   */
  boolean noUseWith;
  /**
   * Cleared by NO_OPT_TRANSITIVITY in HINT0; when false, adjustWhereVec returns at once and no
   * LEADING positions are recorded.
   */
  boolean optTrans;          // "optTrans" -> "optimize transitivity"
  /**
   * Positions are 1-based in list order and restart at 1 for each LEADING(...) list; keys are
   * either the projection alias of a ?variable or a triple name in lower case, such as t2.
   */
  HashMap hint0leadPosMap;   // LEADING -> (alias -> pos num)
  /**
   * Cleared by " USE_WITH " in HINT0; the leading space in that pattern keeps NO_USE_WITH from
   * also matching, because there the word is preceded by an underscore.
   */
  boolean sparqlNoUseWith;
  boolean sparqlUseExact;    // SPARQL GET_EXACT_VALUES indicator
  /**
   * When true, both buildSQLQuery forms insert DISTINCT after the hint text of the outer SELECT.
   */
  protected boolean distinct;

  /**
   * Parses the HINT0 option and either builds the SQL hint or records
   * the canonical / exact value hints.
   */
  		public void buildHint( SQLGenContext context , boolean useSqlHints ) 
        {
          // Becomes "{ " + text between the braces + " }", so every word in the body has a space
          // on each side for the space-delimited keyword searches below.
          String szHintBody = null; // content of the HINT0={} tag
          int iTag = 0;             // text position of a tag inside the options string
          int iPos = 0;             // text position
          String szContent = null;  // text of tag content
          String szHint0 = null; 
          // Stays a single blank when m_te is null, so the HINT0 search below fails and the method
          // returns without change.
          String m_options = " ";
          if (m_te != null)
          {
              m_options = m_te.getOptions();
          }
          if (m_bLog) log(context.varMap.toString() + "\n");
          if ( m_bLog ) 
			 log("HINT0 processing ... \n");
          szHint0 = m_options;
          if ( m_bLog ) 
			 log("Input HINT==> "+szHint0+"\n");
          // The tag is matched case-insensitively, but only its first occurrence is used.
          iTag = szHint0.toUpperCase().indexOf("HINT0");
          if ( iTag < 0 )
          {
              return; // no hint present
          }
          // Example: options "HINT0={LEADING(?x t1)}" leave "={LEADING(?x t1)}" here, then
          // "{LEADING(?x t1)}" after the '=' is cut, and szHintBody becomes "{ LEADING(?x t1) }".
          szContent = szHint0.substring(iTag+"HINT0".length(),szHint0.length()).trim();
          if ( m_bLog ) log("1st cut: szHint0==> "+szContent+"\n");
          if ( !szContent.equals("") && ( ( szContent.charAt(0)) == '=' ) )
          {
              szContent = szContent.substring(1,szContent.length()).trim();
              if ( m_bLog ) log("2nd cut: szHint0==> "+szContent+"\n");
              if ( !szContent.equals("") && ( ( szContent.charAt(0)) == '{' ) )
              {
                  // The first '}' after the opening brace ends the body; with no closing brace the
                  // hint is ignored as a whole.
                  if ((iPos = szContent.indexOf("}")) < 0)
                  {
                      return;
                  }
                  else
                  {
                      szHintBody = "{ "+szContent.substring(1,iPos)+" }";
                  }
                  if ( m_bLog ) log("HINT0 content==> "+szHintBody+"\n");
                  
      			  // With useSqlHints the body becomes SQL optimizer hints in hintStr; otherwise
      			  // only flags and variable marks are set, and the exact-value keywords are
      			  // processed.
      			  if ( useSqlHints ) {
                      // prevent SQL injection via HINT0
                      if (   (szHintBody.indexOf("'") < 0  ) &&
                             (szHintBody.indexOf("--") < 0 ) &&
                             (szHintBody.indexOf(";") < 0  ) &&
                             (szHintBody.indexOf("/*") < 0 ) &&
                             (szHintBody.indexOf("*/") < 0 ) ) {
                            
                            // Runs only when none of the quote, semicolon or comment sequences
                            // occur anywhere in the body; otherwise hintStr is left untouched and
                            // the skip is always logged, even with m_bLog off.
                            computeSqlHint0(szHintBody,true,context,m_bLog);
                            if ( m_bLog ) {
                          	  log("final hint==> "+hintStr.toString()+"\n");
                            }
                      } else {
                            log("SKIPPED HINT0 due to presence of bad char seq: "+szHintBody+"\n");
                      }
                } else { // use canon hints
                	// Each flag keyword must stand as a separate word, surrounded by spaces,
                	// within the padded body; matching ignores case.
                	hint0present = true;
					if ( szHintBody.toUpperCase().indexOf(" NO_USE_WITH ") >= 0 )
					    noUseWith = true;
					if ( szHintBody.toUpperCase().indexOf(" NO_OPT_TRANSITIVITY ") >= 0 ) 
					    optTrans = false;
					if ( szHintBody.toUpperCase().indexOf(" USE_WITH ") >= 0 )
					    sparqlNoUseWith = false;
					if ( szHintBody.toUpperCase().indexOf(" GET_EXACT_VALUES ") >= 0 ) 
					    sparqlUseExact = true;
					// With genSql false, only the GET_CANON_VALUE and EXACT_VIA_FUNCTION lists are
					// read, and they mark variables in context.varMap instead of writing SQL.
					computeSqlHint0(szHintBody,false,context,m_bLog);                	
                }
			 }
          }
          return;
        }

        /**
         * Walks fixed keyword tables over the padded hint body. Parameterless hints are copied
         * when present as whole words, and alias hints are delegated to computeSqlMultiAliasHint0,
         * which resolves their arguments. Unknown words in the body are never copied. Keyword
         * matching here is case-sensitive, unlike the flag checks in buildHint.
         */
        public void computeSqlHint0(String szHintBody, boolean useSqlHints, SQLGenContext context, boolean dbg_log)
        {
                  String[] hintsNoParams = {"RESULT_CACHE","NO_REWRITE",
                                            "NO_QUERY_TRANSFORMATION","ORDERED",
                                            "FIRST_ROWS","ALL_ROWS"};
                  // Hints in this table take their first argument as a variable or triple and copy
                  // any later arguments as written (just1 = true).
                  String[] hintsSingleAlias = {"LEADING","USE_NL","USE_HASH","USE_MERGE",
                                                 "NO_USE_NL","NO_USE_HASH","NO_USE_MERGE",
                                                 "SWAP_JOIN_INPUTS","NO_SWAP_JOIN_INPUTS"};
                  // Hints in this table resolve every argument and drop those that do not resolve
                  // (just1 = false).
                  String[] hintsMultiAlias = {"INDEX","INDEX_FFS","INDEX_SS",
                                                "INDEX_JOIN","INDEX_COMBINE","FULL",
                                                "USE_NL_WITH_INDEX","PARALLEL_INDEX","PARALLEL","INDEX_ASC",
                                                "INDEX_DESC","INDEX_SS_ASC","INDEX_SS_DESC","NO_INDEX","NO_INDEX_FFS",
                                                "NO_INDEX_SS","NO_PARALLEL_INDEX","NO_PARALLEL"};
                  String[] exactHints = { "GET_CANON_VALUE","EXACT_VIA_FUNCTION"};
                
                 int i;

                 if(useSqlHints) {
                     hintStr.append(" "+"/*+"+" ");
                     for ( i = 0; i < hintsNoParams.length; i++ ) {
                           if ( szHintBody.indexOf(" "+hintsNoParams[i]+" ") >= 0 ) {
                                 hintStr.append(" "+hintsNoParams[i]+" ");
                           }
                     }
                     for ( i = 0; i < hintsSingleAlias.length; i++ ) {
                           computeSqlMultiAliasHint0(hintsSingleAlias[i],"(",")",
                                                     hintsSingleAlias[i],"(",")",
                                                     szHintBody,true,context,true,true,false,dbg_log);
                     }
                     for ( i = 0; i < hintsMultiAlias.length; i++ ) {
                           computeSqlMultiAliasHint0(hintsMultiAlias[i],"(",")",hintsMultiAlias[i],"(",")",
                                                     szHintBody,true,context,true,true,true,dbg_log);
                     }
                     hintStr.append(" "+"*/"+" ");
                   }
                   else {

                     for ( i = 0; i < exactHints.length; i++ ) {
                           computeSqlMultiAliasHint0(exactHints[i],"(",")",null,null,null,
                                                     szHintBody,false,context,true,false,false,dbg_log);
                     }
                   }
          }


        /**
         * Finds every occurrence of usrKeyword followed by a leftDelim...rightDelim list in
         * szHintBody. For each one, it either writes sqlKeyword with the resolved arguments into
         * hintStr (genSql) or records variable marks in context.varMap. An argument of the form
         * ?name is looked up in varMap (when var is set), and tN is accepted as a triple name when
         * N < context.nTriples (when triple is set). When just1 is set, only the first argument is
         * resolved and the rest are appended as written.
         */
        public void computeSqlMultiAliasHint0(String usrKeyword, String leftDelim,String rightDelim,
                                              String sqlKeyword, String sqlLeftDelim, String sqlRightDelim,
                                              String szHintBody, boolean genSql, SQLGenContext context,
                                              boolean var, boolean triple, boolean just1,
                                              boolean dbg_log)
        {
                 char c;
                 int iBegPos = 0;
                 int iStartPos = 0;
                 int iStage2 = 0;
                 String varName;
                 String alias = null;
                 int iTag;
                 String tagList,oneItem;
                 int posItem;
                 int ui,itemsPrinted,AliasNum;
                 int lead_index = 0;

                 if (dbg_log) log("****************** User Keyword="+usrKeyword+"\n");
                 // Each pass handles one occurrence and sets iStartPos past it; the loop ends when
                 // no further occurrence, space or closing delimiter is found.
                 for (;;)
                 {
                      ui = 0; itemsPrinted = 0;
                      iBegPos = szHintBody.toUpperCase().indexOf(usrKeyword,iStartPos);
                      if (dbg_log) log("-------------------- UsrKeyword="+usrKeyword+
                                       " iStartPos="+iStartPos+
                                       " iBegPos="+iBegPos+"\n"+
                                       " Remaining Hint0==> "+
                                       szHintBody.substring(iStartPos,szHintBody.length())+"\n");
                      if (iBegPos < 0) break;
                      // A match must start a word. Example: searching USE_NL inside "NO_USE_NL("
                      // finds a match preceded by '_', so the scan moves on to the next space
                      // instead of treating it as USE_NL.
                      if (iBegPos > 0)
                      {
                              c = szHintBody.charAt(iBegPos-1);
                              if (c != ' ')
                              {
                                       // now look for space
                                       if ( (iStage2=szHintBody.indexOf(" ",iBegPos)) < 0) break;
                                       iStartPos = iStage2;
                                       continue;
                              }
                      }
                      tagList = szHintBody.substring(iBegPos+usrKeyword.length(),szHintBody.length()).trim();
                      // A match that is only a prefix is skipped here. Example: for INDEX in
                      // "INDEX_FFS(?x)", tagList starts with "_FFS(" and not "(", so it is passed
                      // over and handled when INDEX_FFS itself is scanned.
                      if ( tagList.indexOf(leftDelim) != 0 )
                      {
                             // skip non-matching args, move next
                             if ( (iStage2=tagList.indexOf(" ")) < 0) break;
                             iStartPos = iBegPos+usrKeyword.length()+iStage2;
                             continue;
                      }
                      iTag = tagList.indexOf(rightDelim);
                      if (iTag < 0)
                      {
                         break;
                      }
                      else
                      {
                          if (dbg_log) log("hint0 w/o UsrKeyword="+tagList+"\n");
                          // Example: "(?x t1 t2) }" becomes the argument list "?x t1 t2"; the
                          // closing delimiter found is the first one after the keyword.
                          tagList = tagList.substring(leftDelim.length(),iTag).trim();
                          if (dbg_log) log("list="+tagList+"\n");
                          // LEADING positions count from 1 again for every list, so a second
                          // LEADING(...) list overwrites map entries for the same aliases.
                          lead_index = 0;
                          while ( tagList.length() > 0 )
                          {
                               ui++;
                               // Arguments are split on single spaces; trimming the remainder at
                               // the end of each pass absorbs repeated spaces.
                               iStage2 = tagList.indexOf(" ");
                               if (iStage2 < 0) iStage2 = tagList.length();
                               oneItem = tagList;
                               posItem = 0;
                               // for single-alias hints the items after the first are copied as they are
                               if ((just1)&&(ui > 1))
                               {
                                   iStage2 = tagList.length();
                                   if (itemsPrinted>0) hintStr.append(tagList);
                               }
                             
                               else if ((var)&&((oneItem.charAt(posItem)) == '?')&&
                                        ( (just1)&&(ui==1) || (!just1) ))
                               {
					               // Drops the leading '?', so "?x" gives "x"; lookups use the
					               // upper-case name.
					               varName = tagList.substring(1, iStage2);
                                   if ( dbg_log ) log("Var:"+varName+"%\n");
                                   				
                                   if (genSql)
                                   {
                                           alias = context.varMap.getProjectionByName(varName.toUpperCase());
                                           if ( dbg_log ) log("alias="+alias+"$\n");
                                           // A variable with no projection alias is silently
                                           // skipped, and the SQL keyword is written only when the
                                           // first argument resolves.
                                           if ( alias != null )
                                           {
                                	           if ( itemsPrinted == 0 ) {
                        	                       hintStr.append(" "+sqlKeyword+sqlLeftDelim);
                            	                   if ( dbg_log ) log("hintStr="+hintStr.toString()+"%\n");
                                	           }
      	                   	               itemsPrinted++;
                                               hintStr.append(alias+" ");
                                               // Only LEADING lists record positions, and only when
                                               // both noUseWith and optTrans hold; adjustWhereVec
                                               // later relies on these positions.
                                               if (noUseWith && optTrans && 
                                                           sqlKeyword.equalsIgnoreCase("LEADING") )
                                               {
                                                   lead_index++;
                                                   hint0leadPosMap.put(alias,lead_index);
                                               }
                                               if ( dbg_log ) log("SqlHint0:"+hintStr.toString()+"%\n");
                                           }
                                   }
                                   else
                                   {
					// Known variables are marked individually; the name "*" (from "?*") marks
					// every indexed variable; any other unknown name is ignored.
					if (context.varMap.set.containsKey(varName.toUpperCase()))
					{ // the variable name exists 
						if ( usrKeyword.equalsIgnoreCase("GET_CANON_VALUE") )
						{
							context.varMap.alwaysCanonNames.add(varName.toUpperCase());
						}
						else if ( usrKeyword.equalsIgnoreCase("EXACT_VIA_FUNCTION") )
						{
							context.varMap.funcExactNames.add(varName.toUpperCase());
						}
					}
					else if (varName.equals("*"))
					{ // wild card variable
						if (dbg_log)
						{
							log("wildcard variable\n");
						}
						if ( usrKeyword.equalsIgnoreCase("GET_CANON_VALUE") )
						{
							for (int i = 0; i < context.varMap.indexedNames.size(); i++)
							{
								if (dbg_log)
								{
									log("Mark as AlwaysCanon: variable="+
										context.varMap.getNameByIndex(i).toUpperCase()+"\n");
								}
								context.varMap.alwaysCanonNames.add(context.varMap.getNameByIndex(i).toUpperCase());
							}
						}
						else if ( usrKeyword.equalsIgnoreCase("EXACT_VIA_FUNCTION") )
						{
							for (int i = 0; i < context.varMap.indexedNames.size(); i++)
							{
								if (dbg_log)
								{
									log("Mark as funcExact: variable="+
										context.varMap.getNameByIndex(i).toUpperCase()+"\n");
								}
								context.varMap.funcExactNames.add(context.varMap.getNameByIndex(i).toUpperCase());
							}
						}
					}
                                   }
                               }
                               else if ((triple)&&( ((oneItem.charAt(posItem)) == 't' )||
                                                    ((oneItem.charAt(posItem)) == 'T' ))&&
                                             ( (just1)&&(ui==1) || (!just1) ) )
                               {
					               // Example: "t3" gives AliasNum 3, which is accepted only when
					               // context.nTriples is at least 4. The name is written as typed,
					               // while map keys use lower case.
					               varName = tagList.substring(0, iStage2);
                                   if ( dbg_log ) log("TripleAlias: "+varName+"*\n");
                                   AliasNum = new Integer(varName.substring(1,varName.length())).intValue();
                                   if ( dbg_log ) log("AliasNum: "+AliasNum+"*"+"nTriples="+context.nTriples+"\n");
                                   if ( AliasNum < context.nTriples ) // triple name exists
                                   {
                                       // The keyword and opening delimiter are written before the
                                       // first accepted argument, so a list whose arguments are
                                       // all rejected leaves no text in hintStr.
                                       if ( itemsPrinted == 0 )
                                       {
                                               hintStr.append(" "+sqlKeyword+sqlLeftDelim);
                                               if ( dbg_log ) log("hintStr="+hintStr.toString()+"%\n");
                                       }
                                       itemsPrinted++;
                                       
                                       if (genSql)
                                       {
                                               hintStr.append(varName+" ");
                                               if (noUseWith && optTrans && 
                                                           sqlKeyword.equalsIgnoreCase("LEADING") )
                                               {
                                                   lead_index++;
                                                   hint0leadPosMap.put(varName.toLowerCase(),lead_index);
                                               }
                                               if ( dbg_log ) log("SqlHint0:"+hintStr.toString()+"%\n");
                                       }
                                   }                                       
                               }
                               else if (dbg_log) log("Skipped Item#"+ui+
                                                   "* Item="+tagList.substring(0,iStage2)+"*\n");
                               // Moves to the next argument; for just1 lists after the first
                               // argument, this leaves an empty string and ends the loop.
                               tagList = tagList.substring(iStage2,tagList.length()).trim();
                          }
                          // Closes the SQL list only when something was opened, keeping the hint
                          // text balanced.
                          if ((genSql)&&(itemsPrinted>0))
                          {
                            	  hintStr.append(sqlRightDelim);
                                  if ( dbg_log ) log(hintStr.toString()+"%\n");
                          }
                      }
                      // Resumes scanning just after the closing delimiter of the list just
                      // handled, so every occurrence of the keyword in the body is processed in
                      // turn.
                      iStartPos = szHintBody.indexOf(rightDelim,iBegPos)+1;
                 }

         }

      /**
       * Rewrites the WHERE conditions so that each variable mapping is joined
       * through the alias of its equal-column group that comes first in the
       * HINT0 LEADING list.
       */
      public void adjustWhereVec(SQLGenContext context )
      {
              int etPos;
              Iterator iter;

  		      if ((!noUseWith )||(!optTrans)) return;
              // ok, we have hint0leadPosMap and optTrans true. let's really process ..
              if (hint0leadPosMap.size() == 0) return;
              //whereVec    -- where with all where conditions
              if (whereVec.size() == 0) return;
              if (context.varMap.equalColGroups.size()==0) return;

			  if (hintStr.toString().indexOf(" ORDERED ") >= 0) return;
			  
                if (m_bLog) dumpHashMap(hint0leadPosMap);
                if (m_bLog) dumpVector(whereVec);
                if (m_bLog) context.varMap.dumpColGroups();


              String szVar,szAlias,szMap;
              Integer iAlias,iBestAlias,iNewAlias;
              iter = context.varMap.equalColGroups.keySet().iterator();
              while (iter.hasNext()) // loop equalColGroups
              {
                  // Each key is a variable; its group string lists the columns that are equal to
                  // it, separated by spaces, in the form alias.column.
                  szVar = (String)iter.next();
                  String szSubGrp = context.varMap.getColGroupByName(szVar);
                  szMap = ((context.varMap.getMappingByName(szVar)).trim());
                  // The alias is the part of the mapped column before the first dot, so
                  // "t2.START_NODE_ID" gives "t2".
                  szAlias = szMap.substring(0, szMap.indexOf("."));
                  // An alias without a LEADING position is ranked as nTriples, behind every listed
                  // alias; an alias at position 1 already leads and needs no rewrite.
                  if ((iAlias = (Integer)hint0leadPosMap.get(szAlias)) == null)
                  {
                      // alias doesn't appear in the hint0leadPosMap map
                      iAlias = context.nTriples; // means highest lead position
                  }
                  if (iAlias.intValue() == 1) continue;
                  String szRest = szSubGrp;
                  String staging_str = szAlias;
                  iBestAlias = iAlias;
				  //find the right element in the equal group
				  for (int etIndex = 0; etIndex >= 0; etIndex = szRest.indexOf(" "))
                  {
                          szRest = szRest.substring(etIndex,szRest.length()).trim();
                          szAlias = szRest.substring(0,szRest.indexOf("."));
                          if (((iNewAlias=(Integer)hint0leadPosMap.get(szAlias)) != null)
                            &&(iNewAlias.intValue() < iBestAlias.intValue()))
                          {
                                  iBestAlias = iNewAlias;
                                  staging_str = szAlias;
                          }
                  }
                  if (m_bLog) log("(var,szBestAlias)=("+szVar+","+staging_str+")\n");
                  // The reference comparison holds because iBestAlias is reassigned only to a
                  // strictly smaller position, so it is the same object exactly when no better
                  // alias was found.
                  if (iBestAlias == iAlias)
                  {
					  // the mapped alias is already the best one
                      continue; 
                  }
				  // Extracts the full column of the winning alias, such as "t3.S", from the group
				  // string, ending at the next space or at the end of the string.
				  int startPos = szSubGrp.indexOf(staging_str+".");
				  int iIter = szSubGrp.indexOf(" ",startPos);
                  if (iIter < 0)
                  {
					  iIter = szSubGrp.length();
                  }
				  String bestTriple = szSubGrp.substring(startPos,iIter);
                  // now substitute the var->map element in all conditions
                  // change them to the var->bestAliasIn-Hint0-leading map element
                  for (int etIndex=0;etIndex<whereVec.size();etIndex++)
                  {
					  String cond = ((String)whereVec.elementAt(etIndex));
                      etPos = cond.indexOf("=");
                      // Only conditions whose right side, after '=', equals the variable's mapped
                      // column (ignoring case) are rewritten; all others are left as they are.
                      if ((etPos < 1)|| (!(cond.substring(etPos+1,cond.length()).trim()).equalsIgnoreCase(szMap)))
                      { // not matched subcondition => continue and check next subcondition
						  // do nothing
                      }
              		  else
					  { // matched subcondition
                          // The left side is cut one character before '=', which drops the space
                          // in conditions written as "lhs = rhs".
                          iIter = etPos-1;
						  String lhs = cond.substring(0,iIter).trim();
                          // Keeps the condition unchanged when the left side is already the best
                          // column, since rewriting it would give the tautology "x = x".
                          if (lhs.equalsIgnoreCase(bestTriple))
                          { // the left hand side already has the best triple
                              continue;
                          }
                          else
                          { // replace the subcondition with the best triple
                            // Example: "t4.P = t2.S" becomes "t4.P = t3.S", so the join goes
                            // through the column of the leading alias.
                            String newCond = new String(lhs+" = "+bestTriple);
                            whereVec.set(etIndex,newCond);
                            if (m_bLog) log("substitution: "+cond+" ==> "+newCond+"\n");
                          }
                      }
                  }
              }
              return;
    }

	/**
	 * Get the top-level hint from the HINT1=(...) option, or the default one.
	 */
	private String getTopLevelHint()
	{
		String opt = " ";
		if (m_te != null)
		{
			opt = m_te.getOptions();
		}
		int idx = 0;
		int s = 0;
		int e = 0;
		
		StringBuffer hint1 = new StringBuffer(" ");

		// scan first Top-level hint string 
		if ((idx=opt.indexOf("HINT1=("))>=0) 
		{
			s = idx + "HINT1=(".length();
			e = opt.indexOf(")", s);
			if ( e >= 0 ) {
				StringBuffer tmpHint1 = new StringBuffer(opt.substring(s, e));
				hint1 = new StringBuffer("( " + tmpHint1.toString() + " )");
			}
			if ( m_bLog ) 
				log("HINT1: ", hint1.toString());
		}
		else
		{
			// default hint
			hint1 = new StringBuffer("( NO_MERGE LEADING USE_NL )");
			if ( m_bLog )
				log("HINT1 (default): ", hint1.toString());
		}
		return hint1.toString();
	}

	/**
	 * Get the second-level hint; a HINT2 option is not applied.
	 */
	private String getSecondLevelHint()
	{
		String opt = m_te.getOptions();
		StringBuffer hint2 = new StringBuffer(" ");

		if (opt.indexOf("HINT2=") >= 0) 
		{
		}
		return hint2.toString();
	}

	/**
	 * Translate Top-level hint into SQL hint
	 */
	private String translateTopLevelHint( String hint, Vector aliasV)
	{
		StringBuffer top_hint = new StringBuffer("/*+ ");
		int ui=0;

		// append hint without parameter
		if ( hint.indexOf(" ORDERED ") >= 0 ) top_hint.append(" ORDERED ");
		if ( hint.indexOf(" RESULT_CACHE ") >= 0 ) top_hint.append(" RESULT_CACHE ");
		if ( hint.indexOf(" NO_REWRITE ") >= 0 ) top_hint.append(" NO_REWRITE ");
		if ( hint.indexOf(" NO_QUERY_TRANSFORMATION ") >= 0 ) top_hint.append(" NO_QUERY_TRANSFORMATION ");
		
		// append hint with parameter
		if (hint.indexOf(" NO_MERGE ") >= 0) top_hint.append(" NO_MERGE(inner) ");
		if ((hint.indexOf(" LEADING ") >= 0) || (hint.indexOf(" USE_NL ") >= 0))
		{
			StringBuffer aliasStr = new StringBuffer();
	
			for ( ui=0; ui<aliasV.size(); ui++) {
				StringBuffer aliasElem = new StringBuffer((String)aliasV.elementAt(ui));
				// Every element must start with "MDSYS.RDF_VALUE$ "; the prefix length is cut off
				// to leave only the table alias.
				aliasStr.append(aliasElem.toString().trim().substring("MDSYS.RDF_VALUE$ ".length()).trim());
			        aliasStr.append(" ");
			}
				
		    if (hint.indexOf(" LEADING ") >= 0) top_hint.append(" LEADING(inner "+aliasStr.toString()+") ");
			if (hint.indexOf(" USE_NL ") >= 0) top_hint.append(" USE_NL("+aliasStr.toString()+") ");
		}
		top_hint.append(" */ ");
		return top_hint.toString();
	}

    /**
     * Creates the final query text given the various components of
     * the WITH / SELECT / FROM / WHERE query text
     */
    public String buildSQLQuery()
    {
      // Get options
      StringBuffer szRetVal = null; // returned execution statement (SQL query)
      boolean useCid = false;
      if (m_te != null)
      {
          String options = m_te.getOptions();
          // With USE_CID=T, the SELECT and WHERE fragments, but not WITH or FROM, have their
          // .END_NODE_ID columns switched to .CANON_END_NODE_ID.
          if (options != null && options.indexOf("USE_CID=T") >= 0)
          {
              useCid = true;
              if (m_bLog)
             	 log("USE_CID=T");
          }
      }
              
      szRetVal = new StringBuffer();
	  
      if ( (!noUseWith)&&(!useVM) )
      {
        if (withVec.size() >0) 
        {
          szRetVal.append("WITH ")
                  .append(concatVec(withVec,", "))
                  .append("\n");
        }
      } 
      
     if (distinct)
     {
       szRetVal.append("SELECT ")
               .append(hintStr)
               .append("DISTINCT ")
               .append(concatVec(selectVec,", ",useCid))
               .append("\n");
     }
     else
     {
       szRetVal.append("SELECT ")
               .append(hintStr)
               .append(concatVec(selectVec,", ",useCid))
               .append("\n");
     }

     szRetVal.append("FROM ")
        .append(concatVec(fromVec,", "))
        .append("\n");
     if ( whereVec.size() > 0 ) 
        szRetVal.append("WHERE ")
          .append(concatVec(whereVec," AND ",useCid))
          .append("\n");
     else
        szRetVal.append("WHERE 1=1 ")
          .append("\n");

     if ( m_bLog )
        log("Final query (no opt) => : ",szRetVal.toString());
       
      return (szRetVal.toString());

    }
    
    /**
     * Creates the final query text, moving the RDF_VALUE$ instances out of
     * the FROM clause into an outer query joined with the inner subquery.
     */
    public String buildSQLQuery( boolean useValueOpt )
    {
      Vector selValueVec = null;      // produced vector of inner SELECT elements
      Vector fromValueVec = null;     // RDF_VALUE$ elements moved out of the FROM clause
      Vector keyWhere = null;         // join conditions of the outer query
		
        if (!useValueOpt)
        {
          	  return buildSQLQuery();
        }
		
        // Get options
        StringBuffer szRetVal = null; // returned execution statement (SQL query)
        boolean useCid = false;
        if (m_te != null)
        {
	        String options_str = m_te.getOptions();
	        if (m_bLog) 
	                log("buildSQLQuery: options = ",options_str);
            // The added trailing blank lets "NOHINT " match even when NOHINT is the last word of
            // the options.
            options_str = options_str + " ";
		          if (     options_str.indexOf("NOHINT ") >= 0 || 
	               options_str.indexOf("NOHINT=T ") >= 0 ||
	    		     hint0present ) 
			    return buildSQLQuery();
	        if (options_str.indexOf("USE_CID=T") >= 0)
	        {
	                useCid = true;
	                if (m_bLog)
						log("USE_CID=T");
	        }
                
         }
		 szRetVal = new StringBuffer();
        
	      boolean bFirstValueElement = false;
	      String szTmpStr;
	      String szAliasName = "";

	// Processing of FromVec
	      if ( (fromVec != null) && (fromVec.size() > 0) )
	      {
	          int i = 0;
	          // i is advanced only when the element is kept; after a removal, the next element
	          // moves into slot i and is examined on the next pass.
	          while(true)
	          {
	              if (i >= fromVec.size())
	              {
	                  break;
	              }
	              szTmpStr = (String)fromVec.elementAt(i);
	                  if ( m_bLog )
	                  {
	                      log("Analyze from clause: ", szTmpStr);
	                  }
	              if ( szTmpStr.trim().startsWith("MDSYS.RDF_VALUE$ ") )
	              {
	                  bFirstValueElement = true;
	                  if ( fromValueVec == null ) 
	                  {
	                      selValueVec = new Vector() ;
	                      fromValueVec = new Vector() ;
	                      keyWhere = new Vector() ;
	                  }
	                  
	                  if ( m_bLog ) 
	                  {
	                      log("Analyze from clause: move it out");
	                  }

	                fromValueVec.add(fromVec.elementAt(i));	
	                fromVec.remove(i);

	                // Example: "MDSYS.RDF_VALUE$ V0" gives the alias "V0", which is used to find
	                // its join conditions.
	                szTmpStr = szTmpStr.trim().substring("MDSYS.RDF_VALUE$ ".length()).trim();
	                szAliasName = szTmpStr;
	                   
	                  if ( m_bLog )
	                  {
	                      log("Analyze from clause: alias ", szTmpStr);
	                  }

	                  int iPos = 0;
	                  // Every condition whose left side starts with "V0." is moved out of
	                  // whereVec. Like the FROM loop, iPos advances only when nothing was removed.
	                  while (true)
	                  {
	                      if ( iPos >= whereVec.size() )
	                      {
	                          break;
	                      }
	                      szTmpStr = (String)whereVec.elementAt(iPos);
	                      if ( m_bLog )
	                      {
	                          log("Cross check where clause: cond ", szTmpStr);
	                      }
	                      if ( szTmpStr.trim().startsWith(szAliasName + ".") )
	                      {
	                          int iPos2 = szTmpStr.indexOf("=");
	                          String szOrigColName = szTmpStr.substring(iPos2 + 1).trim();
	                          // Example: "V0.VALUE_ID = t1.START_NODE_ID" gives the inner select
	                          // item "t1.START_NODE_ID t1_START_NODE_ID" and the outer condition
	                          // "V0.VALUE_ID = inner.t1_START_NODE_ID". The underscore name is the
	                          // column alias the outer query uses to reach the inner column.
	                          String szAliasColName = szOrigColName.replace(".","_");
	        
	                          whereVec.remove(iPos);
	                          
	                          String szSelElem = szOrigColName + " " + szAliasColName ;  
	                         
	                        // A column shared by several value tables is selected only once in the
	                        // inner view, while each table still gets its own outer condition.
	                        if ( !selValueVec.contains(szSelElem) )
	                          {
	                             selValueVec.add(szSelElem);
	                          }
	                            String szWhereElem = szTmpStr.substring(0, iPos2) + "= inner." + szAliasColName;
	                            keyWhere.add(szWhereElem);
	                            
	                  			if ( m_bLog )
	                  			{
	                      			log("Cross check where clause: triple column    ", szOrigColName);
	                      			log("Cross check where clause: triple col alias ", szAliasColName);
	                      			log("Cross check where clause: szSelElem        ", szSelElem);
	                      			log("Cross check where clause: szWhereElem      ", szWhereElem);
	                  			}
	                          
	                      }
	                      else
	                      {
	                          iPos++;
	                      }
	                  }

	              }
	              else {
	              i++;
	              if (i >= fromVec.size())
	                {
	                  break;
	                }
	              }
	          }
	      }
	      // No RDF_VALUE$ table was found, so nothing changed and the plain query form is used.
	      if ( !bFirstValueElement )
	      {
	          if ( m_bLog )
	          {
	              log("Analyze from clause: end result no value$ part to isolate out");
	          }
	          return buildSQLQuery();
	      }
                
    	// Unlike buildSQLQuery(), only useVM controls the WITH clause here.
    	if (!useVM)
        {
          if (withVec.size() >0) 
          {
            szRetVal.append("WITH ")
                  .append(concatVec(withVec,", "))
                  .append("\n");
          }
      }
		String topLvlHint = getTopLevelHint();
		
		if (distinct)
	    {
	            // The outer SELECT gets the translated top-level hint, using the moved RDF_VALUE$
	            // aliases for LEADING and USE_NL.
	            szRetVal.append("SELECT ").append(translateTopLevelHint(topLvlHint,fromValueVec)).append("DISTINCT ").append(concatVec(selectVec,", ", useCid)).append("\nFROM ")
                        .append("(");       
	    }
	    else {
	            szRetVal.append("SELECT ").append(translateTopLevelHint(topLvlHint,fromValueVec)).append(concatVec(selectVec,", ", useCid)).append("\nFROM ")
                        .append("(");
	    }
	       
    	// The inner SELECT lists only the join columns collected above, under their underscore
    	// aliases.
    	szRetVal.append("SELECT ").append(getSecondLevelHint())
	    .append(concatVec(selValueVec,", ", useCid)); 
	       
    	szRetVal.append(" FROM ")
	                .append(concatVec(fromVec,", "))
	                .append("\n");
        
    	if ( whereVec.size() > 0 )
        {
        szRetVal.append("WHERE ").append(concatVec(whereVec," AND ",useCid));
        }
        else
        {
        szRetVal.append("WHERE 1=1 ");
        }
        // Closes the view as "inner", lists the RDF_VALUE$ tables after it, and joins them through
        // the conditions collected in keyWhere.
        szRetVal.append(") inner, ").append(concatVec(fromValueVec,", ")).append(" WHERE ").append(concatVec(keyWhere," AND ",useCid)).append("\n");
    
        if ( m_bLog )
            log("Final query : ",szRetVal.toString());
        return (szRetVal.toString());
	        
	}
    
    /**
     * Joins the vector elements with the separator.
     */
    public static String concatVec(Vector szName, String separator)
    {
        return   concatVec(szName, separator, false);
    } 
    
    /**
     * Joins the vector elements with the separator; with useCanon the
     * END_NODE_ID columns are replaced by CANON_END_NODE_ID.
     */
    public static String concatVec(Vector szName, String separator, boolean useCanon )
    {
      StringBuffer szRetVal = new StringBuffer();
      for ( int i=0; i<szName.size(); i++ )
      {
        if ( i>0 )
           szRetVal.append(separator);
        if (!useCanon)
        {
            szRetVal.append((String)szName.elementAt(i));
        }
        else
        {
             szRetVal.append(((String)szName.elementAt(i)).
                     replaceAll("\\.END_NODE_ID", ".CANON_END_NODE_ID"));
        }        
      }
      return szRetVal.toString();
    }
    
    /**
     * Example: key "ID" and {1, 2} give " ID IN (1, 2) "; a null or empty array gives an empty
     * string, so callers can append the result without checks.
     */
    private String buildInList(String key, long[] vec) 
    {
        String szRetVal="";
        if ((vec != null) && (vec.length > 0))
        {
            szRetVal = " " + key + " IN (";
            for (int i=0; i<vec.length; i++)
            {
                    if ( i>0 )
                        szRetVal += ", ";
                    szRetVal += vec[i];
            }
            szRetVal += ") ";
        }
        return szRetVal;
    }
    
	/**
	 * Delegates to the ten-argument overload, passing -1L, null, empty arrays and 0 for the
	 * arguments this form does not take.
	 */
	public String resolveModels(
			String[] szModels, 
			String schemaName, String sVMId) 
	{
		return resolveModels(szModels, schemaName, -1L, sVMId, null, new long[0], new long[0], new long[0], new String[0], 0);    
	}    

    /**
     * Source of the options string read by the hint and query builders; buildHint, getTopLevelHint
     * and both buildSQLQuery forms treat a null value as having no options.
     */
    TranslateEngine m_te = null;
    /**
     * When true, both buildSQLQuery forms leave out the WITH clause.
     */
    boolean useVM;
} /* class GenerateQuery */
