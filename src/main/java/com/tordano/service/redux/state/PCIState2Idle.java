package com.tordano.service.redux.state;

import com.tordano.service.redux.action.ActionDowngradeState;
import com.tordano.service.redux.action.ActionFetchPolicy;
import com.tordano.service.redux.core.PCIStore;
import com.tordano.service.util.PCIFormatter;

public class PCIState2Idle extends PCIState {

	public PCIState2Idle(PCIState origin) {
		super(origin);
		this.type = Type.IDLE;
	}

	@Override
	public final void exit(Type nextType) {
		// not_used
	}

	@Override
	final public void refresh() {

		// 현재 필드 값으로 판정한 상태가 더 낮으면 상태를 낮추는 액션을 디스패치한다.
		Type resolvedType = resolveType();
		// With a null token, IDLE resolves to DEFAULT and a downgrade is queued.
		if (resolvedType.value < getType().value) {
			PCIStore.getInstance(context).dispatchAtFront(new ActionDowngradeState(resolveType()));
		}
	}

	@Override
	public final void enter(Type previousType) {
		if (type.value < previousType.value) {
			// 더 높은 상태에서 내려온 경우 시작 시간을 초기화한다.
			this.formattedStart = PCIFormatter.format(null);
		} else {
			// Reached when coming from DEFAULT or IDLE, which are not higher states.
			PCIStore.getInstance(context).dispatchAtFront(new ActionFetchPolicy());
		}
	}
}
