package com.zoho.livechat.android.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's activities (chat, articles).
 */
public class SalesIQBaseActivity extends AppCompatActivity {
}
