/*
 * Holds a profile-response LiveData for a profile screen.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository;
import com.zoho.deskportalsdk.android.network.DeskProfileResponse;

public class DeskProfileInfoViewModel extends ViewModel {
    private MutableLiveData<DeskProfileResponse> profileInfo;
    /**
     * Returns the stored field as it is; the repository argument is not read in this method.
     */
    public MutableLiveData<DeskProfileResponse> getProfileInfo(DeskAPIBaseRepository apiBaseRepository) {
        return profileInfo;
    }
}
