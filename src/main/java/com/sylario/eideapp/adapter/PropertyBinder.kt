package com.sylario.eideapp.adapter

import android.view.View
import com.sylario.eideapp.RunnerActivity
import com.sylario.eideapp.util.Executor

/** Binds a view: runs each of setup's properties, [setter name, value], on it. */
object PropertyBinder {
    @JvmStatic
    fun bind(activity: RunnerActivity?, setup: Array<Any?>, view: View, position: Int) {
        val properties = setup[2] as Array<Array<Any>>
        // Each statement becomes [view, setter, value] and runs in order. A setter name with no
        // fitting method throws.
        Executor(Array(properties.size) { arrayOf<Any>(view, *properties[it]) }, activity, null).run()
    }
}
