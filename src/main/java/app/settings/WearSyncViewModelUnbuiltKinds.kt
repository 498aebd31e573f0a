package app.settings

/*
 * First-commit lines that were taken out of WearSyncViewModel with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WearSyncViewModel.kt, first-commit lines 11-14
import app.model.ConnectedNodesRequest
import app.model.MessageClient
import app.model.MessageEvent
import app.model.NodeEntry
// WearSyncViewModel.kt, first-commit lines 33-35
import wearable.parcel.OnMessageReceivedListener
import wearable.parcel.WearOptions
import wearable.parcel.WearServices
