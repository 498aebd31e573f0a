/*
 * Runs one of several unrelated two-argument bodies behind a single Function2, chosen by the kind
 * fixed at construction. Most kinds treat the arguments as a Compose Composer and its changed-bits
 * mask, then either emit content or skip the group. The other kinds compare two Palette swatches
 * by population, test or read characters, or build an AuditLogSender from a Koin scope. Kinds 10
 * and 11 share state across calls: each builds its vector icon once and caches it in a static
 * field, so later calls reuse it. Any kind without its own case falls through to the default
 * Composer body.
 */
package app.dispatch;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.Composer;
import androidx.palette.graphics.Palette;

import kotlin.jvm.functions.Function2;


import L6.Y5_2;
import L6.c6_2;

import app.auth.flow.AppFonts;

import T0.N_2;
import T0.s_2;

import audit.sender.AuditLogSender;

import app.auth.NotificationsUiKt;

import app.passwordpolicy.ui.PasswordPolicyUi;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

import java.util.ArrayList;

import kotlin.Unit;

import q0.A1_2;
import q0.Z_2;

import u0.K_2;
import u0.r1_2;

import y0.r_2;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

// Several two-argument lambdas in one class; kind selects which one runs.
public final class LambdaDispatcher implements Function2 {

    /**
     * Read on every invoke call to pick the branch; it is never checked, so an unlisted value
     * silently runs the default body.
     */
    public final int kind;

