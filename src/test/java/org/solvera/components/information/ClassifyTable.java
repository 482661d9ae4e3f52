package org.solvera.components.information;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Information columns are gtclassify (021) classify rows of type INFORMATIONCLASSIFY in gt_cla_classify.
 * While 021 ships no install.sql, the table is made here with the columns 027 reads and dropped again
 * afterwards; when it exists already, only the test's own rows are added and removed.
 */
class ClassifyTable {

	private final JdbcTemplate jdbc;

	private final boolean created;

	ClassifyTable(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
		this.created = jdbc.queryForList("show tables like 'gt_cla_classify'").isEmpty();
		if (created) {
			jdbc.execute("create table if not exists gt_cla_classify (CLASSIFY_ID varchar(64) not null primary key, CLASSIFY_NAME varchar(200),"
					+ " CLASSIFY_TYPE_CODE varchar(100), TREE_PATH varchar(1000))");
		}
	}

	void add(String id, String name, String treePath) {
		add(id, name, treePath, "INFORMATIONCLASSIFY");
	}

	void add(String id, String name, String treePath, String typeCode) {
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, TREE_PATH) values (?, ?, ?, ?)", id, name, typeCode, treePath);
	}

	void remove(String idPrefix) {
		if (created) {
			jdbc.execute("drop table if exists gt_cla_classify");
		} else {
			jdbc.update("delete from gt_cla_classify where CLASSIFY_ID like ?", idPrefix + "%");
		}
	}
}
