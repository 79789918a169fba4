/*
 * Names the tables and columns that the helpers in this package build their SQL from; each helper
 * owns one table in its own database file.
 */
package com.ixtetro.absf.db;

/**
 * 本地数据储存常量
 */
public class SqlteConstant {
    // 表
    public static final String TABBLE_NAME = "person";
    /**
     * Login-related tables, each living in the separate database file named by its helper.
     */
    public static final String LOGIN_TABLE_NAME = "login_table";
    public static final String ALL_LOGIN_TABLE_NAME = "all_login_table";
    public static final String ALL_TYPE_TABLE_NAME = "login_type_table";
    public static final String ALL_MSG_TABLE_NAME = "login_msg_table";


    // 列
    public static final String SQLITE_DATE = "date";
    /**
     * Columns of StepDataDao's table, which has no autoincrement key.
     */
    public static final String SQLITE_SETP = "step";
    public static final String SQLITE_ID = "login_id";
    public static final String SQLITE_SAVE = "login_save";
    public static final String ALL_SQLITE_ID = "all_login_id";
    public static final String ALL_SQLITE_SAVE = "all_login_save";
    public static final String ALL_TYPE_SQLITE_ID = "all_type_id";
    public static final String ALL_TYPE_SQLITE_SAVE = "all_type_save";
    public static final String ALL_MSG_SQLITE_ID = "all_msg_id";
    public static final String ALL_MSG_SQLITE_SAVE = "all_msg_save";
    /**
     * Third column of TypeLoginDao's table, holding the login type beside the id and JSON columns.
     */
    public static final String ALL_TYPE_KEY = "all_type";
}
