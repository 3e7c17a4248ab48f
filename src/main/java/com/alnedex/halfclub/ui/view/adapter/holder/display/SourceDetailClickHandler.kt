/*
 * Opens the hit's app product detail URL in a web view, using the layout's context and the
 * holder's filterKey. Every kind makes the same call, so kind does not change what happens. A null
 * source passes a null URL on to Utils.startWebView.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.util.Utils

class SourceDetailClickHandler(
  val linearLayout: ConstraintLayout,
  val result: Hits,
  val holder: HolderFilterProductTriple,
  val kind: Int
) : Function1<View, Unit> {
  public override operator fun invoke(view: View) {
    when (kind) {
      0 -> {
        Utils.startWebView(linearLayout.context, result.source?.appPrdDtlUrl, "", "", holder.filterKey)
      }
      1 -> {
        Utils.startWebView(linearLayout.context, result.source?.appPrdDtlUrl, "", "", holder.filterKey)
      }
      else -> {
        Utils.startWebView(linearLayout.context, result.source?.appPrdDtlUrl, "", "", holder.filterKey)
      }
    }
  }
}
