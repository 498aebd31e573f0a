package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDProfilesAPIHandler {
    private val repository = ZDRepository.instance

    /**
     * Get all the profiles.
     *
     * @param callback returns ZDProfileList object
     * @param orgId unique id of the organization
     * @param optionalParams optional request parameters
     */
    fun getProfileList(callback: ZDCallback<ZDProfileList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        // optionalParams may be null and is forwarded unchanged.
        repository.getProfileList(callback, orgId, optionalParams)
    }

    /**
     * Get the details of a profile.
     *
     * @param callback returns ZDProfile object
     * @param orgId unique id of the organization
     * @param profileId Unique id of a profile
     */
    fun getProfile(callback: ZDCallback<ZDProfile>, orgId: String, profileId: String) {
        // No optional parameters are accepted when fetching a single profile.
        repository.getProfile(callback, orgId, profileId)
    }

    /**
     * Get the current user’s profile info.
     *
     * @param callback returns ZDProfile object
     * @param orgId unique id of the organization
     */
    fun getMyProfileDetail(callback: ZDCallback<ZDProfile>, orgId: String) {
        // Shares the ZDProfile type with getProfile but passes no profileId, so no argument here
        // picks the profile.
        repository.getMyProfileDetail(callback, orgId)
    }


}
