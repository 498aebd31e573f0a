package com.zoho.zennonix.feedback.annotation

/**
 * The action the annotation view hands to VaultViewModelFactory when no screenshot-testing fake is
 * on the classpath.
 */
class IZAImageAnnotationActionImpl : IZAImageAnnotationAction
