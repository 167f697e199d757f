/*
 * Runs a VPN home screen: it loads servers from the Firestore "servers" collection, restores the
 * saved server or falls back to a free one, and shows its flag and title. Connect and disconnect
 * requests go through a confirm dialog. Connecting asks for VPN consent, downloads the server's
 * .ovpn file into filesDir, reads it into a string and passes it to OpenVpnApi.startVpn. State
 * strings arrive on the local "connectionState" broadcast, and handleVpnState maps them through
 * setStatusText to the connecting, connected or idle look of the button. Free servers are unlocked
 * by a rewarded ad and paid ones by the subscription state held on SnowApplication, while
 * acknowledged purchases restart the hosting activity.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.home

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.bumptech.glide.Glide
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import de.blinkt.openvpn.core.OpenVPNService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.AccessCallback
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.InAppHelper
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.PreferenceStore
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.AppUtils
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.RotationAnimator
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.databinding.FragmentHomeBinding
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.callbacks.ServerSelectListener
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.Server
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ServerListActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SnowHomeActivity
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.SplashInApp
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.dialog.ConfirmDialogFragment
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Receives server ids picked in the server list (ServerSelectListener), lets the activity open the
 * selector (DialogHost) and gets billing events from InAppHelper (PurchaseListener).
 */
