/*
 * Kotlin Function0 whose fixed mode picks what invoke returns: one of two PrefsExtKt preference
 * values, the result of ViewExtKt.returnUnit, or a map from each CharDirectionality value to its
 * constant. Any other mode throws IllegalStateException.
 */
package com.ixderex.common.ext;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

/**
 * mode 값에 따라 값을 제공하는 Function0
 */
public final class ExtValueProvider implements Function0 {
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return PrefsExtKt.sharedCompressedPrefs();
            }
            case 1: {
                return PrefsExtKt.sharedBundledPrefs();
            }

            case 2: {
                return ViewExtKt.returnUnit();
            }

            case 3: {
                // 방향성 값을 키로 하는 맵 생성
                Iterable entries = CharDirectionality.getEntries();
                // collectionSizeOrDefault falls back to 10 when entries is not a Collection, and
                // mapCapacity divides the size by 0.75 and adds one so the map need not resize;
                // for example 10 becomes 14, which the next line raises to the floor of 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap(initialCapacity);

                for (Object element : entries) {
                    Object value = element;
                    // Each constant's int value becomes its key, so the LinkedHashMap gives lookup
                    // from value back to constant while keeping the order of entries.
                    Object key = ((CharDirectionality) value).getValue();
                    // A repeated value key replaces the earlier value but keeps its first insertion
                    // position.
                    map.put(key, element);
                }

                return map;
            }

            default: {
                ProvidableCompositionLocal registryOwnerLocal = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
        }
    }

    public ExtValueProvider(int mode) {
        this.mode = mode;
    }
}
