package com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NoDataFound extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
    }
}
