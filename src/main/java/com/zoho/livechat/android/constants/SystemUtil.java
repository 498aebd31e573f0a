package com.zoho.livechat.android.constants;

import java.io.File;

/**
 * State of the screenshot the visitor is sharing: whether one is being taken and its file.
 */
public class SystemUtil {

    public static boolean istakescreenshot = false;

    public static File screenurl = null;
}
