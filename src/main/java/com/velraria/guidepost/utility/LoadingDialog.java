/*
 * Provides a non-cancelable, title-less loading dialog that can show an optional message. The
 * constructor sets up the window and layout and caches the message view. Every public method posts
 * its work to the main looper, so any thread can call it, and each one logs exceptions instead of
 * throwing them.
 */
package com.velraria.guidepost.utility;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.guidepost.R;
import com.velraria.guidepost.extras.Application;

import java.util.Objects;

public class LoadingDialog extends AppCompatDialog {
    private AppCompatTextView tvMessage;

    public LoadingDialog(Activity activity) {
        super(activity);
        // The layout must be set here, before any show or message call, because those calls use
        // tvMessage.
        initProgressDialog(activity);
    }


    private void initProgressDialog(Activity activity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout's own shape show without the default dialog
        // frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.avi_loader);
        tvMessage = findViewById(R.id.tvMessage);

        // With both flags off, back presses and outside touches do not close the dialog, so only
        // dismissDialog or a direct dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout is set after setContentView so the dialog spans the full width and takes the
        // height of its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog() {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    try {
                        // The dialog is not shown while Application.isInBackground is set, and
                        // calling this twice does not show it twice.
                        if (!this.isShowing() && !Application.isInBackground)
                            this.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    public void dismissDialog() {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    try {
                        // Runs in the background too, so a dialog shown earlier is gone when the
                        // app returns.
                        if (isShowing())
                            dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    public void showDialogMessage() {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    try {
                        // This changes only the visibility; the text comes from the layout.
                        tvMessage.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    public void hideDialogMessage() {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    try {
                        tvMessage.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }
}
