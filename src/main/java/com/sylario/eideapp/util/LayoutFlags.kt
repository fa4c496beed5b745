/*
 * Holds one mutable global integer, SEED, which starts at zero.
 */
package com.sylario.eideapp.util

object LayoutFlags {
    @JvmField var SEED: Int = 0
}
