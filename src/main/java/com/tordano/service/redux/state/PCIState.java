/*
 * Holds the persisted state of the PCI service. loadState reads it back as Gson-parsed JSON from
 * shared preferences and rewraps it in the subclass matching its stored Type. Subclasses fill in
 * the enter, exit and refresh hooks, and resolveType decides from the token which Type the fields
 * still support.
 */
package com.tordano.service.redux.state;

import android.content.Context;
import android.text.TextUtils;

import com.tordano.beacon.JsonConverter;
import com.tordano.service.redux.core.State;
import com.tordano.service.util.PCILog;
import com.tordano.service.util.PCIStorage;
import com.tordano.service.util.PCIStorageKey;

/**
 * PCI 서비스의 기본 상태 객체.
 * 상태 유형(Type)과 저장되는 필드를 관리한다.
 */
public class PCIState implements State {

	/**
	 * Transient, so Gson neither writes nor restores it, and loadState must set it again after
	 * parsing.
	 */
	public transient Context context;

	public Type type = Type.DEFAULT;
	public String token = null;
	public String formattedStart = null;
	public String formattedEnd = null;
	public String lastUrl = null;
	public String userId = null;
	public String deviceId = null;
	public String sessionKey = null;
	public String region = null;

	public enum Type {

		DEFAULT(1),
		IDLE(2),
		ACTIVE(3);

		/**
		 * Ordered from 1 to 3; subclasses compare these values to tell a downgrade from an
		 * upgrade. For example, IDLE(2) entered from ACTIVE(3) counts as a downgrade.
		 */
		public final int value;

		Type(int value) {
			this.value = value;
		}
	}

	public PCIState() {}

	public PCIState(PCIState origin) {
		this.context = origin.context;

		this.type = origin.type;
		this.token = origin.token;
		this.deviceId = origin.deviceId;
		this.lastUrl = origin.lastUrl;
		this.sessionKey = origin.sessionKey;
		this.userId = origin.userId;
		this.formattedStart = origin.formattedStart;
		this.region = origin.region;
		this.formattedEnd = origin.formattedEnd;
	}

	public static PCIState loadState(Context context) {
		PCIState oldState = null, newState;

		try {
			String json = context.getApplicationContext().getSharedPreferences(PCIStorage.NAME, Context.MODE_PRIVATE)
				.getString(PCIStorageKey.STATE, null);

			// A missing key or an empty string skips parsing, so a fresh state is used.
			if (!TextUtils.isEmpty(json)) {
				try {
					oldState = JsonConverter.GSON.fromJson(json, PCIState.class);
				} catch (Throwable e) {
					// 파싱에 실패하면 기본 상태로 시작한다.
				}
			}
		} catch (ClassCastException cce) {
			// Reached when the key holds a non-string value; the key is removed so the next load
			// starts clean.
			PCILog.logException(cce);

			// 저장된 값의 형식이 잘못된 경우, 상태(state)를 삭제한다.
			context.getApplicationContext().getSharedPreferences(PCIStorage.NAME, Context.MODE_PRIVATE).edit()
				.remove(PCIStorageKey.STATE)
				.apply();
		}

		if (oldState == null) {
			newState = new PCIState().setContext(context);
		} else {
			// Set before wrapping because the copy constructor copies the context from oldState.
			newState = oldState.setContext(context);

			switch (oldState.type) {
			case DEFAULT:
				newState = new PCIState1Default(oldState);
				break;
			case IDLE:
				newState = new PCIState2Idle(oldState);
				break;
			case ACTIVE:
				newState = new PCIState3Active(oldState);
				break;
			}
		}

		return newState;
	}

	private PCIState setContext(Context context) {
		this.context = context;
		return this;
	}

	@Override
	public final Type getType() {
		return type;
	}

	@Override
	public void exit(PCIState.Type nextType) {
		// 하위 클래스에서 구현
	}

	@Override
	public void refresh() {
		// 하위 클래스에서 구현
	}

	@Override
	public void enter(PCIState.Type previousType) {
		// 하위 클래스에서 구현
	}

	public final Type resolveType() {
		Type resolvedType = Type.DEFAULT;

		// Only a token keeps a higher state: IDLE or ACTIVE with a token resolve to IDLE, and
		// without one to DEFAULT. For example, ACTIVE(3) with a token gives IDLE(2).
		switch (type) {
		case DEFAULT:
			resolvedType = Type.DEFAULT;
			break;
		case IDLE:
			if (token != null) {
				resolvedType = Type.IDLE;
			} else {
				resolvedType = Type.DEFAULT;
			}
			break;
		case ACTIVE:
			if (token != null) {
				resolvedType = Type.IDLE;
			} else {
				resolvedType = Type.DEFAULT;
			}
			break;
		}

		return resolvedType;
	}

}
