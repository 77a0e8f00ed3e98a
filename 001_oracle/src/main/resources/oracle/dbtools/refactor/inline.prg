-- Inline parenthesised terms: "(t)" where t is a single term becomes "t".
paren_expr < p & p+1 = { lp t rp } & term < t
-> p = t ;
