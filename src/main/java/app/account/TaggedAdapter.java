package app.account;

import app.paywall.ResultKt;

import app.auth.flow.AppShortcuts;
import app.auth.flow.AccountSessionHelper;

import app.databinding.AbstractFormBinding;
import app.databinding.HeaderBinding;

import app.db.query.Strings;

import app.security.CacheSyncBlock;
import app.security.KeysetWrapper;

import app.callbacks2.DataListener;
import app.callbacks2.PairListener;
import app.callbacks2.VoidListener;

import app.notification.ViewUtilsKt;

import app.dialogs.AutoDismissDialogFragment;

import app.sync.SvgDecoder;

import app.tpa.TpaImportFragment;
import app.tpa.TpaFragment;
import app.tpa.GuestPassphraseFragment;
import app.tpa.EntryAdapter;
import app.tpa.SecretEntryFragment;
import app.tpa.DynamicRangeHelper;

import app.settings.Refreshable;

import app.tasks.ListenerBase;

import app.verification.Action;

import app.security.SecretQueryCallable;

import com.google.zxing.common.BitMatrix;
import app.charset.DecodeResult;

import kotlin.jvm.internal.Intrinsics;

import app.crypto.ProviderSource;
import app.crypto.CipherProvider;

import app.ui.ResizeCallback;
import app.ui.ResultPayload;

import app.fragments.Dismissible;
import app.fragments.HostFragment;

import app.io.ByteReader;
import app.io.EndOfStreamException;

import app.lifecycle.CleanupTask;

import net.jalvovia.client.LogLevel;

import app.coroutines.Waiter;

import app.results.Outcome;

import app.pool.PoolEntry;

import app.camera.CameraDeviceCompatApi28;
import app.camera.CameraDeviceCompatBase;

import app.quirks.QuirkRegistry;

import app.bitio.BitStream;
import app.bitio.CharUtil;

import app.ecc.BlockGroup;
import app.ecc.DataBlock;

import com.google.zxing.ChecksumException;
import app.errors.FormatException;

import app.encoding.ErrorCorrectionSpec;

import encoding2.EncodeMode;
import app.encoding2.EncodeTables;
import encoding2.SymbolInfo;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonException;

import account.BackupCode;
import account.BackupCodeResponse;
import account.TPAGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.impl.L_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity;
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback implementation; {@code tag} selects the behaviour and {@code target} holds the object it acts on.
 */
public final class TaggedAdapter implements BindingUtils, ClickHandler, DbHolder, ProviderSource, DataListener, PairListener, VoidListener, Callback, Refreshable, ResizeCallback, ByteReader, CleanupTask, ListenerBase, Action, Dismissible {
    public final int tag;
    public Object target;

    public TaggedAdapter(int tag, boolean flag) {
        this.tag = tag;
    }

    private final void reset() {
    }

    private final void release() {
    }

