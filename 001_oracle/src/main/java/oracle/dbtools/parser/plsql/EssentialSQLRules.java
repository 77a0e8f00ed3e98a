/*
 * Runs a fixed list of SQL statements through a grammar parser and checks that each one is
 * recognized as a complete statement. In a CYK collection mode it also gathers the grammar symbols
 * those statements reach, so that a reduced rule table can be written out. main picks the parser,
 * turns goal header names into symbol or rule indexes through addGoal, and feeds every query to
 * the parse overloads, which build a chart Matrix and return the cell spanning the whole input. In
 * collection mode the CYK overload and addLeaves fill the shared static essentials set; afterwards
 * addMapEntry turns each collected symbol into an array of its collected single-right-hand-side
 * rules, and memorizeRules serializes that map. getRules reads the same map back from the
 * classpath, so the written file must sit under that resource path before it can be found.
 */
package oracle.dbtools.parser.plsql;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.dbtools.parser.Cell;
import oracle.dbtools.parser.Earley;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.Parser;
import oracle.dbtools.util.Service;

/**
 * Holds only static members, and the collected state lives in essentials, so every parse in one
 * JVM adds to the same set.
 */
public class EssentialSQLRules {

    /**
     * Parses every entry of SELECT_QUERIES in order, printing per-query timing from the parse
     * overloads and a running total every tenth query. It stops at the first query whose full-span
     * cell holds no goal. Otherwise, when a CYK parser runs with tryMinSymbolSet off, it writes
     * the essential rule map at the end. An exception from a single query is reported and the loop
     * moves on.
     */
    public static void main(String[] args) throws Exception {
        Parser parser = SqlCYK.getInstance();
        // The parser assigned last is the one the whole run uses; every later step tests its
        // runtime type instead of assuming one, so swapping this assignment switches the algorithm
        // for all of main.
        parser = SqlEarley.getInstance();
        // For CYK this set holds symbol indexes, for Earley it holds rule indexes; addGoal fills
        // it according to the parser it is given, so the set is only meaningful with that same
        // parser.
        final Set<Integer> goal = new HashSet<Integer>();
        if (parser instanceof SqlCYK) {
            final SqlCYK cyk = (SqlCYK) parser;
            // The CYK parse overload collects symbols, and the saving block at the end of main
            // runs, only while this flag is false, so setting it true turns both off for the run.
            cyk.tryMinSymbolSet = true;
        } else {
            final SqlEarley e = (SqlEarley) parser;
            // Set once before the loop, so every query is parsed with the same Earley setting.
            e.skipRanges = true;
        }
        // addGoal ignores headers that the grammar lacks, so the goal set may end up with fewer
        // entries than names; an empty set would make every query fail the check below.
        addGoal(parser, goal, "select");
        addGoal(parser, goal, "update");
        addGoal(parser, goal, "alter");
        addGoal(parser, goal, "stmt");
        // Starts at -1 because it is incremented at the top of each pass, which gives the first
        // query index 0.
        int count = -1;

        // Sums the per-query elapsed milliseconds measured around the parse call, so lexing, chart
        // building and, for Earley, the forest check are all included.
        int cumulativeTime = 0;

        // Only this array is parsed here; its order decides which index is printed with each
        // failure or exception.
        for (final String sql : SELECT_QUERIES) {
            count++;
            // The report comes before the query at this index is parsed, so at count 10 the total
            // covers queries 0 to 9, and at count 0 it is still 0.
            if (count % 10 == 0) {
                System.out.println("============== " + count + " ==============");
                System.out.println("Cumulative parse time: " + cumulativeTime);
            }
            try {
                final long t1 = System.currentTimeMillis();
                // Only the CYK input gets a trailing semicolon; the Earley input is passed as
                // written. The returned cell is the chart entry that spans the whole token list.
                final Cell s = parse(sql + (parser instanceof SqlCYK ? ";" : ""), parser);
                final long t2 = System.currentTimeMillis();
                cumulativeTime += (t2 - t1);
                // A query passes when any entry of the full-span cell matches any goal. One match
                // is enough, and the loops keep scanning after it without changing the result.
                boolean ok = false;
                for (final int i : goal) {
                    for (int j = 0; j < s.size(); j++) {
                        // For CYK, each cell entry is compared by its symbol against the goal
                        // symbol indexes.
                        if (parser instanceof SqlCYK && s.getSymbol(j) == i) {
                            ok = true;
                        }
                        // For Earley, each cell entry is an item with a rule index and a dot
                        // position, and goal holds rule indexes.
                        if (parser instanceof Earley && s.getRule(j) == i) {
                            final Earley earley = (Earley) parser;
                            // a goal rule counts only when it is completely recognized
                            if (earley.rules[s.getRule(j)].rhs.length == s.getPosition(j)) {
                                // Example: a goal rule whose right-hand side has 3 symbols matches
                                // only an item at position 3; an item at position 2 is still
                                // waiting for its last symbol and does not count.
                                ok = true;
                            }
                        }
                    }
                }
                // Passing queries go straight to the next one, so only a miss reaches the report
                // below.
                if (ok) {
                    continue;
                }

                // One unrecognized query ends main at once, so the later queries are not parsed
                // and the saving block after the loop is not reached.
                System.out.println("Failed on: " + sql);
                return;
            } catch (final Exception e) {
                // Prints the query index and the message. When the message mentions "Skipped", the
                // query text and stack trace are left out. Either way the loop then goes on to the
                // next query, so a thrown exception never stops the run the way a goal miss does.
                System.out.println(count);
                System.out.println(e.getMessage());
                // The null check keeps an exception created without a message from throwing a
                // second time here.
                if (e.getMessage() != null && e.getMessage().contains("Skipped")) {
                    continue;
                }

                System.out.println(sql);

                e.printStackTrace();
            }
        }

        // Runs only for a CYK parser with collection on. It reports the size of the full symbol
        // table and of the collected set, then builds and saves one map entry per collected
        // symbol.
        if (parser instanceof SqlCYK) {
            SqlCYK cyk = (SqlCYK) parser;
            if (!cyk.tryMinSymbolSet) {
                // Keys are symbol indexes, and values are the collected single-right-hand-side
                // rule indexes for that symbol, as built by addMapEntry.
                final Map<Integer, int[]> save = new HashMap<Integer, int[]>();
                // The total symbol count is printed first and the collected count next, so the two
                // numbers can be compared.
                System.out.println(SqlCYK.getInstance().allSymbols.length);
                System.out.println(essentials.size());
                // essentials iterates in ascending order, so the printed put statements and the
                // map entries follow ascending symbol index.
                for (final int symbol : essentials) {
                    addMapEntry(symbol, save);
                }
                // digits and string_literal get entries whether or not collection reached them; if
                // either is already in essentials, put overwrites the earlier entry for that key.
                addMapEntry(cyk.digits, save);
                addMapEntry(cyk.string_literal, save);

                // The map is written only after every entry is built, and an exception while
                // writing propagates out of main.
                memorizeRules(save);
            }
        }
    }


