#!/usr/bin/env bash
# Installs MariaDB from Debian's package when it is missing, starts it, and creates the
# databases (solvera for the program, solvera_test for the tests) and their user. Idempotent.
set -e
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
	(mariadbd-safe --user=mysql --bind-address=127.0.0.1 --character-set-server=utf8mb4 \
		--collation-server=utf8mb4_general_ci --lower-case-table-names=1 >/dev/null 2>&1 &)
	for i in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
# --fresh-test: the tests start from an empty solvera_test, so every module installs anew
[ "${1:-}" = "--fresh-test" ] && mariadb -uroot -e "DROP DATABASE IF EXISTS solvera_test"
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS solvera CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS solvera_test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'solvera'@'localhost' IDENTIFIED BY 'solvera';
CREATE USER IF NOT EXISTS 'solvera'@'127.0.0.1' IDENTIFIED BY 'solvera';
GRANT ALL PRIVILEGES ON solvera.* TO 'solvera'@'localhost', 'solvera'@'127.0.0.1';
GRANT ALL PRIVILEGES ON solvera_test.* TO 'solvera'@'localhost', 'solvera'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB ready on 127.0.0.1:3306 (databases solvera, solvera_test; user solvera)"
