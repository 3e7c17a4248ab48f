/*
 * Keeps a per-process, in-memory SQLite table of log records. record creates the single helper on
 * first use and inserts a row stamped with the current time, and PCIHistoryPrinter later reads the
 * rows back as Record objects.
 */
package com.tordano.service.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

public class PCISQLite extends SQLiteOpenHelper {

	/**
	 * The history of this process. With no name the database is in memory, so it is made by the
	 * first record, and is null until then.
	 */
	public static PCISQLite instance;

	protected PCISQLite() {
		// A null name gives an in-memory database, so onCreate builds the table when it is first
		// opened and every row is lost when the process ends.
		super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
	}

	/**
	 * Synchronized so that two threads cannot both see instance as null and create two separate
	 * databases.
	 */
	public static synchronized void record(int priority, String tag, String message) {
		if (instance == null) {
			instance = new PCISQLite();
		}
		instance.getWritableDatabase().execSQL("INSERT INTO pci (time, priority, tag, message) VALUES (?, ?, ?, ?)",
			new Object[] {System.currentTimeMillis(), priority, tag, message});
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("CREATE TABLE IF NOT EXISTS pci (\n    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n    time INTEGER DEFAULT 0,\n    priority INTEGER DEFAULT 0,\n    tag TEXT NOT NULL,\n    message TEXT NOT NULL\n)");
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static class Record {
		public final long time;
		public final int priority;
		public final String tag;
		public final String message;

		public Record(long time, int priority, String tag, String message) {
			this.time = time;
			this.priority = priority;
			this.tag = tag;
			this.message = message;
		}

		public static class Table {

			public static class Columns {

			}

		}

		@NonNull
		@Override
		public final String toString() {
			// Formats the time as yyyy-MM-dd HH:mm:ss followed by priority/tag: message. For
			// example, priority 6 with tag IOException ends in "6/IOException: " and the message.
			return DateFormat.format("yyyy-MM-dd HH:mm:ss", time) + " " + priority + "/" + tag + ": " + message;
		}
	}

}
