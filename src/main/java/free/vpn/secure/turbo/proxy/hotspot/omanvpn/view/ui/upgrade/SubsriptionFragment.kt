/*
 * Offers three subscription groups (remove ads, VIP and all access), each a list of period labels
 * paired by index with store SKU ids. setUpBilling first rewrites the labels with prices from a
 * SKU list cached as JSON in preferences. It then binds each group's button to a single-choice
 * dialog and connects InAppHelper, querying purchases once connected. Purchase results come back
 * through the PurchaseListener callbacks. A successful acknowledgement re-queries purchases and
 * restarts the host activity.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.InAppHelper
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.PreferenceStore
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.SubsPlanModel

class SubsriptionFragment : Fragment(), InAppHelper.PurchaseListener {
    @JvmField
    var viewCache: MutableMap<Int, View?> = LinkedHashMap()

    private var billingManager: InAppHelper? = null
    private val TAG = "SubsriptionFragment"
    /**
     * Gives Gson the generic type needed to parse the cached JSON as a list of SkuDetails rather
     * than raw maps.
     */
    class SkuListToken : TypeToken<List<SkuDetails?>?>() {}
    /**
     * These arrays are mutable so that setUpBilling can write prices into them in place. Each
     * index must match the same index in the SKU array of its group.
     */
    val removeAdsLabels = arrayOf("Monthly")
    val vipLabels = arrayOf("Monthly", "Three Months", "Six Months","Yearly")
    val allLabels = arrayOf("Monthly", "Three Months", "Six Months", "Yearly")
    private val removeAdsSkuList = arrayOf("remove_ads_monthly")
    private val vipSkuList = arrayOf("unlock_vip_monthly", "unlock_vip_3months", "unlock_vip_6months", "unlock_vip_yearly")
    private val allSkuList = arrayOf("all_monthly", "all_3months", "all_6months", "all_yearly")
    /**
     * Each plan pairs labels with SKUs by position. For example, vipPeriods maps "Six Months" at
     * index 2 to "unlock_vip_6months".
     */
    private val removeAdsPeriods = SubsPlanModel(removeAdsLabels, removeAdsSkuList)
    private val vipPeriods = SubsPlanModel(vipLabels, vipSkuList)
    private val allPeriods = SubsPlanModel(allLabels, allSkuList)

    private lateinit var subscriptionViewModel: SubscriptionViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The ViewModel is scoped to this fragment, so it survives configuration changes.
        subscriptionViewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        val view: View = inflater.inflate(R.layout.fragment_upgrade, container, false)


        // The observer is tied to the view lifecycle, so it stops with the view rather than the
        // fragment.
        subscriptionViewModel.message.observe(viewLifecycleOwner) { value -> onMessageChanged(value) }
        return view
    }

    private fun onMessageChanged(value: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBilling()
    }

    private fun setUpBilling() {
        //Get SKU
        val storedSkuList = PreferenceStore.preferences?.getString("SKU_DETAILS_LIST_JSON", null)
        // With no cached list, the labels keep their plain period names without prices.
        if (storedSkuList != null) {
            val typeToken = SkuListToken().type
            val newSkuList: List<SkuDetails>? = Gson().fromJson(storedSkuList, typeToken)
            if (newSkuList != null) {
                for (sku in newSkuList) {
                    // Only known SKU ids overwrite a label, and other entries are ignored. For
                    // example, "unlock_vip_3months" priced at 1.99 turns vipLabels[1] into "Three
                    // Months 1.99".
                    when (sku.sku) {
                        "remove_ads_monthly" -> removeAdsLabels[0] = "Monthly " + sku.price + " "
                        "unlock_vip_monthly" -> vipLabels[0] = "Monthly " + sku.price + " "
                        "unlock_vip_3months" -> vipLabels[1] = "Three Months " + sku.price
                        "unlock_vip_6months" -> vipLabels[2] = "Six Months " + sku.price
                        "unlock_vip_yearly" -> vipLabels[3] = "Yearly " + sku.price
                        "all_monthly" -> allLabels[0] = "Monthly " + sku.price + " "
                        "all_3months" -> allLabels[1] = "Three Months " + sku.price + " "
                        "all_6months" -> allLabels[2] = "Six Months " + sku.price + " "
                        "all_yearly" -> allLabels[3] = "Yearly " + sku.price + " "
                    }
                }
            }
        }
            // findCachedView is called during onViewCreated, so the root view already exists and
            // the buttons are found.
            findCachedView(R.id.removeAdsButton)?.setOnClickListener {
                showPlansDialog(removeAdsPeriods)
            }


            findCachedView(R.id.vipButton)?.setOnClickListener {
                showPlansDialog(vipPeriods)
            }

            findCachedView(R.id.allAccessButton)?.setOnClickListener {
                showPlansDialog(allPeriods)
            }


        //Billing connection
        billingManager = InAppHelper(requireActivity())
        // Purchases are queried only when the connection succeeds. A failed connection leaves the
        // fragment without a purchase refresh.
        billingManager?.startConnection { connected ->
            if (connected) {
                billingManager?.queryPurchases()
            }
        }
        // The listener is registered on the helper right after the connection is started.
        billingManager?.setListener(this)

    }

    /**
     * Any response code other than OK is only logged.
     */
    override fun onAcknowledgeResult(purchaseToken: String, responseCode: Int) {
        Log.d(TAG, "onSubscriptionAcknowledge: "+responseCode)
        if (responseCode == BillingResponseCode.OK) {
            Log.d(TAG, "acknowledgePurchase: responseCode = $responseCode ")
            billingManager?.queryPurchases()
            Toast.makeText(activity,"Subscription Successfully done",Toast.LENGTH_SHORT).show()
            // Finishing the activity and then starting it again with its own intent relaunches the
            // screen.
            activity?.finish()
            activity?.intent?.let { startActivity(it) }
        }
    }

    override fun onPurchaseCancelled() {
        Log.d(TAG, "onSubsDialogCancelled: ")
    }

    override fun onPurchaseError() {
        Log.d(TAG, "onSubscriptionFailed: ")
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        Log.d(TAG, "onSubscriptionSuccess: ")
    }


    private fun showPlansDialog(plans: SubsPlanModel) {
        val labels: Array<String> = plans.subsPeriodlist
        val skus: Array<String> = plans.skulist


        val alertDialog = AlertDialog.Builder(
            requireContext(),
        )
        alertDialog.setTitle("Select your subscription period")


        // Index 0 is preselected, so the Purchase button always has a checked position even if the
        // user never taps a row.
        alertDialog.setSingleChoiceItems(labels, 0) { dialog, which ->
       }

        // The checked row index picks the SKU at the same index. This depends on labels and skus
        // having matching order and length.
        alertDialog.setPositiveButton("Purchase") { dialog, which ->
            val checkedItemPosition = (dialog as AlertDialog).listView.checkedItemPosition
            // Nothing is bought if billingManager has not been created yet.
            billingManager?.purchase(skus[checkedItemPosition] )

            Log.d("logggposs", "showPlansDialog: $checkedItemPosition")
            Log.d("logggposs", skus[checkedItemPosition])
        }
        alertDialog.setNegativeButton("Cancel")  { dialog: DialogInterface, _ -> dialog.dismiss() }

        val dialog: Dialog = alertDialog.create()

        // Only the Cancel button or the back key dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }




    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view for the id, or finds it in the current root and caches it. The
     * result is null when there is no root or no view with that id.
     */
    fun findCachedView(id: Int): View? {
        var cachedView: View? = viewCache[id]
        if (cachedView == null) {
            val view: View? = getView()
            if (view != null) {
                cachedView = view.findViewById(id)
                if (cachedView != null) {
                    viewCache[id] = cachedView
                } else {
                    return null
                }
            } else {
                return null
            }
        }
        return cachedView
    }

    /**
     * Clearing the cache here keeps a later view hierarchy from receiving views from the destroyed
     * one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }


}
