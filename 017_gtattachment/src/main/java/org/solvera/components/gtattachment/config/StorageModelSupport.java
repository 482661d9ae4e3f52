/*
 * Names the six storage modes; each constant keeps its own name as the text that toString returns
 * and that equals(String) compares against, case-sensitively. equals(String) is an overload and
 * does not replace Object.equals.
 */
package org.solvera.components.gtattachment.config;

import org.solvera.core.dao.SupportedDatabase;
import org.solvera.core.web.SolveRaContext;

/**
 * 附件存储模式枚举
 */
public enum StorageModelSupport{

    LOCAL("LOCAL"),
    DB_MYSQL("DB_MYSQL"),
    DB_ORACLE("DB_ORACLE"),
    FTP("FTP"),
    OSS("OSS"),
    COS("COS");
    private String support;
    StorageModelSupport(String support) {
        this.support = support;
    }
    @Override
    public String toString() {
        return support;
    }

    public boolean equals(String support){
        return this.support.equals(support);
    }

    /**
     * 转换成枚举，DB按当前数据库类型转换
     * @param support
     * @return
     */
    public static StorageModelSupport getSupport(String support){
        // Only the bare "DB" is widened to a database-specific name by appending the current
        // database type in upper case, so a type whose text is "mysql" yields "DB_MYSQL". Any
        // other text goes straight to valueOf, which throws IllegalArgumentException for an
        // unknown name and NullPointerException for null.
        if("DB".equals(support)){
            SupportedDatabase databaseType = SolveRaContext.getDatabaseType();
            support = support + "_" + databaseType.toString().toUpperCase();
        }
        return StorageModelSupport.valueOf(support);
    }

}
