/*
 * Records a step count per date in phistory.db, in a two-column table with no primary key. Rows
 * are added with addNewData and rewritten by date with updateCurData. Reads load every row through
 * getListData, and getCurDataByDate picks one date out of that full list. Both columns are stored
 * as text, so a date matches only by exact string equality.
 */
package com.ixtetro.absf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.StepEntity;

import java.util.ArrayList;
import java.util.List;

public class StepDataDao extends SQLiteOpenHelper {

    /**
     * Created on the first getInstances call and reused after; that call's Context is the one the
     * helper holds.
     */
    public static StepDataDao myDataBase;
    public static final String DB_NAME = "phistory.db";
    public static final int DB_VERSION = 1;

    public static StepDataDao getInstances(Context context) {
        if (myDataBase == null) {
            myDataBase = new StepDataDao(context);
        }
        return myDataBase;
    }

    public StepDataDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Unlike the login tables there is no id column, so the date column is the only handle for
        // finding a row.
        String createTab = "create table if not exists "
                + SqlteConstant.TABBLE_NAME + " (" + SqlteConstant.SQLITE_DATE
                + " varchar," + SqlteConstant.SQLITE_SETP + " varchar)";
        LogUtil.d(createTab);
        sqLiteDatabase.execSQL(createTab);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Reached only after DB_VERSION is increased; the stored step history is dropped, not
        // carried over.
        if (i1 > i) {
            String sql = " drop table " + " if exists "
                    + SqlteConstant.TABBLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);
        }
    }

    //新增
    public void addNewData(StepEntity data) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.SQLITE_DATE, data.getDate());
            cv.put(SqlteConstant.SQLITE_SETP, data.getStep());
            // Inserting a date already present adds a second row for it; updateCurData then
            // rewrites both, since its WHERE clause matches every row with that date.
            db.insert(SqlteConstant.TABBLE_NAME, null, cv);
        } catch (Exception e) {
        }
    }

    //查询
    public StepEntity getCurDataByDate(String date) {
        // When no date matches, the caller receives this fresh entity with no fields set instead
        // of null.
        StepEntity data = new StepEntity();
        List<StepEntity> db = getListData();
        if (db != null && db.size() > 0) {
            for (StepEntity l_data : db) {
                // The scan does not stop at the first match, so the last matching row read is the
                // one returned.
                if (l_data.getDate().equals(date)) {
                    data.setStep(l_data.getStep());
                    data.setDate(l_data.getDate());
                }
            }
        }
        return data;
    }

    //修改
    public void updateCurData(StepEntity data, Context mContext) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String date = data.getDate();
            String[] args = {date};
            ContentValues cv = new ContentValues();
            cv.put(SqlteConstant.SQLITE_DATE, data.getDate());
            cv.put(SqlteConstant.SQLITE_SETP, data.getStep());
            // A date with no row is not inserted; the update simply changes zero rows.
            db.update(SqlteConstant.TABBLE_NAME, cv, SqlteConstant.SQLITE_DATE + "= ? ", args);
            getCurDataByDate(data.getDate());
        } catch (Exception e) {
        }
    }

    //查询所以数据
    public List<StepEntity> getListData() {
        SQLiteDatabase db = getWritableDatabase();
        List<StepEntity> data = new ArrayList<>();
        Cursor cursor = db.query(SqlteConstant.TABBLE_NAME, null, null, null, null,
                null, null);
        // An empty table makes moveToFirst return false, giving back an empty list.
        if (cursor.moveToFirst()) {
            do {
                String date = cursor.getString(cursor.getColumnIndex(SqlteConstant.SQLITE_DATE));
                String step = cursor.getString(cursor.getColumnIndex(SqlteConstant.SQLITE_SETP));
                StepEntity dara = new StepEntity();
                dara.setDate(date);
                dara.setStep(step);
                data.add(dara);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }
}
