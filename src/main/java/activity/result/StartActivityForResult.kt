/*
 * Pass-through contract: the caller's Intent is launched unchanged, and the result code and
 * returned Intent are wrapped in ActivityResult without being checked.
 */
package activity.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

public class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
