/*
 * Shows a text prompt asking the user to accept the privacy policy and the user agreement, then
 * hands that prompt to ServiceAgreementDialog, which gates use of the app.
 */
package com.fensazo.takingphotos.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.fensazo.takingphotos.ServiceAgreementDialog;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("请阅读并同意《隐私政策》和《用户协议》后使用本软件");
        setContentView(view);
        // Both callbacks are empty here; the dialog itself hides the prompt once the user agrees.
        ServiceAgreementDialog.showServiceAgreementDialog(this, view, new ServiceAgreementDialog.CallBack() {
            @Override
            public void cansel() {
            }

            @Override
            public void next() {
            }
        });
    }
}
