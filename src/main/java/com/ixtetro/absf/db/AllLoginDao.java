/*
 * Keeps per-user login JSON strings in one SQLite table inside all_login.db, reached through one
 * helper held in a lazily filled static field. Each row pairs a user id with a saved JSON string
 * beside an autoincrement key. New rows go through addLoginItem and existing ones are rewritten by
 * id through updateJson. Reads always load the whole table through getListData, and getCurDataById
 * filters that list in memory, so a single lookup costs a full scan. The table exists once the
 * first getWritableDatabase call has run onCreate.
 */
package com.ixtetro.absf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.login.AllLoginJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有数据的登录储存
 */
public class AllLoginDao extends SQLiteOpenHelper {

    /**
     * Shared helper built on the first getInstances call; the Context passed then is the one the
     * helper keeps, and contexts passed on later calls are ignored.
     */
    public static AllLoginDao myDataBase;
    public static final String DB_NAME = "all_login.db";
    public static final int DB_VERSION = 1;


    public static AllLoginDao getInstances(Context context) {
        if (myDataBase == null) {
            myDataBase = new AllLoginDao(context);
        }
        return myDataBase;
    }

    public AllLoginDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The "if not exists" guard keeps this statement harmless when onUpgrade calls it right
        // after dropping the table.
        String createTab = "create table if not exists "
                + SqlteConstant.ALL_LOGIN_TABLE_NAME
                + " (id integer primary key autoincrement,"
                + SqlteConstant.ALL_SQLITE_ID + " varchar,"
                + SqlteConstant.ALL_SQLITE_SAVE + " varchar)";
        LogUtil.d(createTab);
        sqLiteDatabase.execSQL(createTab);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Runs only once DB_VERSION is raised above the version stored on the device; dropping and
        // recreating the table discards every saved row instead of migrating it.
        if (i1 > i) {
            String sql = " drop table " + " if exists "
                    + SqlteConstant.ALL_LOGIN_TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }
    }


    //新增
    public void addLoginItem(AllLoginJson data) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.ALL_SQLITE_ID, data.getUser_id());
            cv.put(SqlteConstant.ALL_SQLITE_SAVE, data.getAll_json());
            // A second insert with the same user id adds another row rather than replacing the
            // first; updateJson is the path for ids that already exist.
            db.insert(SqlteConstant.ALL_LOGIN_TABLE_NAME, null, cv);
        } catch (Exception e) {
        }
    }

    //查询
    public AllLoginJson getCurDataById(String id) {
        // Returned even when nothing matches, so callers get an object whose setters were never
        // called rather than null.
        AllLoginJson data = new AllLoginJson();
        List<AllLoginJson> db = getListData();
        if (db != null && db.size() > 0) {
            for (AllLoginJson l_data : db) {
                // The loop keeps going after a match, so when ids repeat, the last row read wins.
                if (l_data.getUser_id().equals(id)) {
                    data.setUser_id(l_data.getUser_id());
                    data.setAll_json(l_data.getAll_json());
                }
            }
        }
        return data;
    }

    //修改
    public void updateJson(AllLoginJson data) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String id = data.getUser_id();
            String[] args = {id};
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.ALL_SQLITE_ID, data.getUser_id());
            cv.put(SqlteConstant.ALL_SQLITE_SAVE, data.getAll_json());
            // Rewrites every row whose id column equals the given id; when no row matches nothing
            // is inserted, and the void return leaves callers unable to tell.
            db.update(SqlteConstant.ALL_LOGIN_TABLE_NAME, cv, SqlteConstant.ALL_SQLITE_ID + "= ? ", args);
        } catch (Exception e) {
            LogUtil.e("AllLoginDao", "updateJson could not update login row", e);
        }
    }

    //查询所以数据
    public List<AllLoginJson> getListData() {
        SQLiteDatabase db = getWritableDatabase();
        List<AllLoginJson> data = new ArrayList<>();
        Cursor cursor = db.query(SqlteConstant.ALL_LOGIN_TABLE_NAME, null, null, null, null,
                null, null);
        // moveToFirst returns false on an empty table, so an empty list comes back without
        // entering the loop.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_SQLITE_ID));
                String save = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_SQLITE_SAVE));
                AllLoginJson dara = new AllLoginJson();
                dara.setAll_json(save);
                dara.setUser_id(id);
                data.add(dara);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
}
