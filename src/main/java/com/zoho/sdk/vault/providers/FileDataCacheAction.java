/*
 * Maps a list of FileData to copies made by asFileDataNoIsShared and stores the new list in a
 * shared HashMap under a fixed long key. It then counts down a latch so that threads waiting on it
 * can read the entry.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.FileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

public final class FileDataCacheAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HashMap cache;
    public final long key;
    public final CountDownLatch latch;

    @Override
    public final Object invoke(Object obj) {
        Iterable<FileData> iterable = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(iterable, "list");
        Long cacheKey = Long.valueOf(this.key);
        // For an ArrayList input the initial capacity is its size; 10 is used only when the input
        // is not a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FileData fileData : iterable) {
            arrayList.add(fileData.asFileDataNoIsShared());
        }
        // The put comes before countDown, so any thread released by the latch finds the entry
        // already in the map.
        this.cache.put(cacheKey, arrayList);
        this.latch.countDown();
        return kotlin.Unit.INSTANCE;
    }

    public FileDataCacheAction(HashMap map, long j, CountDownLatch countDownLatch) {
        super(1);
        this.cache = map;
        this.key = j;
        this.latch = countDownLatch;
    }
}
