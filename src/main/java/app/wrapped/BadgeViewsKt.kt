/*
 * Draws a badge screen through the Composer API and, on request, also composes a share card,
 * records it into a Picture and turns it into a bitmap. DrawBadge keeps three remembered states, a
 * capture flag, a share mode string that starts as "share" and the captured bitmap. The two click
 * actions, the capture branch and the bitmap effect all share these states. While the flag is
 * true, the card is drawn with drawWithCache, and once pictureDrawn is true a launched effect runs
 * ScreenshotCoroutine and the bitmap it yields is copied into the shared state. openUrl opens a
 * link with a VIEW intent, falls back to WebViewActivity, and shows a toast if both fail.
 */
@file:OptIn(InternalComposeApi::class)
@file:JvmName("BadgeViewsKt")

package app.wrapped

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.widget.Toast
import com.zoho.accounts.lannovo.v2.config.WebViewActivity
import app.dispatch.TaggedLambda
import foundation.Foundation
import graphics.GraphicsValues
import kotlinx.coroutines.CoroutineScope
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutBuilders
import layout.RowPolicies
import layout.SizeModifiers
import material.Texts
import node.ComposeNodeSetters
import runtime.ComposableLambdaFactory
import ui.MarkerModifier
import app.vault.dispatch.LayoutModifiers
import app.paywall.IconProvider
import app.paywall.StringResources
import uikit.TextUnits
import java.util.Locale

/**
 * Font family for the main button title; it is built once when the file's top-level values are
 * first used.
 */
val titleStyle = FontFamily(Font(2131296266))

/**
 * Font family for the badge name, the badge description and the back-row label in both the visible
 * screen and the share card.
 */
val badgeNameStyle = FontFamily(Font(2131296269))

/**
 * A run block yields its last expression, so only the family from the second font id is stored
 * here. It styles the badgeFor line and the underlined link text.
 */
val badgeForStyle = run {
    // This style is built for its side effects only and is not kept
    FontFamily(Font(2131296270))
    FontFamily(Font(2131296268))
}

/**
 * Draws the badge screen for one badge. badgeName, resId, badgeFor and badgeDesc feed both the
 * visible layout and the share card, and onBack runs when the back row is clicked. composer must
 * be non-null, because the cast below throws otherwise, and changed carries the caller's change
 * bits for these arguments.
 */
