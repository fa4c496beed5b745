package com.sylario.eideapp

import android.app.Activity
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.sylario.eideapp.adapter.ViewPagerAdapter

/** The start: shows the compiled pages that come with the intent under EXTRA_PAGES, none without. */
class RunnerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // With no extra this is null and the pager shows no pages. The element cast is unchecked,
        // so a bad page fails only when it is used.
        val pages = intent.getSerializableExtra(EXTRA_PAGES) as List<Array<Any>>?
        findViewById<ViewPager2>(R.id.main)!!.adapter = ViewPagerAdapter(this, pages ?: emptyList())
    }

    companion object {
        const val EXTRA_PAGES = "pages"
    }
}
