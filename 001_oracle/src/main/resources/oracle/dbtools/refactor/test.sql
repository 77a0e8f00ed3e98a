select (e.sal) * 12 + (e.comm), (a + b) from emp e where (e.deptno) = 10;
