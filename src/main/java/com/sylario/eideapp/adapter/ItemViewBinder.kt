package com.sylario.eideapp.adapter

import android.view.View
import android.view.ViewGroup
import com.sylario.eideapp.RunnerActivity

/** Sets up a new view from setup, [width, height, properties]: -1 match parent, -2 wrap content, else pixels. */
object ItemViewBinder {
    @JvmStatic
    fun onViewCreated(activity: RunnerActivity?, setup: Array<Any?>, view: View) {
        // Both sizes must be boxed Ints, or the cast throws. The properties at setup[2] are
        // applied elsewhere.
        view.layoutParams = ViewGroup.LayoutParams(setup[0] as Int, setup[1] as Int)
    }
}
