/*
 * Exposes home screen text as read-only LiveData; only this class can write the mutable backing
 * field.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.view.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text
}
