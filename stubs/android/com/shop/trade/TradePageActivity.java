// Stand-in for the shop's own trade service (its order list and cart pages), which is not served
// here: a plain screen that names the page asked for.
package com.shop.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class TradePageActivity extends Activity {
    /**
     * Opens the shop's page "orders" or "cart".
     */
    public static void show(Activity from, String page) {
        from.startActivity(new Intent(from, TradePageActivity.class).putExtra("page", page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("The shop's " + getIntent().getStringExtra("page") + " page (stand-in)");
        setContentView(text);
    }
}
