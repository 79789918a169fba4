/*
 * Records which message ids belong to which user in msg.db. Each row stores a user id and a
 * message id, keyed by an autoincrement column. Rows are only added, through addMsgItem, and are
 * read back all at once through getMgsListData; any filtering by user or message is left to the
 * caller.
 */
package com.ixtetro.absf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.MsgData;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的储存
 */
public class TypeMsgDao extends SQLiteOpenHelper {

    public static TypeMsgDao myDataBase;
    public static final String DB_NAME = "msg.db";
    public static final int DB_VERSION = 1;


    /**
     * Synchronized lazy creation; the first caller's Context is the one kept.
     */
    public static synchronized TypeMsgDao getInstances(Context context) {
        if (myDataBase == null) {
            myDataBase = new TypeMsgDao(context);
        }
        return myDataBase;
    }

    public TypeMsgDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The SAVE column holds the message id, as addMsgItem writes it and getMgsListData reads
        // it back into setMsgId.
        String createTab = "create table if not exists "
                + SqlteConstant.ALL_MSG_TABLE_NAME
                + " (id integer primary key autoincrement,"
                + SqlteConstant.ALL_MSG_SQLITE_ID + " varchar,"
                + SqlteConstant.ALL_MSG_SQLITE_SAVE + " varchar)";
        LogUtil.d(createTab);
        sqLiteDatabase.execSQL(createTab);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Runs only after DB_VERSION increases; every recorded message id is discarded.
        if (i1 > i) {
            String sql = " drop table " + " if exists "
                    + SqlteConstant.ALL_MSG_TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }
    }


    //新增
    public void addMsgItem(MsgData data) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.ALL_MSG_SQLITE_ID, data.getUserId());
            cv.put(SqlteConstant.ALL_MSG_SQLITE_SAVE, data.getMsgId());
            // Adding the same user and message pair twice stores two rows; nothing here checks for
            // an existing pair.
            db.insert(SqlteConstant.ALL_MSG_TABLE_NAME, null, cv);
        } catch (Exception e) {
        }
    }

    //查询所以数据
    public List<MsgData> getMgsListData() {
        SQLiteDatabase db = getWritableDatabase();
        List<MsgData> data = new ArrayList<>();
        Cursor cursor = db.query(SqlteConstant.ALL_MSG_TABLE_NAME, null, null, null, null,
                null, null);
        // An empty table yields an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_MSG_SQLITE_ID));
                String msgId = cursor.getString(cursor.getColumnIndex(SqlteConstant.ALL_MSG_SQLITE_SAVE));
                MsgData dara = new MsgData();
                dara.setMsgId(msgId);
                dara.setUserId(id);
                data.add(dara);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
}
