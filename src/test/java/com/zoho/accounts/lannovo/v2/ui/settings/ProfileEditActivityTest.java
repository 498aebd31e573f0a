package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.login.ApiClientFactory;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.zohoaccounts.PhotoCropView;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.accounts.zohoaccounts.ProfileCropHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import standin.AccountsServer;
import standin.SettingsPart;

/** Settings tab → the profile: the name, country, language and time zone from the server's lists, saved; the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditActivityTest {
    private AccountsServer server;
    private final SettingsPart settings = new SettingsPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(settings);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the open picker (by its tag), taps the row that reads text. */
    private static void pick(ProfileEditActivity screen, String tag, String text) {
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = list(picker.requireView());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (text.contentEquals(((TextView) row.itemView.findViewById(R.id.titleText_common)).getText())) {
                row.itemView.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(text + " is not in " + tag);
    }

    @Test
    public void editsTheProfileAndSavesIt() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.iconImage.performClick();
        ProfileEditActivity first = (ProfileEditActivity) next(tab.requireActivity());
        waitFor(() -> first.getProfileList() != null);
        assertEquals("Ada", ((EditText) first.binding.inputView).getText().toString());
        // The server's countries, languages and time zones arrive in the background (GeoAPICallService);
        // the profile opened again picks from them.
        waitFor(() -> !LannoVoDbHelper.getAllTpaGroups().isEmpty() && !LannoVoDbHelper.getAllTpaItems().isEmpty());
        first.finish();
        tab.binding.iconImage.performClick();
        ProfileEditActivity screen = (ProfileEditActivity) next(tab.requireActivity());
        waitFor(() -> screen.getProfileList() != null);
        assertEquals("India", screen.binding.titleText.getText().toString());

        // A name with characters the profile doesn't take is refused on the screen; nothing is sent.
        screen.binding.actionText.setText("King");
        ((EditText) screen.binding.inputView).setText("<Ada>");
        screen.binding.captionText.performClick();
        assertEquals(String.format(screen.getString(R.string.common_field_invalid), screen.getString(R.string.label_first_name)),
                String.valueOf(((EditText) screen.binding.inputView).getError()));
        assertEquals("Ada", settings.profileOf("10001").optString("firstName"));

        ((EditText) screen.binding.inputView).setText("Augusta Ada");
        screen.binding.titleText.performClick();
        pick(screen, "country", "Germany");
        screen.binding.hintText.performClick();
        pick(screen, "language", "Deutsch");
        screen.binding.footerText.performClick();
        pick(screen, "timezone", "(GMT 1:00) Central European Time");
        screen.binding.captionText.performClick();
        waitFor(() -> "Augusta Ada King".equals(settings.profileOf("10001").optString("displayName")));

        JSONObject saved = settings.profileOf("10001");
        assertEquals("DE", saved.optString("country"));
        assertEquals("de", saved.optString("language"));
        assertEquals("Europe/Berlin", saved.optString("timeZone"));
        // Saved: the screen shows the profile as the server now has it, and the stored user the new name.
        waitFor(() -> !screen.loadingDialog.isAdded());
        assertEquals("Germany", screen.binding.titleText.getText().toString());
        assertEquals("Deutsch", screen.binding.hintText.getText().toString());
        assertEquals("King", LannoVoDbHelper.findUserByZuid("10001").getLastName());
    }

    @Test
    public void changesTheProfilePhoto() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.thumbnailImage.performClick();
        EditProfilePicActivity screen = (EditProfilePicActivity) next(tab.requireActivity());

        // The gallery (a host): the user picks a 400 x 300 picture.
        screen.findViewById(R.id.galleryView).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 90));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, "holiday.png");
        entry.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        Shadows.shadowOf(media).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(picked));

        // The crop screen shows the picture; Save crops it and hands it back.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        ProfileCropActivity cropper = Robolectric
                .buildActivity(ProfileCropActivity.class, crop.intent).setup().get();
        PhotoCropView cropView = cropper.findViewById(R.id.photoCrop);
        waitFor(() -> cropView.bitmap != null && cropView.imageWidth > 0);
        cropper.findViewById(R.id.iv_save).performClick();
        ShadowActivity cropped = Shadows.shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());
        Shadows.shadowOf(screen).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());

        // The new photo shows and is uploaded; the server keeps it.
        Bitmap square = ProfileCropHolder.getCroppedBitmap();
        assertEquals(square.getWidth(), square.getHeight());
        ImageView shown = screen.findViewById(R.id.profileImageView);
        assertEquals(square, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        waitFor(() -> settings.photoOf("10001") != null && !screen.loadingDialog.isAdded());
        byte[] jpeg = settings.photoOf("10001");
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(square.getWidth(), uploaded.getWidth());
        assertEquals(square.getHeight(), uploaded.getHeight());
        assertEquals(200, Color.red(uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2)), 8);
    }
}
