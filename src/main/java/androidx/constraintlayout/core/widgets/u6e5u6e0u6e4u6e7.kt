package androidx.constraintlayout.core.widgets

object u6e5u6e0u6e4u6e7 {
    @JvmField var `_ۡۥۡ`: Int = 0
}
