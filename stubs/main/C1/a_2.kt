/*
 * Stand-in for the Google Fonts provider of androidx.compose.ui:ui-text-google-fonts (GoogleFont.Provider), which
 * no registry here serves, under the shrunk build's name the app calls (app.auth.flow.AppFonts). It names the
 * provider the app's downloadable fonts come from; nothing is fetched here.
 */
package C1

class a_2
