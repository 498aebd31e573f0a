package app.settings

/*
 * First-commit lines that were taken out of ShapeOutlineProvider with nothing in their place (kinds 7 and 8
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// ShapeOutlineProvider.kt, first-commit line 6
import androidx.compose.ui.platform.ViewLayer
// ShapeOutlineProvider.kt, first-commit lines 13-14
 * - 7: copies the outline cached by the view, if any.
 * - 8: outline of a compose ViewLayer.
// ShapeOutlineProvider.kt, first-commit lines 32-46
            7 -> {
                // For any other view type the outline is left as received.
                if (view is W0.m_2) {
                    val cachedOutline = view.x
                    if (cachedOutline != null) {
                        outline!!.set(cachedOutline)
                    }
                }
            }

            8 -> {
                com.google.crypto.tink.shaded.protobuf.W_2.z(view as ViewLayer)
                // This branch never returns normally; it always ends by throwing.
                throw NullPointerException()
            }
