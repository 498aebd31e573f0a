package com.zoho.zennonix.core

import android.content.Context
import android.os.Build
import app.zennonix.init.AppState
import helpers.CacheHelper
import zennonix.device.DeviceOrientation

/**
 * The time every stat is stamped with: the wall clock in milliseconds since the epoch.
 */
fun getCurrentTime(): Long = System.currentTimeMillis()

/*
 * The device reads this copy's module base and services take a context for. The SDK reads the
 * device once, in app.zennonix.init.AppState and helpers.CacheHelper; each read here hands on to
 * those.
 */

fun isConnected(context: Context): Boolean = AppState.isNetworkAvailable(context)

fun getTotalRAM(context: Context): String = AppState.getRamSize(context)

fun getTotalROM(): String = AppState.getRomSize()

fun getOsVersion(): String = Build.VERSION.RELEASE

fun getServiceProvider(context: Context): String = AppState.getServiceProvider(context)

fun getBatteryLevel(context: Context): Int = AppState.getBatteryLevel(context)

fun getAppVersionName(context: Context): String = AppState.getAppVersion(context)

fun getNetworkStatus(context: Context): Int = CacheHelper.getNetworkStatus()

fun getEdgeStatus(context: Context): String = CacheHelper.getEdge()

fun getOrientation(context: Context): DeviceOrientation = CacheHelper.getOrientation()

fun getCountryName(context: Context): String = CacheHelper.getCountryCode()

fun getShowLogState(context: Context): Boolean = CacheHelper.isLoggingEnabled()
