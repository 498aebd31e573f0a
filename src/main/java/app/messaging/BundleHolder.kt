package app.messaging

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

/**
 * A received push as GCMService reads it: the Firebase message's data map (RemoteMessage.getData(),
 * never null; the service may put a rebuilt map in its place) and its extras bundle
 * (RemoteMessage.toIntent()).
 */
class BundleHolder(message: RemoteMessage) {

    val bundle: Bundle = message.toIntent().extras ?: Bundle()

    var data: Map<String, String> = message.data
}
