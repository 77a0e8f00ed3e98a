/*
 * Builds the WHERE clause that equates a shared variable's column across the table aliases of a
 * tuple, plus debug printers and string output. The clause is derived from three maps that must be
 * filled before composing: the aliases of each variable, the native variables listed for each
 * alias, and the type set stored under each "var+alias" key. Aliases are grouped by the native
 * type found for the variable, and each group yields a chain of equalities. toString hands off to
 * the wrapped pattern.
 */
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class RelationalBGP implements SPARQLBGP
{
	  /**
	   * Read here only by toString(String), which passes the language through to it.
	   */
	  private BasicGraphPattern bgp;

	  // set of aliases corresponding to a variable of a tuple
	  private HashMap<String, Set<String>> CSRAliasSet_for_tuple;
	  
	  // type info keyed by "<var>+<alias>"
	  private HashMap<String, Set<String>> TypeInfoSet_for_VarPlusCSRAlias;
	  // list of native variables for each alias
	  private HashMap<String, ArrayList<String>> NativeVarList_for_CSRAlias;
	
	  /**
	   * Returns "WHERE " followed by every equality joined with AND, or an empty string when no
	   * variable yields a comparison.
	   */
	  private String compose_optimized_outer_where_clause(){
		    
		    //iterate over multiple rows of CSRAliasSet_for_tuple and incrementally generate constraints
			//SELECT X,Z FROM r1_tab1...,r2_tab1...,r3_tab1... WHERE .....
			
		    String outer_where_condition = "";
		    String outer_cond = "";

		    for( String vt : CSRAliasSet_for_tuple.keySet()){
		    	      
		    	      // A variable seen under a single alias needs no join, so it adds nothing.
		    	      Set alias_set = CSRAliasSet_for_tuple.get(vt);
		    	      	
		    	      if(alias_set.size() == 1)
		    	    	  continue;
		    	      
		    	      // Map<"Type1",List{A1,A2}>
		    	      HashMap CSRAliasList_for_type = new HashMap();
		    	      ArrayList same_type_indistinct_list = new ArrayList();
		    	      //initialize to have the first list in place
		    	      CSRAliasList_for_type.put("ONE_FROM_EACH_TYPE",same_type_indistinct_list);
		    	    
		    	      Iterator it = alias_set.iterator();
		    	      while(it.hasNext()){
		    	    	  
		    	    	  String alias = (String)it.next();
		    	    	  String exact_vt_with_alias =  vt+"+"+alias;
		    	    	  	
		    	    	  boolean is_native = false;
		    	    	  Iterator rowsor = null;
		    	    	 
		    	    	  // the variable is native only if it is listed for this alias
		    	    	  ArrayList native_var_list = NativeVarList_for_CSRAlias.get(alias);
		    	    	  // An alias that does not list the variable as native puts it in the
		    	    	  // NO_NATIVE_TYPE group.
		    	    	  if(native_var_list != null && native_var_list.contains(vt))
		    	    		  is_native = true;
		    	    	 
		    	    	  // A native variable must have a type set under the "var+alias" key,
		    	    	  // because the map lookup result is iterated directly.
		    	    	  if(is_native)
		    	    		  rowsor = TypeInfoSet_for_VarPlusCSRAlias.get(exact_vt_with_alias).iterator();
		    	    	  
		    	    	  // just one type is allowed
		    	    	  
		    	    	  String type = "NO_NATIVE_TYPE";
		    	    	  // Only the first element the set's iterator returns is used as the type,
		    	    	  // even if the set holds more than one.
		    	    	  if( rowsor != null)
		    	    	  while(rowsor.hasNext()){
		    	    		  
		    	    		  // TypeInfoSet_for_VarPlusCSRAlias map should be strictly 1:1
		    	    		  type = (String)rowsor.next();
			    	    	  break;	  
		    	    	  }
		    	    	       	 
		    	    	  // now check if this type is already present in CSRAliasList_for_type or we need to add it.
		    	    	  ArrayList native_type_based_list = (ArrayList)CSRAliasList_for_type.get(type);
		    	    	  
		    	    	  // if we dont have this kind of type then add it
		    	    	   if (native_type_based_list == null ){
		    	    		       // The first alias of each new type also joins
		    	    		       // ONE_FROM_EACH_TYPE, so one representative per type is
		    	    		       // compared on the plain column. For example, with X under A1
		    	    		       // and A2 (both native, type T) and A3 (not native), the groups
		    	    		       // are T=[A1,A2], NO_NATIVE_TYPE=[A3] and
		    	    		       // ONE_FROM_EACH_TYPE=[A1,A3].
		    	    		       native_type_based_list = new ArrayList();
		    	    		       CSRAliasList_for_type.put(type, native_type_based_list);
		    	    		       same_type_indistinct_list.add(alias);
		    	    		   }
		    	    	   
		    	    		   native_type_based_list.add(alias); 
     		    	    	}//while
		    	      
		    	      log("CSRAliasList_for_type : " + CSRAliasList_for_type);
		    	      
		    	      //now compose constraints for each entry of CSRAliasList_for_type 
		    	      Set typed_set = CSRAliasList_for_type.keySet();
		    	      String exact_cond = "";
		    	     
		    	      it = typed_set.iterator();
		    	      while(it.hasNext()){
		    	    	  
		    	    	  String type = (String)it.next();
		    	    	  
		    	    	  ArrayList list_for_current_type = (ArrayList)CSRAliasList_for_type.get(type);
		    	    	  // A group of one alias gives nothing to compare. In the example,
		    	    	  // NO_NATIVE_TYPE=[A3] is skipped.
		    	    	  if(list_for_current_type.size() <= 1)
		    	    		  continue;
		    	    	  Iterator each_row_entry_it = list_for_current_type.iterator();
		    	    	  String first = null;
		    	    	 
		    	    	  String cond_for_list = "";
		    	    	  
		    	    	  // if the same set of rows do not have the same type of X 
		    	    	  // then the $NATIVE column has to be picked up instead of X
		    	    	  String CONSTRACT = "$NATIVE";
		    	    	  
		    	    	  // this test determines if the given type is special or not
		    	    	  if(type.equals("NO_NATIVE_TYPE") || type.equals("ONE_FROM_EACH_TYPE"))
		    	    		  CONSTRACT = "";
		    	    	  // The first alias is compared with each later one, and every equality
		    	    	  // starts with " AND ". The example yields " AND A1.X$NATIVE =
		    	    	  // A2.X$NATIVE" for T and " AND A1.X = A3.X" for ONE_FROM_EACH_TYPE, in
		    	    	  // the map's iteration order.
		    	    	  while(each_row_entry_it.hasNext()){
		    	    		      
		    	    		      String alias = (String)each_row_entry_it.next();
		    	    		      
		    	    		 	 if(first == null){
		    	    		 		 first = alias+"."+vt+CONSTRACT;
		    	    		 		 continue;
		    	    		 	 }else{
		    	    		 		String tab_specific_append = alias+"."+vt+CONSTRACT;
		    	    		 		 
		    	    		 		 cond_for_list = cond_for_list +" AND "+(first +" = "+  tab_specific_append);
		    	    		 	 }		    	    		      
		    	    		  }
		    	    	      
		    	    	  log("[type=" + type + "] cond_for_list: " + cond_for_list);
		    	    	  exact_cond = exact_cond + cond_for_list; 
		    	      }
		    	      
		    	      // now all aliases for given var of a tuple are considered - so create constraint for it
		    	      
		    	        outer_cond = outer_cond + exact_cond; 
		    	       
		    	    	  
		      }// for a given tuple  
		   
		 // Every fragment begins with " AND ", so removing that five-character prefix once leaves
		 // a well-formed condition list.
		 if(!outer_cond.equals(""))	
		    	     outer_where_condition = ("WHERE " + outer_cond.substring((" AND ").length()));
		 return outer_where_condition;
     }
	
	
/**
 * Logs each key of an alias-to-set map followed by its values, one log_static call per value, all
 * gated by context.R2RFlags.
 */
private static void printMapSet(HashMap<String, Set<String>>  subjectPredSetMap, SQLGenContext context)
{

	for (String key : subjectPredSetMap.keySet())
	{
		log_static("Set defined for "+key,context.R2RFlags);
		Set values = subjectPredSetMap.get(key);
		log_static(" corresponding set values : ",context.R2RFlags);
		for (Iterator it = values.iterator(); it.hasNext();)
		{
			String val = (String) it.next();
			log_static(" : "+val,context.R2RFlags);
		}
		
	}
	log_static("\n",context.R2RFlags);
}

/**
 * Logs each key of a list-valued map and its entries in list order, using the same flags as
 * printMapSet.
 */
private static void printMapList(HashMap<String, ArrayList<String>>  subjectPredSetMap, SQLGenContext context){
	
	for (String key : subjectPredSetMap.keySet()){
		//Value is predicate set
		log_static("Predicate Set defined for Subject Variable "+key,context.R2RFlags);
		ArrayList values = subjectPredSetMap.get(key);
		log_static(" corresponding predicate list : ",context.R2RFlags);
		
		for (Iterator it = values.iterator(); it.hasNext();)
		{
			String val = (String) it.next();
			log_static(" : "+val,context.R2RFlags);
		}
		
	}
	log_static("\n",context.R2RFlags);
}

/**
 * Logs each key and value pair on one line, then a closing newline.
 */
private static void printMap(HashMap<String, String> subjectPredSetMap, SQLGenContext context)
{

	for (String key : subjectPredSetMap.keySet())
	{
		String value = subjectPredSetMap.get(key);
		log_static("Entry in set = : "+key+"  "+value,context.R2RFlags);		
	}
	log_static("\n",context.R2RFlags);
}
	
/**
 * The output depends entirely on bgp, so bgp must be set before this is called.
 */
@Override
public String toString(String lang) {
	return bgp.toString(lang);
}

}
