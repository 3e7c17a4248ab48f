package com.tordano.service.util;

import com.tordano.beacon.JsonConverter;

/**
 * 로컬 저장소 이름과 JSON 변환기.
 */
public class PCIStorage {

	/**
	 * The SharedPreferences file that loadState reads. Renaming it loses all saved state.
	 */
	public static final String NAME = "com.tordano.beacon.storage";

	public static class PCIGsonConverter implements JsonConverter {
	}

}
