package com.rdapps.dotcross;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import game.ui.LayoutIds;
import game.ui.MainMenuFragment;
import game.ui.ViewIds;

/**
 * The launcher activity: holds the container that every screen's fragment replaces, and opens the
 * main menu on a fresh start.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        // Only on a fresh start: after recreation the fragment manager restores the shown screen,
        // and replacing it would lose that screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.containerId, new MainMenuFragment())
                    .commit();
        }
    }
}
