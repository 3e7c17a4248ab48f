/*
 * Composable body that shows a product tooltip's view binding through AndroidView. Kinds 0 and 1
 * run the same steps and differ only in the kind number passed to TooltipRootProvider and
 * TooltipCloseBinder. Both objects are cached in the composition: the provider is keyed on the
 * binding, and the close binder on the binding and the MutableState. Recomposition therefore
 * reuses them until a key changes.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.alnedex.halfclub.databinding.ItemProductTooltipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final int kind;
    public final ItemProductTooltipBinding binding;
    public final MutableState state;

    public TooltipContent(ItemProductTooltipBinding binding, MutableState state, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Object empty = Composer.Companion.getEmpty();
        ItemProductTooltipBinding binding = this.binding;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();

        // Kind 0 takes the first branch, and every other value takes the second.
        switch (kind) {
            case 0: {
                // If the low two bits of changed are 2, the arguments count as unchanged, and
                // shouldExecute may then return false so that skipToGroupEnd keeps the earlier
                // output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean bindingChanged = composer.changedInstance(binding);
                    // rememberedValue reads the next cached slot in order, so the factory slot
                    // must stay ahead of the update slot; swapping the two blocks would hand each
                    // step the other's cached object.
                    Object factory = composer.rememberedValue();
                    if (bindingChanged || factory == empty) {
                        factory = new TooltipRootProvider(binding, 0);
                        composer.updateRememberedValue(factory);
                    }
                    Function1 rootProvider = (Function1) factory;
                    // The non-short-circuit | makes both change checks run, because each check
                    // records its key in the composition even when the first already reports a
                    // change.
                    boolean keysChanged = composer.changedInstance(binding) | composer.changed(state);
                    Object update = composer.rememberedValue();

                    if (keysChanged || update == empty) {
                        update = new TooltipCloseBinder(binding, state, 0);
                        composer.updateRememberedValue(update);
                    }

                    Function1 closeBinder = (Function1) update;
                    // The trailing 2 tells AndroidView to use its default modifier for the null
                    // argument.
                    AndroidView_androidKt.AndroidView(rootProvider, null, closeBinder, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean bindingChanged = composer.changedInstance(binding);
                    Object factory = composer.rememberedValue();
                    if (bindingChanged || factory == empty) {
                        factory = new TooltipRootProvider(binding, 1);
                        composer.updateRememberedValue(factory);
                    }
                    Function1 rootProvider = (Function1) factory;
                    boolean keysChanged = composer.changedInstance(binding) | composer.changed(state);
                    Object update = composer.rememberedValue();

                    if (keysChanged || update == empty) {
                        update = new TooltipCloseBinder(binding, state, 1);
                        composer.updateRememberedValue(update);
                    }

                    Function1 closeBinder = (Function1) update;
                    AndroidView_androidKt.AndroidView(rootProvider, null, closeBinder, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
