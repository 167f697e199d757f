package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.SnowApplication
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.adapter.ServerAdapter
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.callbacks.ServerSelectListener
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.model.Server

class ServerListActivity : BaseActivity(), ServerSelectListener, BaseActivity.DialogHost {
    private val viewCache = mutableMapOf<Int?, View?>()

    fun findCachedView(int: Int): View? =
        viewCache.getOrPut(int) { findViewById(int) }

    private var adapter: ServerAdapter? = null
    private var app: SnowApplication? = null

    private fun setupList() {

        app = application as SnowApplication
        setListener(this)

        (findCachedView(free.vpn.secure.turbo.proxy.hotspot.omanvpn.ViewIds.serverRecyclerView) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(this)

        adapter = ServerAdapter().apply {
            setListener(this@ServerListActivity)
        }

        (findCachedView(free.vpn.secure.turbo.proxy.hotspot.omanvpn.ViewIds.serverRecyclerView) as RecyclerView?)?.adapter =
            adapter

        loadServers()

        (findCachedView(free.vpn.secure.turbo.proxy.hotspot.omanvpn.ViewIds.backButton) as ImageView?)?.setOnClickListener {

            closeScreen(it)
        }
    }

    private fun closeScreen(it: View) {
        finish()
    }

    private fun loadServers() {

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

    override fun onResult(data: String?) {
        returnSelectedServer(data)
    }

    private fun returnSelectedServer(serverId: String?) {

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
