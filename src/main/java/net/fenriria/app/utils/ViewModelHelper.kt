/*
 * Runs a suspend block in the view model's scope, setting the shared state to Busy, then to the
 * block's own ViewState result or Normal, or to Error if it throws.
 */
package net.fenriria.app.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun ViewModel.busyWork(
    state: MutableStateFlow<ViewState>,
    work: suspend CoroutineScope.() -> Any?): Job = viewModelScope.launch {
    state.emit(ViewState.Busy())
    try {
        work.invoke(this).let {
            if (it is ViewState){
                state.tryEmit(it)
            }else{
                state.tryEmit(ViewState.Normal)
            }
        }
    }catch (e: Throwable){
        // A null exception message becomes an empty reason.
        state.emit(ViewState.Error(e.message ?: ""))
        e.printStackTrace()
    }

}
