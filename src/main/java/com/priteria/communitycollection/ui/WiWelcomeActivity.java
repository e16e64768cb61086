/*
 * Shows a countdown on the welcome screen and then opens the main activity, or opens it at once
 * when the skip text is tapped. A Timer runs SelfTimerTask every second on a background thread.
 * Each run decrements a counter and posts the value to the handler on the main thread. The handler
 * either updates the countdown text or, at zero, cancels the timer and starts MainActivity.
 * onDestroy cancels the timer and clears queued messages.
 */
package com.priteria.communitycollection.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.utils.ActivityTools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页面
 */
public class WiWelcomeActivity extends AbstractActivity {
    @BindView(R.id.tv_countdown_welcome)
    TextView tvCountdownWelcome;
    @BindView(R.id.tv_gomain_welcome)
    TextView tvGomainWelcome;
    private Timer timer;

    @Override
    protected int loadLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onCreate() {
        //注解
        ButterKnife.bind(this);

        //显示倒计时
        newTimer();
    }

    @Override
    protected void onDestroy() {
        closeTimer();
        // Removes every queued tick as well, because a message posted just before the cancel would
        // still call toMainActivity after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //创建一个计时器
    private void newTimer() {
        // Cancels any earlier timer so that only one countdown posts ticks at a time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // A delay of 0 runs the first tick at once. The counter reaches 2 at 0 s and 1 at 1 s. It
        // reaches 0 at 2 s, when the main screen opens, so this code never writes "3s".
        timer.schedule(new SelfTimerTask(), 0, 1000);
    }

    //关闭计时器
    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private class SelfTimerTask extends TimerTask {

        private int mrecLen = 3;

        @Override
        public void run() {
            --mrecLen;
            Message message = new Message();
            message.what = 1;
            message.arg1 = mrecLen;
            handler.sendMessage(message);
        }
    }

    /**
     * It is created without a Looper argument while the activity is being constructed, so it
     * handles messages on the main thread, where the text view may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int reclen = msg.arg1;
                    if (reclen > 0) {
                        tvCountdownWelcome.setText(reclen + "s");
                    } else {//转舔到主界面
                        closeTimer();
                        toMainActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //进入主页面
    private void toMainActivity() {
        ActivityTools.startActivity(this, MainActivity.class, true);
    }

    @OnClick(R.id.tv_gomain_welcome)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gomain_welcome:
                // Cancelling first keeps a later tick from reaching zero and starting MainActivity
                // a second time.
                closeTimer();
                toMainActivity();
                break;
            default:
                break;
        }
    }
}
