/*
 * Serves page descriptions to a RecyclerView-based pager, one view type per page. The constructor
 * scans each page's entries and stores per-page code in codeMap. onCreateViewHolder inflates a
 * page, detaches its first child, runs the setup binders and caches that view in layoutList.
 * onBindViewHolder then runs any stored code through ExecutorRunner, passing the position and the
 * item view.
 */
package com.sylario.eideapp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.accessibilityservice._u6dfu6e7u6e1u6e5u6e5
import androidx.recyclerview.widget.RecyclerView
import com.sylario.eideapp.RunnerActivity
import com.sylario.eideapp.util.CompiledLayoutInflater
import com.sylario.eideapp.util.Executor
import com.sylario.eideapp.util.ExecutorRunner
import com.sylario.eideapp.util.StringDecoder

class ViewPagerAdapter(
    var activity: RunnerActivity,
    var pages: List<Array<Any>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by page index. A later tagged entry on the same page overwrites an earlier one, and
     * pages with no tagged entry get no key.
     */
    var codeMap: MutableMap<Int, Array<Array<Any>>?> = HashMap()
    var layoutList: MutableMap<Int, View> = HashMap()

    init {
        for (pageIndex in 0 until pages.size) {
            // Index 3 of each page array must hold the entry list, or the cast throws during
            // construction.
            val entries = pages[pageIndex][3] as Array<Array<Any>>
            for (entry in entries) {
                // An entry tagged with 1 carries the code run when the page is bound
                if (entry[0] as Int == 1) {
                    codeMap[pageIndex] = entry[1] as Array<Array<Any>>?
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each page is its own view type, so onCreateViewHolder receives the page index as
        // viewType and holders are never shared across pages.
        return position
    }

    fun getLayouts(): MutableMap<Int, View> {
        return layoutList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val element = pages[viewType]
        val group = CompiledLayoutInflater.inflate(activity, null, StringDecoder.SEED xor 0x2f3, element) as ViewGroup
        var layoutView: View? = null
        if (group.childCount != 0) {
            // Detach the page's root view so it can back the view holder
            val view = group.getChildAt(0)
            group.removeView(view)
            try {
                ItemViewBinder.onViewCreated(activity, (element[4] as Array<*>)[0] as Array<Any?>, view)
                PropertyBinder.bind(activity, (element[4] as Array<*>)[0] as Array<Any?>, view, viewType)
            } catch (e: Exception) {
                // A failing page setup still keeps its view
            }
            layoutView = view
        }
        // If the inflated group has no children, layoutView stays null and the !! throws. The map
        // keeps only the latest view per page.
        this.layoutList[viewType] = layoutView!!
        return object : RecyclerView.ViewHolder(layoutView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Pages without a codeMap entry are bound with nothing run.
        val arrayOfAnyList = codeMap[position]
        if (arrayOfAnyList != null) {
            ExecutorRunner.run(
                _u6dfu6e7u6e1u6e5u6e5.`_ۣۣ۟ۤۧ`(
                    _u6dfu6e7u6e1u6e5u6e5.`_ۣۣ۟ۤۧ`(
                        Executor(arrayOfAnyList, activity, null),
                        StringDecoder.decode(shortTable, 0, 10, 1487),
                        position
                    ),
                    StringDecoder.decode(shortTable, 10, 6, 2016),
                    holder.itemView
                )
            )
        }
    }

    companion object {
        private val shortTable =
            shortArrayOf(1471, 1424, 1471, 1440, 1468, 1446,
                1467, 1446, 1440, 1441, 1936, 1983, 1938,
                1935, 1935, 1940)
    }
}
