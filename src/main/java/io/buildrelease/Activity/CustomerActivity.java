/*
 * Shows the customer screen layout and holds no further logic of its own.
 */
package io.buildrelease.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.R;

public class CustomerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
    }
}
