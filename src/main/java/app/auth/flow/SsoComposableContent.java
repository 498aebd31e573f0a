/*
 * Builds a menu from a notification and a user, and renders it as a list through DialogManager, as
 * a composable content lambda. One class serves several modes chosen at construction. Every mode
 * runs the same steps and differs only in the boolean passed to renderItemList: true for modes 1,
 * 3 and 5, and false for 0, 2, 4, 6 and any other value. When the changed flags allow it and the
 * composer agrees, no list is built and the group is skipped.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import host.ActivityHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SsoComposableContent implements Function2 {

    /**
     * host supplies both the menu items, through its static buildMenuItems, and the rendering.
     * scope, token and session are the inputs to buildMenuItems.
     */
    public final /* synthetic */ DialogManager host;
    public final /* synthetic */ ActivityHost scope;
    public final /* synthetic */ IamNotification token;
    public final /* synthetic */ ZohoUser session;

    /**
     * Selects the branch in invoke. SsoLoginComposable creates this class with 7, which falls to
     * the default branch and so renders with false.
     */
    public final /* synthetic */ int mode;

    public /* synthetic */ SsoComposableContent(DialogManager json, ActivityHost activityHost, IamNotification context, ZohoUser statusReceiver, int i) {
        this.mode = i;
        this.host = json;
        this.scope = activityHost;
        this.token = context;
        this.session = statusReceiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composableScope = (Composer) obj;
        // The second argument is the Compose changed-flags int; its low two bits drive the skip
        // decision in every branch below.
        int intValue = ((Number) obj2).intValue();
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composableScope;
                int i = intValue & 1;
                // The first argument is false only when the low two bits equal 2, and bit 0 goes
                // alongside it. For example, flags 2 pass false and 0, leaving the choice to the
                // composer; flags 0 or 3 pass true.
                if (composer.shouldExecute((intValue & 3) != 2, i)) {
                    ActivityHost activityHost = this.scope;
                    IamNotification token = this.token;
                    DialogManager host = this.host;
                    // getClass() here only forces a null check: a null host throws before any menu
                    // is built.
                    host.getClass();
                    ZohoUser zohoUser = this.session;
                    // The menu list is rebuilt from the current scope, notification and user on
                    // each run that is not skipped.
                    List modelList = DialogManager.buildMenuItems(activityHost, token, zohoUser);
                    // Every branch passes the same arguments after the list: 3, then the mode's
                    // boolean (false here), null, the composer, and the fixed values 3456 and 48.
                    host.renderItemList(activityHost, modelList, 3, false, null, composer, 3456, 48);
                } else {
                    // A skipped body must still close its group, so the composer's slot table
                    // stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composableScope;
                int i2 = intValue & 1;
                if (composer2.shouldExecute((intValue & 3) != 2, i2)) {
                    ActivityHost activityHost2 = this.scope;
                    IamNotification signature = this.token;
                    DialogManager json = this.host;
                    json.getClass();
                    ZohoUser zohoUser2 = this.session;
                    List modelList2 = DialogManager.buildMenuItems(activityHost2, signature, zohoUser2);
                    // Odd modes pass true here; in every other respect the call matches case 0.
                    json.renderItemList(activityHost2, modelList2, 3, true, null, composer2, 3456, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composableScope;
                int i3 = intValue & 1;
                if (composer3.shouldExecute((intValue & 3) != 2, i3)) {
                    ActivityHost activityHost3 = this.scope;
                    IamNotification token2 = this.token;
                    DialogManager host2 = this.host;
                    host2.getClass();
                    ZohoUser zohoUser3 = this.session;
                    List modelList3 = DialogManager.buildMenuItems(activityHost3, token2, zohoUser3);
                    host2.renderItemList(activityHost3, modelList3, 3, false, null, composer3, 3456, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composableScope;
                int i4 = intValue & 1;
                if (composer4.shouldExecute((intValue & 3) != 2, i4)) {
                    ActivityHost activityHost4 = this.scope;
                    IamNotification token3 = this.token;
                    DialogManager json2 = this.host;
                    json2.getClass();
                    ZohoUser zohoUser4 = this.session;
                    List modelList4 = DialogManager.buildMenuItems(activityHost4, token3, zohoUser4);
                    json2.renderItemList(activityHost4, modelList4, 3, true, null, composer4, 3456, 48);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composableScope;
                int i5 = intValue & 1;
                if (composer5.shouldExecute((intValue & 3) != 2, i5)) {
                    ActivityHost activityHost5 = this.scope;
                    IamNotification token4 = this.token;
                    DialogManager host3 = this.host;
                    host3.getClass();
                    ZohoUser zohoUser5 = this.session;
                    List modelList5 = DialogManager.buildMenuItems(activityHost5, token4, zohoUser5);
                    host3.renderItemList(activityHost5, modelList5, 3, false, null, composer5, 3456, 48);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) composableScope;
                int i6 = intValue & 1;
                if (composer6.shouldExecute((intValue & 3) != 2, i6)) {
                    ActivityHost activityHost6 = this.scope;
                    IamNotification signature2 = this.token;
                    DialogManager json3 = this.host;
                    json3.getClass();
                    ZohoUser zohoUser6 = this.session;
                    List modelList6 = DialogManager.buildMenuItems(activityHost6, signature2, zohoUser6);
                    json3.renderItemList(activityHost6, modelList6, 3, true, null, composer6, 3456, 48);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) composableScope;
                int i7 = intValue & 1;
                if (composer7.shouldExecute((intValue & 3) != 2, i7)) {
                    ActivityHost activityHost7 = this.scope;
                    IamNotification token5 = this.token;
                    DialogManager host4 = this.host;
                    host4.getClass();
                    ZohoUser zohoUser7 = this.session;
                    List modelList7 = DialogManager.buildMenuItems(activityHost7, token5, zohoUser7);
                    host4.renderItemList(activityHost7, modelList7, 3, false, null, composer7, 3456, 48);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for mode 7 and any unlisted value. The steps match case 0; reading the scope
            // later and holding 3 in a local do not change the call.
            default: {
                Composer composer8 = (Composer) composableScope;
                int i8 = intValue & 1;
                if (composer8.shouldExecute((intValue & 3) != 2, i8)) {
                    IamNotification token6 = this.token;
                    DialogManager host5 = this.host;
                    host5.getClass();
                    ZohoUser zohoUser8 = this.session;
                    ActivityHost activityHost8 = this.scope;
                    int i9 = 3;
                    List modelList8 = DialogManager.buildMenuItems(activityHost8, token6, zohoUser8);
                    host5.renderItemList(activityHost8, modelList8, i9, false, null, composer8, 3456, 48);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
