/*
 * Plain screen that only shows the no-data layout and has no logic of its own.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

public class NoDataFound extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_data);
    }
}
