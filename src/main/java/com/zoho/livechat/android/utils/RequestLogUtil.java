/*
 * Captures the app's recent logcat output and sends it as a text-file attachment in a chat.
 * requestlogstring returns the log as a list of chunks; sendLog joins them, writes one file
 * through writeStringtoFile, stores a message in the local provider and hands the file to the
 * uploader. The file and message both take their name and ids from the current server time.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentResolver;
import android.os.Build;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RequestLogUtil {
    /**
     * Returns at least one element: chunks of about 500 characters or more, followed by whatever
     * is left over, which may be empty.
     */
    public static ArrayList<String> requestlogstring() {
        ArrayList<String> chatlogs = new ArrayList<>();
        StringBuilder mRequestLog = new StringBuilder();
        Process process = null;
        BufferedReader in = null;
        try {
            // -d dumps the buffer and exits, -v time adds timestamps, and -t 4000 limits the
            // output to the last 4000 lines.
            process = Runtime.getRuntime().exec("logcat -d -v time -t 4000");
            int myPid = android.os.Process.myPid();
            String myPidStr = null;
            if (myPid > 0) {
                // With time format, a line from process 1234 contains "1234):", as in "D/Tag(
                // 1234): text", so this suffix identifies this app's lines.
                myPidStr = Integer.toString(myPid) + "):";
            }

            // Lines are filtered by process id only on versions before Jelly Bean and only when a
            // pid was found; otherwise every line is kept.
            boolean fallback = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && myPidStr != null;
            in = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
            String line;
            while ((line = in.readLine()) != null) {
                if (!fallback) {
                    mRequestLog.append(line + "\n");
                }else {
                    if (line.contains(myPidStr)) {
                        mRequestLog.append(line + "\n");
                    }else{
                        continue;
                    }
                }
                // A chunk is closed once it reaches 500 characters, so every chunk except the last
                // is at least that long; skipped lines never reach this check.
                if(mRequestLog.length() >= 500){
                    chatlogs.add(mRequestLog.toString());
                    mRequestLog = new StringBuilder();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Runs even after an exception, so partial output collected before the failure is still
        // returned.
        chatlogs.add(mRequestLog.toString());
        return chatlogs;
    }

    public static void sendLog(String chid, ArrayList<String> chatlogs) {
        try {

            long millis = LDChatConfig.getServerTime();
            StringBuilder mRequestLog = new StringBuilder();
            for (String str : chatlogs) {
                mRequestLog.append(str);
            }
            // An empty log list or all-empty chunks produce no file and no message.
            if (mRequestLog.length() > 0) {
                String fileName = ImageUtils.INSTANCE.getFileName("app_logs.txt", millis);
                File mReqLogFile = writeStringtoFile(mRequestLog, fileName);

                // A zero-length file, for example after a write error, stops the message from
                // being created.
                if (mReqLogFile.length() > 0) {
                    ContentResolver contentResolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();

                    SalesIQMessageAttachment attachment = new SalesIQMessageAttachment("text/plain",null, null, mReqLogFile.length(), "app_logs.txt", mReqLogFile.getAbsolutePath(), millis);
                    // The same server time is used for both timestamps and, as text, for the
                    // message id.
                    SalesIQMessage message = new SalesIQMessageBuilder(chid, 4, LiveChatUtil.getAnnonID(), millis, millis, ZohoLDContract.MSGSTATUS.SENDING.value()).setDname(LiveChatUtil.getVisitorName()).setMsgid(millis + "").setAttachment(attachment).createMessage();
                    // The message is stored locally with SENDING status before the upload is
                    // started.
                    CursorUtility.INSTANCE.syncMessage(contentResolver, message);
                    FileUploader.getInstance().uploadFile(mReqLogFile.getAbsolutePath(), message, true);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The FileWriter opens in append mode, so text goes after any content already in a file of
     * that name, followed by a line break; errors are printed and the file is returned anyway,
     * leaving callers to check its length.
     */
    private static File writeStringtoFile(StringBuilder log, String filename) {
        File file = ImageUtils.INSTANCE.getFileFromDisk(filename);
        try {
            file.createNewFile();
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
            bw.append(log);
            bw.newLine();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
