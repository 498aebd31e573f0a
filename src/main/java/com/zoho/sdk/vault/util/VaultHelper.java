package com.zoho.sdk.vault.util;

/**
 * A load stage's task as VaultManager runs it (wearable.parcel.StageRunnable): running it hands
 * the task the callback (ResponseHandler kind 10) through which the task reports its result.
 */
public interface VaultHelper extends Runnable {
}
