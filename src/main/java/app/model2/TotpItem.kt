package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One account row of the migration's comparison of the old and the stored secrets, listed on the
 * reset-passphrase screen: its label as [title], its app name as [subtitle], and what the
 * migration found for it as [viewType] (0 only in the old list, 1 only stored on this device,
 * 2 in both).
 */
@Parcelize
class TotpItem(
    @JvmField val title: String?,
    @JvmField val viewType: Int,
    @JvmField val subtitle: String?
) : Parcelable
