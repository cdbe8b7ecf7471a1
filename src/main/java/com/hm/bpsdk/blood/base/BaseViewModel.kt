/*
 * Launches work on the IO dispatcher in viewModelScope, so the work is cancelled when the view
 * model is cleared.
 */
package com.hm.bpsdk.blood.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** Runs [block] off the main thread in the view model's scope; a failure goes to [onError]. */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit, onError: (Exception) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                // onError runs on the IO thread too, so updating views or calling setValue needs a
                // switch back to the main thread.
                onError(e)
            }
        }
    }
}