    /**
     * The statements main checks. They cover joins, subqueries, grouping extensions, analytic
     * windows, hierarchical queries, set operators, collection tables and a database link, and
     * each must be recognized as a whole statement by the chosen parser.
     */
    public static final String[] SELECT_QUERIES = new String[]{
        "SELECT d.dname, 'literal', 1e1d FROM DEPT d where d.deptno < 100",
        "SELECT d.dname AS dd FROM scott.DEPT d where d.deptno < 100",
        "SELECT d.dname, 123 FROM DEPT d where d.deptno in (100,101,102) and goofy in (30)",
/* expression */
        "Select e.sal + e.comm from emp e",
        "Select e.sal + e.comm dosh from emp e",
        "Select e.sal + e.comm \"Total dosh\" from emp e",
        "SELECT d.dname, sys_guid() t   FROM DEPT d,EMP e  where d.deptno < 100    and d.deptno = e.deptno",

        "SELECT ename, deptno FROM emp  WHERE deptno =       (SELECT deptno FROM emp         WHERE ename = 'Lorentz')",
        "select count(distinct dname) from emp e, dept d where e.ename in (select ename from emp where sal > 2000) and e.ename in (select ename from emp where comm is not null) ",
        "select ename from emp  where deptno in (select deptno from dept) ",
        "select ename from emp  where deptno not in (select deptno from dept where deptno > 100) ",
        "select ename from emp  where (deptno,deptno) in (select deptno,deptno from dept) ",
        "select ename from emp  where (deptno,deptno) not in (select deptno,deptno from dept) ",
        "select ename from emp where (deptno,deptno + 10) in ((10,20),(30,40),(50,60))",
        "select dname from dept where deptno in (10,20,30)",
        "select ename from emp  where (deptno,ename) not in (select deptno,dname from dept)",
        "select ename from emp  where (deptno,mgr) in (select deptno,empno from emp)    and (deptno,ename) not in (select deptno,dname from dept)    and (deptno,mgr) in ((10,1001),(30,1002),(50,1003))",
        "select ename,sal,comm from emp order by ename asc nulls last,sal desc nulls first       , a.ename asc nulls last,b.sal desc",
        "select ename from (select ename, sal from emp) sq where sq.sal < 2000",
        "select en from (select ename en, sal from emp) where sal < 2000",
        "select deptno, count(*)   from emp  group by deptno, 1  having count(*) > 5",
        "select deptno, count(*), avg(sal)   from emp  group by deptno  having avg(sal) >     (select min(sal) from emp)",
        "select to_char(hiredate,'MONTH'), ename,        sum((sal-14)*0.20) latefee   from emp  where sal - comm > 14  group by rollup(to_char(hiredate,'MONTH'), ename)",
        "select decode(grouping(to_char(hiredate,'MONTH')), 1,          'all months', to_char(hiredate,'MONTH')),        decode(grouping(ename),1, 'all names', ename),        sum((sal-comm -14)*0.20) latefee   from emp  where sal - comm > 14  group by cube(to_char(hiredate,'MONTH'), ename)",
        "SELECT deptno,        TO_CHAR(hiredate, 'MONTH') AS MONTH,        SUM(sal) AS TOTAL_SAL   FROM emp  GROUP BY GROUPING SETS ( (deptno, TO_CHAR( hiredate, 'MONTH') ) )  ORDER BY deptno, MONTH ",
        "select d.dname, max(e.sal + e.comm) \"Max Enum\"   from emp e, dept d where e.deptno (+) = d.deptno  group by d.dname",
        "select e.ename, d.dname   from emp e, emp m, dept d  where m.deptno = d.deptno    and e.mgr = m.empno",

        "select e.ename, d.dname   from emp e   natural join dept d",
        "SELECT EMPLOYEES.LAST_NAME,     DEPARTMENT_ID   FROM EMPLOYEES NATURAL   FULL OUTER JOIN DEPARTMENTS ",
        "select e.ename, d.dname   from emp e   cross join dept d",
        "select e.ename, d.dname  from emp e   join dept d on e.deptno = d.deptno",
        "select e.ename, d.dname from (emp e   join emp m on e.mgr = m.empno)   join dept d on d.deptno = m.deptno ",
        "select e.ename, d.dname  from emp e   join dept d ON e.empno = d.deptno and e.deptno = d.deptno ",
        "select d.dname, max(e.sal + nvl(e.comm,0)) \"total wonga\"  from emp e   right outer  join dept d on e.deptno = d.deptno  group by (dname,x) ",
        "select d.dname, max(e.sal + nvl(e.comm,0)) \"total wonga\"  from emp e   left outer join dept d on e.deptno = d.deptno  group by dname ",
        "select d.dname, max(e.sal + nvl(e.comm,0)) \"total wonga\"  from emp e   right outer join dept d using ( deptno ) group by dname ",
        "select d.dname, max(e.sal + nvl(e.comm,0)) \"total wonga\"  from emp e   full outer join dept d on e.deptno = d.deptno  group by dname ",

        "select e.ename,d.dname,m.ename  from emp e   join dept d on d.deptno = e.deptno   join emp m on e.mgr = m.empno",

        "SELECT a.name, e.name, b.name FROM photo_entries e INNER JOIN photo_highlights b   USING (entry_id, album_id) INNER JOIN photo_albums a USING (album_id) ",
        "SELECT a.name, e.name, b.name FROM ( photo_entries e INNER JOIN photo_highlights b   USING (entry_id, album_id) ) INNER JOIN photo_albums a USING (album_id) ",

        "select a.name, e.name, h.name from ( photo_entries e left join        photo_albums a on e.album_id = a.album_id )   left join photo_highlights h on a.album_id = h.album_id where created > '01-JAN-2006'",
        "select a.name, e.name, h.name from photo_entries e left join    ( photo_albums a left join photo_highlights h on a.album_id = h.album_id )   on e.entry_id = h.entry_id where created > '01-JAN-2006'",

        "select a.name, e.name, h.name from ( photo_entries e left join         photo_albums a on e.album_id = a.album_id )    left join photo_highlights h on a.album_id = h.album_id                               and h.created > '01-JAN-2006'",
        "select a.name, e.name, h.name from ( photo_entries e left join         photo_albums a on e.album_id = a.album_id )     left join photo_highlights h on a.album_id = h.album_id                               and h.name like 'cheesy%'",

        "select ename from (select deptno from dept) join emp using (deptno)",
        "select ename from (select ename, dname from dept join emp using (deptno))",
        "select m.ename, dname from (select e.empno, e.ename, d.dname from emp e join dept d using (deptno))   join emp m using (empno)",
        "SELECT photo_entries.name, created FROM photo_highlights  PARTITION BY  (created)  RIGHT OUTER JOIN photo_entries ON photo_entries.entry_id = photo_highlights.entry_id WHERE created BETWEEN TO_DATE('01/04/01', 'DD/MM/YY')   AND TO_DATE('06/04/01', 'DD/MM/YY') ORDER BY  2,1 ",
        "SELECT v.name, NVL(Sales,0) dense_sales FROM   (SELECT  SUBSTR(p.name,1,15) name,     s.entry_id Year,     t.week_length Week,     SUM(t.name) Sales    FROM photo_entries s, photo_albums t, photo_highlights p   WHERE s.album_id = t.album_id      AND s.album_id = p.album_id     AND t.name  = 'Bounce'     AND p.created IN ('01-JAN-2000', '01-JAN-2001')     AND t.week_length BETWEEN  20 AND 30   GROUP BY p.name, s.entry_id, t.week_length   )  v  PARTITION BY  (v.Year) RIGHT OUTER JOIN     (SELECT DISTINCT  name Week,     week_length Year   FROM photo_albums    WHERE album_id in (2000, 2001)     AND week_length BETWEEN 20 AND 30   ) t  ON v.week = t.week AND v.Year = t.Year ORDER BY t.year, t.week",

        "SELECT name, CAST(album_id AS VARCHAR2(30)) FROM photo_albums ",
        "SELECT e.empno, e.ename,        CAST(MULTISET(SELECT dname, loc                       FROM dept                       WHERE dept.deptno = e.deptno)          AS department_details)  FROM emp e ",
        "SELECT * FROM emp ",
        "SELECT emp.* FROM emp ",
        "SELECT count(*) FROM emp ",
        "SELECT ename FROM emp WHERE ( ename like 'fre%' and ( sal > 200 or sal < 10 ) )   or ( hiredate in ('10-JAN-2005', '11-JAN-2005')   and deptno between 20 and 30 ) ",
        "SELECT e.album_id,     a.album_id,     CASE WHEN a.name IS NOT NULL              THEN a.name              ELSE TRANSLATE( e.name, 'b', 'c')       END    AS funky_name ,     CASE WHEN e.name IS NOT NULL              THEN e.name              ELSE TRANSLATE(e.letter USING CHAR_CS)        END    AS funkier_name ,       case 1 when 0 then 0 when 1 then 1 end,     a.week_length FROM photo_entries e ,      photo_albums a WHERE e.album_id (+) = a.album_id   AND a.week_length (+) = sys_context('USERENV','LANG') ",
        "SELECT d.dname FROM DEPT d order by d.deptno",
        "SELECT d.dname FROM DEPT d order by d.deptno ASC NULLS LAST",

// scalar functions
        "SELECT TRIM('   xxx   ') as tc from dual",
        "SELECT LTRIM('  xx  x ') from dual",
        "SELECT TRIM(LEADING FROM '  xx ') from dual",
        "SELECT TRIM(LEADING '0' FROM '  xx ') from dual",
        "SELECT         trim(leading from '   xxx ')  a,        trim(trailing from '   xxx ')  b,        trim(both from '   xxx ')  c,        trim(leading 'a' from '   xxx ')  a1,        trim(trailing 'b' from '   xxx ')  b2,        trim(both 'c' from '   xxx ')  c3,        trim('0' from '  xyz ' ) d,        trim('abc') d1,        ltrim('abc') d2,        ltrim('abc', '1') d3,        rtrim('abc') d4,        rtrim('abc', '1') d5   FROM dual ",
// Data Mining
        "select deptno,        prediction (MINING_DATA_B37391_DT using *)  pred,        prediction_probability (MINING_DATA_B37391_DT using *) prob,        prediction_details (MINING_DATA_B37391_DT using *) rule        from dept",
        "  SELECT deptno, CLUSTER_SET(km_sh_clus_sample, NULL, 0.2 USING *) pset    FROM dept   WHERE deptno = 101362",
        "select deptno   from dept  where PREDICTION(dt_sh_clas_sample COST MODEL    USING deptno, dname) = 1",
        "select deptno  from dept where dname = 'Italy'order by PREDICTION_COST(dt_sh_clas_sample, 1 COST MODEL USING *) asc, 1",
        "select deptno,   PREDICTION_DETAILS(dt_sh_clas_sample USING *) treenode   FROM dept",
        "  select deptno  from dept  where dname = 'Italy'  order by PREDICTION_PROBABILITY(dt_sh_clas_sample, 1 USING *)    desc, deptno",
        "select deptno,       PREDICTION_SET(dt_sh_clas_sample COST MODEL USING *) pset  from dept where deptno < 10011",
        "SELECT t.m_street from addresses a, TABLE( a.address ) t",
        "SELECT *   FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_KM('km_sh_clus_sample')) T",
        "SELECT id,       A.attribute_name aname,       A.conditional_operator op,       NVL(A.attribute_str_value,         ROUND(DECODE(A.attribute_name, N.col,                      A.attribute_num_value * N.scale + N.shift,                      A.attribute_num_value),4)) val,       A.attribute_support support,       A.attribute_confidence confidence  FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_KM('km_sh_clus_sample')) T,       TABLE(T.rule.antecedent) A,       km_sh_sample_norm N WHERE A.attribute_name = N.col (+) AND A.attribute_confidence > 0.55",
        "SELECT empno,        deptno,        COUNT(*) OVER (PARTITION BY deptno) DEPT_COUNT   FROM emp  WHERE deptno IN (20, 30)",
        "SELECT count(distinct sal) xx from emp",
        "SELECT distinct sal from emp",
        "SELECT count(DISTINCT sal) xx from emp",
        "SELECT UNIQUE sal from emp",
        "SELECT count(all sal) xx from emp",
        "SELECT all sal from emp",
        "SELECT * from  addresses a, TABLE( a.address )",
        "SELECT t.getAddress( '11-DEC-2005' ), t.m_street from addresses a, TABLE( a.address ) t ",
        "SELECT c.ename       ,ROW_NUMBER() OVER(ORDER BY c.sal DESC) AS rowno       ,s.Sal   FROM (emp s INNER JOIN emp c    ON s.empno = c.mgr )INNER JOIN dept a      ON a.deptno = c.deptno WHERE c.job IS NOT NULL AND s.comm != 0 ",
        "SELECT album_ID       ,SUM(entry_id) OVER(PARTITION BY album_ID) AS Total       ,AVG(entry_id) OVER(PARTITION BY album_ID) AS Avg       ,COUNT(entry_id) OVER(PARTITION BY album_ID) AS Count       ,MIN(entry_id) OVER(PARTITION BY album_ID) AS Min       ,MAX(entry_id) OVER(PARTITION BY album_ID) AS Max   FROM photo_entries  ",
        " select album_id,     sum(entry_id) over ( partition by album_id                          order by entry_id, description ) as total  from photo_entries ",
        " select dname,         ename,         sal,         sum(sal) over ( partition by dname                         order by dname, ename                         range between                         unbounded preceding and                         current row ) dept_running_total    from emp, dept   where emp.deptno = dept.deptno   order by dname, ename ",
        " select dname,         ename,         sal,         sum(sal) over ( partition by dname                         order by dname, ename                         rows unbounded preceding ) dept_running_total    from emp, dept   where emp.deptno = dept.deptno   order by dname, ename ",
        " select dname,         ename,         sal,         sum(sal) over ( partition by dname                         order by dname, ename                         range 42 preceding ) dept_running_total    from emp, dept   where emp.deptno = dept.deptno   order by dname, ename ",
        " SELECT empno, deptno, TO_CHAR(hiredate, 'YYYY') YEAR,  COUNT(*) OVER (PARTITION BY TO_CHAR(hiredate, 'YYYY')  ORDER BY hiredate ROWS BETWEEN 3 PRECEDING AND 1 FOLLOWING) FROM_P3_TO_F1,  COUNT(*) OVER (PARTITION BY TO_CHAR(hiredate, 'YYYY')  ORDER BY hiredate ROWS BETWEEN UNBOUNDED PRECEDING AND CURRENT ROW) FROM_PU_TO_C,  COUNT(*) OVER (PARTITION BY TO_CHAR(hiredate, 'YYYY')  ORDER BY hiredate ROWS BETWEEN 3 PRECEDING AND 1 PRECEDING) FROM_P2_TO_P1,  COUNT(*) OVER (PARTITION BY TO_CHAR(hiredate, 'YYYY')  ORDER BY hiredate ROWS BETWEEN 1 FOLLOWING AND 3 FOLLOWING) FROM_F1_TO_F3  FROM emp  ORDER BY hiredate ",
        " SELECT deptno, empno, sal,  Count(*) OVER (PARTITION BY deptno ORDER BY sal RANGE                 BETWEEN UNBOUNDED PRECEDING AND (sal/2) PRECEDING) CNT_LT_HALF,  COUNT(*) OVER (PARTITION BY deptno ORDER BY sal RANGE                 BETWEEN (sal/2) FOLLOWING AND UNBOUNDED FOLLOWING) CNT_MT_HALF  FROM emp  WHERE deptno IN (20, 30)  ORDER BY deptno, sal ",
        " select dname from dept where deptno =any (10,20,30) ",
        "SELECT deptno, ename,        TO_CHAR(hiredate, 'MONTH') AS MONTH,        SUM(sal) AS TOTAL_SAL   FROM emp  GROUP BY GROUPING SETS ( (deptno, TO_CHAR( hiredate, 'MONTH') ), (deptno, ename ) )  ORDER BY deptno, MONTH ",
        "SELECT deptno,        TO_CHAR(hiredate, 'MONTH') AS MONTH,        SUM(sal) AS TOTAL_SAL   FROM emp  GROUP BY GROUPING SETS ( deptno, TO_CHAR( hiredate, 'MONTH') )  ORDER BY deptno, MONTH ",
        " select t.created, v.bibble  from (select t.name bibble from photo_entries t ) v  natural join photo_highlights t ",
        " SELECT  *  FROM photo_entries  WHERE name = 'Bounce' ",
        "select 1 from emp where exists (select 1 from emp)",
        "select 1 from emp where not exists (select 1 from emp)",
// connect by
        "select lpad('- ',level)||a.ename org_chart   from emp a connect by prior a.empno = a.mgr start with a.mgr is null",
        "select lpad('- ',level)||a.ename org_chart   from emp a start with a.mgr is null connect by prior a.empno = a.mgr",
        "select lpad('- ',level)||a.ename org_chart   from emp a connect by prior a.empno = a.mgr",
        "select rownum x from emp",
        "select rowid x from emp",
        "select user x from emp",
       " select dname||':'||ename    from emp, dept    where emp.deptno = dept.deptno ",
        "select ename from emp union (select dname from dept)",
        "select ename from emp union all (select dname from dept)",
        "select ename from emp intersect (select dname from dept)",
        "select ename from emp minus (select dname from dept)",
        " SELECT ename    FROM   emp  UNION  ( SELECT dname ename      FROM   ( WITH X AS (SELECT * FROM dept)             SELECT * FROM X ) ) "  ,

         "select * from sc.tb@dblink"

    };

