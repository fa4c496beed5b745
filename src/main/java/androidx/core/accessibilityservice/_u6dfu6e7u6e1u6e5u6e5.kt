package androidx.core.accessibilityservice

import com.sylario.eideapp.util.Executor

/** Sets the named variable on the executor. */
object _u6dfu6e7u6e1u6e5u6e5 {
    @JvmStatic
    fun `_ۣۣ۟ۤۧ`(executor: Executor, name: String, value: Any?): Executor {
        // Overwrites any earlier value and returns the same executor. A null value still counts as
        // set, so valueOf then yields null.
        executor.variables[name] = value
        return executor
    }
}
