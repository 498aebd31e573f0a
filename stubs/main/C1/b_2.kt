/*
 * Stand-in for a downloadable Google font (ui-text-google-fonts' Font(GoogleFont, Provider, FontWeight)), which no
 * registry here serves, under the shrunk build's name the app calls (app.auth.flow.AppFonts). It fetches nothing:
 * it loads the typeface the device has under the family's name (Android falls back to its default family).
 */
package C1

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class b_2(val name: String, val provider: a_2, override val weight: FontWeight) :
    AndroidFont(FontLoadingStrategy.Blocking, Loader, FontVariation.Settings(weight, FontStyle.Normal)) {

    override val style: FontStyle = FontStyle.Normal

    private object Loader : TypefaceLoader {
        override fun loadBlocking(context: Context, font: AndroidFont): Typeface =
            Typeface.create((font as b_2).name, if (font.weight >= FontWeight.Bold) Typeface.BOLD else Typeface.NORMAL)

        override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
    }
}