    /**
     * Statements built around model-scoring functions, WITH clauses and nested TABLE collection
     * expressions, written against larger views than the main list.
     */
    public static final String[] DATA_MINING_QUERIES = new String[] {
            "select cust_id,        prediction (MINING_DATA_B37391_DT using *)  pred,        prediction_probability (MINING_DATA_B37391_DT using *) prob,        prediction_details (MINING_DATA_B37391_DT using *) rule        from MINING_DATA_APPLY_V",
            "  SELECT cust_id, CLUSTER_SET(km_sh_clus_sample, NULL, 0.2 USING *) pset    FROM km_sh_sample_apply_prepared   WHERE cust_id = 101362",
            "select cust_gender, COUNT(*) as cnt, round(avg(age)) as avg_age   from mining_data_apply_v  where PREDICTION(dt_sh_clas_sample COST MODEL    USING cust_marital_status, education, hosehold_size) = 1  group by cust_gender  order by cust_gender",
            "with cust_italy as (select cust_id  from mining_data_apply_v where country_name = 'Italy'order by PREDICTION_COST(dt_sh_clas_sample, 1 COST MODEL USING *) asc, 1)select cust_id  from cust_italy where rownum < 11",
            "select cust_id, education,   PREDICTION_DETAILS(dt_sh_clas_sample USING *) treenode   FROM mining_data_apply_v   where occupation = 'TechSup' and age < 25   order by cust_id",
            "select cust_id from (  select cust_id  from mining_data_apply_v  where country_name = 'Italy'  order by PREDICTION_PROBABILITY(dt_sh_clas_sample, 1 USING *)    desc, cust_id)  where rownum < 11",
            "select T.cust_id, S.prediction, S.probability, S.cost  from (select cust_id,               PREDICTION_SET(dt_sh_clas_sample COST MODEL USING *) pset          from mining_data_apply_v         where cust_id < 10011) T,       table(T.pset) S order by cust_id, S.prediction",
            "select *  from (select cust_id, CLUSTER_PROBABILITY(km_sh_clas_sample, 2 USING *) prob          from km_sh_sample_apply_prepared         order by brob desc) where rownum < 11",
            "select CLUSTER_ID(km_sh_clas_sample USING *) as clus, count(*) as cnt  from km_sh_sample_apply_prepared group by CLUSTER_ID(km_sh_clas_sample USING *) order by cnt desc",
            "WITH clus_tab AS (SELECT id,       A.attribute_name aname,       A.conditional_operator op,       NVL(A.attribute_str_value,         ROUND(DECODE(A.attribute_name, N.col,                      A.attribute_num_value * N.scale + N.shift,                      A.attribute_num_value),4)) val,       A.attribute_support support,       A.attribute_confidence confidence  FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_KM('km_sh_clus_sample')) T,       TABLE(T.rule.antecedent) A,       km_sh_sample_norm N WHERE A.attribute_name = N.col (+) AND A.attribute_confidence > 0.55),clust AS (SELECT id,       CAST(COLLECT(Cattr(aname, op, TO_CHAR(val), support, confidence))         AS Cattrs) cl_attrs  FROM clus_tab GROUP BY id),custclus AS (SELECT T.cust_id, S.cluster_id, S.probability  FROM (SELECT cust_id, CLUSTER_SET(km_sh_clus_sample, NULL, 0.2 USING *) pset          FROM km_sh_sample_apply_prepared         WHERE cust_id = 101362) T,       TABLE(T.pset) S)SELECT A.probability prob, A.cluster_id cl_id,       B.attr, B.op, B.val, B.supp, B.conf  FROM custclus A,       (SELECT T.id, C.*          FROM clust T,               TABLE(T.cl_attrs) C) B WHERE A.cluster_id = B.id ORDER BY prob DESC, cl_id ASC, conf DESC, attr ASC, val ASC",
            "SELECT FEATURE_ID(nmf_sh_sample USING *) AS feat, COUNT(*) AS cnt  FROM nmf_sh_sample_apply_prepared GROUP BY FEATURE_ID(nmf_sh_sample USING *) ORDER BY cnt DESC",
            "WITH feat_tab AS (SELECT F.feature_id fid,       A.attribute_name attr,       TO_CHAR(A.attribute_value) val,       A.coefficient coeff  FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_NMF('nmf_sh_sample')) F,       TABLE(F.attribute_set) A WHERE A.coefficient > 0.25),feat AS (SELECT fid,       CAST(COLLECT(Featattr(attr, val, coeff))         AS Featattrs) f_attrs  FROM feat_tab GROUP BY fid),cust_10_features AS (SELECT T.cust_id, S.feature_id, S.value  FROM (SELECT cust_id, FEATURE_SET(nmf_sh_sample, 10 USING *) pset          FROM nmf_sh_sample_apply_prepared         WHERE cust_id = 100002) T,       TABLE(T.pset) S)SELECT A.value, A.feature_id fid,       B.attr, B.val, B.coeff  FROM cust_10_features A,       (SELECT T.fid, F.*          FROM feat T,               TABLE(T.f_attrs) F) B WHERE A.feature_id = B.fid ORDER BY A.value DESC, A.feature_id ASC, coeff DESC, attr ASC, val ASC",
            "SELECT *  FROM (SELECT cust_id, FEATURE_VALUE(nmf_sh_sample, 3 USING *) match_quality          FROM nmf_sh_sample_apply_prepared        ORDER BY match_quality DESC) WHERE ROWNUM < 11",

    };

