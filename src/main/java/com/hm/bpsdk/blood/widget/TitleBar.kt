/*
 * Builds a horizontal bar in code: a back label on the left, a title taking the leftover width,
 * and a delete label on the right. The left and right labels act only once a click listener is
 * set, and the right one stays hidden until then.
 */
package com.hm.bpsdk.blood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.hm.bpsdk.blood.R

/** A screen's title bar: back on the left, the title, and a right action shown once it has a click. */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val left = TextView(context).apply { setText(R.string.bp_back) }
    private val title = TextView(context)
    private val right = TextView(context).apply {
        setText(R.string.bp_delete)
        visibility = GONE
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(24, 0, 24, 0)
        addView(left)
        // Width 0 with weight 1 lets the title fill the space between, which pushes the right
        // label to the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = 24 })
        addView(right)
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun setLeftCLick(listener: OnClickListener) {
        left.setOnClickListener(listener)
    }

    fun setRightCLick(listener: OnClickListener) {
        // Once shown, nothing here hides it again.
        right.visibility = VISIBLE
        right.setOnClickListener(listener)
    }
}
