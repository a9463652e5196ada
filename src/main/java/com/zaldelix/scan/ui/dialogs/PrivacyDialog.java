package com.zaldelix.scan.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.config.UserPrefs;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.Splash;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;

public class PrivacyDialog extends BaseDialog implements BindData.OnClickListener {
    /**
     * Typed as Splash rather than a plain Context because clicks call finish, startActivity and
     * checkPermissionsAndStart on it.
     */
    private Splash splash ;
    public ObservableField<SpannableString> content = new ObservableField<>();

    public PrivacyDialog(Splash context) {
        super(context);
        this.splash = context ;
        // The span offsets below index into this exact text, so any change to the wording means
        // recounting them.
        SpannableString spanableInfo = new SpannableString("感谢您使用未来扫描，我们非常重视对您的个人信息的保护，在使用我们服务前，请您阅读并同意《隐私政策》和《用户协议》。如您不同意隐私政策，我们将无法为您提供服务。");
        // the offsets below cover the two bracketed document titles in the text above:
        // 43-49 is 《隐私政策》 and 50-56 is 《用户协议》
        spanableInfo.setSpan(new ClickableSpan() {
            // A click sets the tapped TextView's highlight colour to transparent so no tint is
            // drawn behind the link, then opens the agreement page.
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openWeb("https://app-docs.example/agreement","用户协议") ;
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text is drawn in the app's blue without an underline; both spans use this
                // same styling.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bluetext));
                ds.setUnderlineText(false);
            }
        },50,56, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openWeb("https://app-docs.example/privacy","隐私政策") ;
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bluetext));
                ds.setUnderlineText(false);
            }
        },43,49,Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
        // Set only after both spans are attached, so the bound view receives the text in its final
        // form.
        content.set(spanableInfo);
    }

    private void openWeb(String url,String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW) ;
        intent.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s", splash.getPackageName(),url,title))) ;
        splash.startActivity(intent);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(3,this);
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y305) ;
    }

    @Override
    public int layout() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void onClick(int widgetId) {
        dismiss();
        if(widgetId == 0) {
            // Declining closes the splash activity instead of continuing startup.
            splash.finish();
        } else {
            // Acceptance is saved before startup continues.
            UserPrefs.getInstance().dismissPrivacyPolicy() ;
            splash.checkPermissionsAndStart();
        }
    }
}
