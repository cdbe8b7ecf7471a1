/*
 * Builds every SDK screen the same way: onCreate reads the subclass's two type arguments, inflates
 * the binding reflectively, sets it as content and fetches the view model. Only then do the three
 * hooks run, so each hook can use binding and viewModel.
 */
package com.hm.bpsdk.blood.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The SDK's screens: the binding [VB] (its static `inflate(LayoutInflater)`) is the content view and
 * [VM] the view model, both taken from the subclass's type arguments; then the hooks run in order.
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        protected set
    lateinit var viewModel: VM
        protected set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The direct subclass must name both type arguments; if the direct superclass is a
        // concrete subclass, genericSuperclass is a plain Class and the cast throws.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // invoke(null, ...) needs a static inflate, which the bindings' @JvmStatic provides; a
        // binding with only bind fails here with NoSuchMethodException.
        binding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // ViewModelProvider keeps the view model across configuration changes, so a recreated
        // screen gets the same instance.
        viewModel = ViewModelProvider(this).get(types[0] as Class<VM>)
        initIntentData()
        initView()
        observeData()
    }

    open fun initIntentData() {}

    open fun initView() {}

    open fun observeData() {}

    /** Runs [block] while the screen is visible: now when it is started, else at its next start. */
    fun runWhenStarted(block: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            block()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // The observer removes itself before running block, so block runs once even if
                    // the screen starts again.
                    lifecycle.removeObserver(this)
                    block()
                }
            }
        })
    }
}
