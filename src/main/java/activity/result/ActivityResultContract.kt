package activity.result

import android.content.Intent
import androidx.activity.ComponentActivity

public abstract class ActivityResultContract<I, O> {
    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    public open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        return null
    }

    public abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Wrapping lets a null value of T be told apart from having no result at all.
     */
    public class SynchronousResult<T>(public val value: T)
}
