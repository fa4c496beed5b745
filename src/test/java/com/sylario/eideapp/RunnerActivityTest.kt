/*
 * Checks that RunnerActivity passes the pages in its intent to ViewPagerAdapter, and that each
 * page is built from its compiled layout. The setup gives size and text, and a tag-1 section tags
 * the view with its position. The second test drives the adapter directly with other tags,
 * repeated sections and a missing setup.
 */
package com.sylario.eideapp

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.sylario.eideapp.adapter.ViewPagerAdapter
import com.sylario.eideapp.util.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RunnerActivityTest {
    /**
     * The names come from the adapter's private static table, read by reflection, so the
     * statements match the adapter's variables.
     */
    private val table = ViewPagerAdapter::class.java.getDeclaredField("shortTable")
            .apply { isAccessible = true }.get(null) as ShortArray
    private val position = StringDecoder.decode(table, 0, 10, 1487)
    private val view = StringDecoder.decode(table, 10, 6, 2016)
    /**
     * A tag-1 section that calls setTag on the page view with the position variable's value.
     */
    private val tagWithPosition = arrayOf<Any>(1, arrayOf(arrayOf<Any>(view, "setTag", position)))

    private fun page(vararg sections: Array<Any>): Array<Any> = arrayOf("android.widget.TextView", 0, 0,
            arrayOf(*sections), arrayOf(arrayOf(MATCH_PARENT, MATCH_PARENT, arrayOf(arrayOf<Any>("setText", "page")))))

    @Test
    fun showsThePagesThatComeWithTheIntent() {
        val intent = Intent().putExtra(RunnerActivity.EXTRA_PAGES, arrayListOf(page(tagWithPosition), page(tagWithPosition)))
        val activity = Robolectric.buildActivity(RunnerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.requireViewById<ViewPager2>(R.id.main)
        val adapter = pager.adapter as ViewPagerAdapter
        val first = adapter.getLayouts()[0] as TextView
        // ViewPager2 holds its pages in an inner RecyclerView, so the page's grandparent is the
        // pager.
        assertTrue(first.isAttachedToWindow && first.parent.parent === pager)
        assertEquals(MATCH_PARENT, first.layoutParams.width)
        assertEquals(MATCH_PARENT, first.layoutParams.height)
        assertEquals("page", first.text.toString())
        assertEquals(0, first.tag)
        // Moving to page 1 and idling the looper lets the pager create and bind that page before
        // its tag is read.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, adapter.getLayouts()[1]!!.tag)
        assertEquals(2, adapter.getLayouts().size)
    }

    @Test
    fun runsOnlyTheLastTaggedCodeAndKeepsPagesWithoutSetup() {
        val activity = Robolectric.buildActivity(RunnerActivity::class.java).setup().get()
        val first = arrayOf<Any>(1, arrayOf(arrayOf<Any>(view, "setTag", "first")))
        // Dropping index 4 leaves sections but no setup; requireNoNulls only restores the
        // Array<Any> type.
        val noSetup = page(tagWithPosition).copyOf(4).requireNoNulls()
        val adapter = ViewPagerAdapter(activity, listOf(page(arrayOf(2, tagWithPosition[1])), page(first, tagWithPosition), noSetup))
        val views = (0..2).map { i ->
            adapter.onCreateViewHolder(FrameLayout(activity), i).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        // The tag-2 section is not run; of two tag-1 sections only the last runs; the page without
        // setup still runs its code.
        assertNull(views[0].tag)
        assertEquals(1, views[1].tag)
        assertEquals(2, views[2].tag)
        assertTrue(adapter.getLayouts()[2] === views[2])
    }
}
