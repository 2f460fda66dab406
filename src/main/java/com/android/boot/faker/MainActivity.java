package com.android.boot.faker;

/*
 * Plain stand-in for the game's own main screen: the game engine is not rebuilt here.
 */

import android.app.Activity;

public class MainActivity extends Activity {
}
