/*
 * Robolectric tests that drive GameActivity's GameThread directly. Setup creates the surface by
 * hand, reads the thread from GameView's private gameThread field and pauses it, so tests can call
 * update and tap themselves without the loop touching the list. Game-over tests resume or stop the
 * thread, join it, then idle the main looper so the posted runnable runs before started activities
 * are checked. The last two tests expect that pausing drops the thread and that a later surface or
 * resume starts a new one.
 */
package com.welratec.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameView view;
	private GameThread thread;

	@Before
	public void startGame() throws Exception {
		this.controller = Robolectric.buildActivity(GameActivity.class).setup();
		// The cast assumes GameView is the content frame's first child.
		this.view = (GameView) ((ViewGroup) this.controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// Robolectric calls no surface callbacks; the host would.
		this.view.surfaceCreated(this.view.getHolder());
		this.thread = this.thread();
		assertTrue(this.thread.isAlive());
		// Frozen, so that each test moves the game one frame at a time.
		this.thread.onPause();
	}

	@After
	public void endGame() {
		// Pausing is expected to end the thread, so none outlives a test.
		this.controller.pause();
	}

	private GameThread thread() throws Exception {
		Field field = GameView.class.getDeclaredField("gameThread");
		field.setAccessible(true);
		return (GameThread) field.get(this.view);
	}

	// Puts a single spider at (x, y).
	private GameThread.Spider spiderAt(float x, float y) {
		// Clearing removes any spider the thread spawned before it was paused.
		this.thread.spiders.clear();
		GameThread.Spider spider = new GameThread.Spider(x, y);
		this.thread.spiders.add(spider);
		return spider;
	}

	// Bounded, so that a game that never ends fails instead of hanging.
	private void awaitEnd() throws InterruptedException {
		this.thread.join(10000);
		assertFalse(this.thread.isAlive());
	}

	private void tap(float x, float y) {
		this.view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void aTapSquashesOnlyALiveSpider() {
		GameThread.Spider spider = this.spiderAt(100, 100);
		// A miss, then a hit 10 px inside the corner, then a tap on the now-squashed spider that
		// must not score again.
		this.tap(300, 300);
		assertEquals(0, this.thread.score);
		this.tap(110, 110);
		assertEquals(1, this.thread.score);
		this.tap(110, 110);
		assertEquals(1, this.thread.score);
		// Squashed spiders stay put for a moment, then go.
		for (int i = 0; i < 10; i++) {
			this.thread.update();
			assertEquals(100f, spider.y, 0f);
		}
		assertFalse(this.thread.spiders.contains(spider));
	}

	@Test
	public void anEscapeCostsALife() {
		// One update moves it size / 20 past the bottom; this spider is checked rather than the
		// list size, since the same update may spawn another.
		GameThread.Spider spider = this.spiderAt(0, this.view.getResources().getDisplayMetrics().heightPixels);
		this.thread.update();
		assertEquals(2, this.thread.lives);
		assertFalse(this.thread.spiders.contains(spider));
	}

	@Test
	public void theLastLifeLostShowsTheScore() throws Exception {
		this.thread.score = 5;
		this.thread.lives = 1;
		this.spiderAt(0, this.view.getResources().getDisplayMetrics().heightPixels);
		// The thread's own loop now runs update, lives fall from 1 to 0, the loop ends and posts
		// the runnable that idle then runs.
		this.thread.onResume();
		this.awaitEnd();
		shadowOf(Looper.getMainLooper()).idle();
		Intent over = shadowOf(this.controller.get()).getNextStartedActivity();
		assertEquals(OverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(5, over.getIntExtra(OverActivity.EXTRA_SCORE, -1));
		assertTrue(this.controller.get().isFinishing());
	}

	@Test
	public void backReturnsToTheMenuWithNoGameOver() throws Exception {
		// With no lives the thread posts its game-over runnable anyway, so the final null shows
		// that stopped kept OverActivity from starting.
		this.thread.lives = 0;
		this.controller.get().onBackPressed();
		this.awaitEnd();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(this.controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(this.controller.get()).getNextStartedActivity());
	}

	@Test
	public void pauseEndsTheThreadAndANewSurfaceStartsAnother() throws Exception {
		this.controller.pause();
		assertFalse(this.thread.isAlive());
		assertNull(this.thread());
		this.view.surfaceDestroyed(this.view.getHolder());
		this.controller.resume();
		// Resuming without a surface is expected to start nothing until surfaceCreated.
		assertNull(this.thread());
		this.view.surfaceCreated(this.view.getHolder());
		assertNotSame(this.thread, this.thread());
		assertTrue(this.thread().isAlive());
	}

	@Test
	public void resumeWithTheSurfaceKeptStartsAnother() throws Exception {
		this.controller.pause();
		this.controller.resume();
		assertNotSame(this.thread, this.thread());
		assertTrue(this.thread().isAlive());
	}
}