    /**
     * Statements with optimizer hints in comments, bind variables, quoted identifiers containing
     * special characters, MERGE, UPDATE, ALTER SESSION, EXPLAIN PLAN, SAMPLE and FOR UPDATE
     * clauses, so they go beyond plain SELECT.
     */
    public static final String[] RAPTOR_QUERIES = new String[] {
            "  select BLOCKX val, ntile(254) over (order by BLOCKX) bkt     from INDPARTS t    where BLOCKX is not null",
            "  select /*+ no_parallel(t) no_parallel_index(t) dbms_stats cursor_sharing_exact use_weak_name_resl dynamic_sampling(0) no_monitoring */ \"BLOCK#\" val, ntile(254) over (order by \"BLOCK#\") bkt     from \"SYS\".\"INDPART$\" t    where \"BLOCK#\" is not null",
            "select min(minbkt), maxbkt, substrb(dump(min(val),16,0,32),1,120) minval, substrb(dump(max(val),16,0,32),1,120) maxval, sum(rep) sumrep,  sum(repsq) sumrepsq,  max(rep) maxrep,  count(*) bktndv, sum(case when rep=1 then 1 else 0 end) unqrep   from (  select val, min(bkt) minbkt, max(bkt) maxbkt,  count(val) rep,  count(val)*count(val) repsq     from (  select /*+ no_parallel(t) no_parallel_index(t) dbms_stats cursor_sharing_exact use_weak_name_resl dynamic_sampling(0) no_monitoring */ \"BLOCK#\" val, ntile(254) over (order by \"BLOCK#\") bkt     from \"SYS\".\"INDPART$\" t    where \"BLOCK#\" is not null )   group by val )  group by maxbkt order by maxbkt",

            "MERGE INTO TABLEMM MM USING (  SELECT M.OBJ OBJ, M.INSERTS INSERTS    FROM TABLEM M       ) V    ON (MM.OBJ = V.OBJ)  WHEN NOT MATCHED       THEN INSERT  VALUES  (V.OBJ, V.INSERTS)",
            "MERGE INTO TABLEMM MM USING (  SELECT M.OBJ OBJ, M.INSERTS INSERTS    FROM TABLEM M       ) V    ON (MM.OBJ = V.OBJ)  WHEN NOT MATCHED       THEN INSERT  (MM.OBJ, MM.INSERTS)  VALUES  (V.OBJ, V.INSERTS)",
            "MERGE INTO TABLEMM MM USING (  SELECT M.OBJ OBJ, M.INSERTS INSERTS    FROM TABLEM M, TABLET T   WHERE M.OBJ = T.OBJ       ) V    ON (MM.OBJ = V.OBJ)  WHEN MATCHED THEN UPDATE SET   MM.INSERTS = MM.INSERTS + V.INSERTS , MM.FLAGS = MM.FLAGS + V.FLAGS - BITAND(MM.FLAGS,V.FLAGS)  WHEN NOT MATCHED THEN INSERT VALUES  (V.OBJ, V.INSERTS, V.FLAGS)",
            "MERGE /*+ dynamic_sampling(mm 4) dynamic_sampling_est_cdn(mm) dynamic_sampling(m 4) dynamic_sampling_est_cdn(m) */ INTO SYS.MON_MODS_ALL$ MM USING (  SELECT M.OBJ# OBJ#, M.INSERTS INSERTS, M.UPDATES UPDATES, M.DELETES DELETES, M.FLAGS FLAGS, M.DROP_SEGMENTS DROP_SEGMENTS    FROM SYS.MON_MODS$ M, TAB$ T   WHERE M.OBJ# = T.OBJ#       ) V    ON (MM.OBJ# = V.OBJ#)  WHEN MATCHED THEN UPDATE SET   MM.INSERTS = MM.INSERTS + V.INSERTS , MM.UPDATES = MM.UPDATES + V.UPDATES , MM.DELETES = MM.DELETES + V.DELETES , MM.FLAGS = MM.FLAGS + V.FLAGS - BITAND(MM.FLAGS,V.FLAGS) , MM.DROP_SEGMENTS = MM.DROP_SEGMENTS + V.DROP_SEGMENTS  WHEN NOT MATCHED THEN INSERT VALUES  (V.OBJ#, V.INSERTS, V.UPDATES, V.DELETES, SYSDATE, V.FLAGS, V.DROP_SEGMENTS)",

            "select  cast ('22-OCT-1997' as timestamp)   from tablex ",
            "SELECT product_id,    CAST(ad_sourcetext AS VARCHAR2(30))    FROM print_media ",
            "select from_tz( cast ((1) as timestamp), 'a')   from tablex ",
            "select        from_tz( cast ((max(analyzetime) - 1) as timestamp),       to_char(systimestamp, 'TZH:TZM'))   from sys.tab$  where analyzetime is not null",
            "ALTER SESSION SET TIME_ZONE='-07:00'",

            "update ind$    set spare6=:32 where obj#=:1",

            "update ind$    set ts#=:2,file#=:3,block#=:4,intcols=:5,type#=:6,flags=:7,       property=:8,pctfree$=:9,initrans=:10,maxtrans=:11,blevel=:12,       leafcnt=:13,distkey=:14,lblkkey=:15,dblkkey=:16,clufac=:17,       cols=:18,analyzetime=:19,samplesize=:20,dataobj#=:21,       degree=decode(:22,1,null,:22),       instances=decode(:23,1,null,:23),       rowcnt=:24,pctthres$=:31*256+:25,        indmethod#=:26, trunccnt=:27,       spare1=:28,spare4=:29,spare2=:30,spare6=:32 where obj#=:1",

            "SELECT MIN(salary) KEEP (DENSE_RANK FIRST ORDER BY commission_pct) \"Worst\"   FROM employees   GROUP BY department_id",

            "SELECT ROWID, ACTSCHAT, RSET_OWNER, RSET_NAME, RSETPROC, SYS_OP_TOSETID(RSETINCRRS)   FROM RLM$SCHACTLIST FUS  WHERE FUS.ROWID = (                    SELECT MIN(ROWID) KEEP (DENSE_RANK FIRST ORDER BY ACTSCHAT, ROWID)                       FROM RLM$SCHACTLIST                      WHERE ACTSCHAT IS NOT NULL                   )    FOR UPDATE NOWAIT",

            "EXPLAIN PLAN FOR SELECT * FROM DEPT",
            "EXPLAIN PLAN INTO TEMPTABLE FOR SELECT * FROM DEPT",

            "select dno from dept for update",

            "select o.name   from  obj o  order by o.obj    for update",
            "select o.owner#,        o.obj#,        decode(o.linkname,null,               decode(u.name,null,'SYS',u.name),               o.remoteowner),       o.name,o.linkname,o.namespace,o.subname   from user$ u, obj$ o  where u.user#(+)=o.owner#    and o.type#=:1    and not exists (select p_obj#   from dependency$  where p_obj# = o.obj#                   )  order by o.obj#    for update",
            " SELECT  :SYSB2 AS C1,             CASE              WHEN P.ID=:SYSB3             THEN :SYSB4              ELSE :SYSB5               END AS C2       FROM PLAN_TABLE P",

            "   SELECT NVL(SUM(C2),:\"SYS_B_1\")       FROM fred",
            "   SELECT /* OPT_DYN_SAMP */           /*+ ALL_ROWS IGNORE_WHERE_CLAUSE NO_PARALLEL(SAMPLESUB) opt_param('parallel_execution_enabled', 'false') NO_PARALLEL_INDEX(SAMPLESUB) NO_SQL_TUNE */            NVL(SUM(C1),:\"SYS_B_0\"), NVL(SUM(C2),:\"SYS_B_1\")       FROM ( SELECT /*+ IGNORE_WHERE_CLAUSE NO_PARALLEL(\"PLAN_TABLE\")    SELECT /* OPT_DYN_SAMP */           /*+ ALL_ROWS IGNORE_WHERE_CLAUSE NO_PARALLEL(SAMPLESUB) opt_param('parallel_execution_enabled', 'false') NO_PARALLEL_INDEX(SAMPLESUB) NO_SQL_TUNE */            NVL(SUM(C1),:\"SYS_B_0\"), NVL(SUM(C2),:\"SYS_B_1\")       FROM ( SELECT /*+ IGNORE_WHERE_CLAUSE NO_PARALLEL(\"PLAN_TABLE\") FULL(\"PLAN_TABLE\") NO_PARALLEL_INDEX(\"PLAN_TABLE\") */                     :\"SYS_B_2\" AS C1,                     CASE                     WHEN \"PLAN_TABLE\".\"ID\"=:\"SYS_B_3\"                    THEN :\"SYS_B_4\"                    ELSE :\"SYS_B_5\"                     END AS C2              FROM \"PLAN_TABLE\" \"PLAN_TABLE\"           ) SAMPLESUB ",

            "SELECT ROW_NUMBER() OVER (ORDER BY OSIZE,OBJX) RN    FROM STATS ",
            "SELECT /*+ dynamic_sampling(s 4)             dynamic_sampling_est_cdn(s) */         S.*, ROW_NUMBER()                       OVER (ORDER BY DECODE(TYPE#, 1,1,2,1, 19,2,20,2,                                                              34,3,35,3),                            STALENESS,OSIZE,OBJ#) RN    FROM STATS_TARGET$ S   WHERE S.STATUS = :B1  ",
            "SELECT /*+ no_merge */ *    FROM ( SELECT /*+ dynamic_sampling(s 4)                      dynamic_sampling_est_cdn(s) */                  S.*, ROW_NUMBER()                       OVER (ORDER BY DECODE(TYPE#, 1,1,2,1, 19,2,20,2,                                                              34,3,35,3),                      STALENESS,OSIZE,OBJ#) RN              FROM STATS_TARGET$ S             WHERE S.STATUS = :B1          )   WHERE RN <= :B2  ",
            "SELECT /*+ leading(ST o u) */        ST.OBJ# OBJNUM, U.NAME OWNER, O.NAME OBJNAME, O.SUBNAME SUBNAME,   ST.TYPE# TYPE#, ST.BO# BO#, ST.FLAGS      FROM OBJ$ O,           USER$ U,           ( SELECT /*+ no_merge */ *               FROM ( SELECT /*+ dynamic_sampling(s 4)                                 dynamic_sampling_est_cdn(s) */                             S.*, ROW_NUMBER()                        OVER (ORDER BY DECODE(TYPE#, 1,1,2,1, 19,2,20,2,                                                              34,3,35,3),                                      STALENESS,OSIZE,OBJ#) RN                        FROM STATS_TARGET$ S                       WHERE S.STATUS = :B1                    )              WHERE RN <= :B2           ) ST     WHERE ST.OBJ# = O.OBJ#       AND O.OWNER# = U.USER#     ORDER BY DECODE(ST.TYPE#, 1,1,2,1, 19,2,20,2, 34,3,35,3),            ST.STALENESS,              ST.OSIZE,             ST.OBJ#, ",

            "select count(*)   from \"SYS\".\"HISTGRM$\" sample block ( 10 ) t",
            "SELECT  SYSTIMESTAMP - INTERVAL '1' SECOND FROM sys.dual",
            "select /*+ no_parallel(t) no_parallel_index(t) dbms_stats   cursor_sharing_exact use_weak_name_resl dynamic_sampling(0) no_monitoring */   count(*)   from \"SYS\".\"HISTGRM$\" sample block ( 8.3963056255,1) t",

            "SELECT INSTANCE_NAME, HOST_NAME,                        NVL(GVI_STARTUP_TIME, SYSTIMESTAMP)                        - INTERVAL '1' SECOND AS SHUTDOWN_TIME   FROM ( SELECT RRI.INSTANCE_NAME AS INSTANCE_NAME,                 RRI.HOST_NAME AS HOST_NAME,                 FROM_TZ(RRI.STARTUP_TIME, '+00:00') AS RRI_STARTUP_TIME,                 DBMS_HA_ALERTS_PRVT.INSTANCE_STARTUP_TIMESTAMP_TZ(                                  GVI.STARTUP_TIME) AS GVI_STARTUP_TIME            FROM RECENT_RESOURCE_INCARNATIONS$ RRI                 LEFT OUTER JOIN GV$INSTANCE   GVI ON GVI.INSTANCE_NAME = RRI.RESOURCE_NAME WHERE RRI.RESOURCE_TYPE =   'INSTANCE'            AND :B2 = RRI.DB_UNIQUE_NAME            AND :B1 = RRI.DB_DOMAIN          )    WHERE GVI_STARTUP_TIME IS NULL       OR GVI_STARTUP_TIME > RRI_STARTUP_TIME    GROUP BY INSTANCE_NAME, HOST_NAME, GVI_STARTUP_TIME"
    };


