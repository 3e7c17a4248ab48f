/*
 * Logs every broadcast it receives. For the PCI_DUMP action, it prints each row of the history
 * table to logcat in insertion order, one formatted Record per line.
 */
package com.tordano.service.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

public class PCIHistoryPrinter extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.println(Log.INFO, "PCIHistoryPrinter", "---> Received intent:" + intent);

		if (context != null && intent != null && PCIStorageKey.PCI_DUMP.equals(intent.getAction())) {
			// The history database exists only after the first PCISQLite.record call in this
			// process.
			if (PCISQLite.instance == null) {
				// 덤프할 이력 데이터베이스가 없다.
				Log.println(Log.INFO, "PCIHistoryPrinter", "Database is null");
				return;
			}
			// Try-with-resources closes the cursor even if printing a row throws.
			try (Cursor cursor = PCISQLite.instance.getReadableDatabase().rawQuery("SELECT time, priority, tag, message FROM pci ORDER BY _id", null)) {
				while (cursor.moveToNext()) {
					Log.println(Log.INFO, "PCIHistoryPrinter",
						new PCISQLite.Record(cursor.getLong(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)).toString());
				}
			}
		}
	}
}
