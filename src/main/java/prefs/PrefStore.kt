package prefs

/** The shrunk build's name of the app's preference helper, app.prefs.PrefsHelper. */
typealias PrefStore = app.prefs.PrefsHelper