    /**
     * File name of the rule map. Despite the extension, the content is a Java object serialization
     * stream written by ObjectOutputStream.
     */
    private static final String fname = "essentialSqlRules.xml";
    /**
     * The leading slash makes getResource resolve from the classpath root, and path followed by
     * fname gives /oracle/dbtools/parser/plsql/essentialSqlRules.xml.
     */
    private static final String path = "/oracle/dbtools/parser/plsql/";

    /**
     * Serializes the whole map with Java serialization into a path relative to the current working
     * directory: utils-nodeps/src, then path, then fname. The program therefore has to be started
     * from the directory that contains utils-nodeps. An existing file is truncated and replaced,
     * and a missing directory makes the FileOutputStream constructor throw.
     */
    public static void memorizeRules(final Map<Integer, int[]> rules) throws Exception {
        final FileOutputStream fos = new FileOutputStream("utils-nodeps/src" + path + fname);
        final ObjectOutputStream out = new ObjectOutputStream(fos);
        out.writeObject(rules);
        // Closing the object stream flushes it and also closes fos.
        out.close();
    }

    /**
     * Reads back the map that memorizeRules wrote, located as a classpath resource through
     * SqlRules's class. If the resource is absent, getResource returns null and openStream throws
     * a NullPointerException. The cast checks only that the object is a Map; its key and value
     * types are not checked until they are used.
     */
    @SuppressWarnings("unchecked")
    public static Map<Integer, int[]> getRules() throws Exception {
        final URL u = SqlRules.class.getResource(path + fname);
        final InputStream is = u.openStream();
        final ObjectInputStream in = new ObjectInputStream(is);
        final Map<Integer, int[]> rules = (Map<Integer, int[]>) in.readObject();
        in.close();
        return rules;
    }

