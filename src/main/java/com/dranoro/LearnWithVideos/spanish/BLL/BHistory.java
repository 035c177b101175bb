/*
 * Keeps the viewing history as rows of an auto-numbered id and a videoDetail text, in the database
 * file that the constructor first copies from assets when absent. insert deletes any row with the
 * same videoDetail and then adds a new one, so a replayed video moves to the top of the id DESC
 * order that getAll uses by default. getAll takes a full trailing fragment that may carry ORDER BY
 * or LIMIT. gethistorys always appends order by id desc, so its fragment must be a WHERE clause
 * only. Every method opens the database and closes it before returning.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.DTO.history;
import com.dranoro.LearnWithVideos.spanish.Data.model.Videodetail;

import java.util.ArrayList;
import java.util.List;

public class BHistory extends SQLiteOpenHelper {

	Context context;
	public static final String DATABASE_NAME = "database.v9.4.db";
	private static final String TABLE_NAME = "history";

	public BHistory(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
		AssetDatabaseOpenHelper openHelper = new AssetDatabaseOpenHelper(
				context, DATABASE_NAME);
		// Runs a second copy only if the file is still 5 KB or less after
		// AssetDatabaseOpenHelper's own constructor has run.
		if (!openHelper.checkDBExists())
			openHelper.StoreDatabase();
	}

	public BHistory(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public BHistory(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}


	public void Clear()
	{
		// Each delete removes every row with that videoDetail, so duplicates go on the first
		// match.
		List<history> items = getAll();
		for(history i : items)
		{
			this.delete(i);
		}
	}
	public void delete(history hist)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		try
		{
			String strSql = " DELETE from history where videodetail like ?;";
			database.execSQL(strSql, new Object[]{hist.getVideoDetail()});
		}
		finally
		{
			database.close();
		}
	}

	/**
	 * Matches the video's id against the stored videoDetail text with LIKE, so the column must
	 * hold that id for a row to go.
	 */
	public void delete(Videodetail hist)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		try
		{
			String strSql = " DELETE from history where videoDetail like ?;";
			database.execSQL(strSql, new Object[]{hist.getId()});
		}
		finally
		{
			database.close();
		}
	}
	public List<history> getAll() {
	// Newest first, since ids grow with each insert.
	return getAll(" ORDER BY id DESC");	}
	public List<history> getAll(String where) {
		List<history> hisObjects = new ArrayList<>();
		String strSql = "SELECT  * FROM " + TABLE_NAME + " "
				+ where;
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					history his = new history();
					his.setId(cursor.getInt(0));
					his.setVideoDetail(cursor.getString(1));
					hisObjects.add(his);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return hisObjects;
	}
	public List<history> getAllLimit(int sl)
	{
		return getAll(" ORDER BY id DESC LIMIT " + sl);
	}
	public history getByIdVideoDetail(String id)
	{
		// Exact match with = rather than LIKE; quotes are doubled, so it's becomes 'it''s'.
		List<history> items = getAll(" WHERE videoDetail = '"+ String.valueOf(id).replace("'", "''") +"' limit 1");
		if(items.size()>0)
			return items.get(0);
		return null;
	}


	public history getByid(int id) {
		// For id 7 this builds SELECT  * FROM history WHERE id = 7 order by id desc.
		List<history> items = gethistorys("WHERE id = " + id);
		if(items.size()>0)
			return items.get(0);
		else
			return null;
	}

	public List<history> gethistorys() {
		return gethistorys("");
	}
	public List<history> gethistorys(String where){
		return gethistorys(where,"");
	}
	public List<history> gethistorys(String where, String sorder) {
		List<history> hisObjects = new ArrayList<>();
		String strSql = "SELECT  * FROM " + TABLE_NAME + " " + where
				+ " order by id desc";
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					history his = new history();
					his.setId(cursor.getInt(0));
					his.setVideoDetail(cursor.getString(1));
					hisObjects.add(his);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return hisObjects;
	}
	public void insert(history his)
	{
		this.delete(his);
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			// null lets SQLite pick the next rowid, so the table needs exactly two columns.
			String strSql = "INSERT INTO history values( null, ?);";
			database.execSQL(strSql, new Object[]{his.getVideoDetail()});
		}
		finally {
			database.close();
		}
	}
}
