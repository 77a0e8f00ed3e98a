-- Inline parenthesised terms: "(t)" where t is a single term becomes "t". Of nested parentheses
-- only the outermost pair is inlined (its parent is no parenthesised expression), so the spans
-- replaced never overlap.
paren_expr < p & p+1 = { lp t rp } & term < t & ! paren_expr < p-1
-> p = t ;
