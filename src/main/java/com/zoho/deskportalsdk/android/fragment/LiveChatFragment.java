package com.zoho.deskportalsdk.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zoho.deskportalsdk.R;

/**
 * Inflates the live chat layout, keeps its root view in a field and returns it; the fragment does
 * nothing else.
 */
public class LiveChatFragment extends Fragment {

    private View rootView;
    int i = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
        return rootView;
    }
}
