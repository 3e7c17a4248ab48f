/*
 * Defines the DEFAULT state, which acts only on entry: it clears the token and both formatted
 * times when arriving from a higher state.
 */
package com.tordano.service.redux.state;

import com.tordano.service.util.PCIFormatter;

public class PCIState1Default extends PCIState {

	public PCIState1Default(PCIState origin) {
		super(origin);
		this.type = Type.DEFAULT;
	}

	@Override
	public final void exit(Type nextType) {
		// not_used
	}

	@Override
	public final void refresh() {
		// not_used
	}

	@Override
	public final void enter(Type previousType) {
		// 더 높은 상태에서 내려온 경우에만 토큰과 시간 값을 초기화한다.
		if (type.value >= previousType.value) {
			// Entering from DEFAULT itself fails here, because 1 >= 1.
			throw new IllegalStateException("Must not reach upgrade block in default");
		}
		this.token = null;
		this.formattedStart = PCIFormatter.format(null);
		this.formattedEnd = PCIFormatter.format(null);
	}
}
