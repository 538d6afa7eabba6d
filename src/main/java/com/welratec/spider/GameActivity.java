/*
 * Shows a GameView full-screen as the activity's content, passes pause and resume on to it, and on
 * back stops the game and returns to MainActivity.
 */
package com.welratec.spider;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class GameActivity extends AppCompatActivity {
	private GameView gameView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests full-screen mode so the game surface also covers the status bar area.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		gameView = new GameView(this);
		this.setContentView(gameView);
	}

	public void onBackPressed() {
		super.onBackPressed();
		gameView.stopGame();
		this.startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

	public void onPause() {
		if (gameView != null) {
			// Blocks until the game thread has ended, before the activity itself pauses.
			gameView.onPause();
		}

		super.onPause();
	}

	public void onResume() {
		super.onResume();
		if (gameView != null) {
			// Resumes the current thread, or starts a new one if the surface outlived the pause.
			gameView.onResume();
		}

	}
}
