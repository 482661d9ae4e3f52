-- 基础数据分类与基础数据
CREATE TABLE IF NOT EXISTS base_basedata_type (
	type_code VARCHAR(64) NOT NULL PRIMARY KEY,
	type_name VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS base_basedata (
	data_code VARCHAR(64) NOT NULL,
	data_name VARCHAR(200),
	type_code VARCHAR(64) NOT NULL,
	order_num INT DEFAULT 0,
	PRIMARY KEY (data_code, type_code)
);
