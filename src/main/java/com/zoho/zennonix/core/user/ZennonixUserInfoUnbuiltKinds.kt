package com.zoho.zennonix.core.user

/*
 * First-commit lines that were taken out of ZennonixUserInfo with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ZennonixUserInfo.kt, first-commit line 6
data class ZennonixUserInfo(val userId:String,val appVersionId:String,var isCurrent:Boolean){
