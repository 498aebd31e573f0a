package com.zoho.zennonix.feedback.annotation

/**
 * What the annotation screen's view model is built with (VaultViewModelFactory kind 6 passes it to
 * the view model's constructor); a screenshot-testing fake may stand in for it.
 */
interface IZAImageAnnotationAction
