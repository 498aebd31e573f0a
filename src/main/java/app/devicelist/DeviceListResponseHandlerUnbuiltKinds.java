package app.devicelist;

/*
 * First-commit lines that were taken out of DeviceListResponseHandler with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DeviceListResponseHandler.java, first-commit line 26
import com.google.crypto.tink.shaded.protobuf.W_2;
// DeviceListResponseHandler.java, first-commit line 437
        int i = DeviceListActivity.REQUEST_CODE;
