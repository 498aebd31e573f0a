package app.wrapped

/*
 * First-commit lines that were taken out of BadgeViewsKt with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// BadgeViewsKt.kt, first-commit line 11
import callback.SecretDraftCallback
// BadgeViewsKt.kt, first-commit lines 13-14
import compat.ContextHelper
import lannovo.schema.HashUtils
// BadgeViewsKt.kt, first-commit line 16
import draw.DrawModifiers
// BadgeViewsKt.kt, first-commit lines 18-21
import app.vault.dispatch2.DispatchFunction0
import functions.DispatchFunction1
import functions.SecretDraftCallback2
import graphics.ColorConstants
// BadgeViewsKt.kt, first-commit line 30
import layout.SpacedArrangement
// BadgeViewsKt.kt, first-commit lines 33-34
import platform.AndroidLocals
import restart.TaggedFunction
// BadgeViewsKt.kt, first-commit lines 36-45
import runtime.ComposableScope
import runtime.Composer
import runtime.ComposerEmpty
import runtime.MutableState
import shape.Shapes
import strings.StringChecks
import textstyle.TextAlignment
import textstyle.TextDecorations
import app.vault.dispatch.Alignment
import app.vault.dispatch.LayoutModifiers
// BadgeViewsKt.kt, first-commit line 53
import unit.UnitValue
