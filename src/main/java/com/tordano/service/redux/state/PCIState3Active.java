/*
 * Defines the ACTIVE state. exit takes no action for any next type, and refresh queues a downgrade
 * ahead of other actions when resolveType returns a lower type.
 */
package com.tordano.service.redux.state;

import com.tordano.service.redux.action.ActionDowngradeState;
import com.tordano.service.redux.core.PCIStore;
import com.tordano.service.util.PCIFormatter;

public class PCIState3Active extends PCIState {

	public PCIState3Active(PCIState origin) {
		super(origin);
		this.type = Type.ACTIVE;
	}

	@Override
	public final void exit(Type nextType) {
		switch (nextType) {
		case DEFAULT:
		case IDLE:
			break;
		case ACTIVE:
			break;
		}
	}

	@Override
	final public void refresh() {

		Type resolvedType = resolveType();
		// With a token, resolveType gives IDLE(2), which is less than ACTIVE(3), so a downgrade to
		// IDLE is dispatched.
		if (resolvedType.value < getType().value) {
			PCIStore.getInstance(context).dispatchAtFront(new ActionDowngradeState(resolveType()));
		}
	}

	@Override
	public final void enter(Type previousType) {
		if (type.value < previousType.value) {
			this.formattedStart = PCIFormatter.format(null);
		}
	}

}
