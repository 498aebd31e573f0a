/*
 * The device's passkey provider (a host, stand-in): androidx.credentials finds no platform credential
 * service under Robolectric and falls back to the provider the app's manifest names
 * (androidx.credentials.CREDENTIAL_PROVIDER_KEY); install() names this one. It makes a passkey as a
 * platform authenticator does: a new P-256 key for the relying party, the client data with the
 * request's challenge, a "none" attestation. The keys it made are kept in keys.
 */
package standin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class PasskeyAuthenticator implements CredentialProvider {
    /** The passkeys made on this device: credential id (base64url) to its key pair. */
    public static final Map<String, KeyPair> keys = new ConcurrentHashMap<>();

    public PasskeyAuthenticator(Context context) {
    }

    /** The app's package declares this provider, as a provider library's manifest entry would. */
    public static void install() throws Exception {
        // No platform credential service (Android 14's credential manager) on this device.
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_PROVIDERS | PackageManager.GET_SIGNATURES
                        | PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
        ServiceInfo provider = new ServiceInfo();
        provider.packageName = app.getPackageName();
        provider.name = PasskeyAuthenticator.class.getName();
        provider.applicationInfo = info.applicationInfo;
        provider.metaData = new Bundle();
        provider.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", PasskeyAuthenticator.class.getName());
        ServiceInfo[] services = info.services == null ? new ServiceInfo[0] : info.services;
        ServiceInfo[] more = java.util.Arrays.copyOf(services, services.length + 1);
        more[services.length] = provider;
        info.services = more;
        Shadows.shadowOf(packageManager).installPackage(info);
    }

    @Override
    public boolean isAvailableOnDevice() {
        // This always reports the provider as available. A library provider first checks that its
        // backing service exists on the device.
        return true;
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        try {
            JSONObject options = new JSONObject(((CreatePublicKeyCredentialRequest) request).getRequestJson());
            byte[] challenge = decode(options.getString("challenge"));
            String rpId = options.getJSONObject("rp").getString("id");
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair key = generator.generateKeyPair();
            byte[] id = new byte[16];
            new java.security.SecureRandom().nextBytes(id);
            String credentialId = encode(id);
            keys.put(credentialId, key);

            JSONObject clientData = new JSONObject();
            clientData.put("type", "webauthn.create");
            clientData.put("challenge", Base64.getUrlEncoder().encodeToString(challenge));
            // This origin is a fixed text. A platform authenticator puts the base64url SHA-256 of
            // the calling app's signing certificate after the "android:apk-key-hash:" prefix.
            clientData.put("origin", "android:apk-key-hash:lannovo");
            clientData.put("androidPackageName", context.getPackageName());

            // authenticatorData: rpIdHash, flags (user present, verified, attested data), counter,
            // AAGUID, the credential id and its COSE public key; in a "none" attestation object.
            ByteArrayOutputStream authData = new ByteArrayOutputStream();
            authData.write(MessageDigest.getInstance("SHA-256").digest(rpId.getBytes(StandardCharsets.UTF_8)));
            // These flags report the user as present and verified, and the signature counter
            // starts at zero. No prompt is ever shown here, whereas a platform authenticator asks
            // for the screen lock or a biometric before it sets the verified flag.
            authData.write(new byte[] {0x45, 0, 0, 0, 0});
            authData.write(new byte[16]);
            authData.write(new byte[] {0, (byte) id.length});
            authData.write(id);
            ECPublicKey publicKey = (ECPublicKey) key.getPublic();
            ByteArrayOutputStream cose = new ByteArrayOutputStream();
            cose.write(new byte[] {(byte) 0xa5, 0x01, 0x02, 0x03, 0x26, 0x20, 0x01});
            cose.write(new byte[] {0x21, 0x58, 0x20});
            cose.write(coordinate(publicKey.getW().getAffineX()));
            cose.write(new byte[] {0x22, 0x58, 0x20});
            cose.write(coordinate(publicKey.getW().getAffineY()));
            authData.write(cose.toByteArray());
            ByteArrayOutputStream attestation = new ByteArrayOutputStream();
            attestation.write(0xa3);
            text(attestation, "fmt");
            text(attestation, "none");
            text(attestation, "attStmt");
            attestation.write(0xa0);
            text(attestation, "authData");
            byte[] data = authData.toByteArray();
            attestation.write(new byte[] {0x59, (byte) (data.length >> 8), (byte) data.length});
            attestation.write(data);

            JSONObject response = new JSONObject();
            response.put("clientDataJSON", Base64.getUrlEncoder().encodeToString(clientData.toString().getBytes(StandardCharsets.UTF_8)));
            response.put("attestationObject", encode(attestation.toByteArray()));
            response.put("transports", new JSONArray().put("internal").put("hybrid"));
            JSONObject credential = new JSONObject();
            credential.put("id", credentialId);
            credential.put("rawId", credentialId);
            credential.put("type", "public-key");
            credential.put("authenticatorAttachment", "platform");
            credential.put("response", response);
            credential.put("clientExtensionResults", new JSONObject());
            String json = credential.toString();
            executor.execute(() -> callback.onResult(new CreatePublicKeyCredentialResponse(json)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new CreateCredentialUnknownException(String.valueOf(e))));
        }
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // Every get request ends in NoCredentialException, even one for a passkey this stub made
        // and kept in keys. A platform authenticator would instead answer a matching request with
        // an assertion signed by the stored key.
        executor.execute(() -> callback.onError(new NoCredentialException("no passkey for this request")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    /** The app tells the provider a passkey is gone (deleted on the server): the device forgets it. */
    @Override
    public void onSignalCredentialState(androidx.credentials.SignalCredentialStateRequest request, Executor executor,
            CredentialManagerCallback<androidx.credentials.SignalCredentialStateResponse,
                    androidx.credentials.exceptions.publickeycredential.SignalCredentialStateException> callback) {
        try {
            JSONObject state = new JSONObject(request.getRequestJson());
            keys.remove(new String(decode(state.getString("credentialId")), StandardCharsets.UTF_8));
        } catch (org.json.JSONException | IllegalArgumentException ignored) {
            // Not a credential of this provider.
        }
        executor.execute(() -> callback.onResult(new androidx.credentials.SignalCredentialStateResponse()));
    }

    /** base64url (or plain Base64), padded or not. */
    static byte[] decode(String text) {
        return Base64.getUrlDecoder().decode(text.replace('+', '-').replace('/', '_').replace("=", ""));
    }

    static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] coordinate(java.math.BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }

    private static void text(ByteArrayOutputStream out, String text) {
        out.write(0x60 + text.length());
        out.writeBytes(text.getBytes(StandardCharsets.UTF_8));
    }
}
