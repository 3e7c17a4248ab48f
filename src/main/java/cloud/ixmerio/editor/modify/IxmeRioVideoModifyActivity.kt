/*
 * Screen that shows shortform data passed in through an intent. startActivity stores the data
 * under the "data" key, and onCreate reads it back with the getParcelableExtra overload suited to
 * the API level. onCreate then hands the data to the data view. The view reports a boolean through
 * its listener, which drives the selected state of the modify button. The back button finishes the
 * activity.
 */
package cloud.ixmerio.editor.modify

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import cloud.ixmerio.editor.views.IxmeRioShortformDataView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

class IxmeRioVideoModifyActivity : IxmeRioBaseActivity(){
    companion object{
        private const val DATA = "data"
        /**
         * Callers should start the screen through this method so that the extra key matches the
         * one onCreate reads.
         */
        fun startActivity(context: Context,data:IxmeRioShortformData){
            Intent(context,IxmeRioVideoModifyActivity::class.java).also {
                it.putExtra(DATA,data)
                context.startActivity(it)
            }
        }
    }
    private val viewModel by lazy{
        IxmeRioVideoModifyViewModel(lifecycle)
    }

    private val btBack by lazy{
        findViewById<View>(R.id.btBack)
    }

    private val shortformDataView by lazy{
        findViewById<IxmeRioShortformDataView>(R.id.shortformDataView)
    }

    private val btModify by lazy{
        findViewById<View>(R.id.btModify)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixmerio_shortform_video_modify_ixmerio)
        btBack.setOnClickListener {
            finish()
        }
        btModify.setOnClickListener {

        }
        shortformDataView.setLifecycleOwner(this)
        shortformDataView.setListener{
            // The button's selected state mirrors the boolean the view reports, so its appearance
            // follows the view.
            btModify.isSelected = it
        }
        // The typed overload exists from Android 13 (TIRAMISU), so older versions use the untyped
        // call. Both return null when the extra is missing, so setData can receive null.
        shortformDataView.setData(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(DATA, IxmeRioShortformData::class.java)
            else
                intent.getParcelableExtra<IxmeRioShortformData>(DATA)
        )
    }
}
