/*
 * Deferred click action that parses one entry of a string list as an integer and passes it, with a
 * notification, to a two-argument callback, then dismisses the dialog. The variant picks the list
 * index: indices 0, 1 and 2 repeat across variants 0–2, 3–5 and 6–7, and every other variant reads
 * index 2. Apart from that index, the branches are identical.
 */
package app.auth.flow;

import app.model2.IamNotification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IndexedAction implements Function0 {
        /**
         * Selects the list index, which equals variant mod 3 for 0 through 7, so variant 4 reads
         * args[1] while variant 8 or 42 reads args[2].
         */
        public final int variant;
        public final Function2 action;
        /**
         * Must hold at least index+1 String entries. A shorter list throws
         * IndexOutOfBoundsException and a non-String entry throws ClassCastException, both before
         * the callback runs.
         */
        public final List args;
        /**
         * Checked for null only when invoked, so a null here fails at click time, not at
         * construction.
         */
        public final IamNotification value;
        /**
         * Dismissed only after the callback returns, so if the callback throws, the dialog stays
         * open.
         */
        public final DialogManager owner;

        public IndexedAction(Function2 function2, List list, IamNotification iamNotification, DialogManager dialogManager, int i) {
            this.variant = i;
            this.action = function2;
            this.args = list;
            this.value = iamNotification;
            this.owner = dialogManager;
        }

        @Override
        public final Object invoke() {
            DialogManager dialogManager = this.owner;
            List list = this.args;
            Function2 function2 = this.action;
            // Every branch returns Unit, as a Function0 with no result must.
            switch (this.variant) {
                case 0: {
                    // The entry is run through StringsKt.trim before parsing, so a value like " 42 "
                    // must end up as "42"; a non-numeric entry throws NumberFormatException and
                    // the dialog stays open.
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(0)).toString());
                    IamNotification iamNotification = this.value;
                    // Throws NullPointerException if the notification is null; the parse above has
                    // already run, so a bad number is reported first.
                    Intrinsics.checkNotNull(iamNotification);
                    // The callback receives the boxed parsed value, e.g. the entry " 7 " becomes
                    // Integer 7.
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Same steps as variant 0, reading args[1].
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(1)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Same steps, reading args[2].
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(2)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Variant 3 repeats variant 0 and reads args[0].
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(0)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 4: {
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(1)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 5: {
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(2)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 6: {
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(0)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                case 7: {
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(1)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
                default: {
                    // Any variant outside 0–7, including negative ones, reads args[2].
                    Integer intValue = Integer.parseInt(StringsKt.trim((String) list.get(2)).toString());
                    IamNotification iamNotification = this.value;
                    Intrinsics.checkNotNull(iamNotification);
                    function2.invoke(intValue, iamNotification);
                    dialogManager.dismiss();
                    return Unit.INSTANCE;
                }
            }
        }
    }
