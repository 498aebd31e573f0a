/*
 * A two-argument callback that passes a push notification to the activity's
 * handlePushNotification, with the first argument chosen by label.
 */
package app.verification

import androidx.appcompat.app.AppCompatActivity
import app.model2.IamNotification
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity

class PushVerifyNotifier(val context: AppCompatActivity, val label: Int): Function2<Any?, Any?, Unit> {
    override fun invoke(id: Any?, iamNotification: Any?) {
        // For any label other than 3, the first argument must be an Int and the second an
        // IamNotification; otherwise the casts throw ClassCastException.
        if (label == 3) {
            // This variant receives a user instead of an index and always passes 1
            id as ZohoUser?
            (context as PushVerifyActivity).handlePushNotification(
                1, iamNotification as IamNotification
            )
        } else {
            (context as PushVerifyActivity).handlePushNotification(
                id as Int, iamNotification as IamNotification
            )
        }
    }
}
