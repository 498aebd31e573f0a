/*
 * Binds app data onto Android views: a user's photo through SignInManager, a TOTP list into a
 * RecyclerView with a BrandListAdapter, group summaries, location codes and SVG icons from the
 * app's assets. Many public bindings only forward to another method here, so several names share
 * one implementation. setTextOrPlaceholder and the defaultTextColors map work as a pair: the map
 * keeps a view's colors when the grey placeholder goes on, and gives them back when real text
 * arrives.
 */
package app.paywall;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.tpa.BrandListAdapter;
import app.tpa.ShapeableImageBinder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import auth.signin.DeviceUtils;
import auth.signin.SignInManager;
import app.model.TaggedWrapper;
import account.TPAGroupWithSecrets;
import repository.BrandRepository;

import java.io.InputStream;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingAdapters {
    /**
     * Holds each TextView's colors as they were before its first placeholder, so real text can
     * restore them; weak keys let discarded views be collected.
     */
    private static final WeakHashMap<TextView, ColorStateList> defaultTextColors = new WeakHashMap<>();

    /**
     * Keeps the low 32 bits of i and sets all 32 high bits whatever the sign: i = 5 gives
     * 0xFFFFFFFF00000005, which is -4294967291.
     */
    public static long signExtend(int i) {
        return (i & 4294967295L) | (-4294967296L);
    }

    public static final void loadUserPhoto(ShapeableImageView shapeableImageView, String str) {
        Intrinsics.checkNotNullParameter(shapeableImageView, "imageView");
        Intrinsics.checkNotNullParameter(str, "zuid");
        // Creates the shared SignInManager on first use. restoreSession is then called statically
        // with the view's context, the zuid and two ShapeableImageBinder objects on the same view,
        // built with 0 and 1.
        if (SignInManager.instance == null) {
            SignInManager.instance = new SignInManager();
        }
        SignInManager signInManager = SignInManager.instance;
        Intrinsics.checkNotNull(signInManager);
        Context context = shapeableImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        SignInManager.restoreSession(context, str, new ShapeableImageBinder(shapeableImageView, 0), new ShapeableImageBinder(shapeableImageView, 1));
    }

    public static final void setupTotpList(RecyclerView recyclerView, List list, TaggedWrapper taggedWrapper, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(list, "totpList");
        Intrinsics.checkNotNullParameter(taggedWrapper, "authClickListener");
        // Tablets get a two-column GridLayoutManager and other devices a one-column
        // LinearLayoutManager; the grid fits this variable because it extends LinearLayoutManager.
        LinearLayoutManager gridLayoutManager = DeviceUtils.isTablet(recyclerView.getContext()) ? new GridLayoutManager(recyclerView.getContext(), 2) : new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each call builds a new adapter and a BrandRepository from i and 5, so rebinding replaces
        // any earlier adapter rather than updating it.
        BrandListAdapter brandListAdapter = new BrandListAdapter(taggedWrapper, new BrandRepository(i, 5), recyclerView.getContext());
        recyclerView.setAdapter(brandListAdapter);
        brandListAdapter.submitList(list);
    }

    /** The TPA group list's binding: the group's secrets into the list, as setupTotpList does. */
    public static final void bindList(RecyclerView recyclerView, List list, TaggedWrapper taggedWrapper, int i) {
        setupTotpList(recyclerView, list, taggedWrapper, i);
    }

    /** The TPA group list's title, as setGroupSummary writes it. */
    public static final void bindGroupName(TextView textView, com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets groupWithSecrets) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(groupWithSecrets, "setGroupName");
        // Formats tpa_group_summary with the group name and the secret count: a group "Work"
        // holding 3 secrets passes ("Work", 3).
        String string = textView.getResources().getString(R.string.tpa_group_summary, groupWithSecrets.group.getGroupName(), Integer.valueOf(groupWithSecrets.secrets.size()));
        textView.setText(string);
    }

    /** The secret row's icon, as loadIconFromAssets loads it. */
    public static final void setIcon(ImageView imageView, int i, String str) {
        loadIconFromAssets(imageView, i, str);
    }

    /** The TPA group card's list, as bindList binds it. */
    public static final void bindItemList(RecyclerView recyclerView, List list, TaggedWrapper taggedWrapper, int i) {
        bindList(recyclerView, list, taggedWrapper, i);
    }

    /** The TPA group card's title, as bindGroupName writes it. */
    public static final void bindTitle(TextView textView, com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets groupWithSecrets) {
        bindGroupName(textView, groupWithSecrets);
    }

    /** The app row's icon, as loadIconFromAssets loads it. */
    public static final void setAppIcon(ImageView imageView, int i, String str) {
        loadIconFromAssets(imageView, i, str);
    }

    /** The app row's texts: a row without the text hides its view. */
    public static final void setTextOrHide(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Only null or zero-length text hides the view. A string of spaces such as "  " is shown,
        // unlike in setTextOrPlaceholder, which treats blank text as missing.
        if (str == null || str.length() == 0) {
            textView.setVisibility(android.view.View.GONE);
        } else {
            textView.setText(str);
            textView.setVisibility(android.view.View.VISIBLE);
        }
    }

    /** The secret row's icon, as loadIconFromAssets loads it. */
    public static final void loadIcon(ImageView imageView, int i, String str) {
        loadIconFromAssets(imageView, i, str);
    }

    /** The secret row's texts, with setTextOrPlaceholder's placeholder for none. */
    public static final void setText(TextView textView, String str) {
        setTextOrPlaceholder(textView, str);
    }

    /**
     * Uses the same format as bindGroupName, but for the account package's TPAGroupWithSecrets
     * type rather than the response model's.
     */
    public static final void setGroupSummary(TextView textView, TPAGroupWithSecrets groupWithSecrets) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(groupWithSecrets, "setGroupName");
        String string = textView.getResources().getString(R.string.tpa_group_summary, groupWithSecrets.group.getGroupName(), Integer.valueOf(groupWithSecrets.secrets.size()));
        textView.setText(string);
    }

    public static final void setTextOrPlaceholder(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Null text, or text for which StringsKt.isBlank holds, shows a "- -" placeholder in
        // cg_pressed_medium.
        if (str == null || StringsKt.isBlank(str)) {
            textView.setText("- -");
            Resources resources = textView.getResources();
            // Colors are captured only on the first placeholder, so a later placeholder call does
            // not record the grey as the view's default.
            if (!defaultTextColors.containsKey(textView)) {
                defaultTextColors.put(textView, textView.getTextColors());
            }
            textView.setTextColor(resources.getColor(R.color.cg_pressed_medium, null));
        } else {
            textView.setText(str);
            // Restores the remembered colors; a view that never showed a placeholder has no entry
            // and keeps whatever color it has.
            ColorStateList defaultColors = defaultTextColors.get(textView);
            if (defaultColors != null) {
                textView.setTextColor(defaultColors);
            }
        }
    }

    public static final void loadIconFromAssets(ImageView imageView, int i, String str) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(str, "iconPath");
        // A zero i, or an iconPath for which StringsKt.isBlank holds, shows the no-icon image without
        // touching assets.
        if (i == 0 || StringsKt.isBlank(str)) {
            imageView.setImageResource(R.drawable.ic_iconpicker_no_icon);
            return;
        }
        try {
            // Parses the asset at iconPath as SVG, renders it to a Picture, wraps that in a
            // PictureDrawable and hands it to Glide for the view.
            InputStream stream = imageView.getContext().getAssets().open(str);
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            com.bumptech.glide.Glide.with(imageView.getContext()).load(new PictureDrawable(com.caverock.androidsvg.SVG.getFromInputStream(stream).renderToPicture())).into(imageView);
        } catch (Exception unused) {
            imageView.setImageResource(R.drawable.ic_iconpicker_no_icon);
            LannoVoDbHelper.INSTANCE.updateIconPath(str);
        }
    }

    public static final void setFormattedText(TextView textView, ZohoUser user) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        String locationCode = null;
        // A null user leaves locationCode null, and TextView shows null text as empty.
        if (user != null) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            locationCode = user.getLocationCode(context);
        }
        textView.setText(locationCode);
    }

    /** The auth screen's user rows: the user's location code, as setFormattedText writes it. */
    public static final void bindUser(TextView textView, ZohoUser user) {
        setFormattedText(textView, user);
    }
}
