package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts a screen for its result: the Intent goes out as it is and the result comes back as an
 * ActivityResult (code and data), typed Any for the app's ActivityResultListener callbacks.
 */
class ResultContract : ActivityResultContract<Intent, Any>() {
    private val start = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = start.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any = start.parseResult(resultCode, intent)
}
