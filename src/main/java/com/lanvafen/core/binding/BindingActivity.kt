/*
 * Base activity that handles a single-permission request, a two-press back exit, and hiding the
 * keyboard on back, stop and destroy. Subclasses plug in through open hooks: onIntentExtras during
 * onCreate, onPostCreated after onPostCreate, and onPermissionGranted or onPermissionDenied once a
 * permission check resolves.
 */
package com.lanvafen.core.binding

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.lanvafen.core.R
import com.lanvafen.core.context.hideKeyboard
import com.lanvafen.core.permission.PermissionData
import com.lanvafen.core.utility.showToast
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BindingActivity : AppCompatActivity() {

    private val _activity by lazy { this }

    // True lets the next back press leave; false asks for a second press first
    open var backPressPending = true
        set(value) {
            field = value
        }

    var popFragmentsOnBack = true

    /**
     * If the permission is already granted, onPermissionGranted runs at once. Otherwise the system
     * dialog opens, and its answer arrives in onRequestPermissionsResult with permission.code as
     * the request code.
     */
    fun checkPermissionRequired(permission: PermissionData) {
        if (ContextCompat.checkSelfPermission(this, permission.name) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission.name), permission.code)
        } else
            onPermissionGranted()
    }

    override fun onBackPressed() {
        hideKeyboard()
        currentFocus?.clearFocus()

        // When false, this press only shows a toast and sets the flag to true, so a second press
        // within 2000 ms leaves; otherwise the coroutine resets it to false. Because the flag
        // starts true, the first press leaves unless a subclass sets it false.
        if (!backPressPending) {
            val message = getString(R.string.label_press_back_again)
            showToast(message, this)

            backPressPending = true

            // Runs in the lifecycle scope, so the pending reset is cancelled if the activity is
            // destroyed first.
            lifecycle.coroutineScope.launch(EmptyCoroutineContext, block = {
                delay(2000L)
                backPressPending = false
            })
        } else {
            if (popFragmentsOnBack)
                supportFragmentManager.popBackStack()

            super.onBackPressed()
        }
    }

    open fun onPostCreated() = Unit

    open fun onPermissionGranted() = Unit

    open fun onPermissionDenied() = Unit

    open fun onIntentExtras(extras: Bundle?) = Unit

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets null when the launching intent carries no extras.
        onIntentExtras(intent.extras)
    }

    /**
     * Final, so subclasses hook in through onPostCreated instead.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onPostCreated()
    }

    override fun onDestroy() {
        hideKeyboard()
        currentFocus?.clearFocus()

        super.onDestroy()
    }

    override fun onStop() {
        hideKeyboard()
        currentFocus?.clearFocus()

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The request code is not checked and only the first result counts. An empty results array, as
     * when the request is interrupted, is treated as denied.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted()
                return
            }
        }

        onPermissionDenied()
    }
}
