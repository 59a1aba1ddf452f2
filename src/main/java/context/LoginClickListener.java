/*
 * Routes each login-screen click by its kind: two kinds switch tabs, and the others build a
 * Credentials value and pass it to LoginActivity.attemptLogin.
 */
package context;

import android.view.View;

import auth.ActivationCode;
import auth.RestoreRequest;
import auth.UserPassCredentials;

import com.selvabex.saas.ui.login.LoginActivity;

/**
 * The login screen's clicks: kinds 0 and 1 pick the code or the username/password tab, 2 activates
 * the typed code, 3 logs in with username and password, 4 restores by the device's MAC.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.setActiveTab(true);
                break;
            case 1:
                activity.setActiveTab(false);
                break;
            case 2: {
                // The code is trimmed, so a code of only spaces counts as empty and shows the
                // prompt without a login attempt.
                String code = activity.inputCode.getText().toString().trim();
                if (code.isEmpty()) {
                    activity.showError("Please enter your activation code");
                    return;
                }
                activity.attemptLogin(new ActivationCode(code));
                break;
            }
            case 3: {
                String username = activity.inputUsername.getText().toString().trim();
                // The username is trimmed but the password stays as typed, and neither is checked
                // for being empty here.
                String password = activity.inputPassword.getText().toString();
                activity.attemptLogin(new UserPassCredentials(username, password));
                break;
            }
            // Every kind other than 0 to 3 lands here, not just 4, and restores without any typed
            // input.
            default:
                activity.attemptLogin(RestoreRequest.INSTANCE);
                break;
        }
    }
}
