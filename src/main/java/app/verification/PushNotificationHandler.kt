/*
 * Takes an IamNotification and hands it to the activity's rejectPushNotification. The context must
 * be a PushVerifyActivity, or the cast throws.
 */
package app.verification

import androidx.appcompat.app.AppCompatActivity
import app.model2.IamNotification
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity

class PushNotificationHandler(val context: AppCompatActivity, val label: Int) :
    Function1<IamNotification, Unit> {
    override fun invoke(iamNotification: IamNotification) {
        (context as PushVerifyActivity).rejectPushNotification(iamNotification)
    }
}