    /**
     * Both constructors only store kind, so instances with equal kind behave the same.
     */
    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts p1 and p2 to the types it expects, so arguments of the wrong type throw
     * ClassCastException. Composer branches return Unit, swatch branches return an Integer,
     * character branches return a Boolean or Character, and kind 26 returns an AuditLogSender.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The one Unit instance is returned by every Composer branch, whether it emitted content
        // or skipped.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 3: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                // The low two bits of the changed mask equal 2 when no input changed. For example,
                // changed = 2 gives shouldRun false and forceFlag 0, while changed = 3 gives true
                // and 1. The same test opens every Composer branch below.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                // This body emits nothing, so the only work is skipping the group when the
                // composer says the body need not run.
                if (!composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 4: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The resolved string, the 14 sp size, the shared body font and the resolved
                    // colour are the only non-default values passed to r1_2.b. The trailing
                    // integers are passed exactly as given.
                    String text = StringResources_androidKt.stringResource(2131952607, composerImpl, 0);
                    long fontSize = TextUnitKt.getSp(14);
                    FontFamily font = AppFonts.bodyFont;
                    long color = ColorResources_androidKt.colorResource(2131100541, composerImpl, 0);

                    r1_2.b(
                            text,
                            null, color, fontSize,
                            null, font,
                            0L, null, null,
                            0L, 0, false, 0, 0, null,
                            null, composerImpl, 12607488, 0, 261994);
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the composer's position
                    // consistent with the group it would have written.
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // No content description is given (null), and s_2.i is passed as the fourth
                    // argument.
                    K_2.a(
                            PainterResources_androidKt.painterResource(2131231287, composerImpl, 6),
                            null, null,
                            s_2.i,
                            composerImpl, 3128, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();

                NotificationsUiKt.criticalBadge(
                        composer,
                        r_2.I(1));

                return unit;
            }

            case 10: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The icon is built on the first call and stored in c6_2.a, so later calls
                    // skip the path construction.
                    ImageVector icon = c6_2.a;
                    if (icon == null) {
                        Z0.e_2 builder = new Z0.e_2(
                                "Filled.Remove", 24.0F, 24.0F,
                                24.0F, 24.0F,
                                0L, 0, false, 96);

                        int fillType = VectorKt.getDefaultFillType();
                        N_2 fill = new N_2(s_2.b);

                        ArrayList tempList = new ArrayList<>(32);
                        // The path traces a 14 by 2 bar on the 24 by 24 grid: start (19,13), then
                        // H to (5,13), up 2 to (5,11), right 14 to (19,11), down 2 to (19,13), and
                        // close.
                        tempList.add(new PathNode.MoveTo(19.0F, 13.0F));
                        tempList.add(new PathNode.HorizontalTo(5.0F));
                        tempList.add(new PathNode.RelativeVerticalTo(-2.0F));
                        tempList.add(new PathNode.RelativeHorizontalTo(14.0F));
                        tempList.add(new PathNode.RelativeVerticalTo(2.0F));
                        tempList.add(PathNode.Close.INSTANCE);
                        Z0.e_2.a(builder, tempList, fill);

                        icon = builder.b();
                        c6_2.a = icon;
                    }

                    // The alpha comes from LocalContentAlpha at this point in the tree, so the
                    // tint given to Z_2.b follows the surrounding content alpha.
                    String description = StringResources_androidKt.stringResource(2131952838, composerImpl, 0);
                    long color = ColorResources_androidKt.colorResource(2131101235, composerImpl, 0);
                    float alpha = ((Number) composerImpl.consume(
                            ContentAlphaKt.getLocalContentAlpha())).floatValue();
                    long tint = s_2.b(alpha, color);
                    Z_2.b(icon, description, null, tint, composerImpl, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Built once like the kind 10 icon, but cached separately in Y5_2.a.
                    ImageVector icon = Y5_2.a;
                    if (icon == null) {
                        Z0.e_2 builder = new Z0.e_2(
                                "Filled.Add", 24.0F, 24.0F,
                                24.0F, 24.0F,
                                0L, 0, false, 96);

                        int fillType = VectorKt.getDefaultFillType();
                        N_2 fill = new N_2(s_2.b);
                        // The path builder appends relative horizontal and vertical steps
                        // to the same node list, together with the directly added absolute nodes.
                        PathBuilder pathBuilder = new PathBuilder();

                        ArrayList nodes = (ArrayList) pathBuilder.getNodes();
                        // Trace from (19,13): h-6 to (13,13), v6 to (13,19), h-2 to (11,19), v-6
                        // to (11,13), H5 to (5,13), v-2 to (5,11), h6 to (11,11), V5 to (11,5), h2
                        // to (13,5), v6 to (13,11), h6 to (19,11), v2 back to (19,13). The result
                        // is a plus whose arms are 2 wide and span 5 to 19. Reordering any line
                        // changes the shape.
                        nodes.add(new PathNode.MoveTo(19.0F, 13.0F));
                        pathBuilder.horizontalLineToRelative(-6.0F);
                        pathBuilder.verticalLineToRelative(6.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.verticalLineToRelative(-6.0F);
                        nodes.add(new PathNode.HorizontalTo(5.0F));
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineToRelative(6.0F);
                        nodes.add(new PathNode.VerticalTo(5.0F));
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineToRelative(6.0F);
                        pathBuilder.horizontalLineToRelative(6.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        nodes.add(PathNode.Close.INSTANCE);

                        Z0.e_2.a(builder, nodes, fill);

                        icon = builder.b();
                        Y5_2.a = icon;
                    }

                    // This uses a different string resource from kind 10 but the same colour
                    // resource and the same alpha handling.
                    String description = StringResources_androidKt.stringResource(2131952837, composerImpl, 0);
                    long color = ColorResources_androidKt.colorResource(2131101235, composerImpl, 0);
                    float alpha = ((Number) composerImpl.consume(
                            ContentAlphaKt.getLocalContentAlpha())).floatValue();
                    long tint = s_2.b(alpha, color);
                    Z_2.b(icon, description, null, tint, composerImpl, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {

                    // Only the string and colour are set. Every other argument to A1_2.b is null,
                    // zero or false.
                    String text = StringResources_androidKt.stringResource(2131953304, composerImpl, 0);
                    long color = ColorResources_androidKt.colorResource(2131101237, composerImpl, 0);

                    A1_2.b(
                            text,
                            null, color, 0L,
                            null,
                            0L,
                            null, null,
                            0L, 0, false, 0, 0,
                            null, composerImpl, 0, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();

                // As in kind 6, p2 is only null-checked, and r_2.I(1) is passed in its place.
                PasswordPolicyUi.VerticalSpacer(composer, r_2.I(1));

                return unit;
            }

            case 14: {
                Palette.Swatch first = (Palette.Swatch) p1;
                Palette.Swatch second = (Palette.Swatch) p2;

                // Compares the populations of the two swatches with f and returns the result. Cases 14
                // and 16 do not null-check the arguments, and case 15 calls b on both before
                // comparing.
                return Intrinsics.compare(first.getPopulation(), second.getPopulation());
            }

            case 15: {
                Palette.Swatch first = (Palette.Swatch) p1;
                Palette.Swatch second = (Palette.Swatch) p2;

                Intrinsics.checkNotNull(first);
                Intrinsics.checkNotNull(second);

                // checkNotNull throws NullPointerException for a null swatch before any population
                // is read. Otherwise the result is the same as kind 14: -1, 0 or 1 from the two
                // population counts. For example, populations 10 and 40 give -1.
                return Intrinsics.compare(first.getPopulation(), second.getPopulation());
            }

            case 16: {
                Palette.Swatch first = (Palette.Swatch) p1;
                Palette.Swatch second = (Palette.Swatch) p2;

                // The result is the same as kind 14. A null swatch fails in getPopulation rather
                // than in an explicit check.
                return Intrinsics.compare(first.getPopulation(), second.getPopulation());
            }

            case 23: {
                kotlin.Pair pair = (kotlin.Pair) p1;
                int index = (Integer) p2;
                // A null pair fails here with the parameter name "t". The pair's first value must
                // be a String, and an index outside it throws StringIndexOutOfBoundsException. For
                // example, first "abc" with index 1 returns 'b'.
                Intrinsics.checkNotNullParameter(pair, "t");

                return ((String) pair.getFirst()).charAt(index);
            }

            case 24: {
                ((Character) p1).getClass();
                ((Integer) p2).getClass();
                // This returns false for every character and index. The getClass calls only reject
                // nulls.
                return Boolean.FALSE;
            }

            case 25: {
                char c = (Character) p1;
                ((Integer) p2).intValue();
                // Only the ASCII space matches, so a tab or newline gives false. A null character
                // fails while unboxing.
                return (c == ' ') ? true : false;
            }

            case 26: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) p1;
                org.koin.core.parameter.ParametersHolder params = (org.koin.core.parameter.ParametersHolder) p2;

                // Each call builds a new AuditLogSender. Both String arguments are looked up by
                // type String with no qualifier and no parameters, and Koin throws if no such
                // definition exists in the scope.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "it");

                return new AuditLogSender(
                        (String) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class), null, null),
                        (String) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class), null, null));
            }

