/*
 * Lists the servers passed in the SERVER_LIST intent extra in a RecyclerView and returns the one
 * the user picks. setupList sets up the layout manager and a ServerAdapter that calls back into
 * onResult, loads the list, and then wires the back button. onCreate must set the content view
 * before setupList, because findCachedView searches that layout. A pick finishes with RESULT_OK
 * and SELECTED_SERVER_ID, while Back finishes without setting a result.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.adapter.ServerAdapter
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.callbacks.ServerSelectListener
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.Server

class ServerListActivity : BaseActivity(), ServerSelectListener, BaseActivity.DialogHost {
    /**
     * Same per-ID view cache as in GuestActivity; a null lookup is retried on the next call.
     */
    private val viewCache = mutableMapOf<Int?, View?>()

    fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    private var adapter: ServerAdapter? = null
    private var app: SnowApplication? = null

    private fun setupList() {

        app = application as SnowApplication
        setListener(this)

        (findCachedView(R.id.serverRecyclerView) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(this)

        adapter = ServerAdapter().apply {
            setListener(this@ServerListActivity)
        }

        (findCachedView(R.id.serverRecyclerView) as RecyclerView?)?.adapter =
            adapter

        loadServers()

        findCachedView(R.id.backButton)?.setOnClickListener {

            closeScreen(it)
        }
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun loadServers() {

        // Without the SERVER_LIST extra the adapter is never given a list.
        intent?.getParcelableArrayListExtra<Server>("SERVER_LIST")?.let {
            if (app == null || app?.isSubscribed == true) {
                if (app != null && app?.isSubscribed == false) {
                    // ad placeholders at even positions
                    for (i in 1 until (it.size + (it.size / 2) - 1)) {
                        if (i % 2 == 0) {
                            it.add(
                                i,
                                Server("adview", null, null, null, null, null, null, null, false, null, null, true)
                            )
                        }
                    }
                }
            }
            adapter?.setServerList(it)
        }
    }

    override fun onResult(serverId: String?) {
        returnSelectedServer(serverId)
    }

    private fun returnSelectedServer(serverId: String?) {

        // The new Intent only carries the result data. setResult hands it back to the starting
        // activity under SELECTED_SERVER_ID before this screen closes.
        intent = Intent()
        intent.putExtra("SELECTED_SERVER_ID", serverId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_list)
        setupWindow(lightStatusBar = true)
        setupList()
    }
}
