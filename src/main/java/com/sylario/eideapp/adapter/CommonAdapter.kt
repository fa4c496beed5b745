/*
 * Shows each element of an array or List as a RecyclerView row built from a compiled layout, and
 * runs that layout's code section for every bound row. The constructor picks the code section
 * once; onCreateViewHolder inflates the layout and detaches its first child as the row view;
 * onBindViewHolder tags that view with its element, binds properties, then runs an Executor given
 * the position, element and view. All members read the adapter's fields through the companion
 * accessors.
 */
package com.sylario.eideapp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylario.eideapp.RunnerActivity
import com.sylario.eideapp.util.CompiledLayoutInflater
import com.sylario.eideapp.util.Executor
import com.sylario.eideapp.util.ExecutorRunner
import com.sylario.eideapp.util.LayoutFlags

class CommonAdapter(
        var activity: RunnerActivity?,
        var compiledLayout: Array<Any>?,
        var data: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null when no section has type 1, in which case binding stops after property binding.
     */
    var code: Array<Array<Any>>? = null
    init {
        // the code section is the entry of type 1 among the compiled layout's sections
        val sections = compiledLayout!![3] as Array<Array<Any>>
        // If several sections have type 1, the last one wins.
        for (section in sections) {
            if ((section[0] as Int) == 1) {
                code = section[1] as Array<Array<Any>>
            }
        }
    }

    override fun getItemCount(): Int {
        return kotlin.run {
            val rawValue = dataOf(this)
            // Data must be a non-null array or List; reflection covers primitive arrays too, and
            // any other type throws ClassCastException.
            if (rawValue!!.javaClass.isArray)
                java.lang.reflect.Array.getLength(rawValue) else (rawValue as List<*>).size
        }
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions;
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val value = if (dataOf(this)!!.javaClass.isArray)
            java.lang.reflect.Array.get(dataOf(this), position) else (dataOf(this) as List<*>)[position]
        // The row view's tag holds its element, e.g. element 2 of an array for position 2.
        view.tag = value
        try {
            PropertyBinder.bind(activityOf(this),
                    (compiledLayoutOf(this)!![4] as Array<Any?>)[0] as Array<Any?>, holder.itemView, position)
        } catch (e: Exception) {
            // a failing item binding is ignored
        }
        // Without a code section there is nothing to execute for the row.
        val template = codeOf(this) ?: return
        // the names handed to the executor are decoded from the lookup table
        val executor = androidx.core.accessibilityservice._u6dfu6e7u6e1u6e5u6e5.`_ۣۣ۟ۤۧ`(
                Executor(template, activityOf(this), null),
                com.sylario.eideapp.util.StringDecoder.decode(lookupTableOf(), 0, 10, 2097),
                position)
        // Same element as the tag, read again for the executor.
        val item = if (dataOf(this)!!.javaClass.isArray)
            java.lang.reflect.Array.get(dataOf(this), position) else (dataOf(this) as List<*>)[position]
        // The executor is extended with the element and then the row view, each under a name taken
        // from its own slice of the lookup table, before it runs.
        ExecutorRunner.run(
                androidx.core.accessibilityservice._u6dfu6e7u6e1u6e5u6e5.`_ۣۣ۟ۤۧ`(
                        androidx.core.accessibilityservice._u6dfu6e7u6e1u6e5u6e5.`_ۣۣ۟ۤۧ`(executor,
                                com.sylario.eideapp.util.StringDecoder.decode(lookupTableOf(), 10, 6, 2209),
                                item),
                        com.sylario.eideapp.util.StringDecoder.decode(lookupTableOf(), 16, 6, 2330),
                        holder.itemView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val activity = activityOf(this)
        val root = CompiledLayoutInflater.inflate(activity, null,
                LayoutFlags.SEED xor 0x351,
                compiledLayoutOf(this)) as ViewGroup
        var itemView: View? = null
        // With an empty inflated layout itemView stays null and the ViewHolder constructor call
        // throws NullPointerException.
        if (root.childCount != 0) {
            // the first child of the inflated layout becomes the item view
            val view = root.getChildAt(0)
            // Removing the child from its parent is needed before RecyclerView can attach it as a
            // row.
            root.removeView(view)
            try {
                ItemViewBinder.onViewCreated(activityOf(this),
                        (compiledLayoutOf(this)!![4] as Array<Any?>)[0] as Array<Any?>, view)
            } catch (e: Exception) {
                // a failing setup of the item view is ignored
            }
            itemView = view
        }
        return object : RecyclerView.ViewHolder(itemView!!) {}
    }

    companion object {
        /**
         * Read in three slices by offset and length: 0 to 10, 10 to 16 and 16 to 22.
         */
        private val lookupTable = shortArrayOf(
            0x841, 0x86e, 0x841, 0x85e, 0x842, 0x858, 0x845, 0x858, 0x85e, 0x85f, 0x8d1, 0x8fe, 0x8c5, 0x8c0, 0x8d5, 0x8c0, 0x96a, 0x945, 0x968, 0x975, 0x975, 0x96e,
        )
        /**
         * Each accessor casts its argument to CommonAdapter, so any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun compiledLayoutOf(value: Any): Array<Any>? {
            val rawValue = value
            return (rawValue as CommonAdapter).compiledLayout
        }
        @JvmStatic
        fun lookupTableOf(): ShortArray {
            return lookupTable
        }
        @JvmStatic
        fun dataOf(value: Any): Any? {
            val rawValue = value
            return (rawValue as CommonAdapter).data
        }
        @JvmStatic
        fun activityOf(value: Any): RunnerActivity? {
            val rawValue = value
            return (rawValue as CommonAdapter).activity
        }
        @JvmStatic
        fun codeOf(value: Any): Array<Array<Any>>? {
            val rawValue = value
            return (rawValue as CommonAdapter).code
        }
    }
}