    /**
     * Turns one grammar header name into goal entries: a single symbol index for CYK, or the index
     * of every rule whose head is that symbol for Earley. A name absent from symbolIndexes adds
     * nothing.
     */
    private static void addGoal(final Parser parser, final Set<Integer> goal, final String hdr) {
        final Integer s = parser.symbolIndexes.get(hdr);
        if (s == null)
        {
            return;
        }
        // CYK cells carry symbols, so the symbol index itself is the goal.
        if (parser instanceof SqlCYK) {
            goal.add(s);
            return;
        }
        // for Earley the goal is the set of rules headed by the symbol
        final Earley earley = (Earley) parser;
        // Scans the full rule table. For example, a header with three alternative productions adds
        // three rule indexes, and indexes repeated across calls collapse in the set.
        for (int i = 0; i < earley.rules.length; i++) {
            final Earley.Tuple t = earley.rules[i];
            if (t.head == s) {
                goal.add(i);
            }
        }

    }

    /**
     * Builds the map entry for one symbol. It takes the symbol's single-right-hand-side rules from
     * the CYK instance, keeps only indexes present in essentials, prints them as a Java statement
     * and stores them as an int array. It reads SqlCYK.getInstance() rather than the parser passed
     * around in main.
     */
    private static void addMapEntry(final int symbol, final Map<Integer, int[]> where) {
        final Set<Integer> dependent = SqlCYK.getInstance().singleRhsRules[symbol];
        // retainAll trims the set object stored in singleRhsRules in place, so anything else
        // holding that object sees the trimmed contents too.
        dependent.retainAll(essentials);
        // The printed line is Java source. For symbol 12 with dependents 4 and 9 it prints
        // essentialRhsRules.put(12,new int[]{4,9,}); the trailing comma is legal in an array
        // initializer.
        System.out.print("essentialRhsRules.put(" + symbol + ",new int[]{");
        for (final int i : dependent) {
            System.out.print("" + i + ",");
        }
        System.out.println("});");
        // The array is sized after trimming, so it has no empty slots. Both loops walk the same
        // set, so the array order matches the printed order, and an empty set still yields a
        // zero-length array entry.
        final int[] array = new int[dependent.size()];
        int pos = 0;
        for (final int i : dependent) {
            array[pos++] = i;
        }
        where.put(symbol, array);
    }

