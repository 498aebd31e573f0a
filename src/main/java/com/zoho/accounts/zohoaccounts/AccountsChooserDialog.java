/*
 * Shows a dialog that lists the stored accounts so the user can pick one to get a token for, or
 * add a new account. newInstance sets the callback and context directly on the fragment.
 * onCreateDialog builds the list and calls populateAccounts, which first merges users from
 * getSSOUserFrom into DBHelper and then reloads the list from it. When no account is stored, it
 * goes straight to the login screen. Picking an account and adding one both clear userCancelled
 * before dismissing; any other dismissal, including the one in onPause, reports user_cancelled
 * through onDismiss.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountsChooserDialog extends DialogFragment {
    private AccountsDialogListAdapter adapter=null;
    private LinearLayoutManager manager=null;
    private ArrayList<UserData> accounts;
    private ProgressBar progressBar;
    private IAMTokenCallback tokenCallback;
    private Context context;
    /**
     * Starts true and is set false only by the account-pick and login-screen paths, so onDismiss
     * can tell a close the user caused from one this class causes.
     */
    private boolean userCancelled=true;

    private interface SuccessCallBack
    {
        void success();
        void photoFetched();
    }

    public static AccountsChooserDialog newInstance(Activity activity,IAMTokenCallback cb, HashMap<String, String> params)
    {
        Bundle args=new Bundle();
        args.putSerializable("params",params);
        AccountsChooserDialog f = new AccountsChooserDialog();
        // tokenCallback and context are plain fields set here, not read from the arguments bundle,
        // so they hold only for an instance built by newInstance.
        f.tokenCallback=cb;
        f.setArguments(args);
        f.context=activity;
        return  f;
    }

    @Override
    public void onResume() {
        try
        {
            // The attributes are cast to WindowManager.LayoutParams to make the dialog full width
            // and as tall as its content; a null dialog or window is only logged, and the default
            // size stays.
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
        catch(NullPointerException e)
        {
            Log.logNonFatalToJanalytics(e);
        }

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new LinearLayoutManager(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        super.onCreateDialog(savedInstanceState);
        Dialog dlg=new Dialog(getActivity());
        try
        {
            // requestFeature has to run before setContentView below, or Android rejects the
            // feature request.
            dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        catch(NullPointerException e)
        {
            Log.logNonFatalToJanalytics(e);
        }
        dlg.setContentView(R.layout.accont_chooser_dialog);
        progressBar=(ProgressBar)dlg.findViewById(R.id.pbProgress);

        TextView title=(TextView)dlg.findViewById(R.id.tvTitle);

        try
        {
            ApplicationInfo applicationInfo = getActivity().getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // A labelRes of 0 means the app label has no string resource, so the raw
            // nonLocalizedLabel is used instead; any failure is printed and the layout's own title
            // stays.
            String appname = stringId==0 ? applicationInfo.nonLocalizedLabel.toString() : getActivity().getString(stringId);
            title.setText(getResources().getString(R.string.account_chooser_title)+" for "+appname);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The adapter gets the current user's zuid, or null when no user is current.
        UserData current = IAMOAuth2SDKImpl.getInstance(context).getCurrentUser();
        String current_zuid=current==null?null:current.getZuid();
        accounts=new ArrayList<>();
        adapter=new AccountsDialogListAdapter(context, accounts,current_zuid, new AccountsDialogListAdapter.OnAccountClickedListener() {
            @Override
            public void onAccountClicked(UserData account)
            {
                tokenCallback.onTokenFetchInitiated();
                AccountsHandler instance = AccountsHandler.getInstance(getActivity());
                // Cleared before dismissing so onDismiss does not also report a cancellation for a
                // real choice.
                userCancelled=false;
                instance.internalGetToken(account, false, false);
                dismissAllowingStateLoss();
            }

            @Override
            public void onAccountRemoved(UserData acc) {

            }
        });

        RecyclerView rv=(RecyclerView)dlg.findViewById(R.id.rvAccountsList);
        android.view.ViewGroup.LayoutParams params = rv.getLayoutParams();
        // Caps a fixed height at 900 pixels, so 1200 becomes 900 and 600 stays 600. MATCH_PARENT
        // and WRAP_CONTENT are negative constants and pass through unchanged.
        params.height=params.height>900?900:params.height;
        rv.setLayoutParams(params);

        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        populateAccounts();

        Button addAcc=(Button)dlg.findViewById(R.id.bAddAccount);
        addAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentLoginScreen();
            }
        });
        return dlg;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) { //it is workaround for a bug
        // Puts one fixed key/value pair into the saved state, so the bundle never reaches super
        // empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    void present(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, "ZACC_CHOOSER");
        // commitAllowingStateLoss lets the dialog be added even after the host's state has been
        // saved; the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
    private void populateAccounts()
    {
        progressBar.setVisibility(View.VISIBLE);
        checkForSSOUserAndAddtoDB(new SuccessCallBack() {
            @Override
            public void success() {
                // The callback runs synchronously from checkForSSOUserAndAddtoDB, so the list is
                // rebuilt from DBHelper right after the merge; with no users it opens the login
                // screen but still refreshes the list and hides the progress bar.
                accounts.clear();
                DBHelper dbHelper = DBHelper.getInstance(getActivity());
                accounts.addAll(dbHelper.getAllUsers());
                if(accounts.isEmpty())
                {
                    presentLoginScreen();
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void photoFetched() {
                adapter.notifyDataSetChanged();
            }
        });

    }
    private void presentLoginScreen()
    {
        userCancelled = false;
        AccountsHandler instance = AccountsHandler.getInstance(getActivity());
        // The stored "login_params" string is parsed into a map and passed unchanged to
        // addNewAccount.
        String loginParams = Util.getFromStoredPref(context, "login_params");
        HashMap<String, String> fromStripped = Util.getParamMap(loginParams);
        instance.addNewAccount(getActivity(), tokenCallback, fromStripped);
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.logNonFatalToJanalytics(e);
        }
    }
    private void checkForSSOUserAndAddtoDB(SuccessCallBack isSuccess)
    {
        List<UserData> userDataList = AccountsHandler.getInstance(getActivity()).getSSOUserFrom("com.zoho.accounts.lannovo");
        if(userDataList != null && !userDataList.isEmpty()) {
            // Users with a null zuid are skipped. A user is added only when getUser finds no row
            // for its zuid, and an existing row is replaced only when its zuid differs from the
            // incoming one.
            for(UserData userData : userDataList) {
                DBHelper dbHelper = DBHelper.getInstance(getActivity());
                UserData fromDB = dbHelper.getUser(userData.getZuid());
                if (userData == null) {
                    if (fromDB != null) {
                        dbHelper.deleteUser(userData.getZuid());
                    }
                } else if (userData.getZuid() == null ) {
                    // users without a zuid are skipped
                } else {
                    if(fromDB != null) {
                        if (!fromDB.getZuid().equals(userData.getZuid())) {
                            dbHelper.deleteUser(userData.getZuid());
                            dbHelper.addUser(userData);
                        }
                    } else if (dbHelper.getUser(userData.getZuid()) == null) {
                        dbHelper.addUser(userData);
                    }
                }
            }
            // success is called on both branches, so the list reloads even when no users come
            // back.
            isSuccess.success();
        } else {
            isSuccess.success();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses on every pause. If no account was picked, onDismiss then reports
        // user_cancelled.
        dismissAllowingStateLoss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires only when neither the pick path nor the login-screen path ran, and only if a
        // callback was set.
        if(userCancelled && tokenCallback!=null)
        {
            final IAMErrorCodes error = IAMErrorCodes.user_cancelled;
            tokenCallback.onTokenFetchFailed(error);
        }
    }
}
