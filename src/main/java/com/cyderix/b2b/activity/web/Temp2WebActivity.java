/*
 * Lets the user type an address and opens it in WebViewHomeActivity.
 */
package com.cyderix.b2b.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.commonlib.util.ToastUtil;

public class Temp2WebActivity
	extends CustomBaseActivity
{
	private EditText urlEdit;
	private Button   openButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_temp_2_web);

		urlEdit = (EditText) findViewById(R.id.webview_temp_edit);
		openButton = (Button) findViewById(R.id.webview_temp_btn);

		openButton.setOnClickListener(new View.OnClickListener()
									  {
										  @Override
										  public void onClick(View v)
										  {
											  String url = urlEdit.getText().toString();
											  // Empty input only shows a toast asking for a URL
											  // and starts nothing.
											  if (TextUtils.isEmpty(url))
											  {
												  ToastUtil.show("请填写URL");
											  }
											  else
											  {
												  Intent intent = new Intent(Temp2WebActivity.this, WebViewHomeActivity.class);
												  // The address is passed as the web_page_param extra,
												  // so the started activity must read that same key.
												  intent.putExtra("web_page_param", url);
												  startActivity(intent);
											  }
										  }
									  }
		);
	}
}
