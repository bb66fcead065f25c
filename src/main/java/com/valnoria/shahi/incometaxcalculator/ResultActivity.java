/*
 * Shows, in a single TextView, the tax text that NextActivity sends in the "Result" extra.
 */
package com.valnoria.shahi.incometaxcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultActivity extends AppCompatActivity
{
    private TextView resultView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultView=findViewById(R.id.result);
        Intent i=getIntent();
        // If the extra is absent, getStringExtra returns null and the view shows empty text.
        resultView.setText(i.getStringExtra("Result"));
    }
}
