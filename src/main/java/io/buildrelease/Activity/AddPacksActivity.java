/*
 * Shows the pack-adding screen by inflating its layout, and holds no other logic.
 */
package io.buildrelease.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.R;

public class AddPacksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_packs);
    }
}
