/*
 * Displays the tax text that NextActivity passes in the "Result" extra in the result TextView. A
 * missing extra gives null from getStringExtra.
 */
package com.valnoria.shahi.incometax;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultActivity extends AppCompatActivity {
    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultView = findViewById(R.id.result);
        resultView.setText(getIntent().getStringExtra("Result"));
    }
}