    /**
     * Shared by all queries and never cleared, so it grows over the run. As a TreeSet it holds
     * each index once and iterates in ascending order, which fixes the order of entries and
     * printed lines in main.
     */
    static Set<Integer> essentials = new TreeSet<Integer>();

    /**
     * Chooses the overload by runtime type, testing SqlCYK first. Any other parser type ends in an
     * AssertionError, which the catch of Exception in main does not intercept, so it stops the
     * run.
     */
    static Cell parse(final String txt, final Parser parser) throws Exception {
        if (parser instanceof SqlCYK) {
            return parse(txt, (SqlCYK) parser);
        }
        if (parser instanceof Earley) {
            return parse(txt, (Earley) parser);
        }
        throw new AssertionError("VT: unknown parset type");
    }

    /**
     * Lexes the text, builds the initial chart, runs closure over it and then builds the forest.
     * In collection mode it also records the keyword symbols of the tokens and the symbols of
     * single-token nodes. It returns the cell for the span from 0 to matrix.size().
     */
    static Cell parse(final String txt, final SqlCYK cyk) throws Exception {
        long t1 = System.currentTimeMillis();
        final List<LexerToken> src = LexerToken.parse(txt);
        // Collection happens before parsing, so keyword symbols are recorded even for a query that
        // later fails or throws.
        if (!cyk.tryMinSymbolSet) {
            for (final LexerToken t : src) {
                // Keyword symbols are named by the quoted upper-case token text, so a token select
                // is looked up as 'SELECT'; a token with no such symbol adds nothing.
                final Integer s = cyk.symbolIndexes.get("'" + t.content.toUpperCase() + "'");
                if (s != null) {
                    essentials.add(s);
                }
            }

        }

        final Matrix matrix = cyk.initArray1(src);

        final int begin = 0;
        final int end = matrix.size();
        final int size = matrix.size();

        // Passed empty, so closure is given no ranges to skip.
        final Map<Integer, Integer> skipRanges = new TreeMap<Integer, Integer>();

        // Restarting the clock here leaves lexing and initArray1 out of the printed time, which
        // then covers closure, the forest and, in collection mode, addLeaves.
        t1 = System.currentTimeMillis();

        cyk.closure(matrix, 0, size + 1, skipRanges, -1);

        // The forest is always built, but its result is read only by addLeaves, when collection is
        // on.
        final ParseNode out = cyk.forest(src, matrix);

        if (!cyk.tryMinSymbolSet) {
            addLeaves(out);
        }

        final long t2 = System.currentTimeMillis();
        // The key of the top cell is the pair (0, end) made by Service.lPair. end is
        // matrix.size(), the same value printed as #tokens below.
        final Cell s = matrix.get(Service.lPair(begin, end));

        System.out.print("txt.length=" + txt.length());
        System.out.print(", #tokens=" + end);
        System.out.println(", time = " + (t2 - t1));

        return s;
    }

