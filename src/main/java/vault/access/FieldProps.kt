package vault.access

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.FieldType

/**
 * What a secure value is as a field of its secret: whether it holds personal data (such a text
 * field is shown masked), its field type and its label, which audits name it by.
 */
@Keep
data class FieldProps(
    @JvmField val isPII: Boolean,
    @JvmField val fieldType: FieldType,
    @JvmField val label: String
)
