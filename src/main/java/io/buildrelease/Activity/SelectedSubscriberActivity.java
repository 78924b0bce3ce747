/*
 * Shows the selected-subscriber layout; the activity has no other behaviour.
 */
package io.buildrelease.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.R;

public class SelectedSubscriberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_subscriber);
    }
}
