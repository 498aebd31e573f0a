/*
 * Deferred click action for promo and popup buttons, where the variant decides whether an
 * analytics event is logged and in which order the dialog is dismissed and the wrapped action
 * runs. Variants 0 and 1 log a promo close or access event, and any variant above 3 or below 0
 * logs a popup close event; these dismiss first, then run the action. Variants 2 and 3 skip
 * analytics and run the action before dismissing.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromoClickAction implements Function0 {
        /**
         * Chooses the branch in invoke; either constructor sets it once.
         */
        public final int variant;
        public final Function0 action;
        public final DialogManager owner;

        public PromoClickAction(Function0 function0, DialogManager dialogManager, int i) {
            this.variant = i;
            this.action = function0;
            this.owner = dialogManager;
        }

        @Override
        public final Object invoke() {
            Unit unit = Unit.INSTANCE;
            Function0 function0 = this.action;
            DialogManager dialogManager = this.owner;
            switch (this.variant) {
                case 0:
                    // Analytics errors are caught and logged, so the dismiss and the action below
                    // still run.
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("PROMO_CLOSE_CLICKED-VAULT_LANNOVO", null);
                        AnalyticsLogger.shared.logEventProtocol("PROMO_CLOSE_CLICKED-VAULT_LANNOVO");
                    } catch (Exception e2) {
                        ZennonixNonFatals.a(e2, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e2.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    }
                    // Dismissal comes first, so the action runs after the dialog is gone; if
                    // dismiss throws, the action does not run.
                    dialogManager.dismiss();
                    function0.invoke();
                    return unit;
                case 1:
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("PROMO_ACCESS_CLICKED-VAULT_LANNOVO", null);
                        AnalyticsLogger.shared.logEventProtocol("PROMO_ACCESS_CLICKED-VAULT_LANNOVO");
                    } catch (Exception e3) {
                        ZennonixNonFatals.a(e3, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e3.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e3.getMessage(), 3);
                    }
                    dialogManager.dismiss();
                    function0.invoke();
                    return unit;
                case 2:
                    // Reverse order: if the action throws, the dialog is not dismissed.
                    function0.invoke();
                    dialogManager.dismiss();
                    return unit;
                case 3:
                    function0.invoke();
                    dialogManager.dismiss();
                    return unit;
                // Every variant other than 0–3 lands here, e.g. 4 or -1.
                default:
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_POPUP_CLOSE-OA_WRAP_2024", null);
                        AnalyticsLogger.shared.logEventProtocol("CLICK_WRAP_POPUP_CLOSE-OA_WRAP_2024");
                    } catch (Exception e4) {
                        ZennonixNonFatals.a(e4, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e4.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e4.getMessage(), 3);
                    }
                    dialogManager.dismiss();
                    function0.invoke();
                    return unit;
            }
        }

        /**
         * Sets the same three fields as the first constructor; only the order of the parameters
         * differs.
         */
        public PromoClickAction(DialogManager dialogManager, Function0 function0, int i) {
            this.variant = i;
            this.owner = dialogManager;
            this.action = function0;
        }
    }