    public static void printLog(LogLevel logLevel, String msg) {
        Intrinsics.checkNotNullParameter(logLevel, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public synchronized void recycle(PoolEntry poolEntry) {
        poolEntry.key = null;
        poolEntry.value = null;
        ((ArrayDeque) this.target).offer(poolEntry);
    }

    @Override
    public int getCollapsedSize2() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public int getCollapsedSizeValue() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public void cancel() {
        switch (this.tag) {
            case 8:
                Bundle bundle = new Bundle();
                bundle.putString("transfer_activity_action", "lannovo_import_complete");
                TpaImportFragment tpaImportFragment = (TpaImportFragment) this.target;
                ViewUtilsKt.getContentFragmentManager(tpaImportFragment).f0(bundle, TpaImportFragment.class.getSimpleName());
                tpaImportFragment.closeSelf();
                return;
            case 16:
                HandleRedirectionActivity handleRedirectionActivity = (HandleRedirectionActivity) this.target;
                Intent intent = new Intent(handleRedirectionActivity.getApplicationContext(), (Class<?>) WalkthroughActivity.class);
                intent.addFlags(335544320);
                handleRedirectionActivity.startActivity(intent);
                handleRedirectionActivity.finish();
                return;
            default:
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                Context context = LannoVoApplication.appContext;
                String string = LannoVoApplication.appContext.getSharedPreferences("", 0).getString("current_user_zuid", "");
                if (LannoVoDbHelper.findTpaSecretByZuid(string == null ? "" : string) != null) {
                    int defaultMode = GuestUserFlowActivity.DEFAULT_MODE;
                    ((GuestUserFlowActivity) this.target).showTpaCoachMark();
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Void value = (Void) obj;
    }

    @Override
    public void refresh() {
        EnableRecoveryActivity enableRecoveryActivity = (EnableRecoveryActivity) this.target;
        EnableRecoveryActivity.onRecoveryEnabled(enableRecoveryActivity);
        enableRecoveryActivity.setResult(-1);
        enableRecoveryActivity.finish();
    }

    @Override
    public int getCollapsedPadding2() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public void onData(TPAGroup tPAGroup) {
        SecretEntryFragment secretEntryFragment = (SecretEntryFragment) this.target;
        secretEntryFragment.group = tPAGroup;
        AbstractFormBinding abstractFormBinding = secretEntryFragment.parentView;
        if (abstractFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentView");
            throw null;
        }
        abstractFormBinding.labelThree.setText(tPAGroup.getGroupName());
        secretEntryFragment.groupName = tPAGroup.getGroupName();
        Bundle arguments = secretEntryFragment.getArguments();
        if (arguments != null) {
            TPAGroup tPAGroup2 = secretEntryFragment.group;
            if (tPAGroup2 != null) {
                arguments.putString("currentGroup", tPAGroup2.uniqueId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("group");
                throw null;
            }
        }
    }

    @Override
    public Object tryProviders(String str, ArrayList arrayList) throws NoSuchAlgorithmException, NoSuchPaddingException {
        for (Provider provider : (ArrayList<Provider>) arrayList) {
            try {
                return ((CipherProvider) this.target).getCipher(str, provider);
            } catch (Exception unused) {
            }
        }
        return createWithoutProvider(str);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) this.target).skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                // skip() made no progress; consume one byte to detect the end of the stream
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return count - remaining;
    }

    public void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logIfEnabled(LogLevel.DEBUG, str);
    }

    @Override
    public void resumeWithResult(Object obj) {
        Outcome outcome = (Outcome) obj;
        Intrinsics.checkNotNullParameter(outcome, "");
        Waiter waiter = (Waiter) this.target;
        if (waiter.isActive()) {
            waiter.resumeWith(ResultKt.toResult(outcome));
        }
    }

    @Override
    public int getCollapsedPaddingValue() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public DeviceDetails2 buildLoader(SecretDraftSource secretDraftSource) {
        switch (this.tag) {
            case 0:
                return new ServerError(0, (AssetManager) this.target, this);
            case 1:
                DeviceDetails2 loader = secretDraftSource.getLoader(Uri.class, AssetFileDescriptor.class);
                return new ServerError((Resources) this.target, loader);
            default:
                return new PolicyIdentityAction(this);
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return (readByte() << 8) | readByte();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "");
        BackupCodeActivity backupCodeActivity = (BackupCodeActivity) this.target;
        Context applicationContext = backupCodeActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String string = applicationContext.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Intrinsics.checkNotNullParameter(backupCodeActivity, "context");
        ViewUtilsKt.showToastIfNotBlank(backupCodeActivity, string);
        BackupCodeActivity.dismissLoaderAndShowContent(backupCodeActivity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        BackupCodeResponse backupCodeResponse = (BackupCodeResponse) response.body();
        AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
        BackupCodeActivity backupCodeActivity = (BackupCodeActivity) this.target;
        if (AccountSessionHelper.handleResponseForActivity(accountSessionHelper, backupCodeActivity, "GET", backupCodeResponse)) {
            Intrinsics.checkNotNull(backupCodeResponse);
            backupCodeActivity.backupCodes = ((BackupCode) backupCodeResponse.getBackupCodes().get(0)).getCode();
            AutoDismissDialogFragment autoDismissDialogFragment = backupCodeActivity.loadingDialog;
            if (autoDismissDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            autoDismissDialogFragment.dismiss();
            String str = backupCodeActivity.backupCodes;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backupCodes");
                throw null;
            }
            List split = Strings.split(str, new String[]{":"});
            HeaderBinding headerBinding = backupCodeActivity.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) headerBinding.actionB).setVisibility(0);
            HeaderBinding headerBinding2 = backupCodeActivity.binding;
            if (headerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) headerBinding2.titleView).setVisibility(8);
            HeaderBinding headerBinding3 = backupCodeActivity.binding;
            if (headerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) headerBinding3.headerView;
            recyclerView.setLayoutManager(new LinearLayoutManager());
            EntryAdapter entryAdapter = new EntryAdapter(backupCodeActivity, split);
            HeaderBinding headerBinding4 = backupCodeActivity.binding;
            if (headerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) headerBinding4.headerView).setAdapter(entryAdapter);
            return;
        }
        Context applicationContext = backupCodeActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String errorMessage = backupCodeResponse != null ? backupCodeResponse.getErrorMessage() : null;
        if (errorMessage == null || errorMessage.length() == 0) {
            String string = applicationContext.getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            errorMessage = string;
        }
        ViewUtilsKt.showToastIfNotBlank(backupCodeActivity, errorMessage);
        BackupCodeActivity.dismissLoaderAndShowContent(backupCodeActivity);
    }

    @Override
    public void onResult(Object obj) {
        ResultPayload resultPayload = (ResultPayload) obj;
        Intrinsics.checkNotNullParameter(resultPayload, "result");
        Waiter waiter = (Waiter) this.target;
        if (waiter.isActive()) {
            waiter.resumeWith(resultPayload);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public int readFully(byte[] buffer, int length) throws IOException {
        int offset = 0;
        int read = 0;
        while (offset < length && (read = ((InputStream) this.target).read(buffer, offset, length - offset)) != -1) {
            offset += read;
        }
        if (offset != 0 || read != -1) {
            return offset;
        }
        throw new EndOfStreamException();
    }

    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public void onShow() {
        int currentTag = this.tag;
    }

    /**
     * Reads the codewords of a Data Matrix symbol, corrects errors block by block and decodes the encoded segments.
     */
    public DecodeResult decode(BitMatrix bitMatrix) throws ChecksumException, FormatException {
        KeysetWrapper keysetWrapper = new KeysetWrapper(bitMatrix);
        SymbolInfo symbolInfo = (SymbolInfo) keysetWrapper.holder;
        int dataCapacity = symbolInfo.dataCapacity;
        byte[] codewords = new byte[dataCapacity];
        BitMatrix mappingMatrix = (BitMatrix) keysetWrapper.payload;
        int numRows = mappingMatrix.height;
        int numColumns = mappingMatrix.width;
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, 1, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(2, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(3, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(lastRow, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int lastColumn = numColumns - 1;
                int bits = keysetWrapper.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(0, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(1, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(2, lastColumn, numRows, numColumns) ? 1 : 0);
                bits = (bits << 1) | (keysetWrapper.readModule(3, lastColumn, numRows, numColumns) ? 1 : 0);
                codewords[resultOffset] = (byte) bits;
                row -= 2;
                column += 2;
                resultOffset++;
                corner4Read = true;
            } else {
                // sweep up and to the right, then down and to the left
                BitMatrix readMapping;
                while (true) {
                    readMapping = (BitMatrix) keysetWrapper.extra;
                    if (row < numRows && column >= 0 && !readMapping.isSet(column, row)) {
                        codewords[resultOffset] = (byte) keysetWrapper.readModuleBits(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row--;
                column += 5;
                while (true) {
                    if (row >= 0 && column < numColumns && !readMapping.isSet(column, row)) {
                        codewords[resultOffset] = (byte) keysetWrapper.readModuleBits(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != symbolInfo.dataCapacity) {
            throw FormatException.getInstance();
        }
        ErrorCorrectionSpec errorCorrectionSpec = symbolInfo.blocks;
        BlockGroup[] blockGroupArr = (BlockGroup[]) errorCorrectionSpec.groups;
        int totalBlocks = 0;
        for (BlockGroup blockGroup : blockGroupArr) {
            totalBlocks += blockGroup.count;
        }
        DataBlock[] dataBlockArr = new DataBlock[totalBlocks];
        int blockCount = 0;
        for (BlockGroup blockGroup2 : blockGroupArr) {
            int index = 0;
            while (index < blockGroup2.count) {
                int codewordsPerBlock = blockGroup2.codewordsPerBlock;
                dataBlockArr[blockCount] = new DataBlock(new byte[errorCorrectionSpec.ecCodewordsPerBlock + codewordsPerBlock], codewordsPerBlock);
                index++;
                blockCount++;
            }
        }
        // interleave the codewords back into their blocks
        int length = dataBlockArr[0].codewords.length;
        int ecCodewords = errorCorrectionSpec.ecCodewordsPerBlock;
        int longerBlocksTotal = length - ecCodewords;
        int shorterBlocksTotal = longerBlocksTotal - 1;
        int rawOffset = 0;
        for (int position = 0; position < shorterBlocksTotal; position++) {
            for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                dataBlockArr[blockIndex].codewords[position] = codewords[rawOffset];
                rawOffset++;
            }
        }
        boolean specialVersion = symbolInfo.symbolId == 24;
        int longerBlocks = specialVersion ? 8 : blockCount;
        for (int blockIndex = 0; blockIndex < longerBlocks; blockIndex++) {
            dataBlockArr[blockIndex].codewords[shorterBlocksTotal] = codewords[rawOffset];
            rawOffset++;
        }
        int length2 = dataBlockArr[0].codewords.length;
        for (int position = longerBlocksTotal; position < length2; position++) {
            for (int index = 0; index < blockCount; index++) {
                int blockIndex = specialVersion ? (index + 8) % blockCount : index;
                dataBlockArr[blockIndex].codewords[(specialVersion && blockIndex > 7) ? position - 1 : position] = codewords[rawOffset];
                rawOffset++;
            }
        }
        if (rawOffset != dataCapacity) {
            throw new IllegalArgumentException();
        }
        int totalDataCodewords = 0;
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            totalDataCodewords += dataBlockArr[blockIndex].numDataCodewords;
        }
        byte[] resultBytes = new byte[totalDataCodewords];
        int errorsCorrected = 0;
        for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
            DataBlock dataBlock = dataBlockArr[blockIndex];
            byte[] blockCodewords = dataBlock.codewords;
            int numDataCodewords = dataBlock.numDataCodewords;
            int length3 = blockCodewords.length;
            int[] codewordInts = new int[length3];
            for (int index = 0; index < length3; index++) {
                codewordInts[index] = blockCodewords[index] & 255;
            }
            try {
                int corrected = ((AccountActionHandler) this.target).correctErrors(codewordInts, blockCodewords.length - numDataCodewords);
                for (int index = 0; index < numDataCodewords; index++) {
                    blockCodewords[index] = (byte) codewordInts[index];
                }
                errorsCorrected += corrected;
                for (int index = 0; index < numDataCodewords; index++) {
                    resultBytes[(index * totalBlocks) + blockIndex] = blockCodewords[index];
                }
            } catch (ReedSolomonException unused) {
                throw ChecksumException.getInstance();
            }
        }
        BitStream bitStream = new BitStream(resultBytes);
        SvgDecoder svgDecoder = new SvgDecoder(100);
        Integer num = 0;
        StringBuilder sb = new StringBuilder(0);
        Integer num2 = 1;
        ArrayList arrayList = new ArrayList(1);
        EncodeMode mode = EncodeMode.ASCII_ENCODE;
        HashSet fnc1Positions = new HashSet();
        boolean isEciEncoded = false;
        do {
            if (mode == EncodeMode.ASCII_ENCODE) {
                boolean upperShift = false;
                ascii:
                while (true) {
                    int value = bitStream.readBits(8);
                    if (value == 0) {
                        throw FormatException.getInstance();
                    }
                    if (value <= 128) {
                        if (upperShift) {
                            value += 128;
                        }
                        value--;
                        svgDecoder.appendChar((char) value);
                        mode = EncodeMode.ASCII_ENCODE;
                        break;
                    }
                    if (value == 129) {
                        mode = EncodeMode.PAD_ENCODE;
                        break;
                    }
                    if (value <= 229) {
                        // two-digit pair
                        value -= 130;
                        if (value < 10) {
                            svgDecoder.appendChar('0');
                        }
                        String digits = String.valueOf(value);
                        ((StringBuilder) svgDecoder.text).append(digits);
                    } else {
                        switch (value) {
                            case 230:
                                mode = EncodeMode.C40_ENCODE;
                                break ascii;
                            case 231:
                                mode = EncodeMode.BASE256_ENCODE;
                                break ascii;
                            case 232:
                                fnc1Positions.add(svgDecoder.toString().length());
                                svgDecoder.appendChar('\u001d');
                                break;
                            case 233:
                            case 234:
                                break;
                            case 235:
                                upperShift = true;
                                break;
                            case 236:
                                ((StringBuilder) svgDecoder.text).append("");
                                sb.insert(0, "");
                                break;
                            case 237:
                                ((StringBuilder) svgDecoder.text).append("");
                                sb.insert(0, "");
                                break;
                            case 238:
                                mode = EncodeMode.ANSIX12_ENCODE;
                                break ascii;
                            case 239:
                                mode = EncodeMode.TEXT_ENCODE;
                                break ascii;
                            case 240:
                                mode = EncodeMode.EDIFACT_ENCODE;
                                break ascii;
                            case 241:
                                mode = EncodeMode.ECI_ENCODE;
                                break ascii;
                            default:
                                if (value != 254 || bitStream.available() != 0) {
                                    throw FormatException.getInstance();
                                }
                                break;
                        }
                    }
                    if (bitStream.available() <= 0) {
                        mode = EncodeMode.ASCII_ENCODE;
                        break;
                    }
                }
            } else {
                switch (mode) {
                    case C40_ENCODE: {
                        int[] values = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        do {
                            if (bitStream.available() == 8) {
                                break;
                            }
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                if (shift == 0) {
                                    if (value < 3) {
                                        shift = value + 1;
                                    } else {
                                        if (value >= 40) {
                                            throw FormatException.getInstance();
                                        }
                                        int ch = EncodeTables.c40Values[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    }
                                } else if (shift == 1) {
                                    if (upperShift) {
                                        svgDecoder.appendChar((char) (value + 128));
                                        upperShift = false;
                                    } else {
                                        svgDecoder.appendChar((char) value);
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    if (value < 27) {
                                        int ch = EncodeTables.c40ShiftValues[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    } else if (value == 27) {
                                        fnc1Positions.add(svgDecoder.toString().length());
                                        svgDecoder.appendChar('\u001d');
                                    } else if (value == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    if (upperShift) {
                                        svgDecoder.appendChar((char) (value + 224));
                                        upperShift = false;
                                    } else {
                                        svgDecoder.appendChar((char) (value + 96));
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                        } while (bitStream.available() > 0);
                        break;
                    }
                    case TEXT_ENCODE: {
                        int[] values = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        while (bitStream.available() != 8) {
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                if (shift == 0) {
                                    if (value < 3) {
                                        shift = value + 1;
                                    } else {
                                        if (value >= 40) {
                                            throw FormatException.getInstance();
                                        }
                                        int ch = EncodeTables.textValues[value];
                                        if (upperShift) {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        } else {
                                            svgDecoder.appendChar((char) ch);
                                        }
                                    }
                                } else if (shift == 1) {
                                    if (!upperShift) {
                                        svgDecoder.appendChar((char) value);
                                    } else {
                                        svgDecoder.appendChar((char) (value + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    if (value < 27) {
                                        int ch = EncodeTables.textShiftValues[value];
                                        if (!upperShift) {
                                            svgDecoder.appendChar((char) ch);
                                        } else {
                                            svgDecoder.appendChar((char) (ch + 128));
                                            upperShift = false;
                                        }
                                    } else if (value == 27) {
                                        fnc1Positions.add(svgDecoder.toString().length());
                                        svgDecoder.appendChar('\u001d');
                                    } else if (value == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    if (value >= 32) {
                                        throw FormatException.getInstance();
                                    }
                                    int ch = EncodeTables.textShift3Values[value];
                                    if (!upperShift) {
                                        svgDecoder.appendChar((char) ch);
                                    } else {
                                        svgDecoder.appendChar((char) (ch + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                            if (bitStream.available() <= 0) {
                                break;
                            }
                        }
                        break;
                    }
                    case ANSIX12_ENCODE: {
                        int[] values = new int[3];
                        do {
                            if (bitStream.available() == 8) {
                                break;
                            }
                            int firstByte = bitStream.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            EncodeTables.unpack(firstByte, bitStream.readBits(8), values);
                            for (int index = 0; index < 3; index++) {
                                int value = values[index];
                                if (value == 0) {
                                    svgDecoder.appendChar('\r');
                                } else if (value == 1) {
                                    svgDecoder.appendChar('*');
                                } else if (value == 2) {
                                    svgDecoder.appendChar('>');
                                } else if (value == 3) {
                                    svgDecoder.appendChar(' ');
                                } else if (value < 14) {
                                    svgDecoder.appendChar((char) (value + 44));
                                } else if (value < 40) {
                                    svgDecoder.appendChar((char) (value + 51));
                                } else {
                                    throw FormatException.getInstance();
                                }
                            }
                        } while (bitStream.available() > 0);
                        break;
                    }
                    case EDIFACT_ENCODE:
                        edifact:
                        while (bitStream.available() > 16) {
                            for (int index = 0; index < 4; index++) {
                                int value = bitStream.readBits(6);
                                if (value == 31) {
                                    // unlatch: skip the rest of the current byte
                                    int bitsLeft = 8 - bitStream.bitOffset;
                                    if (bitsLeft != 8) {
                                        bitStream.readBits(bitsLeft);
                                    }
                                    break edifact;
                                }
                                if ((value & 0x20) == 0) {
                                    value |= 0x40;
                                }
                                svgDecoder.appendChar((char) value);
                            }
                            if (bitStream.available() <= 0) {
                                break;
                            }
                        }
                        break;
                    case BASE256_ENCODE: {
                        int codewordPosition = bitStream.byteOffset;
                        int firstByte = bitStream.readBits(8);
                        int position = codewordPosition + 2;
                        int count = EncodeTables.unrandomize(firstByte, codewordPosition + 1);
                        if (count == 0) {
                            count = bitStream.available() / 8;
                        } else if (count >= 250) {
                            count -= 249;
                            int secondByte = bitStream.readBits(8);
                            codewordPosition += 3;
                            count = count * 250 + EncodeTables.unrandomize(secondByte, position);
                            position = codewordPosition;
                        }
                        if (count < 0) {
                            throw FormatException.getInstance();
                        }
                        byte[] segmentBytes = new byte[count];
                        int index = 0;
                        while (index < count) {
                            if (bitStream.available() < 8) {
                                throw FormatException.getInstance();
                            }
                            segmentBytes[index] = (byte) EncodeTables.unrandomize(bitStream.readBits(8), position);
                            index++;
                            position++;
                        }
                        arrayList.add(segmentBytes);
                        Charset charset = StandardCharsets.ISO_8859_1;
                        String segment = new String(segmentBytes, charset);
                        ((StringBuilder) svgDecoder.text).append(segment);
                        break;
                    }
                    case ECI_ENCODE: {
                        if (bitStream.available() < 8) {
                            throw FormatException.getInstance();
                        }
                        int value = bitStream.readBits(8);
                        if (value <= 127) {
                            svgDecoder.setCharacterSetEci(value - 1);
                        }
                        isEciEncoded = true;
                        break;
                    }
                    default:
                        throw FormatException.getInstance();
                }
                mode = EncodeMode.ASCII_ENCODE;
            }
        } while (mode != EncodeMode.PAD_ENCODE && bitStream.available() > 0);
        if (sb.length() > 0) {
            svgDecoder.flushDecodedBytes();
            ((StringBuilder) svgDecoder.secondary).append(sb);
        }
        int modifier;
        if (isEciEncoded) {
            modifier = !fnc1Positions.contains(num) && !fnc1Positions.contains(4)
                    ? (!fnc1Positions.contains(num2) && !fnc1Positions.contains(5) ? 4 : 6)
                    : 5;
        } else {
            modifier = !fnc1Positions.contains(num) && !fnc1Positions.contains(4)
                    ? (!fnc1Positions.contains(num2) && !fnc1Positions.contains(5) ? 1 : 3)
                    : 2;
        }
        String text = svgDecoder.toString();
        ArrayList byteSegments = arrayList.isEmpty() ? null : arrayList;
        DecodeResult decodeResult = new DecodeResult(resultBytes, text, byteSegments, null, -1, -1, modifier);
        decodeResult.errorsCorrected = errorsCorrected;
        return decodeResult;
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 23:
                return super.toString() + "{fragment=" + ((HostFragment) this.target) + '}';
            default:
                return super.toString();
        }
    }

    @Override
    public void onHide() {
        switch (this.tag) {
            case 6:
                TpaFragment tpaFragment = (TpaFragment) this.target;
                tpaFragment.getClass();
                Intent intent = new Intent(tpaFragment.requireActivity(), (Class<?>) GuestUserSync2FAActivity.class);
                intent.addFlags(805306368);
                tpaFragment.startActivity(intent);
                return;
            default:
                AppShortcuts.appendFeedbackLog("GU Set Passphrase => Forgot Passphrase flow => Go To Create Passphrase flow");
                GuestPassphraseFragment guestPassphraseFragment = (GuestPassphraseFragment) this.target;
                guestPassphraseFragment.isCreateMode = true;
                guestPassphraseFragment.syncEnabled = true;
                guestPassphraseFragment.showFlow();
                return;
        }
    }

    @Override
    public Object createWithoutProvider(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherProvider) this.target).getCipher(str, null);
    }

    @Override
    public void dispose(Throwable th) {
        SecretQueryCallable secretQueryCallable = (SecretQueryCallable) this.target;
        synchronized (secretQueryCallable.lock) {
            List list = secretQueryCallable.pending;
            if (list != null) {
                for (L_2 listener : (List<L_2>) list) {
                    listener.b();
                }
                secretQueryCallable.pending = null;
            }
        }
        secretQueryCallable.worker.stop();
        CacheSyncBlock cacheSyncBlock = secretQueryCallable.cacheBlock;
        for (SecretQueryCallable secretQueryCallable2 : (ArrayList<SecretQueryCallable>) cacheSyncBlock.snapshot()) {
            if (secretQueryCallable2 == secretQueryCallable) {
                break;
            }
            synchronized (secretQueryCallable2.lock) {
                List list2 = secretQueryCallable2.pending;
                if (list2 != null) {
                    for (L_2 listener : (List<L_2>) list2) {
                        listener.b();
                    }
                    secretQueryCallable2.pending = null;
                }
            }
            secretQueryCallable2.worker.stop();
        }
        synchronized (cacheSyncBlock.monitor) {
            ((LinkedHashSet) cacheSyncBlock.entries).remove(secretQueryCallable);
        }
    }

    public void logIfEnabled(LogLevel logLevel, String str) {
        Intrinsics.checkNotNullParameter(logLevel, "");
        Intrinsics.checkNotNullParameter(str, "msg");
        if (((LogLevel) this.target).compareTo(logLevel) <= 0) {
            printLog(logLevel, str);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    public TaggedAdapter(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedAdapter(WorkDatabase workDatabase) {
        this.tag = 21;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public TaggedAdapter(int tag) {
        this.tag = tag;
        switch (tag) {
            case 19:
                char[] chars = CharUtil.CHARS;
                this.target = new ArrayDeque(0);
                return;
            case 20:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.INSTANCE.getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.target = new AccountActionHandler(GaloisField.field256);
                return;
        }
    }

    public TaggedAdapter(CameraDevice cameraDevice, Handler handler) {
        this.tag = 17;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CameraDeviceCompatApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new CameraDeviceCompatBase(cameraDevice, new DynamicRangeHelper(handler, 7));
        }
    }
}
