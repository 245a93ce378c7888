/*
 * Stand-in for the SDKBox plug-in layer's activity: its ad and purchase plug-ins are not rebuilt.
 */
package com.sdkbox.plugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKBoxActivity extends Cocos2dxActivity {
}
