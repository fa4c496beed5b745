package androidx.constraintlayout.utils.widget

import android.view.View
import com.sylario.eideapp.RunnerActivity
import com.sylario.eideapp.util.Executor

/** Binds a view: runs each of setup's properties, [setter name, value], on it. */
object _u6e1u6e4u6e0u6e3 {
    @JvmStatic
    fun `_۟ۧۦ۟ۥ`(activity: RunnerActivity?, setup: Array<Any?>, view: View, position: Int) {
        val properties = setup[2] as Array<Array<Any>>
        Executor(Array(properties.size) { arrayOf<Any>(view, *properties[it]) }, activity, null).run()
    }
}
