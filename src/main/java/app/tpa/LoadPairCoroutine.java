/*
 * Coroutine body that turns the selected secrets into a list of export URIs tagged with part
 * metadata, plus the numeric code used to build them. It flattens the items of every selected
 * FolderItemList, draws a random code, asks TpaSecretHelper.buildExportUris for the URIs, and
 * appends to each an info parameter holding Base64 JSON of its index, the total count and the text
 * GCM. The pair of tagged list and code is placed in the shared $result holder for the caller.
 */
package app.tpa;

import account.FolderItemList;
import account.InfoData;
import app.export.GsonHolder;
import app.paywall.CollectionOverflowThrower;
import app.secret.TpaSecretHelper;

import android.util.Base64;
import android.util.Pair;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holder shared with the launching code; element is set only once the whole list is built, and
     * stays as it was if anything throws.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $result;
    public final GroupMemberPickerFragment $viewModel;

    public LoadPairCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, GroupMemberPickerFragment folderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$result = objectRef;
        this.$viewModel = folderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadPairCoroutine(this.$result, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPairCoroutine loadPairCoroutine = (LoadPairCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadPairCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Iterator it = this.$viewModel.getSelectedItems().iterator();
        while (it.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(arrayList, ((FolderItemList) it.next()).items);
        }
        // Five-digit code between 10000 and 99999
        int code = 10000 + new SecureRandom().nextInt(90000);
        String string = String.valueOf(code);
        ArrayList arrayList2 = new ArrayList();
        // The same code string passed here becomes the second half of the result pair.
        ArrayList arrayListBuildExportUris = TpaSecretHelper.buildExportUris(string, arrayList);
        int size = arrayListBuildExportUris.size();
        int i = 0;
        for (Object obj2 : arrayListBuildExportUris) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionOverflowThrower.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj2;
            // For three URIs the info JSON carries indices 0, 1 and 2, each with total 3, so every
            // part states its place in the set.
            String json = GsonHolder.gson.toJson(new InfoData(i, size, "GCM"));
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            arrayList2.add(str + "&info=" + Base64.encodeToString(bytes, 2));
            i = i2;
        }
        this.$result.element = new Pair(arrayList2, string);
        return kotlin.Unit.INSTANCE;
    }
}
