package activity.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2

public class StartActivityForResult : ActivityResultContract<Intent, a_2>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        // The caller's intent is launched unchanged; nothing is added to it here.
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
        return a_2(intent, resultCode)
    }
}
