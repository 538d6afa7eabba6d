/*
 * Shows the final score that GameThread passes in the Intent, and its restart button starts a new
 * GameActivity while finishing this screen.
 */
package com.welratec.spider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OverActivity extends AppCompatActivity {
	// The Intent extra under which GameThread hands over the final score.
	public static final String EXTRA_SCORE = "score";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_over);
		TextView score = this.findViewById(R.id.score);
		// Shows 0 when started without the extra.
		score.setText(String.valueOf(this.getIntent().getIntExtra(EXTRA_SCORE, 0)));
		this.findViewById(R.id.restart).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				OverActivity.this.startActivity(new Intent(OverActivity.this, GameActivity.class));
				OverActivity.this.finish();
			}
		});
	}
}