fun DrawBadge(
    badgeName: String,
    resId: Int,
    badgeFor: String,
    badgeDesc: String,
    onBack: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
) {
    // Every remember, group and node call below goes through this one composer, and their order is
    // what ties each call to its slot on later passes.
    val composerImpl = composer as Composer
    // Opens the restartable group that endRestartGroup closes at the end, so this function can be
    // re-run alone when state it read changes.
    composerImpl.startRestartGroup(1675636698)
    // Builds a bitmask with two bits per argument: 4, 32, 256, 2048 or 16384 when that argument
    // changed, and 2, 16, 128, 1024 or 8192 when it did not. The result is ORed onto the caller's
    // bits. For example, if only badgeFor changed, this adds 2+16+256+1024+8192.
    val dirty = changed or (if (composerImpl.changed(badgeName)) 4 else 2) or (if (composerImpl.changed(resId)) 32 else 16) or (if (composerImpl.changed(badgeFor)) 256 else 128) or (if (composerImpl.changed(badgeDesc)) 2048 else 1024) or (if (composerImpl.changedInstance(onBack)) 16384 else 8192)
    // 9363 is 8192+1024+128+16+2+1, the five "unchanged" bits plus bit 0. The masked value equals
    // 9362 only when all five arguments report unchanged and bit 0 is clear. In that case the
    // first argument is false and the body may be skipped. Any changed argument, or bit 0, makes
    // it true.
    if (composerImpl.shouldExecute((dirty and 9363) != 9362, dirty and 1)) {
        // Each remembered value is read and written in a fixed order, and Composer.Empty marks a
        // slot filled for the first time. Moving or conditionally skipping any of these blocks
        // would shift every later slot.
        var captureFlagObj = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (captureFlagObj === empty) {
            // The capture flag starts false, so the share-card branch is not composed until a
            // click action sets it.
            captureFlagObj = ComposableLambdaFactory.mutableStateOf(false)
            composerImpl.updateRememberedValue(captureFlagObj)
        }
        val captureFlag = captureFlagObj as MutableState<Any?>
        // The share mode starts as "share". It is read as a String in the capture branch and
        // handed to ScreenshotCoroutine.
        var shareModeObj = composerImpl.rememberedValue()
        if (shareModeObj === empty) {
            shareModeObj = ComposableLambdaFactory.mutableStateOf("share")
            composerImpl.updateRememberedValue(shareModeObj)
        }
        val shareMode = shareModeObj as MutableState<Any?>
        // Holds the bitmap copied out of the capture branch. It outlives that branch, because it
        // is remembered outside the replace group.
        var capturedBitmapObj = composerImpl.rememberedValue()
        if (capturedBitmapObj === empty) {
            capturedBitmapObj = ComposableLambdaFactory.mutableStateOf(null)
            composerImpl.updateRememberedValue(capturedBitmapObj)
        }
        val capturedBitmap = capturedBitmapObj as MutableState<Any?>
        // Reading the flag here subscribes this restart group to it, so changing the flag
        // recomposes DrawBadge and switches branches.
        val capturing = captureFlag.value as Boolean
        val centerH = Alignment.CenterHorizontally
        val rectShape = GraphicsValues.rectangleShape
        val topStart = Alignment.TopStart
        val baseMod = Modifier
        // The two branches open replace groups with different keys. The picture, drawn flag and
        // bitmap states remembered inside are therefore dropped when capturing ends and created
        // fresh the next time.
        if (capturing) {
            composerImpl.startReplaceGroup(-1511689756)
            // The mode is read once per pass. Because it is also an effect key below, changing it
            // recreates the capture effect.
            val shareModeValue = shareMode.value as String
            // One Picture per capture session. The draw lambda records into it and the screenshot
            // coroutine reads from it.
            var pictureObj = composerImpl.rememberedValue()
            if (pictureObj === empty) {
                pictureObj = Picture()
                composerImpl.updateRememberedValue(pictureObj)
            }
            val picture = pictureObj as Picture
            // Turns true once the card has been recorded. This gates the launched effect further
            // down, so the capture never runs on an empty Picture.
            var pictureDrawnObj = composerImpl.rememberedValue()
            if (pictureDrawnObj === empty) {
                pictureDrawnObj = ComposableLambdaFactory.mutableStateOf(false)
                composerImpl.updateRememberedValue(pictureDrawnObj)
            }
            val pictureDrawn = pictureDrawnObj as MutableState<Any?>
            val localContext = LocalContext
            (composerImpl.consume(localContext) as Context).applicationContext
            // Receives the bitmap from ScreenshotCoroutine, which is given this state. It is
            // copied into capturedBitmap at the end of the branch.
            var bitmapObj = composerImpl.rememberedValue()
            if (bitmapObj === empty) {
                bitmapObj = ComposableLambdaFactory.mutableStateOf(null)
                composerImpl.updateRememberedValue(bitmapObj)
            }
            val bitmapState = bitmapObj as MutableState<Any?>
            val fullSize = SizeModifiers.fullSize
            // The draw lambda is rebuilt only when the Picture instance changes or on first use,
            // so drawWithCache keeps the same cached block across recompositions.
            val pictureChanged = composerImpl.changedInstance(picture)
            var drawObj = composerImpl.rememberedValue()
            if (pictureChanged || drawObj === empty) {
                drawObj = TaggedLambda(11, picture, pictureDrawn)
                composerImpl.updateRememberedValue(drawObj)
            }
            // The share card is recorded into the Picture while it draws
            val recordMod = fullSize.drawWithCache(drawObj as CacheDrawScope.() -> DrawResult)
            // The share card is a stack of nodes: an outer box holding the recording modifier, an
            // inner centered box, a padded column, a badge column with a text column inside it,
            // and a logo row. The endNode calls further down close them in reverse order.
            val outerBoxPolicy = BoxPolicies.boxPolicy(topStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val outerMod = LayoutModifiers.materialize(recordMod, composerImpl)
            val factory = ComposeNodeSetters.nodeConstructor
            // Node pattern used throughout: start a reusable node, create it on first insert or
            // reuse it otherwise, then set its measure policy, local map, key hash and modifier
            // before composing its children.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
            ComposableLambdaFactory.updateNode(setMeasurePolicy, outerBoxPolicy, composerImpl)
            val setLocalMap = ComposeNodeSetters.setLocalMap
            ComposableLambdaFactory.updateNode(setLocalMap, localMap, composerImpl)
            val setKeyHash = ComposeNodeSetters.setKeyHash
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a node update on each pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Q9.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeSetters.setModifier
            ComposableLambdaFactory.updateNode(setModifier, outerMod, composerImpl)
            // Fills the card with a solid background on a rectangle shape. The visible surface
            // further down uses the same color constant.
            val backgroundMod = Foundation.background(fullSize, GraphicsValues.color(4279572273L), rectShape)
            val innerBoxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
            val keyHash1 = composerImpl.compoundKeyHash.hashCode()
            val localMap1 = composerImpl.currentCompositionLocalMap
            val innerMod = LayoutModifiers.materialize(backgroundMod, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposableLambdaFactory.updateNode(setMeasurePolicy, innerBoxPolicy, composerImpl)
            ComposableLambdaFactory.updateNode(setLocalMap, localMap1, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash1) {
                Q9.a_2.z(keyHash1, composerImpl, keyHash1, setKeyHash)
            }
            ComposableLambdaFactory.updateNode(setModifier, innerMod, composerImpl)
            // Padding of 20 on every side keeps the card's content off the edges of the recorded
            // image.
            val paddedMod = LayoutBuilders.paddingAll(baseMod, 20f)
            val topArrangement = Arrangement.Top
            // Children of the card column are spaced 24 dp apart and centered horizontally.
            val cardColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(24.dp), centerH, composerImpl, 54)
            val keyHash2 = composerImpl.compoundKeyHash.hashCode()
            val localMap2 = composerImpl.currentCompositionLocalMap
            val cardColumnMod = LayoutModifiers.materialize(paddedMod, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposableLambdaFactory.updateNode(setMeasurePolicy, cardColumn, composerImpl)
            ComposableLambdaFactory.updateNode(setLocalMap, localMap2, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                Q9.a_2.z(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            ComposableLambdaFactory.updateNode(setModifier, cardColumnMod, composerImpl)
            // Locale.ROOT keeps the uppercasing independent of the device language.
            val nameUpper = badgeName.uppercase(Locale.ROOT)
            val nameColor = GraphicsValues.color(4294554141L)
            val nameFontSize = TextUnits.sp(20)
            val nameStyle = badgeNameStyle
            Texts.text(
                nameUpper,
                null,
                nameColor,
                nameFontSize,
                nameStyle,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                1576320,
                0,
                130994
            )
            // This column holds the badge image and the text column, 16 dp apart.
            val badgeColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(16.dp), centerH, composerImpl, 54)
            val keyHash3 = composerImpl.compoundKeyHash.hashCode()
            val localMap3 = composerImpl.currentCompositionLocalMap
            val badgeColumnMod = LayoutModifiers.materialize(baseMod, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposableLambdaFactory.updateNode(setMeasurePolicy, badgeColumn, composerImpl)
            ComposableLambdaFactory.updateNode(setLocalMap, localMap3, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                Q9.a_2.z(keyHash3, composerImpl, keyHash3, setKeyHash)
            }
            ComposableLambdaFactory.updateNode(setModifier, badgeColumnMod, composerImpl)
            // The badge image fills the width minus 32 of horizontal padding. Here resId's change
            // bits are not forwarded; a fixed 0 is passed.
            Foundation.image(
                IconProvider.painter(resId, 0, composerImpl), null,
                LayoutBuilders.paddingSymmetric(SizeModifiers.fillMaxWidth(baseMod, 1.0f), 32f, 0.0f, 2),
                null, null, 0.0f, null, composerImpl, 440, 120
            )
            // The badgeFor and badgeDesc texts sit in a full-width column, 4 dp apart and
            // centered.
            val textColumnMod = SizeModifiers.fillMaxWidth(baseMod, 1.0f)
            val textColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(4.dp), centerH, composerImpl, 54)
            val keyHash4 = composerImpl.compoundKeyHash.hashCode()
            val localMap4 = composerImpl.currentCompositionLocalMap
            val textColumnMaterialized = LayoutModifiers.materialize(textColumnMod, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposableLambdaFactory.updateNode(setMeasurePolicy, textColumn, composerImpl)
            ComposableLambdaFactory.updateNode(setLocalMap, localMap4, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash4) {
                Q9.a_2.z(keyHash4, composerImpl, keyHash4, setKeyHash)
            }
            ComposableLambdaFactory.updateNode(setModifier, textColumnMaterialized, composerImpl)
            val textFontSize = TextUnits.sp(16)
            val textColor = GraphicsValues.color(4294967295L)
            val centered = TextAlign.Center
            Texts.text(
                badgeFor,
                null,
                textColor,
                textFontSize,
                badgeForStyle,
                0L,
                null,
                centered,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                1576320,
                0,
                130482
            )
            Texts.text(
                badgeDesc,
                null,
                textColor,
                TextUnits.sp(16),
                nameStyle,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                1576320,
                0,
                130482
            )
            // Closes the text column, then the badge column. The logo row that follows is
            // therefore a direct child of the card column.
            composerImpl.endNode()
            composerImpl.endNode()
            // Two logo images, each 120 in size, sit side by side and centered in a full-width
            // row.
            val logoRowMod = SizeModifiers.fillMaxWidth(baseMod, 1.0f)
            val logoRow = RowPolicies.rowPolicy(Arrangement.Center, Alignment.CenterVertically, composerImpl, 54)
            val keyHash5 = composerImpl.compoundKeyHash.hashCode()
            val localMap5 = composerImpl.currentCompositionLocalMap
            val logoRowMaterialized = LayoutModifiers.materialize(logoRowMod, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposableLambdaFactory.updateNode(setMeasurePolicy, logoRow, composerImpl)
            ComposableLambdaFactory.updateNode(setLocalMap, localMap5, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash5) {
                Q9.a_2.z(keyHash5, composerImpl, keyHash5, setKeyHash)
            }
            ComposableLambdaFactory.updateNode(setModifier, logoRowMaterialized, composerImpl)
            val logoPainter = IconProvider.painter(2131231684, 6, composerImpl)
            val logoSize = 120f
            Foundation.image(logoPainter, null, SizeModifiers.size(baseMod, logoSize), null, null, 0.0f, null, composerImpl, 440, 120)
            Foundation.image(
                IconProvider.painter(2131231698, 6, composerImpl), null, SizeModifiers.size(baseMod, logoSize),
                null, null, 0.0f, null, composerImpl, 440, 120
            )
            // Closes the logo row, card column, inner box and outer box, in that order, which
            // balances the five nodes opened in this branch.
            composerImpl.endNode()
            composerImpl.endNode()
            composerImpl.endNode()
            composerImpl.endNode()
            // This cast requires the LocalContext to be an Activity. The Activity is passed to
            // ScreenshotCoroutine and used as an effect key.
            val activity = composerImpl.consume(localContext) as Activity
            // The effect is composed only after the card has been recorded. Before that, an empty
            // replace group with its own key takes its place, keeping the slots aligned.
            if (pictureDrawn.value as Boolean) {
                composerImpl.startReplaceGroup(1491386256)
                val unitKey = Unit
                // The effect lambda is recreated if the Picture, share mode or Activity changes.
                // Because the launchedEffect call is keyed only on Unit, a new lambda alone does
                // not restart a running effect.
                val effectChanged = composerImpl.changedInstance(picture) or composerImpl.changed(shareModeValue) or composerImpl.changedInstance(activity)
                var effectObj = composerImpl.rememberedValue()
                if (effectChanged || effectObj === empty) {
                    // Runs ScreenshotCoroutine with the recorded picture, the branch-local bitmap
                    // state, the mode and the Activity. ScreenshotCoroutine may write its result
                    // into bitmapState.
                    val captureEffect: suspend CoroutineScope.() -> Unit = {
                        ScreenshotCoroutine(picture, bitmapState as MutableState<Bitmap?>, shareModeValue, activity)
                    }
                    effectObj = captureEffect
                    composerImpl.updateRememberedValue(effectObj)
                }
                ComposableLambdaFactory.launchedEffect(effectObj as Function2<Any?, Any?, Any?>, unitKey, composerImpl)
            } else {
                composerImpl.startReplaceGroup(1478201925)
            }
            composerImpl.endReplaceGroup()
            // Copies the branch's bitmap out on each pass, so a result written by the coroutine
            // reaches the state that survives after capturing stops. While bitmapState is still
            // null, this writes null.
            capturedBitmap.value = bitmapState.value as Bitmap?
        } else {
            composerImpl.startReplaceGroup(-1514744248)
        }
        // Closes whichever replace group was opened, so both branches leave the slot table at the
        // same depth.
        composerImpl.endReplaceGroup()
        // This value is the key of the effect below. Each time a new bitmap arrives, including
        // going back to null, the effect restarts with the capturedBitmap and captureFlag states.
        val currentBitmap = capturedBitmap.value as Bitmap?
        var bitmapEffectObj = composerImpl.rememberedValue()
        if (bitmapEffectObj === empty) {
            // Remembered only once, since both states it receives are themselves remembered and
            // never replaced.
            bitmapEffectObj = ResetBitmapFlagEffect(capturedBitmap, captureFlag, null)
            composerImpl.updateRememberedValue(bitmapEffectObj)
        }
        ComposableLambdaFactory.launchedEffect(bitmapEffectObj as Function2<Any?, Any?, Any?>, currentBitmap, composerImpl)
        // Read once and used as the key for recreating the four share-target click actions.
        val context = composerImpl.consume(LocalContext) as Context
        val fullSize = SizeModifiers.fullSize
        val topPadding = 16f
        // The visible screen is a full-size box with a 16 top padding and a background. Inside it,
        // a centered column holds the header, the badge, the actions and a bottom image.
        val surfaceMod = Foundation.background(
            LayoutBuilders.paddingEach(fullSize, 0.0f, topPadding, 0.0f, 0.0f, 13),
            GraphicsValues.color(4279572273L),
            rectShape
        )
        val surfaceBox = BoxPolicies.boxPolicy(topStart, false)
        val surfaceHash = composerImpl.compoundKeyHash.hashCode()
        val surfaceLocalMap = composerImpl.currentCompositionLocalMap
        val surfaceMaterialized = LayoutModifiers.materialize(surfaceMod, composerImpl)
        val factory = ComposeNodeSetters.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        ComposableLambdaFactory.updateNode(setMeasurePolicy, surfaceBox, composerImpl)
        val setLocalMap = ComposeNodeSetters.setLocalMap
        ComposableLambdaFactory.updateNode(setLocalMap, surfaceLocalMap, composerImpl)
        val setKeyHash = ComposeNodeSetters.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != surfaceHash) {
            Q9.a_2.z(surfaceHash, composerImpl, surfaceHash, setKeyHash)
        }
        val setModifier = ComposeNodeSetters.setModifier
        ComposableLambdaFactory.updateNode(setModifier, surfaceMaterialized, composerImpl)
        val sidePadding = 20f
        // Horizontal padding of 20 on the content column. The same 20 is later used as the
        // back-row icon size.
        val contentMod = LayoutBuilders.paddingSymmetric(fullSize, sidePadding, 0.0f, 2)
        val contentColumn = ColumnPolicies.columnPolicy(Arrangement.Center, centerH, composerImpl, 54)
        val contentHash = composerImpl.compoundKeyHash.hashCode()
        val contentLocalMap = composerImpl.currentCompositionLocalMap
        val contentMaterialized = LayoutModifiers.materialize(contentMod, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(setMeasurePolicy, contentColumn, composerImpl)
        ComposableLambdaFactory.updateNode(setLocalMap, contentLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
            Q9.a_2.z(contentHash, composerImpl, contentHash, setKeyHash)
        }
        ComposableLambdaFactory.updateNode(setModifier, contentMaterialized, composerImpl)
        val headerIcon = IconProvider.painter(2131231403, 6, composerImpl)
        val iconSize = 32f
        // With alpha 0, the header icon still takes its 32 size in the layout but draws nothing
        // visible.
        Foundation.image(headerIcon, "", SizeModifiers.squareSize(baseMod, iconSize).alpha(0.0f), null, null, 0.0f, null, composerImpl, 440, 120)
        val locale = Locale.ROOT
        // Same uppercased name as on the share card, so the screen and the shared image show
        // identical titles.
        val badgeNameUpper = badgeName.uppercase(locale)
        val nameColor = GraphicsValues.color(4294554141L)
        val nameFontSize = TextUnits.sp(20)
        val nameStyle = badgeNameStyle
        Texts.text(
            badgeNameUpper,
            null,
            nameColor,
            nameFontSize,
            nameStyle,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            1576320,
            0,
            130994
        )
        // topPadding's 16 is reused as the spacing in dp between the badge image and the text
        // column.
        val badgeColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(topPadding.dp), centerH, composerImpl, 54)
        val badgeColumnHash = composerImpl.compoundKeyHash.hashCode()
        val badgeColumnLocalMap = composerImpl.currentCompositionLocalMap
        val badgeColumnMod = LayoutModifiers.materialize(baseMod, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(setMeasurePolicy, badgeColumn, composerImpl)
        ComposableLambdaFactory.updateNode(setLocalMap, badgeColumnLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != badgeColumnHash) {
            Q9.a_2.z(badgeColumnHash, composerImpl, badgeColumnHash, setKeyHash)
        }
        ComposableLambdaFactory.updateNode(setModifier, badgeColumnMod, composerImpl)
        // (dirty shr 3) and 14 moves resId's change bits down to the low positions. For example,
        // 32 (changed) becomes 4 and 16 (unchanged) becomes 2, so the painter call can tell
        // whether resId changed.
        Foundation.image(
            IconProvider.painter(resId, (dirty shr 3) and 14, composerImpl), "",
            LayoutBuilders.paddingSymmetric(SizeModifiers.fillMaxWidth(baseMod, 1.0f), iconSize, 0.0f, 2),
            null, null, 0.0f, null, composerImpl, 440, 120
        )
        val textColumnMod = SizeModifiers.fillMaxWidth(baseMod, 1.0f)
        val textColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(4.dp), centerH, composerImpl, 54)
        val textColumnHash = composerImpl.compoundKeyHash.hashCode()
        val textColumnLocalMap = composerImpl.currentCompositionLocalMap
        val textColumnMaterialized = LayoutModifiers.materialize(textColumnMod, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(setMeasurePolicy, textColumn, composerImpl)
        ComposableLambdaFactory.updateNode(setLocalMap, textColumnLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnHash) {
            Q9.a_2.z(textColumnHash, composerImpl, textColumnHash, setKeyHash)
        }
        ComposableLambdaFactory.updateNode(setModifier, textColumnMaterialized, composerImpl)
        val badgeForFontSize = TextUnits.sp(16)
        val white = GraphicsValues.color(4294967295L)
        val centered = TextAlign.Center
        val forStyle = badgeForStyle
        // The flags argument carries badgeFor's bits shifted by 6. For example, 256 becomes 4 and
        // 128 becomes 2, and these are ORed with fixed bits for the other arguments.
        Texts.text(
            badgeFor,
            null,
            white,
            badgeForFontSize,
            forStyle,
            0L,
            null,
            centered,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            (dirty shr 6) and 14 or 0x180d80,
            0,
            130482
        )
        val badgeDescFontSize = TextUnits.sp(16)
        // Same pattern for badgeDesc with a shift of 9: 2048 becomes 4 and 1024 becomes 2.
        Texts.text(
            badgeDesc,
            null,
            GraphicsValues.color(4294967295L),
            badgeDescFontSize,
            nameStyle,
            0L,
            null,
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            (dirty shr 9) and 14 or 0x180d80,
            0,
            130482
        )
        // Closes the text column and then the badge column. The actions column opens next as a
        // sibling within the content column.
        composerImpl.endNode()
        composerImpl.endNode()
        // The actions column spaces its children 24 dp apart. The mode column, the back row and
        // the target row are its children.
        val actionsMod = SizeModifiers.fillMaxWidth(baseMod, 1.0f)
        val actionsSpacing = 24f
        val actionsColumn = ColumnPolicies.columnPolicy(Arrangement.spacedBy(actionsSpacing.dp), centerH, composerImpl, 54)
        // From here on the hash and setters come from ComposableLambdaFactory and
        // ComposeNodeSetters accessors, not the values cached above. The node steps run in the
        // same order as before.
        val actionsHash = ComposableLambdaFactory.currentKeyHash(composerImpl)
        val actionsLocalMap = composerImpl.currentCompositionLocalMap
        val actionsMaterialized = LayoutModifiers.materialize(actionsMod, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.measurePolicySetter(), actionsColumn, composerImpl)
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.localMapSetter(), actionsLocalMap, composerImpl)
        val actionsKeyHashSetter = ComposeNodeSetters.keyHashSetter()
        if (composerImpl.inserting || composerImpl.rememberedValue() != actionsHash) {
            Q9.a_2.z(actionsHash, composerImpl, actionsHash, actionsKeyHashSetter)
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.modifierSetter(), actionsMaterialized, composerImpl)
        // The mode column holds the main button and the link text, 12 dp apart. It is filled to
        // its full available size.
        val modeSpacing = Arrangement.spacedBy(12.dp)
        val modeColumnMod = SizeModifiers.fillMaxSize(baseMod)
        val modeColumn = ColumnPolicies.columnPolicy(modeSpacing, centerH, composerImpl, 54)
        val modeColumnHash = ComposableLambdaFactory.currentKeyHash(composerImpl)
        val modeColumnLocalMap = composerImpl.currentCompositionLocalMap
        val modeColumnMaterialized = LayoutModifiers.materialize(modeColumnMod, composerImpl)
        val modeColumnFactory = ComposeNodeSetters.constructorRef()
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(modeColumnFactory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.measurePolicySetter(), modeColumn, composerImpl)
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.localMapSetter(), modeColumnLocalMap, composerImpl)
        val modeColumnKeyHashSetter = ComposeNodeSetters.keyHashSetter()
        if (composerImpl.inserting || composerImpl.rememberedValue() != modeColumnHash) {
            Q9.a_2.z(modeColumnHash, composerImpl, modeColumnHash, modeColumnKeyHashSetter)
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.modifierSetter(), modeColumnMaterialized, composerImpl)
        val buttonColor = GraphicsValues.color(4284246477L)
        val cornerRadius = 8f
        // The button is a background with 8 dp rounded corners. The clickable modifier is chained
        // after it, so the click area matches the background.
        val buttonBackground = Foundation.background(baseMod, buttonColor, RoundedCornerShape(cornerRadius.dp))
        // Action 0 and action 1 below get the same two states and differ only in their index. They
        // are remembered once, because those states never change identity.
        var firstClickObj = composerImpl.rememberedValue()
        if (firstClickObj === empty) {
            firstClickObj = BadgeClickAction(shareMode, captureFlag, 0)
            composerImpl.updateRememberedValue(firstClickObj)
        }
        val buttonMod = buttonBackground.clickable(onClick = firstClickObj as () -> Unit)
        val buttonBox = BoxPolicies.boxPolicy(topStart, false)
        val buttonHash = ComposableLambdaFactory.currentKeyHash(composerImpl)
        val buttonLocalMap = composerImpl.currentCompositionLocalMap
        val buttonMaterialized = LayoutModifiers.materialize(buttonMod, composerImpl)
        val buttonFactory = ComposeNodeSetters.constructorRef()
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(buttonFactory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.measurePolicySetter(), buttonBox, composerImpl)
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.localMapSetter(), buttonLocalMap, composerImpl)
        val buttonKeyHashSetter = ComposeNodeSetters.keyHashSetter()
        if (composerImpl.inserting || composerImpl.rememberedValue() != buttonHash) {
            Q9.a_2.z(buttonHash, composerImpl, buttonHash, buttonKeyHashSetter)
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.modifierSetter(), buttonMaterialized, composerImpl)
        // The title is lowercased with Locale.ROOT first, and only its first character is
        // uppercased further down.
        var buttonTitle = StringResources.string(composerImpl, 2131952306).lowercase(locale)
        // Capitalize the first letter only
        if (!buttonTitle.isBlank()) {
            // For a title that loads as "SHARE BADGE", the lowercase step gives "share badge" and
            // the result is "Share badge". A blank title skips this step, so substring never runs
            // on an empty string.
            val firstLetter = buttonTitle.substring(0, 1)
            val defaultLocale = Locale.getDefault()
            val firstUpper = firstLetter.uppercase(defaultLocale)
            val rest = buttonTitle.substring(1)
            val defaultLocale2 = Locale.getDefault()
            val restLower = rest.lowercase(defaultLocale2)
            buttonTitle = firstUpper + restLower
        }
        val buttonFontSize = TextUnits.sp(20)
        val buttonTextColor = GraphicsValues.color(4294967295L)
        // Padding of 62 horizontal and 10 vertical sets the button's size around its text.
        Texts.text(
            buttonTitle,
            LayoutBuilders.paddingPair(baseMod, 62f, 10f),
            buttonTextColor,
            buttonFontSize,
            titleStyle,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            1576368,
            0,
            130992
        )
        // Closes the button box only. The link text is therefore the mode column's second child.
        composerImpl.endNode()
        val linkText = StringResources.string(composerImpl, 2131953804)
        // Clicking the underlined link runs action index 1 with the same shared states as the
        // button.
        var secondClickObj = composerImpl.rememberedValue()
        if (secondClickObj === empty) {
            secondClickObj = BadgeClickAction(shareMode, captureFlag, 1)
            composerImpl.updateRememberedValue(secondClickObj)
        }
        val linkMod = baseMod.clickable(onClick = secondClickObj as () -> Unit)
        val linkFontSize = TextUnits.sp(14)
        Texts.text(
            linkText,
            linkMod,
            GraphicsValues.color(4294967295L),
            linkFontSize,
            forStyle,
            0L,
            TextDecoration.Underline,
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            102239616,
            0,
            130224
        )
        // Closes the mode column. The back row becomes the next child of the actions column.
        composerImpl.endNode()
        val actionRowSpacing = Arrangement.spacedBy(cornerRadius.dp)
        val centerV = Alignment.CenterVertically
        // 0xe000 masks onBack's bits (8192, 16384 and 32768). The result equals 16384 only when
        // changedInstance reported a new lambda and the caller supplied no bits there. For
        // example, 8192 (unchanged) gives false, and the remembered click is kept.
        val onBackChanged = (dirty and 0xe000) == 16384
        var backClickObj = composerImpl.rememberedValue()
        if (onBackChanged || backClickObj === empty) {
            // A null onBack makes the click do nothing instead of throwing.
            backClickObj = { onBack?.invoke() }
            composerImpl.updateRememberedValue(backClickObj)
        }
        // The whole row is clickable, icon and label together. Its items are spaced by the 8
        // corner radius reused as dp.
        val actionRowMod = baseMod.clickable(onClick = backClickObj as () -> Unit).then(MarkerModifier())
        val actionRow = RowPolicies.rowPolicy(actionRowSpacing, centerV, composerImpl, 54)
        val actionRowHash = ComposableLambdaFactory.currentKeyHash(composerImpl)
        val actionRowLocalMap = composerImpl.currentCompositionLocalMap
        val actionRowMaterialized = LayoutModifiers.materialize(actionRowMod, composerImpl)
        val actionRowFactory = ComposeNodeSetters.constructorRef()
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(actionRowFactory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.measurePolicySetter(), actionRow, composerImpl)
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.localMapSetter(), actionRowLocalMap, composerImpl)
        val actionRowKeyHashSetter = ComposeNodeSetters.keyHashSetter()
        if (composerImpl.inserting || composerImpl.rememberedValue() != actionRowHash) {
            Q9.a_2.z(actionRowHash, composerImpl, actionRowHash, actionRowKeyHashSetter)
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.modifierSetter(), actionRowMaterialized, composerImpl)
        // The back icon is 20 in size, reusing sidePadding.
        Foundation.image(IconProvider.painter(2131231694, 6, composerImpl), "", SizeModifiers.squareSize(baseMod, sidePadding), null, null, 0.0f, null, composerImpl, 440, 120)
        val actionText = StringResources.string(composerImpl, 2131953807)
        val actionFontSize = TextUnits.sp(16)
        Texts.text(
            actionText,
            null,
            GraphicsValues.color(4294967295L),
            actionFontSize,
            nameStyle,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composerImpl,
            1576320,
            0,
            130994
        )
        // Closes the back row. The target row opens next as another child of the actions column.
        composerImpl.endNode()
        // Four icons, 30 dp apart. Each is 24 in size, reusing actionsSpacing, and tinted with
        // SrcIn so only its shape is kept, drawn in white.
        val targetsRow = RowPolicies.rowPolicy(Arrangement.spacedBy(30.dp), centerV, composerImpl, 54)
        val targetsHash = ComposableLambdaFactory.currentKeyHash(composerImpl)
        val targetsLocalMap = composerImpl.currentCompositionLocalMap
        val targetsMaterialized = LayoutModifiers.materialize(baseMod, composerImpl)
        val targetsFactory = ComposeNodeSetters.constructorRef()
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(targetsFactory)
        } else {
            composerImpl.useNode()
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.measurePolicySetter(), targetsRow, composerImpl)
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.localMapSetter(), targetsLocalMap, composerImpl)
        val targetsKeyHashSetter = ComposeNodeSetters.keyHashSetter()
        if (composerImpl.inserting || composerImpl.rememberedValue() != targetsHash) {
            Q9.a_2.z(targetsHash, composerImpl, targetsHash, targetsKeyHashSetter)
        }
        ComposableLambdaFactory.updateNode(ComposeNodeSetters.modifierSetter(), targetsMaterialized, composerImpl)
        val firstTargetIcon = IconProvider.painter(2131231696, 6, composerImpl)
        val firstTargetSize = SizeModifiers.squareSize(baseMod, actionsSpacing)
        // Each target's action, indexed 0 to 3, holds the context and is rebuilt only when the
        // context instance changes, so a new activity never gets a stale context.
        val firstContextChanged = composerImpl.changedInstance(context)
        var firstTargetClick = composerImpl.rememberedValue()
        if (firstContextChanged || firstTargetClick === empty) {
            firstTargetClick = WrappedActionFunction(context, 0)
            composerImpl.updateRememberedValue(firstTargetClick)
        }
        val firstTargetMod = firstTargetSize.clickable(onClick = firstTargetClick as () -> Unit)
        val tint = Color.White
        Foundation.image(firstTargetIcon, "", firstTargetMod, null, null, 0.0f, ColorFilter.tint(tint, BlendMode.SrcIn), composerImpl, 1572920, 56)
        val secondTargetIcon = IconProvider.painter(2131231691, 6, composerImpl)
        val secondTargetSize = SizeModifiers.squareSize(baseMod, actionsSpacing)
        val secondContextChanged = composerImpl.changedInstance(context)
        var secondTargetClick = composerImpl.rememberedValue()
        if (secondContextChanged || secondTargetClick === empty) {
            secondTargetClick = WrappedActionFunction(context, 1)
            composerImpl.updateRememberedValue(secondTargetClick)
        }
        Foundation.image(
            secondTargetIcon, "", secondTargetSize.clickable(onClick = secondTargetClick as () -> Unit),
            null, null, 0.0f, ColorFilter.tint(tint, BlendMode.SrcIn), composerImpl, 1572920, 56
        )
        val thirdTargetIcon = IconProvider.painter(2131231692, 6, composerImpl)
        val thirdTargetSize = SizeModifiers.squareSize(baseMod, actionsSpacing)
        val thirdContextChanged = composerImpl.changedInstance(context)
        var thirdTargetClick = composerImpl.rememberedValue()
        if (thirdContextChanged || thirdTargetClick === empty) {
            thirdTargetClick = WrappedActionFunction(context, 2)
            composerImpl.updateRememberedValue(thirdTargetClick)
        }
        Foundation.image(
            thirdTargetIcon, "", thirdTargetSize.clickable(onClick = thirdTargetClick as () -> Unit),
            null, null, 0.0f, ColorFilter.tint(tint, BlendMode.SrcIn), composerImpl, 1572920, 56
        )
        val fourthTargetIcon = IconProvider.painter(2131231697, 6, composerImpl)
        val fourthTargetSize = SizeModifiers.squareSize(baseMod, actionsSpacing)
        val fourthContextChanged = composerImpl.changedInstance(context)
        var fourthTargetClick = composerImpl.rememberedValue()
        if (fourthContextChanged || fourthTargetClick === empty) {
            fourthTargetClick = WrappedActionFunction(context, 3)
            composerImpl.updateRememberedValue(fourthTargetClick)
        }
        Foundation.image(
            fourthTargetIcon, "", fourthTargetSize.clickable(onClick = fourthTargetClick as () -> Unit),
            null, null, 0.0f, ColorFilter.tint(tint, BlendMode.SrcIn), composerImpl, 1572920, 56
        )
        // Closes the target row and then the actions column. The 160 image that follows is the
        // content column's last child.
        composerImpl.endNode()
        composerImpl.endNode()
        Foundation.image(IconProvider.painter(2131231698, 6, composerImpl), "", SizeModifiers.size(baseMod, 160f), null, null, 0.0f, null, composerImpl, 440, 120)
        // Closes the content column and the surface box, which balances the nodes opened in this
        // branch.
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        // When the masked check says nothing changed, the whole group is skipped and the previous
        // UI and slots are kept.
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this group read state that can invalidate it. With
    // no scope, no restart is registered.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // On restart, the same arguments are passed with bit 0 set in changed. Bit 0 is inside the
        // 9363 mask, so the rerun never takes the skip path.
        restartScope.updateScope { nextComposer, _ ->
            DrawBadge(badgeName, resId, badgeFor, badgeDesc, onBack, nextComposer, ComposableLambdaFactory.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Opens url in three tiers. It first tries a VIEW intent, then WebViewActivity with the URL in
 * "EXTRA_URL", and finally shows a short toast. Any exception from a tier, including parsing a
 * null url, moves on to the next tier.
 */
fun openUrl(activity: Activity, url: String?) {
    try {
        // ContextCompat.startActivity with null options starts the intent from the given Activity,
        // so no new-task flag is needed.
        ContextCompat.startActivity(
            activity,
            Intent("android.intent.action.VIEW", Uri.parse(url)),
            null
        )
    } catch (e: Exception) {
        // Reached when no app handles the VIEW intent or when building or starting it throws. The
        // same url string, even if null, is put into the extra.
        try {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("EXTRA_URL", url)
            ContextCompat.startActivity(activity, intent, null)
        } catch (e2: Exception) {
            // Last resort when the in-app activity also fails to start. The toast text comes from
            // a string resource looked up through the same Activity.
            Toast.makeText(activity, ContextCompat.getString(activity, 2131951714), Toast.LENGTH_SHORT).show()
        }
    }
}
