package com.tordano.service.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

public class PCISQLite extends SQLiteOpenHelper {

	protected PCISQLite() {
		super((Context) null, (String) null, 0, (SQLiteDatabase.OpenParams) null);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		if (db != null) {
			// IF NOT EXISTS leaves an existing table untouched. time and priority default to 0,
			// while tag and message are required.
			db.execSQL("CREATE TABLE IF NOT EXISTS pci (\n    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n    time INTEGER DEFAULT 0,\n    priority INTEGER DEFAULT 0,\n    tag TEXT NOT NULL,\n    message TEXT NOT NULL\n)");
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static class Record {

		public static class Table {

			public static class Columns {

			}

		}

		@NonNull
		@Override
		public final String toString() {
			throw null;
		}
	}

}
