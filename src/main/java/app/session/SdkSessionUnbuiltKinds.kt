package app.session

/*
 * First-commit lines that were taken out of SdkSession with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SdkSession.kt, first-commit line 19
import vault.http.httpClientModule
// SdkSession.kt, first-commit line 40
            add(httpClientModule)
