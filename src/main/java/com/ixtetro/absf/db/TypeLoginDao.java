/*
 * Saves a login type string and a JSON string per user id in one table of type.db, with an
 * autoincrement key on each row. getInstances hands out one shared helper. addLoginItem inserts,
 * updateJson rewrites all three columns for rows matching the user id, and getListData returns
 * every row, which getCurDataById filters in memory. Both writers set all three columns and both
 * readers copy all three back, so type and JSON travel together.
 */
package com.ixtetro.absf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.LoginType;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置数据登录的储存
 */
public class TypeLoginDao extends SQLiteOpenHelper {

    public static TypeLoginDao myDataBase;
    public static final String DB_NAME = "type.db";
    public static final int DB_VERSION = 1;


    /**
     * Synchronized so concurrent first calls cannot build two helpers; later calls return the
     * stored one and ignore their Context.
     */
    public static synchronized TypeLoginDao getInstances(Context context) {
        if (myDataBase == null) {
            myDataBase = new TypeLoginDao(context);
        }
        return myDataBase;
    }

    public TypeLoginDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Readers look columns up by name through getColumnIndex, so the position of the type
        // column between id and JSON does not matter to them.
        String createTab = "create table if not exists "
                + SqlteConstant.ALL_TYPE_TABLE_NAME
                + " (id integer primary key autoincrement,"
                + SqlteConstant.ALL_TYPE_SQLITE_ID + " varchar,"
                + SqlteConstant.ALL_TYPE_KEY + " varchar,"
                + SqlteConstant.ALL_TYPE_SQLITE_SAVE + " varchar)";
        LogUtil.d(createTab);
        sqLiteDatabase.execSQL(createTab);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Triggered only when DB_VERSION grows; the table and all its saved types are dropped and
        // recreated empty.
        if (i1 > i) {
            String sql = " drop table " + " if exists "
                    + SqlteConstant.ALL_TYPE_TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }
    }


    //新增
    public void addLoginItem(LoginType data) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.ALL_TYPE_SQLITE_ID, data.getUserId());
            cv.put(SqlteConstant.ALL_TYPE_KEY, data.getType());
            cv.put(SqlteConstant.ALL_TYPE_SQLITE_SAVE, data.getJson());
            // Nothing makes the user id unique, so inserting the same id twice stores two rows.
            db.insert(SqlteConstant.ALL_TYPE_TABLE_NAME, null, cv);
        } catch (Exception e) {
        }
    }

    //查询
    public LoginType getCurDataById(String id) {
        // With no match, this object, none of whose three setters were called, is what the caller
        // gets.
        LoginType data = new LoginType();
        List<LoginType> db = getListData();
        if (db != null && db.size() > 0) {
            for (LoginType l_data : db) {
                // The loop runs to the end of the list, so among rows sharing an id the last one
                // read overwrites earlier copies.
                if (l_data.getUserId().equals(id)) {
                    data.setUserId(l_data.getUserId());
                    data.setJson(l_data.getJson());
                    data.setType(l_data.getType());
                }
            }
        }
        return data;
    }

    //修改
    public void updateJson(LoginType data) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String id = data.getUserId();
            String[] args = {id};
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.ALL_TYPE_SQLITE_ID, data.getUserId());
            cv.put(SqlteConstant.ALL_TYPE_KEY, data.getType());
            cv.put(SqlteConstant.ALL_TYPE_SQLITE_SAVE, data.getJson());
            // Every row with this user id gets the new type and JSON; if none exists the call
            // changes nothing, and callers cannot tell.
            db.update(SqlteConstant.ALL_TYPE_TABLE_NAME, cv, SqlteConstant.ALL_TYPE_SQLITE_ID + "= ? ", args);
        } catch (Exception e) {
        }
    }

    //查询所以数据
    public List<LoginType> getListData() {
        SQLiteDatabase db = getWritableDatabase();
        List<LoginType> data = new ArrayList<>();
        Cursor cursor = db.query(SqlteConstant.ALL_TYPE_TABLE_NAME, null, null, null, null,
                null, null);
        // moveToFirst is false for an empty table, so the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_TYPE_SQLITE_ID));
                String save = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_TYPE_SQLITE_SAVE));
                String key = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_TYPE_KEY));
                LoginType dara = new LoginType();
                dara.setJson(save);
                dara.setUserId(id);
                dara.setType(key);
                data.add(dara);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
}