            case 27: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The painter and string resources are the same as in kind 28 and the default
                    // branch. Here the fourth argument is s_2.i.
                    K_2.a(PainterResources_androidKt.painterResource(2131231453, composerImpl, 6), StringResources_androidKt.stringResource(2131951734, composerImpl, 0), null, s_2.i,
                            composerImpl, 3080, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            case 28: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The only difference from kind 27 is the fourth argument, s_2.e instead of
                    // s_2.i.
                    K_2.a(PainterResources_androidKt.painterResource(2131231453, composerImpl, 6), StringResources_androidKt.stringResource(2131951734, composerImpl, 0), null, s_2.e,
                            composerImpl, 3080, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                // This branch receives kinds 0 to 2, 7 to 9, 17 to 22, negative values and
                // anything above 28. Each is treated as a Composer call, so a swatch or character
                // argument throws ClassCastException. The body matches kind 27.
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                Composer composerImpl = (Composer) composer;

                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    K_2.a(PainterResources_androidKt.painterResource(2131231453, composerImpl, 6), StringResources_androidKt.stringResource(2131951734, composerImpl, 0), null, s_2.i,
                            composerImpl, 3080, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    // The first argument is ignored; only the kind is kept.
    public LambdaDispatcher(int ignored, int kind) {
        // A kind given here is handled exactly like one given to the single-argument constructor.
        this.kind = kind;
    }
}
