/*
 * Sets up the Desk SDK when constructed, using the application context for both steps. It hands
 * the configuration map to DeskUtil's shared instance and saves the organisation id and portal
 * name through DeskBaseRepository.
 */
package com.zoho.deskportalsdk;

import android.app.Application;
import android.content.Context;

import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;

import java.util.HashMap;

@SuppressWarnings("unchecked")
class ZohoDeskImpl {


    ZohoDeskImpl(Application application, long orgId, final String portalName, HashMap config) {
        DeskBaseRepository mDeskBaseRepository;
        mDeskBaseRepository = DeskBaseRepository.getInstance(application.getApplicationContext());
        DeskUtil.getInstance(application.getApplicationContext()).setDeskConfigurations(config);
        mDeskBaseRepository.saveAppKeys(orgId, portalName);

    }

    /**
     * Acts only when the config has a non-null "font" entry, and passes its string form and the
     * app's assets to TypefaceUtils.load.
     */
    private void install(Context context, HashMap config) {
        final String typeface = "font";

        if (config.get(typeface) != null) {
            TypefaceUtils.load(context.getAssets(), config.get(typeface).toString());
        }
    }
}
