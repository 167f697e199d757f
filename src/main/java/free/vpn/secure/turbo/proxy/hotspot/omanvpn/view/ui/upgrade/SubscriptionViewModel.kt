/*
 * Exposes a read-only message that is set to "Coming Soon" once, when the ViewModel is created.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class SubscriptionViewModel : ViewModel() {

    private val mutableMessage = MutableLiveData<String>()

    val message: LiveData<String> = mutableMessage

    init {
        mutableMessage.setValue("Coming Soon")
    }
}
