select e.ename, d.dname, (e.sal) + 100 as raised
from emp e join dept d on e.deptno = d.deptno
where e.sal > 1000 and d.loc = 'DALLAS' or e.comm is not null
order by e.ename;
begin
  for r in (select ename from emp where deptno = 10) loop
    dbms_output.put_line(r.ename);
  end loop;
  update emp set sal = sal * 1.1 where deptno = 20;
end;
/
