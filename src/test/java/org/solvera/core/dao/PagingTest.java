/*
 * Checks the framework's paging of mapper statements whose name ends in ByPage against a real
 * table of the numbers 1 to 25. A mapper interface is registered at run time on the program's own
 * SqlSessionFactory and called through a SqlSessionTemplate. The Query passed as the "query"
 * parameter carries the requested page in and the total row count out.
 */
package org.solvera.core.dao;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.solvera.core.service.Query;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ...ByPage 语句：框架统计总数存入 Query，并追加 LIMIT；pageSize -1 取全部行。
 */
public class PagingTest extends AbstractWebTest {

	public interface PageDao {
		@Select("select n from fw_paging_test order by n")
		List<Integer> findNumbersByPage(@Param("query") Query<Integer> query);
	}

	@Autowired
	private SqlSessionFactory sqlSessionFactory;

	@Test
	public void countsAndLimitsByPageStatements() {
		// IF NOT EXISTS plus the DELETE lets a table left over from an earlier run be reused, and
		// the loop then refills it with exactly rows 1 to 25.
		jdbc.execute("CREATE TABLE IF NOT EXISTS fw_paging_test (n INT PRIMARY KEY)");
		jdbc.execute("DELETE FROM fw_paging_test");
		for (int i = 1; i <= 25; i++) {
			jdbc.update("INSERT INTO fw_paging_test (n) VALUES (?)", i);
		}
		// The factory may already know this mapper from an earlier test in the same cached
		// context, and MyBatis refuses to register one mapper type twice, hence the check.
		if (!sqlSessionFactory.getConfiguration().hasMapper(PageDao.class)) {
			sqlSessionFactory.getConfiguration().addMapper(PageDao.class);
		}
		PageDao dao = new SqlSessionTemplate(sqlSessionFactory).getMapper(PageDao.class);

		Query<Integer> query = new Query<Integer>();
		// Page 3 starting at 21 with 5 rows implies a default page size of 10. Rows 21 to 30 are
		// asked for and only 21 to 25 exist, while the count still reports all 25.
		query.setCurrentPage(3);
		List<Integer> page = dao.findNumbersByPage(query);
		assertEquals(25, query.getCount());
		assertEquals(5, page.size());
		assertEquals(Integer.valueOf(21), page.get(0));

		Query<Integer> all = new Query<Integer>();
		all.setPageSize(-1);
		assertEquals(25, dao.findNumbersByPage(all).size());
		assertEquals(25, all.getCount());
		jdbc.execute("DROP TABLE fw_paging_test");
	}
}
