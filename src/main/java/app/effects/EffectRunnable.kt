/*
 * Runs one deferred action, chosen by _branch, on three untyped values and a Boolean flag. The two
 * secondary constructors fix the branch to 1 or 2 and place their arguments into the primary
 * fields; branch 0 and the default branch are created through the primary constructor directly.
 * Each branch casts the fields to the types it needs, so mismatched inputs fail only at run time.
 */
package app.effects

import android.app.Activity

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController

import com.datadog.android.core.internal.persistence.file.FileOrchestrator
import com.datadog.android.v2.core.internal.storage.ConsentAwareStorage
import com.datadog.android.v2.core.internal.storage.FileEventBatchWriter
import com.datadog.android.v2.core.internal.storage.NoOpEventBatchWriter
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import io.adbrix.sdk.domain.model.DfnInAppMessage
import io.adbrix.sdk.u.e

class EffectRunnable(
    val _p0: Any?,
    val _p1: Any?,
    val _p3: Any?,
    val _p2: Boolean,
    val _branch: Int
) : Runnable {
    /**
     * Maps op1 to _p0, op2 to _p1, map to _p3 and flag to _p2, then selects branch 1.
     */
    constructor(
        op1: SpecialEffectsController.Operation,
        op2: SpecialEffectsController.Operation,
        flag: Boolean,
        map: ArrayMap<*, *>
    ) : this(op1, op2, map, flag, 1)

    /**
     * Maps dir to _p0, storage to _p1, cb to _p3 and enc to _p2, then selects branch 2; dir may be
     * null.
     */
    constructor(
        dir: FileOrchestrator?, enc: Boolean, storage: ConsentAwareStorage, cb: (Any?) -> Unit
    ) : this(dir, storage, cb, enc, 2)

    override fun run() {
        when (_branch) {
            0 -> e.b(
                _p0 as e,
                _p1 as Activity,
                _p3 as DfnInAppMessage,
                _p2
            )

            // Only field c of each operation is passed on, along with the flag and the map.
            1 -> FragmentTransition.a(
                (_p0 as SpecialEffectsController.Operation).c,
                (_p1 as SpecialEffectsController.Operation).c,
                _p2,
                _p3 as ArrayMap<*, *>
            )

            // The callback in _p3 always receives a writer: NoOpEventBatchWriter when the
            // orchestrator is null or its e(_p2) result is null, otherwise a FileEventBatchWriter
            // built from that result and four fields of the storage.
            2 -> {
                val consentAwareStorage = _p1 as ConsentAwareStorage
                val operation = _p0 as FileOrchestrator?
                val inProgressDir = operation?.e(_p2)
                // Computed only when both the orchestrator and its e(_p2) result are non-null;
                // otherwise it stays null.
                val countersLocation = operation?.let { orchestrator ->
                    inProgressDir?.let(orchestrator::d)
                }
                val batchWriter =
                    if (operation == null || inProgressDir == null) NoOpEventBatchWriter()
                    else FileEventBatchWriter(
                        inProgressDir,
                        countersLocation,
                        consentAwareStorage.d,
                        consentAwareStorage.e,
                        consentAwareStorage.h,
                        consentAwareStorage.g
                    )

                (_p3 as (Any?) -> Any?).invoke(batchWriter)
            }

            else -> {
                // Reached for any _branch other than 0, 1 or 2; it logs a debug line, then passes
                // the event, the metadata's field a and the flag to coordinator.b.d.
                val coordinator = _p0 as SessionReportingCoordinator
                Logger.a.b("disk worker: log non-fatal event to persistence", null)
                coordinator.b.d(
                    _p1 as CrashlyticsReport.Session.Event,
                    (_p3 as EventMetadata).a,
                    _p2
                )
            }
        }
    }
}
