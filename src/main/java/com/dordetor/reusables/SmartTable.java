package com.dordetor.reusables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One table of the local database. Rows are read as lists of column strings in select order.
 */
public class SmartTable {

	private SQLiteOpenHelper dataHelper;
	private String tableName;

	public SmartTable(SQLiteOpenHelper dataHelper, String tableName) {
		this.dataHelper = dataHelper;
		this.tableName = tableName;
	}

	public void truncateTable() {
		dataHelper.getWritableDatabase().delete(tableName, null, null);
	}

	/**
	 * The condition already starts with WHERE, for example "Where ChatStatus != '-1'".
	 */
	public void truncateTableWithCondition(String condition) {
		dataHelper.getWritableDatabase().execSQL(
				"DELETE FROM " + tableName + " " + condition);
	}

	/**
	 * The condition comes without WHERE, for example "Username = '123'".
	 */
	public void deleteRow(String condition) {
		dataHelper.getWritableDatabase().delete(tableName, condition, null);
	}

	/**
	 * Deletes the conversation with one bare JID, in both directions.
	 */
	public void truncateSelectedDataFromTable(String jid) {
		dataHelper.getWritableDatabase().delete(tableName,
				"FromJid=? OR ToJid=?", new String[] { jid, jid });
	}

	public void insertRow(String[] columns, String[] values) {
		dataHelper.getWritableDatabase().insert(tableName, null,
				getContentValues(columns, values));
	}

	/**
	 * The condition comes without WHERE.
	 */
	public void updateRow(String[] columns, String[] values, String condition) {
		dataHelper.getWritableDatabase().update(tableName,
				getContentValues(columns, values), condition, null);
	}

	/**
	 * Runs any statement. Only a SELECT gives rows; INSERT, UPDATE and DELETE text is executed and
	 * gives an empty list.
	 */
	public List<List<String>> readRowSQL(String sql, String[] selectionArgs) {
		SQLiteDatabase db = dataHelper.getWritableDatabase();
		if (!sql.trim().toLowerCase(Locale.US).startsWith("select")) {
			db.execSQL(sql, selectionArgs == null ? new String[0] : selectionArgs);
			return new ArrayList<List<String>>();
		}
		return readRows(db.rawQuery(sql, selectionArgs));
	}

	public List<List<String>> readSpecificRows(String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {
		return readRows(dataHelper.getWritableDatabase().query(tableName,
				columns, selection, selectionArgs, groupBy, having, orderBy));
	}

	private static ContentValues getContentValues(String[] columns, String[] values) {
		ContentValues contentValues = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			contentValues.put(columns[i], values[i]);
		}
		return contentValues;
	}

	private static List<List<String>> readRows(Cursor cursor) {
		List<List<String>> rows = new ArrayList<List<String>>();
		try {
			while (cursor.moveToNext()) {
				List<String> row = new ArrayList<String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.add(cursor.getString(i));
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return rows;
	}
}
