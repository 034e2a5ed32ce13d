/*
 * Shows a one-time consent dialog with tappable privacy-policy and user-agreement links, and
 * remembers the answer in SpUtils under the key service_agreement. The caller passes an Activity,
 * a view that stays visible while consent is pending, and a CallBack. Agreeing stores true, hides
 * the view and calls next. Either decline control stores false, keeps the view visible and calls
 * cansel. Once true is stored, later calls skip the dialog, hide the view and call cansel.
 */
package com.fensazo.takingphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.takingphotos.ppua.BrowserActivity;

public class ServiceAgreementDialog {
    /**
     * Static so it is shared across calls: a request made while a dialog is still showing returns
     * early, and the button handlers dismiss whatever dialog this field holds.
     */
    private static AlertDialog dialog;

    public static void showServiceAgreementDialog(Activity context, View view, CallBack back) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Defaults to false, so the dialog appears both on a fresh install and after an earlier
        // decline.
        boolean ischeck = SpUtils.getInstance().getBoolean("service_agreement", false);
        if (!ischeck) {
            view.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
            TextView sa_content = inflate.findViewById(R.id.sa_content);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String content = "欢迎使用本软件！！！\n为了保护您的隐私，请认真阅读《隐私政策》和《用户协议》，只有当您阅读并同意所有条款后才可以使用本软件。";
            // Character offsets of the two bracketed titles. The content string is fixed, so both
            // are found, and every span below covers a title including its brackets.
            int startIndex = content.indexOf("《隐私政策》");
            int startIndex2 = content.indexOf("《用户协议》");


            spannableStringBuilder.append(content);
            // Opens BrowserActivity with the policy page address under the extra URL and its title
            // under name. span2 does the same for the user agreement.
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intentPP = new Intent(context, BrowserActivity.class);
                    intentPP.putExtra("URL", "https://agreements.example/privacy_policy.html");
                    intentPP.putExtra("name", "隐私政策");
                    context.startActivity(intentPP);
                }

                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the colour comes only from the ForegroundColorSpan set below.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intentUA = new Intent(context, BrowserActivity.class);
                    intentUA.putExtra("URL", "https://agreements.example/user_agreemen.html");
                    intentUA.putExtra("name", "用户协议");
                    context.startActivity(intentUA);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(span1, startIndex, startIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(span2, startIndex2, startIndex2 + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sa_content.setText(spannableStringBuilder);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, "欢迎使用本软件！！！".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#0077fc"));
            spannableStringBuilder.setSpan(foregroundColorSpan1, startIndex, startIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0077fc"));
            spannableStringBuilder.setSpan(foregroundColorSpan2, startIndex2, startIndex2 + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The greeting is drawn at 1.3 times the view's text size and the two titles at 1.2
            // times.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
            spannableStringBuilder.setSpan(sizeSpan, 0, "欢迎使用本软件！！！".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            spannableStringBuilder.setSpan(sizeSpan1, startIndex, startIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);
            spannableStringBuilder.setSpan(sizeSpan2, startIndex2, startIndex2 + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            sa_content.setMovementMethod(LinkMovementMethod.getInstance());
            //去除点击后的高亮
            sa_content.setHighlightColor(Color.parseColor("#00000000"));
            // The text is set again after the colour and size spans are added so that the view
            // shows them; the first setText ran before those spans existed.
            sa_content.setText(spannableStringBuilder);
            builder.setView(inflate);
            // The back key and taps outside the dialog do not dismiss it, so only the buttons
            // below can close it.
            builder.setCancelable(false);
            dialog = builder.show();
            WindowManager windowManager = context.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Widens the dialog to 95% of the display width. For example, a 1080 px display gives
            // (int) 1026.0 = 1026 px.
            attributes.width = (int) (display.getWidth() * 0.95);
            dialog.getWindow().setAttributes(attributes);
            //同意
            inflate.findViewById(R.id.sa_agree).setOnClickListener((v) -> {
                SpUtils.getInstance().putBoolean("service_agreement", true);
                dialog.dismiss();
                view.setVisibility(View.GONE);
                back.next();
            });
            //不同意
            inflate.findViewById(R.id.sa_disagree).setOnClickListener((v) -> {
                SpUtils.getInstance().putBoolean("service_agreement", false);
                dialog.dismiss();
                view.setVisibility(View.VISIBLE);
                back.cansel();
            });
            // A second decline control with exactly the same effect as sa_disagree.
            inflate.findViewById(R.id.sa_disagree_cl).setOnClickListener((v) -> {
                SpUtils.getInstance().putBoolean("service_agreement", false);
                dialog.dismiss();
                view.setVisibility(View.VISIBLE);
                back.cansel();
            });
        } else {
            // Consent is already stored: no dialog is shown, the view is hidden, and cansel is
            // called rather than next.
            back.cansel();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Results of showServiceAgreementDialog: next fires only when the user agrees in the dialog;
     * cansel fires on a decline and also when consent was already stored.
     */
    public interface CallBack {
        void cansel();

        void next();
    }

}
