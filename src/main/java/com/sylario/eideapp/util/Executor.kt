package com.sylario.eideapp.util

import com.sylario.eideapp.RunnerActivity

/**
 * Runs compiled code: statements [receiver, method name, arguments...] in order. A receiver or an
 * argument that is a String naming one of the variables stands for that variable's value; the method
 * is the receiver's public one of that name whose parameters fit the arguments, and its result is
 * dropped.
 */
class Executor(var code: Array<Array<Any>>, var activity: RunnerActivity?, var extra: Any?) {
    val variables: MutableMap<String, Any?> = HashMap()

    fun run() {
        for (statement in code) {
            val receiver = valueOf(statement[0])!!
            // A two-element statement calls a method with no arguments.
            val arguments = Array(statement.size - 2) { valueOf(statement[it + 2]) }
            // Among several fitting overloads, the first in getMethods order wins. No match throws
            // NoSuchElementException.
            receiver.javaClass.methods.first { method ->
                method.name == statement[1] && method.parameterTypes.size == arguments.size &&
                        method.parameterTypes.indices.all { fits(method.parameterTypes[it], arguments[it]) }
            }.invoke(receiver, *arguments)
        }
    }

    private fun valueOf(value: Any?): Any? {
        // A String that names no variable stays a literal argument.
        return if (value is String && variables.containsKey(value)) variables[value] else value
    }

    private fun fits(type: Class<*>, argument: Any?): Boolean {
        // A primitive parameter is checked against its boxed class, so an Integer fits int. Null
        // fits only reference types.
        return if (argument == null) !type.isPrimitive else type.kotlin.javaObjectType.isInstance(argument)
    }
}
