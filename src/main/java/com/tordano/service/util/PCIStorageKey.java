/*
 * Holds the intent action that triggers a history dump and the shared-preferences key under which
 * PCIState is stored as JSON.
 */
package com.tordano.service.util;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PCIStorageKey {

	// 이력 덤프 요청 인텐트 액션
	public static final String PCI_DUMP = "com.tordano.service.intent.action.DUMP";

	@StringDef(value = {STATE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface StorageKey {}

	// Shared preferences 키
	public static final String STATE = "state";
}
