/*
 * Click handler that writes false into a Compose MutableState, which makes any composable reading
 * that state recompose with the new value.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import androidx.compose.runtime.MutableState;

public final class FilterResetClickListener implements View.OnClickListener {

    public final int index;
    public final MutableState state;

    public FilterResetClickListener(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final void onClick(View it) {
        // Both branches store the same value, so the index given at construction does not change
        // the outcome.
        switch (index) {
            case 0:
            {
                state.setValue(Boolean.FALSE);
            }
            break;
            default:
            {
                state.setValue(Boolean.FALSE);
            }
            break;
        }
    }
}
