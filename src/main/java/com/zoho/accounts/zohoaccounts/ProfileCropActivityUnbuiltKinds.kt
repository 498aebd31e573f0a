package com.zoho.accounts.zohoaccounts

/*
 * First-commit lines that were taken out of ProfileCropActivity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ProfileCropActivity.kt, first-commit lines 12-29
import imageload.ImageFetcher

import insets.InsetsCompat

import insetslisteners.InsetsListener

import listenerbridge.RequestListenerBridge

import loadcallback.ImageLoadCallback
import loadcallback.ImageLoadError

import request.ImageRequestBuilder

import requestdefaults.CachePolicies

import targetbridge.TargetBridge

import windowfit.WindowFitHelper
