package com.zoho.deskportalsdk.android.localdata;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.network.DeskProfileResponse;
import com.zoho.deskportalsdk.android.network.DeskStatusMappingResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.util.DeskConstants;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import okhttp3.ResponseBody;

import org.json.JSONArray;

/**
 * This class handles the file I/O operations.
 */
public class DeskFileHandler {

    private Context context;
    private String departmentId;
    private String kbCategoryId;
    private String forumCategoryId;
    private String chatSDKAppKey, chatSDKAccessKey, chatPortalName;
    private static final String ATTACH_FOLDER = "attachmentFolder";
    private static DeskFileHandler instance;
    private static String deskKey = "";
    private boolean isForumVisible, isKBVisisble;
    private boolean isHelpCenterPublic;
    private boolean canShowAgentPhoto;
    private boolean isLiveChatInitiated;
    private String appTitle;
    private String userTZ;
    private String zuId;
    private String emailId;
    private boolean isUserSignedIn;
    private String kbArticleCSSVersion;
    private boolean isPushAllowed, isPushRegistered, isInitFetchDone;

    private String fcmToken, insId;

    private DeskFileHandler(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates a single shared instance with no synchronisation. The first Context passed is
     * kept for the life of the process, and later Context arguments are ignored.
     */
    public static DeskFileHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DeskFileHandler(context);
        }
        return instance;
    }

    public static String getDeskKey() {
        return deskKey;
    }

    /**
     * To set the desk key.
     *
     * @param response DeskConfigResponse
     */
    public void setDeskKey(DeskConfigResponse response) {
        // Stored only in the static field, not in preferences, so it is lost when the process
        // restarts until this method runs again.
        deskKey = response.getAppSecretId();
        // Cached KB articles are dropped only when the server gives a category that differs from
        // the one last saved. This runs before saveSingleDepartmentData, which overwrites the
        // saved id, so the order matters. A null category from the server never clears the cache.
        // On first run the saved value is "", so any non-null id clears it.
        if (response.getKbCategoryId() != null && !getSavedKBCategoryId().equals(response.getKbCategoryId())) {
            DeskPortalSDKDatabase.getInMemoryDatabase(context).deskKBArticleDAO().deleteKBArticles();
        }
        // Department data must be written before savePreferences only in the sense that both use
        // apply(); the writes are asynchronous and may land on disk in either order.
        saveSingleDepartmentData(response);
        savePreferences(response);
        DeskUtil.getInstance(context).setBusinessHoursPref(response);
        // Live chat and IAM setup happen after the preferences are written, so any getters they
        // reach already see the new configuration.
        ZohoDeskPortalSDK.getInstance((Application) context.getApplicationContext()).initLiveChat(response.getChatSDKAppKey(), response.getChatSDKAccessKey(), response.getPortalName());
        ZohoDeskPortalSDK.getInstance((Application) context.getApplicationContext()).initIAMSDK(response.getClientId(), response.getClientSecretId(), response.getPortalId());
    }

    /**
     * This method is used to write response to phone.
     *
     * @param fileName  id and name as string
     * @param body      response object
     * @return true once the whole body is written; false when it could not be, and no partial file is left
     */
    public boolean writeFile(String fileName, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File createdFile = null;
        // The returned content type is not used.
        body.contentType();
        try {
            File filesDir = new File(context.getFilesDir(), ATTACH_FOLDER);
            if (!filesDir.exists()) {
                // Only the final folder is created. getFilesDir() is expected to exist already.
                // The result is not checked, so a failure surfaces later as an IOException.
                filesDir.mkdir();
            }
            File destinationFile = new File(filesDir, fileName);
            // Rejects names like "../x" that would resolve outside the attachment folder. The
            // IOException is caught below, so the caller gets false and no file is written.
            if (!isWithinDirectory(filesDir, destinationFile)) {
                throw new IOException("Invalid attachment file name: " + fileName);
            }
            // Creates the file if absent. An existing file is truncated by the FileOutputStream
            // that follows.
            createdFile = destinationFile;
            destinationFile.createNewFile();
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            // The guessed type is discarded. With a stream that supports mark, the guess resets
            // the read position, so the full content is still copied.
            URLConnection.guessContentTypeFromStream(inputStream);
            outputStream = new FileOutputStream(destinationFile);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A file begun and not finished would later be taken for the whole attachment.
            if (createdFile != null) {
                createdFile.delete();
            }
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This method is used to write response to phone.
     *
     * @param fileName  id and name as string
     * @param inputStream
     * attachments to be send to server
     */
    public void writeFile(String fileName, InputStream inputStream) {
        OutputStream outputStream = null;
        File createdFile = null;
        try {
            File filesDir = new File(context.getFilesDir(), ATTACH_FOLDER);
            if (!filesDir.exists()) {
                filesDir.mkdir();
            }
            File destinationFile = new File(filesDir, fileName);
            // Same containment check as the ResponseBody overload. The input stream is still
            // closed in finally even when the name is rejected.
            if (!isWithinDirectory(filesDir, destinationFile)) {
                throw new IOException("Invalid attachment file name: " + fileName);
            }
            createdFile = destinationFile;
            destinationFile.createNewFile();
            byte[] fileReader = new byte[4096];
            outputStream = new FileOutputStream(destinationFile);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // A copy begun and not finished is not left to be uploaded as the whole file.
            if (createdFile != null) {
                createdFile.delete();
            }
        } finally {
            try {
                // This overload owns the caller's stream and always closes it, even on failure.
                // Callers must not reuse the stream afterwards.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * To get the attachment file path.
     *
     * @param id         file id
     * @param attachName file name
     * @return file path
     */
    public String getAttachmentPath(String id, String attachName) {
        // Builds the same path that writeFile uses when given getAttachmentFileName(id,
        // attachName). For example, id "7" and name "a.pdf" give ".../attachmentFolder/7_a.pdf".
        // No containment check is done here.
        return context.getFilesDir() + File.separator + ATTACH_FOLDER + File.separator + getAttachmentFileName(id, attachName);
    }

    /**
     * To get the attachment file path that is used for uploading.
     *
     * @param filePath   id and name as string
     * @return file path
     */
    public String getUploadAttachmentPath(String filePath) {
        // filePath is appended unchecked, so the result is only inside the folder if the name
        // holds no ".." segments.
        return context.getFilesDir() + File.separator + ATTACH_FOLDER + File.separator + filePath;

    }

    /**
     * To get the attachment file name.
     *
     * @param id         file id
     * @param attachName file name
     * @return file name
     */
    public String getAttachmentFileName(String id, String attachName) {
        return id + "_" + attachName;
    }

    /**
     * Copy attached app file to external directory.
     *
     * @param appPath  app file path
     * @param fileName name of the file
     */
    public void copyFileToExternalDirectory(String appPath, String fileName) {
        String destPath = getExternalFileDirectory();
        File fileList = new File(destPath);
        // list() is null when the directory could not be created or read. In that case nothing is
        // copied and the method returns silently.
        if (fileList.list() != null) {
            Vector<String> fileNameVector = new Vector<>(Arrays.asList(fileList.list()));
            int lastIndOfExtn = fileName.lastIndexOf('.');
            // With no extension, the suffix is inserted at the end: "readme" becomes "readme-1".
            if (lastIndOfExtn == -1) {
                lastIndOfExtn = fileName.length();
            }
            int i = 0;
            String fileNameTemp = fileName;

            // Append or bump a "-n" suffix until the name is unused
            while (fileNameVector.contains(fileNameTemp)) {
                i++;
                // True only on the first collision, when no "-n" suffix exists yet. lastIndOfExtn
                // still points at the original extension dot, which is valid because nothing has
                // been inserted before it.
                if (i - 1 == 0) {
                    StringBuffer str = new StringBuffer(fileNameTemp);
                    str.insert(lastIndOfExtn, "-" + i);
                    fileNameTemp = str.toString();
                } else {
                    fileNameTemp = new StringBuffer(fileName).insert(lastIndOfExtn, "-" + i).toString();
                }
            }
            fileName = fileNameTemp;

            // destPath already ends with "/", as returned by getExternalFileDirectory, so plain
            // concatenation forms the path.
            File sd = new File(destPath + fileName);
            try {
                // Guards against a fileName that escapes the external Attachments folder. On
                // rejection or a canonicalisation error the copy is skipped without notice.
                if (!isWithinDirectory(new File(destPath), sd)) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            File data = new File(appPath);
            copyFile(data, sd);
            DeskUtil.getMimeType(fileName);
        }
    }

    /**
     * Get external directory to save the app file.
     *
     * @return external file directory path.
     */
    private String getExternalFileDirectory() {
        // Parent folders are created first, so the Attachments subfolder can be made with a single
        // mkdir.
        File sdDir = new File(DeskConstants.DESK_EXTERNAL_DIRECTORY);
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        String path = DeskConstants.DESK_EXTERNAL_DIRECTORY + "/Attachments";
        sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        return sdDir.getAbsolutePath() + "/";
    }

    /**
     * Copy input file to external directory.
     *
     * @param sourceFile file to be copied.
     * @param destFile   copied file.
     */
    private void copyFile(File sourceFile, File destFile) {
        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            int len;
            // read returning 0 or -1 ends the loop. The try-with-resources closes both streams
            // even when an exception is only logged.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves both paths canonically, so ".." segments and symlinks are followed before the
     * check. The separator is appended so that a sibling such as "attachmentFolder2" does not pass
     * as inside "attachmentFolder" by plain prefix match. The directory itself never passes,
     * because its canonical path lacks the trailing separator.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * To save status id and name mapping.
     *
     * @param deskTicketFieldsResponseArrayList DeskTicketFieldsResponse
     */
    public void saveStatusMapping(ArrayList<DeskTicketFieldResponse> deskTicketFieldsResponseArrayList) {
        for (int i = 0; i < deskTicketFieldsResponseArrayList.size(); i++) {
            DeskTicketFieldResponse ticketFieldResponse = deskTicketFieldsResponseArrayList.get(i);
            // A later entry with a non-empty mapping overwrites an earlier one, so only the last
            // such field's mapping is kept. A null mapping list would throw here.
            if (ticketFieldResponse.getStatusMapping().size() > 0) {
                ArrayList<DeskStatusMappingResponse> deskStatuses = (ArrayList<DeskStatusMappingResponse>) ticketFieldResponse.getStatusMapping();
                SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
                JSONArray statusArray = new JSONArray(deskStatuses);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("statusMapping", statusArray.toString());
                // commit() writes synchronously, unlike the apply() calls elsewhere, so the
                // mapping is on disk when this method returns.
                editor.commit();
            }
        }

    }

    /**
     * To get status id and name mapping.
     *
     * @return status mapping array
     */
    public JSONArray getStatusMapping() {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        // "noValue" marks a missing key, and in that case the method returns null. Unparseable
        // JSON also yields null after logging.
        String statusArrayString = preferences.getString("statusMapping", "noValue");
        JSONArray statusArray = null;
        if (!statusArrayString.equals("noValue")) {
            try {
                statusArray = new JSONArray(statusArrayString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusArray;
    }

    /**
     * To store app data in shared preference.
     *
     * @param deskOrgID , FClientID
     */
    public void saveAppData(long deskOrgID, String FClientID) {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("deskOrgId", deskOrgID);
        editor.putString("deskAppKey", FClientID);
        editor.apply();
    }

    /**
     * To get app keys.
     *
     * @return Shared preference
     */
    public SharedPreferences getAppKeys() {
        return context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
    }

    /**
     * To clear all preferences.
     */
    public void deleteKeys() {

        deskKey = null;
        departmentId = null;
        kbCategoryId = null;
        forumCategoryId = null;
        isLiveChatInitiated = false;
        isForumVisible = false;
        isKBVisisble = false;
        isHelpCenterPublic = false;
        chatSDKAppKey = null;
        chatSDKAccessKey = null;
        chatPortalName = null;
        canShowAgentPhoto = false;
        appTitle = null;
        userTZ = null;
        zuId = null;
        emailId = null;
        kbArticleCSSVersion = null;
        // Install id and push token are read before the clear, so they survive logout. They are
        // then written back to the cleared file. Because getInsId and getFcmToken fall back to
        // disk, values only on disk are also kept.
        insId = DeskFileHandler.getInstance(context).getInsId();
        fcmToken = DeskFileHandler.getInstance(context).getFcmToken();
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Unlike clearPreference, this also erases deskOrgId and deskAppKey. It also leaves
        // isUserSignedIn, isPushAllowed, isPushRegistered and isInitFetchDone untouched in memory.
        editor.clear();
        editor.apply();

        setInsId(insId);
        setFcmToken(fcmToken);

    }

    /**
     * To save HelpDesk title in shared preference.
     *
     * @param title HelpDesk title
     */
    public void saveHelpDeskTitle(String title) {
        appTitle = title;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("appTitle", title);
        editor.apply();
    }

    /**
     * To get HelpDesk title from shared preference.
     *
     * @return title HelpDesk title
     */
    public String getAppTiltle() {
        // An empty or null cached title triggers a disk read. The fallback is the current value,
        // so this can still return null.
        if (TextUtils.isEmpty(appTitle)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            appTitle = preferences.getString("appTitle", appTitle);
        }
        return appTitle;
    }

    /**
     * To save user id, email id and Timezone in shared preference.
     *
     * @param response DeskProfileResponse instance
     */
    public void setUserPref(DeskProfileResponse response) {
        zuId = response.getId();
        userTZ = response.getTimeZone();
        // zuId is assigned twice with the same value. The second assignment has no further effect.
        zuId = response.getId();
        emailId = response.getEmailId();
        isUserSignedIn = true;

        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userTimezone", response.getTimeZone());
        editor.putString("userId", response.getId());
        editor.putString("emailAddress", response.getEmailId());
        editor.putBoolean("isUserSignedIn", true);
        editor.apply();
    }

    /**
     * To get user time zone.
     *
     * @return Uer time zone
     */
    public String getUserTimeZone() {
        if (TextUtils.isEmpty(userTZ)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            userTZ = preferences.getString("userTimezone", userTZ);
        }
        return userTZ;
    }

    /**
     * To get current user ZUID.
     *
     * @return zuId
     */
    public String getCurrentUserID() {
        // An empty cached id is treated as unset, so the disk value, or "0", replaces it.
        if (TextUtils.isEmpty(zuId)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            // Falls back to the string "0" when no user id was saved, rather than to null or an
            // empty string.
            zuId = preferences.getString("userId", "0");
        }
        return zuId;
    }

    /**
     * To get current user email ID.
     *
     * @return emailId
     */
    public String getCurrentUserEmailID() {
        if (TextUtils.isEmpty(emailId)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            emailId = preferences.getString("emailAddress", "");
        }
        return emailId;

    }

    /**
     * To get department id.
     *
     * @return department id as String
     */
    public String getDepartmentId() {
        return departmentId;
    }

    /**
     * To get knowledge base category id.
     *
     * @return knowledge base category id
     */
    public String getKbCategoryId() {
        return kbCategoryId;
    }

    private String getSavedKBCategoryId() {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        return preferences.getString("kbCategoryId", "");
    }

    /**
     * To geforum category id.
     *
     * @return forum category id
     */
    public String getForumCategoryId() {
        return forumCategoryId;
    }

    private void saveSingleDepartmentData(DeskConfigResponse response) {
        departmentId = response.getDepartmentId();
        kbCategoryId = response.getKbCategoryId();
        forumCategoryId = response.getForumCategoryId();

        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("departmentId", departmentId);
        editor.putString("kbCategoryId", kbCategoryId);
        editor.putString("forumCategoryId", forumCategoryId);
        editor.apply();
    }

    private void savePreferences(DeskConfigResponse response) {
        isForumVisible = response.isForumsVisible();
        isKBVisisble = response.isKBVisisble();
        isHelpCenterPublic = response.isHelpCenterPublic();
        chatSDKAppKey = response.getChatSDKAppKey();
        chatSDKAccessKey = response.getChatSDKAccessKey();
        chatPortalName = response.getPortalName();
        canShowAgentPhoto = response.canShowAgentPhoto();
        kbArticleCSSVersion = response.getKbArticleCSSVersion();
        isPushAllowed = response.isPushNotifAllowed();
        isLiveChatInitiated = false;
        isInitFetchDone = true;

        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isForumVisible", response.isForumsVisible());
        editor.putBoolean("isKbVisible", response.isKBVisisble());
        editor.putBoolean("isHelpcenterPublic", response.isHelpCenterPublic());
        // The flag requires both the chat app key and the chat access key.
        editor.putBoolean("isLiveChatEnabled", (!TextUtils.isEmpty(response.getChatSDKAppKey()))
                && !TextUtils.isEmpty(response.getChatSDKAccessKey()));
        editor.putString("chatAppKey", response.getChatSDKAppKey());
        editor.putString("chatAccessKey", response.getChatSDKAccessKey());
        editor.putString("chatPortalName", response.getPortalName());
        editor.putBoolean("canShowAgentPhoto", response.canShowAgentPhoto());
        editor.putString("kbArticleCSSVersion", response.getKbArticleCSSVersion());
        editor.putBoolean("isPushAllowed", response.isPushNotifAllowed());
        editor.putBoolean("isInitFetchDone", true);
        editor.apply();
    }

    /**
     * To check whether forum is visible or not.
     *
     * @return true if forum is visible, else false
     */
    public boolean isForumVisible() {
        // The boolean getters re-read disk only while the cached value is false. Once true, they
        // stay true in memory until clearPreference or deleteKeys resets them, even if the stored
        // value changes.
        if (!isForumVisible) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isForumVisible = preferences.getBoolean("isForumVisible", false);
        }
        return isForumVisible;
    }

    /**
     * To check whether knowledge base is visible or not.
     *
     * @return true if knowledge base is visible, else false
     */
    public boolean isKBVisisble() {
        if (!isKBVisisble) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isKBVisisble = preferences.getBoolean("isKbVisible", false);
        }
        return isKBVisisble;
    }

    /**
     * To check whether help center is public or not.
     *
     * @return true if help center is public, else false
     */
    public boolean isHelpCenterPublic() {
        if (!isHelpCenterPublic) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isHelpCenterPublic = preferences.getBoolean("isHelpcenterPublic", false);
        }
        return isHelpCenterPublic;
    }

    /**
     * To check whether user has signed in or not.
     *
     * @return true if user has signed in, else false
     */
    public boolean isUserSignedIn() {
        // setUserSignedIn updates both the cached field and disk, so this getter follows it.
        if (!isUserSignedIn) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isUserSignedIn = preferences.getBoolean("isUserSignedIn", false);
        }
        return isUserSignedIn;
    }

    public void setUserSignedIn(boolean _isUserSignedIn) {
        isUserSignedIn = _isUserSignedIn;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isUserSignedIn", _isUserSignedIn);
        editor.apply();
    }

    /**
     * To get chat app key.
     *
     * @return Chat app key if live chat is enabled else returns null.
     */
    public String getChatSDKAppKey() {
        // Returns null when no chat key was ever saved. Callers must handle null.
        if (TextUtils.isEmpty(chatSDKAppKey)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            chatSDKAppKey = preferences.getString("chatAppKey", null);
        }
        return chatSDKAppKey;
    }

    /**
     * To get chat access key.
     *
     * @return Chat access key if live chat is enabled else returns null.
     */
    public String getChatSDKAccessKey() {
        if (TextUtils.isEmpty(chatSDKAccessKey)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            chatSDKAccessKey = preferences.getString("chatAccessKey", null);
        }
        return chatSDKAccessKey;
    }

    /**
     * To get chat portal name.
     *
     * @return Chat portal name if live chat is enabled else returns null.
     */
    public String getChatPortalName() {
        if (TextUtils.isEmpty(chatPortalName)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            chatPortalName = preferences.getString("chatPortalName", null);
        }
        return chatPortalName;
    }

    /**
     * To set live chat is initiated or not.
     */
    public void isLiveChatInitiated(boolean isInitiated) {
        // Kept only in memory. setDeskKey resets it to false on every configuration load.
        this.isLiveChatInitiated = isInitiated;
    }

    /**
     * To check whether live chat is initiated or not.
     */
    public boolean isLiveChatInitiated() {
        return isLiveChatInitiated;
    }

    /**
     * To check whether can show agent photo or not.
     */
    public boolean canShowAgentPhoto() {
        if (!canShowAgentPhoto) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            canShowAgentPhoto = preferences.getBoolean("canShowAgentPhoto", false);
        }
        return canShowAgentPhoto;
    }

    public String getKbArticleCSSVersion() {
        if (TextUtils.isEmpty(kbArticleCSSVersion)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            // Defaults to "v1" when no version was stored or the stored value is empty.
            kbArticleCSSVersion = preferences.getString("kbArticleCSSVersion", "v1");
        }
        return kbArticleCSSVersion;
    }

    /**
     * To save InstallId in local
     *
     * @param id string id
     */
    public void setInsId(String id) {
        insId = id;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("insId", id);
        editor.apply();
    }

    /**
     * To fetch InstallId in local
     *
     * @return insId return id as string.
     */
    public String getInsId() {
        if (TextUtils.isEmpty(insId)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            insId = preferences.getString("insId", "");
        }
        return insId;
    }

    /**
     * To get application key(or app id).
     *
     * @return application id.
     */
    public String getAppId() {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        return preferences.getString("deskAppKey", "");
    }

    /**
     * To save community preferences.
     *
     * @param pref to set the community preference
     */
    public void setCommunityPreferences(DeskCommunityPreference pref) {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("defaultType", pref.getDefaultTopicType());
        // The array is stored through its toString() form, which getCommunityTypes parses back
        // with Gson.
        editor.putString("allowedTypes", pref.getTopicTypesArray().toString());
        editor.apply();
    }

    /**
     * To get community default type object.
     *
     * @return community default type
     */
    public String getCommunityDefaultType() {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        return preferences.getString("defaultType", "");
    }

    /**
     * To get community topic types array.
     *
     * @return types array
     */
    public JsonArray getCommunityTypes() {
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        String typesArray = preferences.getString("allowedTypes", "");
        // Gson returns null for the empty default string, so callers get null when no community
        // preferences were saved.
        return new Gson().fromJson(typesArray, JsonArray.class);
    }

    /**
     * To save fcm token in local
     *
     * @param token string token value
     */
    public void setFcmToken(String token) {
        fcmToken = token;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fcmToken", token);
        editor.apply();
    }

    /**
     * To fetch fcm token in local
     *
     * @return token return the token as string.
     */
    public String getFcmToken() {
        if (TextUtils.isEmpty(fcmToken)) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            fcmToken = preferences.getString("fcmToken", "");
        }
        return fcmToken;
    }

    /**
     * To clear all the disk cache.
     */
    public void clearDiskCache() {
        clearPicassoCache();
        // Removes all downloaded and staged attachments along with the folder itself. writeFile
        // recreates the folder on the next write.
        deleteDir(new File(context.getFilesDir(), ATTACH_FOLDER));
        // getNetworkCacheDir creates the directory if it is absent, so the exists() test mostly
        // guards against a null return before the instance is set. It is called up to three times.
        if (getNetworkCacheDir() != null && getNetworkCacheDir().exists()) {
            deleteDir(getNetworkCacheDir());
        }
    }

    private boolean clearPicassoCache() {
        // Only removes the folder named "picasso-cache" under the app cache directory. The result
        // is ignored by clearDiskCache.
        File dir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (dir.exists() && dir.isDirectory()) {
            return deleteDir(dir);
        }
        return false;
    }

    // Recursively delete everything in `dir`.
    private boolean deleteDir(File dir) {
        // When the directory listing is null, children.length throws. A null dir reaches
        // dir.delete() and throws as well. Deletion stops at the first failure, leaving the
        // remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) return false;
            }
        }
        return dir.delete();
    }

    /**
     * To clear all preferences.
     */
    public void clearPreference() {
        appTitle = null;
        deskKey = null;
        isLiveChatInitiated = false;
        isForumVisible = false;
        isKBVisisble = false;
        isHelpCenterPublic = false;
        canShowAgentPhoto = false;
        userTZ = null;
        departmentId = null;
        kbCategoryId = null;
        forumCategoryId = null;
        chatSDKAppKey = null;
        chatSDKAccessKey = null;
        chatPortalName = null;
        kbArticleCSSVersion = null;
        zuId = null;
        emailId = null;
        isUserSignedIn = false;
        fcmToken = null;
        insId = null;
        isPushAllowed = false;
        isPushRegistered = false;

        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        // Org id and app key are read before the clear and saved again afterwards, so only these
        // two values outlive a full reset. The push token and install id do not.
        long deskOrgId = preferences.getLong("deskOrgId", 0);
        String deskAppKey = preferences.getString("deskAppKey", "");
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() queues the clear, and saveAppData queues its own writes afterwards. Because of
        // that ordering, the restored keys are not wiped.
        editor.apply();
        saveAppData(deskOrgId, deskAppKey);
    }

    /**
     * Returns null until getInstance has run once. Otherwise it ensures "response-cache" exists
     * under the app cache directory.
     */
    public static File getNetworkCacheDir() {
        if (instance != null) {
            File networkCacheDir = new File(instance.context.getApplicationContext().getCacheDir(), "response-cache");
            if (!networkCacheDir.exists())
                networkCacheDir.mkdirs();
            return networkCacheDir;
        } else {
            return null;
        }

    }

    public boolean isPushAllowed() {
        if (!isPushAllowed) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isPushAllowed = preferences.getBoolean("isPushAllowed", false);
        }
        return isPushAllowed;
    }

    public boolean isPushRegistered() {
        if (!isPushRegistered) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isPushRegistered = preferences.getBoolean("isPushRegistered", false);
        }
        return isPushRegistered;
    }

    public void isPushRegistered(boolean pushRegistered) {
        isPushRegistered = pushRegistered;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isPushRegistered", pushRegistered);
        editor.apply();
    }

    public boolean isInitFetchDone() {
        if (!isInitFetchDone) {
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
            isInitFetchDone = preferences.getBoolean("isInitFetchDone", false);
        }
        return isInitFetchDone;
    }

    /**
     * Updates both the cache and disk. setDeskKey sets this to true every time a configuration
     * response is saved.
     */
    public void isInitFetchDone(boolean initFetchDone) {
        isInitFetchDone = initFetchDone;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.desk_library_deskinit), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isInitFetchDone", initFetchDone);
        editor.apply();
    }

}
