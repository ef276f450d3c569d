/*
 * Marked deprecated, this screen renders one fixed URL as a QR code at size 200 by 200. Five
 * buttons each redraw the same code at a smaller square size: 190, 180, 170, 160 and 130.
 */
package cn.com.pelribex.queue.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelribex.queue.R;

import printer.sdk.lib.core.utils.QrCodeUtils;

@Deprecated
public class TestActivity extends AppCompatActivity {
    /**
     * A single image view reused by every button, so each click replaces the previous code.
     */
    private ImageView ivQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ivQrCode = findViewById(R.id.iv_qr_code);
        //普通二维码
        String url = "http://weixin.qq.com/q/sample-qr-code";
        // The first render uses the four-argument createQrCode; each button instead calls a
        // five-argument overload with an extra 0 argument.
        ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 200, 200, null));

        // url is effectively final, which lets the anonymous listeners capture it. Sizes shrink in
        // steps of 10 from bt1 to bt4, then jump by 30 down to 130 at bt5.
        findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 190, 190, null,0));
            }
        });
        findViewById(R.id.bt2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 180, 180, null,0));
            }
        });
        findViewById(R.id.bt3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 170, 170, null,0));
            }
        });
        findViewById(R.id.bt4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 160, 160, null,0));
            }
        });
        findViewById(R.id.bt5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(url, 130, 130, null,0));
            }
        });
    }
}
