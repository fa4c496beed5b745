/*
 * Checks under Robolectric how CommonAdapter turns a compiled item layout and a list or array of
 * elements into views. A layout is [view class name, 0, 0, sections, setups], each section is
 * [tag, statements], and the setup is [width, height, properties]. The tests read back each
 * TextView's text, tag and size.
 */
package com.sylario.eideapp

import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylario.eideapp.adapter.CommonAdapter
import com.sylario.eideapp.util.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {
    private val activity = Robolectric.buildActivity(RunnerActivity::class.java).setup().get()
    private val table = CommonAdapter.lookupTableOf()
    /**
     * Both names are read from the adapter's own table, so the statements use the adapter's
     * variable names; decode ignores the key.
     */
    private val item = StringDecoder.decode(table, 10, 6, 2209)
    private val view = StringDecoder.decode(table, 16, 6, 2330)

    /**
     * This is a tag-1 section that calls setText on the variable named by view. The Executor
     * replaces the item name with that variable's value.
     */
    private fun code(text: String) = arrayOf<Any>(1, arrayOf(arrayOf<Any>(view, "setText", text)))

    private fun layout(vararg sections: Array<Any>): Array<Any> = arrayOf("android.widget.TextView", 0, 0,
            arrayOf(*sections), arrayOf(arrayOf(MATCH_PARENT, WRAP_CONTENT, arrayOf(arrayOf<Any>("setText", "set")))))

    /**
     * Creates a holder with view type i and binds it at position i, with no RecyclerView and no
     * layout pass.
     */
    private fun texts(adapter: CommonAdapter) = (0 until adapter.itemCount).map { i ->
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), i).also { adapter.onBindViewHolder(it, i) }
        (holder.itemView as TextView).text.toString()
    }

    @Test
    fun showsEachElementThroughTheItemLayout() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = CommonAdapter(activity, layout(code(item)), arrayOf("a", "b", "c"))
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.childCount)
        for ((i, element) in listOf("a", "b", "c").withIndex()) {
            val child = list.getChildAt(i) as TextView
            // Each view is expected to carry its element as its tag as well as its text.
            assertEquals(element, child.tag)
            assertEquals(element, child.text.toString())
            assertEquals(MATCH_PARENT, child.layoutParams.width)
            assertEquals(WRAP_CONTENT, child.layoutParams.height)
        }
    }

    @Test
    fun bindsListsAndRunsOnlyTheLastTaggedCode() {
        assertEquals(listOf("a", "b"), texts(CommonAdapter(activity, layout(code(item)), listOf("a", "b"))))
        // A section tagged 2 is not run, so the text stays "set" from the setup properties.
        assertEquals(listOf("set"), texts(CommonAdapter(activity, layout(arrayOf(2, code(item)[1])), listOf("a"))))
        // With two tag-1 sections only the last runs, so the text is the element rather than
        // "first".
        assertEquals(listOf("a"), texts(CommonAdapter(activity, layout(code("first"), code(item)), listOf("a"))))
    }
}
