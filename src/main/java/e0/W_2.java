package e0;

import androidx.compose.foundation.layout.PaddingValues;

/** The shrunk build's name of Compose foundation's PaddingValues (a content padding). */
public interface W_2 extends PaddingValues {
}
