/*
 * Uploads a locally stored file as a multipart POST on a background thread and reports the outcome
 * by local broadcast. Each start request copies the target URL, parameters and signature from the
 * intent extras into fields and queues a message on a private HandlerThread. The handler then
 * calls downloadFile, broadcasts PROFILE_UPDATE with an isUpdated flag and stops the service for
 * that start id. The fields are shared, so a later start overwrites the values that an earlier
 * queued message will use. The static serviceState flag is true from onCreate until onDestroy.
 */
package com.zoho.accounts.lannovo.v2.utils.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.accounts.lannovo.v2.utils.FileIOUtil;
import com.zoho.accounts.lannovo.v2.utils.Log;
import com.zoho.accounts.lannovo.v2.utils.signin.LannoVoUtil;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProfileUploadService extends Service {
    /**
     * Static flag that onCreate sets and onDestroy clears, so other code can check it without a
     * reference to the service.
     */
    public static boolean serviceState = false;
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private NotificationManager mNM;
    private File mFile;
    private static final String LINE_FEED = "\r\n";
    /**
     * Separator written between multipart parts. It must match the boundary announced in the
     * Content-Type header.
     */
    private final String mBoundary = "__BOUNDARY__";
    /**
     * Filled from the latest start intent's extras and read later on the handler thread when the
     * queued message runs.
     */
    String urlParams, urlString, downloadUrl, signature;
    /**
     * Written by the token callback inside downloadFile and reset to null at the start of each
     * upload.
     */
    private String token = null;
    boolean isUpdated = false;
    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            // Runs on the HandlerThread, so the network upload stays off the main thread. Messages
            // are handled one at a time in the order they were queued.
            isUpdated = downloadFile();
            Intent intent = new Intent("PROFILE_UPDATE");
            intent.putExtra("isUpdated", isUpdated);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            // stopSelf with this start id stops the service only if no newer start request has
            // arrived, so an upload queued later still runs.
            stopSelf(msg.arg1);
        }


    }
    @Override
    public void onCreate() {
        serviceState = true;
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        HandlerThread thread = new HandlerThread("ServiceStartArguments", 1);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("SERVICE-ONCOMMAND", "onStartCommand");
        // A sticky restart can deliver a null intent, and then nothing is queued. An intent with
        // no extras still queues an upload, which reuses the previous field values.
        if (intent != null) {
            Bundle m = intent.getExtras();
            if (m != null) {
                mFile = new FileIOUtil().getFile(getApplicationContext());
                urlString = intent.getExtras().getString("url");
                urlParams = intent.getExtras().getString("urlParams");
                signature = intent.getExtras().getString("signature");
            }
            Message msg = mServiceHandler.obtainMessage();
            msg.arg1 = startId;
            mServiceHandler.sendMessage(msg);
        }
        // START_STICKY asks the system to recreate the service after it is killed, usually with a
        // null intent.
        return START_STICKY;

    }


    @Override
    public void onDestroy() {
        serviceState = false;
        // Quitting the looper ends the background thread, and any messages still queued are
        // dropped.
        mServiceLooper.quit();
    }

    /**
     * Returns true only when the server answers 201. A missing file, no token, any exception or
     * any other status gives false.
     */
    public boolean downloadFile() {
        token = null;
        if (null == mFile) {
            return false;
        }

        DataOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        boolean isUpdated = false;
        try {

            URL url = new URL(urlString);
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);

            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Accept-Encoding", "");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setRequestProperty("ENCTYPE", "multipart/form-data");
            httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + mBoundary);

            if (signature != null) {
                httpUrlConnection.setRequestProperty("Signature", signature);
            }
            // The token field is read right after getTokens returns. Unless the callback has
            // already stored a token by then, the upload stops with false before anything is sent.
            IAMOAuth2SDK.getInstance(getApplicationContext()).getTokens(new IAMTokenCallback() {
                @Override
                public void onTokenFetchInitiated() {

                }

                @Override
                public void onTokenFetchComplete(IAMToken iamToken) {
                    token = iamToken.getToken();

                }

                @Override
                public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                    token = null;
                }
            });
        
            if (token == null) return false;
            httpUrlConnection.setRequestProperty("Authorization", "Zoho-oauthtoken " + token);
            httpUrlConnection.setRequestProperty("User-Agent", LannoVoUtil.INSTANCE.getUserAgent());

            outputStream = new DataOutputStream(httpUrlConnection.getOutputStream());

            // First part: a form field named API with the value true, ended by CRLF before the
            // next boundary.
            outputStream.writeBytes("--" + mBoundary + "\r\n");
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + "API" + "\""  );
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes("true");
            outputStream.writeBytes(LINE_FEED);
            outputStream.flush();

            String fileName = mFile.getName();
            outputStream.writeBytes("--" + mBoundary + "\r\n");
            // The filename value is written in quotes before the CRLF.
            outputStream.writeBytes("Content-Disposition: form-data; name=\"ph\"; filename=\"" + fileName + "\"");
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes("Content-Type:application/octet-stream");
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes(LINE_FEED);
            outputStream.flush();

            fileInputStream = new FileInputStream(mFile);
            // The buffer length is the stream's available count, capped at 4096. A 1000-byte file
            // gives a 1000-byte buffer read once, and a 10000-byte file is sent as 4096, 4096 and
            // 1808 bytes. An empty file gives a zero-length buffer, so its part carries no data.
            int bytesToRead = Math.min(fileInputStream.available(), 4096);
            byte[] buffer = new byte[bytesToRead];

            int bytesRead;
            while ((bytesRead = fileInputStream.read(buffer, 0, bytesToRead)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();

            // CRLF ends the file data, then the boundary with a trailing -- closes the body.
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes("--" + mBoundary + "--");
            outputStream.writeBytes(LINE_FEED);
            outputStream.writeBytes(LINE_FEED);

            // Reading the response code completes the request. The response body is not read.
            int responseCode = httpUrlConnection.getResponseCode();
            if (responseCode == 201)
                isUpdated = true;

        } catch (Exception e) {

        } finally {
            // Closes both streams even after a failure. A close error is ignored and does not
            // change the result.
            try {
                if (null != fileInputStream) fileInputStream.close();
                if (null != outputStream) outputStream.close();
            } catch (IOException e) {

            }
        }
        return isUpdated;
    }

}
