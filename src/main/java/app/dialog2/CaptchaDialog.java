/*
 * Builds an image captcha prompt entirely in its constructor: it inflates the layout, finds the
 * image, refresh, confirm and cancel views and the code input, and attaches listeners. Confirm and
 * cancel go through CaptchaButtonListener, which reads codeInput to check for an entry. Callers
 * read the entry with getCode and show a new image with loadCaptcha.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;

import java.nio.charset.StandardCharsets;

import dialogbase.ClickListener;

import app.util.DisplayUtils;

public final class CaptchaDialog extends Dialog {
    public final Context hostContext;
    public final ImageView captchaImage;
    public final EditText codeInput;

    public CaptchaDialog(Context context, View.OnClickListener refreshListener, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, R.style.PPSDialog);
        hostContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_register_img, null, false);
        captchaImage = contentView.findViewById(R.id.iv_img);
        TextView refreshView = contentView.findViewById(R.id.tv_refresh);
        TextView negativeView = contentView.findViewById(R.id.negativeButton);
        TextView positiveView = contentView.findViewById(R.id.positiveButton);
        codeInput = contentView.findViewById(R.id.et_content);
        refreshView.setOnClickListener(new ClickListener(refreshListener, 2));
        positiveView.setOnClickListener(new CaptchaButtonListener(this, confirmListener, 0));
        negativeView.setOnClickListener(new CaptchaButtonListener(this, cancelListener, 1));
        setContentView(contentView);
        // The back key does not close it; the cancel button dismisses it after running its
        // callback.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width matches DisplayUtils.getScreenWidth and height wraps the content.
        params.width = DisplayUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public final String getCode() {
        // Returns the raw input text, or an empty string if the field is absent.
        return codeInput != null ? codeInput.getText().toString() : "";
    }

    /**
     * Decodes Base64 text into bytes, and Glide loads them into the image view. A null argument
     * throws at getBytes, and Android's Base64.decode throws IllegalArgumentException on bad
     * input, so Glide is never reached in either case.
     */
    public final void loadCaptcha(String base64Data) {
        if (captchaImage != null) {
            byte[] imageBytes = Base64.decode(base64Data.getBytes(StandardCharsets.UTF_8), 1);
            Glide.with(hostContext).load(imageBytes).into(captchaImage);
        }
    }
}
