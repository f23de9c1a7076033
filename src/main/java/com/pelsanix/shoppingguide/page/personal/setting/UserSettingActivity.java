/*
 * Shows the settings layout and wires its log-out entry, which writes the new token through
 * LoginChecker before it closes the screen.
 */
package com.pelsanix.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

/**
 * Settings: the log-out entry drops the kept token and closes the screen.
 */
public class UserSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // findViewById only finds the entry once setContentView has run above; called earlier, it
        // would return null and this call would throw.
        findViewById(R.id.setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.setToken(UserSettingActivity.this, "");
                finish();
            }
        });
    }
}
