package app.adapter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity whose screens set their own Toolbar as the
 * action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
