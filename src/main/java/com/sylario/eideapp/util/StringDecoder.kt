package com.sylario.eideapp.util

/**
 * Look-up of the strings kept in the adapters' short tables. It decodes nothing: decode returns the
 * stored characters as they are, without the key.
 */
object StringDecoder {
    @JvmField var SEED: Int = 0

    @JvmStatic
    fun decode(table: ShortArray, offset: Int, length: Int, key: Int): String {
        // Each short becomes one char from its low 16 bits. offset + length must stay within the
        // table.
        return String(CharArray(length) { table[offset + it].toInt().toChar() })
    }
}