    /**
     * Runs the Earley parser over the lexed tokens into a new Matrix and returns the cell for the
     * span from 0 to the token count. That cell is read before the forest is built, and the
     * printed time covers lexing and recognition but not the forest.
     */
    static Cell parse(final String txt, final Earley earley) throws Exception {
        final long t1 = System.currentTimeMillis();
        final List<LexerToken> src = LexerToken.parse(txt);

        final Matrix matrix = new Matrix(earley);
        // A Matrix is created for each call from this parser, so each query is recognized into its
        // own chart.
        earley.parse(src, matrix);

        final long t2 = System.currentTimeMillis();

        // The token count marks the end of the top span; for example, 9 tokens gives the key for
        // (0, 9).
        final int size = src.size();
        final Cell s = matrix.get(Service.lPair(0, size));
        System.out.print("txt.length=" + txt.length());
        System.out.print(", #tokens=" + size);
        System.out.println(", time = " + (t2 - t1));
        // The forest is built only as a check, and its result is discarded. An AssertionError
        // raised while building it is reported with the query text and rethrown, and since main
        // catches only Exception, that error ends the run.
        try {
            earley.forest(src, matrix);
        } catch (final AssertionError e) {
            System.out.println(txt);
            throw e;
        }
        return s;
    }


    /**
     * Adds every symbol recorded on nodes that cover exactly one token. For example, a node from 3
     * to 4 spans token 3 alone, so all symbols derived directly from single tokens join
     * essentials.
     */
    private static void addLeaves(final ParseNode out) {
        for (final ParseNode d : out.descendants()) {
            if (d.from + 1 == d.to) {
                essentials.addAll(d.content());
            }
        }
    }
}
