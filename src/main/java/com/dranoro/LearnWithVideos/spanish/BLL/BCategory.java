/*
 * Reads and rewrites the category table in the database file that AssetDatabaseOpenHelper copies
 * out of the app's assets. The constructor makes sure that copy exists before any query runs.
 * Every other method opens the database, runs one statement and closes it. UpdateAll replaces the
 * table by clearing it and inserting each item, and each getAll overload ends in one query that
 * maps rows to Category objects sorted by stt.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.LearnWithVideos.spanish.Data.model.Category;

import java.util.ArrayList;
import java.util.List;

public class BCategory extends SQLiteOpenHelper   {

	Context context;
	public static final String DATABASE_NAME = "database.v9.4.db";
	private static final String TABLE_NAME = "category";


	public BCategory(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
		AssetDatabaseOpenHelper openHelper = new AssetDatabaseOpenHelper(
				context, DATABASE_NAME);
		// Copies again only while the file is still 5 KB or less; checkDBExists divides by 1024 as
		// integers, so a 6143-byte file gives 5 and counts as absent.
		if (!openHelper.checkDBExists())
			openHelper.StoreDatabase();
	}

	public BCategory(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public BCategory(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	/**
	 * Empty, so the category table must already exist in the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

	public void Insert(Category category) {
		String strSql =
				"INSERT INTO " + TABLE_NAME + " (id, categoryName, image,stt) "
						+ "VALUES (?,?,?,?)";
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(strSql, new Object[]{category.getId(), category.getCategoryName(), category.getImage(), category.getStt()});
		database.close();
	}

	public void UpdateAll(List<Category> categoryList){
		// Clearing first drops categories missing from the new list; each Insert then opens and
		// closes the database on its own.
		removeAllCategory();
		for (Category category : categoryList) {
			Insert(category);
		}
	}

	public List<Category> getAll() {
		return getAll("");
	}

	public List<Category> getAll(String where) {
		return getAll(where,"");
	}

	public List<Category> getAll(String where, String sorder) {

		List<Category> categoryObjects = new ArrayList<>();
		// where goes in before the fixed ORDER BY, so it can hold only a WHERE clause; getByid(3)
		// gives SELECT  * FROM category WHERE id = 3 ORDER BY stt ASC;.
		String strSql = "SELECT  * FROM " + TABLE_NAME + " "
				+ where +" "
				+ "ORDER BY stt ASC;";
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(strSql, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					Category _category = new Category();
					// Columns are read by position, so the table must keep the order id,
					// categoryName, image, stt.
					_category.setId("" + cursor.getInt(0));
					_category.setCategoryName(cursor.getString(1));
					_category.setImage(cursor.getString(2));
					_category.setStt(cursor.getString(3));

					categoryObjects.add(_category);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}
		return categoryObjects;
	}

	public Category getByid(int id) {
		List<Category> categoryObjects = getAll("WHERE id = " + id);
		if (categoryObjects.size() > 0)
			return categoryObjects.get(0);
		else
			return null;
	}


	public void removeAllCategory(){
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(" DELETE FROM category");
		database.close();
	}
}
