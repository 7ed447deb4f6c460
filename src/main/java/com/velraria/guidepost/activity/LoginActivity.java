/*
 * Signs a user in with email and password: login checks the fields, signs in through FirebaseAuth,
 * then requests a fresh ID token and passes it with the user to setCustomerLogin, together with
 * callbacks that show and dismiss the loading dialog. Each failure stops the chain with a short
 * message and leaves the user on this screen.
 */
package com.velraria.guidepost.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityLoginBinding;
import com.velraria.guidepost.utility.LoadingDialog;
import com.velraria.guidepost.utility.Utils;

/**
 * Email and password sign-in. The Firebase ID token is handed to setCustomerLogin, which stores
 * the device id and opens the dashboard.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loadingDialog = new LoadingDialog(this);
        binding.btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        String email = binding.etEmail.getText().toString().trim();
        // The password is not trimmed, unlike the email, so leading or trailing spaces count as
        // part of it.
        String password = binding.etPassword.getText().toString();
        if (!Utils.isValidEmail(email)) {
            Utils.showErrorMessage(this, "Please enter a valid email");
            return;
        }
        // Only an empty password is refused here; any other value goes to Firebase to decide.
        if (password.isEmpty()) {
            Utils.showErrorMessage(this, "Please enter your password");
            return;
        }
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                return;
            }
            FirebaseUser user = task.getResult().getUser();
            // Passing true forces Firebase to issue a fresh token instead of returning a cached
            // one.
            user.getIdToken(true).addOnCompleteListener(tokenTask -> {
                if (!tokenTask.isSuccessful()) {
                    Toast.makeText(app, "Authentication failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The two callbacks let setCustomerLogin show the loading dialog and dismiss it
                // around its own work.
                setCustomerLogin(tokenTask.getResult().getToken(), user,
                        o -> loadingDialog.showDialog(), o -> loadingDialog.dismissDialog());
            });
        });
    }
}
