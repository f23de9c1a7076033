/*
 * The submit button is the only click source. Its handler checks the trimmed name locally, sends
 * it with the common request parameters, and on success stores the answer through
 * LoginChecker.setToken before finishing. A failed request leaves the screen open with a message
 * so the user can try again.
 */
package com.pelsanix.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Sign-in with a user name; the token the sign-in route answers is kept and the screen closes.
 */
public class UserLoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound in onCreate; onClick reads it.
     */
    private EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        name = (EditText) findViewById(R.id.login_name);
        // This activity handles the submit click itself.
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a name made only of spaces counts as empty and sends nothing.
        String user = name.getText().toString().trim();
        if (user.isEmpty()) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", "user/login");
        map.put("name", user);
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).login(
                RequestParams.buildParams(map, this)),
                new Action1<ResponseData<String>>() {
                    @Override
                    public void call(ResponseData<String> response) {
                        // The token is stored before finish, so it is in place by the time the
                        // previous screen resumes.
                        LoginChecker.setToken(UserLoginActivity.this, response.getData());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The screen stays open with the typed name for another try.
                        Toast.makeText(UserLoginActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