class HomeFragment : Fragment(), ServerSelectListener,
    SnowHomeActivity.DialogHost, InAppHelper.PurchaseListener {
    private lateinit var homeViewModel: HomeViewModel
    lateinit var binding: FragmentHomeBinding
    /**
     * Stays null until a Firestore load succeeds; every index from findServerIndex and
     * pendingServerIndex points into this list, sorted newest first.
     */
    private var servers: ArrayList<Server>? = null
    private var billingHelper: InAppHelper? = null
    /**
     * The server whose .ovpn file downloadConfig fetches; its id also names that file, and its
     * title and credentials go to startVpn.
     */
    private var selectedServer: Server? = null
    /**
     * These looping animator sets are rebuilt each time showConnectedUi runs; stopAnimations ends
     * them and strips their listeners.
     */
    private var successAnimator: AnimatorSet? = null
    private var successPulseAnimator: AnimatorSet? = null
    private var idleAnimator: AnimatorSet? = null
    private var rippleAnimator: AnimatorSet? = null
    private var rippleSecondAnimator: AnimatorSet? = null
    /**
     * Holds the index chosen in the "Watch Ads" dialog until the rewarded video finishes, when the
     * Appodeal callback connects to it.
     */
    private var pendingServerIndex = 0
    private var logTag = "HomeActivityTag"
    /**
     * Local view of the tunnel, written by handleVpnState, setConnected and stopVpn; it decides
     * whether the main button offers Connect or Disconnect and whether toggleVpn starts or stops.
     */
    private var connected = false
    private var snowApplication: SnowApplication? = null
    private val vpnProfileHelper = de.blinkt.openvpn.core.OpenVPNThread()
    private val vpnService = OpenVPNService()
    private val adAppId = "YOUR_AD_APP_ID"
    private val rewardedPlacement = "Android_Rewarded"
    private var snowHomeActivity: SnowHomeActivity? = null
    private var dialogFragment: ConfirmDialogFragment? = null
    private var splashInApp: SplashInApp? = null
    private var splashAd: SplashInApp? = null
    /**
     * Handles "connectionState" broadcasts; state and statistics sit in separate try blocks so a
     * failure in one still lets the other run, and missing statistics extras get fixed defaults.
     */
    private var connectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                handleVpnState(intent.getStringExtra("state"))
                Log.d(logTag, "onReceive: " + intent.getStringExtra("state"))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(logTag, "onReceive: " + e.message)
            }
            try {
                updateConnectionStats(
                    intent.getStringExtra("duration") ?: "00:00:00",
                    intent.getStringExtra("lastPacketReceive") ?: "0",
                    intent.getStringExtra("byteIn") ?: " ",
                    intent.getStringExtra("byteOut") ?: " "
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Launches the server list; the chosen id comes back as SELECTED_SERVER_ID. It is registered
     * at field initialisation because registerForActivityResult must be called before the
     * fragment is started.
     */
    private var serverListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result without the extra is ignored, as is any cancelled result.
                val selectedId = result.data?.getStringExtra("SELECTED_SERVER_ID")
                if (selectedId != null) {
                    onResult(selectedId)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun openServerSelector() {
        // Acts like a tap on the selector, so its click listener (openServerList) runs; nothing
        // happens when the binding has no selector view.
        binding.serverSelector?.performClick()
    }

    /**
     * Receives the VPN consent screen started by toggleVpn. The request code is not checked, so
     * any RESULT_OK result starts the download and connect, and any other result shows a toast and
     * puts the button back to "connect".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            downloadAndConnect()
        } else {
            showToast("Permission Deny !! ")
            setStatusText("connect")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast needs the host activity to exist and its application to be a SnowApplication,
        // otherwise it throws.
        this.snowApplication = activity?.application as SnowApplication
        // PreferenceStore must be ready before the server load, because its callback reads the
        // saved "id" in selectInitialServer.
        initThirdPartyLibrary()
        fetchServers()
        if (getActivity() == null) return
        val helper = InAppHelper(requireActivity())
        billingHelper = helper
        // Purchases are queried and synced only once billing reports ready; the sync runs in
        // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        helper.startConnection { ready ->
            if (ready) {
                billingHelper?.queryPurchases()
                lifecycleScope.launch {
                    billingHelper?.syncPurchases()
                }
            }
        }
        // From here on, acknowledgement and error results from the billing helper come back to
        // this fragment's PurchaseListener methods.
        billingHelper?.setListener(this)
        AndroidNetworking.initialize(requireContext())
        // The banner needs both the promo flag and an expiry; the pattern prints day, English
        // short month name, year and 12-hour time with an AM/PM marker.
        if (snowApplication?.isPromoActive == true && snowApplication?.promoExpiry != null) {
            binding.promoText?.visibility = View.VISIBLE
            val formattedDate =
                SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH).format(
                    snowApplication?.promoExpiry
                )
            binding.promoText?.text = "Promo validity : $formattedDate"
        } else {
            binding.promoText?.visibility = View.GONE
        }
        // Registering as dialog host lets SnowHomeActivity call openServerSelector on this
        // fragment.
        this.snowHomeActivity = getActivity() as SnowHomeActivity
        snowHomeActivity!!.setDialogHost(this)
        binding.serverSelector?.setOnClickListener { openServerList() }
        binding.btnClose?.setOnClickListener {
            Log.d(logTag, "onCreate: btncloase")
            openServerList(false)
        }
        // A null index means "act on the current server": Connect ends in toggleVpn and Disconnect
        // in stopVpn.
        binding.btnStartVpn?.setOnClickListener {
            if (connected) {
                showConfirmDialog(false, null)
            } else {
                showConfirmDialog(true, null)
            }
        }
        // Reads the status kept in OpenVPNService, so a tunnel that was already running when the
        // view was created is shown as connected.
        refreshVpnStatus()
        if (getActivity() == null) return
        de.blinkt.openvpn.core.VpnStatus.initLogCache(requireActivity().cacheDir)
        OpenVPNService.setNotificationActivityClass(SnowHomeActivity::class.java)
        initAppodeal()
        splashAd?.showSplash()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onServersReceived; LocalBroadcastManager returns quietly
        // if the receiver was never registered, for example when the server load failed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectionReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    // Sets up the shared preferences store under the package name
    private fun initThirdPartyLibrary() {
        if (getActivity() == null) return
        PreferenceStore.init(requireActivity())
    }

    /**
     * Initialises Appodeal for rewarded and interstitial ads, logging each initialisation error,
     * then installs the rewarded callbacks. It is also called again from showRewardedAd when no
     * rewarded ad is ready.
     */
    private fun initAppodeal() {
        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose)
        Appodeal.initialize(
            snowHomeActivity,
            "YOUR_APPODEAL_APP_KEY",
            Appodeal.REWARDED_VIDEO,
            ApdInitializationCallback { errors ->
                errors?.forEach { error -> Log.e(logTag, "onInitializationFinished: ", error) }
            }
        )
        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose)
        Appodeal.initialize(
            snowHomeActivity,
            "YOUR_APPODEAL_APP_KEY",
            Appodeal.INTERSTITIAL,
            ApdInitializationCallback { errors ->
                errors?.forEach { error -> Log.e(logTag, "onInitializationFinished: ", error) }
            }
        )
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoFinished(amount: Double, currency: String?) {
                // A finished rewarded video connects to the index saved in onResult's dialog, then
                // tells the activity a reward was earned.
                selectServerAndConnect(pendingServerIndex)
                snowHomeActivity?.onRewardEarned()
            }

            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                Log.d(logTag, "appodeal loading.")
            }

            override fun onRewardedVideoFailedToLoad() {}
            override fun onRewardedVideoShown() {}
            override fun onRewardedVideoShowFailed() {}
            override fun onRewardedVideoExpired() {}
            override fun onRewardedVideoClicked() {}
            override fun onRewardedVideoClosed(finished: Boolean) {}
        })
    }

    /**
     * A failed load is ignored. On success the list is sorted by createdAt in ascending order,
     * where a null timestamp counts as smallest, and then reversed. Example: A=t1, B=t3, C=null
     * sorts to C,A,B and reverses to B,A,C, so servers without a timestamp end up last.
     */
    private fun fetchServers() {
        loadServers { status, servers ->
            if (status == "SUCCESS" && servers != null) {
                try {
                    // Newest servers first
                    val sortedServers = servers.sortedWith(compareBy { it.createdAt?.toDate() }).reversed()
                    onServersReceived(ArrayList(sortedServers))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the list, picks a server and shows it. The state receiver is registered only on this
     * path, so broadcasts are not handled until a load succeeds.
     */
    private fun onServersReceived(servers: ArrayList<Server>) {
        this.servers = servers
        selectInitialServer()
        if (getActivity() == null) return
        updateSelectedServerUi(selectedServer)
        // The state receiver is registered only after a successful server load, and unregistered
        // when the view is destroyed.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            connectionReceiver,
            IntentFilter("connectionState")
        )
    }

    /**
     * The "id" saved by updateSelectedServerUi wins if it is still in the list; otherwise a free
     * server is chosen.
     */
    private fun selectInitialServer() {
        val savedId = PreferenceStore.preferences?.getString("id", null)
        val index = findServerIndex(savedId)
        if (index != null) {
            selectServerAt(index)
        } else {
            selectFreeServer()
        }
    }

    /**
     * A linear scan with no early exit, so with duplicate ids the last matching index is returned;
     * a null id, a null list or no match gives null.
     */
    private fun findServerIndex(targetId: String?): Int? {
        if (targetId == null) return null
        var foundIndex: Int? = null
        servers?.forEachIndexed { index, server ->
            if (server.id == targetId) {
                foundIndex = index
            }
        }
        return foundIndex
    }

    /**
     * Each free server in turn clears the selection, becomes selected and rewrites prefs and UI,
     * so the last "free" entry in sorted order (the oldest) ends up selected. If there is no free
     * server, nothing changes.
     */
    fun selectFreeServer() {
        servers?.forEach { server ->
            if (server.planType == "free") {
                clearServerSelection()
                server.isSelected = true
                selectedServer = server
                updateSelectedServerUi(server)
            }
        }
    }

    /**
     * Only the upper bound is checked; the indices passed in come from findServerIndex, which
     * never returns a negative value.
     */
    private fun selectServerAt(index: Int) {
        val serverList = servers ?: return
        if (serverList.size > index) {
            clearServerSelection()
            serverList[index].isSelected = true
            selectedServer = serverList[index]
            updateSelectedServerUi(selectedServer)
        }
    }

    private fun clearServerSelection() {
        servers?.forEach { it.isSelected = false }
    }

    /**
     * Saves id and plan type even when they are null, so a null server clears the stored choice.
     * Glide.with(this) ties the flag load to this fragment's lifecycle.
     */
    fun updateSelectedServerUi(server: Server?) {
        PreferenceStore.instance.putValue("id", server?.id)
        PreferenceStore.instance.putValue("SELECTED_SERVER_PLAN_TYPE", server?.planType)
        Glide.with(this).load(server?.flagUrl)
            .into(binding.flagImage)
        binding.serverName?.text = server?.title
    }

    /**
     * Builds one Server per document, mapping Firestore "region" to country, "url" to ovpn,
     * "plantype" to planType and "score" to signalScore. A field of an unexpected type makes its
     * cast throw, and the catch skips only that document. On failure the callback gets "FAILED"
     * with the empty list.
     */
    private fun loadServers(response: (String?, ArrayList<Server>?) -> Unit) {
        try {
            val db = FirebaseFirestore.getInstance()
            val serversCollection = db.collection("servers")
            val servers = ArrayList<Server>()
            serversCollection.get()
                .addOnSuccessListener { result ->
                    for (document in result) {
                        try {
                            val server = Server(
                                id = document.id,
                                title = document.get("title") as String?,
                                country = document.get("region") as String?,
                                flagUrl = document.get("flagUrl") as String?,
                                ovpn = document.get("url") as String?,
                                ovpnUserName = document.get("username") as String?,
                                ovpnUserPassword = document.get("password") as String?,
                                createdAt = document.get("createdAt") as Timestamp?,
                                signalScore = document.get("score") as String?,
                                planType = document.get("plantype") as String?
                            )
                            servers.add(server)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    response("SUCCESS", servers)
                }
                .addOnFailureListener {
                    System.out.print("mydata" + it.message)
                    response("FAILED", servers)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            System.out.print("mydata" + e.message)
        }
    }

    /**
     * The current servers list goes to ServerListActivity as an extra, and the chosen id comes
     * back through serverListLauncher into onResult.
     */
    fun openServerList(status: Boolean = true) {
        if (getActivity() == null) return
        if (this.splashInApp == null) {
            hideHostPanel()
        }
        val intent = Intent(requireContext(), ServerListActivity::class.java)
        intent.putExtra("SERVER_LIST", servers)
        serverListLauncher.launch(intent)
    }

    fun hideHostPanel() {
        snowHomeActivity?.hidePanel()
    }

    fun refreshVpnStatus() {
        handleVpnState(OpenVPNService.getStatus())
    }

    /**
     * Maps OpenVPN status strings to UI state. Only CONNECTED and DISCONNECTED change the
     * connected flag, several waiting states show "connecting", NONETWORK only logs, and unknown
     * strings and null are ignored. DISCONNECTED also resets the service's stored status.
     */
    fun handleVpnState(state: String?) {
        if (state == null) return
        when (state) {
            "CONNECTED" -> {
                Log.d(logTag, "setStatus: CONNECTED")
                // setStatusText("connected") calls showConnectedUi again; that second call returns
                // early because the ripple loops started here are already running.
                showConnectedUi()
                connected = true
                setStatusText("connected")
            }
            "RECONNECTING" -> {
                Log.d(logTag, "setStatus: RECONNECTING")
                setStatusText("connecting")
            }
            "VPN_GENERATE_CONFIG" -> setStatusText("connecting")
            "NONETWORK" -> Log.d(logTag, "setStatus: NONETWORK")
            "AUTH" -> {
                Log.d(logTag, "setStatus: AUTH")
                setStatusText("connecting")
            }
            "WAIT" -> {
                Log.d(logTag, "setStatus: WAIT")
                setStatusText("connecting")
            }
            "DISCONNECTED" -> {
                Log.d(logTag, "setStatus: DISCONNECTED")
                setStatusText("connect")
                connected = false
                OpenVPNService.setDefaultStatus()
            }
        }
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    /**
     * The early return keeps a repeated CONNECTED state from restarting the loops. Otherwise it
     * clears the progress ring, ends old animators, lets the lambda passed to
     * RotationAnimator.rotate set the "on" icon, and starts two ripple loops and two success
     * loops.
     */
    private fun showConnectedUi() {
        if (isConnectAnimationRunning()) return
        binding.btnStartVpn?.isEnabled = true
        binding.progressRing.visibility = View.GONE
        stopAnimations()
        RotationAnimator.rotate(binding.btnStartVpn, true, 0f) {
            binding.btnStartVpn.setImageResource(R.drawable.ic_vpn_on)
        }
        if (getActivity() == null) return
        rippleAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.success_ripple1) as AnimatorSet
        rippleSecondAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.success_ripple1) as AnimatorSet
        // If the layout has no ripple view, the method stops here, after the ripples are loaded
        // but before any of them or the success loops start.
        if (binding.ripple == null) return
        rippleAnimator?.setTarget(binding.ripple)
        rippleSecondAnimator?.setTarget(binding.ripple2)
        rippleAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.ripple?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        rippleSecondAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.ripple2?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // These listeners restart their set each time it ends, so the ripples keep looping until
        // stopAnimations removes them.
        rippleAnimator?.addListener(RippleLoopListener())
        rippleSecondAnimator?.addListener(RippleSecondLoopListener())
        rippleAnimator?.start()
        rippleSecondAnimator?.start()
        if (getActivity() == null) return
        successAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.success_animation) as AnimatorSet
        successPulseAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.success_animation) as AnimatorSet
        successPulseAnimator?.setTarget(binding.btnStartVpn)
        successAnimator?.addListener(SuccessLoopListener())
        successPulseAnimator?.addListener(SuccessPulseLoopListener())
        successAnimator?.start()
        successPulseAnimator?.start()
    }

    /**
     * Skipped while success or idle loops run. Example: a RECONNECTING broadcast during an active
     * session leaves the connected visuals in place and changes only the label.
     */
    private fun showConnectingUi() {
        if (isSuccessAnimationRunning()) return
        binding.btnStartVpn?.setImageResource(R.drawable.ic_vpn_on)
        stopAnimations()
        binding.ripple?.visibility = View.GONE
        binding.ripple2?.visibility = View.GONE
        binding.progressRing.visibility = View.VISIBLE
    }

    /**
     * True while either ripple loop is running; showConnectedUi uses it to avoid starting the
     * loops twice.
     */
    fun isConnectAnimationRunning(): Boolean {
        return (rippleAnimator != null && rippleAnimator!!.isRunning
                || (rippleSecondAnimator != null && rippleSecondAnimator!!.isRunning))
    }

    fun isSuccessAnimationRunning(): Boolean {
        return (successAnimator != null && successAnimator!!.isRunning
                || (successPulseAnimator != null && successPulseAnimator!!.isRunning)
                || (idleAnimator != null && idleAnimator!!.isRunning))
    }

    /**
     * Each of these four listeners calls start() again from onAnimationEnd, which turns a one-shot
     * animator set into an endless loop.
     */
    private class RippleLoopListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animation.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private class RippleSecondLoopListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animation.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private class SuccessLoopListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animation.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private class SuccessPulseLoopListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animation.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Maps a status keyword to UI. "connected" shows the disconnect label because the button then
     * offers to disconnect. "loading", "authenticationCheck" and "invalidDevice" change only the
     * text and leave animations as they are, and unknown keywords do nothing.
     */
    fun setStatusText(status: String) {
        when (status) {
            "connecting" -> {
                showConnectingUi()
                binding.statusText?.text = getString(R.string.connecting)
            }
            "connected" -> {
                showConnectedUi()
                binding.statusText?.text = getString(R.string.disconnect)
            }
            "loading" -> binding.statusText?.text = "Loading Server.."
            "connect" -> {
                resetConnectionUi()
                binding.statusText?.text = getString(R.string.connect)
            }
            "authenticationCheck" -> binding.statusText?.text = "Authentication \n Checking..."
            "tryDifferentServer" -> {
                resetConnectionUi()
                binding.statusText?.text = "Try Different\nServer"
            }
            "invalidDevice" -> binding.statusText?.text = "Invalid Device"
        }
    }

    /**
     * Returns the button to its idle state: enabled, "off" icon, no progress ring, no ripples, all
     * loops ended.
     */
    private fun resetConnectionUi() {
        binding.btnStartVpn?.isEnabled = true
        stopAnimations()
        binding.progressRing.visibility = View.GONE
        binding.btnStartVpn.setImageResource(R.drawable.ic_vpn_off)
        binding.ripple.visibility = View.GONE
        binding.ripple2.visibility = View.GONE
    }

    fun showPremiumScreen() {
        (getActivity() as SnowHomeActivity).openPremiumScreen()
    }

    /**
     * An unknown id does nothing. A free server asks for a rewarded ad, and Cancel only closes the
     * dialog. For a paid server, an unsubscribed user sees the premium screen, an active promo
     * goes to the confirm dialog, and otherwise the VIP and "all" SKU families confirm while any
     * other SKU opens the premium screen. If snowApplication is null, both checks are false and a
     * null SKU falls to the premium screen. Other plan types are ignored.
     */
    override fun onResult(serverId: String?) {
        val index = findServerIndex(serverId)
        if (index == null) return
        val planType = servers?.get(index)?.planType
        if (planType == "free") {
            val builder = AlertDialog.Builder(getActivity() as SnowHomeActivity)
            builder.setCancelable(true)
            builder.setTitle("Watch Ads Or Go Premium")
            builder.setMessage("Watch Rewarded Ad and get 30 minutes usage of server")
            builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
            builder.setPositiveButton("Watch Now") { dialog: DialogInterface?, which: Int ->
                pendingServerIndex = index
                showRewardedAd()
            }
            builder.show()
        }
        if (planType == "paid") {
            if (snowApplication?.isSubscribed == false) {
                showPremiumScreen()
            } else if (snowApplication?.isPromoActive == true) {
                showConfirmDialog(pendingServerIndex = index)
            } else {
                when (snowApplication?.activeSku) {
                    "unlock_vip_monthly",
                    "unlock_vip_3months",
                    "unlock_vip_6months",
                    "unlock_vip_yearly" -> showConfirmDialog(pendingServerIndex = index)
                    "all_monthly",
                    "all_3months",
                    "all_6months",
                    "all_yearly" -> showConfirmDialog(pendingServerIndex = index)
                    "remove_ads_monthly" -> showPremiumScreen()
                    else -> showPremiumScreen()
                }
            }
        }
    }

    /**
     * Shows an interstitial first when allowed, then replaces any open confirm dialog so only one
     * exists. The pendingServerIndex parameter here shadows the field of the same name.
     */
    fun showConfirmDialog(connectAction: Boolean = true, pendingServerIndex: Int?) {
        showInterstitialAd()
        dialogFragment?.dismiss()
        dialogFragment = ConfirmDialogFragment()
        val args = Bundle()
        args.putString(
            "DIALOG_POSITIVE_BTN",
            if (connectAction) "Connect" else "Disconnect"
        )
        dialogFragment?.arguments = args
        dialogFragment?.setListener(object : AccessCallback {
            override fun onCancel() {
                dialogFragment?.dismiss()
            }

            // The requested action runs here; onCancel only closes the dialog.
            override fun onConfirm() {
                showConnectingUi()
                dialogFragment?.dismiss()
                if (connectAction) {
                    if (pendingServerIndex != null) {
                        selectServerAndConnect(pendingServerIndex)
                    } else {
                        toggleVpn()
                        hideHostPanel()
                    }
                } else {
                    stopVpn()
                    hideHostPanel()
                }
            }
        })
        dialogFragment?.show(childFragmentManager, "confirmDialog")
    }

    /**
     * Marks the server at the index as the only selected one and hands it on. The index comes from
     * the list current when the dialog or ad was started.
     */
    fun selectServerAndConnect(serverIndex: Int) {
        val serverList = servers ?: return
        clearServerSelection()
        serverList[serverIndex].isSelected = true
        setSelectedServer(serverList[serverIndex])
    }

    /**
     * An active tunnel is stopped first so connected is false and toggleVpn starts a new
     * connection instead of just stopping.
     */
    fun setSelectedServer(server: Server?) {
        selectedServer = server
        updateSelectedServerUi(server)
        if (connected) stopVpn()
        toggleVpn()
    }

    // Starts the connection (asking for VPN permission first) or stops an active one
    private fun toggleVpn() {
        // VpnService.prepare returns an intent when the user must grant VPN consent; the result
        // comes back in onActivityResult with request code 1. A null intent means consent already
        // exists, so the connection starts at once. Without internet, only a toast is shown.
        if (getActivity() == null) return
        if (!connected) {
            if (AppUtils.isInternetAvailable(requireContext())) {
                val intent = VpnService.prepare(requireActivity())
                if (intent != null) {
                    startActivityForResult(intent, 1)
                } else {
                    downloadAndConnect()
                }
                setStatusText("connecting")
            } else {
                showToast("you have no internet connection !!")
            }
        } else if (stopVpn()) {
            showToast("Disconnect Successfully")
        }
    }

    /**
     * Always sends "LOADING" first, then "SUCCESS" or "FAILED" from the download callbacks. With
     * no selected server, or when the fragment is detached, nothing after "LOADING" is sent and
     * the callback waits forever. The file is saved as "<server id>.ovpn" in filesDir.
     */
    fun downloadConfig(response: (String?) -> Unit) {
        if (getActivity() == null) return
        response.invoke("LOADING")
        if (selectedServer != null) {
            val path = selectedServer?.ovpn
            val dirPath = requireActivity().filesDir.absolutePath
            AndroidNetworking.download(
                path,
                dirPath,
                selectedServer?.id + ".ovpn"
            )
                .setTag("vpnfile")
                .setPriority(Priority.HIGH)
                .build()
                .setDownloadProgressListener { _, _ -> }
                .startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        response.invoke("SUCCESS")
                    }

                    override fun onError(anError: ANError?) {
                        response.invoke("FAILED")
                    }
                })
        }
    }

    fun showToast(msg: String?) {
        if (getActivity() == null) return
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads back the file downloadConfig wrote, using the same filesDir path and id-based name.
     */
    private fun downloadAndConnect() {
        downloadConfig { status ->
            if (status == "SUCCESS") {
                try {
                    val fileReader = InputStreamReader(
                        FileInputStream(
                            requireActivity().filesDir.path + "/" + selectedServer?.id + ".ovpn"
                        )
                    )
                    val bufferedReader = BufferedReader(fileReader)
                    var line: String?
                    var config = ""
                    while (bufferedReader.readLine().also { line = it } != null) {
                        // After trimIndent, each non-blank line adds its text without leading
                        // whitespace plus a newline. Example: "  remote host 1194" becomes "remote
                        // host 1194" followed by a newline.
                        config += """
                    $line

                    """.trimIndent()
                    }
                    bufferedReader.readLine()
                    bufferedReader.close()
                    if (getActivity() == null) return@downloadConfig
                    // selectedServer was non-null for the download to succeed, so the non-null
                    // assertions hold here.
                    de.blinkt.openvpn.OpenVpnApi.startVpn(
                        requireActivity(),
                        config,
                        selectedServer!!.title,
                        selectedServer!!.ovpnUserName,
                        selectedServer!!.ovpnUserPassword
                    )
                    // Marks the tunnel as connected as soon as startVpn returns, before any
                    // CONNECTED broadcast confirms it.
                    setConnected(true)
                } catch (e: IOException) {
                    e.printStackTrace()
                    resetConnectionUi()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    resetConnectionUi()
                }
            } else if (status == "FAILED") {
                if (getActivity() == null) return@downloadConfig
                Toast.makeText(
                    requireContext(),
                    "Please try another server",
                    Toast.LENGTH_SHORT
                ).show()
                resetConnectionUi()
            }
        }
    }

    /**
     * Returns false only if stopping throws; in that case the status text and connected flag are
     * left unchanged.
     */
    fun stopVpn(): Boolean {
        try {
            de.blinkt.openvpn.core.OpenVPNThread.stop()
            setStatusText("connect")
            connected = false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onBillingDisconnected() {}

    override fun onPurchaseCancelled() {}

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
    }

    /**
     * Must run while the fragment is attached, because requireContext throws otherwise. It then
     * restarts the hosting activity with its own intent and finishes the current instance, so a
     * new instance of the activity is created.
     */
    private fun restartAfterPurchase() {
        Toast.makeText(
            requireContext(),
            "Subscription Successfully done",
            Toast.LENGTH_SHORT
        ).show()
        val intent = activity?.intent ?: return
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Only an OK acknowledgement re-queries purchases and restarts the activity.
     */
    override fun onAcknowledgeResult(purchaseToken: String, responseCode: Int) {
        // Other codes are ignored here.
        if (responseCode == BillingResponseCode.OK) {
            Log.d(logTag, "acknowledgePurchase: responseCode = $responseCode ")
            billingHelper?.queryPurchases()
            restartAfterPurchase()
        }
    }

    override fun onPurchaseError() {
        Toast.makeText(activity, "Sorry Purchase failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Ends all five animator sets, where set, and strips their listeners.
     */
    fun stopAnimations() {
        cancelAnimator(successAnimator)
        cancelAnimator(successPulseAnimator)
        cancelAnimator(idleAnimator)
        cancelAnimator(rippleAnimator)
        cancelAnimator(rippleSecondAnimator)
    }

    /**
     * end() jumps the set to its final values, and removeAllListeners detaches the loop listeners.
     */
    fun cancelAnimator(animator: AnimatorSet?) {
        if (animator != null) {
            animator.end()
            animator.removeAllListeners()
        }
    }

    fun updateConnectionStats(
        duration: String,
        lastPacketReceive: String,
        byteIn: String,
        byteOut: String
    ) {
    }

    /**
     * Shows the rewarded video on the "default" placement when one is ready. Otherwise Appodeal is
     * initialised again and no ad plays for this request, so pendingServerIndex waits for a later
     * finished video.
     */
    fun showRewardedAd() {
        if (Appodeal.canShow(Appodeal.REWARDED_VIDEO, "default")) {
            Appodeal.show(snowHomeActivity, Appodeal.REWARDED_VIDEO, "default")
        } else {
            Log.d(logTag, "Ad was loaded Appodeal hi.")
            initAppodeal()
        }
    }

    /**
     * Skipped when the application is unknown, the user is ad-free or no interstitial is ready;
     * the confirm dialog opens either way.
     */
    fun showInterstitialAd() {
        if (snowApplication != null && !snowApplication!!.isAdFree) {
            if (Appodeal.canShow(Appodeal.INTERSTITIAL, "default")) {
                Appodeal.show(snowHomeActivity, Appodeal.INTERSTITIAL, "default")
            }
        }
    }
}
