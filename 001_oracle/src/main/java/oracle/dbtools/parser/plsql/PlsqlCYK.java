/*
 * A CYK parser for the PL/SQL grammar, built once in a static initializer from PlsqlRules plus two
 * cursor_subquery rules, and reached through getInstance. initArrayElement fills the one-token
 * cells from each token's keyword, identifier, string or digit nature, and closure then combines
 * adjacent cells bottom-up through binary rules. While filling the matrix, closure records skip
 * ranges: spans recognised as bodies, statements, subqueries, operands and list items, whose inner
 * start points later rows do not revisit. The symbol indexes these tests use are resolved once in
 * the constructor, and main is a timing and printing driver over a test file.
 */
package oracle.dbtools.parser.plsql;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.parser.CYK;
import oracle.dbtools.parser.Cell;
import oracle.dbtools.parser.CykCell;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.RuleTuple;
import oracle.dbtools.parser.Token;
import oracle.dbtools.parser.Visual;
import oracle.dbtools.util.Array;
import oracle.dbtools.util.Service;

public class PlsqlCYK extends CYK 
{
	
	/**
	 * Set only by init, which the static initializer runs when the class loads; if building the
	 * rules throws, it stays null and getInstance returns null.
	 */
	public static PlsqlCYK instance;
	static public PlsqlCYK getInstance() {
		if (instance!=null) return instance;
		
		return instance;
	}
	
