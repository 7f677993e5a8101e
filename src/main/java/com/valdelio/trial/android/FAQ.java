package com.valdelio.trial.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

// F & Q: opens the question pages and the contact e-mail
public class FAQ extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.zoom_enter, 0);
		setContentView(R.layout.faq);
		findViewById(R.id.btfaqopencontacts).setOnClickListener(this);
		findViewById(R.id.btfaqopenbrowser).setOnClickListener(this);
		findViewById(R.id.btfaqopensecure).setOnClickListener(this);
		findViewById(R.id.btfaqopenmoreinfo).setOnClickListener(this);
		findViewById(R.id.btfaqemailme).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btfaqopencontacts:
			startActivity(new Intent(this, FAQ_Contacts.class));
			break;
		case R.id.btfaqopenbrowser:
			startActivity(new Intent(this, FAQ_Browser.class));
			break;
		case R.id.btfaqopensecure:
			startActivity(new Intent(this, FAQ_Secure.class));
			break;
		case R.id.btfaqopenmoreinfo:
			startActivity(new Intent(this, FAQ__More.class));
			break;
		case R.id.btfaqemailme:
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("plain/text");
			send.putExtra(Intent.EXTRA_EMAIL, new String[] { "developer@mail.example" });
			send.putExtra(Intent.EXTRA_SUBJECT, "Secret Phone F & Q");
			startActivity(Intent.createChooser(send, "Choose App to send email"));
			break;
		}
	}
}
