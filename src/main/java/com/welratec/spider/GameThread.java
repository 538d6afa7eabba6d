/*
 * Runs the game loop on its own thread. About every 30 ms, while running and not paused, update
 * moves the spiders and draw paints them on the SurfaceHolder's canvas, both under the spiders
 * list's lock, which the UI thread also takes in handleTouch, onPause and onResume. Spiders enter
 * at the top every SPAWN_FRAMES frames and crawl down. One that leaves the bottom costs a life,
 * and a tapped one scores and lies squashed for DIE_FRAMES frames. At zero lives the loop ends and
 * the handler shows OverActivity, unless stopGame was called; setRunning(true) must come before
 * start(), or run exits at once.
 */
package com.welratec.spider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameThread extends Thread {
	// Frames between two spiders entering, and frames that a squashed spider stays on screen.
	private static final int SPAWN_FRAMES = 40;
	private static final int DIE_FRAMES = 10;

	private final SurfaceHolder surfaceHolder;
	private final Context context;
	private final Handler handler;
	private final Random random = new Random();
	private final Paint paint = new Paint();
	// The game thread moves them and the UI thread taps them, so both only touch them under
	// this lock; paused is kept under it too, so that no frame follows a finished onPause.
	final List<Spider> spiders = new ArrayList<>();
	private final int width;
	private final int height;
	private final int size;
	private final Bitmap background;
	private final Bitmap[] crawl;
	private final Bitmap squashed;
	private final Bitmap heart;
	private volatile boolean running;
	/**
	 * Set only by stopGame; it lets the posted game-over runnable tell Back from a lost game,
	 * since update clears running too.
	 */
	private volatile boolean stopped;
	private boolean paused;
	/**
	 * Counts updates, so it stands still while paused; it drives both spawning and the crawl
	 * images.
	 */
	private int frame;
	int score;
	int lives = 3;

	public GameThread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
		this.surfaceHolder = surfaceHolder;
		this.context = context;
		this.handler = handler;
		// The playfield is the whole screen, as GameActivity shows the view full screen.
		this.width = context.getResources().getDisplayMetrics().widthPixels;
		this.height = context.getResources().getDisplayMetrics().heightPixels;
		// Side in pixels of each spider image and of its tap box; the heart is half of it.
		this.size = context.getResources().getDimensionPixelSize(R.dimen.image_size);
		this.background = this.load(R.drawable.bg, this.width, this.height);
		this.crawl = new Bitmap[]{this.load(R.drawable.spider1, this.size, this.size),
				this.load(R.drawable.spider2, this.size, this.size), this.load(R.drawable.spider3, this.size, this.size)};
		this.squashed = this.load(R.drawable.spiderdie, this.size, this.size);
		this.heart = this.load(R.drawable.heart, this.size / 2, this.size / 2);
		this.paint.setColor(Color.WHITE);
		this.paint.setTextSize(this.size / 2f);
	}

	/**
	 * Scales to exactly width by height with filtering, not keeping the aspect ratio.
	 */
	private Bitmap load(int id, int width, int height) {
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.context.getResources(), id), width, height, true);
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void run() {
		while (this.running) {
			synchronized (this.spiders) {
				if (!this.paused) {
					this.update();
					this.draw();
				}
			}
			// The sleep is outside the lock, so taps from the UI thread get in between frames; an
			// interrupt only cuts one sleep short.
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
			}
		}

		// Reached only after the loop ends, so stopGame with lives left posts nothing.
		if (this.lives <= 0) {
			// Activities are only started on the UI thread, hence the handler.
			this.handler.post(new Runnable() {
				public void run() {
					// Back may have stopped the game after this was posted.
					if (!GameThread.this.stopped) {
						Intent intent = new Intent(GameThread.this.context, OverActivity.class);
						intent.putExtra(OverActivity.EXTRA_SCORE, GameThread.this.score);
						GameThread.this.context.startActivity(intent);
						((Activity) GameThread.this.context).finish();
					}
				}
			});
		}
	}

	// One frame of the game; called with the spiders' lock held.
	void update() {
		this.frame++;
		// Spawns on frames 1, 41, 81 and so on, so the first spider comes on the first frame.
		if (this.frame % SPAWN_FRAMES == 1) {
			// Enters just above the top edge, so that it crawls into view.
			this.spiders.add(new Spider(this.random.nextInt(Math.max(1, this.width - this.size)), -this.size));
		}

		Iterator<Spider> iterator = this.spiders.iterator();
		while (iterator.hasNext()) {
			Spider spider = iterator.next();
			if (spider.dying > 0) {
				// With DIE_FRAMES 10, the spider goes on the tenth update after the tap and never
				// moves meanwhile.
				if (--spider.dying == 0) {
					iterator.remove();
				}
			} else {
				// Crawls its own height in 20 frames, whatever the screen density.
				spider.y += this.size / 20f;
				// Only once its top edge is past the bottom: with size 100 and height 1000 it
				// moves 5 px a frame and leaves after (1000 + 100) / 5 = 220 frames, about 6.6 s
				// plus drawing time.
				if (spider.y > this.height) {
					iterator.remove();
					this.lives--;
				}
			}
		}

		if (this.lives <= 0) {
			this.running = false;
		}

	}

	private void draw() {
		// Null while the surface cannot be drawn on.
		Canvas canvas = this.surfaceHolder.lockCanvas();
		if (canvas == null) {
			return;
		}

		canvas.drawBitmap(this.background, 0, 0, null);
		for (Spider spider : this.spiders) {
			// The crawl cycles spider1, spider2, spider3, each shown for 4 frames.
			Bitmap bitmap = spider.dying > 0 ? this.squashed : this.crawl[this.frame / 4 % 3];
			canvas.drawBitmap(bitmap, spider.x, spider.y, null);
		}

		for (int i = 0; i < this.lives; i++) {
			// Hearts run leftwards from the right edge: with width 1080 and size 100 they sit at x
			// 1030, 980 and 930.
			canvas.drawBitmap(this.heart, this.width - (i + 1) * this.size / 2f, 0, null);
		}

		canvas.drawText("Score: " + this.score, 0, this.size / 2f, this.paint);
		this.surfaceHolder.unlockCanvasAndPost(canvas);
	}

	/**
	 * The first hit in list order wins, which is the oldest spider, so one tap squashes at most
	 * one; boxes are half-open, from x to x + size. Taps still count while paused.
	 */
	public void handleTouch(int x, int y) {
		synchronized (this.spiders) {
			for (Spider spider : this.spiders) {
				// A squashed spider is not scored twice.
				if (spider.dying == 0 && x >= spider.x && x < spider.x + this.size && y >= spider.y && y < spider.y + this.size) {
					spider.dying = DIE_FRAMES;
					this.score++;
					return;
				}
			}
		}

	}

	public void onPause() {
		synchronized (this.spiders) {
			this.paused = true;
		}

	}

	public void onResume() {
		synchronized (this.spiders) {
			this.paused = false;
		}

	}

	/**
	 * Does not wait for the thread; the loop ends after its current sleep.
	 */
	public void stopGame() {
		this.stopped = true;
		this.running = false;
	}

	static class Spider {
		float x;
		/**
		 * Top-left corner in screen pixels, the same space as taps.
		 */
		float y;
		// Frames left to show it squashed; 0 while it crawls.
		int dying;

		Spider(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}
}