    static void init() {
		try {
			// The two extra cursor_subquery productions are added to the returned rule set before
			// the parser is built from it.
			Set<RuleTuple> originalRules = PlsqlRules.getRules();
			
			originalRules.add(new RuleTuple("cursor_subquery",new String[]{"'CURSOR'","'('","query_expression","order_by_clause_opt","')'"}));
			originalRules.add(new RuleTuple("cursor_subquery",new String[]{"'CURSOR'","'('","query_expression","')'"}));
			
			instance=new PlsqlCYK(originalRules);
		}
		catch (Exception e) {
			Logger.getLogger(PlsqlCYK.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
    }
    
    /**
     * Terminal symbols that initArrayElement refuses to read as identifiers when identifiersOnly
     * is set; filled in the constructor.
     */
    private Set<Integer> keywords = new TreeSet<Integer>();

    
    static boolean debug;
    public static void main(String[] dummy) throws Exception{
    	// Prints heap use and the lexer, parse and reduction times; for fewer than 1000 tokens it
    	// also draws the matrix and prints the tree.
    	long h = Runtime.getRuntime().totalMemory();long hf=Runtime.getRuntime().freeMemory();
    	System.out.println("mem="+(h-hf));
  		String input = Service.readFile(PlsqlCYK.class, "test.sql");
		
		CYK cyk = PlsqlCYK.getInstance();
		String symbol="table_subquery";
		cyk.printSelectedChomskiRules("table_subquery");
		long t1 = System.currentTimeMillis();
		List<LexerToken> src = LexerToken.parse(input);
		long t2 = System.currentTimeMillis();
		System.out.println("Lexer time = "+(t2-t1));
		
		Visual visual=null;
		if (src.size()<1000) visual=new Visual(src, cyk);
		
    	h = Runtime.getRuntime().totalMemory();hf=Runtime.getRuntime().freeMemory();
    	System.out.println("mem="+(h-hf));

		t1 = System.currentTimeMillis();
		Matrix matrix = cyk.initArray1(src);
		t2 = System.currentTimeMillis();
		System.out.println("Init array time = "+(t2-t1));
		int size = matrix.size();
		
		Map<Integer, Integer> skipRanges = new HashMap<Integer, Integer>(); 
		t1 = System.currentTimeMillis();
		// The closure runs with an empty skip map, and the map filled during parsing is printed
		// next.
		cyk.closure(matrix, 0, size+1,skipRanges,-1);
		t2 = System.currentTimeMillis();
		System.out.println("Parse time = "+(t2-t1));
		System.out.println(skipRanges);
		cyk.print(matrix, 0, size);
		System.out.println("^^^^^^^^^^^^^");
		if (visual!=null) visual.draw(matrix);
		
    	t1 = System.currentTimeMillis();
		ParseNode root = cyk.forest(src, matrix);

		t2 = System.currentTimeMillis();
		System.out.println("Reduction time = "+(t2-t1));
		System.gc();
    	h = Runtime.getRuntime().totalMemory();hf=Runtime.getRuntime().freeMemory();
    	System.out.println("mem="+(h-hf));
		
		if (src.size()<1000) root.printTree();

		for (ParseNode n : root.descendants()) {
			if (n.contains(cyk.symbolIndexes.get("stmt"))) {
			}
		}
	}

	
    private PlsqlCYK(Set<RuleTuple> originalRules) {
		super(originalRules);
		
		body 									=getSymbol("body");
		stmt 									=getSymbol("stmt");
		fml_part 								=getSymbol("fml_part");
		plain_subquery							=getSymbol("plain_subquery");
		dotdot_basic_decl_item_dotdot 			=getSymbol("..basic_decl_item..");
		expr									=getSymbol("expr");
		query_term								=getSymbol("query_term");
		set_operator					 		=getSymbol("set_operator");
		procedure_call							=getSymbol("procedure_call");
		allSymbol 								=getSymbol("'ALL'");
		beginSymbol 							=getSymbol("'BEGIN'");
		dotdotAND__reldotdot 					=getSymbol("..AND__rel..");
		andSymbol 								=getSymbol("'AND'");
		orSymbol	 							=getSymbol("'OR'");
		commaSymbol 							=getSymbol("','");
		semicolonSymbol	 						=getSymbol("';'");
		verticalStrokeSymbol 					=getSymbol("'|'");
		dotdot_dotprm_specdotdot 				=getSymbol(".._.prm_spec..");
		dotdotdotsim_expr_dotiddotdotdot 		=getSymbol("...sim_expr_.id...");
		dotdotdotcmpon_ascdotdot 				=getSymbol("...cmpon_asc..");
		dotdotstmtdotdot 						=getSymbol("..stmt..");
		binary_add_op 							=getSymbol("binary_add_op");
		termdotdotbinary_add_op__termdotdot 	=getSymbol("term..binary_add_op__term..");
		idents 									=getSymbol("idents");
		table_reference_or_subquery 			=getSymbol("table_reference_or_subquery");
		from_table_reference_or_subquery 		=getSymbol("from_table_reference_or_subquery");
		identifier 								=getSymbol("identifier");
		// maxKwdIdx is the same symbol as '|', and containsKwd treats every symbol whose index is
		// at most this one as a keyword.
		maxKwdIdx					 			=getSymbol("'|'");

		
		keywords.add(getSymbol("'IF'"));
		keywords.add(beginSymbol);
		keywords.add(getSymbol("'ELSE'"));
		keywords.add(getSymbol("'THEN'"));
		keywords.add(getSymbol("'ELSIF'"));
		keywords.add(getSymbol("'CHAR'"));
		keywords.add(getSymbol("'FOR'"));
		keywords.add(getSymbol("'LOOP'"));
		keywords.add(getSymbol("'WITH'"));
		keywords.add(getSymbol("'SELECT'"));
		keywords.add(getSymbol("'FROM'"));
		keywords.add(getSymbol("'WHERE'"));
		keywords.add(getSymbol("'AND'"));
		keywords.add(getSymbol("'NOT'"));
		keywords.add(getSymbol("'OR'"));
		keywords.add(getSymbol("'PROCEDURE'"));
		keywords.add(getSymbol("'IS'"));
		keywords.add(getSymbol("'AS'"));
		keywords.add(getSymbol("'EXCEPTION'"));
		keywords.add(getSymbol("'IN'"));
		keywords.add(getSymbol("'RETURN'"));
		keywords.add(getSymbol("'NULL'"));
		keywords.add(getSymbol("'CURSOR'"));
	}

	private int body = -1;
	private int stmt = -1;
	private int fml_part = -1;
	private int plain_subquery = -1;
	private int query_term = -1;
	private int set_operator = -1;
	private int binary_add_op = -1;
	private int procedure_call = -1;
	private int expr = -1;
	private int orSymbol = -1;
	private int andSymbol = -1;
	private int verticalStrokeSymbol = -1;
	private int commaSymbol = -1;
	private int semicolonSymbol = -1;
	private int allSymbol = -1;
	private int beginSymbol = -1;
	private int dotdotAND__reldotdot = -1;
	private int dotdot_basic_decl_item_dotdot = -1;
	private int dotdot_dotprm_specdotdot = -1;
	private int dotdotdotsim_expr_dotiddotdotdot = -1;
	private int dotdotdotcmpon_ascdotdot = -1;
	private int dotdotstmtdotdot = -1;
	private int termdotdotbinary_add_op__termdotdot = -1;
	private int idents = -1;
	private int table_reference_or_subquery = -1;
	private int from_table_reference_or_subquery = -1;
	private int identifier = -1;
	private final int maxKwdIdx;

	static {
		init();
		debug=true;
	}

	private boolean containsKwd(Cell cellContent) {
		if (cellContent==null) return false;
		for (int symbol:cellContent.getContent()){
			if (symbol<=maxKwdIdx) return true;
		}
		return false;
	}

	/** Fills the single-token cell at pos with the symbols derivable from the token.
	 *  With identifiersOnly, known keywords are not treated as identifiers.
	 */
	@Override
    public void initArrayElement(Matrix ret,int pos,LexerToken token, boolean identifiersOnly)
    {
    	// The token text, upper-cased and quoted, names its terminal symbol; when the grammar has
    	// one, the entries singleRhsRules lists for it seed the cell, and the token type may add
    	// the entries for identifier, string_literal or digits.
    	Integer suspect = symbolIndexes.get("'"+token.content.toUpperCase()+"'");
    	Set<Integer> dependents=new TreeSet<Integer>();
		if (suspect!=null) dependents.addAll(singleRhsRules[suspect]);
		if (token.type==Token.IDENTIFIER) {
			// Example: an IDENTIFIER token "begin" with identifiersOnly set finds 'BEGIN' in
			// keywords, so only the entries for 'BEGIN' go in; without the flag, or for an
			// unlisted word, the identifier entries are added too.
			if (identifiersOnly && suspect!=null && keywords.contains(suspect)) {
				//Nothing can be derived from a keyword.
			}
			else {
				dependents.addAll(singleRhsRules[identifier]);
			}
		}
		else if (token.type==Token.DQUOTED_STRING) {
			dependents.addAll(singleRhsRules[identifier]);
		}
		else if (token.type==Token.QUOTED_STRING) {
	        int symbol = symbolIndexes.get("string_literal");
			dependents.addAll(singleRhsRules[symbol]);
		}
		else if (token.type==Token.DIGITS) {
	        int symbol = symbolIndexes.get("digits");
			dependents.addAll(singleRhsRules[symbol]);
		}
		// The TreeSet removes duplicates and sorts, so the cell array is ascending and holds each
		// symbol once.
		int[] tmp =  new int[dependents.size()];
		int i=0;
		for (int rule:dependents) tmp[i++]=rule;
		
        ret.put(Service.lPair(pos,pos+1), new CykCell(tmp));
    }
	
	@Override
	public void closure(Matrix matrix, int from, int to, Map<Integer, Integer> skipRanges,int middle) 
	{
		// Rows go by end y, and within a row the start x descends from y-2, so only spans of two
		// or more tokens are built here, and both parts of any split are already final: (x,mid)
		// from an earlier row, (mid,y) from an earlier x.
		for (int y=1;y<to;y++) {
			xloop:
			for (int x=y-2;x>=from;x--) {
				Integer nextX;
				// skipRanges maps the last token index of a recognised span to its start; reaching
				// that x sets x to start+1, and x-- makes it start. With [3,10) stored as 9→3, row
				// y=15 tries x=13..10 and then jumps from 9 to 3, and the new x is looked up
				// again, so adjacent ranges chain. The Visual lines only mark skipped cells for
				// display.
				if (skipRanges!=null && (nextX=skipRanges.get(x))!=null) {
					// jump over a range that has already been recognized
					if (Visual.skipped!=null) for (int i=x;i>nextX;i--) Visual.skipped[i][y]=Visual.causes.get(Service.lPair(x, nextX));
					x=nextX+1;
					continue xloop;
				}
				
				long start = Service.lPair(x, y);
				long end = Service.lPair(0, y+1);
				int[] tmp = null;
				
				// Each key in this submap, from (x,y) up to but excluding (0,y+1), supplies its
				// first coordinate as a split point mid; a split is used only when both the
				// (x,mid) and (mid,y) cells exist.
				SortedMap<Long, Cell> range = matrix.subMap(start, end);
				for (long l:range.keySet()) {
					long key=l;
					int mid = Service.lX(key);
				
					Cell prefixes=matrix.get(Service.lPair(x,mid));
					if (prefixes==null) continue;
					Cell suffixes=matrix.get(Service.lPair(mid,y));
					if (suffixes==null) continue;
					
					// Every left-right symbol pair is looked up among the binary rules, and the
					// results of all splits are merged into tmp.
					for (int left:prefixes.getContent()) {
						for (int right:suffixes.getContent()) {
							int[] rulesFor = doubleRhsRules.get(Service.pair(left, right));
							if (rulesFor!=null) {
								tmp=Array.merge(tmp,rulesFor);
							}
						}
					}
				}
				// Cells are stored only when something derives, so an absent key means an empty
				// span.
				if (tmp!=null) {
					matrix.put(Service.lPair(x, y), new CykCell(tmp));
				
					// Skips are recorded only for spans longer than two tokens and, when middle is
					// not negative, only for spans [x,y) holding neither middle nor middle+3:
					// middle=10 blocks [8,12) but allows [14,20) and [2,10). Only the first symbol
					// in tmp that passes a test below records a skip, keyed by y-1.
					if (skipRanges!=null && y-1!=x+1 && (middle<0||(x>middle||middle>=y)&&( x>middle+3||middle+3>=y))) {
						for (int s:tmp) {
							// body, fml_part and plain_subquery spans are recorded whenever
							// derived, with no test of their surroundings.
							if (s==body) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									// With visualization on, each end-start pair may be recorded
									// only once; a second record throws an AssertionError.
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							if (s==fml_part) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							if (s==plain_subquery) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// statements that follow a semicolon or begin
							if (s==dotdotstmtdotdot &&  x>1 && containsEither(matrix.get(Service.lPair(x-1,x)), new int[]{semicolonSymbol,beginSymbol})) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// declarations after a semicolon, not starting with begin
							if (s==dotdot_basic_decl_item_dotdot && x>1 && containsSymbol(matrix.get(Service.lPair(x-1,x)), semicolonSymbol) && !containsSymbol(matrix.get(Service.lPair(x,x+1)), beginSymbol)) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// query term between set operators
							if (s==query_term && x>1 && (
										containsSymbol(matrix.get(Service.lPair(x-1,x)), set_operator)
										|| containsSymbol(matrix.get(Service.lPair(x-2,x-1)), set_operator) && containsSymbol(matrix.get(Service.lPair(x-1,x)), allSymbol)
									) && y<to-1 && containsSymbol(matrix.get(Service.lPair(y,y+1)), set_operator)) {
								// Recorded only when a set operator, or a set operator followed by
								// ALL, sits right before x and another set operator fills the cell
								// right after the span.
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// terms between additive operators or concatenations
							if (s==termdotdotbinary_add_op__termdotdot
								&& x>1 && ( containsSymbol(matrix.get(Service.lPair(x-1,x)), binary_add_op)
									|| containsSymbol(matrix.get(Service.lPair(x-2,x-1)), verticalStrokeSymbol) && containsSymbol(matrix.get(Service.lPair(x-1,x)), verticalStrokeSymbol)
								   )
								&& y<to-2 && ( containsSymbol(matrix.get(Service.lPair(y,y+1)), binary_add_op)
										||  containsSymbol(matrix.get(Service.lPair(y,y+1)), verticalStrokeSymbol) && containsSymbol(matrix.get(Service.lPair(y+1,y+2)), verticalStrokeSymbol)
									 )
							) {
								// An additive operator is either a binary_add_op token or two
								// adjacent '|' tokens, so each side of the span is tested for both
								// forms.
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// ...xxx or yyy... between xxx and yyy
							if (s==expr
								&& x>0 && containsSymbol(matrix.get(Service.lPair(x-1,x)), orSymbol)
								   && containsSymbol(matrix.get(Service.lPair(y,y+1)), orSymbol)
							) {
								// The span is bounded by OR tokens on both sides; the ..AND__rel..
								// case below works the same way with AND.
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// a procedure call without keyword start can be broken
							if (s==procedure_call
								&& !containsKwd(matrix.get(Service.lPair(x,x+1)))
							) {
								// Recorded only when the span's first token cell holds no symbol
								// that containsKwd counts as a keyword.
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// relation between two AND keywords
							if (s==dotdotAND__reldotdot
								&& x>0 && containsSymbol(matrix.get(Service.lPair(x-1,x)), andSymbol)
									   && containsSymbol(matrix.get(Service.lPair(y,y+1)), andSymbol)
							) {
								int iX=x;
								int iY=y-1;
								skipRanges.put(iY,iX);
								if (Visual.skipped!=null) {
									if (Visual.causes.get(Service.lPair(iY,iX))!=null) throw new AssertionError("Visual.causes.get(Service.lPair(Y,X))!=null");
									Visual.causes.put(Service.lPair(iY,iX),s);
								}
								break;
							}
							// long list intervals: skip the inner part found by splitting
							if (y>=x+6) {
								// The ..prm_spec.. form also needs a comma in the cell right after
								// the span.
								if (s==dotdot_dotprm_specdotdot && y<to-1 && containsSymbol(matrix.get(Service.lPair(y,y+1)), commaSymbol)) {
									int iX=splitInterval(matrix,x,y,s,true);
									if (iX==-1) continue;
									int iY=splitInterval(matrix,iX,y,s,false);
									if (iY==-1) continue;
	
									// The second split must lie strictly after the first;
									// otherwise an AssertionError stops the closure.
									if (iY<=iX) throw new AssertionError("iY <= iX");
									
									int skipX=next(iX,skipRanges);
									int skipY=iY-1;
									skipRanges.put(skipY,skipX);
									if (Visual.skipped!=null) Visual.causes.put(Service.lPair(skipY,skipX),s);
									break;
								}
								else if (s==dotdotdotsim_expr_dotiddotdotdot || s==dotdotdotcmpon_ascdotdot) {
									int iX=splitInterval(matrix,x,y,s,true);
									if (iX==-1) continue;
									int iY=splitInterval(matrix,iX,y,s,false);
									if (iY==-1) continue;
									
									if (iY<=iX) throw new AssertionError("iY <= iX");
													
									int skipX=next(iX,skipRanges);
									int skipY=iY-1;
									skipRanges.put(skipY,skipX);
									if (Visual.skipped!=null) Visual.causes.put(Service.lPair(skipY,skipX),s);
									break;
								}
							}
						}
					}
				}
			}
    	}
    }
}
