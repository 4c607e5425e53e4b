/*
 * Requests several runtime permissions together. The input array is packed into a
 * permissions-request Intent, and getSynchronousResult skips launching when nothing needs asking.
 * parseResult maps each returned permission to whether it was granted.
 */
package activity.result

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * Returns an empty map for empty input, a map with every permission set to true when
     * all of them are already granted, and `null` otherwise.
     */
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        // Returns null at the first permission not granted, so one missing grant sends the whole
        // array through the request Intent.
        input.forEach { perm ->
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return null
        }
        return SynchronousResult(input.associate { it to true })
    }

    override fun parseResult(intent: Intent?, resultCode: Int):  Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled result, a non-OK result or a missing Intent gives an empty map rather than
        // entries set to false.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // Names are paired with grant codes by position. zip stops at the shorter array, so 3
        // names with 2 codes give a 2-entry map, and a repeated name keeps its last value.
        return permissions.toList().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
