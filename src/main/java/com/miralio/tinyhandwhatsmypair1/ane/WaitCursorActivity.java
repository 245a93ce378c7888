/*
 * Wait-cursor screen that inherits all behaviour from BaseWaitCursorActivity.
 */
package com.miralio.tinyhandwhatsmypair1.ane;

import mobi.ka.gp.common.BaseWaitCursorActivity;

public class WaitCursorActivity extends BaseWaitCursorActivity {
}
