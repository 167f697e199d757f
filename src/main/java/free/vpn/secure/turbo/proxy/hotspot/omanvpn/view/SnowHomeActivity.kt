/*
 * Sets up the toolbar, the navigation graph and the side drawer, then routes drawer picks. Two
 * items start screens outside the graph and the rest navigate inside it, and every pick closes the
 * drawer. Other screens reach this activity through openPremiumScreen, hidePanel and
 * onRewardEarned. A registered DialogHost receives the server-selector request.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.navigation.NavigationView

import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R

/**
 * Hosts the home screen and the upgrade screen; its drawer also reaches the promo screen and the
 * server selector.
 */
class SnowHomeActivity : BaseActivity() {
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null until setDialogHost runs. Until then the server item does nothing, though the drawer
     * still closes.
     */
    private var dialogHost: DialogHost? = null

    interface DialogHost {
        fun openServerSelector()
    }

    fun setDialogHost(host: DialogHost) {
        dialogHost = host
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(findViewById(R.id.toolbar))
        // setContentView must run first, since the NavHostFragment is found in the inflated
        // layout.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // nav_home is the only top-level destination, so the toolbar shows a drawer button there
        // and Up everywhere else. When the graph cannot go up, the fallback hands over to the
        // default Up handling.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_home)
            .setOpenableLayout(findViewById<DrawerLayout>(R.id.drawer_layout))
            .setFallbackOnNavigateUpListener(FunctionWrapper { super.onSupportNavigateUp() })
            .build()
        // setSupportActionBar above must already have run, since this wires the toolbar it
        // installed.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { onDrawerItemSelected(it) }
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_promo -> startActivity(Intent(this, GuestActivity::class.java))
            R.id.nav_servers -> dialogHost?.openServerSelector()
            else -> NavigationUI.onNavDestinationSelected(item, navController)
        }
        hidePanel()
        // Returning true marks the item as handled for every id, including ones NavigationUI could
        // not navigate to.
        return true
    }

    fun hidePanel() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    fun openPremiumScreen() {
        navController.navigate(R.id.nav_upgrade)
    }

    fun onRewardEarned() {
        Toast.makeText(this, R.string.reward_earned, Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }
}
