/*
 * Shows the current one-time code with a countdown to the end of its 30-second step. onResume
 * reads the stored code and its generation time and regenerates the code if a new step has begun.
 * startTimer then shows the code and starts both a per-second CountDownTimer and a progress
 * animation. When the countdown finishes, a new code is generated and the cycle restarts, while
 * onPause cancels the timer. The code and the verifying flag are static, so every instance shares
 * them.
 */
package com.zoho.accounts.lannovo.v2.utils.totp;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

public class TOTPCodeFragmentV2 extends Fragment
{
    /**
     * Bound in onCreateView; the timer and startTimer use them, so they must run only after the
     * view exists.
     */
    TextView txtCode, txtTime, txtSeconds;
    private static final long PERIOD = 30000; // 30 seconds
    /**
     * currentTime is the clock sample startTimer measures from; timeRemaining is both the timer
     * length and the animation duration.
     */
    private long currentTime = 0, lastCodeGenTime = 0, timeRemaining = 0;
    ProgressBar progressBar;
    LayerDrawable layerDrawable;
    /**
     * Kept so onPause can cancel it.
     */
    private MyTimer myTimer = null;
    static String codeTOTP;
    static boolean isverifying;


    public class MyTimer extends CountDownTimer
    {
        public MyTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division shows whole seconds, e.g. 17999 ms shows 17.
            txtTime.setText(""+millisUntilFinished / 1000);
            // In the last 10 seconds the red_fill layer turns red; startTimer sets it back to
            // orange.
            if(millisUntilFinished <= 10000){
                GradientDrawable drawable = (GradientDrawable)layerDrawable.findDrawableByLayerId(R.id.red_fill);
                drawable.setColor(Color.RED);
                progressBar.setProgressDrawable(layerDrawable);
            }

        }

        @Override
        public void onFinish()
        {
            txtTime.setText("0");
            try
            {
                generateTOTPCode();
                // Refreshed after regeneration so the next countdown is measured from now.
                currentTime = System.currentTimeMillis();
                // If "gen_time" is missing, the default is one period ago; the countdown runs to the
                // end of the current 30-second step either way.
                lastCodeGenTime = LannoVoApplication.getInstance().getLongFromSharedPref("gen_time", (currentTime - PERIOD));
                startTimer();
            }
            catch (Exception ee){
                // On failure no new timer is started and the display stays at 0.
                return;
            }
        }
    }


    public TOTPCodeFragmentV2()
    {
        // Required empty public constructor
    }
    /**
     * Resets the static verifying flag to false.
     */
    public static TOTPCodeFragmentV2 newInstance()
    {
        Bundle args = new Bundle();
        isverifying = false;
        TOTPCodeFragmentV2 fragment = new TOTPCodeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Issuer and emailID go into the arguments, but isVerifying goes into the static field, so it
     * is not restored with the arguments.
     */
    public static TOTPCodeFragmentV2 newInstance(boolean isVerifying, String issuer, String userName)
    {
        Bundle args = new Bundle();
        String issuerName = issuer;
        String emailID = userName;
        boolean TOTPisverifying = isVerifying;
        args.putString("issuer", issuerName);
        args.putString("emailID", emailID);
        isverifying = TOTPisverifying;
        TOTPCodeFragmentV2 fragment = new TOTPCodeFragmentV2();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        String issuer = "", emailID = "";

        Bundle args = getArguments();
        if (args != null)
        {
            issuer = args.getString("issuer");
            emailID = args.getString("emailID");
        }
        View view = inflater.inflate(R.layout.fragment_totp_code_v2, container, false);
        view.findViewById(R.id.titleLayout);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(getString(R.string.totp_title));
        ImageView back = view.findViewById(R.id.btnBack);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        // One LayerDrawable is recolored by both startTimer and onTick and set back on the bar
        // each time.
        layerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.totp_drawable);

        txtCode = view.findViewById(R.id.txtCode);
        progressBar = view.findViewById(R.id.pBar);
        txtTime = view.findViewById(R.id.txtTime);
        txtSeconds = view.findViewById(R.id.seconds);
        return view;

    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(myTimer != null)
        {
            // Stops callbacks while paused; onResume starts a fresh timer.
            myTimer.cancel();
            myTimer = null;
        }
    }

    public void startTimer()
    {
        GradientDrawable drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.red_fill);
        drawable.setColor(Color.argb(255,255,165,0)); // set color using RGB values
        progressBar.setProgressDrawable(layerDrawable);

        // Turns the bar a quarter turn counterclockwise.
        progressBar.setRotation(-90);
        txtCode.setText(codeTOTP);
        txtSeconds.setText("seconds");
        // Remaining time is the time left until the end of the current 30-second step. Example: 12 s
        // into the step gives 18000 ms. A negative result falls back to a full period.
        timeRemaining = PERIOD - (currentTime % PERIOD);
        timeRemaining =  (timeRemaining >= 0 ? timeRemaining : PERIOD);
        myTimer = new MyTimer(timeRemaining, 1000);
        myTimer.start();
        startAnimation();
    }

    public void startAnimation()
    {
        // Progress runs in milliseconds, e.g. 18000 down to 0 over 18 seconds.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", (int)timeRemaining, 0);
        animation.setDuration((int)timeRemaining);
        animation.setInterpolator(new DecelerateInterpolator(0.6f));
        animation.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both stored values are read before the step comparison below.
        codeTOTP = LannoVoApplication.getInstance().getFromSharedPref("totp_code");
        currentTime = System.currentTimeMillis();
        // With no stored time the default lies in the previous step, which forces a new code.
        // Example: now 65000 gives step 2, and the default 35000 gives step 1.
        lastCodeGenTime = LannoVoApplication.getInstance().getLongFromSharedPref("gen_time", (currentTime - PERIOD));
        try{
            // A code is regenerated once the 30-second step in which it was made has ended.
            if((currentTime / PERIOD) != (lastCodeGenTime / PERIOD))
            {
                generateTOTPCode();
            }
            startTimer();
        }
        catch (Exception ee){
            // Errors here are ignored so the screen doesn't crash
        }


    }

    private void generateTOTPCode()
    {
        try
        {
            codeTOTP = LannoVoUtilV2.generateTOTPCodeV2((new MyZohoUtil()).getCurrentUser());
            // The new code is saved with its generation time and the user's zuid.
            LannoVoDBHandler.INSTANCE.setTOTPDetails(codeTOTP, System.currentTimeMillis(), (new MyZohoUtil()).getCurrentUser().getZuid());

        }
        catch (Exception e)
        {
            // On failure no code is shown and the caller does not start a countdown
            codeTOTP = null;
            txtCode.setText("");
            // The original exception is kept as the cause of the rethrown one.
            throw new RuntimeException(e);
        }
    }


}
