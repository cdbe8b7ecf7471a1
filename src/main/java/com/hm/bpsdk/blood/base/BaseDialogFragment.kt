/*
 * Inflates the layout from getLayoutResId, applies the two cancel rules, then runs initData before
 * initView with the new view. dialog is null when the fragment is not shown as a dialog, and then
 * only the touch-outside rule is skipped.
 */
package com.hm.bpsdk.blood.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** The SDK's dialogs: the layout of [getLayoutResId], then [initData] and [initView]. */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutResId(): Int

    open fun canCanceledOnTouchOutside(): Boolean = true

    open fun canCanceledOnBackKey(): Boolean = true

    open fun initData() {}

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touch outside first: it makes the dialog cancelable, which the back-key rule then settles.
        dialog?.setCanceledOnTouchOutside(canCanceledOnTouchOutside())
        isCancelable = canCanceledOnBackKey()
        initData()
        initView(view)
    }
}
