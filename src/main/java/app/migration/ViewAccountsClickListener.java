/*
 * Handles two clicks on ResetPassphraseFragment; each one first logs the stored text as an
 * analytics event. Type 0 opens a bottom sheet that lists the fragment's totpList through a type 0
 * UrlListAdapter. When the device DAO reports more than one device, the sheet also shows an extra
 * section whose links are rewired to call back into the fragment. Any other type opens a
 * PassphraseDialogFragment wired to the fragment's migrationCallback. CheckedChangeListener
 * attaches the type 1 form to the reset button when its checkbox is checked.
 */
package app.migration;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.UrlClickSpan;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callbacks2.LifecycleListener;
import app.dispatch.SwitchLambda;
import app.phone.PassphraseDialogFragment;

import auth.signin.DeviceUtils;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.DeviceDao;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import stubs.PlatformStubs;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewAccountsClickListener implements View.OnClickListener {

    public final ResetPassphraseFragment fragment;
    public final String text;
    public final int type;

    public ViewAccountsClickListener(String str, ResetPassphraseFragment resetPassphraseFragment, int i) {
        this.type = i;
        this.text = str;
        this.fragment = resetPassphraseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPassphraseFragment this$0 = this.fragment;
        String copy = this.text;
        switch (this.type) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventV2(copy, null);
                    AnalyticsLogger.INSTANCE.logEventProtocol(copy);
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    String message = e.getMessage();
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", message, 3);
                }
                FragmentActivity requireActivity = this$0.requireActivity();
                final BottomSheetDialog themedDialog = new BottomSheetDialog(requireActivity, 2132017166);
                View viewInflate = this$0.getLayoutInflater().inflate(2131558513, null);

                // State 6 is BottomSheetBehavior.STATE_HALF_EXPANDED and is applied only on
                // tablets; other devices keep the behavior's default state.
                if (DeviceUtils.isTablet(this$0.requireContext())) themedDialog.getBehavior().setState(6);

                themedDialog.setContentView(viewInflate);
                RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.recycle_view);
                AppDatabase appDatabase = LannoVoDbHelper.database;
                // The shared database must already be open; a null here throws
                // NullPointerException before the sheet is shown.
                Intrinsics.checkNotNull(appDatabase);

                DeviceDao daoHolder = appDatabase.deviceDao();

                // With zero or one device, the error section keeps its layout visibility; with two
                // or more, it is made visible (0 is View.VISIBLE).
                if (daoHolder.getDeviceCount() > 1) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.errorHandling);
                    linearLayout.setVisibility(0);
                    View linkTextView = linearLayout.findViewById(R.id.link_text_view);

                    Intrinsics.checkNotNullExpressionValue(linkTextView, "findViewById(...)");

                    TextView textView = (TextView) linkTextView;

                    // Every link in the section calls back into the fragment through this one
                    // handler, kind 11.
                    SwitchLambda switchLambda = new SwitchLambda(this$0, 11);

                    SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(textView.getText());
                    URLSpan[] spans = (URLSpan[]) spannable.getSpans(0, spannable.length(), URLSpan.class);

                    Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");

                    // Replace each URL span with a clickable span and a colored span over the same range
                    for (URLSpan span : spans) {
                        // Start and end are read before removeSpan because a removed span no
                        // longer has a position. For example, a link on "here" at 10..14 gets both
                        // new spans over 10..14.
                        int start = spannable.getSpanStart(span);
                        int end = spannable.getSpanEnd(span);

                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannable.setSpan(new UrlClickSpan(switchLambda, span), start, end, 17);

                        Resources resources = textView.getContext().getResources();
                        int linkColor = resources.getColor(2131101026, null);

                        spannable.setSpan(new ForegroundColorSpan(linkColor), start, end, 17);

                        // Removing the URLSpan means a tap no longer triggers URLSpan's own
                        // opening of the URL.
                        spannable.removeSpan(span);
                    }
                    textView.setText(spannable);
                    // LinkMovementMethod routes taps in a TextView to clickable spans; without it,
                    // the rewritten links would not respond.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                Window window = themedDialog.getWindow();
                if (window != null) {
                    Resources resources2 = this$0.getResources();
                    window.setBackgroundDrawable(resources2.getDrawable(2131230966, null));
                }
                this$0.requireContext();
                // Orientation 1 is vertical, and the list is not reversed.
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this$0.requireContext(), 1, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                ArrayList arrayList = this$0.totpList;
                // totpList must be set before this click; a null list throws NullPointerException
                // and the sheet is never shown.
                Intrinsics.checkNotNull(arrayList);
                recyclerView.setAdapter(new UrlListAdapter(arrayList, 0));

                themedDialog.show();
                return;
            default:
                try {
                    AnalyticsEventLogger.trackEventV2(copy, null);
                    AnalyticsLogger.INSTANCE.logEventProtocol(copy);
                } catch (Exception e2) {
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                    String message2 = e2.getMessage();
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent$default(
                            analyticsLogger2, null,
                            null,
                            "kotlin.Unit", message2,
                            3
                    );
                }
                // The dialog is created before the listener check, so a missing migrationCallback
                // throws after this point, naming addOrEditPassphraseListener, and nothing is
                // shown.
                PassphraseDialogFragment fragment = PlatformStubs.newFragment(this$0.zuid, 8, false, true);
                FragmentManager supportFragmentManager = this$0.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

                LifecycleListener lifecycleListener = this$0.migrationCallback;
                if (lifecycleListener != null) {
                    fragment.listener = lifecycleListener;
                    // The dialog is shown on the activity's fragment manager, not the fragment's
                    // parent manager, with an empty tag.
                    fragment.show(supportFragmentManager, "");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addOrEditPassphraseListener");
                    throw null;
                }
        }
    }
}
