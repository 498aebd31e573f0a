@file:JvmName("GlanceCalls")

package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.Dimension

/*
 * Glance calls for the widget's Java composables (app.auth.ComposableLambdas): the library's JVM
 * names for them (Row-lMAjyxE, Column-K4GKKTE, Image-GCr5PR4, padding-qDBjuR0) and its value-class
 * constructors (Dimension.Dp, TextAlign, TextStyle) can't be written in Java. Sizes are
 * in dp. The composables keep the library's parameters, order and defaults, so the callers'
 * changed and default flags mean the same here.
 */

@JvmName("padding")
fun padding(modifier: GlanceModifier, start: Float, top: Float, end: Float, bottom: Float): GlanceModifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

@JvmName("padding")
fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

@JvmName("dp")
fun dp(value: Float): Dimension = Dimension.Dp(value.dp)

@JvmName("centerAlign")
fun centerAlign(): TextAlign? = TextAlign.Center

@JvmName("textStyle")
fun textStyle(color: ColorProvider, fontSize: TextUnit?, textAlign: TextAlign?): TextStyle =
    TextStyle(color = color, fontSize = fontSize, textAlign = textAlign)

/** TextStyle(color, fontSize, fontWeight, textAlign); in Java the three value classes are their packed values. */
@JvmName("textStyle")
fun textStyle(color: ColorProvider, fontSize: TextUnit, fontWeight: FontWeight, textAlign: TextAlign): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)

@JvmName("width")
fun width(modifier: GlanceModifier, width: Float): GlanceModifier = modifier.width(width.dp)

@JvmName("height")
fun height(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.height(height.dp)

@Composable
@JvmName("row")
fun row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier, horizontalAlignment, verticalAlignment, content)
}

@Composable
@JvmName("column")
fun column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier, verticalAlignment, horizontalAlignment, content)
}

@Composable
@JvmName("image")
fun image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    Image(provider, contentDescription, modifier, contentScale, colorFilter)
}

@JvmName("cornerRadius")
fun cornerRadius(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

@JvmName("size")
fun size(modifier: GlanceModifier, size: Float): GlanceModifier = modifier.size(size.dp)

/** An Alignment from the values of its horizontal (Start 0, CenterHorizontally 1, End 2) and vertical (Top 0, CenterVertically 1, Bottom 2) parts. */
@JvmName("alignment")
fun alignment(horizontal: Int, vertical: Int): Alignment = Alignment(
    when (horizontal) {
        1 -> Alignment.CenterHorizontally
        2 -> Alignment.End
        else -> Alignment.Start
    },
    when (vertical) {
        1 -> Alignment.CenterVertically
        2 -> Alignment.Bottom
        else -> Alignment.Top
    }
)

@Composable
@JvmName("lazyColumn")
fun lazyColumn(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier, horizontalAlignment, content)
}

@JvmName("items")
fun items(
    scope: LazyListScope,
    count: Int,
    itemContent: @Composable androidx.glance.appwidget.lazy.LazyItemScope.(index: Int) -> Unit,
) {
    scope.items(count, itemContent = itemContent)
}
