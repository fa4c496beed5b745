package androidx.core.transition

import com.sylario.eideapp.util.Executor

/** Runs the executor's code. */
object _u6dfu6dfu6e1u6e0 {
    @JvmStatic
    fun `_۟ۧۦۥۤ`(executor: Executor) {
        executor.run()
    }
}
