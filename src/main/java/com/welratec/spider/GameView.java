package com.welratec.spider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private GameThread gameThread;
	// The live surface, or null between surfaceDestroyed and the next surfaceCreated.
	private SurfaceHolder surfaceHolder;

	public GameView(Context context) {
		super(context);
		this.getHolder().addCallback(this);
		this.getHolder().setFormat(PixelFormat.RGB_565);
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		// Only one game thread exists at a time; onPause clears the field, so the next surface
		// creation, or onResume while the surface lives, starts a new one.
		if (gameThread == null) {
			// Created on the UI thread, so it posts to the main looper.
			Handler handler = new Handler();
			gameThread = new GameThread(surfaceHolder, this.getContext(), handler);
			gameThread.setRunning(true);
			gameThread.start();
			this.setFocusable(true);
			this.setFocusableInTouchMode(true);
		}

	}

	public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
		this.surfaceHolder = null;
	}

	public void onPause() {
		if (gameThread != null) {
			gameThread.onPause();
			gameThread.setRunning(false);

			// Keep retrying the join until the thread has actually finished
			boolean block = true;
			while (block) {
				try {
					gameThread.join();
					block = false;
					gameThread = null;
				} catch (InterruptedException e) {
				}
			}
		}

	}

	public void stopGame() {
		if (gameThread != null) {
			gameThread.stopGame();
		}

	}

	public void onResume() {
		if (gameThread != null) {
			gameThread.onResume();
		} else if (this.surfaceHolder != null) {
			// Paused with the surface kept (a dialog, multi-window): surfaceCreated will not come
			// again, so the next game starts here.
			this.surfaceCreated(this.surfaceHolder);
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is forwarded. Returning true keeps the rest of the gesture coming to
		// this view.
		if (event.getAction() == MotionEvent.ACTION_DOWN && gameThread != null) {
			gameThread.handleTouch((int) event.getX(), (int) event.getY());
		}

		return true;
	}
}
