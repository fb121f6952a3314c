/*
 * Hosts the Unity player; onCreate only calls through to UnityPlayerActivity and adds no behavior.
 */
package com.cyrenex;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
