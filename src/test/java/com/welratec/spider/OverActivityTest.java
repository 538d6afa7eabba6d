/*
 * Starts OverActivity with a score of 7 and checks that the text shows it. A click on restart must
 * then start GameActivity and finish the screen.
 */
package com.welratec.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverActivityTest {

	@Test
	public void showsTheScoreAndRestartStartsANewGame() {
		// Uses the application as context because no activity exists yet.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverActivity.class).putExtra(OverActivity.EXTRA_SCORE, 7);
		OverActivity activity = Robolectric.buildActivity(OverActivity.class, intent).setup().get();
		assertEquals("7", ((TextView) activity.findViewById(R.id.score)).getText().toString());
		assertTrue(activity.findViewById(R.id.restart).performClick());
		assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
