package com.sylario.eideapp.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Makes a compiled layout's root view, of the class named at its index 0, inside parent or a new FrameLayout. */
object CompiledLayoutInflater {
    @JvmStatic
    fun inflate(context: Context?, parent: ViewGroup?, flags: Int, layout: Array<Any>?): ViewGroup {
        // Without a parent, context must not be null.
        val group = parent ?: FrameLayout(context!!)
        // The named class needs a public constructor taking only a Context, or this throws.
        group.addView(Class.forName(layout!![0] as String).getConstructor(Context::class.java).newInstance(context) as View)
        return group
    }
}
