package com.sylario.eideapp.util

/** Runs the executor's code. */
object ExecutorRunner {
    @JvmStatic
    fun run(executor: Executor) {
        // An exception from a statement ends the run, and later statements do not run.
        executor.run()
    }
}
