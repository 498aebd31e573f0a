package app.secretview;


import com.zoho.sdk.vault.model.SecretIcon;
import androidx.lifecycle.MediatorLiveData;

/**
 * The last step of SecretIconLoader.loadIconInto: takes the icon found for the secret's website
 * (null when no website matched) and publishes into target the secret's own icon, carrying the
 * website's id or favicon url when one was found, and the secret's id, logo, type and initial.
 */
public final class BindingUtils extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MediatorLiveData target;
    public final Long secretId;
    public final String logoIdentifier;
    public final long secretTypeId;
    public final String initialText;

    public BindingUtils(MediatorLiveData target, Long secretId, String logoIdentifier, long secretTypeId, String initialText) {
        super(1);
        this.target = target;
        this.secretId = secretId;
        this.logoIdentifier = logoIdentifier;
        this.secretTypeId = secretTypeId;
        this.initialText = initialText;
    }

    @Override
    public final Object invoke(Object obj) {
        SecretIcon websiteIcon = (SecretIcon) obj;
        Long websiteId = websiteIcon != null ? websiteIcon.getWebsiteId() : null;
        String favIconUrl = websiteIcon != null ? websiteIcon.getFavIconUrl() : null;
        this.target.setValue(new SecretIcon(null, this.secretId, this.logoIdentifier, websiteId, favIconUrl, this.secretTypeId, this.initialText, null));
        return kotlin.Unit.INSTANCE;
    }
}
