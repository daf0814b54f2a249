/*
 * Shows the exit question with a confirm button and a cancel button, each wired to a listener that
 * is given this activity; MainActivity starts it for a result and finishes only on RESULT_OK.
 */
package com.fennobex.matter.pro.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.countdown.days.android.R;

/**
 * Asks whether to leave the app; MainActivity finishes when it answers RESULT_OK.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
        findViewById(R.id.exit_confirm).setOnClickListener(new ExitConfirmClickListener(this));
        findViewById(R.id.exit_cancel).setOnClickListener(new ExitCancelClickListener(this));
    }
}
