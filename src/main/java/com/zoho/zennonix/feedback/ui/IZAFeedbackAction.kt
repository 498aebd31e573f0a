package com.zoho.zennonix.feedback.ui

/**
 * What the feedback screen's view model is built with (VaultViewModelFactory kind 7 passes it to
 * the view model's constructor); a screenshot-testing fake may stand in for it.
 */
interface IZAFeedbackAction
