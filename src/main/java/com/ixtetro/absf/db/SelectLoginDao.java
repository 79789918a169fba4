/*
 * Stores login data per user in login.db, in a table with a user id column and a JSON string
 * column plus an autoincrement key. One shared helper comes from getInstances. Callers insert with
 * addLoginItem, overwrite by user id with updateJson, and read all rows through getListData, or
 * one user's row through getCurDataById, which filters that full list in memory.
 */
package com.ixtetro.absf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.login.LoginGson;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆注册帮助类
 */
public class SelectLoginDao extends SQLiteOpenHelper {

    public static SelectLoginDao myDataBase;
    public static final String DB_NAME = "login.db";
    public static final int DB_VERSION = 1;


    /**
     * Synchronized, so two threads making the first call together still get one helper; the
     * Context from that first call is the one kept.
     */
    public static synchronized SelectLoginDao getInstances(Context context) {
        if (myDataBase == null) {
            myDataBase = new SelectLoginDao(context);
        }
        return myDataBase;
    }

    public SelectLoginDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTab = "create table if not exists "
                + SqlteConstant.LOGIN_TABLE_NAME
                + " (id integer primary key autoincrement,"
                + SqlteConstant.SQLITE_ID + " varchar,"
                + SqlteConstant.SQLITE_SAVE + " varchar)";
        LogUtil.d(createTab);
        sqLiteDatabase.execSQL(createTab);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Reached only after DB_VERSION is raised; every stored row is lost because the table is
        // dropped and rebuilt with the same columns.
        if (i1 > i) {
            String sql = " drop table " + " if exists "
                    + SqlteConstant.LOGIN_TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }
    }

    //新增
    public void addLoginItem(LoginGson data) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.SQLITE_ID, data.getUser_id());
            cv.put(SqlteConstant.SQLITE_SAVE, data.getJson());
            // Nothing checks for an existing row with this user id, so repeated calls leave
            // several rows for one user.
            db.insert(SqlteConstant.LOGIN_TABLE_NAME, null, cv);
        } catch (Exception e) {
        }
    }

    //查询
    public LoginGson getCurDataById(String id) {
        // With no matching row this object comes back with none of its setters called, never null.
        LoginGson data = new LoginGson();
        List<LoginGson> db = getListData();
        if (db != null && db.size() > 0) {
            for (LoginGson l_data : db) {
                // Matching does not stop at the first hit; when rows share the id, the values kept
                // are those of the last row the cursor returned.
                if (l_data.getUser_id().equals(id)) {
                    data.setUser_id(l_data.getUser_id());
                    data.setJson(l_data.getJson());
                }
            }
        }
        return data;
    }

    //修改
    public void updateJson(LoginGson data) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String id = data.getUser_id();
            String[] args = {id};
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.SQLITE_ID, data.getUser_id());
            cv.put(SqlteConstant.SQLITE_SAVE, data.getJson());
            // The id is bound as a selection argument rather than concatenated; a user with no row
            // yet is not created here, so addLoginItem has to run first.
            db.update(SqlteConstant.LOGIN_TABLE_NAME, cv, SqlteConstant.SQLITE_ID + "= ? ", args);
        } catch (Exception e) {
        }
    }

    //查询所以数据
    public List<LoginGson> getListData() {
        // Opening the writable database here also creates the file and table on first use, so
        // reading works before any insert.
        SQLiteDatabase db = getWritableDatabase();
        List<LoginGson> data = new ArrayList<>();
        Cursor cursor = db.query(SqlteConstant.LOGIN_TABLE_NAME, null, null, null, null,
                null, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(SqlteConstant.SQLITE_ID));
                String save = cursor.getString(cursor.getColumnIndex(SqlteConstant.SQLITE_SAVE));
                LoginGson dara = new LoginGson();
                dara.setJson(save);
                dara.setUser_id(id);
                data.add(dara);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
}
