/*
 * Footer view holder that labels the sign button for the current login state, fills the address,
 * CEO and privacy manager texts from company info JSON kept in the app data store, and wires the
 * footer links. The login label and company texts are set inside a main-thread coroutine, so they
 * land after bind returns, while the link listeners are set at once. updateSign reads context,
 * which only bind assigns, so bind must run first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CompanyInfoData
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderCopyrightBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.setOnSingleClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HolderCopyright(binding: ItemHolderCopyrightBinding, onCopyrightLogoutClickListener: ClickInterface.OnCopyrightLogoutClickListener)
    : BaseViewHolder<BaseModel>(binding) {
    private val binding: ItemHolderCopyrightBinding = binding
    /**
     * Assigned at the start of every bind; reading it, as updateSign does, before the first bind
     * throws because it is lateinit.
     */
    lateinit var context: Context
    val onCopyrightLogoutClickListener = onCopyrightLogoutClickListener

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, items: List<BaseModel>, item: BaseModel,
                      position: Int, offset: Int, eventId: String?,
                      prevScreenName: String?, mFirebaseAnalytics: FirebaseAnalytics?) {

        val model = item as BaseModel
        this.context = context

        // Dispatchers.Main queues this block instead of running it inline, so the footer listeners
        // below are attached before the sign label and company texts change.
        CoroutineScope(Dispatchers.Main).launch {
            // 회원 아닌경우
            if (LocalLoginData.loginChecked == false){
                updateSign()
            }
            else{
                // Only an explicit false shows the sign-in label; any other value lands here,
                // showing sign-out with action 0.
                binding.tvSign.text = context.resources.getString(R.string.copyright_sign_out)
                binding.tvSign.setOnSingleClickListener(CopyrightActionListener(this@HolderCopyright, 0))
            }

            var companyInfo: CompanyInfoData? = null

            try {
                val gSon= Gson()
                val dataStore =  HalfApplication.getInstance().getDataStore()
                val companyInfoStr =dataStore.getString("KEY_COMPANY_INFO")
                // Each of the three fields below is written only when non-empty, so a null
                // companyInfo or a blank field leaves the text the view already holds, which on a
                // recycled row is the previous bind's value.
                companyInfo = gSon.fromJson(companyInfoStr, CompanyInfoData::class.java)

                if(!companyInfo?.address.isNullOrEmpty() ){
                    binding.tvAddress.text = companyInfo?.address
                }

                if(!companyInfo?.ceo.isNullOrEmpty() ){
                    binding.tvCeo.text = companyInfo?.ceo
                }

                if(!companyInfo?.personal_information_manager.isNullOrEmpty() ){
                    binding.tvPersonalManagerInfo.text = companyInfo?.personal_information_manager
                }


            }
            catch (e: Exception){
                e.printStackTrace()
                // companyInfo is logged as it stood at the failure: null if reading or parsing
                // threw, the parsed object if a later view update threw.
                FirebaseCrashlytics.getInstance().log("DisplayHolderCopyright onBind companyInfo=" + companyInfo)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Each footer text passes its own index, 0 to 9, to FooterLinkListener along with the bind
        // context; business info takes 1 though it is wired last.
        binding.tvCustomerService.setOnSingleClickListener( FooterLinkListener(context, 0))

        binding.tvAffiliatedStoreInquiry.setOnSingleClickListener( FooterLinkListener(context, 2))
        binding.tvServiceIntroduce.setOnSingleClickListener( FooterLinkListener(context, 3))

        binding.tvOfficeIntroduce.setOnSingleClickListener( FooterLinkListener(context, 4))

        binding.tvTerms.setOnSingleClickListener( FooterLinkListener(context, 5))
        binding.tvRecruitInfo.setOnSingleClickListener( FooterLinkListener(context, 6))
        binding.tvPersonalInfo.setOnSingleClickListener( FooterLinkListener(context, 7))
        binding.tvYouthProtectionPolicy.setOnSingleClickListener( FooterLinkListener(context, 8))
        binding.tvServiceCheck.setOnSingleClickListener( FooterLinkListener(context, 9))
        binding.tvBusinessInfo.setOnSingleClickListener( FooterLinkListener(context, 1))
        binding.llTricycleInfoText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://company.example"))
            // Starts the viewer activity with the view's own context rather than the context
            // passed to bind.
            binding.llTricycleInfoText.context.startActivity(intent)
        }
    }

    fun updateSign() {
        binding.tvSign.text = context.resources.getString(com.alnedex.halfclub.R.string.sign_in_up)
        binding.tvSign.setOnSingleClickListener( CopyrightActionListener(this, 1))
    }
}
