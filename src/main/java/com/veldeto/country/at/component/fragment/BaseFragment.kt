/*
 * Gives fragments a shared base that holds back onDataReady until both the host activity is set up
 * and data loading has reported completion. Whichever of the two comes second makes the call. It
 * also keeps a reference to the host BaseActivity for getAct, and offers no-op hooks for
 * subclasses to override.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.veldeto.country.at.component.activity.BaseActivity
import com.veldeto.country.at.data.model.list.TubeArray

open class BaseFragment : Fragment() {
    internal var act: BaseActivity? = null
    var Initialized = false
    var dataLoaded = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null)
            act = baseActivity
        // Initialized is set only once per instance, so if this callback runs again the call below
        // is not repeated.
        if (!Initialized) {
            Initialized = true
            // Example: onDataLoadCompleted arriving first only sets dataLoaded to true, and this
            // line then makes the pending call.
            if (dataLoaded) onDataReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onViewCreated, where the tabs already use it.
        act = activity as BaseActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun clearSelItems(arr: TubeArray) {
        for (vo in arr) {
            // Clears the selection flag on each item in place; the array's contents and order stay
            // the same.
            vo.isBSelected = false
        }
    }

    open fun onDataLoadCompleted() {
        // After initialization, every call runs onDataReady again, so repeated load completions
        // each trigger it.
        dataLoaded = true
        if (Initialized)
            onDataReady()
    }

    protected open fun onDataReady() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    // Prefers the attached activity, falls back to the last known one
    fun getAct(): BaseActivity? = activity as BaseActivity? ?: act

    open fun sortList(order : Int){
    }
}
