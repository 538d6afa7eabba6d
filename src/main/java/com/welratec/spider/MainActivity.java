/*
 * Shows the menu; its play button starts GameActivity and finishes the menu so that it leaves the
 * back stack.
 */
package com.welratec.spider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		this.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The menu finishes, since back from the game starts a fresh MainActivity.
				MainActivity.this.startActivity(new Intent(MainActivity.this, GameActivity.class));
				MainActivity.this.finish();
			}
		});
	}
}
